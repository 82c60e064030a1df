package cn.falconnect.usercenter;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.falconnect.usercenter.controller.collect.CollectionFragment;
import cn.falconnect.usercenter.controller.fragment.FragmentNavigator;
import cn.falconnect.usercenter.controller.navi.NavigationUtil;

// Stand-in for the user-centre SDK's page: sign-in state, a guest sign-in, the collection.
public class UserFragment extends Fragment implements View.OnClickListener {
    private TextView state;
    private Button login;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        state = new TextView(inflater.getContext());
        login = new Button(inflater.getContext());
        Button collection = new Button(inflater.getContext());
        login.setText("游客登录");
        collection.setText("我的收藏");
        login.setOnClickListener(this);
        collection.setOnClickListener(this);
        for (View view : new View[]{state, login, collection}) {
            root.addView(view);
        }
        showState();
        return root;
    }

    private void showState() {
        String name = UserCenter.getInstance().userName;
        state.setText(name == null ? "未登录" : "已登录：" + name);
    }

    @Override
    public void onClick(View v) {
        if (v == login) {
            UserCenter.getInstance().userName = "游客";
            showState();
            FragmentNavigator.getInstance().notifyLogin("游客");
        } else {
            NavigationUtil.getInstance().navigate(new CollectionFragment());
        }
    }
}
