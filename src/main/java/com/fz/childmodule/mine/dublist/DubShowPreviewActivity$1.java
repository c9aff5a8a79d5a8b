/*
 * Supplies the preview ViewPager's pages, one for each entry of the activity's dubShowList. Each
 * page is a VideoPreviewVH kept in the activity's mViewMap under its position. instantiateItem
 * reuses a cached holder's view or inflates and records a new one, and destroyItem removes both
 * the view and the map entry. The page view itself is the key object, which isViewFromObject
 * compares by identity.
 */
package com.fz.childmodule.mine.dublist;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.CommonHelper;

import com.fz.lib.childbase.videopicker.VideoPreviewVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DubShowPreviewActivity$1 extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final DubShowPreviewActivity activity;

    public DubShowPreviewActivity$1(DubShowPreviewActivity dubShowPreviewActivity) {
        this.activity = dubShowPreviewActivity;
    }

    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17299, new Class[0], Integer.TYPE);
        // The count is read from dubShowList, so the list must be set before this adapter is
        // attached to the pager.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : activity.dubShowList.size();
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 17300, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            VideoPreviewVH videoPreviewVH = (VideoPreviewVH) activity.mViewMap.get(Integer.valueOf(position));
            // A position with no cached holder is ignored.
            if (videoPreviewVH != null) {
                container.removeView(videoPreviewVH.itemView);
                activity.mViewMap.remove(Integer.valueOf(position));
            }
        }
    }

    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 17301, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        CommonHelper.logInfoInt("instantiateItem .. position == ", position, "DubShowPreviewActivity");
        VideoPreviewVH videoPreviewVH = (VideoPreviewVH) activity.mViewMap.get(Integer.valueOf(position));
        // A cached holder's view is returned without being added to the container again.
        if (videoPreviewVH != null && videoPreviewVH.itemView != null) {
            return videoPreviewVH.itemView;
        }
        VideoPreviewVH videoPreviewVH2 = new VideoPreviewVH();
        View view = videoPreviewVH2.inflate(activity.mActivity, container);
        container.addView(view);
        // This map entry is what the page listener and playWithPosition look up to find where to
        // play.
        activity.mViewMap.put(Integer.valueOf(position), videoPreviewVH2);
        return view;
    }
}
