/*
 * Shows the general-sentence part of a dubbing report. updateView makes the section visible when
 * the report has fine or general sentences, and feeds the general ones into a RecyclerView adapter
 * that is built once and whose rows are GeneralSentenceItemVH. A row plays the reference segment
 * through the AudioPlayListener owned by this holder, and every row shares its one MediaPlayer,
 * the loaded path, the stop callback and the segment timer, so starting a segment pauses the one
 * that is playing and signals it. Rows also play the user's recording through FZStaticAudioPlayer,
 * and the teacher click informs the listener and writes the sentence and its translation to
 * FZApplicationGlobalData.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.AudioStopListener;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public class FZSentenceVH extends BaseViewHolder<FZDubReportHandle> {
    public static final String TAG = "FZSentenceVH";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.layoutGeneralSentence)
    public LinearLayout mLayoutGeneralSentence;
    @BindView(R2.id.recyclerGeneralSentence)
    public RecyclerView mRecyclerGeneralSentence;

    public MediaPlayer mMediaPlayer;//播放分段音频用的mediaPlayer
    public DubReportSentenceListener mListener;//dubreport界面回调
    public AudioPlayListener mAudioPlayListener;//播放句子音频用的listener
    public String mCurrentAudio;//当前播放句子的地址
    public AudioStopListener mAudioStopListener;//历史播放句子的回调接口，用于取消UI
    /**
     * Timer that pauses playback at the end of the current segment; it is cancelled when a new
     * segment starts while the player is still playing.
     */
    public Subscription mSubscription;

    public CommonRecyclerAdapter<FZDubReportHandle.Sentence> mGeneralSentenceAdapter;//一般句子列表adapter

    /**
     * Lets the report screen react to a row's teacher click; it is called before the sentence is
     * written to global data.
     */
    public interface DubReportSentenceListener {
        void onClickTeacher();
    }

    /**
     * The listener may be null, because onClick checks it before calling.
     */
    public FZSentenceVH(DubReportSentenceListener listener) {
        mListener = listener;
    }

    /**
     * An inner class, so each row reaches the outer mAudioPlayListener and mListener and shares
     * one player with every other row.
     */
    public class GeneralSentenceItemVH extends BaseViewHolder<FZDubReportHandle.Sentence> {
        @BindView(R2.id.textEn)
        public TextView mTextEn;
        @BindView(R2.id.textCh)
        public TextView mTextCh;
        @BindView(R2.id.tvCoherentScore)
        public TextView mTvCoherentScore;
        @BindView(R2.id.img_standard)
        public ImageView imgStandard;
        @BindView(R2.id.img_my)
        public ImageView imgMy;

        /**
         * Set only when updateView receives a non-null sentence; onClick reads audio, start, end,
         * audioUrl and valueCh from it.
         */
        public FZDubReportHandle.Sentence mData;

        @Override
        public int getLayoutResId() {
            return R.layout.module_study_navigation_view_dub_report_general_sentence;
        }

        @Override
        public void findView(View rootView) {
            // When an installed patch supports this method, PatchProxy reports isSupported and the
            // original body is skipped; most methods here open with the same guard.
            if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 24120, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ButterKnife.bind(this, rootView);
        }

        @Override
        public void updateView(FZDubReportHandle.Sentence sentence, int dataPos) {
            if (PatchProxy.proxy(new Object[]{sentence, new Integer(dataPos)}, this, changeQuickRedirect, false, 24121, new Class[]{FZDubReportHandle.Sentence.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null sentence leaves the row showing whatever it was given before.
            if (sentence != null) {
                mData = sentence;
                // A prepared spannableString takes precedence over the plain valueEn text.
                if (sentence.spannableString != null) {
                    mTextEn.setText(sentence.spannableString);
                } else {
                    mTextEn.setText(sentence.valueEn);
                }
                mTextCh.setText(sentence.valueCh);
                // The score gets a unit suffix, so a fluencyScore of 85 shows as "85分".
                mTvCoherentScore.setText(sentence.fluencyScore + "分");
            }
        }

        @OnClick({R2.id.img_standard, R2.id.img_my, R2.id.teacher})
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Even when a patch handles the click, it is still reported to click tracking before
            // returning.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24122, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (v.getId() == R.id.img_standard) {
                // The reference clip plays only when the network is up and the audio path is
                // non-empty; either failure shows the same network-error toast.
                if (FZUtils.isNetworkAvailable(mContext) && !TextUtils.isEmpty(mData.audio)) {
                    // Times are in milliseconds, matching seekTo and the timer: with start 1200
                    // and end 3500 the player seeks to 1200 and pauses after 2300 ms. The stop
                    // callback is empty because the row has no playing state to reset.
                    mAudioPlayListener.playAudio(mData.audio, mData.start, mData.end - mData.start, new AudioStopListener() {
                        @Override
                        public void onAudioStop() {

                        }
                    });

                } else {
                    FZToast.showShortToast(mContext, "网络异常,请检查网络!");
                }
            } else if (v.getId() == R.id.img_my) {
                if (FZUtils.isNetworkAvailable(mContext)) {
                    // The user's own recording goes through the shared static player, not through
                    // this holder's MediaPlayer or its timer.
                    FZStaticAudioPlayer.getInstance().play(mData.audioUrl);
                } else {
                    FZToast.showShortToast(mContext, "网络异常,请检查网络!");
                }
            } else if (v.getId() == R.id.teacher) {
                // The screen callback runs before the global write below.
                if (mListener != null) {
                    mListener.onClickTeacher();
                }
                // The displayed English text is copied as plain characters, so any spans are
                // dropped before it is wrapped in a new SpannableString.
                SpannableString writingStr = new SpannableString(mTextEn.getText().toString());
                String result;
                // An empty translation is stored as the literal text "null", and then the debug
                // log is skipped.
                if (TextUtils.isEmpty(mData.valueCh)) {
                    result = "null";
                } else {
                    result = mData.valueCh;
                }
                FZApplicationGlobalData.getInstance().writeGlobalData(writingStr, result);
                if (!TextUtils.isEmpty(mData.valueCh)) {
                    Log.d(TAG, "全局写入句子:" + writingStr.toString() + ", 翻译:" + mData.valueCh);
                }
            }
            // Every click path that does not return early ends with the tracking call.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 24105, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_view_dub_report_part3;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24107, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check covers calls made before the layout has been inflated and bound.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24108, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateView(FZDubReportHandle data, int dataPos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(dataPos)}, this, changeQuickRedirect, false, 24106, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Null data returns before the play listener is created, leaving the view as it was.
        if (data == null) {
            return;
        }

        // A new AudioPlayListener is made on every update, but the player, path, stop callback and
        // timer it uses are fields of this holder and carry over.
        initPlayAudioListener();

        // The section shows when either list has items; with fine sentences but no general ones,
        // the section is visible and only the general-sentence block is hidden.
        if (FZUtils.isNotEmptyList(data.fineSentences) || FZUtils.isNotEmptyList(data.generalSentences)) {
            show();
            if (FZUtils.isNotEmptyList(data.generalSentences)) {
                // The adapter and layout manager are set up once; later updates only replace the
                // adapter's data.
                if (mGeneralSentenceAdapter == null) {
                    mGeneralSentenceAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Sentence>() {
                        @Override
                        public BaseViewHolder<FZDubReportHandle.Sentence> createViewHolder(int viewType) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24114, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (proxyResult.isSupported) {
                                return (BaseViewHolder) proxyResult.result;
                            }
                            // Every view type gets the same row holder.
                            return new GeneralSentenceItemVH();
                        }
                    };
                    mRecyclerGeneralSentence.setAdapter(mGeneralSentenceAdapter);
                    mRecyclerGeneralSentence.setLayoutManager(new LinearLayoutManager(mContext));
                }
                mGeneralSentenceAdapter.setDatas(data.generalSentences);
                mLayoutGeneralSentence.setVisibility(View.VISIBLE);
            } else {
                mLayoutGeneralSentence.setVisibility(View.GONE);

            }
        } else {
            hide();
        }
    }

    private void initPlayAudioListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24110, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callbacks below run on the calling thread for the click and on the main thread for
        // the timer, and all of them use the holder's shared player fields.
        mAudioPlayListener = new AudioPlayListener() {
            @Override
            public void playAudio(final String audioPath, final int start, final int duration, final AudioStopListener audioStopListener) {
                if (PatchProxy.proxy(new Object[]{audioPath, new Integer(start), new Integer(duration), audioStopListener}, this, changeQuickRedirect, false, 24115, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The player is created on first use and then reused for every segment.
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                // Only a player that is still playing is paused, its stop callback called and its
                // timer cancelled; a segment that already ended or was paused is not signalled
                // again here.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    if (mAudioStopListener != null) {
                        mAudioStopListener.onAudioStop();
                    }
                    if (mSubscription != null) {
                        mSubscription.unsubscribe();
                    }
                }

                // The new stop callback is stored before either path, so a later segment start
                // will signal this one.
                mAudioStopListener = audioStopListener;

                // The same path needs no new source: the player seeks within the audio already
                // prepared. mCurrentAudio is set only in onPrepared, so a second click before
                // preparation finishes loads the source again.
                if (mCurrentAudio != null && mCurrentAudio.equals(audioPath)) {
                    seekPlayAudio(start, duration, audioStopListener);
                } else {
                    // Cleared first so that a source which fails to load is never treated as the
                    // current one.
                    mCurrentAudio = null;
                    //Reset the media player to its uninitialized state. After calling this method, you will have to initialize it again by setting the data source and calling prepare().
                    mMediaPlayer.reset();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mMediaPlayer.setDataSource(audioPath);
                        // prepareAsync() returns at once; the path is recorded and playback starts
                        // only when the source is ready.
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mCurrentAudio = audioPath;
                                seekPlayAudio(start, duration, audioStopListener);
                            }
                        });
                        // The completion listener below is attached after this call, so it must be
                        // set before preparation ends to catch the end of playback.
                        mMediaPlayer.prepareAsync();
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 24117, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // This callback is the one passed when this source was loaded; a
                                // later segment of the same path that plays to the end reports to
                                // it, not to the callback stored in mAudioStopListener.
                                audioStopListener.onAudioStop();
                            }
                        });
                    } catch (IOException e) {
                        // If setDataSource fails, nothing plays and no stop callback fires.
                        e.printStackTrace();
                    }
                }
            }

            // Only pauses; the segment timer and the stop callback are left in place.
            @Override
            public void stopAudio() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24116, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
            }
        };
    }

    /**
     * start is a position in milliseconds. A duration of zero or less plays on to the end of the
     * audio, where the completion listener gives the only stop signal.
     */
    private void seekPlayAudio(int start, int duration, final AudioStopListener audioStopListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(duration), audioStopListener}, this, changeQuickRedirect, false, 24111, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The player must already be prepared with the source, which both callers ensure:
        // onPrepared for a new path, or a match on mCurrentAudio for the same one.
        mMediaPlayer.seekTo(start);
        mMediaPlayer.start();
        if (duration > 0) {
            // single item timed by the segment duration; on completion the playback is paused
            mSubscription = ScalarSynchronousObservable.create(1).delay(duration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24118, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // The player is paused only if still playing; a pause on a player in a
                            // wrong state throws IllegalStateException, which is caught and
                            // logged.
                            if (mMediaPlayer != null) {
                                if (mMediaPlayer.isPlaying()) {
                                    try {
                                        mMediaPlayer.pause();
                                    } catch (IllegalStateException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // The callback runs even if playback had already stopped, so the
                                // row is told once the segment time has passed.
                                audioStopListener.onAudioStop();
                            }
                        }

                        // Errors from the timer are ignored, so neither a pause nor a stop
                        // callback follows one.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }
                    });
        }
    }

    /**
     * Inflates the layout against rootView for its layout parameters without attaching it, binds
     * this holder to it, then adds the item view to rootView once.
     */
    public void attachTo(ViewGroup rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 24109, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        bindView(LayoutInflater.from(rootView.getContext()).inflate(getLayoutResId(), rootView, false));
        rootView.addView(getItemView());
    }
}
