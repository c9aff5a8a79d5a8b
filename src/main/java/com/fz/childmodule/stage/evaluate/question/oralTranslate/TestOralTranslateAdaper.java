/*
 * RecyclerView adapter that shows one spoken-translation question as a single item and runs its
 * countdown, recording and grading. Binding fills the title, sentence and cue words. When
 * autoStart is set or mode is 0, binding also starts a ValueAnimator that drains the progress bar.
 * The click handlers and animator listeners in the numbered classes read and write this adapter's
 * public fields, chiefly cancelled, finished and normalProgress, which decide whether the end of
 * the countdown advances the page. start() rebinds the item to begin the countdown, startRecord
 * and stopRecord bracket one recording, and stop() halts audio and the countdown without
 * advancing.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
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

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.OralOralTranslation;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.childmodule.stage.widget.WaveformView;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 口语输出题适配器
 */
public class TestOralTranslateAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A mode of 0 lets binding start the countdown without waiting for start().
     */
    public int mode;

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
            onNext();
        }

        default void onUpload(TestUploadBean bean) {
        }
    }

    public QuestBean quest;
    public Activity activity;
    /**
     * Holds -1 until an answer is graded, then 1 for a score of 60 or more and 0 below.
     */
    public int lastResult = -1;
    public String pageSource;
    /**
     * Shared tracking properties, filled at bind time and by the click and grading handlers before
     * each track call, so later events also carry keys set by earlier ones.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Set by start(); lets setStartAnim begin the countdown in any mode.
     */
    public boolean autoStart = false;
    public boolean normalProgress = true;  //记录红色,避免多次执行

    /**
     * cancelled and finished are both set before the animator is ended on purpose, so the end
     * listener does not advance the page; startAnimation also refuses to run while finished is
     * true.
     */
    public boolean cancelled = false;
    public boolean finished = false;
    /**
     * Created on the first bind and reused on later binds, so a duration set by the confirm button
     * stays in effect.
     */
    public ValueAnimator progressAnimator;
    /**
     * Divides the bar's max to give the red warning threshold: 3 on the first countdown, 6 after
     * the confirm button restarts it.
     */
    public int warnDivisor = 1;


    public OnActionListener listener;

    public DubService dubService;
    /**
     * Opened for each answer in the permission callback; null when the file could not be opened.
     */
    public FileOutputStream pcmStream;
    public String recordFilePath;
    /**
     * True from startRecord until stopRecord, so a second startRecord in between returns early.
     */
    public boolean recording;

    public TestOralTranslateAdaper(Activity activity, String pageSource, QuestBean quest, int mode) {
        // Fills mILoginProvider and mITrackProvider through the generated Autowired class.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.mode = mode;
        this.pageSource = pageSource;
        this.quest = quest;
        // Every answer records to this one temp.pcm path, overwriting the previous answer.
        recordFilePath = CommonHelper.appendTwoString(new StringBuilder(), IFileConstants.APP_DUB_TEMP_RECORD, "/temp.pcm");
        trackParams.put("page_source", this.pageSource);
    }

    /**
     * Halts the question audio and ends the countdown with both flags set, so ending it does not
     * advance the page.
     */
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22270, new Class[0], void.class).isSupported) {
            return;
        }
        FZStaticAudioPlayer.getInstance().stop();
        cancelled = true;
        finished = true;
        endAnimation();
    }


    /**
     * Does nothing when no animator exists yet or when finished is true.
     */
    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22267, new Class[0], void.class).isSupported) {
            return;
        }
        if (progressAnimator != null && !finished) {
            progressAnimator.start();
        }
    }

    public void endAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22268, new Class[0], void.class).isSupported) {
            return;
        }
        // normalProgress goes back to true so the next countdown can turn red again; end() jumps
        // the animator to its final value and fires its end listener.
        normalProgress = true;
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22273,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        MyViewHolder viewHolder = (MyViewHolder) holder;
        showContent(viewHolder, position);
    }

    private void showContent(MyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22264,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // With no question, the holder keeps whatever it showed before.
        if (quest == null) {
            return;
        }
        final OralOralTranslation translation = quest.oral_oral_translation;

        // put track properties
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);

        if (!TextUtils.isEmpty(quest.title)) {
            holder.titleView.setText(quest.title);
        }


        holder.progressBar.setVisibility(View.VISIBLE);
        // The normal drawable is restored on every bind, undoing a red bar from an earlier
        // countdown.
        holder.progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test));
        if (progressAnimator == null) {
            // First bind only: a bar of 6000 drained to 0 over 15 seconds falls 400 units a second
            // and turns red at 6000 / 3 = 2000, after 10 seconds.
            holder.progressBar.setMax(6000);
            holder.progressBar.setProgress(holder.progressBar.getMax());
            progressAnimator = ValueAnimator.ofInt((holder.progressBar).getMax(), 0).setDuration(15000L);
            warnDivisor = 3;
        }
        holder.titleView.setCompoundDrawables(null, null, null, null);
        // Passing false lets a fresh countdown wire up its listeners when starting is allowed.
        setStartAnim(false, holder.progressBar);

        if (!TextUtils.isEmpty(translation.content)) {
            holder.sentenceView.setText(translation.content);
        }

        StringBuilder buffer = new StringBuilder();
        // A null or empty cue word list leaves the keywords empty.
        List<String> stringList = translation.in_oral_oral_translation.cue_word;
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                buffer.append(stringList.get(i) + ",");
                if (i == stringList.size() - 1) {
                    buffer.lastIndexOf(",");
                    buffer.replace(stringList.size() - 1, stringList.size() - 1, "");
                }
            }
        }

        String keywordsStr = buffer.toString();
        // Only the trailing comma is dropped, so the cue words apple and pear build apple,pear,
        // and show as apple,pear; with no comma the whole string is used.
        int commaIndex = keywordsStr.lastIndexOf(",");
        CommonHelper.setTextTwoStrings("", commaIndex >= 0 ? keywordsStr.substring(0, commaIndex) : keywordsStr, holder.keywordsView);


        // A new listener is attached on each bind, replacing the previous one.
        holder.titleView.setOnClickListener(new TestOralTranslateAdaper$1(this));

        holder.sureView.setOnClickListener(new TestOralTranslateAdaper$2(this, holder, translation));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22274, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }

        RecyclerView.ViewHolder holder = inflateViewHolder(parent, viewType);

        return holder;
    }

    private MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22263, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_test_oral_translate, parent, false));
    }

    @Override
    public int getItemCount() {
        // Exactly one item, because the adapter shows a single question.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView sentenceView;
        public TextView keywordsView;
        public WaveformView waveView;
        public TextView sureView;
        public ProgressBar progressBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            ImageView noticView = (ImageView) itemView.findViewById(R.id.img_notice);
            sentenceView = (TextView) itemView.findViewById(R.id.tv_sentence_ch);
            keywordsView = (TextView) itemView.findViewById(R.id.tv_keywords);

            waveView = (WaveformView) itemView.findViewById(R.id.wave_view);
            sureView = (TextView) itemView.findViewById(R.id.tv_sure);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }
    }

    private void setStartAnim(boolean isNormal, ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNormal ? (byte) 1 : (byte) 0), progressBar}, this, changeQuickRedirect, false, 22265,
                new Class[]{boolean.class, ProgressBar.class}, void.class).isSupported) {
            return;
        }
        // The countdown starts only when start() has been called or mode is 0; otherwise binding
        // leaves the bar full.
        if (autoStart || mode == 0) {
            if (progressAnimator == null) {
                progressBar.setMax(6000);
                progressAnimator = ValueAnimator.ofInt((progressBar).getMax(), 0).setDuration(15000L);
            }
            // cancelled is true after stop() has ended the animator. This branch reuses the
            // animator's existing listeners, and since stop() also set finished, startAnimation
            // does nothing until finished is cleared.
            if (cancelled) {
                cancelled = false;
                normalProgress = true;
                startAnimation();
            } else {
                if (!isNormal) {
                    startProgressAnim(progressBar);
                }
            }

        }


    }

    private void startProgressAnim(ProgressBar progressBar) {
        if (PatchProxy.proxy(new Object[]{progressBar}, this, changeQuickRedirect, false, 22266,
                new Class[]{ProgressBar.class}, void.class).isSupported) {
            return;
        }
        cancelled = false;
        // Old listeners are cleared first so rebinding does not stack duplicate update and end
        // listeners on the shared animator.
        progressAnimator.removeAllUpdateListeners();
        progressAnimator.removeAllListeners();
        // A linear interpolator makes the value fall evenly, which the red-threshold timings rely
        // on.
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new TestOralTranslateAdaper$3(this, progressBar));
        progressAnimator.setTarget(progressBar);
        startAnimation();
        // The end listener advances the page only when the countdown runs out on its own.
        progressAnimator.addListener(new TestOralTranslateAdaper$4(this));
    }

    /**
     * 开始录音
     */
    void startRecord(final MyViewHolder holder, final OralOralTranslation translation) {
        if (PatchProxy.proxy(new Object[]{holder, translation}, this, changeQuickRedirect, false, 22271,
                new Class[]{MyViewHolder.class, OralOralTranslation.class}, void.class).isSupported) {
            return;
        }
        // Stops a second session from starting while one is running.
        if (recording) {
            return;
        }
        FZLogger.debug("TestOralTranslateAdaper", "");
        recording = true;

        // A new DubService is created for each recording; stopRecord stops the most recent one.
        dubService = DubService.Factory.getInstance().create();

        ArrayList<FZPermissionItem> items = new ArrayList<>();
        items.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "",
                "开启录音权限,才能进行录音哦~", "您未打开\"童声学堂\"访问您的手机麦克风的权限，请在手机的设置中进行开启",
                TestOralTranslateAdaper.class.getSimpleName()));
        // The granted path in the permission listener sets up grading and starts capture.
        FZPermissionSDK.requestPermissions(items, new TestOralTranslateAdaper$5(this, translation, holder));

    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22272, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.debug("TestOralTranslateAdaper", "");
        // Requires a prior startRecord, since dubService is only created there.
        recording = false;
        dubService.stopRecord();
        GradeHelper.getInstance().stop();
    }

    /**
     * The question came into view: it is bound again, so its audio plays and its countdown starts.
     */
    public void start() {
        // Setting autoStart and rebinding runs showContent again, which now starts the countdown
        // whatever the mode.
        autoStart = true;
        notifyDataSetChanged();
    }
}
