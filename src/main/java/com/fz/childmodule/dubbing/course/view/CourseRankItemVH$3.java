/*
 * Source at the head of the medal chain: when subscribed it posts a task to the support button.
 * That task emits true, which starts the flatMap step in CourseRankItemVH$2.
 */
package com.fz.childmodule.dubbing.course.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CourseRankItemVH$3 implements ObservableOnSubscribe<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseRankItemVH holder;

    public CourseRankItemVH$3(CourseRankItemVH courseRankItemVH) {
        this.holder = courseRankItemVH;
    }

    @Override
    public void subscribe(final ObservableEmitter<Boolean> observableEmitter) throws Exception {
        if (!PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 2587, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            // The emitter is only called from the posted task on the UI thread, so subscribing
            // returns at once and the first value arrives later.
            this.holder.btnSupport.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], Void.TYPE).isSupported) {
                        observableEmitter.onNext(Boolean.valueOf(true));
                    }
                }
            });
        }
    }
}
