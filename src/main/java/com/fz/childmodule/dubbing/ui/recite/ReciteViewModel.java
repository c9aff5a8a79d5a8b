package com.fz.childmodule.dubbing.ui.recite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.ReciteSendEntity;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.ui.refreshview.LoadingState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Recite screen state: the course, its subtitles (downloaded to the draft cache and parsed), one
 * recorded take of the whole recitation, and the report of the finished recitation.
 */
public class ReciteViewModel extends ViewModel {
    public final String tag = ReciteViewModel.class.getSimpleName();
    public DubModel dubModel = new DubModel();
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recording = new MutableLiveData<>();
    public final MutableLiveData<ReciteSendEntity> reciteResult = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public CourseDetail courseDetail;
    public String courseId;
    public String cacheDir;
    public String srtPath;
    public String recordPath;
    public long recordStart;
    public long recordDuration;
    public List<DubbingSrt> subtitles = new ArrayList<>();
    public DubServiceImpl dubService;

    public void loadCourse(String courseId) {
        this.courseId = courseId;
        loadingState.setValue(LoadingState.LOADING);
        disposables.add(FZNetBaseSubscription.subscribe(dubModel.getCourseDetail(courseId, "", ""), new FZNetBaseSubscriber<FZResponse<CourseDetail>>() {
            @Override
            public void onSuccess(FZResponse<CourseDetail> response) {
                super.onSuccess(response);
                if (response.data == null) {
                    loadingState.setValue(LoadingState.ERROR);
                    return;
                }
                courseDetail = response.data;
                cacheDir = IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + courseId + File.separator;
                srtPath = cacheDir + courseId + ".srt";
                recordPath = cacheDir + courseId + "_recite.pcm";
                // A cached subtitle file is parsed as it is; otherwise it is downloaded first.
                if (new File(srtPath).exists()) {
                    parseSubtitles();
                } else {
                    new File(cacheDir).mkdirs();
                    FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
                    builder.url = courseDetail.getSrt();
                    builder.filePath = srtPath;
                    builder.listener = new ReciteSrtListener(ReciteViewModel.this);
                    builder.build().start();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                loadingState.setValue(LoadingState.ERROR.setMsg(message));
            }
        }));
    }

    public void parseSubtitles() {
        disposables.add(dubModel.loadSrt(srtPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DubbingSrt>>() {
                    @Override
                    public void accept(List<DubbingSrt> srts) {
                        subtitles.clear();
                        subtitles.addAll(srts);
                        loadingState.setValue(subtitles.isEmpty() ? LoadingState.EMPTY : LoadingState.SHOW_CONTENT);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        FZLogger.error(tag, "字幕解析时发生错误:" + throwable);
                        loadingState.setValue(LoadingState.ERROR);
                    }
                }));
    }

    public boolean isRecording() {
        return Boolean.TRUE.equals(recording.getValue());
    }

    /** Records the recitation (44.1 kHz, 16 bit, stereo PCM) into the course's cache folder. */
    public void startRecord() {
        if (isRecording() || recordPath == null) {
            return;
        }
        if (dubService == null) {
            dubService = new DubServiceImpl();
            dubService.init();
        }
        final FileOutputStream[] out = new FileOutputStream[1];
        try {
            out[0] = new FileOutputStream(recordPath);
        } catch (Exception e) {
            FZLogger.error(tag, "录音文件无法创建:" + e);
            return;
        }
        recordStart = System.currentTimeMillis();
        recording.setValue(true);
        disposables.add(dubService.startRecording(44100, 16, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AudioData>() {
                    @Override
                    public void accept(AudioData audioData) throws Exception {
                        if (audioData.data != null) {
                            out[0].write(audioData.data, 0, Math.min(audioData.size, audioData.data.length));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        out[0].close();
                        recording.setValue(false);
                        FZLogger.error(tag, "录音出错:" + throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        out[0].close();
                        recordDuration = System.currentTimeMillis() - recordStart;
                        recording.setValue(false);
                        submitRecite();
                    }
                }));
    }

    public void stopRecord() {
        if (dubService != null && isRecording()) {
            dubService.stopRecording();
        }
    }

    /** Reports the finished recitation (studyRecite/add); the answer carries the recite work id. */
    public void submitRecite() {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("duration", (recordDuration / 1000) + "");
        disposables.add(FZNetBaseSubscription.subscribe(DubModel.getApi().addReciteNum(params), new FZNetBaseSubscriber<FZResponse<ReciteSendEntity>>() {
            @Override
            public void onSuccess(FZResponse<ReciteSendEntity> response) {
                super.onSuccess(response);
                reciteResult.setValue(response.data != null ? response.data : new ReciteSendEntity());
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                loadingState.setValue(LoadingState.ERROR.setMsg(message));
            }
        }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        stopRecord();
        if (dubService != null) {
            dubService.release();
        }
        disposables.dispose();
    }

    /** Parses the subtitles once their download is done. */
    public static class ReciteSrtListener implements DownloadListener {
        public final ReciteViewModel viewModel;

        public ReciteSrtListener(ReciteViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onConnectIng() {
        }

        @Override
        public void onGetSize(long size) {
        }

        @Override
        public void onDownloadIng(float progress, int speed) {
        }

        @Override
        public void onDone(String path) {
            viewModel.parseSubtitles();
        }

        @Override
        public void onError(String message) {
            FZLogger.error(viewModel.tag, "字幕下载时发生错误");
            viewModel.loadingState.postValue(LoadingState.ERROR.setMsg(message));
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onRepeatTask() {
        }
    }
}
