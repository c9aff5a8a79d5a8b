/*
 * RecyclerView adapter that always shows exactly one item: a picture-choice question with a title
 * that can play audio, an optional description, four option pictures with result icons, a confirm
 * button and an analysis button. onBindViewHolder fills these views from
 * quest.sen_sen_mean_choose_pic, may autoplay the question audio, and attaches seven click
 * listeners. Those listeners call back into the two choosePicAndShowResult overloads and read the
 * public fields here. The choice lives in selectedIndex and the graded outcome in answerResult,
 * both starting at -1. audioPlayer plays the question audio and resultPlayer the correct or error
 * sound; every event sends the shared trackParams map.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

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
import com.fz.childmodule.stage.service.data.questType.SenSenMeanChoosePic;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人称代词-句子意思(看图选择)
 */
public class PersonSenMeanChoosePicAdapter extends RecyclerView.Adapter {
    /**
     * Consulted by every PatchProxy check in this class; when it routes a method, accessDispatch
     * runs instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The question audio player; stopAudio may set it to null, so every user creates a new one
     * lazily.
     */
    public MediaPlayer audioPlayer;
    public Activity activity;
    public QuestBean quest;
    /**
     * Written into trackParams as page_source by the constructor and passed to QuestTrackUtil on
     * each bind.
     */
    public String pageSource;
    /**
     * 0 starts the question audio as soon as it is bound; any other value leaves it prepared but
     * silent until the title is tapped.
     */
    public int autoPlay;
    /**
     * Filled by the ARouter inject call in the constructor from the named provider path; every
     * tracking call in this adapter and its listeners uses it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public OnQuestActionListener questActionListener;
    /**
     * Button label for the last question; when empty, the last question advances after a correct
     * answer like any other.
     */
    public String finishText;
    /**
     * 作答结果
     */
    public int answerResult = -1;
    //声音播放器
    public MediaPlayer resultPlayer;
    //当前选中的答案对应的下标
    public int selectedIndex = -1;
    /**
     * Shared by all listeners and overwritten in place, so a key stays from one event to the next
     * until it is replaced.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Both players are created here; only audioPlayer is ever released, by stopAudio.
     */
    public PersonSenMeanChoosePicAdapter(Activity activity, String pageSource,
                                         QuestBean quest, String finishText, int autoPlay) {
        // Injection runs first so mITrackProvider is set before any bind or click tries to track.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        audioPlayer = new MediaPlayer();
        this.finishText = finishText;
        this.autoPlay = autoPlay;
        resultPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    /**
     * Two PatchProxy checks guard creation, one for each holder return type; either one can take
     * over before the layout is inflated.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23393, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23393, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23385, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class)) {
            return (MyViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23385, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_select_img, parent, false));
    }

    /**
     * Binds the single item: fills text, audio and pictures, then attaches fresh listeners that
     * capture this holder and new view lists.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23392, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23392, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23386, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23386, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With no quest nothing is bound and no listener is attached, so the item stays inert.
        if (quest == null) {
            return;
        }
        SenSenMeanChoosePic personPicDatum = quest.sen_sen_mean_choose_pic;
        // Question properties go into trackParams on each bind, before any listener can send an
        // event with them.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        if (!TextUtils.isEmpty(quest.title)) myViewHolder.titleView.setText(quest.title);
        if (!TextUtils.isEmpty(quest.audio)) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // setCompoundDrawables needs the drawable's bounds to be set, so they are taken from
            // its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.titleView.setCompoundDrawables(null, null, drawable, null);
            // stopAudio may have released and nulled the player, so it is recreated before use.
            if (audioPlayer == null) audioPlayer = new MediaPlayer();
            //音频播放
            try {
                // setDataSource is legal only on an idle player; reset returns the player to idle
                // before each bind sets its source.
                audioPlayer.reset();
                audioPlayer.setDataSource(quest.audio);
                // prepare is synchronous, so binding waits until the audio source is ready.
                audioPlayer.prepare();
                // Only autoPlay 0 starts playback here; otherwise the title listener or
                // startAuotmaticAudio plays it later.
                if (autoPlay == 0 && !TextUtils.isEmpty(quest.audio))
                    audioPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else myViewHolder.titleView.setCompoundDrawables(null, null, null, null);
        // contentView is shown only when a description exists; otherwise it keeps its visibility
        // from the layout.
        if (!TextUtils.isEmpty(personPicDatum.in_sen_sen_mean_choose_pic.description)) {
            myViewHolder.contentView.setVisibility(View.VISIBLE);
            myViewHolder.contentView.setText(personPicDatum.in_sen_sen_mean_choose_pic.description);
        }
        final List<SenSenMeanChoosePic.InSenSenMeanChoosePicBean.OptionsBean> options = personPicDatum.in_sen_sen_mean_choose_pic.options;
        // Options are assumed to hold four entries. With fewer, get throws and the catch leaves
        // the rest unloaded; for example, with three options img_4 stays blank.
        try {
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.optionImg1, options.get(0).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.optionImg2, options.get(1).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.optionImg3, options.get(2).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.optionImg4, options.get(3).option);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Position i in optionViews and resultViews matches option i in options, and both grading
        // and selection rely on that order.
        final List<ImageView> optionViews = new ArrayList<>();
        optionViews.add(myViewHolder.optionImg1);
        optionViews.add(myViewHolder.optionImg2);
        optionViews.add(myViewHolder.optionImg3);
        optionViews.add(myViewHolder.optionImg4);
        final List<ImageView> resultViews = new ArrayList<>();
        resultViews.add(myViewHolder.resultImg1);
        resultViews.add(myViewHolder.resultImg2);
        resultViews.add(myViewHolder.resultImg3);
        resultViews.add(myViewHolder.resultImg4);

        // Listeners are replaced on every bind, so each one holds the lists built for this bind.
        myViewHolder.titleView.setOnClickListener(new PersonSenMeanChoosePicAdapter$1(this));
        myViewHolder.optionImg1.setOnClickListener(new PersonSenMeanChoosePicAdapter$2(this, optionViews, resultViews));
        myViewHolder.optionImg2.setOnClickListener(new PersonSenMeanChoosePicAdapter$3(this, optionViews, resultViews));
        myViewHolder.optionImg3.setOnClickListener(new PersonSenMeanChoosePicAdapter$4(this, optionViews, resultViews));
        myViewHolder.optionImg4.setOnClickListener(new PersonSenMeanChoosePicAdapter$5(this, optionViews, resultViews));
        myViewHolder.sureView.setOnClickListener(new PersonSenMeanChoosePicAdapter$6(this, myViewHolder, optionViews, resultViews, options));
        myViewHolder.analysisView.setOnClickListener(new PersonSenMeanChoosePicAdapter$7(this, personPicDatum));
    }

    /**
     * 选中图片，记录选中的下标
     */
    public void choosePicAndShowResult(List<ImageView> optionViews, List<ImageView> resultViews, int selectedIndex) {
        if (PatchProxy.isSupport(new Object[]{optionViews, resultViews, new Integer(selectedIndex)}, this, changeQuickRedirect, false, 23388, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionViews, resultViews, new Integer(selectedIndex)}, this, changeQuickRedirect, false, 23388, new Class[]{List.class, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every outline is reset and every result icon cleared first, so only the newest pick is
        // highlighted. For example, tapping picture 3 after picture 1 leaves only picture 3
        // outlined.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        for (int j = 0; j < resultViews.size(); j++) {
            resultViews.get(j).setImageResource(0);
        }
        // Kept for the confirm button, which grades this index later; the value must be 0 to 3 to
        // index the four views.
        this.selectedIndex = selectedIndex;
        optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
        trackParams.put("knowledge_point_level", quest.level);
        trackParams.put("click_location", "选项");
        // Each selection sends one question_page_click event with click_location 选项.
        mITrackProvider.track("question_page_click", trackParams);
    }

    /**
     * 选择图片给出结果
     * 根据答案进行相应设置
     */
    public void choosePicAndShowResult(List<ImageView> optionViews,
                                       List<ImageView> resultViews,
                                       int selectedIndex,
                                       List<SenSenMeanChoosePic.InSenSenMeanChoosePicBean.OptionsBean> options,
                                       MyViewHolder holder1) {
        if (PatchProxy.isSupport(new Object[]{optionViews, resultViews, new Integer(selectedIndex), options, holder1}, this, changeQuickRedirect, false, 23387, new Class[]{List.class, List.class, Integer.TYPE, List.class, MyViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{optionViews, resultViews, new Integer(selectedIndex), options, holder1}, this, changeQuickRedirect, false, 23387, new Class[]{List.class, List.class, Integer.TYPE, List.class, MyViewHolder.class}, Void.TYPE);
            return;
        }
        // Unlike the selection overload, result icons are hidden with GONE here; only the ones for
        // this outcome are shown again.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        for (int j = 0; j < resultViews.size(); j++) {
            resultViews.get(j).setVisibility(View.GONE);
        }
        int rightIndex = -1;
        // The last option whose trimmed correct field equals "1" is taken as the answer. For
        // example, correct values "0", " 1 ", "0", "0" give rightIndex 1.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).correct.trim().equals("1")) {
                rightIndex = i;
            }
        }
        if (resultPlayer == null) {
            resultPlayer = new MediaPlayer();
        }
        // A right answer outlines and ticks only the chosen picture. A wrong one ticks the correct
        // picture, marks the chosen one with the ff8787 outline and the wrong icon, and may reveal
        // the analysis button.
        if (selectedIndex == rightIndex) {
            answerResult = 1;
            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_right);
            // reset puts the player back to idle so the same player can load the next sound after
            // an earlier one.
            resultPlayer.reset();
            // The raw resource is opened as an AssetFileDescriptor because the sound sits inside
            // the package, and setDataSource needs its offset and length there.
            AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                resultPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                resultPlayer.prepare();
                // The descriptor is closed once the player has prepared from it.
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            resultPlayer.setVolume(0.5f, 0.5f);
            resultPlayer.start();
        } else {
            answerResult = 0;
            optionViews.get(rightIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            resultViews.get(rightIndex).setVisibility(View.VISIBLE);
            resultViews.get(rightIndex).setImageResource(R.drawable.icon_right);
            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_ff8787);
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);
            // The analysis button appears only after a wrong answer, and only when the analysis is
            // not marked empty.
            if (quest.sen_sen_mean_choose_pic.analysis.is_empty != 1) {
                holder1.analysisView.setVisibility(View.VISIBLE);
            }
            resultPlayer.reset();
            AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                resultPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                resultPlayer.prepare();
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            resultPlayer.setVolume(0.5f, 0.5f);
            resultPlayer.start();
        }

        // All four pictures are disabled after grading, so the choice cannot change once the
        // result is shown.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // The whole question is a single item.
        return 1;
    }

    /**
     * Stops and releases the question player, then nulls it; later playback builds a new one
     * through the lazy checks. resultPlayer is not touched here.
     */
    public void stopAudio() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 23391, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 23391, new Class[0], Void.TYPE);
            return;
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /**
     * Looks up the item's views once; optionImgN and resultImgN describe the same option N.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView optionImg1;//人物1
        public ImageView optionImg2;//人物2
        public ImageView optionImg3;//人物3
        public ImageView optionImg4;//人物4
        public TextView sureView;//确定按钮
        public TextView analysisView;//解析按钮
        public TextView titleView;//音频题目
        /**
         * Description text, made visible on bind only when the question has one.
         */
        public TextView contentView;
        public ImageView resultImg1;//选项1状态
        public ImageView resultImg2;//选项2状态
        public ImageView resultImg3;//选项3状态
        public ImageView resultImg4;//选项4状态

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            optionImg1 = itemView.findViewById(R.id.img_1);
            optionImg2 = itemView.findViewById(R.id.img_2);
            optionImg3 = itemView.findViewById(R.id.img_3);
            optionImg4 = itemView.findViewById(R.id.img_4);
            sureView = itemView.findViewById(R.id.tv_sure);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            contentView = itemView.findViewById(R.id.tv_content);
            resultImg1 = itemView.findViewById(R.id.img_result_1);
            resultImg2 = itemView.findViewById(R.id.img_result_2);
            resultImg3 = itemView.findViewById(R.id.img_result_3);
            resultImg4 = itemView.findViewById(R.id.img_result_4);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void startAuotmaticAudio(boolean restart) {
        // Without a question or an audio address nothing plays and no player is created.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A live player with restart false only resumes from where it stopped. A new player,
            // or a restart, is reset and reloaded so playback begins at the start.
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
