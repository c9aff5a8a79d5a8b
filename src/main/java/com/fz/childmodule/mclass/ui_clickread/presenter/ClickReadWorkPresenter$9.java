/*
 * Function step that ignores its string input and returns a new ClickReadWorkPresenter$9$1, so the
 * aac upload starts only when the chain subscribes to the returned source.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ClickReadWorkPresenter$9 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter presenter;

    public ClickReadWorkPresenter$9(ClickReadWorkPresenter clickReadWorkPresenter) {
        this.presenter = clickReadWorkPresenter;
    }

    @Override
    public Object apply(Object input) throws Exception {
        // Both apply methods give a Robust redirect the first chance; this overload casts to
        // String, so only string inputs reach the typed version.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 13796, new Class[]{Object.class}, Object.class);
        return proxy.isSupported ? proxy.result : apply((String) input);
    }

    public ObservableSource apply(String value) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 13795, new Class[]{String.class}, ObservableSource.class);
        return proxy.isSupported ? (ObservableSource) proxy.result : new ClickReadWorkPresenter$9$1(this);
    }
}
