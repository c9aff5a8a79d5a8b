/*
 * Recycler adapter for the works list that picks a view type for each item and builds the matching
 * holder through WorkDetailFragment's static factories. getItemViewType and createViewHolder must
 * agree: type -1 yields a follow holder, 2 a vertical holder, 1 a location holder, and any other
 * type an ErrorViewHolder.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.viewhoder.ErrorViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class WorkDetailFragment$8 extends CommonRecyclerAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkDetailFragment fragment;

    /**
     * dataList is the presenter's list, so the adapter and the presenter share the same items.
     */
    public WorkDetailFragment$8(WorkDetailFragment fragment, List dataList) {
        super(dataList);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<Object> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 7667, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (!result.isSupported) {
            // Type 3, given to items that are not WorksFollowEntity, matches none of these checks
            // and falls through to an ErrorViewHolder.
            if (viewType == -1) {
                return WorkDetailFragment.createFollowViewHolder(this.fragment);
            }
            if (viewType == 2) {
                return WorkDetailFragment.createVerticalViewHolder(this.fragment);
            }
            if (viewType == 1) {
                return WorkDetailFragment.createLocationViewHolder(this.fragment);
            }
            return new ErrorViewHolder<>();
        }

        return (BaseViewHolder) result.result;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7666, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Items are read through the fragment's adapter2, which setupList sets to this adapter.
        if (this.fragment.adapter2.getItem(position) != null) {
            Object entity = this.fragment.adapter2.getItem(position);
            if (entity instanceof WorksFollowEntity) {
                WorksFollowEntity tempEntity = (WorksFollowEntity) entity;
                // Show type "-1" maps to view type 1 and "2" to 2; any other show type maps to -1.
                // For example, show type "5" gives -1 and so a follow holder.
                if ("-1".equals(tempEntity.getShowType())) {
                    return 1;
                }
                if ("2".equals(tempEntity.getShowType())) {
                    return 2;
                }
                return -1;
            }
            return 3;
        }
        // A null item falls back to the base adapter's type.
        return super.getItemViewType(position);
    }
}
