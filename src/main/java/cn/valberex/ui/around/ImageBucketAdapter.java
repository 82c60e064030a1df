/*
 * List adapter that draws one row per image bucket, showing the bucket name, its image count and a
 * cover image, with the selection mark hidden. Rows are recycled through a BucketViewHolder kept
 * in each view's tag. Each adapter owns one BitmapCache for the cover loads, and a
 * BucketImageCallback tied to this adapter is passed with every load.
 */
package cn.valberex.ui.around;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valberex.weiniang.R;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
	final String tag = getClass().getSimpleName();
	List<ImageBucket> buckets ;
	 ImageCallback imageCallback;
	 BitmapCache bitmapCache ;
	public ImageBucketAdapter(List<ImageBucket> buckets){
		imageCallback = new BucketImageCallback(this);
		this.buckets=buckets;
		 bitmapCache = new BitmapCache();		
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is only reached when buckets is set.
		return buckets!=null ?  buckets.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null, so a bucket cannot be fetched through this adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BucketViewHolder holder;
		if(convertView== null ){
			holder = new BucketViewHolder(this);
			convertView = View.inflate(parent.getContext(), R.layout.item_image_bucket, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.isselected);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			convertView.setTag(holder);
		}else{
		  holder = (BucketViewHolder) convertView.getTag();
		}
		
		ImageBucket item = buckets.get(position);
		// Concatenating with an empty string turns the int into text. An int passed straight to
		// setText would be read as a string resource id.
		holder.countView.setText(""+item.count);
		holder.nameView.setText(item.bucketName);
		holder.selectedView.setVisibility(View.GONE);
		// the first image of the bucket serves as its cover
		if(item.images!=null && item.images.size()>0){
			String imagePath=item.images.get(0).imagePath;
			String thumbnailPath=item.images.get(0).thumbnailPath;
			// Before the load request, the ImageView is tagged with the cover's thumbnail path.
			holder.imageView.setTag(thumbnailPath);
			bitmapCache.loadBitmap(holder.imageView, imagePath, thumbnailPath, imageCallback);
		}else{
			// A bucket with no images clears the bitmap, so a recycled row does not keep another
			// bucket's cover.
			holder.imageView.setImageBitmap(null);
		}
		return convertView;
	}

}
