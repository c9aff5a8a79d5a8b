package com.fz.lib.childbase.videopicker.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.CommonHelper;

import com.fz.lib.childbase.videopicker.VideoPreviewVH;
import com.fz.lib.childbase.videopicker.contract.VideoPreviewContract$Presenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Pager adapter whose page views are the itemView of the VideoPreviewVH objects cached in the
 * fragment's viewMap, keyed by position.
 */
public class VideoPreviewFragment$1 extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPreviewFragment fragment;

    public VideoPreviewFragment$1(VideoPreviewFragment videopreviewfragment)
    {
        fragment = videopreviewfragment;
    }

    @Override
    public int getCount()
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 0x7043, new Class[0], Integer.TYPE);
        if (patchproxyresult.isSupported)
        {
            return ((Integer)patchproxyresult.result).intValue();
        }
        // The page count always equals the number of selected paths.
        return ((VideoPreviewContract$Presenter) VideoPreviewFragment.presenterOf(fragment)).getSelectedPaths().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj)
    {
        // instantiateItem returns the view itself as the key, so identity comparison is enough.
        return view == obj;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup viewgroup, int i)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            viewgroup, Integer.valueOf(i)
        }, this, changeQuickRedirect, false, 0x7045, new Class[] {
            ViewGroup.class, Integer.TYPE
        }, Object.class);
        if (patchproxyresult.isSupported)
        {
            return patchproxyresult.result;
        }
        CommonHelper.logInfoInt("instantiateItem .. position == ", i, VideoPreviewFragment.adapterLogTag(fragment));
        // A cached holder with a view is returned as is, without being added to the container
        // again, which would throw because the view already has a parent.
        VideoPreviewVH videopreviewvh = fragment.viewMap.get(Integer.valueOf(i));
        if (videopreviewvh != null)
        {
            View view = videopreviewvh.itemView;
            if (view != null)
            {
                return view;
            }
        }
        videopreviewvh = new VideoPreviewVH();
        View view = videopreviewvh.inflate2(fragment.mActivity, viewgroup);
        viewgroup.addView(view);
        // Caching the holder here is what makes playWithPosition and onPageSelected able to find
        // the page.
        fragment.viewMap.put(Integer.valueOf(i), videopreviewvh);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewgroup, int i, @NonNull Object obj)
    {
        Object aobj[] = new Object[3];
        aobj[0] = viewgroup;
        aobj[1] = Integer.valueOf(i);
        aobj[2] = obj;
        if (PatchProxy.proxy(aobj, this, changeQuickRedirect, false, 0x7044, new Class[] {
            ViewGroup.class, Integer.TYPE, Object.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // The obj parameter is ignored; the page is looked up by position. Removing it from
        // viewMap means a page scrolled out of range must be inflated again before it can play.
        obj = fragment.viewMap.get(Integer.valueOf(i));
        if (obj != null)
        {
            viewgroup.removeView(((VideoPreviewVH) (obj)).itemView);
            fragment.viewMap.remove(Integer.valueOf(i));
            return;
        } else
        {
            return;
        }
    }
}
