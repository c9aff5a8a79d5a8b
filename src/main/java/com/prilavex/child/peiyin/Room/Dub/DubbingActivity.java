/*
 * Runs a dubbing screen in which a learner records their own voice over each subtitle sentence of
 * a course video, then combines the recordings with the video. onCreate gets the video, background
 * audio and subtitle file in one of three ways: from local storage, from the paths cached for the
 * last dubbed course, or by downloading all three. Each arrival posts MSG_INIT_PLAYER, and the
 * MediaPlayer is prepared only once all three are present. After that, a 55 ms timer thread loops
 * or advances sentences while list, record and playback callbacks share mSrt, mCurItemId and
 * recordPositions. The combine button chains decode, mix, AAC encode and MP4 compose through
 * mHandle messages, then opens the share screen.
 */
package com.prilavex.child.peiyin.Room.Dub;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Audio.AudioStreamManager;
import com.prilavex.child.peiyin.Room.Dub.btnAudio.BtnAudioUtil;
import com.prilavex.child.peiyin.Room.Share.ShowActivity;
import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.download.CacheCourseService;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.PrivateVideoInfo;
import com.prilavex.child.peiyin.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.task.GetCourseTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.ReboundListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The activity itself is the listener for adapter record, play and word clicks, for MediaPlayer
 * prepare, seek, completion and buffering events, for view clicks, and for the GetCourseTask
 * result that onCreate may start.
 */
@ContentView(R.layout.activity_dubbing_room)
public class DubbingActivity extends BaseActivity implements DubbingAdapter.OnDubbingAdapterClickListener, MediaPlayer.OnCompletionListener,
        View.OnClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnBufferingUpdateListener,OnLoadFinishListener {

    private static final String TAG = "DubbingActivity";
    @InjectView(R.id.surfaceView)
    private SurfaceView mSurfaceView;
    @InjectView(R.id.cover)
    private NetworkImageView ivCover;
    /**
     * Codes 5 through 12 report the success or failure of each combine stage, and mHandle sends
     * each one to its handler method; these codes are visible outside this class, unlike the timer
     * and gather codes below.
     */
    public final static int MSG_MP3_DECODE_COMPLETE = 5;
    public final static int MSG_MP3_DECODE_FAIL = 6;
    protected final static int MSG_MIX_AUDIO_COMPLETE = 7;
    protected final static int MSG_MIX_AUDIO_FAIL = 8;
    protected final static int MSG_AAC_ENCODE_COMPLETE = 9;
    protected final static int MSG_AAC_ENCODE_FALI = 10;
    protected final static int MSG_MP4_COMPOSE_COMPLETE = 11;
    protected final static int MSG_MP4_COMPOSE_FALI = 12;
    private final static int MSG_UPDATA_PLAYER = 1;
    private final static int MSG_TIMER_UPDATA = 13;
    private final static int MSG_DUB_PLAYBACK_COMPLETE = 2;
    private final static int MSG_DUB_GATHER_COMPLETE = 3;
    private final static int MSG_DUB_UPDATE_GATHER = 4;

    /**
     * This shares the value 1 with MSG_UPDATA_PLAYER, but it is only posted to and handled by the
     * separate handler field, so the two never meet in one switch.
     */
    private static final int MSG_INIT_PLAYER = 1;

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private ProgressDialog mProgressDialog;
    /**
     * The sentence currently selected. The timer thread reads its begin and end times, and the
     * list, record, playback and combine code on the main thread reads or replaces it.
     */
    private Srt mSrt = null;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private DubbingAdapter mDubbingAdapter = null;
    private ReboundListView mDubbingLv;
    /**
     * True between a successful record start and stopRecord. onRecordBtnClick uses it to decide
     * whether a click starts or stops recording.
     */
    private boolean bStartRecord = false;
    /**
     * Toggles playback of a recording; onPlayBtnClick flips it, and startRecord and
     * handlePlaybackComplete clear it.
     */
    private boolean bPlayback = false;
    /**
     * The list row of the sentence last snapped to or recorded. Progress bars and the playback
     * button of this row are updated as gathering and recording change.
     */
    private DubbingAdapter.ViewHolder mViewHolder = null;
    /**
     * Filled by parseSrt from the subtitle file; its indexes are the sentence positions used in
     * recordPositions and in the per-sentence record file names.
     */
    private List<Srt> mSrtList;
    private AudioStreamManager mAudioStreamManager;
    private Course mCourse;
    /**
     * The course saved under key_latest_dubbing_course. Its video, audio and subtitle_en fields
     * hold local file paths, because initPlayer saves mCourse only after the download callbacks
     * have replaced those fields.
     */
    private Course lastCourse;
    /**
     * The course saved under key_unfinished_course by onPrepared. init compares it with mCourse to
     * decide whether to resume earlier recordings.
     */
    private Course unFinishCourse;
    private String mAudioPath;
    private String mSrtPath;
    private String mVideoPath;
    @InjectView(R.id.begin_time_tv)
    private TextView mBeginTimeTv;
    @InjectView(R.id.end_time_tv)
    private TextView mEndTimeTv;
    @InjectView(R.id.player_btn)
    private ImageButton mPlayerBtn;
    @InjectView(R.id.play_control_ryt)
    private RelativeLayout mPlayControlRyt;
    @InjectView(R.id.srt_en_tv)
    private TextView mEnSrtTv;
    @InjectView(R.id.player_sb)
    public SeekBar mPlayerSb;
    @InjectView(R.id.start_dubbing_btn)
    private Button mStartDubbingBtn;
    @InjectView(R.id.dubbing_module_btn)
    private Button mDubbingModuleBtn;
    @InjectView(R.id.download_music)
    private TextView tvMusic;
    @InjectView(R.id.download_video)
    private TextView tvVideo;
    @InjectView(R.id.title)
    private TextView tvTitle;
    @InjectView(R.id.progressbar)
    private ProgressBar mProgressBar;
    private HttpUtils mHttpUtils = null;
    private RelativeLayout.LayoutParams audioLayoutParams;
    private RelativeLayout.LayoutParams videoLayoutParams;
    /**
     * Width of the track along which the download percentage labels slide: screen width minus 72
     * dp, rounded. With 1080 px and density 3, this is 1080 - 216 + 0.5, truncated to 864.
     */
    private int downloadProgressLength;
    private View mCombinBtn;
    /**
     * The three download flags gate initPlayer for non-local courses. getData sets all three to
     * true at once when the files are already on disk.
     */
    private boolean isDownloadSrtFinished;
    private boolean isDownloadAudioFinished;
    private boolean isDownloadVideoFinished;
    @InjectView(R.id.back)
    private View vBack;
    @InjectView(R.id.error_colloection)
    private ImageView ivErrorCollection;

    /**
     * 后退
     */
    @InjectView(R.id.back_ryt)
    private RelativeLayout rytBack;

    /**
     * 播放框父级布局
     */
    @InjectView(R.id.player_view)
    private RelativeLayout rlPlayerContainer;
    /**
     * 当前条目Id
     */
    private int mCurItemId;
    /**
     * 当前播放进度
     */
    private int mPlayerPos;
    /**
     * Single-sentence mode loops the current sentence and lets the list select sentences. When
     * false, the whole course is dubbed in one pass and the timer instead advances sentences while
     * recording.
     */
    private boolean isSingleModule = true;

    /**
     * 上次是否有未完成的录音
     */
    private boolean isLastRecorded;
    /**
     * The system SOUND_EFFECTS_ENABLED value read in onStart, written back in onStop.
     */
    private int openState;
    /**
     * groupId, gytoGroupId and taskId are only copied from the launching intent to the
     * ShowActivity intent after compose.
     */
    private String groupId;
    private String gytoGroupId;
    private String taskId;

    /**
     * Only runs initPlayer on the main thread. Each download success posts here, and the result
     * overwrites the initPlayer flag every time.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_INIT_PLAYER:
                    initPlayer = initPlayer(mVideoPath);
                    break;
            }
        }
    };

    private boolean isStartAllRecord;
    /**
     * Set when the list snaps past the last sentence onto the footer; surfaceCreated then does not
     * restart the video.
     */
    private boolean isToEnd = false;
    private FrameLayout frameLayoutWord;
    /**
     * Reacts to the rebound list: a finished snap selects a sentence, a drag stops any recording
     * or playback, and a touch down hides the word overlay.
     */
    private ReboundListView.onReboundFinishedListener finishedListener = new ReboundListView.onReboundFinishedListener() {

        @Override
        public void onReboundFinish(int pos) {
            CLog.d(TAG, "onReboundFinish pos:" + pos);
            if(isSingleModule) {
                // Positions start at 0 and the footer row comes after the last sentence, so pos
                // equal to getCount() means the footer with the combine button, not a sentence.
                if (pos >= mDubbingAdapter.getCount()) {// 最后一个
                    isToEnd = true;
                } else {
                    isToEnd = false;
                    mCurItemId = pos;
                    if (initPlayer && mMediaPlayer != null) {
                        Srt srt = (Srt) mDubbingAdapter.getItem(mCurItemId);
                        if (srt != null) {
                            mSrt = srt;
                            // If the video is already running, only mSrt changes here; the
                            // single-mode timer then loops using the new sentence's bounds instead
                            // of seeking right away.
                            if (!mMediaPlayer.isPlaying()) {
                                mPlayerPos = mSrt.getBeginTime();
                                mMediaPlayer.seekTo(mPlayerPos);
                                updataPlayer();
                                startPlayer();
                            }
                        }

                        mViewHolder = mDubbingAdapter.getViewHolder(mCurItemId);
                    }
                }
            }
        }

        @Override
        public void onActionMove() {
            CLog.d(TAG, "onActionMove");
            if (initPlayer) {
                stopPlayback();
                if (bStartRecord) {
                    stopRecord();
                } else if (mMediaPlayer.isPlaying()) {
                    pausePlayer();
                }
            }
        }

        @Override
        public void onActionDown() {
            CLog.d(TAG, "onActionDown");
            if (initPlayer && frameLayoutWord.getVisibility() == View.VISIBLE) {
                frameLayoutWord.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onActionUp() {
            CLog.d(TAG, "onActionUp");
        }
    };

    //已录音的句子位置
    private Set<Integer> recordPositions = new HashSet<>();
    private boolean isOndestroy;
    private BtnAudioUtil btnAudioUtil;
    private boolean isLocal;
    private AlphaAnimation alphaAnimation;
    /**
     * Dispatches UI work on the main thread. The timer thread, the audio stream callbacks and the
     * combine steps post here, so view changes never run on their threads.
     */
    private Handler mHandle = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPDATA_PLAYER:
                    updataPlayer();
                    break;
                case MSG_DUB_PLAYBACK_COMPLETE:
                    handlePlaybackComplete(msg.obj);
                    break;
                case MSG_DUB_GATHER_COMPLETE:
                    handleGatherComplete(msg.obj);
                    break;
                case MSG_DUB_UPDATE_GATHER:
                    handleUpdateGather(msg.arg1, msg.arg2);
                    break;
                case MSG_MP3_DECODE_COMPLETE:
                    handleMp3DecodeComplete(msg.obj);
                    break;
                case MSG_MP3_DECODE_FAIL:
                    handleMp3DecodeFail();
                    break;
                case MSG_MIX_AUDIO_COMPLETE:
                    handleMixAudioComplete(msg.obj);
                    break;
                case MSG_MIX_AUDIO_FAIL:
                    handleMixAudioFail();
                    break;
                case MSG_AAC_ENCODE_COMPLETE:
                    handleAACEncodeComplete(msg.obj);
                    break;
                case MSG_AAC_ENCODE_FALI:
                    handleAACEncodeFail();
                    break;
                case MSG_MP4_COMPOSE_COMPLETE:
                    handleMp4ComposeComplete(msg.obj);
                    break;
                case MSG_MP4_COMPOSE_FALI:
                    handleMp4ComposeFail();
                    break;
                case MSG_TIMER_UPDATA:
                    handleTimerUpdate();
                    break;
            }
        }
    };

    /**
     * Skipped after onDestroy, so a download that finishes late does not create a player for a
     * finished activity.
     */
    private void sendInitPlayerMsg() {
        if(!isOndestroy) {
            handler.sendEmptyMessage(MSG_INIT_PLAYER);
        }
    }

    /**
     * All three factories use the same extra keys read by getIntentParamsAndLastDubCourse; a
     * missing is_local reads as false and missing ids read as null.
     */
    public static Intent createIntent(Context context, Course course) {
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("Course", course);
        return intent;
    }

    public static Intent createIntent(Context context, Course course, boolean islocal) {
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("Course", course);
        intent.putExtra("is_local",islocal);
        return intent;
    }

    public static Intent createIntent(Context context, Course course, boolean islocal,
                                      String group_id, String gyto_group_id, String task_id) {
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("Course", course);
        intent.putExtra("is_local",islocal);
        intent.putExtra("group_id", group_id);
        intent.putExtra("gyto_group_id", gyto_group_id);
        intent.putExtra("task_id", task_id);
        return intent;
    }

    /**
     * Sets up the codec library and reads the intent and the saved last course. If the files that
     * the chosen path needs are gone, it falls back to fetching the course, and OnLoadFinished
     * then runs init, setupView and getData; otherwise those three run at once.
     */
    protected void onCreate(Bundle savedInstanceState) {
        CLog.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AudioCodec.getInstance().initLib();
        getIntentParamsAndLastDubCourse();
        // && binds tighter than ||, so this reads (isLocal or same course as last time) and files
        // missing. Example: isLocal false, lastCourse id 7, mCourse id 7, cached video deleted
        // gives a server fetch.
        if((isLocal || lastCourse != null && lastCourse.id == mCourse.id)
                && !checkSavedFilesExist()) {
            // Clearing both makes the later getData take the download branch for the fetched
            // course.
            isLocal = false;
            lastCourse = null;
            (new GetCourseTask(this, this, mCourse.id)).execute();//从服务器获取课程
        } else {
            init();
            setupView();
            getData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mDubbingAdapter != null) {
            mDubbingAdapter.notifyDataSetChanged();
        }
        //屏蔽按钮点击声音
        openAudioEffects();
    }

    @Override
    protected void onStop() {
        super.onStop();
        closeAudioEffects();
    }

    @Override
    protected void onDestroy() {
        // Set first so download callbacks that arrive during teardown no longer post
        // MSG_INIT_PLAYER.
        isOndestroy = true;
        if (btnAudioUtil != null) {
            btnAudioUtil.release();
        }
        // The timer is cancelled before the player is released because its task calls mMediaPlayer
        // methods from the timer thread.
        stopTimer();
        releasePlayer();
        AudioCodec.getInstance().finiLib();

        //删除不需要的录音文件
        deleteUnUsedfile();
        // With no sentence kept, the result is marked complete so the next init does not treat
        // this course as an unfinished session to resume.
        if (recordPositions.size() == 0) {
            CacheUtils.saveIntToSharePrefs(this, "file_setting", "key_dub_result", RECORD_COMPLETE);
        }
        super.onDestroy();
    }

    private String getLocalFilePath(String url) {
        return CacheCourseService.BASE_DIR + FileUtils.getFileNameFromUrl(url);
    }

    /**
     * 删除不需要的录音文件
     */
    private void deleteUnUsedfile() {
        if (mSrtList != null) {
            for (int i = 0; i < mSrtList.size(); i++) {
                //录音文件
                Srt srt = mSrtList.get(i);
                if (srt.getRecordFilePath() != null) {
                    File f = new File(srt.getRecordFilePath());
                    if (f.exists()) {
                        if (!recordPositions.contains(i)) {
                            f.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Values stored under key_dub_result; init reads -1 when the key was never written, which
     * matches neither constant.
     */
    private static final int RECORD_COMPLETE = 1;//录音完成
    private static final int RECORD_INIT = 0;//初始设置值

    /**
     * Decides whether to resume: resume only when the saved unfinished course is this course and
     * key_dub_result is still RECORD_INIT. Otherwise it resets the flag and clears the audio
     * directory. It then builds the helpers that setupView and getData need, so it must run before
     * them.
     */
    private void init() {
        unFinishCourse = (Course) OtherUtils.getObjectFromJsonSharePrefs(this, "file_json_cache",
                "key_unfinished_course", new TypeToken<Course>() {
                }.getType());
        int lastFinished = CacheUtils.getIntFromSharePrefs(this, "file_setting", "key_dub_result", -1);
        // Example: unfinished course id 12, mCourse id 12, key_dub_result 0 gives isLastRecorded
        // true, and onPrepared then calls initFromRecord. key_dub_result 1 or -1 wipes the old
        // recordings instead.
        if(unFinishCourse != null && unFinishCourse.id == mCourse.id
                && lastFinished == RECORD_INIT) {
            isLastRecorded = true;
        } else {
            CacheUtils.saveIntToSharePrefs(this, "file_setting", "key_dub_result", RECORD_INIT);
            FileUtils.delAllFile(OtherUtils.getAudioDirPath());
        }

        // Fades from opaque to clear over 200 ms and repeats once, so it runs twice. stopRecord
        // plays it on the row's playback button.
        alphaAnimation = new AlphaAnimation(1.0f,0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setRepeatCount(1);

        mHttpUtils = new HttpUtils();
        mSrtList = new ArrayList<Srt>();
        mAudioStreamManager = AudioStreamManager.getInstance();
        // The stream manager is a shared instance, and this replaces its callback. Forwarding each
        // event through mHandle puts the handling on the main thread whatever thread calls back.
        mAudioStreamManager.setCallBack(new AudioStreamManager.AudioCallBack() {

            @Override
            public void onMsgCallback(int msg_code, Srt srt) {

                switch (msg_code) {
                    case 100:
                        // 播放结束
                        CLog.d(TAG, "AudioStreamManager read eof");
                        sendMessage(MSG_DUB_PLAYBACK_COMPLETE, srt);
                        break;
                    case 101:
                        // 录音结束
                        CLog.d(TAG, "AudioStreamManager gather complate");
                        sendMessage(MSG_DUB_GATHER_COMPLETE, srt);
                        break;
                }

            }

            @Override
            public void onUpdateing(int total, int curLen) {
                // total and curLen travel as arg1 and arg2 and become the row progress bar's max
                // and progress in handleUpdateGather.
                sendMessage(MSG_DUB_UPDATE_GATHER, total, curLen);
            }
        });

        frameLayoutWord = (FrameLayout) findViewById(R.id.fl_word_wrap);
        frameLayoutWord.setOnClickListener(this);
        // The word overlay is shared with the adapter, which shows it; this activity hides it
        // again on click, back key or list touch.
        mDubbingAdapter = new DubbingAdapter(this, frameLayoutWord);

        // Plays sound 1 when recording starts and sound 2 when it stops; released in onDestroy.
        btnAudioUtil = new BtnAudioUtil();
        btnAudioUtil.init(this);
    }


    /**
     * 获取参数和上次配音的Course
     */
    private void getIntentParamsAndLastDubCourse() {
        // Must run before checkSavedFilesExist, which reads mCourse and lastCourse. The Course
        // extra has to be present because its level is read right away.
        Intent intent = getIntent();
        mCourse = (Course) intent.getSerializableExtra("Course");
        CLog.v("level", mCourse.level + "");
        isLocal = intent.getBooleanExtra("is_local", false);
        groupId = intent.getStringExtra("group_id");
        gytoGroupId = intent.getStringExtra("gyto_group_id");
        taskId = intent.getStringExtra("task_id");
        lastCourse = (Course) OtherUtils.getObjectFromJsonSharePrefs(this,
                "file_json_cache", "key_latest_dubbing_course", new TypeToken<Course>() {
                }.getType());
    }

    private void setPlayerContainerLayout() {
        View playerContainer = (View) findViewById(R.id.player_view);
        LinearLayout.LayoutParams playercontainerParams = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
        // Container height keeps a 464:260 box at full screen width; with a 1080 px screen, 1080 *
        // 260 / 464 truncates to 605.
        playercontainerParams.height = (int) IShowDubbingApplication.getInstance().getScreenWidth() * 260 / 464;
        playerContainer.setLayoutParams(playercontainerParams);
    }

    private void setupView() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.compounding_message));
        // Not cancelable, so the dialog stays up through the whole combine chain until a
        // completion or failure handler dismisses it.
        mProgressDialog.setCancelable(false);

        setPlayerContainerLayout();
        ivErrorCollection.setOnClickListener(this);
        tvTitle.setText(mCourse.title);
        ivCover.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
        // The download progress bar is hidden when the files will not be downloaded: either a
        // local course or the same course as last time.
        if (isLocal || lastCourse != null && lastCourse.id == mCourse.id) {
            mProgressBar.setVisibility(View.GONE);
        }

        downloadProgressLength = (int) (getResources().getDisplayMetrics().widthPixels -
                (72 * getResources().getDisplayMetrics().density) + 0.5f);

        mDubbingLv = (ReboundListView) findViewById(R.id.dubbing_lv);
        // The footer row carries the combine button and sits at position getCount(), which
        // onReboundFinish treats as the end of the list.
        View footView = LayoutInflater.from(this).inflate(R.layout.adapter_dubbing_foot, null);
        mDubbingLv.addFooterView(footView);
        mCombinBtn = footView.findViewById(R.id.combin_btn);

        vBack.setOnClickListener(this);
        rytBack.setOnClickListener(this);
        mCombinBtn.setOnClickListener(this);
        mPlayerBtn.setOnClickListener(this);
        mEnSrtTv.setVisibility(View.GONE);
        mDubbingModuleBtn.setOnClickListener(this);
        mStartDubbingBtn.setOnClickListener(this);
        mSurfaceView.setOnClickListener(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
        // The display can only be attached once the surface exists. onPrepared attaches it if the
        // surface came first, and surfaceCreated does so if preparation came first;
        // surfaceDestroyed pauses the video.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                isSurfaceCreated = true;
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                CLog.d(TAG, "surfaceCreated");
                isSurfaceCreated = true;
                if (mMediaPlayer != null && initPlayer) {
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                    // With the footer reached there is no current sentence to loop, so a returning
                    // surface does not restart the video.
                    if (!isToEnd) {
                        startPlayer();
                    }
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                CLog.d(TAG, "surfaceDestroyed");
                isSurfaceCreated = false;
                if (mMediaPlayer != null && initPlayer) {
                    if (mMediaPlayer.isPlaying()) {
                        pausePlayer();
                    }
                }
            }
        });
    }


    /**
     * Has three branches: local files under the cache base directory, the cached paths of the last
     * dubbed course, or a fresh download. The first two mark every download flag done and post
     * init at once.
     */
    private void getData() {
        if(isLocal){//离线配音
            ivCover.setVisibility(View.GONE);
            mVideoPath = getLocalFilePath(mCourse.video);
            mAudioPath = getLocalFilePath(mCourse.audio);
            mSrtPath = getLocalFilePath(mCourse.subtitle_en);
            isDownloadVideoFinished = true;
            isDownloadSrtFinished = true;
            isDownloadAudioFinished = true;
            parseSrt();
            sendInitPlayerMsg();
        }else {
            if (lastCourse != null && lastCourse.id == mCourse.id) {
                // Keeps the cached file paths of lastCourse but copies these four fields from the
                // intent's course, which are then used by the combine check and by ShowActivity.
                lastCourse.album_id = mCourse.album_id;
                lastCourse.level = mCourse.level;
                lastCourse.is_unlock = mCourse.is_unlock;
                lastCourse.share_talk = mCourse.share_talk;
                mCourse = lastCourse;
                ivCover.setVisibility(View.GONE);
                mVideoPath = lastCourse.video;
                mAudioPath = lastCourse.audio;
                mSrtPath = lastCourse.subtitle_en;
                isDownloadVideoFinished = true;
                isDownloadSrtFinished = true;
                isDownloadAudioFinished = true;
                parseSrt();
                sendInitPlayerMsg();
            } else {//与上次配音的课程不同
                // A different course: the previous course cache is emptied and the saved latest
                // course is cleared before the new files arrive.
                File f = new File(Constants.APP_COURSE_CACHE_DIR);
                if (f != null && f.listFiles() != null) {
                    File[] files = f.listFiles();
                    for (File file : files) {
                        file.delete();
                    }
                }
                OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this,
                        "file_json_cache", "key_latest_dubbing_course", null);
                HttpUtils httpUtils = new HttpUtils();
                // The cover is saved to a fixed cache file; on failure that file is deleted so no
                // partial image remains at that path.
                httpUtils.download(mCourse.pic, Constants.FILE_COVER_IMG_CACHE, new RequestCallBack<File>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        new File(Constants.FILE_COVER_IMG_CACHE).delete();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {

                    }
                });
                ivCover.setImageUrl(mCourse.pic, IShowDubbingApplication.getInstance().getImageLoader());
                mVideoPath = OtherUtils.getVideoFilePath();
                // A non-empty video_srt replaces the video address before the download starts.
                if (mCourse.video_srt != null && mCourse.video_srt.length() != 0) {
                    mCourse.video = mCourse.video_srt;//替换部分视频地址
                }
                // The three downloads run at once; each success posts MSG_INIT_PLAYER, and only
                // the call that finds all three flags set goes on to prepare the player.
                downLoadVideoFile(mCourse.video, mVideoPath);
                mAudioPath = OtherUtils.getAudioFilePath();
                downLoadAidoFile(mCourse.audio, mAudioPath);
                mSrtPath = OtherUtils.getSrtFilePath();
                downLoadSrtFile(mCourse.subtitle_en, mSrtPath);
            }
        }
    }

    /**
     * 检查本地文件是否存在。
     */
    private boolean checkSavedFilesExist() {
        boolean filefloag = true;
        if(isLocal) {
            File videoFile = new File(getLocalFilePath(mCourse.video));
            File audioFile = new File(getLocalFilePath(mCourse.audio));
            File srtFile = new File(getLocalFilePath(mCourse.subtitle_en));
            if (!videoFile.exists() || !audioFile.exists() || !srtFile.exists()) {
                filefloag = false;
            }
        }else {
            File audioFile = new File(lastCourse.audio);
            File videoFile = new File(lastCourse.video);
            File srtFile = new File(lastCourse.subtitle_en);
            if (!audioFile.exists() || !videoFile.exists() || !srtFile.exists()) {
                filefloag = false;
            }
        }
        return filefloag;
    }

    @Override
    public void onClick(View v) {

        // Back always works; every other control waits until the player has been initialised.
        if (v.getId() == R.id.back || v.getId() == R.id.back_ryt) {//后退
            finish();
        } else {
            if (!initPlayer) {
                ToastUtils.show(this, R.string.intl_wait_initail);
            } else {
                switch (v.getId()) {
                    case R.id.surfaceView:
                    case R.id.player_btn://播放窗口点击事件
                        handleSurfaceClickEvent();
                        break;
                    case R.id.error_colloection:
                        String url = NetInterface.getInstance().getErrorCorrectionUrl(mCourse.id);
                        startActivity(WebViewActivity.createIntent(this, url,
                                getResources().getString(R.string.course_correction)));
                        break;
                    case R.id.dubbing_module_btn:
                        handleDubbingModuleClickEvent();
                        break;
                    case R.id.start_dubbing_btn:
                        handleStartDubbingClickEvent();
                        break;
                    case R.id.fl_word_wrap:
                        frameLayoutWord.setVisibility(View.INVISIBLE);
                        startPlayer();
                        break;
                    case R.id.combin_btn:
                        IShowDubbingApplication.getInstance()
                                .youmengEvent("event_id_dubbging_art_combin");
                        try {
                            // An album course (album_id non-zero) cannot be combined until every
                            // sentence is recorded. Example: 5 sentences, recorded {0, 1, 3}
                            // selects row 2, runs the snap logic for it and shows a toast.
                            if (mCourse.album_id != 0 && recordPositions.size() != mSrtList.size()) {
                                for (int i = 0; i < mSrtList.size(); i++) {
                                    if (!recordPositions.contains(i)) {
                                        mDubbingLv.setSelection(i);
                                        // Calling the rebound callback directly reuses its
                                        // selection logic, which only acts in single-sentence
                                        // mode.
                                        finishedListener.onReboundFinish(i);
                                        break;
                                    }
                                }
                                ToastUtils.show(this, R.string.intl_finish_allsentence);
                                break;
                            } else {
                                handleCombinClickEvent();
                            }
                        } catch (Throwable throwable) {
                            ToastUtils.show(this, R.string.intl_sorry);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Records the whole course as one take. The Srt spans 0 to the last sentence's end and writes
     * to its own total files, and mSrtList must not be empty. isStartAllRecord makes the timer
     * post MSG_TIMER_UPDATA so rows advance while recording.
     */
    private void handleStartDubbingClickEvent() {
        Srt srt = new Srt();
        Srt lastSrt = mSrtList.get(mSrtList.size() - 1);
        srt.setBeginTime(0);
        srt.setEndTime(lastSrt.getEndTime());
        String recordPath = OtherUtils.getAudioFilePath("total", ".pcm");
        String recordPathOri = OtherUtils.getAudioFilePath("total_ori", ".pcm");
        srt.setRecordFilePathOri(recordPathOri);
        srt.setRecordFilePath(recordPath);
        // The video plays silently while gathering; stopRecord and stopPlayback restore volume 1,
        // 1.
        mMediaPlayer.setVolume(0, 0);
        seekTo(0);
        startPlayer();
        mAudioStreamManager.startGather(srt);
        isStartAllRecord = true;
    }

    private void handleDubbingModuleClickEvent() {
        String moduleType = (String) mDubbingModuleBtn.getTag();
        // A null tag is the initial state and counts as single mode, so the first click switches
        // to whole-course mode.
        if (moduleType == null || moduleType.equals("single")) {//切换为全课配音
            mDubbingModuleBtn.setTag("all");
            mDubbingModuleBtn.setText(R.string.single_sentence);
            mStartDubbingBtn.setVisibility(View.VISIBLE);
            mDubbingAdapter.setSingleModule(false);
            isSingleModule = false;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.seekTo(0);
            }
        } else {
            mDubbingModuleBtn.setTag("single");
            mDubbingModuleBtn.setText(R.string.all_chapter);
            mStartDubbingBtn.setVisibility(View.GONE);
            mDubbingAdapter.setSingleModule(true);
            isSingleModule = true;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.seekTo(0);
            }
        }
    }

    /**
     * Counterpart of startPlayer: pausing shows the title, play button and controls that starting
     * hides.
     */
    private void pausePlayer() {
        mMediaPlayer.pause();
        tvTitle.setVisibility(View.VISIBLE);
        mPlayerBtn.setVisibility(View.VISIBLE);
        mPlayControlRyt.setVisibility(View.VISIBLE);
    }

    private void handleSurfaceClickEvent() {
        if (mMediaPlayer != null && mSrt != null) {
            if (mMediaPlayer.isPlaying()) {
                pausePlayer();
            } else {
                // Resuming always restarts the current sentence from its beginning instead of
                // continuing from the paused position.
                seekTo(mSrt.getBeginTime());
                startPlayer();
            }

        }
    }

    /**
     * Stops recording, gathering and playback, and restores volume and controls, so nothing writes
     * to the record files while they are combined. The chain then starts only if at least one
     * sentence is recorded.
     */
    private void handleCombinClickEvent() {
        CLog.d(TAG, "handleCombinClickEvent");
        mProgressDialog.show();
        stopRecord();
        if (mAudioStreamManager != null) {
            mAudioStreamManager.stopGather();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(1, 1);
            mHandle.removeMessages(MSG_UPDATA_PLAYER);
            pausePlayer();
        }
        if (mPlayerBtn != null && mPlayControlRyt != null) {
            mPlayerBtn.setVisibility(View.VISIBLE);
            mPlayControlRyt.setVisibility(View.VISIBLE);
        }

        if (mViewHolder != null && mViewHolder.palyBackBtn != null) {
            mViewHolder.palyBackBtn.setVisibility(View.VISIBLE);
        }
        stopPlayback();
        boolean isExist = true;
        if (recordPositions.size() == 0) {
            isExist = false;
        }

        if (isExist) {
            // Decoding runs on a worker thread with the progress dialog showing. The chain then
            // goes decode, mix, AAC encode, MP4 compose, with each step started by the previous
            // step's handler message.
            final MP3DecodeAsyncTask decodeTask = new MP3DecodeAsyncTask(this, mAudioPath);
            // doInBackground is called directly on a plain thread, so the task's AsyncTask pre and
            // post callbacks do not run; the next step is started by the handler message code.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    decodeTask.doInBackground();
                }
            }).start();
        } else {
            ToastUtils.show(this, R.string.no_record_file);
            mProgressDialog.dismiss();
        }
    }

    /**
     * True once preparation of the video has started without error; setSurfaceayout sets it back
     * to false when the prepared video reports a zero size. Almost every user action checks it.
     */
    private boolean initPlayer;

    private boolean initPlayer(String videoPath) {
        boolean bInit = false;

        if(!isLocal) {
            // For downloads this returns false while any of the three flags is still false, which
            // makes all earlier MSG_INIT_PLAYER posts no-ops.
            if(!isDownloadAudioFinished
                    | !isDownloadSrtFinished | !isDownloadVideoFinished) {
                return bInit;
            }
        }
        // Saved only for a fresh download. By now the download callbacks have replaced the
        // course's video, audio and subtitle fields with local paths, which the next session
        // reuses as lastCourse.
        if(!isLocal &&
                (lastCourse == null || lastCourse.id != mCourse.id) ) {
            OtherUtils.switchObjectToJsonAndSaveToSharePrefs(DubbingActivity.this,
                    "file_json_cache", "key_latest_dubbing_course", mCourse);
        }

        if (videoPath != null) {
            try {
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                // reset returns a reused player to its idle state so setDataSource can be called
                // again.
                mMediaPlayer.reset();
                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setOnSeekCompleteListener(this);
                mMediaPlayer.setOnBufferingUpdateListener(this);
                mMediaPlayer.setDataSource(videoPath);
                // Preparation continues in the background, so true here means it started, not
                // finished; onPrepared does the rest.
                mMediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                return bInit;
            }
            CLog.d(TAG, "initPlayer success");
            bInit = true;
        }

        return bInit;
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            // The field is nulled so later null checks in the timer and controls skip the released
            // player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 调整播放区域的布局
     */
    private void setSurfaceayout() {
        int vWidth = mMediaPlayer.getVideoWidth();
        int vHeight = mMediaPlayer.getVideoHeight();
        if(vWidth != 0 && vHeight != 0)
        { // 是否初始化成功
            //竖屏
            LinearLayout.LayoutParams vRootParentLayoutParamsport = (LinearLayout.LayoutParams) rlPlayerContainer
                    .getLayoutParams();
            vRootParentLayoutParamsport.width = (int) IShowDubbingApplication.getInstance().getScreenWidth();
            // 竖屏布局
            vRootParentLayoutParamsport.height = vRootParentLayoutParamsport.width * 260 / 464;
            RelativeLayout.LayoutParams surfaceLayoutParamsport = (RelativeLayout.LayoutParams) mSurfaceView
                    .getLayoutParams();
            surfaceLayoutParamsport.addRule(RelativeLayout.CENTER_IN_PARENT);
            if ((vWidth) > (((double) vHeight) * 464.0 / 260.0))
            {
                surfaceLayoutParamsport.width = (int) IShowDubbingApplication.getInstance()
                        .getScreenWidth();
                surfaceLayoutParamsport.height = (int) IShowDubbingApplication.getInstance()
                        .getScreenWidth() * vHeight / vWidth;
            }
            else
            {
                surfaceLayoutParamsport.height = (int) IShowDubbingApplication.getInstance()
                        .getScreenWidth() * 260/ 464;
                surfaceLayoutParamsport.width = surfaceLayoutParamsport.height * vWidth
                        / vHeight;
            }
            rlPlayerContainer.setLayoutParams(vRootParentLayoutParamsport);
            mSurfaceView.setLayoutParams(surfaceLayoutParamsport);
        }else{
            // A zero width or height means no video track was read, so the player is marked
            // unusable and onPrepared shows an error instead of starting.
            initPlayer = false;
        }

    }

    /**
     * Finishes player setup: layout, looping, seek bar range, timer and resume of earlier
     * recordings. If the surface already exists it starts at the current sentence, and it then
     * saves the prefs that the next launch's init reads.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        CLog.d(TAG, "onPrepared");
        if (mMediaPlayer != null) {
            ivCover.setVisibility(View.GONE);
            setSurfaceayout();
            if(!initPlayer) {
                ToastUtils.show(this, R.string.init_media_player_error);
            }else {
                mMediaPlayer.setLooping(true);
                long duration = mMediaPlayer.getDuration();
                // The seek bar works in milliseconds, the same unit as the timer's mPlayerPos and
                // the sentence times.
                mPlayerSb.setMax((int) duration);
                mEndTimeTv.setText(getHHMMSS(duration));
                startTimer();
                if (isLastRecorded) {
                    initFromRecord();
                }
                if (isSurfaceCreated) {
                    mMediaPlayer.setDisplay(mSurfaceHolder);
                    // mCurItemId is still 0 on first preparation, so playback starts at the first
                    // sentence's begin time.
                    mSrt = (Srt) mDubbingAdapter.getItem(mCurItemId);
                    if(mSrt != null) {
                        mPlayerPos = mSrt.getBeginTime();
                        mMediaPlayer.seekTo(mPlayerPos);
                        updataPlayer();
                    }
                    startPlayer();
                }
                CacheUtils.saveIntToSharePrefs(this, "file_setting",
                        "key_is_enter_dub_activity", 1);
                CacheUtils.saveIntToSharePrefs(this, "file_setting",
                        "key_last_user_id", IShowDubbingApplication.getInstance().getUser_2().uid);

                CacheUtils.saveIntToSharePrefs(this, "file_setting",
                        "key_is_local", isLocal ? 1 : 0);
                OtherUtils.switchObjectToJsonAndSaveToSharePrefs(this,
                        "file_json_cache", "key_unfinished_course", mCourse);
            }
        }
    }

    /**
     * Relinks recordings left from an unfinished session: a file named after a sentence index, as
     * startRecord names it, restores that sentence's path and lengths and marks it recorded.
     */
    private void initFromRecord() {
        for (int i = 0; i < mSrtList.size(); i++) {
            Srt srt = mSrtList.get(i);
            File file = new File(OtherUtils.getAudioFilePath("" + i, ".pcm"));
            if (file != null && file.exists()) {
                srt.setRecordFilePath(OtherUtils.getAudioFilePath("" + i, ".pcm"));
                srt.setRecordDataLen((int) file.length());
                srt.setTotalDataLen(srt.getTimeLen() * 88);
                recordPositions.add(i);
            }
        }

        mDubbingAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing until initPlayer is true; hides the title and controls while the video runs.
     */
    private void startPlayer() {
        if (initPlayer) {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
            tvTitle.setVisibility(View.INVISIBLE);
            mPlayerBtn.setVisibility(View.INVISIBLE);
            mPlayControlRyt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only the current sentence can be recorded; a click on another row shows a toast. A second
     * click on the current row stops the recording.
     */
    @Override
    public void onRecordBtnClick(int position, Srt srt, DubbingAdapter.ViewHolder viewHolder) {
        if (!initPlayer) return;
        if(position != mCurItemId) {
            ToastUtils.show(this, R.string.intl_rec_sentence);
        } else {
            CLog.d(TAG, "onRecordBtnClick position:" + position);
            IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_activity_record");
            mViewHolder = viewHolder;
            if (!bStartRecord) {
                //标记还没录制完成
                CacheUtils.saveIntToSharePrefs(getApplicationContext(), "file_setting", "key_dub_result", 0);
                // The position is added before recording starts, so the sentence counts as
                // recorded even if recording stops early.
                if (!recordPositions.contains(position)) {
                    recordPositions.add(position);
                }
                bStartRecord = startRecord(position, srt);
                CacheUtils.saveIntToSharePrefs(DubbingActivity.this, "file_setting", "key_is_dub_changed", 1);
            } else {
                stopRecord();
            }
        }
    }


    /**
     * Stops any playback, points mSrt's record files at names built from the position, mutes the
     * video and starts gathering. Only when gathering starts does it seek to the sentence start,
     * play, reset the row's progress and hide the row's playback button.
     */
    private boolean startRecord(int position, Srt srt) {
        // 先停止播放
        stopPlayback();
        bPlayback = false;
        String recordPath = OtherUtils.getAudioFilePath("" + position, ".pcm");
        String recordPathOri = OtherUtils.getAudioFilePath(position + "ori", ".pcm");
        mSrt.setRecordFilePathOri(recordPathOri);
        mSrt.setRecordFilePath(recordPath);
        mMediaPlayer.setVolume(0, 0);
        btnAudioUtil.playBtnSound(1);
        boolean bRet = mAudioStreamManager.startGather(mSrt);
        if (bRet) {
            mMediaPlayer.seekTo(mSrt.getBeginTime());
            if (!mMediaPlayer.isPlaying()) {
                startPlayer();
            }

            if (mViewHolder != null) {
                if (mViewHolder.recordPgbar != null) {
                    mViewHolder.recordPgbar.setProgress(0);
                }

                if (mViewHolder.palyBackBtn != null) {
                    mViewHolder.palyBackBtn.setVisibility(View.INVISIBLE);
                }
            }
        }
        return true;
    }

    /**
     * Can be called when nothing is recording, as combine and drag do. It stops gathering,
     * unmutes, drops timer updates already queued, pauses, shows controls and flashes the row's
     * playback button.
     */
    private void stopRecord() {
        if (mAudioStreamManager != null) {
            mAudioStreamManager.stopGather();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(1, 1);
            // Removes position updates that the timer thread has already queued, so the time label
            // stops changing once paused.
            mHandle.removeMessages(MSG_UPDATA_PLAYER);
            pausePlayer();
        }

        if (mPlayerBtn != null && mPlayControlRyt != null) {
            mPlayerBtn.setVisibility(View.VISIBLE);
            mPlayControlRyt.setVisibility(View.VISIBLE);
        }

        if (mViewHolder != null && mViewHolder.palyBackBtn != null) {
            mViewHolder.palyBackBtn.setVisibility(View.VISIBLE);
            mViewHolder.palyBackBtn.startAnimation(alphaAnimation);
        }

        bStartRecord = false;
        btnAudioUtil.playBtnSound(2);
    }

    /**
     * Toggles playback of the current sentence's recording; bPlayback keeps the state between
     * clicks.
     */
    @Override
    public void onPlayBtnClick(int position, Srt srt, DubbingAdapter.ViewHolder viewHolder) {
        CLog.d(TAG, "onPlayBtnClick position:" + position);
        if (!initPlayer) return;
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_activity_playback");
        if (!bPlayback) {
            bPlayback = startPlayback(position);
        } else {
            stopPlayback();
            bPlayback = false;
        }
    }

    /**
     * Needs a non-blank record path on mSrt. On success, the video seeks to the sentence start and
     * plays muted, so only the recording is heard, and the controls are hidden.
     */
    @SuppressLint("NewApi")
    private boolean startPlayback(int position) {
        boolean bRet = false;
        if(mSrt != null && mAudioStreamManager != null && mMediaPlayer != null
                && mSrt.getRecordFilePath() != null  && !StringUtils.isAllWhiteSpace(mSrt.getRecordFilePath())) {

            bRet = mAudioStreamManager.startPlay(mSrt);
            if (bRet) {
                mMediaPlayer.seekTo(mSrt.getBeginTime());
                if (!mMediaPlayer.isPlaying()) {
                    startPlayer();
                }
                mMediaPlayer.setVolume(0, 0);
                if (mPlayerBtn != null && mPlayControlRyt != null) {
                    mPlayerBtn.setVisibility(View.GONE);
                    mPlayControlRyt.setVisibility(View.INVISIBLE);
                }
            }
        }
        return bRet;
    }

    /**
     * Also pauses the video and unmutes it, so it serves as a general stop before recording and on
     * list drags.
     */
    private void stopPlayback() {
        if (mAudioStreamManager != null) {
            mAudioStreamManager.stopPlay();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(1, 1);
            mHandle.removeMessages(MSG_UPDATA_PLAYER);
            pausePlayer();
        }

        if (mPlayerBtn != null && mPlayControlRyt != null) {
            mPlayerBtn.setVisibility(View.VISIBLE);
            mPlayControlRyt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs a task every 55 ms on the Timer thread. It reads the player position into mPlayerPos
     * and routes every view change through mHandle, and the mode flag is read on each tick.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        mTimerTask = new TimerTask() {
            // Throttles label updates: count grows by 55 per tick, reaches 1045 after 19 ticks,
            // and the 20th tick sends MSG_UPDATA_PLAYER and resets, so about once every 1.1 s.
            private int count = 0;

            @Override
            public void run() {
                if(isSingleModule) {
                    timerTaskInSingleModule();
                }else {
                    timerTaskInAllModule();
                }
            }
            // Whole-course mode does not loop; while a whole-course recording runs it posts
            // MSG_TIMER_UPDATA every tick so handleTimerUpdate can advance rows.
            private void timerTaskInAllModule() {
                if (mMediaPlayer != null && mSrt != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mPlayerPos = mMediaPlayer.getCurrentPosition();
                        if (mPlayerPos >= mSrt.getEndTime() - 110) {
                        }
                        if (isStartAllRecord) {
                            sendMessage(MSG_TIMER_UPDATA, 0);
                        }
                        if (count >= 1000) {
                            sendMessage(MSG_UPDATA_PLAYER, 0);
                            count = 0;
                            CLog.d(TAG, "timerTaskInSingleModule count:" + count);
                        } else {
                            count = count + 55;
                            CLog.d(TAG, "timerTaskInSingleModule count:" + count);
                        }
                    }
                } else {
                    CLog.d(TAG, "timerTaskInAllModule mMediaPlayer == null");
                }

            }
            // Loops the current sentence by seeking back to its start once within 110 ms of its
            // end. Example: sentence 2000 to 5000 ms, position 4900 is at least 4890, so it seeks
            // to 2000.
            private void timerTaskInSingleModule() {
                if (mMediaPlayer != null && mSrt != null) {
                    if (mMediaPlayer.isPlaying()) {
                        mPlayerPos = mMediaPlayer.getCurrentPosition();
                        if (mPlayerPos >= mSrt.getEndTime() - 110) {
                            seekTo(mSrt.getBeginTime());
                        }
                        if (count >= 1000) {
                            sendMessage(MSG_UPDATA_PLAYER, 0);
                            count = 0;
                            CLog.d(TAG, "timerTaskInSingleModule count:" + count);
                        } else {
                            count = count + 55;
                            CLog.d(TAG, "timerTaskInSingleModule count:" + count);
                        }
                    }
                } else {
                    CLog.d(TAG, "timerTaskInSingleModule mMediaPlayer == null");
                }
            }
        };

        // Starts immediately, then repeats every 55 ms.
        mTimer.schedule(mTimerTask, 0, 55);
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is nulled and startTimer
     * builds a fresh one.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The four overloads differ only in payload: one int in arg1, two ints in arg1 and arg2, or a
     * String or Srt in obj. The handlers that cast obj to String read what the String overload
     * posts.
     */
    protected void sendMessage(int msgCode, int param) {
        if (mHandle != null) {
            Message msg = new Message();
            msg.what = msgCode;
            msg.arg1 = param;
            mHandle.sendMessage(msg);
        }
    }

    protected void sendMessage(int msgCode, String param) {
        if (mHandle != null) {
            Message msg = new Message();
            msg.what = msgCode;
            msg.obj = param;
            mHandle.sendMessage(msg);
        }
    }

    protected void sendMessage(int msgCode, int param1, int param2) {
        if (mHandle != null) {
            Message msg = new Message();
            msg.what = msgCode;
            msg.arg1 = param1;
            msg.arg2 = param2;
            mHandle.sendMessage(msg);
        }
    }

    protected void sendMessage(int msgCode, Srt srt) {
        if (mHandle != null) {
            Message msg = new Message();
            msg.what = msgCode;
            msg.obj = srt;
            mHandle.sendMessage(msg);
        }
    }

    /**
     * Formats milliseconds. 125000 gives "02:05", 3725000 gives "01:02:05", 3600000 gives
     * "1:00:00", 120000 gives "0:2:00", and anything over 24 hours gives "00:00:00". Leftover
     * milliseconds are dropped.
     */
    private String getHHMMSS(long duration) {
        String s = "";
        if (duration > 24 * 60 * 60 * 1000) {
            s = "00:00:00";
        } else {
            long hh = duration / (60 * 60 * 1000);
            long end = duration % (60 * 60 * 1000);
            if (end == 0) {
                s = hh + ":00:00";
            } else {
                long mm = end / (60 * 1000);
                end = end % (60 * 1000);
                if (end == 0) {
                    s = hh + ":" + mm + ":00";
                } else {
                    long ss = end / 1000;
                    if (hh == 0) {
                        s = formatTime(mm) + ":" + formatTime(ss);
                    } else {
                        s = formatTime(hh) + ":" + formatTime(mm) + ":" + formatTime(ss);
                    }
                }
            }
        }

        return s;
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String formatTime(long time) {
        String s = "";

        if (time > 9) {
            s = time + "";
        } else {
            s = "0" + time;
        }

        return s;
    }

    private void downLoadSrtFile(String srtUrl, final String srtPath) {
        if (srtUrl != null && !srtUrl.isEmpty()) {
            if (srtPath != null && !srtPath.isEmpty()) {
                mHttpUtils.download(srtUrl, srtPath, false, false, new RequestCallBack<File>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // The course keeps the local subtitle path so that, once saved by
                        // initPlayer, the next session can reuse it as lastCourse.
                        mSrtPath = responseInfo.result.getPath();
                        mCourse.subtitle_en = mSrtPath;
                        mCourse.isCacheSrt = true;
                        isDownloadSrtFinished = true;
                        // Parsing comes before the init post, so the adapter already holds the
                        // sentences when onPrepared reads item mCurItemId.
                        parseSrt();
                        sendInitPlayerMsg();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        CLog.d(TAG, "download onFailure");
                        ToastUtils.show(DubbingActivity.this, R.string.intl_caption_failed);
                    }
                });
            } else {
                CLog.d(TAG, "downLoadVideoFile videoPath == null");
            }
        } else {
            CLog.d(TAG, "downLoadVideoFile videourl == null");
        }
    }

    /**
     * Fills mSrtList from the file. Only a non-empty result attaches the adapter, selects the
     * first sentence as mSrt and installs the rebound listener.
     */
    private void parseSrt() {
        OtherUtils.parseSrtFile(mSrtPath, mSrtList);
        if (!mSrtList.isEmpty()) {
            mDubbingAdapter.setSrtList(mSrtList);
            mDubbingLv.setAdapter(mDubbingAdapter);
            mSrt = (Srt) mDubbingAdapter.getItem(0);
            mDubbingLv.setOnReboundFinishedListener(finishedListener);
        }
    }

    private void downLoadAidoFile(String audiourl, final String audioPath) {
        if (audiourl != null && !audiourl.isEmpty()) {
            if (audioPath != null && !audioPath.isEmpty()) {
                mHttpUtils.download(audiourl, audioPath, false, false, new RequestCallBack<File>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        audioLayoutParams = (RelativeLayout.LayoutParams) tvMusic
                                .getLayoutParams();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                        // Example: total 2000000 and current 500000 give a label of 25 and, with
                        // an 864 px track, a left margin of 216. The product is computed in long
                        // before the cast, so large files do not overflow an int.
                        long percent = 100 * current / total;
                        tvMusic.setText(String.valueOf(percent));
                        audioLayoutParams.leftMargin = (int) (downloadProgressLength
                                * current / total);
                        tvMusic.setLayoutParams(audioLayoutParams);
                        tvMusic.invalidate();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        isDownloadAudioFinished = true;
                        // The progress bar hides only when both audio and video are done,
                        // whichever finishes second.
                        if(isDownloadVideoFinished) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        mAudioPath = responseInfo.result.getPath();
                        mCourse.audio = mAudioPath;
                        sendInitPlayerMsg();
                        CLog.d(TAG, "download onSuccess" + " filePath" + mAudioPath);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        CLog.d(TAG, "download onFailure");
                        ToastUtils.show(DubbingActivity.this, R.string.intl_backgroud_failed);
                    }
                });
            } else {
                CLog.d(TAG, "downLoadVideoFile videoPath == null");
            }
        } else {
            CLog.d(TAG, "downLoadVideoFile videourl == null");
        }
    }

    /**
     * A video address without an http or https scheme is first resolved to a real URL on an
     * AsyncTask background thread. The download itself then starts from onPostExecute on the main
     * thread.
     */
    private void downLoadVideoFile(final String videourl, final String videoPath) {
        CLog.d(TAG, "downLoadVideoFile videourl:" + videourl);
        CLog.d(TAG, "downLoadVideoFile videoPath:" + videoPath);
        if (videourl != null && !videourl.isEmpty()) {
            if (videoPath != null && !videoPath.isEmpty()) {
                if (!videourl.contains("http://") && !videourl.contains("https://")) {
                    AsyncTask<Void, Integer, String> asyncTask = new AsyncTask<Void, Integer, String>() {

                        @Override
                        protected String doInBackground(Void... params) {
                            PrivateVideoInfo info = null;
                            try {
                                info = NetInterface.getInstance().getPrivateVideoUrl(DubbingActivity.this, videourl);
                            } catch (com.prilavex.child.peiyin.net.util.HttpException e) {
                                e.printStackTrace();
                            }
                            // A failed lookup yields null, and that null is what onPostExecute
                            // passes on to downVideoFile.
                            return info == null ? null : info.video_url;
                        }

                        @Override
                        protected void onPostExecute(String videoUrl) {
                            super.onPostExecute(videoUrl);
                            downVideoFile(videoUrl, videoPath);
                        }
                    };
                    asyncTask.execute();
                } else {
                    downVideoFile(videourl, videoPath);
                }
            } else {
                CLog.d(TAG, "downLoadVideoFile videoPath == null");
            }
        } else {
            CLog.d(TAG, "downLoadVideoFile videourl == null");
        }
    }

    private void downVideoFile(String videoUrl, final String videoPath) {
        mHttpUtils.download(videoUrl, videoPath, false, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
                videoLayoutParams = (RelativeLayout.LayoutParams) tvVideo
                        .getLayoutParams();
            }

            @Override
            public void onLoading(long total, long current,
                                  boolean isUploading) {
                super.onLoading(total, current, isUploading);
                long percent = 100 * current / total;
                tvVideo.setText(String.valueOf(percent));
                videoLayoutParams.leftMargin = (int) (downloadProgressLength
                        * current / total);
                tvVideo.setLayoutParams(videoLayoutParams);
                tvVideo.invalidate();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                isDownloadVideoFinished = true;
                if(isDownloadAudioFinished) {
                    mProgressBar.setVisibility(View.GONE);
                }
                mVideoPath = responseInfo.result.getPath();
                // The local path is stored in the course, which initPlayer saves; the compose step
                // later reads mVideoPath as its video source.
                mCourse.video = mVideoPath;
                sendInitPlayerMsg();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtils.show(DubbingActivity.this, R.string.intl_video_failed);
            }
        });
    }

    /**
     * Runs only during whole-course recording and compares mPlayerPos with the current sentence.
     * Before its start, the row shows 0. Inside it, the row shows the elapsed ms, capped at
     * getTotalDataLen. Past its end, the next sentence is selected. Example: sentence 1000 to
     * 4000, position 2500 gives progress 1500; position 4100 moves to the next row.
     */
    private void handleTimerUpdate() {
        if (mSrt != null && mCurItemId != mDubbingAdapter.getCount()) {
            if (mPlayerPos < mSrt.getBeginTime()) {
                DubbingAdapter.ViewHolder viewHolder = mDubbingAdapter.getViewHolder(mCurItemId);
                viewHolder.recordPgbar.setProgress(0);
            } else if (mPlayerPos <= mSrt.getEndTime() && mPlayerPos >= mSrt.getBeginTime()) {
                DubbingAdapter.ViewHolder viewHolder = mDubbingAdapter.getViewHolder(mCurItemId);
                if (viewHolder != null) {
                    viewHolder.recordPgbar.setMax(mSrt.getTotalDataLen());
                    int current = mPlayerPos - mSrt.getBeginTime();
                    if (current > mSrt.getTotalDataLen()) {
                        viewHolder.recordPgbar.setProgress(mSrt.getTotalDataLen());
                    } else {
                        if (current > 0) {
                            viewHolder.recordPgbar.setProgress(current);
                        }
                    }
                }
            } else if (mPlayerPos > mSrt.getEndTime()) {
                // After the last sentence, mCurItemId equals getCount(), and the guard above then
                // stops further updates.
                mCurItemId++;
                if(mCurItemId < mDubbingAdapter.getCount()) {
                    mSrt = (Srt) mDubbingAdapter.getItem(mCurItemId);
                    mDubbingLv.setSelection(mCurItemId);
                }
            }
        }
    }

    /**
     * Stops the decoder before the mix task starts; the mix takes the decoded background audio
     * path and every sentence's recording.
     */
    private void handleMp3DecodeComplete(Object obj) {
        String path = (String) obj;
        CLog.d(TAG, "handleMp3DecodeComplete filePath:" + path);
        AudioCodec.getInstance().stopDecode();
        new AudioMixAsyncTask(this, mSrtList, path).execute();
    }

    /**
     * Each failure handler only dismisses the dialog, so the chain stops at the failed step and
     * the user can press combine again.
     */
    private void handleMp3DecodeFail() {
        CLog.d(TAG, "handleMp3DecodeFail");
        mProgressDialog.dismiss();
    }

    private void handleMixAudioComplete(Object obj) {
        String path = (String) obj;
        CLog.d(TAG, "handleMixAudioComplete filePath:" + path);
        // Runs on a worker thread, off the UI thread like the mix and compose tasks.
        final AACEncodeAsyncTask encodeTask = new AACEncodeAsyncTask(this, path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                encodeTask.doInBackground();
            }
        }).start();
    }

    private void handleMixAudioFail() {
        mProgressDialog.dismiss();
    }

    /**
     * The dialog title changes for the compose step, and the encoder is stopped before the encoded
     * audio is muxed with the downloaded video.
     */
    private void handleAACEncodeComplete(Object obj) {
        String path = (String) obj;
        CLog.d(TAG, "handleAACEncodeComplete filePath:" + path);
        mProgressDialog.setTitle(getResources().getString(R.string.intl_mp4_compose));
        AudioCodec.getInstance().stopEncode();
        new MP4ComposeAsyncTask(this, mVideoPath, path).execute();
    }

    private void handleAACEncodeFail() {
        mProgressDialog.dismiss();
    }

    private void handleMp4ComposeComplete(Object obj) {
        String path = (String) obj;
        CLog.d(TAG, "handleMp4ComposeComplete filePath:" + path);
        mProgressDialog.dismiss();
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_num");
        // The course now points at the composed video, which ShowActivity receives. is_complete is
        // true only when every sentence is in recordPositions.
        mCourse.video = path;
        CacheUtils.saveIntToSharePrefs(this, "file_setting", "key_dub_result", RECORD_COMPLETE);
        startActivity(ShowActivity.createIntent(this, mCourse)
                .putExtra("is_local", isLocal)
                .putExtra("group_id", groupId)
                .putExtra("gyto_group_id", gytoGroupId)
                .putExtra("task_id", taskId)
                .putExtra("is_complete", recordPositions.size() == mDubbingAdapter.getCount()));
    }

    private void handleMp4ComposeFail() {
        mProgressDialog.dismiss();
    }

    /**
     * Sizes the recording row's progress bar in whatever units the stream manager reports.
     */
    private void handleUpdateGather(int total, int dataLen) {
        CLog.d(TAG, "handleUpdateGather total:" + total);
        CLog.d(TAG, "handleUpdateGather current:" + dataLen);
        if (mViewHolder != null && mViewHolder.recordPgbar != null) {
            mViewHolder.recordPgbar.setMax(total);
            mViewHolder.recordPgbar.setProgress(dataLen);
        }
    }


    /**
     * 录音结束后的处理
     *
     * @param obj
     */
    private void handleGatherComplete(Object obj) {
        CLog.d(TAG, "handleGatherComplete record data Len:" + mSrt.getTotalDataLen());
        if (isSingleModule) {
            stopRecord();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPlayback(mCurItemId);
                }
            }, 300);
            if (mViewHolder != null && mViewHolder.recordPgbar != null) {
                mViewHolder.recordPgbar.setProgress(mSrt.getTotalDataLen());
            }
        } else {
            stopRecord();
            if (mViewHolder != null && mViewHolder.recordPgbar != null) {
                mViewHolder.recordPgbar.setProgress(mSrt.getTotalDataLen());
            }
            isStartAllRecord = false;
        }
    }

    private void handlePlaybackComplete(Object obj) {
        CLog.d(TAG, "handlePlaybackComplete");
        stopPlayback();
        bPlayback = false;
    }

    /**
     * Shows mPlayerPos, which the timer thread or a seek last set, in the time label and the seek
     * bar.
     */
    private void updataPlayer() {
        CLog.d(TAG, "updataPlayer playPos:" + mPlayerPos);
        mBeginTimeTv.setText(getHHMMSS(mPlayerPos));
        if (mPlayerSb != null) {
            mPlayerSb.setProgress(mPlayerPos);
        }
    }

    private void seekTo(int beginTime) {
        CLog.d(TAG, "seekTo beginTime:" + beginTime);
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(beginTime);
        }
        CLog.d(TAG, "seekTo success");
    }

    /**
     * Set and cleared by the surface callbacks; onPrepared reads it to decide whether it can
     * attach the display and start.
     */
    private boolean isSurfaceCreated;

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        CLog.d(TAG, "onSeekComplete");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        CLog.d(TAG, "onCompletion");
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    /**
     * A word tap in the adapter pauses the video. Hiding the overlay through its click or the back
     * key starts it again.
     */
    @Override
    public void onWordClick() {
        if (mMediaPlayer != null) {
            pausePlayer();
        }
    }

    /**
     * 点击返回键隐藏翻译内容显示
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (frameLayoutWord != null && frameLayoutWord.getVisibility() == View.VISIBLE) {
                frameLayoutWord.setVisibility(View.INVISIBLE);
                startPlayer();
                isConsumed = true;
            }
        }

        if (!isConsumed) {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * 取消按钮点击声音
     */
    private void openAudioEffects() {
        try {
            openState = Settings.System.getInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.unloadSoundEffects();
    }

    /**
     * 恢复按钮点击声音
     */
    private void closeAudioEffects() {
        Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, openState);
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (openState == 1) {
            mAudioManager.loadSoundEffects();
        } else {
            mAudioManager.unloadSoundEffects();
        }

    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if(taskName != null && result != null
                && taskName.equals("GetCourseTask")) {
            mCourse = (Course) result;
            init();
            setupView();
            getData();
        }
    }

}
