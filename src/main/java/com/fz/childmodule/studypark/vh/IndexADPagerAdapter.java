/*
 * Feeds ad pages to the index ViewPager, building a fresh IndexADItemVH for each instantiated
 * position and mapping that position onto the ad list by modulo. With more than one ad the count
 * is Integer.MAX_VALUE, so swiping and IndexADVH's auto-advance can continue without reaching an
 * end; a single ad yields one page. Created views are recorded in viewCache, so destroyItem can
 * detach the exact view it added.
 */
package com.fz.childmodule.studypark.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.IndexAD;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexADPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only its context is used, to inflate the page layouts.
     */
    public final IndexADVH owner;
    public final StudyIndexWrapper wrapper;
    /**
     * Keyed by pager position rather than ad index; each page created adds an entry that is
     * removed when the page is destroyed.
     */
    public Map<Integer, View> viewCache = new HashMap<>();

    public IndexADPagerAdapter(IndexADVH owner, StudyIndexWrapper wrapper) {
        this.owner = owner;
        this.wrapper = wrapper;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25462, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // more than one ad pages endlessly
        return wrapper.ad.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 25464, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Positions with no cached view are ignored, so destroying a position twice removes
        // nothing the second time.
        if (viewCache.containsKey(position)) {
            container.removeView(viewCache.remove(position));
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 25463, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        IndexADItemVH vh = new IndexADItemVH();
        // The page is inflated without attaching it to the container; the addView below attaches
        // it exactly once.
        vh.bindView(LayoutInflater.from(owner.mContext).inflate(R.layout.module_studypark_vh_index_ad_item, container, false));
        List<IndexAD> adItems = wrapper.ad;
        // Example: with 3 ads, position 7 shows ad 7 % 3 = 1, the second ad in the list.
        IndexAD itemData = adItems.get(position % adItems.size());
        vh.bindAd(itemData, position % wrapper.ad.size());
        viewCache.put(position, vh.getItemView());
        container.addView(vh.getItemView());
        return vh.getItemView();
    }


}
