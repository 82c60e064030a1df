/*
 * An item click in a recommend grid opens a detail fragment, with the clicked item passed as a
 * serializable argument.
 */
package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

//点击推荐漫画打开详情 (either grid)
class UpGridItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendFragment owner;

    UpGridItemClickListener(RecommendFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The cast needs the adapter's items to be Serializable; otherwise it throws
        // ClassCastException.
        bundle.putSerializable("cartoon_detail_action", (Serializable) parent.getItemAtPosition(position));
        owner.addFragment(new CartoonDetailFragment(), bundle);
    }
}
