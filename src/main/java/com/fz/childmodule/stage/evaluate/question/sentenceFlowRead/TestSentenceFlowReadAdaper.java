/*
 * Shows one read-aloud question in a RecyclerView with exactly one item. The item holds a title
 * (with a play icon when there is audio), the English sentence and its explanation, a record
 * button and a countdown bar. Binding loads the prompt audio; when autoPlay is set it also starts
 * a countdown from the bar's max down to 0. The bar turns red below max / thresholdDivisor, and
 * when the countdown runs out the listener gets onFlowEnd or onNextQuestion. The click handlers
 * TestSentenceFlowReadAdaper$1 and $2 and the permission callback $6 all work on this class's
 * public fields, so isStopped, isPassing, progressAnimator, mediaPlayer, dubService and
 * outputStream are shared state. The host calls autoPlay to rebind and stopPlayback to release the
 * player and halt the countdown.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.childmodule.stage.widget.WaveformView;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.dub.DubService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TestSentenceFlowReadAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Position 0 plays its prompt audio as soon as it is prepared, even without autoPlay.
     */
    public int position;
    /**
     * A single animator from the bar's max down to 0, created on first bind or in playAndAnimate
     * and reused by every later run.
     */
    public ValueAnimator progressAnimator;
    /**
     * When false, binding loads the audio but starts no countdown, and only position 0 plays the
     * prompt.
     */
    public boolean autoPlay;
    public MediaPlayer mediaPlayer;
    public QuestBean quest;
    public Activity activity;
    public String pageSource;
    public OnActionListener listener;
    public boolean isRecording;
    public FileOutputStream outputStream;
    public DubService dubService;
    /**
     * -1 until a grading result arrives, then 1 for a score of 60 or more and 0 below that.
     */
    public int passResult = -1;
    public Map<String, Object> trackParams = new HashMap<>();
    public String recordPath;
    /**
     * True until the bar has turned red in the current run; resetAnimation sets it back so the
     * next run can turn red again.
     */
    public boolean isPassing = true;
    /**
     * While true, the countdown does not start and its end triggers no navigation. It is cleared
     * only when recording starts, so after stopPlayback a rebind does not start the countdown.
     */
    public boolean isStopped = false;
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Divides the bar max to get the red threshold: 3 for the first bind's 15 s run, 6 for the 30
     * s recording run.
     */
    public int thresholdDivisor = 1;

    public TestSentenceFlowReadAdaper(Activity activity, String pageSource, QuestBean quest, int position) {
        // Injection runs first so mITrackProvider is set before any tracking call.
        ARouter.getInstance().inject(this);
        this.position = position;
        this.pageSource = pageSource;
        this.activity = activity;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        // Every recording writes to this same file.
        recordPath = IFileConstants.APP_DUB_TEMP_RECORD + "/temp.pcm";
        trackParams.put("page_source", this.pageSource);
    }

    /**
     * The read-aloud page's callbacks: onNextQuestion to go on, onFlowEnd when the reading is
     * done, onUploadResult with the reading's result.
     */
    public interface OnActionListener {
        default void onComplete() {
        }

        default void onFlowEnd() {
        }

        /**
         * By default this forwards to onComplete, so an implementer that overrides only onComplete
         * still hears about moves to the next question.
         */
        default void onNextQuestion() {
            onComplete();
        }

        default void onUploadResult(TestUploadBean bean) {
        }
    }

    public void resetAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isPassing = true;
        // end() fires onAnimationEnd, so callers set isStopped to true first, or the end listener
        // would move on to the next question.
        if (progressAnimator != null) progressAnimator.end();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView enText;
        public TextView chText;
        public WaveformView waveformView;
        public TextView sureButton;
        public ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_audio);
            enText = itemView.findViewById(R.id.tv_en);
            chText = itemView.findViewById(R.id.tv_ch);
            waveformView = itemView.findViewById(R.id.wave_view);
            sureButton = itemView.findViewById(R.id.tv_sure);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Returns the patched holder when PatchProxy supplies one; otherwise it inflates the item
     * layout without attaching it, since RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22338, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22327, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        MyViewHolder holder;
        if (holderResult.isSupported) {
            holder = (MyViewHolder) holderResult.result;
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_dub_sentence, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }


    /**
     * A static entry point, used from the record button handler and the audio completion listener,
     * that starts the countdown on the given instance.
     */
    public static void runProgressAnimation(TestSentenceFlowReadAdaper instance , ProgressBar progressBar){
        if (PatchProxy.proxy(new Object[]{instance , progressBar} , null , changeQuickRedirect , true , 22339 , new Class[]{TestSentenceFlowReadAdaper.class , ProgressBar.class} , Void.TYPE).isSupported) {
          //static method
          return;
        }
        instance.startProgressAnimation(progressBar);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 22337, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder,position}, this, changeQuickRedirect, false, 22328, new Class[]{MyViewHolder.class,int.class}, Void.TYPE).isSupported) {
            // Without a question nothing is bound and the buttons get no listeners.
            // quest.follow_read is not checked and must be non-null.
            if(quest == null) return;
            SenFollowRead follow_read = quest.follow_read;
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            if (!TextUtils.isEmpty(this.quest.title)) {
                holder.titleText.setText(quest.title);
            }
            if (!TextUtils.isEmpty(follow_read.content)) {
                holder.enText.setText(follow_read.content);
            }
            if (!TextUtils.isEmpty(follow_read.content_analysis)) {
                holder.chText.setText(follow_read.content_analysis);
            }
            holder.progressBar.setVisibility(View.VISIBLE);
            // The bar is reset to the normal drawable on each bind, undoing any red from an
            // earlier run.
            holder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
            // First bind only: a max of 6000, a 15000 ms run and a divisor of 3 give a threshold
            // of 2000. Falling linearly, the bar reaches 2000 after 10 s, so the last 5 s are red.
            if (progressAnimator == null) {
                holder.progressBar.setMax(6000);
                holder.progressBar.setProgress(holder.progressBar.getMax());
                progressAnimator = ValueAnimator.ofInt(holder.progressBar.getMax(), 0).setDuration(15000);
                thresholdDivisor = 3;
            }
            // Without audio the countdown starts at once and the title has no play icon; with
            // audio it waits until the prompt finishes playing.
            if (TextUtils.isEmpty(quest.audio)) {
                playAndAnimate(false, holder.progressBar);
                holder.titleText.setCompoundDrawables(null, null, null, null);
            } else {
                playAndAnimate(true, holder.progressBar);
                //得到drawable对象，即所要插入的图片
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.titleText.setCompoundDrawables(null, null, drawable, null);
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(quest.audio);
                    mediaPlayer.setOnPreparedListener(mp -> {
                        // The prompt plays on prepare only for the first item or when autoPlay is
                        // set; otherwise it stays loaded until the title is tapped.
                        if (this.position == 0 || autoPlay) {
                            if (!TextUtils.isEmpty(quest.audio)) {
                                mp.start();
                            }
                        }
                    });
                    // Prepares asynchronously, so a remote source does not block the calling
                    // thread.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // New listeners are set on each bind so they hold the current holder and sentence.
            holder.sureButton.setOnClickListener(new TestSentenceFlowReadAdaper$1(this, holder, follow_read));
            holder.titleText.setOnClickListener(new TestSentenceFlowReadAdaper$2(this));

        }

    }

    /**
     * Does nothing unless autoPlay is set. With clickToStartAnim, the countdown starts when the
     * prompt audio completes; otherwise it starts at once.
     */
    public void playAndAnimate(boolean clickToStartAnim, ProgressBar bar) {
        if (!PatchProxy.proxy(new Object[]{new Byte(clickToStartAnim ? (byte) 1 : (byte) 0), bar}, this, changeQuickRedirect, false, 22329, new Class[]{boolean.class, ProgressBar.class}, Void.TYPE).isSupported) {
            if (autoPlay) {
                if (progressAnimator == null) {
                    bar.setMax(6000);
                    progressAnimator = ValueAnimator.ofInt(bar.getMax(), 0).setDuration(15000);
                }
                if (clickToStartAnim) {
                    try {
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 22345, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                runProgressAnimation(TestSentenceFlowReadAdaper.this, bar);
                                // The completion listener removes itself, so replaying the prompt
                                // from the title does not restart the countdown.
                                mediaPlayer.setOnCompletionListener(null);
                            }
                        });
                    }catch (NullPointerException e){
                    }
                } else {
                    startProgressAnimation(bar);
                }
            }
        }
    }

    /**
     * Each call replaces the update and end listeners on the shared animator, so repeated calls
     * do not stack listeners.
     */
    public final void startProgressAnimation(final ProgressBar bar) {
        if (!PatchProxy.proxy(new Object[]{bar}, this, changeQuickRedirect, false, 22330, new Class[]{ProgressBar.class}, Void.TYPE).isSupported) {
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.setInterpolator(new LinearInterpolator());//设置匀速插值器
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22346, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    int value = (int) animation.getAnimatedValue();
                    // The bar turns red at most once per run, when the value first drops below the
                    // threshold, and only while the run has not been stopped.
                    if (value < bar.getMax() / thresholdDivisor && !isStopped && isPassing) {
                        bar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                        isPassing = false;
                    }
                    bar.setProgress(((int) animation.getAnimatedValue()));
                }
            });
            progressAnimator.setTarget(bar);
            // start the countdown unless playback was stopped
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22331, new Class[0], Void.TYPE).isSupported) {
                if (progressAnimator != null && !isStopped) {
                    progressAnimator.start();
                }
            }
            // The end listener is added even when start was skipped. It acts only if isStopped is
            // still false when the animator ends, that is, when the countdown ran out by itself.
            progressAnimator.addListener(new AnimatorListenerAdapter() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22347, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!isStopped) {
                        // Running out of time advances the same way as the stop branch of the
                        // record button.
                        if (quest.is_end == 1) {
                            if (listener != null) {
                                listener.onFlowEnd();
                            }
                        } else {
                            if (listener != null) {
                                listener.onNextQuestion();
                            }
                        }
                    }
                }
            });
        }
    }

    public void stopPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens when the player is already released, so a second call leaves isStopped
        // and the animator untouched.
        if (mediaPlayer != null) {
            // stop throws IllegalStateException while the audio is still loading.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // The field is cleared so the title tap and the next bind create a new player.
            mediaPlayer = null;
            // isStopped is set before end() so ending the countdown does not navigate.
            isStopped = true;
            if (progressAnimator != null) progressAnimator.end();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The question came into view: it is bound again, so its audio plays and its countdown starts.
     */
    public void autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // autoPlay(false) still rebinds and reloads the audio, but playAndAnimate then starts no
        // countdown.
        notifyDataSetChanged();
    }
}
