/*
 * Shows one teacher's profile, fetched by the id in the launching intent, above a paged list of
 * that teacher's comments, and lets the user open a chat with or call the teacher. onCreate
 * inflates a header into the comment list, wires clicks, reads the extras and starts the detail
 * request. When the response arrives, fillData fills the header and only then builds the comment
 * pager, so comments are never requested before a detail has loaded. Every network subscription
 * goes into one CompositeDisposable that onDestroy disposes, and the video view, built on first
 * play, follows the activity's pause, resume and destroy.
 */
package com.fz.childmodule.justalk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.chat.BeginCallingControl;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.data.javabean.ForeignerCommentBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerDetailBean;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.adapter.ForeignerCommentListAdapter;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.childmodule.justalk.utils.JustalkLoadMoreListViewHelper;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.photopicker.FZPictureViewer;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are header views looked up by findViews; they stay null until initHeadView has run.
 * detail stays null until a successful response, and several click paths return early while it is
 * null.
 */
public class ForeignerTeacherDetailActivity extends FZBaseActivity implements View.OnClickListener {

    // request code used when asking for camera and microphone permissions
    private static final int REQ_APPLY_PERMISSION = 100;
    private static final String TAG = "ForeignerTeacherDetailActivity";
    private ListView commentList;
    private ImageView avatar;
    private TextView nickname;
    private ImageView onlineStateIcon;
    private TextView isOnlineText;
    private TextView price;
    private TextView vipPrice;
    private TextView country;
    private TextView teachTime;
    private TextView star;
    private TextView photoNum;
    private TextView languageAbility;
    private TextView interest;
    private TextView selfIntroduce;
    private TextView educationBack;
    private TextView educationExperience;
    private ImageView openCloseIcon;
    private TextView commentCount;
    private LinearLayout hideShowLayout;
    private LinearLayout openCloseLayout;
    private LinearLayout headView;
    private RelativeLayout recommendCourseLayout;
    private ImageView coursePic;
    private TextView courseName;
    private TextView courseTime;
    private TextView nowPrice;
    private TextView oldPrice;
    private TextView applyNum;
    private TextView isBuy;
    private RelativeLayout subtitleLayout;
    private LinearLayout courseLayout;
    private View line;
    private ImageView sexIcon;
    private Button startButton;
    private Button playButton;
    private Button qupeiyinButton;
    private ImageView introducePic;
    private RelativeLayout videoLayout;
    private FZVideoView videoView;
    private TextView videoIntroduce;
    /**
     * Read from the "tch_id" extra, 0 when absent, and used for both the detail request and the
     * comment requests.
     */
    private int techId;
    /**
     * Chooses what the qupeiyin button does: finish this screen when true, open a person's home
     * page when false.
     */
    private boolean isFromSpace;

    /**
     * Set only from a successful detail response; a failed request or a response with null data
     * leaves it null.
     */
    private ForeignerDetailBean detail;

    private JustalkNetApi netApi = new JustalkNetApi();
    /**
     * Holds every request subscription so onDestroy can drop them all, keeping callbacks from
     * touching views after the activity is gone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built once, on the first permission pass after detail has loaded, and reused for later
     * calls.
     */
    private BeginCallingControl callingControl;
    /**
     * Recreated each time fillData runs.
     */
    private JustalkLoadMoreListViewHelper<ForeignerCommentBean> loadMoreHelper;
    /**
     * The header layout, inflated without a parent; findViews resolves header views inside it.
     */
    private View rootView;
    /**
     * Set from a per-user stored int in onCreate and onResume; only onResume uses it, to choose
     * the start button label.
     */
    private boolean isFreeChat;

    /**
     * Must run after initHeadView, since every view here except startButton comes from findViews.
     * Some listeners are already set there, and setting the same listener again only replaces it.
     */
    private void bindClickListeners() {
        openCloseLayout.setOnClickListener(this);
        openCloseIcon.setOnClickListener(this);
        startButton.setOnClickListener(this);
        avatar.setOnClickListener(this);
        introducePic.setOnClickListener(this);
        playButton.setOnClickListener(this);
        subtitleLayout.setOnClickListener(this);
        qupeiyinButton.setOnClickListener(this);
        recommendCourseLayout.setOnClickListener(this);
    }

    /**
     * Maps is_online 1 to online, 0 to offline (dims the avatar) and 2 to busy; any other value
     * leaves the views unchanged. Only the online case enables the call button. onResume later
     * rewrites the button label but not its enabled state.
     */
    private void updateOnlineState() {
        int is_online = detail.is_online;
        if (is_online == 1) {
            onlineStateIcon.setImageResource(R.drawable.module_justalk_img_circle_c1);
            isOnlineText.setText(getString(R.string.module_justalk_text_tch_is_online));
            isOnlineText.setTextColor(getResources().getColor(R.color.module_justalk_c1));
            startButton.setEnabled(true);
            startButton.setText("呼叫老师");
        } else if (is_online == 0) {
            onlineStateIcon.setImageResource(R.drawable.module_justalk_img_circle_c7);
            avatar.setAlpha(0.7f);
            isOnlineText.setText(getString(R.string.module_justalk_text_tch_is_offline));
            isOnlineText.setTextColor(getResources().getColor(R.color.module_justalk_c7));
            startButton.setEnabled(false);
            startButton.setText("老师离线");
        } else if (is_online == 2) {
            onlineStateIcon.setImageResource(R.drawable.img_circle_red);
            isOnlineText.setText(getString(R.string.module_justalk_text_tch_is_buy));
            isOnlineText.setTextColor(getResources().getColor(R.color.module_justalk_c10));
            startButton.setEnabled(false);
            startButton.setText("老师忙碌中...");
        }
    }

    /**
     * findViews has to run first, because headView is one of the views it looks up.
     */
    private void initHeadView() {
        rootView = getLayoutInflater().inflate(R.layout.module_justalk_include_foreigner_detail_headview, null);
        findViews();
        commentList.addHeaderView(headView);
    }

    /**
     * Builds a player that waits for an explicit play call, does not loop and has no full-screen
     * mode. The back control is removed from layout, while the full-screen control is made
     * invisible so it still keeps its space.
     */
    private FZVideoView createVideoView() {
        FZVideoView.Builder builder = new FZVideoView.Builder();
        builder.setCacheTime(2000L);
        builder.setAutoPlay(false);
        builder.setShowTitle(true);
        builder.setShowProgress(true);
        builder.setSupportFullScreen(false);
        builder.setLoop(false);
        FZVideoView view = builder.build(this);
        view.setVideoTitle("视频简介");
        view.getFZVideoActionView().setMediaState(FZMediaConstants.MEDIA_STATE_NORMAL);
        view.getFZVideoActionView().backView.setVisibility(View.GONE);
        view.getFZVideoActionView().fullScreenView.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Only called with a non-null detail. It also creates the comment pager, so comments wait for
     * a loaded detail.
     */
    private void fillData() {
        mTvTitle.setText(detail.nickname);
        ChildImageLoader.getInstance().loadImage(this, avatar, detail.avatar);
        nickname.setText(detail.nickname);
        price.setText(String.format(String.valueOf(detail.price)));
        vipPrice.setText("会员价: ¥" + detail.vip_price);
        updateOnlineState();
        country.setText(detail.country_cn);
        // total_online is treated as seconds; 5400 shows as "1.5".
        teachTime.setText(formatDuration(detail.total_online));
        star.setText(Utils.formatStar(detail.star));
        List<String> pics = detail.pics;
        // The count adds one for the avatar, matching the picture viewer, which shows the avatar
        // first: three pics show "4张".
        if (null != pics && !pics.isEmpty()) {
            photoNum.setText(detail.pics.size() + 1 + "张");
        } else {
            photoNum.setVisibility(View.GONE);
        }
        ChildImageLoader.getInstance().loadImage(this, introducePic, detail.avatar, LoaderOptionsFactory.createOptions(25));
        List<ForeignerDetailBean.Language> language = detail.language;
        // With no language list the language text view is left as it is.
        if (null != language) {
            fillLanguages(language);
        }
        interest.setText(detail.interest);
        selfIntroduce.setText(detail.profile);
        educationBack.setText(detail.education);
        educationExperience.setText(detail.teach_experience);
        commentCount.setText("评论(" + detail.comments + ")");
        if (detail.qpy_id > 0) {
            qupeiyinButton.setVisibility(View.GONE);
        } else {
            qupeiyinButton.setVisibility(View.GONE);
        }
        initCommentList();
        // An empty or null video URL hides both the player area and its caption.
        if (TextUtils.isEmpty(detail.video)) {
            videoLayout.setVisibility(View.GONE);
            videoIntroduce.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            videoIntroduce.setVisibility(View.VISIBLE);
        }
        // Only "1" picks the male icon; any other value, including null, picks the female one.
        if ("1".equals(detail.sex)) {
            sexIcon.setImageResource(R.drawable.module_justalk_ic_male);
        } else {
            sexIcon.setImageResource(R.drawable.module_justalk_ic_female);
        }
        // The details block is always shown, and the toggle icon is turned to its open angle and
        // then hidden.
        hideShowLayout.setVisibility(View.VISIBLE);
        openCloseIcon.setRotation(180);
        openCloseIcon.setVisibility(View.GONE);
    }

    /**
     * Looks up views only inside rootView; startButton and commentList come from the activity
     * layout in onCreate.
     */
    private void findViews() {

        avatar = (ImageView) rootView.findViewById(R.id.riv_avatar);
        avatar.setOnClickListener(this);
        introducePic = (ImageView) rootView.findViewById(R.id.niv_intruduce_pic);
        introducePic.setOnClickListener(this);
        playButton = (Button) rootView.findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);
        qupeiyinButton = (Button) rootView.findViewById(R.id.btn_qupeiyin);
        qupeiyinButton.setOnClickListener(this);
        nickname = (TextView) rootView.findViewById(R.id.nickname);
        onlineStateIcon = (ImageView) rootView.findViewById(R.id.iv_online_state);
        isOnlineText = (TextView) rootView.findViewById(R.id.is_online);
        price = (TextView) rootView.findViewById(R.id.tv_price);
        vipPrice = (TextView) rootView.findViewById(R.id.textVipPrice);
        country = (TextView) rootView.findViewById(R.id.country);
        teachTime = (TextView) rootView.findViewById(R.id.teach_time);
        star = (TextView) rootView.findViewById(R.id.star);
        photoNum = (TextView) rootView.findViewById(R.id.tv_photo_num);
        languageAbility = (TextView) rootView.findViewById(R.id.language_ability);
        interest = (TextView) rootView.findViewById(R.id.interest);
        selfIntroduce = (TextView) rootView.findViewById(R.id.self_intruduce);
        educationBack = (TextView) rootView.findViewById(R.id.education_back);
        educationExperience = (TextView) rootView.findViewById(R.id.education_experience);
        openCloseIcon = (ImageView) rootView.findViewById(R.id.open_close);
        commentCount = (TextView) rootView.findViewById(R.id.comment_count);
        hideShowLayout = (LinearLayout) rootView.findViewById(R.id.ll_hide_show);
        openCloseLayout = (LinearLayout) rootView.findViewById(R.id.ll_open_close);
        headView = (LinearLayout) rootView.findViewById(R.id.head_view);
        subtitleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_subtitle);
        recommendCourseLayout = (RelativeLayout) rootView.findViewById(R.id.rel_recommend_course);
        coursePic = (ImageView) rootView.findViewById(R.id.course_pic);
        courseName = (TextView) rootView.findViewById(R.id.course_name);
        courseTime = (TextView) rootView.findViewById(R.id.course_time);
        nowPrice = (TextView) rootView.findViewById(R.id.now_price);
        videoIntroduce = (TextView) rootView.findViewById(R.id.tv_video_introduce);
        isBuy = (TextView) rootView.findViewById(R.id.is_buy);
        courseLayout = (LinearLayout) rootView.findViewById(R.id.ll_course);
        line = rootView.findViewById(R.id.line);
        oldPrice = (TextView) rootView.findViewById(R.id.old_price);
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        applyNum = (TextView) rootView.findViewById(R.id.apply_num);

        // Rotation follows the layout's starting visibility: 180 when the details block is
        // visible, 0 otherwise.
        openCloseIcon.setRotation(hideShowLayout.getVisibility() == View.VISIBLE ? 180 : 0);
        sexIcon = (ImageView) rootView.findViewById(R.id.img_sex);
        videoLayout = (RelativeLayout) rootView.findViewById(R.id.layout_video);
    }

    /**
     * On success the detail is stored and the header filled; on failure only the base subscriber's
     * handling runs, so the header stays empty and no comment pager is created.
     */
    private void loadDetail() {
        Observable<FZResponse<ForeignerDetailBean>> observable = netApi.fetchForeignerDetail(techId);
        disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<ForeignerDetailBean>>() {
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<ForeignerDetailBean> response) {
                super.onSuccess(response);
                detail = response.data;
                if (detail != null) {
                    fillData();
                }
            }
        }));
    }

    /**
     * Keys match those written by createJumpIntent. This must run before loadDetail, which sends
     * techId.
     */
    private void readIntentExtras() {
        techId = getIntent().getIntExtra("tch_id", 0);
        isFromSpace = getIntent().getBooleanExtra("is_from_space", false);
    }

    /**
     * Shows the base title bar's right image as a 20dp square chat shortcut.
     */
    private void initTitleRight() {
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setBackgroundResource(R.drawable.module_justalk_img_goto_sms);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgTitleRight.getLayoutParams();
        layoutParams.width = FZUtils.dpToPx(this, 20);
        layoutParams.height = FZUtils.dpToPx(this, 20);
        mImgTitleRight.setLayoutParams(layoutParams);

        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login provider's guest check runs first; a guest gets no chat, and before
                // detail loads a tap does nothing.
                if (!JustalkProviderManager.getInstance().getLoginProvider().isGeusterUser(mActivity, true)) {
                    if (detail != null) {
                        startActivity(ChatActivity.createIntent(mActivity
                                , JustTalkIdCreater.createTeacherId(detail.tch_id, detail.uc_id)
                                , true, detail.nickname, detail.avatar));
                    }
                }
            }
        });
    }


    /**
     * Wraps a new adapter in a load-more helper bound to commentList; the helper asks for pages
     * through loadMore.
     */
    private void initCommentList() {
        ForeignerCommentListAdapter adapter = new ForeignerCommentListAdapter(this);
        loadMoreHelper = new JustalkLoadMoreListViewHelper<ForeignerCommentBean>(mActivity, adapter, new JustalkLoadMoreListViewHelper.ILoadMore<ForeignerCommentBean>() {
            @Override
            public int getItemKey(ForeignerCommentBean bean) {
                return 0;
            }

            @Override
            public void loadMore(int page, long id, int count, final JustalkLoadMoreListViewHelper.ILoadMoreListener<ForeignerCommentBean> listener) {
                // The offset is page times count: page 2 with count 10 asks for 10 comments
                // starting at 20.
                Observable<FZResponse<List<ForeignerCommentBean>>> observable = netApi.fetchForeignerComments(String.valueOf(techId), page * count, count);
                disposables.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<ForeignerCommentBean>>>() {
                    @Override
                    public void onFail(String msg) {
                        // Failure goes straight to the helper's listener without the base
                        // subscriber's handling.
                        listener.onLoadFail(msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<List<ForeignerCommentBean>> response) {
                        super.onSuccess(response);
                        listener.onLoadSuccess(response.data);
                    }
                }));

            }

            @Override
            public void onLoadComplete(boolean isSuccess) {

            }
        }, commentList);
    }

    /**
     * Acts only on RESULT_OK with the permission request code. On Android M and later it calls
     * again only when both camera and microphone are granted; below M nothing happens here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQ_APPLY_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || mActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                callTeacher();
            }

        }
    }

    /**
     * Handles header clicks plus the start button; views not matched by any branch are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == startButton) {
            FZLogger.debug(TAG, "拨打外教");
            // Guest users are stopped here, so callTeacher runs only for users the login provider
            // does not report as guests.
            if (!JustalkProviderManager.getInstance().getLoginProvider().isGeusterUser(this, true)) {
                callTeacher();
                FZLogger.debug(TAG, "拨打外教");
            } else {
                FZLogger.debug(TAG, "游客身份，无法拨打");
            }

        } else if (v == avatar) {
            // The avatar is always the first picture. Empty pic URLs are skipped so the viewer
            // gets no blank pages. Before detail has loaded, a tap does nothing.
            if (detail == null) {
                return;
            }
            ArrayList<String> list = new ArrayList<String>();
            list.add(detail.avatar);
            if (detail.pics != null) {
                for (String pic : detail.pics) {
                    if (TextUtils.isEmpty(pic)) {
                        continue;
                    }
                    list.add(pic);
                }
            }
            FZPictureViewer viewer = FZPictureViewer.create();
            viewer.setPictures(list);
            viewer.show(mActivity);
        } else if (v == introducePic || v == playButton) {
            // The first tap builds a video view and adds it to videoLayout; later taps replay it.
            // Hiding the play button keeps it from being tapped again, but introducePic still responds.
            // Before detail has loaded, a tap does nothing.
            if (detail == null) {
                return;
            }
            playButton.setVisibility(View.GONE);
            if (videoView != null) {
                videoView.play(detail.video);
                return;
            }
            videoView = createVideoView();
            videoLayout.addView(videoView);
            ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
            layoutParams.height = FZUtils.dpToPx(this, 185);
            videoView.setLayoutParams(layoutParams);
            videoView.play(detail.video);
        } else if (v == qupeiyinButton) {
            // When true the screen closes; otherwise the teacher's qpy_id opens a person home page
            // through the global router.
            if (isFromSpace) {
                finish();
            } else {
                GlobalRouter.getInstance().startPersonHomeActivity(String.valueOf(detail.qpy_id), true);
            }
        }
    }

    /**
     * Order matters: the layout must be set before lookups, mActivity assigned before
     * initTitleRight and the comment pager use it, the header inflated before bindClickListeners,
     * and the extras read before loadDetail sends techId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_justalk_activity_foreigner_detail);
        commentList = (ListView) findViewById(R.id.commentlist);
        startButton = (Button) findViewById(R.id.start_justtalk);
        startButton.setOnClickListener(this);
        mActivity = this;

        // The free-chat flag is a per-user stored int keyed by the login manager's uid, where 1
        // means true and a missing value counts as 0.
        isFreeChat = Utils.getUserInt(this, String.valueOf(FZLoginManager.getInstance().getUser().uid), "key_is_free_chat", 0) == 1;
        getActionBar();
        initHeadView();
        initTitleRight();
        bindClickListeners();
        readIntentExtras();
        loadDetail();
    }

    /**
     * The video player is released before requests are disposed; after dispose, pending responses
     * no longer reach fillData or the pager.
     */
    @Override
    protected void onDestroy() {
        if (null != videoView) {
            videoView.release();
        }
        disposables.dispose();
        super.onDestroy();
    }


    /**
     * Pauses playback only if the video view has been built by a play tap.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoView) {
            videoView.pause();
        }
    }

    /**
     * Resumes a built video view and reloads the free-chat flag, this time keyed by the provider
     * manager's user uid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoView) {
            videoView.resume();
        }
        isFreeChat = Utils.getUserInt(this, String.valueOf(JustalkProviderManager.getInstance().getUser().uid), "key_is_free_chat", 0) == 1;
        // This label can replace the one set by updateOnlineState when the user returns to the
        // screen.
        if (isFreeChat) {
            startButton.setText("免费畅聊");
        } else {
            startButton.setText("呼叫老师");
        }
    }

    /**
     * Fixed page name returned to the base activity.
     */
    @Override
    public String getTrackName() {
        return "外教详情页";
    }

    /**
     * Asks the permission library for camera and microphone first; the call itself starts in
     * onPermissionFinish, and a cancel only logs.
     */
    public void callTeacher() {
        FZLogger.debug(TAG, "callTeacher .. ");
        List<FZPermissionItem> items = new ArrayList<FZPermissionItem>();
        items.add(new FZPermissionItem(Manifest.permission.CAMERA));
        items.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        FZPermissionUtils.getInstance().requestPermissions(this, items, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                FZLogger.debug(TAG, "onPermissionFinish .. ");
                // Before detail loads there are no teacher fields to call with, so nothing
                // happens.
                if (detail == null) {
                    return;
                }
                if (callingControl == null) {
                    callingControl = new BeginCallingControl(ForeignerTeacherDetailActivity.this, detail.tch_id, detail.uc_id, detail.nickname, detail.avatar, true);
                }
                // On Android M and later both permissions are checked again; if either is missing
                // the system request goes out with REQ_APPLY_PERMISSION and the call waits.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((mActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                            || (mActivity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
                        mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, REQ_APPLY_PERMISSION);
                        return;
                    }
                }
                callingControl.startCalling();
            }

            @Override
            public void onPermissionCancle() {
                FZLogger.debug(TAG, "onPermissionCancle .. ");
            }
        });
    }

    /**
     * Appends one "lang:level" line per entry, such as "English:Native\n", after whatever text the
     * view already holds, so each run adds lines rather than replacing them.
     */
    private void fillLanguages(List<ForeignerDetailBean.Language> languages) {
        for (ForeignerDetailBean.Language languageBean : languages) {
            String language = languageBean.lang_str + ":" + languageBean.level_str;
            languageAbility.append(language + "\n");
        }
    }

    /**
     * Builds the launch intent; "tch_id" and "is_from_space" are read back by readIntentExtras,
     * while "key_jump_from" is not read in this class.
     */
    public static OriginJump createJumpIntent(Context context, String originFrom, int techId, boolean isFromSpace) {
        OriginJump jumpIntent = new OriginJump(context, ForeignerTeacherDetailActivity.class);
        jumpIntent.putIntExtra("tch_id", techId);
        jumpIntent.putBooleanExtra("is_from_space", isFromSpace);
        jumpIntent.putStringExtra("key_jump_from", originFrom);
        return jumpIntent;
    }

    // converts seconds to hours with one decimal place
    public String formatDuration(long duration) {
        // Divides by 3600 as a float and rounds to one decimal in the default locale: 5400 gives
        // "1.5", 100 gives "0.0".
        return String.format("%.1f", duration / (3600f));
    }
}
