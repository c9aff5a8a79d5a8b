/*
 * Shows a single listen-and-choose question in a one-item RecyclerView: onBindViewHolder fills the
 * title, audio, description, picture and up to four options, then attaches the click handlers.
 * Option taps go to highlightOption, which records selectedIndex; the confirm handler calls
 * showAnswerResult, which compares that index with the option marked correct, sets answerResult,
 * styles the views and plays an effect sound. The handlers share this adapter's public fields and
 * report to mITrackProvider, which ARouter injects in the constructor. stopAudio releases the
 * question player, and playAudio or a title tap recreates it.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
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
import com.fz.childmodule.stage.service.data.questType.WordListenAndChooseStr;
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

public class PersonWordListenSelectTextAdapter extends RecyclerView.Adapter{

    /**
     * Static hot-patch hook read by every PatchProxy.proxy call below; when a patch handles a
     * method, isSupported is true and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;


    /**
     * Plays the question audio; stopAudio releases it and sets it to null, and the bind, a title
     * tap and playAudio each recreate it when null.
     */
    public MediaPlayer audioPlayer;
    /**
     * Plays the correct or wrong effect in showAnswerResult, which recreates it if null.
     */
    public MediaPlayer effectPlayer;

    public Activity activity;
    public QuestBean quest;
    /**
     * Receives onQuestNext, onQuestUpload and onComplete from the confirm handler; every call is
     * guarded for null.
     */
    public OnQuestActionListener listener;


    // 结束闯关
    public String finishText;

    //页面来源埋点参数
    public String pageSource;

    // 0是自动播放
    public int autoPlay;

    /**
     * 选中的option的index
     */
    public int selectedIndex = -1;

    /**
     * 0错误1正确
     */
    public int answerResult = -1;

    /**
     * Shared by all handlers and changed on each event: a key an event does not set keeps the
     * previous value, so an option tap sends whatever click_feedback the last confirm left.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public PersonWordListenSelectTextAdapter(Activity activity, String pageSource, QuestBean quest, String finishText, int autoPlay) {
        // Injection runs first so mITrackProvider is ready; both players are created up front, and
        // page_source is the one key set once for every event.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        audioPlayer = new MediaPlayer();
        this.finishText = finishText;
        this.autoPlay = autoPlay;
        effectPlayer = new MediaPlayer();
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two hook points: the first covers this method as a whole, the second one returning
        // WordAudioVH; a patched result from either is returned in place of a new holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23544, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23537, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (holderResult.isSupported) {
            return (WordAudioVH) holderResult.result;
        }
        // Inflates with the parent but without attaching, as RecyclerView requires; WordAudioVH
        // looks up its views in this layout.
        return new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sentence_listen_select_text,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23543,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // onCreateViewHolder creates WordAudioVH holders, so the cast holds for them.
        onBindViewHolder((WordAudioVH) holder, position);
    }

    private void onBindViewHolder(WordAudioVH holder, int position){
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23538,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a quest nothing is bound and no listeners are attached, leaving the item inert.
        if(quest == null){
            return;
        }

        WordListenAndChooseStr chooseStr = quest.single_listen_and_choose_str;
        // trackParams goes to QuestTrackUtil with the quest and page source before any listener is
        // attached, so the click events below send whatever it puts there.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams,pageSource);
        List<WordListenAndChooseStr.InSingleListenAndChooseStrBean.OptionsBean> options = chooseStr.in_single_listen_and_choose_str.options;


        //音频标题&点击
        if (!TextUtils.isEmpty(quest.title)){
            holder.titleAudio.setText(quest.title);
        } else {
            holder.titleAudio.setText("");
        }
        // setCompoundDrawables draws with the drawable's own bounds, which is why they are set
        // from its minimum size; without audio the play icon is removed.
        if (TextUtils.isEmpty(quest.audio)) {
            holder.titleAudio.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleAudio.setCompoundDrawables(null,null,drawable,null);

            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            }
            // The player is prepared even when autoPlay is not 0, so playAudio(false) can later
            // start it without loading; prepare blocks until the source is ready.
            try {
                audioPlayer.reset();
                audioPlayer.setDataSource(quest.audio);
                audioPlayer.prepare();
                if (autoPlay == 0 && !TextUtils.isEmpty(quest.audio)) {
                    audioPlayer.start();
                }
            } catch (IOException e) {
                // A load failure is printed and the rest of the item still binds.
                e.printStackTrace();
            }
        }

        //题目描述
        if (!TextUtils.isEmpty(chooseStr.in_single_listen_and_choose_str.description)){
            // An empty description leaves the text view as the layout set it.
            holder.content.setText(chooseStr.in_single_listen_and_choose_str.description);
        }
        //音频图片
        if (!TextUtils.isEmpty(chooseStr.in_single_listen_and_choose_str.description_pic)){
            // The picture shows only when a URL is given; otherwise the view is taken out of the
            // layout with GONE.
            holder.image.setVisibility(View.VISIBLE);
            ChildImageLoader.getInstance()
                    .loadImage(activity,
                            holder.image,
                            chooseStr.in_single_listen_and_choose_str.description_pic);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        // option
        if (options != null && options.size() > 0){
            // The first two options are read whenever the list is non-empty, the third and fourth
            // only when the list is that long; an empty option text leaves the layout's text.
            if (!TextUtils.isEmpty(options.get(0).option)){
                holder.option1.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)){
                holder.option2.setText(options.get(1).option);
            }
            if (options.size() > 2) {
                if (!TextUtils.isEmpty(options.get(2).option)) {
                    holder.option3.setText(options.get(2).option);
                }
            }
            if (options.size() > 3) {
                if (!TextUtils.isEmpty(options.get(3).option)) {
                    holder.option4.setText(options.get(3).option);
                }
            }
        }

        // Index i in both lists is option i and its tag icon, matching the indices 0 to 3 passed
        // by the option handlers and the positions in options.
        List<TextView> optionViews = new ArrayList<>();
        optionViews.add(holder.option1);
        optionViews.add(holder.option2);
        optionViews.add(holder.option3);
        optionViews.add(holder.option4);
        List<ImageView> iconViews = new ArrayList<>();
        iconViews.add(holder.tag1);
        iconViews.add(holder.tag2);
        iconViews.add(holder.tag3);
        iconViews.add(holder.tag4);

        // 播放音频
        holder.titleAudio.setOnClickListener(new PersonWordListenSelectTextAdapter$1(this));

        // Listeners are created anew on each bind and share these lists, so grading restyles the
        // same views the option handlers highlighted.
        holder.option1.setOnClickListener(new PersonWordListenSelectTextAdapter$2(this, optionViews, iconViews, options));
        holder.option2.setOnClickListener(new PersonWordListenSelectTextAdapter$3(this, optionViews, iconViews, options));
        holder.option3.setOnClickListener(new PersonWordListenSelectTextAdapter$4(this, optionViews, iconViews, options));
        holder.option4.setOnClickListener(new PersonWordListenSelectTextAdapter$5(this, optionViews, iconViews, options));

        // The confirm handler also receives the holder to relabel sureButton and show
        // analysisButton.
        holder.sureButton.setOnClickListener(new PersonWordListenSelectTextAdapter$6(this, holder, optionViews, iconViews, options));

        //解析
        holder.analysisButton.setOnClickListener(new PersonWordListenSelectTextAdapter$7(this, chooseStr));


    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one question item.
        return 1;
    }

    /**
     * Holds the views of the question layout; option1 to option4 pair with tag1 to tag4 by
     * position.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder{

        public TextView titleAudio;
        public TextView content;
        public TextView option1;
        public TextView option2;
        public TextView option3;
        public TextView option4;
        public ImageView tag1;
        public ImageView tag2;
        public ImageView tag3;
        public ImageView tag4;
        public TextView sureButton;
        public TextView analysisButton;
        public ImageView image;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            content = itemView.findViewById(R.id.tv_content);
            option1 = itemView.findViewById(R.id.tv_option_1);
            option2 = itemView.findViewById(R.id.tv_option_2);
            option3 = itemView.findViewById(R.id.tv_option_3);
            option4 = itemView.findViewById(R.id.tv_option_4);
            tag1 = itemView.findViewById(R.id.img_tag_1);
            tag2 = itemView.findViewById(R.id.img_tag_2);
            tag3 = itemView.findViewById(R.id.img_tag_3);
            tag4 = itemView.findViewById(R.id.img_tag_4);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
            image = itemView.findViewById(R.id.img);
        }
    }

    /**
     * 高亮选中的选项
     * @param selectedIndex 选中选项的下标
     */
    void highlightOption(List<TextView> optionViews, List<ImageView> iconViews, int selectedIndex, List<WordListenAndChooseStr.InSingleListenAndChooseStrBean.OptionsBean> options) {
        // Restores every option's default look, stores the new choice, then highlights it and
        // tracks the tap; an index outside optionViews throws after selectedIndex is stored, and
        // the catch skips the tracking.
        if (PatchProxy.proxy(new Object[]{optionViews, iconViews, new Integer(selectedIndex), options}, this, changeQuickRedirect, false,
                23539, new Class[]{List.class, List.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        try {
            // 所有都重置
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                // Resource id 0 clears the tag icon; the selected option keeps it cleared too,
                // since icons mark only graded results.
                iconViews.get(i).setImageResource(0);
            }

            this.selectedIndex = selectedIndex;

            // 目标高亮
            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            optionViews.get(selectedIndex).setTextColor(Color.WHITE);
            iconViews.get(selectedIndex).setImageResource(0);

            //上报统计
            trackParams.put("knowledge_point_level", quest.level);
            trackParams.put("click_location", "选项");
            mITrackProvider.track("question_page_click", trackParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示用户答题结果
     * @param selectedIndex 选择的选项下标
     */
    void showAnswerResult(List<TextView> optionViews, List<ImageView> iconViews, int selectedIndex, List<WordListenAndChooseStr.InSingleListenAndChooseStrBean.OptionsBean> options, WordAudioVH holder) {
        // Grades the choice: every option is reset, the option whose correct field trims to "1" is
        // taken as the answer, and selectedIndex is compared to it. Example: options marked
        // 0,1,0,0 with selectedIndex 1 give answerResult 1 and the right icon on the second
        // option; selectedIndex 3 gives 0, the right icon on the second option and the wrong icon
        // on the fourth.
        if (PatchProxy.proxy(new Object[]{optionViews, iconViews, new Integer(selectedIndex), options, holder}, this, changeQuickRedirect, false,
                23540, new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        try {
            // 所有都重置
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(activity.getResources().getColor(R.color.c2));
                iconViews.get(i).setImageResource(0);
            }
            //显示答案
            int correctIndex = -1;
            // The loop does not stop at a match, so if several options are marked the last one
            // wins; if none is, correctIndex stays -1.
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).correct.trim().equals("1")) {
                    correctIndex = i;
                }
            }
            if (effectPlayer == null) {
                effectPlayer = new MediaPlayer();
            }
            // selectedIndex is the caller's value; the confirm handler rules out -1 before
            // calling.
            if (selectedIndex == correctIndex){
                //选择正确
                answerResult = 1;
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_right);
                //播放对的声音
                effectPlayer.reset();
                // The raw effect is read through a descriptor with its offset and length, as raw
                // resources sit inside the package file; the descriptor is closed once prepared.
                AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    effectPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Each effect plays at half volume on both channels.
                effectPlayer.setVolume(0.5f, 0.5f);
                effectPlayer.start();
            } else {
                //选择错误
                answerResult = 0;
                //高亮正确选项
                optionViews.get(correctIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(correctIndex).setTextColor(Color.WHITE);
                iconViews.get(correctIndex).setImageResource(R.drawable.icon_right);
                //高亮用户选项
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                iconViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);
                //放错的声音
                effectPlayer.reset();
                AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    effectPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                effectPlayer.setVolume(0.5f, 0.5f);
                effectPlayer.start();
                //如果有解析，显示解析按钮
                if (quest.single_listen_and_choose_str.analysis.is_empty != 1){
                    holder.analysisButton.setVisibility(View.VISIBLE);
                }
            }

            //果断取消所有的点击事件
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setEnabled(false);
                optionViews.get(i).setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAudio(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23542, new Class[0], void.class).isSupported) {
            return;
        }
        // stop, release and null together free the player; the null is what makes a title tap, the
        // bind and playAudio build a new one.
        if (audioPlayer != null){
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }


    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playAudio(boolean restart) {
        // No quest or an empty audio URL makes this a no-op.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A null player, as after stopAudio, always takes the full load below even when
            // restart is false; an existing player with restart false only resumes.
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
