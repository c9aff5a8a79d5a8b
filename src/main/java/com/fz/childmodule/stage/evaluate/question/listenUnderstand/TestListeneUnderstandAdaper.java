/*
 * Shows a single listen-and-understand question with a title, a description and four options, and
 * runs its audio and a 15-second countdown bar. Binding fills the views and loads the question
 * audio in the background. For question 0, or when autoPlay is on, binding also plays the audio
 * and starts the countdown: after playback ends if there is audio, at once if not. The first
 * option tap grades the answer, reports it through OnActionListener and sends a tracking event. If
 * the countdown runs out first, it calls onNext or onFinish instead. The shared finished flag
 * blocks a second answer and the timeout callbacks, and releasePlayer sets it while freeing the
 * player.
 */
package com.fz.childmodule.stage.evaluate.question.listenUnderstand;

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
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.ListenListenUnderstand;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 听音理解题型题干适配器
 */
public class TestListeneUnderstandAdaper extends RecyclerView.Adapter {

    /**
     * Each method first passes its arguments to PatchProxy with this field. When the result
     * reports isSupported, the method returns at once (with the proxy's result where it returns a
     * value) and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Question index given to the constructor; 0 makes bound audio play and the countdown start
     * even without autoPlay. The position argument of onBindViewHolder is a different value,
     * always 0 here.
     */
    public int position;
    public QuestBean quest;

    /**
     * One player per adapter, reused across binds. releasePlayer frees it and sets it to null, and
     * the bind and title-tap paths create a new one when it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set once the question audio has loaded; until then the title tap does not start it.
     */
    public boolean audioPrepared;
    public String pageSource;
    /**
     * Properties sent with the option-click event. page_source is set here, question properties
     * are added on bind, and click_location and knowledge_point_level are added on selection.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Filled by ARouter's inject call in the constructor from the route named here;
     * onOptionSelected sends the click event through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public TestListeneUnderstandAdaper(Activity activity, String pageSource, QuestBean quest, int position) {
        // Injection runs first, so mITrackProvider is set before any bind or selection uses it.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.position = position;
        this.pageSource = pageSource;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    /**
     * Receives the upload, next and finish calls. Every call site checks it for null, so without a
     * listener the adapter still grades and tracks the answer but never advances.
     */
    public OnActionListener listener;
    /**
     * Created once, on the first bind or in startProgress, counting from the bar's max (6000) down
     * to 0 over 15000 ms.
     */
    public ValueAnimator progressAnimator;
    /**
     * -1 until an option is chosen, then 1 for a correct option and 0 for a wrong one.
     */
    public int selectedResult = -1;

    //是否自动播放
    public boolean autoPlay = false;
    /**
     * True while the bar shows its normal drawable. The update listener sets it to false when it
     * swaps in the red drawable, so the swap happens only once until stopProgressAnimator resets
     * it.
     */
    public boolean barNormal = true;
    /**
     * Set by the first option tap or by releasePlayer. Once it is true, later taps are ignored,
     * the countdown is not started, the bar does not turn red and the end listener calls nothing.
     */
    public boolean finished = false;

    /**
     * Resets the red-bar flag and jumps the countdown to its end; end() runs the animator's end
     * listener, which acts only while finished is false.
     */
    public void stopProgressAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        barNormal = true;
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 22244, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_test_listene_understand, parent, false);
        return new WordAudioVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 22243, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast picks the WordAudioVH overload below, which does the real binding;
        // onCreateViewHolder only ever makes WordAudioVH holders.
        onBindViewHolder((TestListeneUnderstandAdaper.WordAudioVH) holder, position);
    }

    @Override
    public int getItemCount() {
        // The whole question is one item.
        return 1;
    }

    public class WordAudioVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView option1View;
        public TextView option2View;
        public TextView option3View;
        public TextView option4View;
        public ProgressBar progressBar;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title_audio);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.option1View = itemView.findViewById(R.id.tv_option_1);
            this.option2View = itemView.findViewById(R.id.tv_option_2);
            this.option3View = itemView.findViewById(R.id.tv_option_3);
            this.option4View = itemView.findViewById(R.id.tv_option_4);
            TextView sureView = itemView.findViewById(R.id.tv_sure);
            this.progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    public void onBindViewHolder(WordAudioVH holder, final int position) {
        // With a null quest the method returns before binding, so the views keep their inflated
        // state.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22236, new Class[]{WordAudioVH.class, Integer.TYPE}, Void.TYPE).isSupported || quest == null) {
            return;
        }
        ListenListenUnderstand listenListenUnderstand = quest.listen_listen_understand;
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);

        // An empty title or description leaves the existing text in place rather than clearing it.
        if (!TextUtils.isEmpty(quest.title)) {
            holder.titleView.setText(quest.title);
        }
        if (!TextUtils.isEmpty(listenListenUnderstand.in_listen_listen_understand.description)) {
            holder.contentView.setText(listenListenUnderstand.in_listen_listen_understand.description);
        }
        holder.progressBar.setVisibility(View.VISIBLE);
        // Each bind restores the normal bar drawable; the update listener applies the red one
        // later.
        holder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
        // Only the first bind fills the bar (6000 of 6000) and creates the animator; later binds
        // keep the existing animator and the bar's current progress.
        if (progressAnimator == null) {
            holder.progressBar.setMax(30 * 200);
            holder.progressBar.setProgress(holder.progressBar.getMax());
            progressAnimator = ValueAnimator.ofInt(holder.progressBar.getMax(), 0).setDuration(15 * 1000);
        }
        // Without audio, the countdown starts at once (if it starts at all) and the title loses
        // its sound icon. With audio, the icon is shown and the countdown waits for playback to
        // end.
        if (TextUtils.isEmpty(quest.audio)) {
            startProgress(false, holder.progressBar);
            holder.titleView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // Compound drawables need explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleView.setCompoundDrawables(null, null, drawable, null);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // startProgress attaches its completion listener before the source is loaded and
            // prepared.
            startProgress(true, holder.progressBar);
            try {
                // reset returns the shared player to idle so setDataSource is legal on rebind;
                // the source loads in the background and playback starts once it is prepared.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(quest.audio);
                // Same condition as startProgress: the audio plays by itself only for question 0
                // or with autoPlay; otherwise the user must tap the title.
                final boolean playOnPrepared = this.position == 0 || autoPlay;
                // Cleared before loading, so a title tap during loading does not call start on an
                // unprepared player.
                audioPrepared = false;
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        audioPrepared = true;
                        if (playOnPrepared && !TextUtils.isEmpty(quest.audio)) {
                            mp.start();
                        }
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final List<ListenListenUnderstand.InListenListenUnderstandBean.OptionsBean> options = listenListenUnderstand.in_listen_listen_understand.options;
        // With fewer than four options, or none, the option texts stay unset and no click
        // listeners are attached, including the title tap.
        if (options != null && options.size() >= 4) {
            if (!TextUtils.isEmpty(options.get(0).option)) {
                holder.option1View.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)) {
                holder.option2View.setText(options.get(1).option);
            }
            if (!TextUtils.isEmpty(options.get(2).option)) {
                holder.option3View.setText(options.get(2).option);
            }
            if (!TextUtils.isEmpty(options.get(3).option)) {
                holder.option4View.setText(options.get(3).option);
            }
            holder.titleView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22248, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Recreates the player if releasePlayer cleared it; a new player has no data
                    // source and is not prepared, so tapping the title then starts nothing.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    if (audioPrepared && !TextUtils.isEmpty(quest.audio)) {
                        mediaPlayer.start();
                    }
                }
            });
            holder.option1View.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22249, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each option view passes its fixed index, 0 to 3, into the shared options
                    // list.
                    onOptionSelected(0, options);
                }
            });
            holder.option2View.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22250, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onOptionSelected(1, options);
                }
            });
            holder.option3View.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22251, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onOptionSelected(2, options);
                }
            });
            holder.option4View.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22252, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onOptionSelected(3, options);
                }
            });
        }
    }

    /**
     * 选择选项
     */
    private void onOptionSelected(int optionPosition, List<ListenListenUnderstand.InListenListenUnderstandBean.OptionsBean> list) {
        if (PatchProxy.proxy(new Object[]{optionPosition, list}, this, changeQuickRedirect, false, 22237, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first selection counts; a later tap, or a tap after releasePlayer, returns
        // here.
        if (finished) {
            return;
        }
        // finished is set before the animator is stopped, because ending it runs the end listener,
        // which acts only while finished is false. This keeps the timeout from also calling onNext
        // or onFinish.
        finished = true;
        this.stopProgressAnimator();
        // An option is correct only when its correct field, trimmed, is exactly "1". For example "
        // 1 " counts, but "true" does not.
        if (list.get(optionPosition).correct.trim().equals("1")) {
            selectedResult = 1;
        } else {
            selectedResult = 0;
        }
        TestUploadBean testUploadBean = new TestUploadBean(quest.id,
                quest.grasp_type, quest.exercise_type, selectedResult, quest.is_auto_generate);
        if (listener != null) {
            listener.onUpload(testUploadBean);
        }
        // onNext always follows the upload, and onFinish also follows when the question is the
        // last one (is_end 1).
        if (listener != null) {
            listener.onNext();
        }
        if (listener != null && quest.is_end == 1) {
            listener.onFinish();
        }
        // The same trackParams map is reused, so these keys stay in it for any later event that
        // sends it.
        trackParams.put("click_location", "选项");
        trackParams.put("knowledge_point_level", quest.level);
        mITrackProvider.track("question_page_click", trackParams);
    }

    public void startProgress(boolean withAudio, ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{new Byte(withAudio ? (byte) 1 : (byte) 0), progressBar}, this, changeQuickRedirect, false, 22238, new Class[]{Boolean.TYPE, ProgressBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing starts unless the adapter is for question 0 or autoPlay is on; other questions
        // get neither a countdown nor a completion hook here.
        if (autoPlay || position == 0) {
            // Creates the animator if it is missing, with the same 6000 to 0 over 15 s setup as
            // the bind path, but without filling the bar.
            if (progressAnimator == null) {
                progressBar.setMax(30 * 200);
                progressAnimator = ValueAnimator.ofInt(progressBar.getMax(), 0).setDuration(15 * 1000);
            }
            if (withAudio) {
                // With audio, the countdown is tied to playback completion: a 40-second clip gives
                // 40 seconds of listening, then the full 15-second countdown.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 22253, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Because the listener clears itself after the first completion, replays
                        // from the title tap do not restart the countdown.
                        animateProgress(progressBar);
                        //播放结束置空 listener
                        mediaPlayer.setOnCompletionListener(null);
                    }
                });
            } else {
                animateProgress(progressBar);
            }
        }
    }

    private void animateProgress(ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{progressBar}, this, changeQuickRedirect, false, 22239, new Class[]{ProgressBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // Listeners from an earlier start are removed first, so repeated starts do not stack
        // update and end callbacks.
        progressAnimator.removeAllUpdateListeners();
        progressAnimator.removeAllListeners();
        // Linear timing makes the bar drop evenly: 6000 units over 15000 ms is 400 per second.
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22254, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The bar turns red once the value falls below a third of max. With max 6000 that
                // is below 2000, about 10 s into the 15 s run, leaving 5 s.
                if ((Integer) animation.getAnimatedValue() < progressBar.getMax() / 3) {
                    if (!finished && barNormal) {
                        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                        barNormal = false;
                    }
                }
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.setTarget(progressBar);
        // An answered or released question never starts the countdown.
        if (progressAnimator != null && !finished) {
            progressAnimator.start();
        }
        progressAnimator.addListener(new AnimatorListenerAdapter() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22255, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A timeout counts as no answer. Nothing is uploaded, and the listener moves to
                // the next question or, for the last one (is_end 1), finishes.
                if (!finished) {
                    if (quest.is_end == 1) {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    } else {
                        if (listener != null) {
                            listener.onNext();
                        }
                    }
                }
            }
        });
    }

    /**
     * Frees the audio and closes the question. Afterwards option taps are ignored, and the
     * countdown ends without its timeout callbacks because finished is set before the animator is
     * ended.
     */
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the player is already null, nothing here runs: finished keeps its value and the
        // countdown keeps going.
        if (mediaPlayer != null) {
            // stop throws IllegalStateException while the audio is still loading.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Setting the field to null lets the bind and title-tap paths notice the release and
            // create a new player.
            mediaPlayer = null;
            audioPrepared = false;
            finished = true;
            this.stopProgressAnimator();
        }
    }

    /**
     * Callbacks the host gets from an answer (upload, then next, then finish for the last
     * question) or from the countdown running out (next or finish only).
     */
    public interface OnActionListener {

        void onUpload(TestUploadBean testUploadBean);

        void onNext();

        void onFinish();
    }

}
