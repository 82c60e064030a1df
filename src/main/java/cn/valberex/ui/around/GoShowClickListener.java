/*
 * Opens a new publish page and hands it this fragment, so that after a successful publish the
 * around list can be reloaded.
 */
package cn.valberex.ui.around;

import android.view.View;

//发布新的周边
class GoShowClickListener implements View.OnClickListener {
	final AroundFragment owner;

	GoShowClickListener(AroundFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		PublishPage page = new PublishPage();
		page.around = owner;
		owner.addFragment(page, null);
	}
}
