/*
 * Drives the main course detail screen and reports study time in one-minute slices. subscribe
 * starts a WeakHandler timer: each message 1 reports 60 seconds, resets startTime and schedules
 * the next minute. unsubscribe reports the leftover seconds below a minute and clears the timer,
 * so it relies on a prior subscribe having created timerHandler. subscribe also fetches the course
 * detail, keeps it in courseDetail, starts the tracking thread and passes the detail to the view.
 */
package com.fz.childmodule.studypark.ui.persenter;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.MainCourseDetailContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

public class MainCourseDetailPresenter extends FZBasePresenter implements MainCourseDetailContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainCourseDetailContract.View view;
    public ParkNetApi netApi;
    public String courseId;
    public MainCourseDetail courseDetail;

    /**
     * Created lazily in subscribe and set back to null in unsubscribe.
     */
    public WeakHandler timerHandler;

    /**
     * Epoch seconds at the start of the current one-minute window. unsubscribe uses it to work out
     * the unreported remainder.
     */
    public long startTime = 0;

    public MainCourseDetailPresenter(@NonNull MainCourseDetailContract.View view, @NonNull ParkNetApi netApi, @NonNull String courseId) {
        this.view = view;
        this.netApi = netApi;
        this.courseId = courseId;
        view.setPresenter(this);
    }

    @Override
    public MainCourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // An existing handler is reused, so a repeated subscribe only schedules another message on
        // it.
        if (timerHandler == null) {
            timerHandler = new WeakHandler(new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean handleMessage(Message message) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25288, new Class[]{Message.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // 每分钟上报一次学习时长，并重新计时
                    if (message.what == 1) {
                        // Unless a patch takes over this step, this reports a full 60 seconds for
                        // the minute just ended.
                        if (!PatchProxy.proxy(new Object[]{MainCourseDetailPresenter.this, new Integer(60)}, null, MainCourseDetailPresenter.changeQuickRedirect, true, 25286, new Class[]{MainCourseDetailPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            reportStudyDuration(60);
                        }
                        // Resetting startTime before rescheduling keeps each window at one minute,
                        // so unsubscribe reports only the seconds since the last full report.
                        startTime = System.currentTimeMillis() / 1000;
                        timerHandler.sendEmptyMessageDelayed(1, 60 * 1000);
                    }
                    return false;
                }
            });
        }

        // Opens the first window. The first report arrives 60 seconds after subscribe.
        startTime = System.currentTimeMillis() / 1000;
        timerHandler.sendEmptyMessageDelayed(1, 60 * 1000);


        // The progress view is hidden again on each outcome: onFail, onSuccess and the error
        // consumer.
        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(netApi.getMainCourseDetail(courseId),
                new FZNetBaseSubscriber<FZResponse<MainCourseDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25290, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        view.hideProgress();
                    }

                    public void onSuccess(FZResponse<MainCourseDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25289, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        courseDetail = response.data;
                        // The tracking thread starts only when data is non-null. showDetail and
                        // hideProgress run either way.
                        if (courseDetail != null) {

                            // Unless a patch handles it, this starts MainCourseDetailPresenter$4
                            // on a new Thread.
                            if (!PatchProxy.proxy(new Object[]{MainCourseDetailPresenter.this, courseDetail}, null, MainCourseDetailPresenter.changeQuickRedirect, true, 25287, new Class[]{MainCourseDetailPresenter.class, MainCourseDetail.class}, Void.TYPE).isSupported &&  !PatchProxy.proxy(new Object[]{courseDetail}, MainCourseDetailPresenter.this, MainCourseDetailPresenter.changeQuickRedirect, false, 25283, new Class[]{MainCourseDetail.class}, Void.TYPE).isSupported) {

                                new Thread(new MainCourseDetailPresenter$4(MainCourseDetailPresenter.this, courseDetail)).start();
                            }
                        }
                        view.showDetail(response.data);
                        view.hideProgress();
                    }
                }, new Consumer() {
                    // The error consumer only hides progress. No message is shown for the error.
                    public   void accept(Object t) throws Exception {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 25292, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        handleError((Throwable) t);

                    }

                    public static ChangeQuickRedirect changeQuickRedirect;

                    public  void handleError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 25291, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        view.hideProgress();
                    }

                }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Elapsed seconds in the current window. Example: startTime 1000 and now 1045 give 45,
        // which is reported. At 60 or more nothing is sent here.
        int time = (int) (System.currentTimeMillis() / 1000 - startTime);
        if (time < 60) {
            reportStudyDuration(time);
        }
        // Removes the pending minute message so no report fires after the screen leaves.
        timerHandler.removeCallbacksAndMessages(null);
        timerHandler = null;

        super.unsubscribe();
    }

    /**
     * 上报学习时间
     */
    public final void reportStudyDuration(int mins) {
        if (PatchProxy.proxy(new Object[]{new Integer(mins)}, this, changeQuickRedirect, false, 25285, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When isGuider() is true, no study time is sent.
        if (!StudyProviderManager.getInstance().getUser().isGuider()) {
            FZNetBaseSubscription.subscribeWithErrorHandler(netApi.reportStudyTime(mins),
                    new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Failures, whether from onFail or the error consumer, are only logged as
                        // warnings. The seconds are not retried.
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25295, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.warn(MainCourseDetailPresenter.this.TAG, "学习时间上报异常");

                        }

                        public void onSuccess(FZResponse response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25294, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            FZLogger.debug(MainCourseDetailPresenter.this.TAG, "学习时间上报成功,学习了 " + mins + "秒");
                        }
                    }, new Consumer() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void accept(Object o) throws Exception {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 25297, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            handleError((Throwable) o);
                        }

                        public void handleError(Throwable throwable) {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25296, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.warn(MainCourseDetailPresenter.this.TAG, "学习时间上报异常");
                        }
                    });
        }
    }


}
