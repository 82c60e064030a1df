/*
 * Fills the detail fragment's views once the cartoon detail request returns. On success it stores
 * the data in the fragment, writes the author, intro, type, update time and popularity texts, and
 * loads the thumbnail. It then sizes the chapter pager, builds one range label per 40-chapter
 * page, and asks the fragment to build its tabs and hide the loading view. A null result goes to
 * onFailure, which shows the error message in the loading area.
 */
package cn.valberex.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import cn.valberex.api.LoadError;
import cn.valberex.api.ResultCallback;
import cn.valberex.model.Cartoon;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

/**
 * Bound to one fragment; every view it writes is a package-visible field that the fragment finds
 * in initViews.
 */
class CartoonDetailCallback extends ResultCallback<Cartoon> {
    final CartoonDetailFragment owner;


    CartoonDetailCallback(CartoonDetailFragment fragment){
        owner = fragment;
    }


    @Override
    public void onSuccess(Context context, Cartoon data) {
        if (data == null){
            onFailure(context, LoadError.NO_DATA);
        } else {
            // Stored first because ChapterPagerAdapter and the chapter counting below read the
            // chapters from owner.cartoonDetail, not from data.
            owner.cartoonDetail = data;


            String authorTip = "作者: ";
            String auther = authorTip+data.author;
            SpannableStringBuilder ssb = new SpannableStringBuilder(auther);
            // The prefix "作者: " is four characters long. The 0..3 spans cover the label and its
            // colon, and the value spans start at authorTip.length(), which is 4.
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_desc)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_desc)),authorTip.length(), auther.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(15, true), authorTip.length(), auther.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            owner.authorView.setText(ssb);

            //描述信息字特别长，需要单独分配 ， 需要检测
            String desc = "简介: " + data.desc;
            if (desc != null) {
                ssb = new SpannableStringBuilder(desc);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_desc)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // authorTip.length() is reused as the start here because it equals the length of
                // the "简介: " prefix (both are 4), so the intro value starts right after its label
                // and is set at 13sp instead of 15sp.
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.font_desc)),authorTip.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new AbsoluteSizeSpan(13, true), authorTip.length(), desc.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                owner.descView.setText(ssb);
            }

            String typeTip = "分类: ";
            String type = typeTip+data.type;
            owner.typeView.setText(type);

            String updateTip = "更新时间: ";
            String updateTime =updateTip+data.updateTime;
            owner.updateTimeView.setText(updateTime);

            String leagueTip = "人气: ";
            String league =leagueTip + data.popularity;
            owner.leagueView.setText(league);

            ImageLoader.displayImage(owner.thumbnailView, data.thumbnail, R.drawable.icon_cartoon_default);//缩略图  drawable,drawable目录下对应的位图文件
            owner.readButton.setOnClickListener(new ReadButtonClickListener(this));//开始阅读按钮

            //计算


            int n = owner.cartoonDetail.chapters.size();//章节数量
            // The grid shows five chapters per row, so a full page of 40 needs 8 rows. For
            // example, 23 chapters give ih 4 and mod 3, hence 5 rows.
            if (n >= owner.pageSize) {                              //一页=40个
                owner.chapterPager.setLines(8);                           //设置chaptePager为固定8个高度（=8個数量行）
            } else {
                int ih = n / 5;    //固定为一行5个text
                int mod = n % 5;
                owner.chapterPager.setLines(mod == 0 ? ih : ih + 1); // n不能被lines整除就+1
            }


            int pages = n/owner.pageSize;
            int lastPage = n % owner.pageSize;
            owner.chapterPager.setAdapter(new ChapterPagerAdapter(owner));
            // The limit is the page count, which keeps every chapter page alive once built. For
            // example, 95 chapters give pages 2 and lastPage 15, so the limit is 3.
            owner.chapterPager.setOffscreenPageLimit(lastPage==0? pages:pages+1);//预加载所有页
            owner.chapterPager.setOnPageChangeListener(new ChapterPageChangeListener(this));        //非常关键    chapterRadioGroup



            //加页

            int pageCount = owner.cartoonDetail.chapters.size() / owner.pageSize;

            // Rounds up: 95 chapters give 95/40 = 2, plus 1 for the remainder 15, so three pages.
            // With no chapters there are no pages and no labels.
            if (owner.cartoonDetail.chapters.size()%40 > 0) {                                           //说明有余数
                pageCount++;
            }
            owner.chapterRanges.clear(); // a second load replaces the labels of the first
            for (int i = 0; i < pageCount; i++) {
                // The last label ends at n rather than at a page boundary, so 95 chapters yield
                // "1~40", "41~80", "81~95".
                if (i == pageCount-1) {//分页 最后一页
                    owner.chapterRanges.add(i * owner.pageSize + 1 + "~" + n); //**** 最后一页
                    continue;
                }
                owner.chapterRanges.add(i * owner.pageSize + 1 + "~" + (i + 1)*owner.pageSize);

            }

            // Tabs are built from chapterRanges, so this call must come after the loop above.
            owner.buildChapterTabs(context);
            owner.hideLoading();
        }
    }


    @Override
    public void onFailure(Context context, LoadError error) {
        owner.setLoadingText(error.message);
    }

    /**
     * An error leaves the views unchanged.
     */
    @Override
    public void onError(Context context, LoadError error) {

    }
}
