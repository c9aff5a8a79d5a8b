/*
 * Saves a finished dubbing as a local work record, and publishes it to the server. Publishing zips
 * the raw recordings and uploads the zip and the aac audio through Qiniu. It may then submit
 * class-task results before it reports the work. Punch works then poll a collect-state request
 * until the server returns a final status. The steps share presenter fields: publishing blocks a
 * second publish while one runs, publishData keeps upload keys between attempts, errorMsg carries
 * the last upload error back into the chain, and zipPath names the zip to upload. Saves and
 * publishes also send tracking events and refresh the cached daily free-grade count.
 */
package com.fz.childmodule.dubbing.preview;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.data.bean.DayFreeGradeCount;
import com.fz.childmodule.dubbing.data.bean.FZResponseState;
import com.fz.childmodule.dubbing.data.bean.FZStudentTaskDetail;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishParams;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.utils.ZipUtil;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.event.FZEventShowMiniDialog;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.net.bean.MiniData;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Keeps the state of one preview screen. The view is wired to this presenter in the constructor,
 * and the static helpers below reach the same state through the presenter they are handed.
 */
public class DubbingPreviewPresenter extends FZBasePresenter implements DubbingPreviewContract.Presenter {
    public DubbingPreviewContract.View view;
    public DubModel dubModel;
    public DubbingPreview preview;
    public boolean isTeam = false;
    /**
     * Starts as rootDir plus "package.zip". The constructor points it at the draft's stored zip
     * when a saved, task-free draft is reopened, and both saveWork and publish write their zip
     * here.
     */
    public String zipPath;
    /**
     * Starts from preview.isSaved and becomes true at the end of saveWork, so any later saveWork
     * call returns at once.
     */
    public boolean saved;
    public DubbingPublishResult publishResult;
    /**
     * Written by uploadFile just before it signals an error. The zip step reads it when the upload
     * result is the "上传失败" marker.
     */
    public String errorMsg;
    public boolean publishing; // 保护标志位，正在着发布的时候重复无效。
    /**
     * Read once in the constructor and read again at the start of publish, so the uid and upload
     * tokens come from the current login. setUser and updateUser replace it.
     */
    public User user;
    public String albumPageFrom;
    public String pageFrom;
    public PublishData publishData = new PublishData(); // 发布数据，为了防止网络请求中断，重复验证的时候节省时间。
    public String commendType;

    public DubbingPreviewPresenter(DubbingPreviewContract.View view, boolean isTeam, DubbingPreview preview,
                                   String commendType, String albumPageFrom, String tagId, String pageFrom) {
        this.view = view;
        dubModel = new DubModel();
        this.preview = preview;
        // Registers this presenter with the view before any view callback needs it.
        view.setPresenter(this);
        this.user = DubProviderManager.getInstance().getLoginProvider().getUser();
        this.zipPath = preview.rootDir + "package.zip";
        saved = preview.isSaved;
        this.albumPageFrom = albumPageFrom;
        this.isTeam = isTeam;
        String changeTagTime = preview.grade;
        // This runs after the default zipPath is set, so a saved draft's zip path wins over the
        // default.
        if (saved && !hasTask()) {
            // 从草稿箱发布，直接用上一次产生的aac文件保存的zip数据
            zipPath = preview.audioZip;
        }
        this.pageFrom = pageFrom;
    }

    @Override
    public boolean hasTask() {
        // TextUtils.isEmpty treats null and "" alike. A work counts as a task when any one of
        // punch, class-task or institution ids holds text.
        if (!TextUtils.isEmpty(preview.punch_id) || !TextUtils.isEmpty(preview.classTaskId)
                || !TextUtils.isEmpty(preview.institution_id)) {
            return true;
        }
        return false;
    }

    @Override
    public DubbingPreview getDubPreview() {
        return preview;
    }

    @Override
    public void saveWork() {
        // A second call after a successful save does nothing, so no second copy of the files or
        // second work record is made.
        if (saved) return;
        String artDir = IFileConstants.APP_DUB_ART_DIR + File.separator + preview.courseId;
        // One timestamp names all three copies. For courseId "42" and a timestamp of 1000, the
        // files are 42_1000.mp4, 42_1000.aac and 42_1000.zip inside the art directory for course
        // 42.
        long timestamp = System.currentTimeMillis();
        String videoPath = artDir + File.separator + preview.courseId + "_" + timestamp + ".mp4";
        String audioPath = artDir + File.separator + preview.courseId + "_" + timestamp + ".aac";
        // This local zipPath is the destination in the art directory. It hides the field, so lines
        // that mean the presenter's zip use this.zipPath.
        String zipPath = artDir + File.separator + preview.courseId + "_" + timestamp + ".zip";
        FZUtils.makeDirs(artDir);
        FZUtils.copyFile(preview.videoPath, videoPath);
        FZUtils.copyFile(preview.audioPath, audioPath);
        try {
            // A zip failure is only printed. The copy below then copies whatever file is at
            // this.zipPath at that moment.
            ZipUtil.zip(preview.originalRecordDir, this.zipPath, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FZUtils.copyFile(this.zipPath, zipPath);
        DubbingArt art = new DubbingArt();
        // courseId must parse as a long, or Long.parseLong throws here. By then the video and
        // audio files have already been copied.
        art.course_id = Long.parseLong(preview.courseId);
        art.course_title = preview.courseTitle;
        art.album_id = preview.album_id;
        // The creation time is stored as whole seconds in string form.
        art.create_time = "" + System.currentTimeMillis() / 1000;
        art.pic = preview.cover;
        art.uid = user.uid;
        art.video = videoPath;
        art.audio = audioPath;
        art.audioZip = zipPath;
        art.allScore = preview.getScoreSrt();

        DubbingScoreResult scoreResult = preview.scoreResult;
        // Without a score result, the four score fields of the record keep their defaults.
        if (scoreResult != null) {
            art.score = scoreResult.totalScore;
            art.score_accuracy = scoreResult.accuracy;
            art.score_fluency = scoreResult.fluency;
            art.score_integrate = scoreResult.integrity;
        }
        art.dubDuratioin = preview.dubDuration;
        art.gradeResult = preview.gradeResult;
        art.gradeType = preview.gradeType;

        // The report flag is off when the work was scored by Cn.
        art.canShowReport = !preview.isScoreByCn;
        DubProviderManager.getInstance().getMineProvider().isDubbingAvailable(art);
        // The view is told first, then the draft is removed, and only then is saved set, so a
        // draft is dropped once its work record exists.
        view.onSavedSuccess();
        deleteDraft();
        saved = true;

        // Every tracking lookup sits in one catch-all block. A missing courseDetail or nature
        // drops the event, and the save is already done.
        try{
            Map<String, Object> paramsvip = new HashMap<>();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            paramsvip.put("is_first_access", DubPreferenceHelper.instance.markFirstDailyTestOpen(user.uid + "", "publish_page_publish_click"));
            if(!TextUtils.isEmpty(albumPageFrom)){
                paramsvip.put("album_page_from", albumPageFrom);
            }
            paramsvip.put("course_page_from", pageFrom);
            paramsvip.put("page_from", pageFrom);
            paramsvip.put("course_id", preview.courseId);
            paramsvip.put("course_title", preview.courseTitle);
            paramsvip.put("course_is_vip", preview.is_vip == 1);
            paramsvip.put("course_is_free", preview.courseDetail.isFree());
            paramsvip.put("course_difficulty", (int) preview.courseDetail.dif_level);
            paramsvip.put("course_is_textbook", preview.courseDetail.isClassic());
            paramsvip.put("course_top_class", preview.courseDetail.nature.top);
            paramsvip.put("course_sub_class", preview.courseDetail.nature.sub);
            paramsvip.put("course_duration", preview.courseDetail.duration);
            paramsvip.put("course_play_duration", view.getPlayDuration() / 1000);
            paramsvip.put("course_play_rate", view.getPlayRate());
            paramsvip.put("click_location", "发布作品");
            if (preview.scoreResult != null) {
                paramsvip.put("is_score_hidden",preview.scoreResult.visible==1);
            }
            // No work has been published at this point, so the event carries show id 0.
            // trackPublishResult sends the real id after a publish.
            paramsvip.put("show_id", 0);
            paramsvip.put("course_is_album", preview.courseDetail.album_id!=0);
            paramsvip.put("course_dub_frequency", preview.courseDetail.shows);
            paramsvip.put("album_id", preview.courseDetail.album_id);
            paramsvip.put("album_title", preview.courseDetail.album_title);
            paramsvip.put("album_top_class", preview.getClassTitle());
            paramsvip.put("album_difficulty", preview.dif_level);
            paramsvip.put("album_tag", preview.tag+"");
            paramsvip.put("album_is_vip", preview.is_vip);
            if(!TextUtils.isEmpty(preview.publish_name)){
                paramsvip.put("press_name", preview.publish_name+"");
            }
            if(preview.dif_volume != 0){
                paramsvip.put("textbook_grade", preview.dif_volume);
            }

            paramsvip.put("request_id", preview.request_id);
            paramsvip.put("scene_type", preview.scene_type);
            paramsvip.put("data_from", preview.data_from);
            DubProviderManager.getInstance().mITrackProvider.track("publish_page_publish_click", paramsvip);
        }catch (Exception e){

        }

        // 免费打分，更新接口缓存的数据
        updateFreeGradeCount(preview.courseId);
    }

    @Override
    public void deleteDraft() {
        // Institution works are keyed by insCourseId in the institution draft cache. All other
        // works are keyed by courseId in the normal draft cache. In both cases the provider record
        // is handled first and the cached files are deleted second.
        if (preview != null && !TextUtils.isEmpty(preview.institution_id)) {
            DubProviderManager.getInstance().getMineProvider().hasDraftCourse(this.user.uid, preview.insCourseId);
            FZUtils.deleteFileOrDir(IFileConstants.APP_INS_DRAFTBOX_CACHE_DIR + File.separator + preview.insCourseId);
        } else {
            DubProviderManager.getInstance().getMineProvider().deleteDraftBoxCourse(user.uid, preview.courseId);
            FZUtils.deleteFileOrDir(IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + preview.courseId);
        }
    }

    @Override
    public DubbingPublishResult getPublishResult() {
        return publishResult;
    }

    @Override
    public void subscribe() {
        // The base class subscribes first, then the view gets the preview to show.
        super.subscribe();
        view.bindPreview(preview);
    }

    /**
     * 是否支持查看分数的
     */
    @Override
    public boolean isScoringEnabled() {
        // Scoring is allowed when one of three pairs holds: scene value 3 with privilege 20, scene
        // value 4 with privilege 32, or a match_self_id with privilege 10, each checked against
        // preview.institution_id. The same retryCount goes out as institution_scene when the work
        // is reported.
        if (FZApplicationGlobalData.getInstance().retryCount == 3
                && FZApplicationGlobalData.getInstance().hasPrivilege(preview.institution_id, new int[]{20})) {
            return true;
        }
        if (FZApplicationGlobalData.getInstance().retryCount == 4
                && FZApplicationGlobalData.getInstance().hasPrivilege(preview.institution_id, new int[]{32})) {
            return true;
        }

        if (!TextUtils.isEmpty(preview.match_self_id)
                && FZApplicationGlobalData.getInstance().hasPrivilege(preview.institution_id, new int[]{10})) {
            return true;
        }
        return false;
    }

    @Override
    public void checkAllComplete() {
        // Asks for the class task's detail using the class task id and the institution id. The
        // view then shows whether every part of the task is complete.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getStudentTaskDetail(preview.classTaskId,
                preview.institution_id),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                        super.onSuccess(response);
                        view.showAllComplete(response.data.allComplete());
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request is shown as not complete and is not reported as an
                        // error.
                        view.showAllComplete(false);
                    }
                }));
    }


    @Override
    public void publish() {
        // Task works must carry a dubbing duration. This check comes before the re-entry guard, so
        // the toast can show even while a publish is running.
        if (hasTask() && preview.dubDuration == 0) {
            view.showToast("未检测到时长信息，请重新配音");
            return;
        }
        // publishing is cleared again by onFail, by a non-punch success, by the punch handlers, or
        // by onPublishDone. Until one of those runs, further taps are ignored.
        if (publishing) {
            return;
        }
        publishing = true;
        view.showLoading();
        user = DubProviderManager.getInstance().getLoginProvider().getUser();
        // The aac key is a day folder followed by the current millis and the uid. For uid 7 and
        // millis T, the key is "<day>/T7.aac". The zip key reads the clock again, so its millis
        // part can differ from the aac key's.
        String uploadDir = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator
                + System.currentTimeMillis() + user.uid;
        String zipKey = "et_evalue_" + System.currentTimeMillis() + user.uid + ".zip";
        String aacKey = uploadDir + ".aac";

        // A saved draft without a task reuses the zip already at zipPath and emits true. In any
        // other case the records are copied to the temp record directory and zipped again. A
        // failure emits false instead of an error, so the chain goes on and marks the zip as
        // failed.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                (preview.isSaved && !hasTask() ? Observable.just(true)
                        : Observable.unsafeCreate(new ObservableSource<Boolean>() {
                    @Override
                    public void subscribe(Observer<? super Boolean> observer) {

                        try {
                            // When originalRecordDir cannot be listed, copyDir throws and the
                            // catch below reports false. In that case the zip is not attempted.
                            copyDir(preview.originalRecordDir, IFileConstants.APP_DUB_TEMP_RECORD);
                            ZipUtil.zip(preview.originalRecordDir, zipPath, true);
                            observer.onNext(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            observer.onNext(false);
                        }
                    }
                })).flatMap(new Function<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Boolean zipSuccess) {
                        String tag = FZLogger.loganTag(TAG);
                        CommonHelper.infoAppend(CommonHelper.newBuilderOf("录音文件zip"), zipSuccess ? "成功" : "失败", tag);
                        try {
                            // A zip key kept from an earlier successful upload in publishData
                            // skips the zip upload on a repeat publish. A stored failure marker
                            // does not count as present.
                            if (!TextUtils.isEmpty(publishData.zipKey) && publishData.zipKey.startsWith("et_evalue_")) {
                                FZLogger.debug(FZLogger.loganTag(TAG), "录音zip-key已存在，跳过上传");
                                return Observable.just(publishData.zipKey);
                            }
                            // uploadFile is called with errorCode 0, so a null zipPath yields the
                            // zip-missing message. The upload is tried at most twice because of
                            // retry(1), and any error after that becomes the "上传失败" marker.
                            return zipSuccess ?
                                    uploadFile(DubbingPreviewPresenter.this, 0, zipPath, user.upload_evaluetoken, zipKey, false)
                                            .retry(1).onErrorResumeNext(Observable.just("上传失败"))
                                    : Observable.just("压缩失败");
                        } catch (Exception e) {
                            return Observable.just("上传失败");
                        }
                    }
                }).flatMap(new Function<String, Observable<String>>() {
                    @Override
                    public Observable<String> apply(String s) {
                        CommonHelper.infoConcat("zip上传结果s == ", s, FZLogger.loganTag(TAG));
                        try {
                            // The zip result becomes the zip key that is reported. On a
                            // compression failure the literal marker is stored. On an upload
                            // failure the last errorMsg set by uploadFile is stored. Otherwise the
                            // locally built zipKey is stored, not the upload response text, unless
                            // the key passed on is the one already stored.
                            switch (s) {
                                case "压缩失败":
                                    publishData.zipKey = s;
                                    break;
                                case "上传失败":
                                    // The stored text is the uploadFile error, such as the Qiniu
                                    // error string. It does not start with "et_evalue_", so the
                                    // next publish uploads the zip again.
                                    publishData.zipKey = errorMsg;
                                    break;
                                default:
                                    if (!s.equals(publishData.zipKey)) {
                                        publishData.zipKey = zipKey;
                                    }
                                    break;
                            }
                            // If an earlier attempt already uploaded the aac, that upload is
                            // skipped and the stored key is passed on.
                            if (!TextUtils.isEmpty(publishData.aacKey) && !"上传失败".equals(publishData.aacKey)) {
                                FZLogger.debug(FZLogger.loganTag(TAG), "aac-key已存在，跳过上传");
                                return Observable.just(publishData.aacKey);
                            }
                            // The aac goes up with the regular upload token, not the evaluation
                            // token used for the zip. It uses errorCode 1 and reports progress to
                            // the view. Like the zip, it is tried at most twice.
                            return uploadFile(DubbingPreviewPresenter.this, 1, preview.audioPath, user.upload_token, aacKey, true)
                                    .retry(1).onErrorResumeNext(Observable.just("上传失败"));
                        } catch (Exception e) {
                            return Observable.just("上传失败");
                        }
                    }
                }).flatMap(new Function<String, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(String s) {
                        CommonHelper.infoConcat("录音aac-key上传结果: ", s, FZLogger.loganTag(TAG));
                        try {
                            // An empty upload response is treated as a failure, so the failure
                            // marker is stored and the class-task submit is skipped.
                            if (FZUtils.isEmptyString(s)) {
                                s = "上传失败";
                            }
                            // Unlike the zip step, the stored aac key is the text passed on: the
                            // Qiniu response string after an upload, or the stored key when the
                            // upload was skipped.
                            publishData.aacKey = s;
                            publishData.fileInfo = null;
                            // Class-task results are sent only when there is a classTaskId and the
                            // aac upload did not fail. An error from that request is replaced by
                            // an empty response, so the report step still runs.
                            return !TextUtils.isEmpty(preview.classTaskId) && !"上传失败".equals(s) ?
                                    dubModel.submitDubbingResult(preview.classTaskId, preview.courseId, preview.words, preview.sentences)
                                            .onErrorResumeNext(Observable.just(new FZResponse<>())).subscribeOn(Schedulers.io())
                                    : Observable.just(new FZResponse<>());
                        } catch (Exception e) {
                            return Observable.just(new FZResponse<>());
                        }
                    }
                }).flatMap(new Function<Object, ObservableSource<FZResponse<DubbingPublishResult>>>() {
                    @Override
                    public ObservableSource<FZResponse<DubbingPublishResult>> apply(Object object) {
                        try {
                            String tag = FZLogger.loganTag(TAG);
                            FZLogger.debug(tag, "开始上报作品...");
                            DubbingPublishParams params = new DubbingPublishParams();
                            params.course_id = preview.courseId;
                            params.course_index = preview.courseIndex;

                            String show_id = "" + preview.album_id;

                            params.album_id = show_id;
                            params.group_id = preview.classGroupId;
                            params.task_id = preview.classTaskId;
                            params.institution_id = preview.institution_id;
                            params.contest_id = preview.contestId;
                            params.match_self_id = preview.match_self_id;
                            params.match_self_group_id = preview.match_self_group_id;
                            params.is_hide = preview.is_hide;
                            try {
                                // The provider returns longitude at index 0 and latitude at index
                                // 1. If the call throws for any reason, both values fall back to
                                // "0.0".
                                double[] latAndLon = DubProviderManager.getInstance().mIPlatformProvider.getLonLat();
                                params.lat = "" + latAndLon[1];
                                params.lon = "" + latAndLon[0];
                            } catch (Exception e) {
                                params.lat = "0.0";
                                params.lon = "0.0";
                            }

                            // fileInfo was set to null in the step above, so file_info goes out as
                            // null.
                            params.file_info = publishData.fileInfo;
                            // computeScore gives an empty string when there is no score result.
                            params.score = computeScore();
                            params.dub_duration = "" + preview.dubDuration / 1000;
                            params.use_time = "" + preview.dubDuration / 1000;
                            params.evalue_type = "" + preview.gradeType;
                            params.evalue_original_json = preview.gradeResult;
                            // The report is sent even if an upload failed. In that case these two
                            // fields carry the failure text stored above in place of a key.
                            params.user_audio_zip = publishData.zipKey;
                            params.audio = publishData.aacKey;
                            params.institution_scene = FZApplicationGlobalData.getInstance().retryCount;
                            // A magic-study work is reported with the free_scoring scene and its
                            // train id.
                            if (preview.magicExtra != null) {
                                params.scene = "free_scoring";
                                params.trainId = preview.magicExtra.trainId;
                            }
                            // The same punch id is sent under team_punch_id for team works and
                            // under punch_id otherwise.
                            if (isTeam) {
                                params.team_punch_id = preview.punch_id;
                            } else {
                                params.punch_id = preview.punch_id;
                            }
                            Observable<FZResponse<DubbingPublishResult>> observable = dubModel.publishDubbing(params).subscribeOn(Schedulers.io());
                            return observable;
                        } catch (Exception e) {
                            // Any exception while building the params is turned into a response
                            // with null data and a failure message, not into an error.
                            FZResponse<DubbingPublishResult> re = new FZResponse<>();
                            re.data = null;
                            re.msg = "视频发布失败!";
                            String tag = FZLogger.loganTag(TAG);
                            FZLogger.debug(tag, CommonHelper.newBuilderOf("发布失败").append(e.toString()).toString());
                            return Observable.just(re);
                        }
                    }
                }), new FZNetBaseSubscriber<FZResponse<DubbingPublishResult>>() {

                    @Override
                    public void onFail(@Nullable String msg) {
                        view.hideLoading();
                        publishing = false;
                        // Works with a punch id show the punch failure view. All others show the
                        // plain publish failure.
                        if (TextUtils.isEmpty(preview.punch_id)) {
                            view.showPublishFailed();
                        } else {
                            view.showPunchFailed();
                        }
                        try {
                            String tag = FZLogger.loganTag(DubbingPreviewPresenter.this.TAG);
                            FZLogger.debug(tag, "publishfail:message == " + msg);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onSuccess(FZResponse<DubbingPublishResult> response) {
                        FZLogger.debug(FZLogger.loganTag(DubbingPreviewPresenter.this.TAG), "作品上报结束");
                        view.hideLoading();
                        // The response data is stored first, so getPublishResult and getSignInfo
                        // can return it, and share and show details are then copied onto the
                        // preview.
                        publishResult = response.data;
                        preview.showId = String.valueOf(publishResult.show_id);
                        // The server's share logo replaces the cover only when it holds text.
                        // Otherwise the local cover is kept.
                        if (!TextUtils.isEmpty(response.data.share_logo)) {
                            preview.cover = response.data.share_logo;
                        }
                        preview.shareUrl = response.data.share_url;
                        preview.share_title = response.data.share_title;
                        preview.share_desc = response.data.share_desc;
                        preview.share_friend = response.data.share_friend;
                        preview.shows = response.data.shows;
                        preview.todayShowNums = response.data.todayShowNums;
                        trackPublishResult(response.data);
                        if (preview.magicExtra != null) {
                            preview.magicExtra.showId = String.valueOf(response.data.show_id);
                        }
                        // For punch works, publishing stays true and loading stays on until the
                        // collect-state handling below finishes.
                        if (!TextUtils.isEmpty(preview.punch_id)) {
                            collect(DubbingPreviewPresenter.this);

                        } else {
                            publishing = false;
                            view.showPunchResult(preview);

                            // Shown counts for mini toasts are read and written through the
                            // preferences, keyed by the tag that MiniData passes in. A dialog
                            // event is posted only when MiniData returns something.
                            MiniData mini = MiniData.showWitch(response.mini_toast, user.isVip(), new MiniData.IMiniDataListener() {
                                @Override
                                public void setShownCount(String tag, int count) {
                                    DubPreferenceHelper.instance.setMiniShowed(tag, count);
                                }

                                @Override
                                public int getShownCount(String tag) {
                                    return DubPreferenceHelper.instance.getMiniShowed(tag);
                                }
                            });
                            if (mini != null) {
                                EventBus.getDefault().post(new FZEventShowMiniDialog(mini));
                            }
                            // The draft row id is passed to the mine provider only when sqlId is
                            // zero or more.
                            if (preview.sqlId >= 0) {
                                DubProviderManager.getInstance().mModuleMineProvider.hasDraftId(preview.sqlId);
                            }
                        }
                        // The cached free-grade count is updated after the server accepts the
                        // work, whether or not it is a punch.
                        updateFreeGradeCount(preview.courseId);
                    }
                }));
        // This event is tracked right after the publish is subscribed, before its result is known,
        // and always with is_quit_success true.
        if (preview.magicExtra != null) {
            try {
                // The sensor map is copied, so the two extra keys do not change magicExtra's own
                // map.
                HashMap<String, Object> params = new HashMap<>(preview.magicExtra.sensorData.getTrackMap());
                params.put("click_location", "发布作品");
                params.put("is_quit_success", true);
                DubProviderManager.getInstance().mITrackProvider.track("magic_study_publish_click", params);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 自动打分，更新接口缓存的数据
     */

    public final void updateFreeGradeCount(String courseId) {
        // Nothing changes unless the stored daily free-dub count for this uid is above zero and a
        // cached record exists. Then the graded-course count goes up by one and the course id is
        // removed from the record's list. The record is written back. saveWork and a successful
        // publish both call this.
        if (DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid()) > 0) {
            DayFreeGradeCount obj = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
            if (obj != null) {
                ++obj.gradeCourseCount;
                List<String> listId = obj.courseIdList;
                if (FZUtils.isNotEmptyList(listId)) {
                    listId.remove(courseId);
                }
                DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), obj);
            }
        }
    }

    /**
     * The collect-state request fails after 10 seconds without a reply. Its result goes to
     * handlePunchResponse, and its failure goes to handlePublishError.
     */
    private void collect(DubbingPreviewPresenter presenter) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.setCollectState(preview.punch_id, preview.courseId, isTeam)
                .timeout(10000, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse<FZResponseState>>() {

            @Override
            public void onSuccess(FZResponse<FZResponseState> response) {
                super.onSuccess(response);
                handlePunchResponse(presenter, response);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                handlePublishError(presenter, msg);
            }
        }));
    }

    /**
     * Status "1" means the punch is done, "2" means ask again, and "3" means the punch failed. Any
     * other value matches no case, so loading and the publishing flag are left as they are.
     */
    private static void handlePunchResponse(final DubbingPreviewPresenter presenter, FZResponse<FZResponseState> response) {
        String status = response.data.status;
        switch (status) {
            case "1": {
                DubbingPreview preview = presenter.preview;
                preview.punch_day_num = response.data.punch_day_num;
                // The punch day count from the server is copied onto the preview before the result
                // is shown.
                presenter.view.showPunchResult(preview);
                presenter.publishing = false;

                MiniData mini = MiniData.showWitch(response.mini_toast, presenter.user.isVip(), new MiniData.IMiniDataListener() {
                    @Override
                    public void setShownCount(String tag, int count) {
                        DubPreferenceHelper.instance.setMiniShowed(tag, count);
                    }

                    @Override
                    public int getShownCount(String tag) {
                        return DubPreferenceHelper.instance.getMiniShowed(tag);
                    }
                });
                if (mini != null) {
                    EventBus.getDefault().post(new FZEventShowMiniDialog(mini));
                }
                if (presenter.preview.sqlId >= 0) {
                    DubProviderManager.getInstance().mModuleMineProvider.hasDraftId(presenter.preview.sqlId);
                }
                break;
            }
            case "2": {
                // The repeat request is subscribed at once. delay holds back only its successful
                // reply, so that reply is handled one second later, and the same handler runs
                // again. An error is not delayed.
                presenter.mSubscriptions.add(FZNetBaseSubscription.subscribe(presenter.dubModel.setCollectState(presenter.preview.punch_id,
                        presenter.preview.courseId, presenter.isTeam)
                        .timeout(10000, TimeUnit.MILLISECONDS).delay(1000, TimeUnit.MILLISECONDS), new FZNetBaseSubscriber<FZResponse<FZResponseState>>() {

                    @Override
                    public void onSuccess(FZResponse<FZResponseState> response) {
                        super.onSuccess(response);
                        handlePunchResponse(presenter, response);
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        handlePublishError(presenter, msg);
                    }
                }));
                break;
            }
            case "3": {
                // The failure view is shown and loading is hidden. publishing is then cleared, so
                // the user can publish again.
                presenter.view.showPunchFailed();
                presenter.view.hideLoading();
                presenter.publishing = false;
                break;
            }
        }
    }

    private static void handlePublishError(DubbingPreviewPresenter presenter, String msg) {
        CommonHelper.infoConcat("message == ", msg, FZLogger.loganTag(presenter.TAG));
        // The flag is cleared before the view changes. This handles collect-state failures,
        // including the 10-second timeout.
        presenter.publishing = false;
        presenter.view.hideLoading();
        presenter.view.showPunchFailed();
    }

    private String computeScore() {
        // When there is no score result, the score is an empty string, not null.
        String score = "";
        DubbingScoreResult scoreResult = preview.scoreResult;
        if (scoreResult != null) {
            score = scoreResult.getScore();
        }
        return score;
    }

    /**
     * The Observable emits the Qiniu response JSON as text when the upload finishes, or an error
     * that carries presenter.errorMsg. errorCode picks the message used for a null path: 0 for the
     * zip, 1 for the audio, 2 for the video. needProgress decides whether progress reaches the
     * view.
     */
    private static Observable uploadFile(DubbingPreviewPresenter presenter, int errorCode, String uploadFilePath, String token, final String key, final boolean needProgress) {
        return Observable.unsafeCreate(new ObservableSource<String>() {
            @Override
            public void subscribe(final Observer<? super String> observer) {
                // Only a null path is caught here. An empty or missing file goes on to the upload
                // task.
                if (uploadFilePath == null) {
                    switch (errorCode) {
                        case 0: {
                            presenter.errorMsg = "zip文件不存在!";
                            break;
                        }
                        case 1: {
                            presenter.errorMsg = "配音上传失败，请切换网络后重试(WIFI需关闭代理) ";
                            break;
                        }
                        case 2: {
                            presenter.errorMsg = "视频文件不存在!";
                            break;
                        }
                    }
                    // With an errorCode other than 0, 1 or 2, the error carries whatever errorMsg
                    // held before.
                    final Throwable throwable = new Throwable(presenter.errorMsg);
                    observer.onError(throwable);
                } else {
                    QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(uploadFilePath, key, token);
                    task.listener = new IUploadListener() {
                        @Override
                        public void onStart() {
                            FZLogger.debug(presenter.TAG, CommonHelper.newBuilderOf("文件")
                                    .append(uploadFilePath).append("开始上传").toString());
                        }

                        @Override
                        public void onUploading(int progress) {
                            if (needProgress) {
                                // Upload progress is multiplied by 100 before it reaches the view.
                                presenter.view.setUploadProgress(progress * 100);
                            }
                        }

                        @Override
                        public void onError(ResponseInfo info) {
                            // The fixed message is kept only when Qiniu gives no ResponseInfo.
                            // Otherwise the info's error text replaces it, and the chain reads it
                            // afterwards.
                            presenter.errorMsg = "七牛数据上传失败!";
                            if (info != null) {
                                presenter.errorMsg = info.error;
                            }
                            observer.onError(new Throwable(presenter.errorMsg));
                        }

                        @Override
                        public void onDone(String key, ResponseInfo rinfo, JSONObject response) {
                            FZLogger.debug(presenter.TAG, CommonHelper.newBuilderOf("文件")
                                    .append(uploadFilePath).append("上传成功").toString());
                            String s = response.toString();
                            // Only onNext is sent, without onComplete. The chain uses this first
                            // value.
                            observer.onNext(s);
                        }
                    };
                    // The task starts only after its listener is attached, so no callback is
                    // missed.
                    task.upload();
                }
            }
        });
    }

    public static void copyDir(String oldPath, String newPath) throws IOException {
        {
            File file = new File(oldPath);
            // File.list returns null when oldPath is not a readable directory. The loop then
            // throws NullPointerException, and the publish chain treats that as a failed zip.
            String[] filePath = file.list();

            File tmpFile = new File(newPath);
            // The target directory is created if needed. Only the direct entries of oldPath are
            // copied, into one flat level, under the same names.
            tmpFile.mkdirs();
            for (int i = 0; i < filePath.length; i++) {
                String oldDirName = oldPath + "/" + filePath[i];
                String newDirName = newPath + "/" + filePath[i];

                FZUtils.copyFile(oldDirName, newDirName);
            }
        }
    }

    /**
     * Sends the same event name as saveWork, but with the real show id and extra fields: commend
     * type, dubbing duration and hidden state. Request id and scene type come from the preview's
     * getters here, not from its fields.
     */
    private void trackPublishResult(DubbingPublishResult data) {
        try {
            Map<String, Object> params = new HashMap<>();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            params.put("is_first_access", DubPreferenceHelper.instance.
                    markFirstDailyTestOpen(user.uid + "", "publish_page_publish_click"));
            if(!TextUtils.isEmpty(albumPageFrom)){
                params.put("album_page_from", albumPageFrom);
            }
            params.put("course_page_from", pageFrom);
            params.put("page_from", pageFrom);
            params.put("course_id", preview.courseId);
            params.put("course_title", preview.courseTitle);
            params.put("course_is_vip", preview.is_vip == 1);
            params.put("course_is_free", preview.courseDetail.isFree());
            // Unlike the save event, the difficulty is not cast to int here.
            params.put("course_difficulty", preview.courseDetail.dif_level);
            params.put("course_is_textbook", preview.courseDetail.isClassic());
            params.put("course_top_class", preview.courseDetail.nature.top);
            params.put("course_sub_class", preview.courseDetail.nature.sub);
            params.put("course_duration", preview.courseDetail.duration);
            params.put("course_is_album", preview.courseDetail.album_id != 0);
            params.put("course_dub_frequency", preview.courseDetail.shows);
            params.put("album_id", preview.courseDetail.album_id);
            params.put("album_title", preview.courseDetail.album_title);
            params.put("course_play_duration", view.getPlayDuration() / 1000);
            params.put("course_play_rate", view.getPlayRate());
            params.put("click_location", "发布作品");
            if (preview.scoreResult != null) {
                params.put("is_score_hidden",preview.scoreResult.visible==1);
            }
            params.put("show_id", data.show_id);
            params.put("album_difficulty", preview.dif_level);
            params.put("album_top_class", preview.getClassTitle());
            params.put("album_tag", preview.tag+"");
            params.put("album_is_vip", preview.is_vip);
            if(!TextUtils.isEmpty(preview.publish_name)) {
                params.put("press_name", preview.publish_name+"");
            }
            if(preview.dif_volume != 0) {
                params.put("textbook_grade", preview.dif_volume);
            }
            params.put("request_id", preview.getRequestId());
            params.put("scene_type", preview.getSceneType());
            params.put("data_from", preview.data_from);
            params.put("commend_type", commendType+"");
            params.put("dubbing_duration", preview.dubDuration);
            params.put("works_are_hidden", preview.is_hide);
            DubProviderManager.getInstance().mITrackProvider.track("publish_page_publish_click", params);
        } catch (Exception e) {
        }
    }

    @Override
    public void setUser(User user) {
        // Replaces the login used for uids and upload tokens. publish reads the login again from
        // the provider when it starts.
        this.user = user;
    }

    /**
     * Lives as long as the presenter, so keys kept after one publish attempt can be reused by the
     * next attempt. fileInfo is set to null on every attempt that reaches the aac step.
     */
    public class PublishData {
        public String fileInfo;
        public String zipKey;
        public String aacKey;
    }

    @Override
    public void updateUser(User user) {
        // Same as setUser.
        setUser(user);
    }

    @Override
    public void saveToLocal() {
        // Same as saveWork, including the no-op once the work is saved.
        saveWork();
    }

    /** Works made for a class task, punch or institution are handed in, not kept as drafts. */
    @Override
    public boolean isSaveLocalHidden() {
        return hasTask();
    }

    @Override
    public boolean isScoreFree() {
        // Free scoring follows the same privilege rules as isScoringEnabled.
        return isScoringEnabled();
    }

    /** The sign-in state comes with the publish result. */
    @Override
    public DubbingPublishResult getSignInfo() {
        return publishResult;
    }

    /** The work is published: its draft and draft files are no longer needed. */
    @Override
    public void onPublishDone() {
        // Clearing the flag here lets a later publish run even if a punch reply matched no case.
        publishing = false;
        deleteDraft();
    }

    /** A first publish of a class task asks whether the whole task is now complete. */
    @Override
    public void submitPractice() {
        checkAllComplete();
    }
}
