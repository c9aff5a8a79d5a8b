/*
 * RecyclerView adapter that shows one sentence question with four options as a single item.
 * initLayout fills the views from quest.sen_find_question_sen and gives each view a listener. The
 * option listeners call selectOption, which highlights one option and stores selectedIndex. The
 * confirm listener calls checkAnswer, which marks the right and wrong options, sets answerState
 * and plays a sound. selectedIndex, answerState, trackParams and the MediaPlayer live on the
 * adapter and are shared by all listeners, each user action is logged through the injected
 * ITrackProvider, and stopPlay pauses the sound from outside.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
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
import com.fz.childmodule.stage.service.data.questType.SenFindQuestionSenBean;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:句子选词 适配器
 */

public class PersonSenFindQuestionAdapter extends RecyclerView.Adapter {
    /**
     * When a Robust patch is installed it is stored here, and the PatchProxy checks at the top of
     * the methods hand the call to that patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public QuestBean quest;
    /**
     * Created in the constructor and reused for every feedback sound. checkAnswer resets it before
     * each use and recreates it if it has been set to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Label the confirm button shows on the last question. It is also the text the confirm
     * listener matches to report completion.
     */
    public String finishText;
    /**
     * Index of the highlighted option, 0 to 3. The value -1 means nothing is chosen yet and makes
     * the confirm button refuse to grade.
     */
    public int selectedIndex = -1;
    //未作答-1，做错0，做对1
    public int answerState = -1;
    /**
     * Receives the next-question, upload and completion calls from the confirm listener. It may be
     * null, and that listener checks it before every call.
     */
    public OnQuestActionListener actionListener;

    /**
     * Filled in by ARouter injection, which the constructor runs, from the path named here. Every
     * click log goes through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * One map is reused for every event. Each log overwrites some keys, so keys it does not write
     * still hold the values an earlier event left.
     */
    public Map<String, Object> trackParams;    //track参数

    public PersonSenFindQuestionAdapter(Activity activity, String source, QuestBean quest, String finishText) {
        // Injection runs first so that mITrackProvider is set before any listener can log.
        ARouter.getInstance().inject(this);
        trackParams = new HashMap<>();
        this.activity = activity;
        this.source = source;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        // page_source is set once here; initLayout adds the question's own properties on each
        // bind.
        trackParams.put("page_source",source);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A patch that handles binding replaces initLayout entirely.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23241,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // onCreateViewHolder builds only WordAudioVH holders, so this cast holds for any holder it
        // created.
        WordAudioVH myHolder = (WordAudioVH) holder;
        initLayout(myHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The outer check lets a patch replace the whole method; the inner one lets a patch supply
        // just the holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23242, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder holder;
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23236, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (createResult.isSupported) {
            holder = (WordAudioVH) createResult.result;
        } else {
            // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
            holder = new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_find_question, parent, false));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // The whole question is one item, so initLayout is only ever bound with position 0.
        return 1;
    }

    private void initLayout(WordAudioVH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23237,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // With no question, the item stays as inflated, with no text and no listeners.
        if (quest == null) {
            return;
        }
        SenFindQuestionSenBean bean = quest.sen_find_question_sen;
        // Adds the question's tracking properties to the shared map on every bind.
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, source);

        // The layout has four option slots, and this list is read by index 0 to 3 to fill them.
        List<SenFindQuestionSenBean.InSenFindQuestionSenBean.OptionsBean> options = bean.in_sen_find_question_sen.options;
        if (!TextUtils.isEmpty(quest.title)) {
            holder.tvTitleAudio.setText(quest.title);
        } else {
            holder.tvTitleAudio.setText("");
        }

        holder.tvTitleAudio.setCompoundDrawables(null, null, null, null);
        // An empty description leaves tvContent with whatever text it already holds.
        if (!TextUtils.isEmpty(bean.in_sen_find_question_sen.description)) {
            holder.tvContent.setText(bean.in_sen_find_question_sen.description);
        }

        final List<TextView> optionViews = new ArrayList<>();
        final List<ImageView> imageViews = new ArrayList<>();

        // If there are fewer than four options, a get call throws before any view is added. Both
        // lists then stay empty, so each option listener's selectOption ends in its catch without
        // marking anything.
        try {

            if (!TextUtils.isEmpty(options.get(0).option)) {
                holder.tvOption1.setText(options.get(0).option);
            }
            if (!TextUtils.isEmpty(options.get(1).option)) {
                holder.tvOption2.setText(options.get(1).option);
            }
            if (!TextUtils.isEmpty(options.get(2).option)) {
                holder.tvOption3.setText(options.get(2).option);
            }
            if (!TextUtils.isEmpty(options.get(3).option)) {
                holder.tvOption4.setText(options.get(3).option);
            }

            // The lists follow the option order, so index i in optionViews, imageViews and options
            // refers to the same choice.
            optionViews.add(holder.tvOption1);
            optionViews.add(holder.tvOption2);
            optionViews.add(holder.tvOption3);
            optionViews.add(holder.tvOption4);

            imageViews.add(holder.imgTag1);
            imageViews.add(holder.imgTag2);
            imageViews.add(holder.imgTag3);
            imageViews.add(holder.imgTag4);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tvTitleAudio.setOnClickListener(new PersonSenFindQuestionAdapter$1(this));

        // Each option listener carries a fixed index, 0 to 3, and all four share these same list
        // objects.
        holder.tvOption1.setOnClickListener(new PersonSenFindQuestionAdapter$2(this, optionViews, imageViews, options));

        holder.tvOption2.setOnClickListener(new PersonSenFindQuestionAdapter$3(this, optionViews, imageViews, options));

        holder.tvOption3.setOnClickListener(new PersonSenFindQuestionAdapter$4(this, optionViews, imageViews, options));

        holder.tvOption4.setOnClickListener(new PersonSenFindQuestionAdapter$5(this, optionViews, imageViews, options));

        //确定
        holder.tvSure.setOnClickListener(new PersonSenFindQuestionAdapter$6(this, holder, optionViews, imageViews, options));

        //查看解析
        holder.tvAnalysis.setOnClickListener(new PersonSenFindQuestionAdapter$7(this, bean));
    }

    /**
     * 选择选项
     */
    public static void selectOption(PersonSenFindQuestionAdapter adapter, final List<TextView> optionViews, List<ImageView> imageViews, int selectedIndex, List<SenFindQuestionSenBean.InSenFindQuestionSenBean.OptionsBean> options) {
        // Two patch checks: the first can replace this static method, and the second, made with
        // the adapter as receiver, is another point where a patch can take over.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, imageViews, new Integer(selectedIndex), options}, null, changeQuickRedirect, true,
                23243, new Class[]{PersonSenFindQuestionAdapter.class, List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, imageViews, new Integer(selectedIndex), options}, adapter, changeQuickRedirect, false,
                23238, new Class[]{List.class, List.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        try {
            //选项背景切换
            for (int i = 0; i < optionViews.size(); i++) {
                // Every option is reset to the unselected look with its tag image cleared, so only
                // the new choice stays highlighted. imageViews must be at least as long as
                // optionViews.
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(adapter.activity.getResources().getColor(R.color.c2));
                imageViews.get(i).setImageResource(0);
            }
            // Stored before the highlight is applied. If that highlight throws, the confirm button
            // still grades this index.
            adapter.selectedIndex = selectedIndex;

            // The chosen option gets the selected background and white text; its tag image stays
            // empty until grading.
            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
            optionViews.get(selectedIndex).setTextColor(Color.WHITE);
            imageViews.get(selectedIndex).setImageResource(0);

            //埋点
            adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
            // Logs every selection with click_location 选项 (option). click_feedback keeps whatever
            // an earlier event left in the map.
            adapter.trackParams.put("click_location", "选项");
            adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

        } catch (Exception e) {
            // Failures, such as indexing into empty lists, are printed and swallowed.
            e.printStackTrace();
        }
    }


    /**
     * 判断是否正确
     */
    public static void checkAnswer(PersonSenFindQuestionAdapter adapter, final List<TextView> optionViews, List<ImageView> imageViews, int selectedIndex, List<SenFindQuestionSenBean.InSenFindQuestionSenBean.OptionsBean> options, WordAudioVH holder) {
        // As in selectOption, two patch checks come before the grading.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, imageViews, new Integer(selectedIndex), options, holder}, null, changeQuickRedirect,
                true, 23244,
                new Class[]{PersonSenFindQuestionAdapter.class, List.class, List.class, int.class, List.class,
                WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, imageViews, new Integer(selectedIndex), options, holder}, adapter, changeQuickRedirect, false,
                23239, new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class}, void.class).isSupported) {
            return;
        }

        try {
            //选项背景切换
            for (int i = 0; i < optionViews.size(); i++) {
                // Clears the selection highlight from selectOption before the result marks are
                // drawn.
                optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
                optionViews.get(i).setTextColor(adapter.activity.getResources().getColor(R.color.c2));
                imageViews.get(i).setImageResource(0);
            }

            // rightIndex ends as the last option whose correct field trims to "1"; for example,
            // the values "0","1","0","0" give 1. If none matches, it stays -1, no choice equals
            // it, and the wrong branch's get(-1) throws into the outer catch. In that case the
            // options stay enabled.
            int rightIndex = -1;
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).correct.trim().equals("1")) {
                    rightIndex = i;
                }
            }


            // Recreates the player if it has been set to null, so a sound can still play.
            if (adapter.mediaPlayer == null) {
                adapter.mediaPlayer = new MediaPlayer();
            }
            //选择正确
            if (selectedIndex == rightIndex) {
                // answerState is set before any view work, so the confirm listener still reads it
                // if a later step throws.
                adapter.answerState = 1;
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                imageViews.get(selectedIndex).setImageResource(R.drawable.icon_right);

                //正确的音频
                adapter.mediaPlayer.reset();
                // The player was reset to idle first, because setDataSource needs that state. The
                // raw resource's descriptor supplies the offset and length of the sound inside the
                // package.
                AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
                try {
                    adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    adapter.mediaPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Plays at half volume on both channels; stopPlay can pause it when the page goes
                // away.
                adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                adapter.mediaPlayer.start();
            } else {    //选择错误
                // A wrong answer marks two options: the right one as on success, then the chosen
                // one with the wrong background and icon.
                adapter.answerState = 0;
                optionViews.get(rightIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
                optionViews.get(rightIndex).setTextColor(Color.WHITE);
                imageViews.get(rightIndex).setImageResource(R.drawable.icon_right);

                //标记选错的选项
                optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
                optionViews.get(selectedIndex).setTextColor(Color.WHITE);
                imageViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong);

                //错误的音频
                adapter.mediaPlayer.reset();
                // Same preparation as for the right answer, but with the error sound.
                AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
                try {
                    adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    adapter.mediaPlayer.prepare();
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                adapter.mediaPlayer.setVolume(0.5f, 0.5f);
                adapter.mediaPlayer.start();

                // The analysis button is shown only after a wrong answer, and only when is_empty
                // is not 1.
                if (adapter.quest.sen_find_question_sen.analysis.is_empty != 1) {
                    holder.tvAnalysis.setVisibility(View.VISIBLE);
                }

            }

            // Disables every option after grading so the choice can no longer change. This step is
            // skipped if an earlier one throws.
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).setEnabled(false);
                optionViews.get(i).setClickable(false);
            }
        } catch (
                Exception e) {
            // A failure is printed; answerState keeps the value set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Page source given by the caller. It is stored as page_source in trackParams and passed again
     * to QuestTrackUtil on each bind.
     */
    public String source;

    /**
     * Holds the single item's views, found by id in the inflated layout.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView tvTitleAudio;           //问题标题
        public TextView tvContent;              //内容
        public TextView tvOption1;              //选项1
        public TextView tvOption2;              //选项2
        public TextView tvOption3;              //选项3
        public TextView tvOption4;              //选项4
        /**
         * Matched by number to tvOption1 to tvOption4; checkAnswer sets the right or wrong icon on
         * them.
         */
        public ImageView imgTag1, imgTag2, imgTag3, imgTag4;
        public TextView tvSure;                 //确定
        public TextView tvAnalysis;             //查看解析

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            tvTitleAudio = (TextView) itemView.findViewById(R.id.tv_title_audio);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvOption1 = (TextView) itemView.findViewById(R.id.tv_option_1);
            tvOption2 = (TextView) itemView.findViewById(R.id.tv_option_2);
            tvOption3 = (TextView) itemView.findViewById(R.id.tv_option_3);
            tvOption4 = (TextView) itemView.findViewById(R.id.tv_option_4);
            imgTag1 = (ImageView) itemView.findViewById(R.id.img_tag_1);
            imgTag2 = (ImageView) itemView.findViewById(R.id.img_tag_2);
            imgTag3 = (ImageView) itemView.findViewById(R.id.img_tag_3);
            imgTag4 = (ImageView) itemView.findViewById(R.id.img_tag_4);
            tvSure = (TextView) itemView.findViewById(R.id.tv_sure);
            tvAnalysis = (TextView) itemView.findViewById(R.id.tv_analysis);
            ImageView imgRead = itemView.findViewById(R.id.img);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlay() {
        // Pauses rather than releases, so checkAnswer can reset and reuse the same player. If the
        // player is null or not playing, nothing happens.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
