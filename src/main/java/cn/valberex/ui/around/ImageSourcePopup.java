package cn.valberex.ui.around;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.valberex.weiniang.R;

/**
 * Shown from its own constructor, so creating one displays it at once.
 */
public class ImageSourcePopup extends PopupWindow {

	final PublishPage owner;

	public ImageSourcePopup(PublishPage owner, Context paramContext, View paramView) {

		this.owner = owner;
		View localView = View.inflate(paramContext, R.layout.item_popupwindows, null);
		localView.startAnimation(AnimationUtils.loadAnimation(paramContext, R.anim.fade_ins));
		((LinearLayout) localView.findViewById(R.id.ll_popup)).startAnimation(AnimationUtils.loadAnimation(
				paramContext, R.anim.push_bottom_in_2));
		// -1 is MATCH_PARENT, so the popup covers the whole window.
		setWidth(-1);
		setHeight(-1);
		// A background drawable is needed for outside touches to dismiss the popup on older
		// platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(localView);
		// Gravity 80 is BOTTOM.
		showAtLocation(paramView, 80, 0, 0);
		update();
		Button localButton1 = (Button) localView.findViewById(R.id.item_popupwindows_camera);
		Button localButton2 = (Button) localView.findViewById(R.id.item_popupwindows_Photo);
		Button localButton3 = (Button) localView.findViewById(R.id.item_popupwindows_cancel);
		localButton1.setOnClickListener(new CameraClickListener(this, owner));
		localButton2.setOnClickListener(new PhotoAlbumClickListener(this, owner));
		localButton3.setOnClickListener(new CancelClickListener(this, owner));
	}

}
