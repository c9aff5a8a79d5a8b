/*
 * RecyclerView adapter that always shows one card: a question where the learner taps word chips in
 * order to build a sentence and then confirms. onBindViewHolder resets the selection state from
 * the QuestBean's group_sentence, builds the chip list and wires the five listeners
 * AutoSentenceFormWordAdaper$1 to $5. Those listeners all read and write this adapter's public
 * fields: options, selectedWords, answerResult, trackParams and soundPlayer. When set,
 * questActionListener receives the upload, next and complete calls, and stopPlayer pauses both
 * players.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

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
import com.fz.childmodule.stage.service.data.questType.AutoGroupSentence;
import com.fz.childmodule.stage.test.OnQuestActionListener;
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

public class AutoSentenceFormWordAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MediaPlayer audioPlayer;
    public Activity activity;
    public QuestBean quest;
    public List<SelectStringBean> options;
    public OnQuestActionListener questActionListener;
    /**
     * -1 until graded, then 1 for right or 0 for wrong, as set by the confirm handler. Binding
     * does not reset it.
     */
    public int answerResult = -1;
    /**
     * The picked words in tap order, each trimmed and followed by one space. The list is cleared
     * on every bind and graded by position.
     */
    public List<String> selectedWords = new ArrayList<>();
    public MediaPlayer soundPlayer;
    /**
     * The label the button takes on the last question. When it is empty, a correct last answer
     * advances on its own like any other question.
     */
    public String endText;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * One map shared by all listeners. Each event overwrites keys in it rather than starting
     * fresh, so a value from an earlier event stays until it is replaced.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public String pageSource;

    public AutoSentenceFormWordAdaper(Activity activity, String pageSource, QuestBean quest, String endText) {
        // Injection runs first, through AutoSentenceFormWordAdaper$$ARouter$$Autowired, so
        // mITrackProvider is set before any listener tracks.
        ARouter.getInstance().inject(this);
        this.pageSource = pageSource;
        this.activity = activity;
        this.quest = quest;
        this.audioPlayer = new MediaPlayer();
        this.options = new ArrayList<>();
        this.endText = endText;
        soundPlayer = new MediaPlayer();

        // page_source is put only here; the other keys are written on each bind and click.
        trackParams.put("page_source", pageSource);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 22947, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 22945, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no quest the card binds empty: no chips, text or listeners are set.
        if (quest == null) {
            return;
        }
        // group_sentence and its in_group_sentence are read without null checks, so a quest
        // lacking them throws during binding.
        final AutoGroupSentence sentence = quest.group_sentence;
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        if (!TextUtils.isEmpty(quest.title)) {
            myViewHolder.titleAudio.setText(quest.title);
        }
        // Clearing every compound drawable leaves the title with no icon beside its text.
        myViewHolder.titleAudio.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(sentence.pic)) {
            myViewHolder.picture.setVisibility(View.VISIBLE);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.picture, sentence.pic);
        } else {
            myViewHolder.picture.setVisibility(View.GONE);
        }
        String rightString = sentence.in_group_sentence.right;
        // Rebinding clears the picked words and the options, so the question starts fresh each
        // time it is bound.
        selectedWords.clear();
        myViewHolder.resultText.setText("  ");
        List<String> groupWords = sentence.in_group_sentence.group_sentence_choose;
        options.clear();
        for (int i = 0; i < groupWords.size(); i++) {
            SelectStringBean stringBean = new SelectStringBean(groupWords.get(i));
            options.add(stringBean);
        }
        // The chip adapter holds this same options list, so the isSelected flags toggled in it are
        // what the chips redraw from.
        myViewHolder.flowLayout.setAdapter(new AutoSentenceFormWordAdaper$1(this, options, myViewHolder));

        myViewHolder.flowLayout.setOnTagClickListener(new AutoSentenceFormWordAdaper$2(this, myViewHolder));

        myViewHolder.titleAudio.setOnClickListener(new AutoSentenceFormWordAdaper$3(this));

        // The confirm handler receives this holder and the sentence bound here, so grading and the
        // reference answer use the same sentence.
        myViewHolder.sureButton.setOnClickListener(new AutoSentenceFormWordAdaper$4(this, myViewHolder, sentence));

        myViewHolder.analysisButton.setOnClickListener(new AutoSentenceFormWordAdaper$5(this, sentence));
    }


    @Override
    public int getItemCount() {
        // The count is fixed at one whether or not quest is set; a null quest is handled inside
        // onBindViewHolder.
        return 1;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22944, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.child_stage_item_test_sentence_compose, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each view is looked up once when the holder is created, and every listener reaches the
     * card's views through this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout flowLayout;
        public ImageView picture, stageIconRight;
        public TextView titleAudio, resultText, sureButton, analysisButton;
        public LinearLayout referenceLayout;
        public TextView referenceAnswer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.flow_layout_options);
            picture = itemView.findViewById(R.id.img);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            resultText = itemView.findViewById(R.id.tv_result);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswer = itemView.findViewById(R.id.tv_reference_answer);
            stageIconRight = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlayer() {
        // Both players are paused rather than stopped or released, so each keeps its loaded sound
        // and neither is freed here.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.pause();
        }
    }
}
