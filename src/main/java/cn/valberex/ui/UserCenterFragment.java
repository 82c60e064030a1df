package cn.valberex.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.ui.base.BaseFragment;
import cn.valberex.weiniang.R;
import cn.falconnect.usercenter.UserCenter;

/**
 * Hosts the shared user-center fragment from UserCenter inside layout_user_container.
 */
public class UserCenterFragment extends BaseFragment{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_usercenter_container,
                null);
        attachUserFragment(contentView);
        return contentView;
    }

    private void attachUserFragment(View contentView) {
        //把我的控件装载进来
        Fragment fragment = UserCenter.getInstance().getUserFragment();
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        // The same instance may already be attached elsewhere. Adding an added fragment throws, so
        // it is removed first, in a transaction of its own: removed and added in one, it keeps its
        // view in the old container.
        if (fragment.isAdded()) {
            getActivity().getFragmentManager().beginTransaction().remove(fragment).commit();
            getActivity().getFragmentManager().executePendingTransactions();
        }
        ft.add(R.id.layout_user_container, fragment);
        // Not on the back stack: a back press pops this page, and with it the container.
        ft.commit();
    }
}
