/*
 * Base for adapters backed by the items list: subclasses build a row in createView and fill it in
 * bindView, while count, item and id come straight from items and position.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are created once per recycled view and bound on every getView.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();

	/**
	 * Called only when there is no view to reuse, so the view made must suit bindView for any
	 * position.
	 */
	protected abstract View createView(Context context, int position);

	protected abstract void bindView(View view, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createView(parent.getContext(), position);
		}
		// Runs for new and reused views alike, so bindView must set everything a row shows.
		bindView(convertView, position);
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
