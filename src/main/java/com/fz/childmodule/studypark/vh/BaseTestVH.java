package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.LessonTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds the listener that receives answers and completion for every test item.
 */
public abstract class BaseTestVH<D extends LessonTest> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestListener listener;

    /**
     * Does nothing by default; subclasses override to clear their state.
     */
    public void reset() {
    }

    /**
     * The item is left (page change or exit): what it plays or records stops, as reset does.
     */
    public void release() {
        reset();
    }

    public BaseTestVH(TestListener testListener) {
        this.listener = testListener;
    }
}
