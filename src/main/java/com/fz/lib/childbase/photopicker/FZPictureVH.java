/*
 * Binds one FZPicture into a grid cell: it loads the image, shows the selection on the check view
 * and darkens the thumbnail, more strongly when selected. When hideCheck is false, tapping the
 * check flips the shown state at once and reports the new value with the position to
 * OnPictureSelectListener. The holder does not change picture.selected itself, so the listener has
 * to update the model and rebind the item.
 */
package com.fz.lib.childbase.photopicker;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPictureVH extends BaseViewHolder {
    public OnPictureSelectListener selectListener;
    public ImageView pictureView;
    public ImageView checkView;
    /**
     * When true, the check view is hidden and no selection tap is wired.
     */
    public boolean hideCheck = false;

    public FZPictureVH(@NonNull OnPictureSelectListener selectListener,
                       boolean hideCheck) {
        this.selectListener = selectListener;
        this.hideCheck = hideCheck;
    }

    @Override
    public void findView(View itemView) {
        pictureView = itemView.findViewById(R.id.img_picture);
        checkView = itemView.findViewById(R.id.img_check);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_fz_item_picture;
    }

    @Override
    public void updateView(Object obj, int position) {
        // A null item leaves the views as they were from their previous binding.
        FZPicture picture = (FZPicture) obj;
        if (picture == null) return;
        ChildImageLoader.getInstance().loadImage(mContext, pictureView, picture.path);
        checkView.setSelected(picture.selected);
        applyDimFilter(pictureView, picture.selected);
        if (hideCheck) {
            checkView.setVisibility(View.GONE);
        } else {
            checkView.setVisibility(View.VISIBLE);
            // The listener captures this picture and position; because it flips relative to
            // picture.selected, repeated taps send the same value until the model is updated and
            // the item is rebound.
            checkView.setOnClickListener(view -> {
                checkView.setSelected(!picture.selected);
                applyDimFilter(pictureView, !picture.selected);
                selectListener.onSelectChanged(!picture.selected, position);
            });
        }
    }

    /**
     * Clears any old filter, then overlays black: alpha #99 (153/255, about 60%) when checked, #33
     * (51/255, 20%) otherwise.
     */
    public final void applyDimFilter(ImageView pictureView, boolean checked) {
        if (pictureView != null) {
            pictureView.clearColorFilter();
            if (checked) {
                pictureView.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#99000000"), PorterDuff.Mode.SRC_OVER));
            } else {
                pictureView.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_OVER));
            }
        }
    }

    /**
     * Called with the requested new state and the adapter position of the tapped item.
     */
    public interface OnPictureSelectListener {
        void onSelectChanged(boolean selected, int position);

    }

}
