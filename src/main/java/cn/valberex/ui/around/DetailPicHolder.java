/*
 * Holds one picture cell's image view so a reused cell need not look it up again.
 */
package cn.valberex.ui.around;

import android.widget.ImageView;

class DetailPicHolder {
	ImageView imageView;
}
