/*
 * Adapter that lists the items of a text pick question, building each row as a PickTextVH from the
 * question's mode and a true flag so every row knows which option to compare against.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickText;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PickPictureTextTestVH$2 extends CommonRecyclerAdapter<PickData.Item> {

    public final PickText text;

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // Every view type gets the same kind of row; viewType is not used to choose between
        // holders.
        return new PickTextVH<>(text.mode, true);
    }

    public PickPictureTextTestVH$2(PickPictureTextTestVH pickPictureTextTestVH, List list, PickText text) {
        super(list);
        this.text = text;
    }
}
