/*
 * The popup's cancel button: the popup goes away and the page passed in is not touched.
 */
package cn.valberex.ui.around;

import android.view.View;

//取消：只关闭弹窗
class CancelClickListener implements View.OnClickListener {
	final ImageSourcePopup popup;
	final PublishPage owner;

	CancelClickListener(ImageSourcePopup popup, PublishPage page) {
		this.popup = popup;
		owner = page;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
