/*
 * Shows one fill-in-the-blank question as a single RecyclerView item: a sentence with blanks in an
 * upper flow layout, answer options in a lower one, and a confirm button. onBindViewHolder splits
 * the question's subject into tokens for targetList, fills optionList from the options, and wires
 * up the tag adapters and click listeners. Those listeners read and change the lists, trackParams,
 * answerResult and mediaPlayer held on this object. The quest listener receives the upload, next
 * and complete events, and onPause pauses any sound that is playing.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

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
import com.fz.childmodule.stage.evaluate.bean.TargetStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenChooseCorrectWords;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PersonSenChooseCorrectWordAdapter extends RecyclerView.Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by ARouter.getInstance().inject in the constructor. Every click handler uses it to send
     * question_page_click events.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Created in the constructor and reused for both the correct and the wrong sound. The confirm
     * handler resets it before loading each one.
     */
    public MediaPlayer mediaPlayer;
    public String pageSource;
    public Activity activity;
    public OnQuestActionListener questActionListener;
    /**
     * If quest is null, onBindViewHolder leaves the item unbound.
     */
    public QuestBean quest;
    /**
     * -1 means the question has not yet been confirmed. The confirm handler sets it to 1 or 0
     * before uploading it.
     */
    public int answerResult = -1; //作答结果（0:错误，1：正确）
    /**
     * Rebuilt in place on each bind. The option tag adapter and the click listener both work on
     * this list through the adapter.
     */
    public List<SelectStringBean> optionList;
    /**
     * Tokens of the sentence in order, with blanks marked as targets. The option click handler and
     * the confirm handler both change the beans' text and flags.
     */
    public List<TargetStringBean> targetList;
    /**
     * Button label used for the last question (is_end 1). When it is empty, the last question
     * advances like any other.
     */
    public String completeText;

    /**
     * One map shared by every event. Keys are overwritten one at a time, so a key an event does
     * not set keeps the value from the previous event.
     */
    public Map<String, Object> trackParams=new HashMap<>();

    public PersonSenChooseCorrectWordAdapter(Activity activity, String pageSource, QuestBean quest, String completeText) {
        // Injection runs first so that mITrackProvider is set before any listener can send an
        // event.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        optionList = new ArrayList<>();
        targetList = new ArrayList<>();
        this.completeText = completeText;
        // page_source is set once here. The other keys are added on bind and on clicks.
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Two patch checks: one with the RecyclerView holder return type and one with
        // MyViewHolder. Either one can supply the holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23173, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23168, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        }
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_choose_correct_word, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The two patch checks mirror the two in onCreateViewHolder. If either one handles the
        // call, nothing is bound.
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23172,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23169,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        if (quest != null) {
            SenChooseCorrectWords words = quest.sen_choose_correct_words;
            // Adds the question's tracking properties to trackParams before any listener sends an
            // event.
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            String audioStr = quest.title;
            if (!TextUtils.isEmpty(audioStr)) {
                holder.audioView.setText(audioStr);
            }
            // Removes any compound drawables from the title view.
            holder.audioView.setCompoundDrawables(null,null,null,null);
            SenChooseCorrectWords.InSenChooseCorrectWordsBean inWords = words.in_sen_choose_correct_words;
            String subject = inWords.subject;
            List<String> answers = inWords.answer;
            //若存在英文句子知识点
             if (!TextUtils.isEmpty(subject)) {
                 // Newlines become four spaces, so splitting on single spaces turns each newline
                 // into empty tokens. Example: "I\nam" becomes "I    am", which splits into I,
                 // three empty strings, and am.
                 subject = Pattern.compile("\n").matcher(subject).replaceAll("    ");
                 subject = subject.trim();
                 //分割句子
                 String[] sentenceArr = subject.split(" ");
                 targetList.clear();
                 int index = 0;
                 for (int i = 0; i < sentenceArr.length; i++) {
                     TargetStringBean bean;
                     if (sentenceArr[i].contains("_")) {
                         FZLogger.debug("PersonSenChooseCorrectWordAdapter", "answers.get(answerIndex) == " + answers.get(index));
                          // A blank starts with its correct answer as text, hidden until filled,
                          // and the option click handler later replaces that text with the chosen
                          // option. The k-th blank takes answers.get(k), so the answer list needs
                          // at least as many entries as there are blanks. Example: "I ___ a ___"
                          // with answers [am, boy] gives I, am (blank), a, boy (blank).
                          bean = new TargetStringBean(answers.get(index),true);
                         index++;
                     } else {
                         FZLogger.debug("PersonSenChooseCorrectWordAdapter", "sentenceArr[i] == " + sentenceArr[i]);
                          bean = new TargetStringBean(sentenceArr[i],false);
                     }
                     targetList.add(bean);
                 }
             }
            // A new tag adapter is made on each bind over the same targetList instance.
            holder.flowLayout.setAdapter(new PersonSenChooseCorrectWordAdapter$1(this, targetList, holder));

            List<String> options = inWords.options;
            // Cleared so that binding again does not duplicate the options. The list is refilled
            // in the order of options.
            optionList.clear();
            for (int i = 0; i < options.size(); i++) {
                SelectStringBean bean = new SelectStringBean(options.get(i));
                optionList.add(bean);
            }
            //选择选项
            holder.optionFlowLayout.setAdapter(new PersonSenChooseCorrectWordAdapter$2(this, optionList, holder));
            // Set on each bind. This replaces any listener the confirm handler left in place, so
            // the options respond to taps again.
            holder.optionFlowLayout.setOnTagClickListener(new PersonSenChooseCorrectWordAdapter$3(this, holder));
            holder.audioView.setOnClickListener(new PersonSenChooseCorrectWordAdapter$4(this));
            // The confirm button's handler gets the question data so it can compare the filled
            // blanks with the answer list.
            holder.sureView.setOnClickListener(new PersonSenChooseCorrectWordAdapter$5(this, holder, words));
            holder.analysisView.setOnClickListener(new PersonSenChooseCorrectWordAdapter$6(this, words));
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one item, the current question.
        return 1;
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it. Its fields are
     * the views the tag adapters and click handlers change.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout flowLayout;
        public TagFlowLayout optionFlowLayout;
        public TextView audioView;
        public TextView sureView;
        public TextView analysisView;
        public LinearLayout referenceLayout;  //参考答案栏
        public TextView referenceAnswerView; //参考答案
        public ImageView rightIcon; //对号/半勾号

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.flow_layout);
            optionFlowLayout = itemView.findViewById(R.id.flow_layout_options);
            audioView = itemView.findViewById(R.id.tv_audio);
            sureView = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswerView = itemView.findViewById(R.id.tv_reference_answer);
            rightIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void onPause() {
        // The isPlaying check skips the call when nothing is playing, and pause keeps the playback
        // position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
