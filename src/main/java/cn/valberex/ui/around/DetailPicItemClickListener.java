/*
 * A picture click in a show's detail opens the atlas fragment with the whole show and the clicked
 * position as arguments.
 */
package cn.valberex.ui.around;

import android.os.Bundle;
import android.view.View;

import org.aurora.library.views.waterfall.PLA.lib.internal.PLA_AdapterView;
import org.aurora.library.views.waterfall.PLA.lib.internal.PlaOnItemClickListener;

//点击图片，从这张开始看大图
class DetailPicItemClickListener implements PlaOnItemClickListener {
	final CommentFragment owner;

	DetailPicItemClickListener(CommentFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundle_show_bean", owner.showBean);
		bundle.putInt("position", position);
		owner.addFragment(new AtlasFragment(), bundle);
	}
}
