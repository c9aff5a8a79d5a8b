/*
 * Emits, on subscription, the unit and title of the first entry in data.book.catalogue whose
 * catalogue_id equals catalogueId, scanning in list order and stopping at that match. The observer
 * only ever receives onSubscribe and at most one onNext; when no entry matches nothing is emitted,
 * and onComplete is not called in either case.
 */
package com.fz.childmodule.mclass.util;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Emits "unit\n- title" for the catalogue entry with the given id.
 */
public class CatalogueTitleObservable extends Observable<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZMaterialJsonData data;
    public final String catalogueId;

    public CatalogueTitleObservable(ClickBookUtils2 clickBookUtils2, FZMaterialJsonData data, String catalogueId) {
        this.data = data;
        this.catalogueId = catalogueId;
    }

    @Override // io.reactivex.Observable
    public void subscribeActual(Observer<? super String> observer) {
        // When a Robust patch supports this method, PatchProxy.proxy reports isSupported and the
        // whole body is skipped, so the observer is not even given onSubscribe.
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 15533, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            // The Disposable is empty, so disposing it only suppresses the emission when dispose
            // happens before the match is reached during this synchronous scan.
            Disposable disposable = Disposables.empty();
            observer.onSubscribe(disposable);
            for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : this.data.book.catalogue) {
                // catalogueId is the receiver of equals, so a null catalogueId throws
                // NullPointerException, while an entry with a null catalogue_id simply does not
                // match.
                if (this.catalogueId.equals(catalogueBean.catalogue_id)) {
                    if (disposable.isDisposed()) {
                        return;
                    }
                    // With unit "Unit 1" and title "Hello", the observer receives "Unit 1\n-
                    // Hello".
                    observer.onNext(catalogueBean.unit + "\n- " + catalogueBean.title);
                    return;
                }
            }
        }
    }
}
