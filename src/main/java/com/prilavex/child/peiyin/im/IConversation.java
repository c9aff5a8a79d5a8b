/*
 * Read-only accessors for one conversation list entry; extending Serializable lets implementations
 * be stored or passed as serialized objects.
 */
package com.prilavex.child.peiyin.im;

import java.io.Serializable;

public interface IConversation extends Serializable{

    String getId();

    String getName();

    String getContent();

    long getTime();

    String getHeadUrl();

    int getUnReadCount();

    int getStatus();

    int getMedal();

    int getMsgType();
}
