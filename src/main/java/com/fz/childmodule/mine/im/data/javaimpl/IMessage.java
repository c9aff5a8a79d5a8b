/*
 * Common contract for chat messages: type constants plus getters for sender, content, media,
 * status and level. It extends Serializable, so implementations can be passed as serialized
 * values.
 */
package com.fz.childmodule.mine.im.data.javaimpl;

import com.fz.childmodule.mine.data.javabean.MsgContent;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public interface IMessage extends Serializable, IKeep {

    /**
     * imType values; ImMessage.createMsg maps 1 and 2 to PrivateMsg and GroupMsg.
     */
    int IM_TYPE_NONE = 0;
    int IM_TYPE_PRIVATE = 1;
    int IM_TYPE_GROUP = 2;

    /**
     * Values returned by getMsgType; 7 is not assigned and 99 marks a draft.
     */
    int MSG_TYPE_TEXT = 0;
    int MSG_TYPE_PIC = 1;
    int MSG_TYPE_AUDIO = 2;
    int MSG_TYPE_WORK = 3; //作品
    int MSG_TYPE_TASK = 4; //任务
    int MSG_TYPE_DUBART = 5; //配音师作品
    int MSG_TYPE_NOTIFY = 6; //集团群通知
    int MSG_TYPE_STRATEGY = 8; //心得分享
    int MSG_TYPE_ALBUM = 9; //专辑
    int MSG_TYPE_DRAFT = 99; //草稿

    int NOTIFI_TYPE_DISTURB = 0; //免打扰
    int NOTIFI_TYPE_NOTI = 1; //正常通知（默认）

    /**
     * Values for getStatus and setStatus; ImMessage starts at STATUS_SENDING (0).
     */
    int STATUS_SENDING = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_FAIL = 2;

    public long getMsgId();

    public int getMsgType();

    public long getMsgTime();

    public String getContent();

    public int getUserId();

    public String getTargetId();

    public String getNickName();

    public String getWorkCover();

    public int getWorkId();

    public String getHead();

    public String getHeadFrame();

    public String getTitle();

    public String getImgSource();

    public String getImgThumb();

    public String getAudio();

    public int getAudioLen();

    public boolean isListened();

    public void setIsListened(boolean listened);

    public int getStatus();

    public void setStatus(int status);

    public int getMedal();
    public int getImType();
    MsgContent getMsgContent();
    int getLevel();
    public String getLevelName();
    public boolean isSend();
    public boolean isShowTime();
    public String getPushContent();

}
