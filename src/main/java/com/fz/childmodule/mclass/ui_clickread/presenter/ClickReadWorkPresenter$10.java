/*
 * Maps any upstream value in an RxJava chain to the string "ok", unless a Robust redirect
 * registered in changeQuickRedirect handles the call and supplies its own result.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Function;

public class ClickReadWorkPresenter$10 implements Function<Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The presenter argument is not stored, so this mapper keeps no instance state.
     */
    public ClickReadWorkPresenter$10(ClickReadWorkPresenter clickReadWorkPresenter) {
    }

    @Override
    public Object apply(Object input) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13762, new Class[]{Object.class}, Object.class);
        return proxy.isSupported ? proxy.result : "ok";
    }
}
