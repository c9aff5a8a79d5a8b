/*
 * Loads a book's material json and its mp3 files, caching both under
 * IFileConstants.APP_COLLATION_DIR plus the book id, and turns the catalogue and pages into
 * per-lesson FZMaterialUnitInfo rows. loadJsonData prefers the cached data.json over the network,
 * and parseBookJson runs it on the io scheduler, saves the result once and hands it to an
 * OnBookDataCallback on the main thread; getBookData, getTrackBean and TrackCountObservable all
 * build on that path. getUnitInfos gives each lesson its page ids, fillBookData uses them to
 * prefix urls and write each page's catalogue_id, and getSentenceUnitInfos counts selected tracks
 * only on pages whose catalogue_id matches a lesson. Most methods first offer the call to Robust's
 * PatchProxy and return the patch result when it is supported.
 */
package com.fz.childmodule.mclass.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ClickBookUtils2 {
    /**
     * Robust patch redirect read by every PatchProxy.proxy guard in this class; while no
     * supporting patch is installed the guards fall through to the normal bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ClickBookUtils2 instance;

    /**
     * Lazily creates the shared instance on first call; every later call returns the same object.
     */
    public static ClickBookUtils2 getInstance() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 15510, new Class[0], ClickBookUtils2.class);
        if (patch.isSupported) {
            return (ClickBookUtils2) patch.result;
        }
        if (instance == null) {
            synchronized (ClickBookUtils2.class) {
                instance = new ClickBookUtils2();
            }
        }
        return instance;
    }

    /**
     * Builds APP_COLLATION_DIR + bookId + "/data.json", the same directory that loadJsonData
     * creates, so saveJsonToLocal and loadJsonData read and write one file per book.
     */
    public String getJsonPath(@NonNull String bookId) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 15511, new Class[]{String.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        return CommonHelper.appendThreeString(new StringBuilder(), IFileConstants.APP_COLLATION_DIR, bookId, "/data.json");
    }

    /**
     * Builds APP_COLLATION_DIR + bookId + "/data/mp3/" + Utils.getFileName(mp3Url); two urls that
     * share a file name therefore map to the same local file within one book.
     */
    public String getMp3LocalPath(@NonNull String bookId, @NonNull String mp3Url) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId, mp3Url}, this, changeQuickRedirect, false, 15512, new Class[]{String.class, String.class}, String.class);
        if (patch.isSupported) {
            return (String) patch.result;
        }
        return CommonHelper.appendFourString(new StringBuilder(), IFileConstants.APP_COLLATION_DIR, bookId, "/data/mp3/", Utils.getFileName(mp3Url));
    }

    /**
     * Writes the Gson form of the data to getJsonPath(bookId) only when no file is there yet; a
     * write failure is logged and not rethrown, so callers carry on with the in-memory data.
     */
    public void saveJsonToLocal(FZMaterialJsonData fZMaterialJsonData, String bookId) {
        if (!PatchProxy.proxy(new Object[]{fZMaterialJsonData, bookId}, this, changeQuickRedirect, false, 15515, new Class[]{FZMaterialJsonData.class, String.class}, Void.TYPE).isSupported) {
            String path = getJsonPath(bookId);
            // An existing cache is never overwritten, which also means data re-read from disk is
            // not written back.
            if (FZUtils.isFileExists(path)) {
                FZLogger.error("ClickBookUtils2", "path : " + path + " 已存在，不执行写入 ");
                return;
            }
            try {
                FZUtils.writeBytesToFile(path, new Gson().toJson(fZMaterialJsonData).getBytes(), false);
            } catch (Exception e) {
                CommonHelper.logExceptionFz(e, CommonHelper.newBuilderOf("saveJsonToLocal 发生异常: e == "), "ClickBookUtils2");
            }
        }
    }

    /**
     * Returns the cached book when data.json exists and parses; otherwise it returns the network
     * request for jsonUrl, which runs on whatever scheduler the caller subscribes on.
     */
    public Observable<FZMaterialJsonData> loadJsonData(@NonNull String bookId, @NonNull String jsonUrl) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId, jsonUrl}, this, changeQuickRedirect, false, 15516, new Class[]{String.class, String.class}, Observable.class);
        if (patch.isSupported) {
            return (Observable) patch.result;
        }
        File file = new File(getJsonPath(bookId));
        // Creates the book directory up front so that a later saveJsonToLocal has a place to
        // write.
        FZUtils.makeDirs(IFileConstants.APP_COLLATION_DIR + bookId);
        if (file.exists()) {
            try {
                // A local copy wins over the network; an unreadable file falls through to the
                // network request, and a file that does not parse is removed and fetched again.
                return Observable.just((FZMaterialJsonData) new Gson().fromJson(FZUtils.readFileToString(file), (Class) FZMaterialJsonData.class));
            } catch (IOException unused) {
            } catch (RuntimeException unused) {
                // Deleting the unparseable file lets the next save write a fresh copy of the
                // network result.
                file.delete();
            }
        }
        // No readable local copy: load the json from the network
        return ClassNetManager.getInstance().api.getMaterialJsonData(jsonUrl);
    }

    /**
     * Emits the local file path as a String once the file is present, Integer download percentages
     * while downloading, and download errors through CommonHelper.emitError; subscribers can tell
     * progress from the path by type.
     */
    public Observable<Object> downloadMp3(@NonNull final String bookId, @NonNull final String mp3Url) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId, mp3Url}, this, changeQuickRedirect, false, 15514, new Class[]{String.class, String.class}, Observable.class);
        return patch.isSupported ? (Observable) patch.result : Observable.create(new ObservableOnSubscribe<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(final ObservableEmitter<Object> observableEmitter) throws Exception {
                if (!PatchProxy.proxy(new Object[]{observableEmitter}, this, changeQuickRedirect, false, 15529, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    String trimmedUrl = mp3Url;
                    // Cut off the query string after the ".mp3" extension
                    int indexOf = trimmedUrl.indexOf(".mp3?");
                    if (indexOf != -1) {
                        // For "a/b.mp3?t=1", indexOf points at the dot, and cutting at indexOf + 4
                        // keeps "a/b.mp3"; urls without ".mp3?" are used unchanged.
                        trimmedUrl = trimmedUrl.substring(0, indexOf + 4);
                    }
                    FZLogger.debug("ClickBookUtils2", trimmedUrl);
                    // The local path is derived from the trimmed url, so urls that differ only in
                    // their query share one cached file.
                    final String localPath = ClickBookUtils2.this.getMp3LocalPath(bookId, trimmedUrl);
                    File file = new File(localPath);
                    // A file already on disk is reported at once and no download starts.
                    if (file.exists()) {
                        FZLogger.debug("ClickBookUtils2", "localPath : " + localPath + " 文件已存在 ");
                        observableEmitter.onNext(file.getAbsolutePath());
                        return;
                    }
                    // The download writes straight to localPath, and start() begins the transfer;
                    // results come back only through the listener below.
                    FZTransManager.getInstance().download(trimmedUrl, localPath, new IDownloadListener2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onGetSize(long length) {
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onPause() {
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onPending() {
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onWaiting() {
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onDownloading(float progress, int progressPercent) {
                            if (!PatchProxy.proxy(new Object[]{new Float(progress), new Integer(progressPercent)}, this, changeQuickRedirect, false, 15530, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                // Each progress callback becomes one Integer item, e.g. 0 through
                                // 100.
                                observableEmitter.onNext(Integer.valueOf(progressPercent));
                            }
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onDone(String path) {
                            if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 15532, new Class[]{String.class}, Void.TYPE).isSupported) {
                                FZLogger.debug("ClickBookUtils2", CommonHelper.newBuilderOf("mp3url : ").append(mp3Url).append(" 下载成功 ").toString());
                                // The downloader's own path is emitted as the final item; the log
                                // line shows the untrimmed mp3Url.
                                observableEmitter.onNext(path);
                            }
                        }

                        @Override // com.fz.lib.trans.data.download2.IDownloadListener2
                        public void onError(String str) {
                            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 15531, new Class[]{String.class}, Void.TYPE).isSupported) {
                                FZLogger.debug("ClickBookUtils2", CommonHelper.newBuilderOf("mp3url : ").append(mp3Url).append(" 下载失败 ").toString());
                                // The downloader's error text is passed together with the emitter
                                // to CommonHelper.emitError.
                                CommonHelper.emitError(str, observableEmitter);
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Builds one row per catalogue entry with a lock flag and two counts: sentenceNum, the tracks
     * on the pages named in the entry's page_id list, and sentenceSelectNum, chosen by i (1 counts
     * all tracks of selected pages, 2 counts selected tracks on selected pages, and any other
     * value leaves it at 0).
     */
    public List<FZMaterialUnitInfo> getSentenceUnitInfos(FZMaterialJsonData.BookBean bookBean, int i, boolean isFree, int i2) {
        Object[] objArr = {bookBean, Integer.valueOf(i), Byte.valueOf(isFree ? (byte) 1 : 0), Integer.valueOf(i2)};
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15521, new Class[]{FZMaterialJsonData.BookBean.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE}, List.class);
        if (patch.isSupported) {
            return (List) patch.result;
        }
        ArrayList<FZMaterialUnitInfo> arrayList = new ArrayList<>();
        String str = null;
        for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : bookBean.catalogue) {
            // Zero-based position of the entry in the catalogue, used only for the lock threshold.
            int indexOf = bookBean.catalogue.indexOf(catalogueBean);
            FZMaterialUnitInfo fZMaterialUnitInfo = new FZMaterialUnitInfo();
            // Marks the first entry of each run of equal unit_ids; for unit ids A, A, B, A the
            // flags are true, false, true, true, and the first entry always shows because str
            // starts as null.
            if (!catalogueBean.unit_id.equals(str)) {
                str = catalogueBean.unit_id;
                fZMaterialUnitInfo.isShowUnit = true;
            }
            fZMaterialUnitInfo.unit = catalogueBean.unit;
            fZMaterialUnitInfo.lesson_id = catalogueBean.catalogue_id;
            fZMaterialUnitInfo.title = catalogueBean.title;
            // catalogueBean.page must be a decimal integer string, otherwise parseInt throws
            // NumberFormatException out of this method.
            fZMaterialUnitInfo.page = Integer.parseInt(catalogueBean.page);
            fZMaterialUnitInfo.isFree = isFree;
            if (!isFree) {
                // With i2 = 3, positions 0, 1 and 2 (ordinals 1 to 3) stay unlocked and position 3
                // onward is locked; isFree unlocks every entry.
                fZMaterialUnitInfo.isLock = indexOf + 1 > i2;
            } else {
                fZMaterialUnitInfo.isLock = false;
            }
            int i4 = 0;
            int i5 = 0;
            // Both counts skip any page when either the entry's page_id or the page's page_id is
            // null.
            for (int i3 = 0; i3 < bookBean.page.size(); i3++) {
                if (!(catalogueBean.page_id == null || bookBean.page.get(i3).page_id == null)) {
                    // Exact match against the entries of the comma list.
                    if (Arrays.asList(catalogueBean.page_id.split(",")).contains(bookBean.page.get(i3).page_id) && !Utils.isEmpty(bookBean.page.get(i3).track)) {
                        // page_id "p1,p2" with 3 tracks on p1 and 2 on p2 gives sentenceNum 5;
                        // "p1" does not match "p10" because whole list entries are compared.
                        i4 += bookBean.page.get(i3).track.size();
                    }
                    // Selection counts depend on page.catalogue_id, which fillPages sets from the
                    // lesson that lists the page.
                    if (catalogueBean.catalogue_id.equals(bookBean.page.get(i3).catalogue_id)) {
                        if (i == 1) {
                            if (bookBean.page.get(i3).isSelect) {
                                i5 += bookBean.page.get(i3).track.size();
                            }
                        } else if (i != 2) {
                            // Modes other than 1 and 2 leave sentenceSelectNum at 0.
                            continue;
                        } else if (bookBean.page.get(i3).isSelect) {
                            // Counts only tracks whose own isSelect is set, so a selected page
                            // with 2 of 5 tracks selected adds 2.
                            for (int i6 = 0; i6 < bookBean.page.get(i3).track.size(); i6++) {
                                if (bookBean.page.get(i3).track.get(i6).isSelect) {
                                    i5++;
                                }
                            }
                        }
                    }
                }
            }
            fZMaterialUnitInfo.sentenceNum = i4;
            fZMaterialUnitInfo.sentenceSelectNum = i5;
            arrayList.add(fZMaterialUnitInfo);
        }
        return arrayList;
    }

    /**
     * Same rows, unit flags and lock rule as getSentenceUnitInfos with i as the unlocked count,
     * but without track counts; each row instead carries the entry's page ids, which fillBookData
     * later uses to link pages to lessons.
     */
    public ArrayList<FZMaterialUnitInfo> getUnitInfos(FZMaterialJsonData.BookBean bookBean, boolean isFree, int i) {
        Object[] objArr = {bookBean, Byte.valueOf(isFree ? (byte) 1 : 0), Integer.valueOf(i)};
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15522, new Class[]{FZMaterialJsonData.BookBean.class, Boolean.TYPE, Integer.TYPE}, ArrayList.class);
        if (patch.isSupported) {
            return (ArrayList) patch.result;
        }
        ArrayList<FZMaterialUnitInfo> arrayList = new ArrayList<>();
        String str = null;
        for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : bookBean.catalogue) {
            int indexOf = bookBean.catalogue.indexOf(catalogueBean);
            FZMaterialUnitInfo fZMaterialUnitInfo = new FZMaterialUnitInfo();
            if (!catalogueBean.unit_id.equals(str)) {
                str = catalogueBean.unit_id;
                fZMaterialUnitInfo.isShowUnit = true;
            }
            fZMaterialUnitInfo.unit = catalogueBean.unit;
            fZMaterialUnitInfo.title = catalogueBean.title;
            fZMaterialUnitInfo.page = Integer.parseInt(catalogueBean.page);
            fZMaterialUnitInfo.isFree = isFree;
            if (!isFree) {
                fZMaterialUnitInfo.isLock = indexOf + 1 > i;
            } else {
                fZMaterialUnitInfo.isLock = false;
            }
            fZMaterialUnitInfo.lesson_id = catalogueBean.catalogue_id;
            try {
                // Any exception from the split, such as a null page_id, is swallowed and the row
                // keeps whatever pageIds it started with.
                fZMaterialUnitInfo.pageIds.addAll(Arrays.asList(catalogueBean.page_id.split(",")));
            } catch (Exception unused) {
            }
            arrayList.add(fZMaterialUnitInfo);
        }
        return arrayList;
    }

    /**
     * Copies the array into a list in the same order and defers the work; nothing loads until the
     * returned Observable is subscribed.
     */
    public Observable<Integer> getTrackCount(String bookId, String jsonUrl, String[] pageIds) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId, jsonUrl, pageIds}, this, changeQuickRedirect, false, 15525, new Class[]{String.class, String.class, String[].class}, Observable.class);
        if (patch.isSupported) {
            return (Observable) patch.result;
        }
        ArrayList pageIdList = new ArrayList();
        for (String pageId : pageIds) {
            pageIdList.add(pageId);
        }
        return countTracks(bookId, jsonUrl, pageIdList);
    }

    private Observable<Integer> countTracks(String bookId, String jsonUrl, List pageIds) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{bookId, jsonUrl, pageIds}, this, changeQuickRedirect, false, 15526, new Class[]{String.class, String.class, List.class}, Observable.class);
        if (patch.isSupported) {
            return (Observable) patch.result;
        }
        // The returned TrackCountObservable calls parseBookJson on this instance each time it is
        // subscribed.
        return new TrackCountObservable(this, bookId, jsonUrl, pageIds);
    }

    public void getBookData(String bookId, String jsonUrl, OnBookDataCallback onBookDataCallback) {
        if (!PatchProxy.proxy(new Object[]{bookId, jsonUrl, onBookDataCallback}, this, changeQuickRedirect, false, 15518, new Class[]{String.class, String.class, OnBookDataCallback.class}, Void.TYPE).isSupported) {
            // Pure pass-through to parseBookJson.
            parseBookJson(bookId, jsonUrl, onBookDataCallback);
        }
    }

    /**
     * Loads the book asynchronously and reports the outcome once to the callback, on the main
     * thread for loaded data; the subscription is not kept, so the load cannot be cancelled from
     * here.
     */
    public void parseBookJson(final String bookId, final String jsonUrl, final OnBookDataCallback onBookDataCallback) {
        if (!PatchProxy.proxy(new Object[]{bookId, jsonUrl, onBookDataCallback}, this, changeQuickRedirect, false, 15519, new Class[]{String.class, String.class, OnBookDataCallback.class}, Void.TYPE).isSupported) {
            FZLogger.debug("ClickBookUtils2", "解析课本json .. jsonUrl == " + jsonUrl);
            // Without a cached file and without a url, the error is reported at once on the
            // calling thread and no load starts.
            if (new File(getJsonPath(bookId)).exists() || jsonUrl != null) {
                loadJsonData(bookId, jsonUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleData(FZMaterialJsonData fZMaterialJsonData) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{fZMaterialJsonData}, this, changeQuickRedirect, false, 15534, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
                            FZLogger.debug("ClickBookUtils2", "解析课本json .. 完成");
                            // Saving happens before the callback so later calls read the cache;
                            // the json file is written only when it does not yet exist.
                            ClickBookUtils2.this.saveJsonToLocal(fZMaterialJsonData, bookId);
                            // buildUnitInfos parses every catalogue page number, and under RxJava
                            // 2 a throw inside this success consumer is routed to the error
                            // consumer below, so a non-numeric page turns into onError even though
                            // the json was already saved.
                            ClickBookUtils2.this.buildUnitInfos(fZMaterialJsonData);
                            onBookDataCallback.onBookData(fZMaterialJsonData);
                        }
                    }

                    @Override // io.reactivex.functions.Consumer
                    public void accept(Object obj) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15535, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            handleData((FZMaterialJsonData) obj);
                        }
                    }
                }, new Consumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleError(Throwable th) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 15536, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            FZLogger.debug("ClickBookUtils2", "课本json解析异常");
                            // The Throwable is dropped and the callback gets a fixed message, the
                            // same for network, parse and handling failures.
                            onBookDataCallback.onError("课本json解析异常");
                        }
                    }

                    @Override // io.reactivex.functions.Consumer
                    public void accept(Object obj) throws Exception {
                        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 15537, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            handleError((Throwable) obj);
                        }
                    }
                });
            } else {
                // Reached only when no cached file exists and jsonUrl is null.
                onBookDataCallback.onError("json文件不存在");
            }
        }
    }

    /**
     * Walks the catalogue the way the unit list is built, with every unit free and unlocked;
     * the created unit infos are not kept.
     */
    private void buildUnitInfos(FZMaterialJsonData fZMaterialJsonData) {
        if (!PatchProxy.proxy(new Object[]{fZMaterialJsonData}, this, changeQuickRedirect, false, 15527, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
            String lastUnitId = null;
            // Each entry is read as in getUnitInfos, so an entry with a null unit_id or a
            // non-numeric page throws here.
            for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : fZMaterialJsonData.book.catalogue) {
                fZMaterialJsonData.book.catalogue.indexOf(catalogueBean);
                FZMaterialUnitInfo fZMaterialUnitInfo = new FZMaterialUnitInfo();
                if (!catalogueBean.unit_id.equals(lastUnitId)) {
                    lastUnitId = catalogueBean.unit_id;
                    fZMaterialUnitInfo.isShowUnit = true;
                }
                fZMaterialUnitInfo.unit = catalogueBean.unit;
                fZMaterialUnitInfo.lesson_id = catalogueBean.catalogue_id;
                fZMaterialUnitInfo.title = catalogueBean.title;
                fZMaterialUnitInfo.page = Integer.parseInt(catalogueBean.page);
                fZMaterialUnitInfo.isFree = true;
                fZMaterialUnitInfo.isLock = false;
            }
        }
    }

    /**
     * Looks up one track by page and track id in the loaded book, fills in its local mp3 path and
     * passes it to onTrackBean; when no page or track matches, neither callback is called.
     */
    public void getTrackBean(final String bookId, String jsonUrl, final String pageId, final String trackId, final OnGetTrackBeanCallback onGetTrackBeanCallback) {
        if (!PatchProxy.proxy(new Object[]{bookId, jsonUrl, pageId, trackId, onGetTrackBeanCallback}, this, changeQuickRedirect, false, 15520, new Class[]{String.class, String.class, String.class, String.class, OnGetTrackBeanCallback.class}, Void.TYPE).isSupported) {
            // TextUtils.isEmpty treats null and "" alike; jsonUrl is not checked here because a
            // cached file can stand in for it.
            if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(pageId) || TextUtils.isEmpty(trackId)) {
                onGetTrackBeanCallback.onError("查询参数不可为空");
            } else {
                getBookData(bookId, jsonUrl, new OnBookDataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnBookDataCallback
                    public void onBookData(FZMaterialJsonData fZMaterialJsonData) {
                        if (!PatchProxy.proxy(new Object[]{fZMaterialJsonData}, this, changeQuickRedirect, false, 15538, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported) {
                            try {
                                Iterator<FZMaterialJsonData.BookBean.PageBean> it = fZMaterialJsonData.book.page.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        FZMaterialJsonData.BookBean.PageBean next = it.next();
                                        // Pages are checked in order, and when a matching page
                                        // lacks the track the search moves on to later pages with
                                        // the same id.
                                        if (pageId.equals(next.page_id)) {
                                            Iterator<FZMaterialJsonData.BookBean.PageBean.TrackBean> it2 = next.track.iterator();
                                            while (true) {
                                                if (it2.hasNext()) {
                                                    FZMaterialJsonData.BookBean.PageBean.TrackBean next2 = it2.next();
                                                    if (trackId.equals(next2.track_id)) {
                                                        // The local path is derived from mp3url as stored,
                                                        // including any query string.
                                                        next2.mp3LocalUrl = ClickBookUtils2.this.getMp3LocalPath(bookId, next2.mp3url);
                                                        onGetTrackBeanCallback.onTrackBean(next2);
                                                        return;
                                                    }
                                                } else {
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // Errors from the lookup are logged and passed on to the caller's
                                // callback.
                                onError(e.getMessage());
                            }
                        }
                    }

                    @Override // com.fz.childmodule.mclass.util.ClickBookUtils2.OnBookDataCallback
                    public void onError(String msg) {
                        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15539, new Class[]{String.class}, Void.TYPE).isSupported) {
                            // Load failures are logged and passed on to onGetTrackBeanCallback.
                            CommonHelper.logInfoConcat("msg == ", msg, "ClickBookUtils2");
                            // Both lookup exceptions and load failures end up here, so
                            // onGetTrackBeanCallback.onError carries either message.
                            onGetTrackBeanCallback.onError(msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * The lesson name of one catalogue entry of the book, or "" when the book has no entry with
     * that id.
     */
    public Observable<String> getSlideName(final FZMaterialJsonData materialData, final String catalogueId) {
        // Runs the search only when subscribed, on the subscriber's scheduler, and emits exactly
        // one String, with every null step in the path giving "".
        return Observable.fromCallable(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() {
                if (materialData == null || materialData.book == null || materialData.book.catalogue == null) {
                    return "";
                }
                for (FZMaterialJsonData.BookBean.CatalogueBean catalogue : materialData.book.catalogue) {
                    // The first entry with that catalogue_id wins; a null catalogueId matches
                    // nothing.
                    if (catalogue.catalogue_id != null && catalogue.catalogue_id.equals(catalogueId)) {
                        return catalogue.title == null ? "" : catalogue.title;
                    }
                }
                return "";
            }
        });
    }

    /**
     * Mutates bookBean in place; list should come from getUnitInfos for the same book so that
     * pages can be matched to lessons.
     */
    public void fillBookData(FZMaterialJsonData.BookBean bookBean, ArrayList<FZMaterialUnitInfo> list, String picPrefix, String mp3Prefix) {
        if (!PatchProxy.proxy(new Object[]{bookBean, list, picPrefix, mp3Prefix}, this, changeQuickRedirect, false, 15523, new Class[]{FZMaterialJsonData.BookBean.class, ArrayList.class, String.class, String.class}, Void.TYPE).isSupported) {
            fillPages(bookBean, list, picPrefix, mp3Prefix, false);
        }
    }

    /**
     * Prefixes page and mp3 urls, sets local mp3 paths and links each page to its lesson.
     */
    private void fillPages(FZMaterialJsonData.BookBean bookBean, ArrayList<FZMaterialUnitInfo> list, String picPrefix, String mp3Prefix, boolean z) {
        if (!PatchProxy.proxy(new Object[]{bookBean, list, picPrefix, mp3Prefix, (byte) 0}, this, changeQuickRedirect, false, 15524, new Class[]{FZMaterialJsonData.BookBean.class, ArrayList.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            for (FZMaterialJsonData.BookBean.PageBean pageBean : bookBean.page) {
                // Prefixing is skipped when page_name or page_url is null or the url already
                // contains picPrefix, so calling this twice does not double the prefix: prefix "P"
                // and url "a.jpg" give "Pa.jpg", and a second call leaves it.
                if (!(pageBean.page_name == null || pageBean.page_url == null || pageBean.page_url.contains(picPrefix))) {
                    pageBean.page_url = CommonHelper.newBuilderOf(picPrefix).append(pageBean.page_url).toString();
                }
                for (FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean : pageBean.track) {
                    // The same contains check keeps mp3 urls from being prefixed twice; mp3url
                    // must not be null or this throws.
                    if (!trackBean.mp3url.contains(mp3Prefix)) {
                        trackBean.mp3url = CommonHelper.newBuilderOf(mp3Prefix).append(trackBean.mp3url).toString();
                    }
                    // The local path is built from the already prefixed url and set only once, so
                    // a value set earlier, such as by getTrackBean, is kept.
                    if (trackBean.mp3LocalUrl == null) {
                        trackBean.mp3LocalUrl = getMp3LocalPath(bookBean.book_id, trackBean.mp3url);
                    }
                }
                // The first unit info whose containsPage accepts the page id sets the page's
                // catalogue_id; pages that no lesson lists keep their old value.
                for (FZMaterialUnitInfo fZMaterialUnitInfo : list) {
                    if (fZMaterialUnitInfo.containsPage(pageBean.page_id)) {
                        pageBean.catalogue_id = fZMaterialUnitInfo.lesson_id;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Receives exactly one of onBookData or onError per parseBookJson call.
     */
    public interface OnBookDataCallback {
        void onBookData(FZMaterialJsonData fZMaterialJsonData);

        void onError(String msg);
    }

    /**
     * onTrackBean gets the matched track with mp3LocalUrl already filled in.
     */
    public interface OnGetTrackBeanCallback {
        void onError(String msg);

        void onTrackBean(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean);
    }
}
