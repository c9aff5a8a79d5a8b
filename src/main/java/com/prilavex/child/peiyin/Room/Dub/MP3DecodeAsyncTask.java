/*
 * Decodes an MP3 file into a .pcm file named after the MP3's base name and reports the outcome to
 * DubbingActivity as numbered messages. doInBackground runs synchronously on the calling thread.
 * Failures are sent as message 6, and the .pcm path is sent as message 5 only when the codec's
 * listener reports type 11.
 */
package com.prilavex.child.peiyin.Room.Dub;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

public class MP3DecodeAsyncTask {

    private DubbingActivity mActivity;
    private String mp3filePath;
    private String mDecodeFilePath;

    /**
     * Obtained from AudioCodec.getInstance() rather than created here.
     */
    private AudioCodec mAudioCodec = null;

    public MP3DecodeAsyncTask(DubbingActivity context, String mp3filePath) {
        this.mp3filePath = mp3filePath;
        mAudioCodec = AudioCodec.getInstance();
        mActivity = context;
    }

    /**
     * The while(true) loop runs once and works as a block that any failed step can leave with
     * break. The return value is true only when startDecodeFile reports success; the end of
     * decoding is reported later through the listener.
     */
    protected boolean doInBackground() {
        boolean bRet = false;
        String fileName = FilePathUtils.getFileNameNoSufix(mp3filePath);
        while (true) {
            if (fileName == null) {
                // 6: 解码失败
                mActivity.sendMessage(6, "");
                break;
            }
            mDecodeFilePath = OtherUtils.getAudioFilePath(fileName, ".pcm");
            if (mDecodeFilePath == null) {
                mActivity.sendMessage(6, "");
                break;
            }

            // The listener is registered before decoding starts, and it reads mDecodeFilePath,
            // which is set just above.
            mAudioCodec.setMessageLister(new MessageDataLister() {
                @Override
                public void onMessageDataLister(int pScType, String pScValue) {
                    // 11: 解码结束
                    if (pScType == 11) {
                        //获取解码的pcm文件
                        mActivity.sendMessage(5, mDecodeFilePath);
                    }
                }
            });
            DecodeParams dParam = new DecodeParams();
            dParam.bitRate = 16000;
            bRet = mAudioCodec.startDecodeFile(5, dParam, mp3filePath, mDecodeFilePath);
            //解码失败，通知界面
            if (!bRet) {
                // This failure message carries the intended output path, while the earlier
                // failures send "".
                mActivity.sendMessage(6, mDecodeFilePath);
                break;
            }
            break;
        }
        return bRet;
    }
}
