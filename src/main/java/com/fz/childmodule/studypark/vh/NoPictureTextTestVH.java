package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.NoPictureTextTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;

/**
 * class desc :无图无文字选择题
 *
 */
public class NoPictureTextTestVH<D extends NoPictureTextTest> extends PickPictureTextTestVH<D> {
    public NoPictureTextTestVH(TestListener listener) {
        super(listener);
    }

    /**
     * Overrides the parent binding so only currentTest and the option list are set; no picture is bound
     * and position is unused.
     */
    @Override
    public void bindTest(D pickPictureTextTest, int position) {
        this.currentTest = pickPictureTextTest;
        bindOptions(pickPictureTextTest.getPickData());
    }
}
