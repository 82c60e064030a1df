/*
 * Feeds a ranked Cartoon list in which viewType 0 gives a normal rank row and any other value
 * gives an ad slot, each with its own layout and holder.
 */
package cn.valberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.valberex.adapter.holder.AdHolder;
import cn.valberex.adapter.holder.BaseViewHolder;
import cn.valberex.adapter.holder.RankHolder;
import cn.valberex.model.Cartoon;
import cn.valberex.weiniang.R;

public class RankAdapter extends BaseListAdapter<Cartoon>{
    /**
     * Only the holder from the latest createView is kept, so each bindView must follow createView
     * for the same row.
     */
    private BaseViewHolder holder;

    @Override
    public View createView(View view, Context context, int position) {
        // The passed-in view is never reused, so neither row type ever receives the other's view.
        if (getItem(position).viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_rank_list, null);
            holder = new RankHolder();
            holder.initViews(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_rank_ad_container, null);
            holder = new AdHolder();
            holder.initViews(view);
        }
        return view;
    }

    @Override
    public void bindView(Cartoon item, View view, int position) {
        holder.bind(item, view, position);
    }
}
