/*
 * RecyclerView adapter that shows one listen-and-pick-a-picture question as its only item: a title
 * that can play the question audio, an optional description, four option images with result icons,
 * a confirm button and an analysis button. onBindViewHolder fills the views and attaches the
 * numbered click handlers. Option taps go to selectOption, the confirm button calls showResult and
 * reports the answer, and the analysis button opens the explanation screen. The handlers share
 * state through public fields: selectedIndex, answerResult, trackParams and two MediaPlayers. Each
 * method first asks PatchProxy whether a Robust patch handles the call, and if so it returns at
 * once.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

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
import com.fz.childmodule.stage.service.data.questType.WordSingleListenAndChoosePic;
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

public class PersonWordImgSelectAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The question being shown; when it is null, onBindViewHolder binds nothing and attaches no
     * click handlers.
     */
    public QuestBean quest;

    /**
     * Set by the ARouter inject call in the constructor; every tracking event is sent through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    // 1 = answered correctly, 0 = answered wrongly, -1 = not answered yet
    public int answerResult = -1;

    public String pageSource;

    /**
     * Index 0 to 3 of the option last tapped, written by selectOption; -1 means nothing is picked,
     * which the confirm handler checks.
     */
    public int selectedIndex = -1;

    /**
     * Used to inflate the item, load images and resources, show toasts and start the analysis
     * screen.
     */
    public Activity activity;

    /**
     * Not set by the constructor; every use in the click handlers checks it for null first.
     */
    public OnQuestActionListener questListener;

    /**
     * Plays the question audio. releaseAudio sets it to null, and onBindViewHolder, the title
     * click and playAudio create a new one when they need it and find it null.
     */
    public MediaPlayer questAudioPlayer;
    /**
     * Label the confirm button takes on the last question, which the confirm handler also matches
     * to detect the final tap; when it is empty, the last question behaves like any other.
     */
    public String endButtonText;
    // 0 starts the question audio as soon as it is bound
    public int autoPlay;
    /**
     * A separate player for the right and wrong sounds, so resetting it in showResult leaves the
     * question audio untouched.
     */
    public MediaPlayer feedbackPlayer;

    /**
     * One map is reused for every tracking event; each event overwrites only the keys it sets, so
     * other keys keep their last values.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public PersonWordImgSelectAdaper(Activity activity, String pageSource, QuestBean quest, String endButtonText, int autoPlay) {
        // Injection runs first so mITrackProvider is ready before any click handler tracks an
        // event.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.questAudioPlayer = new MediaPlayer();
        this.endButtonText = endButtonText;
        this.autoPlay = autoPlay;
        this.feedbackPlayer = new MediaPlayer();
        // page_source is put once here; putQuestTrackProperties adds the question fields at bind
        // time.
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23518, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23510, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (createResult.isSupported) {
            return (MyViewHolder) createResult.result;
        }
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_img_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23517,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // onCreateViewHolder builds a MyViewHolder, so this cast holds.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23511,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        if (this.quest != null) {
            WordSingleListenAndChoosePic singleListenAndChoose = this.quest.single_listen_and_choose_pic;
            // Adds the question's tracking properties to trackParams before any click handler can
            // send an event.
            QuestTrackUtil.putQuestTrackProperties(this.activity, this.quest, this.trackParams, this.pageSource);
            if (!TextUtils.isEmpty(this.quest.title)) {
                viewHolder.titleText.setText(this.quest.title);
            }
            // The description view is only ever made visible here, never hidden; its starting
            // visibility comes from the layout.
            if (!TextUtils.isEmpty(singleListenAndChoose.in_single_listen_and_choose_pic.description)) {
                viewHolder.contentText.setVisibility(View.VISIBLE);
                viewHolder.contentText.setText(singleListenAndChoose.in_single_listen_and_choose_pic.description);
            }
            // With no audio, the play icon is removed so the title does not offer a sound.
            if (TextUtils.isEmpty(this.quest.audio)) {
                viewHolder.titleText.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = this.activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // setCompoundDrawables draws only drawables that already have bounds, so the
                // icon's size is set first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.titleText.setCompoundDrawables(null, null, drawable, null);
                if (this.questAudioPlayer == null) {
                    this.questAudioPlayer = new MediaPlayer();
                }
                try {
                    // setDataSource is only valid on an idle player, so reset returns a player
                    // kept from an earlier bind to idle first.
                    this.questAudioPlayer.reset();
                    this.questAudioPlayer.setDataSource(this.quest.audio);
                    this.questAudioPlayer.prepare();
                    // autoPlay 0 starts the sound right after binding; any other value waits for a
                    // title tap or playAudio.
                    if (this.autoPlay == 0 && !TextUtils.isEmpty(this.quest.audio)) {
                        this.questAudioPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            List<WordSingleListenAndChoosePic.InSingleListenAndChoosePicBean.OptionsBean> options = singleListenAndChoose.in_single_listen_and_choose_pic.options;
            // All four loads share one try, so a list with fewer than four options stops at the
            // first missing index. With three options, images 1 to 3 load, get(3) throws and is
            // caught, and image4 stays empty.
            try {
                ChildImageLoader.getInstance().loadImage(this.activity, viewHolder.image1, options.get(0).option);
                ChildImageLoader.getInstance().loadImage(this.activity, viewHolder.image2, options.get(1).option);
                ChildImageLoader.getInstance().loadImage(this.activity, viewHolder.image3, options.get(2).option);
                ChildImageLoader.getInstance().loadImage(this.activity, viewHolder.image4, options.get(3).option);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Both lists are built in slot order, so index i names the same slot in imageViews,
            // resultViews and options; the handlers and the static helpers rely on this.
            List imageViews = new ArrayList();
            imageViews.add(viewHolder.image1);
            imageViews.add(viewHolder.image2);
            imageViews.add(viewHolder.image3);
            imageViews.add(viewHolder.image4);
            List resultViews = new ArrayList();
            resultViews.add(viewHolder.resultImage1);
            resultViews.add(viewHolder.resultImage2);
            resultViews.add(viewHolder.resultImage3);
            resultViews.add(viewHolder.resultImage4);
            // New handlers are attached on every bind, each holding the lists built for this
            // holder.
            viewHolder.titleText.setOnClickListener(new PersonWordImgSelectAdaper$1(this));
            viewHolder.image1.setOnClickListener(new PersonWordImgSelectAdaper$2(this, imageViews, resultViews));
            viewHolder.image2.setOnClickListener(new PersonWordImgSelectAdaper$3(this, imageViews, resultViews));
            viewHolder.image3.setOnClickListener(new PersonWordImgSelectAdaper$4(this, imageViews, resultViews));
            viewHolder.image4.setOnClickListener(new PersonWordImgSelectAdaper$5(this, imageViews, resultViews));
            viewHolder.sureButton.setOnClickListener(new PersonWordImgSelectAdaper$6(this, viewHolder, imageViews, resultViews, options));
            viewHolder.analysisButton.setOnClickListener(new PersonWordImgSelectAdaper$7(this, singleListenAndChoose));
        }
    }

    /**
     * Marks the answer for selectIndex: it clears all highlights and result icons, finds the
     * correct option, stores 1 or 0 in answerResult, marks the options, plays the matching sound
     * through feedbackPlayer and disables the images. The confirm handler calls it only when
     * selectIndex is not -1.
     */
    public static void showResult(PersonWordImgSelectAdaper personWordImgSelectAdaper, List imageViews, List resultImage, int selectIndex, List options, MyViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{personWordImgSelectAdaper, imageViews, resultImage, new Integer(selectIndex), options, holder}, null,
                changeQuickRedirect, true, 23520,
                new Class[]{PersonWordImgSelectAdaper.class, List.class, List.class, int.class, List.class,
                        MyViewHolder.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{imageViews, resultImage, new Integer(selectIndex), options, holder}, personWordImgSelectAdaper, changeQuickRedirect,
                false, 23512, new Class[]{List.class, List.class, int.class, List.class, MyViewHolder.class},
                void.class).isSupported) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            ((ImageView) imageViews.get(i)).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        for (int i = 0; i < resultImage.size(); i++) {
            ((ImageView) resultImage.get(i)).setVisibility(View.GONE);
        }
        // right ends as the last index whose correct field, once trimmed, is "1". For example,
        // correct values "0", " 1", "0", "0" give right = 1.
        int right = -1;
        for (int i = 0; i < options.size(); i++) {
            if (((WordSingleListenAndChoosePic.InSingleListenAndChoosePicBean.OptionsBean) options.get(i)).correct.trim().equals("1")) {
                right = i;
            }
        }
        if (personWordImgSelectAdaper.feedbackPlayer == null) {
            personWordImgSelectAdaper.feedbackPlayer = new MediaPlayer();
        }
        // A right pick highlights and ticks only the picked image.
        if (selectIndex == right) {
            personWordImgSelectAdaper.answerResult = 1;
            ((ImageView) imageViews.get(selectIndex)).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            ((ImageView) resultImage.get(selectIndex)).setVisibility(View.VISIBLE);
            ((ImageView) resultImage.get(selectIndex)).setImageResource(R.drawable.icon_right);
            // Reset returns the player to idle, because setDataSource is only accepted there and
            // the player may still hold the previous feedback sound.
            personWordImgSelectAdaper.feedbackPlayer.reset();
            AssetFileDescriptor file = personWordImgSelectAdaper.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                personWordImgSelectAdaper.feedbackPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                personWordImgSelectAdaper.feedbackPlayer.prepare();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            personWordImgSelectAdaper.feedbackPlayer.setVolume(0.5f, 0.5f);
            personWordImgSelectAdaper.feedbackPlayer.start();
        } else {
            // A wrong pick shows both marks: the correct image gets the highlight and a tick, and
            // the picked image gets a red frame and a cross.
            personWordImgSelectAdaper.answerResult = 0;
            ((ImageView) imageViews.get(right)).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
            ((ImageView) resultImage.get(right)).setVisibility(View.VISIBLE);
            ((ImageView) resultImage.get(right)).setImageResource(R.drawable.icon_right);
            ((ImageView) imageViews.get(selectIndex)).setBackgroundResource(R.drawable.child_stage_stroke_1_ff8787);
            ((ImageView) resultImage.get(selectIndex)).setVisibility(View.VISIBLE);
            ((ImageView) resultImage.get(selectIndex)).setImageResource(R.drawable.icon_wrong);
            // The analysis button appears only after a wrong answer, and only when the analysis is
            // not flagged empty with is_empty 1.
            if (personWordImgSelectAdaper.quest.single_listen_and_choose_pic.analysis.is_empty != 1) {
                holder.analysisButton.setVisibility(View.VISIBLE);
            }
            personWordImgSelectAdaper.feedbackPlayer.reset();
            AssetFileDescriptor file = personWordImgSelectAdaper.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                personWordImgSelectAdaper.feedbackPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                personWordImgSelectAdaper.feedbackPlayer.prepare();
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            personWordImgSelectAdaper.feedbackPlayer.setVolume(0.5f, 0.5f);
            personWordImgSelectAdaper.feedbackPlayer.start();
        }
        // the answer is final, so no option can be picked again
        for (int i = 0; i < imageViews.size(); i++) {
            ((ImageView) imageViews.get(i)).setEnabled(false);
            ((ImageView) imageViews.get(i)).setClickable(false);
        }
    }

    /**
     * Highlights option index and clears every previous highlight and result icon, so only one
     * option is shown as picked.
     */
    public static void selectOption(PersonWordImgSelectAdaper personWordImgSelectAdaper, List imageViews, List resultImage, int index) {
        if (PatchProxy.proxy(new Object[]{personWordImgSelectAdaper, imageViews, resultImage, new Integer(index)}, null, changeQuickRedirect, true, 23519,
                new Class[]{PersonWordImgSelectAdaper.class, List.class, List.class, int.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{imageViews, resultImage, new Integer(index)}, personWordImgSelectAdaper, changeQuickRedirect, false, 23513,
                new Class[]{List.class, List.class, int.class}, void.class).isSupported) {
            return;
        }
        for (int i = 0; i < imageViews.size(); i++) {
            ((ImageView) imageViews.get(i)).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        // Result icons are cleared by removing their image, not by hiding the view.
        for (int i = 0; i < resultImage.size(); i++) {
            ((ImageView) resultImage.get(i)).setImageResource(0);
        }
        // The stored index is what the confirm handler later passes to showResult.
        personWordImgSelectAdaper.selectedIndex = index;
        ((ImageView) imageViews.get(index)).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
        // Each tap sends a "选项" click event with the shared trackParams.
        personWordImgSelectAdaper.trackParams.put("click_location", "选项");
        personWordImgSelectAdaper.trackParams.put("knowledge_point_level", personWordImgSelectAdaper.quest.level);
        personWordImgSelectAdaper.mITrackProvider.track("question_page_click", personWordImgSelectAdaper.trackParams);
    }

    public void releaseAudio() {
        // Stops and frees only the question player and sets it to null, so any later bind, title
        // tap or playAudio builds a new one; feedbackPlayer is left as it is.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23516, new Class[0], void.class).isSupported) {
            return;
        }
        if (this.questAudioPlayer != null) {
            this.questAudioPlayer.stop();
            this.questAudioPlayer.release();
            this.questAudioPlayer = null;
        }
    }

    @Override
    public int getItemCount() {
        // The whole question is one item, and onBindViewHolder ignores position.
        return 1;
    }

    /**
     * Looks up every view of the item layout once, when the holder is created, so binding and the
     * click handlers use the stored references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView image4;
        public TextView analysisButton;
        public TextView contentText;
        public ImageView resultImage1;
        public ImageView resultImage2;
        public ImageView resultImage3;
        public ImageView resultImage4;
        public TextView sureButton;
        public TextView titleText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.tv_title_audio);
            this.contentText = (TextView) itemView.findViewById(R.id.tv_content);
            this.image1 = (ImageView) itemView.findViewById(R.id.img_1);
            this.image2 = (ImageView) itemView.findViewById(R.id.img_2);
            this.image3 = (ImageView) itemView.findViewById(R.id.img_3);
            this.image4 = (ImageView) itemView.findViewById(R.id.img_4);
            this.resultImage1 = (ImageView) itemView.findViewById(R.id.img_result_1);
            this.resultImage2 = (ImageView) itemView.findViewById(R.id.img_result_2);
            this.resultImage3 = (ImageView) itemView.findViewById(R.id.img_result_3);
            this.resultImage4 = (ImageView) itemView.findViewById(R.id.img_result_4);
            this.sureButton = (TextView) itemView.findViewById(R.id.tv_sure);
            this.analysisButton = (TextView) itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playAudio(boolean restart) {
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A null player, as releaseAudio leaves it, has nothing loaded, so it is built and
            // loaded from the start even when restart is false.
            if (questAudioPlayer == null) {
                questAudioPlayer = new MediaPlayer();
            } else if (!restart) {
                questAudioPlayer.start();
                return;
            }
            questAudioPlayer.reset();
            questAudioPlayer.setDataSource(quest.audio);
            questAudioPlayer.prepare();
            questAudioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
