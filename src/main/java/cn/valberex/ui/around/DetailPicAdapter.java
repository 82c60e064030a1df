/*
 * Adapter that shows up to six pictures from an array of URLs, one ImageView per item. createView
 * inflates the item layout and stores a DetailPicHolder as the view's tag. bindView reads that
 * holder back and hands the URL to ImageLoader, with icon_cartoon_default as the default drawable.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

class DetailPicAdapter extends BaseItemAdapter {
	private String[] urls;
	/**
	 * The array is stored by reference and must not be null, because getCount reads its length.
	 */
	public DetailPicAdapter(String[] urls){
		this.urls=urls;
	}
	@Override
	protected View createView(Context context, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.detail_pic_item,
				null);
		DetailPicHolder holder = new DetailPicHolder();
		holder.imageView=(ImageView) view.findViewById(R.id.iv_show);
		view.setTag(holder);
		return view;
	}
	public String getUrl(int position){
		return urls[position];
	}
	@Override
	protected void bindView(View view, int position) {
		DetailPicHolder	holder = (DetailPicHolder) view.getTag();
		String url=getUrl(position);
		ImageLoader.displayImage(holder.imageView, url, R.drawable.icon_cartoon_default);
	}

	// at most six pictures are shown
	@Override
	public int getCount() {
		// Nine URLs give a count of 6, so the entries at positions 6 to 8 are never shown.
		return urls.length<=6?urls.length:6;
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
