package cn.falconnect.usercenter.controller.navi;

import android.support.v4.app.Fragment;

// Stand-in for the user-centre SDK's navigation hook: the app shows the pages it asks for.
public class NavigationUtil {
    public interface NaviCallback {
        void onNavigate(Fragment fragment);
    }

    private static final NavigationUtil instance = new NavigationUtil();
    private NaviCallback callback;

    public static NavigationUtil getInstance() {
        return instance;
    }

    public void setNaviCallback(NaviCallback callback) {
        this.callback = callback;
    }

    public void navigate(Fragment fragment) {
        callback.onNavigate(fragment);
    }
}
