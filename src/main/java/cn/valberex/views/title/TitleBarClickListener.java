/*
 * Routes clicks on the title bar's icon buttons to fragment navigation. The action is chosen by
 * the view id that TitleBar gave each button when it created it.
 */
package cn.valberex.views.title;

import android.view.View;

import cn.valberex.ui.UserCenterFragment;
import cn.valberex.weiniang.R;
import cn.falconnect.usercenter.controller.fragment.FragmentNavigator;

class TitleBarClickListener implements View.OnClickListener {

  final TitleBar titleBar;

  TitleBarClickListener(final TitleBar bar) {
    titleBar = bar;
  }

  @Override
  public void onClick(final View v) {
    // Clicks are ignored until TitleBar.setup has supplied a navigator.
    if (titleBar.navigator != null) {
      switch (v.getId()) {
        case R.id.back_tag:
          titleBar.navigator.popBackStackImmediate();
          break;
        case R.id.search_tag:
          FragmentNavigator.getInstance().navigate(R.id.main, titleBar.navigator.getFragmentHost().getFragment());
          break;
        case R.id.user_center_tag:
          titleBar.navigator.addFragment(new UserCenterFragment(), null);
          break;
        // Views with any other id are ignored.
        default:
          break;
      }
    }
  }
}
