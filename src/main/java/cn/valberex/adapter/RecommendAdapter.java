/*
 * Grid adapter for recommended Cartoons. It recycles the convert view through its tag and binds
 * inside createView, so bindView has nothing left to do.
 */
package cn.valberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.valberex.model.Cartoon;
import cn.valberex.weiniang.R;

public class RecommendAdapter extends BaseListAdapter<Cartoon>{
    @Override
    public View createView(View view, Context context, int position) {
        RecommendHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_recommend_grid, null);
            holder = new RecommendHolder();
            holder.initViews(view);
            view.setTag(holder);
        } else {
            // A recycled view carries the RecommendHolder it was given when first inflated.
            holder = (RecommendHolder) view.getTag();
        }
        holder.bind(getItem(position), view, position);
        return view;
    }

    @Override
    public void bindView(Cartoon item, View view, int position) {
    }
}
