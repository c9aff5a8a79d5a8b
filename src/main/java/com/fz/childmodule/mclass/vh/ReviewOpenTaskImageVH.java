package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Describe: 点评-开放任务图片
 */

public class ReviewOpenTaskImageVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverView;
    /**
     * Kept in a field so the click listener reads the value from the latest bind.
     */
    public String imageUrl;
    public boolean isRemote;//是否是远端url,否则为本地路径

    public ReviewOpenTaskImageVH(boolean isRemote) {
        this.isRemote = isRemote;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16161, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16163, new Class[]{View.class}, Void.TYPE).isSupported) {
            coverView = itemView.findViewById(R.id.mImgCover);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_review_opentask_image;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16164, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((OpenTaskPubItem) data, position);
    }

    private void bindData(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16162, new Class[]{OpenTaskPubItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isRemote) {
            imageUrl = item.value;
        } else {
            imageUrl = item.mNativeUrl;
        }
        // The 16 dp corner radius is converted to pixels for the current density before it is
        // passed to the loader.
        ChildImageLoader.getInstance().loadRoundImage(mContext, coverView, imageUrl, FZUtils.dpToPx(mContext, 16));
        // Replaces any listener from an earlier bind of this holder.
        coverView.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16165, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                GlobalRouter.getInstance().startWebViewActivity(String.format("kiddubbing://showimageview?url=%s",
                        imageUrl));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
