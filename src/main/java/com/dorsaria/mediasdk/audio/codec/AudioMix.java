package com.dorsaria.mediasdk.audio.codec;

import java.nio.ByteBuffer;

/**
 * Mixes two blocks of little-endian 16-bit PCM by adding their samples, clipped to the 16-bit
 * range. The shorter block counts as silence where it runs out.
 */
public class AudioMix {

    private static final AudioMix INSTANCE = new AudioMix();

    public static AudioMix getInstance() {
        return INSTANCE;
    }

    /**
     * Mixes the first lenA bytes of a with the first lenB bytes of b into out (from its start) and
     * returns the number of bytes written: the longer of the two lengths, cut to out's capacity.
     */
    public int pcmMixEx(byte[] a, byte[] b, int lenA, int lenB, ByteBuffer out) {
        int length = Math.min(Math.max(lenA, lenB), out.capacity()) & ~1;
        byte[] target = out.array();
        for (int i = 0; i < length; i += 2) {
            int sampleA = i + 1 < lenA ? (short) ((a[i] & 0xFF) | (a[i + 1] << 8)) : 0;
            int sampleB = i + 1 < lenB ? (short) ((b[i] & 0xFF) | (b[i + 1] << 8)) : 0;
            int mixed = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sampleA + sampleB));
            target[i] = (byte) mixed;
            target[i + 1] = (byte) (mixed >> 8);
        }
        out.clear();
        out.limit(length);
        return length;
    }
}
