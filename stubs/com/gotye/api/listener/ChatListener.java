// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// Message callbacks.
package com.gotye.api.listener;

import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeMessage;

import java.util.List;

public interface ChatListener extends GotyeListener {
    default void onDecodeMessage(int code, GotyeMessage message) {
    }

    default void onGetMessageList(int code, List<GotyeMessage> messages) {
    }

    default void onSendMessage(int code, GotyeMessage message) {
    }

    default void onReport(int code, GotyeMessage message) {
    }

    default void onStartTalk(int code, boolean bDirty, int speakTime, GotyeChatTarget target) {
    }

    default void onStopTalk(int code, GotyeMessage message, boolean bFileTooShort) {
    }

    default void onOutputAudioData(byte[] data) {
    }

    default void onDownloadMediaInMessage(int code, GotyeMessage message) {
    }

    default void onReceiveMessage(GotyeMessage message) {
    }
}
