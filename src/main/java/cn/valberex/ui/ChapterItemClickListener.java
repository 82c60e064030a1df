/*
 * Opens the reading page for the clicked chapter, passing the detail's cartoon id and the
 * chapter's sectionId in the bundle.
 */
package cn.valberex.ui;

import android.os.Bundle;
import android.view.View;

//点击章节打开阅读页
class ChapterItemClickListener implements View.OnClickListener {
    final ChapterAdapter owner;
    final int position;

    /**
     * position is fixed at construction, so a listener made for position 3 always opens the
     * chapter at position 3.
     */
    ChapterItemClickListener(ChapterAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("read_cartoon_id", owner.owner.cartoonInfo.id);
        bundle.putInt("read_section_id", owner.getChapter(position).sectionId);
        owner.owner.addFragment(new ReadFragment(), bundle);
    }
}
