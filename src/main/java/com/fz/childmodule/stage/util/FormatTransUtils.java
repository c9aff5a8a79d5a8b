package com.fz.childmodule.stage.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PCM conversions of the exam recorder: 16-bit little-endian samples.
 */
public class FormatTransUtils {

    /**
     * Mono to stereo: each 16-bit sample is written twice (left and right).
     */
    public static byte[] duplicateBytes(byte[] src) {
        if (src == null) {
            return new byte[0];
        }
        int samples = src.length / 2;
        byte[] out = new byte[samples * 4];
        for (int i = 0; i < samples; i++) {
            byte lo = src[i * 2];
            byte hi = src[i * 2 + 1];
            out[i * 4] = lo;
            out[i * 4 + 1] = hi;
            out[i * 4 + 2] = lo;
            out[i * 4 + 3] = hi;
        }
        return out;
    }

    /**
     * Resamples mono 16-bit PCM from {@code srcRate} to {@code dstRate} by linear interpolation.
     */
    public static byte[] resampleBytes(byte[] src, int srcRate, int dstRate) {
        if (src == null) {
            return new byte[0];
        }
        if (srcRate == dstRate || srcRate <= 0 || dstRate <= 0) {
            return src.clone();
        }
        int srcSamples = src.length / 2;
        int dstSamples = (int) ((long) srcSamples * dstRate / srcRate);
        byte[] out = new byte[dstSamples * 2];
        for (int i = 0; i < dstSamples; i++) {
            double pos = (double) i * srcRate / dstRate;
            int index = (int) pos;
            double frac = pos - index;
            short a = sample(src, Math.min(index, srcSamples - 1));
            short b = sample(src, Math.min(index + 1, srcSamples - 1));
            int value = (int) Math.round(a + (b - a) * frac);
            out[i * 2] = (byte) (value & 0xff);
            out[i * 2 + 1] = (byte) ((value >> 8) & 0xff);
        }
        return out;
    }

    private static short sample(byte[] data, int index) {
        return (short) ((data[index * 2] & 0xff) | (data[index * 2 + 1] << 8));
    }

    /**
     * Copies the raw PCM file {@code inFilename} into the WAV file {@code outFilename}, with a
     * header for the given sample rate, channel count and bits per sample.
     */
    public static void copyWaveFile(String inFilename, String outFilename, int sampleRate, int channels, int bitsPerSample) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            long audioLen = in.getChannel().size();
            long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
            writeWaveHeader(out, audioLen, audioLen + 36, sampleRate, channels, byteRate, bitsPerSample);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeWaveHeader(FileOutputStream out, long audioLen, long dataLen, int sampleRate,
                                        int channels, long byteRate, int bitsPerSample) throws IOException {
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, dataLen);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        putInt(header, 16, 16);
        header[20] = 1;
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        int blockAlign = channels * bitsPerSample / 8;
        header[32] = (byte) blockAlign;
        header[33] = 0;
        header[34] = (byte) bitsPerSample;
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, audioLen);
        out.write(header, 0, 44);
    }

    private static void putInt(byte[] header, int offset, long value) {
        header[offset] = (byte) (value & 0xff);
        header[offset + 1] = (byte) ((value >> 8) & 0xff);
        header[offset + 2] = (byte) ((value >> 16) & 0xff);
        header[offset + 3] = (byte) ((value >> 24) & 0xff);
    }
}
