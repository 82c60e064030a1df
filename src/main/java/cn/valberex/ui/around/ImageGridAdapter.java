/*
 * Backs the publish page's picture grid with a list of ImageItem. The list starts with one empty
 * item, which ImageGridHolder draws as the add-picture slot because its file is null. addItem
 * inserts at the front so that slot stays last. getView reuses cells through an ImageGridHolder
 * stored as the view tag and passes it the list size, which the holder uses to hide the add slot.
 */
package cn.valberex.ui.around;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.valberex.weiniang.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

	final PublishPage owner;
	private int selectedPosition = -1;

	private ArrayList<ImageItem> items = new ArrayList<>();

	public ImageGridAdapter(PublishPage owner) {
		this.owner = owner;
		this.items.add(new ImageItem());
	}

	public ImageItem getItemAt(int index) {
		return this.items.get(index);
	}

	/**
	 * Does not call notifyDataSetChanged, and it also removes the add slot.
	 */
	public void clearItems() {
		this.items.clear();
	}

	public void addItem(ImageItem item) {
		this.items.add(0, item);
		notifyDataSetChanged();
	}

	/**
	 * Stores the caller's list itself rather than a copy.
	 */
	public void setItems(ArrayList<ImageItem> newItems) {
		this.items = newItems;
		notifyDataSetChanged();
	}

	public ArrayList<ImageItem> getItems() {
		return this.items;
	}

	public void removeItem(ImageItem item) {
		for (int i = 0; i < this.items.size(); i++)
			if (this.items.get(i).equals(item))
				this.items.remove(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_published_grida, null);
			holder = new ImageGridHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridHolder) convertView.getTag();
		}
		holder.bind(getItemAt(position), this.items.size());
		return convertView;
	}

}
