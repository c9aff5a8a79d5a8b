/*
 * Loads one point-read textbook's detail and turns its catalogue into the lesson list the view
 * shows, sharing the results through mDetail, mCollationData and mLessons. subscribe first checks
 * for a local data.zip, then branches on mode: mode 1 fetches the detail and asks FZRenJiaoSDK for
 * the catalogue, any other mode fetches the detail and then the book JSON (local data.json first,
 * else json_url). That JSON is filtered to pages with a catalogue, cached to disk and passed to
 * buildLessons. setMode must run before subscribe, and loadDetail needs a loaded mDetail, which it
 * dereferences at once.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.database.collation.ClassDownloadCollationDao;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookCatalogListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZLog;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZNotEnoughSpace;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Function: 点读课本详情
 */

public class FZCollationDetailPresenter extends FZBasePresenter implements FZCollationDetailContract.Presenter{

    private FZCollationDetailContract.View mView;
    private ClassModel mModel;
    private String mCollationId;
    /**
     * Only the value 1 selects the catalogue path in subscribe; the default 0 selects the JSON
     * path.
     */
    private int mode;
    private FZCollationData mCollationData;

    /**
     * getLessons hands out this same list instance, and every rebuild clears and refills it in
     * place, so a holder of the reference sees the new lessons.
     */
    private List<FZCollationLesson> mLessons = new ArrayList<>();
    private FZCollationDetail mDetail;
    /**
     * Carries only the status and msg of the detail response; it is what the JSON path emits to
     * its subscriber once lessons are built.
     */
    private FZResponse mResponse;
    /**
     * Set from the local zip in subscribe; in mode 1 it is then overwritten with the SDK's
     * downloaded flag. isPurchased reports it.
     */
    private boolean mZipExists;
    private boolean mOfflineMode;

    public FZCollationDetailPresenter(FZCollationDetailContract.View view, ClassModel model, String collationId, boolean offlineMode) {
        mView = view;
        mModel = model;
        // The presenter registers itself with the view before its own fields are set, so the view
        // must not call back into it during setPresenter.
        mView.setPresenter(this);
        mCollationId = collationId;
        mOfflineMode = offlineMode;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // For collation id "42" this checks APP_COLLATION_DIR + "42/data.zip", the same path
        // saveDownloadRecord stores for the book.
        mZipExists = FZMyCollation.isZipExists(ChildConstants.APP_COLLATION_DIR + mCollationId + "/data.zip");
        if (mode == 1) {
            loadRenJiaoCatalog();
        } else {
            loadCollationData();
        }
    }

    @Override
    public List<FZCollationLesson> getLessons() {
        return mLessons;
    }

    @Override
    public void loadDetail() {
        // When the book is not yet added, submitBook runs first and the record is saved only on
        // success; a failure only hides the progress and saves nothing.
        if (mDetail.isAdd()) {
            saveDownloadRecord();
        } else {
            mView.showProgress();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.submitBook(mCollationId), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse fzResponse) {
                    super.onSuccess(fzResponse);
                    mView.hideProgress();
                    saveDownloadRecord();
                }

                @Override
                public void onFail(String errMsg) {
                    super.onFail(errMsg);
                    mView.hideProgress();
                }
            }));
        }
    }

    /**
     * Stores a download record keyed by an id that FileDownloadUtils derives from the zip URL and
     * the target path, then shows the empty state.
     */
    public void saveDownloadRecord() {
        String path = ChildConstants.APP_COLLATION_DIR + mDetail.id + "/data.zip";
        ClassDownloadCollationDao.getInstance().saveCollation(new FZDownloadCollation(
                FileDownloadUtils.generateId(mDetail.zip, path), mDetail.id, mDetail.zip, path, mDetail.update_time));
        mView.showEmpty();
    }

    @Nullable
    @Override
    public FZCollationDetail getCollationDetail() {
        return mDetail;
    }

    @Override
    public boolean isPurchased() {
        return mZipExists;
    }

    private void loadCollationData() {
        mView.showLoading();
        // Detail request and book-data loading are chained with flatMap, so one subscriber
        // receives the outcome of both steps and of the page filtering in map.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCollationDetail(mCollationId).flatMap(new Function<FZResponse, ObservableSource<FZCollationData>>() {
            @Override
            public ObservableSource<FZCollationData> apply(FZResponse response) throws Exception{
                mDetail = (FZCollationDetail) response.data;
                String jsonUrl = mDetail.json_url;
                mDetail = (FZCollationDetail) response.data;
                mResponse = new FZResponse();
                mResponse.status = response.status;
                mResponse.msg = response.msg;
                File file = new File(ChildConstants.APP_COLLATION_DIR + mDetail.id + "/data.json");
                // Creates the per-book directory so that both the cached read and the later write
                // by saveCollationData have a parent folder.
                FZUtils.makeDirs(ChildConstants.APP_COLLATION_DIR + mDetail.id);
                // A cached data.json wins over the network copy; an IOException or malformed JSON
                // while reading drops the cached file and falls back to downloading json_url.
                if (file.exists()) {
                    // 本地json读取失败，重新下载
                    try {
                        return Observable.just(new Gson().fromJson(FZUtils.readFileToString(file), FZCollationData.class));
                    } catch (IOException | JsonParseException e) {
                        FZLog.e(e.getMessage());
                        // Deleting the bad cache matters because saveCollationData writes only
                        // when no file exists; without it the freshly downloaded data would never
                        // replace the corrupt copy.
                        file.delete();
                        return mModel.getCollationData(jsonUrl);
                    }
                } else {
                    return mModel.getCollationData(jsonUrl);
                }
            }
        }).map(new Function<FZCollationData, FZResponse>() {
            @Override
            public FZResponse apply(FZCollationData data) throws Exception {
                mCollationData = data;
                // 排除点读无效数据
                FZCollationData.BookBean book = mCollationData.book;
                List<FZCollationData.BookBean.PageBean> pageBeans = book.page;
                List<FZCollationData.BookBean.CatalogueBean> catalogueBeans = book.catalogue;
                // Each page takes the catalogue_id of the last catalogue whose comma-separated
                // page_id lists its page_id; with overlapping ids later catalogues win.
                if (!Utils.isEmpty(pageBeans) && !Utils.isEmpty(catalogueBeans)) {
                    int m = pageBeans.size();
                    int n = catalogueBeans.size();
                    for (int i = 0; i < m; i++) {
                        for (int j = 0; j < n; j++) {
                            if (catalogueBeans.get(j).page_id != null
                                    && Arrays.asList(catalogueBeans.get(j).page_id.split(",")).contains(pageBeans.get(i).page_id)) {
                                pageBeans.get(i).catalogue_id = catalogueBeans.get(j).catalogue_id;
                            }
                        }
                    }
                }
                // Drops pages still without a catalogue_id; i-- re-checks the element that shifted
                // into the removed slot. Example: pages [A(null), B] removes A at i=0, i becomes
                // -1, then the loop checks B at 0.
                int m = mCollationData.book.page.size();
                for (int i = 0; i < m; i++) {
                    if (mCollationData.book.page.get(i).catalogue_id == null) {
                        mCollationData.book.page.remove(i);
                        i--;
                        m = mCollationData.book.page.size();
                    }
                }
                // The write is skipped when data.json already exists, so a cached file keeps
                // whatever content it was first saved with.
                saveCollationData(mCollationData);
                buildLessons(mCollationData.book);
                return mResponse;
            }
        }), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                mView.showList(false);
                mView.showDetail(mDetail);
                // 课本有更新时重新下载
                FZDownloadCollation collation = ClassDownloadCollationDao.getInstance().findByCollationId(mDetail.id);
                if (collation != null && mDetail.update_time != collation.updateTime) {
                    collation.downloadId = FileDownloadUtils.generateId(mDetail.getZipUrl(), collation.path);
                    collation.updateTime = mDetail.update_time;
                    ClassDownloadCollationDao.getInstance().saveCollation(collation);
                    FZLogger.debug(TAG, "更新点读课本 , collationId == " + collation.collationId + ", collationId == " + mDetail.zip);
                    // 接入click book sdk下载zip包
                    ClickBookUtils.getInstance().downloadBook(collation.collationId, mDetail.zip, new ClickBookUtils.DownloadBookCallback() {
                        @Override
                        public void onProgress(int progrogress) {
                            mView.showLessonCount(progrogress);
                        }

                        @Override
                        public void onSuccess(String path) {
                            // Data parsed here goes straight into buildLessons without the
                            // page-to-catalogue mapping and page filtering done in the map step.
                            ClickBookUtils.getInstance().parseBookJson(mDetail.id, mDetail.json_url, new ClickBookUtils.OnBookDataCallback() {
                                @Override
                                public void onDataLoaded(FZCollationData data) {
                                    mCollationData = data;
                                    buildLessons(mCollationData.book);
                                    mView.showList(false);
                                    mView.refreshLessons();
                                }

                                @Override
                                public void onError(String msg) {
                                    mView.showError();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg) {
                            mView.showDownloadError();
                        }
                    });
                }

            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                mView.showError();
            }
        }));
    }


    /**
     * The catalogue path shows no loading state, and mLessons is filled from the SDK's lessons,
     * not from buildLessons.
     */
    private void loadRenJiaoCatalog() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getCollationDetail(mCollationId), new FZNetBaseSubscriber<FZResponse<FZCollationDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZCollationDetail> fzCollationDetailFZResponse) {
                super.onSuccess(fzCollationDetailFZResponse);
                mDetail = fzCollationDetailFZResponse.data;
                // For this path the zip check made in subscribe is replaced by the SDK's own
                // download state.
                mZipExists = FZRenJiaoSDK.getInstance().isDownloaded(mDetail.getId());
                FZRenJiaoSDK.getInstance().getCatalog(mDetail.getId(), mDetail.isBuy(), new FZReadBookCatalogListener() {
                    @Override
                    public void onSuccess(List<FZCollationLesson> data) {
                        try {
                            mLessons.clear();
                            mLessons.addAll(data);
                            // 设置课程是否被锁定
                            for (FZCollationLesson collationLesson : mLessons) {
                                // Lock rule: if the book is free or bought every lesson is
                                // unlocked; otherwise the lesson at 0-based position k is locked
                                // when k + 1 > free_num. With free_num 2, positions 0 and 1 stay
                                // open and 2 onward are locked.
                                collationLesson.isFree = mDetail.isFree() || mDetail.isBuy();
                                if (collationLesson.isFree) {
                                    collationLesson.isLock = false;
                                } else {
                                    collationLesson.isLock = mLessons.indexOf(collationLesson) + 1 > mDetail.free_num;
                                }
                            }
                            mView.showList(false);
                            mView.showDetail(mDetail);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        try {
                            mView.showError();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onFail(String errMsg) {
                mView.showError();
            }
        }));
    }

    /**
     * Writes the Gson form of the data only when data.json is absent; lack of space is logged and
     * the write is skipped.
     */
    private void saveCollationData(FZCollationData collationData) {
        String path = ChildConstants.APP_COLLATION_DIR + mDetail.id + "/data.json";
        //不存在再写
        if (!FZUtils.isFileExists(path)) {
            try {
                FZUtils.writeBytesToFile(path, new Gson().toJson(collationData).getBytes(), false);
            } catch (FZNotEnoughSpace space) {
                FZLog.e(space.getMessage());
            }
        }
    }

    /**
     * Builds one lesson per catalogue entry. isShowUnit marks the first entry of each run of equal
     * unit_id values: for unit_ids u1, u1, u2 it gives true, false, true, and the first entry is
     * always marked because unitId starts null.
     */
    public void buildLessons(FZCollationData.BookBean bookBean) {
        mLessons.clear();
        String unitId = null;
        for (FZCollationData.BookBean.CatalogueBean catalogueBean : bookBean.catalogue) {
            int i = bookBean.catalogue.indexOf(catalogueBean);
            FZCollationLesson collationLesson = new FZCollationLesson();
            if (!catalogueBean.unit_id.equals(unitId)) {
                unitId = catalogueBean.unit_id;
                collationLesson.isShowUnit = true;
            }
            collationLesson.unit = catalogueBean.unit;
            collationLesson.lesson_id = catalogueBean.catalogue_id;
            collationLesson.title = catalogueBean.title;
            // The catalogue page is a string; a non-numeric value throws NumberFormatException out
            // of this method.
            collationLesson.page = Integer.parseInt(catalogueBean.page);
            collationLesson.isFree = mDetail.isFree() || mDetail.isBuy();
            if (collationLesson.isFree) {
                collationLesson.isLock = false;
            } else {
                // Same lock rule as the catalogue path, using the entry's position in the
                // catalogue list.
                collationLesson.isLock = i + 1 > mDetail.free_num;
            }
            // sentenceNum sums track counts of pages listed in the catalogue's comma-separated
            // page_id; with "p1,p2" where p1 has 3 tracks and p2 has 2, it is 5. selectNum sums
            // track counts of selected pages whose catalogue_id equals this entry's.
            int num = 0;
            int selectNum = 0;
            for (int j = 0; j < bookBean.page.size(); j++) {
                // Pages are counted only when both ids are present, which also gates the
                // selected-track count below.
                if (catalogueBean.page_id != null && bookBean.page.get(j).page_id != null) {
                    if (Arrays.asList(catalogueBean.page_id.split(",")).contains(bookBean.page.get(j).page_id)) {
                        if (!Utils.isEmpty(bookBean.page.get(j).track)) {
                            num += bookBean.page.get(j).track.size();
                        }
                    }
                    if (catalogueBean.catalogue_id.equals(bookBean.page.get(j).catalogue_id)) {
                        if (bookBean.page.get(j).isSelect) {
                            selectNum += bookBean.page.get(j).track.size();
                        }
                    }
                }
            }
            collationLesson.sentenceNum = num;
            collationLesson.sentenceSelectNum = selectNum;
            mLessons.add(collationLesson);
        }
    }

    @Override
    public FZCollationData getCollationData() {
        return mCollationData;
    }

    /**
     * Must be called before subscribe, which reads mode to choose the load path.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
