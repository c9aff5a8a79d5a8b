/*
 * Handles one poll of the audio content check for queryId. Status 0 rejects the recording with a
 * toast. Status 1 builds a pending audio message (type 2) from the upload name and duration and
 * sends it through ImPresenter.sendMessage. Any other status asks again through
 * ImPresenter.queryAudioCheckResult, which waits a second first. A failed request shows the retry
 * toast and ends the polling.
 */
package com.fz.childmodule.mine.im.ui.base;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.common.MessageCreator;
import com.fz.childmodule.mine.im.data.javabean.CheckSendMsg;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImPresenter$6 extends FZNetBaseSubscriber<FZResponse<CheckSendMsg>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upload name of the audio; becomes the message's audio field.
     */
    public final String key;
    public final ImPresenter presenter;
    /**
     * Kept so that a pending result can be asked for again with the same id.
     */
    public final String queryId;
    public final int duration;

    public ImPresenter$6(ImPresenter imPresenter, String key, int duration, String queryId) {
        this.presenter = imPresenter;
        this.key = key;
        this.duration = duration;
        this.queryId = queryId;
    }

    @Override
    public void onFail(String errMsg) {
        if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 18436, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.presenter.view.showToast("音频处理失败,请重新尝试~");
            this.presenter.view.hideProgress();
        }
    }

    @Override
    public void onSuccess(FZResponse<CheckSendMsg> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18435, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(data);
            // Example: replies of 2, 2 and then 1 mean three requests, each sent after a
            // one-second delay, before the message is sent.
            if (data.data.status == 0) {
                this.presenter.view.showToast("音频包涵敏感信息,请重新录制哦~");
                this.presenter.view.hideProgress();
            } else if (data.data.status == 1) {
                // The progress shown since sendAudioMessage is hidden only once a final verdict
                // arrives.
                this.presenter.view.hideProgress();
                ImPresenter presenter = this.presenter;
                String key = this.key;
                int duration = this.duration;
                if (!PatchProxy.proxy(new Object[]{key, new Integer(duration)}, presenter, ImPresenter.changeQuickRedirect, false, 18399,
                        new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
                    ImMessage message = presenter.createMessage();
                    IConversation conversation = presenter.conversation;
                    User user = presenter.user;
                    if (!PatchProxy.proxy(new Object[]{message, key, new Integer(duration), conversation, user}, null,
                            MessageCreator.changeQuickRedirect, true, 18218,
                            new Class[]{ImMessage.class, String.class, int.class, IConversation.class, User.class},
                            Void.TYPE).isSupported && message != null) {
                        // Audio message: type 2, pending status 0, with the uploaded name in audio
                        // and the length in audioLen.
                        message.msgContent.type = 2;
                        message.status = 0;
                        message.audio = key;
                        message.audioLen = duration;
                        message.isSend = true;
                        message.userId = user.uid;
                        message.targetId = conversation.getId();
                        MessageCreator.fillUserInfo(message.msgContent, conversation, user);
                    }
                    // sendMessage shows the message in the list, and its callback later sets
                    // status 1 or 2.
                    presenter.sendMessage(message);
                }
            } else {
                // There is no limit on attempts: polling goes on while requests succeed and the
                // status is neither 0 nor 1.
                ImPresenter.queryAudioCheckResult(this.presenter, this.key, this.duration, this.queryId);
            }
        }
    }
}
