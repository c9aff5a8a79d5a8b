/*
 * Loads one course, writes its subtitle file to a temporary preview path and hands the parsed
 * lines to the view; it also lets the user collect or uncollect the course. subscribe() zips the
 * collection status with the course detail and stores the detail in courseDetail. It then
 * downloads the subtitle file and parses it through dubModel before building SrtPreview rows. The
 * getters read courseDetail and magicExtra and return defaults until the detail has loaded.
 * collectCourse and cancelCollectCourse share the requesting flag, and both do nothing until
 * courseDetail is set. Each method first lets an installed Robust patch take over the call.
 */
package com.fz.childmodule.dubbing.course;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.SrtPreview;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.utils.DownloadUtils;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CourseSrtPreviewPresenter extends FZBasePresenter implements CourseSrtPreviewContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the network calls, and also by CourseSrtPreviewPresenter$4$1 to parse the
     * downloaded subtitle file.
     */
    public DubModel dubModel;
    public CourseSrtPreviewContract.IView view;
    public String courseId;
    /**
     * Null until the zipped requests in subscribe() succeed. While it is null, the getters return
     * defaults and the collect actions are ignored.
     */
    public CourseDetail courseDetail;
    /**
     * Set once in the constructor to preview.srt under the app temp directory. The download writes
     * here and the parser reads it back, so every load uses the same file.
     */
    public String previewSrtPath;
    /**
     * True while a collect or uncollect request is in flight, so taps during that time are
     * dropped. Each request's callback clears it on both success and failure.
     */
    public boolean requesting;
    public MagicExtra magicExtra;
    public ArrayList<String> courseIds;

    public CourseSrtPreviewPresenter(CourseSrtPreviewContract.IView view, String id, MagicExtra magicExtra, ArrayList<String> courseIds) {
        this.view = view;
        this.courseIds = courseIds;
        dubModel = new DubModel();
        this.magicExtra = magicExtra;
        // An explicit id wins over the one in magicExtra; if both are null, courseId stays null.
        if (id != null) {
            this.courseId = id;
        } else if (magicExtra != null) {
            this.courseId = magicExtra.courseId;
        }
        view.setPresenter(this);
       previewSrtPath = CommonHelper.appendTwoString(new StringBuilder(),
               IFileConstants.APP_TEMP_DIR,
                "preview.srt");
    }

    @Override
    public boolean isMagicExtraEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2436, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return magicExtra == null;
    }

    @Override
    public int getFromType() {
        // Returns 1 when the presenter was opened with a MagicExtra and 0 otherwise; getMode
        // returns the same value.
        if (magicExtra != null) {
            return 1;
        }
        return 0;
    }

    @Override
    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public MagicExtra getMagicExtra() {
        return magicExtra;
    }

    @Override
    public int getDifficultyLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2437, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Before the detail loads the level defaults to 3. After that, dif_level is rounded half
        // up, so 2.5 gives 3 and 2.4 gives 2.
        if (courseDetail == null) {
            return 3;
        }
        return Math.round(courseDetail.dif_level);
    }

    @Override
    public String getTitle() {
        // Returns an empty string rather than null, so callers can display it before loading.
        if (courseDetail == null) {
            return "";
        }
        return courseDetail.title;
    }

    @Override
    public int getMode() {
        return getFromType();
    }

    @Override
    public CourseDetail getDetail() {
        return courseDetail;
    }

    /** The title block shows once the course has loaded with a title. */
    @Override
    public boolean hasTitle() {
        return courseDetail != null && !TextUtils.isEmpty(courseDetail.title);
    }

    /** The rating shown beside the title: the course's difficulty level. */
    @Override
    public int getStar() {
        return getDifficultyLevel();
    }

    @Override
    public void collect() {
        collectCourse();
    }

    @Override
    public void unCollect() {
        cancelCollectCourse();
    }

    @Override
    public void collectCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2438, new Class[0], void.class).isSupported) {
            return;
        }
        // The guard turns a second tap during a running request into a no-op. It also stops any
        // request from being sent before the detail that receives the result exists.
        if (!requesting && courseDetail != null) {
            requesting = true;
            CommonHelper.appendAndLog(CommonHelper.newBuilderOf("收藏课程："), courseId, TAG);
            mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getAlbumCollection(courseId, ""), new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<DubCollection> ret) {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 2451, new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    // The returned collect_id is kept so that cancelCollectCourse can send it
                    // later.
                    requesting = false;
                    courseDetail.mIsCollected = true;
                    courseDetail.mCollectId = ret.data.collect_id;
                    view.updateCollectView();
                }

                @Override
                public void onFail(String err) {
                    if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 2452, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(err);
                    // On failure the collected state stays unchanged; only the guard is released.
                    requesting = false;
                }
            }));
        }
    }

    @Override
    public void cancelCollectCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2439, new Class[0], void.class).isSupported) {
            return;
        }
        if (!requesting && courseDetail != null) {
            requesting = true;
            CommonHelper.appendAndLog(CommonHelper.newBuilderOf("取消收藏视频："), courseId, TAG);
            // The stored collect id is turned into a string for the cancel request. It holds the
            // value from the zip in subscribe() or from the last successful collect.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.cancelCourseCollect(CommonHelper.newBuilderOf("").append(courseDetail.mCollectId).toString()), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse ret) {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 2453, new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    requesting = false;
                    // Only the flag changes; mCollectId keeps its old value.
                    courseDetail.mIsCollected = false;
                    view.updateCollectView();
                }

                @Override
                public void onFail(String err) {
                    if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 2454, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(err);
                    requesting = false;
                }
            }));
        }
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2435, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        view.showLoading();
        // 创建字幕预览文件
        PatchProxyResult fileResult = PatchProxy.proxy(new Object[]{previewSrtPath}, null, changeQuickRedirect, true, 2440, new Class[]{String.class}, File.class);
        if (!fileResult.isSupported && !TextUtils.isEmpty(previewSrtPath)) {
            File file = new File(previewSrtPath);
            try {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // zip waits for both the collection status and the course detail. The combiner stores the
        // detail in courseDetail before anything downstream runs, and marks it collected only when
        // is_collect equals 1.
        Observable<FZResponse<CourseDetail>> o = Observable.zip(dubModel.getCollection(courseId, ""), dubModel.getCourseDetail(courseId, null, null), new BiFunction<FZResponse<DubCollection>, FZResponse<CourseDetail>, FZResponse<CourseDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public FZResponse<CourseDetail> apply(FZResponse<DubCollection> fzResponse, FZResponse<CourseDetail> fzResponse2) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{fzResponse, fzResponse2}, this, changeQuickRedirect, false, 2441, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse<CourseDetail>) result.result;
                }
                courseDetail = fzResponse2.data;
                courseDetail.mCollectId = fzResponse.data.collect_id;
                courseDetail.mIsCollected = fzResponse.data.is_collect == 1;
                return fzResponse2;
            }
        });

        // 下载字幕文件，解析字幕
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(o.flatMap(new Function<FZResponse<CourseDetail>, ObservableSource<List<DubbingSrt>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<List<DubbingSrt>> apply(FZResponse<CourseDetail> courseDetailFZResponse) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{courseDetailFZResponse}, this, changeQuickRedirect, false, 2447, new Class[]{FZResponse.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource<List<DubbingSrt>>) result.result;
                }

                // 下载字幕
                Single<Float> single = DownloadUtils.downloadFile(courseDetail.getSrt(), previewSrtPath)
                        .last(0F);
                return single.flatMapObservable(new CourseSrtPreviewPresenter$4$1(CourseSrtPreviewPresenter.this));
            }
        }), new Consumer<List<DubbingSrt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(List<DubbingSrt> dubbingSrts) throws Exception {
                if (PatchProxy.proxy(new Object[]{dubbingSrts}, this, changeQuickRedirect, false, 2443, new Class[]{List.class}, void.class).isSupported) {
                    return;
                }
                ArrayList<SrtPreview> previews = new ArrayList<>();

                // Each subtitle body is split on newlines: the first line fills enLine and the
                // second fills chLine. Further lines are dropped and a missing line stays empty;
                // for example "A\nB\nC" gives "A" and "B".
                for (DubbingSrt srt : dubbingSrts) {
                    String[] lines = srt.srtBody.split("\n");
                    String enLine = "";
                    String chLine = "";
                    if (lines.length >= 1) {
                        enLine = lines[0];
                    }
                    if (lines.length >= 2) {
                        chLine = lines[1];
                    }
                    // Flags the entry found at index 0 as the preview-text row.
                    boolean previewText = dubbingSrts.indexOf(srt) == 0;

                    SrtPreview preview = new SrtPreview(previewText, enLine, chLine, courseIds, srt.beginTime, srt.endTime);
                    previews.add(preview);
                }
                view.showContent(courseDetail, previews);
                // Refreshes the collect button after the content, since courseDetail now carries
                // the collect state from the zip.
                view.updateCollectView();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2445, new Class[]{Throwable.class}, void.class).isSupported) {
                    return;
                }
                // Any error in the zipped requests, the download or the parse ends here and shows
                // the error state.
                view.showError();
            }
        }));
    }
}
