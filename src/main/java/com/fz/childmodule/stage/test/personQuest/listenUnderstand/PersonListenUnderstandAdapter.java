/*
 * Shows one listen-and-choose question as the single row of a RecyclerView. Binding fills the
 * title, the description and four option texts, loads the question audio and wires every click.
 * Tapping an option only records selectedIndex and highlights it. The confirm button runs the
 * six-argument checkAnswer, which marks the right and chosen options, sets answerResult to 1 or 0
 * and plays a feedback sound. The confirm handler then reads answerResult to advance after 800 ms,
 * relabel the button for the next question, or show completeText, and it hands tracking events and
 * an upload bean to questActionListener. Two MediaPlayers are shared state: audioPlayer for the
 * question sound, which startAudio and stopAudio also drive, and effectPlayer for feedback sounds.
 */
package com.fz.childmodule.stage.test.personQuest.listenUnderstand;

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

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.stage.resolve.person.PersonResolveActivity;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.service.data.questType.ListenListenUnderstand;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.test.QuestFragment;
import com.fz.childmodule.stage.util.QuestTrackUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonListenUnderstandAdapter extends RecyclerView.Adapter {
    /**
     * Plays the question audio. stopAudio releases it and sets it to null, so bind, the title
     * click and startAudio each create a new player when they find null.
     */
    public MediaPlayer audioPlayer;
    public MediaPlayer effectPlayer;
    public QuestBean quest;
    public Activity activity;
    /**
     * Index of the option tapped last, or -1 while none is chosen; the confirm click will not
     * grade while it is -1.
     */
    public int selectedIndex = -1;
    public String pageSource;
    /**
     * Result of the last grading: 1 for correct, 0 for wrong, -1 before any grading. It is copied
     * into the upload bean as answer_results.
     */
    public int answerResult = -1;
    public OnQuestActionListener questActionListener;
    /**
     * Tracking properties shared by every click handler. Each click overwrites click_location,
     * click_feedback and knowledge_point_level before sending, so keys left by an earlier click
     * stay in the map unless they are overwritten.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Button text used after the last question (is_end == 1). When it is empty, the last question
     * advances like any other.
     */
    public String completeText;
    /**
     * A value of 0 starts the question audio as soon as it is bound; any other value waits for a
     * title tap or startAudio.
     */
    public int autoPlay;

    // 跟踪服务
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Injection runs first, so mITrackProvider is set before any click can track. page_source is
     * put here once and is sent with every later event.
     */
    public PersonListenUnderstandAdapter(Activity context, String pageSource, QuestBean quest, String completeText, int autoPlay) {
        ARouter.getInstance().inject(this);
        this.activity = context;
        this.quest = quest;
        this.pageSource = pageSource;
        this.audioPlayer = new MediaPlayer();
        this.completeText = completeText;
        this.autoPlay = autoPlay;
        this.effectPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WordAudioVH viewHolder;
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_listen_understand, parent, false);
        viewHolder = new WordAudioVH(view);
        return viewHolder;
    }

    /**
     * Binds the only row. With a null quest the row stays as inflated and no listeners are
     * attached. Each bind builds new optionViews and tagViews lists, and the click listeners
     * capture them, so the lists point at this holder's views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordAudioVH vh = (WordAudioVH) holder;
        if (quest == null) {
            return;
        }
        ListenListenUnderstand understand = quest.listen_listen_understand;
        // Adds the question's tracking properties to trackParams before any click handler sends
        // them.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        // The description view is made visible only when there is a description; otherwise it
        // keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(understand.in_listen_listen_understand.description)) {
            vh.contentView.setVisibility(View.VISIBLE);
            vh.contentView.setText(understand.in_listen_listen_understand.description);
        }
        if (!TextUtils.isEmpty(this.quest.title)) {
            vh.titleView.setText(this.quest.title);
        }
        // With no audio URL the play icon is removed, so the title shows no sound drawable.
        if (TextUtils.isEmpty(this.quest.audio)) {
            vh.titleView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            //这里是设置矩形的大小，四个属性代表四边
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //这里是设置图片位置,我这里是把它设置在右边，所以其它的几个属性都是null
            vh.titleView.setCompoundDrawables(null, null, drawable, null);
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            }
            try {
                // The player is reset first, so a second bind on the same player can set the
                // source again.
                audioPlayer.reset();
                audioPlayer.setDataSource(this.quest.audio);
                audioPlayer.prepare();
                // An autoPlay of 0 starts playback right after the blocking prepare call.
                if (autoPlay == 0) {
                    if (!TextUtils.isEmpty(this.quest.audio)) {
                        audioPlayer.start();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The views go into the lists only after all four texts are read, so an options list with
        // fewer than four entries leaves both lists empty.
        final List<ListenListenUnderstand.InListenListenUnderstandBean.OptionsBean> options = understand.in_listen_listen_understand.options;
        final List<TextView> optionViews = new ArrayList<>();
        final List<ImageView> tagViews = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(options.get(0).option)) {
                vh.optionView1.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)) {
                vh.optionView2.setText(options.get(1).option);
            }
            if (!TextUtils.isEmpty(options.get(2).option)) {
                vh.optionView3.setText(options.get(2).option);
            }
            if (!TextUtils.isEmpty(options.get(3).option)) {
                vh.optionView4.setText(options.get(3).option);
            }
            // Position i in optionViews and tagViews matches option i; checkAnswer relies on this
            // to map an index to its views.
            optionViews.add(vh.optionView1);
            optionViews.add(vh.optionView2);
            optionViews.add(vh.optionView3);
            optionViews.add(vh.optionView4);
            tagViews.add(vh.tagImage1);
            tagViews.add(vh.tagImage2);
            tagViews.add(vh.tagImage3);
            tagViews.add(vh.tagImage4);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping the title reloads the audio and plays it from the start; if loading fails,
        // nothing plays.
        vh.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Each option passes its fixed index, 0 to 3, to the five-argument checkAnswer, which only
        // selects that option.
        vh.optionView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(PersonListenUnderstandAdapter.this, optionViews, tagViews, 0, options);
            }
        });
        vh.optionView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(PersonListenUnderstandAdapter.this, optionViews, tagViews, 1, options);
            }
        });
        vh.optionView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(PersonListenUnderstandAdapter.this, optionViews, tagViews, 2, options);
            }
        });
        vh.optionView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(PersonListenUnderstandAdapter.this, optionViews, tagViews, 3, options);
            }
        });

        vh.sureView.setOnClickListener(new View.OnClickListener() {
            // Holds the pending delayed advance. It is cleared when the runnable runs or when the
            // answer is wrong.
            private Handler handler;

            @Override
            public void onClick(View view) {

                try {
                    // The button's current label chooses the action: "确定" grades the answer, "下一题"
                    // moves on, and completeText ends the session. This same handler changes the
                    // label between taps.
                    String text = vh.sureView.getText().toString().trim();
                    // Confirming with nothing chosen only shows a toast and sends no tracking
                    // event.
                    if (selectedIndex == -1 && text.equals("确定")) {
                        Toast.makeText(activity, "请先选择正确选项", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (text.equals("确定")) {
                        // The six-argument overload sets answerResult, so the branch below reads
                        // the result of this grading.
                        checkAnswer(PersonListenUnderstandAdapter.this, optionViews, tagViews, selectedIndex, options, vh);
                        trackParams.put("click_location", "确定");
                        if (answerResult == 1) {

                            trackParams.put("click_feedback", "正确");
                            // A correct answer advances on its own after 800 ms, unless this is
                            // the last question and it has a completion text. The button is
                            // disabled in the meantime, so a second tap cannot start another
                            // advance.
                            if (quest.is_end != 1 || TextUtils.isEmpty(completeText)) {
                                vh.sureView.setEnabled(false);
                                vh.sureView.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_cccccc));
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
                            /**
                             选错后应该显示的文
                             */
                            vh.sureView.setText("下一题");
                            // A wrong answer waits for the user: the button turns into "下一题" and
                            // stays enabled, so its next tap takes the "下一题" branch.
                            handler = null;
                            vh.sureView.setEnabled(true);
                            vh.sureView.setBackground(activity.getResources().getDrawable(R.drawable.child_stage_bg_ra_50_4dd250));
                            /**
                             传选错下一题后的埋点
                             */
                            trackParams.put("click_feedback", "错误");
                        }
                        // Tracking and upload happen for both outcomes, after click_feedback has
                        // been set above.
                        trackParams.put("knowledge_point_level", quest.level);
                        mITrackProvider.track("question_page_click", trackParams);

                        // The upload bean copies the question's id, type fields and
                        // auto-generation flag, plus answerResult, which is 1 or 0 at this point.
                        QuestUploadBean uploadBean = new QuestUploadBean();
                        uploadBean.grasp_type = quest.grasp_type;
                        uploadBean.exercise_type = quest.exercise_type;
                        uploadBean.answer_results = answerResult;
                        uploadBean.id = quest.id;
                        uploadBean.is_auto_generation = quest.is_auto_generate;
                        if (questActionListener != null)
                            questActionListener.onQuestUpload(uploadBean);  /*upload service*/

                        // On the last question with a completion text, the label becomes
                        // completeText, so the next tap takes the completion branch.
                        // onComplete(false) is sent now and onComplete(true) is sent on that tap.
                        if (quest.is_end == 1 && !TextUtils.isEmpty(completeText)) {
                            vh.sureView.setText(completeText);
                            if (questActionListener != null) {
                                questActionListener.onComplete(false);
                            }
                        }
                    } else if (text.equals("下一题")) {
                        // Moving on sends an empty click_feedback, so the previous answer's
                        // feedback is not reported again.
                        trackParams.put("knowledge_point_level", quest.level);
                        trackParams.put("click_location", "下一题");
                        trackParams.put("click_feedback", "");
                        mITrackProvider.track("question_page_click", trackParams);
                        if (questActionListener != null) {

                            questActionListener.onQuestNext();
                        }
                    } else if (text.equals(completeText)) {
                        trackParams.put("knowledge_point_level", quest.level);
                        trackParams.put("click_location", "完成闯关");
                        // Feedback for the completion click is built from QuestFragment.uploadList
                        // rather than from this question alone.
                        QuestTrackUtil.putClickFeedback(trackParams, QuestFragment.uploadList);
                        mITrackProvider.track("question_page_click", trackParams);
                        if (questActionListener != null) {

                            questActionListener.onComplete(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in these branches is printed and swallowed, and the button
                    // keeps its current label.
                    e.printStackTrace();
                }
            }
        });

        vh.analysisView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 /*选择题解析*/
                trackParams.put("knowledge_point_level", quest.level);
                // The event name and trackParams go to CommonHelper.trackAndResolve. The
                // PersonResolve it returns is filled with the analysis audio, texts and difficult
                // point, and then PersonResolveActivity is opened with it.
                trackParams.put("click_location", "查看解析");
                trackParams.put("click_feedback", "");
                PersonResolve resolve = CommonHelper.trackAndResolve(mITrackProvider, "question_page_click", trackParams);
                resolve.audio = understand.analysis.audio;
                resolve.en = understand.analysis.en;
                resolve.cn = understand.analysis.cn;
                resolve.difficult_point = understand.analysis.difficult_point;
                PersonResolveActivity.start(activity, resolve);
            }
        });
    }

    /**
     * Grades the answer at index. It resets every option, finds the correct one, sets
     * answerResult, marks the right option and, when the choice differs, the chosen one, plays a
     * correct or error sound, then disables every option. Example: correct flags 0,0,1,0 with
     * index 1 give correctIndex 2 and answerResult 0; option 2 gets icon_right and option 1 gets
     * icon_wrong.
     */
    public static void checkAnswer(PersonListenUnderstandAdapter adapter, List<TextView> optionViews, List<ImageView> tagViews, int index,
                             List<ListenListenUnderstand.InListenListenUnderstandBean.OptionsBean> options,
                             WordAudioVH vh) {
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }
        int correctIndex = -1;
        // A later "1" flag overrides an earlier one, so with several flags the last one wins; with
        // no flag correctIndex stays -1.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct.trim().equals("1")) {
                correctIndex = i;
            }
        }
        if (adapter.effectPlayer == null) {
            adapter.effectPlayer = new MediaPlayer();
        }
        if (index == correctIndex) {
            adapter.answerResult = 1;
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_right);
            adapter.effectPlayer.reset();
            // The raw sound is opened as a descriptor over the packaged resource, so its offset
            // and length select the sound's bytes. The descriptor is closed after prepare.
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adapter.effectPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both feedback sounds play at half volume on each channel.
            adapter.effectPlayer.setVolume(0.5f, 0.5f);
            adapter.effectPlayer.start();
        } else {
            adapter.answerResult = 0;
            optionViews.get(correctIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(correctIndex).setTextColor(Color.WHITE);
            tagViews.get(correctIndex).setImageResource(R.drawable.icon_right);
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            optionViews.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_wrong);
            // The analysis button appears only after a wrong answer, and only when the analysis is
            // not flagged as empty.
            if (adapter.quest.listen_listen_understand.analysis.is_empty != 1) {
                vh.analysisView.setVisibility(View.VISIBLE);
            }
            adapter.effectPlayer.reset();
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adapter.effectPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.effectPlayer.setVolume(0.5f, 0.5f);
            adapter.effectPlayer.start();
        }
        // Disabling every option blocks any new selection, so the confirm handler acts on a fixed
        // answer.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }
    }

    /**
     * Selects without grading. It clears all highlights, stores index in selectedIndex, highlights
     * only that option without a tag icon and tracks a "选项" click. Tapping another option moves
     * the selection; nothing is graded until confirm.
     */
    public static void checkAnswer(PersonListenUnderstandAdapter adapter, List<TextView> optionViews, List<ImageView> tagViews, int index,
                             List<ListenListenUnderstand.InListenListenUnderstandBean.OptionsBean> options) {
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }

        adapter.selectedIndex = index;

        optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        optionViews.get(index).setTextColor(Color.WHITE);
        tagViews.get(index).setImageResource(0);
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
    }

    /**
     * Stops and releases the question player, then sets it to null so that the next user builds a
     * new one; effectPlayer is not touched.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /**
     * Finds every view once. The numbered option views and tag views pair up by their number.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView titleView;
        public TextView optionView1;
        public TextView optionView2;
        public TextView optionView3;
        public TextView optionView4;
        public ImageView tagImage1;
        public ImageView tagImage2;
        public ImageView tagImage3;
        public ImageView tagImage4;
        public TextView sureView;
        public TextView analysisView;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            contentView = itemView.findViewById(R.id.tv_content);
            optionView1 = itemView.findViewById(R.id.tv_option_1);
            optionView2 = itemView.findViewById(R.id.tv_option_2);
            optionView3 = itemView.findViewById(R.id.tv_option_3);
            optionView4 = itemView.findViewById(R.id.tv_option_4);
            tagImage1 = itemView.findViewById(R.id.img_tag_1);
            tagImage2 = itemView.findViewById(R.id.img_tag_2);
            tagImage3 = itemView.findViewById(R.id.img_tag_3);
            tagImage4 = itemView.findViewById(R.id.img_tag_4);
            sureView = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, and the whole question lives in it.
        return 1;
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void startAudio(boolean restart) {
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A null player, for example after stopAudio, is rebuilt and loaded from scratch, even
            // when restart is false.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                // When restart is false and a player already exists, only start is called, so the
                // source is not loaded again.
                audioPlayer.start();
                return;
            }
            // Reset clears the player's previous state so that a new source can be set and
            // prepared before playback starts.
            audioPlayer.reset();
            audioPlayer.setDataSource(quest.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
