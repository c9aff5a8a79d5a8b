/*
 * Persisted chat message row, mapped by xUtils annotations onto table MessageDb with the string id
 * as unique primary key. The constants give the codes the state, style and type fields hold.
 * MessageDbFactory builds instances and sets their starting state, and the DbHelper interfaces
 * store and query them by self and peer uid.
 */
package com.fz.childmodule.justalk.chat.database.msg;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

@Table(name = "MessageDb")
public class MessageDb implements Serializable {
    /**
     * Changing this value breaks reading MessageDb objects serialized earlier.
     */
    private static final long serialVersionUID = 21L;

    /**
     * State codes for the state field. The factory starts outgoing messages at STATE_SENDING,
     * incoming text at STATE_RECEIVED and incoming pictures at STATE_DOWNLOADING. An unset state
     * holds 0, which matches none of these.
     */
    public static final int STATE_EDIT = 1;
    public static final int STATE_SENDING = 2;
    public static final int STATE_SEND_OK = 3;
    public static final int STATE_SEND_FAIL = 4;
    public static final int STATE_DOWNLOADING = 5;
    public static final int STATE_RECEIVED = 6;
    public static final int STATE_DOWNLOAD_FAIL = 7;
    public static final int STATE_ON_CALL = 8;
    public static final int STATE_CALL_END = 9;
    public static final int STATE_CALL_MISS = 10;

    // style
    public static final int STYLE_TXT = 1;
    /**
     * Factory text rows carry style 1 and picture rows 2; an unset style stays 0, which matches no
     * constant.
     */
    public static final int STYLE_PIC = 2;
    public static final int STYLE_VIDEO_CALL = 3;

    /**
     * Type codes; every factory-built row is TYPE_USER. Because TYPE_ONLINE_NOTICE is 0, the type
     * field starts at -1, so an unset row is distinguishable from every constant.
     */
    public static final int TYPE_ONLINE_NOTICE = 0;
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_USER = 2;

    /**
     * Primary key. The factory builds it as self uid, then current millis, then peer uid as one
     * string: uid 12, time 1000 and peer 34 give "12100034".
     */
    @Column(column = "id") @Id @NotNull @Unique private String id;
    /**
     * Stored as column uid, with the peer in column tid. Queries pair the two to select one
     * conversation.
     */
    @Column(column = "uid") private int selfUid;
    @Column(column = "tid") private int peerUid;
    @Column(column = "cid") private String cid;
    /**
     * String ids from JustTalkIdCreater. On outgoing rows fromId is the local id, and on incoming
     * rows toId is the local id.
     */
    @Column(column = "toId") private String toId;
    @Column(column = "fromId") private String fromId;
    @Column(column = "type") private int type = -1;

    @Column(column = "style") private int style;// 1 文字
    @Column(column = "title") private String title;
    @Column(column = "content") private String content;
    /**
     * Local paths are filled only for outgoing pictures. Incoming pictures get empty strings and
     * the remote URLs instead.
     */
    @Column(column = "localThumbPicPath") private String localThumbPicPath;
    @Column(column = "localFilePath") private String localFilePath;
    @Column(column = "fileUrl") private String fileUrl;
    @Column(column = "thumbPicUrl") private String thumbPicUrl;
    @Column(column = "createTime") private long createTime;
    /**
     * Values 5 to 10 from the constants above are stored here as well.
     */
    @Column(column = "state") private int state; // 编辑中 'l' 发送中'2' 成功 '3' 失败 '4'
    /**
     * Sender's avatar. On outgoing rows that is the local user; on incoming rows the factory
     * passes the peer's avatar here and the local user's into toAvatarUrl.
     */
    @Column(column = "avatarUrl") private String avatarUrl;
    /**
     * Outgoing rows are marked read when created; incoming rows start false.
     */
    @Column(column = "isReaded") private boolean isReaded;
    /**
     * True for rows the local user sends; it decides which party's id drives isForeigner and which
     * nickname becomes the title.
     */
    @Column(column = "isSendMsg") private boolean isSendMsg;
    @Column(column = "progress") private int progress;
    /**
     * Sender's nickname, with the recipient's in toNickName, whatever the direction.
     */
    @Column(column = "fromNickName") private String fromNickName;
    @Column(column = "toNickName") private String toNickName;

    @Column(column = "toAvatarUrl") private String toAvatarUrl;//消息对象的头像
    /**
     * Computed from the peer's id: toId when sending, fromId when receiving.
     */
    @Column(column = "isForeigner") private boolean isForeigner;

    public String imageType;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCid() {
        return cid;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFromId() {
        return fromId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getId() {
        return id;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getLocalThumbPicPath() {
        return localThumbPicPath;
    }

    public int getPeerUid() {
        return peerUid;
    }

    public int getProgress() {
        return progress;
    }

    public int getSelfUid() {
        return selfUid;
    }

    public int getState() {
        return state;
    }

    public int getStyle() {
        return style;
    }

    public String getThumbPicUrl() {
        return thumbPicUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl;
    }

    public String getToId() {
        return toId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getType() {
        return type;
    }

    public boolean isForeigner() {
        return isForeigner;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public boolean isSendMsg() {
        return isSendMsg;
    }

    public void setAvatarUrl(final String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCid(final String cid) {
        this.cid = cid;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    public void setFileUrl(final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFromId(final String fromId) {
        this.fromId = fromId;
    }

    public void setFromNickName(final String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIsForeigner(final boolean isForeigner) {
        this.isForeigner = isForeigner;
    }

    public void setIsSendMsg(final boolean isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public void setLocalFilePath(final String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setLocalThumbPicPath(final String localThumbPicPath) {
        this.localThumbPicPath = localThumbPicPath;
    }

    public void setPeerUid(final int peerUid) {
        this.peerUid = peerUid;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }

    public void setReaded(final boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setSelfUid(final int selfUid) {
        this.selfUid = selfUid;
    }

    public void setState(final int state) {
        this.state = state;
    }

    public void setStyle(final int style) {
        this.style = style;
    }

    public void setThumbPicUrl(final String thumbPicUrl) {
        this.thumbPicUrl = thumbPicUrl;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setToAvatarUrl(final String toAvatarUrl) {
        this.toAvatarUrl = toAvatarUrl;
    }

    public void setToId(final String toId) {
        this.toId = toId;
    }

    public void setToNickName(final String toNickName) {
        this.toNickName = toNickName;
    }

    public void setType(final int type) {
        this.type = type;
    }

    /**
     * Labels selfUid as uid and peerUid as tid after their column names, and leaves out cid and
     * imageType.
     */
    @Override
    public String toString() {
        return "MessageDb{" + "id='" + id + '\'' + ", uid=" + selfUid + ", tid=" + peerUid
                + ", toId='" + toId + '\'' + ", fromId='" + fromId + '\'' + ", fromNickName='"
                + fromNickName + '\'' + ", toNickName='" + toNickName + '\'' + ", type=" + type
                + ", style=" + style + ", title='" + title + '\'' + ", content='" + content + '\''
                + ", localThumbPicPath='" + localThumbPicPath + '\'' + ", localFilePath='"
                + localFilePath + '\'' + ", fileUrl='" + fileUrl + '\'' + ", thumbPicUrl='"
                + thumbPicUrl + '\'' + ", createTime=" + createTime + ", state=" + state
                + ", avatarUrl='" + avatarUrl + '\'' + ", isReaded=" + isReaded + ", isSendMsg="
                + isSendMsg + ", progress=" + progress + ", toAvatarUrl='" + toAvatarUrl + '\''
                + ", isForeigner=" + isForeigner + '}';
    }
}
