/*
 * Passes each fragment the user centre navigates to into the main fragment's addFragment, with no
 * arguments bundle.
 */
package cn.valberex.ui;

import android.support.v4.app.Fragment;

import cn.falconnect.usercenter.controller.navi.NavigationUtil;

// A page the user centre asks for goes on the main back stack.
class NaviCallback implements NavigationUtil.NaviCallback {
    final MainFragment owner;

    NaviCallback(MainFragment mainFragment) {
        owner = mainFragment;
    }

    @Override
    public void onNavigate(Fragment fragment) {
        owner.addFragment(fragment, null);
    }
}
