/*
 * Converts between RongCloud IM messages and the app's ImMessage and ImConversation models.
 * toImMessage reads each Rong content type (text, image, voice, command notification), parses the
 * MsgContent JSON in its extra, then fills in type, direction, send status, sender id, time and
 * ids; toImMessages applies it to a list. toRcMessage goes the other way, packing MsgContent as
 * JSON into the extra, while toConversationType and toImType map between the int IM type and
 * Rong's ConversationType.
 */
package com.fz.childmodule.mine.im.rongyun;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.childmodule.mine.im.ImConversation;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.fz.lib.childbase.data.javabean.NotifyContent;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class Convetor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Conversation.ConversationType toConversationType(int type) {
        // 1 gives PRIVATE and 2 gives GROUP; any other int, including 0 from toImType, gives NONE.
        if (type == 1) {
            return Conversation.ConversationType.PRIVATE;
        }
        if (type == 2) {
            return Conversation.ConversationType.GROUP;
        }
        return Conversation.ConversationType.NONE;
    }

    // Maps the conversation type by its ordinal to the IM type (1 or 2, else 0)
    private static int toImType(Conversation.ConversationType conversationType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{conversationType}, null, changeQuickRedirect, true, 18248, new Class[]{Conversation.ConversationType.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Depends on the declaration order of Rong's ConversationType enum; a reorder of its
        // constants changes the result.
        int ordinal = conversationType.ordinal();
        if (ordinal != 1) {
            return ordinal != 3 ? 0 : 2;
        }
        return 1;
    }

    public static NotifyContent toNotifyContent(@NonNull Message message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 18259, new Class[]{Message.class}, NotifyContent.class);
        if (proxy.isSupported) {
            return (NotifyContent) proxy.result;
        }
        // The content must be a CommandNotificationMessage, or the cast throws ClassCastException;
        // data that Gson cannot parse as NotifyContent also throws.
        return (NotifyContent) new Gson().fromJson(((CommandNotificationMessage) message.getContent()).getData(), NotifyContent.class);
    }

    @Nullable
    public static ImMessage toImMessage(Message message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 18251, new Class[]{Message.class}, ImMessage.class);
        if (proxy.isSupported) {
            return (ImMessage) proxy.result;
        }
        if (message == null) {
            return null;
        }
        int imType = toImType(message.getConversationType());
        // When ImMessage.createMsg gives null for this type, nothing is filled in and null is
        // returned.
        ImMessage createMsg = ImMessage.createMsg(imType);
        if (createMsg != null) {
            MsgContent msgContent = new MsgContent();
            // Any parse or cast failure inside is printed and conversion goes on with whatever
            // msgContent holds, which may be null when Gson gets a null or empty extra; the check
            // below replaces that.
            try {
                boolean isTextMessage = message.getContent() instanceof TextMessage;
                if (isTextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    msgContent = (MsgContent) new Gson().fromJson(textMessage.getExtra(), MsgContent.class);
                    // A text message whose extra has a dataUrl, type 0 and no dataId is treated as
                    // an image: the url becomes both thumb and source and type becomes 1.
                    if (!TextUtils.isEmpty(msgContent.dataUrl) && msgContent.type == 0 && TextUtils.isEmpty(msgContent.dataId)) {
                        createMsg.imgThumb = msgContent.dataUrl;
                        createMsg.imgSource = msgContent.dataUrl;
                        msgContent.type = 1;
                    }
                } else if (message.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    msgContent = (MsgContent) new Gson().fromJson(imageMessage.getExtra(), MsgContent.class);
                    // The thumbnail is kept as a local path while the source keeps the full remote
                    // URI string; without a remote URI imgSource keeps whatever createMsg gave it.
                    createMsg.imgThumb = imageMessage.getThumUri().getPath();
                    if (imageMessage.getRemoteUri() != null) {
                        createMsg.imgSource = imageMessage.getRemoteUri().toString();
                    }
                } else if (message.getContent() instanceof VoiceMessage) {
                    VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                    msgContent = (MsgContent) new Gson().fromJson(voiceMessage.getExtra(), MsgContent.class);
                    createMsg.audio = voiceMessage.getUri().getPath();
                    createMsg.audioLen = voiceMessage.getDuration();
                } else if (message.getContent() instanceof CommandNotificationMessage) {
                    CommandNotificationMessage commandMessage = (CommandNotificationMessage) message.getContent();
                    NotifyContent notifyContent = (NotifyContent) new Gson().fromJson(commandMessage.getData(), NotifyContent.class);
                    // msgContent here is still the fresh object made above, not parsed from the
                    // extra, so only its type and content are set.
                    msgContent.type = 6;
                    msgContent.content = notifyContent.message;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (msgContent == null) {
                msgContent = new MsgContent();
            }
            createMsg.msgContent = msgContent;
            if (message.getReceivedStatus() != null) {
                createMsg.isListened = message.getReceivedStatus().isListened();
            }
            createMsg.imType = imType;
            Message.MessageDirection messageDirection = message.getMessageDirection();
            boolean isSend;
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{messageDirection}, null, changeQuickRedirect, true, 18258, new Class[]{Message.MessageDirection.class}, Boolean.TYPE);
            if (proxy2.isSupported) {
                isSend = ((Boolean) proxy2.result).booleanValue();
            } else {
                // Every direction except ordinal 1 counts as sent
                isSend = messageDirection == null || messageDirection.ordinal() != 1;
            }
            createMsg.isSend = isSend;
            if (isSend) {
                Message.SentStatus sentStatus = message.getSentStatus();
                // SentStatus ordinal 0 gives 0, ordinal 1 gives 2, any other ordinal keeps 1, and
                // a null status gives 0; e.g. ordinal 3 leaves status at 1.
                int status = 1;
                PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{sentStatus}, null, changeQuickRedirect, true, 18249, new Class[]{Message.SentStatus.class}, Integer.TYPE);
                if (proxy3.isSupported) {
                    status = ((Integer) proxy3.result).intValue();
                } else if (sentStatus != null) {
                    int ordinal = sentStatus.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            status = 2;
                        }
                    } else {
                        status = 0;
                    }
                } else {
                    status = 0;
                }
                createMsg.status = status;
            }
            if (!TextUtils.isEmpty(msgContent.senderUserId)) {
                // A "cd_" prefix is stripped before parsing, e.g. "cd_1024" gives 1024; a
                // non-numeric remainder throws NumberFormatException, which is not caught here.
                createMsg.userId = Integer.parseInt(msgContent.senderUserId.replace("cd_", ""));
            }
            // msgTime is the received time for both directions.
            createMsg.msgTime = message.getReceivedTime();
            createMsg.msgId = message.getMessageId();
            createMsg.targetId = message.getTargetId();
        }
        return createMsg;
    }

    /**
     * Converts each Rong message with toImMessage, in order; messages that give null are left out.
     * A null list gives an empty one.
     */
    public static List<ImMessage> toImMessages(List<Message> messages) {
        List<ImMessage> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (Message message : messages) {
            ImMessage imMessage = toImMessage(message);
            if (imMessage != null) {
                result.add(imMessage);
            }
        }
        return result;
    }

    /**
     * The conversation a received message belongs to, for its push notification: the sender's
     * name, avatar and frame, the message text and time, and the message's target as id.
     */
    public static ImConversation toImConversation(ImMessage message) {
        ImConversation conversation = new ImConversation();
        // A missing msgContent is replaced by an empty one, so the fields below get its defaults
        // rather than throwing.
        MsgContent content = message.msgContent != null ? message.msgContent : new MsgContent();
        conversation.id = message.targetId;
        conversation.name = content.senderUserName;
        conversation.notiName = content.senderUserName;
        conversation.headUrl = content.senderAvatar;
        conversation.headFrameUrl = content.senderAvatarFrame;
        conversation.content = content.content;
        conversation.msgType = content.type;
        conversation.time = message.msgTime;
        conversation.status = message.status;
        conversation.unReadCount = 1;
        return conversation;
    }

    /**
     * The Rong message to send for an ImMessage: a voice message when it has an audio file, an
     * image message when it has an image, else a text message. The MsgContent goes as JSON in the
     * extra of each, which toImMessage reads back.
     */
    public static Message toRcMessage(ImMessage message) {
        MsgContent msgContent = message.msgContent != null ? message.msgContent : new MsgContent();
        MessageContent content;
        if (!TextUtils.isEmpty(message.audio)) {
            // Audio wins over an image, so a message with both is sent as voice only.
            content = VoiceMessage.obtain(Uri.fromFile(new File(message.audio)), message.audioLen);
        } else if (!TextUtils.isEmpty(message.imgSource)) {
            // Without a thumbnail the source file doubles as the thumb.
            String thumb = TextUtils.isEmpty(message.imgThumb) ? message.imgSource : message.imgThumb;
            content = ImageMessage.obtain(Uri.fromFile(new File(thumb)), Uri.fromFile(new File(message.imgSource)));
        } else {
            content = TextMessage.obtain(msgContent.content);
        }
        content.setExtra(new Gson().toJson(msgContent));
        return Message.obtain(message.targetId, toConversationType(message.imType), content);
    }
}
