/*
 * Helpers for producing mixed audio output from PCM: mixing a chunk against a second PCM file,
 * resampling 2-byte samples by nearest neighbour, and building a 44-byte header from lengths and
 * rates. The methods share no state. mixPcmChunk is meant to be called repeatedly, each call
 * consuming the next part of the right file and appending to both outputs.
 */
package com.fz.lib.childbase.utils;

import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class FZMergerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the count of mixed bytes written, or 0 when the right file yields nothing or an I/O
     * error occurs, which lets a caller's loop stop.
     */
    public static int mixPcmChunk(byte[] leftChunk, int leftSize, FileOutputStream fos, RandomAccessFile outRandomAccessFile,
                                  RandomAccessFile rightRandomAccessFile) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{leftChunk, Integer.valueOf(leftSize), fos, outRandomAccessFile,
                rightRandomAccessFile}, null, changeQuickRedirect, true, 28098, new Class[]{byte[].class, Integer.TYPE,
                FileOutputStream.class, RandomAccessFile.class, RandomAccessFile.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The right read is sized to twice leftSize bytes, and dst gets the same capacity for the
        // mixed result.
        byte[] rightChunk = new byte[(leftSize * 2)];
        ByteBuffer dst = ByteBuffer.allocate(rightChunk.length);
        try {
            int rightSize = rightRandomAccessFile.read(rightChunk, 0, rightChunk.length);
            if (rightSize <= 0) {
                return 0;
            }
            int mixSize = AudioMix.getInstance().pcmMixEx(leftChunk, rightChunk, leftSize, rightSize, dst);
            if (mixSize > 0) {
                outRandomAccessFile.write(dst.array(), 0, mixSize);
                fos.write(dst.array(), 0, mixSize);
            }
            return mixSize;
        } catch (IOException ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    // Nearest-neighbour resampling of 16-bit PCM from sourceRate to targetRate
    public static byte[] resamplePcm(byte[] source, int sourceRate, int targetRate) {
        // The byte count scales by the rate ratio in double arithmetic, then is rounded down to an
        // even number so it holds whole 2-byte samples; 8 bytes at 8000 to 16000 gives 16.
        int targetLength = (int) (source.length * 1.0 * targetRate / sourceRate) / 2 * 2;
        byte[] result = new byte[targetLength];
        int sourceLast = source.length / 2 - 1;
        int targetLast = targetLength / 2 - 1;
        int sourceIndex = 0;
        for (int targetIndex = 0; targetIndex <= targetLast; targetIndex++) {
            // Advance to the source interval that contains the target position
            for (; sourceIndex <= sourceLast - 1; sourceIndex++) {
                double position = targetIndex * 1.0 / targetLast;
                if (position >= sourceIndex * 1.0 / sourceLast && position < (sourceIndex + 1) * 1.0 / sourceLast) {
                    break;
                }
            }
            int low = sourceIndex * 2;
            int high = low + 1;
            // Compares the target's fractional position with the midpoint between samples
            // sourceIndex and sourceIndex + 1 and copies the nearer one. With 4 source and 8
            // target samples, target 1 sits at 1/7, below midpoint 1/6, so it copies sample 0.
            if (targetIndex * 1.0 / targetLast >= high * 1.0 / 2.0 / sourceLast) {
                int offset = targetIndex * 2;
                int next = (sourceIndex + 1) * 2;
                result[offset] = source[next];
                result[offset + 1] = source[next + 1];
            } else {
                int offset = targetIndex * 2;
                result[offset] = source[low];
                result[offset + 1] = source[high];
            }
        }
        return result;
    }

    public static byte[] buildWavHeader(long totalAudioLen, long totalDataLen, long longSampleRate, int channels, long byteRate) {
        // Each length and rate argument is stored little-endian, low byte first, by shifting and
        // masking to 8 bits; channels takes a single byte.
        return new byte[]{(byte) 82, (byte) 73, (byte) 70, (byte) 70, (byte) ((int) (totalDataLen & 255)), (byte) ((int) ((totalDataLen >> 8) & 255)), (byte) ((int) ((totalDataLen >> 16) & 255)), (byte) ((int) ((totalDataLen >> 24) & 255)), (byte) 87, (byte) 65, (byte) 86, (byte) 69, (byte) 102, (byte) 109, (byte) 116, (byte) 32, (byte) 16, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 0, (byte) channels, (byte) 0, (byte) ((int) (longSampleRate & 255)), (byte) ((int) ((longSampleRate >> 8) & 255)), (byte) ((int) ((longSampleRate >> 16) & 255)), (byte) ((int) ((longSampleRate >> 24) & 255)), (byte) ((int) (byteRate & 255)), (byte) ((int) ((byteRate >> 8) & 255)), (byte) ((int) ((byteRate >> 16) & 255)), (byte) ((int) ((byteRate >> 24) & 255)), (byte) 2, (byte) 0, (byte) 16, (byte) 0, (byte) 100, (byte) 97, (byte) 116, (byte) 97, (byte) ((int) (totalAudioLen & 255)), (byte) ((int) ((totalAudioLen >> 8) & 255)), (byte) ((int) ((totalAudioLen >> 16) & 255)), (byte) ((int) ((totalAudioLen >> 24) & 255))};
    }
}
