/*
 * Drives a click-read dubbing screen, which records the tracks chosen for a task, grades each take
 * live and submits the practice. The constructor uses the page/track filter in extra to decide
 * which tracks are shown, and subscribe then sets up the work files and the grading engine.
 * startDubbing streams recorder buffers to three places: a per-track PCM file, a shared collect
 * PCM at the track's time offset, and a 16 kHz WAV file, with resampled audio also fed to the
 * engine. submit pads the unshown tracks, encodes and uploads the collected audio and zipped WAVs,
 * then reports the task. The open file handles, curPosition and isRecording are shared between the
 * start calls, the stream callbacks and finishRecording, and subscribe must run before any
 * recording.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.dub.model.DubbingSentenceInfo;
import com.fz.childmodule.dubbing.DubModel;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.ui.InsClickWorkPublishSucActivity;
import com.fz.childmodule.dubbing.ui.contract.ClickReadDubContract;
import com.fz.childmodule.dubbing.utils.AudioUtils;
import com.fz.childmodule.dubbing.utils.ZipUtil;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the selected tracks; dataList holds them followed by one empty trailing item, so most
 * loops stop at dataList.size() - 1 and isLastItem matches that extra row.
 */
@Deprecated
public class ClickReadDubPresenter extends FZListDataPresenter<ClickReadDubContract.View, DubModel, ClickReadExtra.TrackDetailsItem>
                                   implements ClickReadDubContract.Presenter {

    /**
     * Set in startDubbing and cleared by a second tap or by finishRecording; while true, canPlay,
     * playRecord and startDubbing refuse every row except curPosition.
     */
    public boolean isRecording;
    /**
     * Toggled by playRecord, and reset by the playback stream's error or completion handlers.
     */
    public boolean isPlaying;

    /**
     * Created and initialised in the constructor and released in unsubscribe; it supplies
     * recording, raw playback, stop and AAC encoding.
     */
    public DubServiceImpl dubService;

    /**
     * Opened per take in startDubbing and reopened per unselected track in startWriteRecord;
     * finishRecording closes it and sets it to null.
     */
    public RandomAccessFile pcmFile; // 每一句的RandomAccessFile
    /**
     * Opened on collectPcm for each take without deleting it, so earlier tracks' audio stays in
     * place and each take overwrites only its own time slot.
     */
    public RandomAccessFile collectFile; // 汇总所有句子为一个文件的RandomAccessFile
    /**
     * Opened with its first 44 bytes skipped; writeWavHeader fills them once the data length is
     * known.
     */
    public RandomAccessFile wavFile;
    public FileOutputStream outStream;

    /**
     * Positions into extra.track_details that have been recorded at least once; there are no
     * duplicates, so isAllDubbed can compare sizes.
     */
    public List<Integer> dubbedIndexes = new ArrayList<>();
    /**
     * Reused buffer rebuilt on each getWrongWord call.
     */
    public List<String> wrongWords = new ArrayList<>();
    public List<DubbingSentenceInfo> sentenceInfos = new ArrayList<>();

    /**
     * Stays at -1 until the first startDubbing; the grade listener writes results into the track
     * at this index.
     */
    public int curPosition = -1;

    /**
     * Recomputed at the start of each take; when false, no audio is written to the grade engine.
     */
    public boolean hasNetwork = true;
    public GradeEngine gradeEngine;
    public AudioData lastAudio;
    /**
     * Sum of whole seconds: each take adds its track length in ms divided by 1000 (integer
     * division), so 2500 ms adds 2. startWriteRecord adds the unselected tracks' lengths too.
     */
    public int dubSeconds; // 配音时长

    /**
     * Ends with a separator, so getRecordPath appends file names to it directly.
     */
    public String workDir; // 工作目录
    public File originalDir; // 输出的wav文件目录
    public File collectPcm; // 收集的pcm文件
    public File collectAac; // aac文件
    public File wavZip; // 打包的wav文件

    /**
     * Filled by the AAC upload callback and read by the final task update in submit; wavZipUrl is
     * filled the same way by the zip upload.
     */
    public String audioUrl;
    public String wavZipUrl;
    public ClickReadExtra extra;

    /**
     * Tracks not matched by the filter; submit pads their record files through startWriteRecord.
     */
    public ArrayList<ClickReadExtra.TrackDetailsItem> unselectedItems = new ArrayList<>();
    /**
     * Tracks matched by the filter; these are sent with the task update.
     */
    public ArrayList<ClickReadExtra.TrackDetailsItem> selectedItems = new ArrayList<>();

    public ClickReadDubPresenter(ClickReadDubContract.View view, ClickReadExtra extra) {
        super(view, new DubModel());
        this.extra = extra;
        // dataList is inherited from the list presenter, so it is emptied here before the tracks
        // are split.
        dataList.clear();
        selectedItems.clear();
        unselectedItems.clear();
        // When pageTracks is empty, no track is selected, and dataList ends up holding only the
        // trailing empty item.
        if(!Utils.isListEmpty(extra.pageTracks)){
            for (int i = 0; i < extra.track_details.size(); i++) {
                // Stores each track's index in track_details so that selected and unselected
                // copies can be mapped back to their record paths.
                extra.track_details.get(i).position = i;
                extra.track_details.get(i).isSelect = false;
                for (int j = 0; j < extra.pageTracks.size(); j++) {
                    // A page entry with an empty trackId selects the current track whatever its
                    // page.
                    if(TextUtils.isEmpty(extra.pageTracks.get(j).trackId)){
                        extra.track_details.get(i).isSelect = true;
                    }else {
                        if(!TextUtils.isEmpty(extra.track_details.get(i).page_id) &&
                           !TextUtils.isEmpty(extra.track_details.get(i).track_id) &&
                           !TextUtils.isEmpty(extra.pageTracks.get(j).pageId) &&
                           !TextUtils.isEmpty(extra.pageTracks.get(j).trackId)){
                            // The page ids must match exactly, but the track id is only a
                            // substring test: a trackId of "12,13" selects tracks "12" and "13",
                            // and also any track_id contained in that text.
                            if(extra.track_details.get(i).page_id.equals(extra.pageTracks.get(j).pageId) &&
                               extra.pageTracks.get(j).trackId.contains(extra.track_details.get(i).track_id)){
                                extra.track_details.get(i).isSelect = true;
                            }
                        }
                    }
                }
                // A selected track goes into both dataList and selectedItems, keeping dataList in
                // track_details order.
                if(extra.track_details.get(i).isSelect){
                    dataList.add(extra.track_details.get(i));
                    selectedItems.add(extra.track_details.get(i));
                }else {
                    unselectedItems.add(extra.track_details.get(i));
                }
            }
        }
        // The empty trailing item is appended in every case, including when no track is selected.
        dataList.add(new ClickReadExtra.TrackDetailsItem());
        dubService = new DubServiceImpl();
        dubService.init();
    }

    @Override
    public void loadData() {
        // The rows are already built by the constructor, so loading only asks the view to show the
        // list.
        view.showList(false);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The paths must exist before any recording, and the engine needs the view's context, so
        // both are set up here rather than in the constructor.
        getFiles();
        initGradeEngine();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Recording and playback are stopped before the engine is destroyed and the service
        // released. Only collectPcm and wavZip are deleted afterwards; the per-track files and the
        // AAC file remain in workDir.
        stopRecord();
        stopPlaying();
        if(gradeEngine != null) {
            gradeEngine.destroy();
        }
        if(dubService != null) {
            dubService.release();
        }
        Utils.deleteFile(collectPcm);
        Utils.deleteFile(wavZip);
    }

    @Override
    public boolean startDubbing(int position) {
        // 当前正在录音的是其他句子, 则暂不让录音
        if (isRecording && position != curPosition) {
            FZLogger.debug("其他句子正在录音/正在播放录音  position ==" + position + " mCurPosition == " + curPosition);
            return false;
        }
        // 快速点击的行为不生效
        if (Utils.isTimeWithin(280)) {
            FZLogger.info(TAG, "快速点击..return");
            return false;
        }

        // Any playback is stopped on both branches, so recording and playback never overlap here.
        stopPlaying();

        view.setIsPlaying(false);

        // Updated before the toggle, so the grade listener credits results to this row.
        curPosition = position;

        // A second tap on the recording row ends the take; stopRecord only signals the service and
        // the engine, and the files are closed later by finishRecording from the stream's complete
        // or error handler.
        if (isRecording) {
            FZLogger.debug("停止 position == " + position + "的录音");
            isRecording = false;
            stopRecord();
            return false;
        } else {
            FZLogger.debug("开始录音 position : " + position);

            try{
                // An IllegalStateException from the timer is only logged, so the take still
                // starts.
                DubTimeHelper.getInstance().startTimer();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

            // Counts every attempt, including re-records; getExtraGradeInfo reports it as
            // dubCount.
            extra.track_details.get(position).dubCount++;
            ClickReadExtra.TrackDetailsItem item = extra.track_details.get(position);
            dubSeconds += item.getDubLengthInMillSec() / 1000;

            // The score_type picks the engine call: "1" uses startSentence, "2" uses startWord on
            // itemEN, "3" uses startPhonetic, and "4" or "5" use startWord on track_phonetic with
            // a "reftext:" prefix. Any other value starts no grading.
            if (item.isCanScore()) {
                if ("1".equals(item.score_type)) {
                    gradeEngine.startSentence(item.itemEN, new GradeStartConfig.Builder().create());
                } else if ("2".equals(item.score_type)) {
                    gradeEngine.startWord(item.itemEN, new GradeStartConfig.Builder().create());
                } else if ("3".equals(item.score_type)) { // 注意: 音标中的","替换为空格
                    if(item.track_phonetic.contains(",")){
                        String phonetic = item.track_phonetic.replaceAll(",", " ");
                        FZLogger.debug(TAG, "phonetic == " + phonetic);
                        gradeEngine.startPhonetic(phonetic, new GradeStartConfig.Builder().create());
                    }else {
                        gradeEngine.startPhonetic(item.track_phonetic, new GradeStartConfig.Builder().create());
                    }
                }else if ("4".equals(item.score_type) || "5".equals(item.score_type)) {
                    gradeEngine.startWord("reftext:" + item.track_phonetic, new GradeStartConfig.Builder().create());
                }
            }

            // hasNetwork is forced false when there is no engine, which keeps the recording
            // callbacks from writing to it.
            if (gradeEngine != null) {
                if (FZUtils.isNetworkAvailable(view.getContext())) {
                    hasNetwork = true;
                } else {
                    hasNetwork = false;
                    view.showToast("暂无网络");
                }
            } else {
                hasNetwork = false;
            }

            // 记录该句子已经配音
            if (!dubbedIndexes.contains(position)) {
                dubbedIndexes.add(position);
            }
            FZLogger.debug("dubbed count = " + dubbedIndexes.size());

            // The paths are stored on the item so the completion handler can hand the WAV path to
            // the engine.
            item.recordFilePath = getRecordPath(position);
            item.recordOriginalPath = getOriginalPath(position);

            isRecording = true;
            try{
                FZLogger.debug(TAG, "第" + position + "句话的时间为:" + item.getAudioDubStart() + "-" + item.getAudioDubEnd());
                // RandomAccessFile in "rw" mode does not truncate, so an old file is deleted
                // first; otherwise a shorter new take would keep the tail of an earlier, longer
                // one.
                Utils.deleteFile(new File(getRecordPath(position)));
                pcmFile = new RandomAccessFile(getRecordPath(position), "rw");

                // 预留 wav 文件头的位置
                Utils.deleteFile(new File(getOriginalPath(position)));
                wavFile = new RandomAccessFile(getOriginalPath(position), "rw");
                // Leaves room for the 44-byte WAV header that writeWavHeader writes at offset 0
                // after recording.
                wavFile.seek(44);

                collectFile = new RandomAccessFile(collectPcm, "rw");
                try{
                    // Places this track's audio at its position on the shared timeline; for
                    // example, a start of 1.5 s maps to byte 132304. A failure is logged, and
                    // writing then begins at offset 0.
                    long byteOffset = toByteOffset(item.getAudioDubStart());
                    collectFile.seek(byteOffset);
                    FZLogger.debug(TAG, "第" + position + "句话偏移时间为：" + item.getAudioDubStart() + ", 偏移量为:" + byteOffset);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reset per take, so the initial 5 KB discard applies to every take.
                item.recordDataLen = 0;
                mSubscriptions.add(
                        FZNetBaseSubscription.subscribeWithHandlers( // 录音
                                Observable.timer(300, TimeUnit.MILLISECONDS)
                                          .flatMap(new Function<Long, ObservableSource<AudioData>>() {
                                              @Override
                                              public ObservableSource<AudioData> apply(@NonNull Long aLong) throws Exception {
                                                  view.startProgress();
                                                  return dubService.startRecording(44100,
                                                          16,
                                                          2);
                                              }
                                          })
                                          .observeOn(Schedulers.computation())
                                          .flatMap(new Function<AudioData, Observable<Integer>>() {
                                              @Override
                                              public Observable<Integer> apply(@NonNull AudioData audioData) throws Exception {
                                                  // The counter only advances in the consumer further
                                                  // down, so buffers are dropped until the counted
                                                  // total reaches 5120 bytes; with 4096-byte buffers,
                                                  // two are dropped before writing begins.
                                                  if (item.recordDataLen < 5 * 1024) { // 开始的数据可能不正确, 丢弃前5k数据
                                                      return Observable.just(audioData.length);
                                                  }
                                                  try {
                                                      // The same raw bytes go to the per-track file (used
                                                      // by playRecord) and to the track's slot in the
                                                      // collect file (encoded to AAC in submit).
                                                      pcmFile.write(audioData.data);
                                                      collectFile.write(audioData.data);

                                                      // 重采样, 写入wav文件
                                                      byte[] newVoice = resample(audioData.data, 44100, 16000);
                                                      try {
                                                          wavFile.write(newVoice);
                                                      } catch (IOException e) {
                                                          e.printStackTrace();
                                                      }
                                                  } catch (IOException e) {
                                                      e.printStackTrace();
                                                  }

                                                  // 发送到评分引擎
                                                  byte[] audio = resample(audioData.data, 44100, 16000);
                                                  // Audio reaches the engine only when the network
                                                  // check passed and the track is scorable.
                                                  if (hasNetwork) {
                                                      if(gradeEngine != null && item.isCanScore()){
                                                          gradeEngine.writeAudio(audio, audio.length);
                                                      }
                                                  }

                                                  lastAudio = audioData;
                                                  return Observable.just(audioData.length);
                                              }
                                          }), new Consumer<Integer>() { // 录制中
                                    @Override
                                    public void accept(@NonNull Integer audioLen) throws Exception {
                                        // Advances the byte count that the 5 KB discard check
                                        // reads.
                                        item.recordDataLen += audioLen;
                                    }
                                }, new Consumer<Throwable>() { // 录制异常
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        FZLogger.debug(TAG, "录音的时候发生错误" + throwable.getMessage());
                                        // On error the files are closed, but no WAV header is
                                        // written, so the reserved 44 bytes stay unfilled.
                                        finishRecording();
                                    }
                                }, new Action() { // 录制完成
                                    @Override
                                    public void run() throws Exception {
                                        FZLogger.debug("录音完成 onCompleted");
                                        if (hasNetwork) {
                                            if(gradeEngine != null){
                                                // After the live stream ends, the engine is also
                                                // given the finished WAV file's path.
                                                gradeEngine.writeAudio(item.recordOriginalPath);
                                            }
                                        }
                                        // Must run before finishRecording, because writeWavHeader
                                        // needs wavFile to be open and non-null, and
                                        // finishRecording closes and clears it.
                                        writeWavHeader(ClickReadDubPresenter.this);
                                        finishRecording();
                                    }
                                })
                );
            }catch (Exception e){
                e.printStackTrace();
            }

            return true;
        }
    }

    @Override
    public boolean playRecord(int position) {
        if (isRecording && position != curPosition) {
            return false;
        }

        stopRecord();

        // A call made during playback only stops it and returns false, whichever row was tapped.
        if (isPlaying) {
            stopPlaying();
            isPlaying = false;
            return false;
        }

        ClickReadExtra.TrackDetailsItem item = extra.track_details.get(position);
        item.isPlayingRecord = true;
        isPlaying = true;
        FZLogger.debug(TAG, "播放录音 .. path == " + getRecordPath(position));
        // Plays the per-track PCM file that startDubbing wrote, not the WAV copy.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(dubService.playFile(getRecordPath(position),
                44100,
                4,
                2), new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {

            }
        }, new Consumer() {
            @Override
            public void accept(@NonNull Object throwable) throws Exception {
                // The handler is declared with a raw Consumer type, so the throwable is cast back
                // before logging.
                FZLogger.debug("播放录音时发生异常" + ((Throwable) throwable).getMessage());
                isPlaying = false;
                item.isPlayingRecord = false;
                view.setIsPlaying(false);
            }
        }, () -> {
            FZLogger.debug("播放录音完成");
            isPlaying = false;
            item.isPlayingRecord = false;
            view.setIsPlaying(false);
        }));

        return true;
    }

    @Override
    public void playOriginal(int position) {
        FZLogger.debug(TAG, "播放原音 .. position == " + position);
        ClickReadExtra.TrackDetailsItem item = extra.track_details.get(position);
        try{
            DubProviderManager.getInstance().mClassServiceProvider.playAudio(item.originAudioUrl,
                    Float.parseFloat(item.audio_start),
                    Float.parseFloat(item.audio_end));
        }catch (Exception e){

        }
    }

    @Override
    public void submit() {
        // The timer is paused first, so getDuration returns the practice time measured so far.
        DubTimeHelper.getInstance().pauseTimer();
        stopPlaying();

        if (isAllDubbed()) {
            // A zero duration aborts the submit before any file work or upload.
            if (DubTimeHelper.getInstance().getDuration() == 0) {
                FZToast.showShortToast(view.getContext(), "当前练习未检测到配音时长，请重新配音");
                return;
            }

            // Only queues the padding for unselected tracks on a background thread; the chain
            // below does not wait for it.
            startWriteRecord();
            view.showLoading();
            // The stages run in order, each starting only after the previous one emits: AAC
            // encoding of collectPcm, AAC upload, zipping and upload of the WAV folder, then the
            // task update. An error at any stage goes to onFail.
            Observable<FZResponse<StudentTaskUpdateResult>> zipObb = dubService.encodeToAac(collectPcm.getPath(),
                    collectAac.getPath(),
                    44100,
                    64000,
                    1)
                                                  .map(new Function<String, String>() {
                                                      @Override
                                                      public String apply(@NonNull String s) throws Exception {
                                                          return "ok";
                                                      }
                                                  })
                                                  .flatMap(new Function<String, ObservableSource<String>>() {
                                                      @Override
                                                      public ObservableSource<String> apply(@NonNull String s) throws Exception {
                                                          return new ObservableSource<String>() {
                                                              @Override
                                                              public void subscribe(@NonNull Observer<? super String> observer) {
                                                                  User user = DubProviderManager.getInstance().getUser();
                                                                  // The key is the user's uid, "_clickread_", the
                                                                  // current Unix seconds and ".aac", so two submits in
                                                                  // the same second get the same key.
                                                                  String key = user.uid + "_clickread_" + System.currentTimeMillis() / 1000 + ".aac";
                                                                  QiNiuUploadTask qiNiuUploadTask =
                                                                          FZTransManager.getInstance().createUploadTask(collectAac,
                                                                                  key,
                                                                                  user.upload_token);
                                                                  qiNiuUploadTask.listener = new IUploadListener() {
                                                                      @Override
                                                                      public void onDone(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                                                          audioUrl = s;
                                                                          // Emits the URL without completing; that emission is
                                                                          // enough to start the next flatMap.
                                                                          observer.onNext(s);
                                                                      }

                                                                      @Override
                                                                      public void onError(ResponseInfo responseInfo) {
                                                                          observer.onError(new Throwable("上传aac时发生错误"));
                                                                      }

                                                                      @Override
                                                                      public void onUploading(int percent) {

                                                                      }

                                                                      @Override
                                                                      public void onStart() {

                                                                      }
                                                                  };
                                                                  qiNiuUploadTask.upload();
                                                              }
                                                          };
                                                      }
                                                  })
                                                  .flatMap(new Function<String, ObservableSource<String>>() {
                                                      @Override
                                                      public ObservableSource<String> apply(@NonNull String s) throws Exception {
                                                          // Zipping runs when the AAC upload emits, before the
                                                          // upload observable below is subscribed; an
                                                          // exception here fails the chain.
                                                          ZipUtil.zip(originalDir.getPath(), wavZip.getPath(), true);
                                                          return new Observable<String>() {
                                                              @Override
                                                              protected void subscribeActual(Observer<? super String> observer) {
                                                                  try {
                                                                      User user = DubProviderManager.getInstance().getUser();
                                                                      // Same key scheme as the AAC upload, but with ".zip"
                                                                      // and the evaluation upload token.
                                                                      String key = user.uid + "_clickread_" + System.currentTimeMillis() / 1000 + ".zip";
                                                                      QiNiuUploadTask qiNiuUploadTask = FZTransManager.getInstance().createUploadTask(wavZip,
                                                                              key,
                                                                              user.upload_evaluetoken);
                                                                      qiNiuUploadTask.listener = new IUploadListener() {
                                                                          @Override
                                                                          public void onDone(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                                                              wavZipUrl = s;
                                                                              observer.onNext(s);
                                                                          }

                                                                          @Override
                                                                          public void onError(ResponseInfo responseInfo) {
                                                                              observer.onError(new Throwable("上传wavZip时发生错误"));
                                                                          }

                                                                          @Override
                                                                          public void onUploading(int percent) {

                                                                          }

                                                                          @Override
                                                                          public void onStart() {

                                                                          }
                                                                      };
                                                                      qiNiuUploadTask.upload();
                                                                  } catch (Exception e) {
                                                                      e.printStackTrace();
                                                                      // Any exception while creating or starting the
                                                                      // upload is reported with the zip-failure message.
                                                                      observer.onError(new Throwable("wav压缩失败"));
                                                                  }
                                                              }
                                                          }.delay(dataList.size() * 100, TimeUnit.MILLISECONDS);
                                                      }
                                                  })
                                                  .flatMap(new Function<String, ObservableSource<FZResponse<StudentTaskUpdateResult>>>() {
                                                      @Override
                                                      public ObservableSource<FZResponse<StudentTaskUpdateResult>> apply(@NonNull String str) throws Exception {
                                                          // Whole seconds from the timer; 61500 ms is sent as
                                                          // "61".
                                                          long seconds = DubTimeHelper.getInstance().getDuration() / 1000;
                                                          // Sends the selected tracks, both uploaded URLs and
                                                          // the per-track JSON built by getExtraGradeInfo.
                                                          return model.updateStudentTask(extra.institution_id,
                                                                  extra.task_id,
                                                                  extra.book_id,
                                                                  extra.catalogue_id,
                                                                  selectedItems,
                                                                  seconds + "",
                                                                  audioUrl,
                                                                  wavZipUrl, getExtraGradeInfo());
                                                      }
                                                  });

            // 上传练习报告(错词和句子得分)
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.uploadCatalogueTaskAnalysis(extra.task_id,
                    extra.catalogue_id,
                    getWrongWord(),
                    getDubbingSentenceInfo()), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onFail(String msg) {
                    FZLogger.debug(TAG, "上传练习报告 - 失败");
                }

                @Override
                public void onSuccess(FZResponse data) {
                    FZLogger.debug(TAG, "上传练习报告 - 成功");
                }
            }));

            mSubscriptions.add(FZNetBaseSubscription.subscribe(zipObb, new FZNetBaseSubscriber<FZResponse<StudentTaskUpdateResult>>() {
                @Override
                public void onSuccess(FZResponse<StudentTaskUpdateResult> data) {
                    super.onSuccess(data);
                    // A complete task deletes the whole work directory and opens the success page;
                    // otherwise the detail page opens and the files are kept.
                    if (data.data.isComplete()) {
                        if (workDir != null) {
                            FZUtils.deleteFileOrDir(workDir);
                        }
                        InsClickWorkPublishSucActivity
                                .buildJump(view.getContext(),
                                        extra.task_id,
                                        extra.institution_id,
                                        data.data.isComplete())
                                .start();
                    } else {
                        DubProviderManager
                                .getInstance()
                                .mClassServiceProvider
                                .startClickReadDetailActivity(view.getContext(),
                                        false,
                                        false,
                                        extra.task_id,
                                        extra.institution_id,
                                        null,
                                        null);
                    }
                    view.hideLoading();
                    // Both success branches close this screen.
                    view.finish();
                }

                @Override
                public void onFail(String msg) {
                    // On failure the screen stays open with its files, so the user can submit
                    // again.
                    super.onFail(msg);
                    view.showToast(msg);
                    view.hideLoading();
                }
            }));
        } else {
            FZToast.showShortToast(view.getContext(), "请完成所有句子的配音后再提交");
        }
    }

    @Override
    public void playItem(int position) {
        playOriginal(position);
    }

    /** A row can be played unless another row is recording. */
    @Override
    public boolean canPlay(int position) {
        return !isRecording || position == curPosition;
    }

    @Override
    public boolean isItemRecorded(int position) {
        return dubbedIndexes.contains(position);
    }

    /** Recorded and graded. */
    @Override
    public boolean isItemCompleted(int position) {
        // The bounds check keeps a stale position from reaching dataList.get.
        return isItemRecorded(position) && position < dataList.size() && dataList.get(position).gradeResult != null;
    }

    @Override
    public boolean isLastItem(int position) {
        return position == dataList.size() - 1;
    }

    /**
     * Gives each unselected track a record file of that track's full byte length, so every
     * position has a file. Its use of dubSeconds and the shared file fields is handled one track
     * at a time on one thread.
     */
    private void startWriteRecord() {
        // A single-thread executor runs the tasks in order, and the tasks share the pcmFile and
        // wavFile fields.
        ExecutorService exec = Executors.newSingleThreadExecutor();
        for (int i = 0; i < unselectedItems.size(); i++) {
            FZLogger.info(TAG, "ExecutorService+线程中");
            final int index = i;
            exec.execute(new Runnable() {
                @Override
                public void run() {
                    ClickReadExtra.TrackDetailsItem item = unselectedItems.get(index);
                    dubSeconds += item.getDubLengthInMillSec() / 1000;
                    try {
                        pcmFile = new RandomAccessFile(getRecordPath(unselectedItems.get(index).position), "rw");
                        // The track length in seconds times 44100 times 2 bytes; a 2 s track gives
                        // 176400 bytes.
                        long byteSize = (long) (1f * (item.getAudioDubEnd() - item.getAudioDubStart()) * 44100 * 16 / 8 * 1);
                        FZLogger.debug(TAG, "byteSize == " + byteSize);
                        // Writing one byte at byteSize - 1 extends the file to byteSize bytes
                        // without writing the rest.
                        pcmFile.seek(byteSize - 1);
                        pcmFile.write(0);

                        // 创建 wav 文件头信息
                        wavFile = new RandomAccessFile(getRecordPath(unselectedItems.get(index).position), "rw");
                        // Writing at offset 44 makes the file at least 45 bytes long before
                        // writeWavHeader sizes its data from the channel.
                        wavFile.seek(44);
                        wavFile.write(0);
                        writeWavHeader(ClickReadDubPresenter.this);

                        try {
                            if (collectFile != null) {
                                collectFile.close();
                                collectFile = null;
                            }
                            if (wavFile != null) {
                                wavFile.close();
                                collectFile = null;
                            }
                            if (pcmFile != null) {
                                pcmFile.close();
                                pcmFile = null;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // shutdown lets the queued tasks finish but does not wait for them, so the method returns
        // at once.
        exec.shutdown();
        FZLogger.info(TAG, "ExecutorService+线程后");
    }

    /**
     * Collects every graded word scoring below 60 from the selected tracks, skipping the trailing
     * item and ungraded tracks. Duplicates are kept, so a word missed in two tracks appears twice.
     */
    private List<String> getWrongWord() {
        wrongWords.clear();
        for (int i = 0; i < dataList.size() - 1; i++) {
            GradeResult gradeResult = dataList.get(i).gradeResult;
            if (gradeResult == null) {
                continue;
            }
            List<GradeResult.WordResult> list = gradeResult.getWordResultList();
            for (GradeResult.WordResult wordResult : list) {
                if (wordResult.getScore() < 60) {
                    wrongWords.add(wordResult.getWord());
                }
            }
        }
        return wrongWords;
    }

    /**
     * Builds one entry per graded selected track; the id is the index in dataList, not the track's
     * position in track_details.
     */
    private List<DubbingSentenceInfo> getDubbingSentenceInfo() {
        sentenceInfos.clear();
        for (int i = 0; i < dataList.size() - 1; i++) {
            GradeResult gradeResult = dataList.get(i).gradeResult;
            if (gradeResult == null) {
                continue;
            }
            DubbingSentenceInfo sentenceInfo = new DubbingSentenceInfo();
            sentenceInfo.id = i;
            sentenceInfo.sentence = gradeResult.getText();
            sentenceInfo.score = gradeResult.getTotalScore() + "";
            sentenceInfos.add(sentenceInfo);
        }
        return sentenceInfos;
    }

    /**
     * 判断是否每句都已经配音
     */
    private boolean isAllDubbed() {
        // dubbedIndexes holds positions in track_details and is compared with the number of
        // selected tracks; with three selected, any three distinct recorded positions pass.
        return dubbedIndexes.size() >= dataList.size() - 1;
    }

    /**
     * 获取录音文件路径
     * @param clickId 唯一id, 便于区分每一条录音
     */
    public final String getRecordPath(int clickId) {
        // For position 4 the path is workDir followed by "pcm_4.pcm".
        return workDir + "pcm_" + clickId + ".pcm";
    }

    /**
     * 获取原始录音文件路径
     * @param clickId 唯一id, 便于区分每一条录音
     */
    public final String getOriginalPath(int clickId) {
        // For position 4 the path is the original folder followed by "4.wav"; all these files are
        // zipped together in submit.
        return originalDir.getPath() + File.separator + clickId + ".wav";
    }

    /**
     * 结束录制
     */
    public void finishRecording() {
        // Runs from the recording stream's error and completion handlers. It refreshes the view,
        // then closes each handle and sets it to null so later calls skip it; an IOException on
        // one close skips the handles after it.
        FZLogger.debug(TAG, "recordThenMixFinish");
        isRecording = false;
        view.stopProgress();
        view.updateList();
        try {
            if (pcmFile != null) {
                pcmFile.close();
                pcmFile = null;
            }
            if (collectFile != null) {
                collectFile.close();
                collectFile = null;
            }
            if (outStream != null) {
                outStream.close();
                outStream = null;
            }
            if (wavFile != null) {
                wavFile.close();
                wavFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        FZLogger.debug(TAG, "stopRecord");
        // Called before playback and on teardown as well, so it must be harmless when no recording
        // is running.
        dubService.stopRecording();
        if(gradeEngine != null) {
            gradeEngine.stop();
        }
    }

    /**
     * 停止播放
     */
    public void stopPlaying() {
        // Also stops original playback started elsewhere through the same service, as startDubbing
        // relies on before recording.
        dubService.stop();
    }

    private void getFiles() {
        // The work directory is keyed by task_id, so each task's takes and outputs stay separate,
        // and a task's leftover files are reused if it is opened again.
        workDir = IFileConstants.APP_CLICKREAD_WORK_DIR + File.separator + extra.task_id + File.separator;

        originalDir = new File(workDir + "original" + File.separator);
        // The original folder must exist before startDubbing opens WAV files in it.
        FZUtils.makeDirs(originalDir.getPath());

        wavZip = new File(workDir + "wav.zip");
        collectPcm = new File(workDir + "collect.pcm");
        collectAac = new File(workDir + "collect.aac");
    }

    private void initGradeEngine() {
        User user = DubProviderManager.getInstance().getUser();
        gradeEngine = GradeEngineFactory.createGradeEngine(2);
        GradeConfig config = new GradeConfig.Builder().setAppKey("YOUR_APP_KEY")
                                                      .setSecretKey("YOUR_SECRET_KEY")
                                                      .setDebug(false)
                                                      .setUserId(user.uid + "")
                                                      .build();
        gradeEngine.init(view.getContext(), config);
        // Results arrive asynchronously and are attributed to curPosition as it stands when the
        // callback runs.
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult gradeResult, int errorCode) {
                if (gradeResult != null) {
                    Log.d(TAG, gradeResult.getOriginalResult());

                    // Stored on the shared track object, so dataList sees it too; isItemCompleted,
                    // getWrongWord and the submit JSON read it there.
                    extra.track_details.get(curPosition).gradeResult = gradeResult;
                    extra.track_details.get(curPosition).score = String.valueOf(gradeResult.getTotalScore());
                    view.showGradeResult(curPosition, gradeResult);
                } else {
                    FZLogger.debug(TAG, "打分结果 == null");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, int reqType) {
                FZLogger.debug(TAG, "打分时发生错误");
                FZLogger.error(errorMsg);

                // Errors only reach the view; the track keeps any earlier grade result.
                view.showGradeError(errorCode);
            }
        });
    }

    /**
     * Converts seconds to a byte offset in the collect file and rounds up to a multiple of 16. For
     * 0.5 s, 44100 has a remainder of 4, so 12 is added, giving 44112; for 1.5 s, 132300 becomes
     * 132304.
     */
    public final long toByteOffset(float timeSec){
        // 每秒的字节数为88200
        Float offset = timeSec * 88200.0F;
        // offset必须调整为16的整数倍
        if(offset.longValue() % 16 == 0){
            return offset.longValue();
        }else {
            return offset.longValue() + (16 - offset.longValue() % 16);
        }
    }

    /**
     * Builds one JSON object per selected track; gradeResult is an empty string when the track has
     * no grade yet. If a put fails, the object is still added with the fields set before the
     * failure.
     */
    private String getExtraGradeInfo() {
        JSONArray list = new JSONArray();
        for (int i = 0; i < dataList.size() - 1; i++) {
            ClickReadExtra.TrackDetailsItem detailsItem = dataList.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("index", detailsItem.position);
                jsonObject.put("dubCount", detailsItem.dubCount);
                jsonObject.put("evalueType", "2");
                jsonObject.put("gradeResult", detailsItem.gradeResult != null ? detailsItem.gradeResult.getOriginalResult() : "");
                jsonObject.put("caption", detailsItem.itemEN);
                jsonObject.put("captionZh", detailsItem.itemCN);
                jsonObject.put("trackId", detailsItem.track_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.put(jsonObject);
        }
        return list.toString();
    }

    /**
     * 对录音数据进行重采样
     */
    private static byte[] resample(byte[] src, int srcSampleRate, int dstSampleRate) {
        int byteInLength = src.length;
        // The length scales with the rate ratio and is then rounded down to an even number, so it
        // always holds whole two-byte samples.
        int byteOutLength = (int) (1.0 * byteInLength * dstSampleRate / srcSampleRate);

        // 强制byteOutLength为偶数
        byteOutLength = byteOutLength / 2 * 2;

        byte[] outData = new byte[byteOutLength];

        int maxIndexIn = byteInLength / 2 - 1;
        int maxIndexOut = byteOutLength / 2 - 1;

        // 最临近插值
        int i = 0;
        // i carries over between outputs because the target fraction only grows, so the scan
        // through the input is a single pass.
        for (int j = 0; j <= maxIndexOut; j++) {
            for (; i <= maxIndexIn - 1; i++) {
                if ((1.0 * j / maxIndexOut >= 1.0 * i / maxIndexIn) && (1.0 * j / maxIndexOut < 1.0 * (i + 1) / maxIndexIn)) {
                    break;
                }
            }

            // When j lies past the midpoint between input samples i and i+1, the later sample is
            // copied; otherwise sample i is copied, with both bytes taken together.
            if (1.0 * j / maxIndexOut >= 1.0 * (i * 2 + 1) / 2 / maxIndexIn) {
                outData[j * 2] = src[(i + 1) * 2];
                outData[j * 2 + 1] = src[(i + 1) * 2 + 1];
            } else {
                outData[j * 2] = src[i * 2];
                outData[j * 2 + 1] = src[i * 2 + 1];
            }
        }

        return outData;
    }

    /**
     * Overwrites the reserved first 44 bytes of the presenter's open WAV file with a header sized
     * from the current file length.
     */
    private static void writeWavHeader(ClickReadDubPresenter presenter) {
        try {
            if (presenter.wavFile != null) {
                // The header goes at offset 0, which startDubbing skipped when it seeked to 44.
                presenter.wavFile.seek(0);

                // 写文件头
                long wavLength = presenter.wavFile.getChannel().size() - 44; // 减去WAV文件头
                long totalLength = wavLength + 36; // 减去第一个区块和第二个区块的8字节

                byte[] header = AudioUtils.createWavHeader(wavLength, totalLength,
                        (long) 16000,
                        (int)1,
                        (long) 16000 * 2);
                presenter.wavFile.write(header);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
