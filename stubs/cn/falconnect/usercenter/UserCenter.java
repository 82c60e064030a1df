package cn.falconnect.usercenter;

import android.app.Fragment;
import android.content.Context;

// Stand-in for the user-centre SDK (a sign-in service, not to be had): no server, no accounts.
public class UserCenter {
    public interface InitCallback {
        Context getContext();

        void onInitFinished();
    }

    private static final UserCenter instance = new UserCenter();
    private Context context;
    private UserFragment userFragment;
    String userName;

    public static UserCenter getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void init(InitCallback callback) {
        context = callback.getContext();
        callback.onInitFinished();
    }

    public void release() {
        userFragment = null;
        userName = null;
    }

    public Fragment getUserFragment() {
        if (userFragment == null) {
            userFragment = new UserFragment();
        }
        return userFragment;
    }
}
