/*
 * RecyclerView adapter that shows one listen-and-pick-the-picture question: a title that plays the
 * question audio, four option images with result marks, a confirm button and an analysis button.
 * onBindViewHolder fills the single item and wires click listeners that share the adapter's public
 * state: selectedIndex, answerResult, trackParams and the two MediaPlayers. Option clicks go
 * through highlightSelection; the confirm click goes through showAnswerResult, which grades
 * against the choice flagged is_correct == 1, marks the images and plays a correct or error sound.
 * Tracking uses the ITrackProvider that ARouter injects in the constructor, and the owner frees
 * the question audio with releaseAudioPlayer and replays it with playQuestAudio.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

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
import com.fz.childmodule.stage.service.data.questType.AutoAudioImgChoose;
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

/**
 * 看音频选图
 *
 */

public class AutoImgSelectAdaper extends RecyclerView.Adapter {
    /**
     * Robust sets this when a patch is loaded; every PatchProxy.proxy call below passes it so a
     * patch can replace that method's body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;//context

    public OnQuestActionListener listener;//完成题目监听

    public MediaPlayer audioPlayer;//音频播放器
    public QuestBean questBean;//整体数据结构

    public int selectedIndex = -1; // 当前选中的索引，-1 表示未选中
    public int answerResult = -1;//答题结果 -1 未作答  1 正确 0错误
    public String pageSource;
    public String completeText;
    /**
     * Position of this question in the owner's list; only position 0 auto-plays its audio during
     * binding.
     */
    public int position;


    /**
     * Filled by ARouter.inject in the constructor; the click handlers call track on it without a
     * null check.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;


    /**
     * Separate from audioPlayer so the correct/error sound does not reset the question audio.
     */
    public MediaPlayer effectPlayer;
    /**
     * Shared by all handlers; each event overwrites keys, so a value set for one event stays until
     * another event replaces it.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Stops and frees the question audio player and nulls the field; the title click and
     * playQuestAudio create a new one on next use. effectPlayer is left untouched.
     */
    public void releaseAudioPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22861,
                new Class[0], void.class).isSupported) {
            return;
        }
        MediaPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.stop();
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
    }

    public AutoImgSelectAdaper(Activity activity, String pageSource, QuestBean questBean, String completeText, int position) {
        // Injection comes first so mITrackProvider is set before any bind or click uses it.
        ARouter.getInstance().inject(this);

        this.activity = activity;
        this.pageSource = pageSource;
        this.questBean = questBean;
        // Both players are created up front; audioPlayer may later be released and recreated.
        this.audioPlayer = new MediaPlayer();
        this.completeText = completeText;
        this.position = position;
        this.effectPlayer = new MediaPlayer();
        // page_source is set once and goes out with every tracking event.
        trackParams.put("page_source", pageSource);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two proxy checks: one for this override and one for the holder-building step, so a patch
        // on either can supply the holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22863, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22855, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        MyViewHolder holder;
        if (holderResult.isSupported) {
            holder = (MyViewHolder) holderResult.result;
        } else {
            // attachToRoot is false because RecyclerView adds the item view itself; the parent
            // only supplies layout params.
            holder = new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_img_select, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22862,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // onCreateViewHolder, when not patched, only returns MyViewHolder, so the cast holds.
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false,
                22856, new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // Without a question the item stays blank and no listeners are set.
        if (questBean == null)
            return;
        AutoAudioImgChoose audio_img_choose = questBean.audio_img_choose;

        // Refreshes trackParams with the question's properties on each bind.
        QuestTrackUtil.putQuestTrackProperties(activity, questBean, trackParams, pageSource);

        if (!TextUtils.isEmpty(questBean.title)) {
            myViewHolder.titleText.setText(questBean.title);
        }
        // With no audio the sound icon is removed so the title gives no play cue.
        if (TextUtils.isEmpty(questBean.audio)) {
            myViewHolder.titleText.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable leftIcon = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // setCompoundDrawables draws nothing unless bounds are set, so they are taken from the
            // icon's minimum size.
            leftIcon.setBounds(0, 0, leftIcon.getMinimumWidth(), leftIcon.getMinimumHeight());
            myViewHolder.titleText.setCompoundDrawables(null, null, leftIcon, null); // 设置在右侧
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            }
            try {
                audioPlayer.reset();
                audioPlayer.setDataSource(questBean.audio);
                audioPlayer.prepare();
                // Uses the adapter's position field, not the bind position: only the question at 0
                // starts at once, the rest stay prepared for playQuestAudio or a title click.
                if (!TextUtils.isEmpty(questBean.audio) && this.position == 0) {
                    audioPlayer.start();
                }
            } catch (IOException e) {
                // A failed load leaves the player in its error state; the next reset() in a click
                // or playQuestAudio clears it.
                e.printStackTrace();
            }
        }

        // 将任务内容放到 选择框 内
        List<AutoAudioImgChoose.InAudioImgChooseBean.ChooseBean> choices = null;
        choices = audio_img_choose.in_audio_img_choose.choose;
        // A list shorter than four throws at the first missing index; the catch stops loading
        // there and later images stay empty.
        try {
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.option1View, choices.get(0).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.option2View, choices.get(1).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.option3View, choices.get(2).option);
            ChildImageLoader.getInstance().loadImage(activity, myViewHolder.option4View, choices.get(3).option);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //题目选中逻辑
        List<ImageView> optionViews = new ArrayList<>();// 所有选项
        // Order matters: index i in both lists is option i+1 and its result mark, matching the
        // choice list and the constants 0 to 3 the option listeners pass.
        optionViews.add(myViewHolder.option1View);
        optionViews.add(myViewHolder.option2View);
        optionViews.add(myViewHolder.option3View);
        optionViews.add(myViewHolder.option4View);

        List<ImageView> resultViews = new ArrayList<>();// 所有结果
        resultViews.add(myViewHolder.resultView1);
        resultViews.add(myViewHolder.resultView2);
        resultViews.add(myViewHolder.resultView3);
        resultViews.add(myViewHolder.resultView4);

        // 设置点击监听器
        myViewHolder.titleText.setOnClickListener(new AutoImgSelectAdaper$1(this));

        myViewHolder.option1View.setOnClickListener(new AutoImgSelectAdaper$2(this, optionViews, resultViews));
        myViewHolder.option2View.setOnClickListener(new AutoImgSelectAdaper$3(this, optionViews, resultViews));
        myViewHolder.option3View.setOnClickListener(new AutoImgSelectAdaper$4(this, optionViews, resultViews));
        myViewHolder.option4View.setOnClickListener(new AutoImgSelectAdaper$5(this, optionViews, resultViews));

        // 确定按钮点击事件
        myViewHolder.sureButton.setOnClickListener(new AutoImgSelectAdaper$6(this, myViewHolder, optionViews, resultViews, choices));
        // 查看解析按钮点击事件
        myViewHolder.analysisButton.setOnClickListener(new AutoImgSelectAdaper$7(this, audio_img_choose));
    }

    // 高亮选中的选项
    public static void highlightSelection(AutoImgSelectAdaper adapter, List<ImageView> optionViews, List<ImageView> resultViews, int selectedIndex) {
        // Static with the adapter passed in; the two checks let either a static or an instance
        // patch replace it.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, resultViews, new Integer(selectedIndex)}, null,
                changeQuickRedirect, true, 22864,
                new Class[]{AutoImgSelectAdaper.class, List.class, List.class, int.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, resultViews, new Integer(selectedIndex)}, adapter,
                changeQuickRedirect, false, 22858, new Class[]{List.class, List.class, int.class},
                void.class).isSupported) {
            return;
        }
        // 重置所有选项的背景颜色
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        // 重置所有结果图片
        for (int i = 0; i < resultViews.size(); i++) {
            // Resource 0 clears the mark image; visibility is left as it was.
            resultViews.get(i).setImageResource(0); // 清空结果图片
        }
        // 高亮显示当前选中的选项
        adapter.selectedIndex = selectedIndex; // 更新选中的索引
        // selectedIndex must be 0 to 3; the four listeners only pass those constants.
        optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff);
        adapter.trackParams.put("click_location", "选项");
        adapter.trackParams.put("knowledge_point_level", adapter.questBean.level);
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
    }

    // 显示答案结果
    public static void showAnswerResult(AutoImgSelectAdaper adapter, List<ImageView> optionViews, List<ImageView> resultViews, int selectedIndex, List<AutoAudioImgChoose.InAudioImgChooseBean.ChooseBean> finalChoices, MyViewHolder holder) {
        // Grades selectedIndex against finalChoices; the first check allows a static patch and the
        // second an instance patch on the adapter.
        if (PatchProxy.proxy(new Object[]{adapter, optionViews, resultViews, new Integer(selectedIndex), finalChoices,
                holder}, null, changeQuickRedirect, true, 22865,
                new Class[]{AutoImgSelectAdaper.class, List.class, List.class, int.class, List.class,
                        MyViewHolder.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{optionViews, resultViews, new Integer(selectedIndex), finalChoices, holder},
                adapter, changeQuickRedirect, false, 22857,
                new Class[]{List.class, List.class, int.class, List.class, MyViewHolder.class},
                void.class).isSupported) {
            return;
        }
        // 重置所有选项的背景颜色
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setBackgroundResource(R.drawable.child_stage_stroke_1_cdcdcd);
        }
        // 重置所有结果图片
        for (int i = 0; i < resultViews.size(); i++) {
            // All marks are hidden here and only the ones the result needs are shown again below.
            resultViews.get(i).setVisibility(View.GONE);
        }
        // 判断是正确答案还是错误答案
        int correctOption = -1;
        // The last choice flagged is_correct == 1 wins. For flags 0,0,1,0 correctOption is 2, so
        // picking the third image is graded correct.
        for (int i = 0; i < finalChoices.size(); i++) {
            if (finalChoices.get(i).is_correct == 1) {
                correctOption = i;
            }
        }
        // Recreated when null so the effect sound always has a player.
        if (adapter.effectPlayer == null) {
            adapter.effectPlayer = new MediaPlayer();
        }
        if (selectedIndex == correctOption) {
            // 选择了正确答案
            adapter.answerResult = 1;
            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff); // 设置正确答案背景
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_right); // 显示勾号
            // reset() returns the player to idle so a new source can be set; the sound is read
            // from a raw resource through its descriptor's offset and length.
            adapter.effectPlayer.reset();
            AssetFileDescriptor afd;
            afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adapter.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adapter.effectPlayer.prepare();
                // MediaPlayer lets the caller close the descriptor once setDataSource has
                // returned.
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.effectPlayer.setVolume(0.5f, 0.5f); // 设置音量为 50%
            adapter.effectPlayer.start();
        } else {
            // 选择了错误答案
            adapter.answerResult = 0;
            // Wrong answer shows both marks, the tick on the correct option and the cross on the
            // chosen one, and reveals the analysis button.
            optionViews.get(correctOption).setBackgroundResource(R.drawable.child_stage_stroke_1_b4e4ff); // 设置正确答案背景
            resultViews.get(correctOption).setVisibility(View.VISIBLE);
            resultViews.get(correctOption).setImageResource(R.drawable.icon_right); // 显示对号

            optionViews.get(selectedIndex).setBackgroundResource(R.drawable.child_stage_stroke_1_ff8787); // 设置错误答案背景
            resultViews.get(selectedIndex).setVisibility(View.VISIBLE);
            resultViews.get(selectedIndex).setImageResource(R.drawable.icon_wrong); // 显示 x 号
            holder.analysisButton.setVisibility(View.VISIBLE);
            adapter.effectPlayer.reset();
            AssetFileDescriptor afd;
            afd = adapter.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adapter.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adapter.effectPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adapter.effectPlayer.setVolume(0.5f, 0.5f); // 设置音量为 50%
            adapter.effectPlayer.start();
        }
        // 禁止用户继续点击选项
        for (int i = 0; i < optionViews.size(); i++) {
            // Options are disabled so the graded answer cannot be changed.
            optionViews.get(i).setEnabled(false);
            optionViews.get(i).setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A single item: the adapter shows one question.
        return 1;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it looks up the
     * item's views once.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText;
        public ImageView option1View; // 选项图片
        public ImageView option2View; // 选项图片
        public ImageView option3View; // 选项图片
        public ImageView option4View; // 选项图片

        public ImageView resultView1; // 选项结果图片
        public ImageView resultView2; // 选项结果图片
        public ImageView resultView3; // 选项结果图片
        public ImageView resultView4; // 选项结果图片

        public TextView sureButton; // 确定按钮
        public TextView analysisButton; // 查看解析按钮

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_audio);
            TextView contentText = itemView.findViewById(R.id.tv_content);

            option1View = itemView.findViewById(R.id.img_1);
            option2View = itemView.findViewById(R.id.img_2);
            option3View = itemView.findViewById(R.id.img_3);
            option4View = itemView.findViewById(R.id.img_4);

            resultView1 = itemView.findViewById(R.id.img_result_1);
            resultView2 = itemView.findViewById(R.id.img_result_2);
            resultView3 = itemView.findViewById(R.id.img_result_3);
            resultView4 = itemView.findViewById(R.id.img_result_4);

            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playQuestAudio(boolean restart) {
        if (questBean == null || questBean.audio == null || questBean.audio.isEmpty()) {
            return;
        }
        try {
            // A released player is recreated and loaded from the start, whatever restart says.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                // Resume path: start() continues from the current position, which needs a
                // prepared, paused or finished player; otherwise MediaPlayer throws
                // IllegalStateException, swallowed below.
                audioPlayer.start();
                return;
            }
            // Restart path: reload the source so playback begins from the start.
            audioPlayer.reset();
            audioPlayer.setDataSource(questBean.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
