/*
 * Shows album pictures in a grid. Each cell tags its image view with the thumbnail path, asks the
 * BitmapCache for the picture, draws the selection mark from the item's selected flag and gets a
 * new ImageSelectListener for its position. The shared GridImageCallback sets a bitmap only while
 * the cell's tag still matches, so a reused cell never shows a late picture of its old item.
 * handler, selectedImages and selectListener are package fields, reachable from each listener
 * through the adapter it is given.
 */
package cn.valberex.ui.around;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valberex.weiniang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid adapter for album images. images is a copy of the constructor list, so later changes to
 * that list are not seen. selectedImages is the caller's own list, and getSelectedImages returns
 * it unchanged.
 */
public  class AlbumGridAdapter extends BaseAdapter {
	/**
	 * Null until setSelectListener is called.
	 */
	OnSelectListener selectListener = null;
	final String tag = getClass().getSimpleName();
	List<ImageItem> images = new ArrayList<ImageItem>();
	/**
	 * Starts empty and is only handed out by getSelectedMap within this file.
	 */
	private Map<String, ImageItem> selectedMap = new HashMap<String, ImageItem>();
	/**
	 * One callback shared by all cells; it compares the image view's tag before setting a bitmap.
	 */
	ImageCallback callback;
	Handler handler;
	ArrayList<ImageItem> selectedImages;
	/**
	 * Each adapter has its own cache, but decoding runs on the one executor shared by all
	 * BitmapCache instances.
	 */
	BitmapCache bitmapCache;
	public AlbumGridAdapter(List<ImageItem> list,Handler handler,ArrayList<ImageItem> selectedList) {
		callback=new GridImageCallback(this);
		// addAll throws NullPointerException when list is null.
		images.addAll(list);
		bitmapCache = new BitmapCache();
		this.handler=handler;
		this.selectedImages=selectedList;
	}
	
	public ArrayList<ImageItem> getSelectedImages() {
		return selectedImages;
	}

	public void setSelectListener(OnSelectListener listener) {
		this.selectListener = listener;
	}

	public Map<String, ImageItem> getSelectedMap() {
		return selectedMap;
	}

	@Override
	public int getCount() {
		// Returns 0 if images was set to null after construction.
		return images != null ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// This always returns null; items are reached through images.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		GridViewHolder holder;
		if (convertView == null) {
			holder = new GridViewHolder(this);
			convertView = View.inflate(parent.getContext(), R.layout.item_image_grid, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.isselected);
			holder.textView = (TextView) convertView.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		final ImageItem item = images.get(position);
		// Set before loading so the callback can tell whether this cell still shows this item when
		// the bitmap arrives.
		holder.imageView.setTag(item.thumbnailPath);
		// On a cache hit the callback runs at once on this thread, on a miss later on the main
		// thread.
		bitmapCache.loadBitmap(holder.imageView, item.imagePath, item.thumbnailPath, callback);
		// Both branches set the mark and the background, so a recycled cell never shows the
		// previous item's selection state.
		if (item.selected) {
			holder.selectedView.setImageResource(R.drawable.icon_data_select);
			holder.textView.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.selectedView.setImageResource(-1);
		    holder.textView.setBackgroundColor(Color.TRANSPARENT);
		}
		// A new listener is made on every bind, so it holds this position, item and holder.
		// Keeping the old one would act on the item the cell showed before.
		holder.imageView.setOnClickListener(new ImageSelectListener(this, position,
				item, holder));
		return convertView;
	}


}
