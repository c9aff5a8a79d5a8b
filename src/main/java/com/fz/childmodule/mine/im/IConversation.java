/*
 * Read-only, Serializable view of one IM conversation: peer identity, display data, last message,
 * time, status and unread count.
 */
package com.fz.childmodule.mine.im;

import java.io.Serializable;

public interface IConversation extends Serializable {
    String getContent();

    String getHeadFrameUrl();

    String getHeadUrl();

    String getId();

    int getMedal();

    int getMsgType();

    String getName();

    int getStatus();

    long getTime();

    String getUid();

    int getUnReadCount();
}
