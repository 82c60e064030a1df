/*
 * Keeps one show row's scaled picture view and description text so the row can be reused.
 */
package cn.valberex.ui.around;

import android.widget.TextView;

import org.aurora.library.views.waterfall.PLA.alternative.widget.ScaleImageView;

class ShowViewHolder {
	ScaleImageView image;
	TextView description;
}
