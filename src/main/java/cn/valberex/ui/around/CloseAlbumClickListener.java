/*
 * Pops the folder list off the back stack at once; the publish page's pictures stay as they were.
 */
package cn.valberex.ui.around;

import android.view.View;

//关闭相册文件夹列表，回到发布页
class CloseAlbumClickListener implements View.OnClickListener {
	final AlbumFragment owner;

	CloseAlbumClickListener(AlbumFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		owner.popBackStackImmediate();
	}
}
