/*
 * Shows comments as list rows. A recycled row view is reused as is and a new one is inflated from
 * the comment layout. Each row's three text views are found once through ViewHolder, then filled.
 */
package cn.valberex.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.valberex.adapter.holder.ViewHolder;
import cn.valberex.model.Comment;
import cn.valberex.weiniang.R;

import java.util.List;

/**
 * Comment rows: user, time and text.
 */
public class CartoonCommentAdapter extends BaseListAdapter<Comment> {
    /** atHead puts the comments before the rows already shown, in their own order. */
    public void addComments(List<Comment> comments, boolean atHead) {
        // Inserting at 0 shifts the old rows down, so adding A, B to rows C, D gives A, B, C, D.
        addData(atHead ? 0 : items.size(), comments);
    }

    @Override
    public View createView(View convertView, Context context, int position) {
        return convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_comment, null);
    }

    @Override
    public void bindView(Comment item, View view, int position) {
        ViewHolder.<TextView>get(view, R.id.tv_comment_user).setText(item.user);
        // time is read as milliseconds since the epoch and shown to the minute.
        ViewHolder.<TextView>get(view, R.id.tv_comment_time).setText(DateFormat.format("yyyy-MM-dd HH:mm", item.time));
        ViewHolder.<TextView>get(view, R.id.tv_comment_content).setText(item.content);
    }
}
