/*
 * Lists the chapters of one pager page in a grid, one text cell per chapter. ChapterPagerAdapter
 * creates one adapter per page with that page's slice, and each cell gets a click listener
 * carrying its position.
 */
package cn.valberex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valberex.adapter.holder.ViewHolder;
import cn.valberex.model.ChapterItem;
import cn.valberex.weiniang.R;

import java.util.List;

class ChapterAdapter extends BaseAdapter {
    final CartoonDetailFragment owner;

    /**
     * The slice for one page, so positions are relative to that page: position 0 on the second
     * page is chapter 41.
     */
    private List<ChapterItem> chapters;

    public ChapterAdapter(CartoonDetailFragment cartoonDetailFragment,List<ChapterItem> chapters) {
        this.owner = cartoonDetailFragment;
        this.chapters = chapters;
    }

    public ChapterItem getChapter(int position) {
        return chapters.get(position);
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public Object getItem(int position) {
        return getChapter(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed; reused views are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_url, null);
        }
        TextView groupMember = ViewHolder.get(convertView, R.id.tv_chapter);
        groupMember.setText(getChapter(position).title + "");

        // A fresh listener is attached on every bind, so a recycled cell carries its current
        // position rather than an old one.
        groupMember.setOnClickListener(new ChapterItemClickListener(this,position));
        return convertView;
    }
}
