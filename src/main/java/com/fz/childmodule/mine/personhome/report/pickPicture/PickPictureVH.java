/*
 * A picture cell for a picking grid. findView binds the views through ButterKnife and sets the
 * cell height from the screen width. updateView loads the image and switches the selection badge
 * on or off from the picture's selected flag. A tap on the badge passes the bound picture and its
 * position to the listener given to the constructor. findView must run before updateView, since
 * updateView writes to the bound views. Each method starts with a Robust PatchProxy check that
 * skips the body when a patch handles the call.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PickPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Callback for a tap on a cell's badge; it gets the picture and the adapter position captured
     * when the cell was bound.
     */
    public interface OnPickPictureListener {
        void onPictureClick(FZPicture picture, int position);
    }

    @BindView(R2.id.img_picture)
    public ImageView mImgPicture;
    @BindView(R2.id.view_selected)
    public View mViewSelected;
    @BindView(R2.id.tv_selected)
    public TextView mTvSelected;

    public OnPickPictureListener pickPictureListener;

    /**
     * The listener is stored without a null check, so a null listener only fails when the badge is
     * tapped.
     */
    public PickPictureVH(OnPickPictureListener pickPictureListener) {
        this.pickPictureListener = pickPictureListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_report_pick_picture;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 19631, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        ButterKnife.bind(this, rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        int width = FZUtils.getScreenWidth(mContext);
        // The height comes from the screen width through the helper, so the cell's size changes
        // with the device rather than with the layout file.
        layoutParams.height = CommonHelper.spaceAfterItems(mContext, 3, 3, width, 4);
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19633, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        final FZPicture picture = (FZPicture) data;
        // A second patch hook keyed on the typed signature; if either hook reports support, the
        // rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{picture, new Integer(position)}, this, changeQuickRedirect, false, 19632, new Class[]{FZPicture.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (picture.selected) {
            mTvSelected.setSelected(true);
            // The badge shows the picture's pictureId as text only while the picture is selected.
            mTvSelected.setText(String.valueOf(picture.pictureId));
            mViewSelected.setVisibility(View.VISIBLE);
        } else {
            mTvSelected.setSelected(false);
            mTvSelected.setText("");
            mViewSelected.setVisibility(View.GONE);
        }
        // The badge is made visible in both branches, so unselected cells can still be tapped.
        mTvSelected.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadImage(mContext, mImgPicture, picture.path);
        // A new listener is set on every bind and captures this bind's picture and position, so a
        // recycled holder reports the item it currently shows.
        mTvSelected.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // When a patch takes over, the click is still tracked before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19634, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                pickPictureListener.onPictureClick(picture, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
