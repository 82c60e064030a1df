/*
 * Hosts the main tab pager and sets up the user-center module. onCreateView inflates the layout
 * only once and keeps the root view, so initTabs and, through it, initUserCenter run only on the
 * first call; later calls return the same view. initUserCenter gives the user-center singletons
 * this activity's FragmentManager, a server address and callbacks. onDestroy releases UserCenter
 * again.
 */
package cn.valberex.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.ui.around.AroundFragment;
import cn.valberex.ui.base.BaseFragment;
import cn.valberex.views.tabs.FragmentPagerTabGroup;
import cn.valberex.weiniang.R;
import cn.falconnect.usercenter.UserCenter;
import cn.falconnect.usercenter.controller.fragment.FragmentNavigator;
import cn.falconnect.usercenter.controller.navi.NavigationUtil;

public class MainFragment extends BaseFragment {

    //主Tab切换
    private FragmentPagerTabGroup tabGroup;

    private View rootView;

    private void initTabs() {
        //底层导航Tab
        tabGroup = (FragmentPagerTabGroup) rootView.findViewById(R.id.main_tabgroup);
        // The tab group is configured before any tabs are added.
        tabGroup.setup(1);
        tabGroup.getTabWidgetBar().setAnimDrawable(R.drawable.vpi_tab_focus, true);
        tabGroup.addTab("RecommendFragment", RecommendFragment.class, null);
        tabGroup.addTab("RankFragment", RankFragment.class, null);
        // The tab tagged "TopicFragment" is backed by AroundFragment.
        tabGroup.addTab("TopicFragment", AroundFragment.class, null);
        // The limit of 4 is larger than the three tabs added above.
        tabGroup.setPagerOffscreenPageLimit(4);
        tabGroup.setCurrentTab(0);
        //初始化个人中心模块
        initUserCenter(rootView.getContext());
    }

    private void initUserCenter(Context context) {
        //初始化个人中心
        UserCenter.getInstance().init(new UserCenterCallback(this, context));
        //设置跳转所用的FragmentManager、服务器地址和回调
        FragmentNavigator.getInstance().setFragmentManager(getActivity().getSupportFragmentManager());
        FragmentNavigator.getInstance().setServerUrl("http://usercenter.example/");

        FragmentNavigator.getInstance().setLoginCallback(new UserCenterLoginCallback(this));
        NavigationUtil.getInstance().setNaviCallback(new NaviCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main, null);
            initTabs();
        }
        return rootView;
    }

    /**
     * tabGroup is assigned only when onCreateView first runs, so this must not be called before
     * then.
     */
    public Fragment getTabFragment(int currentItem) {
        return tabGroup.getFragmentAt(currentItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the UserCenter init call made in initUserCenter.
        UserCenter.getInstance().release();
    }
}
