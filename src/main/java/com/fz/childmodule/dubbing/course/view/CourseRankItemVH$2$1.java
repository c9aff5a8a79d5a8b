/*
 * Supplies the inner observable that CourseRankItemVH$2 returns for each upstream value. On
 * subscribe it posts a task to the name view, and that task emits true to the observer when the
 * view's queue runs it.
 */
package com.fz.childmodule.dubbing.course.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public class CourseRankItemVH$2$1 implements ObservableSource<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseRankItemVH$2 mapper;

    public CourseRankItemVH$2$1(CourseRankItemVH$2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public void subscribe(final Observer<? super Boolean> observer) {
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 2585, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            // Nothing is emitted during subscribe; onNext runs later on the UI thread, when the
            // name view's queued task executes.
            this.mapper.holder.textName.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2586, new Class[0], Void.TYPE).isSupported) {
                        observer.onNext(Boolean.valueOf(true));
                    }
                }
            });
        }
    }
}
