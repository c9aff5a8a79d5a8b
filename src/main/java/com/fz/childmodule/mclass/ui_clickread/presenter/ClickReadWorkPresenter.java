/*
 * Runs a click-read homework session. It turns the book, page and track choices passed in the
 * Intent into an ordered list of sentences to record. It records each sentence into its own files
 * and into one shared timeline file, and sends the audio to a grading engine. When the session
 * ends, it encodes the timeline and uploads the scores. subscribe must run first: it builds
 * dubItems and the cached page list, derives every file path from the task id, and registers the
 * grade listener before any recording can start. canPlayPage toggles recording of one dubItems
 * entry and isPageChecked toggles playback of its saved recording; both share recording,
 * playingRecord, currentIndex, gradingIndex and the open file handles that onRecordFinished
 * closes.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.AppException;
import com.fz.childmodule.mclass.data.bean.DubbingSentenceInfo;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_home.FZCollationHomePresenter;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadDoWorkContract;
import com.fz.childmodule.mclass.util.AudioUtils;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.childmodule.mclass.util.ClickReadTimeHelper;
import com.fz.childmodule.mclass.util.FZDubStrUtil;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * All state is public and mutable. The recording pipeline writes pcmFile, wavFile, collectFile and
 * lastAudioData from a Schedulers.io() thread, while other methods of this class read and close
 * the same fields.
 */
public class ClickReadWorkPresenter extends FZBasePresenter implements ClickReadDoWorkContract.Presenter {

    public ClickReadDoWorkContract.View view;
    public final ClassModel classModel;

    /**
     * subscribe rewrites this book's page and track URLs in place. pages and selectedTracks hold
     * the same PageBean and TrackBean objects, so they also see the prefixed values.
     */
    public FZMaterialJsonData.BookBean book;
    public String lessonId;
    /**
     * Selection from the Intent. For each entry, an empty track_id means every track, and
     * otherwise track_id is a comma-separated list of ids matched by containsTrackId.
     */
    public ArrayList<FZStudentTaskDetail.PageId> pageIdList;
    public String taskId;
    public String insId;
    /**
     * Filled once by the subscribe observable, with one entry per catalogue row in catalogue
     * order. getUnitInfo reads it and needs at least one entry.
     */
    public ArrayList<FZMaterialUnitInfo> units = new ArrayList<>();
    /**
     * Set by selectPage and cleared by playCurrent; isPlaying returns it.
     */
    public boolean autoPlaying = false;

    public boolean hasComplete;
    /**
     * Built by prepareExtra. Its task_id names the work directory, and its track_details own every
     * TrackDetailsItem held in the three lists below.
     */
    public ClickReadExtra extra;

    public String workDir;
    public File audioDir;
    public File zipFile;
    public DubServiceImpl dubService;

    /**
     * These lists split extra.track_details: selected items go to dubItems and the rest to
     * undubbedItems, and selectedItems is a copy of dubItems taken at the end of prepareExtra. All
     * three stay empty when no pageTracks were given. An index into dubItems is the position used
     * by canPlayPage, isPageChecked, gradingIndex and the view.
     */
    public ArrayList<ClickReadExtra.TrackDetailsItem> undubbedItems = new ArrayList<>();
    public ArrayList<ClickReadExtra.TrackDetailsItem> dubItems = new ArrayList<>();
    public ArrayList<ClickReadExtra.TrackDetailsItem> selectedItems = new ArrayList<>();

    /**
     * Page ids from the Intent that decide which book pages enter pages.
     */
    public String[] pageIds;
    /**
     * Track at which selectPage resumes playback. It is set by updateTrack and cleared by
     * playNext.
     */
    public FZMaterialJsonData.BookBean.PageBean.TrackBean resumeTrack;
    /**
     * Built lazily by getPageList and then reused. It follows book.page order, not the order of
     * pageIds.
     */
    public List<FZMaterialJsonData.BookBean.PageBean> pages;
    /**
     * Rebuilt by every selectPage call from the isSelect flags. isTrackChecked compares against
     * its last element.
     */
    public ArrayList<FZMaterialJsonData.BookBean.PageBean.TrackBean> selectedTracks;
    //GSON
    public Gson gson;

    /**
     * Created in initGradeEngine. It receives resampled audio while a sentence is recorded and
     * reports back through the listener registered there.
     */
    public GradeEngine gradeEngine;
    /**
     * Position in dubItems of the sentence being graded, -1 before the first recording.
     */
    public int gradingIndex = -1;

    /**
     * Shared timeline file. Each sentence writes at its own byte offset, taken from
     * audio_start_dub, and pausePlayback encodes the whole file to collectAacFile.
     */
    public File collectPcmFile;
    public File collectAacFile;

    /**
     * Reused buffers: getWrongWords and getSentenceInfos clear and refill them on each call and
     * return these same list objects.
     */
    public List<String> wrongWords = new ArrayList<>();
    public List<DubbingSentenceInfo> sentenceInfos = new ArrayList<>();

    /**
     * Handles for the sentence being recorded. canPlayPage opens them and onRecordFinished closes
     * them and sets them to null.
     */
    public RandomAccessFile pcmFile;
    public FileOutputStream outputStream;
    public RandomAccessFile wavFile;
    public RandomAccessFile collectFile;
    /**
     * Holds each dubItems index that has been recorded at least once, without duplicates.
     */
    public List<Integer> dubbedIndexes = new ArrayList<>();

    public String outputPath;
    /**
     * Decides whether recorded chunks and the finished wav are passed to gradeEngine. canPlayPage
     * sets it on every start.
     */
    public boolean engineReady = true;
    /**
     * True from the start of a recording until canPlayPage is called again, the engine reports
     * error 999, or onRecordFinished runs.
     */
    public boolean recording = false;

    /**
     * Passed to Utils.isFastClick in canPlayPage to reject quick repeated taps.
     */
    public int recordLimit = 280;

    public String cachePath;
    /**
     * dubItems index last passed to canPlayPage. onRecordFinished and the countdown in seekToTime
     * act on it, so it must be a valid index before they run.
     */
    public int currentIndex = -1;
    /**
     * Keyed by dubItems index, and set to true when canPlayPage is called for that index.
     */
    public Map<Integer, Boolean> checkedPages = new HashMap<>();
    public AudioData lastAudioData;
    /**
     * True while isPageChecked plays a saved recording. A second call while it is true stops
     * playback instead of starting it.
     */
    public boolean playingRecord;
    /**
     * Only startReading cancels this timer. seekToTime replaces the reference without cancelling
     * the one held before.
     */
    public CountDownTimer countDownTimer;
    public FZClickReadBookInfo bookInfo;

    /**
     * Reads all session input from the Intent. book, collationDetail, PAGES and PAGES_ID are
     * dereferenced later by subscribe and getPageList, so they must be present. The dub service is
     * initialised here and released in unsubscribe.
     */
    public ClickReadWorkPresenter(ClickReadDoWorkContract.View view,Intent intent){
        this.view = view;
        classModel = new ClassModel();
        book = (FZMaterialJsonData.BookBean) intent.getSerializableExtra("book");
        bookInfo = (FZClickReadBookInfo) intent.getSerializableExtra("collationDetail");
        lessonId = intent.getStringExtra("lessonId");
        pageIds = intent.getStringArrayExtra("PAGES");
        pageIdList = (ArrayList<FZStudentTaskDetail.PageId>) intent.getSerializableExtra("PAGES_ID");
        taskId = intent.getStringExtra("KEY_TASK_ID");
        insId = intent.getStringExtra("KEY_INS_ID");
        intent.getStringExtra("KEY_AUDIO_URL");
        intent.getBooleanExtra("KEY_IS_TEACHER",false);
        hasComplete = intent.getBooleanExtra("KEY_HAS_COMPLETE",false);

        dubService = new DubServiceImpl();
        dubService.init();
        // Registers with the view only after the fields it may read are assigned.
        this.view.setPresenter(this);
        gson = new Gson();
    }

    /**
     * Order matters here. prepareExtra fills extra and calls getPageList, which caches pages;
     * prepareStorageSpace then reads extra.task_id; and the engine listener must exist before
     * canPlayPage can start grading.
     */
    @Override
    public void subscribe() {
        prepareExtra();
        prepareStorageSpace();
        initGradeEngine();
        view.showLoading();
        // Builds units from the catalogue and adds the URL prefixes from bookInfo. The book is
        // then emitted, and the success consumer continues the load.
        Observable<FZMaterialJsonData.BookBean> observable = Observable.create(new ObservableOnSubscribe<FZMaterialJsonData.BookBean>() {
            @Override
            public void subscribe(ObservableEmitter<FZMaterialJsonData.BookBean> e) throws Exception {
                String id = null;
                for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : book.catalogue) {

                    book.catalogue.indexOf(catalogueBean);
                    FZMaterialUnitInfo unit = new FZMaterialUnitInfo();
                    // A unit heading is shown only when unit_id differs from the previous row's
                    // value. For unit ids A, A, B, rows one and three get isShowUnit.
                    if (!catalogueBean.unit_id.equals(id)) {
                        id = catalogueBean.unit_id;
                        unit.isShowUnit = true;
                    }
                    unit.unit = catalogueBean.unit;
                    unit.title = catalogueBean.title;
                    // A page value that is not an integer throws here. That ends the observable
                    // and reaches the error consumer, which calls showError.
                    unit.page = Integer.parseInt(catalogueBean.page);
                    unit.isFree = true;
                    boolean isLock = false;
                    unit.isLock = isLock;
                    unit.lesson_id = catalogueBean.catalogue_id;
                    // A null or malformed page_id is swallowed and leaves that unit's pageIds
                    // empty, rather than failing the load.
                    try {
                        unit.pageIds.addAll(Arrays.asList(catalogueBean.page_id.split(",")));
                    }catch (Exception ex){
                    }
                    units.add(unit);
                }
                for (FZMaterialJsonData.BookBean.PageBean pageBean : book.page){
                    if (pageBean.page_name != null){
                        // The prefix is added only when it is not already contained, so a second
                        // pass does not double it. Pages with a null page_name keep their url
                        // unchanged.
                        if (pageBean.page_url != null && !pageBean.page_url.contains(bookInfo.pic_prefix)){
                            pageBean.page_url = bookInfo.pic_prefix + pageBean.page_url;
                        }
                    }
                    for (FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean : pageBean.track){
                        if (!trackBean.mp3url.contains(bookInfo.mp3_prefix)){
                            trackBean.mp3url = bookInfo.mp3_prefix + trackBean.mp3url;
                        }
                        // An existing local path is kept; only a null one is computed from book_id
                        // and the now-prefixed mp3url.
                        if (trackBean.mp3LocalUrl == null){
                            trackBean.mp3LocalUrl = ClickBookUtils2.getInstance().getMp3LocalPath(book.book_id,trackBean.mp3url);
                        }
                    }
                    // Each page takes the lesson_id of the first unit whose page ids contain it. A
                    // page that no unit lists keeps its previous catalogue_id.
                    for (FZMaterialUnitInfo unitInfo : units){
                        if (unitInfo.containsPage(pageBean.page_id)){
                            pageBean.catalogue_id = unitInfo.lesson_id;
                            break;
                        }
                    }
                }

                e.onNext(book);
                e.onComplete();
            }
        }) ;

        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(observable, new Consumer<FZMaterialJsonData.BookBean>() {
            @Override
            public void accept(FZMaterialJsonData.BookBean bookBean) throws Exception {
                // Returns the list already cached by prepareExtra. It is not rebuilt from the
                // rewritten book.
                getPageList();
                view.onPlayComplete();
                view.dismissLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FZLogger.error(FZCollationHomePresenter.class.getSimpleName(), "error: " + throwable.getMessage());
                view.showError();
            }
        }));
    }

    /**
     * Creates one TrackDetailsItem per track of every page in getPageList, in page then track
     * order. Each item gets its original audio range and a range on the dub timeline. Items are
     * then marked selected against pageIdList and split into dubItems and undubbedItems.
     */
    private void prepareExtra() {
        extra = new ClickReadExtra();
        extra.institution_id = insId;
        extra.task_id = taskId;
        extra.book_id = book.book_id;
        extra.catalogue_id = lessonId;
        FZLogger.debug(TAG,"readExtra.catalogue_id  == " + extra.catalogue_id);
        ArrayList<ClickReadExtra.TrackDetailsItem> itemList = new ArrayList<>();
        // Running position on the dub timeline, in seconds. It becomes 0 at the first track and
        // grows by each track's length plus the gap to the next track on the same page. No gap is
        // added across pages.
        float time = -1;
        for(FZMaterialJsonData.BookBean.PageBean pageBean : getPageList()){
            for (int i = 0;i < pageBean.track.size();i++){
                FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = pageBean.track.get(i);
                if (time == -1){
                    time = 0;
                }
                ClickReadExtra.TrackDetailsItem item = new ClickReadExtra.TrackDetailsItem();
                item.page_id = trackBean.page_id;
                item.track_id = trackBean.track_id;
                item.score_type = trackBean.score_type;
                item.track_phonetic = trackBean.track_phonetic;
                // Outside release builds, empty text is replaced by fixed sample text so the
                // screen and the grader get something.
                item.itemEN = TextUtils.isEmpty(trackBean.track_txt) && !ChildConstants.IS_RELEASE ?"hello world" :  trackBean.track_txt;
                item.itemCN = TextUtils.isEmpty(trackBean.track_genre) && !ChildConstants.IS_RELEASE ? "你好 世界" : trackBean.track_genre;
                item.audio_start = String.valueOf(trackBean.track_austart);
                item.audio_end = String.valueOf(trackBean.track_auend);
                item.audio_start_dub = formatSeconds(time);
                // For tracks at 1.0 to 2.5 and 3.0 to 4.0 on one page, the first gets 0.00 to
                // 1.50. The gap of 0.5 then moves time to 2.0, so the second gets 2.00 to 3.00.
                time += trackBean.track_auend - trackBean.track_austart;
                item.audio_end_dub = formatSeconds(time);
                FZLogger.debug(TAG,"第" + i + "句话的时间为 :"+item.audio_start + "-" + item.audio_end);
                if (i + 1 < pageBean.track.size()){
                    FZMaterialJsonData.BookBean.PageBean.TrackBean next = pageBean.track.get(i+1);
                    time += next.track_austart;
                    time -= trackBean.track_auend;
                }
                item.originAudioUrl = trackBean.getAudioUrl();
                itemList.add(item);
            }
        }
        extra.track_details = itemList;
        extra.hasCompleteBefore = hasComplete;
        if (!Utils.isEmpty(pageIdList)){
            ArrayList<ClickReadExtra.PageTrack> pageTracks = new ArrayList<>();
            for (int i = 0;i < pageIdList.size();i++){
                ClickReadExtra.PageTrack pageTrack = new ClickReadExtra.PageTrack();
                pageTrack.pageId = pageIdList.get(i).page_id;
                pageTrack.trackId = pageIdList.get(i).track_id;

                pageTracks.add(pageTrack);
            }
            extra.pageTracks = pageTracks;
        }
        dubItems.clear();
        undubbedItems.clear();
        selectedItems.clear();
        // Without pageTracks, no item is selected, no position is assigned, and dubItems stays
        // empty.
        if (!Utils.isEmpty(extra.pageTracks)){
            for (int i = 0;i < extra.track_details.size();i++){
                // position is the item's index across all tracks. Record file names use it, so
                // they stay stable whichever items are selected.
                extra.track_details.get(i).position = i;
                extra.track_details.get(i).isSelect = false;
                for (int j = 0;j < extra.pageTracks.size();j++){
                    // An entry with an empty trackId selects the item whatever page it belongs to.
                    // Otherwise both page ids must match and the track id must be in the entry's
                    // list.
                    if (TextUtils.isEmpty(extra.pageTracks.get(j).trackId)){
                        extra.track_details.get(i).isSelect = true;
                    }else if (!TextUtils.isEmpty(extra.track_details.get(i).page_id) &&
                            !TextUtils.isEmpty(extra.track_details.get(i).track_id) &&
                            !TextUtils.isEmpty(extra.pageTracks.get(j).pageId) &&
                            !TextUtils.isEmpty(extra.pageTracks.get(j).trackId) &&
                            extra.track_details.get(i).page_id.equals(extra.pageTracks.get(j).pageId) &&
                            containsTrackId(extra.pageTracks.get(j).trackId, extra.track_details.get(i).track_id)){
                        extra.track_details.get(i).isSelect = true;
                    }
                }
                if (extra.track_details.get(i).isSelect){
                    dubItems.add(extra.track_details.get(i));
                }else{
                    undubbedItems.add(extra.track_details.get(i));
                }
            }
        }
        // Copies references to the same items, so later changes through dubItems show in
        // selectedItems.
        selectedItems.addAll(dubItems);
    }

    /**
     * Lays out the task's work directory as APP_CLICKREAD_WORK_DIR/task_id/. Per-sentence wav
     * files go in original/, and pcm files, collect.pcm, collect.aac and wav.zip sit at the top
     * level. Only the original/ directory is created here.
     */
    private void prepareStorageSpace() {
        workDir = IFileConstants.APP_CLICKREAD_WORK_DIR + File.separator + extra.task_id + File.separator;
        audioDir = new File(workDir + "original" + File.separator);

        FZUtils.makeDirs(audioDir.getPath());

        zipFile = new File(workDir+"wav.zip");
        collectPcmFile = new File(workDir + "collect.pcm");
        collectAacFile = new File(workDir + "collect.aac");
    }

    /**
     * The engine type comes from the saved preference. The same preference is read again in
     * canPlayPage to choose how grading starts.
     */
    private void initGradeEngine() {
        int engineType = PreferenceHelper.getInstance().getDubGradeType();

        gradeEngine = ClassProviderManager.getInstance().mGlobalProvider.initGradeEngine(view.getContext(), engineType);
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int supplier) {
                // The result belongs to the sentence whose recording started last. Indexes
                // outside dubItems are ignored.
                int index = gradingIndex;
                if (result == null || index < 0 || index >= dubItems.size()) {
                    return;
                }
                ClickReadExtra.TrackDetailsItem trackDetails = dubItems.get(index);
                trackDetails.gradeResult = result;
                view.showGradeResult(index, true, result);
            }

            @Override
            public void onError(int code, String msg, int supplier) {
                FZLogger.debug("录音失败 错误码:" + code + "  错误信息:" + msg);
                view.dismissLoading();
                // Reports a failed grade only for an index inside dubItems. Errors that arrive
                // before the first recording, or after dubItems shrinks, only dismiss loading.
                if (gradingIndex >= 0 && gradingIndex < dubItems.size()) {
                    view.showGradeResult(gradingIndex, false, null);
                }
                // Error 999 ends the recording at once. onRecordFinished then uses currentIndex,
                // which canPlayPage set when this recording started.
                if (code == 999) {
                    recording = false;
                    //强制退出
                    dubService.stopRecording();
                    onRecordFinished();
                    view.setIsPlaying(false);
                }
            }
        });
    }

    /**
     * Builds the page list once, in book.page order, and keeps every page whose id appears in
     * pageIds. A page listed twice in pageIds is added twice. Each track's isSelect is reset and
     * then recomputed from pageIdList, which must be non-null whenever a page matches.
     */
    @Override
    public List<FZMaterialJsonData.BookBean.PageBean> getPageList() {
        if (pages == null){
            pages = new ArrayList<>();
            for (int i = 0;i < book.page.size();i++){
                FZMaterialJsonData.BookBean.PageBean pageBean = book.page.get(i);
                for(String pageId :pageIds){
                    if (pageBean.page_id.equals(pageId)){
                        FZLogger.debug(TAG, "成功检索到 pageId == " + pageBean.page_id);
                        for (int j = 0;j < pageBean.track.size();j++){
                            pageBean.track.get(j).isSelect = false;
                            // Same selection rule as prepareExtra: an empty track_id selects all
                            // tracks, and otherwise matching is by exact id in the comma list.
                            for (int k = 0;k < pageIdList.size();k++){
                                // An empty track_id in any pageIdList entry selects every track on
                                // this page, whichever page that entry names.
                                if (TextUtils.isEmpty(pageIdList.get(k).track_id)){
                                    pageBean.track.get(j).isSelect = true;
                                }else if (!TextUtils.isEmpty(pageIdList.get(k).track_id) &&
                                        containsTrackId(pageIdList.get(k).track_id, pageBean.track.get(j).track_id)){
                                    pageBean.track.get(j).isSelect = true;
                                }
                            }
                        }

                        pages.add(pageBean);
                    }
                }
            }
        }
        return pages;
    }

    /**
     * True only when the track is the last element of selectedTracks. Tracks not in the list, and
     * any check before the first selectPage, give false.
     */
    @Override
    public boolean isTrackChecked(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        if (!Utils.isEmpty(selectedTracks)){
            return selectedTracks.indexOf(trackBean) == selectedTracks.size() -1;
        }
        return false;
    }
    @Override
    public void setCurrentTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        FZCollationIJKPlayer.getInstance().playTrack(trackBean);
    }

    /**
     * Plays all selected tracks of every page as one list, starting at the resume point on the
     * page at index. pages must already be built.
     */
    @Override
    public void selectPage(int index) {
        autoPlaying = true;
        FZLogger.debug(TAG, "autoPlay, pageIndex == " + index);
        int position = 0;
        // selectedTracks is rebuilt on each call, so the start position follows index and
        // resumeTrack. The start position counts the selected tracks on earlier pages plus the
        // selected tracks before the resume track on the chosen page. If the resume track is not
        // selected, the position stays at the start of that page.
        selectedTracks = new ArrayList<>();
        for (int i = 0;i < pages.size();i++) {
            if (index == i) {
                if (resumeTrack != null) {
                    int selectedBefore = 0;
                    for (int j = 0; j < pages.get(i).track.size(); j++) {
                        FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean = pages.get(i).track.get(j);
                        trackBean.mp3LocalUrl = ClickBookUtils2.getInstance().getMp3LocalPath(book.book_id, trackBean.mp3url);
                        if (trackBean.track_id.equals(resumeTrack.track_id)) {
                            FZLogger.debug(TAG, "count == " + j);
                            // Example: page 0 has selected a and b, and page 1 has c (selected), d
                            // (not selected) and e (selected). With index 1 and resume track e,
                            // the position is 1 + 2 = 3, which is e in a, b, c, e. With resume
                            // track d, the position is 2, which is c. If the resume track is not
                            // on the page, the position stays 0.
                            position = trackBean.isSelect ? selectedBefore + selectedTracks.size() : selectedTracks.size();
                            break;
                        }
                        if (trackBean.isSelect) {
                            selectedBefore++;
                        }
                    }
                } else {
                    FZLogger.debug(TAG, "mResumeTrackBean == null");
                    position = selectedTracks.size();
                }
            }
            for (int j = 0;j < pages.get(i).track.size();j++){
                if (pages.get(i).track.get(j).isSelect){
                    selectedTracks.add(pages.get(i).track.get(j));
                }
            }
        }
        // The player gets the fresh list. Later calls to isTrackChecked compare against this list.
        FZCollationIJKPlayer.getInstance().playRepeatList(selectedTracks,position);
    }

    /**
     * Ends the session. The timer and dub service are stopped first, and encoding and upload run
     * only when the timer measured a non-zero duration; otherwise the user is asked to dub again.
     */
    @Override
    public void pausePlayback() {
        ClickReadTimeHelper.getInstance().pauseTimer();
        dubService.stop();
        if (ClickReadTimeHelper.getInstance().getDuration() == 0) {
            FZToast.showShortToast(view.getContext(),"当前活动未检测到配音时长，请重新配音");
            return;
        }
        disposeWavFile();
    }

    /**
     * Queues one logging task per undubbed item on a new single-thread executor. shutdown lets the
     * queued tasks still run. encodeAndUpload is called at once and does not wait for them.
     */
    private void disposeWavFile() {
        ExecutorService service = Executors.newSingleThreadExecutor();
        for (int i = 0; i < undubbedItems.size(); i++) {
            FZLogger.info(TAG, "ExecutorService+线程中");
            final int index = i;
            service.execute(new Runnable() {
                @Override
                public void run() {
                    FZLogger.info(TAG, "undubbed track == " + undubbedItems.get(index).track_id);
                }
            });
        }
        service.shutdown();
        FZLogger.info(TAG, "ExecutorService+线程后");
        encodeAndUpload();
    }

    /**
     * Starts two independent subscriptions: one uploads the grade data taken from dubItems, and
     * one encodes collect.pcm to collect.aac. Neither waits for the other, and only the encode
     * result is shown to the user.
     */
    private void encodeAndUpload() {
        view.onStopReading();
        // encode the collected pcm to aac, then hand the work on
        Observable<ClickReadExtra> encodeAndUpload = dubService.encodeToAac(
                collectPcmFile.getPath(),
                collectAacFile.getPath(),
                44100,
                64000,
                1)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) throws Exception {
                        return new File(path).getAbsolutePath();
                    }
                }).flatMap(new Function<String, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(String path) throws Exception {
                        FZLogger.debug(TAG, "aac path == " + path);
                        return Observable.just(new File(path));
                    }
                }).flatMap(new Function<File, ObservableSource<ClickReadExtra>>() {
                    @Override
                    public ObservableSource<ClickReadExtra> apply(File file) throws Exception {
                        return Observable.just(extra);
                    }
                }).flatMap(new Function<ClickReadExtra, ObservableSource<ClickReadExtra>>() {
                    @Override
                    public ObservableSource<ClickReadExtra> apply(ClickReadExtra readExtra) throws Exception {
                        return Observable.just(readExtra);
                    }
                });

        // getWrongWords and getSentenceInfos are evaluated now, so the upload sends the grades
        // stored on the items at this moment. Success or failure is only logged.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel
                .uploadComRecord(extra.task_id, extra.catalogue_id, getWrongWords(), getSentenceInfos()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse result) {
                FZLogger.debug(TAG, "点读成绩上传成功");
            }

            @Override
            public void onFail(String message) {
                FZLogger.debug(TAG, "点读成绩上传失败");
            }
        }));

        // Success or failure of encoding decides the message shown to the user.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(encodeAndUpload, new Consumer<ClickReadExtra>() {
            @Override
            public void accept(ClickReadExtra result) throws Exception {
                view.dismissLoading();
                view.showMessage("提交练习成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                view.dismissLoading();
                view.showMessage("提交失败");
            }
        }));
    }

    /**
     * Builds one entry per dubItems element that has a gradeResult. id is the element's index in
     * dubItems, not its position, and the score is the total score as a string.
     */
    private List<DubbingSentenceInfo> getSentenceInfos() {
        sentenceInfos.clear();
        // Every dubbed item is included. The same bound appears in getWrongWords.
        for (int i = 0;i < dubItems.size();i++){
            GradeResult gradeResult = dubItems.get(i).gradeResult;
            if (gradeResult != null){
                DubbingSentenceInfo wrongWord = new DubbingSentenceInfo();
                wrongWord.id = i;
                wrongWord.sentence = gradeResult.getText();
                wrongWord.score = gradeResult.getTotalScore() +
                        "";
                sentenceInfos.add(wrongWord);
            }
        }
        return sentenceInfos;
    }

    /**
     * Collects every word scoring below 60 from all graded items, in order. A word missed in two
     * sentences appears twice.
     */
    private List<String> getWrongWords() {
        wrongWords.clear();
        for (int i = 0;i < dubItems.size();i++){
            GradeResult gradeResult = dubItems.get(i).gradeResult;
            if (gradeResult != null){
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()){
                    if (wordResult.getScore() < 60){
                        wrongWords.add(wordResult.getWord());
                    }
                }
            }
        }
        return wrongWords;
    }

    /**
     * Only cancels a pending countdown from seekToTime, so its onFinish will not start playback.
     */
    @Override
    public void startReading() {
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Stops recording and playback before destroying the engine and releasing the service. Only
     * collect.pcm and wav.zip are deleted; the per-sentence pcm and wav files and collect.aac stay
     * on disk.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        stopPlayback();
        resetReading();
        if(this.gradeEngine != null){
            this.gradeEngine.destroy();
        }
        if (this.dubService != null) {
            this.dubService.release();
        }
        Utils.deleteRecursively(collectPcmFile);
        Utils.deleteRecursively(zipFile);
    }

    /**
     * Returns the live dubItems list, so the caller sees later changes such as dubCount and
     * gradeResult.
     */
    @Override
    public ArrayList<ClickReadExtra.TrackDetailsItem> getTrackDetailList() {
        return dubItems;
    }

    /**
     * Returns the first item never recorded, since canPlayPage increments dubCount on each start.
     * Returns null when every item has been recorded or dubItems is empty.
     */
    @Override
    public ClickReadExtra.TrackDetailsItem getCurrentTrackDetail() {
        for (ClickReadExtra.TrackDetailsItem tmp : dubItems){
            if (tmp.dubCount == 0){
                return tmp;
            }
        }
        return null;
    }

    /**
     * Finds the TrackBean for an item by matching page_id, then track_id, among the cached pages.
     * Returns null when either is missing.
     */
    @Override
    public FZMaterialJsonData.BookBean.PageBean.TrackBean findTrackBean(ClickReadExtra.TrackDetailsItem trackDetailsItem) {
        if (trackDetailsItem == null){
            return null;
        }
        for (int i = 0;i < pages.size();i++){
            FZMaterialJsonData.BookBean.PageBean pageBean = pages.get(i);
            if (!pageBean.page_id.equals(trackDetailsItem.page_id)){
                continue;
            }
            for (FZMaterialJsonData.BookBean.PageBean.TrackBean tmp : pageBean.track) {
                if (tmp.track_id.equals(trackDetailsItem.track_id)) {
                    return tmp;
                }
            }
        }
        return null;
    }

    /**
     * Returns the item's page index in pages, not a track index, or -1 when its page is not
     * listed.
     */
    @Override
    public int getTrackIndex(ClickReadExtra.TrackDetailsItem trackDetailsItem) {
        if (trackDetailsItem == null){
            return -1;
        }
        for (int i = 0;i < pages.size();i++){
            FZMaterialJsonData.BookBean.PageBean pageBean = pages.get(i);
            if (pageBean.page_id.equals(trackDetailsItem.page_id)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first page with that id. When none matches, or an exception stops
     * the loop, it returns the count checked so far. For three pages and an unknown id that is 3,
     * not -1.
     */
    @Override
    public int getIndexOfId(String pageId) {
        int index = 0;
        try{
            for (FZMaterialJsonData.BookBean.PageBean pageBean : getPageList()){
                if (pageBean.page_id.equals(pageId)){
                    return index;
                }
                index++;
            }
        }catch (Exception e){}
        return index;
    }

    /**
     * Matches by track_id alone and returns the first dubItems index. Equal track ids on different
     * pages resolve to the earlier one.
     */
    @Override
    public int findIndexByText(String trackId) {
        for (int i = 0;i < dubItems.size();i++){
            if (dubItems.get(i).track_id.equals(trackId)){
                return i;
            }
        }
        return -1;
    }

    /**
     * True only for indexes that canPlayPage has visited. Unknown indexes give false.
     */
    @Override
    public boolean isPageRead(int index) {
        try {
            return checkedPages.get(index) == null ? false : checkedPages.get(index);
        }catch (Exception e){
            return false;
        }
    }

    /**
     * The next selectPage call resumes from this track.
     */
    @Override
    public void updateTrack(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
        this.resumeTrack = trackBean;
    }

    @Override
    public boolean isPlaying() {
        return autoPlaying;
    }

    @Override
    public void playCurrent() {
        autoPlaying = false;
        FZCollationIJKPlayer.getInstance().pause();
    }

    /**
     * Clearing the resume track makes the next selectPage start at the first selected track of the
     * chosen page.
     */
    @Override
    public void playNext() {
        resumeTrack = null;
    }

    /**
     * Runs a countdown of endTime milliseconds that reports progress in tenths of a second. When
     * it ends, it hides the highlight and plays back the recording of currentIndex through
     * isPageChecked.
     */
    @Override
    public void seekToTime(long endTime) {
        countDownTimer = new CountDownTimer(endTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For endTime 1500, the values shown count down from about 15 to 0.
                view.showPageProgress((int) (millisUntilFinished / 100));
            }

            @Override
            public void onFinish() {
                view.hideHighlight();
                isPageChecked(currentIndex);
            }
        };
        countDownTimer.start();
    }

    /**
     * Returns the unit whose lesson_id equals lessonId, else the first unit. units must be filled
     * by subscribe before this call.
     */
    @Override
    public FZMaterialUnitInfo getUnitInfo() {
        for (FZMaterialUnitInfo fzMaterialUnitInfo : units){
            if (fzMaterialUnitInfo.lesson_id.equals(lessonId)){
                return fzMaterialUnitInfo;
            }
        }
        return units.get(0);
    }

    @Override
    public FZMaterialJsonData.BookBean getBook() {
        return book;
    }

    /**
     * Toggles playback of the saved pcm recording for a dubItems index. It returns false when
     * another sentence is being recorded or when the call stops a playback in progress, and true
     * when a playback starts.
     */
    @Override
    public boolean isPageChecked(int index) {
        if (recording && index != currentIndex){
            return false;
        }
        // stopPlayback stops the recorder, so a recording of this same index ends before its own
        // file is played.
        stopPlayback();
        if (playingRecord){
            resetReading();
            playingRecord = false;
            return false;
        }
        final ClickReadExtra.TrackDetailsItem trackBean = dubItems.get(index);
        trackBean.isPlayingRecord = true;
        playingRecord = true;
        FZLogger.debug(TAG,"播放录音 .. path == " + getRecordPcmPath(index));
        // The file is chosen by the item's position, matching the name canPlayPage used when
        // recording it. Both the error and completion handlers clear the playing flags so the next
        // call starts a new playback.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(dubService.playFile(getRecordPcmPath(dubItems.get(index).position), 44100, 4, 2),
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {

                    }
                }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                FZLogger.debug("播放录音时发生异常" + throwable.getMessage());
                playingRecord = false;
                trackBean.isPlayingRecord = false;
                view.setIsPlaying(false);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                FZLogger.debug("播放录音完成");
                playingRecord = false;
                trackBean.isPlayingRecord = false;
                view.setIsPlaying(false);
            }
        }));
        return true;
    }

    /**
     * Stops whatever the dub service is playing; isPageChecked and canPlayPage use this to end
     * playback of a saved recording.
     */
    @Override
    public void resetReading() {
        dubService.stop();
    }

    /**
     * Stops the recorder, despite the name; canPlayPage uses it to end a recording in progress.
     */
    @Override
    public void stopPlayback() {
        FZLogger.debug(TAG,"stopRecord");
        dubService.stopRecording();
    }
    /**
     * Toggles recording of the dubItems entry at position. A call while recording stops it and
     * returns false. Otherwise it starts grading and a 300 ms delayed recording into the item's
     * pcm and wav files and into collect.pcm at the item's timeline offset, and returns true.
     */
    @Override
    public boolean canPlayPage(int position) {
        // A tap rejected as too quick changes no state, including currentIndex and checkedPages.
        if (Utils.isFastClick(recordLimit)) {
            FZLogger.info(TAG,"快速点击..return");
            return false;
        }

        checkedPages.put(position,true);
        resetReading();
        view.setIsPlaying(false);
        currentIndex = position;
        // This branch only stops the recorder. Files are closed and the wav header written by the
        // recording stream's completion handler, or by onRecordFinished on error.
        if(recording){
            FZLogger.debug("停止 position == " + position + "的录音");
            recording = false;

            stopPlayback();
            return false;
        }

        FZLogger.debug("开始录音 position : " + position);
        try {
            ClickReadTimeHelper.getInstance().startTimer();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
        // dubCount and gradingIndex change before the checks below, so they change even when an
        // empty text makes this method return false.
        dubItems.get(position).dubCount++;
        // Results and errors from the engine belong to this sentence until the next start
        gradingIndex = position;
        final ClickReadExtra.TrackDetailsItem trackDetailsItem = dubItems.get(position);
        if (trackDetailsItem.isCanScore()) {
            //根据英语点读设置进行评分

            int englishConfig = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
            // Engine types 2 and 3 route by score_type: 1 grades itemEN as a sentence, 2 grades
            // itemEN as a word, 3 grades the phonetic text, 4 and 5 grade it as a word with a
            // reftext: prefix, and any other value grades the phonetic text as a sentence. Success
            // here means the start call returned 1.
            if(2 == englishConfig || 3 == englishConfig){
                GradeStartConfig config = new GradeStartConfig.Builder().setIndex(position).setOpenSymbol(false).create();
                if("1".equals(trackDetailsItem.score_type)){ //句子评测
                    this.engineReady = gradeEngine.startSentence(trackDetailsItem.itemEN, config) == 1;
                }else if("2".equals(trackDetailsItem.score_type)){ //单词评测
                    this.engineReady = gradeEngine.startWord(trackDetailsItem.itemEN, config) == 1;
                }else if("3".equals(trackDetailsItem.score_type)){
                    // Commas in the phonetic text become spaces, so "a,b" is sent as "a b".
                    if (trackDetailsItem.track_phonetic.contains(",")){
                        String phonetic = trackDetailsItem.track_phonetic.replaceAll(",", " ");
                        FZLogger.debug(TAG, "phonetic == " + phonetic);
                        this.engineReady = gradeEngine.startPhonetic(phonetic, config) == 1;
                    }else{
                        this.engineReady = gradeEngine.startPhonetic(trackDetailsItem.track_phonetic, config) == 1;
                    }
                }else if("4".equals(trackDetailsItem.score_type) || "5".equals(trackDetailsItem.score_type)){
                    this.engineReady = gradeEngine.startWord("reftext:" + trackDetailsItem.track_phonetic, config) == 1;
                }else{
                    this.engineReady = gradeEngine.startSentence(trackDetailsItem.track_phonetic, config) == 1;
                }
            }else{
                // Other engine types grade itemEN: tagged text uses its reference text and
                // phonetic, and plain text is graded according to its classified type. Success
                // here means any return other than 888, and a text type other than 1 or 3 starts
                // no grading.
                if(FZUtils.isEmptyString(trackDetailsItem.itemEN)) {
                    ClassProviderManager.getInstance().mTrackProvider.trackException(new AppException("englishStr is null"));
                    return false;
                }
                if(FZDubStrUtil.matcheTag(trackDetailsItem.itemEN)){
                    GradeStartConfig config = new GradeStartConfig.Builder().setIndex(position).create();
                    String refText = FZDubStrUtil.getRefText(trackDetailsItem.itemEN);
                    String phonetic = FZDubStrUtil.getPhonetic(trackDetailsItem.itemEN);
                    this.engineReady = gradeEngine.startCustomSentence(refText, phonetic, config) != 888;
                }else{
                    String englishStr = FZDubStrUtil.getEnglishStr(trackDetailsItem.itemEN);
                    String textType = FZDubStrUtil.classifyText(englishStr);
                    if("1".equals(textType)){
                        this.engineReady = gradeEngine.start(englishStr, position, "1") != 888;
                    }else if("3".equals(textType)){
                        String phonetic = FZDubStrUtil.getChiYinPhonetic(englishStr);
                        GradeStartConfig config = new GradeStartConfig.Builder().setIndex(position).setChiYinPhonics(true).create();
                        this.engineReady = gradeEngine.startPhonetic(phonetic, config) != 888;
                    }
                }
            }
        }
        // Whatever the start call returned, engineReady ends up true only when an engine exists
        // and the network is available.
        if (gradeEngine != null) {
            if(!FZUtils.isNetworkAvailable(view.getContext())){
                engineReady = false;
                view.showMessage("暂无网络");
            }else{
                engineReady = true;
            }
        }else{
            engineReady = false;
        }
        // Records the index once, however many times the sentence is recorded.
        if (!dubbedIndexes.contains(position)){
            dubbedIndexes.add(position);
        }
        FZLogger.debug("dubbed count = " + dubbedIndexes.size());

        // Paths use the item's position, so dubItems index 1 for an item at position 5 writes
        // pcm_5.pcm and original/5.wav.
        trackDetailsItem.recordFilePath = getRecordPcmPath(dubItems.get(position).position);
        trackDetailsItem.recordOriginalPath = getRecordWavPath(dubItems.get(position).position);

        recording = true;
        try {
            FZLogger.debug(TAG,"第"+position+"句话的时间为:"+trackDetailsItem.getAudioDubStart() + "-" +trackDetailsItem.getAudioDubEnd());

            // Each recording starts from empty per-sentence files, so a retake replaces the
            // previous take.
            Utils.deleteRecursively(new File(getRecordPcmPath(dubItems.get(position).position)));
            pcmFile = new RandomAccessFile(getRecordPcmPath(dubItems.get(position).position), "rw");
            Utils.deleteRecursively(new File(getRecordWavPath(dubItems.get(position).position)));
            wavFile = new RandomAccessFile(getRecordWavPath(dubItems.get(position).position), "rw");
            // The first 44 bytes are left for the WAV header that writeWavHeader fills in once the
            // size is known.
            wavFile.seek(44);
            collectFile = new RandomAccessFile(collectPcmFile,"rw");
            try {
                // collect.pcm is not truncated, so the retake overwrites its own slot and leaves
                // other sentences' bytes in place. A seek that fails leaves the write position at
                // the file start.
                long dubStart = alignToBlockSize(trackDetailsItem.getAudioDubStart());
                collectFile.seek(dubStart);
                FZLogger.debug(TAG,"第"+position+"句话偏移时间为："+trackDetailsItem.getAudioDubStart() + ", 偏移量为:" +dubStart);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Reset so the 5120-byte skip below applies to each new recording.
            trackDetailsItem.recordDataLen = 0;
            // Recording starts 300 ms after this call. File writes and grading run on
            // Schedulers.io(), not on the caller's thread.
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(Observable.timer(300, TimeUnit.MILLISECONDS).flatMap(new Function<Long, ObservableSource<AudioData>>() {
                @Override
                public ObservableSource<AudioData> apply(Long aLong) throws Exception {
                    return dubService.startRecording(44100, 16, 2);
                }
            }).observeOn(Schedulers.io()).flatMap( new Function<AudioData, Observable<Integer>>() {

                @Override
                public Observable<Integer> apply(final AudioData audioData) throws Exception {
                    // the first 5120 bytes of each recording are skipped
                    if(trackDetailsItem.recordDataLen < 5120){
                        // recordDataLen is raised by the consumer, so every chunk, kept or
                        // skipped, counts toward the 5120 bytes.
                        return Observable.just(audioData.size);
                    }
                    try {
                        pcmFile.write(audioData.data);
                        collectFile.write(audioData.data);
                        byte[] audioans = resampleAudio(audioData.data,44100, 16000);
                        try {
                            wavFile.write(audioans);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The engine gets its own resampled copy at 16000, in the same form as the
                    // bytes written to the wav file.
                    byte[] audioans = resampleAudio(audioData.data,44100, 16000);
                    if (ClickReadWorkPresenter.this.engineReady && ClickReadWorkPresenter.this.gradeEngine != null && trackDetailsItem.isCanScore()) {
                        ClickReadWorkPresenter.this.gradeEngine.writeAudio(audioans, audioans.length);
                    }
                    lastAudioData = audioData;
                    return Observable.just(audioData.size);
                }
            }), new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // Sums chunk sizes for the skip check and as the item's recorded length.
                    trackDetailsItem.recordDataLen += integer;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    FZLogger.error(TAG,"录音的时候发生错误" + throwable.getMessage());
                    // On error the wav header is not written. The file handles are closed and the
                    // recording state is cleared.
                    onRecordFinished();
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    FZLogger.debug("录音完成 onCompleted");
                    // The finished wav path is sent to the engine before stop, and only when
                    // engineReady was true.
                    if (ClickReadWorkPresenter.this.engineReady && gradeEngine != null) {
                        gradeEngine.writeAudio(trackDetailsItem.recordOriginalPath);

                        gradeEngine.stop();
                    }
                    // The header is written before onRecordFinished closes wavFile, because
                    // writeWavHeader needs the open handle.
                    writeWavHeader();
                    onRecordFinished();
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Converts seconds to a byte offset by multiplying by 88200 and rounding up to a multiple of
     * 16. For 1.5 s, 132300 leaves remainder 12, so the offset becomes 132304. Zero stays zero.
     */
    public final long alignToBlockSize(float second) {
        Float dubStart =  second * 88200.0f;
        return dubStart.longValue() % 16 == 0 ? dubStart.longValue() : (16 - dubStart.longValue() % 16 + dubStart.longValue());
    }

    /**
     * Writes the 44-byte header at the start of wavFile, treating all bytes after it as data. It
     * does nothing when no wav file is open.
     */
    private void writeWavHeader() {
        if(wavFile == null) return;
        try {
            wavFile.seek(0);
            // For 32000 data bytes the file holds 32044 bytes. The header then gets 32000 as the
            // data size and 32036 as the RIFF size, which is data plus 36 as the WAV format
            // requires.
            long fileSize = wavFile.getChannel().size() - 44;
            byte[] buffer = AudioUtils.buildWavHeader(fileSize,
                    fileSize + 36, 16000, 1, 16000 * 2);
            wavFile.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always gives two decimals, so 1.5f becomes "1.50" and 0 becomes "0.00". DecimalFormat uses
     * the default locale's decimal symbol.
     */
    public final String formatSeconds(float second) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(second);
    }

    /**
     * Nearest-neighbour resampling of 16-bit samples stored as byte pairs. Each output sample is
     * mapped to the same relative position in the input and copies the nearer of the two input
     * samples around it. j only moves forward, so the scan over the input is done once.
     */
    private byte[] resampleAudio(byte[] input, int inputSamplerate, int outputSamplerate) {
        // The output length is scaled by the rate ratio and rounded down to an even byte count.
        // For example, 4410 input bytes at 44100 to 16000 give 1600 bytes, or 800 samples.
        int outputLength = (int) (input.length * 1.0 * outputSamplerate / inputSamplerate) / 2 * 2;
        byte[] output = new byte[outputLength];
        int inputLastIndex = input.length / 2 - 1;
        int outputLastIndex = outputLength / 2 - 1;

        int j = 0;
        for (int i = 0; i <= outputLastIndex; i++){
            // find the input sample interval that holds this output sample
            for (; j <= inputLastIndex - 1; j++){
                double ratio = i * 1.0 / outputLastIndex;
                if(ratio >= j * 1.0 / inputLastIndex && ratio < (j + 1) * 1.0 / inputLastIndex){
                    break;
                }
            }
            // Past the midpoint between input samples j and j+1, sample j+1 is copied. The last
            // output sample, at ratio 1.0, gets the last input sample.
            if(i * 1.0 / outputLastIndex >= (j * 2 + 1) * 1.0 / 2.0 / inputLastIndex){
                output[i * 2] = input[(j + 1) * 2];
                output[i * 2 + 1] = input[(j + 1) * 2 + 1];
            }else{
                output[i * 2] = input[j * 2];
                output[i * 2 + 1] = input[j * 2 + 1];
            }
        }
        return output;
    }

    /**
     * Splits the comma list, trims each entry, and compares whole ids. "12, 3" contains "3", but
     * "123" does not contain "12". trackIds must be non-null.
     */
    private static boolean containsTrackId(String trackIds, String trackId) {
        for (String id : trackIds.split(",")) {
            if (id.trim().equals(trackId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Per-sentence pcm file in the work directory, named by the item's position across all tracks.
     */
    public final String getRecordPcmPath(int position) {
        return workDir + "pcm_"+position+".pcm";
    }

    /**
     * Per-sentence wav file in original/, named by the same position as the pcm file.
     */
    public final String getRecordWavPath(int position) {
        return audioDir.getPath() + File.separator + position + ".wav";
    }

    /**
     * Clears the recording state and closes the four handles in order, setting each to null so the
     * next canPlayPage opens fresh ones. It is reached from recording completion, recording error
     * and engine error 999, and relies on currentIndex being a valid dubItems index.
     */
    public void onRecordFinished() {
        FZLogger.debug(TAG,"recordThenMixFinish");
        this.recording = false;

        this.view.hideHighlight();
        // Items that cannot be scored get no engine result, so their failed result is shown here
        // instead.
        if (!dubItems.get(currentIndex).isCanScore()){
            view.showGradeResult(currentIndex,dubItems.get(currentIndex).isCanScore(),null);
        }
        try{
            if (pcmFile != null) {
                pcmFile.close();
                pcmFile = null;
            }
            if (collectFile != null) {
                collectFile.close();
                collectFile = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (wavFile != null) {
                wavFile.close();
                wavFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
