/*
 * Runs the live-course home screen. It sizes a 16:9 info card and lists lessons. From there the
 * user can enter, subscribe to, share or buy a course, open the rank page, and switch between two
 * course levels. The presenter owns the data and calls back into the view methods here
 * (showLesson, showLessons, showLevels, showStatus and the loading and error views). This fragment
 * passes user actions on to the presenter and to BusinessManager, which stores the chosen level
 * key. Lesson status changes arrive through LiveCourseJoinHelper between onViewCreated and
 * onDestroy, and sharing sends a WeChat webpage message with a thumbnail kept near 32 KB.
 */
package refactor.business.liveCourse.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.NetworkUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import refactor.business.BusinessManager;
import refactor.business.liveCourse.activity.FZLCBuyActivity;
import refactor.business.liveCourse.activity.FZLCRankActivity;
import refactor.business.liveCourse.contract.FZLCHomeContract;
import refactor.business.liveCourse.model.LiveCourseJoinHelper;
import refactor.business.liveCourse.model.bean.FZLCLesson;
import refactor.business.liveCourse.model.bean.FZLCLessonStatus;
import refactor.business.liveCourse.model.bean.FZLCLevelChoose;
import refactor.business.liveCourse.model.bean.FZLessonWrapper;
import refactor.business.liveCourse.view.viewHolder.FZLCLessonShareVH;
import refactor.business.liveCourse.view.viewHolder.FZLCLevelChooseVH;
import refactor.business.liveCourse.view.viewHolder.FZLCMenuChildItemVH;
import refactor.business.liveCourse.view.viewHolder.FZLCMenuItemVH;
import refactor.business.liveCourse.view.viewHolder.FZLCVipBuyVH;
import refactor.business.liveCourse.view.viewHolder.FZLCVipTipVH;
import refactor.business.login.LoginManager;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ConfirmDialog;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZRoudCornerRelativeLayout;
import refactor.common.baseUi.widget.FZShadowLayout;
import refactor.thirdParty.ThirdPartyLogger;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoader2;

/**
 * Serves as the presenter's HomeView and also as the LessonListener that each FZLCMenuItemVH row
 * calls when a lesson is tapped.
 */
public class FZLCHomeFragment extends FZBaseFragment<FZLCHomeContract.IPresenter> implements FZLCHomeContract.HomeView,
        FZLCMenuChildItemVH.LessonListener {

    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textActions)
    TextView textActions;
    @BindView(R.id.actionBuy)
    TextView actionBuy;
    @BindView(R.id.img_liveCourse_rank)
    ImageView imgLiveCourseRank;
    @BindView(R.id.liveCourse_star_count)
    TextView liveCourseStarCount;

    @BindView(R.id.liveCourse_change_level)
    TextView liveCourseChangeLevel;
    @BindView(R.id.ll_share_course)
    LinearLayout llShareCourse;

    //提示
    @BindView(R.id.textTipsTitle)
    TextView textTipsTitle;
    @BindView(R.id.textTipsMsg)
    TextView textTipsMsg;


    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerMenu;

    @BindView(R.id.layoutInfoBg)
    FZShadowLayout layoutInfoBg;

    @BindView(R.id.layoutTips)
    RelativeLayout layoutTips;
    @BindView(R.id.layoutRootView)
    RelativeLayout layoutRootView;
    @BindView(R.id.layoutInfo)
    FZRoudCornerRelativeLayout layoutInfo;

    @BindView(R.id.layout_lesson)
    View mLayoutLesson;

    @BindView(R.id.layout_empty)
    View mLayoutEmpty;


    private FZLCLessonShareVH shareVH;

    @BindView(R.id.tv_empty)
    View mTvEmpty;
    /**
     * Built in onCreateView over the presenter's own list from getDatas(), so onLessonSelected and
     * the presenter work on the same objects the list shows; changes appear only after
     * notifyDataSetChanged.
     */
    com.e.a.c_2<Object> menuAdapter;

    /**
     * vipTip is shown by showEmpty, and vipExpireTip by a textActions tap from a non-VIP user;
     * handleBack hides whichever is showing.
     */
    FZLCVipTipVH vipTip;
    FZLCVipTipVH vipExpireTip;
    /**
     * Only read in handleBack, where a null value is skipped.
     */
    FZLCVipBuyVH vipBuyVH;

    FZLCLevelChooseVH levelChooseVH;
    /**
     * Set by showLevelPopup and set back to null when a touch on the popup content dismisses it.
     */
    private PopupWindow levelPopup;

    FZEmptyView emptyView;

    /**
     * Built on the first non-Wi-Fi lesson entry and kept, so later taps reuse the same dialog.
     */
    ConfirmDialog mobileDataDialog;


    /**
     * Filled by showLevels from the first two level entries; until then they stay empty, and
     * showLevelPopup leaves its default labels in place.
     */
    String  startLevelTitle ="";
    String  startLevelDesc="";
    /**
     * The choose_value of the first level entry; onLevelSelected shows the start title when the
     * picked key contains it.
     */
    String levelKey ="";
    String improveLevelTitle ="";
    String improveLevelDesc ="";




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Creates and registers the WeChat API handle once per fragment; the share listener built
        // in onCreateView sends its request through it.
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fz_fragment_live_course_home, container, false);
        ButterKnife.bind(this, view);


        // Card width is the screen width minus 152 dp, and height is width / 1.7777778 (16:9). For
        // example, 1080 px with 152 dp = 456 px gives a width of 624 and a height of 351.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutInfo.getLayoutParams();
        int infoWidth = DensityUtil.getScreenWidth(mActivity) - DensityUtil.dp2px(mActivity, 152);
        int infoHeight = (int) (infoWidth / 1.7777778f);
        params.height = infoHeight;
        layoutInfo.setLayoutParams(params);

        // The shadow background gets the same width and height, so it lines up exactly behind the
        // card.
        params = (RelativeLayout.LayoutParams) layoutInfoBg.getLayoutParams();
        params.width = infoWidth;
        params.height = infoHeight;
        layoutInfoBg.setLayoutParams(params);

        // Asks for the level list first; the answer comes back through showLevels, which fills the
        // level title fields.
        mPresenter.chooseLevel(UserProxy.getInstance().getUser().uid);

        // The override returns a new FZLCMenuItemVH for every viewType and passes this fragment as
        // the listener, so row taps reach onLessonSelected.
        menuAdapter = new com.e.a.c_2<Object>(mPresenter.getDatas()) {
            @Override
            public com.e.a.a_2<Object> b(int viewType) {
                return new FZLCMenuItemVH(mActivity, FZLCHomeFragment.this);
            }
        };
        recyclerMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerMenu.setAdapter(menuAdapter);

        // Closing this tip shows the time and buy views again, which showEmpty hid. On the first
        // close only, tracked by a flag in BusinessManager, it also opens the level chooser panel.
        vipTip = new FZLCVipTipVH(new FZLCVipTipVH.VipTipListener() {
            @Override
            public void onClose() {
                textTime.setVisibility(View.VISIBLE);
                actionBuy.setVisibility(View.VISIBLE);
                if (!BusinessManager.getInstance().isVipTipShown()) {
                    BusinessManager.getInstance().setVipTipShown(true);
                    levelChooseVH.showPanel();
                }
            }

            @Override
            public void onAction() {
            }
        });

        vipExpireTip = new FZLCVipTipVH(new FZLCVipTipVH.VipTipListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onAction() {
                startBuyActivity();
            }
        });

        // A pick from the panel stores the key, marks the level as changed and updates the label.
        // It then reloads lessons with true and refreshes the list before closing the panel.
        levelChooseVH = new FZLCLevelChooseVH(new FZLCLevelChooseVH.LevelListener() {
            @Override
            public void onLevelSelected(String key){
                BusinessManager.getInstance().setLevelKey(key);
                BusinessManager.getInstance().setLevelChanged(true);
                if(key.contains(levelKey)){
                    liveCourseChangeLevel.setText(startLevelTitle);
                }else {
                    liveCourseChangeLevel.setText(improveLevelTitle);
                }
                mPresenter.getListLessons(true);
                menuAdapter.notifyDataSetChanged();
                levelChooseVH.hidePanel();
            }
        });
        levelChooseVH.attachTo(layoutRootView);

        // isFriend picks the WeChat scene: true sends to a chat session, false to the timeline.
        shareVH = new FZLCLessonShareVH(new FZLCLessonShareVH.ShareListener() {
            @Override
            public void onShare(final boolean isFriend) {

                // The lesson is read when the share is tapped, so the message describes the lesson
                // that is current at that moment.
                final FZLCLesson lesson = mPresenter.getCurLesson();
                rx.c_2.b(new rx.c_2.a_2<Object>() {
                    @Override
                    public void call(rx.i<? super Object> subscriber) {
                        try {
                            // Downloads share_pic. If the bytes do not decode to a bitmap, the
                            // body returns before anything is sent.
                            final URL url = new URL(lesson.share_pic);

                            InputStream inputStream = url.openStream();
                            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                            if (bmp == null) {
                                return;
                            }

                            // Scales to 150x150, then recycles the full image because only the
                            // thumbnail is used from here on.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                            bmp.recycle();

                            WXWebpageObject webpage = new WXWebpageObject();

                            webpage.webpageUrl = lesson.share_url;

                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            // compressBitmap is called with true, so it also recycles the
                            // thumbnail after encoding it.
                            msg.thumbData = compressBitmap(thumbBmp, true);

                            msg.description = lesson.share_desc;
                            msg.title = lesson.share_title;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();

                            // 根据具体的ID生成requestId(这里只是使用了时间戳)
                            req.transaction = buildTransactionId("webpage");

                            // 将msg对象赋值给message
                            req.message = msg;

                            req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).b(rx.f.a_2.d())
                        .a(rx.a.b.a_2.a())
                        .h();


            }
        });
        // The share panel and the empty or loading view are both attached to the root layout, and
        // both overlay the page content.
        shareVH.attachTo(layoutRootView);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachTo(layoutRootView);
        emptyView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view re-runs the presenter's subscribe to reload the page.
                mPresenter.subscribe();
            }
        });
        //数据没有返回，一直显示加载中
        showLoading();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the star count on every resume; the result arrives through showError, which
        // writes it into liveCourseStarCount.
        mPresenter.getTotalStars(getUser().uid, getUser().auth_token);

    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroy. Each status change is passed to the presenter
        // 500 ms later via the info card's handler, and exceptions on both sides are ignored.
        LiveCourseJoinHelper.register(mActivity, new LiveCourseJoinHelper.StatusListener() {
            @Override
            public void onStatusChanged(final FZLCLessonStatus status) {
                try {
                    layoutInfo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mPresenter.changeLessonStatus(status);
                            } catch (Exception e) {
                            }
                        }
                    }, 500);

                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.actionBack,R.id.textActions, R.id.ll_share_course, R.id.imgTips, R.id.layoutTips, R.id.scrollTips, R.id.actionBuy, R.id.img_liveCourse_rank, R.id.liveCourse_change_level})
    public void onClick(View view) {
        switch (view.getId()) {
            // One handler serves every bound click id, and switches on the id of the tapped view.
            case R.id.actionBack:
                mActivity.onBackPressed();
                break;
            case R.id.textActions:
                // Non-VIP users only get the expire tip, whose action opens the buy screen. VIP
                // users on Wi-Fi enter at once; on other networks they must first confirm the
                // data-use dialog.
                if (!LoginManager.getInstance().getUser().isLibuVip()) {
                    vipExpireTip.showTip(layoutRootView, 2);
                } else {
                    if (ViewUtils.isWifiConnected(mActivity)) {
                        enterLesson();
                    } else {
                        if (mobileDataDialog == null) {
                            mobileDataDialog = new ConfirmDialog(mActivity, getResources().getString(R.string.live_course_4g_tip), getResources().getString(R.string.live_course_4g_break),
                                    getResources().getString(R.string.live_course_4g_continue), new ConfirmDialog.ConfirmDialogListener() {
                                @Override
                                public void onConfirm() {
                                    mobileDataDialog.dismiss();
                                    enterLesson();
                                }

                                @Override
                                public void onCancel() {
                                    mobileDataDialog.dismiss();
                                }
                            });
                            // These settings are applied only once, when the dialog is first
                            // built.
                            mobileDataDialog.setCancelVisible(false);
                            mobileDataDialog.setCancelable(false);
                            mobileDataDialog.setCanceledOnTouchOutside(false);
                        }
                        mobileDataDialog.show();
                    }

                }
                break;
            case R.id.ll_share_course:
                if (shareVH != null) {
                    shareVH.showPanel();
                }
                break;
            case R.id.imgTips:
                layoutTips.setVisibility(View.VISIBLE);
                break;
            case R.id.layoutTips:
            case R.id.scrollTips:
                layoutTips.setVisibility(View.GONE);
                break;
            case R.id.actionBuy:
                // Tracking errors are ignored so that the buy screen still opens.
                try {
                    EventTracker.track("libuTV_click", "libuTV_name", "课程主页",
                            "libuTV_click_type", actionBuy.getText().toString());
                } catch (Exception e) {
                }
                startBuyActivity();
                break;
            case R.id.img_liveCourse_rank:
                startActivity(new Intent(mActivity, FZLCRankActivity.class));
                break;
            case R.id.liveCourse_change_level:
                showLevelPopup();
                break;
        }
    }

    /**
     * Inflates a new popup on each call. The two options write fixed level keys ("L1" or
     * "stage7-10"), reload lessons and close the popup. Unlike the panel path, they do not set the
     * level-changed flag.
     */
    private void showLevelPopup() {
        View contentView = getLayoutInflater().inflate(
                R.layout.lclevel_choose_home_popup, null,false);
        TextView tv_level_start= (TextView) contentView.findViewById(R.id.tv_level_start_home);
        TextView tv_level_improve = (TextView) contentView.findViewById(R.id.tv_level_improve_home);
        // Both labels are rewritten only when both titles have arrived, giving a format like
        // "Start( desc)".
        if(!TextUtils.isEmpty(startLevelTitle)&&!TextUtils.isEmpty(improveLevelTitle)){
            tv_level_start.setText(startLevelTitle+"( "+startLevelDesc+")");
            tv_level_improve.setText(improveLevelTitle+"( "+improveLevelDesc+")");
        }
        // The two -2 sizes are WRAP_CONTENT, and true makes the popup focusable.
        levelPopup = new PopupWindow(contentView,
                -2, -2, true);
        levelPopup.showAsDropDown(liveCourseChangeLevel, 0, 0);
        // A touch that reaches the content view itself dismisses the popup and clears the field.
        // Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(levelPopup != null && levelPopup.isShowing()){
                    levelPopup.dismiss();
                    levelPopup = null;
                }
                return false;
            }
        });
        tv_level_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveCourseChangeLevel.setText(startLevelTitle);
                BusinessManager.getInstance().setLevelKey("L1");
                mPresenter.getListLessons(true);
                menuAdapter.notifyDataSetChanged();
                levelPopup.dismiss();
            }
        });
        tv_level_improve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveCourseChangeLevel.setText(improveLevelTitle);
                BusinessManager.getInstance().setLevelKey("stage7-10");
                mPresenter.getListLessons(true);
                menuAdapter.notifyDataSetChanged();
                levelPopup.dismiss();
            }
        });
    }

    final void startBuyActivity() {
        startActivity(new Intent(mActivity, FZLCBuyActivity.class));
    }

    /**
     * Expects the presenter to have a current lesson. Type 2 subscribes; types 1, 3, 4 and 5 join
     * through LiveCourseJoinHelper; any other type does nothing.
     */
    void enterLesson() {
        //进入直播或者订阅
        final FZLCLesson lesson = mPresenter.getCurLesson();
        switch (lesson.type) {
            case 2:
                try {
                    EventTracker.track("libuTV_click", "libuTV_name", "课程主页",
                            "libuTV_name", lesson.title_zh, "libuTV_click_type", "订阅");
                } catch (Exception e) {
                }
                mPresenter.subscribeLesson();
                break;
            case 1:
            case 3:
            case 4:
            case 5:
                // The progress indicator is hidden on both join success and join error, so a
                // failed join does not leave it spinning.
                showProgress();
                LiveCourseJoinHelper.join(mActivity, mPresenter.getListBean(), new LiveCourseJoinHelper.JoinListener() {
                    @Override
                    public void onJoinSuccess() {
                        hideProgress();
                    }

                    @Override
                    public void onJoinError(String error) {
                        hideProgress();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The annotation covers Activity.isDestroyed, used below, which needs API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void showLesson(FZLCLesson lesson) {
        layoutTips.setVisibility(View.GONE);
        ThirdPartyLogger.log(this.getClass().getSimpleName(), "status: " + lesson.status + "  img-url: " + lesson.cover_src);
        // The cover image is skipped once the activity is destroyed, so the loader never gets a
        // dead context.
        if (!mActivity.isDestroyed()) {
            ImageLoader2.getInstance().display(mActivity, imgBg, lesson.cover_src, R.drawable.default_pic, R.drawable.default_pic);
        }

        // The lesson itself sets the action button's text from its own state.
        lesson.changeActions(textActions);
        textTipsTitle.setText(lesson.show_age);
        textTipsMsg.setText(lesson.tips);

        // This is the reverse of showStatus: the lesson block is shown and the empty block hidden.
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutLesson.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLessons() {
        menuAdapter.notifyDataSetChanged();
        mTvEmpty.setVisibility(View.GONE);
        recyclerMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        // Hides the time and buy views behind vip tip mode 1; that tip's onClose shows them again.
        textTime.setVisibility(View.GONE);
        actionBuy.setVisibility(View.GONE);
        vipTip.showTip(layoutRootView, 1);
    }

    @Override
    public void showSubscribed() {
        if(levelChooseVH != null){
            levelChooseVH.showPanel();
        }
    }

    @Override
    public void showJoined() {
        // VIP users see a renew label and their end time; everyone else sees a buy label and an
        // expired message.
        User user = LoginManager.getInstance().getUser();
        textTime.setVisibility(View.VISIBLE);
        if (user.isLibuVip()) {
            actionBuy.setText(ResUtil.getString(R.string.live_course_renew));
            textTime.setText(user.getLibuVipEndTime());
        } else {
            actionBuy.setText(ResUtil.getString(R.string.live_course_buy));
            textTime.setText(ResUtil.getString(R.string.live_course_vip_expire));
        }
    }

    @Override
    public void showLevels(List<FZLCLevelChoose> levels) {
        Log.e("lllllllllllllllllllllll",levels.get(0).choose_key+levels.get(0).choose_value);
        startLevelTitle = levels.get(0).title;
        startLevelDesc = levels.get(0).desc;
        levelKey = levels.get(0).choose_value;
        improveLevelTitle = levels.get(1).title;
        improveLevelDesc = levels.get(1).desc;

        if(BusinessManager.getInstance().getLevelKeys().contains("L1")){
            liveCourseChangeLevel.setText(startLevelTitle);
        }else {
            liveCourseChangeLevel.setText(improveLevelTitle);
        }
    }

    @Override
    public void showToast(String error) {
        //网络错误,显示网络错误页面 ; 过滤哪些无网络错误信息
        if (!NetworkUtils.isNetworkAvailable(mActivity,false)) {
            emptyView.showErrorMessage("当前网络有问题,请检查网络哦~");
            return;
        } else if (TextUtils.isEmpty(error)) {
            emptyView.showError();
        } else {
            emptyView.showErrorMessage(error);
        }
    }

    @Override
    public void showLoading() {
        // Called at the end of onCreateView, so the loading overlay stays until the presenter
        // calls hideLoading or shows an error.
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyView.hide();
    }

    @Override
    public void showError(String error) {
        //获取星星成功的回调，设置星星数量
        liveCourseStarCount.setText(error);

    }

    @Override
    public void showStatus() {
        // Shows the empty state: the lesson block and menu are hidden, and the empty layout and
        // its text are shown.
        mLayoutLesson.setVisibility(View.GONE);
        recyclerMenu.setVisibility(View.GONE);

        mLayoutEmpty.setVisibility(View.VISIBLE);
        mTvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the first open overlay in the order buy panel, VIP tip, expire tip. It returns false
     * when one was hidden, so the back press stops there, and true when none was open.
     */
    public boolean handleBack() {
        boolean handled = false;
        if (vipBuyVH != null && vipBuyVH.isShowing()) {
            vipBuyVH.hide();
            handled = true;
        } else if (vipTip != null && vipTip.isShowing()) {
            vipTip.hide();
            handled = true;
        } else if (vipExpireTip != null && vipExpireTip.isShowing()) {
            vipExpireTip.hide();
            handled = true;
        }
        return !handled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so status changes stop once the fragment
        // is destroyed.
        LiveCourseJoinHelper.unregister();
    }

    @Override
    public void onLessonSelected(FZLCLesson lesson) {
        // Clears every lesson's selected flag in every FZLessonWrapper and sets only those whose
        // lesson_id matches. Other item types in the list are skipped.
        for (Object o : mPresenter.getDatas()) {
            if (o instanceof FZLessonWrapper)
                for (FZLCLesson data : ((FZLessonWrapper) o).lessons) {
                    if (data.lesson_id == lesson.lesson_id)
                        data.isSelected = true;
                    else
                        data.isSelected = false;
                }
        }
        // Runs after the flags are updated, so the presenter sees the new selection in its list.
        mPresenter.selectLesson(lesson);
    }



    // wx
    IWXAPI wxApi;

    /**
     * Builds the type followed by the current milliseconds, for example "webpage" plus digits; a
     * null type gives the digits alone.
     */
    final String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns null only when the bitmap is null. When isRecycle is true, the bitmap is recycled
     * after encoding, so the caller must not use it again.
     */
    public static byte[] compressBitmap(Bitmap thumbBmp, boolean isRecycle) {
        byte[] bytes = null;
        if (null == thumbBmp)
            return bytes;
        int options = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The first try is lossless PNG; the 100 has no effect on size here.
        thumbBmp.compress(Bitmap.CompressFormat.PNG, options, bos);
        // While the output is over 32 KB (32768 bytes), it re-encodes as JPEG at 90, 80 and so on
        // down to 0, so there are at most ten retries. For example, a 50 KB PNG becomes a 25 KB
        // JPEG at 90 and the loop stops there. If even quality 0 is too big, that result is kept
        // anyway.
        while (bos.toByteArray().length > 32 * 1024 && options != 0) {
            bos.reset();
            options -= 10;
            thumbBmp.compress(Bitmap.CompressFormat.JPEG, options, bos);
        }

        if (isRecycle)
            thumbBmp.recycle();
        bytes = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }


}
