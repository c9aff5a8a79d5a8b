package com.fz.lib.childbase.data.javabean;

/**
 * One chunk of recorded PCM audio: the buffer, how many of its bytes are audio, and the loudness
 * of the chunk in decibels.
 */
public class FZAudioData {
    public byte[] data;
    public int size;
    public double volume;

    public FZAudioData(byte[] data, int size, double db) {
        this.data = data;
        this.size = size;
        this.volume = db;
    }
}
