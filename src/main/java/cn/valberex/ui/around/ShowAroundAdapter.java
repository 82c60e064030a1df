/*
 * Feeds the two-column waterfall of shows. createView inflates a cell and stores a ShowViewHolder
 * as its tag, and bindView fills that cell from the ShowBean at its position. Each picture is
 * sized to the column width and scaled to the bean's height-to-width ratio. Only the first URL is
 * shown.
 */
package cn.valberex.ui.around;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

import java.util.List;

import org.aurora.library.views.waterfall.PLA.alternative.widget.ScaleImageView;

public class ShowAroundAdapter extends BaseItemAdapter<ShowBean> {

	// width of one of the two waterfall columns
	private int getColumnWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(
				metrics);
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		// The int cast covers the whole sum, and integer division then halves it. For example,
		// 1080 pixels at scaledDensity 3 gives 360 + 0.5 - 4 = 356.5, truncated to 356, then
		// halved to 178.
		return (int) (metrics.widthPixels / scaledDensity + 0.5F - 4.0F) / 2;
	}

	@Override
	protected View createView(Context context, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.show_around_item, null);
		ShowViewHolder viewHolder = new ShowViewHolder();

		viewHolder.image = (ScaleImageView) view.findViewById(R.id.iv_show);
		viewHolder.description = (TextView) view.findViewById(R.id.tv_description);
		view.setTag(viewHolder);
		return view;
	}

	@Override
	@SuppressLint("NewApi")
	protected void bindView(View convertView, int position) {
		ShowViewHolder viewHolder = (ShowViewHolder) convertView.getTag();
		ShowBean bean = getItem(position);

		// An empty description is INVISIBLE and still keeps its space.
		viewHolder.description.setVisibility(TextUtils.isEmpty(bean.content) ? View.INVISIBLE : View.VISIBLE);
		viewHolder.description
				.setText(TextUtils.isEmpty(bean.content) ? "没有描述哦" : bean.content);

		// Missing sizes are written back into the bean as 543 wide by 800 high. At a column width
		// of 178 that gives a height of 178 * 800 / 543, about 262.
		if (bean.height == null) {
			bean.height = 800;
		}

		if (bean.width == null) {
			bean.width = 543;
		}

		viewHolder.image.setImageHeight((int) (getColumnWidth(convertView.getContext()) * ((float) bean.height
				/ bean.width)));
		viewHolder.image.setImageWidth(getColumnWidth(convertView.getContext()));
		if (bean.urls != null) {
			ImageLoader.displayImage(viewHolder.image, bean.urls[0], R.drawable.icon_cartoon_default);
		}
	}


	public void setData(List<ShowBean> beans) {
		// A null or empty list leaves the current items in place.
		if ((beans == null) || (beans.size() <= 0))
			return;
		this.items = beans;
		notifyDataSetChanged();
	}
	
	public void appendData(List<ShowBean> beans) {
		if ((beans != null) && (beans.size() > 0)) {
			items.addAll(beans);
			notifyDataSetChanged();
		}
	}

}
