/*
 * Shows one listen-and-fill-blank question in a single RecyclerView item. The question audio
 * plays, the subject sentence is split into words with blanks, and tapping option chips fills or
 * clears those blanks. targetBeans and selectBeans hold the state that both flow-layout adapters
 * render, and each tap changes them before calling notifyDataChanged. The sure button's own label
 * drives the steps: "确定" grades the blanks, plays a feedback sound, uploads the result and reports
 * through actionListener, and then "下一题" or finishText moves on. pause, play and releasePlayer let
 * the host page control the question player.
 */
package com.fz.childmodule.stage.test.personQuest.senListenFillBank;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenListenAndFillBlanks;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import app.util.CommonHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:听句子填空
 */
public class PersonSenListenFillBlankAdapter extends RecyclerView.Adapter {
    /**
     * The question being shown; bindData does nothing while it is null, and play returns early.
     */
    public QuestBean quest;
    /**
     * Used for inflating views, reading resources and raw sounds, and starting the analysis page.
     */
    public Activity activity;
    //听力题音频播放器
    public MediaPlayer mediaPlayer;
    //反馈语
    public MediaPlayer feedbackPlayer;
    /**
     * Option chips, cleared and rebuilt on each bind with one entry per option string, then
     * toggled in place by taps.
     */
    public List<SelectStringBean> selectBeans = new ArrayList<>();
    /**
     * Sentence words in subject order; entries with isTarget are the blanks, and they match the
     * answer list by their order.
     */
    public List<TargetStringBean> targetBeans = new ArrayList<>();
    public String pageSource;
    /**
     * 0 makes bindData start the question audio right after preparing it; any other value waits
     * for a tap or a call to play.
     */
    public int autoPlay;
    /**
     * -1 until graded, then 1 when every blank is correct or 0 otherwise; it is sent as
     * answer_results in the upload.
     */
    public int answerResult = -1;
    //结束闯关语
    public String finishText;
    //神策埋点
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Set by the host after construction; every call through it is null-checked, so events are
     * dropped while it is unset.
     */
    public OnQuestActionListener actionListener;
    //神策sdk服务
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Both players are created here; mediaPlayer can later be released and is then re-created
     * lazily by bindData, the audio click or play.
     */
    public PersonSenListenFillBlankAdapter(Activity activity, String pageSource, QuestBean questBean, String finishText, int autoPlay) {
        // Injection runs first so that mITrackProvider is set before any click handler calls track
        // on it.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = questBean;
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        this.autoPlay = autoPlay;
        feedbackPlayer = new MediaPlayer();
        // page_source stays in the shared tracking map and goes out with every event this adapter
        // sends.
        trackParams.put("page_source", pageSource);
    }

    /**
     * Stops and frees only the question player. Setting it to null is what makes the later null
     * checks build a fresh player instead of using a released one.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, as
        // RecyclerView requires.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_fill_blank, parent, false));
    }

    @Override
    public int getItemCount() {
        // With a fixed count of one, position is always 0, and bindData ignores it.
        return 1; //展示一道题
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView only ever gets MyViewHolder from onCreateViewHolder, so the cast holds.
        bindData((MyViewHolder) holder, position);
    }


    /**
     * Caches the views of the single item layout so that bindData and its listeners can reach them
     * without further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout mTagFlowLayout, mTagFlowLayoutOptions;
        //音频播放按钮
        public TextView tvAudio;
        //确定按钮
        public TextView tvSure;
        //解析按钮
        public TextView tvAnalysis;
        //参考答案
        public LinearLayout llReferenceAnswer;
        //参考答案入内容
        public TextView tvReferenceAnswer;
        //正确状态图标
        public ImageView imStageIconRight;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTagFlowLayout = itemView.findViewById(R.id.flow_layout);
            mTagFlowLayoutOptions = itemView.findViewById(R.id.flow_layout_options);
            tvAudio = itemView.findViewById(R.id.tv_audio);
            tvSure = itemView.findViewById(R.id.tv_sure);
            tvAnalysis = itemView.findViewById(R.id.tv_analysis);
            llReferenceAnswer = itemView.findViewById(R.id.ll_reference_answer);
            tvReferenceAnswer = itemView.findViewById(R.id.tv_reference_answer);
            imStageIconRight = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * Rebuilds all item state from quest and wires every listener. The listeners close over
     * myViewHolder and senListenAndFillBlanks and share targetBeans, selectBeans, answerResult and
     * trackParams with each other, so a tap in one handler changes what the others see.
     */
    private void bindData(MyViewHolder myViewHolder, int position) {
        if (quest != null) {
            QuestBean item = quest;
            SenListenAndFillBlanks senListenAndFillBlanks = quest.sen_listen_and_fill_blanks;
            //神策埋点-公共参数
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            // An empty title leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(item.title)) {
                myViewHolder.tvAudio.setText(item.title);
            }

            //音频播放按钮处理
            if (TextUtils.isEmpty(quest.audio)) {
                // Without audio the speaker icon is removed, so the title reads as plain text.
                myViewHolder.tvAudio.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myViewHolder.tvAudio.setCompoundDrawables(null, null, drawable, null);
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                try {
                    // reset returns the player to its idle state, which setDataSource requires,
                    // whether the player was new, playing or already prepared.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(quest.audio);
                    // prepare loads the source before it returns, so start can follow at once; a
                    // load failure skips playback but the question still renders.
                    mediaPlayer.prepare();
                    // With autoPlay 0 the sound starts each time the item binds, which includes
                    // any rebind by the RecyclerView.
                    if (autoPlay == 0 && !TextUtils.isEmpty(quest.audio)) {
                        mediaPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            //题干
            SenListenAndFillBlanks.InSenListenAndFillBlanksBean inSenListenAndFillBlanksBean = senListenAndFillBlanks.in_sen_listen_and_fill_blanks;
            //题目
            List<String> answers = inSenListenAndFillBlanksBean.answer;
            // Words are split on single spaces after the ends are trimmed. For example, the
            // subject "She _ to school" with answers ["goes"] gives She, goes (a blank), to and
            // school; two spaces in a row would give an empty word.
            String[] split = inSenListenAndFillBlanksBean.subject.trim().split(" ");
            // Cleared first because a rebind would otherwise append a second copy of the sentence.
            targetBeans.clear();
            TargetStringBean targetStringBean;
            // answerIndex walks the answers in order, so the n-th blank word gets the n-th answer
            // and there are never more blanks than answers. A word with _ that is left over after
            // the answers run out stays plain text, underscore included.
            int answerIndex = 0;
            for (int i = 0, len = split.length; i < len; i++) {
                //含占位符的单词作为填空对象，按顺序填入答案
                if (split[i].contains("_") && answerIndex < answers.size()) {
                    // Only the first underscore is replaced and the letters around it are kept;
                    // for example, "_s" with the answer "go" becomes "gos".
                    targetStringBean = new TargetStringBean(split[i].replaceFirst("_", answers.get(answerIndex)), true);
                    answerIndex++;
                } else {
                    targetStringBean = new TargetStringBean(split[i], false);
                }
                //注意：题中所有对象都会被添加，只是有的处于隐藏状态
                targetBeans.add(targetStringBean);
            }
            //题中单词渲染
            myViewHolder.mTagFlowLayout.setAdapter(new TagAdapter<TargetStringBean>(targetBeans) {

                @Override
                public View getView(FlowLayout parent, int position, TargetStringBean bean) {
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_select_flow, myViewHolder.mTagFlowLayout, false);
                    TextView view_word = layout.findViewById(R.id.tv_word);
                    View view_line = layout.findViewById(R.id.view_line);
                    // A blank's stored text is set even while hidden, so that it takes up its real
                    // width.
                    view_word.setText(bean.text);
                    //text为下划线时，做特殊处理
                    if (bean.isTarget) {
                        view_line.setVisibility(View.VISIBLE);
                        // A blank's text is shown only once an option fills it; colour is applied
                        // only after grading, when isSure is set.
                        if (bean.isVisible) {
                            view_word.setVisibility(View.VISIBLE);
                            if (bean.isSure) {
                                if (bean.isCorrect) {
                                    //回答正确时，准确单词显示绿色
                                    view_word.setTextColor(activity.getResources().getColor(R.color.child_stage_green_4DD250));
                                } else {
                                    //回答错误时，错误单词显示红色
                                    view_word.setTextColor(activity.getResources().getColor(R.color.child_stage_red_ff5555));
                                }
                            }
                        } else {
                            // INVISIBLE, unlike GONE, keeps the word's width in the layout, so an
                            // empty blank's underline is as wide as the text stored in it.
                            view_word.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Plain words hide the underline entirely.
                        view_line.setVisibility(View.GONE);
                        //选择题非下划线的文字显示
                        view_word.setVisibility(View.VISIBLE);
                    }
                    //动态计算文字和线段的长度
                    ViewTreeObserver treeObserver = view_word.getViewTreeObserver();
                    // Runs after each layout pass of the word's view tree and sets the underline
                    // to the measured text width; for example, a word measured at 120 px gets a
                    // 120 px line.
                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int textW = view_word.getMeasuredWidth();
                            ViewGroup.LayoutParams layoutParams = view_line.getLayoutParams();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                            params.width = textW;
                            view_line.setLayoutParams(params);
                        }
                    });
                    return layout;
                }
            });

            //选择题选项
            List<String> options = senListenAndFillBlanks.in_sen_listen_and_fill_blanks.options;
            // Every bind rebuilds the options from the question, so earlier selections are
            // dropped.
            selectBeans.clear();
            for (int i = 0; i < options.size(); i++) {
                //初始为全未选择
                SelectStringBean bean = new SelectStringBean(options.get(i));
                selectBeans.add(bean);
            }
            //选择题选项渲染
            myViewHolder.mTagFlowLayoutOptions.setAdapter(new TagAdapter<SelectStringBean>(selectBeans) {

                @Override
                public View getView(FlowLayout parent, int position, SelectStringBean bean) {
                    TextView item = (TextView) LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_classify_option, myViewHolder.mTagFlowLayoutOptions, false);
                    item.setText(bean.text);
                    // Selected chips get the filled blue background with white text, and the
                    // others get the light background with colour c2.
                    if (bean.isSelected) {
                        item.setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
                        item.setTextColor(Color.WHITE);
                    } else {
                        item.setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                        item.setTextColor(activity.getResources().getColor(R.color.c2));
                    }

                    return item;
                }
            });
            //选择题选项选择事件
            myViewHolder.mTagFlowLayoutOptions.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    //题中空格已填满时，只能取消已选的选项
                    boolean haveUnchecked = false;
                    //先判断题中是否还有尚未填入的对象
                    for (int i = 0, len = targetBeans.size(); i < len; i++) {
                        TargetStringBean targetStringBean = targetBeans.get(i);
                        // Any hidden blank means there is still room for another option.
                        if (!targetStringBean.isVisible && targetStringBean.isTarget) {
                            haveUnchecked = true;
                        }
                    }
                    //已未选择为前提，可以选择选项
                    if (haveUnchecked || selectBeans.get(position).isSelected) {
                        // Reached only when a blank is free or the chip is already selected. So
                        // with every blank filled, a new pick is ignored while unpicking still
                        // works.
                        selectBeans.get(position).isSelected = !selectBeans.get(position).isSelected;
                        myViewHolder.mTagFlowLayoutOptions.getAdapter().notifyDataChanged();
                    }
                    //处理单词题中下划线对应的对象
                    for (int i = 0, len = targetBeans.size(); i < len; i++) {
                        TargetStringBean targetStringBean = targetBeans.get(i);
                        // A picked option's text goes into the first blank that is still hidden.
                        // Unpicking hides the visible blanks whose text equals that option.
                        if (targetStringBean.isTarget && !targetStringBean.isVisible && selectBeans.get(position).isSelected) {
                            // The blank's stored text becomes the option, so grading later
                            // compares what was picked and not the answer placed there at split
                            // time.
                            targetStringBean.text = selectBeans.get(position).text;
                            targetStringBean.isVisible = true;
                            // break makes one pick fill exactly one blank, always the first hidden
                            // one in sentence order.
                            break;
                        } else if (targetStringBean.isTarget && targetStringBean.isVisible && !selectBeans.get(position).isSelected) {
                            if (targetStringBean.text.equals(selectBeans.get(position).text)) {
                                // The hidden blank keeps its text until another pick overwrites
                                // it, so its underline keeps that width.
                                targetStringBean.isVisible = false;
                            }
                        }
                    }
                    // The sentence redraws from targetBeans after every tap, whether or not
                    // anything changed.
                    myViewHolder.mTagFlowLayout.getAdapter().notifyDataChanged();
                    //选项点击埋点
                    trackParams.put("knowledge_point_level", quest.level);
                    trackParams.put("click_location", "选项");
                    // trackParams is one shared map, so keys from earlier events stay in it unless
                    // a later put overwrites them.
                    mITrackProvider.track("question_page_click", trackParams);
                    return true;
                }
            });

            //播放题目音频
            myViewHolder.tvAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player may have been released and nulled by releasePlayer, so it is
                    // rebuilt here.
                    if (mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                    }
                    try {
                        // Each tap resets and prepares again, so playback always starts from the
                        // beginning.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(quest.audio);
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A source that fails to load leaves the player unprepared, so start is
                        // skipped.
                        return;
                    }
                    if (!TextUtils.isEmpty(quest.audio)) {
                        mediaPlayer.start();
                    }
                }
            });

            //确定和下一题
            myViewHolder.tvSure.setOnClickListener(new View.OnClickListener() {
                // Holds the pending auto-advance; it is set after a correct answer and cleared
                // once the delayed task runs.
                private Handler handler;

                @Override
                public void onClick(View v) {
                    try {
                        // The button's current label selects the step: 确定 grades, 下一题 moves on and
                        // finishText completes the run. A label that matches none of these does
                        // nothing.
                        String trim = myViewHolder.tvSure.getText().toString().trim();
                        if (trim.equals("确定")) {
                            // Collects the blanks in sentence order so that blank i lines up with
                            // answer i.
                            List<TargetStringBean> target = new ArrayList<>();
                            target.clear();
                            for (int i = 0, len = targetBeans.size(); i < len; i++) {
                                TargetStringBean targetStringBean = targetBeans.get(i);
                                if (targetStringBean.isTarget) {
                                    target.add(targetStringBean);
                                }
                            }
                            // With no blanks nothing is graded and the button keeps its label.
                            if (target.size() > 0) {
                                //判断答案是否正确
                                boolean allCorrect = true;
                                for (int i = 0; i < target.size(); i++) {
                                    // The index is in range because there are never more blanks
                                    // than answers, as set up when the sentence was split.
                                    String answer = senListenAndFillBlanks.in_sen_listen_and_fill_blanks.answer.get(i);
                                    TargetStringBean targetStringBean = target.get(i);
                                    // Both sides are trimmed, and otherwise the match is exact and
                                    // case-sensitive. For example, the answer "goes" against a
                                    // blank filled with "go" marks that blank wrong and turns it
                                    // red. isSure is set in both branches so that the word adapter
                                    // colours every blank.
                                    if (!answer.trim().equals(targetStringBean.text.trim())) {
                                        allCorrect = false;
                                        targetStringBean.isCorrect = false;
                                        targetStringBean.isSure = true;
                                    } else {
                                        targetStringBean.isCorrect = true;
                                        targetStringBean.isSure = true;
                                    }
                                }
                                // Redraws so that the green and red colours show.
                                myViewHolder.mTagFlowLayout.getAdapter().notifyDataChanged();
                                //提示语播报
                                if (feedbackPlayer == null) {
                                    feedbackPlayer = new MediaPlayer();
                                }
                                if (allCorrect) {
                                    answerResult = 1;
                                    // reset puts the player back in the idle state so a new data
                                    // source can be set on each grading.
                                    feedbackPlayer.reset();
                                    // The correct sound comes from a raw resource; its descriptor
                                    // gives the offset and length within the packaged file.
                                    AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_correct);
                                    try {
                                        feedbackPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                                        feedbackPlayer.prepare();
                                        fileDescriptor.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // Both feedback sounds play at half volume on each channel.
                                    feedbackPlayer.setVolume(0.5f, 0.5f);
                                    feedbackPlayer.start();
                                } else {
                                    feedbackPlayer.reset();
                                    AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_error);
                                    try {
                                        feedbackPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                                        feedbackPlayer.prepare();
                                        fileDescriptor.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    feedbackPlayer.setVolume(0.5f, 0.5f);
                                    feedbackPlayer.start();
                                    answerResult = 0;

                                    //判断解析是否为空
                                    if (senListenAndFillBlanks.analysis.is_empty != 1) {
                                        // The analysis button appears only after a wrong answer,
                                        // and only when is_empty is not 1.
                                        myViewHolder.tvAnalysis.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Options are hidden after grading, so the blanks can no longer
                                // change.
                                myViewHolder.mTagFlowLayoutOptions.setVisibility(View.GONE);

                                if (answerResult == 1) {
                                    //正确埋点
                                    trackParams.put("click_feedback", "正确");
                                    //答题结果显示
                                    myViewHolder.llReferenceAnswer.setVisibility(View.GONE);
                                    // On success the tick icon is shown in place of the reference
                                    // answer row.
                                    myViewHolder.imStageIconRight.setVisibility(View.VISIBLE);
                                    //确定按钮显示
                                    if (quest.is_end != 1 || TextUtils.isEmpty(finishText)) {
                                        // On a correct answer the button is greyed out and
                                        // disabled, and the next question opens after 800 ms. For
                                        // the last question with a finish text this is skipped, so
                                        // the finish label set below stays tappable.
                                        myViewHolder.tvSure.setEnabled(false);
                                        myViewHolder.tvSure.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                        handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (actionListener != null) {
                                                    actionListener.onQuestNext();
                                                }
                                                // Drops the reference once the delayed step has run.
                                                handler = null;
                                            }
                                        }, 800);

                                    }
                                } else {
                                    // A wrong answer keeps the button enabled under the 下一题 label
                                    // so the learner moves on by tapping it; for the last
                                    // question, the finish text set below replaces that label.
                                    myViewHolder.tvSure.setText("下一题");
                                    handler = null;
                                    myViewHolder.tvSure.setEnabled(true);
                                    myViewHolder.tvSure.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                    //错误埋点
                                    trackParams.put("click_feedback", "错误");
                                    //答题结果显示
                                    myViewHolder.llReferenceAnswer.setVisibility(View.VISIBLE);
                                    myViewHolder.imStageIconRight.setVisibility(View.GONE);
                                    String words = "";
                                    for (int i = 0; i < senListenAndFillBlanks.in_sen_listen_and_fill_blanks.answer.size(); i++) {
                                        // Joins every answer with a trailing space; for example,
                                        // ["goes","home"] gives "goes home ".
                                        words += senListenAndFillBlanks.in_sen_listen_and_fill_blanks.answer.get(i) + " ";
                                    }
                                    myViewHolder.tvReferenceAnswer.setText(words);
                                }
                                //确定按钮埋点
                                trackParams.put("knowledge_point_level", quest.level);
                                // click_location is not set in this step, so the event carries
                                // whatever value the last event left in the map.
                                mITrackProvider.track("question_page_click", trackParams);
                                //构建答案结构体对象，并上报答案
                                QuestUploadBean bean = new QuestUploadBean();
                                // The upload reports the answerResult just set, 1 or 0, together
                                // with the question's identifying fields.
                                bean.grasp_type = quest.grasp_type;
                                bean.exercise_type = quest.exercise_type;
                                bean.answer_results = answerResult;
                                bean.id = quest.id;
                                bean.is_auto_generation = quest.is_auto_generate;
                                if (actionListener != null) {
                                    actionListener.onQuestUpload(bean);
                                }
                                // For the last question with a finish text, the button is
                                // relabelled with it and onComplete(false) fires. A later tap on
                                // that label reaches the finishText branch, which calls
                                // onComplete(true).
                                if (quest.is_end == 1 && !TextUtils.isEmpty(finishText)) {
                                    myViewHolder.tvSure.setText(finishText);
                                    if (actionListener != null) {
                                        actionListener.onComplete(false);
                                    }
                                }
                            }
                        } else if (trim.equals("下一题")) {
                            //下一题和完成闯关埋点
                            trackParams.put("knowledge_point_level", quest.level);
                            trackParams.put("click_location", "下一题");
                            // click_feedback is blanked so that the last grade is not repeated in
                            // this event.
                            trackParams.put("click_feedback", "");
                            mITrackProvider.track("question_page_click", trackParams);
                            if (actionListener != null) {
                                actionListener.onQuestNext();
                            }
                        } else if (trim.equals(finishText)) {
                            //完成埋点
                            trackParams.put("knowledge_point_level", quest.level);
                            trackParams.put("click_location", "完成闯关");
                            // Adds click feedback derived from QuestFragment.uploadList before the
                            // finish event is sent.
                            QuestTrackUtil.putClickFeedback(trackParams, QuestFragment.uploadList);
                            mITrackProvider.track("question_page_click", trackParams);
                            if (actionListener != null) {
                                actionListener.onComplete(true);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in these steps is printed and swallowed; the tap simply
                        // ends, and changes made before the throw stay in place.
                        e.printStackTrace();
                    }
                }
            });

            //解析按钮事件处理
            myViewHolder.tvAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看解析按钮埋点
                    trackParams.put("knowledge_point_level", quest.level);
                    trackParams.put("click_location", "查看解析");
                    trackParams.put("click_feedback", "");
                    // The returned PersonResolve is filled from the question's analysis and passed
                    // to PersonResolveActivity.
                    PersonResolve personResolve = CommonHelper.trackAndResolve(mITrackProvider, "question_page_click", trackParams);
                    SenListenAndFillBlanks.AnalusisBean analusisBean = senListenAndFillBlanks.analysis;
                    personResolve.audio = analusisBean.audio;
                    personResolve.en = analusisBean.en;
                    personResolve.cn = analusisBean.cn;
                    personResolve.difficult_point = analusisBean.difficult_point;
                    PersonResolveActivity.start(activity, personResolve);
                }
            });
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void pause() {
        // The null checks cover a player that releasePlayer has nulled; isPlaying limits pause to
        // a sound that is actually playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (feedbackPlayer != null && feedbackPlayer.isPlaying()) {
            feedbackPlayer.pause();
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void play(boolean restart) {
        // Null or empty audio means there is nothing to play.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A missing player is built and prepared below even when restart is false, since there
            // is nothing to resume.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else if (!restart) {
                // Resumes from where pause left off, without reloading the source.
                mediaPlayer.start();
                return;
            }
            // The restart path reloads the source, so playback begins from the start.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(quest.audio);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
