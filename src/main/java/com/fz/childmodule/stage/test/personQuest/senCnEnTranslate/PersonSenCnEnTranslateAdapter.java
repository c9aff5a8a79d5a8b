/*
 * Shows one Chinese-to-English sentence question as a single RecyclerView item with four options,
 * a submit button and an analysis button. Binding reads the options from questBean, fills the
 * views and wires click listeners, which share selectedIndex, answerResult, trackParams and the
 * MediaPlayer through adapter fields. A tap on an option records selectedIndex. The submit button
 * then changes what it does according to its own text: "确定" grades the answer, plays a sound,
 * reports and uploads the result, "下一题" moves on, and completeText finishes the stage. Each action
 * reports a "question_page_click" event through mITrackProvider.
 */
package com.fz.childmodule.stage.test.personQuest.senCnEnTranslate;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenCnEnTranslate;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中译英
 * */
public class PersonSenCnEnTranslateAdapter extends RecyclerView.Adapter{
    public Activity activity;
    /**
     * Set from outside after construction; every call through it is null-checked, so without it
     * clicks still grade and track but never advance or complete.
     */
    public OnQuestActionListener questActionListener;
    public QuestBean questBean;
    /**
     * Created here and recreated in showAnswerResult if null; it is reset before each sound is
     * loaded, and stopPlay pauses it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * -1 means no option picked yet, which makes "确定" show a toast instead of grading; otherwise 0
     * to 3, matching the option view order.
     */
    public int selectedIndex = -1;
    /**
     * -1 before grading, then 1 for correct or 0 for wrong; uploaded as answer_results.
     */
    public int answerResult = -1;
    public String pageSource;
    /**
     * When non-empty and the question is the last one (is_end == 1), this becomes the submit
     * button's text and triggers completion.
     */
    public String completeText;
    /**
     * One shared map that is mutated before every track call, so keys such as click_feedback keep
     * their last value unless they are overwritten.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public PersonSenCnEnTranslateAdapter(Activity activity, String pageSource, QuestBean questBean, String completeText){
        // Must run before any track call, because it fills mITrackProvider; every click handler
        // dereferences that field directly.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.questBean = questBean;
        mediaPlayer = new MediaPlayer();
        this.completeText = completeText;
        // page_source is put once here, and the other keys are added per event.
        trackParams.put("page_source", pageSource);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so every holder is a WordAudioVH; the cast in
        // onBindViewHolder relies on this.
        return new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_cn_en_translate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordAudioVH wordAudioVH = (WordAudioVH) holder;
        showWord(wordAudioVH, position);
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one question, so position is never used to pick data.
        return 1;
    }

    /**
     * Holds the title, content, four option texts with their marker icons, and the submit and
     * analysis buttons; the lists built in showWord keep them in the order 1 to 4.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder{
        /**
         * 题目类型
         * */
        public TextView titleText;
        /**
         * 题目内容
         * */
        public TextView contentText;
        /**
         * 选项内容
         * */
        public TextView option1, option2, option3, option4;
        /**
         * 选项标记
         * */
        public ImageView tag1, tag2, tag3, tag4;
        /**
         * 确定按钮
         * */
        public TextView sureButton;

        public TextView analysisButton;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_audio);
            contentText = itemView.findViewById(R.id.tv_content);
            option1 = itemView.findViewById(R.id.tv_option_1);
            option2 = itemView.findViewById(R.id.tv_option_2);
            option3 = itemView.findViewById(R.id.tv_option_3);
            option4 = itemView.findViewById(R.id.tv_option_4);

            tag1 = itemView.findViewById(R.id.img_tag_1);
            tag2 = itemView.findViewById(R.id.img_tag_2);
            tag3 = itemView.findViewById(R.id.img_tag_3);
            tag4 = itemView.findViewById(R.id.img_tag_4);
            sureButton= itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
            /**
             * 题目图片
             * */
            ImageView img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * 题目渲染
     * */
    private void showWord(WordAudioVH audioVH, int position){
        // With no questBean the views keep whatever the layout or an earlier bind left in them,
        // and no listeners are set.
        if (questBean != null) {
            SenCnEnTranslate senCnEnTranslate = questBean.sen_cn_en_translate;
            // Adds the question's own properties to trackParams on every bind, before any click
            // can report.
            QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);
            List<SenCnEnTranslate.InSenCnEnTranslateBean.OptionsBean> optionsBeanList = senCnEnTranslate.in_sen_cn_en_translate.options;
            if (!TextUtils.isEmpty(questBean.title)) {
                audioVH.titleText.setText(questBean.title);
            } else {
                // The title is cleared explicitly so that text from an earlier bind of this holder
                // does not remain.
                audioVH.titleText.setText("");
            }
            // Strips any left, top, right or bottom drawable from the title.
            audioVH.titleText.setCompoundDrawables(null, null, null, null);

            // An empty description leaves the content text unchanged.
            if (!TextUtils.isEmpty(senCnEnTranslate.in_sen_cn_en_translate.description)) {
                audioVH.contentText.setText(senCnEnTranslate.in_sen_cn_en_translate.description);
            }
            final List<TextView> optionViews = new ArrayList<>();
            final List<ImageView> iconViews = new ArrayList<>();

            // Reading indexes 0 to 3 throws if there are fewer than four options; the lists below
            // are filled only after all four reads succeed, so in that case both lists stay empty
            // and later get calls throw into their own catch blocks.
            try {
                if (!TextUtils.isEmpty(optionsBeanList.get(0).option)) {
                    audioVH.option1.setText(optionsBeanList.get(0).option);
                }
                if (!TextUtils.isEmpty(optionsBeanList.get(1).option)) {
                    audioVH.option2.setText(optionsBeanList.get(1).option);
                }
                if (!TextUtils.isEmpty(optionsBeanList.get(2).option)) {
                    audioVH.option3.setText(optionsBeanList.get(2).option);
                }
                if (!TextUtils.isEmpty(optionsBeanList.get(3).option)) {
                    audioVH.option4.setText(optionsBeanList.get(3).option);
                }

                // Lists are built per bind and captured by the listeners, so option i and icon i
                // always share index i.
                optionViews.add(audioVH.option1);
                optionViews.add(audioVH.option2);
                optionViews.add(audioVH.option3);
                optionViews.add(audioVH.option4);

                iconViews.add(audioVH.tag1);
                iconViews.add(audioVH.tag2);
                iconViews.add(audioVH.tag3);
                iconViews.add(audioVH.tag4);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /**
             * title点击
             * */
            audioVH.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            /**
             * 选项1点击
             * */
            audioVH.option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each option passes its fixed index 0 to 3, which selectOption stores in
                    // selectedIndex.
                    selectOption(optionViews, iconViews,0, optionsBeanList);
                }
            });
            /**
             * 选项2点击
             * */
            audioVH.option2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOption(optionViews, iconViews,1, optionsBeanList);
                }
            });
            /**
             * 选项3点击
             * */
            audioVH.option3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOption(optionViews, iconViews,2, optionsBeanList);
                }
            });
            /**
             * 选项4点击
             * */
            audioVH.option4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectOption(optionViews, iconViews,3, optionsBeanList);
                }
            });
            /**
             * 立即提交
             * */
            audioVH.sureButton.setOnClickListener(new View.OnClickListener() {
                // Kept on the listener so that the delayed Runnable can clear it after it runs.
                Handler handler;
                @Override
                public void onClick(View view) {
                    try {
                        // The button's visible text is the only state that decides which branch
                        // runs, so any change to the strings "确定", "下一题" or completeText must keep
                        // these comparisons in step.
                        String text = audioVH.sureButton.getText().toString().trim();
                        // Submitting with no option chosen only shows a toast and changes nothing
                        // else.
                        if (selectedIndex == -1 && text.equals("确定")) {
                            Toast.makeText(activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                        } else {
                            if (text.equals("确定")) {
                                // 选择后结果展示
                                showAnswerResult(optionViews, iconViews, selectedIndex, optionsBeanList, audioVH);
                                // answerResult was just set to 1 or 0 by showAnswerResult above,
                                // so the branches below read the graded result.
                                trackParams.put("click_location", "确定");
                                if (answerResult == 1) { //回答正确切换下一题
                                    trackParams.put("click_feedback", "正确");

                                    if (questBean.is_end == 1 && !TextUtils.isEmpty(completeText)) {
                                        //闯关时一定不进入该区域
                                    } else {
                                        // Disabling the button and greying it stops a second tap
                                        // from grading again during the 800 ms wait.
                                        audioVH.sureButton.setEnabled(false);
                                        audioVH.sureButton.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                        handler = new Handler();
                                        // After 800 ms the correct sound has had time to start and
                                        // the marked option has been visible before onQuestNext
                                        // moves on.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                OnQuestActionListener listener = questActionListener;
                                                if (listener != null) {
                                                    listener.onQuestNext();
                                                }
                                                handler = null;
                                            }
                                        }, 800);
                                    }
                                } else {
                                    // On a wrong answer there is no automatic advance; the button
                                    // turns into "下一题" so that the next tap takes the branch
                                    // below.
                                    audioVH.sureButton.setText("下一题");
                                    handler = null;
                                    audioVH.sureButton.setEnabled(true);
                                    audioVH.sureButton.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                    trackParams.put("click_feedback", "错误");
                                }

                                trackParams.put("knowledge_point_level", questBean.level);
                                // Reports click_location "确定" with click_feedback set to "正确" or
                                // "错误".
                                mITrackProvider.track("question_page_click", trackParams); //打点

                                // Upload happens for both correct and wrong answers, after
                                // tracking and before any completion step.
                                QuestUploadBean uploadBean = new QuestUploadBean(); //刷题上传数据
                                uploadBean.grasp_type = questBean.grasp_type;
                                uploadBean.exercise_type = questBean.exercise_type;
                                uploadBean.answer_results = answerResult;
                                uploadBean.id = questBean.id;
                                uploadBean.is_auto_generation = questBean.is_auto_generate;
                                if (questActionListener != null) {
                                    questActionListener.onQuestUpload(uploadBean);
                                }

                                // This runs last so that, on the final question, completeText
                                // overwrites the "下一题" set in the wrong-answer branch; in both
                                // cases onComplete(false) is called and the next tap takes the
                                // completeText branch.
                                if (questBean.is_end == 1 && !TextUtils.isEmpty(completeText)) {
                                    audioVH.sureButton.setText(completeText);
                                    OnQuestActionListener listener = questActionListener;
                                    if (listener != null) {
                                        listener.onComplete(false);
                                    }
                                }
                            } else if (text.equals("下一题")) { //点击下一题按钮
                                // click_feedback is cleared so that this event does not carry the
                                // "正确" or "错误" left by the grading event.
                                trackParams.put("click_feedback", "");
                                trackParams.put("knowledge_point_level", questBean.level);
                                trackParams.put("click_location", "下一题");
                                mITrackProvider.track("question_page_click", trackParams); //打点

                                OnQuestActionListener listener = questActionListener;
                                if (listener != null) {
                                    listener.onQuestNext();
                                }
                            } else if (text.equals(completeText)) { //点击了完成闯关按钮
                                trackParams.put("knowledge_point_level", questBean.level);
                                trackParams.put("click_location", "完成闯关");
                                // The feedback value comes from QuestFragment.uploadList, a static
                                // list outside this adapter, rather than from this single answer.
                                QuestTrackUtil.putClickFeedback(trackParams, QuestFragment.uploadList);
                                mITrackProvider.track("question_page_click", trackParams); //打点

                                OnQuestActionListener listener = questActionListener;
                                if (listener != null) {
                                    listener.onComplete(true);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the handler, including a null mITrackProvider, is
                        // printed and the tap otherwise does nothing more.
                        e.printStackTrace();
                    }
                }
            });

            /**
             * 解析点击
             * */
            audioVH.analysisButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is shown only after a wrong answer whose analysis exists and has
                    // is_empty != 1, so this runs only in that state.
                    trackParams.put("knowledge_point_level", questBean.level);
                    trackParams.put("click_location", "查看解析");
                    trackParams.put("click_feedback", "");
                    // The returned PersonResolve is filled with the analysis audio, English,
                    // Chinese and difficult point and passed to PersonResolveActivity.start.
                    PersonResolve resolve = CommonHelper.trackAndResolve(mITrackProvider, "question_page_click", trackParams);
                    resolve.audio = senCnEnTranslate.analysis.audio;
                    resolve.en = senCnEnTranslate.analysis.en;
                    resolve.cn = senCnEnTranslate.analysis.cn;
                    resolve.difficult_point = senCnEnTranslate.analysis.difficult_point;
                    PersonResolveActivity.start(activity, resolve);
                }
            });
        }
    }

    /**
     * 选择结果展示
     * */
    private void showAnswerResult(List<TextView> optionViews, List<ImageView> iconViews, int selectedIndex, List<SenCnEnTranslate.InSenCnEnTranslateBean.OptionsBean> optionsBeanList, WordAudioVH audioVH) {
        // Grades selectedIndex against the option marked correct, colours the options, plays a
        // sound and locks the options; any exception is printed and skips the remaining steps.
        try {
            // Every option is reset to the unselected style first, which also clears the look that
            // selectOption applied.
            for (int i = 0; i < optionViews.size(); i ++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                iconViews.get(i).setImageResource(0);
            }

            // The last option whose correct value trims to "1" wins; for example, with values
            // "0","1","0","0" correctIndex is 1. If none matches it stays -1, and get(-1) below
            // throws into the catch, so answerResult keeps its old value.
            int correctIndex = -1;
            for (int i = 0; i< optionsBeanList.size(); i++) {
                if (optionsBeanList.get(i).correct.trim().equals("1")) {
                    correctIndex = i; //获取正确选项索引
                }
            }

            // Guards against a null player; the constructor normally creates one.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Example: selectedIndex 2 with correctIndex 1 goes to the else branch, where option 1
            // turns blue with the right icon, option 2 turns red with the wrong icon, and
            // answerResult becomes 0.
            if (selectedIndex == correctIndex) {
                answerResult = 1;
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_right);
                // MediaPlayer only accepts setDataSource in the idle state, so reset comes before
                // each load.
                mediaPlayer.reset();
                AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    mediaPlayer.prepare();
                    // The descriptor is closed only after a successful prepare; if an IOException
                    // is thrown, start is still called below.
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both channels play at half volume.
                mediaPlayer.setVolume(0.5f, 0.5f);
                mediaPlayer.start();
            } else {
                answerResult = 0;
                // On a wrong answer the correct option is still marked, so the learner sees the
                // right choice beside their own.
                optionViews.get(correctIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(correctIndex).setTextColor(Color.WHITE);
                iconViews.get(correctIndex).setImageResource(R.drawable.icon_right);
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);
                mediaPlayer.reset();
                AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                    mediaPlayer.prepare();
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setVolume(0.5f, 0.5f);
                mediaPlayer.start();

                // The analysis button appears only on a wrong answer, and only when analysis data
                // exists and is_empty is not 1.
                if (questBean.sen_cn_en_translate.analysis != null && questBean.sen_cn_en_translate.analysis.is_empty != 1) {
                    audioVH.analysisButton.setVisibility(View.VISIBLE);
                }
            }

            // Locking the options after grading keeps selectedIndex fixed for the tracking and
            // upload that follow.
            for (int i = 0; i < optionViews.size(); i ++) {
                optionViews.get(i).setEnabled(false);
                optionViews.get(i).setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择结果
     * */
    private void selectOption(List<TextView> optionViews, List<ImageView> iconViews, int index, List<SenCnEnTranslate.InSenCnEnTranslateBean.OptionsBean> optionsBeanList) {
        // Highlights only the tapped option and stores its index; it does not grade, so the choice
        // can change until "确定" is pressed.
        try {
            for (int i = 0; i < optionViews.size(); i ++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                iconViews.get(i).setImageResource(0);
            }
            // This is set before the highlight, so if the lists are empty the index is still
            // recorded even though get below throws.
            selectedIndex = index;
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            optionViews.get(index).setTextColor(Color.WHITE);
            // The marker icon stays blank on selection; right and wrong icons appear only in
            // showAnswerResult.
            iconViews.get(index).setImageResource(0);

            trackParams.put("knowledge_point_level", questBean.level);
            trackParams.put("click_location", "选项");
            mITrackProvider.track("question_page_click", trackParams); //打点

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlay() {
        // The player is paused, not released, so it can still be reset and reused by a later
        // grading.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
