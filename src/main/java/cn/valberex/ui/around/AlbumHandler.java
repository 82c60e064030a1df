/*
 * Bound to the main looper, so a message sent from any thread shows the limit toast on the UI
 * thread; any what other than 0 is dropped.
 */
package cn.valberex.ui.around;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.valberex.weiniang.R;

import org.aurora.library.views.ToastView;

//消息0：已选满，不能再选
class AlbumHandler extends Handler {
	final AlbumGridFragment owner;

	AlbumHandler(AlbumGridFragment fragment) {
		super(Looper.getMainLooper());
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			ToastView.show(owner.getString(R.string.album_limit));
		}
	}
}
