/*
 * Adds task cover, task id and album flag accessors for group messages.
 */
package com.prilavex.child.peiyin.im;

public interface IGroupMessage extends IMessage {
    String getTaskCovers();

    int getTaskId();

    String getAlbumFlag();
}
