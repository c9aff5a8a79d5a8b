/*
 * Shows a choice question that carries a picture and a text prompt, reusing the option handling of
 * PickPictureTextTestVH. Both bindTest and updateView funnel into bindPictureTextTest. That method
 * stores the test as currentTest, passes the picture and text to the parent's tip display, and
 * then binds the pick options.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.HavePictureTextTest;
import com.fz.childmodule.studypark.data.javabean.PickPictureTextTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 选择题
 * Have PictureText
 */
public class HavePictureTextTestVH<D extends HavePictureTextTest>
        extends PickPictureTextTestVH {
    public static ChangeQuickRedirect changeQuickRedirect;


    public HavePictureTextTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public void bindTest(PickPictureTextTest test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 25448, new Class[]{PickPictureTextTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to D is checked only against HavePictureTextTest after erasure, so any other
        // test type fails here with ClassCastException.
        bindPictureTextTest((D) test, position);
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 25449, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindPictureTextTest((D) model, position);
    }

    public void bindPictureTextTest(D test, int position) {
        if (PatchProxy.proxy(new Object[]{test, new Integer(position)}, this, changeQuickRedirect, false, 25447, new Class[]{HavePictureTextTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // currentTest is assigned before the tip and the options are bound, so it already refers
        // to this test while they are set up.
        this.currentTest = test;
        String picture = test.getPicture();
        String text = test.getText();
        super.showPictureTextTip(picture, text);

        bindOptions(test.getPickData());
    }
}
