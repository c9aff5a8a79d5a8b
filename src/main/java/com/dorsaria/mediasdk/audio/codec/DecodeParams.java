package com.dorsaria.mediasdk.audio.codec;

/** Settings for a decode. */
public class DecodeParams {

    public int bitRate;
    public int width;
    public int height;
}
