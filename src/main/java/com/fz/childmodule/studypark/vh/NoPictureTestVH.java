/*
 * Binds a pick test that has no pictures, reusing the parent holder's text tip and option binding.
 * Both bind entry points send the item to bindNoPictureTest.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.NoPictureTest;
import com.fz.childmodule.studypark.data.javabean.PickPictureTextTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;

//选图没有图片的text test
public class NoPictureTestVH<D extends  NoPictureTest> extends PickPictureTextTestVH {
    public NoPictureTestVH(TestListener testListener) {
        super(testListener);
    }

    @Override
    public void bindTest(PickPictureTextTest pickPictureTextTest, int position) {
        // This is an unchecked cast: D erases to NoPictureTest, so a test of any other type throws
        // ClassCastException here.
        bindNoPictureTest((D) pickPictureTextTest, position);
    }

    @Override
    public void updateView(Object o, int position) {
        bindNoPictureTest((D) o, position);
    }

    public void bindNoPictureTest(D test, int position) {

        // The test is stored in the inherited currentTest before the tip and options are bound
        // from its text and pick data.
        currentTest = test;
        String text = test.getText();
        setTextTip(text);
        bindOptions(test.getPickData());
    }
}
