/*
 * Presenter for a paged list of the user's collations that also downloads each collation's zip,
 * unpacks it and keeps per-item progress flags that the list cells render. After each successful
 * page load it reapplies the last recorded download state, fills each item's localPath and
 * downloadId from the download database (inserting a record when none exists), and tells the view
 * whether any item still lacks its zip. Download control arrives both through the contract methods
 * and through two main-thread event handlers; all of them mutate the shared mDataList items and
 * then ask the view to redraw an item by position. mDownloadingId and mIsDownloading are written
 * only by non-finished DownloadStateEvents and read only after loads.
 */
package refactor.business.learn.collation.myCollation;

import android.support.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.d.f;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.prilavex.child.peiyin.config.AppPaths;
import refactor.business.event.DownloadPauseEvent;
import refactor.business.event.DownloadStateEvent;
import refactor.business.learn.model.CollationModel;
import refactor.common.utils.StringUtils;
import refactor.common.base.FZListDataPresenter;
import refactor.service.db.dao.DownloadDbManager;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.file.FileUtil;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.service.net.SimpleSubscriber;

import rx.Observable;
import rx.functions.Func1;

public class FZMyCollationPresenter extends FZListDataPresenter<FZMyCollationContract.View2, CollationModel, FZMyCollation>
        implements FZMyCollationContract.Presenter {

    /**
     * Passed to setEditMode and cleared after the first successful load, so only that first call
     * receives true.
     */
    private boolean mIsFirstLoad = true;

    /**
     * Last state reported by a non-finished DownloadStateEvent: the collation id and whether it
     * was downloading. setSingleDownloadStatus reapplies it to newly loaded items.
     */
    private boolean mIsDownloading;
    private String mDownloadingId;

    FZMyCollationPresenter(FZMyCollationContract.View2 view, CollationModel model) {
        super(view, model);
        EventBus.a().a(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.a().b(this);

        FileDownloader.a().b();
    }

    @Override
    protected void loadData() {
        // Requests mRows items from offset mStart. The order on success matters: isNeedDownload
        // reads localPath, which updateDbCollation sets, so updateDbCollation must run before
        // setEditMode.
        mSubscriptions.a(RequestHelper.subscribe(mModel.getMyCollations(mStart, mRows), new ResponseCallback<FZResponse<List<FZMyCollation>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZMyCollation>> response) {
                super.onSuccess(response);
                success(response);
                FZMyCollationPresenter.this.setSingleDownloadStatus();

                updateDbCollation();
                mView.setEditMode(mIsFirstLoad, isNeedDownload());

                if (mIsFirstLoad) {
                    mIsFirstLoad = false;
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showLoadError();
            }
        }));
    }

    @Override
    public void delete() {
        // Builds a comma-separated id list from the selected items; for example, ids 7 and 9 give
        // "7,9," and the trailing comma is removed below to leave "7,9".
        final StringBuilder idBuilder = new StringBuilder();
        final List<FZMyCollation> selected = new ArrayList<>();
        for (FZMyCollation collation : mDataList) {
            if (collation.isSelected) {
                idBuilder.append(collation.id).append(",");
                selected.add(collation);
            }
        }
        // With nothing selected the builder stays empty, so neither a request nor a loading
        // indicator happens.
        if (!StringUtils.isEmpty(idBuilder.toString())) {
            mView.showLoading();
            idBuilder.deleteCharAt(idBuilder.length() - 1);
            mSubscriptions.a(RequestHelper.subscribe(mModel.deleteCollations(idBuilder.toString()).c(new Func1<FZResponse, FZResponse>() {
                @Override
                public FZResponse call(FZResponse response) {
                    // Remove the local download, files and db record of every deleted collation
                    for (FZMyCollation collation : selected) {
                        // For each selected item, FileDownloader is called with its downloadId and
                        // localPath, then its folder under AppPaths.basePath and its db row are
                        // deleted. If the item is loaded again later, updateDbCollation will
                        // insert a fresh record.
                        FileDownloader.a().a(collation.downloadId, collation.localPath);
                        FileUtil.deleteFile(AppPaths.basePath + collation.id);
                        DownloadDbManager.getInstance().deleteById(collation.id);
                    }
                    // Passes the response through unchanged so the callback below still receives
                    // it.
                    return response;
                }
            }), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    mView.hideLoading();
                    mView.showSelectAll();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    mView.hideLoading();
                }
            }));
        }
    }

    /**
     * Also clears every selection, so switching selection mode on or off always starts with
     * nothing selected.
     */
    @Override
    public void setSelectAble(boolean isCanSelect) {
        for (FZMyCollation collation : mDataList) {
            collation.isCanSelect = isCanSelect;
            collation.isSelected = false;
        }
    }

    /**
     * Items whose zip is already on disk only hide their progress bar. For the rest, the bar stays
     * visible, isDownloading is cleared, and progress is computed from the two FileDownloader
     * values for the downloadId before the final call on that id.
     */
    @Override
    public void allPause() {
        for (FZMyCollation collation : mDataList) {
            if (isCollationExists(collation)) {
                collation.isShowProgress = false;
            } else {
                collation.isShowProgress = true;
                collation.isDownloading = false;
                // For example, values 30 and 120 give 30 / 120 = 0.25, times 100 = 25 percent. The
                // float cast is needed because integer division would yield 0 here.
                collation.progress = (int) (((float) FileDownloader.a().b(collation.downloadId) / FileDownloader.a().c(collation.downloadId)) * 100);
                FileDownloader.a().a(collation.downloadId);
            }
        }
        mView.onDownloadStarted();
    }

    private boolean isCollationExists(FZMyCollation collation) {
        return FZMyCollation.isZipExists(collation.localPath);
    }

    private void startDownload(final FZMyCollation collation, boolean needRefresh) {
        // The position is captured before any callback runs, so later refreshItem calls use the
        // index the item had at this moment. indexOf gives -1 for an item that is not in
        // mDataList.
        final int position = mDataList.indexOf(collation);
        // A zip already on disk means there is nothing to fetch, so only the progress bar is
        // hidden.
        if (isCollationExists(collation)) {
            collation.isShowProgress = false;
        } else {
            collation.isShowProgress = true;
            // A task is built only when the item is neither paused nor already downloading. This
            // stops repeated bulk startDownload() calls from starting a second task for the same
            // item. A paused item keeps its bar visible.
            if (!collation.isPause && !collation.isDownloading) {
                collation.isDownloading = true;
                FileDownloader.a().a(collation.getZipUrl())
                        .a(collation.localPath)
                        .a(100)
                        .a(new com.liulishuo.filedownloader.g() {
                            @Override
                            protected void a(BaseDownloadTask task) {
                                // Unzip the downloaded archive, then move its book.json next to the data folder
                                String filePath = AppPaths.basePath + collation.id + "/data/";
                                // The Boolean emitted by unzip is not inspected; the function
                                // always returns the moveFile observable that moves data/book.json
                                // to <basePath><id>/data.json.
                                mSubscriptions.a(RequestHelper.subscribe(mModel.unzip(collation.localPath, filePath).b(new Func1<Boolean, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Boolean success) {
                                        String zipDir = AppPaths.basePath + collation.id + "/data/book.json";
                                        String moveDir = AppPaths.basePath + collation.id + "/data.json";
                                        return mModel.moveFile(zipDir, moveDir);
                                    }
                                }), new SimpleSubscriber() {
                                    @Override
                                    public void onCompleted() {
                                        // The item is marked finished and select-all is hidden
                                        // only after both the unzip and the move have completed.
                                        super.onCompleted();
                                        collation.isShowProgress = false;
                                        collation.isDownloading = false;
                                        mView.refreshItem(position);
                                        mView.hideSelectAll();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        mView.onPlayClick();
                                        collation.isDownloading = false;
                                        mView.refreshItem(position);
                                    }
                                }));
                            }

                            @Override
                            protected void b(BaseDownloadTask task) {
                            }

                            @Override
                            protected void b(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                                // Uses the same percent formula as allPause; for example, 512 of
                                // 2048 bytes gives 25.
                                collation.progress = (int) (((float) soFarBytes / totalBytes) * 100);
                                mView.refreshItem(position);
                            }

                            @Override
                            protected void c(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                                // This handler and the next one both clear isDownloading, so a
                                // later startDownload can start the item again as long as it is
                                // not paused.
                                collation.isDownloading = false;
                                mView.refreshItem(position);
                            }

                            @Override
                            protected void a(BaseDownloadTask task, Throwable e) {
                                collation.isDownloading = false;
                                mView.refreshItem(position);
                                mView.onAllPaused();
                            }

                            @Override
                            protected void a(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            }
                        }).c();
            } else {
                // Paused items, and items that were already marked downloading, end up here with
                // isDownloading cleared.
                collation.isDownloading = false;
            }
        }
        // The bulk startDownload() passes false and refreshes once through onDownloadStarted
        // instead of once per item.
        if (needRefresh) {
            mView.refreshItem(position);
        }
    }

    @Override
    public void startDownload() {
        for (FZMyCollation collation : mDataList) {
            startDownload(collation, false);
        }
        mView.onDownloadStarted();
    }

    @Override
    public void resumeDownload(FZMyCollation collation) {
        // Clearing isPause first is required, because startDownload skips items that are paused.
        collation.isPause = false;
        startDownload(collation, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadPauseEvent event) {
        // A resume of false runs allPause over every item; true runs the bulk startDownload().
        if (!event.resume) {
            allPause();
        } else {
            startDownload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadStateEvent event) {
        // A finished event restarts a single item. With clearData set, its unpacked data folder
        // and data.zip are deleted first; the event's zip value is then copied onto the item
        // before startDownload. Ids not found in the list are ignored. A non-finished event only
        // records state for setSingleDownloadStatus.
        if (event.finished) {
            FZMyCollation collation = findMyCollation(event.collationId);
            if (collation != null) {
                if (event.clearData) {
                    FileUtil.deleteFile(AppPaths.basePath + collation.id + "/data/");
                    FileUtil.deleteFile(AppPaths.basePath + collation.id + "/data.zip");
                }
                collation.isPause = false;
                collation.zip = event.zip;
                startDownload(collation, true);
            }
        } else {
            mDownloadingId = event.collationId;
            mIsDownloading = event.downloading;
        }
    }

    @Nullable
    private FZMyCollation findMyCollation(String id) {
        for (FZMyCollation collation : mDataList) {
            if (collation.id.equals(id)) {
                return collation;
            }
        }
        return null;
    }

    private void updateDbCollation() {
        // A stored record takes precedence, and its path and downloadId are reused. Otherwise the
        // path defaults to <basePath><id>/data.zip, downloadId comes from f.b applied to the zip
        // URL and that path, and a record including update_time is inserted so the next load finds
        // it.
        for (FZMyCollation collation : mDataList) {
            FZDownloadCollation dbCollation = DownloadDbManager.getInstance().findById(collation.id);
            if (dbCollation != null) {
                collation.localPath = dbCollation.path;
                collation.downloadId = dbCollation.downloadId;
            } else {
                String zipPath = AppPaths.basePath + collation.id + "/data.zip";

                collation.downloadId = f.b(collation.getZipUrl(), zipPath);
                collation.localPath = zipPath;

                FZDownloadCollation downloadCollation = new FZDownloadCollation(collation.downloadId, collation.id, collation.getZipUrl(), zipPath, collation.update_time);
                DownloadDbManager.getInstance().insert(downloadCollation);
            }
        }
    }

    private void setSingleDownloadStatus() {
        // Only the item matching mDownloadingId changes: its bar is shown, and it is marked paused
        // unless the last event said it was downloading. Before any such event mDownloadingId is
        // null, so no item matches.
        for (FZMyCollation collation : mDataList) {
            if (collation.id.equals(mDownloadingId)) {
                collation.isShowProgress = true;
                collation.isPause = !mIsDownloading;
            }
        }
    }

    /**
     * Returns true at the first item whose zip is missing on disk; an empty list gives false.
     */
    private boolean isNeedDownload() {
        for (FZMyCollation collation : mDataList) {
            if (!isCollationExists(collation)) return true;
        }
        return false;
    }
}
