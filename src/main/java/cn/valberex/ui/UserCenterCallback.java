/*
 * Handed to the user centre's initialisation: it supplies a context and, once set up, logs a
 * "usercenter_ready" statistics event with the stored context.
 */
package cn.valberex.ui;

import android.content.Context;

import cn.valberex.util.StatHelper;
import cn.falconnect.usercenter.UserCenter;

// The user centre's set-up: it gets the app's context and reports when it is ready.
class UserCenterCallback implements UserCenter.InitCallback {
    final MainFragment owner;
    final Context context;

    UserCenterCallback(MainFragment mainFragment, Context con) {
        owner = mainFragment;
        context = con;
    }

    @Override
    public Context getContext() {
        // The application context is returned rather than the one passed in, so what is handed
        // over outlives any single activity or fragment.
        return context.getApplicationContext();
    }

    @Override
    public void onInitFinished() {
        StatHelper.onEvent(context, "usercenter_ready");
    }
}
