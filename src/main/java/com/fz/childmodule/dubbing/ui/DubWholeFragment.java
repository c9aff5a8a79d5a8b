/*
 * Runs a whole-video dubbing screen: it plays the course video beside a scrolling subtitle list,
 * counts down into a take, can record the front camera in a top-down or picture-in-picture layout
 * through Mp4Recorder, and ends each take through changeDubStatus. The presenter supplies
 * subtitles, file paths and course detail, while the activity-scoped OneDubViewModel drives the
 * subtitle highlight and the waveform amplitude. isAudioPlaying, isRecorded, dubStatus, recorder
 * and cameraMode are the state that the click handlers, the 500 ms poll, the headset receiver and
 * the lifecycle callbacks all read and change. Finished takes go to StackVideoHelper, which stacks
 * the camera recording onto the course video and reports back through onSuccess and onError.
 * onCreateView must run initViews, which builds videoControl, before setRecording attaches an
 * adapter. Every method first calls PatchProxy.proxy and returns early when a redirect handler
 * claims the call.
 */
package com.fz.childmodule.dubbing.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.data.eventbus.DubReSetEvent;
import com.fz.childmodule.dubbing.data.eventbus.DubWholeExitEvent;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.ui.data.VideoSizeParams;
import com.fz.childmodule.dubbing.ui.onedub.OneDubSrtVH;
import com.fz.childmodule.dubbing.ui.onedub.OneDubViewModel;
import com.fz.childmodule.dubbing.ui.onedub.ParagraphSrtVH;
import com.fz.childmodule.dubbing.ui.onedub.ViewModelFactory;
import com.fz.childmodule.dubbing.ui.recite.ReciteActivity;
import com.fz.childmodule.dubbing.ui.vh.DubWholeVideoVHControl;
import com.fz.childmodule.dubbing.ui.vh.MediaProgressBarVH;
import com.fz.childmodule.dubbing.ui.widget.HeadsetTipDialog;
import com.fz.childmodule.dubbing.ui.widget.WaveformViewGreen;
import com.fz.childmodule.dubbing.utils.FZAndroidUtils;
import com.fz.childmodule.dubbing.utils.SrtGradientControl;
import com.fz.childmodule.dubbing.utils.StackVideoHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.videopicker.provider.Mp4Recorder;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.lib_ffmpeg.box.bean.StackVideoParams;
import com.fz.lib_ffmpeg.box.bean.VideoParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DubWholeFragment extends FZBaseFragment<DubWholeContract.Presenter> implements View.OnClickListener, DubWholeContract.View, StackVideoHelper.Callback {

    /**
     * Redirect hook read by every PatchProxy.proxy call in this class; when it supplies a handler
     * for a method's numeric id, that method returns the handler's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values for cameraOpenState; the camera button in onClick flips between them and only the
     * open state shows the layout switch.
     */
    private static final int CAMERA_OPEN_STATE_CLOSE = 0;
    private static final int CAMERA_OPEN_STATE_OPEN = 1;
    /**
     * Values for cameraMode. initTextureView, initRecorder and startMerge test only for
     * CAMERA_MODE_TOP_DOWN, so every other value takes the picture-in-picture branch.
     */
    private static final int CAMERA_MODE_TOP_DOWN = 10;
    private static final int CAMERA_MODE_PIC_PIP = 11;

    public View previewView;

    public boolean isPreparing;
    /*是否播放音频*/
    public boolean isAudioPlaying;
    public boolean isFirstLoad = true;
    /**
     * Set when a recorded take is paused rather than finished; cleared when the video completes
     * (status 1) and by reRecord.
     */
    public boolean isRecordPending = false;
    public WaveformViewGreen waveView;
    public SoundPool soundPool;
    public int beginSound;

    public int endSound;
    public Group recordUiGroup;
    public TextView doneText;
    public boolean isTrialPlaying;
    public TextView recordDurationText;
    public View rvMask;
    public ConstraintLayout midContentLayout;
    public ConstraintLayout backNormalLayout;
    public FZVideoView videoView;
    public FrameLayout picToPicLayout;
    public LinearLayout cameraOperateLayout;
    public LinearLayout picOperateLayout;
    public int cameraOpenState = CAMERA_OPEN_STATE_CLOSE;
    /**
     * Starts at 1, which matches neither mode constant, so until the camera button assigns
     * CAMERA_MODE_PIC_PIP the code that tests only CAMERA_MODE_TOP_DOWN treats it as
     * picture-in-picture.
     */
    public int cameraMode = 1;
    public ImageView cameraOperateIcon;
    public ImageView picOperateIcon;
    public TextView cameraOperateText;
    public ConstraintLayout recordLayout;
    public Group maskGroup;
    public TextView measureText;
    public FrameLayout gradeHintLayout;
    public NestedScrollView nextScroll;

    public ImageView reciteIcon;
    public TextView oneDubTipText;

    public OneDubViewModel viewModel;
    /**
     * Neither indexMap nor lastIndex is read or written by the methods in this class.
     */
    public HashMap<Integer, Integer> indexMap = new HashMap<>();
    public int lastIndex = -2;
    public View extraView;
    /** The subtitle row last highlighted while the video plays; set back to the idle look later. */
    public View recordMask;

    /**
     * The video reached its end while the seek bar was locked for a take: the take ends with the
     * given status (1: finished).
     */
    public void onVideoComplete(int status) {
        changeDubStatus(status);
    }

    /**
     * Trial listening (the video with the dubbed audio) started or stopped; once it stops, re-dub
     * and done are offered again as after a pause.
     */
    public void updatePlayState(boolean playing) {
        // Only the stop case changes the UI; when playback starts, isTrialPlaying is the only
        // thing set, and onPause reads it to call pauseListening.
        isTrialPlaying = playing;
        if (!playing) {
            reDubText.setVisibility(View.VISIBLE);
            okButton.setClickable(true);
        }
    }

    /**
     * Sends one "all_dubbing_page_click" event tagged with the given location. An exception from
     * the tracking provider is swallowed, so a tracking failure cannot break the click that called
     * it.
     */
    public final void trackClick(String click_location) {
        if (PatchProxy.proxy(new Object[]{click_location}, this, changeQuickRedirect, false, 6522, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap();
            params.put("click_location", click_location);
            DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click", params);
        } catch (Exception e) {
        }
    }

    /**
     * Gives the middle content area whatever screen height is left under the video view and the
     * back bar. For example, a 1920 px screen with a 1080 px video and a 200 px bar gives 640 px.
     * If the remainder is under 50 dp, the area gets 150 dp instead: at density 3, a 120 px
     * remainder is below 150 px, so the height becomes 450 px.
     */
    public void adjustPreviewHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams midLayoutParams = (RelativeLayout.LayoutParams) midContentLayout.getLayoutParams();
        int height = FZUtils.getScreenHeight(mActivity) - videoControl.videoView.getHeight() - backNormalLayout.getHeight();
        if (height < FZUtils.dpToPx(mActivity, 50))
            height = FZUtils.dpToPx(mActivity, 150);
        midLayoutParams.height = height;
        midContentLayout.setLayoutParams(midLayoutParams);
    }

    @Override
    public boolean isSrtVisible() {
        // Subtitle visibility follows whether a take is running, not a separate flag.
        return isAudioPlaying;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6482, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The view must be inflated and stored in rootView before initViews, because initViews
        // hands rootView to DubWholeVideoVHControl.
        rootView = inflater.inflate(R.layout.m_dub_fragment_dub_whole_three, container, false);
        initViews(rootView);
        nextScroll = rootView.findViewById(R.id.next_scroll);
        // The ViewModel is obtained from the activity's provider, so the subtitle view holders
        // created below and any other fragment of the same activity share this instance.
        viewModel = new ViewModelProvider(getActivity(), ViewModelFactory.getInstance()).get(OneDubViewModel.class);
        // The observer is bound to the view lifecycle, so amplitude updates stop when the view is
        // destroyed and waveView is never touched after that.
        viewModel.progress.observe(getViewLifecycleOwner(), aFloat -> {
            if (PatchProxy.proxy(new Object[]{aFloat}, this, changeQuickRedirect, false, 6528, new Class[]{Float.class}, Void.TYPE).isSupported) {
                return;
            }
            waveView.setAmplitude(aFloat);
        });
        // Up to 10 simultaneous streams. The ids returned by load are what startRecord and
        // changeDubStatus pass to play for the begin, end and countdown sounds.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        beginSound = soundPool.load(mActivity, R.raw.begin, 0);
        endSound = soundPool.load(mActivity, R.raw.end, 0);
        countSound3 = soundPool.load(mActivity, R.raw.m_dub_count_3, 0);
        countSound3Cn = soundPool.load(mActivity, R.raw.m_dub_count_3_cn, 0);
        // EventBus and the headset receiver are both registered here. Both are unregistered in
        // onDestroy, so EventBus is registered only once when the view is made again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        // This literal is the Bluetooth adapter state-change broadcast; headsetReceiver compares
        // against the same string.
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        mActivity.registerReceiver(headsetReceiver, filter);

        // The adapters wrap the presenter's lists directly. Neither adapter is attached here:
        // setRecording chooses which one the RecyclerView shows.
        srtList = mPresenter.getSrtList();
        paragraphList = mPresenter.getParagraphs();
        srtAdapter = new CommonRecyclerAdapter<DubbingSrt>(srtList) {
            @Override
            public BaseViewHolder<DubbingSrt> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 6536, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                // Every subtitle row is built with the shared viewModel, which is how the
                // highlight state and pause calls reach the rows.
                return new OneDubSrtVH(viewModel);
            }
        };

        paragraphAdapter = new CommonRecyclerAdapter<List<DubbingSrt>>(paragraphList) {
            @Override
            public BaseViewHolder<List<DubbingSrt>> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 6557, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new ParagraphSrtVH();
            }
        };
        // Reacts only while viewModel.highlighted is set. The first ACTION_DOWN shrinks the top
        // row to 83% and pauses the ViewModel. Each later ACTION_DOWN nudges the list by one
        // pixel. It always returns false, so the touch still reaches the views underneath.
        maskBottom.setOnTouchListener((v, event) -> {
            PatchProxyResult touchResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 6527, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (touchResult.isSupported) {
                return ((Boolean) touchResult.result).booleanValue();
            }
            if (!viewModel.highlighted) return false;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!touchScrolled) {
                    touchScrolled = true;
                    View itemView = layoutManager.findViewByPosition(0);
                    if (itemView != null) {
                        itemView.setScaleX(0.83f);
                        itemView.setScaleY(0.83f);
                    }
                    viewModel.pause();
                } else {
                    srtRecyclerView.smoothScrollBy(0, 1);
                }
            }
            return false;
        });


        // Polls every 500 ms on the main thread for as long as the fragment lives, and only acts
        // while a take is running with the highlight on. progressDisposables is disposed in
        // onDestroy, which ends the poll.
        progressDisposables.add(Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 6526, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (viewModel.highlighted && isAudioPlaying) {
                        // The check reads the first entry of srtList. Once the video position
                        // passes that entry's endTime and the list holds more than one subtitle,
                        // each tick scrolls by one row.
                        DubbingSrt srt = srtList.get(0);
                        long time = videoControl.videoView.getCurrentPosition();
                        if (srt.endTime < time && srtList.size() - 1 > 0) {
                            scrollToNextSrt();
                        }
                        // Remaining time is computed in whole seconds, truncated. For example, a
                        // 95000 ms video at position 30400 ms leaves 64600 ms, which is shown as
                        // 64 seconds.
                        int sec = (videoControl.videoView.getDuration() - (int) videoControl.videoView.getCurrentPosition()) / 1000;
                        setRecordDurationText(sec);
                    }
                }).subscribe()
        );
        return rootView;


    }

    /**
     * Scrolls by the height of the row at adapter position 0 plus 20 dp, the bottom gap the item
     * decoration gives to rows other than the last. If that row is not currently laid out,
     * findViewByPosition returns null and nothing scrolls.
     */
    private void scrollToNextSrt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(0);
        if (itemView != null) {
            int btnHeight = FZUtils.dpToPx(mActivity, 20);
            srtRecyclerView.smoothScrollBy(0, itemView.getHeight() + btnHeight);
        }
    }

    public int countSound3;
    public int countSound3Cn;

    public LinearLayoutManager layoutManager;
    public boolean touchScrolled;
    /**
     * Finds every view, wires the click listeners and builds videoControl and the progress dialog.
     * It runs once from onCreateView, before any view field is read.
     */
    private void initViews(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 6504, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cameraLayout = root.findViewById(R.id.mLayoutCamera);
        srtRecyclerView = root.findViewById(R.id.rv_srt);
        reDubText = root.findViewById(R.id.mTvReDub);
        dubButton = root.findViewById(R.id.mBtnDub);
        okButton = root.findViewById(R.id.mBtnOk);
        countTimeLayout = root.findViewById(R.id.mLayoutCountTime);
        countTimeImage = root.findViewById(R.id.mImgCountTime);
        showLayout = root.findViewById(R.id.mLayoutShow);
        backButton = root.findViewById(R.id.mImgBack);
        cameraOperateLayout = root.findViewById(R.id.layout_operate_camera);
        picOperateLayout = root.findViewById(R.id.layout_pic_operate);
        cameraOperateIcon = root.findViewById(R.id.iv_camera_operate);
        cameraOperateText = root.findViewById(R.id.tv_camera_text);
        picOperateIcon = root.findViewById(R.id.iv_pic_operate);
        TextView picOperateText = root.findViewById(R.id.iv_pic_text);
        picToPicLayout = root.findViewById(R.id.layout_pic_to_pic);
        midContentLayout = root.findViewById(R.id.layout_mid_content);
        backNormalLayout = root.findViewById(R.id.layout_back_normal);
        backIcon = root.findViewById(R.id.tv_back);
        doneText = root.findViewById(R.id.mTvDone);
        maskBottom = root.findViewById(R.id.view_mask_bottom);
        recordDurationText = root.findViewById(R.id.tv_record_duration);
        waveView = root.findViewById(R.id.wave_view);
        recordUiGroup = root.findViewById(R.id.group_record_ui);
        rvMask = root.findViewById(R.id.view_rv_mask);
        recordLayout = root.findViewById(R.id.mLayoutRecord);
        maskGroup = root.findViewById(R.id.group_mask);
        measureText = root.findViewById(R.id.tv_measure);
        gradeHintLayout = root.findViewById(R.id.layout_grade_hint);
        reciteIcon = root.findViewById(R.id.iv_recite);
        oneDubTipText = root.findViewById(R.id.tv_one_dub_tip);

        reDubText.setOnClickListener(this);
        dubButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cameraOperateLayout.setOnClickListener(this);
        picOperateLayout.setOnClickListener(this);
        doneText.setOnClickListener(this);
        reciteIcon.setOnClickListener(this);

        // A tap on the waveform ends the running take as status 2 through this lambda. This
        // listener replaces onClick for waveView, so onClick's waveView branch is not reached from
        // this view.
        waveView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6524, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            changeDubStatus(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The back-hint icon records its click and closes the whole activity.
        backIcon.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6523, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            trackClick("普通配音");
            mActivity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Once a take has been recorded, either play request from the video control is turned into
        // a re-dub tap. That tap still passes through onClick's video, double-tap and videoStarted
        // guards before the confirmation dialog appears.
        videoControl = new DubWholeVideoVHControl(rootView, new DubWholeFragment$9(this), new DubWholeVideoVHControl.ClickCallback() {
            @Override
            public void playContainsMedia() {
                if (isRecorded) {
                    onClick(reDubText);
                }
            }

            @Override
            public void play() {
                if (isRecorded) {
                    onClick(reDubText);
                }
            }
        });

        // A dialog that cannot be cancelled, with the preview-building message set here once.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.m_dub_build_preview));
        progressDialog.setCancelable(false);
    }

    public ImageView backIcon;

    @Override
    public DubWholeContract.VHCtroller getVHController() {
        return videoControl;
    }

    private void setRecordDurationText(int seconds) {
        if (PatchProxy.proxy(new Object[]{seconds}, this, changeQuickRedirect, false, 6483, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recordDurationText.setText(FZAndroidUtils.formatSeconds(seconds));
    }

    //倒计时的圈圈
    public ViewGroup countTimeLayout;
    //倒计时3、2、1
    public ImageView countTimeImage;

    public CommonRecyclerAdapter<DubbingSrt> srtAdapter;
    public CommonRecyclerAdapter<List<DubbingSrt>> paragraphAdapter;
    public ViewGroup cameraLayout;
    public ViewGroup showLayout;
    public View rootView;
    public DubWholeVideoVHControl videoControl;
    public TextureView topTextureView;
    public TextureView bottomTextureView;
    public Mp4Recorder recorder;

    public List<DubbingSrt> srtList;

    public List<List<DubbingSrt>> paragraphList;

    public View maskBottom;

    public boolean isRecorded;

    public ImageView backButton;
    public ImageView okButton;
    public TextView reDubText;
    public Button dubButton;

    public RecyclerView srtRecyclerView;
    /**
     * The last status passed to changeDubStatus: 0 dub button pause, 1 video finished, 2 waveform
     * tap or onPause, 3 onDestroy, 4 headset or Bluetooth loss, 5 early end. -1 means no status
     * since the last camera reset.
     */
    public int dubStatus = -1;
    /**
     * Set when the countdown ends. changeDubStatus compares it with the current time to decide
     * whether re-dub and done may show.
     */
    public long recordStartTime;
    /**
     * Holds the countdown and re-record timers. onDestroy disposes it and puts a fresh instance in
     * its place, because a disposed CompositeDisposable immediately disposes anything added to it
     * later.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public CompositeDisposable progressDisposables = new CompositeDisposable();


    public ProgressDialog progressDialog;

    /**
     * Creates the camera preview surface for the current mode, once. The null checks mean a second
     * call does nothing until releaseCamera clears the view. The recorder is started from
     * onSurfaceTextureAvailable because Mp4Recorder needs the SurfaceTexture, which only exists
     * after the TextureView is attached and laid out.
     */
    public final void initTextureView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (cameraMode == CAMERA_MODE_TOP_DOWN) { // 上下
            if (topTextureView == null) {
                // In top-down mode the middle area is sized first, and the camera and show layouts
                // are made visible before the TextureView is added to showLayout.
                adjustMidHeight();
                cameraLayout.setVisibility(View.VISIBLE);
                picToPicLayout.setVisibility(View.GONE);
                showLayout.setVisibility(View.VISIBLE);
                topTextureView = new TextureView(mActivity); // 上面的surface
                showLayout.addView(topTextureView);
                topTextureView.setSurfaceTextureListener(new android.view.TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (PatchProxy.proxy(new Object[]{surface, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 6542, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureAvailable .. ");
                        initRecorder();
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 6544, new Class[]{SurfaceTexture.class}, Boolean.TYPE);
                        if (proxyResult.isSupported) {
                            return ((Boolean) proxyResult.result).booleanValue();
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureDestroyed .. ");
                        // Returning false keeps the SurfaceTexture alive after the view detaches;
                        // releaseCamera releases it explicitly.
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                        if (PatchProxy.proxy(new Object[]{surface, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 6543, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureSizeChanged .. ");
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
        } else { // 画中画
            // Picture-in-picture mode hides the top-down containers and places the preview in
            // picToPicLayout, sizing the middle area against the back bar.
            if (bottomTextureView == null) {
                cameraLayout.setVisibility(View.GONE);
                showLayout.setVisibility(View.GONE);
                picToPicLayout.setVisibility(View.VISIBLE);
                adjustPreviewHeight();
                bottomTextureView = new TextureView(mActivity); // 下面的surface
                picToPicLayout.addView(bottomTextureView);
                bottomTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                        if (PatchProxy.proxy(new Object[]{surface, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 6545, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureAvailable .. ");
                        initRecorder();
                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{surface}, this, changeQuickRedirect, false, 6547, new Class[]{SurfaceTexture.class}, Boolean.TYPE);
                        if (proxyResult.isSupported) {
                            return ((Boolean) proxyResult.result).booleanValue();
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureDestroyed .. ");
                        return false;
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                        if (PatchProxy.proxy(new Object[]{surface, Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, 6546, new Class[]{SurfaceTexture.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "onSurfaceTextureSizeChanged .. ");
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                    }
                });
            }
        }
    }

    /**
     * Builds and starts the camera recorder on the current mode's surface. The early return stops
     * a second surface callback from creating a second recorder; releaseCamera and reRecord null
     * the field so a new one can be made. A missing source video description closes the screen
     * with a toast.
     */
    private void initRecorder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recorder != null) {
            return;
        }
        try {
            if (mPresenter.getVideoParams() == null) {
                FZToast.showShortToast(mActivity, "原视频信息获取失败");
                finish();
                return;
            }
            // Picture-in-picture uses a fixed height of 480 for the recorder, while top-down uses
            // the course video's own height.
            int defaultHeight = 480;
            TextureView mTextureView;
            if (cameraMode == CAMERA_MODE_TOP_DOWN) { // 上下模式
                mTextureView = topTextureView;
                defaultHeight = mPresenter.getVideoParams().height;
            } else { // 画中画模式
                mTextureView = bottomTextureView;
            }
            recorder = new Mp4Recorder(mActivity, mTextureView.getSurfaceTexture(), new Mp4Recorder.RecordListener() {
                @Override
                public void onProgress(long millis) {
                    FZLogger.debug(TAG, "onProgress,millis=" + millis);
                }

                @Override
                public void onSuccess(String coverUrl, String filePath) {
                }

                @Override
                public void onError() {
                }
            }, true, defaultHeight);
            // The bit rate is 6,000,000 bits per second, raised above the recorder's default.
            recorder.bitRate = 6 * 1000 * 1000;// 这里要加大码率
            // Passes the path from getCoverUrl, the course video length in seconds plus one, and
            // 120. The same getCoverUrl path is later read as the camera video by startMerge and
            // deleted by reRecord.
            recorder.start(mPresenter.getCoverUrl(), mPresenter.getVideoParams().getDurationSeconds() + 1, 2 * 60);
            Mp4Recorder mp4Recorder = recorder;
            CamcorderProfile profile = mp4Recorder.cameraHelper.getCamcorderProfile();
            FZLogger.debug(TAG, "相机拍摄大小:" + profile.videoFrameWidth + "*" + profile.videoFrameHeight);
            if (cameraMode == CAMERA_MODE_TOP_DOWN) { // 上下模式
                cameraLayout.getLayoutParams();
                int width = FZUtils.dpToPx(mActivity, 210);
                showLayout.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams textureLayoutParams = (FrameLayout.LayoutParams) topTextureView.getLayoutParams();
                textureLayoutParams.width = width;
                // The preview is 210 dp wide and its height scales by frame width over frame
                // height, the inverse of the recorded frame's aspect. For example, at density 3
                // with a 1280x720 profile: width 630 px, height 630 × 1280 / 720 = 1120 px.
                textureLayoutParams.height = (int) (width * profile.videoFrameWidth * 1.0f / profile.videoFrameHeight * 1.0f);
                textureLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                topTextureView.setLayoutParams(textureLayoutParams);
                // 刷新一下界面布局
                for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                    if (((ViewGroup) rootView).getChildAt(i) == cameraLayout) {
                        rootView.requestLayout();
                        rootView.invalidate();
                    }
                }
                cameraLayout.setVisibility(View.VISIBLE);
            } else { // 画中画模式
                float height = FZUtils.dpToPx(mActivity, 117);
                FrameLayout.LayoutParams textureLayoutParams = (FrameLayout.LayoutParams) bottomTextureView.getLayoutParams();
                // The overlay is 117 dp tall and its width scales by frame height over frame
                // width. For example, at density 3 with a 1280x720 profile: height 351 px, width
                // 351 / 1280 × 720 ≈ 197 px.
                textureLayoutParams.width = (int) (height / profile.videoFrameWidth * profile.videoFrameHeight);
                textureLayoutParams.height = (int) height;
                bottomTextureView.setLayoutParams(textureLayoutParams);
            }

        } catch (Exception e) {
            // Any failure while building or starting the recorder ends here with a toast, and the
            // screen stays open.
            e.printStackTrace();
            FZToast.showShortToast(mActivity, "相机初始化失败，换个视频试试吧");
        }

    }

    /**
     * Top-down variant of adjustPreviewHeight. It subtracts a fixed 118 dp instead of the back
     * bar's measured height and uses the same 50 dp floor and 150 dp fallback.
     */
    private void adjustMidHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams midLayoutParams = (RelativeLayout.LayoutParams) midContentLayout.getLayoutParams();
        int height = FZUtils.getScreenHeight(mActivity) - videoControl.videoView.getHeight() - FZUtils.dpToPx(mActivity, 118);
        if (height < FZUtils.dpToPx(mActivity, 50))
            height = FZUtils.dpToPx(mActivity, 150);
        midLayoutParams.height = height;
        midContentLayout.setLayoutParams(midLayoutParams);
    }

    /**
     * Releases both SurfaceTextures, since the listeners return false and leave that to this
     * method. It detaches the TextureViews and nulls them so initTextureView can rebuild them,
     * then stops and releases the recorder. The recorder is stopped before it is released.
     */
    public final void releaseCamera() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (topTextureView != null) {
            if (topTextureView.getSurfaceTexture() != null)
                topTextureView.getSurfaceTexture().release();
            showLayout.removeView(topTextureView);
            topTextureView = null;
        }
        if (bottomTextureView != null) {
            if (bottomTextureView.getSurfaceTexture() != null)
                bottomTextureView.getSurfaceTexture().release();
            picToPicLayout.removeView(bottomTextureView);
            bottomTextureView = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * The presenter hands over the course video's URL here once the dubbing audio is ready.
     */
    @Override
    public void showError(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 6490, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The URL goes straight into the video control as the video to play.
        videoControl.setVideoUrl(url);
    }

    @Override
    public void refreshSrts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6499, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread, so the presenter may call it from any thread. The cover is
        // marked visible and then hidden.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6570, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                videoControl.setCoverVisible(true);
                videoControl.hideCover();
            }
        });
    }

    @Override
    public void onError(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 6503, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "音视频处理错误:" + errMsg);
        // The stored message is what startMerge shows when StackVideoHelper reports state 3.
        processError = errMsg;
    }

    @Override
    public void setPlayEnabled(final boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6501, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shown or hidden on the UI thread; taps on the hint go to onClick.
        mActivity.runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6525, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
                gradeHintLayout.setOnClickListener(this);
                gradeHintLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        );
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6508, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Every click is dropped until the presenter has a video, and fast double taps are dropped
        // too. Each exit path still reports the click to the analytics helper.
        if (!mPresenter.hasVideo()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (FZUtils.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == reDubText) {
            // Re-dub is ignored until the video has started at least once.
            if (!videoControl.videoStarted) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Redirect check for the re-dub confirmation step. Without a handler it pauses the
            // video and asks before reRecord wipes the take.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6494, new Class[0], Void.TYPE).isSupported) {
                videoControl.pause();
                SimpleDialog simpleDialog = new SimpleDialog(mActivity).setMessage("确定重录？");
                simpleDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        reRecord();
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }
                };
                simpleDialog.show();
            }
        } else if (v == dubButton || v == waveView) {
            if (backNormalLayout.getVisibility() == View.VISIBLE) {
                backNormalLayout.setVisibility(View.INVISIBLE);
            }
            if (isAudioPlaying) {
                // 暂停
                changeDubStatus(0);
            } else {
                videoControl.pause();
                if (mPresenter.isCompleted()) {
                    videoControl.videoView.setSeekContainsMedia(0);
                }
                FZPermissionItem item1 = new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "开启相机权限/录音权限", "开启相机权限/录音权限,才能进行露脸配音哦~",
                        "您未打开\"示例应用\"访问您的手机相机/麦克风的权限，请在手机的设置中进行开启", DubWholeFragment.class.getSimpleName());
                FZPermissionItem item2 = new FZPermissionItem(Manifest.permission.CAMERA, "开启相机权限/录音权限", "开启相机权限/录音权限,才能进行露脸配音哦~",
                        "您未打开\"示例应用\"访问您的手机相机/麦克风的权限，请在手机的设置中进行开启", DubWholeFragment.class.getSimpleName());
                ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(item1);
                permissionItems.add(item2);
                FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                    @Override
                    public void onPermissionFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6538, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        startRecord(3);
                    }

                    @Override
                    public void onPermissionCancle() {
                    }
                });
            }
        } else if (v == okButton) {
            trackClick("完成配音");
            // At index 0, a course for which isActive holds goes on to selectSrt(1), and any other
            // course jumps straight to the merge screen. At index 1, startMerge(true) waits for or
            // reuses the stacked video.
            if (mPresenter.getCurrentIndex() == 0) {
                if (isActive()) {
                    mPresenter.selectSrt(1);
                } else {
                    DubWholeMergeExtra extra = buildMergeExtra();
                    // mFogAudioPath is assigned before start() is called with extra.
                    extra.mFogAudioPath = mPresenter.getImagePaths()[1];
                    DubWholeMergeActivity.buildJump(mActivity, extra).start();
                }
            } else if (mPresenter.getCurrentIndex() == 1) {
                startMerge(true);
            }
        } else if (v == backButton) {
            mActivity.onBackPressed();
        } else if (v == cameraOperateLayout) {
            // Closing the camera resets the play position to 0, releases the preview and recorder,
            // hides all camera layouts and gives the middle area back its height.
            if (cameraOpenState == CAMERA_OPEN_STATE_OPEN) { // 关闭摄像头
                cameraOpenState = CAMERA_OPEN_STATE_CLOSE;
                mPresenter.setPlayPosition(0);
                cameraOperateIcon.setBackgroundResource(R.drawable.module_dub_ic_open_camera);
                cameraOperateText.setText("打开摄像头");
                releaseCamera();
                picOperateLayout.setVisibility(View.GONE);
                picToPicLayout.setVisibility(View.GONE);
                cameraLayout.setVisibility(View.GONE);
                showLayout.setVisibility(View.GONE);
                adjustPreviewHeight();
            } else { // 打开摄像头
                FZPermissionItem item2 = new FZPermissionItem(Manifest.permission.CAMERA, "开启相机权限", "开启相机权限,才能打开摄像头哦~",
                        "您未打开\"示例应用\"访问您的手机相机的权限，请在手机的设置中进行开启", DubWholeFragment.class.getSimpleName());
                ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(item2);
                FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                    @Override
                    public void onPermissionFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6539, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (backNormalLayout.getVisibility() == View.VISIBLE) {
                            backNormalLayout.setVisibility(View.GONE);
                        }
                        cameraOpenState = CAMERA_OPEN_STATE_OPEN;
                        mPresenter.setPlayPosition(1);
                        picOperateLayout.setVisibility(View.VISIBLE);
                        cameraOperateIcon.setBackgroundResource(R.drawable.module_dub_ic_close_camera);
                        cameraOperateText.setText("关闭摄像头");
                        cameraMode = CAMERA_MODE_PIC_PIP; // 默认给个画中画
                        resetRecording(cameraMode);
                    }

                    @Override
                    public void onPermissionCancle() {
                    }
                });
            }
        } else if (v == picOperateLayout) {
            FZPermissionItem item2 = new FZPermissionItem(Manifest.permission.CAMERA, "开启相机权限", "开启相机权限,才能打开摄像头哦~",
                    "您未打开\"示例应用\"访问您的手机相机的权限，请在手机的设置中进行开启", DubWholeFragment.class.getSimpleName());
            ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
            permissionItems.add(item2);
            FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                @Override
                public void onPermissionFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6540, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (cameraMode == CAMERA_MODE_TOP_DOWN) { // 上下切换成画中画模式
                        picOperateIcon.setBackgroundResource(R.drawable.module_dub_camera_pic_in_pic);
                        releaseCamera();
                        cameraMode = CAMERA_MODE_PIC_PIP;
                        initTextureView();
                        resetRecording(1);
                    } else {// 画中画切换成上下模式
                        picOperateIcon.setBackgroundResource(R.drawable.module_dub_camera_pic_top_down);
                        releaseCamera();
                        cameraMode = CAMERA_MODE_TOP_DOWN;
                        initTextureView();
                        resetRecording(1);
                    }
                }

                @Override
                public void onPermissionCancle() {
                }
            });
        } else if (v == doneText) {
            // The confirm button keeps dubbing and does nothing; the cancel button ends the take
            // early.
            SimpleDialog simpleDialog = new SimpleDialog(mActivity)
                    .setMessage("要提前结束配音吗")
                    .setConfirmText("继续配音")
                    .setCancelText("立即结束");
            simpleDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View v) {
                }

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6541, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error("aaa", "中途立即结束");
                    // Ending early for a course where isActive holds goes through the presenter's
                    // selectSrt(5) at index 0, and straight to status 5 at index 1. For other
                    // courses it is always status 5.
                    if (isActive()) {
                        if (mPresenter.getCurrentIndex() == 1) {
                            changeDubStatus(5);
                        } else {
                            mPresenter.selectSrt(5);
                        }
                    } else {
                        changeDubStatus(5);
                    }
                }
            };
            simpleDialog.show();
        } else if (v== reciteIcon) {
            trackClick("背诵");
            // Guest users get no recite screen; the provider call is given true. Other users open
            // the recite activity for this course and this screen closes.
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(
                    mActivity, true)) {
                mActivity.startActivity(ReciteActivity.createIntent(mActivity,
                    String.valueOf(mPresenter.getCourseDetail().id)));
                mActivity.finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Plays the three-count sound (Chinese or other by course) and ticks once a second starting
     * immediately, for four ticks, 0 to 3. Ticks below count keep the countdown circle visible;
     * the next tick hides it and marks the take started. With count 3, ticks 0, 1 and 2 show the
     * circle, and tick 3, three seconds in, starts the take. A count of 4 or more never reaches
     * the start branch.
     */
    public void startRecord(final int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 6491, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A countdown already on screen blocks a second one.
        if (countTimeLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        videoControl.pause();
        if (mPresenter.getCourseDetail().isCn()) {
            soundPool.play(countSound3Cn, 1, 1, 0, 0, 1);
        } else {
            soundPool.play(countSound3, 1, 1, 0, 0, 1);
        }
        Disposable countDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).take(4)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // counts down from `count`, then starts dubbing
                        if (tick < count) {
                            countTimeLayout.setVisibility(View.VISIBLE);
                        } else {
                            countTimeLayout.setVisibility(View.GONE);
                            recordStartTime = System.currentTimeMillis();
                            // These flags are what the 500 ms poll, the headset receiver and
                            // changeDubStatus read to know a take is running.
                            isAudioPlaying = true;
                            isRecorded = true;
                            soundPool.play(beginSound, 1, 1, 0, 0, 1);
                            recordUiGroup.setVisibility(View.VISIBLE);
                            waveView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        disposables.add(countDisposable);
    }

    @Override
    public boolean isActive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6506, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True only for a Chinese course with Chinese scoring, a video shorter than 300000 ms
        // (five minutes) and a VIP user. For example, a 299999 ms video qualifies; 300000 ms does
        // not.
        return mPresenter.getCourseDetail().isCn() && mPresenter.getCourseDetail().isCnScore() && videoControl.getDuration() < 300 * 1000 && DubProviderManager.getInstance().getUser().isVip();
    }

    //处理配音状态发生变化
    public void changeDubStatus(final int status) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(status)}, this, changeQuickRedirect, false, 6493, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every status pauses the ViewModel, marks the take stopped and logs a pause click. Only 0
        // and 1 play the end sound.
        dubStatus = status;
        if (status == 1 || status == 0) {
            soundPool.play(endSound, 1, 1, 0, 0, 1);
        }
        viewModel.pause();
        isAudioPlaying = false;
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("click_location", "暂停配音");
            DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click", param);
        } catch (Exception e) {

        }
        // True when more than one second has passed since the countdown ended. For example, a stop
        // 800 ms into a take gives false, so re-dub and done stay hidden.
        boolean waitInSeconds = System.currentTimeMillis() - recordStartTime > 1000;
        //处理UI
        if (status == 1) {
            doneText.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
            dubButton.setVisibility(View.GONE);
            reDubText.setVisibility(View.VISIBLE);
            FZAudioHelper2.getInstance().stop();
            isRecordPending = false;
        } else if (status == 5) {
            showProgress();
        } else {
            dubButton.setVisibility(View.VISIBLE);
            FZAudioHelper2.getInstance().pause();
            if (isRecorded) {
                isRecordPending = true;
                doneText.setVisibility(waitInSeconds ? View.VISIBLE : View.GONE);
            }
        }

        // The presenter receives the raw status value.
        mPresenter.seekTo(status);

        // At index 1, re-dub depends on camera permission on Android 6 and later; earlier versions
        // grant at install time. At other indexes it depends on whether anything was recorded.
        if (mPresenter.getCurrentIndex() == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                reDubText.setVisibility(waitInSeconds ? View.VISIBLE : View.GONE);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                reDubText.setVisibility(waitInSeconds ? View.VISIBLE : View.GONE);
            }
        } else {
            if (isRecorded)
                reDubText.setVisibility(waitInSeconds ? View.VISIBLE : View.GONE);
        }
        recordUiGroup.setVisibility(View.GONE);
        waveView.setVisibility(View.GONE);
        if (recorder != null) {
            // Finishing or ending early stops the recorder 300 ms later and starts a merge; other
            // statuses only pause it. The null check inside the runnable covers a release that
            // happened during the delay.
            if (status == 1 || status == 5) {
                okButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6566, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (recorder == null) {
                            return;
                        }
                        recorder.stop();
                        recorder.release();
                        recorder = null;
                        // Passing status 5 (or a status 5 set before this ran) as the merge flag
                        // means only status 5 waits for the merge result and jumps to the merge screen.
                        startMerge(status == 5 || dubStatus == 5);
                    }
                }, 300);
            } else {
                recorder.pause();
            }
        } else if (status == 5) {
            hideProgress();
        }


    }

    /**
     * Cached by onSuccess; startMerge reuses it when StackVideoHelper already reports state 2.
     */
    public DubWholeMergeExtra mergeExtra;
    public String processError;
    /**
     * Whether onSuccess should open the merge screen. startMerge(false) lets the stacking run in
     * the background and only caches the result.
     */
    public boolean isMerging;

    /**
     * Either waits for, reuses or starts a stacking job, judged by StackVideoHelper.state when
     * isMerging is true. State 1 shows progress and waits for onSuccess. State 2 opens the merge
     * screen with the cached extra, or falls through to a new job if none is cached. State 3 shows
     * the stored error. Any other state, or isMerging false, starts a new job.
     */
    public final void startMerge(boolean isMerging) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isMerging ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6509, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.isMerging = isMerging;
        if (isMerging && StackVideoHelper.getInstance().state == 1) { // 正在处理中
            showProgress();
            return;
        }
        if (isMerging && StackVideoHelper.getInstance().state == 2) {
            if (mergeExtra != null) {
                DubWholeMergeActivity.buildJump(mActivity, mergeExtra).start();
                return;
            }
        }
        if (isMerging && StackVideoHelper.getInstance().state == 3) { //失败提示异常
            FZToast.showShortToast(mActivity, processError);
            return;
        }
        DubWholeMergeExtra mergeExtra = buildMergeExtra();
        mergeExtra.mDubMode = 1;
        // Show type "1" means no camera, "2" top-down and "3" picture-in-picture.
        if (cameraOpenState == CAMERA_OPEN_STATE_CLOSE) {
            mergeExtra.mShowType = "1";
        } else {
            if (cameraMode == CAMERA_MODE_TOP_DOWN) {
                mergeExtra.mShowType = "2";
            } else {
                mergeExtra.mShowType = "3";
            }
        }
        StackVideoParams params = new StackVideoParams();
        params.videoPath = mPresenter.getTip();
        params.cameraVideoPath = mPresenter.getCoverUrl();
        params.outputPath = mPresenter.getWorkId();
        // mFogAudioPath here is the presenter's getUserName path, the same file reRecord deletes.
        mergeExtra.mFogAudioPath = mPresenter.getUserName();

        // The old output file is deleted first so the new job does not find a stale result.
        new File(params.outputPath).delete();


        if (videoView != null) {
            ((ViewGroup) rootView).removeView(videoView);
            videoView.release();
            videoView = null;
        }

        if (cameraMode == CAMERA_MODE_TOP_DOWN) { // 单纯算一下高度比
            VideoParams videoParams = VideoParams.parse(params.cameraVideoPath);
            float cameraLayoutHeight = cameraLayout.getHeight() - FZUtils.dpToPx(mActivity, 118) - recordLayout.getHeight();
            int videoHeight = videoParams.height;
            // Ratio of the visible camera area to the whole camera layout, applied to the recorded
            // video's height. For example: layout 1200 px, 118 dp at density 3 is 354 px, record
            // bar 200 px, giving 646 / 1200 × 1280 ≈ 688.
            int proportion = (int) (cameraLayoutHeight / cameraLayout.getHeight() * videoHeight);
            StackVideoHelper.getInstance().callback = this;
            StackVideoHelper.getInstance().startStackVideo(mergeExtra, params, proportion, cameraMode, null);
        } else {
            // Picture-in-picture passes the overlay's on-screen size instead of a proportion.
            VideoSizeParams sizeParams = new VideoSizeParams(bottomTextureView.getWidth(), bottomTextureView.getHeight());
            StackVideoHelper.getInstance().callback = this;
            StackVideoHelper.getInstance().startStackVideo(mergeExtra, params, 0, cameraMode, sizeParams);
        }
    }

    /**
     * Gathers course ids, paths and timing for the merge screen. Grading fields are filled only
     * when the presenter has a grade result.
     */
    public final DubWholeMergeExtra buildMergeExtra() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6521, new Class[0], DubWholeMergeExtra.class);
        if (proxyResult.isSupported) {
            return (DubWholeMergeExtra) proxyResult.result;
        }
        DubWholeMergeExtra extra = new DubWholeMergeExtra();
        extra.mCourseId = mPresenter.getExtra().courseId();
        extra.mCourseIndex = mPresenter.getExtra().courseIndex();
        extra.mAlbumId = mPresenter.getExtra().albumId();
        extra.mBgAudioPath = mPresenter.getImagePaths()[0];
        extra.mInstituteId = mPresenter.getExtra().instituteId();
        extra.mInstituteScene = mPresenter.getExtra().instituteScene();
        extra.mLocalVideoPath = mPresenter.getTip();
        extra.mRecordVideoPath = mPresenter.getCoverUrl();
        extra.classGroupId = mPresenter.getExtra().classGroupId;
        extra.classTaskId = mPresenter.getExtra().classTaskId;
        // Seconds dubbed: the current position, or the whole duration when the position is 0. For
        // example, position 0 with a 61500 ms video gives 61.
        extra.user_time = (videoControl.videoView.getCurrentPosition() == 0 ? videoControl.videoView.getDuration() : videoControl.videoView.getCurrentPosition()) / 1000;

        extra.contestId = mPresenter.getExtra().contestId;
        extra.match_self_id = mPresenter.getExtra().match_self_id;
        extra.match_self_group_id = mPresenter.getExtra().match_self_group_id;
        if (mPresenter.getGradeResult() != null) {
            extra.gradeResult = mPresenter.getGradeResult();
            extra.isScoreByCn = mPresenter.getCourseDetail().isCnScore() && mPresenter.getCourseDetail().isCn();
            extra.gradeCnStr = mPresenter.getTitle();
            extra.paragraph_group = mPresenter.getCourseDetail().paragraph_group;
            extra.srtList = mPresenter.getSrtList();
        }
        return extra;
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same hand-off as the done button at index 0 for a course where isActive does not hold,
        // with the second image path as mFogAudioPath.
        DubWholeMergeExtra extra = buildMergeExtra();
        extra.mFogAudioPath = mPresenter.getImagePaths()[1];
        DubWholeMergeActivity.buildJump(mActivity, extra).start();
    }

    /**
     * Discards the current take and returns the screen to its pre-dub state. At index 1 it also
     * rebuilds the recorder after a delay. Flags, mute, dub audio, buttons and extra views are
     * reset after that branch, so they apply at both indexes.
     */
    public final void reRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 这里先清空卡片数据
        viewModel.highlighted = false;
        srtRecyclerView.smoothScrollToPosition(0);
        srtAdapter.notifyDataSetChanged();
        rvMask.setVisibility(View.GONE);


        isMerging = false;
        removeProgressView();
        doneText.setVisibility(View.GONE);
        // At index 1 the dub button is disabled until a new recorder exists. StackVideoHelper's
        // job is cancelled only when the recorder is already gone.
        if (mPresenter.getCurrentIndex() == 1) {
            showProgress();
            dubButton.setEnabled(false);
            if (recorder == null) {
                StackVideoHelper.getInstance().cancel();
            }
            // Two 300 ms delays, about 600 ms in total, before the main-thread step stops the old
            // recorder, deletes its files and builds a new one. Any error ends with the screen
            // closed.
            disposables.add(Observable.just(1)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 6558, new Class[]{Integer.class}, ObservableSource.class);
                            if (proxyResult.isSupported) {
                                return (ObservableSource) proxyResult.result;
                            }
                            return Observable.unsafeCreate(new ObservableSource<Integer>() {
                                @Override
                                public void subscribe(@NonNull Observer<? super Integer> observer) {
                                    observer.onNext(integer);
                                    observer.onComplete();
                                }
                            });
                        }
                    })
                    .delay(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 6553, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (recorder != null) {
                                recorder.stop();
                                recorder.release();
                                recorder = null;
                            }
                            FZUtils.deleteFileOrDir(mPresenter.getCoverUrl());
                            FZUtils.deleteFileOrDir(mPresenter.getUserName());
                            // The .aac twin of the audio file is removed as well. For example,
                            // "take.wav" becomes "take.aac".
                            FZUtils.deleteFileOrDir(mPresenter.getUserName().replace(".wav", ".aac"));
                            initRecorder();
                            dubButton.setEnabled(true);
                            hideProgress();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6555, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.debug(TAG, "相机异常...");
                            dubButton.setEnabled(true);
                            hideProgress();
                            finish();
                        }
                    }));
        } else {
            FZUtils.deleteFileOrDir(mPresenter.getCoverUrl());
            FZUtils.deleteFileOrDir(mPresenter.getUserName());
            FZUtils.deleteFileOrDir(mPresenter.getUserName().replace(".wav", ".aac"));
        }
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("click_location", "重录");
            DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click", param);
        } catch (Exception e) {

        }

        isRecordPending = false;
        isRecorded = false;
        videoControl.videoView.setMute(false);
        videoControl.videoView.getFZVideoActionView().setVisibility(View.VISIBLE);
        videoControl.setDubAudioPath(null);
        dubButton.setVisibility(View.VISIBLE);
        reDubText.setVisibility(View.INVISIBLE);
        okButton.setVisibility(View.INVISIBLE);
        SrtGradientControl.getInstance().releaseAll();
        // The presenter's publish is called before play, and the video is then seeked to 0 with
        // its cover hidden.
        mPresenter.publish();
        mPresenter.play();
        videoControl.videoView.setSeekContainsMedia(0);
        videoControl.setCoverVisible(false);
        if (videoView != null) {
            ((ViewGroup) rootView).removeView(videoView);
            videoView = null;
        }
        if (previewView != null) {
            ((ViewGroup) rootView).removeView(previewView);
            previewView = null;
        }

    }

    /**
     * The presenter sets the take-running flag directly through this method.
     */
    @Override
    public void setLoading(boolean isAudioPlaying) {
        this.isAudioPlaying = isAudioPlaying;
    }

    /**
     * StackVideoHelper calls this because startMerge registers the fragment as its callback. The
     * result is always cached, but the merge screen opens only when a merge is being waited for.
     */
    @Override
    public void onSuccess(DubWholeMergeExtra mergeExtra) {
        if (PatchProxy.proxy(new Object[]{mergeExtra}, this, changeQuickRedirect, false, 6502, new Class[]{DubWholeMergeExtra.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mergeExtra = mergeExtra;
        if (isMerging) {
            hideProgress();
            DubWholeMergeActivity.buildJump(mActivity, this.mergeExtra).start();
        }
    }

    @Override
    public void setProgress(final int progress) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 6507, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread and skipped when the fragment has no activity. The number is
        // formatted into the grade-error message.
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6537, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(mActivity, getString(R.string.m_dub_dub_grade_error, progress));
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(DubReSetEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6487, new Class[]{DubReSetEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        reRecord();
        // reRecord already removes the progress view, so this second call finds nothing to remove.
        removeProgressView();
    }

    //退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(DubWholeExitEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6488, new Class[]{DubWholeExitEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    //上传成功后退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(FZEventPublishSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6489, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }


    /**
     * Removes the progress bar's view from rootView and clears the reference, so repeated calls do
     * nothing.
     */
    public final void removeProgressView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (progressBarVH != null) {
            ((ViewGroup) rootView).removeView(progressBarVH.getItemView());
            progressBarVH = null;
        }
    }

    public MediaProgressBarVH progressBarVH;

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaving the screen pauses video playback and ends a take as status 2 unless the video
        // already finished (status 1). It pauses the recorder and stops trial listening with audio
        // enabled.
        super.onPause();
        videoControl.pause();
        if (FZAudioHelper2.getInstance().mediaPlayer != null) {
            FZAudioHelper2.getInstance().mediaPlayer.setVolume(1.0f, 1.0f);
        }
        if (dubStatus != 1) {
            changeDubStatus(2);
        }
        if (recorder != null) {
            recorder.pause();
        }
        if (isTrialPlaying) pauseListening(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6484, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The headset tip is shown only while the stored preference allows it, and is then
        // switched off for good.
        if (DubPreferenceHelper.instance.getShowWholeTips()) {
            new HeadsetTipDialog(mActivity).show();
            DubPreferenceHelper.instance.setShowWholeTips(false);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // StackVideoHelper is released only when the take finished and its recorder has already
        // been handed off.
        if (recorder == null && dubStatus == 1) {
            StackVideoHelper.getInstance().release();
        }
        // Status 3 runs before views and resources are torn down, because changeDubStatus still
        // reads the ViewModel, presenter, views and recorder. releaseCamera afterwards stops the
        // paused recorder.
        changeDubStatus(3);
        EventBus.getDefault().unregister(this);
        videoControl.onDestroy();
        disposables.dispose();
        disposables = new CompositeDisposable();
        soundPool.release();
        SrtGradientControl.getInstance().clearAll();
        mActivity.unregisterReceiver(headsetReceiver);
        progressDisposables.dispose();
        releaseCamera();
        // The presenter's audio file is deleted as the last step.
        FZUtils.deleteFileOrDir(mPresenter.getAudioPath());
    }

    /**
     * A headset unplug (state 0) or Bluetooth turning off while a take is running ends that take
     * as status 4. A plug event without a "state" extra is ignored.
     */
    public final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 6561, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            String action = intent.getAction();
            FZLogger.debug(TAG, "action = " + action);
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) { // 检测到耳机断开了
                        if (isAudioPlaying) {
                            changeDubStatus(4);
                        }
                    }
                }
            } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                if (blueState == BluetoothAdapter.STATE_TURNING_OFF
                        || blueState == BluetoothAdapter.STATE_OFF) {
                    if (isAudioPlaying) {
                        changeDubStatus(4);
                    }
                }
            }
        }
    };

    @Override
    public void showItemText(int toastType, String content) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(toastType), content}, this, changeQuickRedirect, false, 6495, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, content);
    }

    /**
     * Stops trial listening, records a pause click and brings back re-dub and done. The flag goes
     * to videoControl.audioEnabled; onPause passes true.
     */
    public final void pauseListening(boolean flag) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6510, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("click_location", "暂停试听");
            DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_page_click", param);
        } catch (Exception e) {

        }
        isTrialPlaying = false;
        videoControl.audioEnabled = flag;
        videoControl.pause();
        reDubText.setVisibility(View.VISIBLE);
        okButton.setBackgroundResource(R.drawable.icon_checkbox_selected);
        okButton.setClickable(true);
        if (mPresenter.getCurrentIndex() == 1) {
            if (videoView != null)
                videoView.pausePlayback();
        }

    }

    @Override
    public void setRecording(boolean isRecording) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isRecording ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6496, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tip text and hint icon depend on the course language. The recite icon is hidden for
        // other courses and then shown again for any course that supports reciting.
        if (mPresenter.getCourseDetail().isCn()) {
            oneDubTipText.setText("当前为诵读模式");
            backIcon.setBackgroundResource(R.drawable.m_dub_ic_follow_hint);
        } else {
            oneDubTipText.setText("当前为一口气模式（暂不支持评分)");
            backIcon.setBackgroundResource(R.drawable.m_dub_normal_hint);
            reciteIcon.setVisibility(View.GONE);
        }
        backIcon.setVisibility(View.VISIBLE);
        if (mPresenter.getCourseDetail().isSupportRecite()) {
            reciteIcon.setVisibility(View.VISIBLE);
        }
        // true shows the paragraph list without the mask; false shows the subtitle list and adds
        // its spacing once its first layout is measured. A fresh layout manager is set on every
        // call.
        if (isRecording) {
            srtRecyclerView.setAdapter(paragraphAdapter);
            maskGroup.setVisibility(View.GONE);
        } else {
            srtRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6568, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The listener removes itself, so one call adds only one decoration.
                    srtRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // 如果总高度补不充屏幕 那么需要在最底下加一个divider
                    srtRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6569, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The first row gets 35 dp above it. Rows other than the last get 20
                            // dp below, the same gap scrollToNextSrt adds.
                            if (parent.getChildLayoutPosition(view) == 0) {
                                outRect.top = FZUtils.dpToPx(mActivity, 35);
                            } else {
                                outRect.top = 0;
                            }
                            // The last row's bottom gap fills the rest of the list, so its text
                            // can scroll up to the top. For example: list 900 px, 2 lines × 60 px
                            // font height, 20 dp = 60 px gives 900 − 120 − 60 = 720 px. The cast
                            // requires that row to be a TextView.
                            if (parent.getChildLayoutPosition(view) == srtList.size() - 1) {
                                TextView textView = (TextView) view;
                                int realHeight = srtRecyclerView.getHeight();
                                float textSize = textView.getTextSize();
                                int linesMultiply = textView.getLineCount() * FZAndroidUtils.getFontHeight(textSize);
                                int offset = realHeight - linesMultiply - FZUtils.dpToPx(mActivity, 20);
                                outRect.bottom = offset;
                            } else {
                                outRect.bottom = FZUtils.dpToPx(mActivity, 20);
                            }
                        }
                    });
                }
            });
            srtRecyclerView.setAdapter(srtAdapter);
        }
        layoutManager = new LinearLayoutManager(mActivity);
        srtRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * Tells the presenter the camera is in use, clears dubStatus to -1 and builds the preview for
     * the current cameraMode.
     */
    private void resetRecording(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 6511, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.setPlayPosition(1);
        dubStatus = -1;
        initTextureView();
    }

}
