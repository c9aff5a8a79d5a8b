// Stand-in for the SoundTouch JNI wrapper (net.surina.soundtouch.SoundTouch): changes the tempo of a
// 16-bit PCM WAV file without changing its pitch, by overlap-adding windowed frames taken at the
// stretched rate (the native library is not available here). Settings live per handle.
package net.surina.soundtouch;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SoundTouch {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Float> TEMPO = new ConcurrentHashMap<>();
    private static final int HEADER = 44;

    public long handle;

    public SoundTouch() {
        handle = NEXT_HANDLE.getAndIncrement();
        TEMPO.put(handle, 1f);
    }

    public void setTempo(long handle, float tempo) {
        TEMPO.put(handle, tempo > 0 ? tempo : 1f);
    }

    public void deleteInstance(long handle) {
        TEMPO.remove(handle);
    }

    /** Returns 0 on success, -1 when the input cannot be read or the output written. */
    public int processFile(long handle, String inputFile, String outputFile) {
        float tempo = TEMPO.containsKey(handle) ? TEMPO.get(handle) : 1f;
        try {
            byte[] wav = readAll(inputFile);
            if (wav.length < HEADER) {
                return -1;
            }
            ByteBuffer header = ByteBuffer.wrap(wav, 0, HEADER).order(ByteOrder.LITTLE_ENDIAN);
            int channels = Math.max(1, header.getShort(22));
            int sampleRate = header.getInt(24);
            short[] in = new short[(wav.length - HEADER) / 2];
            ByteBuffer.wrap(wav, HEADER, in.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(in);
            short[] out = stretch(in, channels, sampleRate, tempo);
            try (OutputStream os = new FileOutputStream(outputFile)) {
                ByteBuffer outHeader = ByteBuffer.wrap(wav.clone(), 0, HEADER).order(ByteOrder.LITTLE_ENDIAN);
                outHeader.putInt(4, 36 + out.length * 2);
                outHeader.putInt(40, out.length * 2);
                os.write(outHeader.array(), 0, HEADER);
                ByteBuffer data = ByteBuffer.allocate(out.length * 2).order(ByteOrder.LITTLE_ENDIAN);
                data.asShortBuffer().put(out);
                os.write(data.array());
            }
            return 0;
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static short[] stretch(short[] in, int channels, int sampleRate, float tempo) {
        int frames = in.length / channels;
        int window = Math.max(64, sampleRate / 25);
        int hop = window / 2;
        int outFrames = Math.round(frames / tempo);
        float[] acc = new float[(outFrames + window) * channels];
        float[] weight = new float[outFrames + window];
        for (int outPos = 0; outPos < outFrames; outPos += hop) {
            int inPos = Math.round(outPos * tempo);
            for (int i = 0; i < window && inPos + i < frames; i++) {
                float w = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / window));
                for (int c = 0; c < channels; c++) {
                    acc[(outPos + i) * channels + c] += in[(inPos + i) * channels + c] * w;
                }
                weight[outPos + i] += w;
            }
        }
        short[] out = new short[outFrames * channels];
        for (int f = 0; f < outFrames; f++) {
            float w = weight[f] > 1e-3f ? weight[f] : 1f;
            for (int c = 0; c < channels; c++) {
                float v = acc[f * channels + c] / w;
                out[f * channels + c] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
            }
        }
        return out;
    }

    private static byte[] readAll(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
