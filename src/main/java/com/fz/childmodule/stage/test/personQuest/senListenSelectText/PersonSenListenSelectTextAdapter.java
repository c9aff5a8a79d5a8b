/*
 * Shows one listen-and-choose question as the only row of a RecyclerView: a title that can play
 * the question audio, a content line, four text options and a button whose label drives the flow.
 * Binding fills the views and wires listeners. Tapping an option stores selectedIndex through
 * selectOption, and the button then calls checkAnswer, which sets answerResult, marks the right
 * and wrong options, plays a feedback sound and locks the options. Depending on the result, the
 * button label becomes "下一题" or finishText, or a delayed onQuestNext call is posted, and each
 * label leads to a different listener call. Two MediaPlayer fields are shared: audioPlayer holds
 * the question audio and is also used by stopAudio and startAuotmaticAudio, while feedbackPlayer
 * holds the result sounds.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectText;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.SenListenAndChooseStr;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频单选文本
 */
public class PersonSenListenSelectTextAdapter extends RecyclerView.Adapter {
    /**
     * Filled by ARouter.inject in the constructor from this route name; option taps, button taps
     * and analysis taps all send trackParams through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public Activity activity;
    public String finishText;
    public OnQuestActionListener questActionListener;
    public QuestBean quest;
    public MediaPlayer audioPlayer;
    /**
     * Index 0..3 of the option last tapped, or -1 until one is tapped; the button refuses to check
     * while it is -1.
     */
    public int selectedIndex = -1;
    /**
     * 1 after checkAnswer finds a right answer, 0 after a wrong one, -1 before any check; this is
     * the value uploaded as answer_results.
     */
    public int answerResult = -1;
    /**
     * One map is reused for every tracking event, and keys such as click_location and
     * click_feedback are overwritten per event. An event that sets only some keys therefore also
     * carries the values earlier events left.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public String pageSource;
    /**
     * A value of 0 makes onBindViewHolder start the question audio right after preparing it; other
     * values only prepare it.
     */
    public int autoPlay;
    /**
     * Kept apart from audioPlayer so that the right and wrong sounds never reset the question
     * audio.
     */
    public MediaPlayer feedbackPlayer;

    public PersonSenListenSelectTextAdapter(Activity activity, String pageSource, QuestBean quest, String finishText, int autoPlay) {
        // Injection has to run before any tap, since the click handlers call mITrackProvider.track
        // without a null check.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.audioPlayer = new MediaPlayer();
        this.finishText = finishText;
        this.autoPlay = autoPlay;
        this.feedbackPlayer = new MediaPlayer();
        // page_source is set once here; the quest properties are added to the same map on each
        // bind.
        trackParams.put("page_source", pageSource);
    }

    @Override
    public int getItemCount() {
        // The whole question is one row, so position is never used.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sentence_listen_select_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WordAudioVH vh = (WordAudioVH) viewHolder;
        // With no quest, no view is filled and no listener is set, so the row stays inert.
        if (quest != null) {
            final SenListenAndChooseStr sen_listen_and_choose_str = quest.sen_listen_and_choose_str;
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            // sen_listen_and_choose_str and its in_sen_listen_and_choose_str must be non-null
            // here, because this read is outside any try block; options is read by fixed index
            // 0..3 below.
            final List<SenListenAndChooseStr.InSenListenAndChooseStrBean.OptionsBean> options = sen_listen_and_choose_str.in_sen_listen_and_choose_str.options;
            if (!TextUtils.isEmpty(quest.title)) {
                vh.titleAudioText.setText(quest.title);
            } else {
                vh.titleAudioText.setText("");
            }
            // Without audio the play icon is removed, which also clears an icon left on a reused
            // view.
            if (TextUtils.isEmpty(quest.audio)) {
                vh.titleAudioText.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is applied before it is placed to the right of the title.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.titleAudioText.setCompoundDrawables(null, null, drawable, null);
                if (audioPlayer == null) {
                    audioPlayer = new MediaPlayer();
                }
                try {
                    // reset brings the player back to idle, so a second bind on the same player
                    // can set the source again.
                    audioPlayer.reset();
                    // prepare() is the synchronous form, so binding waits until the source is
                    // ready; an IOException is only logged, and the title tap remains a way to
                    // load it again.
                    audioPlayer.setDataSource(quest.audio);
                    audioPlayer.prepare();
                    if (autoPlay == 0 && !TextUtils.isEmpty(quest.audio)) {
                        audioPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Empty content leaves whatever text the view already had.
            if (!TextUtils.isEmpty(sen_listen_and_choose_str.content)) {
                vh.contentText.setText(sen_listen_and_choose_str.content);
            }

            // Both lists are built fresh on each bind and captured by the listeners below, so
            // positions 0..3 in them line up with indices 0..3 of options.
            final List<TextView> optionViews = new ArrayList<>();
            final List<ImageView> iconViews = new ArrayList<>();
            try {
                // If options has fewer than four entries, get throws before the add calls run, and
                // both lists stay empty. The catch lets binding go on, and later calls to
                // selectOption and checkAnswer then fail inside their own catch blocks.
                if (!TextUtils.isEmpty(options.get(0).option)) {
                    vh.option1Text.setText(options.get(0).option);
                }
                if (!TextUtils.isEmpty(options.get(1).option)) {
                    vh.option2Text.setText(options.get(1).option);
                }
                if (!TextUtils.isEmpty(options.get(2).option)) {
                    vh.option3Text.setText(options.get(2).option);
                }
                if (!TextUtils.isEmpty(options.get(3).option)) {
                    vh.option4Text.setText(options.get(3).option);
                }
                optionViews.add(vh.option1Text);
                optionViews.add(vh.option2Text);
                optionViews.add(vh.option3Text);
                optionViews.add(vh.option4Text);
                iconViews.add(vh.tag1Image);
                iconViews.add(vh.tag2Image);
                iconViews.add(vh.tag3Image);
                iconViews.add(vh.tag4Image);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each tap resets and prepares the source again, so playback starts from the
            // beginning; a failed prepare returns before start.
            vh.titleAudioText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (audioPlayer == null) {
                        audioPlayer = new MediaPlayer();
                    }
                    try {
                        audioPlayer.reset();
                        audioPlayer.setDataSource(quest.audio);
                        audioPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (!TextUtils.isEmpty(quest.audio)) {
                        audioPlayer.start();
                    }
                }
            });
            // Each option view passes its fixed index, 0 through 3, to selectOption.
            vh.option1Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption(optionViews, iconViews, 0, options);
                }
            });
            vh.option2Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption(optionViews, iconViews, 1, options);
                }
            });
            vh.option3Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption(optionViews, iconViews, 2, options);
                }
            });
            vh.option4Text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectOption(optionViews, iconViews, 3, options);
                }
            });
            vh.sureText.setOnClickListener(new View.OnClickListener() {

                // Set only between posting the delayed next-question call and running it, then
                // cleared.
                private Handler handler;

                @Override
                public void onClick(View v) {
                    try {
                        // The label acts as the state: "确定" means the answer is not yet checked,
                        // "下一题" follows a wrong answer, and finishText appears on the last
                        // question.
                        String btnText = vh.sureText.getText().toString().trim();
                        // Checking needs a chosen option; other labels pass on without one.
                        if (selectedIndex == -1 && btnText.equals("确定")) {
                            Toast.makeText(activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (btnText.equals("确定")) {
                            // checkAnswer writes answerResult before the next lines read it.
                            checkAnswer(optionViews, iconViews, selectedIndex, options, vh);
                            trackParams.put("click_location", "确定");
                            if (answerResult == 1) {
                                trackParams.put("click_feedback", "正确");
                                // On the last question with a finish text, nothing is scheduled
                                // here; the block further down switches the label instead.
                                if (quest.is_end == 1 && !TextUtils.isEmpty(finishText)) {
                                    //闯关结束
                                } else {
                                    // The button is disabled so that no second check or upload can
                                    // happen during the 800 ms wait before onQuestNext.
                                    vh.sureText.setEnabled(false);
                                    vh.sureText.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
                                    handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (questActionListener != null) {
                                                questActionListener.onQuestNext();
                                            }
                                            handler = null;
                                        }
                                    }, 800);
                                }
                            } else {
                                // A wrong answer does not move on by itself; the new label sends
                                // the next tap into the "下一题" branch. On the last question the
                                // block below replaces this label with finishText.
                                vh.sureText.setText("下一题");
                                handler = null;
                                vh.sureText.setEnabled(true);
                                vh.sureText.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                                trackParams.put("click_feedback", "错误");
                            }
                            mITrackProvider.track("question_page_click", trackParams);

                            // One upload is made per check, for right and wrong answers alike,
                            // carrying answerResult as 1 or 0.
                            QuestUploadBean uploadBean = new QuestUploadBean();
                            uploadBean.grasp_type = quest.grasp_type;
                            uploadBean.exercise_type = quest.exercise_type;
                            uploadBean.answer_results = answerResult;
                            uploadBean.id = quest.id;
                            uploadBean.is_auto_generation = quest.is_auto_generate;
                            if (questActionListener != null) {
                                questActionListener.onQuestUpload(uploadBean);
                            }
                            //最后一道题
                            if (quest.is_end == 1 && !TextUtils.isEmpty(finishText)) {
                                vh.sureText.setText(finishText);
                                if (questActionListener != null) {
                                    questActionListener.onComplete(false);
                                }
                            }
                        } else if (btnText.equals("下一题")) {
                            trackParams.put("click_feedback", "");
                            trackParams.put("click_location", "下一题");
                            mITrackProvider.track("question_page_click", trackParams);
                            if (questActionListener != null) {
                                questActionListener.onQuestNext();
                            }
                        } else if (btnText.equals(finishText)) {
                            // The feedback value for this event comes from
                            // QuestFragment.uploadList rather than from this question's
                            // answerResult.
                            QuestTrackUtil.putClickFeedback(trackParams, QuestFragment.uploadList);
                            trackParams.put("click_location", "完成闯关");
                            mITrackProvider.track("question_page_click", trackParams);
                            if (questActionListener != null) {
                                questActionListener.onComplete(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            vh.analysisText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackParams.put("click_feedback", "");
                    trackParams.put("click_location", "查看解析");
                    mITrackProvider.track("question_page_click", trackParams);
                    PersonResolve resolve = new PersonResolve();
                    // analysis must be non-null; its four fields are copied into a PersonResolve
                    // that PersonResolveActivity.start receives.
                    SenListenAndChooseStr.AnalusisBean analusisBean = sen_listen_and_choose_str.analysis;
                    resolve.audio = analusisBean.audio;
                    resolve.en = analusisBean.en;
                    resolve.cn = analusisBean.cn;
                    resolve.difficult_point = analusisBean.difficult_point;
                    PersonResolveActivity.start(activity, resolve);
                }
            });
        }
    }

    /**
     * Resets all four options to the neutral look, then highlights the tapped one and stores its
     * index. It can run any number of times until checkAnswer disables the options. For example,
     * tapping option 3 (index 2) and then option 2 (index 1) leaves selectedIndex at 1, with only
     * option2Text highlighted.
     */
    private void selectOption(List<TextView> optionViews, List<ImageView> iconViews, int index, List<SenListenAndChooseStr.InSenListenAndChooseStrBean.OptionsBean> options) {
        try {
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                iconViews.get(i).setImageResource(0);
            }
            selectedIndex = index;
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            optionViews.get(index).setTextColor(Color.WHITE);
            iconViews.get(index).setImageResource(0);
            // click_feedback is not set here, so this event carries whatever value an earlier
            // event left in the map.
            trackParams.put("click_location", "选项");
            mITrackProvider.track("question_page_click", trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Grades the chosen index against the option whose correct field trims to "1", then shows the
     * result, plays a sound and locks the options.
     */
    private void checkAnswer(List<TextView> optionViews, List<ImageView> iconViews, int selectedIndex, List<SenListenAndChooseStr.InSenListenAndChooseStrBean.OptionsBean> options, WordAudioVH vh) {
        try {
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                iconViews.get(i).setImageResource(0);
            }
            // If several options are marked correct, the last one wins. If none is marked,
            // rightIndex stays -1, the answer is judged wrong, answerResult becomes 0, and get(-1)
            // then throws into the outer catch before any sound plays or any option is locked.
            int rightIndex = -1;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).correct.trim().equals("1")) {
                    rightIndex = i;
                }
            }
            if (feedbackPlayer == null) {
                feedbackPlayer = new MediaPlayer();
            }
            if (selectedIndex == rightIndex) {
                answerResult = 1;
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_right);
                //播放正确音效
                feedbackPlayer.reset();
                // The raw resource lives inside the app package, so it is opened as a file
                // descriptor and passed with its start offset and length; the descriptor is closed
                // once prepare returns.
                AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    feedbackPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    feedbackPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                feedbackPlayer.setVolume(0.5f, 0.5f);
                feedbackPlayer.start();
            } else {
                answerResult = 0;
                // The right option is marked first and the chosen one is then marked in red, so
                // both are visible at once.
                optionViews.get(rightIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(rightIndex).setTextColor(Color.WHITE);
                iconViews.get(rightIndex).setImageResource(R.drawable.icon_right);

                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);
                // An is_empty value of 1 keeps the analysis button hidden; any other value reveals
                // it, and only after a wrong answer.
                if (quest.sen_listen_and_choose_str.analysis.is_empty != 1) {
                    vh.analysisText.setVisibility(View.VISIBLE);
                }
                //播放错误音效
                feedbackPlayer.reset();
                AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    feedbackPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    feedbackPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                feedbackPlayer.setVolume(0.5f, 0.5f);
                feedbackPlayer.start();
            }
            //单个选择选择后布局不可点击
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setEnabled(false);
                optionViews.get(i).setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the question player and sets the field to null; binding, the title tap and
     * startAuotmaticAudio each create a new player when they find null. feedbackPlayer is left as
     * it is.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();

            audioPlayer.release();

            audioPlayer = null;
        }
    }

    /**
     * Looks up the fixed layout ids once; the option views and tag images pair by their number and
     * are added to the index lists in that order during binding.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleAudioText;
        public TextView contentText;
        public TextView option1Text;
        public TextView option2Text;
        public TextView option3Text;
        public TextView option4Text;
        public ImageView tag1Image;
        public ImageView tag2Image;
        public ImageView tag3Image;
        public ImageView tag4Image;
        public TextView sureText;
        public TextView analysisText;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleAudioText = itemView.findViewById(R.id.tv_title_audio);
            contentText = itemView.findViewById(R.id.tv_content);
            option1Text = itemView.findViewById(R.id.tv_option_1);
            option2Text = itemView.findViewById(R.id.tv_option_2);
            option3Text = itemView.findViewById(R.id.tv_option_3);
            option4Text = itemView.findViewById(R.id.tv_option_4);
            tag1Image = itemView.findViewById(R.id.img_tag_1);
            tag2Image = itemView.findViewById(R.id.img_tag_2);
            tag3Image = itemView.findViewById(R.id.img_tag_3);
            tag4Image = itemView.findViewById(R.id.img_tag_4);
            sureText = itemView.findViewById(R.id.tv_sure);
            analysisText = itemView.findViewById(R.id.tv_analysis);
            ImageView img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void startAuotmaticAudio(boolean restart) {
        // Missing or empty audio means there is nothing to play, so no player is created.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // After stopAudio the field is null, so a new player is always loaded from the start,
            // even when restart is false.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                audioPlayer.start();
                return;
            }
            // The same reset, set and prepare sequence as in binding loads the source again, so
            // playback begins at the start.
            audioPlayer.reset();
            audioPlayer.setDataSource(quest.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
