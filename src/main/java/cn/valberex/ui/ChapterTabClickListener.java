/*
 * Switches the chapter pager when a range tab is tapped. The click handler walks the fragment's
 * tab row from index 1, skipping the title at child 0. It colors the tapped tab as selected and
 * the others as plain, and moves the pager to the tapped tab's index minus one.
 */
package cn.valberex.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valberex.weiniang.R;

//点击章节tab后切换章节页
class ChapterTabClickListener implements View.OnClickListener {
    final CartoonDetailFragment owner;
    final Context context;

    ChapterTabClickListener(CartoonDetailFragment cartoonDetailFragment,Context con ){
        owner = cartoonDetailFragment;
        context = con;
    }


    @Override
    public void onClick(View v) {
        final int count = owner.chapterRadioGroup.getChildCount();
        for (int i = 1; i < count ; i++) {                                                          //从下标为1开始 排除“漫画章节”
            TextView localTextView = (TextView) owner.chapterRadioGroup.getChildAt(i);                    //这里使用强制转型获得某个textView
            // Tab child i shows page i - 1, so tapping child 3 moves the pager to page 2.
            if (localTextView==v) {                          // 选择被选中的 tab-title
                localTextView.setTextColor(context.getResources().getColor(R.color.font_main));
                // change chapterPager
                owner.chapterPager.setCurrentItem(i-1);//    选择ViewPager中的某个标签页。
            } else {                                                                // 其他 tab-title
                localTextView.setTextColor(context.getResources().getColor(R.color.font_desc));
            }
        }
    }
}
