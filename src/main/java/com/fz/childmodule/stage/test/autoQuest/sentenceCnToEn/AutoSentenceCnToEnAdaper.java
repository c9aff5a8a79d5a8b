/*
 * Shows one sentence-building question as the single item of a RecyclerView. initContent resets
 * the chosen words and option beans from the question, then wires listener classes to the holder's
 * views. The tag adapter and tag click listener edit options and selectedWords, the confirm
 * listener grades them and reports through actionListener and mITrackProvider, and the analysis
 * listener opens the explanation. Those listeners read and write this adapter's public fields
 * directly, so the fields are shared state for the whole question. stopAudio pauses both players
 * when the page leaves view.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToEn;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.childmodule.stage.widget.UnderLineTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoSentenceCnToEnAdaper extends RecyclerView.Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public QuestBean quest;
    public MediaPlayer mediaPlayer;
    public String pageSource;
    /**
     * -1 until graded, then 1 for right and 0 for wrong; the confirm listener sets it and copies
     * it into the upload bean.
     */
    public int answerResult = -1;
    /**
     * Each entry is a chosen word trimmed plus one trailing space, kept in tap order; cleared on
     * each bind.
     */
    public List<String> selectedWords = new ArrayList<>();
    /**
     * One bean per sentence_choose entry; cleared and refilled in place on each bind rather than
     * replaced, so the listeners' references stay valid.
     */
    public List<SelectStringBean> options;
    /**
     * Reset and reused for every correct or wrong sound.
     */
    public MediaPlayer feedbackPlayer;
    /**
     * Label for the finish button; the confirm listener switches to it only when the question has
     * is_end 1, and an empty value keeps the normal next-question flow.
     */
    public String endText;

    public OnQuestActionListener actionListener;
    /**
     * One map reused for every click event; each listener overwrites click_location and usually
     * click_feedback before tracking, so stale values carry over only where a key is not set.
     */
    public  Map<String, Object> trackParams = new HashMap<>();
    /**
     * Filled by ARouter.inject in the constructor from the path in this annotation; every listener
     * calls track on it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public AutoSentenceCnToEnAdaper(Activity activity, String pageSource, QuestBean quest, String nextText) {
        new Handler();
        // inject only assigns mITrackProvider, so it can run before the other fields are set.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.quest = quest;
        this.pageSource = pageSource;
        mediaPlayer = new MediaPlayer();
        options = new ArrayList<>();
        this.endText = nextText;
        feedbackPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22911,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        initContent((MyViewHolder) holder, position);

    }


    private void initContent(@NonNull MyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22909,
                new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no question the holder is left as inflated, with no listeners attached.
        if (quest == null) {
            return;
        }
        // Everything below needs sentence and its in_sentence_translate_to_en to be non-null.
        AutoSentenceTranslateToEn sentence = quest.sentence_translate_to_en;
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        //标题
        if (!TextUtils.isEmpty(quest.title)){
            holder.audioTitle.setText(quest.title);
        }
        holder.audioTitle.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(sentence.in_sentence_translate_to_en.question)) {
            holder.contentView.setText(sentence.in_sentence_translate_to_en.question);
        }

        String answer = sentence.in_sentence_translate_to_en.question;
        // Resetting here makes each bind start unanswered, and the fresh tag listener set below
        // replaces the locked one the confirm press installs, so tags become tappable again.
        selectedWords.clear();
        holder.resultView.setText("  ");
        List<String> option = sentence.in_sentence_translate_to_en.sentence_choose;
        options.clear();
        // Each option string becomes its own bean, so duplicate strings give separate tags.
        for (int j = 0; j < option.size(); j++) {
            SelectStringBean bean = null;
            bean = new SelectStringBean(option.get(j));
            options.add(bean);
        }
        //选项列表
        holder.optionsLayout.setAdapter(new AutoSentenceCnToEnAdaper$1(this, options, holder));
        //选项列表点击
        holder.optionsLayout.setOnTagClickListener(new AutoSentenceCnToEnAdaper$2(this, holder));

        holder.audioTitle.setOnClickListener(new AutoSentenceCnToEnAdaper$3(this));
        //确定按钮的点击操作
        holder.sureButton.setOnClickListener(new AutoSentenceCnToEnAdaper$4(this, holder, sentence));
        // The confirm and analysis listeners both capture this bind's sentence, so they act on the
        // question bound now.
        holder.analysisView.setOnClickListener(new AutoSentenceCnToEnAdaper$5(this, sentence));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22912, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Delegates to a private builder that has its own PatchProxy check.
        return onCreateViewHolderB(parent, viewType);

    }
    private MyViewHolder onCreateViewHolderB(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22908, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_sentence_cn_to_en, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The whole question is one row, so position never chooses data.
        return 1;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; the views are looked up once
     * by id from the item layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public UnderLineTextView resultView;
        public TagFlowLayout optionsLayout;
        public TextView audioTitle;
        public TextView contentView;
        public TextView sureButton;
        public TextView analysisView;
        public LinearLayout referenceLayout;
        public TextView referenceAnswer;
        public ImageView stageIcon;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            resultView = itemView.findViewById(R.id.tv_result);
            optionsLayout = itemView.findViewById(R.id.flow_layout_options);
            audioTitle = itemView.findViewById(R.id.tv_title_audio);
            contentView = itemView.findViewById(R.id.tv_content);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswer = itemView.findViewById(R.id.tv_reference_answer);
            stageIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopAudio() {
        // Each player is paused only while it is playing, and pause keeps it prepared rather than
        // releasing it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (feedbackPlayer != null && feedbackPlayer.isPlaying()) {
            feedbackPlayer.pause();
        }
    }
}
