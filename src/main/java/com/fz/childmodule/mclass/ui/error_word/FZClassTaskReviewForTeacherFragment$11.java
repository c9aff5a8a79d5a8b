/*
 * Runs once the fragment's MediaPlayer has prepared a recorded comment file. Recordings shorter
 * than one second are rejected. Otherwise the file is uploaded with the current user's upload
 * token, and when the upload finishes an audio review of type "2" is committed with the returned
 * URL and the length in whole seconds.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.media.MediaPlayer;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class FZClassTaskReviewForTeacherFragment$11 implements MediaPlayer.OnPreparedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String audioPath;
    public final FZClassTaskReviewForTeacherFragment fragment;

    public FZClassTaskReviewForTeacherFragment$11(FZClassTaskReviewForTeacherFragment fragment, String filePath) {
        this.fragment = fragment;
        this.audioPath = filePath;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 11081, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Duration is read from the fragment's player field, which is the player this listener is
        // registered on in uploadRecording, so it matches the mp argument.
        int duration = fragment.mediaPlayer.getDuration();
        // Integer division truncates: 999 ms gives 0 and is rejected with a toast, while 1999 ms
        // passes and is committed as 1 second.
        if (duration / 1000 < 1) {
            FZToast.showShortToast(fragment.mActivity, "录音时间不能低于1秒");
            return;
        }

        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(audioPath, Utils.getLastSegment(audioPath), ClassProviderManager.getInstance().getUser().upload_token);
        task.setListener(new IUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onUploading(int progress) {

            }

            // The presenter receives type "2", the uploaded URL and the truncated duration
            // captured above. The start, progress and error callbacks do nothing, so a failed
            // upload commits no review.
            @Override
            public void onDone(String url, ResponseInfo rawResponseInfo, JSONObject response) {
                ((FZClassTaskReviewForTeacherContract.Presenter) FZClassTaskReviewForTeacherFragment.presenterForUpload(fragment)).commitReview("2", url, duration / 1000);
            }

            @Override
            public void onError(ResponseInfo error) {

            }
        });
        task.upload();
    }
}
