/*
 * Supplies the view holders for the subtitle search result list, which is built over the list
 * returned by the presenter's getDataList. Each holder gets a selection callback that makes the
 * fragment's task view refresh its text, so that bar keeps up with what the user picks.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.vh.SrtSearchResultVH;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class SrtSearchFragment$2 extends CommonRecyclerAdapter<SrtSearchResult> {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$2(SrtSearchFragment srtSearchFragment, List list) {
        super(list);
        this.fragment = srtSearchFragment;
    }

    @Override
    public BaseViewHolder<SrtSearchResult> createViewHolder(int viewType) {
        return new SrtSearchResultVH<>(new FZBaseCourseVideoVH.OnSelectListener() {
            @Override
            public void onItemSelected(int pos, boolean selected) {
                // The position and the selected flag are not passed on; each select or deselect
                // only asks the task view to refresh its text.
                SrtSearchFragment$2.this.fragment.taskView.refreshText();
            }
        });
    }
}
