/*
 * Adapter that lists the collected tracks. It gives each view holder the current number of tracks,
 * the preview flag and a callback that recomputes the fragment's selection summary whenever the
 * holder reports a change.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.vh.FZPreviewReadVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZPreviewReadContentFragment$2
        extends CommonRecyclerAdapter<FZMaterialJsonData.BookBean.PageBean.TrackBean>
{
    public FZPreviewReadContentFragment$2(FZPreviewReadContentFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZMaterialJsonData.BookBean.PageBean.TrackBean> createViewHolder(int i) {
        // The track count is read each time a holder is created, not when it binds.
        return new FZPreviewReadVH(fragment.selectedTracks.size(), fragment.isPreview, new FZPreviewReadVH.Callback() {
            @Override
            public void refreshSummary() {
                FZPreviewReadContentFragment.refreshSummary(fragment);
            }
        });
    }

    public final FZPreviewReadContentFragment fragment;
}
