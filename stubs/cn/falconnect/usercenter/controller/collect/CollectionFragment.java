package cn.falconnect.usercenter.controller.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Stand-in for the user-centre SDK's collection page: the collected names.
public class CollectionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder("我的收藏");
        for (CollectItem item : CollectionManager.items.values()) {
            text.append('\n').append(item.name);
        }
        TextView view = new TextView(inflater.getContext());
        view.setText(CollectionManager.items.isEmpty() ? text.append("\n暂无收藏") : text);
        view.setPadding(32, 32, 32, 32);
        view.setBackgroundColor(0xFFFFFFFF);
        view.setClickable(true);
        return view;
    }
}
