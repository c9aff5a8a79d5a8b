/*
 * Adapter for the filter category list, built over the presenter's category list. Its view holders
 * report a chosen tag as a key and a value. That pair is stored in the fragment's query parameters
 * and a new search is started.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.vh.FZSearchFilterTagVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class SrtSearchFragment$6 extends CommonRecyclerAdapter<FZCourseFilterCategoryBean> {
    public final SrtSearchFragment fragment;

    public SrtSearchFragment$6(SrtSearchFragment srtSearchFragment, List list) {
        super(list);
        this.fragment = srtSearchFragment;
    }

    @Override
    public BaseViewHolder<FZCourseFilterCategoryBean> createViewHolder(int viewType) {
        return new FZSearchFilterTagVH(new FZSearchFilterTagVH.OnSearchFilterTagListener() {
            @Override
            public void onFilterTag(String key, String value, String name) {
                // A picked tag becomes one more query parameter and the search runs again.
                fragment.queryParams.put(key, value);
                // queryParams is a map, so a second tag under the same key replaces the first.
                SrtSearchFragment.triggerSearch(fragment);
            }
        });
    }
}
