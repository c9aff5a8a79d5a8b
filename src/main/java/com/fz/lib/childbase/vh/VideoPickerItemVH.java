/*
 * Shows one entry of a video picker grid as a square thumbnail with its duration text. findView
 * applies the size given to the constructor to the cell's layout params, and updateView casts each
 * item to VideoInfo before bindItem loads the thumbnail from the item's file path with Glide.
 */
package com.fz.lib.childbase.vh;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.R;
import com.fz.lib.childbase.videopicker.VideoInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class VideoPickerItemVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect; //热修复补丁

    /**
     * Side length in pixels used for both width and height of the cell, fixed for the holder's
     * lifetime.
     */
    public final int itemSize;
    public ImageView thumbView;
    public TextView durationView;

    public VideoPickerItemVH(int itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_vh_video_picker_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28489, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        thumbView = view.findViewById(R.id.mImageThumb);
        durationView = view.findViewById(R.id.mTvDuration);

        // The inflated view must already carry layout params, since they are edited in place
        // rather than created.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        view.setLayoutParams(layoutParams);
    }

    private void bindItem(VideoInfo item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 28490, new Class[]{VideoInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Glide.with(mContext).load(Uri.fromFile(new File(item.path))).into(thumbView); //加载缩略图
        durationView.setText(item.getDuration());
    }

    @Override
    public void updateView(Object item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 28492, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any item that is not a VideoInfo fails here with ClassCastException.
        bindItem((VideoInfo) item, pos);
    }
}
