/*
 * Shows one word question as a single RecyclerView item: a prompt from questBean.cn_to_en, four
 * options and confirm and analysis buttons. onBindViewHolder fills the views and installs
 * listeners AutoWordChToEnAdaper$1 to $7; option clicks reach selectOption, which stores
 * selectedIndex, and the confirm button grades through showAnswerResult, which sets lastResult and
 * plays a sound. Every listener works on this adapter's shared fields: trackParams for analytics,
 * mediaPlayer for sounds and questActionListener for uploads and navigation. mITrackProvider must
 * be injected, as the constructor does first, before any click is tracked.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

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
import com.fz.childmodule.stage.service.data.questType.AutoCnToEn;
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

public class AutoWordChToEnAdaper extends RecyclerView.Adapter{

    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public QuestBean questBean;
    public String pageSource;
    /**
     * Created in the constructor and reused for every answer sound; showAnswerResult recreates it
     * when null, and stopPlayer only pauses it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Label for the confirm button on the last question; if null or empty, the last question
     * auto-advances after a correct answer like any other.
     */
    public String finishText;
    /**
     * Index 0 to 3 of the pending choice, or -1 before any option is clicked; the confirm click
     * ignores -1.
     */
    public int selectedIndex = -1;
    /**
     * Result of the last grading: 1 correct, 0 wrong, -1 before any; copied into the upload as
     * answer_results.
     */
    public int lastResult = -1;
    /**
     * One map reused for every tracking event, so keys from earlier events stay until overwritten;
     * page_source is set once here, the rest per click.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Receives upload, next-question and complete calls; it may be null, and each call site
     * checks.
     */
    public OnQuestActionListener questActionListener;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public AutoWordChToEnAdaper(Activity activity, String pageSource, QuestBean questBean, String finishText) {
        // Must come first: it sets mITrackProvider, which the click handlers use for tracking.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.questBean = questBean;
        this.pageSource = pageSource;
        mediaPlayer = new MediaPlayer();
        this.finishText = finishText;
        trackParams.put("page_source",pageSource);
    }

    @Override
    public int getItemCount() {
        // The whole question is one item, so position is always 0.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two PatchProxy checks differ in declared return type; if either is patched its
        // result is returned, otherwise the item layout is inflated.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22968, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class);
        if (patchResult.isSupported) {
            return (RecyclerView.ViewHolder) patchResult.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22962, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (createResult.isSupported) {
            return (WordAudioVH) createResult.result;
        }
        return new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_ch_to_en, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22967,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Holds because the unpatched onCreateViewHolder only creates WordAudioVH.
        WordAudioVH wordAudioVH = (WordAudioVH) holder;
        if (PatchProxy.proxy(new Object[]{wordAudioVH, new Integer(position)}, this, changeQuickRedirect, false, 22963,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // A null questBean leaves the views unbound and without listeners.
        QuestBean questBean = this.questBean;
        if (questBean != null) {
            AutoCnToEn cnToEn = questBean.cn_to_en;
            // Fills trackParams with the question's tracking properties before any click can
            // report.
            QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);
            // Empty texts keep whatever the layout already shows.
            if (!TextUtils.isEmpty(cnToEn.cn)) {
                wordAudioVH.contentView.setText(cnToEn.cn);
            }
            // choose must hold at least four entries, as entries 0 to 3 are read below without a
            // size check; cn_to_en and in_cn_to_en must be non-null.
            List<AutoCnToEn.InCnToEnBean.ChooseBean> list = cnToEn.in_cn_to_en.choose;
            if (!TextUtils.isEmpty(questBean.title)) {
                wordAudioVH.titleView.setText(questBean.title);
            }
            wordAudioVH.titleView.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(list.get(0).option)) {
                wordAudioVH.optionView1.setText(list.get(0).option);
            }
            if (!TextUtils.isEmpty(list.get(1).option)) {
                wordAudioVH.optionView2.setText(list.get(1).option);
            }
            if (!TextUtils.isEmpty(list.get(2).option)) {
                wordAudioVH.optionView3.setText(list.get(2).option);
            }
            if (!TextUtils.isEmpty(list.get(3).option)) {
                wordAudioVH.optionView4.setText(list.get(3).option);
            }
            // Both lists follow option order, so index i names the same option in optionViews,
            // tagViews and list; selectOption and showAnswerResult rely on this.
            List<TextView> optionViews = new ArrayList<>();
            optionViews.add(wordAudioVH.optionView1);
            optionViews.add(wordAudioVH.optionView2);
            optionViews.add(wordAudioVH.optionView3);
            optionViews.add(wordAudioVH.optionView4);
            List<ImageView> tagViews = new ArrayList<>();
            tagViews.add(wordAudioVH.tagImage1);
            tagViews.add(wordAudioVH.tagImage2);
            tagViews.add(wordAudioVH.tagImage3);
            tagViews.add(wordAudioVH.tagImage4);

            // New listeners are created on every bind, each capturing this bind's lists.
            wordAudioVH.titleView.setOnClickListener(new AutoWordChToEnAdaper$1(this));

            // Each option listener passes its fixed index, 0 to 3, to selectOption.
            wordAudioVH.optionView1.setOnClickListener(new AutoWordChToEnAdaper$2(this, optionViews, tagViews, list));
            wordAudioVH.optionView2.setOnClickListener(new AutoWordChToEnAdaper$3(this, optionViews, tagViews, list));
            wordAudioVH.optionView3.setOnClickListener(new AutoWordChToEnAdaper$4(this, optionViews, tagViews, list));
            wordAudioVH.optionView4.setOnClickListener(new AutoWordChToEnAdaper$5(this, optionViews, tagViews, list));

            wordAudioVH.sureButton.setOnClickListener(new AutoWordChToEnAdaper$6(this, wordAudioVH, optionViews, tagViews, list));
            wordAudioVH.analysisButton.setOnClickListener(new AutoWordChToEnAdaper$7(this, cnToEn));
        }
    }

    /**
     * Holds the item's views: title, prompt, four options each with a tag icon, and the confirm
     * and analysis buttons.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView optionView1;
        public TextView optionView2;
        public TextView optionView3;
        public TextView optionView4;

        public ImageView tagImage1;
        public ImageView tagImage2;
        public ImageView tagImage3;
        public ImageView tagImage4;

        public TextView sureButton;
        public TextView analysisButton;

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

            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * Marks option index as the pending choice without grading: every option is reset to the
     * default background, given R.color.c2 through CommonHelper.setColorAndGet and has its tag
     * icon cleared; then the chosen one gets the highlight background and white text and
     * selectedIndex is stored. index must be 0 to 3. An option click is tracked last.
     */
    public static void selectOption(AutoWordChToEnAdaper adapter, List<TextView> optionViews, List<ImageView> tagViews, int index, List<AutoCnToEn.InCnToEnBean.ChooseBean> list) {
        // The first check looks for a patch of the static method, the second for the adapter-level
        // one; either replaces the whole body.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, tagViews, new Integer(index), list}, null,
                changeQuickRedirect, true, 22969,
                new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, tagViews, new Integer(index), list}, adapter,
                changeQuickRedirect, false, 22964, new Class[]{List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        // The reset matters when one click follows another: without it the earlier choice would
        // stay highlighted.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }
        adapter.selectedIndex = index;
        optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        optionViews.get(index).setTextColor(Color.WHITE);
        tagViews.get(index).setImageResource(0);

        // click_feedback is not set here, so this event carries whatever value the previous event
        // left in the map.
        adapter.trackParams.put("knowledge_point_level",adapter.questBean.level);
        adapter.trackParams.put("click_location","选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

    }

    /**
     * Grades selectIndex and shows the outcome: the correct option gets the correct background and
     * icon_right, and a wrong pick also gets the error background and icon_wrong while the
     * analysis button is shown. It sets lastResult, plays the matching raw sound at half volume
     * and disables all four options. Example: pick 2 with correct option 0 marks option 0 right
     * and option 2 wrong, lastResult 0.
     */
    public static void showAnswerResult(AutoWordChToEnAdaper adapter, List<TextView> optionViews,List<ImageView> tagViews, int selectIndex, List<AutoCnToEn.InCnToEnBean.ChooseBean> list, WordAudioVH wordAudioVH) {
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, tagViews, new Integer(selectIndex), list, wordAudioVH},
                null, changeQuickRedirect, true, 22970,
                new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, int.class, List.class,
                        WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, tagViews, new Integer(selectIndex), list, wordAudioVH},
                adapter, changeQuickRedirect, false, 22965,
                new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class},
                void.class).isSupported) {
            return;
        }
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }
        // If several options have is_correct 1, the last one counts.
        int activeIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).is_correct == 1) {
                activeIndex = i;
            }
        }
        // Guards against a null mediaPlayer, since the field is public and can be replaced.
        if (adapter.mediaPlayer == null) {
            adapter.mediaPlayer = new MediaPlayer();
        }
        if (selectIndex == activeIndex) {
            adapter.lastResult = 1;
            optionViews.get(selectIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(selectIndex).setTextColor(Color.WHITE);
            tagViews.get(selectIndex).setImageResource(R.drawable.icon_right);
            // reset returns the player to the idle state that setDataSource requires; without it a
            // second sound on the same player would fail.
            adapter.mediaPlayer.reset();
            AssetFileDescriptor openRawResourceFd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(),
                        openRawResourceFd.getLength());
                adapter.mediaPlayer.prepare();
                // Closed once the player has been prepared from it.
                openRawResourceFd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.mediaPlayer.setVolume(0.5f, 0.5f);
            adapter.mediaPlayer.start();
        } else {
            adapter.lastResult = 0;
            optionViews.get(activeIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(activeIndex).setTextColor(Color.WHITE);
            tagViews.get(activeIndex).setImageResource(R.drawable.icon_right);
            optionViews.get(selectIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            optionViews.get(selectIndex).setTextColor(Color.WHITE);
            tagViews.get(selectIndex).setImageResource(R.drawable.icon_wrong);
            wordAudioVH.analysisButton.setVisibility(View.VISIBLE);
            adapter.mediaPlayer.reset();
            AssetFileDescriptor openRawResourceFd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.mediaPlayer.setDataSource(openRawResourceFd.getFileDescriptor(), openRawResourceFd.getStartOffset(),
                        openRawResourceFd.getLength());
                adapter.mediaPlayer.prepare();
                openRawResourceFd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.mediaPlayer.setVolume(0.5f, 0.5f);
            adapter.mediaPlayer.start();
        }

        // Disabling the options keeps selectOption from being reached after grading; the bind code
        // shown never re-enables them.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void stopPlayer() {
        // Pauses rather than releases, so the next answer resets and reuses the same player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }
}
