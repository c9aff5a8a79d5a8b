/*
 * The shared contract for chat messages. The constants name the chat kind returned by getImType,
 * the payload kind returned by getMsgType, the delivery state used by getStatus and setStatus, and
 * two notification modes.
 */
package com.prilavex.child.peiyin.im;

import java.io.Serializable;

import refactor.common.base.FZBean;

public interface IMessage extends Serializable, FZBean {
    int IM_TYPE_NONE = 0;
    int IM_TYPE_PRIVATE = 1;
    int IM_TYPE_GROUP = 2;

    int MSG_TYPE_TEXT = 0;
    int MSG_TYPE_PIC = 1;
    int MSG_TYPE_AUDIO = 2;
    int MSG_TYPE_WORK = 3;
    int MSG_TYPE_TASK = 4;
    int MSG_TYPE_DUBART = 5;
    int MSG_TYPE_NOTIFY = 6;
    /**
     * The message-type codes are not contiguous (album is 9, strategy 8, draft 99), so code must
     * compare against these constants rather than ranges.
     */
    int MSG_TYPE_ALBUM = 9;
    int MSG_TYPE_STRATEGY = 8;
    int MSG_TYPE_DRAFT = 99;

    int STATUS_SENDING = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_FAIL = 2;

    int NOTIFI_TYPE_DISTURB = 0;
    int NOTIFI_TYPE_NOTI = 1;

    String getTargetId();

    int getImType();

    int getMsgType();

    String getContent();

    long getMsgId();

    int getUserId();

    String getTitle();

    String getPushContent();

    String getImgSource();

    String getImgThumb();

    String getAudio();

    int getAudioLen();

    long getMsgTime();

    boolean isShowTime();

    boolean isListened();

    void setIsListened(boolean isListened);

    int getStatus();

    void setStatus(int status);

    boolean isSend();

    // -------------获取专用字段------------- //
    int getWorkId();

    String getHead();

    MsgContent getMsgContent();

    int getMedal();

    String getNickName();

    String getLevelName();

    String getWorkCover();

    int getLevel();
}
