/*
 * A folder click opens the album grid on that folder's images, along with the publish page's
 * pictures taken from this fragment's arguments.
 */
package cn.valberex.ui.around;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

//打开文件夹的图片；当前的选择一并带上
class BucketItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumFragment owner;

	BucketItemClickListener(AlbumFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// A new list of the same ImageItem objects, so selected flags set in the grid are seen on
		// the cached folders too.
		bundle.putSerializable("imagelist", new ArrayList<ImageItem>(owner.images.get(position).images));
		bundle.putSerializable("image", owner.getArguments().getSerializable("image"));
		AlbumGridFragment fragment = new AlbumGridFragment();
		// The publish page stays the target so the grid's confirm and close listeners can reach
		// it.
		fragment.setTargetFragment(owner.getTargetFragment(), 0);
		owner.addFragment(fragment, bundle);
	}
}
