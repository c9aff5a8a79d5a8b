/*
 * Supplies the preview pager's pages, one per selected video path, with the page count taken from
 * the presenter's path list. Each page is a VideoPreviewVH that is inflated when first needed and
 * cached in the fragment's shared viewMap under its position. instantiateItem and destroyItem keep
 * viewMap and the container in step, so the page listener and playWithPosition can look up a
 * page's holder by its position.
 */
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

public class VideoPreviewFragment$1 extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoPreviewFragment fragment;

    public VideoPreviewFragment$1(VideoPreviewFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        // If PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped; every method here starts with the same check.
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 0x7043, new Class[0], Integer.TYPE);
        if (patchproxyresult.isSupported)
        {
            return ((Integer)patchproxyresult.result).intValue();
        }
        // The count matches the selected-path list, so an empty list gives no pages and position N
        // always has a path at index N.
        return ((VideoPreviewContract$Presenter) VideoPreviewFragment.presenterOf(fragment)).getSelectedPaths().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page's root View as its key object, so comparing by identity
        // is enough.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            container, Integer.valueOf(position)
        }, this, changeQuickRedirect, false, 0x7045, new Class[] {
            ViewGroup.class, Integer.TYPE
        }, Object.class);
        if (patchproxyresult.isSupported)
        {
            return patchproxyresult.result;
        }
        CommonHelper.logInfoInt("instantiateItem .. position == ", position, VideoPreviewFragment.adapterLogTag(fragment));
        // A cached holder that still has a view is reused as is and is not added to the container
        // a second time.
        VideoPreviewVH holder = fragment.viewMap.get(Integer.valueOf(position));
        if (holder != null)
        {
            View view = holder.itemView;
            if (view != null)
            {
                return view;
            }
        }
        // When there is no cached holder, or its itemView is null, a new holder is inflated with
        // the fragment's activity, attached and cached under this position.
        holder = new VideoPreviewVH();
        View view = holder.inflate(fragment.mActivity, container);
        container.addView(view);
        fragment.viewMap.put(Integer.valueOf(position), holder);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        Object aobj[] = new Object[3];
        aobj[0] = container;
        aobj[1] = Integer.valueOf(position);
        aobj[2] = object;
        if (PatchProxy.proxy(aobj, this, changeQuickRedirect, false, 0x7044, new Class[] {
            ViewGroup.class, Integer.TYPE, Object.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // The object parameter is ignored; the page is looked up by position. Removing it from
        // viewMap means a page scrolled out of range must be inflated again before it can play.
        object = fragment.viewMap.get(Integer.valueOf(position));
        // A position with no cached holder has nothing to remove.
        if (object != null)
        {
            container.removeView(((VideoPreviewVH) (object)).itemView);
            fragment.viewMap.remove(Integer.valueOf(position));
            return;
        } else
        {
            return;
        }
    }
}
