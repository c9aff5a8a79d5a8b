/*
 * Merges a video file and an audio file into a new MP4 off the main thread and reports the result
 * to DubbingActivity. The output path uses the current time in milliseconds as its name with a
 * .mp4 suffix. onPostExecute sends message 11 with that path on success and 12 on failure.
 */
package com.prilavex.child.peiyin.Room.Dub;

import android.os.AsyncTask;

import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;

import java.util.Calendar;

public class MP4ComposeAsyncTask extends AsyncTask<Void, Integer, Boolean> {

    private static final String TAG = "MP4ComposeAsyncTask";
    private DubbingActivity mActivity;
    private String orgVideoFile;
    private String orgAudioFile;
    private String mMp4FilePath;

    private Mp4Manager mMp4Manager;

    public MP4ComposeAsyncTask(DubbingActivity context, String orgVideoFile, String orgAudioFile) {
        this.orgVideoFile = orgVideoFile;
        this.orgAudioFile = orgAudioFile;
        mMp4Manager = Mp4Manager.getInstance();
        mActivity = context;
    }

    /**
     * The single-pass while(true) lets each check break out with false. The result is true only
     * when both inputs are non-empty, an output path was obtained, and MergeMp4Audio returned true
     * without throwing.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean b = false;
        boolean bRet = false;
        while (true) {
            if (orgVideoFile == null || orgVideoFile.isEmpty()) {
                CLog.d(TAG, "doInBackground orgVideoFile == null");
                b = false;
                break;
            }
            if (orgAudioFile == null || orgAudioFile.isEmpty()) {
                CLog.d(TAG, "doInBackground orgAudioFile == null");
                b = false;
                break;
            }

            // Naming by milliseconds gives each run a new file; two runs in the same millisecond
            // would get the same name.
            mMp4FilePath = OtherUtils.getAudioFilePath("" + Calendar.getInstance().getTimeInMillis(), ".mp4");
            if (mMp4FilePath == null) {
                b = false;
                break;
            }
            CLog.d(TAG, "doInBackground orgVideoFile:" + orgVideoFile);
            CLog.d(TAG, "doInBackground orgAudioFile:" + orgAudioFile);
            CLog.d(TAG, "doInBackground mMp4FilePath:" + mMp4FilePath);
            try {
                bRet = mMp4Manager.MergeMp4Audio(orgVideoFile, orgAudioFile, mMp4FilePath);
                if (!bRet) {
                    b = false;
                    break;
                }
            } catch (Throwable throwable) {
                b = false;
                break;
            }
            b = true;
            break;
        }
        return b;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // 11: 合成成功，12: 合成失败
        if (result)
            mActivity.sendMessage(11, mMp4FilePath);
        else
            mActivity.sendMessage(12, mMp4FilePath);
    }
}
