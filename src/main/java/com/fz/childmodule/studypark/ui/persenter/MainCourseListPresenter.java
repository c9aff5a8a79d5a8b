/*
 * Paged list presenter for main courses, optionally limited to SVIP free classes. loadData
 * requests a page using the pageOffset and pageSize inherited from FZListDataPresenter, plus the
 * svipFreeClass flag sent as 1 or 0. It passes the result to the inherited handleData and, for a
 * non-empty page, starts exposure tracking on a separate thread through MainCourseListPresenter$3.
 * Failures and stream errors both switch the view to its error state.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.data.javabean.MainCourse;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseListContract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainCourseListPresenter extends FZListDataPresenter<MainCourseListContract.View, ParkNetApi, MainCourse>
        implements MainCourseListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once by the constructor; it picks both the request filter in loadData and the event name
     * in the tracking runnable.
     */
    public boolean svipFreeClass;

    public MainCourseListPresenter(MainCourseListContract.View view, ParkNetApi api, boolean svipFreeClass) {
        super(view, api);
        this.svipFreeClass = svipFreeClass;
    }

    @Override
    public boolean isSvipFreeClass() {
        return svipFreeClass;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag becomes the request's third argument: true sends 1, false sends 0.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMainCourseList(pageOffset, pageSize, svipFreeClass ? 1 : 0),
                new FZNetBaseSubscriber<FZResponse<List<MainCourse>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<MainCourse>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25308, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // handleData receives the data even when it is null or empty; only
                        // tracking is skipped in those cases.
                        MainCourseListPresenter.this.handleData(response.data);
                        if (response.data != null && response.data.size() > 0) {
                            MainCourseListPresenter.this.trackExposure(response.data);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25309, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        // Both failure paths show the error state; onFail first calls the base
                        // subscriber's handler, the consumer does not.
                        view.showError();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25310, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.showError();
                    }
                }));
    }

    // Reports the loaded courses on a background thread
    private void trackExposure(List<MainCourse> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 25305, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new thread per loaded page keeps the per-course tracking loop off the thread that
        // delivered the response.
        new Thread(new MainCourseListPresenter$3(this, list)).start();
    }
}
