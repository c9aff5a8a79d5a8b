/*
 * Adds the album and task accessors that group-chat messages must supply.
 */
package com.fz.childmodule.mine.im.data.javaimpl;

public interface IGroupMessage extends IMessage {

    /**
     * 专辑类型
     */
    String getAlbumFlag();

    int getTaskId();

    public String getTaskCovers();
}
