package com.fz.childmodule.mclass.util;

/**
 * Helpers for the class module's raw recordings.
 */
public class AudioUtils {

    /**
     * Builds the 44-byte header of a 16-bit PCM WAV file.
     *
     * @param pcmDataLength   bytes of PCM data that follow the header
     * @param totalDataLength the RIFF chunk size: the data length plus 36
     * @param sampleRate      samples per second, e.g. 16000
     * @param channels        1 for mono, 2 for stereo
     * @param byteRate        bytes per second: sampleRate * channels * 2
     */
    public static byte[] buildWavHeader(long pcmDataLength, long totalDataLength, long sampleRate, int channels, long byteRate) {
        byte[] header = new byte[44];
        writeAscii(header, 0, "RIFF");
        writeInt(header, 4, totalDataLength);
        writeAscii(header, 8, "WAVE");
        writeAscii(header, 12, "fmt ");
        // Size of the fmt chunk, then format 1 (PCM)
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        // Block align: bytes per sample frame, then 16 bits per sample
        writeShort(header, 32, channels * 2);
        writeShort(header, 34, 16);
        writeAscii(header, 36, "data");
        writeInt(header, 40, pcmDataLength);
        return header;
    }

    private static void writeAscii(byte[] target, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            target[offset + i] = (byte) text.charAt(i);
        }
    }

    /** Little-endian 32-bit value. */
    private static void writeInt(byte[] target, int offset, long value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
        target[offset + 2] = (byte) ((value >> 16) & 0xff);
        target[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    /** Little-endian 16-bit value. */
    private static void writeShort(byte[] target, int offset, int value) {
        target[offset] = (byte) (value & 0xff);
        target[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
