package com.fz.childmodule.mine.im.data.javaimpl;

/**
 * Taps and long presses on a chat row, as the chat view holders report them.
 */
public interface OnChatClickListener {

    void onHeadClick(IMessage message);

    /** A shared album (message type 9). */
    void onAlbumClick(IMessage message);

    /** A shared dubbed work (message type 3). */
    void onWorkClick(IMessage message);

    void onPicClick(IMessage message);

    void reportOrUploadAudio(IMessage message);

    void resendMessage(IMessage message);

    /** A long press on a sender's avatar: mention that sender. */
    void onATStrEdit(String nickName, String uid);

    void deleteMessage(IMessage message);
}
