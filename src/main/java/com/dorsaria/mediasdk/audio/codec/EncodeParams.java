package com.dorsaria.mediasdk.audio.codec;

/** Output settings for an audio encode. */
public class EncodeParams {

    public int sampleRate;
    public int bitRate;
    public int channels;
}
