/*
 * Shows one sentence-completion question as a single RecyclerView item. The item holds the
 * sentence's words and blanks in one flow layout, the answer options in another, an audio label, a
 * submit button and a countdown bar. bindViewHolder splits the subject into TargetStringBean
 * tokens and the options into SelectStringBean chips, then wires the helper adapters and
 * listeners, which share these lists and the adapter's public fields. The countdown is one
 * ValueAnimator that runs from the bar's max down to 0 over 15 seconds; with automatic play and
 * audio present, it begins only after the player completes. The finished flag silences the
 * countdown's end callback once an answer is submitted or the player is released.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestSentenceComplementAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public QuestBean quest;
    /**
     * Created in the constructor, and again in bindViewHolder after releasePlayer has set it to
     * null. Its completion listener is what starts an audio-led countdown.
     */
    public MediaPlayer player;
    public int result = -1;//是否正确 1正确 0错误
    public int mode;//模式 为0时自动开始倒计时
    /**
     * Set by start(); either this or mode 0 lets startPlayer begin the countdown.
     */
    public boolean autoPlay = false;//是否支持自动播放
    /**
     * Created once, on the first bind or in startPlayer, and reused afterwards.
     * startProgressAnimation clears its listeners before adding new ones, so repeated binds do not
     * stack callbacks.
     */
    public ValueAnimator animator;
    //进度条尚未变红
    public boolean barRedPending = true;
    /**
     * Rebuilt on each bind from the question's options; the option adapter and the click listener
     * both read and change this same list.
     */
    public List<SelectStringBean> selectOptions;
    /**
     * One bean per subject token, plus a trailing period when needed; blanks have isTarget set.
     */
    public List<TargetStringBean> targetWords;
    public String pageSource;
    /**
     * Shared event properties: page_source from the constructor, question properties from each
     * bind, and knowledge_point_level and click_location put in before each click event.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    // 已结束 不再响应倒计时
    public boolean finished = false;
    /**
     * Filled by ARouter's inject in the constructor; the click listeners call track on it without
     * a null check.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;


    /**
     * The question page's callbacks: onNext to go on, onQuestionEnd when the question is done,
     * onUpload with the answer's result.
     */
    public interface OnActionListener {
        default void onNext() {
        }

        default void onComplete() {
        }

        /**
         * By default onQuestionEnd forwards to onComplete, so a listener that overrides only
         * onComplete still hears both a submit and a countdown timeout on a non-final question.
         */
        default void onQuestionEnd() {
            onComplete();
        }

        default void onUpload(TestUploadBean bean) {
        }
    }

    /**
     * May be null; every call site shown checks it first.
     */
    public OnActionListener actionListener;


    public TestSentenceComplementAdaper(Activity activity, String pageSource, QuestBean quest, int mode) {
        // inject runs before anything else, so mITrackProvider is set by the time any listener
        // could fire.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;

        this.mode = mode;
        this.quest = quest;
        player = new MediaPlayer();
        selectOptions = new ArrayList<>();
        targetWords = new ArrayList<>();
        trackParams.put("page_source", this.pageSource);

    }

    // 开始倒计时进度动画
    public final void startProgressAnimation(ProgressBar circleBar) {
        if (PatchProxy.proxy(new Object[]{circleBar}, this, changeQuickRedirect, false, 22299, new Class[]{ProgressBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing old listeners first leaves exactly one update and one end listener, even when a
        // rebind runs this again. Callers create animator beforehand, because this method does not
        // check it for null.
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 22317, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The bar turns red once the value drops below a third of the max. Example: with
                // max 6000 counting down over 15 s, that happens below 2000, at 10 s, leaving 5 s.
                // barRedPending limits this to one drawable swap until resetProgress rearms it.
                if ((Integer) valueAnimator.getAnimatedValue() < circleBar.getMax() / 3 && !finished && barRedPending) {
                    circleBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                    barRedPending = false;
                }
                circleBar.setProgress((Integer) valueAnimator.getAnimatedValue());
            }
        });
        animator.setTarget(circleBar);
        // startAnim skips the start once finished is true, so a submitted or released question
        // never restarts the countdown.
        startAnim();
        animator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22318, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Timeout path: when the countdown runs out on a final question (is_end 1), it
                // goes straight to onNext; otherwise it calls onQuestionEnd. After a submit or
                // release, finished is true and nothing is called.
                if (!finished) {
                    if (quest.is_end == 1) {
                        if (actionListener != null) {
                            actionListener.onNext();
                        }
                    } else {
                        if (actionListener != null) {
                            actionListener.onQuestionEnd();
                        }
                    }
                }
            }
        });
    }

    /**
     * Ends the countdown at once and rearms the red switch. Because end() also fires the end
     * listener, both callers shown set finished first so that callback stays silent.
     */
    public void resetProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        barRedPending = true;
        if (animator != null) animator.end();
    }

    private void startAnim() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22300, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null animator, meaning no bind or startPlayer has run yet, just skips the start.
        if (animator != null && !finished) animator.start();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22305, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22296, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        }
        // The row layout holds both flow layouts, the audio label, the submit button and the
        // progress bar that MyViewHolder looks up.
        return new TestSentenceComplementAdaper.MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_select_word, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        if (PatchProxy.proxy(new Object[]{holder1, new Integer(position)}, this, changeQuickRedirect, false, 22304, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) holder1;
        bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Always one item: the whole question is a single row.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout tagLayout;
        public TagFlowLayout optionLayout;
        public TextView audioText;
        public TextView sureText;
        public ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.flow_layout);
            optionLayout = itemView.findViewById(R.id.flow_layout_options);
            audioText = itemView.findViewById(R.id.tv_audio);
            sureText = itemView.findViewById(R.id.tv_sure);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }

    }

    private void bindViewHolder(MyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22297, new Class[]{MyViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a question nothing is bound, so no lists, listeners or countdown are set up.
        if (quest == null) return;
        SenChooseCorrectWords words = quest.sen_choose_correct_words;
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        holder.progressBar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(quest.title)) holder.audioText.setText(quest.title);
        // 进度
        holder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
        holder.audioText.setCompoundDrawables(null, null, null, null);
        // 自动播放、显示进度
        if (animator == null) {
            // 15 * 400 = 6000 steps run over 15 * 1000 ms, so the bar falls 400 steps per second.
            // The max and full progress are set only on the first bind, together with the
            // animator.
            holder.progressBar.setMax(15 * 400);
            holder.progressBar.setProgress(holder.progressBar.getMax());
            animator = ValueAnimator.ofInt(holder.progressBar.getMax(), 0).setDuration(15 * 1000);
        }
        // releasePlayer leaves player null, so a bind after a release creates a new one.
        if (player == null) player = new MediaPlayer();
        boolean haveAudio = !TextUtils.isEmpty(quest.audio);
        //播放音频
        startPlayer(haveAudio, holder.progressBar);
        //拼接句子tag list ========
        SenChooseCorrectWords.InSenChooseCorrectWordsBean bean = words.in_sen_choose_correct_words;
        String subject = bean.subject;
        List<String> option_one = bean.answer;
        //拆分明文
        String[] strings = subject.trim().split(" ");
        targetWords.clear();
        //根据空白处数目拆句子
        int index = 0;
        for (int i = 0; i < strings.length; i++) {
            TargetStringBean bean1;
            if (strings[i].contains("_")) {
                // Blanks take answers in order, so more blanks than answers makes get throw
                // IndexOutOfBoundsException.
                bean1 = new TargetStringBean(option_one.get(index), true);
                index++;
            } else {
                bean1 = new TargetStringBean(strings[i], false);
            }
            targetWords.add(bean1);
        }
        TargetStringBean bean1 = (TargetStringBean) CommonHelper.fromEndList(targetWords, 1);
        // Appending a "." word only when the chosen token lacks one keeps a period from being
        // doubled.
        if (!bean1.text.contains(".")) targetWords.add(new TargetStringBean(".", false));

        holder.tagLayout.setAdapter(new TestSentenceComplementAdaper$1(this, targetWords, holder));


        //选项tag列表                                           ========
        List<String> option_two = bean.options;
        // Clearing before refilling keeps a rebind, such as the one start() triggers, from
        // doubling the chips; the targetWords clear does the same for the sentence.
        selectOptions.clear();
        for (int i = 0; i < option_two.size(); i++) {
            SelectStringBean selectBean = new SelectStringBean(option_two.get(i));
            selectOptions.add(selectBean);
        }
        holder.optionLayout.setAdapter(new TestSentenceComplementAdaper$2(this, selectOptions, holder));

        //选项tag监听                                           ========
        holder.optionLayout.setOnTagClickListener(new TestSentenceComplementAdaper$3(this, holder));
        //音频播放按钮                                          ========
        holder.audioText.setOnClickListener(new TestSentenceComplementAdaper$4(this));
        //提交按钮                                             ========
        holder.sureText.setOnClickListener(new TestSentenceComplementAdaper$5(this, words));
    }

    private void startPlayer(boolean hasAudio, ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (hasAudio ? 1 : 0)), progressBar}, this, changeQuickRedirect, false, 22298, new Class[]{boolean.class, ProgressBar.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without autoPlay or mode 0 nothing starts here, so the bar stays where the last bind
        // left it.
        if (autoPlay || mode == 0) {
            // 自动播放
            if (animator == null) {
                progressBar.setMax(15 * 400);
                animator = ValueAnimator.ofInt(progressBar.getMax(), 0).setDuration(15 * 1000);
            }
            // With audio, the countdown waits for playback to complete; without audio, it starts
            // right away.
            if (hasAudio) {
                // 如果需要先播放音频
                player.setOnCompletionListener(new TestSentenceComplementAdaper$6(this, progressBar));
            } else {
                // 直接开启倒计时
                startProgressAnimation(progressBar);
            }
        }
    }

    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check makes a second call do nothing. finished is set before resetProgress so
        // that ending the animator triggers neither onNext nor onQuestionEnd.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            finished = true;
            resetProgress();
        }
    }

    /**
     * The question came into view: it is bound again, so its audio plays and its countdown starts.
     */
    public void start() {
        // autoPlay must be set before the rebind, because startPlayer reads it during the
        // bindViewHolder that notifyDataSetChanged triggers. That bind also rebuilds both lists
        // from the question.
        autoPlay = true;
        notifyDataSetChanged();
    }
}
