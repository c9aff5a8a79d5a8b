/*
 * Shows a learning report screen. While a presenter fetches the report, a loading GIF plays; when
 * showList arrives the GIF is hidden and a ReportTopVH draws the report into mLayoutContent. The
 * fragment also owns one MediaPlayer, which the view holder drives through mAudioPlayListener to
 * play slices of audio clips. Each slice starts at a seek position, and an Rx timer can pause it
 * after a set duration. onCreateView must run initListener before it builds the view holder, and
 * it tells the presenter how long the loading animation lasts so the report is held back until
 * then; onDestroyView releases the player and clears the bound views.
 */
package com.fz.childmodule.studynavigation.report;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.viewholder.ReportTopVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.ChildConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

/**
 * Each method first asks PatchProxy whether a replacement handles the call; when isSupported is
 * true the method returns at once, or returns proxy.result, and skips its own body.
 */
public class ReportFragment extends FZBaseFragment<ReportContract.Presenter> implements ReportContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 类型
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_OTHER = 1;

    @BindView(R2.id.img_float)
    public ImageView mImgFloat;

    @BindView(R2.id.layout_root)
    public View mLayoutRoot;
    @BindView(R2.id.img_loading)
    public GifImageView mImgLoading;
    @BindView(R2.id.layoutContent)
    public LinearLayout mLayoutContent;

    public Unbinder mUnbinder;

    /**
     * Created lazily on the first playAudio call, then released and set to null in onDestroyView,
     * so any later call builds a new one.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * URL currently loaded into mMediaPlayer. A playAudio call with the same URL only seeks and
     * restarts instead of reloading, and the field is cleared when loading fails so the next call
     * retries the load.
     */
    public String mCurrentAudio;

    /**
     * Timer that pauses playback after playDuration; it is cancelled at the start of every
     * playAudio call so an old timer cannot cut off a newer clip.
     */
    public Subscription mSubscription;

    public AudioPlayListener mAudioPlayListener;

    /**
     * Listener of the clip now playing; playAudio calls it when a newer request interrupts that
     * clip or when its load fails.
     */
    public AudioStopListener mAudioStopListener;
    public ReportTopVH<StudyReport> studyReportReportTopVH;
    /**
     * Same value as the literal 500 ms used in onCreateView for the delayed GIF start and for the
     * extra first-load duration.
     */
    public static final int LOADING_DELAY = 500;


    /**
     * Builds mAudioPlayListener; it must run before the ReportTopVH is constructed, because that
     * constructor receives the listener.
     */
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mAudioPlayListener = new AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.childmodule.studynavigation.report.AudioPlayListener
            public void playAudio(String audioUrl, int seekPosition, int playDuration, final AudioStopListener audioStopListener) {
                if (PatchProxy.proxy(new Object[]{audioUrl, new Integer(seekPosition), new Integer(playDuration), audioStopListener}, this, changeQuickRedirect, false, 24295, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (ReportFragment.this.mMediaPlayer == null) {
                    ReportFragment.this.mMediaPlayer = new MediaPlayer();
                }
                if (ReportFragment.this.mMediaPlayer.isPlaying()) {
                    ReportFragment.this.mMediaPlayer.pause();
                    if (ReportFragment.this.mAudioStopListener != null) {
                        ReportFragment.this.mAudioStopListener.onAudioStop();
                    }
                }
                if (ReportFragment.this.mSubscription != null) {
                    ReportFragment.this.mSubscription.unsubscribe();
                }
                ReportFragment.this.mAudioStopListener = audioStopListener;
                // A new, non-empty URL resets the player and loads it, while the same URL skips
                // loading and only seeks; for example, two calls with one URL and seek positions 0
                // and 4000 load once and then jump to 4 s.
                if (ReportFragment.this.mCurrentAudio == null || !ReportFragment.this.mCurrentAudio.equals(audioUrl)) {
                    if (!TextUtils.isEmpty(audioUrl)) {
                        ReportFragment.this.mCurrentAudio = audioUrl;
                        ReportFragment.this.mMediaPlayer.reset();
                        // 3 is AudioManager.STREAM_MUSIC.
                        ReportFragment.this.mMediaPlayer.setAudioStreamType(3);
                        try {
                            ReportFragment.this.mMediaPlayer.setDataSource(audioUrl);
                            // prepare() is synchronous, so the calling thread waits while the URL
                            // is fetched and prepared.
                            ReportFragment.this.mMediaPlayer.prepare();
                            // Fires when playback reaches the end of the clip, which is how a
                            // slice with no playDuration reports that it has stopped.
                            ReportFragment.this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // android.media.MediaPlayer.OnCompletionListener
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 24297, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    audioStopListener.onAudioStop();
                                }
                            });
                            ReportFragment.this.seekPlayAudio(seekPosition, playDuration, audioStopListener);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Clearing the URL makes the next call with this URL try a fresh load
                            // instead of seeking in a player that holds nothing.
                            ReportFragment.this.mCurrentAudio = null;
                            if (ReportFragment.this.mAudioStopListener != null) {
                                ReportFragment.this.mAudioStopListener.onAudioStop();
                            }
                            if (ReportFragment.this.mSubscription != null) {
                                ReportFragment.this.mSubscription.unsubscribe();
                            }
                        }
                    } else {
                        // An empty URL plays nothing, and the listener stored just above is told
                        // at once that playback is over.
                        ReportFragment.this.mAudioStopListener.onAudioStop();
                    }
                } else {
                    ReportFragment.this.seekPlayAudio(seekPosition, playDuration, audioStopListener);
                }
            }

            @Override // com.fz.childmodule.studynavigation.report.AudioPlayListener
            public void stopAudio() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24296, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (ReportFragment.this.mMediaPlayer != null) {
                    ReportFragment.this.mMediaPlayer.pause();
                }
            }
        };
    }

    /**
     * Starts playback at seekPosition ms. With playDuration above 0, a one-shot timer pauses it
     * after that many ms; otherwise it plays to the end and the completion listener reports the
     * stop. For example, seekPosition 3000 with playDuration 2000 plays roughly from 3 s to 5 s.
     */
    private void seekPlayAudio(int seekPosition, int playDuration, final AudioStopListener audioStopListener) {
        if (PatchProxy.proxy(new Object[]{new Integer(seekPosition), new Integer(playDuration), audioStopListener}, this, changeQuickRedirect, false, 24290, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mMediaPlayer.seekTo(seekPosition);
        this.mMediaPlayer.start();
        if (playDuration > 0) {
            // pause the audio again once the given play duration has passed
            this.mSubscription = ScalarSynchronousObservable.create(1).delay((long) playDuration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.Observer
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24298, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (ReportFragment.this.mMediaPlayer != null) {
                        if (ReportFragment.this.mMediaPlayer.isPlaying()) {
                            try {
                                // pause() throws IllegalStateException when the player is in a
                                // state that forbids it; catching it here still lets the listener
                                // below be called.
                                ReportFragment.this.mMediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        audioStopListener.onAudioStop();
                    }
                }

                @Override // rx.Observer
                public void onError(Throwable e) {
                }

                public void onNext(Integer num) {
                }

                @Override // rx.Observer
                public void onNext(Object o) {
                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24299, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onNext((Integer) o);
                }
            });
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 24284, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.module_study_navigation_fragment_dub_learn_report, viewGroup, false);
        this.mUnbinder = ButterKnife.bind(this, inflate);
        initListener();
        studyReportReportTopVH = new ReportTopVH<>(mAudioPlayListener);
        GifDrawable gifDrawable = null;
        // On a first load the intro GIF plays once and then the view switches to the looping
        // learn_report_load GIF. The reported load duration is the intro length plus the 500 ms
        // start delay; for example, a 3000 ms GIF gives 3500, so the report waits until the intro
        // has been seen in full.
        if (((ReportContract.Presenter) this.mPresenter).isFirstLoad()) {
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.learn_report_load_first);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (gifDrawable != null) {
                gifDrawable.addAnimationListener(new AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // pl.droidsonroids.gif.AnimationListener
                    public void onAnimationCompleted(int loopNumber) {
                        if (PatchProxy.proxy(new Object[]{new Integer(loopNumber)}, this, changeQuickRedirect, false, 24292, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The view field is null once bindings are cleared in onDestroyView, so
                        // late callbacks must check it.
                        if (mImgLoading != null) {
                            mImgLoading.setImageResource(R.drawable.learn_report_load);
                        }
                    }
                });
                ((ReportContract.Presenter) this.mPresenter).setLoadDuration(gifDrawable.getDuration() + 500);
            }
        } else {
            // Later loads show the looping GIF and hold the report back for only one loop of it.
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.learn_report_load);
                ((ReportContract.Presenter) this.mPresenter).setLoadDuration(gifDrawable.getDuration());
                // 65535 loops keep the GIF animating until showList hides it.
                gifDrawable.setLoopCount(65535);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the GIF resource failed to load, no animation is shown and the presenter's load
        // duration is left as it was.
        if (gifDrawable != null) {
            final GifDrawable finalDrawable = gifDrawable;
            // The drawable is set 500 ms later, which matches the 500 ms added to the first-load
            // duration.
            this.mImgLoading.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24293, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (mImgLoading != null) {
                        mImgLoading.setImageDrawable(finalDrawable);
                    }
                }
            }, 500);
        }
        studyReportReportTopVH.attachTo(mLayoutContent);
        return inflate;
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null) {
            // stop and release free the native player; nulling the field lets a pending timer
            // callback see that there is nothing to pause.
            mediaPlayer.stop();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
        // Clears the bound view fields and the img_float click listener through
        // ReportFragment_ViewBinding.unbind.
        this.mUnbinder.unbind();
    }

    @OnClick({R2.id.img_float})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24288, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
    }

    @Override
    public void showFloat(String miniId, final String miniPath, String extra) {
        if (PatchProxy.proxy(new Object[]{miniId, miniPath, extra}, this, changeQuickRedirect, false, 24287, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(miniPath)) {
            this.mImgFloat.setVisibility(View.VISIBLE);
            this.mImgFloat.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24294, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is recorded for tracking on both the early-return path and the
                        // normal path.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
                    params.path = miniPath;
                    params.userName = miniId;
                    // type is 1 when ChildConstants.IS_RELEASE is false and 0 when it is true.
                    params.type = !ChildConstants.IS_RELEASE ? 1 : 0;
                    LaunchMiniProgram.getInstance().launchMiniProgram(params);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            return;
        }
        this.mImgFloat.setVisibility(View.GONE);
    }

    @Override // com.fz.childmodule.studynavigation.report.ReportContract.View
    public void showList(StudyReport report) {
        if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 24286, new Class[]{StudyReport.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mImgLoading.setVisibility(View.GONE);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, which replaces the loading background.
        this.mLayoutRoot.setBackgroundColor(-1);
        // The report goes to the top view holder at position 0.
        studyReportReportTopVH.updateView(report, 0);
        mLayoutContent.setVisibility(View.VISIBLE);
    }
}
