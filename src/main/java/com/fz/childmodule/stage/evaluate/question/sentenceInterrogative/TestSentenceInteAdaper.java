/*
 * Shows one sentence question as a single-item RecyclerView list: a title with optional audio, a
 * description and four options, plus a draining countdown bar. The countdown and the automatic
 * audio run only at position 0 or when autoPlay is set. With audio, the countdown starts when
 * playback completes; without audio, it starts at once. A tap on an option goes through
 * onOptionClick, which scores the answer, tracks the click and calls the host's OnActionListener.
 * If time runs out with no answer, the animator's end listener calls onNext or onComplete instead,
 * and the answered flag stops both paths from firing for the same question.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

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
import com.fz.childmodule.stage.service.data.questType.SenFindQuestionSenBean;
import com.fz.childmodule.stage.util.QuestTrackUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps per-question state in public fields so the click listener classes can read and change it
 * directly.
 */
public class TestSentenceInteAdaper extends RecyclerView.Adapter {

    public Activity activity;
    public OnActionListener actionListener;
    /**
     * Created once by startProgress and reused; runProgressAnimation replaces its listeners on
     * each run, and resetState ends it.
     */
    public ValueAnimator progressAnimator;
    /**
     * Index of this question in the host's sequence; index 0 plays its audio and starts the
     * countdown even when autoPlay is false.
     */
    public int position;
    public QuestBean questBean;
    public String pageSource;
    /**
     * Stays -1 until an option is tapped, then holds 1 for a correct option and 0 otherwise.
     */
    public int answerResult = -1;
    public Map<String, Object> trackParams = new HashMap<>();
    public boolean autoPlay = false;
    /**
     * True while the bar shows the normal drawable; it is cleared when the bar turns red, so the
     * swap happens once per run.
     */
    public boolean progressNormal = true;
    /**
     * Set by an option tap or by releasePlayer; once true, the countdown no longer turns red or
     * restarts, and its end calls neither onNext nor onComplete.
     */
    public boolean answered = false;

    public MediaPlayer mediaPlayer;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public TestSentenceInteAdaper(Activity activity, String pageSource, QuestBean questBean, int position) {
        // Injection runs first, so mITrackProvider is set before any option tap can call track.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.position = position;
        this.questBean = questBean;
        this.pageSource = pageSource;
        mediaPlayer = new MediaPlayer();
        // The page source stays in trackParams for every event this adapter sends.
        trackParams.put("page_source", this.pageSource);
    }

    @Override
    public int getItemCount() {
        // The list always holds exactly one item, this question.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_test_sentence_inte, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordAudioVH vh = (WordAudioVH) holder;
        // With no question, the inflated views keep their layout text and get no listeners.
        if (questBean == null) {
            return;
        }
        SenFindQuestionSenBean sen_find_question_sen = questBean.sen_find_question_sen;
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);
        if(!TextUtils.isEmpty(questBean.title)) {
            vh.titleView.setText(questBean.title);
        }

        if (!TextUtils.isEmpty(sen_find_question_sen.in_sen_find_question_sen.description)) {
            vh.contentView.setText(sen_find_question_sen.in_sen_find_question_sen.description);
        }

        // Each bind sets the normal drawable again, which undoes a red swap from an earlier run.
        vh.progressBar.setVisibility(View.VISIBLE);
        vh.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));

        // Without audio there is no speaker icon and the countdown starts at once; with audio it
        // waits until playback ends.
        if (TextUtils.isEmpty(questBean.audio)) {
            startProgress(false, vh.progressBar);
            vh.titleView.setCompoundDrawables(null, null, null, null);
        } else {
            startProgress(true, vh.progressBar);
            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // 这一步必须要做,否则不会显示.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            vh.titleView.setCompoundDrawables(null, null, drawable1, null);

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                // reset returns the player to its idle state so it can take a new data source on a
                // rebind.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(questBean.audio);
                // prepare is synchronous, so the bind waits until the source is ready.
                mediaPlayer.prepare();
                if ((this.position == 0 || autoPlay) && !TextUtils.isEmpty(questBean.audio)) {
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The four option views read entries 0 to 3, so the list needs at least four entries;
        // blank option text leaves that view's inflated text.
        List<SenFindQuestionSenBean.InSenFindQuestionSenBean.OptionsBean> options = sen_find_question_sen.in_sen_find_question_sen.options;
        if (options != null) {
            options.size();
        }

        if (!TextUtils.isEmpty(options.get(0).option)) {
            vh.option1View.setText(options.get(0).option);
        }

        if (!TextUtils.isEmpty(options.get(1).option)) {
            vh.option2View.setText(options.get(1).option);
        }

        if (!TextUtils.isEmpty(options.get(2).option)) {
            vh.option3View.setText(options.get(2).option);
        }

        if (!TextUtils.isEmpty(options.get(3).option)) {
            vh.option4View.setText(options.get(3).option);
        }

        // Each bind creates new listeners, and each one holds this bind's options list.
        vh.titleView.setOnClickListener(new TestSentenceInteAdaper$1(this));
        vh.option1View.setOnClickListener(new TestSentenceInteAdaper$2(this, options));
        vh.option2View.setOnClickListener(new TestSentenceInteAdaper$3(this, options));
        vh.option3View.setOnClickListener(new TestSentenceInteAdaper$4(this, options));
        vh.option4View.setOnClickListener(new TestSentenceInteAdaper$5(this, options));
    }

    /**
     * Records the answer, ends the countdown, tracks the click, then calls onUpload, onNext and,
     * on the last question, onComplete, in that order.
     */
    public void onOptionClick(int checkIndex, List<SenFindQuestionSenBean.InSenFindQuestionSenBean.OptionsBean> options) {
        // answered must be set before resetState, because end() fires the end listener at once;
        // with answered already true, that listener skips its own onNext or onComplete, so the
        // host is not advanced twice.
        answered = true;
        resetState();
        String correct = options.get(checkIndex).correct;
        String trim = correct.trim();
        // After trimming, only the exact string 1 counts as correct: " 1 " scores 1, while "0" or
        // "yes" scores 0.
        if (trim.equals("1")) {
            answerResult = 1;
        } else {
            answerResult = 0;
        }

        trackParams.put("click_location", "选项");
        trackParams.put("knowledge_point_level", questBean.level);
        mITrackProvider.track("question_page_click", trackParams);

        TestUploadBean testUploadBean = new TestUploadBean(questBean.id, questBean.grasp_type, questBean.exercise_type,
                answerResult, questBean.is_auto_generate);
        if(actionListener != null)
            actionListener.onUpload(testUploadBean);
        
        if (actionListener != null) {
            actionListener.onNext();
        }
        if (actionListener != null && questBean.is_end == 1) {
            actionListener.onComplete();
        }
    }

    /**
     * Lets the next run turn the bar red again, and jumps a running countdown to its final value,
     * which fires its end listener.
     */
    public void resetState() {
        progressNormal = true;
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }


    public void startProgress(boolean hasAudio, ProgressBar progressBar) {
        // At any position other than 0 without autoPlay, no countdown runs.
        if (autoPlay || this.position == 0) {
            if (progressAnimator == null) {
                //设置进度条初始化
                progressBar.setMax(6000);
                // The bar falls from 6000 to 0 over 15 s; the animator is built only once, so
                // later calls reuse it and don't set the max again.
                progressAnimator = ValueAnimator.ofInt(progressBar.getMax(), 0).setDuration(15000L);
            }
            if (hasAudio) {
                // The countdown waits until the audio finishes; the listener then removes itself,
                // so replaying from the title tap does not restart the countdown.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        runProgressAnimation(progressBar);
                        mediaPlayer.setOnCompletionListener(null);
                    }
                });
            } else {
                runProgressAnimation(progressBar);
            }

        }
    }

    public final void runProgressAnimation(ProgressBar progressBar) {
        progressAnimator.setInterpolator(new LinearInterpolator());
        // Listeners from an earlier run are removed first, so the animator holds one update and
        // one end listener.
        progressAnimator.removeAllUpdateListeners();
        progressAnimator.removeAllListeners();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With a max of 6000 the threshold is 2000; falling linearly from 6000 over 15 s,
                // the value reaches it after 10 s, and the bar then switches to the red drawable.
                if (((int) animation.getAnimatedValue()) < progressBar.getMax() / 3) {
                    if (!answered && progressNormal) {
                        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                        progressNormal = false;
                    }
                }
                progressBar.setProgress(((int) animation.getAnimatedValue()));

            }
        });
        progressAnimator.setTarget(progressBar);
        // The start is skipped once the question is answered; the end listener below is added
        // right after starting, long before the 15 s run ends.
        startProgressIfNotAnswer();
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Time ran out with no answer, so the host moves on without any onUpload:
                // onComplete on the last question, onNext otherwise.
                if (!answered) {
                    if (questBean.is_end == 1) {
                        if (actionListener != null) {
                            actionListener.onComplete();
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.onNext();
                        }
                    }
                }
            }
        });
    }

    private void startProgressIfNotAnswer() {
        if (progressAnimator != null && !answered) {
            progressAnimator.start();
        }
    }

    /**
     * Stops and frees the player and marks the question answered, so ending the countdown here
     * calls no host callback; a later bind creates a new player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            answered = true;
            resetState();
        }
    }

    /**
     * Looks up the item's views once, so each bind can set text and listeners without searching
     * again.
     */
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
            titleView = itemView.findViewById(R.id.tv_title_audio);
            contentView = itemView.findViewById(R.id.tv_content);
            option1View = itemView.findViewById(R.id.tv_option_1);
            option2View = itemView.findViewById(R.id.tv_option_2);
            option3View = itemView.findViewById(R.id.tv_option_3);
            option4View = itemView.findViewById(R.id.tv_option_4);
            TextView sureView = itemView.findViewById(R.id.tv_sure);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Callbacks to the host: onUpload comes only after an option tap, onNext after a tap or a
     * timeout, and onComplete when the question's is_end is 1.
     */
    public interface OnActionListener {
        void onUpload(TestUploadBean testUploadBean);

        void onNext();

        void onComplete();
    }
}
