/*
 * A RecyclerView adapter with exactly one item that shows a single listen-and-fill-blank question:
 * a title with an optional sound, a sentence row split into single characters where each "_"
 * becomes a blank, and a row of options. bindViewData builds targetList and optionList from the
 * question and attaches the six helper classes, which work on this adapter's public fields: the
 * two lists, isSubmitted, answerResult, both players and trackParams. stopAudio releases the
 * question player, and playAudio or any tap on the audio label creates a new one when needed.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndFillBlanks;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonWordSentenceListenFillBlankAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Plays the question's audio; stopAudio releases it and sets it to null, so every shown use
     * checks for null and recreates it.
     */
    public MediaPlayer audioPlayer;
    public Activity activity;
    public QuestBean questBean;
    public String pageSource;
    public List<SelectStringBean> optionList;
    public List<TargetStringBean> targetList;
    /**
     * Zero makes the question audio start as soon as bindViewData has prepared it; any other value
     * leaves playback to a tap.
     */
    public int autoPlay;
    public MediaPlayer resultPlayer;
    public OnQuestActionListener questListener;
    /**
     * -1 until graded, then 1 for correct or 0 for wrong, set by the confirm branch of the button
     * listener.
     */
    public int answerResult = -1;
    /**
     * Text for the button on the last question; the button listener compares the button text with
     * it to choose the complete branch.
     */
    public String completeText;
    /**
     * 是否点击了确定
     */
    public boolean isSubmitted;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * 埋点上报参数
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public PersonWordSentenceListenFillBlankAdaper(Activity activity, String pageSource, QuestBean questBean, String completeText, int autoPlay) {
        // inject runs before any other field is set and fills mITrackProvider.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.questBean = questBean;
        this.pageSource = pageSource;
        audioPlayer = new MediaPlayer();
        optionList = new ArrayList<>();
        targetList = new ArrayList<>();
        this.completeText = completeText;
        this.autoPlay = autoPlay;
        resultPlayer = new MediaPlayer();
        // page_source is put once here; every later event reuses this same map.
        trackParams.put("page_source", pageSource);
    }

    public void stopAudio() {
        // When PatchProxy reports the call as supported the body is skipped; each method of these
        // classes begins with this check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // stop and then release free the player; the null check lets stopAudio be called more than
        // once.
        if (null != audioPlayer) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23491, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on onCreateViewHolder producing a MyViewHolder.
        this.bindViewData(((MyViewHolder) holder), position);
    }

    private void bindViewData(MyViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23487, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a question nothing is bound and no listeners are attached.
        if (null == questBean) {
            return;
        }
        WordSingleListenAndFillBlanks blanks = questBean.single_listen_and_fill_blanks;
        // trackParams is handed to putQuestTrackProperties on each bind, before any listener can
        // send an event.
        QuestTrackUtil.putQuestTrackProperties(activity, this.questBean, trackParams, pageSource);

        if (!TextUtils.isEmpty(questBean.title)) {
            holder.audioText.setText(questBean.title);
        }
        // Without audio the play icon is removed. With audio it is drawn on the right, and
        // setBounds is needed because setCompoundDrawables does not size the drawable itself.
        if (TextUtils.isEmpty(questBean.audio)) {
            holder.audioText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.audioText.setCompoundDrawables(null, null, drawable, null);
            // The player is reset before setDataSource, so a second bind on the same player starts
            // again from the idle state.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            }
            try {
                audioPlayer.reset();
                audioPlayer.setDataSource(questBean.audio);
                // prepare blocks until the source is ready.
                audioPlayer.prepare();
                if (autoPlay == 0) {
                    if (!TextUtils.isEmpty(questBean.audio)) {
                        audioPlayer.start();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //创建句子
        String subject = blanks.in_single_listen_and_fill_blanks.subject;
        // Each character becomes one tile. Example: subject "I _ you" gives seven tiles, I, space,
        // _, space, y, o, u, and only the "_" tile is a blank.
        char[] charArray = subject.trim().toCharArray();
        String[] targets = new String[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            targets[i] = String.valueOf(charArray[i]);
        }
        // Both lists are cleared and refilled on each bind, and new adapters and listeners are
        // attached, so a rebind resets the blanks and the options.
        targetList.clear();
        for (int i = 0; i < targets.length; i++) {
            TargetStringBean bean;
            // Characters containing "_" become blank tiles; all others keep their own character.
            if (targets[i].contains("_")) {
                bean = new TargetStringBean("", true);
            } else {
                bean = new TargetStringBean(targets[i], false);
            }
            targetList.add(bean);
        }
        // The new tag adapters keep these same list objects, so the listeners' edits to targetList
        // and optionList appear on notifyDataChanged.
        holder.targetFlowLayout.setAdapter(new PersonWordSentenceListenFillBlankAdaper$1(this, targetList, holder));
        List<String> options = blanks.in_single_listen_and_fill_blanks.options;
        optionList.clear();
        for (int i = 0; i < options.size(); i++) {
            SelectStringBean bean = new SelectStringBean(options.get(i));
            optionList.add(bean);
        }
        holder.optionFlowLayout.setAdapter(new PersonWordSentenceListenFillBlankAdaper$2(this, optionList, holder));
        holder.optionFlowLayout.setOnTagClickListener(new PersonWordSentenceListenFillBlankAdaper$3(this, holder));
        holder.audioText.setOnClickListener(new PersonWordSentenceListenFillBlankAdaper$4(this));
        // The listener gets the untrimmed subject; the reference answer it builds is trimmed only
        // after replacement.
        holder.sureText.setOnClickListener(new PersonWordSentenceListenFillBlankAdaper$5(this, holder, blanks, subject));
        holder.analysisText.setOnClickListener(new PersonWordSentenceListenFillBlankAdaper$6(this, blanks));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23492, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        return proxy.isSupported ? (RecyclerView.ViewHolder) proxy.result : createItemViewHolder(viewGroup, i);
    }

    private MyViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23486, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (proxy.isSupported) {
            return (MyViewHolder) proxy.result;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sentence_listen_fill_blank, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always one item: the whole question is a single row.
        return 1;
    }


    /**
     * An inner class, so it holds a reference to the adapter; the views are looked up once here
     * and shared by all the listeners set in a bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TagFlowLayout targetFlowLayout;
        public TagFlowLayout optionFlowLayout;
        public TextView audioText;
        public TextView sureText;

        public TextView analysisText;

        public LinearLayout referenceLayout;
        public TextView referenceAnswerText;
        public ImageView rightIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            targetFlowLayout = itemView.findViewById(R.id.flow_layout);
            optionFlowLayout = itemView.findViewById(R.id.flow_layout_options);
            audioText = itemView.findViewById(R.id.tv_audio);
            sureText = itemView.findViewById(R.id.tv_sure);
            analysisText = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceAnswerText = itemView.findViewById(R.id.tv_reference_answer);
            rightIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playAudio(boolean restart) {
        // With null or empty audio this does nothing.
        if (questBean == null || questBean.audio == null || questBean.audio.isEmpty()) {
            return;
        }
        try {
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                audioPlayer.start();
                return;
            }
            audioPlayer.reset();
            audioPlayer.setDataSource(questBean.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
