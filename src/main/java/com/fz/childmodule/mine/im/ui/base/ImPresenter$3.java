/*
 * Listens to the upload of a compressed chat image started by ImPresenter.uploadImage. Start and
 * progress events are only logged. When the upload is done, the user's msglog_url and the upload
 * key are passed to an image censor request, and ImPresenter$3$1 receives the result and either
 * sends the message or drops it. An upload error marks the message failed (status 2) and nothing
 * is sent.
 */
package com.fz.childmodule.mine.im.ui.base;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;

import org.json.JSONObject;

public class ImPresenter$3 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its msglog_url prefixes the stored key, both in the censor request and in the final image
     * address.
     */
    public final User user;
    /**
     * The pending image message, already in presenter.messages with status 0.
     */
    public final ImMessage message;
    public final ImPresenter presenter;

    public ImPresenter$3(ImPresenter imPresenter, ImMessage imMessage, User user) {
        this.presenter = imPresenter;
        this.message = imMessage;
        this.user = user;
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18419, new Class[0], Void.TYPE).isSupported) {
            FZLogger.debug("ImPresenter", "原图开始上传");
        }
    }

    @Override
    public void onUploading(int percent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 18421, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            CommonHelper.logInfoInt("原图上传中 onUploading ... progress == ", percent, "ImPresenter");
        }
    }

    @Override
    public void onDone(final String key, ResponseInfo info, JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 18423, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            FZLogger.debug("ImPresenter", "原图上传成功");
            MineModel model = new MineModel();
            String msglogUrl = this.user.msglog_url;
            // MineModel's own redirect check for the censor request; when it is supported, its
            // Observable is used in place of the one built below.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msglogUrl, key}, model, MineModel.changeQuickRedirect, false, 19100, new Class[]{String.class, String.class}, Observable.class);
            Observable apiCheckSex;
            if (proxy.isSupported) {
                apiCheckSex = (Observable) proxy.result;
            } else {
                // The check address is built by CommonHelper.concatThreeStrings from the censor
                // endpoint, msglog_url and the key.
                String checkUrl = CommonHelper.concatThreeStrings("https://sdapi.example/image/censor?key=", msglogUrl, key);
                FZLogger.debug("url == " + checkUrl);
                apiCheckSex = model.netApi.censorImage(checkUrl);
            }
            // The key is passed on so that the subscriber can build the image address once the
            // check passes.
            FZNetBaseSubscription.subscribe(apiCheckSex, new ImPresenter$3$1(this, key));
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18420, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
            // Type stays 1 (image) and status 2 marks the message failed, matching what the
            // handler's case 2 and sendMessage's onError set.
            this.message.msgContent.type = 1;
            this.message.status = 2;
            this.presenter.view.clearInput();
            FZLogger.debug("ImPresenter", "原图上传错误");
        }
    }
}
