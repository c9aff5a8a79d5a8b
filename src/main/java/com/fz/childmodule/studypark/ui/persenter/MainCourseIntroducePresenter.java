/*
 * Loads one main course's detail for an introduce screen and sends the result to the view. The
 * constructor stores the view, the network api and the course id, and registers itself with the
 * view. subscribe() then shows progress, requests the detail and adds the subscription to the
 * mSubscriptions it inherits from FZBasePresenter. A successful response opens the full detail
 * when the course is bought, or when the logged-in user is SVIP and the course allows SVIP free
 * join. Otherwise it shows the introduce detail with a trial flag, and progress is hidden on
 * success, failure and error.
 */
package com.fz.childmodule.studypark.ui.persenter;

import androidx.annotation.NonNull;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourseCover;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseIntroduceContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class MainCourseIntroducePresenter extends FZBasePresenter implements MainCourseIntroduceContract.Presenter {
    /**
     * Patch redirect read by each PatchProxy guard in this file, including those in the anonymous
     * callbacks; when a guard reports isSupported, the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ParkNetApi api;
    public MainCourseIntroduceContract.View view;
    public String courseId;

    public MainCourseIntroducePresenter(@NonNull MainCourseIntroduceContract.View view,
                                        @NonNull ParkNetApi api, String courseId) {
        this.view = view;
        this.api = api;
        this.courseId = courseId;
        // Registering in the constructor means the view holds this presenter as soon as it is
        // built, before subscribe() is called.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Shown before the request starts; the body of each of the three callbacks below ends by
        // hiding it, so the indicator is not left up.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(api.getMainCourseDetail(courseId),
                new FZNetBaseSubscriber<FZResponse<MainCourseDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<MainCourseDetail> mainCourseDetailFZResponse) {
                        if (PatchProxy.proxy(new Object[]{mainCourseDetailFZResponse}, this, changeQuickRedirect, false, 25299, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(mainCourseDetailFZResponse);
                        MainCourseDetail data = mainCourseDetailFZResponse.data;
                        // A bought course opens the full detail at once, with no membership check.
                        if (data.isBought()) {
                            view.openDetail(data);
                        } else {
                            // Membership is read from the login provider when the response
                            // arrives, not when subscribe() ran.
                            User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
                            if (user.isSVip() && data.isSvipFreeJoin()) {
                                view.openDetail(data);
                            } else {
                                // The condition assigns as it tests, so the loop stops at the
                                // first cover whose isTryToSee is true and leaves isTry true; for
                                // covers [false, true, false] it stops at the second. An empty
                                // cover list leaves isTry false.
                                boolean isTry = false;
                                for (MainCourseCover cover : data.getMainCourseCoverList()) {
                                    if (isTry = cover.isTryToSee()) {
                                        break;
                                    }
                                }
                                view.showDetail(mainCourseDetailFZResponse.data, isTry);
                            }
                        }
                        view.hideProgress();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25300, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        view.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25301, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Throwables reaching this consumer only hide progress; unlike onFail, no
                        // base handler is called.
                        view.hideProgress();
                    }
                }));
    }
}
