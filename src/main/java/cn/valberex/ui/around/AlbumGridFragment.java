/*
 * Shows a grid of album photos taken from the fragment arguments under "imagelist", with the
 * entries already chosen under "image", and a confirm button labelled with a selection count.
 * createContentView inflates the layout and initializes the shared ImageBucketHelper with the
 * application context. It then reads the photo list and calls initViews. initViews builds the
 * AlbumGridAdapter and attaches the select, item-click, confirm and close listeners, each built
 * with this fragment. The adapter and AlbumHandler share the one Handler created with the
 * fragment.
 */
package cn.valberex.ui.around;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import cn.valberex.ui.base.BaseTitleFragment;
import cn.valberex.weiniang.R;

import java.util.ArrayList;
import java.util.List;

public  class AlbumGridFragment extends BaseTitleFragment {
	GridView gridView;
	AlbumGridAdapter adapter;
	List<ImageItem> photos;
	ImageBucketHelper bucketHelper;	
	Handler handler=new AlbumHandler(this);
	Button confirmButton;
	private void initViews(View view) {
		// The arguments must hold an ArrayList under "image". If that entry is absent this yields
		// null, and the size() call below throws NullPointerException.
		ArrayList<ImageItem> selectedList = (ArrayList<ImageItem>) getArguments().getSerializable(
				"image");
		gridView = (GridView) view.findViewById(R.id.gridview_grid);
		adapter = new AlbumGridAdapter(photos,handler,selectedList);
		adapter.setSelectListener(new AlbumSelectListener(this));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
		confirmButton=(Button) view.findViewById(R.id.bt);
		// The label shows one less than the list size, so a list of four entries reads 完成(3).
		confirmButton.setText("完成(" + (selectedList.size()-1) + ")");
		confirmButton.setOnClickListener(new AlbumConfirmListener(this));
		((TextView) view.findViewById(R.id.tv_close_album_photos)).setOnClickListener(new AlbumCloseListener(this));
	}
	 

	 
	@Override
	protected String getTitle() {
		return getString(R.string.album);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_image_grid, null);
		
		bucketHelper = ImageBucketHelper.getInstance();
		bucketHelper.init(getActivity().getApplicationContext());
		// This must run before initViews, because AlbumGridAdapter copies the list in its
		// constructor. A list assigned later would not reach the grid, and a null list throws
		// NullPointerException there.
		photos=(List<ImageItem>) getArguments().getSerializable("imagelist");
		initViews(view);
		return view;
	}

 

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
