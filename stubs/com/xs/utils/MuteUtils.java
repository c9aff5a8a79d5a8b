// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// A buffer of silence: one second of PCM at the given rate, sample size and channels.
package com.xs.utils;

public class MuteUtils {
    public static byte[] getMuteByte(long sampleRate, int sampleBytes, int channel) {
        long size = sampleRate * sampleBytes * channel;
        return new byte[(int) Math.max(0, Math.min(size, Integer.MAX_VALUE))];
    }
}
