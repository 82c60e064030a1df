/*
 * Moves the atlas gallery's indicator to each page the pager settles on, so pages and indicator
 * positions must correspond one to one.
 */
package cn.valberex.ui.around;

import android.support.v4.view.ViewPager;

import org.aurora.library.views.banner.GalleryIndicator;

//指示器跟随当前页
class IndicatorPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final AtlasFragment owner;
	final GalleryIndicator indicator;

	IndicatorPageChangeListener(AtlasFragment fragment, GalleryIndicator indicator) {
		owner = fragment;
		this.indicator = indicator;
	}

	@Override
	public void onPageSelected(int position) {
		indicator.setSeletion(position);
	}
}
