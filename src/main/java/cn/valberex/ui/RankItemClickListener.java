/*
 * Reads the tapped row through the list view, so the position lines up with the adapter. It passes
 * the whole Cartoon as a Serializable argument under cartoon_detail_action.
 */
package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.valberex.model.Cartoon;

//点击榜单中的漫画打开详情，广告行不处理
class RankItemClickListener implements AdapterView.OnItemClickListener {
    final RankFragment owner;

    RankItemClickListener(RankFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cartoon cartoon = (Cartoon) parent.getItemAtPosition(position);
        // viewType 0 is a plain cartoon row.
        if (cartoon.viewType == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cartoon_detail_action", cartoon);
            owner.addFragment(new CartoonDetailFragment(), bundle);
        }
    }
}
