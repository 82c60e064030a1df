/*
 * Binds one ranked Cartoon row: the cover, the name, labelled author, category and update-time
 * text, and a rank badge for the top three positions.
 */
package cn.valberex.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valberex.model.Cartoon;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

public class RankHolder extends BaseViewHolder<Cartoon> {
    private ImageView cover;
    private TextView name;
    private TextView number;
    private TextView author;
    private TextView type;
    private TextView time;

    /**
     * Must run before bind, which writes into every view found here.
     */
    @Override
    public void initViews(View view) {
        cover = (ImageView) view.findViewById(R.id.iv_cartoon_cover);
        name = (TextView) view.findViewById(R.id.tv_cartoon_name);
        author = (TextView) view.findViewById(R.id.tv_cartoon_author);
        type = (TextView) view.findViewById(R.id.tv_cartoon_type);
        time = (TextView) view.findViewById(R.id.tv_cartoon_time);
        number = (TextView) view.findViewById(R.id.tv_cartoon_number);
    }

    @Override
    public void bind(Cartoon item, View view, int position) {
        ImageLoader.displayImage(cover, item.cover, R.drawable.icon_cartoon_default);
        name.setText(item.name);
        // The Chinese prefixes are the labels author, category and update time, with each value
        // appended after its label.
        author.setText("作者：" + item.author);
        type.setText("分类：" + item.type);
        time.setText("更新时间：" + item.time);
        // The badge depends on list position, not on item data: positions 0, 1 and 2 show 1, 2 and
        // 3, each on its own colour. For example, position 2 shows 3 on bg_rank_three.
        if (position < 3) {
            number.setVisibility(View.VISIBLE);
            if (position == 0) {
                number.setBackgroundColor(view.getContext().getResources().getColor(R.color.bg_rank_one));
                number.setText(String.valueOf(1));
            } else if (position == 1) {
                number.setBackgroundColor(view.getContext().getResources().getColor(R.color.bg_rank_two));
                number.setText(String.valueOf(2));
            } else {
                number.setBackgroundColor(view.getContext().getResources().getColor(R.color.bg_rank_three));
                number.setText(String.valueOf(3));
            }
        } else {
            // Hidden from position 3 onward, so a recycled row does not keep an earlier badge.
            number.setVisibility(View.GONE);
        }
    }
}
