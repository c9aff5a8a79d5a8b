/*
 * Takes the server's sensitive-word result for a typed text and decides whether to send it. In the
 * built-in path, the response data is an array of words: a non-empty array blocks the text and
 * shows a toast, which names a word only when the whole text equals it. A null or empty array lets
 * the text through. The text is then built into a pending text message (type 0, status 0, isSend)
 * for the presenter's conversation and handed to ImPresenter.sendMessage. Progress is hidden on
 * both success and failure.
 */
package com.fz.childmodule.mine.im.ui.base;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.common.MessageCreator;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ImPresenter$4 extends FZNetBaseSubscriber<FZResponse<String[]>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The typed text, compared with the returned words and used as the message body.
     */
    public final String content;
    public final ImPresenter presenter;

    public ImPresenter$4(ImPresenter imPresenter, String content) {
        this.presenter = imPresenter;
        this.content = content;
    }

    @Override
    public void onFail(String errMsg) {
        if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 18430, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(errMsg);
            // A failed check only hides progress; this handler does not send the text or clear the
            // input.
            this.presenter.view.hideProgress();
        }
    }

    @Override
    public void onSuccess(FZResponse<String[]> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18429, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(data);
            this.presenter.view.hideProgress();
            String checkRes = null;
            if (data.data != null) {
                String[] sensitiveWords = (String[]) data.data;
                // A static accessor redirect and an instance redirect for the word check run
                // first. The built-in check below runs only when both decline.
                PatchProxyResult accessResult = PatchProxy.proxy(new Object[]{this.presenter, sensitiveWords, this.content}, null,
                        ImPresenter.changeQuickRedirect, true, 18413,
                        new Class[]{ImPresenter.class, String[].class, String.class}, String.class);
                if (accessResult.isSupported) {
                    checkRes = (String) accessResult.result;
                } else {
                    PatchProxyResult buildResult = PatchProxy.proxy(new Object[]{sensitiveWords, this.content}, this.presenter,
                            ImPresenter.changeQuickRedirect, false, 18396, new Class[]{String[].class, String.class},
                            String.class);
                    if (buildResult.isSupported) {
                        checkRes = (String) buildResult.result;
                    } else if (sensitiveWords != null && sensitiveWords.length > 0) {
                        // name the sensitive word when the whole content is one of them
                        checkRes = "消息中包涵敏感词哦~";
                        try {
                            // Example: with words {"foo","bar"}, the content "bar" gets the toast
                            // naming bar, while "foo bar" equals neither word and keeps the
                            // generic text.
                            for (String word : sensitiveWords) {
                                if (word.equals(this.content)) {
                                    checkRes = "消息中包涵敏感词 (" + word + ") 哦~";
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // A null entry in the array makes equals throw, and the catch falls
                            // back to the generic warning.
                            checkRes = "消息中包涵敏感词哦~";
                        }
                    }
                }
            }
            // checkRes stays null when data is null or the array is empty, so the text goes out.
            if (FZUtils.isEmptyString(checkRes)) {
                ImPresenter presenter = this.presenter;
                String content = this.content;
                if (!PatchProxy.proxy(new Object[]{content}, presenter, ImPresenter.changeQuickRedirect, false, 18394,
                        new Class[]{String.class}, Void.TYPE).isSupported) {
                    ImMessage message = presenter.createMessage();
                    IConversation conversation = presenter.conversation;
                    User user = presenter.user;
                    if (!PatchProxy.proxy(new Object[]{message, content, conversation, user, ""}, null, MessageCreator.changeQuickRedirect,
                            true, 18215,
                            new Class[]{ImMessage.class, String.class, IConversation.class, User.class, String.class},
                            Void.TYPE).isSupported && message != null) {
                        // Sets the same fields as ImPresenter.sendTextMessage, and also clears
                        // withUsers.
                        MsgContent msgContent = message.msgContent;
                        msgContent.content = content;
                        msgContent.type = 0;
                        msgContent.withUsers = "";
                        message.status = 0;
                        message.isSend = true;
                        message.userId = user.uid;
                        message.targetId = conversation.getId();
                        CommonHelper.appendAndLog(CommonHelper.newBuilderOf("createTextMsg, imMessage.targetId == "), message.targetId, "MessageCreator");
                        MessageCreator.fillUserInfo(message.msgContent, conversation, user);
                    }
                    // sendMessage stamps the time, adds the message to the list, clears the input
                    // and sends it through the IM client.
                    presenter.sendMessage(message);
                }
            } else {
                // The blocked text is not added to the list, and the input is not cleared here.
                this.presenter.view.showToast(checkRes);
            }
        }
    }
}
