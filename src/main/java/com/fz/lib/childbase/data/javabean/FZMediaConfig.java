package com.fz.lib.childbase.data.javabean;

public class FZMediaConfig {

    public static final int AUDIO_BUFFER_SIZE = 1024;

    /**
     * All four values are fixed constants shared by audio setup code; changing one changes every
     * recorder that reads it.
     */
    public static final int SAMPLE_RATE = 44100;  // 44.1[KHz] is only setting guaranteed to be available on all devices.

    public static final int BIT_RATE = 64 * 1000;

    public static final int CHANNELS = 2;

}
