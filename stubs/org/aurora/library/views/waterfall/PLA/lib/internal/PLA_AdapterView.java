// Stand-in for the waterfall library's adapter view base: a scroll view over an adapter's items.
package org.aurora.library.views.waterfall.PLA.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ScrollView;

public class PLA_AdapterView<T extends Adapter> extends ScrollView {
    protected T adapter;
    private PlaOnItemClickListener itemClickListener;

    public PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(PlaOnItemClickListener listener) {
        itemClickListener = listener;
    }

    protected void performItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, view, position, adapter.getItemId(position));
        }
    }

    /** The adapter's item at position. */
    public Object getItemAtPosition(int position) {
        return adapter.getItem(position);
    }
}
