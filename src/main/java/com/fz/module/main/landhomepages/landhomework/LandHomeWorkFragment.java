/*
 * Replaces only the list adapter of the inherited home-work fragment, so that each row is built by
 * LandHomeWorkVH; all other behavior comes from the parent.
 */
package com.fz.module.main.landhomepages.landhomework;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.module.main.homepages.homework.HomeWorkFragment;
import com.fz.module.main.homepages.homework.bean.ModuleShowWrapper;
import com.fz.module.main.landhomepages.vh.LandHomeWorkVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LandHomeWorkFragment extends HomeWorkFragment {

    @Override
    public CommonRecyclerAdapter<ModuleShowWrapper> createAdapter(List<ModuleShowWrapper> homeWrapperList) {
        // The adapter is also assigned to the inherited adapter field, so any parent code that
        // reads that field uses this instance. viewType is ignored, so every row gets the same
        // holder type.
        return adapter = new CommonRecyclerAdapter<ModuleShowWrapper>(homeWrapperList) {
            @Override
            public BaseViewHolder<ModuleShowWrapper> createViewHolder(int viewType) {
                return new LandHomeWorkVH();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
