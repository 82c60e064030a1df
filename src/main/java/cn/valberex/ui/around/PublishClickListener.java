/*
 * The button's click starts PublishPage.publish, which uploads the pictures one at a time and then
 * posts the show.
 */
package cn.valberex.ui.around;

import android.view.View;

//发布按钮
class PublishClickListener implements View.OnClickListener {
	final PublishPage owner;

	PublishClickListener(PublishPage page) {
		owner = page;
	}

	@Override
	public void onClick(View v) {
		owner.publish();
	}
}
