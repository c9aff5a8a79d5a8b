/*
 * Shows one listen-and-choose question as a single RecyclerView item: a title that can play the
 * question audio, four options, a confirm button and an analysis button. onBindViewHolder fills
 * the views and attaches the click handlers from the numbered sibling classes. Option taps go to
 * selectChoice, and the confirm tap goes to showAnswerResult, then uploads and navigates through
 * questListener. The state shared between those handlers lives in public fields: selectedIndex,
 * answerResult, trackParams and the two MediaPlayers. playAudio and stopAudio let the host resume
 * or release the sound.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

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

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoAudioTranslate;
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

public class AutoListenSelectMeanAdaper extends RecyclerView.Adapter {
    /**
     * Robust hot-patch redirect. Every method checks it through PatchProxy first and returns early
     * when a patch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    /**
     * Plays the question audio. It is set to null by stopAudio and recreated on demand by
     * onBindViewHolder, the title click handler and playAudio.
     */
    public MediaPlayer audioPlayer;
    /**
     * Plays the correct and wrong sound effects in showAnswerResult, which recreates it if
     * stopAudio has nulled it.
     */
    public MediaPlayer effectPlayer;
    public QuestBean quest;

    public String pageSource;
    //答题反馈，-1表示还未作答
    public int answerResult = -1;
    /**
     * Receives onQuestNext, onQuestUpload and onComplete from the confirm handler. Every call is
     * guarded by a null check, so it may stay unset.
     */
    public OnQuestActionListener questListener;
    /**
     * Label shown on the button after the last question, where quest.is_end == 1. When it is
     * empty, that final-step behavior is off and the last question advances like any other.
     */
    public String endText;
    /**
     * Index 0 to 3 of the option the user picked, or -1 until the first tap. It is written by
     * selectChoice and read by the confirm handler.
     */
    public int selectedIndex = -1;
    /**
     * The value 0 makes onBindViewHolder start the audio as soon as it is prepared. Other values
     * leave playback to a title tap or playAudio.
     */
    public int autoPlayMode;
    /**
     * A single map reused for every tracked click. Each event overwrites only the keys it sets, so
     * any key it does not set keeps the value from an earlier event.
     */
    public Map<String,Object> trackParams = new HashMap<>();
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public AutoListenSelectMeanAdaper(Activity activity, String pageSource,QuestBean quest,String endText,int mode) {
        // Injection fills mITrackProvider first, and all tracking in the click handlers depends on
        // it.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.audioPlayer = new MediaPlayer();
        this.endText = endText;
        this.autoPlayMode = mode;
        this.effectPlayer = new MediaPlayer();
        // Both players are created here; stopAudio releases both of them.
        trackParams.put("page_source",pageSource);
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one question, so there is a single item.
        return 1;
    }

    /**
     * Holds the views of child_stage_item_auto_listen_mean. Options and tag images are numbered 1
     * to 4 and matched by position to entries 0 to 3 of the choose list.
     */
    public class WordAudioVH extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView option1View,option2View,option3View,option4View;
        public TextView sureButton;
        public TextView analysisButton;
        public ImageView tagImage1View,tagImage2View,tagImage3View,tagImage4View;
        public WordAudioVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_audio);
            TextView contentView = itemView.findViewById(R.id.tv_content);
            option1View = itemView.findViewById(R.id.tv_option_1);
            option2View = itemView.findViewById(R.id.tv_option_2);
            option3View = itemView.findViewById(R.id.tv_option_3);
            option4View = itemView.findViewById(R.id.tv_option_4);
            tagImage1View = itemView.findViewById(R.id.img_tag_1);
            tagImage2View = itemView.findViewById(R.id.img_tag_2);
            tagImage3View = itemView.findViewById(R.id.img_tag_3);
            tagImage4View = itemView.findViewById(R.id.img_tag_4);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Two patch hooks are checked in turn, and either one can supply the holder before the
        // layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22889, new Class[]{ViewGroup.class, int.class},
                RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 22882, new Class[]{ViewGroup.class, int.class}, WordAudioVH.class);
        if (holderResult.isSupported) {
            return (WordAudioVH) holderResult.result;
        }
        // Inflating with attachToRoot false lets RecyclerView attach the item view itself.
        return new WordAudioVH(LayoutInflater.from(activity)
                .inflate(R.layout.child_stage_item_auto_listen_mean, parent, false));
    }



    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22888,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates WordAudioVH.
        WordAudioVH vh = (WordAudioVH)holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 22883,
                new Class[]{WordAudioVH.class, int.class}, void.class).isSupported) {
            return;
        }
        // With a null quest, the item keeps the layout's content and no click handlers are
        // attached.
        if(quest != null) {
            final AutoAudioTranslate translate = quest.audio_translate;
            // Question-level properties are written into trackParams here, before any click can
            // send an event.
            QuestTrackUtil.putQuestTrackProperties(activity,quest,trackParams,pageSource);
            // Precondition: audio_translate, its in_audio_translate and choose must be present,
            // and choose needs at least four entries because options 1 to 4 read indexes 0 to 3.
            List<AutoAudioTranslate.InAudioTranslateBean.ChooseBean> choose = translate.in_audio_translate.choose;
            //题干
            if(!TextUtils.isEmpty(quest.title)) {
                vh.titleView.setText(quest.title);
            }

            //将纯音频放到标题中
            if(TextUtils.isEmpty(quest.audio)) {
                // Clears any compound drawable, so a title without audio shows no play icon.
                vh.titleView. setCompoundDrawables(null,null,null,null);
            } else {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vh.titleView.setCompoundDrawables(null,null,drawable,null);
                // The player may have been nulled by stopAudio before this bind.
                if(audioPlayer == null) {
                    audioPlayer = new MediaPlayer();
                }
                try {
                    // The source is loaded and prepared synchronously, so playAudio(false) can
                    // start it directly later.
                    audioPlayer.setDataSource(quest.audio);
                    audioPlayer.prepare();
                    // Only autoPlayMode 0 starts playback on bind. In other modes the player stays
                    // prepared but silent.
                    if(autoPlayMode == 0 && !TextUtils.isEmpty(quest.audio)) {
                        audioPlayer.start();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // An empty option text leaves the layout's own text in place instead of blanking it.
            if(!TextUtils.isEmpty(choose.get(0).option)) {
                vh.option1View.setText(choose.get(0).option);
            }
            if(!TextUtils.isEmpty(choose.get(1).option)) {
                vh.option2View.setText(choose.get(1).option);
            }
            if(!TextUtils.isEmpty(choose.get(2).option)) {
                vh.option3View.setText(choose.get(2).option);
            }
            if(!TextUtils.isEmpty(choose.get(3).option)) {
                vh.option4View.setText(choose.get(3).option);
            }
            // options and tagViews follow the same index order as choose, so index i in any of the
            // three lists refers to the same option. Every handler receives these same list
            // instances.
            final List<TextView> options = new ArrayList<>();
            options.add(vh.option1View);
            options.add(vh.option2View);
            options.add(vh.option3View);
            options.add(vh.option4View);
            final List<ImageView> tagViews = new ArrayList<>();
            tagViews.add(vh.tagImage1View);
            tagViews.add(vh.tagImage2View);
            tagViews.add(vh.tagImage3View);
            tagViews.add(vh.tagImage4View);
            //播放音频
            vh.titleView.setOnClickListener(new AutoListenSelectMeanAdaper$1(this));
            vh.option1View.setOnClickListener(new AutoListenSelectMeanAdaper$2(this, options, tagViews, choose));
            vh.option2View.setOnClickListener(new AutoListenSelectMeanAdaper$3(this, options, tagViews, choose));
            vh.option3View.setOnClickListener(new AutoListenSelectMeanAdaper$4(this, options, tagViews, choose));
            vh.option4View.setOnClickListener(new AutoListenSelectMeanAdaper$5(this, options, tagViews, choose));
            // The confirm handler also receives the holder, so it can change the button's text,
            // background and enabled state.
            vh.sureButton.setOnClickListener(new AutoListenSelectMeanAdaper$6(this, vh, options, tagViews, choose));
            vh.analysisButton.setOnClickListener(new AutoListenSelectMeanAdaper$7(this, translate));
        }

    }
    //选择选项
    public static void selectChoice(AutoListenSelectMeanAdaper adaper,List<TextView> options,List<ImageView> tagViews,int index, List<AutoAudioTranslate.InAudioTranslateBean.ChooseBean> chooseBeans) {
        // selectChoice is static and takes the adapter explicitly. It checks a static patch hook
        // and then an instance hook keyed to the adapter.
        if (PatchProxy.proxy(new Object[]{adaper, options, tagViews, new Integer(index), chooseBeans}, null,
                changeQuickRedirect, true, 22890,
                new Class[]{AutoListenSelectMeanAdaper.class, List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{options, tagViews, new Integer(index), chooseBeans}, adaper,
                changeQuickRedirect, false, 22884, new Class[]{List.class, List.class, int.class, List.class},
                void.class).isSupported) {
            return;
        }
        //重置所有为未选择的格式
        for(int i=0;i<options.size();i++) {
            //按钮设置
            options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            //文字颜色与标签设置
            ((ImageView) CommonHelper.setColorAndGet(adaper.activity.getResources(),R.color.c2,options.get(i),tagViews,i)).setImageResource(0);
        }
        // Example: tapping option 3 calls this method with index 2. After the loop resets all four
        // options, selectedIndex becomes 2 and only that option gets the selected background and
        // white text.
        adaper.selectedIndex = index;
        options.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff_a_40);
        //对应标签设置
        options.get(index).setTextColor(Color.WHITE);
        // The tag stays empty on selection, because the right and wrong icons appear only after
        // grading.
        tagViews.get(index).setImageResource(0);
        // Each option tap sends its own tracking event, so changing the choice several times
        // records several events.
        adaper.trackParams.put("click_location","\u9009\u9879");
        adaper.trackParams.put("knowledge_point_level",adaper.quest.level);
        adaper.mITrackProvider.track("question_page_click",adaper.trackParams);
    }


    //显示答题结果
    public static void showAnswerResult(AutoListenSelectMeanAdaper adaper,List<TextView> options,List<ImageView> tagViews,int index, List<AutoAudioTranslate.InAudioTranslateBean.ChooseBean> chooseBeans,WordAudioVH vh) {
        if (PatchProxy.proxy(new Object[]{adaper, options, tagViews, new Integer(index), chooseBeans, vh}, null,
                changeQuickRedirect, true, 22891,
                new Class[]{AutoListenSelectMeanAdaper.class, List.class, List.class, int.class, List.class,
                        WordAudioVH.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{options, tagViews, new Integer(index), chooseBeans, vh}, adaper,
                changeQuickRedirect, false, 22885,
                new Class[]{List.class, List.class, int.class, List.class, WordAudioVH.class},
                void.class).isSupported) {
            return;
        }
        //重置所有为未选择的格式
        for(int i=0;i<options.size();i++) {
            //按钮设置
            options.get(i).setBackgroundResource(R.drawable.child_stage_bg_ra_8_edf8ff);
            //文字颜色与标签设置
            ((ImageView) CommonHelper.setColorAndGet(adaper.activity.getResources(),R.color.c2,options.get(i),tagViews,i)).setImageResource(0);
        }
        // The correct option is the last entry with is_correct == 1. choose must mark such an
        // entry, because the wrong-answer branch indexes options and tagViews with rightIndex.
        int rightIndex = -1;
        for(int i=0;i<chooseBeans.size();i++) {
            if(chooseBeans.get(i).is_correct == 1) {
                rightIndex = i;
            }
        }
        if(adaper.effectPlayer == null) {
            adaper.effectPlayer = new MediaPlayer();
        }
        // Example: choose marks index 2 and the user picked 1. answerResult becomes 0, option 3
        // turns blue with the right icon, option 2 turns red with the wrong icon, and the analysis
        // button appears.
        if(index == rightIndex) {
            //正确
            adaper.answerResult = 1;
            //对应按钮设置
            options.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            //对应标签设置
            options.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_right);
            //播放正确音效
            adaper.effectPlayer.reset();
            // The sound is read from a raw resource through its file descriptor, start offset and
            // length. The descriptor is closed once the player is prepared.
            AssetFileDescriptor afd = adaper.activity.getResources().openRawResourceFd(R.raw.stage_correct);
            try {
                adaper.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adaper.effectPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Effects play at half volume on both channels.
            adaper.effectPlayer.setVolume(0.5f,0.5f);
            adaper.effectPlayer.start();

        } else {
            adaper.answerResult = 0;
            options.get(rightIndex).setBackgroundResource(R.drawable.child_stage_bg_ra_8_44bbff);
            //对应标签设置
            options.get(rightIndex).setTextColor(Color.WHITE);
            tagViews.get(rightIndex).setImageResource(R.drawable.icon_right);

            //对应错误按钮设置
            options.get(index).setBackgroundResource(R.drawable.child_stage_bg_ra_8_ff6969);
            //对应标签设置
            options.get(index).setTextColor(Color.WHITE);
            tagViews.get(index).setImageResource(R.drawable.icon_wrong);
            //展示分析
            vh.analysisButton.setVisibility(View.VISIBLE);
            //播放错误音效
            adaper.effectPlayer.reset();
            AssetFileDescriptor afd = adaper.activity.getResources().openRawResourceFd(R.raw.stage_error);
            try {
                adaper.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                adaper.effectPlayer.prepare();
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            adaper.effectPlayer.setVolume(0.5f,0.5f);
            adaper.effectPlayer.start();
        }
        // Locking every option keeps the graded result on screen. Disabled views receive no
        // clicks, so selectChoice cannot run again for this question.
        for(int i=0;i<options.size();i++) {
            //点击选项后禁用其点击
            options.get(i).setEnabled(false);
            options.get(i).setClickable(false);
        }
    }

    //关闭并释放音频
    public void stopAudio()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22887, new Class[0],
                void.class).isSupported) {
            return;
        }
        if(audioPlayer != null) {
            // The question player may still be playing, so it is stopped before release. Nulling
            // both fields lets onBindViewHolder, the title handler, playAudio and showAnswerResult
            // create fresh players later.
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        if(effectPlayer != null) {
            effectPlayer.release();
            effectPlayer = null;
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playAudio(boolean restart) {
        // Without audio there is nothing to play, so the call does nothing.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                audioPlayer.start();
                return;
            }
            // reset is needed before setDataSource because the player may already hold a loaded
            // source.
            audioPlayer.reset();
            audioPlayer.setDataSource(quest.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
