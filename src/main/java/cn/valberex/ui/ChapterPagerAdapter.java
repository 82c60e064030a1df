/*
 * Pages the cartoon's chapters into grids of owner.pageSize, one ViewPager page each. It reads the
 * chapters from the fragment's cartoonDetail, so it is set on the pager only after that detail has
 * loaded.
 */
package cn.valberex.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.valberex.model.ChapterItem;
import cn.valberex.weiniang.R;

import java.util.ArrayList;
import java.util.List;

class ChapterPagerAdapter extends PagerAdapter {
    final CartoonDetailFragment owner;
    ChapterPagerAdapter(CartoonDetailFragment fragment){
        owner = fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<ChapterItem> pageChapters = new ArrayList<>();
        int range = owner.cartoonDetail.chapters.size();


        // The end index is capped at the chapter count. With 95 chapters, page 2 would need 120 >
        // 95, so range stays 95 and the page shows indices 80 to 94.
        if ((position+1)*owner.pageSize <= owner.cartoonDetail.chapters.size()) {
            range = (position+1)*owner.pageSize;
        }
        for (int i = position*owner.pageSize; i < range ; i++) {
            pageChapters.add(owner.cartoonDetail.chapters.get(i));
        }
        View view = View.inflate(owner.getActivity(), R.layout.view_chapters, null);
        GridView chapterView = (GridView) view.findViewById(R.id.gridView2);
        chapterView.setAdapter(new ChapterAdapter(owner, pageChapters));
        view.setOnTouchListener(new ChapterPageTouchListener(this));
        ((ViewPager) container).addView(view);
        // The view itself is the page key: isViewFromObject compares it by identity and
        // destroyItem removes it.
        return view;
    }

    @Override
    public int getCount() {

        int pages = owner.cartoonDetail.chapters.size()/ owner.pageSize;

        // Rounds up as CartoonDetailCallback does: 95 chapters give 2 + 1 = 3 pages, and 80 give
        // 2.
        pages= owner.cartoonDetail.chapters.size()%40 != 0 ? pages + 1: pages;
        return pages ;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
