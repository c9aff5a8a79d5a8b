/*
 * RecyclerView adapter that shows one listen-and-spell question: getItemCount is fixed at 1,
 * onCreateViewHolder inflates the item layout, and onBindViewHolder fills it from questBean and
 * wires the chip adapter and the four click helpers. The helpers work on this adapter's public
 * state directly: optionBeans holds the pieces and their selected flags, trackParams is the single
 * analytics map each click edits before sending, answerResult keeps the judged outcome, and
 * mediaPlayer plays the feedback sounds. The host hears about progress through
 * OnOptionSelecteResultListener and stops playback through cancelTask.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.PassActiviy;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoWordListenSpellAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public QuestBean questBean;
    public String endButtonText;

    /**
     * Filled by ARouter injection in the constructor from the named provider path, not from a
     * constructor argument; every click helper reports through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Rebuilt on each bind from word_choose, one bean per string in the same order, so a chip's
     * position is also its index here.
     */
    public List<SelectStringBean> optionBeans;

    /**
     * May be null; each caller checks it before use.
     */
    public OnOptionSelecteResultListener listener;
    /**
     * 0（是否回答正确:错误 1: 正确）
     */
    public int answerResult = -1;
    /**
     * 0 makes binding start the question audio at once; any other value waits for a tap on the
     * audio row.
     */
    public int playMode;

    /**
     * One map reused for every event, so a key set for one click, such as click_feedback, is still
     * present in later events unless it is overwritten.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public MediaPlayer mediaPlayer;

    public AutoWordListenSpellAdaper(Activity activity, QuestBean questBean, String endButtonText,int playMode) {
        // Injection runs first so that mITrackProvider is set before any listener can be attached.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.questBean = questBean;
        this.optionBeans = new ArrayList<>();
        this.endButtonText = endButtonText;
        this.playMode = playMode;
        mediaPlayer = new MediaPlayer();
    }

    /**
     * 播放音乐
     */
    public void playAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The question audio goes through the shared static player, not mediaPlayer, so it and a
        // feedback sound are separate players.
        FZStaticAudioPlayer.getInstance().play(questBean.audio);
    }

    /**
     * The page is no longer shown: the question audio stops and the feedback sound stops.
     */
    public void cancelTask() {
        FZStaticAudioPlayer.getInstance().stop();
        // The feedback player is stopped only while it is playing; a null or idle player is left
        // alone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    /**
     * 根据本关答对的题数记录奖杯等级
     */
    public void updateStarOrde() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Counts answer_results == 1 over every entry in PassActiviy's static uploadBeans. Exactly
        // 3 gives "金", exactly 2 "银", and any other count, 0, 1 or more than 3, gives "铜"; e.g.
        // results 1, 0, 1 count 2 and give "银".
        int rightCount = 0;
        for (int i = 0; i < PassActiviy.uploadBeans.size(); i++) {
            if (PassActiviy.uploadBeans.get(i).answer_results == 1) {
                rightCount++;
            }
        }
        if (rightCount == 3) {
            trackParams.put("click_feedback", "金");
        } else if (rightCount == 2) {
            trackParams.put("click_feedback", "银");
        } else {
            trackParams.put("click_feedback", "铜");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When either PatchProxy check reports the call as handled, binding stops there.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22186, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder myHolder = (MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{myHolder, new Integer(position)}, this, changeQuickRedirect, false, 22182, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (questBean != null) {
            AutoGroupWord word = questBean.group_word;
            // Seeds trackParams for this question before any click adds its own keys.
            QuestTrackUtil.initTrackParams(activity, questBean, trackParams, "配音报告");

            // The image is made visible only when pic is set, while loadImage is called either
            // way.
            if (!TextUtils.isEmpty(word.pic)) {
                myHolder.noticeImage.setVisibility(View.VISIBLE);
            }
            ChildImageLoader.getInstance().loadImage(activity, myHolder.noticeImage, word.pic);

            if (!TextUtils.isEmpty(questBean.title)) {
                myHolder.audioText.setText(questBean.title);
            }

            // Without audio the speaker icon is removed; with audio it is drawn right of the
            // title, with bounds set first because setCompoundDrawables draws with the drawable's
            // own bounds.
            if (TextUtils.isEmpty(questBean.audio)) {
                myHolder.audioText.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                myHolder.audioText.setCompoundDrawables(null, null, drawable, null);

                if (playMode == 0){//自动播放
                    playAudio();
                }
            }

            List<String> word_chooses = word.in_group_word.word_choose;
            // Without choices the method returns before any chip or click listener is set up, so
            // the item shows no options.
            if (word_chooses == null || word_chooses.size() <= 0) {
                return;
            }
            // Cleared before refilling so a second bind does not add a second copy of the choices.
            optionBeans.clear();
            for (int i = 0; i < word_chooses.size(); i++) {
                SelectStringBean beans = new SelectStringBean(word_chooses.get(i));
                optionBeans.add(beans);
            }
            // The chip adapter gets optionBeans itself, so flags toggled by the tap listener show
            // once it calls notifyDataChanged.
            myHolder.flowLayout.setAdapter(new AutoWordListenSpellAdaper$1(this, optionBeans, myHolder));

            myHolder.audioText.setOnClickListener(new AutoWordListenSpellAdaper$2(this));

            myHolder.flowLayout.setOnTagClickListener(new AutoWordListenSpellAdaper$3(this, myHolder));

            // The confirm listener keeps this word so it can judge against its right_word and show
            // it as the reference answer.
            myHolder.sureButton.setOnClickListener(new AutoWordListenSpellAdaper$4(this, myHolder, word));

            myHolder.analysisButton.setOnClickListener(new AutoWordListenSpellAdaper$5(this, word));

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22187, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        MyViewHolder holder;
        // A second PatchProxy check may supply the holder; otherwise the item layout is inflated
        // without attaching it to the parent, which RecyclerView does itself.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22180, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (holderResult.isSupported) {
            holder = (MyViewHolder) holderResult.result;
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_listen_spell, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always one item, since the adapter shows exactly one question.
        return 1;
    }

    /**
     * Holds the item's views; the click helpers read and change these fields directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout flowLayout;
        public TextView audioText;
        public ImageView noticeImage;
        public TextView wordText;
        public TextView sureButton;
        public TextView analysisButton;
        public LinearLayout referenceLayout;
        public TextView referenceText;
        public ImageView rightIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_layout);
            audioText = (TextView) itemView.findViewById(R.id.tv_audio);
            noticeImage = (ImageView) itemView.findViewById(R.id.img_notice);
            wordText = (TextView) itemView.findViewById(R.id.tv_word);
            sureButton = (TextView) itemView.findViewById(R.id.tv_sure);
            analysisButton = (TextView) itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceText = itemView.findViewById(R.id.tv_reference_answer);
            rightIcon = (ImageView) itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    /**
     * onOptionSelected is called after the correct-answer delay or on "下一题", onLastQuestDone after
     * the finish click, and passUploadSingle once per judged answer.
     */
    public interface OnOptionSelecteResultListener {
        void onOptionSelected();

        void onLastQuestDone();

        void passUploadSingle(PassUploadBean passUploadBean);
    }

}
