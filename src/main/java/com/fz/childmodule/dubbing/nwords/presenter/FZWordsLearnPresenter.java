/*
 * Drives a paged word list where the learner records each word and may have it graded. The inner
 * Data class fetches pages through DubModel, adds them to its items and tracks offset, loading and
 * hasMore. subscribe must run before any recording, because it creates the grading engine from the
 * stored grade type and sets cacheDir. startRecording streams microphone audio, resampled to 16
 * kHz, into a WAV file and into the engine. The engine's result comes back through the listener
 * into writeGradeResult, which fills the ListRecordBean for that index and refreshes the fragment;
 * unsubscribe destroys the engine.
 */
package com.fz.childmodule.dubbing.nwords.presenter;

import android.media.AudioFormat;
import android.util.Log;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.WordsLearnFragment;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.ListRecordBean;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleContract;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitlePresenter;
import com.fz.childmodule.dubbing.utils.FZMediaHelper;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZMergerHelper;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.dub.AudioData;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 重难词列表
 */

public class FZWordsLearnPresenter extends VideoSubtitlePresenter {

    /**
     * When a PatchProxy call below reports itself supported, its result is returned and the rest
     * of that method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DubModel dubModel;
    /**
     * Set true only by the first constructor; together with a refreshing load it lets a non-empty
     * page call view.showList(true).
     */
    public boolean firstPage;
    public Data<FZNewWordsBean> wordsData;
    public int completedCount;
    /**
     * True from the start of a recording until its pipeline finishes or fails, or stopRecording
     * runs; isRecordingAt pairs it with currentIndex.
     */
    public boolean recording;
    public int currentIndex;

    /**
     * One ListRecordBean per list position, created on the first recording at that position and
     * reused for later takes; grading results are written back to it by index.
     */
    public HashMap<Integer, ListRecordBean> recordMap = new HashMap<>();
    public ILoginProvider loginProvider = DubProviderManager.getInstance().mLoginProvider;    // 登录模块

    /**
     * Set by initCacheDir during subscribe; startRecording builds its file path from it, so
     * subscribe must run first.
     */
    public String cacheDir;
    public boolean gradeStarted;
    /**
     * The WAV file of the recording in progress; the pipeline clears it after closing, but only if
     * no newer recording has replaced it.
     */
    public RandomAccessFile audioFile;

    public GradeEngine gradeEngine;
    /**
     * Read from preferences in createGradeEngine; it chooses which branch startGradeEngine takes.
     */
    public int gradeType;
    /**
     * Raised only by results whose index is -1.
     */
    public int maxScore;//最高分数
    /**
     * Set by startRecording when a non-VIP user is past the daily limit; grading is then skipped,
     * but the take is still recorded.
     */
    public boolean needVip;
    /** Takes recorded of the current word in this session. */
    public int readCount;
    /** Takes of the current word graded in this session. */
    public int gradeCount;
    /** Extra parameters the page was opened with (for tracking). */
    public HashMap<String, String> params;

    /**
     * For type 1 the request asks for list 0 with no type. Any other type asks for list -1 and
     * passes the type. listType stays -1 here, and paging starts at offset 0.
     */
    public FZWordsLearnPresenter(VideoSubtitleContract.View view,
                                 DubModel dubModel, int type) {
        super(view, dubModel);
        firstPage = true;
        this.dubModel = dubModel;
        this.wordsData = new Data<FZNewWordsBean>(-1) {
            @Override
            public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5321, new Class[0], Observable.class);
                if (proxyResult.isSupported) {
                    return (Observable<FZResponse<List<FZNewWordsBean>>>) proxyResult.result;
                }
                if (type == 1) {
                    return FZWordsLearnPresenter.this.dubModel.getNewWords(0, null, offset, pageSize);
                }
                return FZWordsLearnPresenter.this.dubModel.getNewWords(-1, type, offset, pageSize);
            }
        };
        wordsData.offset = 0;
    }

    /**
     * Requests the list numbered type, starting at startOffset; firstPage is not set here, so
     * showList is never called for this list.
     */
    public FZWordsLearnPresenter(VideoSubtitleContract.View view,
                                 DubModel dubModel, int startOffset, int type) {
        super(view, dubModel);
        this.dubModel = new DubModel();
        this.wordsData = new Data<FZNewWordsBean>(type) {
            @Override
            public Observable<FZResponse<List<FZNewWordsBean>>> createRequest() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5326, new Class[0], Observable.class);
                if (proxyResult.isSupported) {
                    return (Observable<FZResponse<List<FZNewWordsBean>>>) proxyResult.result;
                }
                return FZWordsLearnPresenter.this.dubModel.getNewWords(listType, null, offset, pageSize);
            }
        };
        wordsData.offset = startOffset;
    }

    @Override
    public void subscribe() {
        // The base subscription runs first, then the grading engine and cache directory are set
        // up, which startRecording depends on.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        initGradeEngine();
    }

    private void initGradeEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gradeEngine = createGradeEngine();
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int index) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 5327, new Class[]{GradeResult.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                // A null result is dropped, so the bean for that index keeps its grading flag as
                // it was.
                if (result != null) {
                    writeGradeResult(result, index);
                }

            }

            @Override
            public void onError(int errorId, String errorDesc, int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorId), errorDesc, new Integer(index)}, this, changeQuickRedirect, false, 5328, new Class[]{Integer.TYPE, String.class, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Errors are only logged; neither the bean's grading flag nor gradeCount changes.
                FZLogger.error(FZLogger.loganTag(TAG), errorId + errorDesc);
            }
        });
        initCacheDir();
    }

    private GradeEngine createGradeEngine() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5302, new Class[0], GradeEngine.class);
        if (proxyResult.isSupported) {
            return (GradeEngine) proxyResult.result;
        }
        FZLogger.info(FZLogger.loganTag(TAG), "initGradeEngine");
        // The grade type is read again each time an engine is created, so a changed preference
        // takes effect on the next subscribe.
        gradeType = PreferenceHelper.getInstance(DubApplication.getInstance()
                .context).getDubGradeType();
        return DubProviderManager.getInstance().mIGlobalProvider
                .initGradeEngine(DubApplication.getInstance().context, gradeType);
    }

    private void initCacheDir() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cacheDir = IFileConstants.APP_CACHE_BASE_DIR + "/nword" + File.separator + "original" + File.separator;
        // The directory must exist before startRecording creates its file in it.
        FZUtils.makeDirs(cacheDir);
    }

    private void writeGradeResult(GradeResult result, int index) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(index)}, this, changeQuickRedirect, false, 5309, new Class[]{GradeResult.class, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // index is the one passed to the engine's start config, that is the list position of the
        // take; an index with no bean still counts toward gradeCount.
        ListRecordBean bean = recordMap.get(index);
        if (bean != null) {
            bean.grading = false;
            bean.gradeResult = gradeEngine.parseCommonResult(result.getOriginalResult());
        }
        gradeCount++;
        // Example: with maxScore 70, a total of 85 raises it only when index is -1; results for
        // other list positions leave it unchanged.
        if (maxScore < result.getTotalScore() && index == -1) {
            maxScore = result.getTotalScore();
        }
        refreshAdapter();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // The engine is null if subscribe never ran.
        if (gradeEngine != null) {
            gradeEngine.destroy();
        }
    }

    /**
     * Paging state for one list. As an inner class, its requests go into the presenter's
     * mSubscriptions and its first-page update reaches the presenter's view. loading, refreshing
     * and hasMore gate loadMore, and offset advances by pageSize after each successful page.
     */
    public abstract class Data<D> {
        public int listType;

        public int offset;
        /**
         * Also the threshold for the last page: a page shorter than this ends paging.
         */
        public int pageSize = 20;
        public boolean loading;
        /**
         * When true, the next successful page replaces items instead of being appended.
         */
        public boolean refreshing = false;
        public boolean hasMore = true;
        public ArrayList<D> items = new ArrayList<>();

        public Data(int type) {
            listType = type;
        }

        public void addAll(List<D> list) {
            // A null list is ignored; offset and hasMore are not touched.
            if (list != null) {
                items.addAll(list);
            }
        }

        /** The held items themselves (later pages are added to this list). */
        public ArrayList<D> getList() {
            return items;
        }

        public int getListType() {
            return listType;
        }

        public void setListType(int listType) {
            this.listType = listType;
        }

        /** Next request starts at this page. */
        public void setPage(int page) {
            // Example: page 2 with pageSize 20 gives offset 40.
            offset = page * pageSize;
        }

        /** Whether the next page replaces the held items. */
        public void setReset(boolean reset) {
            refreshing = reset;
        }

        public void setNeedLoadMore(boolean needLoadMore) {
            hasMore = needLoadMore;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public void requestData() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5343, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Set before the request goes out, so loadMore will not start a second request
            // meanwhile.
            loading = true;
            mSubscriptions.add(FZNetBaseSubscription.subscribe(createRequest(), new FZNetBaseSubscriber<FZResponse<List<D>>>() {
                @Override
                public void onSuccess(FZResponse<List<D>> stringFZResponse) {
                    if (PatchProxy.proxy(new Object[]{stringFZResponse}, this, changeQuickRedirect, false, 5346, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(stringFZResponse);
                    // Advanced by a full pageSize even when the page came back short or empty.
                    offset += pageSize;
                    updateDataOfArray(stringFZResponse.data);
                    // Both flags are cleared only after the items have been updated.
                    loading = false;
                    refreshing = false;
                }

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5347, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    updateFailText(msg);
                    // refreshing stays set on failure, so the next successful load still clears
                    // the old items.
                    loading = false;
                }
            }));
        }

        public abstract Observable<FZResponse<List<D>>> createRequest();

        private void updateDataOfArray(final List<D> data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5344, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Clearing happens even for an empty page, so a refresh that returns nothing leaves
            // the list empty.
            if (refreshing) {
                items.clear();
            }
            if (data == null || data.isEmpty()) {
                hasMore = false;
            } else {
                items.addAll(data);
                // Example: a page of 12 words with pageSize 20 is added and ends paging; a full
                // page of 20 keeps hasMore true.
                if (data.size() < pageSize) {
                    hasMore = false;
                }
                if (FZWordsLearnPresenter.this.firstPage && refreshing) {
                    FZWordsLearnPresenter.this.view.showList(true);
                }
            }
        }

        private void updateFailText(String msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5345, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            ToastUtils.show(msg);
        }

        void loadMore() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5342, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // No request starts while one is loading or after the last page has arrived.
            if (hasMore && !loading) {
                requestData();
            }
        }
    }

    public void loadMoreWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.wordsData.loadMore();
    }

    public void startRecording(int index, String word) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), word}, this, changeQuickRedirect, false, 5303, new Class[]{Integer.TYPE, String.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // Playback and any earlier recording stop first; stopRecording counts the earlier take in
        // readCount.
        stopPlay();
        stopRecording();
        ListRecordBean bean = recordMap.get(index);
        if (bean == null) {
            bean = new ListRecordBean();
            recordMap.put(index, bean);
        }
        final ListRecordBean finalBean = bean;
        // Reset here so that every path that does not start the engine leaves it false.
        gradeStarted = false;
        if (gradeEngine != null) {
            // The view must be a WordsLearnFragment; without a network the take is recorded but
            // not graded.
            if (((WordsLearnFragment) view).isNetworkAvailable()) {
                if (word != null) {
                    String uid = "" + loginProvider.getUser().getUid();
                    // 非会员当天前两次录音可评分
                    boolean underLimit = (FZUtils.isSameDay(DubPreferenceHelper.instance.getNewWordsRecordTime(uid),
                            System.currentTimeMillis()) ? DubPreferenceHelper.instance.getNewWordsRecordNumber(uid) : 0) < 2;
                    // underLimit was computed above from the stored count, which counts only when
                    // the stored time is today. For example, a first take of the day reads 0,
                    // which is under the limit of 2. The time and count are then updated for every
                    // take, whether it is graded or not.
                    DubPreferenceHelper.instance.setNewWordsRecordTime(uid, System.currentTimeMillis());
                    DubPreferenceHelper.instance.addNewWordsRecordNumber(uid);
                    // VIP users are graded without limit. Others past the limit only get needVip
                    // set.
                    if (!loginProvider.getUser().isVip() && !underLimit) {
                        needVip = true;
                    } else {
                        needVip = false;
                        startGradeEngine(gradeEngine, word, index);
                        // The toast checks the gradeStarted field that startGradeEngine sets, not
                        // its return value.
                        if (!gradeStarted) {
                            ToastUtils.show("评分引擎启动失败");
                        }
                    }
                } else {
                    FZLogger.warn(FZLogger.loganTag(TAG), "englishStr is null");
                }
            } else {
                gradeStarted = false;
                ToastUtils.show("网络不可用！");
            }
        } else {
            gradeStarted = false;
        }
        try {
            // Every take, whatever its index, is written to this same file and overwrites the
            // previous one.
            String aacFile = cacheDir + "0.wav";
            // word holds the file path, which getRecordText returns.
            finalBean.word = aacFile;
            FZUtils.prepareFile(aacFile);
            final RandomAccessFile finalAudioFile = new RandomAccessFile(aacFile, "rw");
            audioFile = finalAudioFile;
            // The first 44 bytes are left for the WAV header, which writeWaveFileHeader fills in
            // once the recording ends.
            finalAudioFile.seek(44);
            finalBean.position = 0;
            recording = true;
            this.currentIndex = index;
            // The wait before capture begins comes from preferences and may be raised by the
            // first-chunk check below.
            int recordDelay = DubPreferenceHelper.instance.getDubbingRecordDelay();
            long startTime = System.currentTimeMillis();
            // After the delay, the record stream emits AudioData chunks. Each chunk is resampled
            // and written on a computation thread and counted on the main thread. When the stream
            // completes, the file is finished and handed to the engine.
            Disposable subscribe = Observable.timer(recordDelay, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<Long, ObservableSource<AudioData>>() {
                        @Override
                        public ObservableSource<AudioData> apply(Long aLong) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5339, new Class[]{Long.class}, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource<AudioData>) proxyResult.result;
                            }

                            return FZMediaHelper.record(44100, 16, 2);
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .flatMap(new Function<AudioData, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(AudioData audioData) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 5337, new Class[]{AudioData.class
                            }, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource<Integer>) proxyResult.result;
                            }

                            // Chunks that arrive before position (updated by the next stage)
                            // reaches 5120 bytes are kept out of both the file and the engine;
                            // position counts the sizes reported by the recorder.
                            if (finalBean.position >= 5120) {
                                byte[] buffer44100 = audioData.buffer;
                                // After resampling from 44100 Hz to 16000 Hz, the file holds 16
                                // kHz samples, which matches the rate given to the header later.
                                byte[] buffer16000 = FZMergerHelper.resamplePcm(buffer44100, 44100, 16000);
                                try {
                                    finalAudioFile.write(buffer16000);

                                } catch (IOException e) {
                                    FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
                                }
                                // The engine is fed live audio only if it was started for this
                                // take.
                                if (gradeStarted && gradeEngine != null) {
                                    gradeEngine.writeAudio(
                                            buffer16000, buffer16000.length);
                                }
                            }
                            //初始化数字值是50,大于50线性增幅,小于50无效果
                            double newV = audioData.volume - 50.0;
                            // Example: volume 60 gives 10, doubled to 20, then 0.2; volume 80
                            // gives 30, times 4 is 120, then 1.2; volume 40 gives -0.2.
                            if (newV < 20) {
                                newV = newV * 2;
                            } else {
                                newV = newV * 4;
                            }
                            newV = newV * 1.0 / 100;
                            ((WordsLearnFragment) view).updateAmplitude((float) newV);
                            return Observable.just(audioData.size);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer length) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{length}, this, changeQuickRedirect, false, 5335, new Class[]{Integer.class
                            }, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource<Integer>) proxyResult.result;
                            }

                            // On the first chunk only, durTime covers the timer delay plus the
                            // wait for that chunk. If it is under 280 ms, the stored delay grows
                            // by the shortfall, so later takes wait longer. Example: a delay of
                            // 100 and a first chunk at 200 ms store a delay of 180.
                            if (finalBean.position == 0) {
                                long durTime = System.currentTimeMillis() - startTime;
                                if (durTime < 280L) {
                                    DubPreferenceHelper.instance.setDubbingRecordDelay((int) (DubPreferenceHelper.instance.getDubbingRecordDelay() + (280L - durTime)));
                                }
                            }
                            finalBean.position += length;
                            return Observable.just(length);
                        }
                    }).lastOrError()
                    .observeOn(Schedulers.computation())
                    .flatMap(new Function<Integer, Single<Integer>>() {
                        @Override
                        public Single<Integer> apply(Integer temp) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 5333, new Class[]{Integer.class}, Single.class);
                            if (proxyResult.isSupported) {
                                return (Single<Integer>) proxyResult.result;
                            }

                            // The header is written after all the data, so the data size is known.
                            writeWaveFileHeader(finalAudioFile, 16000);
                            try {
                                finalAudioFile.close();
                                // The shared field is cleared only if it still points at this
                                // take's file.
                                if (audioFile == finalAudioFile) {
                                    audioFile = null;
                                }
                            } catch (IOException e) {
                                FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
                            }
                            // The engine gets the finished file path and is stopped; its result
                            // arrives later through the listener into writeGradeResult.
                            if (gradeStarted && gradeEngine != null) {
                                gradeEngine.writeAudio(finalBean.word);
                                gradeEngine.stop();
                            }
                            return Single.just(temp);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer temp) throws Exception {
                            if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 5329, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(FZLogger.loganTag(TAG), "录音完成-Consumer record onCompleted");
                            recording = false;
                            // Counted only for takes whose pipeline completed.
                            completedCount++;
                            refreshAdapter();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5331, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.error(FZLogger.loganTag(TAG), "录音时发生错误 throwable == " + Log.getStackTraceString(throwable));
                            // On error, completedCount and the adapter are left as they were.
                            recording = false;
                        }
                    });
            // Kept with the presenter's other subscriptions.
            mSubscriptions.add(subscribe);
        } catch (Exception e) {
            FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
        }
    }

    private void refreshAdapter() {
        ((WordsLearnFragment) view).refreshAdapter();
    }

    /**
     * Starts grading englishStr in the mode set by gradeType and sets gradeStarted, which it also
     * returns. pos goes into the config so that the result is reported with that index.
     */
    private boolean startGradeEngine(GradeEngine engine, String englishStr, int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{engine, englishStr, new Integer(pos)}, this, changeQuickRedirect, false, 5310, new Class[]{GradeEngine.class, String.class, Integer.TYPE
        }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        FZLogger.info(FZLogger.loganTag(TAG), "startGradeEngine " + gradeType);
        int score;
        // Grade types 2 and 3 first extract a score body; an empty body aborts with false.
        if (2 == gradeType || 3 == gradeType) {
            String scoreBody = DubbingSrt.getScoreBody(englishStr);
            if (FZUtils.isEmptyString(scoreBody)) {
                FZLogger.warn(FZLogger.loganTag(TAG), "englishStr is null");
                return false;
            }
            GradeStartConfig config = new GradeStartConfig.Builder()
                    .setIndex(pos)
                    .setOpenSymbol(false)
                    .create();
            // Score type 1 grades a sentence and type 2 a word; each counts as started only when
            // the engine returns 1.
            if ("1".equals(DubbingSrt.getScoreType(scoreBody))) {
                score = engine.startSentence(scoreBody, config);
                gradeStarted = score == 1;
            } else if ("2".equals(DubbingSrt.getScoreType(scoreBody))) {
                score = engine.startWord(scoreBody, config);
                gradeStarted = score == 1;
            } else if ("3".equals(DubbingSrt.getScoreType(scoreBody))) {
                // Example: a body "a,b" is passed to the engine as "a b".
                if (scoreBody.contains(",")) {
                    String phonetic = scoreBody.replaceAll(",", " ");
                    FZLogger.debug(TAG, "phonetic == " + phonetic);
                    score = engine.startPhonetic(phonetic, config);
                } else {
                    score = engine.startPhonetic(scoreBody, config);
                }
                gradeStarted = score == 1;
            } else if ("4".equals(DubbingSrt.getScoreType(scoreBody))
                    || "5".equals(DubbingSrt.getScoreType(scoreBody))) {
                // Score types 4 and 5 are graded as a word, with the body prefixed by "reftext:".
                score = engine.startWord("reftext:" + scoreBody, config);
                gradeStarted = score == 1;
            } else {
                // Any other score type is graded as a sentence.
                score = engine.startSentence(scoreBody, config);
                gradeStarted = score == 1;
            }
            FZLogger.debug(TAG, "打分词汇:" + scoreBody + ", 宽松度为：默认宽松度," +
                    "打分类型:" + DubbingSrt.getScoreType(scoreBody));
            FZLogger.info(FZLogger.loganTag(TAG), "startGradeEngine " + gradeStarted);
            return gradeStarted;
        } else if (1 == gradeType) {
            if (FZUtils.isEmptyString(englishStr)) {
                FZLogger.warn(FZLogger.loganTag(TAG), "englishStr is null");
                return false;
            }
            if (DubbingSrt.isBlend(englishStr)) {
                GradeStartConfig config = new GradeStartConfig.Builder()
                        .setIndex(pos)
                        .create();
                score = engine.startCustomSentence(DubbingSrt.getCustomWord(englishStr),
                        DubbingSrt.getCustomPhonics(englishStr), config);
                // In this mode, any return value other than 888 counts as started.
                gradeStarted = score != 888;
            } else {
                String scoreBody = DubbingSrt.getScoreBody(englishStr);
                // Only score type 3 starts anything; other types leave gradeStarted as it was, and
                // startRecording has already set it to false.
                if ("3".equals(DubbingSrt.getScoreType(scoreBody))) {
                    GradeStartConfig config = new GradeStartConfig.Builder()
                            .setIndex(pos)
                            .setChiYinPhonics(true).create();
                    score = engine.startPhonetic(
                            DubbingSrt.getPhonicsToString(scoreBody), config);
                    gradeStarted = score != 888;
                }

            }
            FZLogger.info(FZLogger.loganTag(TAG), "startGradeEngine " + gradeStarted);
            return gradeStarted;
        }
        // Any other gradeType starts nothing and returns gradeStarted unchanged.
        FZLogger.info(FZLogger.loganTag(TAG), "startGradeEngine " + gradeStarted);
        return gradeStarted;
    }

    private void writeWaveFileHeader(RandomAccessFile out,
                                     int sampleRateInHz) {
        if (PatchProxy.proxy(new Object[]{out, new Integer(sampleRateInHz)}, this, changeQuickRedirect, false, 5311, new Class[]{RandomAccessFile.class, Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        // CHANNEL_IN_DEFAULT maps to one channel in the switch below.
        writeWaveFileHeader(out, sampleRateInHz, AudioFormat.CHANNEL_IN_DEFAULT);
    }

    private void writeWaveFileHeader(RandomAccessFile out,
                                     int sampleRateInHz, int channelConfig) {
        if (PatchProxy.proxy(new Object[]{out, new Integer(sampleRateInHz), new Integer(channelConfig)}, this, changeQuickRedirect, false, 5312, new Class[]{RandomAccessFile.class, Integer.TYPE, Integer.TYPE
        }, Void.TYPE).isSupported) {
            return;
        }
        if (out == null) {
            return;
        }
        try {
            // The header overwrites the 44 bytes reserved at the start of the file.
            out.seek(0);
            int channels;
            switch (channelConfig) {
                case AudioFormat.CHANNEL_IN_MONO:
                case AudioFormat.CHANNEL_IN_DEFAULT:
                    channels = 1;
                    break;
                case AudioFormat.CHANNEL_IN_STEREO:
                    channels = 2;
                    break;
                default:
                    channels = 2;
                    break;
            }
            // Example: a 32044-byte file holds 32000 data bytes. The header gets 32000 and 32036,
            // and for 16000 Hz mono a byte rate of 16*16000*1/8 = 32000.
            long fileSize = out.getChannel().size();
            fileSize -= 44;
            byte[] header = FZMergerHelper.buildWavHeader(fileSize,
                    fileSize + 36, sampleRateInHz, channels, 16 * sampleRateInHz * channels / 8);
            out.write(header);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMediaHelper.releasePlayer();
    }

    public void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // readCount grows only when a recording was active, so repeated calls do not inflate it.
        if (recording) {
            FZMediaHelper.stopRecord();
            readCount++;
        }
        recording = false;
    }

    /**
     * Reports the study of a word: reads (takes recorded), course views (related videos watched)
     * and the grade count, as the page sends them.
     */
    public void reportWordStudy(String wordId, String reads, String courseViews, String score) {
        // The reply is handled only by the base subscriber; nothing local changes.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.reportWordStudy(wordId, reads, courseViews, score),
                new FZNetBaseSubscriber<FZResponse>()));
    }

    /** Loads the first page of words (the list replaces what is held). */
    public void loadFirstPage() {
        // requestData is called directly, so loadMore's loading check is bypassed.
        wordsData.refreshing = true;
        wordsData.offset = 0;
        wordsData.hasMore = true;
        wordsData.requestData();
    }

    /**
     * Marks the word as mastered (1) or back to learning (2) on the server; the held word follows
     * once the server agrees.
     */
    public void setGrasp(final int isGrasp, final String wordId) {
        // After the server agrees, every held word with a matching non-null id is updated and the
        // list is redrawn; on failure nothing changes locally.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.graspWord(isGrasp, wordId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                for (FZNewWordsBean bean : wordsData.items) {
                    if (bean.id != null && bean.id.equals(wordId)) {
                        bean.is_grasp = isGrasp;
                    }
                }
                refreshAdapter();
            }
        }));
    }

    public ListRecordBean getRecordBean(int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 5304, new Class[]{Integer.TYPE}, ListRecordBean.class);
        if (proxyResult.isSupported) {
            return (ListRecordBean) proxyResult.result;
        }
        // Null for a position that has never been recorded.
        return recordMap.get(pos);
    }

    public String getRecordText(int pos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 5305, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        ListRecordBean recordBean = recordMap.get(pos);
        if (recordBean != null) {
            // This is the path of the shared WAV file, not the word text.
            return recordBean.word;
        }
        return null;
    }

    public boolean isRecordingAt(int pos) {
        // True only for the position of the take in progress.
        return pos == currentIndex && recording;
    }

}
