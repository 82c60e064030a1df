/*
 * Bottom sheet offering camera, album or cancel for adding a picture to the publish page. Building
 * it also shows it at once. The content animates in, is sized to the whole window and is shown at
 * the bottom of the anchor's window. Each button gets a listener that holds both this popup and
 * the owner page.
 */
package cn.valberex.ui.around;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.valberex.weiniang.R;

public class ImageSourcePopup extends PopupWindow {

	final PublishPage owner;

	public ImageSourcePopup(PublishPage owner, Context context, View anchor) {

		this.owner = owner;
		View view = View.inflate(context, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
		((LinearLayout) view.findViewById(R.id.ll_popup)).startAnimation(AnimationUtils.loadAnimation(
				context, R.anim.push_bottom_in_2));
		// The popup covers the whole window.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable, together with the focusable and outside-touchable settings, lets
		// touches outside the content and the back key close the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		update();
		Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button albumButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		cameraButton.setOnClickListener(new CameraClickListener(this, owner));
		albumButton.setOnClickListener(new PhotoAlbumClickListener(this, owner));
		cancelButton.setOnClickListener(new CancelClickListener(this, owner));
	}

}
