/*
 * Fills outgoing IM messages with sender data from a User and receiver data from an IConversation.
 * shareAlbum sets the album-share fields of a message and then calls fillUserInfo, so both sets of
 * data end up in msg.msgContent. Both methods return early when PatchProxy.proxy reports support.
 */
package com.fz.childmodule.mine.im.common;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.data.javabean.ImMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageCreator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fillUserInfo(MsgContent msgContent, IConversation session, User user) {

        if (PatchProxy.proxy(new Object[]{msgContent, session, user}, null, changeQuickRedirect, true, 18219, new Class[]{MsgContent.class, IConversation.class, User.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null msgContent is skipped, but user and session are used without checks, so both must
        // be non-null.
        if (msgContent != null) {
            msgContent.senderUserName = user.nickname;
            msgContent.senderUserId = String.valueOf(user.uid);
            msgContent.senderAvatar = user.avatar;
            msgContent.senderAvatarFrame = user.avatar_frame;
            msgContent.receiveUserName = session.getName();
            // Every "cd_" is removed from the session id, so "cd_42" becomes "42".
            msgContent.receiveUserId = session.getId().replace("cd_", "");
            msgContent.receiveAvatar = session.getHeadUrl();
            msgContent.receiveAvatarFrame = session.getHeadFrameUrl();
            msgContent.receivePeiyinRank = session.getMedal();
        }
    }

    public static void shareAlbum(ImMessage msg, String author, String albumId, String albumUrl, boolean isVip, IConversation session, User user, boolean visible) {
        if (PatchProxy.proxy(new Object[]{msg, author, albumId, albumUrl, new Byte(isVip ? (byte) 1 : (byte) 0), session, user, new Byte(visible ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18220, new Class[]{ImMessage.class, String.class, String.class, String.class, Boolean.TYPE, IConversation.class, User.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null msg is ignored; msg.msgContent, session and user must be non-null.
        if (msg != null) {
            msg.msgContent.dataUrl = albumUrl;
            msg.msgContent.dataName = "我分享了一个很棒的专辑，快来配音吧！";
            // The author is wrapped in 《 》 title marks, so author "Tom" gives "《Tom》".
            msg.msgContent.content = "《" + author + "》";
            msg.msgContent.dataId = albumId;
            // extraType is "vip" for VIP albums and empty otherwise.
            msg.msgContent.extraType = isVip ? "vip" : "";
            msg.msgContent.type = 9;
            msg.msgContent.setIsAlbumVisible(visible);
            msg.status = 0;
            msg.isSend = true;
            msg.userId = user.uid;
            // targetId keeps the full session id, while fillUserInfo stores it with "cd_" removed
            // as receiveUserId.
            msg.targetId = session.getId();
            fillUserInfo(msg.msgContent, session, user);
        }
    }

}
