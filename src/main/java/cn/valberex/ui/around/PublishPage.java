/*
 * Holds the text input and an ImageGridAdapter whose last item is the add slot. Pictures come from
 * the camera through onActivityResult, or from album fragments that target this page and return
 * through closeAlbum. publish resets urls and shows the upload dialog; uploadNext and
 * ImageUploadCallback then call each other until every picture has a URL, after which the text and
 * the URLs, in grid order, are posted.
 */
package cn.valberex.ui.around;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import cn.valberex.api.AdLoader;
import cn.valberex.api.LoadError;
import cn.valberex.ui.base.BaseTitleFragment;
import cn.valberex.weiniang.R;

import org.aurora.library.views.ToastView;

import java.util.ArrayList;

// 发布周边：文字和至多6张图片（相册或拍照），图片逐张上传后发布
public class PublishPage extends BaseTitleFragment {
	ImageGridAdapter gridAdapter;
	GridView gridView;
	EditText contentInput;
	/**
	 * Set by GoShowClickListener before the page is added; PublishCallback reloads it after a
	 * success.
	 */
	AroundFragment around;
	/**
	 * The file the camera writes to, set just before the camera starts.
	 */
	String cameraPath;
	Dialog uploadDialog;
	/**
	 * Uploaded URLs in grid order; its size is the index of the next picture to upload.
	 */
	ArrayList<String> urls;

	@Override
	protected String getTitle() {
		return getString(R.string.publish_title);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_publish, null);
		contentInput = (EditText) view.findViewById(R.id.et_publish_content);
		gridView = (GridView) view.findViewById(R.id.gv_publish_images);
		gridAdapter = new ImageGridAdapter(this);
		gridView.setAdapter(gridAdapter);
		// One listener for every cell; it acts only on the add slot.
		gridView.setOnItemClickListener(new AddPicClickListener(this));
		view.findViewById(R.id.bt_publish).setOnClickListener(new PublishClickListener(this));
		return view;
	}

	/**
	 * Builds the grid's cells anew after a removal: the add slot's cell, hidden while the grid was
	 * full, is never shown again by ImageGridHolder.
	 */
	public void rebuildGrid() {
		// Setting the same adapter again makes the grid drop its cells and ask for fresh ones.
		gridView.setAdapter(gridAdapter);
	}

	// closes the album pages above this one
	void closeAlbum() {
		// Pops every entry above the one named by this page's stackName argument; flags 0 keep
		// that entry itself.
		getFragmentManager().popBackStackImmediate(getArguments().getString("cn.valberex.stackName"), 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled camera, adds nothing, and the next shot overwrites
		// cameraPath.
		if (requestCode == CameraClickListener.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
			ImageItem item = new ImageItem();
			item.imagePath = item.thumbnailPath = item.path = item.file = item.originalPath = cameraPath;
			gridAdapter.addItem(item);
		}
	}

	void publish() {
		urls = new ArrayList<String>();
		uploadDialog = ProgressDialogHelper.showUploadDialog(getActivity(), null, 0);
		uploadDialog.show();
		uploadNext(getActivity());
	}

	// uploads the next picture, or posts the show when all are uploaded; the add slot is last
	void uploadNext(Context context) {
		int done = urls.size();
		// Excludes the add slot: 3 pictures give a count of 4 and a total of 3.
		int total = gridAdapter.getCount() - 1;
		if (done < total) {
			// With 3 pictures, done 0 shows 0% on picture 1, done 1 shows 33% on picture 2 and
			// done 2 shows 66% on picture 3.
			ProgressDialogHelper.updateProgress(done * 100 / total, done + 1);
			// Uploaded by index done, so urls stay in grid order.
			AdLoader.uploadImage(context, gridAdapter.getItemAt(done).file, new ImageUploadCallback(this));
		} else {
			// With no pictures the total is 0, and the show is posted at once with an empty URL
			// array.
			AdLoader.publishShow(context, contentInput.getText().toString(), urls.toArray(new String[0]),
					new PublishCallback(this));
		}
	}

	void publishFailed(LoadError error) {
		// urls keeps what was uploaded until publish starts over with a new list.
		uploadDialog.dismiss();
		ToastView.show(error.message);
	}
}
