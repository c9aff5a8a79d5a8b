/*
 * Loads, caches and downloads textbook data kept under ChildConstants.APP_COLLATION_DIR plus the
 * course id. parseBookJson reads the cached data.json or otherwise fetches the JSON through
 * ClassModel on an IO thread, stores it when no cache exists and hands it to the callback on the
 * main thread; the track-counting Observables build on that result. downloadBook clears the zip
 * and both JSON files, downloads data.zip with FileDownloader, extracts it into data/ and passes
 * the book.json and data.json paths to ClassModel.copyBookJson. needsUpdate compares the cached
 * update_time with a remote one.
 */
package com.fz.childmodule.mclass.util;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.lib.childbase.compat.FZLog;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZNotEnoughSpace;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 加载 解析 缓存课本
 */
public class ClickBookUtils {

    /**
     * Lazily created by getInstance with an unsynchronized null check and then reused.
     */
    private static ClickBookUtils instance;
    /**
     * Source of the network fetch, unzip and JSON copy Observables used below.
     */
    private ClassModel classModel;  /// 班级业务model
    
    private ClickBookUtils() {
        classModel = new ClassModel();
    }

    public static ClickBookUtils getInstance() {
        if (instance == null) {
            instance = new ClickBookUtils();
        }
        return instance;
    }

    /**
     * @description 加载课本数据
     */
    public void loadBookData(String courseId, String jsonUrl, OnBookDataCallback callback) {
        parseBookJson(courseId, jsonUrl, callback);
    }

    /**
     * parseBookJson calls these on the main thread, except that a missing cache with a null URL
     * calls onError at once on the caller's thread.
     */
    public interface OnBookDataCallback {

        void onDataLoaded(FZCollationData data);

        void onError(String error);

    }

    /**
     * @description 解析课本json
     */
    public void parseBookJson(String courseId, String jsonUrl, OnBookDataCallback callback) {
        FZLogger.debug("ClickBookUtils", "解析课本json .. jsonUrl == " + jsonUrl);
        final File jsonFile = new File(getBookJsonPath(courseId));
        // Without a cache file there must be a URL to fetch from; a null URL with an existing
        // cache is allowed and is replaced by an empty string because Observable.just rejects
        // null.
        if (!jsonFile.exists() && jsonUrl == null) {
            callback.onError("json文件不存在");
            return;
        }
        Observable.just(jsonUrl != null ? jsonUrl : "")
                .flatMap(new Function<String, ObservableSource<FZCollationData>>() {
                    @Override
                    public ObservableSource<FZCollationData> apply(String url) throws Exception {

                        // 创建课本目录
                        FZUtils.makeDirs(ChildConstants.APP_COLLATION_DIR + courseId);

                        // Existence is checked again here on the IO thread. A cache that cannot be
                        // read falls back to fetching from url, which is empty when the caller
                        // passed null; a JSON syntax error is not an IOException and goes to the
                        // error consumer instead.
                        if (jsonFile.exists()) {
                            FZLogger.debug("ClickBookUtils", "json文件 ： "+jsonFile.toString()+"已存在");
                            try {
                                String jsonString = FZUtils.readFileToString(jsonFile);
                                FZCollationData data = new Gson().fromJson(jsonString,  FZCollationData.class);
                                return Observable.just(data);
                            } catch (IOException e) {
                                FZLog.error(e.getMessage());
                                return classModel.getCollationData(url);
                            }

                        } else {
                            return classModel.getCollationData(url);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FZCollationData>() {
                    @Override
                    public void accept(FZCollationData data) throws Exception {
                        FZLogger.debug("ClickBookUtils", "解析课本json .. 完成");
                        // The cache is written before the lesson list is built and before the
                        // callback, so a failure in either still leaves data.json in place; an
                        // exception thrown in this consumer is routed by RxJava to the error
                        // consumer below, giving the caller onError.
                        saveBookJson(courseId, data);
                        // 构建课程列表
                        buildLessonList(data);
                        callback.onDataLoaded(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.debug("ClickBookUtils", "课本json解析异常");
                        // Read, fetch and parse failures all reach the caller as this one fixed
                        // message; the throwable itself is not passed on.
                        callback.onError("课本json解析异常");
                    }
                });
    }

    /**
     * Walks the catalogue in order, building one FZCollationLesson per entry with unit, id, title
     * and numeric page, flagged free and unlocked.
     */
    private void buildLessonList(FZCollationData data) {
        String lastUnitId = null;
        for (final FZCollationData.BookBean.CatalogueBean lessonBean : data.book.catalogue) {
            data.book.catalogue.indexOf(lessonBean);
            FZCollationLesson accessBean = new FZCollationLesson();
            // Marks the first lesson of each run of equal unit_id; only the previous id is
            // remembered, so unit ids A, A, B, A give flags true, false, true, true.
            if (!lessonBean.unit_id.equals(lastUnitId)) {
                lastUnitId = lessonBean.unit_id;
                accessBean.isShowUnit = true;
            }
            accessBean.unit = lessonBean.unit;
            accessBean.lesson_id = lessonBean.catalogue_id;
            accessBean.title = lessonBean.title;
            // page must be a decimal integer string; anything else throws NumberFormatException,
            // which reaches the caller through the error consumer.
            accessBean.page = Integer.parseInt(lessonBean.page);
            accessBean.isFree = true;
            accessBean.isLock = false;
        }
    }

    /**
     * @description 判断课本是否需要更新
     * @param courseId 课本id
     * @param updateTime 课本更新时间戳
     * @return 是否需要更新
     */
    public static boolean needsUpdate(String courseId, String updateTime) {
        // Answers true whenever the cache is missing or unreadable, so a first run always
        // downloads. Otherwise it is a plain string comparison with no newer or older ordering:
        // cached "12" against remote "12" gives false, "12" against "13" gives true.
        final File jsonFile = new File(getBookJsonPath(courseId));
        if (!jsonFile.exists()) {
            FZLogger.debug("ClickBookUtils", "本地json不存在需要升级");
            return true;
        }
        try {
            String json = FZUtils.readFileToString(jsonFile);
            FZCollationData data = new Gson().fromJson(json, FZCollationData.class);
            FZLogger.debug("ClickBookUtils", "本地update == "+data.book.update_time+", 远程updateTime == " + updateTime);
            return !data.book.update_time.equals(updateTime);
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Progress values come from the percentage computed in downloadBook; success carries the
     * extraction directory.
     */
    public interface DownloadBookCallback {
        void onProgress(int progress);
        void onSuccess(String bookPath);
        void onError(String desc);
    }

    /**
     * @description 下载并解压课本
     * @param bookId 课本id
     * @param downloadUrl 资源zip包下载地址
     * @param callback 下载并解压完成回调
     */
    public void downloadBook(String bookId, String downloadUrl, final DownloadBookCallback callback) {
        FZLogger.debug("ClickBookUtils", "downloadBook, zipUrl == " + downloadUrl);

        // The zip, book.json and data.json are all removed before downloading, so needsUpdate and
        // parseBookJson see no stale cache; until the copy finishes, parseBookJson needs a URL to
        // fetch from.
        final String zipPath = getBookZipPath(bookId);

        // 删除已存在的zip包
        File zipFile = new File(zipPath);
        Utils.deleteFile(zipFile);

        // 删除已存在的book.json
        String bookPath = ChildConstants.APP_COLLATION_DIR + bookId + "/data/book.json";
        File f = new File(bookPath);
        Utils.deleteFile(f);

        // 删除已存在的json
        String jsonPath = ChildConstants.APP_COLLATION_DIR + bookId + "/data.json";
        File jsonFile = new File(jsonPath);
        Utils.deleteFile(jsonFile);


        // setCallbackProgressMinInterval spaces progress callbacks at least 100 ms apart; the
        // large-file listener's callbacks carry long byte counts.
        FileDownloader.getImpl().create(downloadUrl).setPath(zipPath).setCallbackProgressMinInterval(100).setListener(new FileDownloadLargeFileListener() {
            @Override
            protected void progress(final BaseDownloadTask task, long soFarBytes, long totalBytes) {
                // 下载进度回调,0-100
                int progress = (int) (((float) soFarBytes / totalBytes) * 100);
                // For example, 512 of 2048 bytes gives 0.25 × 100 = 25, truncated by the int cast.
                // With totalBytes 0 the division yields NaN, cast to 0, or infinity, cast to
                // Integer.MAX_VALUE.
                callback.onProgress(progress);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // 下载完成,开始解压
                final String unzipDir = ChildConstants.APP_COLLATION_DIR + bookId + "/data/";
                // Extraction and the copy into data.json run as one chain: copyBookJson starts
                // only after unzip emits, and an error in either ends in the single unzip-failed
                // callback.
                FZNetBaseSubscription.subscribe(classModel.unzip(zipPath, unzipDir)
                        .flatMap(new Function<Boolean, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                                return classModel.copyBookJson(bookPath, jsonPath);
                            }
                        }), new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Emitted values are ignored; only the error and completion handlers
                        // report to the caller.
                        FZLogger.debug("ClickBookUtils", "consumer -- accept .. in");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError("解压失败");
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        FZLogger.debug("ClickBookUtils", "action -- run .. in");
                        // Success passes the extraction directory ending in /data/, not the zip or
                        // the JSON path.
                        callback.onSuccess(unzipDir);
                    }
                });
            }

            // Warn, pending and paused states are ignored, so a paused download reports nothing to
            // the caller.
            @Override
            protected void warn(BaseDownloadTask task) {
            }

            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                FZLogger.debug("ClickBookUtils", "e == " + e.getMessage());
                // Download errors report a fixed message; the cause is only logged.
                callback.onError("下载失败");

            }
        }).start();
    }

    /**
     * @description 判断课本zip包是否已经下载
     */
    public static boolean isBookDownloaded(String courseId) {
        // Only checks that data.zip exists; it does not check extraction or the data.json copy.
        return FZUtils.isFileExists(getBookZipPath(courseId));
    }

    /**
     * @description 获取课本json path
     */
    public static String getBookJsonPath(String courseId) {
        // Cache file read by parseBookJson and needsUpdate; courseId 7 gives APP_COLLATION_DIR +
        // "7/data.json". downloadBook and saveBookJson build the same path inline.
        return ChildConstants.APP_COLLATION_DIR + courseId + "/data.json";
    }
    
    /**
     * @description 获取课本zip包path
     */
    public static String getBookZipPath(String courseId) {
        // Sits beside data.json in the same course directory; downloadBook writes the archive here
        // and extracts it into data/.
        return ChildConstants.APP_COLLATION_DIR + courseId + "/data.zip";
    }

    /**
     * @description 保存课本json信息到本地文件
     * @param courseId 课本id
     * @param data json对象
     */
    private void saveBookJson(String courseId, FZCollationData data) {
        // Writes only when no cache exists, so a cache read by parseBookJson is never rewritten
        // and a fetched one is stored once; running out of space is logged and the loaded data is
        // still delivered.
        String jsonPath = ChildConstants.APP_COLLATION_DIR + courseId + "/data.json";
        if (!FZUtils.isFileExists(jsonPath)) {
            try {
                FZUtils.writeBytesToFile(jsonPath, new Gson().toJson(data).getBytes(), false);
            } catch (FZNotEnoughSpace fzNotEnoughSpace) {
                FZLog.error(fzNotEnoughSpace.getMessage());
            }
        }
    }

    /**
     * @description 获取课本指定页面中音轨的总数
     * @param courseId 课本id
     * @param jsonUrl 课本json远程下载地址
     * @param pageIds 需要统计的页码
     * @return 指定页面中的音轨总数
     */
    public Observable<Integer> countTracks(final String courseId, final String jsonUrl, String[] pageIds) {
        // Copies the array into a list for the shared counting logic.
        List<String> idList = new ArrayList<>();
        for (String s : pageIds) {
            idList.add(s);
        }
        return countTracksInPages(courseId, jsonUrl, idList);
    }

    public Observable<Integer> countTracksInPages(final String courseId, final String jsonUrl, final List<String> pageIds) {
        // Cold Observable: each subscription runs parseBookJson again, reading the cache or
        // fetching the JSON per subscriber. The Disposable given to onSubscribe only records
        // disposal; it cannot cancel the parse, but it suppresses the result afterwards.
        return new Observable<Integer>() {
            @Override
            protected void subscribeActual(final Observer<? super Integer> observer) {
                final Disposable disposable = Disposables.empty();
                observer.onSubscribe(disposable);
                parseBookJson(courseId, jsonUrl, new OnBookDataCallback() {
                    @Override
                    public void onDataLoaded(FZCollationData data) {
                        int count = 0;
                        for (FZCollationData.BookBean.PageBean page : data.book.page) {
                            // Sums the track counts of every book page whose page_id is listed;
                            // the break keeps a duplicated id from counting a page twice. Ids p1,
                            // p2, p1 with p1 holding 3 tracks and p2 holding 2 give 5.
                            for (String pid : pageIds) {
                                if (pid.equals(page.page_id)) {
                                    count += page.track.size();
                                    break;
                                }
                            }
                        }
                        if (!disposable.isDisposed()) {
                            // Only onNext is signalled, once; no onComplete follows.
                            observer.onNext(count);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (!disposable.isDisposed()) {
                            // Failures become a count of 0 rather than an error, so subscribers
                            // cannot tell a failed load from pages without tracks.
                            observer.onNext(0);
                        }
                    }
                });
            }
        };
    }

    /**
     * @description 根据目录id获取单元及课程标题
     * @param data 课本数据
     * @param catalogueId 目录id
     */
    public Observable<String> getLessonTitle(final FZCollationData data, final String catalogueId) {
        // Runs synchronously on the subscribing thread and emits unit, a newline, "- " and title
        // for the first catalogue entry whose catalogue_id matches, so unit "Unit 1" and title
        // "Hello" give "Unit 1\n- Hello"; with no match nothing is emitted, and no completion is
        // signalled either way.
        return new Observable<String>() {
            @Override
            protected void subscribeActual(Observer<? super String> observer) {
                observer.onSubscribe(Disposables.empty());
                for (FZCollationData.BookBean.CatalogueBean catalogue : data.book.catalogue) {
                    if (catalogueId.equals(catalogue.catalogue_id)) {
                        observer.onNext(catalogue.unit + "\n- " + catalogue.title);
                        break;
                    }
                }
            }
        };
    }

}
