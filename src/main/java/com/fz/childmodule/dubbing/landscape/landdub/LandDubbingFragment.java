/*
 * Runs the landscape dubbing screen: the course video sits above a list of subtitle sentences that
 * the user records one at a time, and the list snaps so that one sentence sits at the top. The
 * fragment is the DubbingContract.View the presenter drives. Row actions such as record, play
 * back, word tap and explanation vote arrive through the OnDubbingItemListener callbacks and are
 * passed to the presenter, which calls back into the View members to run progress, refresh rows,
 * fill the word dialog, report errors and open the preview. Fields shared between these paths
 * include currentItemVH, the row being recorded or played; sentenceIndex, the top sentence; and
 * the word-dialog views that later translation results write into. onCreate must run before
 * onCreateView, and mPresenter must already be set when the view is built.
 */
package com.fz.childmodule.dubbing.landscape.landdub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.daguan.LoveReportManager;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.dialog.GradeHintDialog;
import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.dub.DubbingContract;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.dub.view.DubbingItemVH;
import com.fz.childmodule.dubbing.dub.view.FZFreebackDialog;
import com.fz.childmodule.dubbing.landscape.landdub.view.LandDubbingItemVH;
import com.fz.childmodule.dubbing.landscape.landdub.view.LandDubbingVideoVH;
import com.fz.childmodule.dubbing.landscape.landpreview.LandPreviewActivity;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.ui.DubWholeActivity;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
import com.qiniu.android.http.ResponseInfo;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.widget.LevelProgress;
import com.fz.lib.dub.DubService;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * mPresenter comes from FZBaseFragment and is used at once in onCreateView, so it must be assigned
 * before the view is created; the many View members at the end of the class forward to the named
 * handlers above them.
 */
public class LandDubbingFragment extends FZBaseFragment<DubbingContract.Presenter> implements DubbingContract.View, DubbingItemVH.OnDubbingItemListener, View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.proxy call in this class, including those in the
     * anonymous listeners, which resolve the name to this outer field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LandDubbingVideoVH videoViewHolder;
    public CommonAdapter<DubbingSrt> dubbingAdapter;
    public List<DubbingSrt> srtList;
    /**
     * Plays the short begin and end cues around a recording; built in onCreate and released in
     * onDestroyView, so cue calls after that are skipped by the surrounding try blocks only where
     * one exists.
     */
    public SoundPool soundPool;
    /**
     * Last state reported to the list's scroll listener; onScroll cuts playback and recording only
     * while this is not idle, so taps on a resting list keep their audio.
     */
    public int scrollState;
    /**
     * Sound ids returned by soundPool.load in onCreate and passed to soundPool.play by
     * startProgress, stopProgress and the record permission path.
     */
    public int beginSoundId;
    public int endSoundId;
    /**
     * Word shown in the open word dialog; the pronunciation buttons, the delayed translate call
     * and the phonetic correction flow all read it after onWordClick has set it.
     */
    public String currentWord;
    /**
     * These dialog views are looked up again each time a word is tapped; showTranslate writes into
     * them, so it only works after onWordClick has built the dialog.
     */
    public TextView explanationText;
    public TextView wordText;
    public TextView correctPhoneticText;
    public TextView errorPhoneticText;
    public ImageView mediaErrorImage;
    public TextView addToBookText;
    public LinearLayout addToBookLayout;
    public LinearLayout addToBookErrorLayout;
    /**
     * Created in the constructor so it exists before any feedback dialog receives it; disposed in
     * onDestroyView.
     */
    public CompositeDisposable disposables;
    public Dialog wordDialog;
    /**
     * Sentence that owns the last tapped word; showTranslate reads its gradeResult to choose which
     * add-to-book row to show.
     */
    public DubbingSrt currentSrt;
    /**
     * Not cancelable by the user; it is closed by showPreview, handleError, onSubmitSuccess and
     * onPreviewSaved.
     */
    public ProgressDialog progressDialog;

    @BindView(R2.id.mLayoutVideo)
    public LinearLayout layoutVideo;

    @BindView(R2.id.mLvDubbing)
    public ListView mLvDubbing;

    @BindView(R2.id.m_layout_whole)
    public LinearLayout mLayoutwhole;

    @BindView(R2.id.m_layout_level)
    public ViewGroup mLayoutLevel;

    @BindView(R2.id.mImageFeed)
    public ImageView mImageFeed;

    /**
     * Row currently being recorded or played; set by the record permission callback and by
     * onPlayClick, and the progress and playing-state methods do nothing while it is null.
     */
    public DubbingItemVH currentItemVH;

    /**
     * Footer that holds the preview button; its height is set to the full screen height so the
     * last sentence can still scroll up to the top of the list.
     */
    public View footerView;

    /**
     * Y of the current touch, with 0 meaning not yet recorded; ACTION_MOVE fills it when
     * ACTION_DOWN was not seen, and ACTION_UP resets it to 0.
     */
    public float touchStartY;
    /**
     * Set in onCreate; tracking reports dubbing_duration as (now - startTime) / 1000, so 95400 ms
     * on this screen is sent as 95 seconds.
     */
    public long startTime;

    /**
     * One-based position of the last sentence whose record button was tapped, for example position
     * 4 gives 5; trackPreviewClick sends it as the sentence field.
     */
    public int sentenceNumber;

    /**
     * Score of the tapped word; showTranslate shows the correction row when it is below 60 and the
     * sentence has a grade result.
     */
    public int wordScore;

    public String sourceTag;

    /**
     * Both dialogs are created on first need in handleError and then reused, so their message text
     * is fixed by the first call.
     */
    public SimpleDialog retryDialog;
    public SimpleDialog forceGradeDialog;

    /**
     * Built and initialised in onCreate; it encodes recorded explanation feedback to AAC and is
     * also handed to the feedback dialog.
     */
    public DubService dubService;

    /**
     * Counts merge failures reported as error 3; only the first one offers a forced merge, later
     * ones only toast, and nothing in this class resets it.
     */
    public int forceGradeCount = 0;

    @BindView(R2.id.levelProgress)
    public LevelProgress mLevelProgress;

    /**
     * Zero-based; onScroll sets it to the first visible row while scrolling and the idle handler
     * may add one, while tracking sends it plus one.
     */
    public int sentenceIndex; //当前句子下标

    /**
     * Creating the container here, not in onCreate, means onExplainVoted and onDestroyView always
     * find a non-null instance.
     */
    public LandDubbingFragment() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call supported, the body is skipped; every method and
        // listener in this class begins with the same check and returns the proxied result when
        // one is expected.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3997, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Start of the dubbing session; both preview tracking calls measure the duration from
        // here.
        startTime = System.currentTimeMillis();
        // Allows up to 10 simultaneous streams on the music stream; only the two cue sounds below
        // are loaded into it.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        beginSoundId = soundPool.load(mActivity, R.raw.begin, 0);
        endSoundId = soundPool.load(mActivity, R.raw.end, 0);
        // The dub service must be initialised before onExplainVoted passes it to the feedback
        // dialog or submitRecording encodes with it.
        dubService = new DubServiceImpl();
        dubService.init();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3998, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View dubApplyRootView = inflater.inflate(R.layout.m_dub_fragment_dubbing, container, false);
        ARouter.getInstance().inject(this);
        // Binding must come before any @BindView field is touched; the next line already uses
        // mLayoutwhole.
        ButterKnife.bind(this, dubApplyRootView);
        // The whole-dub layout starts hidden; onCourseLoaded only ever hides it, never shows it.
        mLayoutwhole.setVisibility(View.GONE);

        // The video holder reports three clicks and the control-bar visibility changes; each click
        // first ends any recording or playback the presenter is running.
        videoViewHolder = new LandDubbingVideoVH(new LandDubbingVideoVH.DubbingVideoVHClickListener() {
            @Override
            public void onCloseClick() {
                // The holder has already asked the activity to go back.
                mPresenter.stopRecord();
                mPresenter.stopPlayback();
            }

            @Override
            public void onPlayOriginClick() {
                // The original plays from the player, so a take in progress ends first.
                mPresenter.stopRecord();
            }

            @Override
            public void onDubWholeClick() {
                // The whole-dub jump needs the course detail; before it loads, the entry does
                // nothing.
                if (mPresenter.getCourseDetail() == null) {
                    return;
                }
                // Course and album ids are turned into strings with + "", and the class, task,
                // institution, contest and match ids are copied from the presenter's dubbing
                // extra.
                DubWholeExtra dubExtra = new DubWholeExtra.Builder()
                        .setCourseId(mPresenter.getCourseDetail().id + "")
                        .setAlbumId(mPresenter.getCourseDetail().album_id + "")
                        .setClassGroupId(mPresenter.getDubbingExtra().classGroupId)
                        .setclassTaskId(mPresenter.getDubbingExtra().classTaskId)
                        .setInstituteId(mPresenter.getDubbingExtra().insId)
                        .setCourseIndex(mPresenter.getDubbingExtra().courseIndex)
                        .setContestId(mPresenter.getDubbingExtra().contestId)
                        .setMatch_self_id(mPresenter.getDubbingExtra().match_self_id)
                        .setMatch_self_group_id(mPresenter.getDubbingExtra().match_self_group_id)
                        .build();
                DubWholeActivity.newJump(mActivity, dubExtra, null).jump();
                // Tracking sits in its own try after the jump, so a failure in building or sending
                // the event cannot stop the jump; the sentence field is sentenceIndex + 1, so
                // index 0 is sent as 1.
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "整段配音");
                    map.put("page_from", mPresenter.getPageFrom());
                    map.put("commend_type", mPresenter.getType());
                    map.put("sentence", sentenceIndex + 1);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
                } catch (Exception e) {
                }
            }
        }, new FZSimpleExoVideoView.OnControlChangedListener() {

            // Once the whole-dub entry has been clicked once, it is hidden whenever the controls
            // appear.
            @Override
            public void onControlsShown() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4064, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (DubPreferenceHelper.instance.isDubWholeClicked()) {
                    videoViewHolder.dubWholeLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onControlsHidden() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4063, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // While the controls are hidden the entry shows only when the course detail has
                // loaded, and the red dot shows only when it has loaded and the entry was never
                // clicked; for example, loaded but already clicked gives entry visible and dot
                // gone.
                videoViewHolder.dubWholeLayout.setVisibility((mPresenter.getCourseDetail() != null) ? View.VISIBLE : View.GONE);
                videoViewHolder.redPointView.setVisibility(DubPreferenceHelper.instance.isDubWholeClicked() || !(mPresenter.getCourseDetail() != null) ? View.GONE : View.VISIBLE);
            }
        });

        // The holder builds its video views inside layoutVideo, and the presenter then receives it
        // so that it can drive playback itself.
        videoViewHolder.onCreateView(layoutVideo);

        mPresenter.setVideoView(videoViewHolder);
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.m_dub_build_preview));
        progressDialog.setCancelable(false);
        // Snaps the list to whole sentences on finger up; it returns false so the ListView still
        // handles the touch and scrolls as usual.
        mLvDubbing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 4074, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getY();
                }
                // If ACTION_DOWN was missed, the first move position stands in as the start so the
                // swipe distance can still be measured.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (touchStartY == 0)
                        touchStartY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 抬起时按滑动距离把列表对齐到整句
                    View childView = mLvDubbing.getChildAt(0);
                    if (childView != null) {
                        int itemHeight = childView.getHeight();
                        int itemTop = childView.getTop();
                        int itemBottom = childView.getBottom();
                        float moveHeight = touchStartY - event.getY();
                        boolean isOverHaveOne = false;
                        int overHight = 0;
                        // Height of the list area below the video: screen height minus status bar
                        // minus video height, for example 1920 - 60 - 600 = 1260 px.
                        int screenHigh = FZUtils.getScreenHeight(mActivity) - FZSystemBarUtils.getStatusBarHeight(mActivity) - FZVideoView.computeVideoSize(mActivity);
                        // A first row taller than the list area cannot be shown whole; overHight
                        // is how far it overflows, for example a 1400 px row in a 1260 px area
                        // gives 140.
                        if (itemBottom > screenHigh) {
                            isOverHaveOne = true;
                            overHight = itemHeight - screenHigh;
                        }
                        // A swipe up of 20 px or more moves to the next sentence. itemTop is zero
                        // or negative, so scrolling by itemHeight + itemTop + 1 dp puts the next
                        // row's top just above the list top; for example height 500 and top -30
                        // scroll 470 px plus 1 dp.
                        if (moveHeight >= 20) {
                            if (isOverHaveOne) {
                                mLvDubbing.smoothScrollBy(overHight + itemTop + FZUtils.dpToPx(getContext(), 1), 500);
                            } else {
                                mLvDubbing.smoothScrollBy(itemHeight + itemTop + FZUtils.dpToPx(getContext(), 1), 500);
                            }
                        } else if (moveHeight <= -20) {
                            // A swipe down of 20 px or more scrolls by the negative itemTop,
                            // bringing the current first row back to the top.
                            mLvDubbing.smoothScrollBy(itemTop, 500);
                        } else {
                            // A short move that started below the first row counts as a tap on a
                            // later sentence and also advances one row.
                            if (touchStartY > childView.getHeight() + childView.getTop()) {
                                mLvDubbing.smoothScrollBy(itemHeight + itemTop + FZUtils.dpToPx(getContext(), 1), 500);
                            }
                        }
                    }
                    touchStartY = 0;
                }
                return false;
            }
        });
        mLvDubbing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4075, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.stopPlayback();
            }
        });
        mLvDubbing.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 4076, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Stored so that onScroll can tell a user-driven scroll from a resting list.
                LandDubbingFragment.this.scrollState = scrollState;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    try {
                        View childView = mLvDubbing.getChildAt(0);
                        if (childView != null) {
                            childView.getTop();
                            int screenHeight = FZUtils.getScreenHeight(mActivity) - FZSystemBarUtils.getStatusBarHeight(mActivity) - FZVideoView.computeVideoSize(mActivity);
                            // When the first row's bottom plus 1 dp already equals the list area
                            // height, the list is treated as aligned and the sentence is left
                            // unchanged.
                            if (childView.getBottom() + FZUtils.dpToPx(getContext(), 1) != screenHeight) {
                                if (mLvDubbing.getChildAt(0).getTop() < -10) {//top高度小于-10 认为上一句结束
                                    // onScroll has already set the index to the first visible row;
                                    // if that row's top is above -10 px it is treated as finished,
                                    // so first visible 3 with top -40 selects sentence 4.
                                    sentenceIndex++;
                                }
                                // The presenter selects the new sentence, playback stops and row
                                // audio is released before the new top row's per-sentence flags
                                // are reset.
                                mPresenter.selectSentence(sentenceIndex);
                                mPresenter.stopPlayback();//停掉音频
                                refreshItemViews();
                                View firstView = mLvDubbing.getChildAt(0);
                                if (firstView != null) {
                                    // Rows keep their DubbingItemVH as the view tag; resetting the
                                    // continuation count and the tip flag makes the new top
                                    // sentence start fresh.
                                    DubbingItemVH vh = (DubbingItemVH) firstView.getTag();
                                    if (vh != null) {
                                        vh.mSrt.dubCountContinue = 0;
                                        vh.mSrt.mAnalysisEnterTipShow = false;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 4077, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // During a drag or fling all audio and recording stop, and every visible row has
                // its progress, play button and audio reset so no row stays in a playing state.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    mPresenter.stopPlayback();
                    mPresenter.stopRecord();
                    sentenceIndex = firstVisibleItem;
                    for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                        View childView = mLvDubbing.getChildAt(i);
                        if (childView == null) {
                            continue;
                        }
                        DubbingItemVH vh = (DubbingItemVH) childView.getTag();
                        if (vh == null) {
                            continue;
                        }
                        vh.stopProgress();
                        vh.setPlayButtonPlaying(false);
                        vh.releaseAudio();
                    }
                }
            }
        });

        footerView = inflater.inflate(R.layout.m_dub_view_land_dubbing_footer, mLvDubbing, false);
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = FZUtils.getScreenHeight(mActivity);
        footerView.setLayoutParams(layoutParams);
        // In magic-study mode the preview button is relabelled as a finish button; the click
        // action stays the same.
        if (mPresenter.getMagicExtra() != null) {
            ((TextView) footerView.findViewById(R.id.btn_preview_dub)).setText("完成配音");
        }
        footerView.findViewById(R.id.btn_preview_dub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4078, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Albums may preview at any time; other courses must have every sentence dubbed.
                // Feedback clicks stay off until the merge reports back through showPreview or
                // error 3.
                if (mPresenter.getCourseDetail().isAlbum() || mPresenter.isAllSentenceDubbed()) {
                    setFeedClickEnabled(false);
                    mPresenter.mergeAndPreview(false);
                } else
                    FZToast.showResToast(mActivity, R.string.m_dub_album_need_all_dub);
                try {
                    CourseDetail courseDetail = mPresenter.getCourseDetail();
                    LoveReportManager.getInstance().addLoveReport("share", null, "" + courseDetail.id);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", courseDetail.id);
                    map.put("course_title", courseDetail.title);
                    map.put("click_location", "预览配音");
                    map.put("dubbing_duration", (System.currentTimeMillis() - startTime) / 1000);
                    //用户会员类型
                    User user = DubProviderManager.getInstance().mLoginProvider.getUser();
                    // isVip is tested before isSVip, so a user for whom both are true is reported
                    // as VIP; the same order is used in every click event in this class.
                    if (user.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (user.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    map.put("page_from", mPresenter.getPageFrom());
                    map.put("commend_type", mPresenter.getType());
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);

                    if (mPresenter.getMagicExtra() != null) {
                        try {
                            // The magic sensor map is copied into a new HashMap so the extra keys
                            // are not added to the presenter's map.
                            HashMap<String, Object> params = new HashMap<>(mPresenter.getMagicExtra().sensorData.getTrackMap());
                            params.put("click_location", "预览配音");
                            params.put("is_quit_success", true);
                            DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", params);
                        } catch (Exception e) {
                        }
                    }

                    trackPreviewClick();
                } catch (Exception e) {
                }

            }
        });
        // The footer stays hidden until showSrtList receives a non-empty list.
        footerView.setVisibility(View.GONE);
        mLvDubbing.addFooterView(footerView);
        // Magic mode turns the video background white, switches the holder's UI, shows the level
        // bar and routes the back image to the activity's back handling.
        if (mPresenter.getMagicExtra() != null) {
            layoutVideo.setBackgroundColor(Color.WHITE);
            videoViewHolder.magicEnvUI();
            mLayoutLevel.setVisibility(View.VISIBLE);
            dubApplyRootView.findViewById(R.id.mImageBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4079, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    getActivity().onBackPressed();
                }
            });
            mLevelProgress.setStar(1, mPresenter.getMagicExtra().starAlpha);
            mLevelProgress.setStar(2, mPresenter.getMagicExtra().starBeta);
            // Stars 1 and 2 are set first; after the bar animates from 1 to 2, star 3 is updated
            // with its own value, with true passed as the third argument.
            mLevelProgress.animateProgress(1, 2, new LevelProgress.ProgressChangedListener() {
                @Override
                public void onProgressFinished() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4080, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mLevelProgress.updateStar(3, mPresenter.getMagicExtra().starGamma, true);
                }
            });
        }

        // 机构课程且身份为 2 或 3 时拉取反馈入口配置
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // The stored identity for the user is turned into a string and compared with "2" and "3";
        // the config is fetched only for institution courses with one of those identities.
        if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId) && ("3".equals(new StringBuilder().append("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString()) || "2".equals(new StringBuilder().append("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString()))) {
            // The observer runs on whatever thread the config source emits on, and errors are
            // ignored, leaving the feed image unchanged.
            FZApplicationGlobalData.getInstance().getFeedBackConfig(mPresenter.getDubbingExtra().insId, false).subscribe(new Observer<FZInsFeedBackBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(FZInsFeedBackBean fzFeedbackConfigBean) {
                    if (PatchProxy.proxy(new Object[]{fzFeedbackConfigBean}, this, changeQuickRedirect, false, 4081, new Class[]{FZInsFeedBackBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (fzFeedbackConfigBean == null) {
                        return;
                    }
                    // The fetched config is also stored globally so other screens can read it.
                    FZApplicationGlobalData.getInstance().feedBackBean = fzFeedbackConfigBean;

                    // Each jump source has its own flag in the config; "1" shows the feed image,
                    // any other value hides it, and an unknown source leaves it as it was.
                    if ("task_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
                        if ("1".equals(fzFeedbackConfigBean.task_course_dubbing)) {
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            mImageFeed.setVisibility(View.GONE);
                        }
                    } else if ("my_show_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
                        if ("1".equals(fzFeedbackConfigBean.my_show_dubbing)) {
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            mImageFeed.setVisibility(View.GONE);
                        }
                    } else if ("material_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
                        if ("1".equals(fzFeedbackConfigBean.material_course_dubbing)) {
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            mImageFeed.setVisibility(View.GONE);
                        }
                    } else if ("dubbing_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
                        if ("1".equals(fzFeedbackConfigBean.dubbing_course_dubbing)) {
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            mImageFeed.setVisibility(View.GONE);
                        }
                    } else if ("punch_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
                        if ("1".equals(fzFeedbackConfigBean.punch_course_dubbing)) {
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            mImageFeed.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
        // Set unconditionally; setFeedClickEnabled later removes and restores this listener only
        // for institution courses.
        mImageFeed.setOnClickListener(this);
        return dubApplyRootView;
    }

    /**
     * Releases row audio, the sound pool, the video views and the disposables before calling
     * super; each native release is wrapped so one failure does not stop the rest.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshItemViews();
        try {
            soundPool.release();
        } catch (Exception e) {

        }
        try {
            videoViewHolder.onDestroyView();

        } catch (Exception e) {

        }
        if (disposables != null)
            disposables.dispose();
        super.onDestroyView();
    }

    /**
     * Despite its name it only releases the audio of each visible row that has a view holder tag;
     * rows scrolled off screen are not touched.
     */
    public final void refreshItemViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                View childView = mLvDubbing.getChildAt(i);

                if (childView == null) {
                    continue;
                }

                DubbingItemVH vh = (DubbingItemVH) childView.getTag();
                if (vh != null) {
                    vh.releaseAudio();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recording stops before playback so a take is not cut while audio is still playing, then the
     * video and row audio are paused and the dubbing timer is paused until onResume.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        mPresenter.stopRecord();
        mPresenter.stopPlayback();
        videoViewHolder.onPause();
        refreshItemViews();
        DubTimeHelper.getInstance().pauseTimer();
    }

    /**
     * Mirrors onPause: the presenter, the video holder and the dubbing timer resume, while rows
     * are not restarted.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.onResume();
        videoViewHolder.onResume();
        DubTimeHelper.getInstance().resumeTimer();
    }

    /**
     * Pauses every active stream of the cue sound pool; the exception guard covers calls after the
     * pool has been released.
     */
    public void autoPauseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            soundPool.autoPause();
        } catch (Exception e) {
        }
    }

    /**
     * Closes the merge progress, chooses the commit tag that matches the jump source, and opens
     * the landscape preview with the page-from, jump-from, album and recommend-type extras from
     * the current intent.
     */
    public void showPreview(DubbingPreview dubbingPreview) {
        if (PatchProxy.proxy(new Object[]{dubbingPreview}, this, changeQuickRedirect, false, 4011, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }
        progressDialog.dismiss();
        String course_page_from = mActivity.getIntent().getStringExtra(DubbingActivity.COURSE_PAGE_FROM);

        String album_page_from = mActivity.getIntent().getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
        if ("task_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
            dubbingPreview.mCourseFeedJump = "task_course_commit";
        } else if ("my_show_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
            dubbingPreview.mCourseFeedJump = "my_show_commit";
        } else if ("material_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
            dubbingPreview.mCourseFeedJump = "material_course_commit";
        } else if ("dubbing_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
            dubbingPreview.mCourseFeedJump = "dubbing_course_commit";
        } else if ("punch_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)) {
            dubbingPreview.mCourseFeedJump = "punch_course_commit";
        }
        Intent intent = LandPreviewActivity.newIntent(mActivity, dubbingPreview).putExtra(DubbingActivity.COURSE_PAGE_FROM, "" + course_page_from).putExtra("key_jump_from", getJumpFrom()).putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, album_page_from).putExtra("page_from", mPresenter.getPageFrom()).putExtra("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));
        mActivity.startActivity(intent);
        refreshItemViews();
    }

    /**
     * The first non-empty list creates the adapter and keeps that list in srtList; later lists
     * only replace the adapter data. An empty or null list goes through error 10, which shows the
     * download retry dialog.
     */
    @Override
    public void showSrtList(List<DubbingSrt> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4006, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(list)) {
            if (dubbingAdapter == null) {
                this.srtList = list;
                dubbingAdapter = new CommonAdapter<DubbingSrt>(srtList) {
                    @Override
                    public BaseViewHolder<DubbingSrt> createViewHolder(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 4050, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        // Without A/B test config the row gets an empty sales text; every row also
                        // receives the sentence count, the institution id and this fragment as its
                        // listener.
                        if (mPresenter.getAbTestCount() == null)
                            return new LandDubbingItemVH(mPresenter.getCourseDetail(), srtList.size(), "", mPresenter.getDubbingExtra().insId, LandDubbingFragment.this);
                        else
                            return new LandDubbingItemVH(mPresenter.getCourseDetail(), srtList.size(), mPresenter.getAbTestCount().dubSaleText, mPresenter.getDubbingExtra().insId, LandDubbingFragment.this);
                    }
                };
                mLvDubbing.setAdapter(dubbingAdapter);
            } else {
                dubbingAdapter.setDatas(list);
            }
            footerView.setVisibility(View.VISIBLE);
        } else {
            handleError(10, "");
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4015, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (currentItemVH != null) {
            currentItemVH.setPlayButtonPlaying(isPlaying);
        }
    }

    /**
     * Locks the list while recording. In dubbing-test mode progress starts at once, because the
     * permission callback has already played the begin cue; otherwise the cue plays now and the
     * progress bar starts 280 ms later.
     */
    @Override
    public void startProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentItemVH != null) {
            mLvDubbing.setEnabled(false);
            if (DubPreferenceHelper.instance.isDubbingTest()) {
                currentItemVH.startProgress();
            } else {
                currentItemVH.getItemView()
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4054, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                currentItemVH.startProgress();
                            }
                        }, 280); // 先播放开始音效，延迟后再开始录音进度
                currentItemVH.setPlayButtonVisible(false);
                soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
            }

        }
        setFeedClickEnabled(false);
    }

    /**
     * Unlocks the list, restores the play button, plays the end cue and turns feedback clicks back
     * on; without a current row only the feedback clicks are restored.
     */
    @Override
    public void stopProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (currentItemVH != null) {
            mLvDubbing.setEnabled(true);
            currentItemVH.stopProgress();
            currentItemVH.setPlayButtonVisible(true);
            soundPool.play(endSoundId, 1, 1, 0, 0, 1);
        }
        setFeedClickEnabled(true);
    }

    public void showFeedbackToast() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast("您的反馈已收到  我们将尽快处理");
    }

    public void onSaveDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counter is increased unless it is exactly 1, so 0 becomes 1, 1 stays 1 and 2 becomes
        // 3; the success toast shows in every case.
        if (PreferenceHelper.getInstance(getContext()).getSaveDraftCount() != 1)
            PreferenceHelper.getInstance(getContext()).addSaveDraftCount();
        FZToast.showResToast(mActivity, R.string.m_dub_toast_save_draftbox_success);
    }

    public void onSubmitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The whole-dub entry is shown again once the course detail exists; the progress dialog
        // closes and the rows are redrawn.
        if ((mPresenter.getCourseDetail() != null)) {
            videoViewHolder.dubWholeLayout.setVisibility(View.VISIBLE);
        }
        progressDialog.dismiss();
        updateList();
    }

    @Override
    public void updateList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dubbingAdapter != null)
            dubbingAdapter.notifyDataSetChanged();
    }

    /**
     * Picks one of two toast messages from the flag, then closes the word dialog, which must
     * already have been built by onWordClick.
     */
    @Override
    public void onWordAdded(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4021, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) showToast(R.string.m_dub_added);
        else showToast(R.string.m_dub_toast_add_succeed);
        wordDialog.dismiss();
    }

    @Override
    public boolean isNetworkAvailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4019, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FZUtils.isNetworkAvailable(mActivity);
    }

    /**
     * Turns off feedback clicks, stores the one-based sentence number and frees the row's audio
     * before asking for the microphone permission; the tracking below runs right after the
     * request, whatever the permission outcome.
     */
    @Override
    public void onRecordClick(final int position, final DubbingItemVH vh) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), vh}, this, changeQuickRedirect, false, 4025, new Class[]{Integer.TYPE, DubbingItemVH.class}, Void.TYPE).isSupported) {
            return;
        }
        setFeedClickEnabled(false);
        sentenceNumber = position + 1;
        vh.releaseAudio();
        ArrayList<FZPermissionItem> list = new ArrayList<>();
        FZPermissionItem fzPermissionItem = new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"乐学英语\"访问您的手机麦克风权限，请在手机的设置中进行开启", LandDubbingFragment.class.getSimpleName());
        list.add(fzPermissionItem);
        FZPermissionSDK.requestPermissions(list, new FZSimplePermissionListener() {
            @Override
            public void onPermissionCancle() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4057, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A denied permission shows a dialog whose confirm button opens the system
                // application settings list.
                SimpleDialog dialog = new SimpleDialog(mActivity).setMessage(mActivity.getString(R.string.m_dub_permission_setting)).setConfirmText("设置");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4059, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        mActivity.startActivity(intent);
                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                };
                dialog.show();
            }

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4058, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Only after the permission is granted does this row become current and the
                // presenter start recording it.
                currentItemVH = vh;
                mPresenter.startRecord(position);
                if (currentItemVH != null) {
                    // In dubbing-test mode startProgress skips the cue, so the list is locked, the
                    // play button hidden and the begin cue played here instead.
                    if (DubPreferenceHelper.instance.isDubbingTest()) {
                        mLvDubbing.setEnabled(false);
                        currentItemVH.setPlayButtonVisible(false);
                        soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
                    }

                }
            }
        });
        try {
            CourseDetail courseDetail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "录音");

            //用户会员类型
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            map.put("page_from", mPresenter.getPageFrom());
            map.put("commend_type", mPresenter.getType());
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }


    @Override
    public void onWordClick(String word, String srtText, int score, int sentenceId, int wordIndex, final DubbingItemVH vh) {
        if (PatchProxy.proxy(new Object[]{word, srtText, new Integer(score), new Integer(sentenceId), new Integer(wordIndex), vh}, this, changeQuickRedirect, false, 4027, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, DubbingItemVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set outside the try so that showTranslate always sees the sentence of the latest tap,
        // even if building the dialog fails.
        currentSrt = vh.mSrt;
        try {
            vh.releaseAudio();
            mPresenter.setCurrentWord(word);
            currentWord = word;
            wordScore = score;
            // The word's pronunciation starts as soon as the dialog opens, using the type=2 voice,
            // the same one the error-phonetic buttons replay.
            FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + currentWord + "&type=2");
            // A new dialog is built for every tapped word, and the fields below are pointed at its
            // views, replacing those of any earlier dialog.
            wordDialog = new Dialog(mActivity, R.style.m_dub_QpyBottomDialog);
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.m_dub_dialog_layout_show_word, null, false);
            wordDialog.setContentView(inflate);
            explanationText = (TextView) inflate.findViewById(R.id.tv_explanation);
            wordText = (TextView) inflate.findViewById(R.id.tv_word);
            correctPhoneticText = (TextView) inflate.findViewById(R.id.textCorrectPhonetic);
            errorPhoneticText = (TextView) inflate.findViewById(R.id.textErrorPhonetic);
            mediaErrorImage = (ImageView) inflate.findViewById(R.id.mImageMeidaError);
            addToBookText = (TextView) inflate.findViewById(R.id.tv_add_to_book);
            addToBookLayout = (LinearLayout) inflate.findViewById(R.id.layout_add_to_book);
            addToBookErrorLayout = (LinearLayout) inflate.findViewById(R.id.layout_add_to_book_error);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4060, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // One listener serves all buttons: the add rows add the word to the book, the
                    // two phonetic rows replay a voice type and track it, and the correction
                    // button asks the presenter for phonetic correction.
                    if (v.getId() == R.id.layout_add_to_book || v.getId() == R.id.tv_add_to_book_error)
                        mPresenter.addWordToBook();
                    else if (v.getId() == R.id.textCorrectPhonetic || v.getId() == R.id.mImageMeida) {
                        FZStaticAudioPlayer.getInstance().play(new StringBuilder().append("http://dict.youdao.com/dictvoice?audio=").append(currentWord).append("&type=1").toString());
                        trackWordClick("英音", currentWord);
                    } else if (v.getId() == R.id.tv_ai_error) {
                        // A fast double tap is ignored so that only one correction request is
                        // sent.
                        if (!FZUtils.isFastDoubleClick()) {
                            mPresenter.requestPhoneticCorrection();
                        }
                    } else if (v.getId() == R.id.textErrorPhonetic || v.getId() == R.id.mImageMeidaError) {
                        FZStaticAudioPlayer.getInstance().play(new StringBuilder().append("http://dict.youdao.com/dictvoice?audio=").append(currentWord).append("&type=2").toString());
                        trackWordClick("美音", currentWord);
                    }
                }
            };
            inflate.findViewById(R.id.mImageMeida).setOnClickListener(onClickListener);
            inflate.findViewById(R.id.tv_add_to_book_error).setOnClickListener(onClickListener);
            inflate.findViewById(R.id.tv_ai_error).setOnClickListener(onClickListener);
            correctPhoneticText.setOnClickListener(onClickListener);
            errorPhoneticText.setOnClickListener(onClickListener);
            addToBookLayout.setOnClickListener(onClickListener);
            mediaErrorImage.setOnClickListener(onClickListener);
            wordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 4061, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Closing the dialog redraws the rows so any change made while it was open is
                    // shown.
                    dubbingAdapter.notifyDataSetChanged();
                }
            });
            // Shown as a full-width bottom sheet with its own animation.
            Window dialogWindow = wordDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.m_dub_BottomDlgAnim);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both add rows and the phonetics stay empty until the translation arrives; the
            // presenter fills the phonetic views from the sentence's grade result.
            addToBookLayout.setVisibility(View.GONE);
            addToBookErrorLayout.setVisibility(View.GONE);
            correctPhoneticText.setText("");
            errorPhoneticText.setText("");
            wordText.setText(word);
            mPresenter.showPhonetic(correctPhoneticText, errorPhoneticText, mediaErrorImage, vh.mSrt.gradeResult, word);
            explanationText.setText(R.string.m_dub_word_searching);
            wordDialog.show();
            // 800 ms after opening, the translation is requested and the video paused; the word is
            // read from currentWord at that moment, so a quicker second tap wins.
            addToBookText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4062, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mPresenter.translate(currentWord);
                    mPresenter.pauseVideo();
                }
            }, 800);
            // The word-view event is sent inside the same try, so a missing course detail ends the
            // method here without affecting the dialog already shown.
            CourseDetail courseDetail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "查看单词");
            map.put("word", word);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the dialog from the result; a null result leaves the word and phonetics as they are
     * and shows only the no-translation text.
     */
    @Override
    public void showTranslate(TranslateInfo translateInfo) {
        if (PatchProxy.proxy(new Object[]{translateInfo}, this, changeQuickRedirect, false, 4020, new Class[]{TranslateInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (translateInfo != null) {
            wordText.setText(translateInfo.word);
            explanationText.setText(translateInfo.meaning);
            correctPhoneticText.setText(getString(R.string.m_dub_phonetic, translateInfo.ukphonetic));
            errorPhoneticText.setText(getString(R.string.m_dub_phonetic, translateInfo.usphonetic));

            // 有评分且单词得分低于60时显示纠错入口
            if (wordScore < 60 && currentSrt.gradeResult != null) {
                addToBookLayout.setVisibility(View.GONE);
                addToBookErrorLayout.setVisibility(View.VISIBLE);
            } else {
                addToBookLayout.setVisibility(View.VISIBLE);
                addToBookErrorLayout.setVisibility(View.GONE);
            }
        } else {
            explanationText.setText(R.string.m_dub_no_transform);
        }

    }

    /**
     * Opens the VIP page with mode 0 and frees row audio so nothing keeps playing behind it, then
     * tracks the click.
     */
    @Override
    public void onSeeAnswer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "配音页", 0));
        refreshItemViews();
        try {
            CourseDetail courseDetail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "查看评分");

            //用户会员类型
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            map.put("page_from", mPresenter.getPageFrom());
            map.put("commend_type", mPresenter.getType());
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * The grade is already on the sentence, so only the rows are redrawn, posted to the UI thread
     * so the caller may be on any thread.
     */
    @Override
    public void onGradeResult(int position, GradeResult gradeResult) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), gradeResult}, this, changeQuickRedirect, false, 4018, new Class[]{Integer.TYPE, GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4056, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                dubbingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Skipped when the fragment has no activity; the index is put into the grade-error message on
     * the UI thread.
     */
    @Override
    public void showGradeError(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4017, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4055, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZToast.showShortToast(mActivity, getString(R.string.m_dub_dub_grade_error, index));
                }
            });

        }
    }

    @Override
    public void onSlowDubChanged(int index, boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4037, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The video holder reads this flag when it plays, so the slow-dub toggle takes effect on
        // the next play.
        videoViewHolder.slowMode = flag;
    }

    @Override
    public void onVoteClick(String source, int type, int number) {
        if (PatchProxy.proxy(new Object[]{source, new Integer(type), new Integer(number)}, this, changeQuickRedirect, false, 4038, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The course_id and course_title fields take the album id and album title here, not the
        // course's own.
        CourseDetail courseDetail = mPresenter.getCourseDetail();
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_location", source);
        params.put("is_feedback_pop_up", type + "");
        params.put("sentence", number + "");
        params.put("course_id", courseDetail.album_id);
        params.put("course_title", courseDetail.album_title);
        DubProviderManager.getInstance().mITrackProvider.track("explain_feedback_click", params);

    }

    /**
     * The feedback dialog shares the fragment's disposables and dub service; its confirm passes
     * the typed text and the recorded path on to submitRecording.
     */
    @Override
    public void onExplainVoted(final DubExplainVote explainVote) {
        if (PatchProxy.proxy(new Object[]{explainVote}, this, changeQuickRedirect, false, 4036, new Class[]{DubExplainVote.class}, Void.TYPE).isSupported) {
            return;
        }
        FZFreebackDialog dialog = new FZFreebackDialog(mActivity, disposables, dubService);
        dialog.dialogClickListener = new FZFreebackDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v, String data, String path) {
                if (PatchProxy.proxy(new Object[]{v, data, path}, this, changeQuickRedirect, false, 4066, new Class[]{View.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                submitRecording(data, path, explainVote);
            }

            @Override
            public void onCancelClick(View v) {
            }
        };
        dialog.show();
    }

    public void showPreviewProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressDialog.setMessage(getString(R.string.m_dub_build_preview));
        progressDialog.show();
    }

    /**
     * The whole-dub layout is already hidden in onCreateView; for a class task or magic mode it is
     * hidden again, and no other case shows it.
     */
    public void onCourseLoaded(CourseDetail courseDetail, DubbingExtra dubbingExtra, MagicExtra magicExtra) {
        if (PatchProxy.proxy(new Object[]{courseDetail, dubbingExtra, magicExtra}, this, changeQuickRedirect, false, 3999, new Class[]{CourseDetail.class, DubbingExtra.class, MagicExtra.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dubbingExtra != null) {
            if (!FZUtils.isEmptyString(dubbingExtra.classTaskId) || magicExtra != null) {
                mLayoutwhole.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The progress dialog closes first for every code, then each known code shows its own message;
     * unknown codes do nothing more.
     */
    public void handleError(int error, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(error), msg}, this, changeQuickRedirect, false, 4007, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        progressDialog.dismiss();
        switch (error) {
            case 2:
                FZToast.showShortToast(mActivity, "创建目录失败!");
                break;
            case 5:
                FZLogger.error("ERROR_DECODE_MP3");
                break;
            case 6:
                FZToast.showResToast(mActivity, R.string.m_dub_no_dub);
                break;
            case 7:
                FZToast.showResToast(mActivity, R.string.m_dub_album_need_all_dub);
                break;
            case 8:
                FZToast.showResToast(mActivity, R.string.m_dub_grade_engine_start_error);
                break;
            case 9:
                FZToast.showResToast(mActivity, R.string.m_dub_grade_error_no_network);
                break;
            case 10:
                // The retry dialog is built once, so its message keeps the msg of the first
                // download failure; confirm retries the download, cancel closes the screen.
                if (retryDialog == null) {
                    SimpleDialog dialog = new SimpleDialog(mActivity).setMessage(msg + "下载失败，是否重试？");
                    dialog.listener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4052, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.retryDownload();
                        }

                        @Override
                        public void onCancelClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4051, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            finish();
                        }
                    };
                    retryDialog = dialog;
                }
                retryDialog.show();
                break;
            // Merge failure: feedback clicks come back, the first failure offers a forced merge
            // through mergeAndPreview(true), and later ones only toast with the message.
            case 3:
                forceGradeCount++;
                setFeedClickEnabled(true);
                if (forceGradeCount == 1) {
                    if (forceGradeDialog == null) {
                        SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("配音合成失败" + msg + "，是否强制合成？");
                        dialog.listener = new SimpleDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirmClick(View v) {
                                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4053, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                setFeedClickEnabled(false);
                                mPresenter.mergeAndPreview(true);
                            }

                            @Override
                            public void onCancelClick(View v) {
                            }
                        };
                        forceGradeDialog = dialog;
                    }
                    forceGradeDialog.show();
                } else {
                    FZToast.showShortToast(mActivity, "配音合成失败" + msg);
                }
                break;
            case 12:
                FZToast.showShortToast(mActivity, "练习需要完成所有的句子哟！");
                break;
            case 13:
                FZToast.showShortToast(mActivity, "打卡需要完成所有的句子哟！");
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4041, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the feed image is routed here; its listener is removed and restored by
        // setFeedClickEnabled.
        if (view == mImageFeed) {
            DubProviderManager.getInstance().mModuleMineProvider.openFeedback();
        }
    }

    public void checkGradeHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hint dialog shows when the presenter does not skip it, the course can be scored and
        // isScoreDialogShown returns true for the user's uid; it is then marked and an exposure
        // event is sent.
        if (!mPresenter.shouldSkipGradeHint() && mPresenter.getCourseDetail().isDubbCanScore() && DubPreferenceHelper.instance.isScoreDialogShown(DubProviderManager.getInstance().mLoginProvider.getUser().getStringUid())) {
            DubPreferenceHelper.instance.markScoreDialogShown(DubProviderManager.getInstance().mLoginProvider.getUser().getStringUid());
            new GradeHintDialog(mActivity).show();
            HashMap<String, Object> map = new HashMap<>();
            map.put("show_location", "视频配音");
            map.put("nterbehavior", "曝光");
            DubProviderManager.getInstance().mITrackProvider.track("score_explain_pop", map);
        }
    }

    /**
     * Sends explain feedback. text is typed text and pcmPath is a recorded pcm path; at least one must be
     * non-empty. Text alone is submitted at once. A recording is encoded and uploaded first.
     */
    private void submitRecording(final String text, String pcmPath, final DubExplainVote dubExplainVote) {
        if (PatchProxy.proxy(new Object[]{text, pcmPath, dubExplainVote}, this, changeQuickRedirect, false, 4039, new Class[]{String.class, String.class, DubExplainVote.class}, Void.TYPE).isSupported) {
            return;
        }
        // With neither text nor recording the user is asked for input and nothing is sent.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(pcmPath)) {
            showToast("请输入有效信息");
            return;
        }
        if (TextUtils.isEmpty(pcmPath)) {
            mPresenter.submitExplainFeedback(text, sourceTag, dubExplainVote);
            return;
        }
        // String.replace changes every "pcm" in the path, so "/cache/pcm/v.pcm" becomes
        // "/cache/aac/v.aac".
        final String aacPath = pcmPath.replace("pcm", "aac");
        // Encoding runs on the io scheduler and the result is delivered on the main thread, where
        // the toast and upload calls can touch the UI.
        dubService.encodeToAac(pcmPath, aacPath, 44100, 128000, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(String encodedPath) {
                // The encoder emits the aac path once it is written; a failure comes to onError.
                if (!TextUtils.isEmpty(encodedPath)) {
                    uploadRecording(text, encodedPath, dubExplainVote);
                } else {
                    showToast("音频合成出错!");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                FZToast.showShortToast(mActivity, throwable.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Builds the full preview event from the course, the album and the intent extras; any failure,
     * such as a missing detail, drops the event silently.
     */
    private void trackPreviewClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            CourseDetail courseDetail = mPresenter.getCourseDetail();
            AlbumDetail albumDetail = mPresenter.getAlbumDetail();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            String course_page_from = mActivity.getIntent().getStringExtra(DubbingActivity.COURSE_PAGE_FROM);
            String album_page_from = mActivity.getIntent().getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
            // Records the first preview click of the day for this user, and the returned flag is
            // sent as is_first_access.
            boolean b = DubPreferenceHelper.instance.markFirstDailyTestOpen("" + user.uid, "dubbing_page_preview_click");
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_from", mPresenter.getPageFrom());
            params.put("is_first_access", b);
            if (!TextUtils.isEmpty(album_page_from)) {
                params.put("album_page_from", album_page_from);
            }
            params.put("course_page_from", "" + course_page_from);
            params.put("course_id", "" + courseDetail.id);
            params.put("course_title", courseDetail.title);
            params.put("dubbing_duration", (System.currentTimeMillis() - startTime) / 1000);
            params.put("course_is_vip", courseDetail.isVip());
            params.put("course_is_free", courseDetail.isFree() ? 1 : 0);
            params.put("course_difficulty", "" + courseDetail.dif_level);
            params.put("course_is_album", courseDetail.isAlbum());
            params.put("course_is_textbook", courseDetail.isClassic());
            params.put("course_top_class", courseDetail.nature.top);
            params.put("course_sub_class", courseDetail.nature.sub);
            params.put("course_dub_frequency", courseDetail.getShows());
            params.put("album_id", "" + courseDetail.album_id);
            params.put("album_title", courseDetail.album_title);
            params.put("album_difficulty", "" + courseDetail.dif_level);
            params.put("sentence", sentenceNumber);
            params.put("total_num", srtList.size());

            if (albumDetail != null) {
                params.put("album_top_class", albumDetail.getClassTitle());
                params.put("album_tag", albumDetail.tag);
                params.put("textbook_grade", "" + albumDetail.dif_volume);
            }
            params.put("album_is_vip", courseDetail.isVip());
            if (courseDetail.isClassic() && albumDetail != null) {
                params.put("press_name", albumDetail.publish_name);
            }
            // course_page_from is written a second time here, so the presenter's page-from
            // replaces the intent value put earlier.
            params.put("course_page_from", mPresenter.getPageFrom());
            params.put("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_preview_click", params);
        } catch (Exception e) {
        }
    }

    /**
     * Called from the word dialog buttons with the voice label, and unlike the other events it is
     * not wrapped in a try.
     */
    private void trackWordClick(String soundType, String word) {
        if (PatchProxy.proxy(new Object[]{soundType, word}, this, changeQuickRedirect, false, 4028, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", mPresenter.getCourseDetail().id);
        map.put("course_title", mPresenter.getCourseDetail().title);
        map.put("click_location", soundType);
        map.put("word", word);
        DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
    }

    /**
     * Only institution courses change anything; the feed image's click listener is removed or
     * restored rather than the view being disabled, so the image stays visible.
     */
    public void setFeedClickEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4008, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId)) {
            if (enabled) {
                mImageFeed.setOnClickListener(this);
            } else {
                mImageFeed.setOnClickListener(null);
            }
        }

    }

    @Override
    public void onPlayClick(int index, DubbingItemVH vh) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), vh}, this, changeQuickRedirect, false, 4026, new Class[]{Integer.TYPE, DubbingItemVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows in this list are LandDubbingItemVH, so the cast holds; the row becomes current so
        // setIsPlaying updates its button.
        currentItemVH = (LandDubbingItemVH) vh;
        mPresenter.playUserDub(index);
        try {
            CourseDetail courseDetail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "播放用户配音");

            //用户会员类型
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            map.put("page_from", mPresenter.getPageFrom());
            map.put("commend_type", mPresenter.getType());
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgressFinished(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4034, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After a row's recording progress ends, the presenter plays the user's new take for that
        // sentence.
        mPresenter.playUserDub(index);
    }

    public void onCompleteChanged(boolean completed) {
    }

    /**
     * When an explanation audio starts, the video, playback and recording are all stopped so only
     * the explanation is heard; the event is sent first.
     */
    @Override
    public void onAudioPlayStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetail courseDetail = mPresenter.getCourseDetail();
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "配音讲解");
            map.put("sentence", sentenceIndex + 1);

            //用户会员类型
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            if(user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if(user.isSVip()){
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            map.put("page_from", mPresenter.getPageFrom());
            map.put("commend_type", mPresenter.getType());
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {

        }
        mPresenter.pauseVideo();
        mPresenter.stopPlayback();
        mPresenter.stopRecord();
    }

    @Override
    public void onItemFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetail courseDetail = mPresenter.getCourseDetail();
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "配音讲解播放完成");
            map.put("sentence", sentenceIndex + 1);

            //用户会员类型
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            if(user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if(user.isSVip()){
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }

            map.put("page_from", mPresenter.getPageFrom());
            map.put("commend_type", mPresenter.getType());
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {

        }
    }

    @Override
    public void onDubLimitReached() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reaching the explanation limit shows the VIP advert dialog with the presenter's
        // subscriptions and the explanation tag.
        FZVipTransferUtil.showAdvertDialog(mPresenter.getSubscriptions(), mActivity, "dubbing_explain_tag");
    }

    /**
     * Looks up the phonetic for the presenter's word key; a missing entry ends with a not-ready
     * toast. Institution courses use the class allowance, others the general one, and a use is
     * counted only when a limit applies.
     */
    public void onPhoneticResult(Map<String, FZExplain.Phonetic> phonetics) {
        if (PatchProxy.proxy(new Object[]{phonetics}, this, changeQuickRedirect, false, 4029, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (phonetics == null)
            return;
        FZExplain.Phonetic phonetic = phonetics.get(mPresenter.getWordKey());
        if (phonetic == null) {
            showToast("这个单词的纠音内容正在制作中， 暂时不支持纠音哦");
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId)) {
            boolean isFreeCount = canUseClassAiCorrection();
            if (isFreeCount) {
                // A use counts only when the class limit is not -1 and the user is not SVIP; the
                // time stamp lets canUseClassAiCorrection reset the count on a later day.
                if (mPresenter.getDubbingExtra().mCorrectNum != -1 && !DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                    DubPreferenceHelper.instance.setClassFreeAiKeyCount(DubPreferenceHelper.instance.getClassFreeAiKeyCount() + 1);
                    DubPreferenceHelper.instance.setClassFreeAiCount(System.currentTimeMillis());
                }
                String filePath = mPresenter.getPictureFileName();
                String audio = mPresenter.getPictureUrl();
                Intent intent = DubProviderManager.getInstance().mIStudyNavigationProvider.getSoundRectifyingActivity(mActivity, currentWord, filePath, audio, mPresenter.getWordKey(), "配音页");
                mActivity.startActivity(intent);
                refreshItemViews();
                final CourseDetail courseDetail = mPresenter.getCourseDetail();
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", courseDetail.id);
                    map.put("course_title", courseDetail.title);
                    map.put("click_location", "纠音");
                    map.put("word", currentWord);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
                } catch (Exception e) {
                }

            } else {
                // Out of class allowance: the dialog's confirm opens the VIP page in mode 1.
                SimpleDialog simpleDialog = new SimpleDialog(mActivity).setConfirmText("我要获取").setMessage(getString(R.string.m_dub_ai_count));
                simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4065, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OriginJump jump = new OriginJump(mActivity, DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, "ai纠音", 1));
                        jump.start();
                    }

                    @Override
                    public void onCancelClick(View v) {

                    }
                };
                simpleDialog.show();
            }

        } else {
            boolean isFreeCount = canUseAiCorrection();
            if (isFreeCount) {
                // Non-SVIP users consume one of the daily free uses, and the time stamp starts or
                // moves the day window.
                if (!DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                    DubPreferenceHelper.instance.setFreeAiKeyCount(DubPreferenceHelper.instance.getFreeAiKeyCount() + 1);
                    DubPreferenceHelper.instance.setFreeAiCount(System.currentTimeMillis());
                }
                String filePath = mPresenter.getPictureFileName();
                String audio = mPresenter.getPictureUrl();
                Intent intent = DubProviderManager.getInstance().mIStudyNavigationProvider.getSoundRectifyingActivity(mActivity, currentWord, filePath, audio, mPresenter.getWordKey(), "配音页");
                mActivity.startActivity(intent);
                refreshItemViews();
                final CourseDetail courseDetail = mPresenter.getCourseDetail();
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", courseDetail.id);
                    map.put("course_title", courseDetail.title);
                    map.put("click_location", "纠音");
                    map.put("word", currentWord);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
                } catch (Exception e) {
                }
            } else {
                // No general allowance left: the VIP advert dialog for the correction tag is shown
                // instead.
                FZVipTransferUtil.showAdvertDialog(mPresenter.getSubscriptions(), mActivity, "ai_correction_dubbing_page_tag");
            }
        }
        int renewFreeAiKeyCount = DubPreferenceHelper.instance.getFreeAiKeyCount();
        if (renewFreeAiKeyCount <= 0) {
            DubProviderManager.getInstance().mLoginProvider.getUser().isSVip();
        }
    }

    // 机构课程：非 SVIP 且有次数限制时，按天统计免费纠音次数
    private boolean canUseClassAiCorrection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4033, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // SVIP users and a class limit of -1 are unlimited.
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isSVip() || mPresenter.getDubbingExtra().mCorrectNum == -1) {
            return true;
        }
        int mFreeCount = DubPreferenceHelper.instance.getClassFreeAiKeyCount();
        long mFreeTime = DubPreferenceHelper.instance.getClassFreeAiCount();
        // The count resets when at least one day separates now from the last use; with a limit of
        // 3, a count of 2 still allows a use, and after it the count of 3 blocks until the next
        // day.
        if (FZUtils.getDaysDiff(System.currentTimeMillis(), mFreeTime) >= 1) {
            DubPreferenceHelper.instance.setClassFreeAiKeyCount(0);
            mFreeCount = 0;
        }
        return mFreeCount < mPresenter.getDubbingExtra().mCorrectNum;
    }

    // 非 SVIP 用户按天统计免费纠音次数
    private boolean canUseAiCorrection() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4032, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // SVIP users skip the daily count entirely.
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
            return true;
        }
        int mFreeCount = DubPreferenceHelper.instance.getFreeAiKeyCount();
        long mFreeTime = DubPreferenceHelper.instance.getFreeAiCount();
        if (FZUtils.getDaysDiff(System.currentTimeMillis(), mFreeTime) >= 1) {
            DubPreferenceHelper.instance.setFreeAiKeyCount(0);
            mFreeCount = 0;
        }
        // Without the A/B config there is no free allowance.
        if (mPresenter.getAbTestCount() == null) {
            return false;
        }
        // For example rectifyTimes 2 with one use today returns true; after the second use it
        // returns false until the day resets the count.
        return mFreeCount < mPresenter.getAbTestCount().rectifyTimes;
    }

    private void uploadRecording(final String content, final String aacPath, final DubExplainVote vote) {
        if (PatchProxy.proxy(new Object[]{content, aacPath, vote}, this, changeQuickRedirect, false, 4040, new Class[]{String.class, String.class, DubExplainVote.class}, Void.TYPE).isSupported) {
            return;
        }
        // 上传路径：日期/时间戳 + uid + .aac
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // Upload key is a yyyy-MM-dd folder from the device clock, then the current millis
        // directly followed by the uid, then .aac, with no separator between millis and uid.
        String uploadPath = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + File.separator + System.currentTimeMillis() + user.uid + ".aac";
        QiNiuUploadTask uploadTask = FZTransManager.getInstance().createUploadTask(aacPath, uploadPath, user.upload_illustration_token);
        uploadTask.listener = new IUploadListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(int percent) {
            }

            @Override
            public void onDone(String uploadKey, ResponseInfo info, JSONObject response) {
                // If the response has no key, a toast is shown but the feedback is still
                // submitted, with an empty key.
                String key = "";
                try {
                    key = response.getString("key");
                } catch (JSONException e) {
                    showToast("配音音频上传七牛云错误");
                }
                mPresenter.submitExplainFeedback(content, key, vote);
            }

            @Override
            public void onError(ResponseInfo info) {
                // An upload error only toasts; the feedback is not submitted.
                showToast("配音音频上传七牛云失败！");
            }
        };
        uploadTask.start();
    }

    // DubbingContract.View members, pointed at this screen's methods that do the same job.

    @Override
    public void showCourseInfo(CourseDetail detail, DubbingExtra extra, MagicExtra magicExtra) {
        // These members keep the contract's names while the work stays in the named methods above.
        onCourseLoaded(detail, extra, magicExtra);
    }

    @Override
    public void pauseAutoPlay() {
        autoPauseVideo();
    }

    /** While recording, the sentence list and the feed don't take clicks. */
    @Override
    public void onRecordStart() {
        mLvDubbing.setEnabled(false);
        setFeedClickEnabled(false);
    }

    @Override
    public void onRecordFinish() {
        mLvDubbing.setEnabled(true);
        setFeedClickEnabled(true);
    }

    @Override
    public void onFilesReady() {
        // Both file readiness and the presenter's hint request go through checkGradeHint, which
        // decides whether the dialog actually shows.
        checkGradeHint();
    }

    @Override
    public void showGradeHint() {
        checkGradeHint();
    }

    /** The landscape screen has no free-grade banner; the quota itself is checked by the presenter. */
    @Override
    public void showDayFreeLayout(boolean show) {
    }

    @Override
    public void setHasFreeGrade(boolean hasFreeGrade) {
        // Forwards to showDayFreeLayout, which does nothing on this screen.
        showDayFreeLayout(hasFreeGrade);
    }

    @Override
    public void onGradeError(int errorCode) {
        showGradeError(errorCode);
    }

    @Override
    public void handleErrorCode(int errorCode, String message) {
        handleError(errorCode, message);
    }

    @Override
    public void onError(int code, String message) {
        handleError(code, message);
    }

    @Override
    public void showTranslateInfo(TranslateInfo info) {
        showTranslate(info);
    }

    @Override
    public void showAddedToast(boolean isAdded) {
        onWordAdded(isAdded);
    }

    @Override
    public void handlePhoneticResult(Map<String, FZExplain.Phonetic> phoneticMap) {
        // Both phonetic members run the full correction flow, so setting the map also opens the
        // correction page or an allowance dialog.
        onPhoneticResult(phoneticMap);
    }

    @Override
    public void setPhoneticMap(Map<String, FZExplain.Phonetic> phoneticMap) {
        onPhoneticResult(phoneticMap);
    }

    @Override
    public void showFeedbackReceived() {
        showFeedbackToast();
    }

    @Override
    public void onFeedbackSuccess() {
        onSubmitSuccess();
    }

    @Override
    public void showSaveDraftToast() {
        // Both draft members show the saved toast and may increase the stored draft count.
        onSaveDraft();
    }

    @Override
    public void onDraftSaved() {
        onSaveDraft();
    }

    @Override
    public void showPreviewLoading() {
        showPreviewProgress();
    }

    @Override
    public void showMerging() {
        showPreviewProgress();
    }

    @Override
    public void onPreviewSaved() {
        // Unlike onSubmitSuccess, this closes the progress and redraws the rows without showing
        // the whole-dub entry again.
        progressDialog.dismiss();
        updateList();
    }

    @Override
    public void openPreview(DubbingPreview preview) {
        // Both preview members open the same landscape preview through showPreview.
        showPreview(preview);
    }

    @Override
    public void toPreview(DubbingPreview preview) {
        showPreview(preview);
    }
}
