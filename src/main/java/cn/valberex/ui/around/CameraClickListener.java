/*
 * Dismisses the popup, names a new JPEG after the current time in the app's external pictures
 * folder, and starts the camera to write there; the publish page's result handler reads the file
 * back from cameraPath.
 */
package cn.valberex.ui.around;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

//拍照：相机把照片写到应用的图片目录，结果回到PublishPage.onActivityResult
class CameraClickListener implements View.OnClickListener {
	/**
	 * The request code PublishPage.onActivityResult checks for.
	 */
	static final int REQUEST_CAMERA = 1;
	final ImageSourcePopup popup;
	final PublishPage owner;

	CameraClickListener(ImageSourcePopup popup, PublishPage page) {
		this.popup = popup;
		owner = page;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		File file = new File(v.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				System.currentTimeMillis() + ".jpg");
		// Stored before launch, since the result handler takes the file from this field.
		owner.cameraPath = file.getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				FileProvider.getUriForFile(v.getContext(), "cn.valberex.weiniang.fileprovider", file));
		owner.startActivityForResult(intent, REQUEST_CAMERA);
	}
}
