/*
 * Shows one listen-and-pick-a-picture question as the single item of a RecyclerView and keeps the
 * answering state for it. onBindViewHolder fills the title, content and four option images,
 * prepares the question audio and wires the numbered listener classes. Those listeners call back
 * into selectOption and checkAnswer. selectedIndex, answerResult, trackParams and the two
 * MediaPlayer fields are shared state that the listeners read and write. The expected order is
 * bind, pick an option, then confirm. stopAudio releases the question player, and startAudio
 * rebuilds or resumes it.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.ListenListenAndChoosePic;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 听音选图
 */
public class PersonListenSelectImgAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating, resources, toasts and opening the analysis screen.
     */
    public Activity activity;
    /**
     * The question shown; onBindViewHolder binds nothing when it is null.
     */
    public QuestBean quest;
    /**
     * Player for the question audio. stopAudio releases and nulls it, and each user recreates it
     * when it is null.
     */
    public MediaPlayer audioPlayer;
    // 表示做题的答案结果 1：对 0：错
    public int answerResult = -1;
    /**
     * Label for the confirm button on the last question (is_end 1). When it is empty, the last
     * question behaves like any other.
     */
    public String completeText;
    /**
     * Filled by ARouter.getInstance().inject in the constructor through the route path named here.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Receives next, upload and completion callbacks; every shown call site checks it for null.
     */
    public OnQuestActionListener questActionListener;
    public String pageSource;
    /**
     * One map is reused for every tracking event and never cleared, so each event also carries
     * keys set by earlier clicks.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Plays the right or wrong sound in checkAnswer, separate from audioPlayer so feedback does
     * not reset the question audio.
     */
    public MediaPlayer feedbackPlayer;
    /**
     * A value of 0 makes the question audio start as soon as it is bound; any other value only
     * prepares it.
     */
    public int autoPlay;
    /**
     * Index 0 to 3 of the picked option, or -1 before any pick. The confirm listener refuses to
     * check while it is -1.
     */
    public int selectedIndex = -1;

    public PersonListenSelectImgAdapter(
            Activity activity,
            String pageSource,
            QuestBean quest,
            String completeText, int isAutoPlayAudio) {
        // Injection runs first so mITrackProvider is set before any listener tracks.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.quest = quest;
        this.audioPlayer = new MediaPlayer();
        this.completeText = completeText;
        this.pageSource = pageSource;
        autoPlay = isAutoPlayAudio;
        feedbackPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    @Override
    public int getItemCount() {
        // The whole question is one item, so position is never used.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.child_stage_item_person_listen_select_img, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 配置参数
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (quest != null) {
            ListenListenAndChoosePic listenListenAndChoosePic = quest.listen_listen_and_choose_pic;
            // Fills trackParams from the question before any click can send it.
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, this.pageSource);
            if (!TextUtils.isEmpty(listenListenAndChoosePic.content)) {
                viewHolder.contentView.setText(listenListenAndChoosePic.content);
            }
            if (!TextUtils.isEmpty(quest.title)) {
                viewHolder.titleView.setText(quest.title);
            }
            // Without audio, the play icon is removed from the title. With audio, the icon goes at
            // the title's right end and the audio is loaded at once.
            if (TextUtils.isEmpty(quest.audio)) {
                viewHolder.titleView.setCompoundDrawables(null, null, null, null);
            } else {
                // 显示音频播放
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
                if (audioPlayer == null) {
                    audioPlayer = new MediaPlayer();
                }
                try {
                    audioPlayer.reset();
                    audioPlayer.setDataSource(quest.audio);
                    audioPlayer.prepare();
                    // prepare is synchronous, so binding waits for the source to load. A load
                    // failure is only printed.
                    if (autoPlay == 0 && !TextUtils.isEmpty(quest.audio)) {
                        audioPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            List<ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean> options = listenListenAndChoosePic.in_listen_listen_and_choose_pic.options;
            // The four loads share one try, so a list with fewer than four options stops at the
            // first missing index. With three options, img_4 stays empty.
            try {
                ChildImageLoader.getInstance().loadImage(activity, viewHolder.option1Image, options.get(0).option);
                ChildImageLoader.getInstance().loadImage(activity, viewHolder.option2Image, options.get(1).option);
                ChildImageLoader.getInstance().loadImage(activity, viewHolder.option3Image, options.get(2).option);
                ChildImageLoader.getInstance().loadImage(activity, viewHolder.option4Image, options.get(3).option);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both lists keep the same order, so index i names the same option in optionViews,
            // resultViews and options.
            List<ImageView> optionViews = new ArrayList<>();
            optionViews.add(viewHolder.option1Image);
            optionViews.add(viewHolder.option2Image);
            optionViews.add(viewHolder.option3Image);
            optionViews.add(viewHolder.option4Image);
            List<ImageView> resultViews = new ArrayList<>();
            resultViews.add(viewHolder.result1Image);
            resultViews.add(viewHolder.result2Image);
            resultViews.add(viewHolder.result3Image);
            resultViews.add(viewHolder.result4Image);

            // Each bind creates fresh listeners tied to this holder and these lists, replacing any
            // set before.
            viewHolder.titleView.setOnClickListener(new PersonListenSelectImgAdapter$1(this));

            viewHolder.option1Image.setOnClickListener(new PersonListenSelectImgAdapter$2(this, optionViews, resultViews));
            viewHolder.option2Image.setOnClickListener(new PersonListenSelectImgAdapter$3(this, optionViews, resultViews));
            viewHolder.option3Image.setOnClickListener(new PersonListenSelectImgAdapter$4(this, optionViews, resultViews));
            viewHolder.option4Image.setOnClickListener(new PersonListenSelectImgAdapter$5(this, optionViews, resultViews));
            viewHolder.confirmButton.setOnClickListener(
                    new PersonListenSelectImgAdapter$6(this, viewHolder, optionViews, resultViews, options));
            viewHolder.analysisButton.setOnClickListener(
                    new PersonListenSelectImgAdapter$7(this, listenListenAndChoosePic));
        }
    }

    /**
     * 作答选项
     *
     * @param optionViews 待选项
     * @param resultViews 结果项
     * @param index       所选内容
     */
    public void selectOption(List<ImageView> optionViews,
                             List<ImageView> resultViews,
                             int index) {
        // Every option returns to the grey border and every result mark is cleared before the new
        // pick is marked blue.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }

        for (int i = 0; i < resultViews.size(); i++) {
            resultViews.get(i).setImageResource(0);
        }

        // There is no bounds check here; index comes only from the four option listeners, 0 to 3.
        selectedIndex = index;
        optionViews.get(index).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);

        trackParams.put("knowledge_point_level", quest.level);
        trackParams.put("click_location", "选项");

        mITrackProvider.track("question_page_click", trackParams);
    }

    /**
     * Looks up each view of the item layout once. Option and result fields pair by their number.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView option1Image;
        public ImageView option2Image;
        public ImageView option3Image;
        public ImageView option4Image;
        public ImageView result1Image;
        public ImageView result2Image;
        public ImageView result3Image;
        public ImageView result4Image;
        public TextView confirmButton;
        public TextView analysisButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title_audio);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.option1Image = itemView.findViewById(R.id.img_1);
            this.option2Image = itemView.findViewById(R.id.img_2);
            this.option3Image = itemView.findViewById(R.id.img_3);
            this.option4Image = itemView.findViewById(R.id.img_4);
            this.result1Image = itemView.findViewById(R.id.img_result_1);
            this.result2Image = itemView.findViewById(R.id.img_result_2);
            this.result3Image = itemView.findViewById(R.id.img_result_3);
            this.result4Image = itemView.findViewById(R.id.img_result_4);
            this.confirmButton = itemView.findViewById(R.id.tv_sure);
            this.analysisButton = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * Stops and releases the question player. Setting it to null lets the title click, binding or
     * startAudio build a new one.
     */
    public void stopAudio() {
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /**
     * 检查所选答案并显示结果
     *
     * @param optionViews 备选答案
     * @param resultViews 结果标志
     * @param index       当前所选答案角标
     * @param options     选项列表
     * @param viewHolder  条目视图
     */
    public void checkAnswer(List<ImageView> optionViews,
                            List<ImageView> resultViews,
                            int index,
                            List<ListenListenAndChoosePic.InListenListenAndChoosePicBean.OptionsBean> options,
                            MyViewHolder viewHolder) {
        // All options turn grey and all result marks are hidden, so only the marks set below stay
        // visible.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }

        for (int i = 0; i < resultViews.size(); i++) {
            resultViews.get(i).setVisibility(View.GONE);
        }

        // The last option whose correct field trims to "1" wins, and with none, locationOfRight
        // stays -1. Example: correct values "0","1","0","0" give 1.
        int locationOfRight = -1;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct.trim().equals("1")) {
                locationOfRight = i;
            }
        }

        if (feedbackPlayer == null) {
            feedbackPlayer = new MediaPlayer();
        }

        // A right pick only marks that option blue with the right icon and plays the correct
        // sound.
        if (index == locationOfRight) {
            answerResult = 1;
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(index).setVisibility(View.VISIBLE);
            resultViews.get(index).setImageResource(R.drawable.icon_right);
            feedbackPlayer.reset();
            // The raw sound is read through a file descriptor into the reused feedbackPlayer.
            // reset first clears whatever it played last.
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
            // 回答错误
            answerResult = 0;
            // Example: with right option 1 and pick 2, answerResult is 0. Option 1 gets the blue
            // border and right mark, and option 2 gets the red border and wrong mark.
            optionViews.get(locationOfRight).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(locationOfRight).setVisibility(View.VISIBLE);
            resultViews.get(locationOfRight).setImageResource(R.drawable.icon_right);
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_stroke_1_ff8787);
            resultViews.get(index).setVisibility(View.VISIBLE);
            resultViews.get(index).setImageResource(R.drawable.icon_wrong);
            // The analysis button is shown only after a wrong answer and only when
            // analysis.is_empty is not 1.
            if (quest.listen_listen_and_choose_pic.analysis.is_empty != 1) {
                viewHolder.analysisButton.setVisibility(View.VISIBLE);
            }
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
        // Disabling every option ends answering, since their click listeners no longer fire and
        // selectOption cannot change the checked pick.
        for (ImageView optionView : optionViews) {
            optionView.setEnabled(false);
            optionView.setClickable(false);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void startAudio(boolean restart) {
        // Nothing happens without a question or with a null or empty audio path.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A released player (after stopAudio) is rebuilt and loaded from the start, whatever
            // restart is. An existing player with restart false just resumes.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                audioPlayer.start();
                return;
            }
            audioPlayer.reset();
            audioPlayer.setDataSource(quest.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
