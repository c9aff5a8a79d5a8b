/*
 * RecyclerView adapter that shows exactly one listening question: a title that can play audio, an
 * optional description, four option images with result markers, a confirm button and an analysis
 * link. onBindViewHolder fills the views from quest and attaches seven listeners, $1 to $7, which
 * share state through this adapter's public fields. Those fields are mediaPlayer for the question
 * audio, correctPlayer for the feedback sound, selectedIndex written by selectOption and read by
 * the confirm handler, answerResult written by checkAnswer, and trackMap, which each event changes
 * before sending it through mITrackProvider. stopPlayer releases the question audio, and
 * startAuotmaticAudio plays it when the page is shown. Most methods first ask PatchProxy whether a
 * redirect takes over the call, and if so they return without running their own body.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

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
import com.fz.childmodule.stage.service.data.questType.SenListenAndChoosePic;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonSenImgSelectAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used to inflate the row, load images, read drawables and raw sounds, show toasts and start
     * the analysis page.
     */
    public Activity activity;
    public OnQuestActionListener listener;
    public QuestBean quest;
    /**
     * Stored in trackMap as page_source and passed to QuestTrackUtil on each bind.
     */
    public String pageSource;
    /**
     * -1 until checkAnswer runs, then 1 for a correct answer or 0 for a wrong one.
     */
    public int answerResult = -1;
    /**
     * -1 means nothing chosen yet. selectOption sets 0 to 3 to match option1 to option4, and the
     * confirm handler refuses to grade while the value is -1.
     */
    public int selectedIndex = -1;
    /**
     * Question audio player. stopPlayer releases it and sets it to null, and the bind code, the
     * title click and startAuotmaticAudio each create a new one when they find null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Button label used on the last question. When it is null or empty, the last question advances
     * like any other.
     */
    public String finishText;
    /**
     * Only 0 starts the question audio as soon as it is prepared during binding. Any other value
     * leaves playback to a title tap or to startAuotmaticAudio.
     */
    public int autoPlay;
    /**
     * A separate player from mediaPlayer, so the right or wrong sound in checkAnswer never resets
     * the question audio.
     */
    public MediaPlayer correctPlayer;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * A single map reused for every tracking event of this adapter. Values put for one event
     * remain for later events until overwritten, and page_source is put once in the constructor.
     */
    public Map<String, Object> trackMap = new HashMap<>();

    public PersonSenImgSelectAdaper(Activity activity, String pageSource, QuestBean quest, String finishText, int autoPlay) {
        // Must run before any listener calls mITrackProvider.track. ARouter fills mITrackProvider
        // here through PersonSenImgSelectAdaper$$ARouter$$Autowired.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        this.autoPlay = autoPlay;
        correctPlayer = new MediaPlayer();
        trackMap.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // When a redirect handles the call, its result is returned as the holder. Otherwise a
        // second proxy check covers the creation step, and the item layout is inflated only when
        // neither check takes over. The view type i is not used, since the adapter has a single
        // item.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23340, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 23332, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        } else {
            // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
            // still gives the root view its layout params.
            View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_select_img, viewGroup, false);
            return new MyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 23339, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(i)}, this, changeQuickRedirect, false, 23333, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // With a null quest nothing is bound and no listener is attached, so every view keeps
            // its layout defaults.
            if (quest != null) {
                final SenListenAndChoosePic sen_listen_and_choose_pic = quest.sen_listen_and_choose_pic;

                // Fills trackMap with the question's properties before any listener can send it.
                QuestTrackUtil.putQuestTrackProperties(activity, quest, trackMap, pageSource);

                if (!TextUtils.isEmpty(quest.title)) {
                    holder.titleText.setText(quest.title);
                }
                // Without audio the play icon is removed from the title. The title click listener
                // is still attached further down.
                if (TextUtils.isEmpty(quest.audio)) {
                    holder.titleText.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                    // setCompoundDrawables draws with the bounds it is given, so without setBounds
                    // the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.titleText.setCompoundDrawables(null, null, drawable, null);

                    /*语音*/
                    if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(quest.audio);
                        // prepareAsync() returns at once, so the bind does not wait for the audio
                        // source; the listener starts it once it is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Clearing the listener on its first call means it starts the
                                // audio at most once per bind.
                                mp.setOnPreparedListener(null);
                                // Example: autoPlay 0 plays the audio as soon as it is ready.
                                // autoPlay 1 keeps it silent until the title is tapped or
                                // startAuotmaticAudio runs.
                                if (autoPlay == 0) {
                                    mp.start();
                                }
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                /*描述*/
                if (!TextUtils.isEmpty(sen_listen_and_choose_pic.in_sen_listen_and_choose_pic.description)) {
                    // The description view is only ever switched to visible here. With an empty
                    // description it keeps whatever visibility the layout gives it.
                    holder.contentText.setVisibility(View.VISIBLE);
                    holder.contentText.setText(sen_listen_and_choose_pic.in_sen_listen_and_choose_pic.description);
                }

                /*选项*/
                final List<SenListenAndChoosePic.InSenListenAndChoosePicBean.OptionsBean> options = sen_listen_and_choose_pic.in_sen_listen_and_choose_pic.options;
                try {
                    // Exactly four options are expected. With fewer, get throws
                    // IndexOutOfBoundsException, which the catch absorbs, so the image views after
                    // the last existing option stay empty.
                    ChildImageLoader.getInstance().loadImage(activity, holder.option1, options.get(0).option);
                    ChildImageLoader.getInstance().loadImage(activity, holder.option2, options.get(1).option);
                    ChildImageLoader.getInstance().loadImage(activity, holder.option3, options.get(2).option);
                    ChildImageLoader.getInstance().loadImage(activity, holder.option4, options.get(3).option);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both lists follow option1 to option4 order, so a position in them is the same
                // index that selectOption, selectedIndex and checkAnswer's options list use.
                final List<ImageView> imageViews = new ArrayList<>();
                imageViews.add(holder.option1);
                imageViews.add(holder.option2);
                imageViews.add(holder.option3);
                imageViews.add(holder.option4);

                final List<ImageView> resultViews = new ArrayList<>();
                resultViews.add(holder.result1);
                resultViews.add(holder.result2);
                resultViews.add(holder.result3);
                resultViews.add(holder.result4);

                /*题干语音播放*/
                holder.titleText.setOnClickListener(new PersonSenImgSelectAdaper$1(this));

                /*选项点击事件*/
                holder.option1.setOnClickListener(new PersonSenImgSelectAdaper$2(this, imageViews, resultViews));
                // Each option listener carries a fixed index from 0 to 3 along with the same two
                // lists, so all four write the one shared selectedIndex.
                holder.option2.setOnClickListener(new PersonSenImgSelectAdaper$3(this, imageViews, resultViews));
                holder.option3.setOnClickListener(new PersonSenImgSelectAdaper$4(this, imageViews, resultViews));
                holder.option4.setOnClickListener(new PersonSenImgSelectAdaper$5(this, imageViews, resultViews));

                /*点击确定,检查答案,返回结果*/
                holder.sureText.setOnClickListener(new PersonSenImgSelectAdaper$6(this, holder, imageViews, resultViews, options));

                /*点击解析(跳转解析页面)*/
                holder.analysisText.setOnClickListener(new PersonSenImgSelectAdaper$7(this, sen_listen_and_choose_pic));
            }
        }
    }

    public static void selectOption(PersonSenImgSelectAdaper adapter, List<ImageView> imageViews, List<ImageView> resultViews, int index) {
        if (PatchProxy.proxy(new Object[]{adapter, imageViews, resultViews, new Integer(index)}, null, changeQuickRedirect, true, 23341, new Class[]{PersonSenImgSelectAdaper.class, List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{imageViews, resultViews, new Integer(index)}, adapter, changeQuickRedirect, false, 23335, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Resets every option to the neutral border and clears every result icon before
            // highlighting the new choice, so only one option looks selected.
            for (int i = 0; i < imageViews.size(); i++) {
                imageViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
            }
            for (int i = 0; i < resultViews.size(); i++) {
                // setImageResource(0) removes the image but leaves the view's visibility as it
                // was.
                resultViews.get(i).setImageResource(0);
            }
            // Example: tapping option3 gives index 2, so selectedIndex becomes 2 and only the
            // third image gets the highlighted border.
            adapter.selectedIndex = index;
            imageViews.get(index).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);

            //tracker
            adapter.trackMap.put("knowledge_point_level", adapter.quest.level);
            adapter.trackMap.put("click_location", "选项");
            // click_feedback is not set here, so this event carries whatever value an earlier
            // event left in trackMap.
            adapter.mITrackProvider.track("question_page_click", adapter.trackMap);
        }
    }

    @Override
    public int getItemCount() {
        // The whole question is a single row.
        return 1;
    }

    /**
     * Looks up every view of one inflated child_stage_item_person_sen_select_img row once, so
     * binding and the listeners work on these fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView contentText;
        public ImageView option1;
        public ImageView option2;
        public ImageView option3;
        public ImageView option4;
        public ImageView result1;
        public ImageView result2;
        public ImageView result3;
        public ImageView result4;
        public TextView sureText;
        public TextView analysisText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_audio);
            contentText = itemView.findViewById(R.id.tv_content);
            option1 = itemView.findViewById(R.id.img_1);
            option2 = itemView.findViewById(R.id.img_2);
            option3 = itemView.findViewById(R.id.img_3);
            option4 = itemView.findViewById(R.id.img_4);
            result1 = itemView.findViewById(R.id.img_result_1);
            result2 = itemView.findViewById(R.id.img_result_2);
            result3 = itemView.findViewById(R.id.img_result_3);
            result4 = itemView.findViewById(R.id.img_result_4);
            sureText = itemView.findViewById(R.id.tv_sure);
            analysisText = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * Grades selectedIndex against the options' correct flags, marks the right and the chosen
     * option, plays a feedback sound from res/raw through correctPlayer and then locks the option
     * images. It sets adapter.answerResult to 1 or 0, which the confirm handler reads right after
     * this call.
     */
    public static void checkAnswer(PersonSenImgSelectAdaper adapter, List<ImageView> imageViews, List<ImageView> resultViews, int selectedIndex, List<SenListenAndChoosePic.InSenListenAndChoosePicBean.OptionsBean> options, MyViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{adapter, imageViews, resultViews, new Integer(selectedIndex), options, holder}, null, changeQuickRedirect, true, 23342, new Class[]{PersonSenImgSelectAdaper.class, List.class, List.class, Integer.TYPE, List.class, MyViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{imageViews, resultViews, new Integer(selectedIndex), options, holder}, adapter, changeQuickRedirect, false, 23334, new Class[]{List.class, List.class, Integer.TYPE, List.class, MyViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }

        /*背景恢复默认*/
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        /*结果图标默认*/
        for (int i = 0; i < resultViews.size(); i++) {
            // All result icons are hidden here. Only the correct one and the chosen one are shown
            // again below.
            resultViews.get(i).setVisibility(View.GONE);
        }

        /**************************************最核心：判断对错*********************************/
        int index = -1;/*正确选项的索引*/
        // The loop keeps the last option whose trimmed correct value is "1". Example: flags "0", "
        // 1", "0", "1" give index 3.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct.trim().equals("1")) {
                index = i;
            }
        }

        // This is recreated if null, even though the constructor already sets it.
        if (adapter.correctPlayer == null) {
            adapter.correctPlayer = new MediaPlayer();
        }

        // Example: flags 0, 0, 1, 0 and selectedIndex 2 give answerResult 1, and only the third
        // option shows the right icon. With selectedIndex 1, the third option is marked right and
        // the second gets the red border and the wrong icon.
        if (selectedIndex == index) {/*选了正确选项*/
            adapter.answerResult = 1;
            imageViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_right);
            /*语音*/
            adapter.correctPlayer.reset();
            // reset comes first because the player may still hold the previous sound. A raw
            // resource is reached through a descriptor on the package file plus an offset and a
            // length, which is why all three are passed to setDataSource.
            AssetFileDescriptor fd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.correctPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                adapter.correctPlayer.prepare();
                fd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Plays the feedback sound at half volume on both channels.
            adapter.correctPlayer.setVolume(0.5f, 0.5f);
            adapter.correctPlayer.start();

        } else {/*错误选项*/
            adapter.answerResult = 0;
            imageViews.get(index).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(index).setVisibility(View.VISIBLE);
            resultViews.get(index).setImageResource(R.drawable.icon_right);
            imageViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_ff8787);
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);

            // The analysis link appears only after a wrong answer, and only when analysis.is_empty
            // is not 1.
            if (adapter.quest.sen_listen_and_choose_pic.analysis.is_empty != 1) {
                holder.analysisText.setVisibility(View.VISIBLE);
            }

            /*语音*/
            adapter.correctPlayer.reset();
            AssetFileDescriptor fd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.correctPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                adapter.correctPlayer.prepare();
                fd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.correctPlayer.setVolume(0.5f, 0.5f);
            adapter.correctPlayer.start();
        }

        /*不可点击*/
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setEnabled(false);
            imageViews.get(i).setClickable(false);
        }

    }

    /**
     * Stops and releases the question audio and sets the field to null, so every later user
     * creates a new player. correctPlayer is left untouched.
     */
    public void stopPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            // stop throws IllegalStateException while the audio is still loading.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // A released player accepts no further calls, which is why the field is set to null
            // right after.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void startAuotmaticAudio(boolean restart) {
        // Returns without effect when the question has no audio.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // After stopPlayer the field is null, so a new player loads quest.audio from the start
            // whatever restart says. Example: with an existing paused player and restart false,
            // start resumes at the pause point.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else if (!restart) {
                mediaPlayer.start();
                return;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(quest.audio);
            // prepare blocks the calling thread until the source is loaded, so start plays at
            // once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
