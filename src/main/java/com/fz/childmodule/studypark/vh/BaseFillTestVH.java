/*
 * Base for fill-in test items that report to the shared TestListener: a saved answer becomes a
 * score, and completion is forwarded with its correctness.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseFillTestVH<D extends FillTest> extends BaseTestVH<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseFillTestVH(TestListener testListener) {
        super(testListener);
    }

    /**
     * Converts the boolean to a score: correct saves 100, wrong saves 0.
     */
    public void saveAnswer(String testId, boolean correct) {
        // The boolean is boxed as a Byte (1 or 0) only for the argument array given to PatchProxy.
        // When the proxy reports the call as handled, nothing is saved.
        if (!PatchProxy.proxy(new Object[]{testId, Byte.valueOf(correct ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25368, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.listener.saveResult(testId, correct ? 100 : 0);
        }
    }

    /**
     * The first argument to onComplete is always false from fill tests; correct is passed through
     * as the second.
     */
    public void completeTest(boolean correct) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(correct ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25369, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.listener.onComplete(false, correct);
        }
    }
}
