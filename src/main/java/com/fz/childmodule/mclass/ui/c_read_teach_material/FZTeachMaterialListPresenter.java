/*
 * Loads the textbook list for a grade and publisher, matches each book against its saved download
 * record, and runs the zip download, unzip and book.json conversion for a row. loadData fills
 * mDataList and calls checkDownloadState for every book. That method either reuses the record's
 * path and download id, polling progress when a download is under way, or creates and saves a new
 * record, which gives each FZMyCollation the localPath and downloadId that startDownloadTask
 * needs. State lives on the FZMyCollation objects themselves (progress, isShowProgress,
 * isDownloading), and each change is followed by refreshItem, which redraws the row from them.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import com.fz.childmodule.mclass.database.collation.ClassDownloadCollationDao;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FZTeachMaterialListPresenter extends FZListDataPresenter<
        FZTeachMaterialListContract.View, ClassModel, FZMyCollation> implements FZTeachMaterialListContract.Presenter {

    /**
     * Filters passed to getBookList in loadData.
     */
    private int grade;
    private String publishId;
    private String publishName;
    private Subscription progressSubscription;
    FZTeachMaterialListPresenter(FZTeachMaterialListContract.View v, ClassModel m, int grade, String publishId, String publishName) {
        super(v, m);
        this.grade = grade;
        this.publishId = publishId;
        this.publishName = publishName;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // pauseAll pauses every task in the shared FileDownloader instance, so leaving this screen
        // also stops the downloads started here.
        FileDownloader.getImpl().pauseAll();
    }

    @Override
    protected void loadData() {
        // The request is added to mSubscriptions, the same set that each finished download's unzip
        // chain joins.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getBookList(grade, publishId, null), new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZMyCollation>> t) {
                super.onSuccess(t);
                isRefreshing = false;
                // On the first page the old rows are dropped before the new ones are appended; on
                // later pages the rows pile up.
                if (isFirstPage()) {
                    mDataList.clear();
                }
                if (t.data != null && !t.data.isEmpty()) {
                    for (FZMyCollation collation : t.data) {
                        if(collation.isRenJiao()){
                            break;
                        }
                    }
                    mDataList.addAll(t.data);
                    // Must run after addAll, because checkDownloadState looks each book up with
                    // indexOf in mDataList to find the row to refresh.
                    checkAllDownloads();
                    mView.showList(false);
                } else {
                    // A null or empty page shows the empty state only when no rows exist from
                    // earlier pages; otherwise the current list stays on screen.
                    if (mDataList.isEmpty()) {
                        mView.showEmpty();
                    } else {
                        mView.showList(false);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                mView.showError();
            }
        }));
    }

    /**
     * isForce starts the progress poll even when the stored status is not 3; checkAllDownloads
     * passes false. A new record, with a download id derived from the zip URL and local path, is
     * set up only when no saved record exists.
     */
    public void checkDownloadState(final FZMyCollation myCollation, boolean isForce) {
        // indexOf returns the first equal element, or -1 when the book is not in mDataList; the
        // poll below refreshes this captured index.
        final int position = mDataList.indexOf(myCollation);
        FZDownloadCollation downloadCollation = ClassDownloadCollationDao.getInstance().findByCollationId(myCollation.id);
        if (downloadCollation != null) {
            myCollation.localPath = downloadCollation.path;
            myCollation.downloadId = downloadCollation.downloadId;
            byte state = FileDownloader.getImpl().getStatus(downloadCollation.downloadId, downloadCollation.path);
            // A zip already on disk counts as finished, so no progress is computed and no poll is
            // started for it.
            if (!isZipDownloaded(myCollation)) {
                if (state == 3 || isForce) {
                    // Example: with 512 of 2048 bytes received this is 0.25 * 100 = 25; with both
                    // values 0 the float division gives NaN, which the int cast turns into 0.
                    myCollation.progress = (int) (((float) FileDownloader.getImpl().getSoFar(myCollation.downloadId) / (float) FileDownloader.getImpl().getTotal(myCollation.downloadId)) * 100);
                    // Each poll keeps its own handle and stops itself; progressSubscription only
                    // holds the latest one.
                    final Subscription[] poll = new Subscription[1];
                    // Observable.interval ticks on a background scheduler, and observeOn moves
                    // each tick to the main thread before the row is redrawn.
                    poll[0] = progressSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {
                                @Override
                                public void call(Object o) {
                                    updateProgress((Long) o);
                                }

                                public void updateProgress(Long aLong) {
                                    // Polling stops once the status is negative (completed, paused
                                    // or failed); the row is still refreshed once more after that.
                                    if (FileDownloader.getImpl().getStatus(myCollation.downloadId, myCollation.localPath) < 0) {
                                        poll[0].unsubscribe();
                                    } else {
                                        // Same percentage formula as above, read again from the
                                        // downloader on each 100 ms tick.
                                        long soFar = FileDownloader.getImpl().getSoFar(myCollation.downloadId);
                                        long total = FileDownloader.getImpl().getTotal(myCollation.downloadId);
                                        myCollation.progress = (int) (((float) soFar / (float) total) * 100);
                                    }
                                    mView.refreshItem(position);
                                }
                            });
                }
            }
        } else {
            // With no saved record, the path and an id from FileDownloadUtils.generateId(url,
            // path) are stored on the book and saved, so later checks find the same record and
            // download id.
            String localPath = ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data.zip";
            int downloadId = FileDownloadUtils.generateId(myCollation.getZipUrl(), localPath);
            myCollation.downloadId = downloadId;
            myCollation.localPath = localPath;
            FZDownloadCollation dbEntity = new FZDownloadCollation(downloadId, myCollation.id, myCollation.getZipUrl(), localPath, myCollation.update_time);
            ClassDownloadCollationDao.getInstance().saveCollation(dbEntity);
        }
    }

    @Override
    public void downloadItem(boolean isFirst,int position) {
        // isFirst is not used; position indexes mDataList directly, so an index outside it throws
        // IndexOutOfBoundsException.
        toggleDownload(mDataList.get(position), true);
    }

    /**
     * isShowProgress is set first, so the row switches to its progress bar even when no task
     * starts. A book that is neither paused nor downloading gets a new task; one already
     * downloading or paused only has isDownloading cleared here.
     */
    private void toggleDownload(final FZMyCollation myCollation, boolean refresh) {
        int position = mDataList.indexOf(myCollation);
        myCollation.isShowProgress = true;
        if (!myCollation.isPause) {
            if (!myCollation.isDownloading) {
                myCollation.isDownloading = true;
                startDownloadTask(myCollation, position);
            } else {
                myCollation.isDownloading = false;
            }
        } else {
            myCollation.isDownloading = false;
        }
        if(refresh){
            mView.refreshItem(position);
        }
    }

    /**
     * Runs after each successful load, over every row, including rows from earlier pages.
     */
    private void checkAllDownloads() {
        for (FZMyCollation myCollation : mDataList) {
            checkDownloadState(myCollation, false);
        }
    }

    private boolean isZipDownloaded(FZMyCollation myCollation) {
        // Reads localPath, which checkDownloadState fills from the saved record or from the
        // computed zip path.
        return FZMyCollation.isZipExists(myCollation.localPath);
    }

    private void startDownloadTask(final FZMyCollation myCollation, final int position) {
        FZLogger.debug(TAG, "downloadBook, zipUrl == " + myCollation.getZipUrl());
        // localPath must already be set, by checkDownloadState or by the fragment before a new
        // download, because it is the file the task writes to.
        FileDownloader.getImpl().create(myCollation.getZipUrl())
                .setPath(myCollation.localPath)
                .setCallbackProgressMinInterval(100)//回调间隔
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug(TAG, "pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug(TAG, "progress");
                        // Runs at most once per 100 ms given the interval set above; the
                        // percentage uses the same soFar/total formula as the poll.
                        myCollation.progress = (int) (((float) soFarBytes / (float) totalBytes) * 100);
                        mView.refreshItem(position);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        FZLogger.debug(TAG, "paused");
                        // Only isDownloading is cleared, so the row keeps showing its progress bar
                        // and last percentage.
                        myCollation.isDownloading = false;
                        mView.refreshItem(position);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        FZLogger.debug(TAG, "completed");
                        // The zip is unpacked into <id>/data/, then data/book.json is converted
                        // and written to <id>/data.json; both steps run in one chain added to
                        // mSubscriptions.
                        final String dataDir = ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data/";

                        mSubscriptions.add(
                                FZNetBaseSubscription.subscribe(
                                        mModel.unzip(myCollation.localPath, dataDir)
                                                .flatMap(new Function<Object, ObservableSource<?>>() {
                                                    @Override
                                                    public ObservableSource<?> apply(Object b) throws Exception {
                                                        // The conversion step runs for every value the unzip
                                                        // emits; fetchBookJson does not read that value.
                                                        return fetchBookJson((Boolean) b);
                                                    }

                                                    public ObservableSource<?> fetchBookJson(Boolean b) throws Exception {
                                                        String jsonPath = ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data/book.json";
                                                        String saveDir = ChildConstants.APP_COLLATION_DIR + myCollation.id + "/data.json";
                                                        return mModel.convertBookJson(jsonPath, saveDir);
                                                    }
                                                }),
                                        new Consumer<Object>() {
                                            @Override
                                            public void accept(Object b) throws Exception {
                                                FZLogger.debug(TAG, "consumer -- accept .. in");
                                                // Both this onNext handler and the completion action
                                                // below clear isShowProgress, so the row shows the
                                                // downloaded label once the zip exists.
                                                myCollation.isShowProgress = false;
                                                mView.refreshItem(position);
                                                mView.showDownloadSuccess();
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                handleError(throwable);
                                            }

                                            public void handleError(Throwable throwable) throws Exception {
                                                // A failure in either the unzip or the conversion
                                                // step lands here and resets isDownloading, so a
                                                // later toggleDownload can start a new task.
                                                mView.showUnzipError();
                                                myCollation.isDownloading = false;
                                                mView.refreshItem(position);
                                            }
                                        },
                                        new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                FZLogger.debug(TAG, "action -- run .. in");
                                                myCollation.isShowProgress = false;
                                                mView.refreshItem(position);
                                                mView.showDownloadSuccess();
                                            }
                                        }
                                ));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        FZLogger.debug(TAG, "error");
                        FZLogger.debug(TAG, "e == " + e.getMessage());
                        // A network or write failure clears both flags, so the row goes back to
                        // its download button.
                        myCollation.isDownloading = false;
                        myCollation.isShowProgress = false;
                        mView.refreshItem(position);
                        mView.showDownloadError();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // Only logged; the row state is left unchanged.
                        FZLogger.debug(TAG, "warn");
                    }
                }).start();
    }
}
