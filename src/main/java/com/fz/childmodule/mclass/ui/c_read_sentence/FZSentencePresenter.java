/*
 * Loads a textbook collation and turns it into the lesson list for the sentence-reading screen,
 * then records its zip for download. subscribe picks the source by mode: 1 asks the RenJiao SDK
 * for lessons, and any other value fetches the collation detail, then the book data from cached
 * data.json or json_url. That data has its pages linked to catalogues, is cached, and is rebuilt
 * into lessons by setBook. Both paths store the detail, which loadData and downloadCollation read,
 * so those two may run only after a load succeeds.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.database.collation.ClassDownloadCollationDao;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookCatalogListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;
import com.fz.childmodule.mclass.ui.my_collation.FZMyCollation;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZLog;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZNotEnoughSpace;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FZSentencePresenter extends FZBasePresenter implements FZSentenceContract.Presenter {
    private FZSentenceContract.View view;
    private ClassModel model;
    private String collationId;
    private FZCollationDetail detail;
    private FZCollationData.BookBean selectedBook;
    private FZCollationData collationData;
    /**
     * Holds only the status and msg of the detail response, without its data; the map step returns
     * it as the stream's result.
     */
    private FZResponse response;
    private List<FZCollationLesson> lessons = new ArrayList<>();
    private boolean readOnly;

    /**
     * 为1时从人教SDK加载目录
     */
    private int mode;
    /**
     * Set in subscribe from whether the collation's data.zip exists; in SDK mode it is replaced by
     * the SDK's downloaded flag once the detail arrives.
     */
    private boolean zipExists;

    /**
     * Registers itself with the view at once. mode stays 0 until setMode is called, which must
     * happen before subscribe for SDK mode to take effect.
     */
    public FZSentencePresenter(FZSentenceContract.View view, ClassModel model, String collationId,
                               boolean readOnly, FZCollationData.BookBean selectedBook) {
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
        this.collationId = collationId;
        this.selectedBook = selectedBook;
        this.readOnly = readOnly;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        zipExists = FZMyCollation.isZipExists(ChildConstants.APP_COLLATION_DIR + collationId + "/data.zip");
        if (mode == 1) {
            loadRenJiaoCatalog();
        } else {
            loadCollation();
        }
    }

    @Override
    public List<FZCollationLesson> getLessons() {
        return lessons;
    }

    @Override
    public void loadData() {
        // detail is null until a load has succeeded, so calling this earlier throws. An already
        // added collation is recorded at once; otherwise submitBook must succeed first, and a
        // failure only hides the progress.
        if (detail.isAdd()) {
            downloadCollation();
        } else {
            view.showProgress();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.submitBook(collationId), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    view.hideProgress();
                    downloadCollation();
                }

                @Override
                public void onFail(String fzException) {
                    super.onFail(fzException);
                    view.hideProgress();
                }
            }));
        }
    }

    /**
     * 下载合集zip包
     */
    public void downloadCollation() {
        // The path uses detail.id, not collationId. generateId derives the id from the zip URL and
        // this path, so the same pair always gives the same id. This only saves the record and
        // tells the view; the download itself is left to the view.
        String path = ChildConstants.APP_COLLATION_DIR + detail.id + "/data.zip";
        FZDownloadCollation downloadCollation = new FZDownloadCollation(
                FileDownloadUtils.generateId(detail.zip, path),
                detail.id,
                detail.zip,
                path,
                detail.update_time);
        ClassDownloadCollationDao.getInstance().saveCollation(downloadCollation);
        view.onDownloadClick();
    }

    @Override
    public @Nullable FZCollationDetail getDetail() {
        return detail;
    }

    @Override
    public boolean isAllUnlocked() {
        return zipExists;
    }

    /*加载合集*/
    private void loadCollation() {
        view.showLoading();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollationDetail(collationId)
                .flatMap(new Function<FZResponse<FZCollationDetail>, ObservableSource<FZCollationData>>() {
                    @Override
                    public ObservableSource<FZCollationData>
                    apply(FZResponse<FZCollationDetail> response) throws Exception {
                        // detail is stored as a side effect inside the stream, so the success
                        // handler and later calls can read it.
                        detail = response.data;
                        String url = detail.json_url;
                        detail = response.data;
                        FZSentencePresenter.this.response = new FZResponse();
                        FZSentencePresenter.this.response.status = response.status;
                        FZSentencePresenter.this.response.msg = response.msg;

                        File fileData = new File(ChildConstants.APP_COLLATION_DIR + detail.id + "/data.json");
                        // Creates the collation directory first, so saveCollationData can later
                        // write data.json into it.
                        FZUtils.makeDirs(ChildConstants.APP_COLLATION_DIR + detail.id);
                        // A cached data.json wins over the network. Only an IOException while
                        // reading falls back to json_url; a Gson parse error is not caught here
                        // and ends the stream.
                        if (fileData.exists()) {
                            try {
                                return Observable.just(new Gson().fromJson(FZUtils.readFileToString(fileData), FZCollationData.class));
                            } catch (IOException e) {
                                FZLog.error(e.getMessage());
                                return model.getCollationData(url);
                            }
                        } else {
                            return model.getCollationData(url);
                        }
                    }
                })
                .map(new Function<FZCollationData, FZResponse>() {
                    @Override
                    public FZResponse apply(FZCollationData data) throws Exception {
                        // collationData and the pages within it are changed in place, so the
                        // cached file and the lessons both see the linked and filtered pages.
                        collationData = data;
                        FZCollationData.
                                BookBean book = collationData.book;
                        List<FZCollationData.BookBean.PageBean> pages = book.page;
                        List<FZCollationData.BookBean.CatalogueBean> catalogues = book.catalogue;
                        // A page gets the id of the last catalogue whose page_id string lists
                        // its page_id as a whole id, so a page id of "1" does not match a
                        // catalogue listing "11".
                        if (!Utils.isEmpty(pages) && !Utils.isEmpty(catalogues)) {
                            for (int j = 0; j < pages.size(); j++) {
                                for (int i = 0; i < catalogues.size(); i++) {
                                    if (catalogues.get(i).page_id != null &&
                                            Arrays.asList(catalogues.get(i).page_id.split(",")).contains(pages.get(j).page_id)) {
                                        pages.get(j).catalogue_id = catalogues.get(i).catalogue_id;
                                    }
                                }
                            }
                        }
                        // Drops pages no catalogue claimed. i-- re-checks the slot that the next
                        // page shifted into. With pages [A(null), B(x)], A is removed at i=0, i
                        // becomes -1, and B, now at 0, is checked next. pages is this same list,
                        // so the selection step below sees only kept pages.
                        for (int i = 0; i < collationData.book.page.size(); i++) {
                            if (collationData.book.page.get(i).catalogue_id == null) {
                                collationData.book.page.remove(i);
                                i--;
                            }
                        }

                        // Marks a page as selected when its page_id equals that of any page in
                        // selectedBook. Pages are never unmarked here, so flags read from a cached
                        // file stay.
                        if (selectedBook != null && !Utils.isEmpty(selectedBook.page) && !Utils.isEmpty(pages)) {
                            for (int i = 0; i < selectedBook.page.size(); i++) {
                                for (int j = 0; j < pages.size(); j++) {
                                    if (selectedBook.page.get(i).page_id.equals(pages.get(j).page_id)) {
                                        pages.get(j).isSelect = true;
                                    }
                                }
                            }
                        }
                        // Saving runs after linking, filtering and marking. saveCollationData
                        // skips an existing file, so the cache keeps the first version written.
                        saveCollationData(collationData);
                        setBook(collationData.book);
                        // The subscriber receives this status copy; the lessons themselves were
                        // built by setBook just above.
                        return response;
                    }
                }),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        view.hideLoading();
                        view.showDetail(detail);
                        FZDownloadCollation download = ClassDownloadCollationDao.getInstance().findByCollationId(detail.id);
                        // When the server's update_time differs from the stored record, the record
                        // gets a new downloadId for the zip URL and its path, and the new time, so
                        // the next download is treated as a new one.
                        if(download != null && detail.update_time != download.updateTime){
                            download.downloadId = FileDownloadUtils.generateId(detail.getZipUrl(), download.path);
                            download.updateTime = detail.update_time;
                            ClassDownloadCollationDao.getInstance().saveCollation(download);
                        }
                    }

                    @Override
                    public void onFail(String fzException) {
                        super.onFail(fzException);
                        view.showError();
                    }
                }));
    }

    /**
     * Gets the detail from the server, then the lesson list from the SDK. Unlike loadCollation it
     * never calls showLoading, and it builds no cached data or collationData, so getBook stays
     * null.
     */
    private void loadRenJiaoCatalog() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCollationDetail(collationId), new FZNetBaseSubscriber<FZResponse<FZCollationDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZCollationDetail> data) {
                super.onSuccess(data);
                detail = data.data;
                zipExists = FZRenJiaoSDK.getInstance().isDownloaded(detail.getId());

                FZRenJiaoSDK.getInstance()
                        .getCatalog(detail.getId(), detail.isBuy(), new FZReadBookCatalogListener() {
                                    @Override
                                    public void onSuccess(List<FZCollationLesson> rjLessonList) {
                                        // Any exception while filling the list or updating the
                                        // view is caught and dropped, which leaves the screen as
                                        // it was.
                                        try {
                                            lessons.clear();
                                            lessons.addAll(rjLessonList);
                                            for (FZCollationLesson lesson : lessons) {
                                                lesson.isFree = detail.isFree() || detail.isBuy();
                                                if (lesson.isFree) {
                                                    lesson.isLock = false;
                                                } else {
                                                    // Lessons are unlocked by position. With free_num 2,
                                                    // positions 0 and 1 stay open, and position 2 is
                                                    // locked because 3 > 2. A free or bought collation
                                                    // unlocks everything.
                                                    lesson.isLock = lessons.indexOf(lesson) + 1 > detail.free_num;
                                                }
                                            }
                                            view.hideLoading();
                                            view.showDetail(detail);
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        try {
                                            view.showError();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                        );
            }

            @Override
            public void onFail(String error) {
                view.showError();
            }
        }));
    }

    private void saveCollationData(FZCollationData collationData) {
        // Writes the data only when no data.json exists yet. Too little space is logged and the
        // write is skipped, so the next load fetches from the network again.
        String path = ChildConstants.APP_COLLATION_DIR + detail.id + "/data.json";
        if (!FZUtils.isFileExists(path)) {
            try {
                FZUtils.writeBytesToFile(path, new Gson().toJson(collationData).getBytes(), false);
            } catch (FZNotEnoughSpace fzNotEnoughSpace) {
                FZLog.error(fzNotEnoughSpace.getMessage());
            }
        }
    }

    @Override
    public void setBook(FZCollationData.BookBean book) {
        lessons.clear();
        String unit = null;
        for (FZCollationData.BookBean.CatalogueBean catalogue : book.catalogue) {
            int index = book.catalogue.indexOf(catalogue);
            FZCollationLesson lesson = new FZCollationLesson();
            // A null unit_id throws here, because equals is called on it.
            if (!catalogue.unit_id.equals(unit)) {
                unit = catalogue.unit_id;
                lesson.isShowUnit = true;
            }
            lesson.unit = catalogue.unit;
            lesson.lesson_id = catalogue.catalogue_id;
            lesson.title = catalogue.title;
            // A page value that is not an integer throws NumberFormatException and stops the
            // rebuild.
            lesson.page = Integer.parseInt(catalogue.page);
            lesson.isFree = detail.isFree() || detail.isBuy();
            if (lesson.isFree) {
                lesson.isLock = false;
            } else {
                lesson.isLock = index + 1 > detail.free_num;
            }
            int sentenceNum = 0;
            int sentenceSelectNum = 0;
            // sentenceNum adds up the track counts of every page whose page_id is a whole entry in
            // the catalogue's comma-separated page_id. For "3,4" with pages 3 and 4 holding 2 and
            // 5 tracks, the total is 7.
            for (int i = 0; i < book.page.size(); i++) {
                if (catalogue.page_id == null || book.page.get(i).page_id == null) {
                    continue;
                }
                if (Arrays.asList(catalogue.page_id.split(",")).contains(book.page.get(i).page_id) && !Utils.isEmpty(book.page.get(i).track)) {
                    sentenceNum += book.page.get(i).track.size();
                }
                // Selected count matches by catalogue_id assigned earlier, while the total matches
                // by whole page_id, so the two may cover different pages. A selected page with a
                // null track throws here.
                if (catalogue.catalogue_id.equals(book.page.get(i).catalogue_id) && book.page.get(i).isSelect) {
                    sentenceSelectNum += book.page.get(i).track.size();
                }
            }
            lesson.sentenceNum = sentenceNum;
            lesson.sentenceSelectNum = sentenceSelectNum;
            lessons.add(lesson);
        }
    }

    @Override
    public FZCollationData getBook() {
        return collationData;
    }

    /**
     * Read only in subscribe; any value other than 1 selects the server and cached-data path.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
