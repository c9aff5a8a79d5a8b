/*
 * Builds MessageDb rows for the logged-in user's one-to-one chat: sent and received text, and sent
 * and received pictures. Each public method returns null when no user is logged in. Otherwise it
 * fills a row through a private builder, which sets the ids, nicknames, avatars, direction and the
 * current call remark as cid, and then sets the starting state. The direction flag picks the
 * peer-side id for isForeigner and the peer's nickname for the title.
 */
package com.fz.childmodule.justalk.chat.database.msg;

import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.mtc.CallControl;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.childmodule.login.service.User;
import com.fz.lib.logger.FZLogger;

public class MessageDbFactory {

    /**
     * originNickName is always the sender's nickname and nickName the recipient's. The title
     * argument is written first and then replaced in both branches, so the title ends up naming
     * the peer and the passed title never survives.
     */
    private static MessageDb createTextMessageDb(int userId, int tid, String fromId, String toId, boolean hasSend,
                                                 String originNickName, String nickName, String title, String content,
                                                 String userAvatar, String otherAvatar) {
        MessageDb textMessageDb = new MessageDb();
        textMessageDb.setTitle(title);
        textMessageDb.setContent(content);
        textMessageDb.setCreateTime(System.currentTimeMillis());
        textMessageDb.setIsSendMsg(hasSend);
        textMessageDb.setFromId(fromId);
        textMessageDb.setToId(toId);

        if (hasSend) {
            textMessageDb.setTitle(nickName);
            textMessageDb.setIsForeigner(JustTalkIdCreater.isForeigner(toId));
        } else {
            textMessageDb.setTitle(originNickName);
            textMessageDb.setIsForeigner(JustTalkIdCreater.isForeigner(fromId));
        }
        // The empty string forces string concatenation; without it userId and the millis would be
        // added as numbers. For example, uid 12, time 1000 and peer 34 give "12100034".
        textMessageDb.setId(userId + "" + System.currentTimeMillis() + tid);
        textMessageDb.setPeerUid(tid);
        textMessageDb.setAvatarUrl(userAvatar);
        // Starts unread; the outgoing wrappers set it to true afterwards.
        textMessageDb.setReaded(false);
        textMessageDb.setSelfUid(userId);
        textMessageDb.setType(MessageDb.TYPE_USER);
        textMessageDb.setFromNickName(originNickName);
        textMessageDb.setToNickName(nickName);
        textMessageDb.setStyle(MessageDb.STYLE_TXT);
        // An absent call remark becomes "", so rows from these builders never store a null cid.
        String databaseCid = CallControl.getInstance().remark;
        textMessageDb.setCid(databaseCid == null ? "" : databaseCid);

        /** 设置对方的头像*/
        textMessageDb.setToAvatarUrl(otherAvatar);

        FZLogger.debug("MessageDbFactory", "createTextMessageDb,onlineNoticeMessageDb:" + textMessageDb);

        return textMessageDb;
    }


    /**
     * Outgoing text takes its fromId from getSenderId, while outgoing pictures use getSelfId. The
     * row starts in STATE_SENDING and is marked read because the local user wrote it.
     */
    public static MessageDb createToTextMessageDb(int tid, String toId, String nickName, String content, String otherAvatar) {
        User userBean = FZLoginManager.getInstance().getUser();
        if (userBean == null) {
            return null;
        }
        MessageDb messageDb = createTextMessageDb(FZLoginManager.getInstance().getUser().uid, tid, JustTalkIdCreater.getSenderId(), toId,
                true, userBean.nickname, nickName, nickName, content, userBean.avatar, otherAvatar);

        if (messageDb != null) {
            messageDb.setState(MessageDb.STATE_SENDING);
            messageDb.setReaded(true);
        }

        FZLogger.debug("MessageDbFactory", "createToTextMessageDb,toTextMessageDb:" + messageDb);
        return messageDb;
    }

    /**
     * Remote fileUrl and thumbPicUrl stay null. The original local path goes to localFilePath and
     * the compressed one to localThumbPicPath. The row starts in STATE_SENDING and is marked read.
     */
    public static MessageDb createToPicMessageDb(int tid, String toId, String toNick, String originPicPathLocal, String compressPicPathLocal, String otherAvatar) {
        User userBean = FZLoginManager.getInstance().getUser();
        if (userBean == null) {
            return null;
        }
        MessageDb messageDb = createPicMessageDb(FZLoginManager.getInstance().getUser().uid, tid, JustTalkIdCreater.getSelfId(), toId, true,
                userBean.nickname,
                toNick,
                null,
                null,
                originPicPathLocal,
                compressPicPathLocal,
                userBean.avatar, otherAvatar);

        if (messageDb != null) {
            messageDb.setState(MessageDb.STATE_SENDING);
            messageDb.setReaded(true);
        }

        FZLogger.debug("MessageDbFactory", "createToPicMessageDb,toPicMessageDb:" + messageDb);
        return messageDb;
    }

    /**
     * The local id becomes toId. The avatar arguments are swapped so that avatarUrl holds the
     * peer's avatar (the sender's) and toAvatarUrl the local user's. The row starts in
     * STATE_RECEIVED and stays unread.
     */
    public static MessageDb createFromTextMessageDb(int tid, String fromId, String nickName, String content, String otherAvatar) {
        User userBean = FZLoginManager.getInstance().getUser();
        if (userBean == null) {
            return null;
        }
        MessageDb messageDb1 = createTextMessageDb(FZLoginManager.getInstance().getUser().uid, tid, fromId, JustTalkIdCreater.getSelfId(),
                false, nickName, userBean.nickname, nickName, content, otherAvatar, userBean.avatar);
        if (messageDb1 != null) {
            messageDb1.setState(MessageDb.STATE_RECEIVED);
        }
        FZLogger.debug("MessageDbFactory", "createFromTextMessageDb,fromTextMessageDb:" + messageDb1);
        return messageDb1;
    }


    /** 创建图片消息 */
    private static MessageDb createPicMessageDb(int userId, int tid, String fromId, String toId, boolean hasSend, String originNickName, String nickName, String fileUrl, String thumbPicUrl, String localFilePath, String localThumbPath, String userAvatar, String otherAvatar) {
        MessageDb picMessageDb = new MessageDb();
        picMessageDb.setCreateTime(System.currentTimeMillis());
        picMessageDb.setIsSendMsg(hasSend);
        picMessageDb.setToId(toId);
        picMessageDb.setFromId(fromId);
        if (hasSend) {
            picMessageDb.setTitle(nickName);
            picMessageDb.setIsForeigner(JustTalkIdCreater.isForeigner(toId));
        } else {
            picMessageDb.setTitle(originNickName);
            picMessageDb.setIsForeigner(JustTalkIdCreater.isForeigner(fromId));
        }

        picMessageDb.setId(userId + "" + System.currentTimeMillis() + tid);
        picMessageDb.setPeerUid(tid);
        picMessageDb.setAvatarUrl(userAvatar);
        picMessageDb.setReaded(false);
        picMessageDb.setSelfUid(userId);
        picMessageDb.setType(MessageDb.TYPE_USER);
        picMessageDb.setFromNickName(originNickName);
        picMessageDb.setToNickName(nickName);
        picMessageDb.setFileUrl(fileUrl);
        picMessageDb.setThumbPicUrl(thumbPicUrl);
        picMessageDb.setLocalFilePath(localFilePath);
        picMessageDb.setContent("");
        picMessageDb.setStyle(MessageDb.STYLE_PIC);
        String databaseCid = CallControl.getInstance().remark;
        picMessageDb.setCid(databaseCid == null ? "" : databaseCid);
        picMessageDb.setLocalThumbPicPath(localThumbPath);

        /** 设置对方的头像*/
        picMessageDb.setToAvatarUrl(otherAvatar);

        FZLogger.debug("MessageDbFactory", "createPicMessageDb,onlineNoticeMessageDb:" + picMessageDb);

        return picMessageDb;
    }


    /**
     * Receives remote URLs with empty local paths, and the peer's avatar as avatarUrl. The row
     * starts in STATE_DOWNLOADING and stays unread.
     */
    public static MessageDb createFromPicMessageDb(int tid, String fromId, String nickName, String fileUrl, String thumbPicUrl, String otherAvatar) {
        User userBean = FZLoginManager.getInstance().getUser();
        if (userBean == null) {
            return null;
        }
        MessageDb picMesDb = createPicMessageDb(FZLoginManager.getInstance().getUser().uid, tid,
                fromId, JustTalkIdCreater.getSelfId(),
                false,
                nickName,
                userBean.nickname,
                fileUrl,
                thumbPicUrl, "",
                "",
                otherAvatar,
                userBean.avatar);

        // Runs before the state is set, so this log line shows state 0.
        FZLogger.debug("MessageDbFactory", "createFromPicMessageDb,fromPicMessageDb:" + picMesDb);

        if (picMesDb != null) {
            picMesDb.setState(MessageDb.STATE_DOWNLOADING);
        }

        return picMesDb;
    }


}
