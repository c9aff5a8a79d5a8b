package com.fz.childmodule.dubbing.ui.presenter;

import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishParams;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.ui.contract.DubWholeMergeContract;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the whole-dubbing merge page. The user's recording (extra.mFogAudioPath) is mixed
 * with the course's background track (extra.mBgAudioPath) at the chosen volumes, with or without
 * reverb, by ffmpeg; the view plays the video muted with the mix. Publishing uploads the mix and
 * reports the work; the result (with the sign-in state) goes to the view.
 */
public class DubWholeMergePresenter extends FZBasePresenter implements DubWholeMergeContract.Presenter {
    private static final String TAG = "DubWholeMergePresenter";

    public DubWholeMergeContract.View view;
    public DubWholeMergeExtra extra;
    public DubModel dubModel = new DubModel();
    public DubbingPublishResult publishResult;
    public int foregroundVolume = 50;
    public int backgroundVolume = 50;
    public boolean reverb;
    public boolean publishing;
    /** The audio the view plays and publishing uploads: the last mix, or the recording alone. */
    public String mixAudioPath;

    public DubWholeMergePresenter(DubWholeMergeContract.View view, DubWholeMergeExtra extra) {
        this.view = view;
        this.extra = extra;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mixAndPlay(0);
    }

    @Override
    public DubWholeMergeExtra getDubbingData() {
        return extra;
    }

    @Override
    public DubWholeMergeExtra getExtra() {
        return extra;
    }

    @Override
    public DubbingPublishResult getSignInfo() {
        return publishResult;
    }

    @Override
    public DubbingPublishResult getPublishResult() {
        return publishResult;
    }

    @Override
    public void changeForegroundVolume(int volume, int seekTo) {
        foregroundVolume = volume;
        mixAndPlay(seekTo);
    }

    @Override
    public void changeBackgroundVolume(int volume, int seekTo) {
        backgroundVolume = volume;
        mixAndPlay(seekTo);
    }

    @Override
    public void switchReverb() {
        reverb = !reverb;
        view.setReverbChecked(reverb);
        mixAndPlay(0);
    }

    /** The video shown under the mix: the stacked recording when one was made, else the course video. */
    private String getVideoPath() {
        if (!TextUtils.isEmpty(extra.mStackVideoPath) && new File(extra.mStackVideoPath).exists()) {
            return extra.mStackVideoPath;
        }
        return extra.mLocalVideoPath;
    }

    /**
     * Mixes the two tracks on a worker thread and hands the result to the view. When the mix can't
     * be made (no background track, or ffmpeg fails), the recording is played alone.
     */
    private void mixAndPlay(final int seekTo) {
        final String fog = extra.mFogAudioPath;
        final String bg = extra.mBgAudioPath;
        final float fogVolume = foregroundVolume / 50f;
        final float bgVolume = backgroundVolume / 50f;
        final boolean withReverb = reverb;
        mSubscriptions.add(Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(bg) || !new File(bg).exists()) {
                return fog;
            }
            File out = new File(IFileConstants.APP_TEMP_DIR, "dubWhole/mix_" + System.currentTimeMillis() + ".aac");
            File dir = out.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            String fogFilter = "[0:a]volume=" + fogVolume + (withReverb ? ",aecho=0.8:0.88:60:0.4" : "") + "[a0]";
            String bgFilter = "[1:a]volume=" + bgVolume + "[a1]";
            String[] cmd = {"-y", "-i", fog, "-i", bg, "-filter_complex",
                    fogFilter + ";" + bgFilter + ";[a0][a1]amix=inputs=2:duration=first[out]",
                    "-map", "[out]", out.getAbsolutePath()};
            int code = FFmpeg.execute(cmd);
            if (code != Config.RETURN_CODE_SUCCESS) {
                FZLogger.debug(TAG, "mix failed, code " + code + ", the recording plays alone");
                return fog;
            }
            return out.getAbsolutePath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    mixAudioPath = path;
                    view.play(getVideoPath(), path, seekTo);
                }, throwable -> view.showToast("合成失败")));
    }

    @Override
    public void publish() {
        if (publishing) {
            return;
        }
        final User user = DubProviderManager.getInstance().getUser();
        final String audioPath = TextUtils.isEmpty(mixAudioPath) ? extra.mFogAudioPath : mixAudioPath;
        if (user == null || TextUtils.isEmpty(audioPath) || !new File(audioPath).exists()) {
            view.showToast("视频发布失败!");
            return;
        }
        publishing = true;
        view.showProgress();
        String key = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator
                + System.currentTimeMillis() + user.uid + ".aac";
        QiNiuUploadTask uploadTask = FZTransManager.getInstance().createUploadTask(audioPath, key, user.upload_token);
        uploadTask.listener = new IUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDone(String doneKey, ResponseInfo info, JSONObject res) {
                report(TextUtils.isEmpty(doneKey) ? key : doneKey);
            }

            @Override
            public void onError(ResponseInfo info) {
                publishing = false;
                view.hideProgress();
                view.showToast(info == null ? "视频发布失败!" : info.error + "");
            }

            @Override
            public void onUploading(int percent) {
            }
        };
        uploadTask.upload();
    }

    /** Reports the work with the uploaded audio key. */
    private void report(String audioKey) {
        DubbingPublishParams params = new DubbingPublishParams();
        params.course_id = extra.mCourseId;
        params.course_index = extra.mCourseIndex;
        params.album_id = extra.mAlbumId;
        params.group_id = extra.classGroupId;
        params.task_id = extra.classTaskId;
        params.institution_id = extra.mInstituteId;
        params.contest_id = extra.contestId;
        params.match_self_id = extra.match_self_id;
        params.match_self_group_id = extra.match_self_group_id;
        params.is_hide = extra.is_hide;
        params.show_type = extra.mShowType;
        params.audio = audioKey;
        params.dub_duration = "" + extra.user_time / 1000;
        params.use_time = "" + extra.user_time / 1000;
        if (extra.scoreResult != null) {
            params.score = "" + extra.scoreResult.totalScore;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.publishDubbing(params),
                new FZNetBaseSubscriber<FZResponse<DubbingPublishResult>>() {
                    @Override
                    public void onFail(String msg) {
                        publishing = false;
                        view.hideProgress();
                        view.showToast(TextUtils.isEmpty(msg) ? "视频发布失败!" : msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<DubbingPublishResult> response) {
                        publishing = false;
                        publishResult = response.data;
                        if (publishResult == null) {
                            view.hideProgress();
                            view.showToast("视频发布失败!");
                            return;
                        }
                        view.onPublishSuccess(createPreview(publishResult));
                    }
                }));
    }

    /** The published work as the success screens show and share it. */
    private DubbingPreview createPreview(DubbingPublishResult result) {
        DubbingPreview preview = new DubbingPreview();
        preview.courseId = extra.mCourseId;
        try {
            preview.album_id = TextUtils.isEmpty(extra.mAlbumId) ? 0 : Integer.parseInt(extra.mAlbumId);
        } catch (NumberFormatException e) {
            preview.album_id = 0;
        }
        preview.classGroupId = extra.classGroupId;
        preview.classTaskId = extra.classTaskId;
        preview.institution_id = extra.mInstituteId;
        preview.contestId = extra.contestId;
        preview.scoreResult = extra.scoreResult;
        preview.showId = result.show_id;
        preview.cover = result.share_logo;
        preview.shareUrl = result.share_url;
        preview.share_title = result.share_title;
        preview.share_desc = result.share_desc;
        preview.share_friend = result.share_friend;
        preview.shows = result.shows;
        preview.todayShowNums = result.todayShowNums;
        return preview;
    }
}
