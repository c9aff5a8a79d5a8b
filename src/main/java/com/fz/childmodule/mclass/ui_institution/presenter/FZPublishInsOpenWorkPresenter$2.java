/*
 * Receives the upload events of one item in the presenter's listData and chains the uploads.
 * Progress goes to the view through showError, with the 1-based position, the list size and a
 * percentage. On success the upload key is stored in the item, and the next index is started or,
 * after the last item, the publish list is rebuilt and published. On failure a retry counter on
 * the presenter, shared with the thumbnail listener, allows delayed retries until it runs out.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Listens to the upload of one media item; continues with the next item or publishes when all are done.
 */
public class FZPublishInsOpenWorkPresenter$2 implements IUploadListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPublishInsOpenWorkPresenter presenter;

    public final int index;

    public final OpenTaskPubItem item;

    public FZPublishInsOpenWorkPresenter$2(FZPublishInsOpenWorkPresenter presenter, int index, OpenTaskPubItem item) {
        this.presenter = presenter;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15040, new Class[0], void.class).isSupported) {
            return;
        }
        // The position shown is index + 1, so the first item reads as 1 of the list size, starting
        // at "0%".
        this.presenter.view.showError(String.format("", Integer.valueOf(this.index + 1), Integer.valueOf(this.presenter.listData.size()), "0%"));
    }

    @Override
    public void onUploading(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 15042,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        this.presenter.view.showError(String.format("", Integer.valueOf(this.index + 1), Integer.valueOf(this.presenter.listData.size()), CommonHelper.concatIntString(progress, "")));
    }

    @Override
    public void onDone(String uploadKey, ResponseInfo info, JSONObject response) {
        if (PatchProxy.proxy(new Object[]{uploadKey, info, response}, this, changeQuickRedirect, false, 15043,
                new Class[]{String.class, ResponseInfo.class, JSONObject.class}, void.class).isSupported) {
            return;
        }
        // Setting value makes uploadItem skip this item on any later pass, so a retry of a later
        // item does not upload it again.
        this.item.value = uploadKey;
        // Example with three items: index 1 finishing gives 2 < 3, so index 2 starts; index 2
        // finishing gives 3, which is not < 3, so the publish branch runs.
        if (this.index + 1 < this.presenter.listData.size()) {
            FZPublishInsOpenWorkPresenter.startUploadItem(this.presenter, this.index + 1);
            return;
        }
        // pubItems holds the same item objects as listData, so the upload keys just set are
        // carried in; the rebuild sits behind the presenter's static redirect check and comes
        // before publish so the cover item is placed first.
        if (!PatchProxy.proxy(new Object[]{this.presenter}, null, FZPublishInsOpenWorkPresenter.changeQuickRedirect,
                true, 15036, new Class[]{FZPublishInsOpenWorkPresenter.class}, void.class).isSupported) {
            this.presenter.rebuildPubList();
        }
        this.presenter.publish();
    }

    @Override
    public void onError(ResponseInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 15041,
                new Class[]{ResponseInfo.class}, void.class).isSupported) {
            return;
        }
        CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("onError ... "), this.index, this.presenter.TAG);
        // The post-increment compares the old value, so retries run while the count was 0 to 29.
        // The counter is shared by every upload of one submission and is reset only in updateWork,
        // so thirty retries is a budget for the whole submission.
        if (this.presenter.retryCount++ < 30) {
            CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("发生错误，自动重试 "), this.presenter.retryCount, this.presenter.TAG);
            // The delayed retry is added to the presenter's mSubscriptions, and its consumer
            // restarts the upload at this same index.
            this.presenter.mSubscriptions.add(Observable.just(Integer.valueOf(1)).delay(1L, TimeUnit.SECONDS).subscribe(new FZPublishInsOpenWorkPresenter$2$1(this)));
            return;
        }
        // Once the budget is spent the index is shown 0-based, unlike the progress text; clearing
        // isSubmitting lets updateWork accept a new submission.
        FZToast.showShortToast(this.presenter.view.getContext(), String.format("资源%s上传时发生错误, 请重试", Integer.valueOf(this.index)));
        this.presenter.view.hideProgress();
        this.presenter.isSubmitting = false;
    }
}
