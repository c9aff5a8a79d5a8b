package com.fz.lib.dub;

/**
 * One block of 16-bit PCM audio from the recorder or a player: the bytes (data and buffer are the
 * same array), how many of them are valid, and the block's loudness in decibels (about 0 for
 * silence up to about 90 for full scale).
 */
public class AudioData {

    public byte[] data;
    public byte[] buffer;
    public int size;
    /** Same as size. */
    public int length;
    public int dataLen;
    public double volume;
    /** The same loudness as volume, in decibels. */
    public double decibel;
    /** Whatever the producer attaches to the block. */
    public Object extra;

    public AudioData() {
    }

    public AudioData(byte[] data, int size) {
        setData(data);
        this.size = size;
        this.length = size;
        this.dataLen = size;
        this.volume = volumeOf(data, size);
        this.decibel = volume;
    }

    public AudioData(byte[] data, int size, Object extra) {
        this(data, size);
        this.extra = extra;
    }

    public static AudioData obtain() {
        return new AudioData();
    }

    public byte[] getData() {
        return data;
    }

    public int getSize() {
        return size;
    }

    public void setData(byte[] data) {
        this.data = data;
        this.buffer = data;
    }

    /** Loudness of little-endian 16-bit PCM in decibels: 10 * log10 of the mean square sample. */
    public static double volumeOf(byte[] pcm, int length) {
        if (pcm == null || length < 2) {
            return 0;
        }
        int samples = Math.min(length, pcm.length) / 2;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double mean = sum / samples;
        return mean <= 1 ? 0 : 10 * Math.log10(mean);
    }
}
