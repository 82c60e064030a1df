/*
 * Full-screen pager over the photos of one ShowBean, opened at a given page. onCreate reads the
 * bean and the start index from the arguments before onCreateView builds the pager, so both must
 * be in the bundle. initPager prebuilds one page per URL. Each page is tagged with its URL, and
 * its PhotoView is tagged with its loading overlay; PhotoPagerAdapter and PhotoLoadListener read
 * these tags to load the image and hide the overlay. A GalleryIndicator sized to the URL count is
 * handed to IndicatorPageChangeListener along with this fragment.
 */
package cn.valberex.ui.around;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.ui.base.BaseFragment;
import cn.valberex.weiniang.R;
import cn.falcon.photogallery.OnPhotoTapListener;
import cn.falcon.photogallery.PhotoView;

import java.util.ArrayList;
import java.util.List;

import org.aurora.library.views.banner.GalleryIndicator;

public class AtlasFragment extends BaseFragment {

	private ShowBean showBean;
	private int position;

	private OnPhotoTapListener createPhotoTapListener() {
		return new AtlasPhotoTapListener(this);
	}

	private void initPager(LayoutInflater inflater, View layoutView) {
		String[] urls = this.showBean.urls;
		// With no URLs the pager never gets an adapter and stays without pages.
		if (urls == null) {
			return;
		}
		ViewPager pager = (ViewPager) layoutView.findViewById(R.id.image_detail_pager);
		List<View> views = new ArrayList<View>();
		
		for (String url : urls) {
			View pageLayout = inflater.inflate(R.layout.atlas_pageadapter, null);
			PhotoView photoView = (PhotoView) pageLayout.findViewById(R.id.atlas_detail_image);
			ViewGroup loadingLayout = (ViewGroup) pageLayout.findViewById(R.id.atlas_loading_rl);
			pageLayout.setTag(url);
			photoView.setTag(R.id.tag, loadingLayout);
			views.add(pageLayout);
		}
		
		GalleryIndicator indicator = (GalleryIndicator) layoutView.findViewById(R.id.indicator);
        indicator.setCount(urls.length);
        indicator.setSeletion(this.position);
        
		pager.setOnPageChangeListener(new IndicatorPageChangeListener(this, indicator));
		pager.setAdapter(new PhotoPagerAdapter(views, createPhotoTapListener()));
		pager.setCurrentItem(this.position);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.fragment_atlas, null);
		initPager(inflater, layoutView);
		return layoutView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.showBean = ((ShowBean) bundle.getSerializable("bundle_show_bean"));
			this.position = bundle.getInt("position");
		}
	}

}
