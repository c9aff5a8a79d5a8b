/*
 * Runs one pronunciation exercise: it shows an English line and a second subtitle text, plays the
 * course's reference audio, records the user's voice at 16000 Hz mono 16-bit, and scores it with a
 * grading engine. onCreateView and init bind the views and register the grading listener; the
 * presenter then calls showData, which builds the progress animator and loops the reference audio.
 * A record tap runs startRecord, which streams each recorded chunk to GradeHelper and to a PCM
 * file while the animator runs; when the animator reaches its max it calls stopRecord, and the
 * completed stream plays the take back. Grading results reach the listener, which shows the score,
 * colours words, and shows either the pass layout or a retry button. The shared flags mIsRecording
 * and mIsUserPlaying keep recording and the two playback paths apart, and pass or close posts a
 * WebViewPopupEvent and finishes the screen.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.webview.ui.event.WebViewPopupEvent;
import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MagicRecordFragment extends FZBaseFragment<MagicRecordContract.Presenter>
        implements MagicRecordContract.View, View.OnClickListener, MagicRecordActivity.Callback {

    /**
     * Passed to each PatchProxy.proxy call in this class; when a call reports isSupported, its
     * result is used and the method body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public ViewGroup mLayoutContent;
    public ImageView mImageClose;
    public TextView mTvScore;
    public TextView mTvLen;
    public TextView mTvSrt;
    public TextView mTvTransform;
    public ProgressBar mProgressBar;
    public ValueAnimator mPbAnimator;
    public Button mBtnPlayOrigin;
    public Button mBtnPlayUser;
    public ViewGroup mLayoutPass;
    public Button mBtnAgain;
    public Button mBtnPass;
    public TextView mTvTips;
    public Button mBtnRecord;


    /**
     * Shown as soon as the view is built and dismissed in showData, so it covers the wait for the
     * presenter's subtitle data.
     */
    public WaitDialog mWaitDialog;
    public FZAudioPlayer mAudioPlayer;
    /**
     * Holds the player for the most recent cue started by playTips; onDestroy stops and releases
     * it.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * Opened by startRecord on the PCM path and written by each recorded chunk. It is closed when
     * the recording stream errors or completes, or when the fragment is destroyed.
     */
    public FileOutputStream mFileOutputStream;
    public DubService mDubService;
    public GradeEngine.ResultListener mResultListener;
    /**
     * mIsRecording gates the playback buttons and blocks a second startRecord. mIsUserPlaying
     * makes the user-playback button a toggle. mIsAgain is set once the again button is used and
     * is read by isRecordAgain and by the tracking labels.
     */
    public boolean mIsRecording, mIsUserPlaying, mIsAgain;
    /**
     * Highest total score of all attempts on this screen. It is kept by onResult and sent with the
     * pass event, so a lower later score does not lower it.
     */
    public int mMaxScore;
    /**
     * Set in the record observer's onSubscribe so that onDestroy can dispose an active recording.
     */
    private Disposable mRecordDisposable;

    // Colours poorly pronounced words (score below 61) with c10 and well pronounced ones (above 84) with c1
    private SpannableString getGradeResultString(String srt, GradeResult result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srt, result}, this, changeQuickRedirect, false, 999,
                new Class[]{String.class, GradeResult.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        // Each graded word is looked up in srt with indexOf, so only its first occurrence is
        // coloured; words scoring 61 to 84 get no span.
        List<GradeResult.WordResult> wordResultList = result.getWordResultList();
        SpannableString spannableString = new SpannableString(srt);
        for (GradeResult.WordResult wordResult : wordResultList) {
            if (wordResult.getScore() < 61) {
                FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                word.valueEn = wordResult.getWord();
                int start = srt.indexOf(word.valueEn);
                int end = start + word.valueEn.length();
                try {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c10)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            } else if (wordResult.getScore() > 84) {
                FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                word.valueEn = wordResult.getWord();
                int start = srt.indexOf(word.valueEn);
                int end = start + word.valueEn.length();
                try {
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c1)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
            }

        }


        return spannableString;

    }

    /**
     * Looks up the views, wires the clicks and creates the grading listener; it is called from
     * onCreateView before the view is returned.
     */
    private void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 990, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutContent = view.findViewById(R.id.mLayoutContent);
        mWaitDialog = new WaitDialog(mActivity);
        mWaitDialog.show();
        mImageClose = view.findViewById(R.id.mImageClose);
        mImageClose.setOnClickListener(this);
        mTvScore = view.findViewById(R.id.mTvScore);
        mTvSrt = view.findViewById(R.id.mTvSrt);
        mTvTransform = view.findViewById(R.id.mTvTransform);
        mProgressBar = view.findViewById(R.id.mProgressBar);
        mTvLen = view.findViewById(R.id.mTvLen);
        mBtnPlayOrigin = view.findViewById(R.id.mBtnPlayOrigin);
        mBtnPlayOrigin.setOnClickListener(this);
        mBtnPlayUser = view.findViewById(R.id.mBtnPlayUser);
        mBtnPlayUser.setOnClickListener(this);
        // User playback stays disabled until the record button is first pressed, since no take has
        // been recorded before then.
        mBtnPlayUser.setEnabled(false);
        mLayoutPass = view.findViewById(R.id.mLayoutPass);
        mBtnAgain = view.findViewById(R.id.mBtnAgain);
        mBtnAgain.setOnClickListener(this);
        mBtnPass = view.findViewById(R.id.mBtnPass);
        mBtnPass.setOnClickListener(this);
        mTvTips = view.findViewById(R.id.mTvTips);
        mBtnRecord = view.findViewById(R.id.mBtnRecord);
        mBtnRecord.setOnClickListener(this);

        mDubService = DubService.Factory.getInstance().create();
        // The listener and the GradeHelper setup are made only when no listener exists yet, so
        // building the view again does not register the engine a second time.
        if (mResultListener == null) {
            mResultListener = new GradeEngine.ResultListener() {
                @Override
                public void onError(int code, String msg, int packetId) {
                }

                @Override
                public void onResult(GradeResult result, int packetId) {
                    if (PatchProxy.proxy(new Object[]{result, new Integer(packetId)}, this, changeQuickRedirect, false, 1004, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A null result or a detached fragment (mActivity null) drops the result
                    // without touching the views.
                    if (result == null || mActivity == null) {
                        return;
                    }
                    final int score = result.getTotalScore();
                    // Only the max is updated on the calling thread; every view change is posted
                    // through runOnUiThread.
                    mMaxScore = Math.max(mMaxScore, score);

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1005, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            mTvScore.setText(String.valueOf(score));
                            mTvScore.setVisibility(View.VISIBLE);
                            mTvTips.setVisibility(View.VISIBLE);
                            // Re-renders the English line with the per-word colours from
                            // getGradeResultString.
                            mTvSrt.setText(getGradeResultString(mPresenter.getSrt().getSrtBodyEn(), result));
                            // 60 is the pass mark. A score of 60 shows the pass layout and hides
                            // the record button. A score of 59 hides the pass layout and keeps the
                            // record button visible for another take.
                            if (score >= 60) {
                                mTvScore.setBackgroundResource(R.drawable.module_magic_bg_scroe_pass);
                                mTvScore.setTextColor(Color.parseColor("#4DD250"));
                                mTvTips.setTextColor(Color.parseColor("#4DD250"));
                                mTvTips.setText("施咒完美,开始冶炼吧！");
                                mTvTips.setTextColor(getResources().getColor(R.color.c3));
                                mLayoutPass.setVisibility(View.VISIBLE);
                                mBtnRecord.setVisibility(View.GONE);
                            } else {
                                mTvScore.setBackgroundResource(R.drawable.module_magic_bg_scroe_unpass);
                                mTvScore.setTextColor(Color.parseColor("#FF6007"));
                                mTvTips.setTextColor(Color.parseColor("#FF6007"));
                                mTvTips.setText("继续努力，你的发音可以更好哦！");
                                mBtnRecord.setText("重新配音");
                                mTvTips.setTextColor(getResources().getColor(R.color.c10));
                                mLayoutPass.setVisibility(View.GONE);
                                mBtnRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            };

            // Initialises the grading engine with the current user's uid as a string, then
            // attaches the listener; startRecord relies on this setup.
            GradeHelper.getInstance().init(getContext(), 1, ProviderManager.getInstance().getUser().uid + "");
            GradeHelper.getInstance().setResultListener(mResultListener);
        }
    }

    public MagicRecordFragment() {
    }

    /**
     * Returns a fragment with no arguments; its content comes later through the presenter and
     * showData.
     */
    public static MagicRecordFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 985, new Class[0], MagicRecordFragment.class);
        if (proxyResult.isSupported) {
            return (MagicRecordFragment) proxyResult.result;
        } else {
            return new MagicRecordFragment();
        }
    }

    @Override
    public boolean isRecordAgain() {
        // True once the again button has been pressed on this screen.
        return mIsAgain;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 986, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Inflated without attaching to the container; init binds everything before the view is
        // returned.
        View view = inflater.inflate(R.layout.module_magic_fragment_record, container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resources are released in this order: reference audio, cue player, progress animator,
        // recording subscription, recorder, PCM file, grading engine and user playback.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            mAudioPlayer.release();
        }
        // MediaPlayer.isPlaying and stop can throw IllegalStateException in some player states, so
        // this block ignores exceptions and nulls the field after release.
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
        }
        if (mPbAnimator != null) {
            mPbAnimator.cancel();
        }
        if (mRecordDisposable != null) {
            mRecordDisposable.dispose();
        }
        // stopRecord on the service is called only while a take is in progress.
        if (mIsRecording) {
            mIsRecording = false;
            mDubService.stopRecord();
        }
        Utils.closeQuietly(mFileOutputStream);
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().release();
        mDubService.stopPlay();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // SensorsData click tracking is reported on every exit from onClick, including the early
        // returns.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 989, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Close posts popup event type 2, and pass posts type 1 with mMaxScore; both then finish
        // the screen.
        if (v == mImageClose) {
            WebViewPopupEvent popupEvent = new WebViewPopupEvent();
            popupEvent.type = 2;
            EventBus.getDefault().post(popupEvent);
            // Tracking runs inside try, so a failure there still lets finish run.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Incantationid", mPresenter.getId());
                map.put("click_feedback", mIsAgain ? "点击“开始配音”：施咒失败" : "点击“再来一次”：施咒失败");
                ProviderManager.getInstance().mTrackProvider.track("planet_incantatio", map);
            } catch (Exception e) {
            }
            finish();
        } else if (v == mBtnRecord) {
            // The reference audio is paused and its icon reset before recording, so it is not
            // playing during the take.
            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
                mBtnPlayOrigin.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            }
            startRecord();
            mBtnPlayUser.setEnabled(true);
        } else if (v == mBtnPlayOrigin) {
            // Both playback buttons do nothing while a recording is running.
            if (mIsRecording) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mIsUserPlaying) {
                mDubService.stopPlay();
                mIsUserPlaying = false;
            }
            // The reference button is a toggle: it pauses when playing, and otherwise restarts the
            // audio from the beginning without looping.
            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
                mBtnPlayOrigin.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            } else {
                playOriginSound(false);
            }
        } else if (v == mBtnPlayUser) {
            if (mIsRecording) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
                mBtnPlayOrigin.setBackgroundResource(R.drawable.module_magic_ic_play_origin);
            }
            // mIsUserPlaying is set before playUserSound and cleared by its observer when playback
            // ends or fails.
            if (mIsUserPlaying) {
                mDubService.stopPlay();
                mIsUserPlaying = false;
            } else {
                mIsUserPlaying = true;
                playUserSound();
            }
        } else if (v == mBtnAgain) {
            // Retake: starts a new recording and marks the attempt as a repeat for isRecordAgain
            // and for tracking.
            startRecord();
            mIsAgain = true;
        } else if (v == mBtnPass) {
            WebViewPopupEvent popupEvent = new WebViewPopupEvent();
            popupEvent.type = 1;
            popupEvent.score = mMaxScore;
            EventBus.getDefault().post(popupEvent);
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Incantationid", mPresenter.getId());
                map.put("click_feedback", mIsAgain ? "点击“开始配音”：施咒成功" : "点击“再来一次”：施咒成功");
                ProviderManager.getInstance().mTrackProvider.track("planet_incantatio", map);
            } catch (Exception e) {
            }
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void playTips(String fileName) {
        if (PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 992, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Assets are read through a file descriptor with a start offset and length, because
            // the asset sits inside a larger file. Any failure, such as a missing asset, is
            // ignored and no cue plays.
            AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd(fileName);
            // A new player is created on each call and replaces the one in the field.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void showData(final FZSrt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 988, new Class[]{FZSrt.class}, Void.TYPE).isSupported) {
            return;
        }
        // Receives the presenter's subtitle, ends the loading state and shows the content.
        mWaitDialog.dismiss();
        mLayoutContent.setVisibility(View.VISIBLE);
        mTvSrt.setText(srt.getSrtBodyEn());
        mTvTransform.setText(srt.getSrtBodyCn());
        // The bar's max and the animator's duration are both timeLen, so the animated value tracks
        // elapsed milliseconds. Example: a timeLen of 3500 runs from 0 to 3500 over 3.5 s and
        // reads about 1000 after 1 s.
        mProgressBar.setMax(srt.timeLen);
        setLen(srt.timeLen);
        // The animator is built here but started only by startProgress when recording begins, so a
        // recording started before showData runs no bar.
        mPbAnimator = ValueAnimator.ofInt(0, mProgressBar.getMax()).setDuration(srt.timeLen);
        mPbAnimator.setInterpolator(new LinearInterpolator());
        mPbAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1003, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                mProgressBar.setProgress((int) animation.getAnimatedValue());
                //记录录音时间,单位毫秒
                srt.recordTime = mProgressBar.getProgress();
                // Reaching the max ends the take: stopRecord runs and the record button is
                // re-enabled. This is the only caller of stopRecord in this class.
                if (mProgressBar.getProgress() >= mProgressBar.getMax()) {
                    mBtnPlayUser.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    stopRecord();
                    mBtnRecord.setEnabled(true);
                }
            }
        });
        mPbAnimator.setTarget(mProgressBar);

        // Plays the reference audio in a loop when the data first appears.
        playOriginSound(true);
    }

    public void setLen(int len) {
        if (PatchProxy.proxy(new Object[]{new Integer(len)}, this, changeQuickRedirect, false, 991, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvLen.setVisibility(View.VISIBLE);
        // len is in milliseconds and is shown in seconds with two decimals. Example: 3456 gives
        // 345.6, which rounds to 346, so 3.46 is formatted into the string resource.
        mTvLen.setText(mActivity.getString(R.string.module_magic_time_second, Math.round(len * 1.f / 10) / 100d));
    }

    private void playUserSound() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mBtnPlayUser.setBackgroundResource(R.drawable.module_magic_ic_pause_normal);
        // Any earlier playback is stopped first, so two plays do not overlap.
        mDubService.stopPlay();
        // Reads the recorded PCM file with the same 16000 Hz, mono, 16-bit format that startRecord
        // records with.
        mDubService.play(mPresenter.getRecordPcmPath(), 16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AudioData audioData) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1010, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Both end paths reset the flag and the icon on the main thread, so the
                        // button can start playback again.
                        mIsUserPlaying = false;
                        mBtnPlayUser.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1011, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        mIsUserPlaying = false;
                        mBtnPlayUser.setBackgroundResource(R.drawable.module_magic_ic_play_normal);
                    }
                });
    }

    private void startRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A true result from requestPermission ends the start here.
        if(requestPermission()) return;
        // Ignores a second start while a take is running.
        if (mIsRecording) {
            //正在录制
            return;
        }
        playTips("begin" + ".mp3");
        mBtnRecord.setEnabled(false);
        mBtnRecord.setText("录音中...");
        mIsRecording = true;
        // Any previous grading session is stopped before a new one starts, with the English line
        // as the reference text.
        GradeHelper.getInstance().stop();
        
                GradeHelper.getInstance().start(mPresenter.getSrt().getSrtBodyEn());

        try {
            File file = new File(mPresenter.getRecordPcmPath());

            // Missing parent folders are created before the file. FileOutputStream then truncates
            // an existing file, so each take replaces the last one.
            if (!file.exists()) {
                File parent = new File(file.getParent());
                if (parent.exists()) {
                    file.createNewFile();
                } else if (parent.mkdirs()) {
                    file.createNewFile();
                }
            }
            mFileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The progress animator starts before the recorder; when it reaches its max, it calls
        // stopRecord.
        startProgress();

        mDubService.record(16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRecordDisposable = d;
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 1006, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Each chunk goes to the grading engine with its byte count and also to
                        // the PCM file that user playback reads.
                        GradeHelper.getInstance().write(audioData.data, audioData.size);
                        try {
                            //将录音数据保存到本地
                            mFileOutputStream.write(audioData.data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1007, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Utils.closeQuietly(mFileOutputStream);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1008, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // On completion the file is closed, and the path is passed to
                        // GradeHelper.writeAudio while the fragment is attached. The take is then
                        // played back by clicking the user button, which goes through onClick with
                        // mIsRecording already false.
                        Utils.closeQuietly(mFileOutputStream);
                        if (mActivity != null) {
                            GradeHelper.getInstance().writeAudio(mPresenter.getRecordPcmPath());
                        }
                        mBtnPlayUser.performClick();
                    }
                });
    }

    private void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Plays the end cue, clears the flag so the playback buttons work again, and stops the
        // recorder and the grading engine.
        playTips("end" + ".wav");
        mIsRecording = false;
        mDubService.stopRecord();
        GradeHelper.getInstance().stop();
    }

    private boolean requestPermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1000, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Requests only RECORD_AUDIO; the item carries the texts that the permission SDK shows.
        ArrayList<FZPermissionItem> permissionList = new ArrayList<>();
        FZPermissionItem recordAudioItem = new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限",
                "开启录音权限,才能使用使用配音功能哦~", "您未打开\"彩虹乐园\"访问您的手机麦克风的权限，请在手机的设置中进行开启",
                MagicRecordFragment.class.getSimpleName());
        permissionList.add(recordAudioItem);

        // The SDK's return value goes back to startRecord, which returns early when it is true; a
        // cancelled request also shows a toast.
        return FZPermissionSDK.requestPermissions(permissionList, new FZSimplePermissionListener() {

            @Override
            public void onPermissionCancle() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1013, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.show("录音权限被拒绝,无法使用配音功能~");
            }


            @Override
            public void onPermissionFinish() {
            }

        });


    }

    private void startProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The animator exists only after showData, so a start before then leaves the bar idle.
        if (mPbAnimator != null) mPbAnimator.start();
    }

    private void stopProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // end() sets the animator to its end value, which the update listener treats as reaching
        // the max.
        if (mPbAnimator != null) mPbAnimator.end();
    }

    private void playOriginSound(boolean isLoop) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 998, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The player is created once and reused; each call reopens the course audio from the
        // start.
        if (mAudioPlayer == null) mAudioPlayer = new FZAudioPlayer(mActivity);
        mAudioPlayer.openFromStart(mPresenter.getPetSmeltCourse().audio);
        // Looping is on only for the automatic play from showData; button taps pass false.
        mAudioPlayer.looping = isLoop;
        mAudioPlayer.start(false);
        // Shows the pause icon while playing; the click and record paths switch it back to the
        // play icon when they pause.
        mBtnPlayOrigin.setBackgroundResource(R.drawable.module_magic_ic_origin_pause);
    }
}
