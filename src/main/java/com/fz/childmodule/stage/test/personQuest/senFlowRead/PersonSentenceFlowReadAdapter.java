/*
 * Shows one follow-read question as a single-item RecyclerView list: the title with an optional
 * play icon, the sentence, its translation, a record button and an analysis link. Binding fills
 * the views, loads the question audio into the shared MediaPlayer, autoplays it only for index 0,
 * then attaches PersonSentenceFlowReadAdapter$1, $2 and $3 as click listeners. The public fields
 * are state shared with those listeners and with $4, which runs a recording. startRecord and
 * stopRecord switch the recording flag, while releasePlayer, pause and play let the host control
 * the question audio.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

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
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.questType.SenFollowRead;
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

public class PersonSentenceFlowReadAdapter extends RecyclerView.Adapter {
    /**
     * Robust patch hook; while it is null, every PatchProxy.proxy check reports unsupported and
     * the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public String pageSource;
    public QuestBean quest;
    /**
     * Label given to the main button on the last question; PersonSentenceFlowReadAdapter$1
     * compares the label against it to finish the stage.
     */
    public String completeText;
    /**
     * Only index 0 starts the question audio automatically when bound.
     */
    public int index;
    /**
     * Opened by each recording attempt in $4 and closed when that recording completes or fails.
     */
    public FileOutputStream outputStream;
    /**
     * One fixed temp.pcm path under the dub temp directory, overwritten by every attempt and
     * passed to the grader by path.
     */
    public String tempPath;
    public OnQuestActionListener listener;
    public DubService dubService;
    /**
     * Set by startRecord, which returns early while it is true, and cleared only by stopRecord.
     */
    public boolean recording;
    /**
     * Shared by bind, the title click, the start tap, play and pause; releasePlayer sets it to
     * null, and each of these except pause recreates it when needed.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Stays -1 until the first successful grading sets it.
     */
    public int answerResult = -1;//答题是否正确  1对  0 错

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * One map reused for every tracking event, so keys such as click_feedback carry over unless a
     * handler overwrites them.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    public PersonSentenceFlowReadAdapter(Activity activity, String pageSource, QuestBean quest, String completeText, int index) {
        // Injection runs first so the provider fields are set before any listener tracks through
        // them.
        ARouter.getInstance().inject(this);
        this.activity = activity;
        this.pageSource = pageSource;
        this.quest = quest;
        this.completeText = completeText;
        this.index = index;
        trackParams.put("page_source",pageSource);
        mediaPlayer = new MediaPlayer();
        tempPath = CommonHelper.appendTwoString(new StringBuilder(),
                IFileConstants.APP_DUB_TEMP_RECORD, "/temp.pcm");
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Two patch checks guard creation; either may return a patched holder in place of the
        // inflated one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23267, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 23259, new Class[]{ViewGroup.class, int.class}, MyViewHolder.class);
        if (holderResult.isSupported) {
            return (MyViewHolder) holderResult.result;
        }
        // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_person_sen_flow_read, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 23266,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 23260,
                new Class[]{MyViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // With no question, the holder keeps its inflated views and gets no listeners.
        if (quest == null){
            return;
        }
        // The same read is captured by the start and analysis listeners below.
        final SenFollowRead read = quest.follow_read;
        //设置埋点参数
        QuestTrackUtil.putQuestTrackProperties(activity, quest, trackParams, pageSource);

        // Empty strings leave the layout's own text in place instead of clearing it.
        if (!TextUtils.isEmpty(quest.title)) {
            myViewHolder.titleAudio.setText(quest.title);
        }
        if (!TextUtils.isEmpty(read.content)) {
            myViewHolder.enText.setText(read.content);
        }
        if (!TextUtils.isEmpty(read.content_analysis)) {
            myViewHolder.chText.setText(read.content_analysis);
        }
        if (!TextUtils.isEmpty(quest.audio)) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.answer_icon_playsound);
            // setCompoundDrawables needs the drawable's bounds already set; here they are the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            myViewHolder.titleAudio.setCompoundDrawables(null, null, drawable, null);
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            try {
                // The player is reset first so the data source can be set again on a later bind.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(quest.audio);
                mediaPlayer.prepare();
                // Example: with index 1 the audio is loaded but waits for a tap on the title or a
                // call to play.
                if (index == 0 && !TextUtils.isEmpty(quest.audio)) {
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                // A source that fails to load is only printed; the listeners below are still
                // attached.
                e.printStackTrace();
            }
        } else {
            // Cleared explicitly so a rebound holder does not keep an icon from an earlier
            // question.
            myViewHolder.titleAudio.setCompoundDrawables(null, null, null, null);
        }
        // New listeners are made on each bind so they hold this holder and this read.
        myViewHolder.sureButton.setOnClickListener(new PersonSentenceFlowReadAdapter$1(this, myViewHolder, read));
        myViewHolder.titleAudio.setOnClickListener(new PersonSentenceFlowReadAdapter$2(this));
        myViewHolder.analysisText.setOnClickListener(new PersonSentenceFlowReadAdapter$3(this, read));
    }

    @Override
    public int getItemCount() {
        // The whole question is a single item.
        return 1;
    }

    /**
     * 开始录音
     */
    public static void startRecord(PersonSentenceFlowReadAdapter adapter, MyViewHolder myViewHolder, SenFollowRead read) {
        if (PatchProxy.proxy(new Object[]{adapter, myViewHolder, read}, null, changeQuickRedirect, true, 23268,
                new Class[]{PersonSentenceFlowReadAdapter.class, MyViewHolder.class, SenFollowRead.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{myViewHolder, read}, adapter, changeQuickRedirect, false, 23264,
                new Class[]{MyViewHolder.class, SenFollowRead.class}, void.class).isSupported) {
            return;
        }
        // A start while the flag is set does nothing, so repeated taps cannot open a second
        // recording.
        if (adapter.recording) {
            return;
        }
        FZLogger.info("PersonSentenceFlowReadAdapter", "stopRecord .. 开始录音");
        adapter.recording = true;
        // A new DubService is made for each attempt; stopRecord stops the one stored here.
        adapter.dubService = DubService.Factory.getInstance().create();
        ArrayList<FZPermissionItem> permissions = new ArrayList<>();
        // The permission item carries its name, explanation and settings prompt texts plus this
        // class's simple name.
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO",
                "录音权限",
                "开启录音权限,才能进行录音哦~",
                "您未打开\"快乐学堂\"访问您的手机麦克风的权限，请在手机的设置中进行开启",
                PersonSentenceFlowReadAdapter.class.getSimpleName()));
        // Recording and grading start in PersonSentenceFlowReadAdapter$4 once the request
        // finishes; this method returns straight away.
        FZPermissionSDK.requestPermissions(permissions, new PersonSentenceFlowReadAdapter$4(adapter, myViewHolder, read));
    }

    /**
     * 停止录音
     */
    public static void stopRecord(PersonSentenceFlowReadAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, null, changeQuickRedirect, true, 23269,
                new Class[]{PersonSentenceFlowReadAdapter.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], adapter, changeQuickRedirect, false, 23265, new Class[0], void.class).isSupported) {
            return;
        }
        FZLogger.info("PersonSentenceFlowReadAdapter", "stopRecord .. 停止录音");
        // Clearing the flag lets a later start tap begin a new attempt; the main button's label is
        // changed afterwards by the grading callbacks in $4, not here.
        adapter.recording = false;
        // Needs a prior startRecord, which creates dubService.
        adapter.dubService.stopRecording();
        GradeHelper.getInstance().stop();
    }

    public void releasePlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23263, new Class[0], void.class).isSupported) {
            return;
        }
        if (mediaPlayer != null) {
            // stop throws IllegalStateException when the player is not started, paused, prepared
            // or completed; catching it lets release still run.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // Nulled so later users create a fresh player instead of touching a released one.
            mediaPlayer = null;
        }
    }

    /**
     * Holds the seven views of one item, looked up once by id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleAudio;
        public TextView enText;
        public TextView chText;
        public WaveformView waveView;
        public TextView sureButton;
        public ImageView levelImage;
        public TextView analysisText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleAudio = itemView.findViewById(R.id.tv_title_audio);
            enText = itemView.findViewById(R.id.tv_en);
            chText = itemView.findViewById(R.id.tv_ch);
            waveView = itemView.findViewById(R.id.wave_view);
            sureButton = itemView.findViewById(R.id.tv_sure);
            levelImage = itemView.findViewById(R.id.img_level);
            analysisText = itemView.findViewById(R.id.tv_analysis);
        }
    }

    /**
     * The page is no longer shown: what it plays stops.
     */
    public void pause() {
        // Pausing keeps the position, so play(false) later resumes from it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * The page came into view: the question's audio plays. With restart it plays from the
     * beginning; otherwise a paused sound goes on where it stopped.
     */
    public void play(boolean restart) {
        if (quest == null || quest.audio == null || quest.audio.isEmpty()) {
            return;
        }
        try {
            // Example: after releasePlayer, play(false) finds no player, so it builds one and
            // plays from the start just like play(true).
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else if (!restart) {
                // Resuming relies on the existing player already holding the question audio, as
                // bind loads it.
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
