/*
 * Runs a course detail screen: a collapsing header with cover, teacher, price, collect and
 * subscribe buttons, a two-tab pager of child fragments, and a play button tied to the shared
 * audio player. The presenter pushes course data in through showDetail, updateDetail and
 * showCount, and reads it back with getCourseDetail whenever the user clicks, shares or buys.
 * Buying starts in startPurchase or in a paid-content event, goes through the common pay activity,
 * and ends in updateBuyState. VIP pay broadcasts also end in updateBuyState. Child fragments must
 * be passed to addFragment before the first showDetail. EventBus, the broadcast receiver and the
 * audio listener are registered on view creation and released in onDestroyView.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.FZEventFmCourseContentBuy;
import com.fz.childmodule.dubbing.newFm.FZEventGetCouponSuc;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlaysevice;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZFmAudioRecord;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseAudioDetail;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.pages.audioDetail.FZFmCourseAudioDetailActivity;
import com.fz.childmodule.dubbing.newFm.thirdPart.image.FZImageLoadHelper;
import com.fz.childmodule.dubbing.newFm.utils.FZSystemBarHelper;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventVipPaySuccess;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.milo.rxactivitylib.ActivityOnResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View side of the course-detail contract and also receives play status and progress
 * callbacks from the shared audio player.
 */
public class FZFmCourseDetailFragment extends FZBaseFragment<FZFmCourseDetailContract.Presenter> implements
        FZFmCourseDetailContract.View, FZAudioPlaysevice.AudioPlayListener {

    public String courseIntroTitle = "\u8bfe\u7a0b\u4ecb\u7ecd";
    public String courseContentTitle = "\u8bfe\u7a0b\u5185\u5bb9";
    /**
     * Filled by initViewPager and read by CourseAdapter.getPageTitle. Slot 0 labels the first page
     * and slot 1 the second.
     */
    public CharSequence[] tabTitles = new CharSequence[2];

    /**
     * Fragments handed in through addFragment. They are not shown until showDetail copies them
     * into adapterFragments.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The same list object is held by the pager adapter, so adding to it and then notifying the
     * adapter changes the pages shown.
     */
    public List<Fragment> adapterFragments = new ArrayList<>();

    public String teacherUid;

    @BindView(R2.id.img_share)
    public ImageView mImgShare;
    @BindView(R2.id.img_share_normal)
    public ImageView mImgShareNormal;
    @BindView(R2.id.img_play)
    public ImageView mImgPlay;
    @BindView(R2.id.img_play_normal)
    public ImageView mImgPlayNormal;
    @BindView(R2.id.img_bg)
    public ImageView mImgBg;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R2.id.tabs)
    public TabLayout mTabs;
    @BindView(R2.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.progressbar)
    public ProgressBar mProgressBar;
    @BindView(R2.id.layout_teacher)
    public View mLayoutTeacher;
    @BindView(R2.id.layout_content)
    public View mLayoutContent;
    @BindView(R2.id.collapsing_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R2.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R2.id.img_back)
    public ImageView mImgBack;
    @BindView(R2.id.img_back_normal)
    public ImageView mImgBackNormal;

    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.tv_name)
    public TextView mTvName;
    @BindView(R2.id.tv_id)
    public TextView mTvId;
    @BindView(5159)
    public TextView mTvPrice;
    @BindView(5225)
    public TextView mTvVipPrice;
    @BindView(R2.id.tv_collect)
    public TextView mTvCollect;
    @BindView(R2.id.tv_tag)
    public TextView mTvTag;
    @BindView(R2.id.tv_audio_count)
    public TextView mTvAudioCount;
    @BindView(R2.id.layout_price)
    public RelativeLayout mLayoutPrice;

    @BindView(R2.id.layout_collect)
    public View mLayoutCollect;
    @BindView(R2.id.view_price_line)
    public View mViewPriceLine;
    @BindView(R2.id.view_teacher_line)
    public View mViewTeacherLine;

    @BindView(R2.id.layout_subscribe)
    public View mLayoutSubscribe;
    @BindView(R2.id.tv_subscribe)
    public TextView mTvSubscribe;

    @BindView(R2.id.tv_sort_fm)
    public TextView mTvSortFm;

    public FZShareDialog shareDialog;
    /**
     * When left null, initViewPager builds the adapter on the child fragment manager instead.
     */
    public FragmentManager fragmentManager;
    /**
     * Written by the app bar offset listener and read by onStatusChanged to pick which of the two
     * play icons to reveal.
     */
    public boolean isAppBarExpanded;
    public String shareChannelName;
    public String coverPic;
    public SimpleDialog dialog;
    public boolean isPlaying;
    /**
     * Decides whether the offset listener swaps the play icon pair. It starts true only if the
     * player has a last-played record, and becomes true on the first status callback.
     */
    public boolean hasPlayingAudio;

    public ShareEntity shareEntity;
    public Unbinder unbinder;
    public BroadcastReceiver actionReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (!mActivity.isFinishing()) {
                    shareDialog.show();
                }
            }
        };

        // A non-null last-played record means a play button is worth showing even before any audio
        // starts in this screen.
        hasPlayingAudio = !(FZAudioPlayManager.getInstance().queryLastPlayedAudio() == null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_fm_course_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Top padding equal to the status bar height keeps the toolbar's icons below the status
        // bar.
        mToolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight(mActivity), 0, 0);
        ViewGroup.LayoutParams layoutParams = mImgBg.getLayoutParams();
        // Keeps the cover at a 375:220 ratio of the screen width, using integer math; for example
        // a 1080 px wide screen gives 1080*220/375 = 633 px.
        layoutParams.height = FZUtils.getScreenWidth(mActivity) * 220 / 375;
        mImgBg.setLayoutParams(layoutParams);
        mImgShare.setColorFilter(ContextCompat.getColor(mActivity, R.color.fm_c1));

        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mCollapsingToolbar == null || mToolbar == null) return;
                // The flag is true once the header's remaining visible height is at most twice the
                // toolbar height. For example, a 600 px header with a 150 px toolbar gives false
                // at offset -250 (350 > 300) and true at offset -350 (250 <= 300).
                boolean isExpand = mCollapsingToolbar.getHeight() + verticalOffset > mToolbar.getHeight() * 2 ? false : true;
                isAppBarExpanded = isExpand;

                // Each state shows one icon of every back, share and play pair and hides the
                // other, so exactly one of each pair is visible at a time.
                if (isExpand) {
                    if (!FZSystemBarHelper.isStatusBarDarkFontSupported()) {
                        FZSystemBarHelper.setStatusBarColor(mActivity, Color.BLACK, 0.0F);
                    }
                    FZSystemBarHelper.setStatusBarDarkFont(mActivity);
                    mImgBack.setVisibility(View.VISIBLE);
                    mImgBackNormal.setVisibility(View.GONE);
                    mImgShare.setVisibility(View.VISIBLE);
                    mImgShareNormal.setVisibility(View.GONE);
                    // The play pair is only touched once there is audio to resume, so the play
                    // button stays hidden when nothing was ever played.
                    if (hasPlayingAudio) {
                        mImgPlay.setVisibility(View.VISIBLE);
                        mImgPlayNormal.setVisibility(View.GONE);
                    }
                    mToolbar.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    FZSystemBarHelper.setStatusBarColor(mActivity, Color.TRANSPARENT, 0.0F);
                    FZSystemBarHelper.setStatusBarLightFont(mActivity);
                    mImgBack.setVisibility(View.GONE);
                    mImgBackNormal.setVisibility(View.VISIBLE);
                    mImgShare.setVisibility(View.GONE);
                    mImgShareNormal.setVisibility(View.VISIBLE);
                    if (hasPlayingAudio) {
                        mImgPlay.setVisibility(View.GONE);
                        mImgPlayNormal.setVisibility(View.VISIBLE);
                    }
                    mToolbar.setBackgroundResource(R.drawable.home_img_bannermask);
                }
                // The title color follows the same flag as the icons and the toolbar background.
                mTvTitle.setTextColor(ContextCompat.getColor(mActivity, isExpand ? R.color.fm_c3 : R.color.white));
            }
        });

        // The pager gets its adapter here with an empty list; its pages appear only when
        // showDetail fills adapterFragments.
        initViewPager();

        if (hasPlayingAudio) {
            mImgPlayNormal.setVisibility(View.VISIBLE);
        }
        // Both registrations are undone in onDestroyView, so each view creation must pair with one
        // destruction.
        EventBus.getDefault().register(this);
        registerBroadCast();
        isPlaying = false;

        return view;
    }

    private void registerBroadCast() {
        try {
            // On either VIP pay action, the content presenter receives the current course detail
            // again and the price and tag views are refreshed, since VIP status can change what is
            // free.
            actionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (IBroadCastConstants.ACTION_VIP_PAY_SUC.equals(action) ||
                            IBroadCastConstants.ACTION_SVIP_PAY_SUC.equals(action)) {
                        try {
                            // Any failure here, such as a missing presenter or detail, is
                            // swallowed so the broadcast is simply ignored.
                            mPresenter.getContentPresenter().setFmCourseDetail(mPresenter.getCourseDetail());
                            updateBuyState(mPresenter.getCourseDetail());
                        } catch (Exception pe) {
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
            filter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
            mActivity.registerReceiver(actionReceiver, filter);
        } catch (Exception e) {
        }
    }

    private void initViewPager() {
        tabTitles[0] = courseIntroTitle;
        tabTitles[1] = courseContentTitle;
        // The adapter takes adapterFragments by reference, not fragments.
        CourseAdapter mAdapter = new CourseAdapter(fragmentManager == null ? getChildFragmentManager() : fragmentManager
                , adapterFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both tab pages alive off screen, so switching tabs does not rebuild
        // them.
        mViewPager.setOffscreenPageLimit(2);
        // Tab labels come from CourseAdapter.getPageTitle, which reads tabTitles, so the titles
        // must be set before this call.
        mTabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removed again in onDestroyView; until then every play status and progress change of the
        // shared player reaches this fragment.
        FZAudioPlayManager.getInstance().addListener(this);
    }

    @Override
    public void onStatusChanged(FZIAudio audio, int process, String msg) {
        // Any status callback reveals the play icon that matches the current header state and sets
        // hasPlayingAudio, so later header scrolls keep swapping the pair.
        if (isAppBarExpanded) {
            mImgPlay.setVisibility(View.VISIBLE);
        } else {
            mImgPlayNormal.setVisibility(View.VISIBLE);
        }
        hasPlayingAudio = true;
        switch (process) {
            // states shown as playing
            case 2:
            case 3:
            case 11:
                // The isPlaying guard sets the playing image only on the first playing status, so
                // repeated statuses 2, 3 or 11 do not reset the icons.
                if (!isPlaying) {
                    isPlaying = true;
                    mImgPlay.setImageResource(R.drawable.other_play);
                    mImgPlayNormal.setImageResource(R.drawable.other_play);
                    FZLogger.debug(TAG, "mIsPlaying = true");
                }
                break;

            // states shown as stopped
            case 5:
            case 4:
            case 9:
            case 0:
                isPlaying = false;
                // Each stopped status clears the image loader's hold on both icons and shows the
                // static play icon. Codes not listed in either group leave the icons as they are.
                ImageLoader.getInstance().clear(mImgPlay);
                ImageLoader.getInstance().clear(mImgPlayNormal);
                mImgPlay.setImageResource(R.drawable.icon_play);
                mImgPlayNormal.setImageResource(R.drawable.icon_play);
                FZLogger.debug(TAG, "mIsPlaying = false");
                break;
        }

    }

    @Override
    public void onProgress(FZIAudio audio, int progress, int duration) {
        // Progress alone counts as playing, so the icons switch even if no playing status arrived
        // first.
        if (!isPlaying) {
            isPlaying = true;
            mImgPlay.setImageResource(R.drawable.other_play);
            mImgPlayNormal.setImageResource(R.drawable.other_play);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventVipPaySuccess event) {

    }

    /**
     * Shows a dialog that matches the course's access level. An is_vip of 1 for a user without
     * VIP, or 2 for a user without SVIP, offers the VIP page. Every other case offers a direct
     * purchase, including is_vip 1 for a VIP user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventFmCourseContentBuy event) {
        try {
            FZFmCourseDetail courseDetail = mPresenter.getCourseDetail();
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            // For example, is_vip 2 with a VIP user who is not SVIP skips this branch and takes
            // the next one. is_vip 1 with a VIP user falls through to the purchase dialog.
            if (courseDetail.is_vip == 1 && !user.isVip()) {
                dialog = new SimpleDialog(mActivity).setMessage("\u8fd9\u662fVIP\u4e13\u4eab\u4e13\u8f91,\u9700\u8981\u5f00\u901aVIP\u624d\u80fd\u4f7f\u7528\u54e6~").setCancelText
                        ("\u53d6\u6d88").setConfirmText("\u5f00\u901a");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        Intent intent = DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity,
                                "FM\u8be6\u60c5\u9875", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                };
                dialog.show();
            } else if (courseDetail.is_vip == 2 && !user.isSvip()) {
                dialog = new SimpleDialog(mActivity).setMessage("\u8fd9\u662fSVIP\u4e13\u4eab\u4e13\u8f91,\u9700\u8981\u5f00\u901aSVIP\u624d\u80fd\u4f7f\u7528\u54e6~").setCancelText
                        ("\u53d6\u6d88").setConfirmText("\u5f00\u901a");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        Intent intent = DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity,
                                "FM\u8be6\u60c5\u9875", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                };
                dialog.show();
            } else {
                // The confirm button routes to startPurchase, the same path as the buy button.
                dialog = new SimpleDialog(mActivity).setMessage("\u8fd9\u662f\u4ed8\u8d39\u5185\u5bb9,\u9700\u8981\u8d2d\u4e70\u624d\u80fd\u4f7f\u7528\u54e6~").setCancelText("\u53d6\u6d88").setConfirmText
                        ("\u8d2d\u4e70");
                dialog.listener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        FZFmCourseDetailFragment.this.startPurchase();
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                };
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventGetCouponSuc event) {
        try {
            // Stores the new coupon on the presenter's detail, so the next startPurchase or
            // updatePriceAvailableCoupon picks it up. Nothing is redrawn here.
            mPresenter.getCourseDetail().coupon = event.coupon;
        } catch (Exception e) {

        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // Hides the content behind the progress bar while the data is reloaded. showDetail
        // reverses both views.
        mProgressBar.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes before the listener and bus removal, and the receiver removal is wrapped
        // in its own try so that a failed unregister cannot stop cleanup.
        unbinder.unbind();
        FZAudioPlayManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        try {
            mActivity.unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the player's state on every resume so the icon matches it whatever status
        // callbacks arrived meanwhile.
        if (FZAudioPlayManager.getInstance().isPlaying()) {
            isPlaying = true;
            mImgPlay.setImageResource(R.drawable.other_play);
            mImgPlayNormal.setImageResource(R.drawable.other_play);
        } else {
            isPlaying = false;
            ImageLoader.getInstance().clear(mImgPlay);
            ImageLoader.getInstance().clear(mImgPlayNormal);
            mImgPlay.setImageResource(R.drawable.icon_play);
            mImgPlayNormal.setImageResource(R.drawable.icon_play);
        }
    }

    @OnClick({R2.id.img_back, R2.id.tv_buy, R2.id.layout_teacher, R2.id.img_share, R2.id.img_play, R2.id.img_back_normal,
            R2.id.img_share_normal, R2.id.img_play_normal, R2.id.layout_collect, R2.id.layout_subscribe, R2.id.tv_open_vip,
            R2.id.tv_sort_fm})
    public void onViewClicked(View view) {
        // Fetched once for all branches. The share branch fetches it again and returns early on
        // null, and the play branch checks for null itself.
        FZFmCourseDetail detail = mPresenter.getCourseDetail();
        int id = view.getId();
        if (id == R.id.tv_open_vip) {
            Intent intent = DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(mActivity,
                    "FM\u8be6\u60c5\u9875", 1);
            startActivity(intent);
        } else if (id == R.id.layout_collect) {
            // For a guest, isGeusterUser(true) returns true and the refresh is skipped. Otherwise
            // the presenter's refreshDetail runs.
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                mPresenter.refreshDetail();
            }
        } else if (id == R.id.layout_subscribe) {
            // Subscribing is allowed only when the detail reports it can be subscribed. Otherwise
            // a toast is shown and no request is made.
            if (detail.isCanSubscribe()) {
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    mPresenter.requestData();
                }
            } else {
                FZToast.showShortToast(getContext(), "\u5df2\u5b8c\u7ed3\u7684\u97f3\u9891\u4e0d\u80fd\u8ba2\u9605\u54e6");
            }
        } else if (id == R.id.img_back || id == R.id.img_back_normal) {
            mActivity.finish();
        } else if (id == R.id.tv_buy) {
            startPurchase();
        } else if (id == R.id.img_share || id == R.id.img_share_normal) {
            FZFmCourseDetail detail1 = mPresenter.getCourseDetail();
            // Sharing needs the detail's share fields, so nothing happens until the presenter has
            // loaded a detail.
            if (detail1 == null) {
                return;
            }
            shareEntity = new ShareEntity();
            shareEntity.url = detail1.share_url;
            shareEntity.text = detail1.share_description;
            shareEntity.title = detail1.share_title;
            shareEntity.coverUrl = detail1.share_pic;
            shareEntity.type = 0;
            // The dialog's listener maps each share item to a share type code and a channel name.
            // An item that matches no branch keeps type 0 and the previous channel name.
            shareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(final ShareDialog.ShareItem item) {
                    int shareType = 0;
                    if (item == ShareDialog.ShareItem.WECHAT) {
                        shareType = 3;
                        shareChannelName = "\u5fae\u4fe1\u597d\u53cb";
                    } else if (item == ShareDialog.ShareItem.FRIENDS) {
                        shareType = 4;
                        shareChannelName = "\u5fae\u4fe1\u670b\u53cb\u5708";
                    } else if (item == ShareDialog.ShareItem.QQ) {
                        shareType = 1;
                        shareChannelName = "QQ\u597d\u53cb";
                    } else if (item == ShareDialog.ShareItem.QZONE) {
                        shareType = 2;
                        shareChannelName = "QQ\u7a7a\u95f4";
                    } else if (item == ShareDialog.ShareItem.WEIBO) {
                        shareType = 5;
                        shareChannelName = "\u5fae\u535a";
                    }
                    // shareEntity is a field, so the callback shares whatever entity was built by
                    // the latest click.
                    ShareProxy.getInstance().share(mActivity, shareType, shareEntity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                            showToast("\u5206\u4eab\u6210\u529f");
                        }

                        @Override
                        public void onCancel() {
                            showToast("\u5206\u4eab\u53d6\u6d88");
                        }

                        @Override
                        public void onError(String errorMsg, String e) {
                            try {
                                FZToast.showShortToast(mActivity, errorMsg);
                            } catch (Exception lifeE) {

                            }
                        }
                    });
                }
            });
            shareDialog.show();
        } else if (id == R.id.img_play || id == R.id.img_play_normal) {
            if (detail == null) return;
            FZFmCourseAudioDetail audioDetail = new FZFmCourseAudioDetail();
            FZFmAudioRecord record = FZAudioPlayManager.getInstance().queryLastPlayedAudio();
            // The course's content list and detail are attached only when the last-played record
            // belongs to this course and the content list is non-empty. Otherwise the audio page
            // gets just the ids and position from the record.
            if (detail.id.equals(String.valueOf(record.fmId)) && !(mPresenter.getCourseContents().isEmpty())) {
                audioDetail.fmCourseContentList = mPresenter.getCourseContents();
                audioDetail.fmCourseDetail = detail;
            }
            // The player page resumes from the record's saved progress, and its course and audio
            // ids come from the record, not from this screen.
            audioDetail.isNeedSeek = true;
            audioDetail.currentDuration = record.progress;
            audioDetail.fmCourseId = record.fmId + "";
            audioDetail.audioId = (int) record.audioId;
            startActivity(FZFmCourseAudioDetailActivity.newIntent(mActivity, audioDetail, coverPic));
        } else if (id == R.id.tv_sort_fm) {
            // The argument is not read; changeFMSortStyle flips the order based on the field's
            // current value.
            changeFMSortStyle(sortOrder);
        }
    }

    public final void startPurchase() {
        // Guests return at once; isGeusterUser(true) decides this before any pay data is built.
        boolean isVisitor = DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true);
        if (isVisitor) {
            return;
        }

        FZFmCourseDetail courseDetail = mPresenter.getCourseDetail();

        // With no scheduler given, the Single builds the PayDetail and delivers it synchronously
        // on the calling thread. The amount is audio_price and the discount is audio_vip_price.
        Single.create(new SingleOnSubscribe<PayDetail>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<PayDetail> e)
                    throws Exception {
                PayDetail.Builder builder = new PayDetail.Builder(courseDetail.id)
                        .setTitle(courseDetail.title).setDesc("\u5168\u90e8\u96c6\u6570").setInstruction(FZUtils.getString(mActivity, R.string
                                .m_dub_strategy_buy_intro))
                        .setAmount(courseDetail.audio_price)
                        .setDiscount(courseDetail.audio_vip_price).setDays("\u957f\u671f\u6709\u6548");
                FZCoupon coupon = courseDetail.coupon;
                // A coupon is attached only if it exists and reports it can be used; otherwise the
                // pay page gets null.
                PayDetail detail = builder.setCoupon(coupon != null && coupon.isCanUse() ? courseDetail.coupon : null)
                        .build();
                e.onSuccess(detail);
            }
        }).subscribe(new SingleObserver<PayDetail>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@io.reactivex.annotations.NonNull PayDetail detail) {
                // The result arrives through the holding activity's callback with request code
                // 100, not through this fragment's onActivityResult.
                getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider()
                        .getCommonPayActivity(mActivity, detail, 3, "FM\u8be6\u60c5\u9875"), 100,
                        new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // On RESULT_OK the detail is marked bought first, so both the
                                // content presenter and updateBuyState see the bought state.
                                // Failures are swallowed.
                                if (resultCode == Activity.RESULT_OK) {
                                    try {
                                        mPresenter.getCourseDetail().setIsBuy(true);
                                        mPresenter.getContentPresenter().setFmCourseDetail(mPresenter.getCourseDetail());
                                        updateBuyState(mPresenter.getCourseDetail());
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }
        });
    }

    /**
     * Must be called before the first showDetail. Fragments added after that copy never reach the
     * pager.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public void updateDetail(FZFmCourseDetail detail) {
        // The selected state, background and text all follow isCollected, so the button always
        // shows one of two consistent looks.
        mTvCollect.setSelected(detail.isCollected());
        if (detail.isCollected()) {
            mLayoutCollect.setBackgroundResource(R.drawable.btn_bg_fm_collect_c6);
            mTvCollect.setText(R.string.text_collected);
        } else {
            mLayoutCollect.setBackgroundResource(R.drawable.btn_bg_fm_collect_c1);
            mTvCollect.setText(R.string.text_collect);
        }

    }

    public void updateBuyState(FZFmCourseDetail fmCourseDetail) {
        // Only hides the price row. A detail that is not bought leaves the row as it was.
        if (fmCourseDetail.isBuy()) {
            mLayoutPrice.setVisibility(View.GONE);
            mViewPriceLine.setVisibility(View.GONE);
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // The VIP tag is changed only for VIP users. It shows when the course is free for VIP but
        // not free for everyone.
        if (user.isVip()) {
            mTvTag.setVisibility((fmCourseDetail.isVipFree() && !fmCourseDetail.isNormalFree()) ? View.VISIBLE : View
                    .GONE);
        }
    }

    @Override
    public void setCollected(boolean success) {
        if (success) {
            showToast(R.string.cancel_collect_success);
        } else {
            showToast(R.string.cancel_collect_fail);
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showToast(R.string.collect_success);
        } else {
            showToast(R.string.collect_fail);
        }
    }

    @Override
    public void showDetail(FZFmCourseDetail detail) {
        // Swaps the progress bar for the content first, so even a sold-out course briefly shows
        // content before the screen finishes.
        mProgressBar.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        // A sold-out course shows a toast and closes the screen before any header or pager setup.
        if (detail.isSoldOut()) {
            FZToast.showShortToast(mActivity, "\u5185\u5bb9\u5df2\u4e0b\u67b6\u54e6~");
            finish();
            return;
        }
        // fill the pager once with the fragments collected in addFragment()
        if (adapterFragments.isEmpty()) {
            adapterFragments.addAll(fragments);
            mViewPager.getAdapter().notifyDataSetChanged();
            // Opens on the second tab. If no fragments were added yet, adapterFragments stays
            // empty and the copy is tried again on the next call.
            mViewPager.setCurrentItem(1);
        }

        mTvTitle.setText(detail.title);
        coverPic = detail.pic;
        // coverPic keeps the cover URL for the play button, which passes it to the audio detail
        // page.
        FZImageLoadHelper.getLoader().loadImage(mActivity, mImgBg, detail.pic);
        FZImageLoadHelper.getLoader().loadCircleImage(mActivity, mImgHead, detail.tch_avatar);
        if (detail.isShowTeacher()) {
            mLayoutTeacher.setVisibility(View.VISIBLE);
            mTvName.setText(detail.tch_name);
            mTvId.setText(getString(R.string.qupeiyin_id, detail.tch_id));
            mViewTeacherLine.setVisibility(View.VISIBLE);
        } else {
            mLayoutTeacher.setVisibility(View.GONE);
            mViewTeacherLine.setVisibility(View.GONE);
        }
        if (detail.isBuy()) {
            mLayoutPrice.setVisibility(View.GONE);
            mViewPriceLine.setVisibility(View.GONE);
        } else {
            // A course that is not bought shows the price row again, with the price reduced by a
            // coupon when one can be used.
            updatePriceAvailableCoupon();
        }
        //teacher uid
        teacherUid = detail.tch_uid;
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // Same VIP tag rule as updateBuyState.
        if (user.isVip()) {
            mTvTag.setVisibility((detail.isVipFree() && !detail.isNormalFree()) ? View.VISIBLE : View.GONE);
        }

        // Runs on every showDetail, after the pager has its tabs, giving each tab equal width with
        // 20 dp margins on both sides.
        changeTabsTitleFont(mTabs, 20, 20);
        updateDetail(detail);

        // A subscribable course shows its real state. A course that cannot be subscribed always
        // looks selected with the c6 background, with text reading subscribed or not.
        if (detail.isCanSubscribe()) {
            mTvSubscribe.setSelected(detail.isSubscribed());
            if (detail.isSubscribed()) {
                mLayoutSubscribe.setBackgroundResource(R.drawable.btn_bg_fm_collect_c6);
                mTvSubscribe.setText(R.string.subscribed_course);
            } else {
                mLayoutSubscribe.setBackgroundResource(R.drawable.btn_bg_fm_collect_c1);
                mTvSubscribe.setText(R.string.subscribe_course);
            }
        } else if (detail.isSubscribed()) {
            // Not subscribable but already subscribed: shown in the subscribed look.
            mTvSubscribe.setSelected(detail.isSubscribed());
            mLayoutSubscribe.setBackgroundResource(R.drawable.btn_bg_fm_collect_c6);
            mTvSubscribe.setText(R.string.subscribed_course);
        } else {
            // Neither subscribable nor subscribed: the subscribe text on a selected, c6-styled
            // button, which matches the toast shown on click.
            mTvSubscribe.setText(R.string.subscribe_course);
            mLayoutSubscribe.setBackgroundResource(R.drawable.btn_bg_fm_collect_c6);
            mTvSubscribe.setSelected(true);
        }
    }

    /**
     * Serves pages straight from the list it was given, so its page count tracks that list after
     * each notifyDataSetChanged.
     */
    public class CourseAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public CourseAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the two titles gets an empty label instead of an exception.
            return (position < 0 || position >= tabTitles.length) ? "" : tabTitles[position];
        }
    }

    @Override
    public void showCount(int dataCount, int totalCount) {
        // When the course cannot be subscribed, the shown count equals the total, for example 20
        // of 20 instead of 12 of 20.
        if (!mPresenter.getCourseDetail().isCanSubscribe()) {
            dataCount = totalCount;
        }

        mTvAudioCount.setText(getString(R.string.audio_update_count, dataCount, totalCount));
    }

    /**
     * 0 or 1, flipped by each sort click and passed to the content presenter.
     */
    public int sortOrder = 0;

    /**
     * Toggles the FM list between ascending and descending order.
     */
    private void changeFMSortStyle(int sort) {
        try {
            Drawable drawable;
            // Each call flips the value (0 to 1, 1 to 0) and sets the matching text and icon, so
            // two clicks restore the start state.
            if (sortOrder == 0) {
                sortOrder = 1;
                mTvSortFm.setText("\u5012\u5e8f");
                drawable = getResources().getDrawable(R.drawable.module_home_ic_sort2);
            } else {
                sortOrder = 0;
                mTvSortFm.setText("\u6b63\u5e8f");
                drawable = getResources().getDrawable(R.drawable.module_home_ic_sort1);
            }
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvSortFm.setCompoundDrawables(drawable, null, null, null);
            // The content presenter gets the new order only after the label and icon change, and a
            // missing drawable skips all three.
            mPresenter.getContentPresenter().setSortOrder(sortOrder);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the price, reduced by the coupon when a usable one is present.
     */
    public void updatePriceAvailableCoupon() {
        FZFmCourseDetail detail = mPresenter.getCourseDetail();
        FZCoupon coupon = detail.coupon;
        // The row is always shown here; callers hide it for bought courses before reaching this
        // method.
        mLayoutPrice.setVisibility(View.VISIBLE);
        mViewPriceLine.setVisibility(View.VISIBLE);
        // With a usable coupon, both prices go through couponMoney. A VIP-free course shows the
        // vip_free text instead of a VIP price in either case.
        if (coupon != null && coupon.isCanUse()) {
            mTvPrice.setText(getString(R.string.float_yuan, coupon.couponMoney(detail.audio_price)));
            if (detail.isVipFree()) {
                mTvVipPrice.setText(getString(R.string.vip_free));
            } else {
                mTvVipPrice.setText(getString(R.string.vip_float_yuan, coupon.couponMoney(detail.audio_vip_price)));
            }
        } else {
            mTvPrice.setText(getString(R.string.float_yuan, detail.audio_price));
            if (detail.isVipFree()) {
                mTvVipPrice.setText(getString(R.string.vip_free));
            } else {
                mTvVipPrice.setText(getString(R.string.vip_float_yuan, detail.audio_vip_price));
            }
        }
        // Reads back the formatted price and resizes only its last character to the f5 dimension.
        String price = mTvPrice.getText().toString();
        SpannableStringBuilder span = new SpannableStringBuilder(price);
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.f5)), price.length() - 1, price.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvPrice.setText(span);
    }

    /**
     * Gives every tab the same left and right margins by reaching into the TabLayout's internal tab strip.
     *
     * @param tabLayout the tabs to adjust
     * @param leftDip   left margin in dp
     * @param rightDip  right margin in dp
     */
    public void changeTabsTitleFont(final TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The tab strip is reached by the private field name mTabStrip. If the TabLayout has
            // no such field, the method returns and the tabs keep their default layout.
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (tabStrip == null) {
            return;
        }
        // Needed because the field is private; without it, the get below throws
        // IllegalAccessException and ll_tab stays null.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins are converted from dp to pixels once and reused for every tab.
        int left = FZUtils.dpToPx(mActivity, leftDip);
        int right = FZUtils.dpToPx(mActivity, rightDip);
        if (ll_tab != null) {
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab take an equal share of the strip; for two
                // tabs each gets half, minus its left and right margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }
}
