/*
 * Shows the device's image buckets in a grid under a titled fragment. When the content view is
 * created, the ImageBucketHelper singleton is initialised with the application context and the
 * bucket list is fetched. Only then is the grid adapter built from that list, so loadData must run
 * before initViews. Item taps and the close text go to separate listener classes that each receive
 * this fragment.
 */
package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.valberex.ui.base.BaseTitleFragment;
import cn.valberex.weiniang.R;

import java.util.List;

public class AlbumFragment extends BaseTitleFragment {

    List<ImageBucket> images;
    GridView gridView;
    ImageBucketAdapter adapter;// 自定义的适配器
    ImageBucketHelper albumManager;

    /**
     * Shared by all instances and decoded again from the resource each time loadData runs, so it
     * stays reachable after this fragment is gone.
     */
    public static Bitmap addPicBitmap;

    @Override
    protected String getTitle() {
        return getString(R.string.album);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_image_bucket, null);
        albumManager = ImageBucketHelper.getInstance();
        albumManager.init(getActivity().getApplicationContext());
        loadData();
        initViews(layoutView);
        return layoutView;
    }
    
    private void loadData() {
        images = albumManager.getImageBuckets(false);
        addPicBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_addpic_unfocused);
    }

    private void initViews(View layoutView) {
        gridView = (GridView) layoutView.findViewById(R.id.gridview);
        adapter = new ImageBucketAdapter(images);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new BucketItemClickListener(this));
        
        TextView tvClose= (TextView) layoutView.findViewById(R.id.tv_close_album);
        tvClose.setOnClickListener(new CloseAlbumClickListener(this));
       
    }
}
