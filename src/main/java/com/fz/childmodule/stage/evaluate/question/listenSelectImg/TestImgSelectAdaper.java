/*
 * Shows one listen-and-choose-a-picture question as a single RecyclerView item, made of a title
 * that can replay audio, four option images and a countdown bar. bindQuestion prepares the audio,
 * loads the images and attaches the click handlers. A click goes through selectAnswer, which sets
 * answered and selectedAnswer and stops the countdown before the handler uploads and moves on. The
 * countdown is one shared ValueAnimator running from 6000 to 0 over 15 seconds, and it starts only
 * for the first question or after setAutoPlay, once the audio has ended when there is audio. If it
 * reaches its end while answered is still false, the listener is told to go on or finish, without
 * an upload.
 */
package com.fz.childmodule.stage.evaluate.question.listenSelectImg;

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
import android.widget.ImageView;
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
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestImgSelectAdaper extends RecyclerView.Adapter {
    /**
     * Read by every PatchProxy.isSupport guard in this class; when it supports a method, that
     * method's patched body runs instead of the code below the guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public QuestBean quest;
    /**
     * Zero marks the first question, which plays its audio and starts its countdown on bind
     * without needing setAutoPlay.
     */
    public int index;//题目索引
    public String pageSource;//page_source

    /**
     * Created once, by the first bindQuestion or startProgress, and then reused by every later
     * bind, so its listeners and progress carry across rebinds.
     */
    public ValueAnimator countdownAnimator;

    /**
     * Set by ARouter.inject in the constructor; selectAnswer calls it with no null check.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * 存放题目页面埋点
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Created in the constructor, created again on bind if it is null, and set to null by
     * releasePlayer.
     */
    public MediaPlayer mediaPlayer;

    public boolean autoPlay = false;//默认不会播放语音，不是第一题

    /**
     * False once the bar has turned red; stopCountdown sets it back.
     */
    public boolean normalBar = true;//进度条是正常状态

    /**
     * Set by selectAnswer and by releasePlayer; once it is true, the countdown neither starts nor
     * times out the question.
     */
    public boolean answered = false; //是否答题

    /**
     * onUpload receives the chosen answer, and onNext and onFinish move on; a timeout calls only
     * onNext or onFinish.
     */
    public interface OnActionListener {
        void onUpload(TestUploadBean bean);

        void onNext();

        void onFinish();
    }

    /**
     * May stay null, and every call site checks it first.
     */
    public OnActionListener listener;
    /**
     * 选择的结果1正确0错误
     */
    public int selectedAnswer = -1;

    public TestImgSelectAdaper(Activity activity, QuestBean quest, String pageSource, int index) {
        // Runs first so that mITrackProvider is set before any answer is tracked.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.index = index;
        this.pageSource = pageSource;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        // Every tracked event carries the page source; bindQuestion adds the question's properties
        // to the same map.
        trackParams.put("page_source", this.pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Either patch redirect can supply the holder; otherwise a new holder is inflated from the
        // item layout.
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22215, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22215, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        }
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22204, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class)) {
            return (MyViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22204, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        }
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_test_img_select, parent, false));
    }

    @Override
    public int getItemCount() {
        // The adapter holds exactly one question, so position is always 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22214, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22214, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE);
            return;
        }
        // This cast relies on onCreateViewHolder returning a MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        bindQuestion(viewHolder, position);
    }

    /**
     * 获取绑定相关数据
     *
     * @param viewHolder MyViewHolder
     * @param position   索引
     */
    private void bindQuestion(final MyViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 22206, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 22206, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Without a question, nothing is bound and neither audio nor countdown starts.
        if (quest == null) {
            return;
        }

        final ListenListenAndChoosePic choosePic = quest.listen_listen_and_choose_pic;

        // Puts this question's properties into trackParams before any click can report them.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);

        //是否加载标题
        if (!TextUtils.isEmpty(quest.title)) {
            viewHolder.titleView.setText(quest.title);
        }

        viewHolder.progressBar.setVisibility(View.VISIBLE);
        // Each bind restores the normal bar drawable.
        viewHolder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
        // Only the first bind sets the scale: max 6000 falling to 0 over 15000 ms, which is 400
        // units a second, so the red switch at 2000 comes after 10 s and leaves 5 s.
        if (countdownAnimator == null) {
            viewHolder.progressBar.setMax(6000);
            viewHolder.progressBar.setProgress(viewHolder.progressBar.getMax());
            countdownAnimator = ValueAnimator.ofInt(viewHolder.progressBar.getMax(), 0).setDuration(15000);
        }

        if (TextUtils.isEmpty(quest.audio)) {
            // Without audio, the title shows no speaker icon and the countdown may start at once.
            viewHolder.titleView.setCompoundDrawables(null, null, null, null);
            startProgress(false, viewHolder.progressBar);
        } else {
            // Called before prepare and start so that the completion listener is in place when
            // playback ends.
            startProgress(true, viewHolder.progressBar);

            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                // reset returns the player to idle, so setDataSource is allowed even on a player
                // that has already played.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(quest.audio);
                // prepare blocks until the source is ready; an IOException is only printed, and
                // playback is skipped.
                mediaPlayer.prepare();
                // Audio plays by itself only where startProgress also lets the countdown run: on
                // the first question or after setAutoPlay.
                if ((index == 0 || autoPlay) && !TextUtils.isEmpty(quest.audio)) {
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // All four option handlers share this list and read entries 0 to 3.
        final List<ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean> options = choosePic.in_listen_listen_and_choose_pic.options;

        // With fewer than four options, get throws at the first missing entry, so the images
        // before it load, the later ones stay empty, and the exception is only printed.
        try {
            ChildImageLoader.getInstance().loadImage(activity, viewHolder.image1, options.get(0).option);
            ChildImageLoader.getInstance().loadImage(activity, viewHolder.image2, options.get(1).option);
            ChildImageLoader.getInstance().loadImage(activity, viewHolder.image3, options.get(2).option);
            ChildImageLoader.getInstance().loadImage(activity, viewHolder.image4, options.get(3).option);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every bind attaches new handlers, which replace the earlier ones on the same views.
        viewHolder.titleView.setOnClickListener(new TestImgSelectAdaper$1(this));
        viewHolder.image1.setOnClickListener(new TestImgSelectAdaper$2(this, options));
        viewHolder.image2.setOnClickListener(new TestImgSelectAdaper$3(this, options));
        viewHolder.image3.setOnClickListener(new TestImgSelectAdaper$4(this, options));
        viewHolder.image4.setOnClickListener(new TestImgSelectAdaper$5(this, options));
    }

    /**
     * 供选项点击监听调用的选择答案入口
     *
     * @param adapter 当前适配器
     * @param correct 为1表示正确
     */
    public static void selectAnswer(TestImgSelectAdaper adapter, String correct) {
        if (PatchProxy.isSupport(new Object[]{adapter, correct}, null, changeQuickRedirect, true, 22216, new Class[]{TestImgSelectAdaper.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{adapter, correct}, null, changeQuickRedirect, true, 22216, new Class[]{TestImgSelectAdaper.class, String.class}, Void.TYPE);
            return;
        }
        adapter.selectAnswer(correct);
    }

    /**
     * 选择答案
     *
     * @param correct 为1表示正确
     */
    private void selectAnswer(String correct) {
        if (PatchProxy.isSupport(new Object[]{correct}, this, changeQuickRedirect, false, 22207, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{correct}, this, changeQuickRedirect, false, 22207, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // answered must be true before stopCountdown, because end() reports onAnimationEnd, and
        // with answered still false that callback would call onNext or onFinish as well as the
        // click handler's own call.
        answered = true;
        stopCountdown();
        // After trimming, only "1" counts as correct: " 1 " gives 1, "0" or "" give 0, and null
        // throws NullPointerException, which the click handler catches.
        if (correct.trim().equals("1")) {
            selectedAnswer = 1;
        } else {
            selectedAnswer = 0;
        }
        trackParams.put("click_location", "选项");
        trackParams.put("knowledge_point_level", quest.level);
        // No click event is sent for the page source compared here; every other source is tracked
        // through the injected provider.
        if (!"热身".equals(pageSource)) {
            mITrackProvider.track("question_page_click", trackParams);
        }
    }

    public void stopCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22211, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 22211, new Class[0], Void.TYPE);
            return;
        }
        // Setting normalBar back lets a later countdown turn the bar red again.
        normalBar = true;
        if (countdownAnimator != null) {
            // end() jumps the bar to the final value 0 and fires onAnimationEnd, which moves on
            // only while answered is false.
            countdownAnimator.end();
        }
    }

    /**
     * Looks up the item's views once per holder, and bindQuestion fills them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView image1, image2, image3, image4;
        public ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            TextView contentView = itemView.findViewById(R.id.tv_content);
            image1 = itemView.findViewById(R.id.img_1);
            image2 = itemView.findViewById(R.id.img_2);
            image3 = itemView.findViewById(R.id.img_3);
            image4 = itemView.findViewById(R.id.img_4);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    public void startProgress(boolean hasAudio, final ProgressBar tvProgress) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasAudio ? (byte) 1 : (byte) 0), tvProgress}, this, changeQuickRedirect, false, 22208, new Class[]{Boolean.TYPE, ProgressBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(hasAudio ? (byte) 1 : (byte) 0), tvProgress}, this, changeQuickRedirect, false, 22208, new Class[]{Boolean.TYPE, ProgressBar.class}, Void.TYPE);
            return;
        }
        // Only the first question or one marked by setAutoPlay runs a countdown; for the others,
        // the bar stays full at 6000.
        if (!autoPlay && index != 0) {
            return;
        }
        // Same lazy creation as in bindQuestion, for when this method is reached first.
        if (countdownAnimator == null) {
            tvProgress.setMax(6000);
            countdownAnimator = ValueAnimator.ofInt(tvProgress.getMax(), 0).setDuration(15000);
        }
        if (hasAudio) {
            // The countdown waits for the audio to finish, and the listener removes itself, so a
            // replay from the title does not restart the countdown.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (PatchProxy.isSupport(new Object[]{mp}, this, changeQuickRedirect, false, 22224, new Class[]{MediaPlayer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{mp}, this, changeQuickRedirect, false, 22224, new Class[]{MediaPlayer.class}, Void.TYPE);
                        return;
                    }
                    startCountdown(tvProgress);
                    mediaPlayer.setOnCompletionListener(null);
                }
            });
        } else {
            startCountdown(tvProgress);
        }
    }

    /**
     * Attaches the bar updater and the timeout listener, then starts the animator unless the
     * question is already answered. Earlier listeners are removed first, so repeated calls do not
     * stack duplicates on the shared animator.
     */
    public final void startCountdown(final ProgressBar tvProgress) {
        if (PatchProxy.isSupport(new Object[]{tvProgress}, this, changeQuickRedirect, false, 22209, new Class[]{ProgressBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tvProgress}, this, changeQuickRedirect, false, 22209, new Class[]{ProgressBar.class}, Void.TYPE);
            return;
        }
        countdownAnimator.removeAllUpdateListeners();
        countdownAnimator.removeAllListeners();
        // With linear timing, the value falls evenly from 6000, 400 units a second.
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 22225, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 22225, new Class[]{ValueAnimator.class}, Void.TYPE);
                    return;
                }
                // Below max / 3, which is 2000 of 6000, the bar turns red once; normalBar prevents
                // repeated drawable swaps, and answered keeps an answered question from turning
                // red.
                if ((int) animation.getAnimatedValue() < tvProgress.getMax() / 3) {
                    if (!answered && normalBar) {
                        tvProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
                        normalBar = false;
                    }
                }
                tvProgress.setProgress((int) animation.getAnimatedValue());
            }
        });
        countdownAnimator.setTarget(tvProgress);
        // A patch may take over the start step; otherwise the animator starts unless an answer
        // came first.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22210, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 22210, new Class[0], Void.TYPE);
        } else if (countdownAnimator != null && !answered) {
            countdownAnimator.start();
        }
        // This listener is added after start, yet it still receives the end, which comes only when
        // the 15 s run finishes.
        countdownAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 22226, new Class[]{Animator.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{animation}, this, changeQuickRedirect, false, 22226, new Class[]{Animator.class}, Void.TYPE);
                    return;
                }
                // On timeout, the unanswered question is left without an upload: the last one
                // (is_end 1) finishes the test, and any other moves to the next.
                if (!answered) {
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

    public void releasePlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22213, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 22213, new Class[0], Void.TYPE);
            return;
        }
        // After release, the player cannot be used again, so the field is cleared, and a second
        // call does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // Marks the question answered before the countdown is stopped, so the end callback
            // does not move on.
            answered = true;
            stopCountdown();
        }
    }

    /**
     * The question came into view: it is bound again, so its audio plays and its countdown starts.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        notifyDataSetChanged();
    }
}
