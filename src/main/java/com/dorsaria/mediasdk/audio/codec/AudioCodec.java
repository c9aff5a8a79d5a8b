package com.dorsaria.mediasdk.audio.codec;

/**
 * The native file codec (PCM to AAC, MP3 to PCM), used where the platform's MediaCodec is not.
 * Its native part is not shipped with this build, so a start reports failure (false) as a device
 * without the codec would, and no completion message is sent.
 */
public class AudioCodec {

    private static final AudioCodec INSTANCE = new AudioCodec();

    public MessageDataLister listener;

    public static AudioCodec getInstance() {
        return INSTANCE;
    }

    public void initLib() {
    }

    public void finiLib() {
        listener = null;
    }

    public void setMessageLister(MessageDataLister listener) {
        this.listener = listener;
    }

    /** Starts encoding inPath to outPath; false: no codec to run it. */
    public boolean startEncodeFile(int type, EncodeParams params, String inPath, String outPath) {
        return false;
    }

    /** Starts decoding inPath to outPath; false: no codec to run it. */
    public boolean startDecodeFile(int type, DecodeParams params, String inPath, String outPath) {
        return false;
    }

    public void stopEncode() {
    }

    public void stopDecode() {
    }
}
