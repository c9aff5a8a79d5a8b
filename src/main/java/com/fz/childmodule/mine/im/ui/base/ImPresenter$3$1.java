/*
 * Acts on the server's verdict for an uploaded chat image. onFail counts as a rejection: the
 * pending message is removed from the presenter's list, the input is cleared and nothing is sent.
 * onSuccess points the message's source, thumbnail and dataUrl at the user's msglog_url followed
 * by the upload key. It then hands the message to the IM client, with ImPresenter$3$1$1 recording
 * whether the send worked.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.rongyun.RongIm;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImPresenter$3$1 extends FZNetBaseSubscriber<FZResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImPresenter$3 parent;
    /**
     * Upload key of the image; appended to msglog_url to form its remote address.
     */
    public final String key;

    public ImPresenter$3$1(ImPresenter$3 parent, String key) {
        super();
        this.parent = parent;
        this.key = key;
    }

    @Override
    public void onFail(String errMsg) {
        if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 18425, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(errMsg);
            // uploadImage put the message in the list before the upload started, so a rejected
            // image has to be taken out here.
            this.parent.presenter.messages.remove(this.parent.message);
            this.parent.presenter.view.clearInput();
            FZLogger.debug("ImPresenter", "鉴黄成功 -- 不通过");
        }
    }

    @Override
    public void onSuccess(FZResponse data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18424, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(data);
            // Plain string concatenation: msglog_url "m/" and key "2020-01-02/17.jpg" give
            // "m/2020-01-02/17.jpg".
            this.parent.message.imgSource = this.parent.user.msglog_url + this.key;
            this.parent.message.imgThumb = this.parent.user.msglog_url + this.key;
            ImMessage message = this.parent.message;
            // dataUrl follows imgSource, so both the local fields and the sent content carry the
            // remote address, not the local file path.
            message.msgContent.dataUrl = message.imgSource;
            ((RongIm) ImManager.im).sendMessage(message, new ImPresenter$3$1$1(this));
            FZLogger.debug("ImPresenter", "鉴黄成功 -- 通过");
        }
    }
}
