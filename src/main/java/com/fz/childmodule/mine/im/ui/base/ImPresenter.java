/*
 * Base presenter for a chat screen with one conversation. It keeps the shown message list, builds
 * and sends text, image and audio messages, and handles clicks on chat items; subclasses supply
 * message creation, history loading (onInit), draft saving and cleanup. Text goes straight to the
 * IM client through sendMessage. Images are compressed, uploaded and checked first (the
 * ImPresenter$3 chain), and audio is uploaded and polled for a verdict (ImPresenter$5 and $6)
 * before sendMessage runs. Status moves from 0 (pending) to 1 (sent) or 2 (failed), and
 * unsubscribe unregisters the receiver, stops audio and saves the draft.
 */
package com.fz.childmodule.mine.im.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.common.MessageCreator;
import com.fz.childmodule.mine.im.common.ResultCallback;
import com.fz.childmodule.mine.im.data.javabean.HeadMore;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.childmodule.mine.im.data.javaimpl.IImView;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.data.javaimpl.OnChatClickListener;
import com.fz.childmodule.mine.im.rongyun.RongIm;
import com.fz.childmodule.mine.im.rongyun.RongIm$6;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.recharge.FZHtml5UrlRequest;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.FZPictureViewActivity;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import com.fz.childmodule.service.utils.GlobalRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;

public abstract class ImPresenter extends FZBasePresenter implements BroadCastReceiverUtil.OnReceiveBroadcast, OnChatClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registered in the constructor for two message show actions and unregistered in unsubscribe.
     */
    public BroadcastReceiver receiver = null;
    /**
     * msgTime in milliseconds of the last message given a time label. updateMessageTime compares
     * against it, and addMessages seeds it from history while it is still 0.
     */
    public long lastShowTime;
    public User user;
    public WeakHandler handler;
    public IImView view;
    public boolean isLoading;
    public IConversation conversation;
    /**
     * Set by addMessages to the size of the last page loaded.
     */
    public int pageIndex;
    /**
     * Set by addMessages: true when the last page held at least 20 messages.
     */
    public boolean isRefreshing;
    /**
     * Set by loadHistory; the view's refreshChatList resets it.
     */
    public boolean isHistoryLoaded;
    public Activity activity;
    public HeadMore headMore;
    /**
     * msgId of the oldest message loaded so far; stays -1 until a non-empty page arrives.
     */
    public long lastMsgId = -1;

    /**
     * Shown list, oldest first; the send paths append to it, and addMessages inserts history at
     * its front.
     */
    public List<IMessage> messages = new ArrayList<IMessage>();

    public ImPresenter(Activity activity, IImView view, IConversation conversation) {
        this.activity = activity;
        this.view = view;
        this.view.setImPresenter(this);
        this.conversation = conversation;
        this.headMore = new HeadMore();
        // Read once here; sendAudioMessage, uploadImage and reportOrUploadAudio read the user
        // again from the provider.
        user = MineProviderManager.getInstance().getUser();
        receiver = BroadCastReceiverUtil.registerReceiver(activity, new String[]{
                "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
                "com.prilavex.child.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW"
        }, this);
        // Handler codes: what 1 adds a message if it belongs to this conversation, 2 marks the
        // matching entry failed, and 3 marks it sent.
        handler = new WeakHandler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean handleMessage(Message msg) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18415, new Class[]{Message.class}, boolean.class);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                switch (msg.what) {
                    case 1:
                        IMessage imMessage = (IMessage) msg.obj;
                        // The time is stamped before the conversation check, so a message for
                        // another conversation can still move lastShowTime.
                        updateMessageTime((ImMessage) imMessage);
                        if (imMessage.getTargetId().equals(conversation.getId())) {
                            messages.add(imMessage);
                            ImPresenter.this.view.clearInput();
                        }

                        imMessage.getImType();
                        break;

                    case 2:

                        IMessage errorMessage = (IMessage) msg.obj;
                        for (IMessage message : messages) {
                            // Entries are matched by msgTime, not by identity or id, and only the
                            // first entry with an equal time is updated.
                            if (message.getMsgTime() == errorMessage.getMsgTime()) {
                                message.setStatus(2);
                                break;
                            }
                        }
                        view.updateList();
                        break;

                    case 3:
                        IMessage successMessage = (IMessage) msg.obj;
                        for (IMessage message : messages) {

                            if (message.getMsgTime() == successMessage.getMsgTime()) {
                                message.setStatus(1);
                                break;
                            }
                        }
                        view.updateList();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the audio verdict for queryId after a one-second delay, and ImPresenter$6 acts on
     * the reply. It is static so that the upload listener and the subscriber can call it, and the
     * request joins mSubscriptions.
     */
    public static void queryAudioCheckResult(ImPresenter presenter, String key, int duration, String queryId) {
        if (PatchProxy.proxy(new Object[]{presenter, key, new Integer(duration), queryId}, null, changeQuickRedirect, true, 18414,
                new Class[]{ImPresenter.class, String.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // After the static redirect, an instance redirect on presenter can also skip the request.
        if (!PatchProxy.proxy(new Object[]{key, new Integer(duration), queryId}, presenter, changeQuickRedirect, false, 18401,
                new Class[]{String.class, int.class, String.class}, void.class).isSupported) {
            CompositeDisposable subscriptions = presenter.mSubscriptions;
            MineModel model = new MineModel();
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{queryId}, model, MineModel.changeQuickRedirect, false,
                    18993, new Class[]{String.class}, Observable.class);
            Observable checkResult = proxyResult.isSupported ? (Observable) proxyResult.result : model.netApi.requestCheckSendMsg(queryId);
            // ask for the audio check result again after a short wait
            subscriptions.add(FZNetBaseSubscription.subscribe(checkResult.delay(1000L, TimeUnit.MILLISECONDS),
                    new ImPresenter$6(presenter, key, duration, queryId)));
        }
    }

    /**
     * loadHistory calls it after setting isHistoryLoaded.
     */
    public abstract void onInit();

    /**
     * Builds a pending image message for a file path and starts the compress, upload and check
     * chain. uploadImage shows the message at once.
     */
    public void sendImageMessage(String imgSrc) {
        if (PatchProxy.proxy(new Object[]{imgSrc}, this, changeQuickRedirect, false, 18392, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        ImMessage imMessage = createMessage();
        if (!PatchProxy.proxy(new Object[]{imMessage, imgSrc, conversation, user}, null, MessageCreator.changeQuickRedirect, true,
                18216, new Class[]{ImMessage.class, String.class, IConversation.class, User.class}, void.class).isSupported
                && imMessage != null) {
            imMessage.msgContent.type = 1;
            // imgSource holds the local path for now; ImPresenter$3$1 replaces it with the remote
            // address once the check passes.
            imMessage.imgSource = imgSrc;
            imMessage.status = 0;
            imMessage.isSend = true;
            imMessage.userId = user.uid;
            imMessage.targetId = conversation.getId();
            MessageCreator.fillUserInfo(imMessage.msgContent, conversation, user);
        }
        uploadImage(imMessage);
    }

    /** Sends typed text as a text message (type 0) to this conversation. */
    public void sendTextMessage(String text) {
        // No sensitive-word check happens on this path.
        ImMessage imMessage = createMessage();
        imMessage.msgContent.type = 0;
        imMessage.msgContent.content = text;
        imMessage.status = 0;
        imMessage.isSend = true;
        imMessage.userId = user.uid;
        imMessage.targetId = conversation.getId();
        MessageCreator.fillUserInfo(imMessage.msgContent, conversation, user);
        sendMessage(imMessage);
    }

    /**
     * Uploads a recorded audio under a key like 2020-01-02/1577923200000123.amr; ImPresenter$5
     * then has it checked and, once it passes, sends it as an audio message.
     */
    public void sendAudioMessage(String path, int duration) {
        final User user = MineProviderManager.getInstance().getUser();
        StringBuilder builder = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), builder);
        int dot = path.lastIndexOf('.');
        // Example: the path "/r/a.wav" keeps ".wav", and a path without a dot falls back to
        // ".amr".
        String extension = dot >= 0 ? path.substring(dot) : ".amr";
        String fileName = builder.append(File.separator).append(System.currentTimeMillis()).append(user.getStringUid()).append(extension).toString();
        // Progress stays up until ImPresenter$5 or $6 reaches a failure or a final verdict.
        view.showProgress();
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(path, fileName, user.upload_msgtoken);
        task.uploadListener = new ImPresenter$5(this, user, fileName, duration);
        task.upload();
    }

    /**
     * Stamps the time, adds the message to the list and clears the input before the send
     * completes, so it shows at once as pending. The callback then sets status 1 with the returned
     * msgId, or status 2.
     */
    public void sendMessage(final ImMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18390, new Class[]{ImMessage.class}, void.class).isSupported) {
            return;
        }
        updateMessageTime(message);
        messages.add(message);
        view.clearInput();
        ((RongIm) ImManager.im).sendMessage(message, new ResultCallback<ImMessage>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ImMessage imMessage) {
                if (PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 18418, new Class[]{Object.class}, void.class).isSupported) {
                    return;
                }
                if (!PatchProxy.proxy(new Object[]{imMessage}, this, changeQuickRedirect, false, 18416, new Class[]{ImMessage.class}, void.class).isSupported) {
                    message.setStatus(1);
                    message.msgId = imMessage.msgId;
                    view.clearInput();
                }
            }

            @Override
            public void onError(int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 18417, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                message.setStatus(2);
                view.clearInput();
                // Only a blacklist rejection also scrolls the list to the bottom.
                if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST.getValue()) {
                    view.scrollToBottom();
                }
            }
        });
    }

    /**
     * Called from unsubscribe after audio playback stops and before the draft is saved.
     */
    public abstract void releaseResources();

    /** Opens the sender's home page. */
    @Override
    public void onHeadClick(IMessage message) {
        activity.startActivity(GlobalRouter.getInstance().getPersonHomeActivityIntent(activity, String.valueOf(message.getUserId())));
    }

    /** Opens the shared album; its id is the message's dataId. */
    @Override
    public void onAlbumClick(IMessage message) {
        activity.startActivity(MineProviderManager.getInstance().mDubProvider.openAlbum(activity, message.getMsgContent().dataId));
    }

    /** Opens the shared dubbed work; its id is the message's dataId. */
    @Override
    public void onWorkClick(IMessage message) {
        activity.startActivity(MineProviderManager.getInstance().mDubProvider.openShow(activity, message.getMsgContent().dataId));
    }

    @Override
    public void onPicClick(IMessage message) {
        showPicturePreview(message);
    }

    /**
     * Mentions are for group chats; a private chat has only the other user, so a long press on an
     * avatar adds nothing to the input here.
     */
    @Override
    public void onATStrEdit(String nickName, String uid) {
    }

    /**
     * Loads the page of messages older than lastMsgId; isHistoryLoaded stays true until the view
     * has shown the page (refreshChatList resets it), so one scroll to the top loads one page.
     */
    public void loadHistory() {
        isHistoryLoaded = true;
        onInit();
    }

    /**
     * Puts a page of stored messages, oldest first, above the ones shown. A time label is shown on
     * the first one and on each that came at least 60 seconds after the one before it. pageIndex
     * keeps the row the user was reading in place; a full page (20) means more may be stored.
     */
    public void addMessages(List<ImMessage> page) {
        if (page == null) {
            page = new ArrayList<>();
        }
        long previousTime = 0;
        for (ImMessage message : page) {
            // Example: msgTimes T, T+30 s and T+100 s label the first and the third message,
            // because 30 s is under 60 and the gap from T+30 s to T+100 s is 70 s.
            message.isShowTime = previousTime == 0 || Utils.secondsBetween(message.msgTime, previousTime) >= 60;
            previousTime = message.msgTime;
        }
        // Inserted at index 0 so that older history goes above the messages already shown.
        messages.addAll(0, page);
        if (!page.isEmpty()) {
            // The oldest message's id becomes the anchor for the next, older page.
            lastMsgId = page.get(0).msgId;
            if (lastShowTime == 0) {
                // Only the first page seeds it, from its newest message, so that new messages
                // compare against the latest history time.
                lastShowTime = page.get(page.size() - 1).msgTime;
            }
        }
        pageIndex = page.size();
        isRefreshing = page.size() >= 20;
        view.refreshChatList();
    }

    /**
     * Sets msgTime to now and gives a time label when now is at least 60 seconds after
     * lastShowTime, which then moves to now. Example: after a label at 10:00:00, a message at
     * 10:00:40 gets none and one at 10:01:05 gets one.
     */
    public void updateMessageTime(ImMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18402, new Class[]{ImMessage.class}, void.class).isSupported) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        boolean showTime = Utils.secondsBetween(currentTime, lastShowTime) >= 60;
        message.isShowTime = showTime;
        if (showTime) {
            lastShowTime = currentTime;
        }
        message.msgTime = currentTime;
    }

    /**
     * Reports a message by passing a report address to the view. An audio message without a
     * dataUrl is first uploaded, and ImPresenter$8 calls back here once dataUrl is set.
     */
    public void reportOrUploadAudio(final IMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18410, new Class[]{IMessage.class}, void.class).isSupported) {
            return;
        }
        // an audio message has to be uploaded before it can be reported
        if (message.getMsgType() == 2 && FZUtils.isEmptyString(message.getMsgContent().dataUrl)) {
            if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18411, new Class[]{IMessage.class}, void.class).isSupported) {
                view.showProgress();
                User user = MineProviderManager.getInstance().getUser();
                StringBuilder builder = new StringBuilder();
                CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), builder);
                // A .wav name in a date folder, uploaded with upload_evaluetoken instead of the
                // chat message token.
                String fileName = builder.append(File.separator).append(System.currentTimeMillis()).append(user.getStringUid()).append(".wav").toString();
                // The local recording path from getAudio is the upload source.
                QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(message.getAudio(), fileName, user.upload_evaluetoken);
                task.uploadListener = new ImPresenter$8(this, message);
                task.upload();
            }
            return;
        }

        FZHtml5UrlRequest.getInstance().requestUrl(new FZHtml5UrlRequest.Html5UrlRequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHtm5UrlRequestStart() {
            }

            @Override
            public void onHtm5UrlResponsed(FZPublicUrl urlModel, String rawResponse) {
                if (PatchProxy.proxy(new Object[]{urlModel, rawResponse}, this, changeQuickRedirect, false, 18437,
                        new Class[]{FZPublicUrl.class, String.class}, void.class).isSupported) {
                    return;
                }
                // A null urlModel ends the report with nothing shown.
                if (urlModel != null) {
                    String tyMessageContent;

                    // Text (type 0) reports its URL-encoded text; image and audio (types 1 and 2)
                    // report their dataUrl; any other type reports an empty string.
                    if (message.getMsgContent().type == 0) {
                        tyMessageContent = Uri.encode(message.getMsgContent().content);
                    } else if (message.getMsgContent().type == 1 || message.getMsgContent().type == 2) {
                        tyMessageContent = message.getMsgContent().dataUrl;
                    } else {
                        tyMessageContent = "";
                    }

                    // Example: tyid 42, reporter uid 7, sender 9 and the text "hi there" append
                    // &type=5&tyid=42&uid=7&member_id=9&tymsg=hi%20there to report_url. A dataUrl
                    // is appended without encoding.
                    String reportUrl = urlModel.getReport_url() +
                            "&type=" + 5 +
                            "&tyid=" + message.getMsgId() +
                            "&uid=" + MineProviderManager.getInstance().mLoginProvider.getUser().getStringUid() +
                            "&member_id=" + message.getUserId() +
                            "&tymsg=" + tyMessageContent;
                    FZLogger.debug("report url = " + reportUrl);
                    view.showImage(reportUrl);
                }
            }
        });
    }

    /**
     * Broadcasts delivered to the registered receiver are ignored at this level.
     */
    @Override
    public void onBroadcast(Context context, Intent intent) {

    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18412, new Class[0], void.class).isSupported) {
            return;
        }
        // All cleanup steps share one try, so an exception skips the steps after it, while
        // super.unsubscribe still runs.
        try {
            FZLogger.debug(ImPresenter.class.getSimpleName(), "unsubscribe .. ");
            if (receiver != null) {
                BroadCastReceiverUtil.unregisterReceiver(activity, receiver);
            }
            // 停止播放音频
            AudioFileManager.getInstance().stopPlaying();

            releaseResources();

            // The view's input text is read before the base presenter tears down.
            saveDraft(view.getInputText());

            // Removes the preference entry keyed by the user's uid and the conversation id.
            PreferenceHelper.getInstance(activity).remove(user.uid, conversation.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.unsubscribe();
    }

    /**
     * Receives the input text when the presenter unsubscribes.
     */
    public abstract void saveDraft(String draft);

    /**
     * Takes the entry out of the list and the local store, resets status to 0, and runs it through
     * the same path as a new message, so it goes to the end of the list with a new time. Type 1
     * goes back through uploadImage, so the image is compressed, uploaded and checked again.
     */
    public void resendMessage(IMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18404, new Class[]{IMessage.class}, void.class).isSupported) {
            return;
        }
        messages.remove(message);
        deleteMessage(message);
        message.setStatus(0);

        if (message.getMsgType() == 1) {
            uploadImage((ImMessage) message);
        } else {
            sendMessage((ImMessage) message);
        }
    }

    /**
     * Supplies the ImMessage that each send path then fills in.
     */
    public abstract ImMessage createMessage();

    /**
     * Removes the message from the shown list, deletes it by msgId from the local IM store, then
     * refreshes the view.
     */
    public void deleteMessage(IMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18407, new Class[]{IMessage.class}, void.class).isSupported) {
            return;
        }
        messages.remove(message);

        ArrayList<Integer> ids = new ArrayList<Integer>();
        // The cast keeps only the low 32 bits of msgId for the int[] the IM client takes.
        ids.add((int) message.getMsgId());
        RongIm localIm = (RongIm) ImManager.localIm;
        if (!PatchProxy.proxy(new Object[]{ids, null}, localIm, RongIm.changeQuickRedirect, false, 18268,
                new Class[]{List.class, ResultCallback.class}, void.class).isSupported) {
            int[] messageIds = new int[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                messageIds[i] = ids.get(i);
            }
            // It is built with a null result callback, so no outcome reaches this presenter.
            RongIMClient.getInstance().deleteMessages(messageIds, new RongIm$6(localIm, null));
        }

        view.updateList();
    }

    /**
     * Shows the message at once (time stamp, list entry, input cleared), then compresses the image
     * with Luban into the app image cache. It uploads the result under a date, time, uid and .jpg
     * name, and ImPresenter$3 takes over from there.
     */
    public void uploadImage(final ImMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18391, new Class[]{ImMessage.class}, void.class).isSupported) {
            return;
        }
        updateMessageTime(message);
        messages.add(message);
        view.clearInput();

        final User user = MineProviderManager.getInstance().getUser();
        StringBuilder builder = new StringBuilder();
        CommonHelper.appendCurrentDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA), builder);
        final String fileName = builder.append(File.separator).append(System.currentTimeMillis()).append(user.getStringUid()).append(".jpg").toString();

        final File cacheDir = new File(IFileConstants.APP_IMAGE_CACHE_DIR);
        // The cache directory has to exist before Luban writes its target file.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        try {
            Luban.Builder lubanBuilder = new Luban.Builder(activity);
            lubanBuilder.setTargetDir(IFileConstants.APP_IMAGE_CACHE_DIR);
            final File cacheFile = lubanBuilder.get(message.imgSource);
            String cachePath = cacheFile.getAbsolutePath();
            QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(cachePath, fileName, user.upload_msgtoken);
            task.uploadListener = new ImPresenter$3(this, message, user);

            task.upload();
        } catch (IOException e) {
            e.printStackTrace();
            // A compression failure marks the message failed (status 2) right away, and no upload
            // starts.
            message.msgContent.type = 1;
            message.status = 2;
            view.clearInput();
        }
    }

    /**
     * Opens the picture viewer over the list's image messages that have a source, in list order,
     * starting at the tapped one.
     */
    public void showPicturePreview(IMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 18408, new Class[]{IMessage.class}, void.class).isSupported) {
            return;
        }
        ArrayList<String> dataList = new ArrayList<>();
        int pictureIndex = 0;
        for (IMessage m : messages) {
            String source = m.getImgSource();
            if (m.getMsgType() == 1 && !TextUtils.isEmpty(source)) {
                if (source.startsWith("http")) {
                    dataList.add(m.getImgSource());
                } else {
                    dataList.add(CommonHelper.newBuilderOf("file://").append(m.getImgSource()).toString());
                }
            }
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).equals(message.getImgSource()) || dataList.get(i).equals(CommonHelper.newBuilderOf("file://").append(message.getImgSource()).toString())) {
                pictureIndex = i;
                break;
            }
        }
        FZPictureViewActivity.createJumpAtIndex(activity, pictureIndex, dataList, user.msglog_url).start();
    }

}
