package com.dorsaria.mediasdk.audio.codec;

/**
 * Told by the codec when an encode or decode ends: msgCode 10 is encode complete, 11 is decode
 * complete; path is the output file.
 */
public interface MessageDataLister {

    void onMessageDataLister(int msgCode, String path);
}
