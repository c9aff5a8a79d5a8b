/*
 * Listens to the upload of a generated video thumbnail. When it finishes, the returned key becomes
 * the item's picture, the presenter uploads the same item again (which now sends the video
 * itself), and the local thumbnail file is deleted. Errors retry after one second through the
 * shared retry counter until it runs out, then release the submitting flag.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.util.WeexOpenTaskDataProvider;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FZEditOpenTaskStuPresenter$3 implements IUploadListener {
    public final FZEditOpenTaskStuPresenter presenter;
    public final int index;
    public final OpenTaskPubItem item;
    public final String path;

    public FZEditOpenTaskStuPresenter$3(FZEditOpenTaskStuPresenter presenter, int index, OpenTaskPubItem item, String path) {
        this.presenter = presenter;
        this.index = index;
        this.item = item;
        this.path = path;
    }

    @Override
    public void onStart() {
        FZLogger.debug(presenter.TAG, "thumb onStart ... " + index);
        presenter.view.showError(new StringBuilder("").append(index).append("/").append(WeexOpenTaskDataProvider.getInstanceForKey(presenter.taskId).items.size()).append("").toString());
    }

    @Override
    public void onUploading(int i) {
        FZLogger.debug(presenter.TAG, "thumb onUploading ... " + index);
    }

    @Override
    public void onDone(String key, ResponseInfo responseInfo, JSONObject jSONObject) {
        FZLogger.debug(presenter.TAG, "thumb onDone ... " + index);
        // Setting pic first matters: uploadItem only builds a thumbnail while pic is empty, so
        // without it the same index would loop back into thumbnail generation.
        item.pic = key;
        presenter.uploadItem(index);
        // The thumbnail file is deleted only on success; a retry uploads the same path again.
        FZUtils.deleteFileOrDir(path);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
        FZLogger.debug(presenter.TAG, "thumb onError ... " + index);
        // Same shared limit as item uploads: 30 retries per submission in total.
        if (presenter.retryCount++ < 30) {
            FZLogger.debug(presenter.TAG, "发生错误，自动重试 " + presenter.retryCount);
            presenter.mSubscriptions.add(Observable.just(1).delay(1L, TimeUnit.SECONDS).subscribe(new FZEditOpenTaskStuPresenter$3$1(this)));
            return;
        }
        presenter.view.showLoading();
        presenter.submitting = false;
    }
}
