/*
 * Maps the clip length emitted by the duration step to the observable that uploads the clip,
 * keeping the presenter and audio path that the upload needs.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class FZTaskCommentPresenter$6 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String audioPath;
    public final FZTaskCommentPresenter presenter;

    public FZTaskCommentPresenter$6(FZTaskCommentPresenter presenter, String audioPath) {
        this.presenter = presenter;
        this.audioPath = audioPath;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15244, new Class[]{Object.class}, Object.class);
        // The untyped apply forwards to the Integer overload unless a patch handles it, so any
        // value other than an Integer fails the cast.
        return proxy.isSupported ? proxy.result : apply((Integer) obj);
    }

    public ObservableSource<String> apply(Integer num) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 15243, new Class[]{Integer.class}, ObservableSource.class);
        // The seconds value is not used. Each emission gets a new upload source that reads the
        // path and presenter from this object.
        return proxy.isSupported ? (ObservableSource) proxy.result : new FZTaskCommentPresenter$6$1(this);
    }
}
