/*
 * Adapter for a list of FZICourseVideo items that renders every item, whatever its view type, with
 * LandHomeVideo8VH.HomeVideoSingleCourse8VH, passing the list to CommonRecyclerAdapter.
 */
package com.fz.module.main.landhomepages.vh;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LandHomeVideo8VH$1 extends CommonRecyclerAdapter<FZICourseVideo> {

    LandHomeVideo8VH$1(List<FZICourseVideo> courses) {
        super(courses);
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
        return new LandHomeVideo8VH.HomeVideoSingleCourse8VH();
    }

}
