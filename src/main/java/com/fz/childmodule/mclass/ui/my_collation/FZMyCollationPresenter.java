/*
 * Drives the list of the user's collation books. It loads pages from ClassModel and gives each
 * non-RenJiao item a stored download record. It then starts, pauses or deletes downloads through
 * FileDownloader or FZRenJiaoSDK, chosen by isRenJiao. Per-item flags (isShowProgress,
 * isDownloading, isPause, progress) are changed here and from download callbacks, and the view is
 * then told to redraw one row or the whole list. EventBus download events either start a download
 * at once or are stored and applied to the next loaded page. The constructor registers with
 * EventBus, so unsubscribe must be called to unregister it and to pause file transfers.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.eventbus.FZEventDownloadCollation;
import com.fz.childmodule.mclass.database.collation.ClassDownloadCollationDao;
import com.fz.childmodule.mclass.database.collation.FZDownloadCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookDownloadListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZMyCollationPresenter extends FZListDataPresenter<FZMyCollationContract.View, ClassModel, FZMyCollation>
        implements FZMyCollationContract.Presenter {

    /**
     * Passed to the view on each successful load and cleared after the first one, so only the
     * first success reports true.
     */
    private boolean firstLoad = true;
    /**
     * Id and downloading state from the last event that did not start a download; they survive
     * across loads and are applied by restoreProgressState to the matching item.
     */
    private String pendingCollationId;
    private boolean pendingDownloading;

    FZMyCollationPresenter(FZMyCollationContract.View view, ClassModel model) {
        super(view, model);
        // The bus keeps a reference to this presenter until unsubscribe unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
        // pauseAll acts on every FileDownloader task, not only those started here; RenJiao
        // downloads are not stopped by this call.
        FileDownloader.getImpl().pauseAll();
    }

    @Override
    protected void loadData() {
        // Requests one page at pageOffset and pageSize. On success the steps run in order:
        // onResponse, the RenJiao order sync, pending-state restore, record lookup, then the
        // network-state callback.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(((ClassModel) mModel).getCollationList(pageOffset, pageSize), new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
            @Override
            public void onSuccess(FZResponse<List<FZMyCollation>> response) {
                super.onSuccess(response);
                onResponse(response);
                if (response.data != null && response.data.size() > 0) {
                    // One RenJiao book in the page is enough to trigger a single order sync for
                    // the current user's uid.
                    boolean isRenJiao = false;
                    for (FZMyCollation collation : response.data) {
                        if (collation.isRenJiao()) {
                            isRenJiao = true;
                            break;
                        }
                    }
                    if (isRenJiao) {
                        User user = ClassProviderManager.getInstance().getUser();
                        FZRenJiaoSDK.getInstance().syncOrder(user.uid + "", null);
                    }
                }
                restoreProgressState();
                saveDownloadRecords();
                // The second argument is true when any item in mDataList is not yet downloaded.
                mView.onNetworkState(firstLoad, hasUndownloaded());
                if (firstLoad) {
                    firstLoad = false;
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                mView.showError();
            }
        }));
    }

    @Override
    public void deleteSelected() {
        // Selected ids are joined with commas. For example, ids 3 and 7 give "3,7,", and the
        // trailing comma is removed below so "3,7" is sent.
        StringBuilder builder = new StringBuilder();
        final List<FZMyCollation> selected = new ArrayList<>();
        for (FZMyCollation collation : mDataList) {
            if (collation.isSelected) {
                builder.append(collation.id)
                        .append(",");
                selected.add(collation);
            }
        }
        // With nothing selected, no request is made and no progress is shown.
        if (!TextUtils.isEmpty(builder.toString())) {
            mView.showProgress();
            builder.deleteCharAt(builder.length() - 1);
            mSubscriptions.add(FZNetBaseSubscription.subscribe(((ClassModel) mModel)
                    .deleteCollation(builder.toString())
                    .map(new Function<FZResponse, FZResponse>() {
                        @Override
                        public FZResponse apply(FZResponse response) throws Exception {
                            // Local copies go only once the server has removed the books.
                            if (response.status != FZResponse.STATUS_SUCCESS) {
                                return response;
                            }
                            // RenJiao books are removed through the SDK. Other books lose their
                            // FileDownloader task, their unpacked folder and their DAO record, so
                            // a later load creates a fresh record.
                            for (FZMyCollation collation : selected) {
                                if (collation.isRenJiao()) {
                                    FZRenJiaoSDK.getInstance().deleteBook(collation.getId());
                                } else {
                                    FileDownloader.getImpl().clear(collation.downloadId, collation.localPath);
                                    FZUtils.deleteFileOrDir(ChildConstants.APP_COLLATION_DIR + collation.id);
                                    ClassDownloadCollationDao.getInstance().deleteByCollationId(collation.id);
                                }
                            }
                            return response;
                        }
                    }), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    mView.hideProgress();
                    mView.onDeleteFinished();
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    mView.hideProgress();
                }
            }));
        }
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // Entering or leaving edit mode clears every selection, so an old selection never carries
        // into a delete.
        for (FZMyCollation c : mDataList) {
            c.isCanSelect = isEdit;
            c.isSelected = false;
        }
    }

    @Override
    public void skipDownload() {
        // Downloaded items hide their bar. Every other item keeps a visible bar marked not
        // downloading. File items store a percentage from FileDownloader's byte counts before
        // pausing; for example, 300 of 1200 bytes gives 25.
        for (FZMyCollation collation : mDataList) {
            if (collation.isDownloaded()) {
                collation.isShowProgress = false;
            } else {
                collation.isShowProgress = true;
                collation.isDownloading = false;

                if (collation.isRenJiao()) {
                    FZRenJiaoSDK.getInstance().stopDownload(collation.getId());
                } else {
                    collation.progress = (int) ((float) FileDownloader.getImpl().getSoFar(collation.downloadId)
                            / (float) FileDownloader.getImpl().getTotal(collation.downloadId)
                            * 100);
                    FileDownloader.getImpl().pause(collation.downloadId);
                }
            }
        }
        mView.onDataChanged();
    }

    /**
     * Shared by downloadAll, downloadBook and the event handler. needNotify false lets downloadAll
     * redraw once instead of once per item. index comes from indexOf, so row callbacks target the
     * item's position in mDataList.
     */
    private void downloadItem(FZMyCollation collation, boolean needNotify) {
        int index = mDataList.indexOf(collation);
        if (collation.isDownloaded()) {
            collation.isShowProgress = false;
        } else {
            collation.isShowProgress = true;
            // An item that is already downloading or marked paused only has isDownloading cleared,
            // and no transfer is started.
            if (collation.isPause || collation.isDownloading) {
                collation.isDownloading = false;
            } else {
                collation.isDownloading = true;

                if (collation.isRenJiao()) {
                    startRenJiaoDownload(collation, index);
                } else {
                    startFileDownload(collation, index);
                }
            }
        }
        if (needNotify) {
            mView.onItemChanged(index);
        }
    }

    @Override
    public void downloadAll() {
        for (FZMyCollation collation : mDataList) {
            downloadItem(collation, false);
        }
        mView.onDataChanged();
    }

    @Override
    public void downloadBook(FZMyCollation collation) {
        // Clearing isPause first makes downloadItem treat this call as a start request unless the
        // item is already downloading.
        collation.isPause = false;
        downloadItem(collation, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDownloadCollation data) {
        if (data.isRenJiao()) {
            User user = ClassProviderManager.getInstance().getUser();
            FZRenJiaoSDK.getInstance().syncOrder(user.uid + "", null);
        }
        // Update events delete the old unpacked data folder and zip before restarting, so the new
        // package replaces them.
        if (data.isStartDownload) {
            FZMyCollation collation = findById(data.id);
            if (collation != null) {
                if (data.isUpdate) {
                    FZUtils.deleteFileOrDir(ChildConstants.APP_COLLATION_DIR + collation.id + "/data/");
                    FZUtils.deleteFileOrDir(ChildConstants.APP_COLLATION_DIR + collation.id + "/data.zip");
                }
                collation.isPause = false;
                downloadItem(collation, true);
            }
        } else {
            // Events that do not start a download are kept until the next successful load.
            // restoreProgressState then shows the bar and sets isPause to the opposite of the
            // stored downloading flag.
            pendingCollationId = data.id;
            pendingDownloading = data.isDownloading;
        }
    }

    @Nullable
    private FZMyCollation findById(String id) {
        for (FZMyCollation elem : mDataList) {
            if (elem.getId().equals(id)) {
                return elem;
            }
        }
        return null;
    }

    /**
     * Gives every non-RenJiao item a downloadId and localPath. An existing stored record is
     * reused. Otherwise both values are derived from the zip url and book path and saved, so later
     * loads and deletes find the same id.
     */
    private void saveDownloadRecords() {
        for (FZMyCollation collation : mDataList) {
            if (collation.isRenJiao()) {
                continue;
            }
            FZDownloadCollation download = ClassDownloadCollationDao.getInstance().findByCollationId(collation.id);
            if (download != null) {
                collation.localPath = download.path;
                collation.downloadId = download.downloadId;
            } else {
                String path = ClickBookUtils.getBookZipPath(collation.id);
                int downloadId = FileDownloadUtils.generateId(collation.getZipUrl(), path);
                collation.downloadId = downloadId;
                collation.localPath = path;
                FZDownloadCollation newDownload = new FZDownloadCollation(
                        downloadId, collation.id, collation.getZipUrl(), path, collation.update_time);
                ClassDownloadCollationDao.getInstance().saveCollation(newDownload);
            }
        }
    }

    private void restoreProgressState() {
        for (FZMyCollation collation : mDataList) {
            if (collation.getId().equals(pendingCollationId)) {
                collation.isShowProgress = true;
                collation.isPause = !pendingDownloading;
            }
        }
    }

    /**
     * Returns false for an empty list.
     */
    private boolean hasUndownloaded() {
        for (FZMyCollation collation : mDataList) {
            if (!collation.isDownloaded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Downloads the zip to the localPath that saveDownloadRecords set. Progress callbacks come at
     * most every 100 ms, and each one redraws only the row at index.
     */
    private void startFileDownload(final FZMyCollation collation, final int index) {
        FZLogger.debug(TAG, "downloadBook, zipUrl == " + collation.getZipUrl());

        FileDownloader.getImpl().create(collation.getZipUrl())
                .setPath(collation.localPath)
                .setCallbackProgressMinInterval(100)
                .setListener(new FileDownloadLargeFileListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        // The percentage is truncated: 512 of 2048 bytes gives 25, and 1 of 3
                        // gives 33.
                        collation.progress = (int) ((float) soFarBytes / (float) totalBytes * 100);
                        mView.onItemChanged(index);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        collation.isDownloading = false;
                        mView.onItemChanged(index);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // unzip the package, then convert its book.json
                        String unzipPath = ChildConstants.APP_COLLATION_DIR + collation.id + "/data/";
                        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(((ClassModel) mModel)
                                .unzip(collation.localPath, unzipPath)
                                .flatMap(new Function<Boolean, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Boolean aBoolean) throws Exception {
                                        // book.json from the unpacked data folder is converted
                                        // into data.json, which sits beside the data folder inside
                                        // the book's directory.
                                        String newJsonPath = ChildConstants.APP_COLLATION_DIR + collation.id + "/data/book.json";
                                        String covertJsonPath = ChildConstants.APP_COLLATION_DIR + collation.id + "/data.json";
                                        return ((ClassModel) mModel).convertBookJson(newJsonPath, covertJsonPath);
                                    }
                                }), new Consumer<Object>() {
                            // Both the item handler and the completion handler hide the bar and
                            // report success.
                            @Override
                            public void accept(Object o) throws Exception {
                                FZLogger.debug(TAG, "consumer -- accept .. in");
                                collation.isShowProgress = false;
                                mView.onItemChanged(index);
                                mView.onDownloadSuccess();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed unzip or conversion leaves the bar visible, with the
                                // item marked not downloading.
                                mView.onUnzipFailed();
                                collation.isDownloading = false;
                                mView.onItemChanged(index);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                FZLogger.debug(TAG, "action -- run .. in");
                                collation.isShowProgress = false;
                                mView.onItemChanged(index);
                                mView.onDownloadSuccess();
                            }
                        }));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        FZLogger.debug(TAG, "e == " + e.getMessage());
                        // A failed transfer keeps the bar and its last progress, showing the item
                        // as not downloading.
                        collation.isDownloading = false;
                        mView.onItemChanged(index);
                        mView.onDownloadFailed();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();

    }

    /**
     * The SDK downloads by book id and reports through the listener. Only progress, error, pause
     * and completion update the row; start and waiting are ignored.
     */
    private void startRenJiaoDownload(final FZMyCollation collation, final int index) {
        FZRenJiaoSDK.getInstance().downloadBook(collation.getId(), new FZReadBookDownloadListener() {
            @Override
            public void onDownloadProgress(long currentSize, long totalSize) {
                collation.progress = (int) ((float) currentSize / (float) totalSize * 100);
                mView.onItemChanged(index);
            }

            @Override
            public void onDownloadError(String bookId, String error) {
                FZLogger.debug(TAG, "onDownloadError msg == " + error);
                collation.isDownloading = false;
                mView.onItemChanged(index);
                mView.onDownloadFailed();
            }

            @Override
            public void onDownloadStart(String bookId) {

            }

            @Override
            public void onDownloadPause(String bookId) {
                collation.isDownloading = false;
                mView.onItemChanged(index);
            }

            @Override
            public void onDownloadWaiting(String bookId) {

            }

            @Override
            public void onDownloadComplete(String bookId) {
                collation.isShowProgress = false;
                mView.onItemChanged(index);
                mView.onDownloadSuccess();
            }
        });

    }
}
