/*
 * A horizontal row of ad cells. Each cell is a vertical pair: a picture cropped to a fixed height
 * over a one-line title cut off with an ellipsis. Every cell gets zero width and weight 1, so the
 * ads share the row's width equally. The picture height is converted from dp once, in the
 * constructor. setData appends one cell per detail and loads its image with a default placeholder.
 */
package cn.valberex.views.adview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valberex.util.DensityUtil;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;

import com.lostip.sdk.custom.LostipCustomDetail;

import java.util.List;

/**
 * Shows ads side by side across the container's width, each as its picture over its title.
 */
public class BaseAdView extends LinearLayout {
    private final int imageHeight;

    public BaseAdView(Context context, int imageHeightDp) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Kept in pixels so every cell's picture has the same height.
        imageHeight = DensityUtil.dip2px(context, imageHeightDp);
    }

    public void setData(List<LostipCustomDetail> details) {
        for (LostipCustomDetail detail : details) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            // This padding is in raw pixels, not dp.
            cell.setPadding(4, 4, 4, 4);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
            ImageLoader.displayImage(image, detail.image, R.drawable.icon_cartoon_default);
            TextView title = new TextView(getContext());
            title.setSingleLine();
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setText(detail.title);
            cell.addView(title);
            // setData only adds cells; calling it twice keeps the first set and appends the
            // second.
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
