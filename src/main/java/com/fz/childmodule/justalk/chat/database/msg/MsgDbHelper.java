package com.fz.childmodule.justalk.chat.database.msg;

import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MsgDbHelper implements IUserMsgDbHelper,IUserMsgGroupDbHelper,ISysMsgGroupDbHelper,IMsgDbHelper {

    private DbUtils dbUtils = null;

    public MsgDbHelper(DbUtils dbUtils) {
        this.dbUtils = dbUtils;
    }

    private boolean saveUserMessage(MessageDb messageDb) {
        if (dbUtils == null || messageDb == null) {
            FZLogger.b("MsgDbHelper","updateUserMsgState,param error.");
            return true;
        }
        try {
            dbUtils.a(messageDb);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean saveMsgGroup(MessageDb newMessageDb) {
        if (dbUtils == null || newMessageDb == null || TextUtils.isEmpty(newMessageDb.getId())
                || newMessageDb.getPeerUid() == 0) {
            FZLogger.b("MsgDbHelper","saveOrUpdateMsgGroup,param error.newMessageDb:" + newMessageDb);
            return false;
        }
        List<MessageGroupDb> msgList = null;
        MessageGroupDb messageGroupDb = null;
        try {
            Selector selector = Selector.a(MessageGroupDb.class);
            selector.b("uid", "=", newMessageDb.getSelfUid());
            selector.a("tid", "=", newMessageDb.getPeerUid());
            selector.a("type", "=", newMessageDb.getType());
            msgList = dbUtils.a(selector);
            FZLogger.a("MsgDbHelper","saveOrUpdateMsgGroup,msgList:" + msgList);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        if (msgList == null || msgList.size() == 0) {
            messageGroupDb = MessageGroupDbFactory.createMessageGroupDb(newMessageDb.getSelfUid(),
                    newMessageDb.getPeerUid(), newMessageDb);
        } else {
            messageGroupDb = msgList.get(0);
            messageGroupDb = MessageGroupDbFactory.copyMessageGroupDb(messageGroupDb, newMessageDb);
        }
        FZLogger.a("MsgDbHelper","saveOrUpdateMsgGroup,messageGroupDb:" + messageGroupDb);
        if (messageGroupDb == null) {
            FZLogger.b("MsgDbHelper","saveOrUpdateMsgGroup,messageGroupDb:" + messageGroupDb);
            return false;
        }
        try {
            dbUtils.a(messageGroupDb);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private MessageDb getRecentUserMessage(int selfUid,int peerUid) {
        if (dbUtils == null || selfUid == 0) {
            return null;
        }
        List<MessageDb> msgList = null;
        try {
            Selector selector = Selector.a(MessageDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("type", "=", MessageGroupDb.TYPE_USER);
            selector.a("createTime", true);
            selector.a(1);
            msgList = dbUtils.a(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        FZLogger.a("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
        if (msgList == null || msgList.size() == 0) {
            return null;
        }
        return msgList.get(0);
    }

    @Override
    public List<MessageDb> getMessageDbList(int selfUid,int peerUid,int pageSize) {
        List<MessageDb> msgList = null;
        if (dbUtils == null || selfUid == 0) {
            return null;
        }
        if (pageSize <= 0) {
            return null;
        }
        try {
            Selector selector = Selector.a(MessageDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("type", "=", MessageGroupDb.TYPE_USER);
            selector.a("state", "!=", MessageGroupDb.STATE_EDIT);
            selector.a("createTime", true);
            selector.a(pageSize);
            msgList = dbUtils.a(selector);
            if (msgList != null) {
                Collections.reverse(msgList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        FZLogger.a("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
        return msgList;
    }

    @Override
    public MessageDb getMessageDbById(String msgId) {

        if (dbUtils != null && !TextUtils.isEmpty(msgId)) {
            FZLogger.a("MsgDbHelper","getMessageDb,msgId:" + msgId);
            MessageDb messageDb = null;
            try {
                messageDb = (MessageDb) dbUtils.b(MessageDb.class, msgId);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FZLogger.a("MsgDbHelper","getMessageDb,messageDb:" + messageDb);
            return messageDb;
        }
        return null;
    }

    @Override
    public boolean deleteMessagesByPeer(int selfUid, int peerUid) {
        if (dbUtils == null || selfUid == 0|| peerUid == 0) {
            return true;
        }
        List<MessageDb> msgList = null;
        try {
            Selector selector = Selector.a(MessageDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("type", "=", MessageGroupDb.TYPE_USER);
            msgList = dbUtils.a(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (msgList != null && msgList.size() != 0) {
            for (int i = 0; i < msgList.size(); i++) {
                MessageDb messageDb = msgList.get(i);
                if (messageDb != null && !TextUtils.isEmpty(messageDb.getId())) {
                    messageDb.setReaded(true);
                }
                try {
                    dbUtils.a(messageDb);
                } catch (DbException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean saveMessage(MessageDb messageDb) {
        if (messageDb == null) {
            return true;
        }
        if (messageDb.getState() == MessageGroupDb.STATE_EDIT) {
            MessageDb messageDbTemp = getMessageDb(messageDb.getSelfUid(),messageDb.getPeerUid());
            FZLogger.a("MsgDbHelper","saveOrUpdateUserMsg,messageDbTemp:" + messageDbTemp);
            if (messageDbTemp != null) {
                if (!messageDbTemp.getId().equals(messageDb.getId())) {
                    deleteMessageById(messageDbTemp.getId());
                }
            }
        }
        return saveUserMessage(messageDb);
    }

    @Override
    public List<MessageDb> getMessageDbListFiltered(int selfUid, int peerUid, String fromId, int pageSize, long before) {
        if (dbUtils == null || selfUid == 0|| peerUid == 0) {
            return null;
        }
        if (pageSize <= 0) {
            return null;
        }
        if (before <= 0) {
            return null;
        }
        FZLogger.a("MsgDbHelper","getUserMessageList,userId:" + selfUid);
        FZLogger.a("MsgDbHelper","getUserMessageList,count:" + pageSize);
        FZLogger.a("MsgDbHelper","getUserMessageList,beforeTime:" + before);
        List<MessageDb> msgList = null;
        try {
            if (TextUtils.isEmpty(fromId)) {
                Selector selector = Selector.a(MessageDb.class);
                selector.b("uid", "=", selfUid);
                selector.a("createTime", "<", before);
                selector.a("tid", "=", peerUid);
                selector.a("type", "=", MessageGroupDb.TYPE_USER);
                selector.a("state", "!=", MessageGroupDb.STATE_EDIT);
                selector.a("createTime", true);
                selector.a(pageSize);
                msgList = dbUtils.a(selector);
            } else {
                Selector selector = Selector.a(MessageDb.class);
                selector.b("uid", "=", selfUid);
                selector.a("createTime", "<", before);
                selector.a("tid", "=", peerUid);
                selector.a("type", "=", MessageGroupDb.TYPE_USER);
                selector.a("state", "!=", MessageGroupDb.STATE_EDIT);
                selector.a("cid", "=", fromId);
                selector.a("createTime", true);
                selector.a(pageSize);
                msgList = dbUtils.a(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msgList != null) {
            Collections.reverse(msgList);
        } else {
            msgList = new ArrayList<>();
        }
        FZLogger.a("MsgDbHelper","getUserMessageList,msgList:" + msgList);
        return msgList;
    }

    @Override
    public int getUnreadCount(int selfUid,int peerUid) {
        if (dbUtils == null) {
            FZLogger.b("MsgDbHelper","getUnreadUserMsgCount,param error.");
            return 0;
        }
        if (selfUid == 0) {
            FZLogger.b("MsgDbHelper","getUnreadUserMsgCount,param error.");
            return 0;
        }
        List<MessageDb> msgList = null;
        try {
            Selector selector = Selector.a(MessageDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("isReaded", "=", false);
            selector.a("type", "=", MessageGroupDb.TYPE_USER);
            msgList = dbUtils.a(selector);
            FZLogger.a("MsgDbHelper","getUnreadUserMsgCount,msgList:" + msgList);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (msgList == null) {
            FZLogger.a("MsgDbHelper","getUnreadUserMsgCount,msgList:" + msgList);
            return 0;
        }
        FZLogger.a("MsgDbHelper","getUnreadUserMsgCount,msgList.size():" + msgList.size());
        return msgList.size();
    }

    @Override
    public MessageGroupDb getMessageGroup(int selfUid,int peerUid) {
        return queryUserMsgGroupDb(selfUid,peerUid, MessageGroupDb.TYPE_USER);
    }

    private MessageGroupDb queryUserMsgGroupDb(int selfUid,int peerUid,int type) {
        if (dbUtils == null || selfUid == 0|| peerUid == 0) {
            return null;
        }
        FZLogger.a("MsgDbHelper","getUserMsgGroupDb,userId:" + selfUid);
        List<MessageGroupDb> msgList = null;
        try {
            Selector selector = Selector.a(MessageGroupDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("type", "=", type);
            selector.a("recentMsgTime", false);
            selector.a(1);
            msgList = dbUtils.a(selector);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FZLogger.a("MsgDbHelper","getUserMsgGroupDb,msgList:" + msgList);
        if (msgList == null || msgList.size() == 0) {
            return null;
        }
        return msgList.get(0);
    }

    @Override
    public MessageDb getMessageDb(int selfUid, int peerUid) {
        if (dbUtils == null || selfUid == 0) {
            return null;
        }
        List<MessageDb> msgList = null;
        try {
            Selector selector = Selector.a(MessageDb.class);
            selector.b("uid", "=", selfUid);
            selector.a("tid", "=", peerUid);
            selector.a("type", "=", MessageGroupDb.TYPE_USER);
            selector.a("state", "=", MessageGroupDb.STATE_EDIT);
            selector.a("createTime", true);
            msgList = dbUtils.a(selector);
            FZLogger.a("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
            MessageDb messageDb = null;
            if (msgList != null && msgList.size() > 0) {
                // keep the newest draft and drop the older ones
                messageDb = msgList.get(0);
                msgList.remove(0);
                dbUtils.a(msgList);
            }
            return messageDb;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean updateMessageState(String msgId, int state) {
        if (dbUtils == null || TextUtils.isEmpty(msgId)) {
            FZLogger.b("MsgDbHelper","updateUserMsgState,param error.");
            return true;
        }
        MessageDb messageDb = null;
        try {
            messageDb = (MessageDb) dbUtils.b(MessageDb.class, msgId);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        FZLogger.a("MsgDbHelper","updateUserMsgState,messageDb:" + messageDb);
        if (messageDb != null) {
            messageDb.setState(state);
        }
        saveMessage(messageDb);
        return true;
    }

    @Override
    public boolean deleteMessageById(String msgId) {
        if (dbUtils == null || TextUtils.isEmpty(msgId)) {
            FZLogger.b("MsgDbHelper","deleteUserMsg,param error.");
            return true;
        }
        MessageDb messageDb = null;
        try {
            messageDb = (MessageDb) dbUtils.b(MessageDb.class, msgId);
            if (messageDb == null) {
                return false;
            }
            MessageDb messageDbTemp = getRecentUserMessage(messageDb.getSelfUid(),messageDb.getPeerUid());
            dbUtils.a(MessageDb.class, msgId);
            if (messageDbTemp != null) {
                if (messageDbTemp.getId().equals(messageDb.getId())) {
                    messageDbTemp = getRecentUserMessage(messageDb.getSelfUid(),messageDb.getPeerUid());
                    if (messageDbTemp == null) {
                        messageDbTemp = MessageDbFactory.b(messageDb.getPeerUid(), messageDb.getFromId(), messageDb.getToNickName(),
                                "",messageDb.getToAvatarUrl());
                    }
                    updateMessageGroup(messageDbTemp);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return messageDb != null;
    }


    @Override
    public boolean updateMessageGroup(MessageDb newMessageDb) {
        return saveMsgGroup(newMessageDb);
    }
}
