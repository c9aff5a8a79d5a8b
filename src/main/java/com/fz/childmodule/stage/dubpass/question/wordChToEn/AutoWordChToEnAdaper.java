/*
 * Shows one Chinese-to-English word question as the single item of a RecyclerView and runs its
 * answer flow. bindQuestion fills the view from questBean.cn_to_en and gives index-aligned option,
 * tag and choice lists to the numbered click listener classes, which call back through the static
 * helpers. An option tap records selectedIndex. The confirm button checks that pick, sets
 * lastResult, marks the options, plays a sound and reports through OnOptionSelecteResultListener.
 * Option, confirm and explanation taps are tracked through the injected ITrackProvider with one
 * shared trackParams map. Most methods first let PatchProxy hand the call to a registered runtime
 * patch.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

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
import com.fz.childmodule.stage.service.data.questType.AutoCnToEn;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoWordChToEnAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used to inflate the layout, load resources and sounds, show the toast and start the
     * explanation screen.
     */
    public Activity activity;
    public QuestBean questBean;
    /**
     * Label for the button on the finishing question (questBean.is_end == 1). When it is empty,
     * the finish step is skipped and a correct answer advances after 800 ms as on other questions.
     */
    public String finishText;
    /**
     * Index 0 to 3 of the tapped option, or -1 while none is chosen; the confirm handler refuses a
     * "确定" click while it is -1.
     */
    public int selectedIndex = -1;
    /**
     * Outcome of the last check: -1 before any check, 1 when the chosen option is the correct one,
     * 0 otherwise. It is copied into the PassUploadBean sent to the listener.
     */
    public int lastResult = -1;
    /**
     * Started by a title tap when the question has audio, and paused in onPause.
     */
    public MediaPlayer audioPlayer;

    /**
     * Plays the correct and error sounds, and is reset and reloaded for each check.
     */
    public MediaPlayer effectPlayer;

    public OnOptionSelecteResultListener listener;
    /**
     * One map is reused for every tracking event of this question: each event overwrites some keys
     * and leaves the others from earlier events in place.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public AutoWordChToEnAdaper(Activity activity, QuestBean questBean, String finishText) {
        // This must come before any tracking, because it runs
        // AutoWordChToEnAdaper$$ARouter$$Autowired, which sets mITrackProvider.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.questBean = questBean;
        this.audioPlayer = new MediaPlayer();
        this.finishText = finishText;
        effectPlayer = new MediaPlayer();
    }

    /**
     * Static entry that the option click handlers use to reach the private four-argument
     * selectOption. Like the other two helpers, it first offers the call to a registered runtime
     * patch.
     */
    public static void selectOptionOf(AutoWordChToEnAdaper adaper, List options, List tags, int checkedPosition, List choiceList) {
        if (PatchProxy.isSupport(new Object[]{adaper, options, tags, new Integer(checkedPosition), choiceList}, null, changeQuickRedirect, true, 22134, new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adaper, options, tags, new Integer(checkedPosition), choiceList}, null, changeQuickRedirect, true, 22134, new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        adaper.selectOption(options, tags, checkedPosition, choiceList);
    }

    /**
     * The confirm handler uses this to run the private five-argument selectOption, which checks
     * the answer.
     */
    static void checkAnswerOf(AutoWordChToEnAdaper adaper, List options, List tags, int checkedPosition, List choiceList, WordAudioVH vh) {
        if (PatchProxy.isSupport(new Object[]{adaper, options, tags, new Integer(checkedPosition), choiceList, vh}, null, changeQuickRedirect, true, 22135, new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, Integer.TYPE, List.class, WordAudioVH.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adaper, options, tags, new Integer(checkedPosition), choiceList, vh}, null, changeQuickRedirect, true, 22135, new Class[]{AutoWordChToEnAdaper.class, List.class, List.class, Integer.TYPE, List.class, WordAudioVH.class}, Void.TYPE);
            return;
        }
        adaper.selectOption(options, tags, checkedPosition, choiceList, vh);
    }

    static void setQuestLevelOf(AutoWordChToEnAdaper adaper) {
        if (PatchProxy.isSupport(new Object[]{adaper}, null, changeQuickRedirect, true, 22136, new Class[]{AutoWordChToEnAdaper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adaper}, null, changeQuickRedirect, true, 22136, new Class[]{AutoWordChToEnAdaper.class}, Void.TYPE);
            return;
        }
        adaper.setQuestLevel();
    }

    @NonNull
    @Override
    public WordAudioVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22126, new Class[]{ViewGroup.class, Integer.TYPE}, WordAudioVH.class)) {
            return (WordAudioVH) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 22126, new Class[]{ViewGroup.class, Integer.TYPE}, WordAudioVH.class);
        }
        // Inflates against viewGroup without attaching the view, as RecyclerView requires, and
        // wraps it in a WordAudioVH.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_ch_to_en, viewGroup, false);
        return new WordAudioVH(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 22132, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 22132, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast holds because onCreateViewHolder returns only WordAudioVH instances.
        bindQuestion((WordAudioVH) viewHolder, i);
    }

    private void bindQuestion(WordAudioVH vh, int position) {
        if (PatchProxy.isSupport(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 22127, new Class[]{WordAudioVH.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 22127, new Class[]{WordAudioVH.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Nothing is bound without a question. After this point, cn_to_en and its
        // in_cn_to_en.choose list are used with no further null checks.
        if (questBean == null) return;
        final AutoCnToEn cnToEn = questBean.cn_to_en;
        // QuestTrackUtil fills trackParams with the question's common properties under the label
        // "配音报告" before any listener can send an event.
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, "配音报告");
        if (!TextUtils.isEmpty(cnToEn.cn)) {
            vh.contentText.setText(cnToEn.cn);
        }
        // choiceList needs at least four entries, because indices 0 to 3 are read below, one per
        // option view.
        List<AutoCnToEn.InCnToEnBean.ChooseBean> choiceList = cnToEn.in_cn_to_en.choose;
        if (!TextUtils.isEmpty(questBean.title)) {
            vh.titleAudio.setText(questBean.title);
        }
        vh.titleAudio.setCompoundDrawables(null, null, null, null);
        // An empty option keeps whatever text the layout gave that view.
        if (!TextUtils.isEmpty(choiceList.get(0).option)) {
            vh.option1.setText(choiceList.get(0).option);
        }
        if (!TextUtils.isEmpty(choiceList.get(1).option)) {
            vh.option2.setText(choiceList.get(1).option);
        }
        if (!TextUtils.isEmpty(choiceList.get(2).option)) {
            vh.option3.setText(choiceList.get(2).option);
        }
        if (!TextUtils.isEmpty(choiceList.get(3).option)) {
            vh.option4.setText(choiceList.get(3).option);
        }
        // options and tags are built in the same order as choiceList, so index i names the option
        // text, its tag image and its choice entry. The listeners below share these exact lists.
        final List<TextView> options = new ArrayList<>();
        options.add(vh.option1);
        options.add(vh.option2);
        options.add(vh.option3);
        options.add(vh.option4);
        final List<ImageView> tags = new ArrayList<>();
        tags.add(vh.tag1);
        tags.add(vh.tag2);
        tags.add(vh.tag3);
        tags.add(vh.tag4);
        // Each bind sets the listeners again and gives the new ones this bind's lists, replacing
        // the earlier listeners.
        vh.titleAudio.setOnClickListener(new AutoWordChToEnAdaper$1(this));
        vh.option1.setOnClickListener(new AutoWordChToEnAdaper$2(this, options, tags, choiceList));
        vh.option2.setOnClickListener(new AutoWordChToEnAdaper$3(this, options, tags, choiceList));
        vh.option3.setOnClickListener(new AutoWordChToEnAdaper$4(this, options, tags, choiceList));
        vh.option4.setOnClickListener(new AutoWordChToEnAdaper$5(this, options, tags, choiceList));
        vh.sureButton.setOnClickListener(new AutoWordChToEnAdaper$6(this, vh, options, tags, choiceList));
        vh.analysisButton.setOnClickListener(new AutoWordChToEnAdaper$7(this, cnToEn));
    }

    /**
     * 按答对题数设置奖牌反馈
     */
    private void setQuestLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 22128, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 22128, new Class[0], Void.TYPE);
            return;
        }
        // Counts the entries in the shared PassActiviy.uploadBeans whose answer_results is 1.
        int currNum = 0;
        for (int i = 0; i < PassActiviy.uploadBeans.size(); i++) {
            if (PassActiviy.uploadBeans.get(i).answer_results == 1) {
                currNum++;
            }
        }
        // A count of exactly 3 gives "金" (gold), 2 gives "银" (silver), and any other count,
        // including 0, 1 or more than 3, gives "铜" (bronze). For results 1, 0, 1 the count is 2,
        // so click_feedback becomes "银".
        if (currNum == 3) {
            trackParams.put("click_feedback", "金");
        } else if (currNum == 2) {
            trackParams.put("click_feedback", "银");
        } else {
            trackParams.put("click_feedback", "铜");
        }
    }


    /**
     * 校验所选答案，标出正误并播放提示音
     */
    private void selectOption(List<TextView> options, List<ImageView> tags, int checkedPosition, List<AutoCnToEn.InCnToEnBean.ChooseBean> choiceList,
                              WordAudioVH vh) {
        if (PatchProxy.isSupport(new Object[]{options, tags, new Integer(checkedPosition), choiceList, vh}, this, changeQuickRedirect, false, 22130, new Class[]{List.class, List.class, Integer.TYPE, List.class, WordAudioVH.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options, tags, new Integer(checkedPosition), choiceList, vh}, this, changeQuickRedirect, false, 22130, new Class[]{List.class, List.class, Integer.TYPE, List.class, WordAudioVH.class}, Void.TYPE);
            return;
        }
        // Clears any earlier highlight first: every option gets the plain background, and each tag
        // returned by CommonHelper.setColorAndGet with colour c2 has its image removed.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(activity.getResources(), R.color.c2, options.get(i), tags, i)).setImageResource(0);
        }
        // trueIndex is the last entry with is_correct == 1. With choices flagged 0, 0, 1, 0 it is
        // 2, so checkedPosition 2 counts as correct and 1 does not.
        int trueIndex = -1;
        for (int i = 0; i < choiceList.size(); i++) {
            if (choiceList.get(i).is_correct == 1) {
                trueIndex = i;
            }
        }
        // The player is created again if it is absent, so the sound below can play.
        if (effectPlayer == null) {
            effectPlayer = new MediaPlayer();
        }
        if (checkedPosition == trueIndex) {
            lastResult = 1;
            options.get(checkedPosition).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            options.get(checkedPosition).setTextColor(Color.WHITE);
            tags.get(checkedPosition).setImageResource(R.drawable.icon_right);
            // reset returns the player to its idle state, which setDataSource requires once an
            // earlier sound has been loaded or played. The sound is then prepared synchronously
            // from the raw resource's offset and length.
            effectPlayer.reset();
            AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                effectPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                effectPlayer.prepare();
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            effectPlayer.setVolume(0.5f, 0.5f);
            effectPlayer.start();
        } else {
            // Both the correct option and the wrong pick are marked, so the player sees the
            // answer, and the analysis button is revealed for the explanation screen.
            lastResult = 0;
            options.get(trueIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            options.get(trueIndex).setTextColor(Color.WHITE);
            tags.get(trueIndex).setImageResource(R.drawable.icon_right);
            options.get(checkedPosition).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            options.get(checkedPosition).setTextColor(Color.WHITE);
            tags.get(checkedPosition).setImageResource(R.drawable.icon_wrong);
            vh.analysisButton.setVisibility(View.VISIBLE);
            effectPlayer.reset();
            AssetFileDescriptor fileDescriptor = activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                effectPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                        fileDescriptor.getLength());
                effectPlayer.prepare();
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            effectPlayer.setVolume(0.5f, 0.5f);
            effectPlayer.start();
        }
        // Locks all options after the check; nothing in this class enables them again.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setEnabled(false);
            options.get(i).setClickable(false);
        }
    }

    /**
     * 选中选项
     */
    private void selectOption(List<TextView> options, List<ImageView> tags, int checkedPosition, List<AutoCnToEn.InCnToEnBean.ChooseBean> choiceList) {
        if (PatchProxy.isSupport(new Object[]{options, tags, new Integer(checkedPosition), choiceList}, this, changeQuickRedirect, false, 22129, new Class[]{List.class, List.class, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options, tags, new Integer(checkedPosition), choiceList}, this, changeQuickRedirect, false, 22129, new Class[]{List.class, List.class, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // This is the same reset as in the checking method, so only the latest tap stays
        // highlighted.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            ((ImageView) CommonHelper.setColorAndGet(activity.getResources(), R.color.c2, options.get(i), tags, i)).setImageResource(0);
        }
        // The pick is only remembered here; the confirm button judges whether it is correct.
        this.selectedIndex = checkedPosition;
        options.get(checkedPosition).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        options.get(checkedPosition).setTextColor(Color.WHITE);
        tags.get(checkedPosition).setImageResource(0);
        // This event carries any click_feedback left by an earlier event, since this method does
        // not set that key.
        trackParams.put("knowledge_level", questBean.level);
        trackParams.put("click_location", "选项");
        mITrackProvider.track("question_page_click", trackParams);
    }

    /**
     * Every caller checks the listener for null, so leaving it unset only drops the result,
     * next-question and finish callbacks.
     */
    public void setListener(OnOptionSelecteResultListener listener) {
        this.listener = listener;
    }

    /**
     * The page is no longer shown: the question audio and the feedback sound stop.
     */
    public void onPause() {
        // isPlaying guards each pause call, so a player that is not playing is left as it is.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            audioPlayer.pause();
        }
        if (effectPlayer != null && effectPlayer.isPlaying()) {
            effectPlayer.pause();
        }
    }

    /**
     * onResult fires on each confirm click with the outcome. onOptionSelected comes from a "下一题"
     * click, or 800 ms after a correct answer that is not the finishing one. onFinish comes from
     * the finish button.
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

    /**
     * The numbered option views and tag images pair up by number, and bindQuestion relies on that
     * pairing when it builds its index-aligned lists.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleAudio;
        public TextView contentText;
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

        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            contentText = itemView.findViewById(R.id.tv_content);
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
        }
    }
}
