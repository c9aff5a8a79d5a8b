/*
 * Starts playback when the pager settles on a page. onPageSelected passes the position to the
 * fragment's playWithPosition only when viewMap already holds a holder for it, and otherwise only
 * logs a debug line. The scroll callbacks do nothing.
 */
package com.fz.lib.childbase.videopicker.ui;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoPreviewFragment$2 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPreviewFragment fragment;

    public VideoPreviewFragment$2(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[]{
                Integer.valueOf(position)
        }, this, changeQuickRedirect, false, 0x7046, new Class[]{
                Integer.TYPE
        }, Void.TYPE);
        if (patchproxyresult.isSupported) {
            return;
        }
        CommonHelper.logInfoInt("onPageSelected , position == ", position, VideoPreviewFragment.pageListenerLogTag(fragment));
        // The int position is autoboxed to match viewMap's Integer keys; a page the adapter has
        // not instantiated yet is skipped.
        if (fragment.viewMap.get(position) != null) {
            VideoPreviewFragment.accessPlayWithPosition(fragment, position);
        } else {
            FZLogger.debug(fragment.TAG, "mViewMap.get(position) == null");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
