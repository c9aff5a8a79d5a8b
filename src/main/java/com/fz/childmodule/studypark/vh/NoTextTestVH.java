package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.NoTextTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;

/**
 *
 * class desc :图片选择题
 */
public class NoTextTestVH<D extends NoTextTest> extends PickPictureTextTestVH<D>{
    public NoTextTestVH(TestListener listener) {
        super(listener);
    }

    /**
     * Binds the picture before the options; currentTest is assigned first, and position is ignored just
     * as in NoPictureTextTestVH.
     */
    @Override
    public void bindTest(D pickPictureTextTest, int position) {
        this.currentTest = pickPictureTextTest;
        setPicture(pickPictureTextTest.getPicture());
        bindOptions(pickPictureTextTest.getPickData());
    }
}
