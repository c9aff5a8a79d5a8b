/*
 * Shows a single translation question as a one-item RecyclerView list. The adapter owns the state
 * its click listeners share. options holds one SelectStringBean per choice, selectedTexts holds
 * the chosen texts in tap order, and answerResult holds the graded outcome. trackParams is one
 * analytics map that every handler fills and sends. onBindViewHolder rebuilds the options from the
 * quest, clears the selections, and wires the chip adapter, option tap handler, confirm handler
 * and analysis link onto the holder's views.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.app.Activity;
import android.media.MediaPlayer;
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
import com.fz.childmodule.stage.service.data.questType.AutoSentenceTranslateToCn;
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

public class AutoSentenceEnToCnAdaper extends RecyclerView.Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public List<SelectStringBean> options;   //所有的选项
    public QuestBean quest;
    public List<String> selectedTexts = new ArrayList<>();  //所有的已经选中的选项
    /**
     * Stays -1 until graded; the confirm handler sets 1 for correct and 0 for wrong.
     */
    public int answerResult = -1;
    public String pageSource;
    public OnQuestActionListener actionListener;
    /**
     * Button label for the last question; if it is empty, the last question advances like any
     * other.
     */
    public String finishText;
    /**
     * Plays the correct and error sounds; it is created here and recreated by the confirm handler
     * if it is null.
     */
    public MediaPlayer soundPlayer;
    public MediaPlayer audioPlayer;
    /**
     * Filled by ARouter.inject in the constructor, resolved through this route path.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * A single map is reused for every event, so a key from a previous click persists until it is
     * overwritten.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public AutoSentenceEnToCnAdaper(Activity activity, String pageSource, QuestBean quest, String finishText) {
        // Injection runs first, so mITrackProvider is set before any listener can send an event.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        audioPlayer = new MediaPlayer();
        options = new ArrayList<>();
        this.finishText = finishText;
        soundPlayer = new MediaPlayer();
        // page_source is put here once and stays in the shared map for later events.
        trackParams.put("page_source",pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Either patch-proxy check may return a holder instead of inflating the row layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect,
                false, 22930, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this,
                changeQuickRedirect, false, 22926, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (AutoSentenceEnToCnAdaper.MyViewHolder) holderResult.result;
        }
        return new AutoSentenceEnToCnAdaper.MyViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.child_stage_item_auto_sentence_en_to_cn, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22929,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        AutoSentenceEnToCnAdaper.MyViewHolder myHolder = (AutoSentenceEnToCnAdaper.MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{myHolder, new Integer(position)}, this, changeQuickRedirect, false, 22927,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a quest, the row stays unfilled and no listeners are attached.
        if(quest == null) return;
        AutoSentenceTranslateToCn translateBean = quest.sentence_translate_to_cn;
        // The question's properties are written into trackParams before any click can send it.
        QuestTrackUtil.putQuestTrackProperties(activity,quest,trackParams,pageSource);
        if (!TextUtils.isEmpty(quest.title)) {
            myHolder.titleText.setText(quest.title);
        }
        myHolder.titleText.setCompoundDrawables(null,null,null,null);
        if (!TextUtils.isEmpty(translateBean.in_sentence_translate_to_cn.question)) {
            myHolder.contentText.setText(translateBean.in_sentence_translate_to_cn.question);
        }
        String answer = translateBean.in_sentence_translate_to_cn.question;
        // A rebind resets the selections and the answer line, so any progress shown in the row is
        // discarded.
        selectedTexts.clear();
        myHolder.resultText.setText("  ");

        List<String> sentenceChooseBean = translateBean.in_sentence_translate_to_cn.sentence_choose;
        options.clear();
        // One bean per choice string, in the given order; duplicate strings become separate chips.
        for (int i = 0; i < sentenceChooseBean.size(); i++) {
            SelectStringBean nob = new SelectStringBean(sentenceChooseBean.get(i));
            options.add(nob);
        }
        // The chip adapter and the tap handler share this options list, so tap positions index the
        // same beans that were drawn.
        myHolder.optionsLayout.setAdapter(new AutoSentenceEnToCnAdaper$1(this, options, myHolder));
        myHolder.optionsLayout.setOnTagClickListener(new AutoSentenceEnToCnAdaper$2(this, myHolder));

        myHolder.titleText.setOnClickListener(new AutoSentenceEnToCnAdaper$3(this));

        // The listeners are recreated on each bind and capture this holder and bean.
        myHolder.sureButton.setOnClickListener(new AutoSentenceEnToCnAdaper$4(this, myHolder, translateBean));

        myHolder.analysisText.setOnClickListener(new AutoSentenceEnToCnAdaper$5(this, translateBean));
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole question is a single item.
        return 1;
    }

    /**
     * Looks up each view once when the row is created; the listener classes read and change these
     * fields directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public UnderLineTextView resultText;
        public TagFlowLayout optionsLayout;
        public TextView titleText;
        public TextView contentText;
        public TextView sureButton;
        public TextView analysisText;
        public TextView referenceText;
        public LinearLayout referenceLayout;
        public ImageView rightIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            resultText = itemView.findViewById(R.id.tv_result);
            this.optionsLayout = itemView.findViewById(R.id.flow_layout_options);
            titleText = itemView.findViewById(R.id.tv_title_audio);
            contentText = itemView.findViewById(R.id.tv_content);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisText = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceText = itemView.findViewById(R.id.tv_reference_answer);
            rightIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopAudio() {
        // pause is used and the players are kept; the isPlaying checks skip players that are idle.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.pause();
        }
    }
}
