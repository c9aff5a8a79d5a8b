package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.vh.FZSearchFilterTagVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Adapter for the filter categories, showing one tag view per category.
 */
public class SrtSearchFragment$6 extends CommonRecyclerAdapter<FZCourseFilterCategoryBean> {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$6(SrtSearchFragment srtSearchFragment, List list) {
        super(list);
        this.fragment = srtSearchFragment;
    }

    @Override
    public BaseViewHolder<FZCourseFilterCategoryBean> createViewHolder(int viewType) {
        // The listener is empty, so tapping a tag calls back nothing here; only the view holder
        // and its bean state respond.
        return new FZSearchFilterTagVH(new FZSearchFilterTagVH.OnSearchFilterTagListener() {
        });
    }
}
