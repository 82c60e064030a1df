/*
 * Pager adapter over page views that AtlasFragment builds in advance. A page is attached when the
 * pager asks for it, and its image is requested from the URL held in the page's tag. A destroyed
 * page is detached but stays in the list. Each instantiation starts a new request, so a page that
 * scrolls back into range is requested again.
 */
package cn.valberex.ui.around;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;
import cn.falcon.photogallery.OnPhotoTapListener;
import cn.falcon.photogallery.PhotoView;

import java.util.List;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoPagerAdapter extends PagerAdapter {

	public List<View> views;
	private OnPhotoTapListener tapListener;

	public PhotoPagerAdapter(List<View> views, OnPhotoTapListener tapListener) {
		this.views = views;
		this.tapListener = tapListener;
	}
	
	private ImageLoadingListener createLoadingListener() {
		return new PhotoLoadListener(this);
	}

	@Override
	public Object instantiateItem(View view, int position) {
		ViewGroup viewGroup = (ViewGroup) views.get(position);
		PhotoView photoView = (PhotoView) viewGroup.findViewById(R.id.atlas_detail_image);
		((ViewPager) view).addView(viewGroup);
		String imageUrl = ((String) viewGroup.getTag());
		// A page with a null or empty URL gets no request and keeps its loading layout.
		if (!TextUtils.isEmpty(imageUrl)) {
			ImageLoader.displayImageWithListener(photoView, imageUrl, createLoadingListener());
		}
		photoView.setOnPhotoTapListener(tapListener);
		return views.get(position);
	}

	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) views.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so a reference comparison is enough.
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return views.size();
	}

}
