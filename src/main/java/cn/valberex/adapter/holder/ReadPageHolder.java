/*
 * Wraps one inflated reader page: it keeps the root for the pager to add and remove, and loads a
 * Page's URL into its PhotoView.
 */
package cn.valberex.adapter.holder;

import android.view.View;

import cn.valberex.model.Page;
import cn.valberex.util.ImageLoader;
import cn.valberex.weiniang.R;
import cn.falcon.photogallery.PhotoView;

public class ReadPageHolder {
    private View root;
    private PhotoView photoView;

    public ReadPageHolder(View root) {
        this.root = root;
        photoView = (PhotoView) this.root.findViewById(R.id.iv_content);
        photoView.setAllowParentInterceptOnEdge(true);
    }

    public View getRoot() {
        return root;
    }

    public void bind(Page page) {
        // page must not be null; repeated binds of the same URL start no reload, since ImageLoader
        // skips it.
        ImageLoader.displayImage(photoView, page.getUrl(), R.drawable.icon_cartoon_default);
    }
}
