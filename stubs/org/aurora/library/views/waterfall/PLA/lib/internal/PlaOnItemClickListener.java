// Stand-in for the waterfall library's item click listener (also named PLA.lib.internal.m).
package org.aurora.library.views.waterfall.PLA.lib.internal;

import android.view.View;

public interface PlaOnItemClickListener {
    void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
}
