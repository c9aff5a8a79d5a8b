/*
 * Observable that hands each subscriber one null item and then onComplete;
 * BasePayPresenter.subscribe returns it from its first flatMap, and the next stage, which ignores
 * the item, requests the account.
 */
package com.fz.childmodule.commonpay.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

// Emits a single empty value and completes
public class BasePayPresenter$4$1 extends Observable<AndroidPay> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BasePayPresenter$4$1(Function function) {
    }

    @Override
    public void subscribeActual(Observer<? super AndroidPay> observer) {
        // When PatchProxy reports the call as supported, the method returns here and nothing is
        // emitted.
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 1361, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        observer.onNext(null);
        observer.onComplete();
    }
}
