/*
 * Receives the upload events of a generated video thumbnail. The presenter creates this listener
 * in uploadPic, passing the item, its index in listData and the local thumbnail path. On success
 * the thumbnail key is stored in the item's pic, the item upload is restarted at the same index,
 * and the local file is removed. On failure the listener draws on the presenter's retry counter,
 * shared with the item uploads, scheduling a one-second delayed retry of the thumbnail while
 * retries remain. Otherwise it gives up, hides progress and ends the submission.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Listens to the upload of a video thumbnail; when done, the video item itself is uploaded.
 */
public class FZPublishInsOpenWorkPresenter$3 implements IUploadListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPublishInsOpenWorkPresenter presenter;

    public final int index;

    public final OpenTaskPubItem item;

    /**
     * Local path of the generated thumbnail; it is reused by retries and deleted only after a
     * successful upload.
     */
    public final String fileName;

    public FZPublishInsOpenWorkPresenter$3(FZPublishInsOpenWorkPresenter presenter, int index, OpenTaskPubItem item,
            String fileName) {
        this.presenter = presenter;
        this.index = index;
        this.item = item;
        this.fileName = fileName;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15046, new Class[0], void.class).isSupported) {
            return;
        }
        // Unlike the item listener, this shows the raw 0-based index over the list size.
        this.presenter.view.showError(CommonHelper.newBuilderOf("").append(this.index).append("/").append(this.presenter.listData.size()).append("").toString());
    }

    /**
     * Thumbnail progress is not shown.
     */
    @Override
    public void onUploading(int progress) {
    }

    @Override
    public void onDone(String uploadKey, ResponseInfo info, JSONObject response) {
        if (PatchProxy.proxy(new Object[]{uploadKey, info, response}, this, changeQuickRedirect, false, 15048,
                new Class[]{String.class, ResponseInfo.class, JSONObject.class}, void.class).isSupported) {
            return;
        }
        // pic must be set before the item upload restarts; otherwise uploadItem would see an empty
        // pic and generate and upload another thumbnail.
        this.item.pic = uploadKey;
        FZPublishInsOpenWorkPresenter.startUploadItem(this.presenter, this.index);
        // The local thumbnail is deleted only after the item upload has been started; failed
        // attempts keep the file so a retry can read it.
        FZUtils.deleteFileOrDir(this.fileName);
    }

    @Override
    public void onError(ResponseInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 15047,
                new Class[]{ResponseInfo.class}, void.class).isSupported) {
            return;
        }
        CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("onError ... "), this.index, this.presenter.TAG);
        // Same shared budget as the item uploads: the old value is compared, so counts 0 to 29
        // retry, and the count is not reset on success.
        if (this.presenter.retryCount++ < 30) {
            CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("发生错误，自动重试 "), this.presenter.retryCount, this.presenter.TAG);
            this.presenter.mSubscriptions.add(Observable.just(Integer.valueOf(1)).delay(1L, TimeUnit.SECONDS).subscribe(new FZPublishInsOpenWorkPresenter$3$1(this)));
            return;
        }
        FZToast.showShortToast(this.presenter.view.getContext(), String.format("", Integer.valueOf(this.index)));
        this.presenter.view.hideProgress();
        // Clearing isSubmitting lets updateWork start a new submission.
        this.presenter.isSubmitting = false;
    }
}
