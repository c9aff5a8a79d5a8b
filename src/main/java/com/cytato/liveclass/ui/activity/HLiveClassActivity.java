/*
 * Runs the student side of a live class screen. It reads the join info, asks a backend which media
 * SDK to use, builds the video player, then fetches a chat address and joins the message room.
 * Messages from that channel arrive in onReceive and drive several things: stream playback, class
 * and stream status (mirrored into the web page's classstate query), online and praise counts,
 * rank updates and forced exit. A broadcast-fed energy pool gates sending praise to the teacher.
 * Rank updates trigger a spring and curved fly animation of three avatars. Lifecycle callbacks
 * start and stop playback, and finish() tears everything down.
 */
package com.cytato.liveclass.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.c.a.f;
import com.facebook.rebound.d;
import com.facebook.rebound.e;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytato.liveclass.R;
import com.cytato.liveclass.entity.ChatConfig;
import com.cytato.liveclass.entity.GroupMsg;
import com.cytato.liveclass.entity.MsgBody;
import com.cytato.liveclass.entity.MsgResultBase;
import com.cytato.liveclass.entity.PraiseCommand;
import com.cytato.liveclass.entity.PraiseCountMsg;
import com.cytato.liveclass.entity.SDKInfo;
import com.cytato.liveclass.entity.StarCountMsg;
import com.cytato.liveclass.entity.StreamAdd;
import com.cytato.liveclass.entity.UpdateRankMsg;
import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.interfaces.webview.OnlineDocExecutor;
import com.cytato.liveclass.listener.WCRSpeechEvaluator;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.manager.MsgChannelManager;
import com.cytato.liveclass.manager.MsgSendManager;
import com.cytato.liveclass.manager.OnlineDocManager;
import com.cytato.liveclass.manager.QualityStateManager;
import com.cytato.liveclass.manager.ReportManager;
import com.cytato.liveclass.manager.RequestManager;
import com.cytato.liveclass.service.LogFileUpLoadService;
import com.cytato.liveclass.ui.dialog.NoticeDialog;
import com.cytato.liveclass.utils.ClassStatus;
import com.cytato.liveclass.utils.FileLoger;
import com.cytato.liveclass.utils.IMediaCallback;
import com.cytato.liveclass.utils.IMediaPlayer;
import com.cytato.liveclass.utils.Json;
import com.cytato.liveclass.utils.LogUtils;
import com.cytato.liveclass.utils.MediaFactory;
import com.cytato.liveclass.utils.PreferenceUtils;
import com.cytato.liveclass.utils.StreamStatus;
import com.cytato.liveclass.utils.TimeUtils;
import com.cytato.liveclass.utils.ToastUtils;
import com.cytato.liveclass.utils.UrlConfig;
import com.cytato.liveclass.widget.CircleImageView;
import com.cytato.liveclass.widget.CustomWebView;
import com.cytato.liveclass.widget.shine.LikeComponet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the message-channel listener registered under the "Stream" key, the online doc
 * question listener and the base activity's permission callback, so all three kinds of callback
 * arrive on this one object.
 */
public class HLiveClassActivity extends BaseActivity implements MsgChannelManager.RecvListener, OnlineDocManager.OnQuestionListener, BaseActivity.PermissionCallback {

    private static final String TAG = "HLiveClassActivity";

    /**
     * Remaining retries for the chat-address request. Each network failure while it is positive
     * schedules another attempt one second later and decrements it. Once it reaches zero, the
     * failure is toasted and reported with code 1001.
     */
    private int retryCount;


    /**
     * Created only when the SDK info response names a media type, so it is null before that.
     * Playback calls are still guarded, because streamUrl stays empty until an addStream message
     * arrives, and that can only happen after the chat channel opens, which follows player
     * creation.
     */
    private IMediaPlayer mediaPlayer;

    /**
     * Empty until an addStream message supplies a URL. While empty, both playStream and stopStream
     * return without touching the player.
     */
    private String streamUrl = "";
    /**
     * Together with classStatus, selects the classstate page that refreshWebStatus loads. It
     * starts as STREAM_OFF, becomes STREAM_ON on addStream and STREAM_REMOVE on removeStream.
     */
    private StreamStatus streamStatus = StreamStatus.STREAM_OFF;
    /**
     * Replaced by the class state from the join info in loadJoinInfo. Afterwards, only startclass
     * (to CLASS_ONGOING) and endclass (to CLASS_OVER) messages change it.
     */
    private ClassStatus classStatus = ClassStatus.CLASS_PREPARE;

    /**
     * True between a play call and the next stop call. Repeated onStart or addStream calls
     * therefore never start the player twice, and stopStream only stops a player that is running.
     */
    private boolean playing;


    @BindView(R.id.avatar_layout)
    LinearLayout avatarLayout;
    @BindView(R.id.avatar_image2)
    CircleImageView avatarImage2;
    @BindView(R.id.avatar_image1)
    CircleImageView avatarImage1;
    @BindView(R.id.avatar_image3)
    CircleImageView avatarImage3;
    @BindView(R.id.avatar_playout)
    LinearLayout avatarPlayout;
    @BindView(R.id.chronometer)
    Chronometer chrono;
    @BindView(R.id.shine_button)
    LikeComponet likeComponet;
    @BindView(R.id.tv_shinebutton_num)
    TextView tvLike;
    @BindView(R.id.videoview)
    SurfaceView videoView;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Receives the class clock text written by updateTimeText, not a room title.
     */
    @BindView(R.id.tv_room_title)
    TextView toolbarTime;
    /**
     * Overlay that hosts the three detached avatar views while they fly toward the ranking view.
     */
    @BindView(R.id.top_anim_layout)
    FrameLayout topAnimLayout;
    @BindView(R.id.tv_online_count)
    TextView tvOnlinecount;
    /**
     * Its position and measured width, captured once after the first layout pass, define where the
     * flying avatars land.
     */
    @BindView(R.id.v_ranking)
    View vRanking;
    @BindView(R.id.toolbar_layout)
    FrameLayout toolbarLayout;
    /**
     * Its foreground is set while the rank animation runs and cleared when it ends; sendPraise
     * refuses to send while any foreground is present.
     */
    @BindView(R.id.main_content)
    FrameLayout mainContent;

    /**
     * Default only; fetchSdkInfo replaces it with the type named in the SDK info response before
     * the player is created.
     */
    private MediaFactory.MediaType mediaType = MediaFactory.MediaType.ZEGO;
    private WCRClassJoinInfo joinInfo;
    private String logFileName;
    /**
     * Set to true by the force-exit dialog and to false by the leave dialog; releaseResources
     * leaves the message room only when it is false.
     */
    private boolean finishing;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Last groupMsg command received; an updateRank message is applied only when its gid equals
     * this message's gid.
     */
    private GroupMsg groupMsg;
    /**
     * Mirrors onStart/onStop so a forceexit message that arrives while the screen is stopped shows
     * no dialog.
     */
    private boolean stopped;
    private WCRSpeechEvaluator speechEvaluator;
    private EnergyReceiver energyReceiver;
    /**
     * Filled in layoutAvatars after the first layout; handleAnimMessage derives each avatar's
     * landing point from these three values.
     */
    private float rankingY;
    private float rankingX;
    private float rankingWidth;
    /**
     * Set when an avatar animation could not run because its target view had zero width; onResume
     * replays the whole animation while it is true.
     */
    private boolean pendingAvatarAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are applied before super.onCreate because Android
        // only accepts requestWindowFeature before content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Registers this activity with the shared manager so other components can reach it during
        // the class.
        LiveClassManager.getInstance().setLiveActivity(this);
        f.a("Liveclass version %s", LiveClassManager.getInstance().versionCode());
        f.a("onCreate t_time %d", System.currentTimeMillis());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_ibl_classroom);

        // Routes the toolbar's back arrow through onBackPressed, so it shows the same leave
        // confirmation as the hardware back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Order matters here. initViews binds the doc manager to the webview and may finish when
        // no speech evaluator exists. loadJoinInfo must come before fetchSdkInfo and the join
        // report because both read joinInfo. The refreshWebStatus call inside loadJoinInfo loads
        // the first page into the webview that initViews set up.
        initViews();
        initLayout();
        registerPermission(this);
        loadJoinInfo(savedInstanceState);
        fetchSdkInfo();
        QualityStateManager.getInstance().init();
        ReportManager.reportWhenJoinRoom(joinInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        // Restarts playback after an onStop; on the first start streamUrl is still empty, so
        // nothing plays until addStream provides a URL.
        playStream(streamUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays the rank animation that handleAnimMessage postponed because the avatar views had
        // not been laid out yet.
        if (pendingAvatarAnim) {
            showAvatarAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        // Stops the player whenever the screen leaves the foreground; playing is cleared so
        // onStart can start it again.
        stopStream(streamUrl);
    }

    private void initViews() {
        imageLoader = ImageLoader.getInstance();
        // Loading, empty-URI and failed avatars all show the default avatar. Memory and disk
        // caching let the images that updateRank preloads in the background be displayed quickly
        // afterwards.
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.drawable.default_avatar)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Binds the online doc handling to the webview that refreshWebStatus later loads pages
        // into.
        OnlineDocManager.getInstance().init(this, webview);


        likeComponet.refreshChildren();

        likeComponet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPraise();
            }
        });

        // The energy receiver registered here is unregistered in releaseResources, so both calls
        // must stay paired across every exit path through finish().
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cytato.liveclass.score_evaluation_receiver");
        energyReceiver = new EnergyReceiver();
        registerReceiver(energyReceiver, intentFilter);
        speechEvaluator = LiveClassManager.getInstance().getSpeechEvaluator();
        // Without a speech evaluator from the manager, the class cannot run, so the activity
        // finishes right away.
        if (speechEvaluator == null) {
            finish();
        }
    }


    private void initLayout() {
        tvOnlinecount.setTypeface(com.vstechlab.a.a_2.a(this));
        tvLike.setTypeface(com.vstechlab.a.a_2.a(this));

        // Runs once, after the first layout pass, when mainContent's real height is known; the
        // listener removes itself so later layouts do not resize the content again.
        mainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams lp = mainContent.getLayoutParams();
                int height = mainContent.getHeight();
                // Forces a 4:3 box from the measured height; for example, a height of 720 px gives
                // a width of 720 * 4 / 3 = 960 px.
                int width = height * 4 / 3;
                lp.width = width;
                mainContent.setLayoutParams(lp);
                mainContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                layoutAvatars(width);
            }
        });
    }

    private void layoutAvatars(int width) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Left edge of the centred 4:3 content; with a 1280 px wide screen and a 960 px box,
        // centerX is (1280 - 960) / 2 = 160, so the online count sits at x = 165.
        int centerX = (w - width) / 2;
        tvOnlinecount.setX(centerX + 5);
        // Captures the ranking view's position and size now, because the avatar fly targets are
        // computed from these values later.
        rankingX = vRanking.getX();
        rankingY = vRanking.getY();
        rankingWidth = vRanking.getMeasuredWidth();
    }

    public void sendPraise() {
        // Requires at least three energy points, which EnergyReceiver adds one per evaluation
        // broadcast, and no foreground on mainContent, which means no rank animation is running.
        // Otherwise the tap does nothing.
        int score = PreferenceUtils.getInstance().getIntValue("energy_pool", 0);
        if (score >= 3 && mainContent.getForeground() == null) {
            likeComponet.start();
            PraiseCommand praiseCommand = new PraiseCommand(joinInfo.getUser().getUserId());
            MsgBody msgBody = new MsgBody("interactiveCmd", praiseCommand);
            // The praise command carries the student's user id and is sent only to the teacher's
            // id, not to the whole room.
            MsgSendManager.getInstance().sendDirectionalMsg(msgBody, joinInfo.getClassInfo().getTeacherID(), null);
            // Spending a praise empties the pool, so three more evaluation broadcasts are needed
            // before the next one.
            PreferenceUtils.getInstance().setIntValue("energy_pool", 0);
        }
    }


    private void loadJoinInfo(Bundle savedInstanceState) {
        // A restored instance takes its join info from the saved bundle written by
        // onSaveInstanceState; a fresh start requires the launching intent to carry it under the
        // same key.
        if (savedInstanceState != null) {
            joinInfo = (WCRClassJoinInfo) savedInstanceState.getSerializable("joinInfo");
        } else {
            joinInfo = (WCRClassJoinInfo) getIntent().getExtras().getSerializable("joinInfo");
        }
        LiveClassManager.getInstance().setClassInfo(joinInfo);
        classStatus = joinInfo.getClassInfo().getClassState();
        // Log names follow classID_teacherID_MM-dd HH:mm:ss, so every join produces a separately
        // named file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
        logFileName = joinInfo.getClassInfo().getClassID() + "_" + joinInfo.getClassInfo().getTeacherID() + "_" + simpleDateFormat.format(new Date());
        // When the storage permission request returns true, the file logger starts immediately;
        // otherwise doSuccess starts it later with the same action code 10000.
        if (requestPermissions(10000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, R.string.rationale_log_file)) {
            FileLoger.init(logFileName);
        }
        LogUtils.getInstance().e("JOIN ROOM PARAM===>>", joinInfo.toString());
        refreshWebStatus();//初始化
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the join info across recreation so loadJoinInfo can restore it from the bundle.
        outState.putSerializable("joinInfo", joinInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hlive_class;
    }

    /**
     * 视频播放器
     */
    private void initMediaPlayer() {
        // The SDK type is set before the player is created, because the login callback below
        // builds its report from QualityStateManager's SDK type.
        reportSdkType(mediaType);
        // Only login and play-start are reported; the publish and play-stop callbacks deliberately
        // do nothing for this viewer.
        mediaPlayer = MediaFactory.getInstance().createMediaPlayer(mediaType, joinInfo, videoView, new IMediaCallback() {
            @Override
            public void onPublishSuccess(String streamID) {

            }

            @Override
            public void onPublishStop(int stateCode, String streamID) {

            }

            @Override
            public void onLoginChannel(String roomID, int errorCode) {
                ReportManager.reportAVEventRet("av_join_ret", "", errorCode, QualityStateManager.getInstance().getSdkType() + ":" + roomID);
            }

            @Override
            public void onPlaySucc(String streamID) {
                ReportManager.reportAVEvent("av_event", "on_play_start", streamID);
            }

            @Override
            public void onPlayStop(int stateCode, String streamID) {

            }
        });
    }

    private void fetchSdkInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("institution_id", joinInfo.getClassInfo().getInstitutionID());
        param.put("user_id", joinInfo.getUser().getUserId());
        param.put("lesson_id", joinInfo.getClassInfo().getOrginClassID());
        param.put("lesson_type", "1000");
        param.put("third_token", joinInfo.getUser().getUserToken());
        // The response drives the rest of startup: a usable SDK type leads to player creation and
        // then the chat config request, while any failure stops the chain here.
        RequestManager.executeRequest(Request.Method.POST, UrlConfig.FC_INSTITUTION_INFO, SDKInfo.class, param, new Response.Listener<SDKInfo>() {
            @Override
            public void onResponse(SDKInfo response) {
                try {
                    String type = response.getData().getSdk_type();
                    // A response without an SDK type falls back to the name "TAL".
                    if (type == null) {
                        type = "TAL";
                    }
                    LiveClassManager.getInstance().setSdkInfo(response);
                    // The name is upper-cased and must match a MediaType constant, so "zego"
                    // becomes ZEGO. Any other unknown name throws, the catch below shows a toast,
                    // and neither the player nor the chat channel is set up.
                    mediaType = MediaFactory.MediaType.valueOf(type.toUpperCase());
                    initMediaPlayer();
                    fetchChatConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.getInstance().e(TAG, "onResponse: MediaType NOT SUPPORT " + e.getMessage());
                    ToastUtils.show(context, "GET SDK INIT DATA FAILURE!");
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, error.getMessage());
                LogUtils.getInstance().e(TAG, "onErrorResponse: " + error.getMessage());
                // A failed SDK info request is reported as a join failure with code 1002, and
                // startup goes no further.
                ReportManager.reportJoinRoomRet(joinInfo.getUser().getUserId(), joinInfo.getClassInfo().getClassID(), joinInfo.getClassInfo().getInstitutionID(), 1002, "get streamtype failed");
            }
        }, this);
    }

    private void fetchChatConfig() {
        Map<String, String> param = new HashMap<>();
        param.put("i", joinInfo.getClassInfo().getInstitutionID());
        param.put("t", "1000");
        param.put("l", joinInfo.getClassInfo().getClassID());
        param.put("sign", "1");
        RequestManager.executeRequest(Request.Method.GET, UrlConfig.CHAT_CHANNEL, ChatConfig.class, param, new Response.Listener<ChatConfig>() {
            @Override
            public void onResponse(ChatConfig response) {
                // Only status 1 counts as success; the join is then reported with code 0 and the
                // returned data is used as the chat address.
                if (response.getStatus() == 1) {
                    ReportManager.reportJoinRoomRet(joinInfo.getUser().getUserId(), joinInfo.getClassInfo().getClassID(), joinInfo.getClassInfo().getInstitutionID(), 0, "");
                    initMsgChannel(response.getData());
                } else {
                    // An API-level failure is reported with code 1001 and is not retried; only
                    // network errors below use retryCount.
                    ReportManager.reportJoinRoomRet(joinInfo.getUser().getUserId(), joinInfo.getClassInfo().getClassID(), joinInfo.getClassInfo().getInstitutionID(), 1001, "get chat address failed,api error");
                    ToastUtils.show(context, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (retryCount > 0) {
                    // The retry is posted through the webview's handler so it runs on the main
                    // thread one second later.
                    webview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchChatConfig();
                        }
                    }, 1000);
                    retryCount--;
                } else {
                    ToastUtils.show(context, "获取聊天信道地址失败");
                    ReportManager.reportJoinRoomRet(joinInfo.getUser().getUserId(), joinInfo.getClassInfo().getClassID(), joinInfo.getClassInfo().getInstitutionID(), 1001, "get chat address failed,net error");
                    ToastUtils.show(context, R.string.get_chat_error);
                }
            }
        }, this);
    }


    private void initMsgChannel(String chatAddress) {
        // The channel must be initialised with the address before the listener is registered and
        // the room is joined; messages for this listener then arrive in onReceive.
        MsgChannelManager.getInstance().init(context, chatAddress);
        MsgChannelManager.getInstance().registeMsgListener("Stream", this);
        joinMsgRoom();
    }
    private void joinMsgRoom() {

        MsgChannelManager.getInstance().joinRoom(joinInfo, new MsgChannelManager.JoinListener() {
            @Override
            public void OnResponse(MsgResultBase msgResultBase) {
                // Only after a successful room join does the speech evaluator join as well; a
                // failure just shows a long toast with the error message.
                if (msgResultBase.isSuccess()) {
                    if (speechEvaluator != null) {
                        speechEvaluator.joinRoom();
                    }
                } else {
                    String msg = "消息通道初始化失败" + msgResultBase.getErrorMsg();
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void onAddStream(String msg) {
        f.a(msg);
        StreamAdd streamAdd = new StreamAdd();
        streamAdd.parse(msg);
        // A message without a room id or URL is ignored, and so is any addStream while a stream is
        // already on. A new stream is accepted only after status leaves STREAM_ON, for example
        // after removeStream.
        if ((streamAdd.getRoomId().isEmpty() || streamAdd.getStreamUrl().isEmpty() || (streamStatus == StreamStatus.STREAM_ON))) {
            return;
        }
        streamUrl = streamAdd.getStreamUrl();
        // Status is changed before playing, so the web page is refreshed first; with STREAM_ON
        // during an ongoing class, refreshWebStatus loads nothing.
        setStreamStatus(StreamStatus.STREAM_ON);
        playStream(streamUrl);
    }

    private void onRemoveStream(String msg) {
        // Switches the page to its teacher-left state when the class is ongoing and then stops the
        // player; streamUrl is kept.
        setStreamStatus(StreamStatus.STREAM_REMOVE);
        stopStream(streamUrl);
    }


    private void onStartClass(String msg) {
        // Only records the new state; the page is refreshed on the next stream status change
        // rather than here.
        setClassStatus(ClassStatus.CLASS_ONGOING);
    }

    private void onClassTime(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // The span from the message is in milliseconds and is turned into whole seconds that
            // the clock adds to its own elapsed time.
            long time = TimeUtils.getMsgTimeSpan(msg);
            startTimer(time / 1000);
        }
    }

    private void startTimer(final long offset) {
        // Restarts the chronometer from zero, and each tick shows local elapsed seconds plus
        // offset. With offset 60, five seconds after the start the toolbar reads "01 : 05".
        chrono.stop();
        chrono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long seconds = (SystemClock.elapsedRealtime() - HLiveClassActivity.this.chrono.getBase()) / 1000;
                updateTimeText(seconds + offset);
            }
        });
        chrono.setBase(SystemClock.elapsedRealtime());
        chrono.start();
    }

    private void updateTimeText(long seconds) {
        // Negative spans show a placeholder. Otherwise hours appear only when non-zero: 3725
        // seconds gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, so "01 : 02 : 05"; 125
        // seconds gives "02 : 05".
        if (seconds < 0) {
            toolbarTime.setText("-- : -- : --");
        } else {
            String text;
            long hour = seconds / 3600;
            long min = (seconds - hour * 3600) / 60;
            if (hour > 0) {
                text = String.format(Locale.ENGLISH, "%02d : %02d : %02d", hour, min, seconds % 60);
                toolbarTime.setText(text);
            } else {
                text = String.format(Locale.ENGLISH, "%02d : %02d", min, seconds % 60);
                toolbarTime.setText(text);
            }
        }
    }

    private void onEndClass(String msg) {
        setClassStatus(ClassStatus.CLASS_OVER);
        refreshWebStatus();
    }

    private void onOnlineCount(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // A missing or zero count leaves the displayed number unchanged; malformed JSON is
            // only printed.
            int count = jsonObject.optInt("count", 0);
            if (count > 0) {
                setOnlineCount(count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setOnlineCount(int count) {
        tvOnlinecount.setText(String.valueOf(count) + "人");
    }

    private void playStream(String streamUrl) {
        // Returns early while the base class's isStop is set, when there is no URL yet, or when
        // the player is already running.
        if (isStop || TextUtils.isEmpty(streamUrl) || playing) {
            return;
        }
        mediaPlayer.play(streamUrl);
        playing = true;
    }

    private void stopStream(String streamUrl) {
        // The flag is cleared before the player is stopped. A second stop call, or a stop with no
        // URL, does nothing.
        if (TextUtils.isEmpty(streamUrl) || !playing) {
            return;
        }
        playing = false;
        mediaPlayer.stop();
    }

    private void setStreamStatus(StreamStatus status) {
        streamStatus = status;
        // Every stream status change reloads the web page for the new combination of class and
        // stream state.
        refreshWebStatus();
    }

    private void setShineVisibility(int visibility) {
        f.a("setShineButtonVisibility" + visibility);
        likeComponet.setVisibility(visibility);
        tvLike.setVisibility(visibility);
    }

    /**
     * Maps the pair of statuses to a classstate value and loads the doc init page with it as a
     * query parameter. During an ongoing class with STREAM_ON, no value is chosen, so the current
     * page stays as it is.
     */
    private synchronized void refreshWebStatus() {
        String htmlStatus = "";
        switch (classStatus) {
            case CLASS_PREPARE:
                // The scheduled start is compared with currentTimeMillis, so it must be in
                // milliseconds; a start time already passed means the page says the teacher is
                // coming.
                if (joinInfo.getClassInfo().getSchedualStartTime() < System.currentTimeMillis()) {
                    htmlStatus = "teacheriscoming";
                } else {
                    htmlStatus = "beforeclass";
                }
                break;
            case CLASS_ONGOING:
                if (streamStatus == StreamStatus.STREAM_REMOVE) {
                    htmlStatus = "teacherleaved";
                } else if (streamStatus == StreamStatus.STREAM_OFF) {
                    htmlStatus = "studentiscoming";
                }
                break;
            case CLASS_OVER:
                htmlStatus = "afterclass";
                break;
            default:
                break;
        }
        // Each page reload also hides the like button and its counter.
        if (!TextUtils.isEmpty(htmlStatus)) {
            Map<String, String> params = new HashMap<>();
            params.put("classstate", htmlStatus);
            String url = RequestManager.buildUri(joinInfo.getClassInfo().getDocInitPage(), params);
            webview.loadUrl(url);
            setShineVisibility(View.GONE);
        }
        f.a("LoadUrl streamStatus ==>%s classStatus ==>%s  htmlstatus==>%s", streamStatus, classStatus, htmlStatus);

    }

    private void setClassStatus(ClassStatus classStatus) {
        this.classStatus = classStatus;
    }


    @Override
    public void onReceive(final String msg) {
        f.a("onReceive ===>%s", msg);
        // Bad JSON leaves command empty and msgJsonObj null. No branch below matches an empty
        // command, so the connectstate branch, which dereferences msgJsonObj, is only reached
        // after a successful parse.
        String command = "";
        JSONObject msgJsonObj = null;
        try {
            msgJsonObj = new JSONObject(msg);
            command = msgJsonObj.optString("api");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        if ("addStream".equals(command)) {
            onAddStream(msg);
        } else if ("onlineDoc".equals(command)) {
            onOnlineDoc(msg);
        } else if ("startclass".equals(command)) {
            onStartClass(msg);
        } else if ("endclass".equals(command)) {
            onEndClass(msg);
        } else if ("onlinecount".equals(command)) {
            onOnlineCount(msg);
        } else if ("interactiveCmd".equals(command)) {
            onInteractiveCmd(msg);
        } else if ("teacherstate".equals(command)) {
            onTeacherState(msg);
        } else if ("removeStream".equals(command)) {
            onRemoveStream(msg);
        } else if ("syncOrderGroupList".equals(command)) {
            setShineVisibility(View.GONE);
        } else if ("forceexit".equals(command)) {
            // A forced exit stops playback and asks the user to confirm. Confirming marks
            // finishing as true, so releaseResources will not send a leave-room request.
            if (!stopped) {
                stopStream(streamUrl);
                NoticeDialog dialog = new NoticeDialog();
                dialog.setListener(new NoticeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finishing = true;
                        finish();
                    }
                });
                dialog.setMessage(getResources().getString(R.string.fc_force_exit_text));
                dialog.show(getSupportFragmentManager(), "forceexit");
            }
        } else if ("connectstate".equals(command)) {
            String type = msgJsonObj.optString("type");
            // On a channel (re)connect, the student announces itself to the teacher again.
            if ("connect".equals(type)) {
                MsgSendManager.getInstance().sendJoinToTeacher(joinInfo);
            }
        }
    }

    private void onTeacherState(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String type = jsonObject.optString("type");
            // Join, leave and offline are the only types handled; any other type is ignored.
            if ("join".equals(type)) {
                setTeacherOnline(true);
            } else if ("leave".equals(type)) {
                setTeacherOnline(false);
            } else if ("offline".equals(type)) {
                setTeacherOnline(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setTeacherOnline(boolean online) {
    }
    private void setLikeCount(int count) {
        tvLike.setText(String.valueOf(count));
    }

    private void onInteractiveCmd(final String msg) {
        // The message is parsed once as a generic MsgBody to read the command name, then parsed
        // again into the class that matches that command.
        MsgBody msgBody = Json.get().toObject(msg, MsgBody.class);
        if ("updatePraiseCnt".equals(msgBody.getCommand().getCmd())) {
            PraiseCountMsg praiseCountMsg = Json.get().toObject(msg, PraiseCountMsg.class);
            int count = praiseCountMsg.getCommand().getCount();
            if (count > 0) {
                setLikeCount(count);
            }

        } else if ("groupMsg".equals(msgBody.getCommand().getCmd())) {
            groupMsg = Json.get().toObject(msg, GroupMsg.class);
            if (groupMsg != null) {
                LiveClassManager.getInstance().setGroupMsg(groupMsg);
            }
        } else if ("updateRank".equals(msgBody.getCommand().getCmd())) {
            UpdateRankMsg updateRankMsg = Json.get().toObject(msg, UpdateRankMsg.class);
            // A rank update is applied only when a groupMsg has been received and its gid matches,
            // and only while the doc manager's testing flag is not 1.
            if (updateRankMsg != null && groupMsg != null
                    && updateRankMsg.getCommand().getGid().equals(groupMsg.getCommand().getGid())) {
                if (OnlineDocManager.getInstance().getOnTesting() != 1) {
                    updateRank(updateRankMsg);
                }
            }
        } else if ("updateStarCount".equals(msgBody.getCommand().getCmd())) {
            StarCountMsg starCountMsg = Json.get().toObject(msg, StarCountMsg.class);
            OnlineDocExecutor executor = OnlineDocManager.getInstance().getExcutor();
            // Star counts are forwarded to the doc executor when one exists; otherwise they are
            // dropped.
            if (executor != null)
                executor.updateStarCount(starCountMsg);
        }
    }

    private void updateRank(UpdateRankMsg updateRankMsg) {
        // Avatars are loaded synchronously on a background thread first, so the display calls on
        // the main thread in onPostExecute can be served from the image caches.
        final List<UpdateRankMsg.Member> members = updateRankMsg.getCommand().getMembers();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                for (UpdateRankMsg.Member member : members) {
                    if (!TextUtils.isEmpty(member.getAvatar())) {
                        imageLoader.loadImageSync(member.getAvatar());
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (members != null) {
                    f.a("before" + String.valueOf(members));
                    // Fewer than three members are padded with placeholders before sorting. After
                    // sorting, indexes 0, 1 and 2 go to avatarImage1, avatarImage2 and
                    // avatarImage3, and members beyond the third are not shown.
                    fillRankAvatars(members);
                    Collections.sort(members);
                    for (int i = 0; i < members.size(); i++) {
                        String avatar = members.get(i).getAvatar();
                        switch (i) {
                            case 0:
                                imageLoader.displayImage(avatar, avatarImage1, displayOptions);
                                break;
                            case 1:
                                imageLoader.displayImage(avatar, avatarImage2, displayOptions);
                                break;
                            case 2:
                                imageLoader.displayImage(avatar, avatarImage3, displayOptions);
                                break;
                            default:
                                break;
                        }
                    }
                    showAvatarAnimation();
                }
            }
        }.execute();

    }

    private void fillRankAvatars(List<UpdateRankMsg.Member> members) {
        // Pads the list to exactly three entries when it is shorter; lists of three or more are
        // left unchanged.
        int size = members.size();
        if (size < 3) {
            List<Integer> randoms = new ArrayList<>();
            for (int i = 0; i < 3 - size; i++) {
                int avatarIndex = randomAvatarIndex();
                // Redraws until the index is unused, so the placeholders never share an avatar; at
                // most two are drawn from thirteen, so the loop ends quickly.
                while (randoms.contains(avatarIndex)) {
                    avatarIndex = randomAvatarIndex();
                }
                randoms.add(avatarIndex);
                UpdateRankMsg.Member member = new UpdateRankMsg.Member();
                member.setAvatar("drawable://" + getAvatarResId("avatar_" + avatarIndex, context));
                // The rank is taken from the current list size, so it grows as entries are added;
                // a single real member gets placeholders with ranks 2 and 3.
                member.setRank(members.size() + 1);
                members.add(member);
            }
        }

    }

    private int randomAvatarIndex() {
        // nextInt(13) yields 0 to 12, so indexes run from 1 to 13, matching resource names
        // avatar_1 to avatar_13.
        int avatar = new Random().nextInt(13) + 1;
        f.a("Random is ======>%d", avatar);
        return avatar;
    }

    public int getAvatarResId(String iconName, Context context) {
        return context.getResources().getIdentifier(iconName, "drawable", getPackageName());
    }

    void showAvatarAnimation() {
        // Clears any earlier flying copies and dims the content. The foreground both marks the
        // animation as running for sendPraise and is cleared when a fly ends or is postponed.
        topAnimLayout.removeAllViews();
        mainContent.setForeground(new ColorDrawable(0xCC000000));
        avatarPlayout.setVisibility(View.VISIBLE);
        com.facebook.rebound.f SpringChain = com.facebook.rebound.f.a(90, 6, 60, 7);
        for (int i = 0, len = avatarLayout.getChildCount(); i < len; i++) {
            // The first two children are taken in swapped order, so child 1 is registered first,
            // then child 0, then the rest in order; each listener moves its own child vertically.
            final int curIndex = i == 0 ? 1 : i == 1 ? 0 : i;
            final View avatarView = avatarLayout.getChildAt(curIndex);
            SpringChain.a(new d() {
                @Override
                public void onSpringUpdate(e spring) {
                    avatarView.setTranslationY((float) spring.b());
                }
            });
        }
        List<e> springs = SpringChain.b();
        for (int i = 0; i < springs.size(); i++) {
            e spring = springs.get(i);
            spring.a(2080.0);
        }
        SpringChain.a(0).a().b(0.0);


        // After two seconds, three fresh views are detached from their inflated parent, added
        // hidden to the overlay and queued on the handler with their index as what and the view as
        // obj.
        avatarPlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                View[] imagesArray = createAvatarViews();
                for (int i = 0; i < imagesArray.length; i++) {
                    View avatar_image = imagesArray[i];
                    ((ViewGroup) avatar_image.getParent()).removeView(avatar_image);
                    avatar_image.setVisibility(View.INVISIBLE);
                    topAnimLayout.setVisibility(View.VISIBLE);
                    topAnimLayout.addView(avatar_image);
                    Message msg = handler.obtainMessage(i);
                    msg.obj = avatar_image;
                    msg.what = i;
                    handler.sendMessage(msg);
                }
            }
        }, 2000);
    }

    /**
     * Bound to the main looper, so each queued avatar message is animated on the UI thread in the
     * order 0, 1, 2.
     */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            handleAnimMessage(message);
            return false;
        }
    });

    private synchronized void handleAnimMessage(Message msg) {
        int startX = 0, startY;
        // Cleared first; it is set again below only if this avatar still cannot be measured.
        pendingAvatarAnim = false;
        ImageView avatarImageFly = (ImageView) msg.obj;
        startY = (int) rankingY;
        // Avatars 2 and 3 are centred vertically on avatar 1's centre line at the ranking view's
        // top. Avatar 1 lands centred horizontally, avatar 2 at the left edge and avatar 3 at the
        // right edge of the ranking view.
        int centerY = startY + avatarImage1.getHeight() / 2;
        ImageView targetView = null;
        switch (msg.what) {
            case 0:
                targetView = avatarImage1;
                startX = (int) (rankingX + rankingWidth / 2 - targetView.getWidth() / 2);
                break;
            case 1:
                targetView = avatarImage2;
                startX = (int) (rankingX);
                startY = centerY - targetView.getHeight() / 2;
                break;
            case 2:
                targetView = avatarImage3;
                startX = (int) (rankingX + rankingWidth - targetView.getWidth());
                startY = centerY - targetView.getHeight() / 2;
                break;
            default:
                break;
        }
        // The flying copy shows whatever drawable the podium view holds, and the podium view is
        // hidden, so the avatar appears to leave its slot.
        avatarImageFly.setImageDrawable(targetView.getDrawable());
        targetView.setVisibility(View.INVISIBLE);
        // When the last avatar starts flying, the podium container is hidden and all three avatar
        // images are made visible again.
        if (msg.what == 2) {
            setAvatarPlayoutAnim(avatarImageFly);
        }
        int[] pts = new int[2];
        targetView.getLocationOnScreen(pts);


        // A zero width means the podium view has not been laid out; the animation is abandoned and
        // replayed from onResume.
        if (targetView.getWidth() == 0) {
            // not laid out yet: retry the animation on the next resume
            mainContent.setForeground(null);
            pendingAvatarAnim = true;
        } else {
            // Flies from the podium view's on-screen position to the computed ranking slot while
            // shrinking to 60 percent.
            flyAvatar(0.6f, avatarImageFly, new Point(pts[0], pts[1]), new Point(startX, startY));
        }
    }

    public void setAvatarPlayoutAnim(View avatar_image) {
        // Hides the podium layout and shows all three ranking avatars, including the one just
        // hidden by handleAnimMessage.
        avatarPlayout.setVisibility(View.GONE);
        avatarImage1.setVisibility(View.VISIBLE);
        avatarImage2.setVisibility(View.VISIBLE);
        avatarImage3.setVisibility(View.VISIBLE);
    }

    private View[] createAvatarViews() {
        // Inflated without a parent; the caller must detach each returned view from this temporary
        // layout before adding it elsewhere.
        View avatar_image_view = LayoutInflater.from(context).inflate(R.layout.avatar_image_view_layout, null);
        View avatar_image1 = avatar_image_view.findViewById(R.id.avatar_image111);
        View avatar_image2 = avatar_image_view.findViewById(R.id.avatar_image222);
        View avatar_image3 = avatar_image_view.findViewById(R.id.avatar_image333);
        return new View[]{avatar_image1, avatar_image2, avatar_image3};
    }

    private void onOnlineDoc(String onlineDocCommond) {
        // Forwards the raw command to the doc manager, with this activity as the listener for
        // question results.
        OnlineDocManager.getInstance().onReceiveDocCmdFromNet(onlineDocCommond, this);
    }

    @Override
    public void onQuestionDeny(boolean onTesting) {

    }

    @Override
    public void onFinalScoreCallBack(int score) {
        setShineVisibility(score);
    }

    @Override
    public void onBackPressed() {
        // Leaving always goes through this dialog. The positive button only closes it; the
        // negative button returns the current class status to the caller and finishes.
        new AlertDialog.Builder(HLiveClassActivity.this)
                .setTitle("你确定要离开教室吗?")
                .setMessage("离开教室,可能会错过精彩内容哦~")
                .setPositiveButton("再看会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("我要走", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = getIntent();
                        i.putExtra("ClassStatus", classStatus);
                        setResult(RESULT_OK, i);
                        f.a("onBackPressed t_time %d", System.currentTimeMillis());
                        // A user-initiated exit keeps finishing false so releaseResources sends
                        // the leave-room request.
                        finishing = false;
                        finish();
                    }
                }).create().show();
    }

    /**
     * 示例使用3点动画移动Object到新的点上
     */
    public void flyAvatar(float shrinkScale, final View v, final Point... points) {
        // Needs at least two points: the first is the start and the second the end, and further
        // points are ignored.
        v.setVisibility(View.VISIBLE);
        if (points == null || points.length == 0) {
            throw new IllegalArgumentException("Point null");
        }
        final Point p0 = points[0];
        final Point p3 = points[1];
        // The control point is midway in x and 100 dp above the start. For example, a start at
        // (100, 500), an end at (300, 200) and a density of 320 dpi put it at (200, 500 - 200) =
        // (200, 300).
        final Point p1 = new Point((p0.x + p3.x) / 2, (int) (p0.y - dpToPx(100.0f, context)));
        TypeEvaluator<Point> typeEvaluator = new TypeEvaluator<Point>() {
            //通用动画插值器源码的简单实现
            @Override
            public Point evaluate(float progress, Point startValue, Point endValue) {
                return interpolate(progress, startValue, endValue);
            }

            public Point interpolate(float progress, Point target, Point endValue) {
                // Quadratic Bezier through start, control point and end. With the points above and
                // progress 0.5: x = 0.25 * 100 + 0.5 * 200 + 0.25 * 300 = 200, and y = 0.25 * 500
                // + 0.5 * 300 + 0.25 * 200 = 325.
                int x = (int) ((1 - progress) * (1 - progress) * target.x + 2 * progress * (1 - progress) * p1.x + progress * progress * endValue.x);
                int y = (int) ((1 - progress) * (1 - progress) * target.y + 2 * progress * (1 - progress) * p1.y + progress * progress * endValue.y);
                return new Point(x, y);
            }

        };

        // Shrinking runs for half a second in parallel with the one-second move, so the view
        // reaches its final size halfway along the curve.
        ObjectAnimator enlargeX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1.0f, shrinkScale);
        ObjectAnimator enlargeY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1.0f, shrinkScale);
        AnimatorSet enlarges = new AnimatorSet();
        enlarges.setDuration(500);
        enlarges.playTogether(enlargeX, enlargeY);
        enlarges.setTarget(v);
        enlarges.start();
        ValueAnimator valueAnimator = ValueAnimator.ofObject(typeEvaluator, p0, p3);
        valueAnimator.setDuration(1000);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the foreground at the end of each fly undims the content and allows
                // praise to be sent again.
                mainContent.setForeground(null);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                v.setX(point.x);
                v.setY(point.y);
                v.invalidate();
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    public static float dpToPx(float dp, Context context) {
        // Converts dp with densityDpi / 160; for example, 100 dp at 480 dpi gives 3 * 100 = 300
        // px.
        return context.getResources().getDisplayMetrics().densityDpi / 160f * dp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f.a("onDestroy t_time %d", System.currentTimeMillis());
    }

    private void releaseResources() {
        // Tears down in order: doc manager, player, speech evaluator, message room, then the
        // channel listener and channel itself. After that it uploads the log, flushes error
        // reports, drops the receiver and releases the SDK.
        OnlineDocManager.getInstance().release();
        stopStream(streamUrl);
        if (speechEvaluator != null) {
            speechEvaluator.leaveRoom();
        }
        MsgChannelManager msgChannelManager = MsgChannelManager.getInstance();
        if (!finishing) { // skipped after a forced exit
            msgChannelManager.leaveRoom();
        }
        // The listener is removed before the channel is uninitialised, so no message reaches this
        // activity after teardown starts.
        msgChannelManager.unRegisteMsgListener("Stream", this);
        msgChannelManager.uninit();
        uploadLogFile();
        ReportManager.postErrorRequest();
        unregisterReceiver(energyReceiver);
        LiveClassManager.getInstance().releaseSDK();
    }


    private void scheduleQualityReport() {
        if (webview != null) {
            // Reposts itself every 60 seconds through the webview's handler, so quality reports
            // continue until the webview's message queue stops running them.
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QualityStateManager.getInstance().reportQuality();
                    scheduleQualityReport();
                }
            }, 60 * 1000);
        }
    }

    private void reportSdkType(MediaFactory.MediaType mediaType) {
        // Only ZEGO is reported as "zego"; TM and every other type are reported as "tm".
        if (mediaType == MediaFactory.MediaType.ZEGO)
            QualityStateManager.getInstance().setSdkType("zego");
        else if (mediaType == MediaFactory.MediaType.TM)
            QualityStateManager.getInstance().setSdkType("tm");
        else
            QualityStateManager.getInstance().setSdkType("tm");
        ReportManager.reportAVEvent("av_join", "", QualityStateManager.getInstance().getSdkType());
    }


    private void scheduleErrorReport() {
        if (webview != null) {
            // Same self-rescheduling pattern as the quality report, but every 30 seconds for
            // pending error reports.
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReportManager.postErrorRequest();
                    scheduleErrorReport();
                }
            }, 30 * 1000);
        }
    }


    private String buildSign(String appuniqid) {
        String signPatten = "appuniqid=%s&appkey=YOUR_APP_KEY";

        String temp = String.format(signPatten, appuniqid);
        return temp;
    }

    @Override
    public void finish() {
        // Every finish, whether from the leave dialog, forced exit or a missing evaluator, runs
        // the full teardown before the activity closes.
        releaseResources();
        super.finish();
    }

    private class EnergyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String evaluationType = intent.getStringExtra("evaluationtype_extra");
            int evaluationScore = intent.getIntExtra("evaluationscore_extra", 0);
            // Each evaluation broadcast adds one point to the persisted pool; the type and score
            // extras do not change the amount.
            int score = PreferenceUtils.getInstance().getIntValue("energy_pool", 0) + 1;
            PreferenceUtils.getInstance().setIntValue("energy_pool", score);
            // Progress is 33 per point, capped at 100: three points show 99, and a fourth shows
            // 100 instead of 132.
            int percent = PreferenceUtils.getInstance().getIntValue("energy_pool", 0) * 33;
            likeComponet.setProgress(percent <= 100 ? percent : 100);
        }
    }

    private void uploadLogFile() {
        // The path joins the external storage root, the fixed folder prefix and logFileName. The
        // upload service is started only when a file exists at exactly that path.
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/futurecloud/log" + logFileName + ".txt";
        File logFile = new File(logPath);
        if (logFile.exists()) {
            Intent logServiceIntent = new Intent(LiveClassManager.getInstance().getContext(), LogFileUpLoadService.class);
            logServiceIntent.putExtra("logFilePath", logPath);
            // User, institution, class and teacher ids come from the class info held by
            // LiveClassManager, which loadJoinInfo set.
            logServiceIntent.putExtra("userid", LiveClassManager.getInstance().getClassInfo().getUser().getUserId());
            logServiceIntent.putExtra("instid", LiveClassManager.getInstance().getClassInfo().getClassInfo().getInstitutionID());
            logServiceIntent.putExtra("classid", LiveClassManager.getInstance().getClassInfo().getClassInfo().getOrginClassID());
            logServiceIntent.putExtra("teacherid", LiveClassManager.getInstance().getClassInfo().getClassInfo().getTeacherID());
            logServiceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startService(logServiceIntent);
        }
    }

    @Override
    public void doSuccess(int action, String[] perms) {
        // Action 10000 is the storage request made in loadJoinInfo; granting it starts the file
        // logger that was skipped there.
        switch (action) {
            case 10000:
                FileLoger.init(logFileName);
                break;
            default:
                break;
        }
    }

    @Override
    public void doFailed(int action, String[] perms) {
        switch (action) {
            case 10000:
                // A denied storage permission shows a toast. The base class then checks whether
                // the user chose never to be asked again, passing a note to show in that case.
                ToastUtils.show(context, context.getString(R.string.rationale_write_sdcard_failed));
                checkDeniedPermissionsNeverAskAgain(getString(R.string.rationale_write_sdcard_note), perms);
                break;
            default:
                break;
        }
    }
}
