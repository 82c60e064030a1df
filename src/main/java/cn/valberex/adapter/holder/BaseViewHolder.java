/*
 * Subclasses split a row's work in two: initViews finds child views once, and bind fills them for
 * each item.
 */
package cn.valberex.adapter.holder;

import android.view.View;

/**
 * Finds a row's views once, then fills them for each item.
 */
public abstract class BaseViewHolder<T> {
    public abstract void initViews(View view);

    public abstract void bind(T item, View view, int position);
}
