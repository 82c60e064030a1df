/*
 * On each sign-in a "label_login" statistics event is logged against the main fragment's activity;
 * the user name is not used.
 */
package cn.valberex.ui;

import cn.valberex.util.StatHelper;
import cn.falconnect.usercenter.controller.fragment.FragmentNavigator;

// A sign-in in the user centre.
class UserCenterLoginCallback implements FragmentNavigator.LoginCallback {
    final MainFragment owner;

    UserCenterLoginCallback(MainFragment mainFragment) {
        owner = mainFragment;
    }

    @Override
    public void onLogin(String userName) {
        StatHelper.onEvent(owner.getActivity(), "label_login");
    }
}
