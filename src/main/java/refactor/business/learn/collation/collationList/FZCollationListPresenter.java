/*
 * Loads the textbook list for the stored grade and publisher and ties each item to its local
 * download record. loadData adds the server items to mDataList and then syncs each one: it reads
 * the record from DownloadDbManager and marks the item ready when the file exists. Otherwise it
 * may start a 100 ms poller that reads the FileDownloader status and progress and asks the view to
 * redraw that row. Pollers are kept in the inherited mSubscriptions. The fragment's tap handler
 * calls the public updateDbCollation with forceDownload true.
 */
package refactor.business.learn.collation.collationList;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.main.model.MainModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.db.manager.DownloadDbManager;
import refactor.service.db.bean.FZDownloadCollation;
import refactor.service.net.FZResponse;
import refactor.service.net.ResponseCallback;
import refactor.service.net.RequestHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 课本主页
 */

public class FZCollationListPresenter extends FZListDataPresenter<
        FZCollationListContract.View2, MainModel, FZMyCollation>
        implements FZCollationListContract.Presenter {

    private int mGrade;
    private String mPublisherId;
    private String mPublishName;

    FZCollationListPresenter(FZCollationListContract.View2 view, MainModel model,
                             int grade, String publisherId, String publishName) {
        super(view, model);
        mGrade = grade;
        mPublisherId = publisherId;
        mPublishName = publishName;
    }

    @Override
    protected void loadData() {
        mSubscriptions.add(RequestHelper.request(
                mModel.getCollationList(mGrade, mPublisherId), new ResponseCallback<FZResponse<List<FZMyCollation>>>() {

                    @Override
                    public void onSuccess(FZResponse<List<FZMyCollation>> data) {
                        super.onSuccess(data);
                        mIsFirstLoad = false;
                        // On a refresh the old items are dropped first, so a reload replaces the
                        // list instead of appending to it.
                        if (isRefresh()) {
                            mDataList.clear();
                        }
                        // A null or empty reply shows the empty state only when nothing was loaded
                        // before; otherwise the items already in the list stay on screen.
                        if (data.data == null || data.data.isEmpty()) {
                            if (mDataList.isEmpty()) {
                                mView.showEmpty();
                            } else {
                                mView.showList(false);
                            }
                        } else {
                            mDataList.addAll(data.data);
                            // Runs after addAll because it walks mDataList and each item's index
                            // is used later to redraw its row.
                            updateDbCollation();
                            mView.showList(false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.showError();
                    }
                }));
    }



    @Override
    public String getPublishName() {
        return mPublishName;
    }

    @Override
    public int getGrade() {
        return mGrade;
    }


    @Override
    public void updateDbCollation(final FZMyCollation collation, boolean forceDownload) {
        // The row index is taken once and used by every poll tick. It is -1 when the item is not
        // in the list.
        final int position = mDataList.indexOf(collation);
        FZDownloadCollation download = DownloadDbManager.getInstance().getCollation(collation.id);
        // Items without a download record keep their flags and fields unchanged.
        if (download == null) {
            return;
        }
        collation.localPath = download.path;
        collation.downloadId = download.downloadId;
        byte status = FileDownloader.getImpl().getStatus(download.downloadId, download.path);
        // A file at the record's path takes priority over the downloader status, so no poller is
        // started for it.
        if (isCollationExists(collation)) {
            //zip已经存在，可以直接进入
            collation.isShowProgress = false;
            return;
        }
        // 3: 下载中
        if(status != 3 && !forceDownload){
            //未在下载中
            collation.isShowProgress = true;
            collation.isDownloading = false;
        }else {
            collation.isShowProgress = true;
            collation.isDownloading = true;
            // Percent from bytes, e.g. 3,000 of 12,000 gives 0.25 * 100 = 25. With a total of 0,
            // the float division gives NaN or infinity, and the int cast turns these into 0 or
            // Integer.MAX_VALUE.
            collation.progress = (int) (FileDownloader.getImpl().getSoFar(collation.downloadId) / (float) FileDownloader.getImpl().getTotal(collation.downloadId) * 100);
            // Polls every 100 ms on the main thread until the download is over (finished, failed
            // or paused). Each poller removes, and so stops, only its own subscription.
            final Subscription[] poller = new Subscription[1];
            // The callback reads poller[0], which is assigned when subscribe returns, before the
            // first tick arrives 100 ms later.
            poller[0] = Observable.interval(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            updateProgress((Long) o);
                        }

                        public void updateProgress(Long tick) {
                            // -3: 下载完成
                            byte status = FileDownloader.getImpl().getStatus(collation.downloadId, collation.localPath);
                            if (status == -3) {
                                // Hiding the progress state means the next tap opens the detail
                                // page.
                                collation.isShowProgress = false;
                                mSubscriptions.remove(poller[0]);
                            } else if (FileDownloadStatus.isOver(status)) {
                                // Any other ended state leaves progress shown but idle, so a later
                                // tap starts the download again.
                                collation.isDownloading = false;
                                mSubscriptions.remove(poller[0]);
                            } else {
                                long sofar = FileDownloader.getImpl().getSoFar(collation.downloadId);
                                long total = FileDownloader.getImpl().getTotal(collation.downloadId);
                                collation.progress = (int) (sofar / (float) total * 100);
                            }
                            // Runs on every tick, including the last, so the row shows the final
                            // state.
                            mView.refreshItem(position);
                        }
                    });
            mSubscriptions.add(poller[0]);
        }
    }

    /**
     * Passes forceDownload false, so a poller starts only for items that have no file and that the
     * downloader reports as running.
     */
    private void updateDbCollation() {
        for (final FZMyCollation collation : mDataList) {
            updateDbCollation(collation, false);
        }
    }

    private boolean isCollationExists(FZMyCollation collation) {
        return FZMyCollation.isZipExists(collation.localPath);
    }
}
