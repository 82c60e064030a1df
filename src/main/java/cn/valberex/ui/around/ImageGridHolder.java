/*
 * Holds the views of one publish-grid cell and fills them from an ImageItem. The constructor sizes
 * the cell once, as a square a third of the screen wide. bind runs on every getView and picks
 * between the add-picture slot (file null) and a real picture with its delete button.
 */
package cn.valberex.ui.around;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valberex.util.DensityUtil;
import cn.valberex.util.ScreenUtil;
import cn.valberex.weiniang.R;

import org.aurora.library.util.BitmapUtil;

public class ImageGridHolder {
	final ImageGridAdapter adapter;

	private ImageView image;

	private RelativeLayout container;

	private ImageView deleteButton;

	public ImageGridHolder(ImageGridAdapter adapter, View view) {
		this.adapter = adapter;

		this.image = ((ImageView) view.findViewById(R.id.item_grida_image));
		this.deleteButton = ((ImageView) view.findViewById(R.id.iv_delete_image));
		this.container = ((RelativeLayout) view.findViewById(R.id.rl_image));

		int[] screenSize = ScreenUtil.getScreenSize(view.getContext());
		// On a 1080-pixel-wide screen the cell is 360 by 360 and the picture inside it 330 by 330.
		this.container.setLayoutParams(new RelativeLayout.LayoutParams(screenSize[0] / 3,
				screenSize[0] / 3));
		this.image.setLayoutParams(new RelativeLayout.LayoutParams(screenSize[0] / 3 - 30, screenSize[0] / 3 - 30));
	}

	/**
	 * position here is the adapter's list size, not the cell index. A new DeleteClickListener is
	 * set on each bind because the holder is reused for other items.
	 */
	public void bind(ImageItem item, int position) {
		this.deleteButton.setOnClickListener(new DeleteClickListener(adapter, item));
		// Shown again on each bind, since a recycled cell may be the add slot hidden when the grid
		// was full.
		this.container.setVisibility(View.VISIBLE);

		if (item.file == null) {
			image.setImageBitmap(BitmapFactory.decodeResource(this.adapter.owner.getResources(),
					R.drawable.icon_addpic_unfocused));
			this.deleteButton.setVisibility(View.GONE);
			if (position == 7) { // grid is full, hide the add slot
				this.container.setVisibility(View.GONE);
				this.deleteButton.setVisibility(View.GONE);
			}
		} else {
			// Decodes from path rather than file, bounded in both directions by 480 dp as
			// converted to pixels by DensityUtil.
			Bitmap bitmap = BitmapUtil.decodeBitmap(item.path,
					DensityUtil.dip2px(adapter.owner.getActivity(), 480.0F), DensityUtil.dip2px(adapter.owner.getActivity(), 480.0F));
			image.setImageBitmap(bitmap);
			this.deleteButton.setVisibility(View.VISIBLE);
		}
	}
}
