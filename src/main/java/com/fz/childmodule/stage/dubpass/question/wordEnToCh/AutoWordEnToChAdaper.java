/*
 * Shows one English-to-Chinese word question with four answer choices as a single RecyclerView
 * item. onBindViewHolder fills the title, word and option texts and wires the click handlers.
 * Option clicks go to selectOption, the confirm button grades through selectResult, and progress
 * is reported through OnOptionSelecteResultListener. The adapter object carries the state these
 * handlers share: selectedIndex, feedbackState, two MediaPlayers and one trackParams map reused by
 * every tracking event. setListener has to be called before the user confirms, or results and
 * navigation are not delivered.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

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
import com.fz.childmodule.stage.dubpass.PassActiviy;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoEnToCn;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoWordEnToChAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Question audio player, created in the constructor, started by the title click handler and
     * paused in onPause.
     */
    public MediaPlayer audioPlayer;
    /**
     * Plays the correct or wrong sound effect; selectResult resets it before loading each sound
     * and recreates it if null.
     */
    public MediaPlayer feedbackPlayer;
    /**
     * Index 0 to 3 of the picked option, or -1 while nothing is picked; only selectOption sets it.
     */
    public int selectedIndex = -1;
    public Activity activity;
    public QuestBean questBean;
    public OnOptionSelecteResultListener resultListener;
    //0为错 1为对
    public int feedbackState = -1;
    /**
     * Button label for the last question: when non-empty it replaces the confirm label after
     * grading, and clicking it finishes the pass.
     */
    public String endText;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * One map reused for every question_page_click event; keys are overwritten rather than
     * cleared, so each handler sets the keys it needs.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public AutoWordEnToChAdaper(Activity activity, QuestBean questBean, String endText) {
        // Injection runs first, so AutoWordEnToChAdaper$$ARouter$$Autowired sets mITrackProvider
        // before any handler can track.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.questBean = questBean;
        audioPlayer = new MediaPlayer();
        this.endText = endText;
        feedbackPlayer = new MediaPlayer();
    }

    @Override
    public int getItemCount() {
        // Always one item, because the whole question is one page.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two patch checks run in turn, one for this method and one for the holder-creation step;
        // either one, when supported, supplies the holder instead of inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22160, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 22153, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        WordAudioVH holder;
        if (holderResult.isSupported) {
            holder = (WordAudioVH) holderResult.result;
        } else {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            holder = new WordAudioVH(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_en_to_ch, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 22159,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        WordAudioVH holder = (WordAudioVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22154,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // Without a questBean nothing is bound and no listeners are set, so the item does not
        // respond to clicks.
        if (questBean != null) {
            AutoEnToCn enToCn = questBean.en_to_cn;
            // trackParams is handed to QuestTrackUtil before any listener exists, so anything
            // stored there is present in every click event.
            QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, "配音报告");
            // An empty title or word leaves the view's current text.
            if (!TextUtils.isEmpty(questBean.title))
                holder.titleText.setText(questBean.title);
            if (!TextUtils.isEmpty(enToCn.root_en))
                holder.contentText.setText(enToCn.root_en);
            // Needs at least four choices, because indices 0 to 3 are read directly; fewer throw
            // IndexOutOfBoundsException.
            List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans = enToCn.in_en_to_cn.choose;
            if (!TextUtils.isEmpty(chooseBeans.get(0).option)) {
                holder.option1Text.setText(chooseBeans.get(0).option);
            }
            if (!TextUtils.isEmpty(chooseBeans.get(1).option)) {
                holder.option2Text.setText(chooseBeans.get(1).option);
            }
            if (!TextUtils.isEmpty(chooseBeans.get(2).option)) {
                holder.option3Text.setText(chooseBeans.get(2).option);
            }
            if (!TextUtils.isEmpty(chooseBeans.get(3).option)) {
                holder.option4Text.setText(chooseBeans.get(3).option);
            }

            // Built in the same order as chooseBeans, so index i names one choice across
            // optionViews, tagViews and chooseBeans, and every handler relies on that.
            List<TextView> optionViews = new ArrayList<>();
            optionViews.add(holder.option1Text);
            optionViews.add(holder.option2Text);
            optionViews.add(holder.option3Text);
            optionViews.add(holder.option4Text);

            List<ImageView> tagViews = new ArrayList<>();
            tagViews.add(holder.tag1Image);
            tagViews.add(holder.tag2Image);
            tagViews.add(holder.tag3Image);
            tagViews.add(holder.tag4Image);

            holder.titleText.setCompoundDrawables(null, null, null, null);
            // Each bind creates new handlers that share these lists and this adapter; the option
            // handlers differ only in the index they pass, 0 to 3.
            holder.titleText.setOnClickListener(new AutoWordEnToChAdaper$1(this));
            holder.option1Text.setOnClickListener(new AutoWordEnToChAdaper$2(this, optionViews, tagViews, chooseBeans));
            holder.option2Text.setOnClickListener(new AutoWordEnToChAdaper$3(this, optionViews, tagViews, chooseBeans));
            holder.option3Text.setOnClickListener(new AutoWordEnToChAdaper$4(this, optionViews, tagViews, chooseBeans));
            holder.option4Text.setOnClickListener(new AutoWordEnToChAdaper$5(this, optionViews, tagViews, chooseBeans));
            // The confirm handler also gets the holder, so it can change the button's label and
            // background and so selectResult can reveal the analysis view.
            holder.sureText.setOnClickListener(new AutoWordEnToChAdaper$6(this, holder, optionViews, tagViews, chooseBeans));
            holder.analysisText.setOnClickListener(new AutoWordEnToChAdaper$7(this, enToCn));
        }

    }

    /**
     * Highlights the option at index after resetting all of them, stores index in selectedIndex
     * and tracks a 选项 click; it does not grade. index must be within 0 to 3.
     */
    public static void selectOption(AutoWordEnToChAdaper adapter, List<TextView> optionViews, List<ImageView> tagViews, int index, List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans) {
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, tagViews, new Integer(index), chooseBeans}, null, changeQuickRedirect, true,
                22161, new Class[]{AutoWordEnToChAdaper.class, List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, tagViews, new Integer(index), chooseBeans}, adapter, changeQuickRedirect, false,
                22156, new Class[]{List.class, List.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        // Reset pass: each option gets the default background, CommonHelper.setColorAndGet is
        // called for it with color c2, and the returned view, cast to ImageView, has its image
        // cleared.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }
        // Example: picking option 3 after option 1 first returns option 1 to the default look,
        // then stores 2 and highlights index 2.
        adapter.selectedIndex = index;
        optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        optionViews.get(index).setTextColor(Color.WHITE);
        tagViews.get(index).setImageResource(0);

        // Only knowledge_level and click_location are updated here; other keys keep their earlier
        // values.
        adapter.trackParams.put("knowledge_level", adapter.questBean.level);
        adapter.trackParams.put("click_location", "选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);

    }

    /**
     * Grades the answer at index: it restyles the options, marks the correct one and marks a wrong
     * pick in red. It also sets feedbackState, plays a sound and then locks all options.
     */
    static void selectResult(AutoWordEnToChAdaper adapter, List<TextView> optionViews, List<ImageView> tagViews, int index, List<AutoEnToCn.InEnToCnBean.ChooseBean> chooseBeans, WordAudioVH holder) {
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, tagViews, new Integer(index), chooseBeans, holder}, null,
                changeQuickRedirect, true, 22162,
                new Class[]{AutoWordEnToChAdaper.class, List.class, List.class, int.class, List.class, WordAudioVH.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, tagViews, new Integer(index), chooseBeans, holder}, adapter,
                changeQuickRedirect, false, 22157,
                new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(adapter.activity.getResources(), R.color.c2, optionViews.get(i), tagViews, i)).setImageResource(0);
        }
        int rightIndex = -1;
        // The loop keeps the last choice with is_correct == 1. Example: is_correct 0,0,1,0 gives
        // rightIndex 2, and picking index 1 then marks option 3 right and option 2 wrong.
        for (int i = 0; i < chooseBeans.size(); i++) {
            if (chooseBeans.get(i).is_correct == 1) {
                rightIndex = i;
            }
        }
        // feedbackPlayer is recreated only when null, so one player serves every sound.
        if (adapter.feedbackPlayer == null) {
            adapter.feedbackPlayer = new MediaPlayer();
        }
        if (index == rightIndex) {
            adapter.feedbackState = 1;
            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_right);
            //播放正确音效
            adapter.feedbackPlayer.reset();
            // The preceding reset() returns the player to the idle state that setDataSource needs;
            // the raw sound is read through this descriptor, which is closed once prepare has
            // loaded it.
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.feedbackPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                adapter.feedbackPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Sound effects play at half volume on both channels.
            adapter.feedbackPlayer.setVolume(0.5f, 0.5f);
            adapter.feedbackPlayer.start();
        } else {
            adapter.feedbackState = 0;
            optionViews.get(rightIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            optionViews.get(rightIndex).setTextColor(Color.WHITE);
            tagViews.get(rightIndex).setImageResource(R.drawable.icon_right);

            optionViews.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            optionViews.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_wrong);
            // The analysis link is revealed only on a wrong answer.
            holder.analysisText.setVisibility(View.VISIBLE);
            //播放错误音效
            adapter.feedbackPlayer.reset();
            AssetFileDescriptor afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.feedbackPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                adapter.feedbackPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.feedbackPlayer.setVolume(0.5f, 0.5f);
            adapter.feedbackPlayer.start();
        }
        // Locking every option view after grading keeps their handlers from firing, so
        // selectedIndex cannot change after the result is reported.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }

    }

    /**
     * Holds the item's views, each looked up once by id; option i and tag i belong to the same
     * choice.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleText;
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
            titleText = itemView.findViewById(R.id.tv_title_audio);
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
        }
    }

    /**
     * Turns the number of correct answers in PassActiviy.uploadBeans (answer_results == 1) into
     * click_feedback. Exactly 3 gives 金 (gold), exactly 2 gives 银 (silver), and any other count
     * gives 铜 (bronze). Example: results 1,0,1 count 2, so silver.
     */
    static void setQuestFeedback(AutoWordEnToChAdaper adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 22163,
                new Class[]{AutoWordEnToChAdaper.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 22155,
                new Class[0], void.class).isSupported) {
            return;
        }
        int rightCount = 0;
        for (int i = 0; i < PassActiviy.uploadBeans.size(); i++) {
            if (PassActiviy.uploadBeans.get(i).answer_results == 1) {
                rightCount++;
            }
        }
        if (rightCount == 3) {
            adapter.trackParams.put("click_feedback", "金");
        } else if (rightCount == 2) {
            adapter.trackParams.put("click_feedback", "银");
        } else {
            adapter.trackParams.put("click_feedback", "铜");
        }
    }

    /**
     * Every listener call is null-checked, so without a listener grading still shows but nothing
     * advances or finishes.
     */
    public void setListener(OnOptionSelecteResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The page is no longer shown: the question audio and the feedback sound stop.
     */
    public void onPause() {
        // pause is only called on a playing player, since MediaPlayer.pause from the idle,
        // prepared or stopped state is an error.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        if (feedbackPlayer != null && feedbackPlayer.isPlaying()) {
            feedbackPlayer.pause();
        }
    }

    /**
     * Callbacks in order of use: onResult once per graded answer from the confirm handler, then
     * onOptionSelected after the 800 ms auto-advance or a 下一题 click, and onFinish when the endText
     * label is clicked.
     */
    public interface OnOptionSelecteResultListener {
        /**
         * 点击答案上传状态接口
         *
         * @param bean 回调数据
         */
        void onResult(PassUploadBean bean);

        /**
         * 点击下一题
         */
        void onOptionSelected();

        /**
         * 完成闯关
         */
        void onFinish();
    }

}
