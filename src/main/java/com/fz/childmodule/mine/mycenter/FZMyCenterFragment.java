/*
 * Runs the "my center" profile page: a header with avatar, cover, counters, VIP row and medals,
 * above a list of modules. On creation it builds a FZMyCenterPresenter with this fragment as its
 * view. It also works out the title bar height and caches the logged-in User. On each resume, a
 * logged-in user triggers presenter loads whose results come back through showPersonSpace,
 * showMedals and refreshList; a guest instead gets a reset placeholder header. EventBus events,
 * login/logout callbacks and visibility changes keep the message dot and the follow/fans entries
 * current. Clicks go through one onClick that records an analytics event and opens the matching
 * screen, with most targets blocked for guests.
 */
package com.fz.childmodule.mine.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.collection.activity.FZTabCollectionActivity;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.data.javabean.FZMedal;
import com.fz.childmodule.mine.dublist.ShowListActivity;
import com.fz.childmodule.mine.eventbus.FZRefreshTeenagerEvent;
import com.fz.childmodule.mine.fans.FZMyFansActivity;
import com.fz.childmodule.mine.follow.FZMyAttentionActivity;
import com.fz.childmodule.mine.msg_center.FZMsgCenterActivity;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personInfo.PersonInfoActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.childmodule.mine.setting.activity.FZSettingActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of FZMyCenterContract. Every method first passes its arguments to
 * PatchProxy.proxy; when that reports isSupported, a Robust patch has handled the call and the
 * body below is skipped.
 */
public class FZMyCenterFragment extends FZBaseFragment<FZMyCenterContract.Presenter> implements FZMyCenterContract.View {
    /**
     * The Robust redirect that every PatchProxy.proxy call in this class consults before running
     * the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.scroll_view)
    public FZObservableNestedScrollView scrollView;
    @BindView(R2.id.img_cover)
    public ImageView imgCover;
    @BindView(R2.id.img_setting)
    public ImageView imgSetting;
    @BindView(R2.id.img_head)
    public ImageView imgHead;
    @BindView(R2.id.layout_vip)
    public RelativeLayout layoutVip;
    @BindView(R2.id.img_vip)
    public FZVipView imgVip;
    @BindView(R2.id.img_vip_open_tag)
    public ImageView imgVipOpenTag;
    @BindView(R2.id.tv_my_vip)
    public TextView tvMyVip;
    @BindView(R2.id.tv_expire_time)
    public TextView tvExpireTime;
    @BindView(R2.id.img_gender)
    public ImageView imgGender;
    @BindView(R2.id.tv_id)
    public TextView tvId;
    @BindView(R2.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.recycle_view)
    public RecyclerView refreshView;
    @BindView(R2.id.tv_count_dub)
    public TextView tvCountDub;
    @BindView(R2.id.tv_count_follow)
    public TextView tvCountFollow;
    @BindView(R2.id.tv_count_fans)
    public TextView tvCountFans;
    @BindView(R2.id.tv_collection_like)
    public TextView tvCollectionLike;
    @BindView(R2.id.img_frame)
    public ImageView mImgFrame;
    @BindView(R2.id.img_cover_alpha)
    public ImageView mImgCoverAlpah;
    @BindView(R2.id.tvChangeUserInfo)
    public TextView tvChangeUserInfo;
    @BindView(R2.id.tv_my_vip_time)
    public TextView tvMyVipTime;
    @BindView(R2.id.iv_back)
    public ImageView mIvBack;
    @BindView(R2.id.mTvVipTip)
    public TextView mTvVipTip;
    @BindView(R2.id.mLayoutMedal)
    public LinearLayout mLayoutMedal;
    @BindView(R2.id.mIvMsgCenter)
    public ImageView mImageMail;
    @BindView(R2.id.mIvMsgPoint)
    public ImageView mImageMailPoint;
    @BindView(R2.id.mIvMsgDraftTip)
    public ImageView mImageDraftTip;


    /**
     * The small VIP logo inside the VIP row: guests get a gray tag drawable, while setVipInfo and
     * setCommonData give it an SVIP or VIP background.
     */
    @BindView(R2.id.img_vip_icon)
    public  ImageView MyVipImg;
    @BindView(R2.id.layout_my_vip)
    public LinearLayout layoutMyVip;

    @BindView(R2.id.layout_my_fans)
    public LinearLayout layoutMyFans;

    @BindView(R2.id.layout_my_follow)
    public LinearLayout layoutMyFollow;

    /**
     * Cached in onCreate and refreshed in setUserVisibleHint for non-guests; onResume reads its
     * uid to key the red-point preference.
     */
    public User user;
    /**
     * Created in onCreateView and notified by refreshList.
     */
    public CommonRecyclerAdapter<Object> adapter;

    public boolean hasPendingUpdate;
    /**
     * Status bar height plus toolbar height, in pixels; onCreateView applies it to the title
     * layout.
     */
    public int titleBarHeight;
    //当前已加载的封面地址
    public String coverUrl = "";
    /**
     * Passed to createVipIntent when the VIP row is tapped. It is 0 until showPersonSpace runs,
     * then 1 for guests or when getShowSvip() is true, and 0 otherwise.
     */
    public int vipType = 0;

    @Override
    public String getTrackName() {
        return "个人中心";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before onCreateView, so the titleBarHeight and user values set here are ready
        // when the views are bound.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18909, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter receives this fragment as its view, together with a MineModel and the
        // activity; everything later reaches it through mPresenter.
        new FZMyCenterPresenter(this, new MineModel(), mActivity);
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.module_mine_height_toolbar);
        // For example, a 60px status bar and a 132px toolbar give a title bar 192px tall, so the
        // title content sits below the status bar.
        titleBarHeight = FZSystemBarUtils.getStatusBarHeight(mActivity) + toolbarHeight;
        // Opening this page marks the invite-friends tip as handled and sets its red-point count
        // to zero.
        ModuleMineSp.getInstance(mActivity).setInviteFriendsTip(true);
        FZRedPointManager.getInstance().setCount("invite_friends", 0);
        user = MineProviderManager.getInstance().mLoginProvider.getUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18910, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The ButterKnife bind must come right after inflation, because every following line
        // touches a bound view.
        View root = inflater.inflate(R.layout.module_mine_fragment_mycenter, container, false);
        ButterKnife.bind(this, root);
        int type = MineProviderManager.getInstance().getmLoginProvider().getUser().school_identity;
        // The list sits inside the nested scroll view. Turning off its own nested scrolling makes
        // it scroll with the page, and making it unfocusable keeps it from pulling the page down
        // to itself on load.
        this.refreshView.setNestedScrollingEnabled(false);
        this.refreshView.setFocusable(false);
        // Only the height of the existing layout params changes, so the title bar covers the
        // status bar and toolbar area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutTitle.getLayoutParams();
        params.height = titleBarHeight;
        layoutTitle.setLayoutParams(params);

        // The cover image is the view the scroll view zooms on pull.
        scrollView.setPullZoomView(imgCover);
        imgCover.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.proxy(new Object[]{v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, changeQuickRedirect, false, 18933, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Hands the cover's own LayoutParams object to the overlay, so the overlay keeps
                // the cover's size as the cover is zoomed or laid out again.
                mImgCoverAlpah.setLayoutParams(v.getLayoutParams());
            }
        });


        scrollView.setScrollViewListener(new FZObservableNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(FZObservableNestedScrollView scrollView, int x, int y, int oldX, int oldY) {
            }
        });
        // The listener only reports the click to Sensors, but it makes the title bar clickable, so
        // its touches are consumed and do not reach views underneath.
        layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
         // createAdapter reads mPresenter.getDataList(), so it needs the presenter built in
         // onCreate; it also sets the list's layout manager.
         adapter = createAdapter();
        refreshView.setAdapter(adapter);
        // For users where isOpenGroupWhite() is true, the follow and fans entries are hidden; the
        // teenager event, login and logout callbacks repeat this same check.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            layoutMyFollow.setVisibility(View.GONE);
            layoutMyFans.setVisibility(View.GONE);
        } else {
            layoutMyFollow.setVisibility(View.VISIBLE);
            layoutMyFans.setVisibility(View.VISIBLE);
        }
        // The back arrow is shown only on tablets; it is the view that the iv_back branch of
        // onClick finishes the activity from.
        if (FZLandUtils.isTablet(mActivity)) {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // Records one page browse with "page_status" set from the guest check. Any exception from
        // the tracker is swallowed so it cannot stop the view from being returned.
        try {
            boolean isGuest = MineProviderManager.getInstance().mLoginProvider.isGuesterUser();
            HashMap hashMap = new HashMap();
            hashMap.put("page_status", isGuest ? "未登录" : "已登录");

            MineProviderManager.getInstance().mTrackProvider.track("personal_center_browse", hashMap);

        } catch (Exception e) {
        }
        return root;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18915, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView pairs the two per view instance;
        // EventBus throws if the same subscriber registers twice, which a recreated view would
        // otherwise cause.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // After this the view-bound event handlers stop receiving events, so they never touch
        // views that ButterKnife no longer holds.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FZEventUpdateMsgCount event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18917, new Class[]{FZEventUpdateMsgCount.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dot's visibility is recomputed from the red-point manager's message count rather
        // than from the event, so any count above zero shows it.
        setMailPointVisible(FZRedPointManager.getInstance().getMessageCount() > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFZTeenagerRefresh(FZRefreshTeenagerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18911, new Class[]{FZRefreshTeenagerEvent.class}, Void.TYPE).isSupported) {
            return;
        }


        // Rechecks the flag on a teenager-mode refresh, because it can change while this view
        // stays alive.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            layoutMyFollow.setVisibility(View.GONE);
            layoutMyFans.setVisibility(View.GONE);
        } else {
            layoutMyFollow.setVisibility(View.VISIBLE);
            layoutMyFans.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();


        // A new login can change the user, so follow/fans visibility is recomputed from the
        // freshly fetched user.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            layoutMyFollow.setVisibility(View.GONE);
            layoutMyFans.setVisibility(View.GONE);
        } else {
            layoutMyFollow.setVisibility(View.VISIBLE);
            layoutMyFans.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();

        // Does the same after logout, using whatever user the login provider now returns.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            layoutMyFollow.setVisibility(View.GONE);
            layoutMyFans.setVisibility(View.GONE);
        } else {
            layoutMyFollow.setVisibility(View.VISIBLE);
            layoutMyFans.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // For a logged-in user, each resume reloads the profile, medals and module list; the
        // results arrive later through showPersonSpace, showMedals and refreshList.
        if (!MineProviderManager.getInstance().getmLoginProvider().isGuesterUser()) {
            mPresenter.loadPersonSpace();
            mPresenter.loadMedals();
            mPresenter.loadModules();
            // The flag is stored per uid under "is_show_redPoint" with a default of false, so
            // getMessage runs on each resume until that flag is set true for this user.
            boolean isShowRedPoint = PreferenceHelper.getInstance(mActivity).getBoolean(user.uid, "is_show_redPoint", false);
            if (!isShowRedPoint && mPresenter != null) {
                mPresenter.getMessage();
            }
        } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18914, new Class[0], Void.TYPE).isSupported) {
            tvName.setText(R.string.module_mine_please_login);
            tvId.setText("");
            imgHead.setImageResource(R.drawable.my_img_default);
            imgCover.setImageResource(R.drawable.module_mine_default_bg);
            mImgFrame.setVisibility(View.INVISIBLE);
            imgGender.setVisibility(View.GONE);
            MyVipImg.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_tag02_gray));
            tvCountDub.setText("0");
            tvCollectionLike.setText("0");
            tvCountFans.setText("0");
            tvCountFollow.setText("0");
            tvTitle.setText("");
            tvExpireTime.setText("立即开通");
            imgVipOpenTag.setImageResource(R.drawable.vip_icon_tag_default);
            imgVip.setVisibility(View.GONE);
            layoutMyVip.setBackgroundResource(R.drawable.module_mine_vip_layout_bg);
            tvMyVip.setText(R.string.module_mine_open_vip_member);
            tvMyVipTime.setText(R.string.module_mine_open_vip_member);
            tvChangeUserInfo.setVisibility(View.GONE);
            mTvVipTip.setVisibility(View.GONE);
            mLayoutMedal.setVisibility(View.GONE);

        }
        // Runs for both guests and logged-in users, so the message dot always matches the current
        // count after resume.
        boolean hasNewMsg = FZRedPointManager.getInstance().getMessageCount() > 0;
        setMailPointVisible(hasNewMsg);

        // The same isOpenGroupWhite flag that hides follow/fans elsewhere hides the whole VIP row
        // here.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            layoutVip.setVisibility(View.GONE);
        } else {
            layoutVip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18919, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before onCreateView has bound the views, hence the null checks
        // on mImageMailPoint here and on mImageDraftTip below.
        if (isVisibleToUser && mImageMailPoint != null) {
            boolean hasNewMsg = FZRedPointManager.getInstance().getMessageCount() > 0;
            setMailPointVisible(hasNewMsg);
        }
        int drafCount = PreferenceHelper.getInstance(mActivity).getSaveDraftCount();
        // The draft tip appears only while the saved draft count equals exactly 1. Tapping it
        // hides it, and addSaveDraftCount is called right after it is shown.
        if (drafCount == 1 && null != mImageDraftTip) {
            mImageDraftTip.setVisibility(View.VISIBLE);
            mImageDraftTip.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18935, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mImageDraftTip.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            PreferenceHelper.getInstance(mActivity).addSaveDraftCount();
        }
        if (!MineProviderManager.getInstance().getmLoginProvider().isGuesterUser()) {
            // Refreshes the cached user before reading its uid, so the red-point flag is looked up
            // for whoever is logged in now.
            user = MineProviderManager.getInstance().mLoginProvider.getUser();
            boolean isShowRedPoint = PreferenceHelper.getInstance(mActivity).getBoolean(user.uid, "is_show_redPoint", false);
            if (!isShowRedPoint && mPresenter != null) {
                mPresenter.getMessage();
            }
        }
    }

    @OnClick({R2.id.layout_my_follow, R2.id.layout_my_fans, R2.id.layout_my_vip, R2.id.mTvVipTip, R2.id.switch_status, R2.id.mMailLayout, R2.id.layout_my_dub, R2.id.tvChangeUserInfo, R2.id.img_setting, R2.id.layout_collection_like, R2.id.tv_name, R2.id.img_head, R2.id.layout_id,R2.id.img_cover, R2.id.iv_back})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the view click is still reported to Sensors, as it
        // is at the end of the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18931, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // This local User shadows the field and is fetched fresh on every click, so uids passed to
        // the opened screens belong to the current login.
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        String isGuaster = "未登录";
        // Guest status is read once, before any branch runs. It only sets "page_status" in the
        // tracking map; the separate isGeusterUser(mActivity, true) call decides navigation.
        boolean guester = MineProviderManager.getInstance().mLoginProvider.isGuesterUser();

        // Each branch sends a "personal_center_click" event whose "click_location" names the
        // tapped target, inside a try/catch so tracker failures never block navigation.
        if (view.getId() == R.id.layout_my_fans) {
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "粉丝");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
            // The fans screen opens only when isGeusterUser(mActivity, true) returns false; the
            // uid is turned into a String by appending "".
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZMyFansActivity.class)
                        .putExtra("uid", user.uid + ""));
            }
        } else if (view.getId() == R.id.layout_my_follow) {

            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "关注");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }

            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZMyAttentionActivity.class)
                        .putExtra("uid",user.uid + ""));
            }
        } else if (view.getId() == R.id.layout_collection_like) {

            // Navigation comes before tracking here, unlike the fans and follow branches; the
            // event is sent either way.
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(FZTabCollectionActivity.getStartIntent(mActivity));
            }

            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "收藏");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.mMailLayout) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZMsgCenterActivity.class));
            }
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "消息");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.layout_my_dub) {
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "配音");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(ShowListActivity.createIntent(mActivity, user.uid));
            }
        }else if (view.getId() == R.id.layout_id) {
            // Here the "修改资料" event is sent only when the user passes the guest check, unlike the
            // tvChangeUserInfo branch, which always tracks.
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(PersonInfoActivity.createIntent(mActivity));
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("page_status", guester ? isGuaster : "已登录");
                    hashMap.put("click_location", "修改资料");
                    MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
                } catch (Exception e) {
                }
            }
        } else if (view.getId() == R.id.iv_back) {
            // Ends the hosting activity; only tablets show this arrow.
            mActivity.finish();
        } else if (view.getId() == R.id.switch_status || view.getId() == R.id.img_head) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(FZPersonHomeActivity.createIntent(mActivity, user.uid + ""));
            }
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", view.getId() == R.id.img_head?"头像":"个人主页");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);

            } catch (Exception e) {
            }

        } else if (view.getId() == R.id.layout_my_vip || view.getId() == R.id.mTvVipTip) {
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                // The location reads "立即续费" for a VIP user and "开通会员" otherwise, based on the user
                // fetched at the top of onClick.
                hashMap.put("click_location",  user.isVip()?"立即续费":"开通会员");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                // vipType comes from the last showPersonSpace result (0 if none has arrived) and
                // goes to the VIP provider along with the "我的" source label.
                Intent intent = MineProviderManager.getInstance().getmVipProvider().createVipIntent(mActivity, "我的", vipType);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_name) {
            // Tapping the name only runs the guest check with true as its second argument; nothing
            // is opened here.
            MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true);
        } else if (view.getId() == R.id.tvChangeUserInfo) {
            // The edit-profile and settings buttons open their screens without the guest check.
            // For guests, onResume hides the edit button.
            startActivity(PersonInfoActivity.createIntent(mActivity));
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "修改资料");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.img_setting) {
            startActivity(FZSettingActivity.createIntent(mActivity));
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("page_status", guester ? isGuaster : "已登录");
                hashMap.put("click_location", "顶部设置");
                MineProviderManager.getInstance().mTrackProvider.track("personal_center_click", hashMap);
            } catch (Exception e) {
            }
        }
        // Reached by every branch, including ones with no matching id, so each click is reported
        // once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void showPersonSpace(FZPersonSpace personSpace) {
        if (PatchProxy.proxy(new Object[]{personSpace}, this, changeQuickRedirect, false, 18922, new Class[]{FZPersonSpace.class}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar always loads. The frame is shown only when avatar_frame is non-empty, and it
        // is INVISIBLE rather than GONE otherwise, so it keeps its space.
        ChildImageLoader.getInstance().loadAvatar(mActivity, imgHead, personSpace.avatar);
        if (!TextUtils.isEmpty(personSpace.avatar_frame)) {
            mImgFrame.setVisibility(View.VISIBLE);
            ChildImageLoader.getInstance().loadImage(mActivity, mImgFrame, personSpace.avatar_frame);
        } else {
            mImgFrame.setVisibility(View.INVISIBLE);
        }

        // Shows the edit-profile button, which the guest reset in onResume hides.
        tvChangeUserInfo.setVisibility(View.VISIBLE);
        User user = MineProviderManager.getInstance().getmLoginProvider().getUser();
        // ID and names come from the saved login user, not from personSpace.
        tvId.setText("ID: " + user.user_number + "");
        tvName.setText(user.nickname);
        tvTitle.setText(user.nickname);
        // A non-empty vip_ad list puts the title of its first entry in the tip and switches the
        // VIP row to the second background; otherwise the tip is hidden and the default background
        // is used.
        if (!Utils.isListEmpty(personSpace.vip_ad)) {
            mTvVipTip.setText(personSpace.vip_ad.get(0).title);
            mTvVipTip.setVisibility(View.VISIBLE);
            layoutMyVip.setBackgroundResource(R.drawable.module_mine_vip_layout_bg_2);

        } else {
            mTvVipTip.setVisibility(View.GONE);
            layoutMyVip.setBackgroundResource(R.drawable.module_mine_vip_layout_bg);
        }
        // The cover reloads only when the URL differs from coverUrl. The assignment inside the
        // condition records the new URL, and an empty URL falls back to the default background.
        // For example, "" stored and "" received skips loading entirely.
        if (!personSpace.cover.equals(coverUrl)) {
            if (!TextUtils.isEmpty(coverUrl = personSpace.cover)) {
                ChildImageLoader.getInstance().loadImage(mActivity, imgCover, personSpace.cover);
            } else {
                imgCover.setImageResource(R.drawable.module_mine_default_bg);
            }
        }

        // Each count goes through setFormattedCount, so values of 10000 or more show as "x.x万" and
        // negatives show as 0.
        setFormattedCount(tvCountFans, personSpace.fans);
        setFormattedCount(tvCountFollow, personSpace.follows);
        // The dubbing counter is the sum of shows and illustrations, e.g. 30 shows plus 5
        // illustrations shows "35".
        setFormattedCount(tvCountDub, personSpace.getShows() + personSpace.getIllustration());
        setFormattedCount(tvCollectionLike, personSpace.support_collect);

        boolean isVip = personSpace.isVip();
        boolean isSVip = personSpace.isSVip();
        tvMyVip.setText(personSpace.vip_text);
        tvExpireTime.setText(personSpace.vip_button_text);

        // SVIP wins over VIP: a user with both flags gets the svip badge, VIP alone gets the
        // animated vip badge, and neither hides the badge.
        if (isVip && !isSVip) {
            imgVipOpenTag.setImageResource(R.drawable.module_mine_vip_icon_tag02);
            imgVip.setBackgroundResource(R.drawable.vip_gif);
            imgVip.setVisibility(View.VISIBLE);

        } else if (isSVip) {
            imgVip.setVisibility(View.VISIBLE);
            imgVip.setBackgroundResource(R.drawable.svip);
            imgVipOpenTag.setImageResource(R.drawable.module_mine_svip_icon_tag02);

        } else {
            imgVipOpenTag.setImageResource(R.drawable.vip_icon_tag_default);
            imgVip.setVisibility(View.GONE);
        }
        // Writes the VIP flag and end time back into the login user and saves it, so other code
        // reading the saved user sees the new VIP state.
        user.setIsVip(personSpace.isVip());
        user.vip_endtime = personSpace.vip_endtime;
        MineProviderManager.getInstance().getmLoginProvider().saveUser(user);

        // The VIP row is set a second time here, and this pass decides vipType. A guest gets fixed
        // open-membership texts with vipType 1. Otherwise getShowSvip() picks setVipInfo (vipType
        // 1) or setCommonData (vipType 0), both with the server's button and VIP texts.
        if (!PatchProxy.proxy(new Object[]{personSpace}, this, changeQuickRedirect, false, 18923, new Class[]{FZPersonSpace.class}, Void.TYPE).isSupported) {
            if (MineProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18926, new Class[0], Void.TYPE).isSupported) {
                    vipType = 1;
                    imgVip.setVisibility(View.GONE);
                    tvExpireTime.setText("立即开通");
                    tvMyVip.setText("开通会员畅享特权");
                    imgVipOpenTag.setImageResource(R.drawable.vip_icon_tag_default);
                    MyVipImg.setImageDrawable(getResources().getDrawable(R.drawable.vip_icon_tag02_gray));
                    imgVip.setVisibility(View.GONE);
                }
            } else {
                User user2 = MineProviderManager.getInstance().mLoginProvider.getUser();
                if (personSpace.getShowSvip()) {
                     setVipInfo(personSpace.vip_button_text, personSpace.vip_text);
                } else if (!personSpace.getShowSvip()) {
                     setCommonData(personSpace.vip_button_text, personSpace.vip_text);

                }
            }
        }

    }


    /**
     * Fills the VIP row with the given texts and the short SVIP logo, and sets vipType to 1 for
     * the next VIP-row click.
     */
    private void setVipInfo(String expire, String spaceVip) {
        if (PatchProxy.proxy(new Object[]{expire, spaceVip}, this, changeQuickRedirect, false, 18925, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        tvExpireTime.setText(expire);
        tvMyVip.setText(spaceVip);
        MyVipImg.setBackgroundResource(R.drawable.ic_svip_logo_short);
        vipType = 1;
    }

    /**
     * Same as setVipInfo, but with the short VIP logo and vipType 0.
     */
    private void setCommonData(String expire, String spaceVip) {
        if (PatchProxy.proxy(new Object[]{expire, spaceVip}, this, changeQuickRedirect, false, 18924, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        tvExpireTime.setText(expire);
        tvMyVip.setText(spaceVip);
        MyVipImg.setBackgroundResource(R.drawable.ic_vip_logo_short);
        vipType = 0;
    }



    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonRecyclerAdapter commonRecyclerAdapter = createAdapter();
        commonRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 我的页面列表.
     *
     * @return adapter.
     */
    public final CommonRecyclerAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18932, new Class[0], CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        // Every row is backed by mPresenter.getDataList(), so mPresenter must already exist;
        // onCreate guarantees that before onCreateView calls this.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<FZMycenterWrapper>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZMycenterWrapper> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18937, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // The viewType is ignored: every row, of any type, gets a FZMycenterModuleTitleVH.
                FZMycenterModuleTitleVH moduleTitleVH = new FZMycenterModuleTitleVH(mActivity);
                return moduleTitleVH;
            }
        };
        // Each call also installs a new vertical LinearLayoutManager on the list.
        refreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        return adapter;
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Notifies the adapter built in onCreateView, whose rows come from the list that
        // mPresenter.getDataList() returned when it was built.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMedals(int count, List<FZMedal> medals) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), medals}, this, changeQuickRedirect, false, 18928, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old medal views are removed first, so repeated loads on each resume do not pile up
        // icons; an empty list leaves the row visible but empty.
        mLayoutMedal.setVisibility(View.VISIBLE);
        mLayoutMedal.removeAllViews();
        // At most 8 medals are drawn, whatever count or medals.size() says; for example, 12 medals
        // give 8 icons.
        for (int i = 0; i < medals.size() && i < 8; i++) {
            ImageView itemPic = new ImageView(mActivity);
            itemPic.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18936, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Every medal icon opens the same show-medal route, whichever medal was
                    // tapped.
                    GlobalRouter.getInstance().startWebViewActivity("kiddubbing://showmedal");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            itemPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mLayoutMedal.addView(itemPic);
            // The params are read after addView because LinearLayout assigns
            // LinearLayout.LayoutParams when the view is added; a new ImageView has none before
            // that.
            LinearLayout.LayoutParams layParame = (LinearLayout.LayoutParams) itemPic.getLayoutParams();
            // Each icon is a 19dp square with a 5dp left margin; the pixel values depend on screen
            // density.
            layParame.width = FZUtils.dpToPx(mActivity, 19);
            layParame.height = FZUtils.dpToPx(mActivity, 19);
            layParame.leftMargin = FZUtils.dpToPx(mActivity, 5);
            itemPic.setLayoutParams(layParame);
            FZLogger.debug(TAG, "itemPic == " + medals.get(i).getPic());
            ChildImageLoader.getInstance().loadImage(mActivity, itemPic, medals.get(i).getPic());
        }

    }

    public void setMailPointVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18930, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the hidden dot takes no space. The view must be bound,
        // which holds for the EventBus and onResume callers; setUserVisibleHint checks for null
        // first.
        mImageMailPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 将数据格式化，若大于1万，格式化成（x.x万），其中小数点后数字小一些
     */
    public final void setFormattedCount(TextView textView, int value) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(value)}, this, changeQuickRedirect, false, 18929, new Class[]{TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null TextView is ignored, so calls with views that are not yet bound do nothing.
        if (textView != null) {
            // Values below 10000 are shown as plain integers, with negatives clamped to "0": -3
            // shows "0" and 9999 shows "9999".
            if (value < 10000) {
                textView.setText(String.valueOf(value < 0 ? 0 : value));
            } else {
                // For example, 12345 gives 1.2345f, which the "0.0" pattern formats as "1.2",
                // giving "1.2万"; 123456 gives "12.3万".
                float num = value / 10000f;
                String resultString = new DecimalFormat("0.0").format(num);
                StringBuilder result = new StringBuilder(resultString);
                result.append("万");

                SpannableStringBuilder builder = new SpannableStringBuilder(result.toString());
                int length = builder.length();
                int span1Size = getResources().getDimensionPixelSize(R.dimen.module_mine_f_num);
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(span1Size);
                // The number part, from index 0 to length - 1, gets the module_mine_f_num size,
                // and the last character "万" gets the f4 size. For "1.2万" (length 4), these are
                // [0,3) and [3,4).
                builder.setSpan(span1, 0, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int span2Size = getResources().getDimensionPixelSize(R.dimen.f4);
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(span2Size);
                builder.setSpan(span2, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(builder);
            }
        }
    }




}
