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
            FZLogger.error("MsgDbHelper","updateUserMsgState,param error.");
            return true;
        }
        try {
            dbUtils.saveOrUpdate(messageDb);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private boolean saveMsgGroup(MessageDb newMessageDb) {
        if (dbUtils == null || newMessageDb == null || TextUtils.isEmpty(newMessageDb.getId())
                || newMessageDb.getPeerUid() == 0) {
            FZLogger.error("MsgDbHelper","saveOrUpdateMsgGroup,param error.newMessageDb:" + newMessageDb);
            return false;
        }
        List<MessageGroupDb> msgList = null;
        MessageGroupDb messageGroupDb = null;
        try {
            Selector selector = Selector.from(MessageGroupDb.class);
            selector.where("uid", "=", newMessageDb.getSelfUid());
            selector.and("tid", "=", newMessageDb.getPeerUid());
            selector.and("type", "=", newMessageDb.getType());
            msgList = dbUtils.findAll(selector);
            FZLogger.debug("MsgDbHelper","saveOrUpdateMsgGroup,msgList:" + msgList);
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
        FZLogger.debug("MsgDbHelper","saveOrUpdateMsgGroup,messageGroupDb:" + messageGroupDb);
        if (messageGroupDb == null) {
            FZLogger.error("MsgDbHelper","saveOrUpdateMsgGroup,messageGroupDb:" + messageGroupDb);
            return false;
        }
        try {
            dbUtils.saveOrUpdate(messageGroupDb);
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
            Selector selector = Selector.from(MessageDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("type", "=", MessageGroupDb.TYPE_USER);
            selector.orderBy("createTime", true);
            selector.limit(1);
            msgList = dbUtils.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        FZLogger.debug("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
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
            Selector selector = Selector.from(MessageDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("type", "=", MessageGroupDb.TYPE_USER);
            selector.and("state", "!=", MessageGroupDb.STATE_EDIT);
            selector.orderBy("createTime", true);
            selector.limit(pageSize);
            msgList = dbUtils.findAll(selector);
            if (msgList != null) {
                Collections.reverse(msgList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        FZLogger.debug("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
        return msgList;
    }

    @Override
    public MessageDb getMessageDbById(String msgId) {

        if (dbUtils != null && !TextUtils.isEmpty(msgId)) {
            FZLogger.debug("MsgDbHelper","getMessageDb,msgId:" + msgId);
            MessageDb messageDb = null;
            try {
                messageDb = (MessageDb) dbUtils.findById(MessageDb.class, msgId);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            FZLogger.debug("MsgDbHelper","getMessageDb,messageDb:" + messageDb);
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
            Selector selector = Selector.from(MessageDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("type", "=", MessageGroupDb.TYPE_USER);
            msgList = dbUtils.findAll(selector);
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
                    dbUtils.delete(messageDb);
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
            FZLogger.debug("MsgDbHelper","saveOrUpdateUserMsg,messageDbTemp:" + messageDbTemp);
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
        FZLogger.debug("MsgDbHelper","getUserMessageList,userId:" + selfUid);
        FZLogger.debug("MsgDbHelper","getUserMessageList,count:" + pageSize);
        FZLogger.debug("MsgDbHelper","getUserMessageList,beforeTime:" + before);
        List<MessageDb> msgList = null;
        try {
            if (TextUtils.isEmpty(fromId)) {
                Selector selector = Selector.from(MessageDb.class);
                selector.where("uid", "=", selfUid);
                selector.and("createTime", "<", before);
                selector.and("tid", "=", peerUid);
                selector.and("type", "=", MessageGroupDb.TYPE_USER);
                selector.and("state", "!=", MessageGroupDb.STATE_EDIT);
                selector.orderBy("createTime", true);
                selector.limit(pageSize);
                msgList = dbUtils.findAll(selector);
            } else {
                Selector selector = Selector.from(MessageDb.class);
                selector.where("uid", "=", selfUid);
                selector.and("createTime", "<", before);
                selector.and("tid", "=", peerUid);
                selector.and("type", "=", MessageGroupDb.TYPE_USER);
                selector.and("state", "!=", MessageGroupDb.STATE_EDIT);
                selector.and("cid", "=", fromId);
                selector.orderBy("createTime", true);
                selector.limit(pageSize);
                msgList = dbUtils.findAll(selector);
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
        FZLogger.debug("MsgDbHelper","getUserMessageList,msgList:" + msgList);
        return msgList;
    }

    @Override
    public int getUnreadCount(int selfUid,int peerUid) {
        if (dbUtils == null) {
            FZLogger.error("MsgDbHelper","getUnreadUserMsgCount,param error.");
            return 0;
        }
        if (selfUid == 0) {
            FZLogger.error("MsgDbHelper","getUnreadUserMsgCount,param error.");
            return 0;
        }
        List<MessageDb> msgList = null;
        try {
            Selector selector = Selector.from(MessageDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("isReaded", "=", false);
            selector.and("type", "=", MessageGroupDb.TYPE_USER);
            msgList = dbUtils.findAll(selector);
            FZLogger.debug("MsgDbHelper","getUnreadUserMsgCount,msgList:" + msgList);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (msgList == null) {
            FZLogger.debug("MsgDbHelper","getUnreadUserMsgCount,msgList:" + msgList);
            return 0;
        }
        FZLogger.debug("MsgDbHelper","getUnreadUserMsgCount,msgList.size():" + msgList.size());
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
        FZLogger.debug("MsgDbHelper","getUserMsgGroupDb,userId:" + selfUid);
        List<MessageGroupDb> msgList = null;
        try {
            Selector selector = Selector.from(MessageGroupDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("type", "=", type);
            selector.orderBy("recentMsgTime", false);
            selector.limit(1);
            msgList = dbUtils.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FZLogger.debug("MsgDbHelper","getUserMsgGroupDb,msgList:" + msgList);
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
            Selector selector = Selector.from(MessageDb.class);
            selector.where("uid", "=", selfUid);
            selector.and("tid", "=", peerUid);
            selector.and("type", "=", MessageGroupDb.TYPE_USER);
            selector.and("state", "=", MessageGroupDb.STATE_EDIT);
            selector.orderBy("createTime", true);
            msgList = dbUtils.findAll(selector);
            FZLogger.debug("MsgDbHelper","getRecentUserMessageList,msgList:" + msgList);
            MessageDb messageDb = null;
            if (msgList != null && msgList.size() > 0) {
                // keep the newest draft and drop the older ones
                messageDb = msgList.get(0);
                msgList.remove(0);
                dbUtils.deleteAll(msgList);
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
            FZLogger.error("MsgDbHelper","updateUserMsgState,param error.");
            return true;
        }
        MessageDb messageDb = null;
        try {
            messageDb = (MessageDb) dbUtils.findById(MessageDb.class, msgId);
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        FZLogger.debug("MsgDbHelper","updateUserMsgState,messageDb:" + messageDb);
        if (messageDb != null) {
            messageDb.setState(state);
        }
        saveMessage(messageDb);
        return true;
    }

    @Override
    public boolean deleteMessageById(String msgId) {
        if (dbUtils == null || TextUtils.isEmpty(msgId)) {
            FZLogger.error("MsgDbHelper","deleteUserMsg,param error.");
            return true;
        }
        MessageDb messageDb = null;
        try {
            messageDb = (MessageDb) dbUtils.findById(MessageDb.class, msgId);
            if (messageDb == null) {
                return false;
            }
            MessageDb messageDbTemp = getRecentUserMessage(messageDb.getSelfUid(),messageDb.getPeerUid());
            dbUtils.deleteById(MessageDb.class, msgId);
            if (messageDbTemp != null) {
                if (messageDbTemp.getId().equals(messageDb.getId())) {
                    messageDbTemp = getRecentUserMessage(messageDb.getSelfUid(),messageDb.getPeerUid());
                    if (messageDbTemp == null) {
                        messageDbTemp = MessageDbFactory.createFromTextMessageDb(messageDb.getPeerUid(), messageDb.getFromId(), messageDb.getToNickName(),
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
