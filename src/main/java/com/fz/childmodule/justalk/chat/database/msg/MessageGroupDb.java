package com.fz.childmodule.justalk.chat.database.msg;

import com.fz.childmodule.justalk.chat.data.IConversation;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@Table(name = "MessageGroupDb")
public class MessageGroupDb implements Serializable,IConversation {

    private static final long serialVersionUID = 21L;

    public static final int STYLE_TXT = 1;
    public static final int STYLE_PIC = 2;
    public static final int STYLE_VIDEO_CALL = 3;

    public static final int TYPE_ONLINE_NOTICE = 0;
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_USER = 2;

    public static final int STATE_EDIT = 1;

    // MsgDb send msg state
    public static final int STATE_SENDING = 2;
    public static final int STATE_SEND_OK = 3;
    public static final int STATE_SEND_FAIL = 4;

    // MsgDb receive file msg state
    public static final int STATE_DOWNLOADING = 5;
    public static final int STATE_RECEIVED = 6;
    public static final int STATE_DOWNLOAD_FAIL = 7;

    // MsgDb call video msg state
    public static final int STATE_ON_CALL = 8;
    public static final int STATE_CALL_END = 9;

    // MsgDb call miss msg state
    public static final int STATE_CALL_MISS = 10;

    @Column(column = "id")
    @Id
    @NotNull
    @Unique
    private String id;

    @Column(column = "uid")
    private int uid;

    @Column(column = "tid")
    private int tid;

    @Column(column = "peerJustalkid")
    private String peerJustalkId;

    @Column(column = "isForeigner")
    private int isForeigner;

    @Column(column = "type")
    private int type;

    @Column(column = "title")
    private String title;

    @Column(column = "recentMsgTime")
    private long recentMsgTime;

    @Column(column = "recentMsgContent")
    private String recentMsgContent;

    @Column(column = "recentMsgId")
    private String recentMsgId;

    @Column(column = "recentMsgStyle")
    private int recentMsgStyle;

    @Column(column = "recentMsgImg")
    private String recentMsgImg;

    @Column(column = "recentMsgState")
    private int recentMsgState;

    @Transient
    private int unReadCount;

    public MessageGroupDb(){}

    @Override
    public int getMedal() {
        return 0;
    }

    @Override
    public String getContent() {
        return recentMsgContent;
    }

    @Override
    public String getHeadUrl() {
        return recentMsgImg;
    }

    @Override
    public String getId() {
        return id;
    }

    public int getIsForeigner() {
        return isForeigner;
    }

    @Override
    public int getMsgType() {
        return recentMsgStyle;
    }

    @Override
    public String getName() {
        return title;
    }

    public String getPeerJustalkId() {
        return peerJustalkId;
    }

    public String getRecentMsgContent() {
        return recentMsgContent;
    }

    public String getRecentMsgId() {
        return recentMsgId;
    }

    public String getRecentMsgImg() {
        return recentMsgImg;
    }

    public int getRecentMsgState() {
        return recentMsgState;
    }

    public int getRecentMsgStyle() {
        return recentMsgStyle;
    }

    public long getRecentMsgTime() {
        return recentMsgTime;
    }

    @Override
    public int getStatus() {
        return recentMsgState;
    }

    public int getTid() {
        return tid;
    }

    @Override
    public long getTime() {
        return recentMsgTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsForeigner(int isForeigner) {
        this.isForeigner = isForeigner;
    }

    public void setPeerJustalkId(String peerJustalkId) {
        this.peerJustalkId = peerJustalkId;
    }

    public void setRecentMsgContent(String recentMsgContent) {
        this.recentMsgContent = recentMsgContent;
    }

    public void setRecentMsgId(String recentMsgId) {
        this.recentMsgId = recentMsgId;
    }

    public void setRecentMsgImg(String recentMsgImg) {
        this.recentMsgImg = recentMsgImg;
    }

    public void setRecentMsgState(int recentMsgState) {
        this.recentMsgState = recentMsgState;
    }

    public void setRecentMsgStyle(int recentMsgStyle) {
        this.recentMsgStyle = recentMsgStyle;
    }

    public void setRecentMsgTime(long recentMsgTime) {
        this.recentMsgTime = recentMsgTime;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public String toString() {
        return "MessageGroupDb{" +
                "id='" + id + '\'' +
                ", uid=" + uid +
                ", tid=" + tid +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", recentMsgTime=" + recentMsgTime +
                ", recentMsgContent='" + recentMsgContent + '\'' +
                ", recentMsgId='" + recentMsgId + '\'' +
                ", recentMsgStyle=" + recentMsgStyle +
                ", recentMsgImg='" + recentMsgImg + '\'' +
                ", recentMsgState='" + recentMsgState + '\'' +
                '}';
    }
}
