/*
 * Counts, per subscription, the tracks on the book pages whose page_id appears in pageIds, by
 * loading the book through ClickBookUtils2.parseBookJson and summing the sizes of the matching
 * pages' track lists. The result is emitted once as onNext, usually on the main thread where
 * parseBookJson delivers its callbacks, and any load failure is emitted as 0 instead of an error.
 * onComplete is never called, and the empty Disposable means disposing does not stop the load.
 */
package com.fz.childmodule.mclass.util;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.Iterator;
import java.util.List;

/**
 * Emits the number of tracks on the given pages of a book, or 0 when the book data cannot be loaded.
 */
public class TrackCountObservable extends Observable<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickBookUtils2 utils;
    public final String bookId;
    public final String jsonUrl;
    /**
     * Page ids compared with String.equals against each page's page_id; each element is cast to
     * String.
     */
    public final List pageIds;

    public TrackCountObservable(ClickBookUtils2 utils, String bookId, String jsonUrl, List pageIds) {
        this.utils = utils;
        this.bookId = bookId;
        this.jsonUrl = jsonUrl;
        this.pageIds = pageIds;
    }

    @Override // io.reactivex.Observable
    public void subscribeActual(final Observer<? super Integer> observer) {
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 15540, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            // The Disposable handed over is empty, so the observer has no way to cancel the load.
            observer.onSubscribe(Disposables.empty());
            // A new parse is started for every subscriber; it reads the cached data.json when
            // present, otherwise jsonUrl.
            utils.parseBookJson(bookId, jsonUrl, new ClickBookUtils2.OnBookDataCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnBookDataCallback
                public void onBookData(FZMaterialJsonData fZMaterialJsonData) {
                    if (!PatchProxy.proxy(new Object[]{fZMaterialJsonData}, this, changeQuickRedirect, false, 15541, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
                        int i = 0;
                        for (FZMaterialJsonData.BookBean.PageBean pageBean : fZMaterialJsonData.book.page) {
                            Iterator it = pageIds.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    if (((String) it.next()).equals(pageBean.page_id)) {
                                        // The break counts each page at most once, so pageIds
                                        // ["p1","p1","p2"] with 3 tracks on p1 and 2 on p2 gives
                                        // 5.
                                        i += pageBean.track.size();
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        observer.onNext(Integer.valueOf(i));
                    }
                }

                @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnBookDataCallback
                public void onError(String str) {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15542, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // A failed load looks the same to the observer as a book with no matching
                        // tracks.
                        observer.onNext(0);
                    }
                }
            });
        }
    }
}
