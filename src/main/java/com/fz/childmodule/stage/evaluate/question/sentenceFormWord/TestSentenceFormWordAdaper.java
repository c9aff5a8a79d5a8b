/*
 * Shows one sentence-building question in a single-item RecyclerView. onBindView fills the title
 * and picture and turns the question's option words into tags. It wires
 * TestSentenceFormWordAdaper$1 to draw the tags, $2 to collect taps into selectedWords and $3 to
 * grade the sentence. A 15-second ValueAnimator drains a progress bar, and if it ends while
 * released is false it moves the OnActionListener on just as a submission would. The fields
 * released, barNormal and selectedWords are shared by the adapter, its handlers and the animator
 * callbacks. releasePlayer or a submission sets released, so a later animator end no longer
 * advances.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFormWord;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenGroupWordsToSen;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestSentenceFormWordAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Countdown switch read in onBindView: 0 starts the timer for questions without audio even
     * when timerEnabled is false.
     */
    public int mode;
    public QuestBean quest;
    public OnActionListener listener;
    /**
     * Grading outcome written by the confirm handler: -1 until a submission, then 1 for right or 0
     * for wrong.
     */
    public int resultState = -1;
    public MediaPlayer mediaPlayer;
    public Activity activity;
    public ValueAnimator progressAnimator;
    /**
     * Words in tap order, each trimmed with one trailing space; cleared on each bind.
     */
    public List<String> selectedWords = new ArrayList<>();
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public Map<String, Object> trackParams = new HashMap<>();
    public String source;
    /**
     * Lets the countdown run even when mode is not 0.
     */
    public boolean timerEnabled = false;
    /**
     * True while the bar still shows its normal drawable, so the red drawable is swapped in only
     * once per countdown.
     */
    public boolean barNormal = true;
    /**
     * Once true, the countdown neither starts nor advances the listener when it ends; set by
     * releasePlayer and by a submission.
     */
    public boolean released = false;
    /**
     * Option beans rebuilt on each bind; the click handler indexes this list by tag position, so
     * it must keep the tag order.
     */
    public List<SelectStringBean> options;

    public TestSentenceFormWordAdaper(Activity activity, QuestBean testQuestList, String source, int mode) {
        // Injection runs first so that mITrackProvider is set before any tap sends a tracking
        // event.
        ARouter.getInstance().inject(this);
        this.mode = mode;
        this.activity = activity;
        this.source = source;
        trackParams.put("page_source", source);
        quest = testQuestList;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (options == null) {
            options = new ArrayList<>();
        }
    }

    /**
     * Wires the shared animator to a progress bar and starts it. Old listeners are cleared first,
     * so repeated binds do not stack duplicate update or end callbacks on the same animator.
     */
    public final void startProgress(final ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{progressBar}, this, changeQuickRedirect, false, 22366, new Class[]{ProgressBar.class}, Void.TYPE).isSupported) {
            return;
        }
        progressAnimator.removeAllUpdateListeners();
        progressAnimator.removeAllListeners();
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22379, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With a max of 6000 the bar turns red once the value falls below 2000; over the
                // 15000 ms linear run from 6000 to 0, that is the last 5 seconds. No swap happens
                // after release.
                if ((int) animation.getAnimatedValue() < progressBar.getMax() / 3) {
                    if (!released && barNormal) {
                        progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                        barNormal = false;
                    }
                }
                progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.setTarget(progressBar);
        startProgressAnimator();
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22380, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An expired countdown advances the way a submission does but without an upload:
                // onNext on the last question (is_end 1), onContinue otherwise. After release or
                // submission it does nothing.
                if (!released) {
                    if (quest.is_end == 1) {
                        if (listener != null) {
                            listener.onNext();
                        }
                    } else {
                        if (listener != null) {
                            listener.onContinue();
                        }
                    }
                }
            }
        });
    }

    /**
     * end() jumps the animator to its final value and fires the end listener, which does nothing
     * once released is true, so callers set released first. barNormal is reset so the next run can
     * turn red again.
     */
    public void cancelCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        barNormal = true;
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }

    private void startProgressAnimator() {
        // Skips when no animator exists yet, that is before the first bind, and once released is
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22367, new Class[0], Void.TYPE).isSupported || progressAnimator == null || released) {
            return;
        }
        progressAnimator.start();
    }

    /**
     * Stops and frees the media player once; the null check makes every later call a no-op,
     * including the countdown stop.
     */
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // released is set before cancelCountdown so the animator's end callback does not
            // advance the listener.
            released = true;
            cancelCountdown();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 22370, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        onBindView(myViewHolder, i);
    }

    protected void onBindView(@NonNull final MyViewHolder holder, final int i) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 22364, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (quest != null) {
            final SenGroupWordsToSen sentence = quest.sen_group_words_to_sen;
            // Question properties are merged into trackParams here, so the events sent from the
            // tag and confirm handlers carry them.
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, source);
            if (!TextUtils.isEmpty(quest.title)) {
                holder.titleAudio.setText(quest.title);
            }

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
            // The animator is built only on the first bind, counting from 6000 down to 0 over
            // 15000 ms; later binds reuse that range and duration.
            if (progressAnimator == null) {
                holder.progressBar.setMax(6000);
                holder.progressBar.setProgress(holder.progressBar.getMax());
                progressAnimator = ValueAnimator.ofInt(holder.progressBar.getMax(), 0)
                        .setDuration(15000L);
            }

            // The countdown runs only for questions without audio, and the title's compound
            // drawables are cleared in that case.
            if (TextUtils.isEmpty(quest.audio)) {
                holder.titleAudio.setCompoundDrawables(null, null, null, null);
                ProgressBar progressBar = holder.progressBar;
                // A Robust patch may take over this step; otherwise the timer starts when
                // timerEnabled is set or mode is 0.
                if (!PatchProxy.proxy(new Object[]{new Byte((byte) 0), progressBar}, this, changeQuickRedirect, false, 22365, new Class[]{boolean.class, ProgressBar.class}, Void.TYPE).isSupported) {
                    if (timerEnabled || mode == 0) {
                        startProgress(progressBar);
                    }
                }
            }

            if (!TextUtils.isEmpty(sentence.in_sen_group_words_to_sen.description_pic)) {
                holder.image.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadImage(activity, holder.image, sentence.in_sen_group_words_to_sen.description_pic);
            } else {
                holder.image.setVisibility(View.GONE);
            }

            final String answerStr = sentence.in_sen_group_words_to_sen.answer_str;

            // A rebind starts a fresh attempt: the chosen words and the answer line are cleared
            // before the options are rebuilt.
            selectedWords.clear();
            holder.resultText.setText("  ");

            //init options words
            List<String> wrongWords = sentence.in_sen_group_words_to_sen.options;
            // Each option string, duplicates included, becomes its own bean and tag, in list
            // order.
            options.clear();
            for (int y = 0; y < wrongWords.size(); y++) {
                SelectStringBean bean = new SelectStringBean(wrongWords.get(y));
                options.add(bean);
            }

            holder.optionsLayout.setAdapter(new TestSentenceFormWordAdaper$1(this, options, holder));

            holder.optionsLayout.setOnTagClickListener(new TestSentenceFormWordAdaper$2(this, holder));

            // Each bind installs fresh handlers that hold this sentence and holder, replacing the
            // listener that a previous submission locked.
            holder.sureButton.setOnClickListener(new TestSentenceFormWordAdaper$3(this, sentence, holder));
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one question page.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A Robust patch may return its own holder; otherwise creation goes through onCreateView.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22371, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return onCreateView(viewGroup, i);
    }

    protected MyViewHolder onCreateView(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22362, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_test_sentence_compose, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Holds the views one question page needs, looked up by their layout ids once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout optionsLayout;
        public TextView titleAudio;
        public TextView resultText;
        public TextView sureButton;
        public ProgressBar progressBar;
        public ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            optionsLayout = itemView.findViewById(R.id.flow_layout_options);
            image = itemView.findViewById(R.id.img);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            resultText = itemView.findViewById(R.id.tv_result);
            sureButton = itemView.findViewById(R.id.tv_sure);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * The question page's callbacks: onNext when the question set ends, onContinue to go on to
     * the next question, onUpload with each answer's result.
     */
    public interface OnActionListener {
        default void onNext() {
        }

        default void onComplete() {
        }

        default void onContinue() {
            // By default onContinue falls through to onNext, so a listener that overrides only
            // onNext advances on both paths.
            onNext();
        }

        default void onUpload(TestUploadBean bean) {
        }
    }
}
