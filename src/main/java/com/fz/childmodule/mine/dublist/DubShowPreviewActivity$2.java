/*
 * Starts playback when the preview pager selects a new page; scroll callbacks do nothing.
 */
package com.fz.childmodule.mine.dublist;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubShowPreviewActivity$2 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubShowPreviewActivity activity;

    public DubShowPreviewActivity$2(DubShowPreviewActivity dubShowPreviewActivity) {
        this.activity = dubShowPreviewActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            CommonHelper.logInfoInt("onPageSelected , position == ", position, "DubShowPreviewActivity");
            // Playback starts only if instantiateItem has already cached a holder for this page;
            // otherwise the page is only logged and does not play.
            if (activity.mViewMap.get(Integer.valueOf(position)) != null) {
                DubShowPreviewActivity.playWithPosition(this.activity, position);
            } else {
                FZLogger.debug("DubShowPreviewActivity", "mViewMap.get(position) == null");
            }
        }
    }
}
