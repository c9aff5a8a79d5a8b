/*
 * Runs a course video download when a dialog's confirm button is pressed. It checks the
 * presenter's course, shows progress, and builds an RxJava chain through MissAudioHelper from the
 * course id, subtitle and audio fields. The chain runs on the io scheduler and reports on the main
 * thread. On success it copies the file and notifies the presenter; on failure it shows the error
 * text. Both paths hide the progress, and the subscription is added to the presenter's composite
 * disposable.
 */
package com.fz.childmodule.dubbing.course;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.utils.DownloadUtils;
import com.fz.childmodule.dubbing.utils.MissAudioHelper;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$1;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$2;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$3;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailFragment$22 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CourseDetailFragment fragment;
    /**
     * Count passed in when the dialog was built; a value of zero or less makes confirm do nothing.
     */
    public final int count;

    public CourseDetailFragment$22(CourseDetailFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void onConfirmClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2296, new Class[]{View.class}, Void.TYPE).isSupported && this.count > 0) {
            // This is set before validation, so it stays changed even when the course check below
            // returns early.
            this.fragment.shareChannel = "下载无声视频";
            // Returning here, before showProgress, means a missing course or an empty id never
            // leaves a progress indicator showing.
            if (((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCourse() == null || TextUtils.isEmpty(((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCourseId())) {
                FZToast.showShortToast(this.fragment.mActivity, "无效的视频");
                return;
            }
            this.fragment.showProgress();
            MissAudioHelper helper = MissAudioHelper.getInstance();
            String courseId = ((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCourseId();
            String videoSrt = ((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCourse().video_srt;
            String audio = ((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCourse().audio;
            // Hot-patch hook of the helper's observable builder
            PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, videoSrt, audio}, helper, MissAudioHelper.changeQuickRedirect, false, 7134, new Class[]{String.class, String.class, String.class}, Observable.class);
            Observable videoObservable = result.isSupported ? (Observable) result.result
                    : Observable.create(new MissAudioHelper$3(helper, courseId, videoSrt))
                    .flatMap(new MissAudioHelper$2(helper, courseId, audio))
                    .flatMap(new MissAudioHelper$1(helper, courseId));
            ((CourseDetailContract.IPresenter) this.fragment.mPresenter).getCompositeDisposable().add(videoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // io.reactivex.functions.Consumer
                public void accept(Object obj) throws Exception {
                    // There are two hooks: this one covers the generic accept, and the inner one
                    // covers the String-typed body; if either is patched, the default work is
                    // skipped.
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2298, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The chain's final emission is taken to be the downloaded file's path.
                    String path = (String) obj;
                    if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 2297, new Class[]{String.class}, Void.TYPE).isSupported) {
                        CourseDetailFragment$22.this.fragment.hideProgress();
                        FZToast.showShortToast(CourseDetailFragment.getSuccessToastContext(CourseDetailFragment$22.this.fragment), String.format("成功下载至:%s", path));
                        // The copy into the pictures location happens after the toast, and the
                        // presenter is told last.
                        DownloadUtils.copyToPictures(CourseDetailFragment$22.this.fragment.mActivity, path);
                        ((CourseDetailContract.IPresenter) CourseDetailFragment$22.this.fragment.mPresenter).onVideoDownloaded();
                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // io.reactivex.functions.Consumer
                public void accept(Object obj) throws Exception {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2300, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Any error from the three steps ends the chain here; progress is hidden and
                    // the exception message is appended to the fixed toast text.
                    Throwable throwable = (Throwable) obj;
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2299, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        CourseDetailFragment$22.this.fragment.hideProgress();
                        FZToast.showShortToast(CourseDetailFragment.getErrorToastContext(CourseDetailFragment$22.this.fragment), CommonHelper.newBuilderOf("抱歉，下载时发生异常:").append(throwable.getMessage()).toString());
                    }
                }
            }));
        }
    }

    /**
     * Cancel leaves everything as it was: no progress is shown and no download starts.
     */
    @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
    public void onCancelClick(View view) {
    }
}
