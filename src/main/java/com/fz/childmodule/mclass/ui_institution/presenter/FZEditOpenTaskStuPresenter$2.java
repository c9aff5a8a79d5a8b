/*
 * Listens to the upload of one media item and moves the item chain forward. Progress callbacks
 * pass a status string built from the one-based position and the item count to the view. A
 * finished upload stores the returned key in the item and starts the next index or, after the last
 * one, submits the task. Errors trigger a delayed retry that shares the presenter's retry counter
 * with thumbnail uploads.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.util.WeexOpenTaskDataProvider;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.upload.IUploadListener;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FZEditOpenTaskStuPresenter$2 implements IUploadListener {
    public final FZEditOpenTaskStuPresenter presenter;
    public final int index;
    public final OpenTaskPubItem item;

    public FZEditOpenTaskStuPresenter$2(FZEditOpenTaskStuPresenter presenter, int index, OpenTaskPubItem item) {
        this.presenter = presenter;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onStart() {
        FZLogger.debug(presenter.TAG, "onStart ... " + index);
        presenter.view.showError(String.format("", Integer.valueOf(index + 1), Integer.valueOf(WeexOpenTaskDataProvider.getInstanceForKey(presenter.taskId).items.size()), "0%"));
    }

    @Override
    public void onUploading(int i) {
        FZLogger.debug(presenter.TAG, "onUploading ... " + index);
        presenter.view.showError(String.format("", Integer.valueOf(index + 1), Integer.valueOf(WeexOpenTaskDataProvider.getInstanceForKey(presenter.taskId).items.size()), i + ""));
    }

    @Override
    public void onDone(String key, ResponseInfo responseInfo, JSONObject jSONObject) {
        FZLogger.debug(presenter.TAG, "onDone ... " + index);
        // Storing the key marks the item as uploaded, so a later pass through uploadItem skips it
        // instead of uploading it twice.
        item.value = key;
        // Example: with 3 items, index 1 continues to index 2, while index 2 reaches 3 and
        // submits.
        if (index + 1 < WeexOpenTaskDataProvider.getInstanceForKey(presenter.taskId).items.size()) {
            presenter.uploadItem(index + 1);
        } else {
            presenter.submitTask();
        }
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        FZLogger.debug(presenter.TAG, "onError ... " + index);
        // Post-increment compares the old value, so errors seen at counts 0 to 29 retry and the
        // 31st error of one submission gives up. The counter is reset only in submit, so the limit
        // covers all items and thumbnails together.
        if (presenter.retryCount++ < 30) {
            FZLogger.debug(presenter.TAG, "发生错误，自动重试" + presenter.retryCount);
            presenter.mSubscriptions.add(Observable.just(1).delay(1L, TimeUnit.SECONDS).subscribe(new FZEditOpenTaskStuPresenter$2$1(this)));
            return;
        }
        FZToast.showShortToast(presenter.view.getContext(), String.format("资源%s上传时发生错误，请重试", Integer.valueOf(index)));
        presenter.view.showLoading();
        // Clearing the flag lets submit run again; items that already hold a value are skipped on
        // that pass.
        presenter.submitting = false;
    }
}
