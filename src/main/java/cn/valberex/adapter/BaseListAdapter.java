/*
 * Keeps a list's rows in one in-memory list and tells the list view to redraw after each change.
 * getView asks the subclass for a row view, which may reuse convertView, then binds the item at
 * that position.
 */
package cn.valberex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over loaded items: each row is made by createView, then filled by bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();

    public abstract View createView(View convertView, Context context, int position);

    public abstract void bindView(T item, View view, int position);

    /**
     * Appends at the end. Null data is ignored, with no redraw.
     */
    public void addData(List<T> data) {
        addData(items.size(), data);
    }

    public void addData(int index, List<T> data) {
        if (data != null) {
            items.addAll(index, data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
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
        // Ids are just positions, so they shift when rows are inserted at the head.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = createView(convertView, parent.getContext(), position);
        bindView(getItem(position), view, position);
        return view;
    }
}
