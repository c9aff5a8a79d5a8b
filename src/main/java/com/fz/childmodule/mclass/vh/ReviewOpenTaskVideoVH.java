/*
 * Binds a video entry of an open-task review as a cover image that opens VideoCutActivity when
 * tapped. For a remote entry, the holder plays item.value and loads the cover from item.pic
 * through ChildImageLoader with a placeholder and square corners. For a local entry, the holder
 * plays item.mNativeUrl and Glide draws the cover from that local file with 5 dp rounded corners.
 * videoUrl is shared with the click listener and read when the tap happens.
 */
package com.fz.childmodule.mclass.vh;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.imageloader.trans.GlideRoundTransform;
import com.fz.lib.childbase.videopicker.ui.VideoCutActivity;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * Describe: 点评-开放任务视频
 */

public class ReviewOpenTaskVideoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverView;
    public String videoUrl;
    /**
     * Fixed at construction. It chooses both the playback source and the cover-loading path in
     * bindData.
     */
    public boolean isRemote;//是否是远端url,否则为本地路径

    public ReviewOpenTaskVideoVH(boolean isRemote) {
        this.isRemote = isRemote;
    }


    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16170, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16172, new Class[]{View.class}, Void.TYPE).isSupported) {
            coverView = itemView.findViewById(R.id.mImgCover);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_review_opentask_video;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16173, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((OpenTaskPubItem) data, position);
    }

    private void bindData(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16171, new Class[]{OpenTaskPubItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isRemote) {
            videoUrl = item.value;
            ChildImageLoader remoteLoader = ChildImageLoader.getInstance();
            // The placeholder shows while the remote cover loads. roundRadius is then forced to 0,
            // so the remote cover keeps square corners whatever radius the factory gives.
            LoaderOptions remoteOptions = LoaderOptionsFactory.withPlaceholder(R.drawable.bg_slip_selected);
            remoteOptions.roundRadius = 0;
            remoteLoader.loadImage(mContext, coverView, item.pic, remoteOptions);
        } else {
            videoUrl = item.mNativeUrl;
            // Builds a file Uri from mNativeUrl, so this branch needs a local filesystem path, not
            // a remote URL. The 5 dp radius is converted to pixels first.
            Glide.with(mContext).load(Uri.fromFile(new File(item.mNativeUrl))).transform(new GlideRoundTransform(mContext, FZUtils.dpToPx(mContext, 5))).into(coverView);
        }
        // Replaces the listener from any earlier bind, so a tap always uses the latest videoUrl.
        coverView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16174, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Passes the chosen source with fixed false, -1 and -1 arguments and starts the
                // screen from the holder's context.
                VideoCutActivity.buildJump(mContext, videoUrl, false, -1, -1).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
