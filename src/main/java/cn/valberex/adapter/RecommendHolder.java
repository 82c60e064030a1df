/*
 * Shows one recommended Cartoon as a cover and a title, using views that initViews must find
 * before bind runs.
 */
package cn.valberex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valberex.adapter.holder.BaseViewHolder;
import cn.valberex.model.Cartoon;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

public class RecommendHolder extends BaseViewHolder<Cartoon> {
    private ImageView icon;
    private TextView title;
    @Override
    public void initViews(View view) {
        icon = (ImageView) view.findViewById(R.id.item_recommend_icon);
        title = (TextView) view.findViewById(R.id.item_recommend_title);
    }
    @Override
    public void bind(Cartoon item, View view, int position) {
        // The default icon shows while loading and on failure; a cover URL already tagged on this
        // icon starts no new load.
        ImageLoader.displayImage(icon, item.cover, R.drawable.icon_cartoon_default);
        title.setText(item.name == null ? "" : item.name);
    }
}
