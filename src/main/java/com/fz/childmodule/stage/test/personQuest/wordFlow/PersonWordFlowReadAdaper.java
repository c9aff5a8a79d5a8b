/*
 * Shows one word follow-read question as the single item of a RecyclerView list. Binding fills the
 * title, audio icon, English and Chinese text, and attaches three click listeners. The question
 * audio plays on bind when playMode is 0, and playQuestion plays it again when the page becomes
 * visible. The main button steps through recording, grading, next and complete via
 * PersonWordFlowReadAdaper$1 and $4. startRecord requests the microphone permission, and
 * stopRecord stops both the recorder and the grader. The public fields are the shared state those
 * listener classes read and write, including trackParams, which every tracking event reuses.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

import android.Manifest;
import android.app.Activity;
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
import com.fz.childmodule.stage.service.data.questType.WordSingleFollowRead;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.childmodule.stage.util.QuestTrackUtil;
import com.fz.childmodule.stage.widget.WaveformView;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PersonWordFlowReadAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * onBindViewHolder and playQuestion return early when this is null, but the click listeners
     * read quest.level, audio and is_end without checking it.
     */
    public QuestBean quest;
    public OnQuestActionListener listener;
    public Activity activity;
    /**
     * Shared by bind, the title tap, the record button and playQuestion; releasePlayer nulls it,
     * and each user recreates it when needed.
     */
    public MediaPlayer mediaPlayer;
    public DubService dubService;
    public String completeLabel, pageSource;
    /**
     * One fixed file that every recording attempt overwrites; the grader receives it once the
     * recorder completes.
     */
    public String recordPath;
    public FileOutputStream audioOutputStream;
    /**
     * Set by startRecord and cleared by stopRecord, so a second start while the flag is set is
     * ignored.
     */
    public boolean recording;
    public int playMode;
    /**
     * Stays -1 until the first grading result arrives, then becomes 1 for a score of 60 or more
     * and 0 otherwise.
     */
    public int answerResult = -1;//答题结果
    /**
     * Every listener adds or overwrites keys here and sends the whole map, so keys that are not
     * overwritten carry over from one event to the next.
     */
    public Map<String, Object> trackParams = new HashMap<>();


    public PersonWordFlowReadAdaper(Activity activity, String pageSource, QuestBean quest, String completeLabel, int playMode) {
        // Fills mITrackProvider through the PersonWordFlowReadAdaper$$ARouter$$Autowired injector
        // before anything can track.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.completeLabel = completeLabel;
        mediaPlayer = new MediaPlayer();
        this.playMode = playMode;
        trackParams.put("page_source", pageSource);
        // The path is the IFileConstants.APP_DUB_TEMP_RECORD directory followed by "/temp.pcm",
        // and the same path is reused for every attempt.
        recordPath = CommonHelper.appendTwoString(new StringBuilder(), IFileConstants.APP_DUB_TEMP_RECORD,"/temp.pcm");
    }

    @Override
    public int getItemCount() {
        // Always exactly one item: the adapter shows a single question.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23464, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 23456, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        }
        // Inflated against parent but not attached, as RecyclerView requires.
        return new PersonWordFlowReadAdaper.MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_word_flow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder p_holder, int position) {
        if (PatchProxy.proxy(new Object[]{p_holder, new Integer(position)}, this, changeQuickRedirect, false, 23463, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder holder = (MyViewHolder) p_holder;
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23457, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no quest, nothing is bound and no listeners are set.
        if (quest == null) {
            return;
        }
        // single_follow_read must be non-null whenever quest is, since read is dereferenced below
        // without a check.
        WordSingleFollowRead read = quest.single_follow_read;
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);
        //文本

        if (!TextUtils.isEmpty(quest.title)) {
            holder.titleAudioView.setText(quest.title);
        }
        //音频
        if (TextUtils.isEmpty(quest.audio)) {
            // The icon is cleared explicitly so it does not stay from an earlier bind.
            holder.titleAudioView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // setCompoundDrawables needs bounds; the minimum width and height draw the icon at its
            // natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.titleAudioView.setCompoundDrawables(null, null, drawable, null);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(quest.audio);
                mediaPlayer.prepare();
                // Only playMode 0 plays on bind; other modes wait for playQuestion or a tap on the
                // title.
                if (playMode == 0 && !TextUtils.isEmpty(quest.audio)) {
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        //英文
        if (!TextUtils.isEmpty(read.content)) {
            holder.englishView.setText(read.content);
        }

        //中文
        if (!TextUtils.isEmpty(read.translate)) {
            holder.chineseView.setText(read.translate);
        }
        // New listeners are attached on each bind, each capturing this holder and read.
        holder.sureButton.setOnClickListener(new PersonWordFlowReadAdaper$1(this, holder, read));
        holder.analysisView.setOnClickListener(new PersonWordFlowReadAdaper$2(this, read));
        holder.titleAudioView.setOnClickListener(new PersonWordFlowReadAdaper$3(this));

    }


    /**
     * Static bridges the listener classes use to reach the private startRecord and stopRecord.
     */
    public static void stopRecord(PersonWordFlowReadAdaper adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 23466, new Class[]{PersonWordFlowReadAdaper.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.stopRecord();
    }
    public static void startRecord(PersonWordFlowReadAdaper adapter, MyViewHolder holder, WordSingleFollowRead read) {
        if (PatchProxy.proxy(new Object[]{adapter, holder, read}, null, changeQuickRedirect, true, 23465, new Class[]{PersonWordFlowReadAdaper.class, MyViewHolder.class, WordSingleFollowRead.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.startRecord(holder, read);
    }


    /**
     * 开始录音
     */
    private void startRecord(final PersonWordFlowReadAdaper.MyViewHolder holder, final WordSingleFollowRead read) {
        if (PatchProxy.proxy(new Object[]{holder, read}, this, changeQuickRedirect, false, 23461, new Class[]{PersonWordFlowReadAdaper.MyViewHolder.class, WordSingleFollowRead.class}, Void.TYPE).isSupported) {
            return;
        }
        // recording is set before the permission result arrives, so it is already true even if
        // permission is then refused.
        if (recording) return;
        FZLogger.debug("PersonWordFlowReadAdaper", "stopRecord .. " + "开始录音");
        recording = true;
        // A new recorder is created for each attempt; stopRecord calls stop on it, so stopRecord
        // must follow a startRecord.
        dubService = DubService.Factory.getInstance().create();
        ArrayList<FZPermissionItem> list = new ArrayList<>();
        list.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"乐学小助手\"访问您的手机麦克风的权限，请在手机的设置中进行开启", PersonWordFlowReadAdaper.class.getSimpleName()));
        // Recording itself begins in PersonWordFlowReadAdaper$4 once the permission request
        // finishes.
        FZPermissionSDK.requestPermissions(list, new PersonWordFlowReadAdaper$4(this, holder, read));

    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("PersonWordFlowReadAdaper", "stopRecord .. " + "停止录音");
        // Clearing the flag lets a later startRecord proceed.
        recording = false;
        dubService.stop();
        GradeHelper.getInstance().stop();
    }

    //停止并释放播放器
    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second call finds mediaPlayer null and does nothing.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // A player that was never prepared cannot be stopped; it is still released below.
            }
            mediaPlayer.release();
            // Nulled so that later users build a new player instead of using the released one.
            mediaPlayer = null;
        }
    }

    /**
     * Holds the views of the single item; the listener classes read and change these fields
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView analysisView;
        public WaveformView waveView;
        public TextView titleAudioView;//题目和音频提示
        public TextView englishView, chineseView;//英文，中文
        public TextView sureButton;
        public ImageView levelImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            analysisView = itemView.findViewById(R.id.tv_analysis);
            titleAudioView = itemView.findViewById(R.id.tv_title_audio);
            englishView = itemView.findViewById(R.id.tv_en);
            chineseView = itemView.findViewById(R.id.tv_ch);
            waveView = itemView.findViewById(R.id.wave_view);
            sureButton = itemView.findViewById(R.id.tv_sure);
            levelImage = itemView.findViewById(R.id.img_level);
            analysisView = itemView.findViewById(R.id.tv_analysis);


        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void playQuestion(boolean restart) {
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // A null player, as left by releasePlayer, is always rebuilt and loaded from the
            // start, whatever restart is.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else if (!restart) {
                // start resumes a paused sound and plays a finished one from the beginning; on a
                // player that was never prepared it throws, and the catch skips the sound.
                mediaPlayer.start();
                return;
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(quest.audio);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // A sound that cannot be loaded is skipped; the question can still be answered.
        }
    }
}
