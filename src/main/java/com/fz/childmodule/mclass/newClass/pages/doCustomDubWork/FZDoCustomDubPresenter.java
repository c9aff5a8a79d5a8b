/*
 * Runs a student's custom dubbing homework screen. It loads the task and its follow-read items,
 * records and scores one item at a time, then uploads each recording and submits a report.
 * subscribe fills workItems from the network, and the first onResume builds the grade engine and
 * the file paths. selectItem toggles a take for a position. Starting a take opens the files and
 * runs a timed pipeline that resamples audio to 16 kHz, writes it to a WAV file and the grader,
 * and mixes it through the dub service. Scores come back through onResult by position. saveScore
 * walks the items in order before submitReport posts them all as JSON.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.util.AudioUtils;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZMergerHelper;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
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
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FZDoCustomDubPresenter extends FZBasePresenter implements FZDoCustomDubContract.Presenter {

    /**
     * Callbacks call into this view, some after a null check and some without one, so it must stay
     * set while requests and takes are running.
     */
    public FZDoCustomDubContract.View view = null;
    /**
     * Refilled from taskDetail.list on each successful detail fetch; it is cleared first so
     * entries are not doubled.
     */
    public ArrayList<FZStudentTaskDetail.TaskDetail> taskDetails = new ArrayList<>();//任务详情item
    public String taskId;
    public FZStudentTaskDetail taskDetail;
    // 打分引擎
    public GradeEngine gradeEngine;
    /**
     * Created lazily by getWorkItems. Its indexes are the positions used by selectItem, saveScore
     * and the grade engine's reqId.
     */
    public ArrayList<FZCustomDubWorkItem> workItems;
    /**
     * Sent with the browse tracking event; nothing in this class adds entries to it.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Positions recorded at least once, each stored once; only its size is used here, for logging.
     */
    public List<Integer> dubbedIndexes = new ArrayList<>();
    // 存储录音文件
    public FileOutputStream outputStream;

    /**
     * Defaults to false, so grade errors are only logged unless other code sets it.
     */
    public boolean showErrors;

    /**
     * True only while the current take's startSentence call returned 1; it gates every writeAudio
     * call to the grader.
     */
    public boolean gradeStarted;
    /**
     * Set on the first take only, since later takes see a non-zero value.
     */
    public long firstStartTime;
    /**
     * Set when any score arrives and not reset in this class.
     */
    public boolean hasResult;
    public DubServiceImpl dubService;
    public int gradeType;
    /**
     * Flipped by selectItem so that the next tap stops the take; closeStreams also clears it.
     */
    public boolean recording;
    /**
     * Counts takes stopped by a tap in selectItem.
     */
    public int pauseCount;
    /**
     * Start point for stu_total_audio_length in submitReport.
     */
    public long subscribeTime = 0L;
    public long recordStartTime = 0L;

    /**
     * The fields from here to noBgDir are filled by initDir on the first onResume; selectItem
     * builds its file paths from them.
     */
    public String baseDir;
    public String originPath;
    public String composePath;
    public String bgPath;
    public String originalDir;
    public String noBgDir;
    //录音的原始文件
    public RandomAccessFile wavRandomFile;
    //录音原始文件（带原音后的）
    public RandomAccessFile originRandomFile;
    //录音文件（和带原音后的拼接）
    public RandomAccessFile composeRandomFile;
    /**
     * Background track handed to mixAudio, rewound to the start for each take.
     */
    public RandomAccessFile bgRandomFile;
    /**
     * Passed to mixAudio for every chunk and never changed in this class.
     */
    public boolean writeHeader = true;

    /**
     * The dub service is set up here and released in unsubscribe; the grade engine waits for
     * onResume because it needs the view's context.
     */
    public FZDoCustomDubPresenter(FZDoCustomDubContract.View view, String taskId) {
        new ClassModel();
        this.view = view;
        this.taskId = taskId;
        dubService = new DubServiceImpl();
        dubService.init();
    }

    @Override
    public void onResume() {
        // A null engine marks the first resume, so initGrade and initDir run together once.
        if (gradeEngine == null) {
            initGrade();
            initDir();
        }
    }

    private void initDir() {
        // Everything lives under one fixed subfolder of the draft cache and baseDir ends with a
        // separator, so names such as "2.pcm" are appended directly.
        baseDir = IFileConstants.APP_INS_DRAFTBOX_CACHE_DIR + File.separator + "1234" + File.separator;

        bgPath = baseDir + "1234" + "bg" + ".pcm";
        // 带原音生成原音
        originPath = baseDir + "1234" + "_origin" + ".pcm";
        // 跟读的pcm文件
        composePath = baseDir + "1234" + ".pcm_compose_new";

        originalDir = baseDir + "original" + File.separator;
        noBgDir = baseDir + "nobg" + File.separator;

        // Creates the WAV folder that selectItem writes per-position files into.
        FZUtils.makeDirs(originalDir);
        FZUtils.makeDirs(noBgDir);
    }

    private void initGrade() {
        // The engine type comes from saved preferences, so a different stored type yields a
        // different engine.
        gradeType = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
        FZLogger.debug(TAG, "mGradeEngineType == " + gradeType);
        gradeEngine = ClassProviderManager.getInstance().mGlobalProvider.initGradeEngine(view.getContext(), gradeType);
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {

            @Override
            public void onError(int reqId, String errorMsg, int type) {
                FZLogger.debug(TAG, "打分时发生错误, code == " + reqId + ", msg == " + errorMsg);
                // Grade errors reach the user only when showErrors is set and a view exists.
                if (!showErrors) return;
                if (view == null) return;
                FZLogger.error(errorMsg);
                view.showToast(errorMsg);
            }

            /**
             * 句子打分结果监听器
             * @param result 打分结果
             * @param reqId  句子位置
             */
            @Override
            public void onResult(GradeResult result, int reqId) {
                // A null result is ignored, and the item keeps any score from an earlier take.
                if (result != null) {
                    FZLogger.debug("打分原始结果:" + result.getOriginalResult());
                    FZLogger.debug(TAG, "第" + reqId + "句打分成功， 得分:" + result.getTotalScore());
                    // reqId is the position given as the index in selectItem's GradeStartConfig,
                    // so it indexes workItems directly.
                    CommonGradeResult commonGradeResult = gradeEngine.parseCommonResult(result.getOriginalResult());
                    workItems.get(reqId).scoreGrade = commonGradeResult;
                    //单词评分
                    List<HashMap<String, String>> m = new ArrayList<>();
                    for (GradeResult.WordResult wordResult : commonGradeResult.getWordResultList()) {
                        HashMap<String, String> word = new HashMap<String, String>();
                        word.put(wordResult.getWord(), "" + wordResult.getScore());
                        m.add(word);
                    }
                    String wordR = JSON.toJSONString(m);
                    workItems.get(reqId).word_scores = wordR;
                    workItems.get(reqId).accuracy = commonGradeResult.accuracy;
                    workItems.get(reqId).fluency = commonGradeResult.fluency;
                    workItems.get(reqId).completion = commonGradeResult.integrity;
                    workItems.get(reqId).score = "" + result.getTotalScore();
                    // This value is whole seconds since the take started. For example, 4500 ms
                    // gives "4".
                    workItems.get(reqId).stu_audio_length = (new Date().getTime() - recordStartTime) / 1000 + "";
                    // The view is refreshed without a null check, so a result arriving after the
                    // view is cleared would fail here.
                    hasResult = true;
                    view.showWorkItems(workItems);
                }
            }
        });
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The time is taken before loading, and getWorkItems creates the list that the async fetch
        // appends to, so that call must come first.
        subscribeTime = System.currentTimeMillis();
        getWorkItems();
        getTaskDetail();
    }

    @Override
    public ArrayList<FZCustomDubWorkItem> getWorkItems() {
        if (workItems == null) {
            workItems = new ArrayList<>();
        }
        return workItems;
    }

    private void getTaskDetail() {
        // 获取任务详情
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStudentTaskDetail(
                taskId,
                getUser().getStringUid(),
                ""), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                taskDetail = response.data;
                // Each item's show_translation must be non-null. "1" sets showTranslation to true
                // and any other value sets it to false.
                for (FZCustomDubWorkItem item : taskDetail.task_follow) {
                    if (item.show_translation.equals("1")) {
                        item.showTranslation = true;
                    } else {
                        item.showTranslation = false;
                    }
                }
                taskDetail = response.data;
                taskDetails.clear();
                taskDetails.addAll(taskDetail.list);

                // Follow items are appended to the list created in subscribe.
                workItems.addAll(taskDetail.task_follow);

                //填充sum
                for (FZCustomDubWorkItem item : workItems) {
                    item.sum = workItems.size();
                    item.follow_detail_id = item.id;
                }

                //如果是已经完成的
                if (taskDetail.isAllCompleted()) {
                    getReportData();
                } else {
                    view.showWorkItems(workItems);
                }
                ClassProviderManager.getInstance().mTrackProvider.track("my_homework_browse", trackParams);
            }

            @Override
            public void onFail(String msg) {
                view.showToast(msg);
            }
        });
    }

    /**
     * 开始或停止录制指定条目
     *
     * @param position 条目位置
     */
    @Override
    public void selectItem(int position) {
        // When Utils.isTimeWithin(300L) reports a recent call, the tap is dropped before any state
        // changes.
        if (Utils.isTimeWithin(300L)) {
            FZLogger.info(TAG, "快速点击..return");
            return;
        }

        // Runs on every accepted tap, whether it starts or stops a take.
        dubService.stop();

        // A tap during a take stops it through submit. The position argument is ignored on this
        // path.
        if (recording) {
            recording = false;
            submit();
            pauseCount++;
            return;
        }

        // This time is set when a take starts. stu_audio_length in onResult is measured from it.
        recordStartTime = new Date().getTime();

        FZLogger.error("ccc", "开始录音， position == " + position);

        if (firstStartTime == 0) {
            firstStartTime = System.currentTimeMillis();
        }

        // Grading needs both an engine and a network. Without them the take still records, but
        // gradeStarted is false, so no audio is fed to the grader and no score comes back.
        if (gradeEngine != null) {
            if (view != null && view.isNetworkAvailable()) {
                String content = workItems.get(position).content;
                GradeStartConfig config = new GradeStartConfig.Builder().setIndex(position).create();
                // 返回1表示打分引擎开启成功
                gradeStarted = (gradeEngine.startSentence(content, config) == 1);
                if (!gradeStarted) {
                    if (view != null) {
                        view.showToast("打分引擎开启失败");
                    }
                }
            } else {
                gradeStarted = false;
                if (view != null) {
                    view.showToast("打分失败，请检查您的网络");
                }
            }
        } else {
            gradeStarted = false;
        }

        // Only a position's first take is added, so rerecording does not grow the list.
        if (!dubbedIndexes.contains(position)) {
            dubbedIndexes.add(position);
        }
        FZLogger.info("dubbed count = " + dubbedIndexes.size());
        FZCustomDubWorkItem item = workItems.get(position);
        // Paths depend only on the position. For position 2 they are baseDir + "2.pcm" and
        // originalDir + "2.wav", so a new take overwrites the old one.
        item.recordFilePath = baseDir + position + ".pcm";

        item.recordOriginalPath = originalDir + position + ".wav";
        StringBuilder builder = new StringBuilder();
        builder.append(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // Remote upload key used by saveScore: a date folder, then epoch seconds, an underscore,
        // the user uid and ".wav".
        item.stu_audio_path = builder.append(File.separator)
                .append(System.currentTimeMillis() / 1000)
                .append("_")
                .append(getUser().uid)
                .append(".wav").toString();

        // Set before the files open so that the next tap takes the stop branch.
        recording = true;
        view.startProgress();

        boolean initSuccess;
        try {
            // "rw" mode creates missing files; the origin file is opened only when it already
            // exists, so originRandomFile can stay null.
            bgRandomFile = new RandomAccessFile(bgPath, "rw");
            //合成的文件
            composeRandomFile = new RandomAccessFile(composePath, "rw");
            //原始文件
            wavRandomFile = new RandomAccessFile(item.recordOriginalPath, "rw");
            //带原音的pcm原始音频
            if (FZUtils.isFileExists(originPath)) {
                originRandomFile = new RandomAccessFile(originPath, "rw");
            }
            //输出流
            outputStream = new FileOutputStream(item.recordFilePath);

            // Rewinds the read positions so mixing lines up with the start of the background and
            // compose files.
            bgRandomFile.seek(0);
            composeRandomFile.seek(0);
            if (originRandomFile != null) {
                originRandomFile.seek(0);
            }

            // Truncates any earlier take and skips a 44-byte slot that dealHeader fills once
            // recording completes.
            wavRandomFile.setLength(0);
            wavRandomFile.seek(44);
            initSuccess = true;
        } catch (IOException e) {
            initSuccess = false;
            e.printStackTrace();
        }

        if (initSuccess) {
            // recordDataLen counts bytes seen. The second flatMap skips chunks until it reaches 5
            // KB. With 4096-byte chunks, the first two are dropped (0 and 4096 are below 5120) and
            // writing starts with the third.
            item.recordDataLen = 0;
            // The recorder starts 300 ms after this tap. The subscription is kept in
            // mSubscriptions with the presenter's other subscriptions.
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(Observable.timer(300, TimeUnit.MILLISECONDS)
                            .flatMap(new Function() {

                                @Override
                                public Object apply(Object o) throws Exception {
                                    // Captures at 44100 Hz, the same source rate that resamplePcm
                                    // converts from below.
                                    return dubService.startRecording(44100, 16, 2);
                                }
                            })
                            //混音且把音频流写入文件中
                            .flatMap(new Function() {
                                @Override
                                public Object apply(Object o) throws Exception {
                                    AudioData audioData = (AudioData) o;
                                    if (item.recordDataLen < 5 * 1024) {
                                        return Observable.just(audioData.size);
                                    }

                                    // Converts to 16 kHz, matching the sample rate dealHeader
                                    // writes into the WAV header.
                                    byte[] resampleData = FZMergerHelper.resamplePcm(audioData.buffer, 44100, 16000);
                                    //写入原始录音文件
                                    try {
                                        // A failed write is only logged, and the chunk still goes
                                        // to the grader and the mixer.
                                        wavRandomFile.write(resampleData);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    //写入打分引擎
                                    if (gradeStarted && gradeEngine != null) {
                                        // The grader receives exactly the 16 kHz bytes written to
                                        // the WAV file.
                                        gradeEngine.writeAudio(resampleData, resampleData.length);
                                    }

                                    //拼接录音文件
                                    return dubService.mixAudio(audioData, outputStream, composeRandomFile, bgRandomFile, writeHeader);
                                }
                            })
                    , new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The previous step emits a byte count, either the skipped chunk's
                            // size or mixAudio's result, and it is cast to int here.
                            item.recordDataLen += (int) o;
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            FZLogger.debug(TAG, "throwable == " + throwable.getMessage());
                            // On error the files close without a header, so the WAV keeps its
                            // blank 44-byte slot.
                            closeStreams();
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            FZLogger.info("record onCompleted");
                            if (gradeStarted && gradeEngine != null) {
                                // dealHeader must run before closeStreams, because closeStreams
                                // closes the WAV file and sets the field to null.
                                gradeEngine.writeAudio(item.recordOriginalPath);
                            }
                            dealHeader();
                            closeStreams();
                        }
                    }));
        }
    }

    /**
     * 停止录音和打分
     */
    @Override
    public void submit() {
        // Stops the progress display, the recorder and the grader; any score then arrives through
        // onResult.
        view.stopProgress();
        dubService.stopRecording();
        if (gradeEngine != null) {
            gradeEngine.stop();
        }
    }

    /**
     * 关闭录音输入输出流
     */
    public void closeStreams() {
        // Clears the flag and refreshes the list. Each file is closed and its field set to null,
        // so later null checks skip it.
        recording = false;
        if (view != null) {
            view.showWorkItems(workItems);
        }

        try {
            if (originRandomFile != null) {
                originRandomFile.close();
                originRandomFile = null;
            }

            if (composeRandomFile != null) {
                composeRandomFile.close();
                composeRandomFile = null;
            }

            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }

            if (wavRandomFile != null) {
                wavRandomFile.close();
                wavRandomFile = null;
            }

            if (bgRandomFile != null) {
                bgRandomFile.close();
                bgRandomFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 写入wav文件头
    private void dealHeader() {
        try {
            if (wavRandomFile != null) {
                // The header overwrites the 44-byte slot reserved when the take started.
                wavRandomFile.seek(0);
                byte[] header;
                // For a 32044-byte file, the data length is 32000 and the RIFF size is 32036. At
                // 16000 Hz mono and 32000 bytes per second, that is one second of 16-bit audio.
                long length = wavRandomFile.getChannel().size() - 44;
                header = AudioUtils.buildWavHeader(length, length + 36, 16000L, 1, 16000L * 2);
                wavRandomFile.write(header);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unsubscribe() {
        // After the base class unsubscribes, the grader is destroyed and the dub service released;
        // gradeEngine stays non-null, so onResume will not rebuild it.
        super.unsubscribe();
        if (gradeEngine != null) {
            gradeEngine.destroy();
        }
        if (dubService != null) {
            dubService.release();
        }
    }

    @Override
    public FZStudentPunchData getPunchData() {
        FZStudentPunchData punchData = new FZStudentPunchData();
        punchData.share_logo = taskDetail.share_logo;
        punchData.share_title = taskDetail.share_title;
        punchData.share_desc = taskDetail.share_desc;
        punchData.share_url = taskDetail.share_url;
        return punchData;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    public final User getUser() {
        return ClassProviderManager.getInstance().getUser();
    }

    private void getReportData() {
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStuWorkReport(taskId, getUser().getStringUid()),
                new FZNetBaseSubscriber<FZResponse<TaskDetailReport>>() {
                    @Override
                    public void onSuccess(FZResponse<TaskDetailReport> response) {
                        //已完成数据改变
                        for (FZCustomDubWorkItem follow : workItems) {
                            // Report details are matched by id. Score, audio path and length come
                            // from each match, but the averages from the whole report are given to
                            // every matched item.
                            for (FZCustomDubWorkItem detail : response.data.details) {
                                if (follow.id.equals(detail.id)) {
                                    follow.score = detail.score;
                                    follow.accuracy = Integer.parseInt(response.data.avg_accuracy);
                                    follow.fluency = Integer.parseInt(response.data.avg_fluency);
                                    follow.completion = Integer.parseInt(response.data.avg_completion);
                                    // The remote audio path replaces the local one, so saveScore
                                    // skips these items when they start with "http".
                                    follow.recordOriginalPath = detail.user_audio_path;
                                    follow.stu_audio_length = detail.user_audio_length;
                                    follow.stu_audio_path = detail.user_audio_path;
                                    follow.scoreGrade = new CommonGradeResult();
                                    ArrayList<CommonGradeResult.Detail> details = new ArrayList<>();
                                    final JSONArray word_scores = (JSONArray) JSON.parse(detail.word_scores);
                                    if (word_scores != null) {
                                        for (int i = 0; i < word_scores.size(); i++) {
                                            CommonGradeResult.Detail d = new CommonGradeResult.Detail();
                                            com.alibaba.fastjson.JSONObject wordScore = (com.alibaba.fastjson.JSONObject) word_scores.get(i);
                                            // Each object is expected to have one key; with
                                            // several keys, the last one iterated becomes the
                                            // word. For example, {"cat":"90"} gives word "cat" and
                                            // score 90.
                                            for (String s : wordScore.keySet()) {
                                                d.word = s;
                                            }
                                            d.score = Integer.parseInt("" + wordScore.get(d.word));
                                            details.add(d);
                                        }
                                        follow.scoreGrade.details = details;
                                    }
                                    // Only the first matching detail is applied to each item.
                                    break;
                                }
                            }
                        }
                        view.showScoredWorkItems(workItems);
                    }

                    @Override
                    public void onFail(String msg) {
                        // The base handler gets the failure message and no toast is shown here.
                        super.onFail(msg);
                    }
                });
    }

    /**
     * 逐条上传录音，全部完成后提交报告
     *
     * @param position   要上传的条目
     * @param retryCount 重试次数
     */
    @Override
    public void saveScore(final int position, int retryCount) {
        // Recursive: each call handles one position and then moves to the next with the retry
        // count reset to 3. Every item needs recordOriginalPath set, either by a take or by
        // getReportData.
        final FZCustomDubWorkItem item = workItems.get(position);
        if (item.recordOriginalPath.startsWith("http")) {
            if (position + 1 < workItems.size()) {
                saveScore(position + 1, 3);
            } else {
                FZLogger.error("aaa", "上传成功");
                submitReport();
            }
            return;
        }
        // Uploads the local WAV under the item's stu_audio_path key, using the user's upload
        // token.
        QiNiuUploadTask task = FZTransManager.getInstance()
                .createUploadTask(item.recordOriginalPath, item.stu_audio_path, getUser().upload_token);

        task.listener = new IUploadListener() {
            @Override
            public void onStart() {
                FZLogger.debug(TAG, "开始上传第" + position + "条数据..");
            }

            @Override
            public void onUploading(int percent) {

            }

            @Override
            public void onDone(String key, ResponseInfo info, JSONObject response) {
                FZLogger.debug(TAG, "第" + position + "条数据上传成功.." + key);
                // The local WAV is deleted once its upload succeeds.
                FZUtils.deleteFileOrDir(item.recordOriginalPath);
                if (position + 1 < workItems.size()) {
                    saveScore(position + 1, 3);
                } else {
                    FZLogger.error("aaa", "上传成功");
                    submitReport();
                }
            }

            @Override
            public void onError(ResponseInfo info) {
                String filePath = item.recordOriginalPath;
                // A missing local file is treated as uploaded, so the chain continues to the next
                // item.
                if (!FZUtils.isFileExists(filePath)) {
                    FZLogger.debug(TAG, "upLoadAudio, filePath == " + filePath + "文件不存在");
                    onDone("", null, null);
                    return;
                }
                // At zero the chain stops with a toast, and submitReport is not reached. Otherwise
                // the same position is retried with one fewer try, so starting at 3 allows up to
                // four attempts.
                if (retryCount == 0) {
                    FZLogger.debug(TAG, "上传失败");
                    view.hideProgress();
                    view.showToast("上传失败");
                } else {
                    saveScore(position, retryCount - 1);
                    FZLogger.debug(TAG, "上传失败,触发重传");
                }
            }
        };
        task.upload();
    }

    /**
     * 提交报告
     */
    public final void submitReport() {
        Gson gson = new Gson();
        // Every item goes into the report, including ones never recorded in this session.
        String json = gson.toJson(workItems);

        Map<String, String> map = new HashMap<>();
        map.put("task_id", taskId);
        // Whole seconds since subscribe; for example, 95400 ms gives "95".
        map.put("stu_total_audio_length", "" + (System.currentTimeMillis() - subscribeTime) / 1000);
        map.put("all_details", json);
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.submitTask(map), new
                FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                        // On success the screen shows its empty view and a completion event is
                        // posted on the default EventBus.
                        view.showEmptyView();
                        EventBus.getDefault().post(new FZEventCompleteTask(true));
                    }

                    @Override
                    public void onFail(String msg) {
                        view.showToast(msg);
                    }
                });
    }
}
