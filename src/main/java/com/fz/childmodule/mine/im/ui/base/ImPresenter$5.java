/*
 * Follows the upload of a recorded audio started by ImPresenter.sendAudioMessage. When the upload
 * is done, the audio's address (msglog_url plus the upload key) is submitted for a content check.
 * The reply carries a queryId, which ImPresenter.queryAudioCheckResult then polls. An upload error
 * or a failed submission shows a retry toast and hides the progress that sendAudioMessage showed.
 * Start and progress events are ignored.
 */
package com.fz.childmodule.mine.im.ui.base;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.im.data.javabean.CheckSendMsg;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

public class ImPresenter$5 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Storage name chosen by sendAudioMessage (date folder, time, uid, extension). It later
     * becomes the audio message's audio field.
     */
    public final String fileName;
    public final ImPresenter presenter;
    public final User user;
    /**
     * Recording length from sendAudioMessage, carried through to the message's audioLen.
     */
    public final int duration;

    public ImPresenter$5(ImPresenter imPresenter, User user, String fileName, int duration) {
        this.presenter = imPresenter;
        this.user = user;
        this.fileName = fileName;
        this.duration = duration;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUploading(int percent) {
    }

    @Override
    public void onDone(String key, ResponseInfo info, JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 18432, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            // The check request is added to the presenter's mSubscriptions rather than left
            // untracked.
            CompositeDisposable subscriptions = this.presenter.mSubscriptions;
            MineModel model = new MineModel();
            // Address built by CommonHelper.appendTwoString from msglog_url and the key the upload
            // returned.
            String audioUrl = CommonHelper.appendTwoString(new StringBuilder(), this.user.msglog_url, key);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{audioUrl}, model, MineModel.changeQuickRedirect, false, 18992,
                    new Class[]{String.class}, Observable.class);
            // requestGetCensor is used unless MineModel's redirect check supplies the Observable.
            subscriptions.add(FZNetBaseSubscription.subscribe(proxy.isSupported ? (Observable) proxy.result : model.netApi.requestGetCensor(audioUrl),
                    new FZNetBaseSubscriber<FZResponse<CheckSendMsg>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String errMsg) {
                            if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 18434, new Class[]{String.class}, Void.TYPE).isSupported) {
                                // No message was added to the list for this audio, so after this
                                // toast the user just records again.
                                ImPresenter$5.this.presenter.view.showToast("音频处理失败,请重新尝试~");
                                ImPresenter$5.this.presenter.view.hideProgress();
                            }
                        }

                        @Override
                        public void onSuccess(FZResponse<CheckSendMsg> data) {
                            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18433, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                super.onSuccess(data);
                                // Only a queryId comes back here; queryAudioCheckResult fetches
                                // the actual verdict later. The name passed on is fileName, not
                                // the key argument.
                                ImPresenter.queryAudioCheckResult(ImPresenter$5.this.presenter, ImPresenter$5.this.fileName, ImPresenter$5.this.duration, data.data.queryId);
                            }
                        }
                    }));
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18431, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
            // Same toast and progress reset as a failed check submission, so the user sees one
            // failure message for both cases.
            this.presenter.view.showToast("音频处理失败,请重新尝试~");
            this.presenter.view.hideProgress();
        }
    }
}
