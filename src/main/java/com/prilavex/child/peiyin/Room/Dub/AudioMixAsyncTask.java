/*
 * Produces a mixed PCM file on a background thread. It streams a decoded PCM track and lays each
 * subtitle's recording over it, starting at a byte position derived from that subtitle's begin
 * time. doInBackground walks the subtitle list in order and keeps one recording open at a time. It
 * copies the decoded track unchanged until its byte count reaches the recording's start, then
 * reads matched chunks from both inputs and hands them to AudioMix.pcmMixEx. onPostExecute passes
 * the output path in mMixFilePath to the activity, with code 7 on success or 8 on failure.
 */
package com.prilavex.child.peiyin.Room.Dub;

import android.os.AsyncTask;
import android.util.Log;

import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.List;

public class AudioMixAsyncTask extends AsyncTask<Void, Integer, Boolean> {
    private String filePath;
    private List<Srt> srtList;
    private DubbingActivity mActivity;

    private final static String TAG = "AudioMixAsyncTask";
    private final static int MIX_MONO_BUFFER_SIZE    = 512;  //音频混合的单通道的pcm的长度(字节)
    private final static int MIN_DATA_SIZE           = MIX_MONO_BUFFER_SIZE;
    /**
     * The decoded-track buffer is twice the mono size because each n-byte recording chunk is
     * paired with 2n bytes of the decoded track.
     */
    private final static int MIX_STORO_BUFFER_SIZE   = MIX_MONO_BUFFER_SIZE * 2;
    private final static int MIX_OUT_BUFFER_SIZE     = MIX_STORO_BUFFER_SIZE;

    private AudioMix    mAudioMix = null;
    private String      mMixFilePath;
    public AudioMixAsyncTask(DubbingActivity context, List<Srt> srtList, String filePath) {
        this.filePath = filePath;
        this.mActivity = context;
        this.srtList = srtList;
        this.filePath = filePath;
        mAudioMix = AudioMix.getInstance();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (filePath != null && !filePath.isEmpty()) {
            CLog.d(TAG, "doInBackground filePath:" + filePath);
            //1.根据时间轴逐个读取硬盘上的文件数据
            if (srtList != null && !srtList.isEmpty()) {
                // The output file is named from the current time in milliseconds. A null path
                // means nothing is written and the task fails.
                mMixFilePath = OtherUtils.getAudioFilePath("" + Calendar.getInstance().getTimeInMillis(), ".pcm");
                if (mMixFilePath == null) {
                    Log.d(TAG, "doInBackground mMixFilePath == null");
                    return false;
                }
                CLog.d(TAG, "doInBackground MixFilePath:" + mMixFilePath);
                boolean bRet = true;
                File decodePcmFile = new File(filePath);
                File mixFile = new File(mMixFilePath);
                FileInputStream decodePcmInputStream = null;
                FileInputStream tmpInputStream = null;
                FileOutputStream mixFileOutputStream = null;
                int datalen1 = 0;
                int datalen2 = 0;
                // Counts bytes consumed from the decoded track. It serves as the clock compared
                // against beginPos to decide when a recording starts.
                long datalen = 0;
                String tempPath = null;
                final int FRAGMENT = MIX_STORO_BUFFER_SIZE;
                long beginPos = 0;
                byte[] databuffer1 = new byte[FRAGMENT];
                byte[] databuffer2 = new byte[FRAGMENT / 2];
                ByteBuffer byteBuf = ByteBuffer.allocate(MIX_OUT_BUFFER_SIZE);
                int srtListSize = srtList.size();
                int srtPos = 0;
                try {
                    decodePcmInputStream = new FileInputStream(decodePcmFile);
                    mixFileOutputStream = new FileOutputStream(mixFile);
                    // Runs until the decoded track returns -1. Recordings still open or not yet
                    // reached at that point are not mixed.
                    while (datalen1 != -1) {
                        // A new recording is looked up only when none is open. The for loop stops
                        // at the first subtitle with a non-empty path and increments srtPos
                        // itself, because break skips the loop's own increment. The next search
                        // therefore resumes after that subtitle.
                        if (tmpInputStream == null && srtPos < srtListSize) {
                            for (; srtPos < srtListSize; srtPos++) {
                                Srt srt = srtList.get(srtPos);
                                tempPath = srt.getRecordFilePath();
                                if (tempPath != null && !tempPath.isEmpty()) {
                                    // Example: beginTime 1000 gives beginPos 176000. With full
                                    // 512-byte copies, mixing starts once datalen reaches 176128,
                                    // the first multiple of 512 at or past that position.
                                    beginPos = srt.getBeginTime() * 176;
                                    srtPos++;
                                    break;
                                }
                            }
                            CLog.d(TAG, "doInBackground tempPath:" + tempPath);
                            CLog.d(TAG, "doInBackground beginPos:" + beginPos);
                            CLog.d(TAG, "doInBackground srtPos:" + srtPos);
                            CLog.d(TAG, "doInBackground srtListSize:" + srtListSize);

                            if (tempPath != null && !tempPath.isEmpty()) {
                                CLog.d(TAG, "doInBackground tempPath != null tempPath:" + tempPath);
                                File tempFile = new File(tempPath);
                                tmpInputStream = new FileInputStream(tempFile);
                                offsetStream(tmpInputStream);
                            }
                            datalen2 = 0;
                        }
                        // Before beginPos the recording is not read, so datalen2 stays 0 and the
                        // plain-copy branch below runs.
                        if (datalen >= beginPos && tmpInputStream != null) {
                            datalen2 = tmpInputStream.read(databuffer2, 0, FRAGMENT / 2);
                        }
                        // At the end of a recording the stream is closed and the loop repeats, so
                        // the next subtitle with a path gets opened. beginPos keeps its old value
                        // until then.
                        if (datalen2 == -1) {
                            CLog.d(TAG, "datalen2 == -1  doInBackground tempPath:" + tempPath);
                            if (tmpInputStream != null) {
                                tmpInputStream.close();
                            }
                            tmpInputStream = null;
                            tempPath = null;
                            datalen2 = 0;
                            continue;
                        }
                        // With no recording data, 512 bytes of the decoded track are copied
                        // unchanged. A -1 from this read ends the outer loop.
                        if (datalen2 == 0) {
                            datalen1 = decodePcmInputStream.read(databuffer1, 0, MIX_MONO_BUFFER_SIZE);
                            if (datalen1 > 0) {
                                mixFileOutputStream.write(databuffer1, 0, datalen1);
                                mixFileOutputStream.flush();
                                datalen += datalen1;
                            }
                            continue;
                        }
                        // Reads twice as many decoded bytes as recording bytes. For example, 512
                        // recording bytes pair with 1024 decoded bytes, which fills databuffer1.
                        datalen1 = decodePcmInputStream.read(databuffer1, 0, datalen2 * 2);
                        if (datalen1 > 0) {
                            int pixDataLen = mAudioMix.pcmMixEx(databuffer2,
                                    databuffer1, datalen2, datalen1, byteBuf);

                            // When pcmMixEx returns -1, the decoded chunk is written as is, so the
                            // output still advances by the same amount of decoded data.
                            if (pixDataLen != -1) {
                                mixFileOutputStream.write(byteBuf.array(), 0, pixDataLen);
                                mixFileOutputStream.flush();
                            } else {
                                mixFileOutputStream.write(databuffer1, 0, datalen1);
                                mixFileOutputStream.flush();
                            }
                            // Only decoded bytes advance datalen; recording bytes never move the
                            // clock.
                            datalen += datalen1;
                        } else {
                            CLog.d(TAG, "decode read complete datalen1:" + datalen1);
                        }
                    }
                    CLog.d(TAG, "decode read complete datalen:" + datalen);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.d(TAG, "doInBackground FileNotFoundException:" + e);
                    bRet = false;
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d(TAG, "doInBackground IOException:" + e);
                    bRet = false;
                } finally {
                    // Each close has its own try, so one failing close still lets the other
                    // streams close.
                    if (mixFileOutputStream != null) {
                        try {
                            mixFileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (tmpInputStream != null) {
                        try {
                            tmpInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (decodePcmInputStream != null) {
                        try {
                            decodePcmInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return bRet;
            }
            CLog.d(TAG, "doInBackground srtList == null");
            return false;
        }
        CLog.d(TAG, "doInBackground filePath == null");
        return false;
    }

    // Skips the leading part of a recording (20 blocks of 1280 bytes).
    private void offsetStream(FileInputStream tmpInputStream) throws IOException {
        byte[] keepbuffer=new byte[1280];
        final int max = 20;
        // The read counts are ignored. A recording shorter than 25600 bytes is therefore left at
        // its end, and its first read in doInBackground returns -1, which closes it at once.
        for (int i=0;i<max; i++) {
            tmpInputStream.read(keepbuffer, 0, 1280);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // On failure, mMixFilePath is null when the task returned before choosing an output path.
        if (result == true) {
            mActivity.sendMessage(7, mMixFilePath);
        } else {
            mActivity.sendMessage(8, mMixFilePath);
        }
    }
}
