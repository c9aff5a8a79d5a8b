/*
 * Shows one listen-and-spell question as a single-item RecyclerView. Binding loads the picture and
 * audio, turns the word's pieces into options, and wires a chip adapter and four listeners, all of
 * which read and write this adapter's public fields. The chip adapter draws options, the tag
 * listener edits options and the word view, and the confirm listener grades the word and reports
 * through actionListener. The audio and analysis listeners replay the sound or open the
 * explanation. trackParams is one map reused by every event, so each event overwrites keys the
 * last one set.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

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
import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.AutoGroupWord;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The raw adapter type is used, so onBindViewHolder casts the holder to MyViewHolder.
 */
public class AutoWordListenSpellAdaper extends RecyclerView.Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    public MediaPlayer audioPlayer;//媒体播放器的实例对象
    public QuestBean quest;
    public Activity activity;
    /**
     * Rebuilt from word_choose on every bind. The chips show and toggle these entries by position.
     */
    public List<SelectStringBean> options;
    public String pageSource;
    // -1 未作答，1 正确，0 错误
    public int answerResult = -1;
    /**
     * A value of 0 makes binding start the audio at once. Any other value keeps it silent until it
     * is tapped or switchAudio runs.
     */
    public int autoPlayFlag;
    /**
     * Plays the right or wrong sound. It is separate from audioPlayer, and releasePlayer does not
     * touch it.
     */
    public MediaPlayer feedbackPlayer;
    /**
     * It may be null, and each call site checks it before use.
     */
    public OnQuestActionListener actionListener;
    /**
     * Shown on the button after the last question is graded. When it is null or empty, the last
     * question behaves like any other.
     */
    public String finishText;
    /**
     * Filled by the inject call in the constructor.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * One map is reused for every tracking event from this adapter and its listeners.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    public AutoWordListenSpellAdaper(Activity activity, String pageSource, QuestBean quest, String finishText, int autoPlayFlag) {
        // Inject runs first so that mITrackProvider is set before any listener tracks.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        // Both players are created up front. Later code rebuilds audioPlayer if it has been
        // nulled.
        audioPlayer = new MediaPlayer();
        options = new ArrayList<>();
        this.finishText = finishText;
        this.autoPlayFlag = autoPlayFlag;
        feedbackPlayer = new MediaPlayer();
        //埋点加入页面来源
        trackParams.put("page_source", pageSource);
    }

    /**
     * 销毁音频播放器
     */
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,23014,new Class[0],Void.TYPE).isSupported){
            return;
        }
        // The null check makes repeat calls do nothing. Nulling the field lets binding, the replay
        // tap or switchAudio build a new player.
        if(null != audioPlayer){
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder,new Integer(i)},this,changeQuickRedirect,false,23015,new Class[]{RecyclerView.ViewHolder.class, int.class},Void.TYPE).isSupported){
            return;
        }
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The position is passed on, but the single item is always built from quest.
        handlerOptions(holder,i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup,new Integer(i)},this,changeQuickRedirect,false,23016,new Class[]{ViewGroup.class, int.class},RecyclerView.ViewHolder.class);
        if (result.isSupported){
            return (RecyclerView.ViewHolder) result.result;
        }
        // A second patch check, under its own ID, may supply the holder before the default
        // inflation.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewGroup,new Integer(i)},this,changeQuickRedirect,false,23010,new Class[]{ViewGroup.class, int.class},MyViewHolder.class);
        if (holderResult.isSupported){
            return (MyViewHolder) holderResult.result;
        }
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_listen_spell,viewGroup,false));
    }

    @Override
    public int getItemCount() {
        // There is always exactly one item, the question itself.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TagFlowLayout tagLayout;
        public TextView audioView,wordView,sureButton,analysisButton,referenceText;
        public ImageView noticeImage;
        public LinearLayout referenceLayout;
        public ImageView stageIcon;
        /**
         * All views are looked up once here and reused by the listeners through the holder.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.flow_layout);
            audioView = itemView.findViewById(R.id.tv_audio);
            noticeImage = itemView.findViewById(R.id.img_notice);
            wordView = itemView.findViewById(R.id.tv_word);
            sureButton = itemView.findViewById(R.id.tv_sure);
            analysisButton = itemView.findViewById(R.id.tv_analysis);
            referenceLayout = itemView.findViewById(R.id.ll_reference_answer);
            referenceText = itemView.findViewById(R.id.tv_reference_answer);
            stageIcon = itemView.findViewById(R.id.im_stage_icon_right);
        }
    }

    private void handlerOptions(MyViewHolder holder,int topicNum) {
        if (PatchProxy.proxy(new Object[]{holder,new Integer(topicNum)},this,changeQuickRedirect,false,23011,new Class[]{MyViewHolder.class, int.class},Void.TYPE).isSupported){
            return;
        }
        // With a null quest nothing is bound.
        if(null != quest) {

            // Both group_word and its in_group_word are used below without null checks, so a bound
            // question must carry both.
            AutoGroupWord group_word = quest.group_word;
            // The question's tracking properties are written into the shared map on each bind.
            QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
            // The picture is shown only when pic is non-empty. Otherwise the view keeps the
            // visibility set by the layout.
            if (!TextUtils.isEmpty(group_word.pic)) {
                holder.noticeImage.setVisibility(View.VISIBLE);
                ChildImageLoader.getInstance().loadImage(activity, holder.noticeImage, group_word.pic);
            }
            if (!TextUtils.isEmpty(quest.title))
                holder.audioView.setText(quest.title);
            if (!TextUtils.isEmpty(quest.audio)) {
                Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.audioView.setCompoundDrawables(null, null, drawable, null);
                if (null == audioPlayer) {
                    audioPlayer = new MediaPlayer();
                }

                try {
                    // The player is reset first so the data source can be set again on a later bind.
                    audioPlayer.reset();
                    audioPlayer.setDataSource(quest.audio);
                    // prepare is synchronous, so the sound is ready to start here and from the
                    // replay tap.
                    audioPlayer.prepare();
                    if (autoPlayFlag == 0) {
                        if (!TextUtils.isEmpty(quest.audio))
                            audioPlayer.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Without audio the play icon is removed so the title does not look tappable for
                // sound.
                holder.audioView.setCompoundDrawables(null, null, null, null);

            }


            List<String> word_choose = group_word.in_group_word.word_choose;
            // With no pieces the method returns before the chips and every listener are set, so
            // the buttons get no handlers.
            if (word_choose == null || word_choose.size() <= 0) return;
            // The list is cleared so rebinding does not add the pieces twice. For example,
            // ["c","at"] always gives two unselected entries.
            options.clear();
            for (int i = 0; i < word_choose.size(); i++) {
                SelectStringBean choice = new SelectStringBean(word_choose.get(i));
                options.add(choice);
            }


            // All five objects share this adapter and holder. The confirm listener later replaces
            // the tag listener set here.
            holder.tagLayout.setAdapter(new AutoWordListenSpellAdaper$1(this, options, holder));
            holder.audioView.setOnClickListener(new AutoWordListenSpellAdaper$2(this));
            holder.tagLayout.setOnTagClickListener(new AutoWordListenSpellAdaper$3(this, holder));
            holder.sureButton.setOnClickListener(new AutoWordListenSpellAdaper$4(this, holder, group_word));
            holder.analysisButton.setOnClickListener(new AutoWordListenSpellAdaper$5(this, group_word));
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void switchAudio(boolean restart) {
        // Without a quest or an audio URL, this does nothing.
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // With no player, a new one is built and loaded whatever restart says. An existing
            // player with restart false just gets start again.
            if (audioPlayer == null) {
                audioPlayer = new MediaPlayer();
            } else if (!restart) {
                audioPlayer.start();
                return;
            }
            // The restart path reloads the source, so playback begins from the start.
            audioPlayer.reset();
            audioPlayer.setDataSource(quest.audio);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
