package com.fz.childmodule.justalk.chat.database.msg;

import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.lib.logger.FZLogger;

public class MessageGroupDbFactory {
    public static MessageGroupDb createMessageGroupDb(int selfUid,long peerId,MessageDb messageDb) {
        FZLogger.debug("MessageGroupDbFactory","createUserMessageGroupDb,messageDb:" + messageDb);
        MessageGroupDb messageGroupDb = null;
        if (messageDb != null && messageDb.getId() != null) {
            messageGroupDb = new MessageGroupDb();
            messageGroupDb.setId(selfUid + "t" + peerId);
            messageGroupDb.setRecentMsgContent(messageDb.getContent());
            messageGroupDb.setRecentMsgId(messageDb.getId());
            messageGroupDb.setRecentMsgStyle(messageDb.getStyle());
            messageGroupDb.setRecentMsgState(messageDb.getState());
            messageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
            messageGroupDb.setTid(messageDb.getPeerUid());
            messageGroupDb.setType(messageDb.getType());
            messageGroupDb.setTitle(messageDb.getTitle());
            messageGroupDb.setUid(selfUid);
            if (messageDb.isSendMsg()) {
                messageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
            } else {
                messageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
            }
            fillPeerInfo(messageGroupDb, messageDb);
        } else {
            FZLogger.error("MessageGroupDbFactory","createUserMessageGroupDb,param error");
            return null;
        }
        FZLogger.debug("MessageGroupDbFactory","createUserMessageGroupDb,messageGroupDb:" + messageGroupDb);
        return messageGroupDb;
    }

    public static MessageGroupDb updateMessageGroupDb(MessageGroupDb oriMessageGroupDb, MessageDb messageDb) {
        FZLogger.debug("MessageGroupDbFactory","updateUserMessageDb,messageDb:" + messageDb);
        if (messageDb == null || messageDb.getId() == null) {
            FZLogger.error("MessageGroupDbFactory","updateUserMessageDb,param error");
            return null;
        }
        if (oriMessageGroupDb == null) {
            FZLogger.error("MessageGroupDbFactory","updateUserMessageDb,oriMessageGroupDb is null");
            return null;
        }
        oriMessageGroupDb.setRecentMsgContent(messageDb.getContent());
        oriMessageGroupDb.setRecentMsgId(messageDb.getId());
        oriMessageGroupDb.setRecentMsgStyle(messageDb.getStyle());
        oriMessageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
        oriMessageGroupDb.setTid(messageDb.getPeerUid());
        oriMessageGroupDb.setTitle(messageDb.getTitle());
        oriMessageGroupDb.setUid(messageDb.getSelfUid());
        oriMessageGroupDb.setRecentMsgState(messageDb.getState());
        if (messageDb.isSendMsg()) {
            oriMessageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
        } else {
            oriMessageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
        }
        fillPeerInfo(oriMessageGroupDb, messageDb);
        FZLogger.debug("MessageGroupDbFactory","updateUserMessageDb,oriMessageGroupDb:" + oriMessageGroupDb);
        return oriMessageGroupDb;
    }

    private static void fillPeerInfo(MessageGroupDb messageGroupDb, MessageDb messageDb) {
        if (messageDb.isSendMsg()) {
            messageGroupDb.setPeerJustalkId(messageDb.getToId());
            if (JustTalkIdCreater.isForeigner(messageDb.getToId())) {
                messageGroupDb.setIsForeigner(1);
            } else {
                messageGroupDb.setIsForeigner(0);
            }
        } else {
            messageGroupDb.setPeerJustalkId(messageDb.getFromId());
            if (JustTalkIdCreater.isForeigner(messageDb.getFromId())) {
                messageGroupDb.setIsForeigner(1);
            } else {
                messageGroupDb.setIsForeigner(0);
            }
        }
    }

    public static MessageGroupDb copyMessageGroupDb(MessageGroupDb oriMessageGroupDb, MessageDb messageDb) {
        FZLogger.debug("MessageGroupDbFactory","copyUserMessageDb,messageDb:" + messageDb);
        if (messageDb == null || messageDb.getId() == null) {
            FZLogger.error("MessageGroupDbFactory","copyUserMessageDb,param error");
        } else {
            if (oriMessageGroupDb == null) {
                oriMessageGroupDb = createMessageGroupDb(messageDb.getSelfUid(),
                        messageDb.getPeerUid(), messageDb);
            } else if (oriMessageGroupDb.getUid() == messageDb.getSelfUid() &&
                    oriMessageGroupDb.getTid() == messageDb.getPeerUid()){
                oriMessageGroupDb.setRecentMsgContent(messageDb.getContent());
                oriMessageGroupDb.setRecentMsgId(messageDb.getId());
                oriMessageGroupDb.setRecentMsgStyle(messageDb.getStyle());
                oriMessageGroupDb.setRecentMsgState(messageDb.getState());
                oriMessageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
                oriMessageGroupDb.setType(messageDb.getType());
                oriMessageGroupDb.setTitle(messageDb.getTitle());
                if (messageDb.isSendMsg()) {
                    oriMessageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
                } else {
                    oriMessageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
                }
                fillPeerInfo(oriMessageGroupDb, messageDb);
                FZLogger.debug("MessageGroupDbFactory","copyUserMessageDb,messageGroupDb:" + oriMessageGroupDb);
            } else {
                FZLogger.error("MessageGroupDbFactory","copyUserMessageDb,param error");
            }
        }
        return oriMessageGroupDb;
    }
}
