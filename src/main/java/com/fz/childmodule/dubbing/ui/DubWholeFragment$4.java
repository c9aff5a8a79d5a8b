/*
 * Starts or resumes dubbing when the microphone permission request finishes. It plays the start
 * sound, sets the presenter's volume for the current index, and switches the fragment's views to
 * the recording layout. On first load it also plays, or resumes, background audio at half volume.
 * What happens next depends on the presenter's current index. For index 1 it logs a
 * camera-labelled click, shows the record layout and either resumes the paused Mp4Recorder or
 * starts a new recording. For any other index it only logs an audio-recording click.
 */
package com.fz.childmodule.dubbing.ui;

import android.media.MediaRecorder;
import android.os.Build;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.videopicker.provider.Mp4Recorder;
import com.fz.lib.childbase.videopicker.provider.RecorderListener;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;

public class DubWholeFragment$4 implements FZSimplePermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholeFragment fragment;

    public DubWholeFragment$4(DubWholeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionCancle() {
    }

    @Override
    public void onPermissionFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6564, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // SoundPool.play with full left and right volume, priority 0, no looping and normal rate.
        this.fragment.soundPool.play(this.fragment.beginSound, 1.0f, 1.0f, 0, 0, 1.0f);
        ((DubWholeContract.Presenter) this.fragment.mPresenter).setVolume(((DubWholeContract.Presenter) this.fragment.mPresenter).getCurrentIndex());
        // Hides the re-dub text and the dub button and shows the wave view and the recording
        // group.
        this.fragment.reDubText.setVisibility(8);
        this.fragment.waveView.setVisibility(0);
        this.fragment.recordUiGroup.setVisibility(0);
        this.fragment.dubButton.setVisibility(8);

        if (this.fragment.isFirstLoad) {
            // isRecordPending tells a resume apart from a first start. The first start plays the
            // first entry of getImagePaths(); an empty array throws here.
            if (this.fragment.isRecordPending) {
                FZAudioHelper2.getInstance().resume();
            } else {
                FZAudioHelper2.getInstance().play(((DubWholeContract.Presenter) this.fragment.mPresenter).getImagePaths()[0]);
            }
            // mediaPlayer can be null when nothing loaded, so the volume is halved only when a
            // player exists.
            if (FZAudioHelper2.getInstance().mediaPlayer != null) {
                FZAudioHelper2.getInstance().mediaPlayer.setVolume(0.5f, 0.5f);
            }
        }
        if (((DubWholeContract.Presenter) this.fragment.mPresenter).getCurrentIndex() == 1) {
            // Tracking failures are swallowed so that analytics cannot stop recording.
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("click_location", "开启摄像头");
                DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click",
                        hashMap);
            } catch (Exception e) {
            }
            // The back button is used as a flag: if it is GONE, both it and the record layout are
            // shown once.
            if (this.fragment.backButton.getVisibility() == 8) {
                this.fragment.backButton.setVisibility(0);
                DubWholeFragment.showRecordLayout(this.fragment);
            }
            try {
                // Below API 21 the user gets a toast and no recording starts.
                if (Build.VERSION.SDK_INT < 21) {
                    FZToast.showShortToast(this.fragment.mActivity, "手机版本过低，无法录制");
                    return;
                } else if (this.fragment.isRecordPending && (this.fragment.dubStatus == 0 || this.fragment.dubStatus == 2 || this.fragment.dubStatus == 4)) {
                    // resume the paused recording (MediaRecorder.resume needs API 24)
                    Mp4Recorder recorder = this.fragment.recorder;
                    // This resume path runs when a recording is pending and dubStatus is 0, 2 or
                    // 4. MediaRecorder.resume exists only from API 24, so on 21 to 23 only the
                    // video is set playing and the listener gets no onResume.
                    if (!PatchProxy.proxy(new Object[0], recorder, Mp4Recorder.changeQuickRedirect, false, 28631, new Class[0], Void.TYPE).isSupported) {
                        MediaRecorder mediaRecorder = recorder.mediaRecorder;
                        if (mediaRecorder != null && Build.VERSION.SDK_INT >= 24) {
                            mediaRecorder.resume();
                            RecorderListener recorderListener = recorder.recorderListener;
                            if (recorderListener != null) {
                                recorderListener.onResume();
                            }
                        }
                    }
                    this.fragment.videoControl.videoView.setPlaying(true);
                } else {
                    // Creates an empty file at the presenter's cover path before the recorder
                    // starts, if none exists yet.
                    if (!new File(((DubWholeContract.Presenter) this.fragment.mPresenter).getCoverUrl()).exists()) {
                        new File(((DubWholeContract.Presenter) this.fragment.mPresenter).getCoverUrl()).createNewFile();
                    }
                    this.fragment.recorder.start();
                    // Setting the pending flag sends the next call here down the resume path
                    // instead of starting again.
                    this.fragment.isRecordPending = true;
                    // The cover is hidden 100 ms after start, posted through okButton's message
                    // queue.
                    this.fragment.okButton.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6565, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            DubWholeFragment$4.this.fragment.videoControl.hideCover();
                        }
                    }, 100);
                    return;
                }
            } catch (Exception e2) {
                // Errors from file creation, starting or resuming are printed and swallowed; the
                // UI stays in recording mode.
                e2.printStackTrace();
            }
        } else {
            try {
                // Any index other than 1 only records this click label, with failures ignored.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("click_location", "开启录音");
                DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click", hashMap2);
            } catch (Exception e3) {
            }
        }
    }
}
