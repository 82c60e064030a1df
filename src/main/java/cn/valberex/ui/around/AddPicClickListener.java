/*
 * A click on the grid's add slot, the item without a file, opens the image-source popup anchored
 * at that cell; clicks on picture cells do nothing.
 */
package cn.valberex.ui.around;

import android.view.View;
import android.widget.AdapterView;

//点加图格子打开图片来源弹窗
class AddPicClickListener implements AdapterView.OnItemClickListener {
	final PublishPage owner;

	AddPicClickListener(PublishPage page) {
		owner = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.gridAdapter.getItemAt(position).file == null) {
			new ImageSourcePopup(owner, view.getContext(), view);
		}
	}
}
