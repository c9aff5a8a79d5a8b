/*
 * Runs the sentence-by-sentence dubbing screen, with the course video above a list of subtitle
 * rows where the user records, replays and gets a score for each sentence. The fragment passes
 * user actions to the presenter, and the presenter calls back through the View methods here to
 * update rows, dialogs and toasts. Scrolling snaps one row to the top, stops any playback or
 * recording and makes that row the current sentence. The footer button asks for a preview only
 * when no dubbable sentence is left without a take; the preview comes back through openPreview.
 * Tapping a word opens a dialog for translation, pronunciation, word-book adding and pronunciation
 * correction, which is limited by daily counts kept in preferences.
 */
package com.fz.childmodule.dubbing.dub;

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
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.dub.view.DubbingItemVH;
import com.fz.childmodule.dubbing.dub.view.DubbingVideoVH;
import com.fz.childmodule.dubbing.dub.view.FZFreebackDialog;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.preview.DubbingPreviewActivity;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.ui.DubWholeActivity;
import com.fz.childmodule.dubbing.ui.recite.ReciteActivity;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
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
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts both as the presenter's View and as the listener for every row holder, so the row callbacks
 * (record, play, word, vote) and the presenter callbacks meet in this one object and share the
 * fields below.
 */
public class DubbingFragment extends FZBaseFragment<DubbingContract.Presenter> implements DubbingContract.View, DubbingItemVH.OnDubbingItemListener, View.OnClickListener {
    /**
     * Plays the short begin and end cues around a recording; it is created in onCreate and
     * released in onDestroyView.
     */
    public SoundPool soundPool;
    public int beginSoundId;
    public int endSoundId;
    public CommonAdapter<DubbingSrt> adapter;
    public Dialog wordDialog;
    public TextView explanationText;
    public TextView wordText;
    public TextView correctPhoneticText;
    public TextView errorPhoneticText;
    public ImageView errorMediaImage;
    // 已添加至词本
    public TextView addToBookText;
    // 未添加至词本
    public LinearLayout layoutAddToBook;
    // 纠音未添加单词本
    public LinearLayout layoutAddToBookError;
    public ProgressDialog progressDialog;
    public String currentWord;
    /**
     * One-based number of the sentence last sent to recording (position + 1 in onRecordClick),
     * reported as "sentence" in the preview event.
     */
    public int sentenceIndex;
    /**
     * Score of the sentence whose word was tapped; below 60, with a grade result present,
     * showTranslate swaps in the correction layout.
     */
    public int score;
    public DubbingSrt currentSrt;
    /**
     * Row that receives play-button and progress updates from the presenter; it is set by a play
     * click or by a granted record request, and the null checks cover the time before either
     * happens.
     */
    public DubbingItemVH currentItemVH;
    /**
     * Same list the adapter was built with; it stays null until the first non-empty showSrtList,
     * so the footer click depends on that call having happened.
     */
    public List<DubbingSrt> srtList;
    public DubbingVideoVH videoVH;
    public String dubTitle;
    public DubService dubService;
    public View footerView;
    /**
     * Last state seen by onScrollStateChanged; onScroll stops audio and resets rows only while
     * this is not idle, so layout passes without a real scroll leave playback alone.
     */
    public int scrollState;
    /**
     * Disposed in onDestroyView and also passed to the feedback dialog, so that dialog's work ends
     * with this view.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built on the first download failure and reused afterwards, so its text comes from the
     * message of that first failure.
     */
    public SimpleDialog retryDialog;

    @BindView(R2.id.mTvWholeDub)
    public ImageView mTvWholeDub;
    @BindView(R2.id.mLayoutWhole)
    public LinearLayout mLayoutWhole;

    @BindView(R2.id.layoutVideo)
    public LinearLayout layoutVideo;
    @BindView(R2.id.mLvDubbing)
    public ListView mLvDubbing;
    @BindView(R2.id.mImageFeed)
    public ImageView mImageFeed;
    @BindView(4273)
    public ImageView mIvGoRecite;
    @BindView(4026)
    public ConstraintLayout mLayoutDayFree;
    @BindView(4561)
    public ViewGroup mLayoutLevel;
    @BindView(4419)
    public LevelProgress mLevelProgress;

    /**
     * Zero-based index of the row treated as current; onScroll sets it to the first visible row,
     * and the idle handler moves it one row forward when that row is mostly scrolled away.
     */
    public int currentSentence;
    // 合成失败次数
    public int mergeFailCount = 0;
    /**
     * Offers a forced merge the first time merging fails; mergeFailCount decides whether it is
     * shown again.
     */
    public SimpleDialog mergeDialog;
    /**
     * Start of the session, used to report dubbing_duration in whole seconds.
     */
    public long startTime;
    /**
     * Y of the current gesture on the list; 0 means no start has been recorded yet, which is why
     * ACTION_MOVE fills it in only when it is 0.
     */
    public float touchStartY;

    /**
     * Sets up resources that outlive the view, so onDestroyView must not depend on onCreateView
     * having run to release the sound pool.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // Allows up to 10 streams at once on the music stream; the third argument is the
        // sample-rate-converter quality of this older constructor.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        // load returns the ids that play() needs later; the sounds load asynchronously, so a play
        // that comes too early can be silent.
        beginSoundId = soundPool.load(mActivity, R.raw.begin, 0);
        endSoundId = soundPool.load(mActivity, R.raw.end, 0);
        // Encoder used by submitExplainAudio and handed to the feedback dialog; init must run
        // before either of them uses it.
        dubService = new DubServiceImpl();
        dubService.init();
        // Pauses the app's shared audio player so its sound does not mix with the video and the
        // recordings here.
        FZAudioPlayManager.getInstance().pauseSafely();
    }

    /**
     * Binds views, wires the video holder, the list's snapping and scroll handling, the footer
     * preview button, the magic-mode and feedback-button variations, and the whole-passage entry;
     * it returns the inflated root.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.m_dub_fragment_dubbing, container, false);
        // Route extras are injected before binding so that fields set by the router are ready when
        // the listeners below read them.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this, parent);
        // The holder reports back and origin-voice taps; both stop the recorder first so a take is
        // not left running while the video takes over.
        videoVH = new DubbingVideoVH(new DubbingVideoVH.DubbingVideoVHClickListener() {
            @Override
            public void clickVideoBack() {
                // The holder has already asked the activity to go back.
                mPresenter.stopRecord();
                mPresenter.stopPlayback();
            }

            @Override
            public void clickVideoPlayOriginVoice() {
                // The original plays from the player, so a take in progress ends first.
                mPresenter.stopRecord();
            }
        }, new FZSimpleExoVideoView.OnControlChangedListener() {
            @Override
            public void onControlsShown() {

            }

            @Override
            public void onControlsHidden() {

            }
        });
        videoVH.attachTo(layoutVideo);

        // The presenter drives video playback through this holder, so this must run before the
        // presenter starts playing any sentence.
        mPresenter.setVideoVH(videoVH);
        // Shown while the preview is being built and dismissed by openPreview, onPreviewSaved or
        // handleErrorCode; it cannot be cancelled, so one of those paths has to end it.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.m_dub_build_preview));
        progressDialog.setCancelable(false);

        // Snaps the list on release so that one sentence row lines up with the top; returning
        // false lets the ListView still scroll and fling as usual.
        mLvDubbing.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //第一次触发时才赋值
                    if (touchStartY == 0) {
                        touchStartY = event.getY();
                    }
                }
                // The visible list height is the screen minus the status bar and the video. For
                // example, with 1920 − 60 − 600 = 1260, a top row 1500 high with top −100 has
                // bottom 1400 > 1260, so it counts as taller than the view and the offset is 1500
                // − 1260 = 240.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View view_top = mLvDubbing.getChildAt(0);
                    if (view_top != null) {
                        int listY = view_top.getHeight();
                        int listTopY = view_top.getTop();
                        int listBottomY = view_top.getBottom();
                        float distance = touchStartY - event.getY();
                        int screenHeight = FZUtils.getScreenHeight(mActivity) - FZSystemBarUtils.getStatusBarHeight(mActivity) - FZVideoView.computeVideoSize(mActivity);
                        boolean isBottom = false;
                        int bottom_empty_offset = 0;
                        if (listBottomY > screenHeight) {
                            isBottom = true;
                            bottom_empty_offset = listY - screenHeight;
                        }
                        // An upward swipe of at least 20 px goes forward: a tall row scrolls by
                        // 240 + (−100) + 1dp so its bottom meets the bottom of the view; a normal
                        // row scrolls by its height + top + 1dp so the next row reaches the top.
                        if (distance >= 20.0f) {
                            if (isBottom) {
                                mLvDubbing.smoothScrollBy(bottom_empty_offset + listTopY + FZUtils.dpToPx(getContext(), 1), 500);
                            } else {
                                mLvDubbing.smoothScrollBy(listY + listTopY + FZUtils.dpToPx(getContext(), 1), 500);
                            }
                        } else if (distance <= -20.0f) {
                            mLvDubbing.smoothScrollBy(listTopY, 500);
                        } else {
                            // A small movement that started below the top row moves the next row
                            // to the top, so a tap lower on the screen also advances.
                            if (touchStartY > view_top.getTop() + view_top.getHeight()) {
                                mLvDubbing.smoothScrollBy(listTopY + listY + FZUtils.dpToPx(getContext(), 1), 500);
                            }
                        }
                    }
                    // Reset to the "no start" marker so the next gesture records its own start on
                    // DOWN or on the first MOVE.
                    touchStartY = 0;
                }
                return false;
            }
        });
        mLvDubbing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Plays the sentence the presenter holds as current, not the tapped position; the
                // scroll handling below is what changes the current sentence.
                mPresenter.playCurrentSentence();
            }
        });
        mLvDubbing.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                DubbingFragment.this.scrollState = scrollState;
                // When scrolling stops, the row now at the top becomes the current sentence and
                // plays. The case where the top row's bottom plus 1dp equals the visible height is
                // the tall-row alignment from the touch handler and is skipped, so that row is not
                // reselected.
                if (scrollState == SCROLL_STATE_IDLE) {
                    try {
                        View view_top = mLvDubbing.getChildAt(0);
                        if (view_top != null) {
                            int listTopY = view_top.getTop();
                            int listBottomY = view_top.getBottom();
                            if ((listBottomY + FZUtils.dpToPx(getContext(), 1)) != FZUtils.getScreenHeight(mActivity) - FZSystemBarUtils.getStatusBarHeight(mActivity) - FZVideoView.computeVideoSize(mActivity)) {
                                // A top row more than 10 px above the list top is taken as
                                // scrolled past, so the following row becomes current; for
                                // example, a top of −30 turns sentence 4 into 5.
                                if (mLvDubbing.getChildAt(0).getTop() < -10) {
                                    currentSentence++;
                                }
                                mPresenter.setCurrentPosition(currentSentence);
                                mPresenter.playCurrentSentence();
                                // Releases every visible row's audio before the play counters of
                                // the new top row are reset, so no old take keeps playing.
                                recycleItemViews();
                                view_top = mLvDubbing.getChildAt(0);
                                if (view_top != null) {
                                    DubbingItemVH vh = (DubbingItemVH) view_top.getTag();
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

                // Any real movement stops playback and recording and clears progress, the playing
                // state and audio on every attached row, so no row is left animating while the
                // current sentence changes.
                if (scrollState != SCROLL_STATE_IDLE) {
                    mPresenter.stopPlayback();
                    mPresenter.stopRecord();
                    currentSentence = firstVisibleItem;
                    for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                        View child = mLvDubbing.getChildAt(i);
                        if (child != null) {
                            DubbingItemVH vh = (DubbingItemVH) child.getTag();
                            if (vh != null) {
                                vh.stopProgress();
                                vh.setPlayButtonPlaying(false);
                                vh.releaseAudio();
                            }
                        }
                    }
                }
            }
        });
        // The footer is as tall as the screen so the last sentence can still scroll up to the top,
        // where the snapping logic expects the current row to be.
        footerView = inflater.inflate(R.layout.m_dub_view_dubbing_footer, mLvDubbing, false);
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = FZUtils.getScreenHeight(mActivity);
        footerView.setLayoutParams(layoutParams);

        // Magic mode relabels the button to finish dubbing; the click handling is the same in both
        // modes.
        if (mPresenter.getMagicExtra() != null) {
            ((TextView) footerView.findViewById(R.id.btn_preview_dub)).setText("完成配音");
        }
        footerView.findViewById(R.id.btn_preview_dub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks for the first sentence that can be dubbed and has no take yet; sentences
                // marked as not dubbable never block the preview.
                boolean needExitTip = true;
                int firstNeedDubIdx = 0;
                for (DubbingSrt srt : srtList) {
                    if (srt.dubCount == 0 && srt.isCanDub) {
                        needExitTip = false;
                        firstNeedDubIdx = srtList.indexOf(srt);
                        break;
                    }
                }
                // Every dubbable sentence has a take, so feedback is turned off and an unforced
                // preview is requested; the forced request comes only from the merge-failure
                // dialog.
                if (needExitTip) {
                    setFeedClickEnabled(false);
                    mPresenter.createPreview(false);
                } else {
                    // Otherwise the first missing sentence is marked as focused for its row,
                    // scrolled into view, and a toast asks for all sentences.
                    srtList.get(firstNeedDubIdx).isFocus = true;
                    mLvDubbing.smoothScrollToPosition(firstNeedDubIdx);
                    FZToast.showResToast(mActivity, R.string.m_dub_album_need_all_dub);
                }
                // Analytics is sent in both branches and sits in its own catch, so a missing
                // course detail or user cannot stop the preview request above.
                try {
                    CourseDetail detail = mPresenter.getCourseDetail();
                    LoveReportManager.getInstance().addLoveReport("share", null, "" + detail.id);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", detail.id);
                    map.put("course_title", detail.title);
                    map.put("click_location", "预览配音");
                    map.put("dubbing_duration", (System.currentTimeMillis() - startTime) / 1000);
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
                    map.put("sentence", currentSentence + 1);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);

                    if (mPresenter.getMagicExtra()!=null){
                        try {
                            Map<String, Object> map1 = new HashMap<String,Object>(mPresenter.getMagicExtra().sensorData.getTrackMap());
                            map1.put("click_location", "预览配音");
                            map1.put("is_quit_success",true);
                            DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click",map1);
                        } catch (Exception e) {
                        }
                    }
                    trackPreviewClick();
                } catch (Exception e) {
                }
            }
        });
        footerView.setVisibility(View.GONE);
        mLvDubbing.addFooterView(footerView);

        //妙妙屋配音页面特殊逻辑
        if (mPresenter.getMagicExtra() != null) {
            layoutVideo.setBackgroundColor(Color.WHITE);
            videoVH.magicChange();
            mLayoutLevel.setVisibility(View.VISIBLE);
            parent.findViewById(R.id.mImageBack)
                    .setOnClickListener(v -> getActivity().onBackPressed());
            mLevelProgress.setStar(1, mPresenter.getMagicExtra().starAlpha);
            mLevelProgress.setStar(2, mPresenter.getMagicExtra().starBeta);
            mLevelProgress.animateProgress(1, 2, new LevelProgress.ProgressChangedListener() {
                @Override
                public void onProgressFinished() {
                    mLevelProgress.updateStar(3, mPresenter.getMagicExtra().starGamma, true);
                }
            });
        }

        // The feedback button is shown only for users of an institution, when the stored identity
        // for this uid is one of the two checked values; the remote config then decides per entry
        // source.
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId)
                && ("3".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid))
                || "2".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)))) {
            // The fetched config is also stored globally. A "1" flag for the current entry source
            // shows the button, any other value hides it, and an unknown source leaves it as it
            // was. Errors are ignored, so the button keeps its layout visibility.
            FZApplicationGlobalData.getInstance().getFeedBackConfig(mPresenter.getDubbingExtra().insId,false).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    FZInsFeedBackBean feedBackBean = (FZInsFeedBackBean) o;
                    if (feedBackBean!=null){
                        FZApplicationGlobalData.getInstance().feedBackBean = feedBackBean;
                        if("task_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
                            if ("1".equals(feedBackBean.task_course_dubbing)){
                                mImageFeed.setVisibility(View.VISIBLE);
                            }else {
                                mImageFeed.setVisibility(View.GONE);
                            }
                        }else if("my_show_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
                            if ("1".equals(feedBackBean.my_show_dubbing)){
                                mImageFeed.setVisibility(View.VISIBLE);
                            }else {
                                mImageFeed.setVisibility(View.GONE);
                            }
                        }else if("material_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
                            if ("1".equals(feedBackBean.material_course_dubbing)){
                                mImageFeed.setVisibility(View.VISIBLE);
                            }else {
                                mImageFeed.setVisibility(View.GONE);
                            }
                        }else if("dubbing_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
                            if ("1".equals(feedBackBean.dubbing_course_dubbing)){
                                mImageFeed.setVisibility(View.VISIBLE);
                            }else {
                                mImageFeed.setVisibility(View.GONE);
                            }
                        }else if("punch_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
                            if ("1".equals(feedBackBean.punch_course_dubbing)){
                                mImageFeed.setVisibility(View.VISIBLE);
                            }else {
                                mImageFeed.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        // Opens whole-passage dubbing for the same course, passing on the class, institute,
        // contest and match ids from the current extra; nothing happens before the course detail
        // has loaded.
        mTvWholeDub.setOnClickListener(v -> {
            if (mPresenter != null && mPresenter.getCourseDetail() != null) {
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
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "整段配音");
                    map.put("page_from", mPresenter.getPageFrom());
                    map.put("commend_type", mPresenter.getType());
                    map.put("sentence", currentSentence + 1);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
                } catch (Exception e) {
                }
            }
        });
        // Registered here and re-registered or cleared by setFeedClickEnabled during recording and
        // preview building.
        mImageFeed.setOnClickListener(this);
        return parent;
    }

    /**
     * Sends the detailed preview-click event. The first-access flag comes from the preference
     * helper's marking for this uid and event name, and album fields are added only when album
     * detail exists. Any missing field throws and the event is dropped.
     */
    private void trackPreviewClick() {
        try {
            CourseDetail detail = mPresenter.getCourseDetail();
            AlbumDetail detail1 = mPresenter.getAlbumDetail();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            String pageFrom = mActivity.getIntent().getStringExtra(DubbingActivity.COURSE_PAGE_FROM);
            String albumPageFrom = mActivity.getIntent().getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
            boolean isFirstAccess = DubPreferenceHelper.instance.markFirstDailyTestOpen("" + user.uid, "dubbing_page_preview_click");
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", mPresenter.getPageFrom());
            map.put("is_first_access", isFirstAccess);
            if (!TextUtils.isEmpty(albumPageFrom)) {
                map.put("album_page_from", albumPageFrom);
            }
            map.put("course_id", "" + detail.id);
            map.put("course_title", detail.title);
            map.put("dubbing_duration", (System.currentTimeMillis() - startTime) / 1000);
            map.put("course_is_vip", detail.isVip());
            map.put("course_is_free", detail.isFree() ? 1 : 0);
            map.put("course_difficulty", "" + detail.dif_level);
            map.put("course_is_album", detail.isAlbum());
            map.put("course_is_textbook", detail.isClassic());
            map.put("course_top_class", detail.nature.top);
            map.put("course_sub_class", detail.nature.sub);
            map.put("course_dub_frequency", detail.getShows());
            map.put("album_id", "" + detail.album_id);
            map.put("album_title", detail.album_title);
            map.put("album_difficulty", "" + detail.dif_level);
            map.put("sentence", sentenceIndex);
            map.put("total_num", srtList.size());
            if (detail1 != null) {
                map.put("album_top_class", detail1.getClassTitle());
                map.put("album_tag", detail1.tag);
                map.put("textbook_grade", "" + detail1.dif_volume);
            }
            map.put("album_is_vip", detail.isVip());
            if (detail.isClassic() && detail1 != null) {
                map.put("press_name", detail1.publish_name);
            }
            map.put("course_page_from", mPresenter.getPageFrom());
            map.put("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));

            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_preview_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Releases the audio of each row currently attached to the list; rows that are not attached
     * are not reached. It is called before leaving the page and when the current sentence changes.
     */
    public final void recycleItemViews() {
        try {
            for (int i = 0; i < mLvDubbing.getChildCount(); i++) {
                View view = mLvDubbing.getChildAt(i);
                if (view != null) {
                    DubbingItemVH itemVH = (DubbingItemVH) view.getTag();
                    if (itemVH != null) {
                        itemVH.releaseAudio();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops row audio and media before the parent tears the view down, then disposes the shared
     * subscriptions so no callback reaches a dead view.
     */
    @Override
    public void onDestroyView() {
        recycleItemViews();
        try {
            soundPool.release();
        } catch (Exception e) {
        }
        try {
            if (videoVH != null) {
                videoVH.release();
            }
        } catch (Exception e) {
        }
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroyView();
    }

    /**
     * After login the presenter gets the new user, the no-login free grade is recorded as used,
     * and the daily free-grade state is fetched again.
     */
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        mPresenter.setUser(DubProviderManager.getInstance().mLoginProvider.getUser());
        DubPreferenceHelper.instance.setConsumeNoLoginFreeGrade(true);
        mPresenter.getNoneVipDaily();
    }

    /**
     * Stops the recorder and playback, pauses the video, frees row audio and pauses the dubbing
     * timer, so nothing records or plays while the page is hidden; onResume undoes only the video
     * and the timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopRecord();
        mPresenter.stopPlayback();
        videoVH.pause();
        recycleItemViews();
        DubTimeHelper.getInstance().pauseTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        videoVH.resume();
        DubTimeHelper.getInstance().resumeTimer();
    }

    /**
     * Recite opens only for a user who is not a guest, as the login provider reports; the click is
     * tracked before that check.
     */
    @Override
    public void onClick(View v) {
        if (v == mImageFeed) {
            DubProviderManager.getInstance().mModuleMineProvider.openFeedback();
        } else if (v == mIvGoRecite) {
            trackReciteClick("背诵");
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
                mActivity.startActivity(ReciteActivity.createIntent(mActivity, String.valueOf(mPresenter.getCourseDetail().id)));
            }
        }
    }

    private void trackReciteClick(String clickLocation) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_location", clickLocation);
        map.put("page_from", mPresenter.getPageFrom());
        map.put("commend_type", mPresenter.getType());
        map.put("sentence", currentSentence + 1);
        DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
    }

    /**
     * autoPause pauses every stream the sound pool is playing, which covers the begin and end
     * cues.
     */
    @Override
    public void pauseAutoPlay() {
        try {
            soundPool.autoPause();
        } catch (Exception e) {
        }
    }

    /**
     * The first non-empty list builds the adapter and shows the whole-passage and recite entries;
     * later lists only replace the adapter data. An empty or null list goes through error code 10,
     * which shows the retry dialog.
     */
    @Override
    public void showSrtList(List<DubbingSrt> srtList) {
        if (FZUtils.isNotEmptyList(srtList)) {
            if (adapter == null) {
                mTvWholeDub.setVisibility(View.VISIBLE);
                // This single pronunciation value switches the whole-passage icon to its alternate
                // drawable.
                if ("3".equals(mPresenter.getCourseDetail().pronunciation)) {
                    mTvWholeDub.setBackgroundResource(R.drawable.dub_icon_go_to_whole_cn);
                }
                if (mPresenter.getCourseDetail().isSupportRecite()) {
                    mIvGoRecite.setOnClickListener(this);
                    mIvGoRecite.setVisibility(View.VISIBLE);
                }
                this.srtList = srtList;
                adapter = new CommonAdapter<DubbingSrt>(srtList) {
                    @Override
                    public BaseViewHolder<DubbingSrt> createViewHolder(int ViewType) {
                        // Each row gets the course, the sentence count and the institute id; the
                        // sale text comes from the A/B test config when it exists and is empty
                        // otherwise.
                        if (mPresenter.getAbTestCount() == null) {
                            return new DubbingItemVH(mPresenter.getCourseDetail(), srtList.size(), "", mPresenter.getDubbingExtra().insId, DubbingFragment.this);
                        } else {
                            return new DubbingItemVH(mPresenter.getCourseDetail(), srtList.size(), mPresenter.getAbTestCount().dubSaleText, mPresenter.getDubbingExtra().insId, DubbingFragment.this);
                        }

                    }
                };
                mLvDubbing.setAdapter(adapter);
            } else {
                adapter.setDatas(srtList);
            }
            // The preview footer appears only together with a non-empty list, so the footer click
            // can assume srtList is set.
            footerView.setVisibility(View.VISIBLE);
        } else {
            handleErrorCode(10, "");
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is shown when the presenter asks to skip it or the course cannot be scored;
     * otherwise, when the preference helper's check for this uid returns true, the hint is marked
     * for that uid, shown and reported.
     */
    @Override
    public void showGradeHint() {
        if (mPresenter.shouldSkipGradeHint() || !mPresenter.getCourseDetail().isDubbCanScore()) {
            return;
        }
        if (DubPreferenceHelper.instance.isScoreDialogShown(DubProviderManager.getInstance().mLoginProvider.getUser().getStringUid())) {
            DubPreferenceHelper.instance.markScoreDialogShown(DubProviderManager.getInstance().mLoginProvider.getUser().getStringUid());
            GradeHintDialog dialog = new GradeHintDialog(mActivity);
            dialog.show();
            HashMap<String, Object> map = new HashMap<>();
            map.put("show_location", "视频配音");
            map.put("nterbehavior", "曝光");
            DubProviderManager.getInstance().mITrackProvider.track("score_explain_pop", map);
        }
    }

    @Override
    public void showPreviewLoading() {
        progressDialog.setMessage(getString(R.string.m_dub_build_preview));
        progressDialog.show();
    }

    /**
     * Reports that an explanation audio finished playing; it changes no state.
     */
    @Override
    public void onItemFinished() {
        CourseDetail detail = mPresenter.getCourseDetail();
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "配音讲解播放完成");
            map.put("sentence", currentSentence + 1);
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
            map.put("sentence", currentSentence + 1);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Reports the explanation start, then pauses the video and stops dub playback and recording so
     * the explanation plays alone.
     */
    @Override
    public void onAudioPlayStart() {
        CourseDetail detail = mPresenter.getCourseDetail();
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "配音讲解");
            map.put("sentence", currentSentence + 1);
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
            map.put("sentence", currentSentence + 1);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
        mPresenter.pauseVideo();
        mPresenter.stopPlayback();
        mPresenter.stopRecord();
    }

    @Override
    public void showFeedbackReceived() {
        showToast("您的反馈已收到  我们将尽快处理");
    }

    /**
     * Maps the page's entry source to the matching submit source on the preview; an unknown source
     * leaves the preview field unchanged. String concatenation turns a missing page-from or
     * commend_type into the text "null".
     */
    @Override
    public void openPreview(DubbingPreview preview) {
        progressDialog.dismiss();
        String pageFrom = mActivity.getIntent().getStringExtra(DubbingActivity.COURSE_PAGE_FROM);
        String albumPageFrom = mActivity.getIntent().getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
        if ("task_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
            preview.mCourseFeedJump = "task_course_commit";
        }else if ("my_show_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
            preview.mCourseFeedJump = "my_show_commit";
        }else if ("material_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
            preview.mCourseFeedJump = "material_course_commit";
        }else if ("dubbing_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
            preview.mCourseFeedJump = "dubbing_course_commit";
        }else if ("punch_course_dubbing".equals(mPresenter.getDubbingExtra().mCourseJumpFrom)){
            preview.mCourseFeedJump = "punch_course_commit";
        }
        Intent intent = DubbingPreviewActivity.createIntent(mActivity, preview)
                .putExtra(DubbingActivity.COURSE_PAGE_FROM, "" + pageFrom)
                .putExtra("key_jump_from", getJumpFrom())
                .putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, albumPageFrom)
                .putExtra("isInClass", mPresenter.isInClass())
                .putExtra("page_from", mPresenter.getPageFrom())
                .putExtra("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));
        mActivity.startActivity(intent);
        // Row audio is released after the preview activity is started, so no take keeps playing
        // behind it.
        recycleItemViews();
    }

    /**
     * Whole-passage dubbing is hidden for class tasks and in magic mode; a null extra leaves it
     * visible.
     */
    @Override
    public void showCourseInfo(CourseDetail detail, DubbingExtra extra, MagicExtra magicExtra) {
        if (extra != null && (!FZUtils.isEmptyString(extra.classTaskId) || magicExtra != null)) {
            mLayoutWhole.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the whole-passage entry and turns off feedback, then asks for the microphone.
     * Recording starts only in the permission callback, while the click is tracked right away,
     * whatever the answer is.
     */
    @Override
    public void onRecordClick(int position, DubbingItemVH itemVH) {
        mLayoutWhole.setVisibility(View.GONE);
        setFeedClickEnabled(false);
        this.sentenceIndex = position + 1;
        itemVH.releaseAudio();
        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风权限，请在手机的设置中进行开启", getClass().getSimpleName()));
        FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                // In test mode the cue plays and the list locks here; in the other mode
                // startProgress does this after its delay, so the cue is not played twice.
                currentItemVH = itemVH;
                mPresenter.startRecord(position);
                if (currentItemVH != null) {
                    if (DubPreferenceHelper.instance.isDubbingTest()) {
                        mLvDubbing.setEnabled(false);
                        currentItemVH.setPlayButtonVisible(false);
                        soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
                    }
                }
            }

            @Override
            public void onPermissionCancle() {
            }
        });
        try {
            CourseDetail detail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "录音");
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
            map.put("sentence", currentSentence + 1);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Remembers the row so setIsPlaying can update its button, then has the presenter play that
     * sentence's take.
     */
    @Override
    public void onPlayClick(int position, DubbingItemVH itemVH) {
        this.currentItemVH = itemVH;
        mPresenter.playUserDub(position);
        try {
            CourseDetail detail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "播放用户配音");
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
            map.put("sentence", currentSentence + 1);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * A true flag means the word was already in the book, false that it was just added; both paths
     * close the word dialog, so wordDialog must exist.
     */
    @Override
    public void showAddedToast(boolean isAdded) {
        if (isAdded) {
            showToast(R.string.m_dub_added);
        } else {
            showToast(R.string.m_dub_toast_add_succeed);
        }
        wordDialog.dismiss();
    }

    /**
     * Looks up the correction data for the presenter's current word key, checks the daily
     * allowance of the institution or of the personal account, counts one use, and opens the
     * correction screen.
     */
    @Override
    public void handlePhoneticResult(Map<String, FZExplain.Phonetic> phoneticMap) {
        if (phoneticMap != null) {
            FZExplain.Phonetic phonetic = phoneticMap.get(mPresenter.getWordKey());
            if (phonetic == null) {
                showToast("这个单词的纠音内容正在制作中， 暂时不支持纠音哦");
                return;
            }
            boolean supportRectifyingSound = false;
            if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId)) {
                //企业向纠音结果
                supportRectifyingSound = canRectifyingInPrivate();
                if (supportRectifyingSound){
                    // 纠音次数,添加到本地
                    if (mPresenter.getDubbingExtra().mCorrectNum != -1 && !DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        DubPreferenceHelper.instance.setClassFreeAiKeyCount(DubPreferenceHelper.instance.getClassFreeAiKeyCount() + 1);
                        DubPreferenceHelper.instance.setClassFreeAiCount(System.currentTimeMillis());
                    }
                }else {
                    SimpleDialog dialog = new SimpleDialog(mActivity)
                            .setConfirmText("我要获取")
                            .setMessage(getString(R.string.m_dub_ai_count));
                    dialog.listener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            new OriginJump(mActivity, DubProviderManager.getInstance().mIVipProvider
                                    .createVipIntentWithMode(mActivity, "ai纠音", 1)).jump();
                        }

                        @Override
                        public void onCancelClick(View v) {

                        }
                    };
                    dialog.show();
                }
            } else {
                // 是否支持个人向纠音
                supportRectifyingSound = canRectifyingInPersonal();
                if (supportRectifyingSound){
                    // 纠音次数,添加到本地
                    if (!DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        DubPreferenceHelper.instance.setFreeAiKeyCount(DubPreferenceHelper.instance.getFreeAiKeyCount() + 1);
                        DubPreferenceHelper.instance.setFreeAiCount(System.currentTimeMillis());
                    }
                }else {
                    // A personal user over the limit gets the VIP advert dialog instead of the
                    // correction screen.
                    FZVipTransferUtil.showAdvertDialog(mPresenter.getSubscriptions(), mActivity, "ai_correction_dubbing_page_tag");
                }
            }
            if (supportRectifyingSound) {
                String pictureFileName = mPresenter.getPictureFileName();
                String pictureUrl = mPresenter.getPictureUrl();
                Intent intent = DubProviderManager.getInstance().mIStudyNavigationProvider.getSoundRectifyingActivity(mActivity, currentWord, pictureFileName, pictureUrl, mPresenter.getWordKey(), "配音页");
                mActivity.startActivity(intent);
                // Row audio is released once the correction screen starts so it does not play
                // underneath it.
                recycleItemViews();
                CourseDetail detail = mPresenter.getCourseDetail();
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", detail.id);
                    map.put("course_title", detail.title);
                    map.put("click_location", "纠音");
                    map.put("word", currentWord);
                    DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
                } catch (Exception e) {
                }
            }
            if (DubPreferenceHelper.instance.getFreeAiKeyCount() <= 0) {
                DubProviderManager.getInstance().mLoginProvider.getUser().isSVip();
            }
        }
    }

    /**
     * 机构版是否可以纠音
     */
    private boolean canRectifyingInPrivate(){
        // −1 means no limit, and SVIP users are not limited. When the stored timestamp is at least
        // one day old the count goes back to 0: with a limit of 3, a count of 2 allows one more
        // use, a count of 3 refuses, and the next day starts again at 0.
        if (mPresenter.getDubbingExtra().mCorrectNum == -1 || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()){
            // 无限纠音，svip 默认全部可以纠音
            return true;
        }
        // 跨天则重置纠音次数
        int currentTime = DubPreferenceHelper.instance.getClassFreeAiKeyCount();
        long lastTime = DubPreferenceHelper.instance.getClassFreeAiCount();
        int laseCount = FZUtils.getDaysDiff(System.currentTimeMillis(),lastTime);
        if (laseCount >= 1) {
            DubPreferenceHelper.instance.setClassFreeAiKeyCount(0);
            currentTime = 0;
        }
        int class_correct_num = mPresenter.getDubbingExtra().mCorrectNum;
        return (currentTime < class_correct_num);
    }

    /**
     * 个人版是否可以纠音
     */
    private boolean canRectifyingInPersonal(){
        //SVip无限制
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isSVip()){
            // Unlike the institution check, there is no limit here until the A/B config exists;
            // without it a non-SVIP user is refused.
            return true;
        }
        // 跨天则重置纠音次数
        int currentTime = DubPreferenceHelper.instance.getFreeAiKeyCount();
        long lastTime = DubPreferenceHelper.instance.getFreeAiCount();
        // Same daily reset as the institution check, on the personal counters: for example, a
        // count of 5 from yesterday becomes 0 and passes against a limit of 1.
        if (FZUtils.getDaysDiff(System.currentTimeMillis(), lastTime) >= 1) {
            DubPreferenceHelper.instance.setFreeAiKeyCount(0);
            currentTime = 0;
        }
        return mPresenter.getAbTestCount() != null && currentTime < mPresenter.getAbTestCount().rectifyTimes;
    }

    /**
     * Sends the explanation vote to analytics; the three arguments are stored as text under the
     * keys below, with the course fields taken from the album.
     */
    @Override
    public void onVoteClick(String sentence, int vote, int sentenceNumber) {
        CourseDetail detail = mPresenter.getCourseDetail();
        HashMap<String, Object> map = new HashMap<>();
        map.put("click_location", sentence);
        map.put("sentence", vote + "");
        map.put("is_feedback_pop_up", sentenceNumber + "");
        map.put("course_id", detail.album_id);
        map.put("course_title", detail.album_title);
        DubProviderManager.getInstance().mITrackProvider.track("explain_feedback_click", map);
    }

    /**
     * Opens the feedback dialog with the shared subscriptions and encoder; on confirm, text and an
     * optional recording go to submitExplainAudio with this vote.
     */
    @Override
    public void onExplainVoted(DubExplainVote vote) {
        FZFreebackDialog fzFreebackDialog = new FZFreebackDialog(mActivity, disposables,dubService);
        fzFreebackDialog.dialogClickListener = new FZFreebackDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v, String content, String filePath) {
                submitExplainAudio(content, filePath, vote);
            }


            @Override
            public void onCancelClick(View v) {

            }
        };
        fzFreebackDialog.show();
    }

    /**
     * Opens the VIP page in mode 0 from the dubbing page, frees row audio, and then reports the
     * click.
     */
    @Override
    public void onSeeAnswer() {
        startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity, "配音页", 0));
        recycleItemViews();
        try {
            CourseDetail detail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "查看评分");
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
            map.put("sentence", currentSentence + 1);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * VIP users never see the free-grade banner. For others it is shown only when the flag is set
     * and the user is not a guest, and magic mode hides it in the end; a false flag leaves the
     * visibility as it was.
     */
    @Override
    public void showDayFreeLayout(boolean show) {
        if (DubProviderManager.getInstance().getUser().isVip()) {
            mLayoutDayFree.setVisibility(View.GONE);
        } else {
            if (show && !DubProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                mLayoutDayFree.setVisibility(View.VISIBLE);
                // The banner leads to the VIP page in mode 1 only once the login provider no
                // longer reports a guest.
                mLayoutDayFree.setOnClickListener(v -> {
                    if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                        startActivity(DubProviderManager.getInstance().getIVipProvider()
                                .createVipIntentWithMode(mActivity, "配音页", 1));
                    }
                });
            }
            if (mPresenter.getMagicExtra() != null) {
                mLayoutDayFree.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The draft counter is increased unless it is exactly 1, so a count of 0 goes to 1 and then
     * stays there; the toast shows every time.
     */
    @Override
    public void showSaveDraftToast() {
        if (PreferenceHelper.getInstance(getContext()).getSaveDraftCount() != 1) {
            PreferenceHelper.getInstance(getContext()).addSaveDraftCount();
        }
        FZToast.showResToast(mActivity, R.string.m_dub_toast_save_draftbox_success);
    }

    /**
     * The grade result may arrive off the main thread, so the list refresh is posted to the UI
     * thread; the rows read their scores from the sentence objects themselves.
     */
    @Override
    public void onGradeResult(int code, GradeResult result) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The preview has been stored, so the loading dialog closes and the rows redraw their saved
     * state.
     */
    @Override
    public void onPreviewSaved() {
        progressDialog.dismiss();
        updateList();
    }

    @Override
    public void updateList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        if (currentItemVH != null) {
            currentItemVH.setPlayButtonPlaying(isPlaying);
        }
    }

    /**
     * Locks the list while a take records and turns off feedback. In test mode the bar starts at
     * once because the cue already played; otherwise it starts 280 ms later, and the play button
     * is hidden and the begin cue plays now.
     */
    @Override
    public void startProgress() {
        if (currentItemVH != null) {
            mLvDubbing.setEnabled(false);
            if (DubPreferenceHelper.instance.isDubbingTest()) {
                currentItemVH.startProgress();
            } else {
                currentItemVH.getItemView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentItemVH.startProgress();
                    }
                }, 280);
                currentItemVH.setPlayButtonVisible(false);
                soundPool.play(beginSoundId, 1, 1, 0, 0, 1);
            }

        }
        setFeedClickEnabled(false);
    }

    /**
     * Unlocks the list, shows the play button again and plays the end cue; with no current row
     * only the feedback button is turned back on.
     */
    @Override
    public void stopProgress() {
        if (currentItemVH != null) {
            mLvDubbing.setEnabled(true);
            currentItemVH.stopProgress();
            currentItemVH.setPlayButtonVisible(true);
            soundPool.play(endSoundId, 1, 1, 0, 0, 1);
        }
        setFeedClickEnabled(true);
    }

    /**
     * When a row's recording bar finishes, that sentence's new take plays back at once.
     */
    @Override
    public void onProgressFinished(int position) {
        mPresenter.playUserDub(position);
    }

    /**
     * At least one of text and recording is required. A recording is encoded to AAC at 44100 Hz,
     * 128000 bit/s, mono on an IO thread, and the result arrives on the main thread; without a
     * recording the text goes to the presenter straight away.
     */
    private void submitExplainAudio(final String message, final String filePath, DubExplainVote vote) {
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(filePath)) {
            showToast("请输入有效信息");
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            // replace swaps every "pcm" in the path, the extension and any folder names alike, so
            // the AAC file is written next to the raw file.
            String file = filePath.replace("pcm", "aac");
            dubService.encodeToAac(filePath, file, 44100, 128000, 1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String file) {
                            // An empty encoder result gets the same invalid-input toast; an
                            // encoder error is only logged and the user sees nothing.
                            if (TextUtils.isEmpty(file)) {
                                showToast("请输入有效信息");
                            } else {
                                uploadAudio(message, file, vote);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            mPresenter.submitExplainFeedback(message, dubTitle, vote);
        }
    }

    /**
     * Builds the upload key as "<yyyy-MM-dd>/<millis><uid>.aac", with the date from the device
     * clock formatted in the China locale, and uploads with the user's illustration token.
     */
    private void uploadAudio(String message, String file, DubExplainVote vote) {
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        builder.append(formatter.format(new Date()));
        builder.append(File.separator).append(System.currentTimeMillis());
        builder.append(user.uid).append(".aac");
        String illstrationUrl = builder.toString();
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(file, illstrationUrl, user.upload_illustration_token);
        // On success the upload key goes with the feedback as its audio (see DubbingFragment$23).
        task.setUploadListener(new DubbingFragment$23(this, message, vote));
        task.upload();
    }

    /**
     * The progress dialog is closed first whatever the code is, so a failed preview build does not
     * leave the screen blocked.
     */
    @Override
    public void handleErrorCode(int errorCode, String message) {
        progressDialog.dismiss();
        switch (errorCode) {
            case 5:
                FZLogger.debug("ERROR_DECODE_MP3");
                break;
            case 9:
                FZToast.showResToast(mActivity, R.string.m_dub_grade_error_no_network);
                break;
            case 12:
                FZToast.showShortToast(mActivity, "练习需要完成所有的句子哟！");
                break;
            case 13:
                FZToast.showShortToast(mActivity, "打卡需要完成所有的句子哟！");
                break;
            case 10: {
                // Code 10 asks whether to retry the download; cancelling closes the page and
                // confirming asks the presenter to download again.
                if (retryDialog == null) {
                    retryDialog = new SimpleDialog(mActivity)
                            .setMessage(message + "下载失败，是否重试？");
                    retryDialog.listener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                            finish();
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            mPresenter.retryDownload();
                        }
                    };
                }
                retryDialog.show();
            }
            break;
            case 3: {
                // The first merge failure offers a forced merge; later failures only show a toast.
                // Feedback is turned back on because the build that turned it off has ended.
                mergeFailCount++;
                setFeedClickEnabled(true);
                if (mergeFailCount == 1) {
                    if (mergeDialog == null) {
                        mergeDialog = new SimpleDialog(mActivity)
                                .setMessage("配音合成失败" + message + "，是否强制合成？");
                        mergeDialog.listener = new SimpleDialog.OnDialogClickListener() {
                            @Override
                            public void onCancelClick(View v) {

                            }

                            @Override
                            public void onConfirmClick(View v) {
                                setFeedClickEnabled(false);
                                mPresenter.createPreview(true);
                            }
                        };
                    }
                    mergeDialog.show();
                } else {
                    FZToast.showShortToast(mActivity, "配音合成失败" + message);
                }
            }
            break;
            case 8:
                FZToast.showResToast(mActivity, R.string.m_dub_grade_engine_start_error);
                break;
            case 2:
                FZToast.showShortToast(mActivity, "创建目录失败!");
                break;
            case 6:
                FZToast.showResToast(mActivity, R.string.m_dub_no_dub);
                break;
            case 7:
                FZToast.showResToast(mActivity, R.string.m_dub_album_need_all_dub);
                break;

            default:
                break;
        }
    }

    /**
     * The UK phonetic goes in the "correct" slot and the US phonetic in the "error" slot, which
     * play pronunciation types 1 and 2. Below 60 with a grade, the correction layout replaces the
     * plain add-to-book layout.
     */
    @Override
    public void showTranslate(TranslateInfo info) {
        if (info != null) {
            wordText.setText(info.word);
            explanationText.setText(info.meaning);
            correctPhoneticText.setText(getString(R.string.m_dub_phonetic, info.ukphonetic));
            errorPhoneticText.setText(getString(R.string.m_dub_phonetic, info.usphonetic));
            if (score < 60 && currentSrt.gradeResult != null) {
                layoutAddToBook.setVisibility(View.GONE);
                layoutAddToBookError.setVisibility(View.VISIBLE);
            } else {
                layoutAddToBook.setVisibility(View.VISIBLE);
                layoutAddToBookError.setVisibility(View.GONE);
            }
        } else {
            // A null translation leaves the layouts hidden and shows the no-translation text.
            explanationText.setText(R.string.m_dub_no_transform);
        }
    }

    /**
     * Grade errors can arrive on a worker thread, so the toast is posted to the UI thread, and
     * only while the fragment still has its activity.
     */
    @Override
    public void showGradeError(final int errorCode) {
        if (mActivity != null)
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FZToast.showShortToast(mActivity, getString(R.string.m_dub_dub_grade_error, errorCode));
                }
            });
    }

    @Override
    public boolean isNetworkAvailable() {
        return FZUtils.isNetworkAvailable(mActivity);
    }

    @Override
    public void onDubLimitReached() {
        // The presenter reports reaching the dub limit, which shows the VIP advert with this tag.
        FZVipTransferUtil.showAdvertDialog(mPresenter.getSubscriptions(), mActivity, "dubbing_explain_tag");
    }

    @Override
    public void onSlowDubChanged(int sentenceIndex, boolean isSlow) {
        // Only the video holder's flag changes here; the sentence index is not used.
        videoVH.slowPlayback = isSlow;
    }

    /**
     * Only institution users have the feedback button, so for others this does nothing. Clearing
     * the listener, rather than hiding the view, keeps it visible but inert.
     */
    public void setFeedClickEnabled(boolean isEnabled) {
        if (!TextUtils.isEmpty(mPresenter.getDubbingExtra().insId)) {
            if (isEnabled) {
                mImageFeed.setOnClickListener(this);
            } else {
                mImageFeed.setOnClickListener(null);
            }
        }
    }

    /**
     * Stores the tapped word, score and sentence, plays pronunciation type 2, and builds a new
     * bottom dialog for each tap. Translation and the video pause run 800 ms later; until then the
     * searching text shows and both add-to-book layouts stay hidden.
     */
    @Override
    public void onWordClick(String word, String sentence, int score, int sentenceIndex, int mediaIndex, DubbingItemVH itemVH) {
        this.currentSrt = itemVH.mSrt;
        try {
            itemVH.releaseAudio();
            mPresenter.setCurrentWord(word);
            this.currentWord = word;
            this.score = score;
            FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + currentWord + "&type=2");
            wordDialog = new Dialog(mActivity, R.style.m_dub_QpyBottomDialog);
            final View view = LayoutInflater.from(mActivity).inflate(R.layout.m_dub_dialog_layout_show_word, null, false);
            wordDialog.setContentView(view);
            explanationText = view.findViewById(R.id.tv_explanation);
            wordText = view.findViewById(R.id.tv_word);
            correctPhoneticText = view.findViewById(R.id.textCorrectPhonetic);
            errorPhoneticText = view.findViewById(R.id.textErrorPhonetic);
            errorMediaImage = view.findViewById(R.id.mImageMeidaError);
            addToBookText = view.findViewById(R.id.tv_add_to_book);
            layoutAddToBook = view.findViewById(R.id.layout_add_to_book);
            layoutAddToBookError = view.findViewById(R.id.layout_add_to_book_error);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both add controls add to the book, the correct phonetic plays type 1 and the
                    // error phonetic plays type 2; the correction request ignores fast double
                    // taps.
                    if (v.getId() == R.id.layout_add_to_book
                            || v.getId() == R.id.tv_add_to_book_error) {
                        mPresenter.addWordToBook();
                    } else if (v.getId() == R.id.textCorrectPhonetic
                            || v.getId() == R.id.mImageMeida) {
                        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + currentWord + "&type=1");
                        trackWordsClick("英音", currentWord);
                    } else if (v.getId() == R.id.tv_ai_error){
                        if (!FZUtils.isFastDoubleClick()) {
                            mPresenter.requestPhoneticCorrection();
                        }
                    }else if (v.getId() == R.id.textErrorPhonetic
                            || v.getId() == R.id.mImageMeidaError) {
                        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + currentWord + "&type=2");
                        trackWordsClick("美音", currentWord);
                    }
                }
            };
            view.findViewById(R.id.mImageMeida).setOnClickListener(listener);
            view.findViewById(R.id.tv_add_to_book_error).setOnClickListener(listener);
            view.findViewById(R.id.tv_ai_error).setOnClickListener(listener);
            correctPhoneticText.setOnClickListener(listener);
            errorPhoneticText.setOnClickListener(listener);
            layoutAddToBook.setOnClickListener(listener);
            errorMediaImage.setOnClickListener(listener);
            // Closing the dialog refreshes the list so a row can show any change made from the
            // dialog.
            wordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    adapter.notifyDataSetChanged();
                }
            });
            Window window = wordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.m_dub_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutAddToBook.setVisibility(View.GONE);
            layoutAddToBookError.setVisibility(View.GONE);
            correctPhoneticText.setText("");
            errorPhoneticText.setText("");
            wordText.setText(word);
            // The presenter fills the phonetic views from this sentence's grade result, so marks
            // for the tapped word can appear before the translation arrives.
            mPresenter.showPhonetic(correctPhoneticText, errorPhoneticText, errorMediaImage, itemVH.mSrt.gradeResult,word);
            explanationText.setText(R.string.m_dub_word_searching);
            wordDialog.show();
            addToBookText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.translate(currentWord);
                    mPresenter.pauseVideo();
                }
            }, 800);
            CourseDetail detail = mPresenter.getCourseDetail();
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            map.put("click_location", "查看单词");
            map.put("word", word);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a word-dialog action; it is not wrapped, so it throws if the course detail is
     * missing.
     */
    private void trackWordsClick(String clickLocation, String word) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", mPresenter.getCourseDetail().id);
        map.put("course_title", mPresenter.getCourseDetail().title);
        map.put("click_location", clickLocation);
        map.put("word", word);
        DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", map);
    }


    /** Recording began: the list stays on the recording row and feedback is off. */
    @Override
    public void onRecordStart() {
        // The list is locked so the current row cannot scroll away during the take; onRecordFinish
        // undoes both steps.
        mLvDubbing.setEnabled(false);
        setFeedClickEnabled(false);
    }

    /**
     * The list and feedback button come back once the recording ends.
     */
    @Override
    public void onRecordFinish() {
        mLvDubbing.setEnabled(true);
        setFeedClickEnabled(true);
    }

    /** Video, subtitles and audio are in place and the first sentence is selected. */
    @Override
    public void onFilesReady() {
        // The grade hint comes only after the files are ready, so its course checks see loaded
        // data.
        showGradeHint();
    }

    @Override
    public void setHasFreeGrade(boolean hasFreeGrade) {
        // The presenter's callbacks from here down forward to the show and handle methods above,
        // so both ways in behave the same.
        showDayFreeLayout(hasFreeGrade);
    }

    @Override
    public void onGradeError(int errorCode) {
        showGradeError(errorCode);
    }

    @Override
    public void onError(int code, String message) {
        handleErrorCode(code, message);
    }

    @Override
    public void showTranslateInfo(TranslateInfo info) {
        showTranslate(info);
    }

    @Override
    public void onWordAdded(boolean isAdded) {
        showAddedToast(isAdded);
    }

    @Override
    public void setPhoneticMap(Map<String, FZExplain.Phonetic> phoneticMap) {
        handlePhoneticResult(phoneticMap);
    }

    @Override
    public void onFeedbackSuccess() {
        showFeedbackReceived();
    }

    @Override
    public void onDraftSaved() {
        showSaveDraftToast();
    }

    @Override
    public void showMerging() {
        showPreviewLoading();
    }

    @Override
    public void toPreview(DubbingPreview preview) {
        openPreview(preview);
    }

    /** Entry used by DubbingFragment$22 once the recorded feedback audio is ready. */
    public static void uploadAudio(DubbingFragment fragment, String message, String file, DubExplainVote vote) {
        fragment.uploadAudio(message, file, vote);
    }
}
