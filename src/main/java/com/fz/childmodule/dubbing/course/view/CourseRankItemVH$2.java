/*
 * Middle step of the medal chain: for each value from the support-button wait it returns a fresh
 * observable built from CourseRankItemVH$2$1. The flatMap step therefore adds a second posted
 * wait, this time on the name view, before the medal code runs.
 */
package com.fz.childmodule.dubbing.course.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class CourseRankItemVH$2 implements Function<Boolean, ObservableSource<Boolean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseRankItemVH holder;

    public CourseRankItemVH$2(CourseRankItemVH courseRankItemVH) {
        this.holder = courseRankItemVH;
    }

    @Override
    public ObservableSource<Boolean> apply(Boolean value) throws Exception {
        // Either hook result with isSupported set returns the patch's observable instead of
        // building one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2584, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            return (ObservableSource) proxy.result;
        }
        proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2583, new Class[]{Boolean.class}, ObservableSource.class);
        if (proxy.isSupported) {
            return (ObservableSource) proxy.result;
        }
        // unsafeCreate wraps the source as is, without the emitter wrapper that Observable.create
        // adds.
        return Observable.unsafeCreate(new CourseRankItemVH$2$1(this));
    }
}
