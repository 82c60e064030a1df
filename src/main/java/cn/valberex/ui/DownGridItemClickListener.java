package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

//点击推荐漫画打开详情
class DownGridItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment owner;

    DownGridItemClickListener(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cartoon_detail_action", owner.gridDownAdapter.getItem(position));
        owner.addFragment(new CartoonDetailFragment(), bundle);
    }
}
