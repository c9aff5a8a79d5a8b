/*
 * Marks the main-course study time as reported for the day once the server accepts the report. On
 * success it stores the current server time under the given user id. The next
 * LessonVideoPresenter.subscribe reads that value and skips the request when it falls on the same
 * day.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the presenter only to reach its view's Context, and holds the uid so the saved time goes
 * under the same user that reportStudyTime checked.
 */
public class LessonVideoPresenter$2 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LessonVideoPresenter presenter;
    public final String uid;

    public LessonVideoPresenter$2(LessonVideoPresenter presenter, String uid) {
        this.presenter = presenter;
        this.uid = uid;
    }

    public void onSubscribe(Disposable disposable) {
    }

    /**
     * The untyped RxJava callback casts the item and hands it to the FZResponse overload.
     */
    public void onNext(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 25281, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        onNext((FZResponse) obj);
    }

    public void onNext(FZResponse response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25280, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores server time, not device time, so it is on the same clock that reportStudyTime
        // compares against.
        ParkPreferenceHelper.getInstance(this.presenter.view.getContext()).setMainCourseReportedTime(this.uid, StudyProviderManager.getInstance().mINetProvider.getServerTime());
    }

    /**
     * On error the stored time stays as it was, so the next subscribe sends the report again.
     */
    public void onError(Throwable throwable) {
    }

    public void onComplete() {

    }
}
