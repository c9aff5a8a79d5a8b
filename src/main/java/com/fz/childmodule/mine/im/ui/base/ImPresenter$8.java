/*
 * Finishes the upload that reportOrUploadAudio starts for an audio message that has no dataUrl
 * yet. It sets dataUrl on the message, either to the upload key or, on error, to "upload fail",
 * and then calls reportOrUploadAudio again. Because dataUrl is now non-empty, that second call
 * takes the report path instead of uploading again.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.lib.trans.upload.IUploadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class ImPresenter$8 implements IUploadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMessage message;
    public final ImPresenter presenter;

    public ImPresenter$8(ImPresenter imPresenter, IMessage iMessage) {
        this.presenter = imPresenter;
        this.message = iMessage;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUploading(int percent) {
    }

    @Override
    public void onDone(String key, ResponseInfo info, JSONObject response) {
        if (!PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 18439, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
            // The key becomes the reported dataUrl, so the report carries the uploaded name.
            this.message.getMsgContent().dataUrl = key;
            this.presenter.reportOrUploadAudio(this.message);
            this.presenter.view.hideProgress();
        }
    }

    @Override
    public void onError(ResponseInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18438, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
            // A non-empty marker, so the report still goes ahead without the audio and the upload
            // is not retried in a loop.
            this.message.getMsgContent().dataUrl = "upload fail";
            this.presenter.reportOrUploadAudio(this.message);
            this.presenter.view.hideProgress();
        }
    }
}
