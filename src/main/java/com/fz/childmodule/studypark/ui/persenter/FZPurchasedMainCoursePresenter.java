/*
 * Loads pages of the user's purchased main courses and reports each delivered page for tracking.
 * loadData requests the page at the base's pageOffset and pageSize. On success, the base
 * onResponse takes the reply and onLogOrder then sends exposure events for that page's courses on
 * a new thread. Stream errors go to onError. The presenter builds its own ParkNetApi model instead
 * of receiving one.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.FZPurchasedMainCourseContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FZPurchasedMainCoursePresenter extends FZListDataPresenter<FZPurchasedMainCourseContract.View, ParkNetApi, FZPurchasedMainCourse>
        implements FZPurchasedMainCourseContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZPurchasedMainCoursePresenter(FZPurchasedMainCourseContract.View view) {
        // The model is created here, so callers supply only the view.
        super(view, new ParkNetApi());
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25232, new Class[0], void.class).isSupported) {
            return;
        }
        // No loading state is shown before this request; the subscription is kept in
        // mSubscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                model.getPurchaseMainCourse(pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZPurchasedMainCourse>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZPurchasedMainCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25237,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        onResponse(response);
                        // Tracking runs after onResponse and receives response.data, which holds
                        // only the courses of this page.
                        onLogOrder(response.data);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25238,
                                new Class[]{Throwable.class}, void.class).isSupported) {
                            return;
                        }
                        // Errors go to onError with only the throwable's message.
                        onError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Each call starts a new Thread, so tracking for a page runs apart from the callback's thread,
     * and nothing waits for it or keeps a handle to it.
     */
    private void onLogOrder(final List courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 25233, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        new Thread(new FZPurchasedMainCoursePresenter$3(this, courses)).start();
    }
}
