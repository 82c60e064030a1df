package cn.falconnect.usercenter.controller.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

// Stand-in for the user-centre SDK's navigator: adds a page to the app's container, on the back stack.
public class FragmentNavigator {
    public interface LoginCallback {
        void onLogin(String userName);
    }

    private static final FragmentNavigator instance = new FragmentNavigator();
    private FragmentManager manager;
    private LoginCallback loginCallback;
    String serverUrl;

    public static FragmentNavigator getInstance() {
        return instance;
    }

    public void setFragmentManager(FragmentManager manager) {
        this.manager = manager;
    }

    public void setServerUrl(String url) {
        serverUrl = url;
    }

    public void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public void notifyLogin(String userName) {
        loginCallback.onLogin(userName);
    }

    public void navigate(int containerId, Fragment fragment) {
        manager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }
}
