/*
 * Landscape variant of the dubbing sentence item. It reuses the parent item's views and behavior,
 * then narrows the item root to two thirds of the screen width, centers it, and sizes the progress
 * bar from that same width. Both overrides depend on the parent's view fields mLayoutRoot and
 * mPbProgress.
 */
package com.fz.childmodule.dubbing.landscape.landdub.view;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.view.DubbingItemVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandDubbingItemVH extends DubbingItemVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LandDubbingItemVH(CourseDetail courseDetail, int position, String videoPath, String imagePath,
                             @NonNull OnDubbingItemListener clieckListener) {
        super(courseDetail, position, videoPath, imagePath, clieckListener);
    }

    @Override
    public void findView(View view) {
        // Each method first offers the call to the Robust redirect; when the redirect reports the
        // call as handled, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4084, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(view);
        // Item takes two thirds of the screen width, centered horizontally
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutRoot.getLayoutParams();
        // Integer division runs left to right. A 1080 px screen gives 1080 / 3 * 2 = 720. A 1000
        // px screen gives 333 * 2 = 666, because the remainder of the first division is dropped.
        layoutParams.width = FZUtils.getScreenWidth(mContext) / 3 * 2;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLayoutRoot.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_land_dub_item;
    }

    @Override
    public void limitProgressWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The width is set in a posted task, so it is applied later on the progress bar's UI
        // thread rather than during this call.
        mPbProgress.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Progress bar takes three fifths of the item width
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPbProgress.getLayoutParams();
                // This uses the same left-to-right integer steps as the root width: a 1080 px
                // screen gives 720 / 5 * 3 = 432.
                layoutParams.width = FZUtils.getScreenWidth(mContext) / 3 * 2 / 5 * 3;
                mPbProgress.setLayoutParams(layoutParams);
            }
        });
    }
}
