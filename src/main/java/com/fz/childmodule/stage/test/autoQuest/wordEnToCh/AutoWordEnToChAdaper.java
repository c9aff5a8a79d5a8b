/*
 * Shows one English-to-Chinese word question as a single RecyclerView card with four options, a
 * confirm button and an analysis button. onBindViewHolder fills the texts from quest.en_to_cn and
 * attaches the listener classes, which call the static selectOption and showAnswerFeedback and
 * read or write this adapter's public fields. An option tap only records a pending choice; the
 * confirm tap grades it. Every tracking event goes through the one trackParams map and
 * mITrackProvider.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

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

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoWordEnToChAdaper extends RecyclerView.Adapter {

    public Activity activity;
    public String pageSource;
    /**
     * When null, binding returns before any listener is attached, so the listeners only run with a
     * quest set.
     */
    public QuestBean quest;
    /**
     * Label put on the confirm button after grading a quest whose is_end is 1; if it is empty,
     * that quest advances like any other and onComplete is not called.
     */
    public String finishText;
    /**
     * One player reused for both feedback sounds; showAnswerFeedback resets it before each sound.
     */
    public MediaPlayer mediaPlayer;
    /**
     * -1 means no choice yet and turns a confirm tap into a no-op; selectOption sets 0 to 3, and
     * nothing in this class sets it back to -1.
     */
    public int selectedIndex = -1;
    /**
     * -1 before grading, then 1 for correct or 0 for wrong; uploaded as answer_results.
     */
    public int answerResult = -1;
    public OnQuestActionListener listener;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Shared by every event of this card; each event overwrites only the keys it sets, so other
     * keys keep their last values.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public AutoWordEnToChAdaper(Activity activity, String pageSource, QuestBean quest, String finishText) {
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_en_to_ch, parent, false);
        return new WordAudioVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only creates WordAudioVH, so the cast holds.
        WordAudioVH viewHolder = (WordAudioVH) holder;

        if (quest == null) {
            return;
        }

        // en_to_cn and in_en_to_cn.choose are read without null checks, and choose needs at least
        // four entries for get(0) to get(3).
        AutoEnToCn enToCn = quest.en_to_cn;

        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);

        // Empty values leave a view's current text in place rather than clearing it.
        if (!TextUtils.isEmpty(quest.title)) {
            viewHolder.titleView.setText(quest.title);
        }
        if (!TextUtils.isEmpty(enToCn.root_en)) {
            viewHolder.contentView.setText(enToCn.root_en);
        }

        final List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeanList = enToCn.in_en_to_cn.choose;

        if (!TextUtils.isEmpty(chooseBeanList.get(0).option)) {
            viewHolder.option1View.setText(chooseBeanList.get(0).option);
        }
        if (!TextUtils.isEmpty(chooseBeanList.get(1).option)) {
            viewHolder.option2View.setText(chooseBeanList.get(1).option);
        }
        if (!TextUtils.isEmpty(chooseBeanList.get(2).option)) {
            viewHolder.option3View.setText(chooseBeanList.get(2).option);
        }
        if (!TextUtils.isEmpty(chooseBeanList.get(3).option)) {
            viewHolder.option4View.setText(chooseBeanList.get(3).option);
        }

        // Both lists follow option order 0 to 3, so a list index, a choose index and the index
        // each option listener passes all line up.
        final List<TextView> viewList = new ArrayList<>();
        viewList.add(viewHolder.option1View);
        viewList.add(viewHolder.option2View);
        viewList.add(viewHolder.option3View);
        viewList.add(viewHolder.option4View);

        final List<ImageView> iconList = new ArrayList<>();
        iconList.add(viewHolder.tag1View);
        iconList.add(viewHolder.tag2View);
        iconList.add(viewHolder.tag3View);
        iconList.add(viewHolder.tag4View);

        viewHolder.titleView.setCompoundDrawables(null, null, null, null);
        viewHolder.titleView.setOnClickListener(new AutoWordEnToChAdaper$1(this));

        // Each option listener has its index built in: option1View passes 0 through to option4View
        // passing 3. New lists and listeners are made on every bind.
        viewHolder.option1View.setOnClickListener(new AutoWordEnToChAdaper$2(this, viewList, iconList, chooseBeanList));

        viewHolder.option2View.setOnClickListener(new AutoWordEnToChAdaper$3(this, viewList, iconList, chooseBeanList));

        viewHolder.option3View.setOnClickListener(new AutoWordEnToChAdaper$4(this, viewList, iconList, chooseBeanList));

        viewHolder.option4View.setOnClickListener(new AutoWordEnToChAdaper$5(this, viewList, iconList, chooseBeanList));

        viewHolder.sureView.setOnClickListener(new AutoWordEnToChAdaper$6(this, viewHolder, viewList, iconList, chooseBeanList));

        viewHolder.analysisView.setOnClickListener(new AutoWordEnToChAdaper$7(this, enToCn));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Marks index as the pending choice without grading: a reset pass over all options, then the
     * chosen one is highlighted and stored. Example: tapping the third option passes 2, so
     * viewList.get(2) gets the selected background, white text and a cleared icon, and
     * selectedIndex becomes 2.
     */
    public static void selectOption(AutoWordEnToChAdaper adapter, List<TextView> viewList, List<ImageView> iconList, int index, List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeanList) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, viewList.get(i), iconList, i))
                    .setImageResource(0);
        }
        adapter.selectedIndex = index;
        viewList.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        viewList.get(index).setTextColor(Color.WHITE);
        iconList.get(index).setImageResource(0);
        // Only level and click_location are refreshed here; other keys keep what the map last
        // held.
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
    }

    /**
     * Grades index against the is_correct flags, marks the options, plays the matching sound and
     * then disables all options. Example: flags 0, 0, 1, 0 give corrIndex 2; index 2 yields
     * answerResult 1 and icon_right on option 3, while index 0 yields answerResult 0, icon_right
     * on option 3, icon_wrong on option 1 and the analysis button shown.
     */
    public static void showAnswerFeedback(AutoWordEnToChAdaper adapter, List<TextView> viewList, List<ImageView> iconList, int index, List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeanList, WordAudioVH viewHolder) {
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, viewList.get(i), iconList, i))
                    .setImageResource(0);
        }

        // One entry is expected to have is_correct 1; if several do, the last one counts.
        int corrIndex = -1;
        for (int i = 0; i < chooseBeanList.size(); i++) {
            if (1 == chooseBeanList.get(i).is_correct) {
                corrIndex = i;
            }
        }

        if (adapter.mediaPlayer == null) {
            adapter.mediaPlayer = new MediaPlayer();
        }

        if (index == corrIndex) {//正确
            adapter.answerResult = 1;
            viewList.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            viewList.get(index).setTextColor(Color.WHITE);
            iconList.get(index).setImageResource(R.drawable.icon_right);
            // reset returns the player to its idle state, which MediaPlayer requires before a new
            // data source can be set.
            adapter.mediaPlayer.reset();
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                // A raw resource lives inside the package file, so it is played by descriptor,
                // offset and length.
                adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                adapter.mediaPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.mediaPlayer.setVolume(0.5f, 0.5f);
            adapter.mediaPlayer.start();

        } else {//错误
            adapter.answerResult = 0;
            viewList.get(corrIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            viewList.get(corrIndex).setTextColor(Color.WHITE);
            iconList.get(corrIndex).setImageResource(R.drawable.icon_right);
            viewList.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            viewList.get(index).setTextColor(Color.WHITE);
            iconList.get(index).setImageResource(R.drawable.icon_wrong);

            viewHolder.analysisView.setVisibility(View.VISIBLE);

            adapter.mediaPlayer.reset();
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                adapter.mediaPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.mediaPlayer.setVolume(0.5f, 0.5f);
            adapter.mediaPlayer.start();
        }
        // Disabled views receive no clicks, so the option listeners cannot change selectedIndex
        // after grading.
        for (int i = 0; i < viewList.size(); i++) {
            viewList.get(i).setEnabled(false);
            viewList.get(i).setClickable(false);
        }
    }

    /**
     * Holds the card's views; option N pairs with tag icon N, and sureView's label is the state
     * the confirm listener reads.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView option1View;
        public TextView option2View;
        public TextView option3View;
        public TextView option4View;
        public ImageView tag1View;
        public ImageView tag2View;
        public ImageView tag3View;
        public ImageView tag4View;
        public TextView sureView;
        public TextView analysisView;

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title_audio);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            option1View = (TextView) itemView.findViewById(R.id.tv_option_1);
            option2View = (TextView) itemView.findViewById(R.id.tv_option_2);
            option3View = (TextView) itemView.findViewById(R.id.tv_option_3);
            option4View = (TextView) itemView.findViewById(R.id.tv_option_4);
            tag1View = (ImageView) itemView.findViewById(R.id.img_tag_1);
            tag2View = (ImageView) itemView.findViewById(R.id.img_tag_2);
            tag3View = (ImageView) itemView.findViewById(R.id.img_tag_3);
            tag4View = (ImageView) itemView.findViewById(R.id.img_tag_4);
            sureView = (TextView) itemView.findViewById(R.id.tv_sure);
            analysisView = (TextView) itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlayer() {
        // Pauses rather than releases, so showAnswerFeedback can reset and reuse the same player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
