/*
 * Grid cell for one album item. It shows either the add icon for the placeholder or the loaded
 * photo, with a selection marker that is visible only in select mode. The views are filled by
 * ButterKnife in findView before updateView runs.
 */
package com.fz.childmodule.mine.personhome.person_album;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPhotoNewVH extends BaseViewHolder {
	@BindView(R2.id.img_select)
	public ImageView mImgSelect;
	@BindView(R2.id.img_photo)
	public ImageView mImgPhoto;

	@Override
	public int getLayoutResId() {
		return R.layout.module_mine_item_photo_new;
	}

	@Override
	public void findView(View rootView) {
		// Fills the BindView fields through the generated binding class.
		ButterKnife.bind(this, rootView);
	}

	@Override
	public void updateView(Object data, int position) {
		// The data must be an FZPhoto, or the cast throws ClassCastException.
		handleViewData((FZPhotoAlbum.FZPhoto) data, position);
	}

	private void handleViewData(FZPhotoAlbum.FZPhoto photo, int position) {
		// The placeholder never shows the selection marker, even in edit mode.
		if (photo.isAdd) {
			mImgPhoto.setImageResource(R.drawable.icon_add);
			mImgPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
			mImgSelect.setVisibility(View.GONE);
			mImgPhoto.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			ChildImageLoader.getInstance().loadImage(mContext, mImgPhoto, photo.photo);
			mImgPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
			// Visibility follows select mode, and the selected state follows the item's own
			// selection.
			mImgSelect.setVisibility(photo.isSelectMode ? View.VISIBLE : View.GONE);
			mImgSelect.setSelected(photo.isSelected);
		}
	}
}
