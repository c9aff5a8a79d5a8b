/*
 * Adapter that lists the items of a picture pick question, building every row as a
 * PickPictureBigVH from the question's mode, which that holder compares its rows against.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickPicture;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PickPictureTextTestVH$8 extends CommonRecyclerAdapter<PickData.Item> {
    public final PickPicture picture;

    /**
     * The first argument is not kept; only the item list and the picture question are used.
     */
    public PickPictureTextTestVH$8(PickPictureTextTestVH pickPictureTextTestVH, List list, PickPicture picture) {
        super(list);
        this.picture = picture;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        return new PickPictureBigVH(picture.mode);
    }
}
