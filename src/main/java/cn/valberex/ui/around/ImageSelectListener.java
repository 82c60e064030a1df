/*
 * Toggles selection of one album image when its cell is tapped. It keeps the adapter's
 * selectedImages list, its selected map keyed by path, and the cell's check mark and text
 * background in step. Below 7 selected images a tap selects or deselects. At 7 or more only
 * deselection works, and a tap on an unselected image sends message 0 to the adapter's handler.
 */
package cn.valberex.ui.around;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import cn.valberex.weiniang.R;

class ImageSelectListener implements View.OnClickListener {
	final AlbumGridAdapter owner;
	final int position;
	final ImageItem item;
	final GridViewHolder holder;

	ImageSelectListener(AlbumGridAdapter owner, int position, ImageItem item, GridViewHolder holder) {
		this.owner = owner;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String path = owner.images.get(position).path;
		if (owner.selectedImages.size() < 7) {
			this.item.selected = !this.item.selected;
			if (this.item.selected) {
				this.holder.selectedView.setImageResource(R.drawable.icon_data_select);
				this.holder.textView.setBackgroundResource(R.drawable.bgd_relatly_line);
				owner.selectedImages.add(0, this.item);
				if (owner.selectListener != null) {
					// The count reported is one less than the list size after the change; for
					// example, adding a third image reports 2.
					owner.selectListener.onSelectCountChanged(owner.selectedImages.size() - 1);
				}
				owner.getSelectedMap().put(path, this.item);
			} else if (!this.item.selected) {
				this.holder.selectedView.setImageResource(-1);
				this.holder.textView.setBackgroundColor(Color.TRANSPARENT);
				owner.selectedImages.remove(this.item);
				if (owner.selectListener != null) {
					owner.selectListener.onSelectCountChanged(owner.selectedImages.size() - 1);
				}
				owner.getSelectedMap().remove(path);
			}
		} else if (owner.selectedImages.size() > 6) {
			if (this.item.selected) {
				this.item.selected = (this.item.selected ? false : true);
				this.holder.selectedView.setImageResource(-1);
				this.holder.textView.setBackgroundColor(Color.TRANSPARENT);
				if (owner.selectListener != null) {
					// Reported before the removal, so size minus 2 here equals size minus 1
					// afterwards: with 7 selected, 5 is reported.
					owner.selectListener.onSelectCountChanged(owner.selectedImages.size() - 2);
				}
				owner.selectedImages.remove(this.item);
				owner.getSelectedMap().remove(path);
			} else {
				// selection limit reached
				Message.obtain(owner.handler, 0).sendToTarget();
			}
		}
	}
}
