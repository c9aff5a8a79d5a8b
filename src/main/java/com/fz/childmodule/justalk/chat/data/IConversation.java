/*
 * Read-only, serializable view of one conversation entry: id, name, avatar, latest content, time,
 * unread count and numeric codes.
 */
package com.fz.childmodule.justalk.chat.data;

import java.io.Serializable;

public interface IConversation extends Serializable {
    String getId();

    String getHeadUrl();

    long getTime();

    String getContent();

    int getUnReadCount();

    String getName();

    int getMsgType();

    int getMedal();

    int getStatus();
}
