/*
 * Shows one user's home page: a header with avatar, counts and badges, a tab strip over a
 * ViewPager of child pages, and follow, message and blacklist actions. The presenter (mPresenter)
 * delivers an FZPersonSpace through showPersonSpace. That call fills the views, stores personSpace
 * for later clicks, and calls refreshFollowState, which the presenter may also call on its own.
 * Clicks either open other screens or go back to the presenter (follow, unfollow, blacklist,
 * remark), whose success callbacks update the local state. The helper listener classes in this
 * package read and call the fragment's fields and changeBlackStatus directly. An EventBus
 * registration lives from onCreateView to onDestroyView.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.data.javabean.FZMedal;
import com.fz.childmodule.mine.eventbus.FZEventChangeAvatar;
import com.fz.childmodule.mine.fans.FZMyFansActivity;
import com.fz.childmodule.mine.follow.FZMyAttentionActivity;
import com.fz.childmodule.mine.im.ImConversation;
import com.fz.childmodule.mine.im.ui.PrivateMsgActivity;
import com.fz.childmodule.mine.mycenter.FZVipView;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZPictureViewActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZSimpleDialog;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class FZPersonHomeFragment extends FZBaseFragment<FZPersonHomeContract.Presenter> implements FZPersonHomeContract.View {
    /**
     * Set from each FZPersonSpace in showPersonSpace and compared with the logged-in user's uid to
     * tell the user's own page from someone else's.
     */
    public int uid;// 当前活动界面用户id
    /**
     * Becomes true after the first showPersonSpace, so onResume asks the presenter to reload only
     * once data has been shown.
     */
    public boolean needRefresh;

    @BindView(R2.id.petView)
    public GifImageView petView;
    @BindView(R2.id.tabs)
    public TabLayout mTabs;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.tv_name)
    public TextView mTvName;
    @BindView(R2.id.tv_fans)
    public TextView mTvFans;
    @BindView(R2.id.tv_follow)
    public TextView mTvFollow;
    @BindView(R2.id.img_head_teacher)
    public TextView mImgHeadTeacher;
    @BindView(R2.id.img_frame)
    public ImageView mImgFrame;

    @BindView(R2.id.img_back)
    public ImageView mImgBack;
    @BindView(R2.id.img_more)
    public ImageView mImgMore;

    @BindView(R2.id.img_bg)
    public ImageView mImgBg;
    @BindView(R2.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R2.id.group_medal)
    public ViewGroup mLayoutMedal;
    @BindView(R2.id.tv_shool)
    public TextView mTvShool;
    @BindView(R2.id.pb_follow)
    public ProgressBar mPbFollow;
    @BindView(R2.id.img_add)
    public ImageView mImgAdd;
    @BindView(R2.id.tv_action_follow)
    public TextView mTvActionFollow;
    @BindView(R2.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R2.id.tv_id)
    public TextView mTvId;

    @BindView(R2.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R2.id.layout_title)
    public RelativeLayout mLayoutTitle;
    @BindView(R2.id.title_layout)
    public LinearLayout mTitleLayout;
    @BindView(R2.id.layout_personhome_bottom)
    public LinearLayout layoutPersonhomeBottom;
    @BindView(R2.id.layout_fans)
    public LinearLayout layoutFans;
    @BindView(R2.id.layout_follow)
    public LinearLayout layoutFollow;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.img_crown)
    public ImageView mImgCrown;
    @BindView(R2.id.layout_black)
    public ConstraintLayout mLayoutBlack;
    @BindView(R2.id.tv_black_list_operation)
    public TextView mTvBlackListOperation;
    @BindView(R2.id.layout_content)
    public LinearLayout mLayoutContent;
    @BindView(R2.id.img_birthday)
    public ImageView mImgBirthday;
    @BindView(R2.id.img_vip)
    public FZVipView mImgVip;

    /**
     * Child pages for the ViewPager. InfoAdapter keeps this same list object, so fragments passed
     * to addFragment are what the adapter counts and returns.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Confirmation shown before unfollowing. It is built once in onCreateView and reused for every
     * tap.
     */
    public AlertDialog followDialog;
    /**
     * Mirrors personSpace.is_following == 1 as last set in refreshFollowState. It decides whether
     * the follow button asks to unfollow or follows at once.
     */
    public boolean following;
    /**
     * Page titles read by InfoAdapter.getPageTitle. showPersonSpace appends counts to slots 0, 1
     * and 3, e.g. 12 shows give dubArtText + "(12)"; slot 2 keeps its plain text.
     */
    public CharSequence[] titles = new CharSequence[4];
    /**
     * Plain titles without counts, used as the click_location tracking value when a page is
     * selected.
     */
    public CharSequence[] tabTitles = new CharSequence[4];
    /**
     * When the host sets this before onCreateView, the pager adapter uses it; when it is null,
     * getChildFragmentManager() is used.
     */
    public FragmentManager fragmentManager;
    public String pictureText;
    public String dubArtText;
    public String personInfoText;
    public String albumText;

    /**
     * Filled by ARouter.getInstance().inject(this) in onCreateView, so it is null before the view
     * is created.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    /**
     * Last profile shown. It stays null until showPersonSpace runs, which is why several click
     * branches return early on null.
     */
    public FZPersonSpace personSpace;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_person_home, container, false);
        ButterKnife.bind(this, view);
        // Injection must happen before showPersonSpace, showPop and the click handlers, because
        // they read mLoginProvider.getUser().
        ARouter.getInstance().inject(this);
        dubArtText = getString(R.string.module_mine_dub_art_text);
        pictureText = getString(R.string.module_mine_picture_text);
        personInfoText = getString(R.string.module_mine_person_info);
        albumText = getString(R.string.module_mine_album);

        // Both title arrays start with the same plain texts; only titles later gains counts.
        titles[0] = dubArtText;
        titles[1] = pictureText;
        titles[2] = personInfoText;
        titles[3] = albumText;

        tabTitles[0] = dubArtText;
        tabTitles[1] = pictureText;
        tabTitles[2] = personInfoText;
        tabTitles[3] = albumText;

        // Paired with the unregister in onDestroyView, so avatar-change events reload data only
        // while this view exists.
        EventBus.getDefault().register(this);

        InfoAdapter adapter = new InfoAdapter(
                fragmentManager == null ? getChildFragmentManager() : fragmentManager,
                fragments);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive from any position, so no child page
        // is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any exception from tracking is caught and ignored so page changes go on
                // regardless.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    // page_status is "自己的主页" (own home page) when the presenter reports self, and
                    // "他人的主页" (someone else's) otherwise.
                    properties.put("page_status",  mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                    properties.put("click_location", tabTitles[position]);
                    MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's custom view is inflated the first time either callback sees the tab.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_person_home_tab_text);
                }
                // The custom layout is expected to contain a TextView with id android.R.id.text1;
                // both callbacks restyle it, black and bold when selected, c3 and regular when
                // not.
                TextView tvTabSelect = tab.getCustomView().findViewById(android.R.id.text1);
                tvTabSelect.setTextColor(getResources().getColor(R.color.black));
                tvTabSelect.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_mine_person_home_tab_text);
                }
                TextView tvTabUnselect = tab.getCustomView().findViewById(android.R.id.text1);
                tvTabUnselect.setTextColor(getResources().getColor(R.color.c3));
                tvTabUnselect.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Builds the tabs from the adapter's page titles. showPersonSpace later relies on tabs 0
        // and 1 existing, and uses tab 3 when it exists.
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Pushes the toolbar content below the status bar, since the header is drawn under a
        // transparent status bar.
        mToolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (appBarLayout != null) {
                    // Falls back to the toolbar dimension resource only when mToolbar is null.
                    int minHeight = (mToolbar == null ? mActivity.getResources().getDimensionPixelSize(R.dimen.height_toolbar) : mToolbar.getHeight());
                    int height = appBarLayout.getHeight();
                    // Example: an appbar height of 600 and a toolbar height of 100. Collapsing to
                    // verticalOffset -400 gives 200 <= 200, so the compact white title bar shows;
                    // at offset -300 (300 > 200) the transparent header stays.
                    boolean isShowTitle = (verticalOffset + height <= minHeight * 2);

                    if (isShowTitle) {
                        // The title bar turns white in this branch, so where dark status-bar icons
                        // aren't supported the status bar is painted black instead.
                        if (!FZSystemBarUtils.canDarkIcons()) {
                            FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0);
                        }
                        FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                        mImgBack.setImageResource(R.drawable.nav_icon_back_black);
                        mImgMore.setImageResource(R.drawable.nav_icon_more_black);
                        mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.white));
                        petView.setVisibility(View.GONE);
                        mTvTitle.setTextColor(getResources().getColor(R.color.c3));
                    } else {
                        // Expanded state: transparent status bar with light icons over the cover
                        // image, white nav icons, and the pet view shown again.
                        FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                        FZSystemBarUtils.setStatusBarLightFont(mActivity);
                        mImgBack.setImageResource(R.drawable.nav_icon_back_white);
                        mImgMore.setImageResource(R.drawable.nav_icon_more_white);
                        mLayoutTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                        petView.setVisibility(View.VISIBLE);
                    }
                    // The small title text is visible only in the collapsed state.
                    mTvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
                }
            }
        });

        followDialog = new AlertDialog.Builder(mActivity)
                .setMessage(R.string.module_mine_sure_cancel_follow)
                .setPositiveButton(R.string.module_mine_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinner replaces the button text until refreshFollowState shows the
                        // text again and hides the spinner.
                        mPbFollow.setVisibility(View.VISIBLE);
                        mTvActionFollow.setVisibility(View.GONE);
                        mPresenter.unfollow();
                    }
                })
                .setNegativeButton(R.string.module_mine_cancel, null)
                .create();

        // When the logged-in user's isOpenGroupWhite is true, the fans and follow counters are
        // hidden. showPersonSpace also hides the more button, the bottom bar and tab 3 in that
        // case.
        if(MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
            layoutFans.setVisibility(View.GONE);
            layoutFollow.setVisibility(View.GONE);
        }else{
            layoutFans.setVisibility(View.VISIBLE);
            layoutFollow.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Pager adapter over the shared fragments list. Titles come from the outer titles array, so
     * they reflect counts written later by showPersonSpace.
     */
    public class InfoAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public InfoAdapter(FragmentManager fm, List<Fragment> fragments) {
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
            // Any position outside 0..3 gets an empty title, e.g. position 4 returns "".
            return position >= 0 && position <= titles.length - 1 ? titles[position] : "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is gone, so onEvent no longer reaches the presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds to the list the adapter reads.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventChangeAvatar event) {
        mPresenter.refreshPersonInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return to the page only after a profile has been shown once.
        if (needRefresh) {
            mPresenter.refreshPersonInfo();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showPersonSpace(FZPersonSpace personSpace) {
        needRefresh = true;
        uid = personSpace.uid;
        // The remark guide is shown only on someone else's page, and only while the guide flag is
        // unset. It is marked as shown before it is displayed.
        if (!ModuleMineSp.getInstance(mActivity).isRemarkGuideShown() && uid != mLoginProvider.getUser().uid) {
            ModuleMineSp.getInstance(mActivity).initRemarkGuide();

            Dialog remarkGuideDialog = new Dialog(mActivity, R.style.module_mine_GuideDialogNew);
            remarkGuideDialog.setContentView(R.layout.module_mine_remark_guide);
            Window window = remarkGuideDialog.getWindow();
            // Pins the guide to the top-right and stretches it to full width.
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Outside taps don't close the guide. Only img_get, handled by
            // FZPersonHomeFragmentRemarkGuideListener, dismisses it.
            remarkGuideDialog.setCanceledOnTouchOutside(false);
            remarkGuideDialog.findViewById(R.id.img_get).setOnClickListener(new FZPersonHomeFragmentRemarkGuideListener(this, remarkGuideDialog));
            remarkGuideDialog.show();
        }
        // An empty school hides the field. This branch never makes the field visible again.
        if (!TextUtils.isEmpty(personSpace.school_str)) {
            mTvShool.setText(personSpace.school_str);
        } else {
            mTvShool.setVisibility(View.GONE);
        }

        // On the user's own page the follow button and bottom action bar are hidden.
        if(uid == mLoginProvider.getUser().uid){
            mTvActionFollow.setVisibility(View.GONE);
            layoutPersonhomeBottom.setVisibility(View.GONE);
        }else{
            mTvActionFollow.setVisibility(View.VISIBLE);
            layoutPersonhomeBottom.setVisibility(View.VISIBLE);
            // On someone else's page, an isOpenGroupWhite login user also loses the more button
            // and the bottom bar.
            if(MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
                mImgMore.setVisibility(View.GONE);
                layoutPersonhomeBottom.setVisibility(View.GONE);
            }
        }
        this.personSpace = personSpace;
        // An empty cover URL falls back to the bundled default background.
        if (TextUtils.isEmpty(personSpace.cover)) {
            mImgBg.setImageResource(R.drawable.module_mine_default_bg);
        } else {
            ChildImageLoader.getInstance().loadImage(mActivity, mImgBg, personSpace.cover);
        }
        ChildImageLoader.getInstance().loadAvatar(mActivity, mImgHead, personSpace.avatar);
        ChildImageLoader.getInstance().loadFrame(mActivity, mImgFrame, personSpace.avatar_frame);
        // The header name uses getRemarkName, while the collapsed title at mTvTitle always uses
        // the plain nickname.
        mTvName.setText(personSpace.getRemarkName());
        mTvFans.setText(String.valueOf(personSpace.fans));
        mTvFollow.setText(String.valueOf(personSpace.follows));
        mTvId.setText(getString(R.string.module_mine_qupeiyin_id_, personSpace.user_number));
        mTvTitle.setText(personSpace.nickname);
        // The crown shows only when it is not the birthday and is_crown is exactly "1". For
        // example, is_crown "1" on a birthday shows the birthday icon and no crown.
        if (personSpace.isBirthday() || TextUtils.isEmpty(personSpace.is_crown) || !personSpace.is_crown.equals("1")) {
            mImgCrown.setVisibility(View.GONE);
        } else {
            mImgCrown.setVisibility(View.VISIBLE);
        }
        mImgBirthday.setVisibility(personSpace.isBirthday() ? View.VISIBLE : View.GONE);
        // Updates the follow button and the blacklist overlay from the same profile.
        refreshFollowState(personSpace);
        mTvName.setTag(R.string.module_mine_person_home);
        // Count suffixes go on titles 0, 1 and 3. For example, 5 photos give albumText + "(5)".
        // Title 2 keeps its plain text.
        titles[0] = dubArtText + "(" + personSpace.shows + ")";
        titles[1] = pictureText + "(" + personSpace.illustration_show_amount + ")";
        titles[3] = albumText + "(" + personSpace.photos + ")";
        // getTabAt(0) and getTabAt(1) are dereferenced directly, so the pager must have at least
        // two pages by now.
        mTabs.getTabAt(0).setText(titles[0]);
        mTabs.getTabAt(1).setText(titles[1]);
        // The album tab is updated only if it still exists; it may have been removed below on an
        // earlier call.
        if (mTabs.getTabCount() > 3) {
            mTabs.getTabAt(3).setText(titles[3]);
        }
        // Only a dv_status of exactly 2 shows the mImgHeadTeacher label; any other value hides it.
        if (personSpace.dv_status == 2) {
            mImgHeadTeacher.setVisibility(View.VISIBLE);
        } else {
            mImgHeadTeacher.setVisibility(View.GONE);
        }
        // Runs on every refresh, so tab 3 is removed only while it is still there.
        if(MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite() && mTabs.getTabCount() > 3){
            mTabs.removeTabAt(3);
        }
        // SVIP is checked before VIP, so a profile where both are true shows the SVIP animation.
        if (personSpace.isSVip()) {
            mImgVip.setVisibility(View.VISIBLE);
            mImgVip.setImageResource(R.drawable.lib_childbase_svip_gif);
        } else if (personSpace.isVip()) {
            mImgVip.setVisibility(View.VISIBLE);
            mImgVip.setImageResource(R.drawable.vip_gif);
        } else {
            mImgVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFollowState(FZPersonSpace personSpace) {
        if (personSpace.isBlackListed()) {
            ViewGroup.LayoutParams layoutParams = mTitleLayout.getLayoutParams();
            // Example: a status bar of 72px plus 40dp at density 3 (120px) gives a 192px title
            // area above the overlay.
            layoutParams.height = FZSystemBarUtils.getStatusBarHeight(mActivity) + FZUtils.dpToPx(mActivity, 40);
            mTitleLayout.setLayoutParams(layoutParams);
            // The label reads "移出黑名单" (remove from blacklist) when is_black is 1, and "加入黑名单" (add
            // to blacklist) otherwise.
            mTvBlackListOperation.setText(personSpace.is_black == 1 ? "移出黑名单" : "加入黑名单");
            mLayoutBlack.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            mLayoutBlack.setVisibility(View.GONE);
            mLayoutContent.setVisibility(View.VISIBLE);
        }
        mTvActionFollow.setVisibility(View.VISIBLE);
        mPbFollow.setVisibility(View.GONE);
        // Only an is_following value of 1 counts as following; any other value shows the follow
        // action.
        if (personSpace.is_following == 1) {
            following = true;
            mTvActionFollow.setText(getResources().getString(R.string.module_mine_followed));
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.c4));
            mImgAdd.setImageResource(R.drawable.my_icon_peoplelist_exadd);
        } else {
            following = false;
            mTvActionFollow.setTextColor(ContextCompat.getColor(mActivity, R.color.c1));
            mTvActionFollow.setText(getResources().getString(R.string.module_mine_follow));
            mImgAdd.setImageResource(R.drawable.my_icon_people_alreadyadd);
        }
    }

    @Override
    public void onFollowSuccess() {
        if (!personSpace.isFollowing()) {
            mPresenter.setRemark(null);
            mTvName.setText(personSpace.nickname);
        }
    }

    @Override
    public void onAddBlacklistSuccess() {
        // The local flag is updated first so that showPop, changeBlackStatus and the overlay
        // button pick the right action next time.
        personSpace.is_black = 1;
        hideProgress();
        // Inside the blacklist overlay, the button label flips as feedback; elsewhere a toast
        // confirms instead.
        if (mLayoutBlack.getVisibility() == View.VISIBLE) {
            mTvBlackListOperation.setText("移出黑名单");
        } else {
            FZToast.showResToast(mActivity, R.string.module_mine_add_black_success);
        }
    }

    @Override
    public void onRemoveBlacklistSuccess() {
        // Mirrors onAddBlacklistSuccess: is_black goes to 0, and either the overlay label flips
        // back or a toast confirms.
        personSpace.is_black = 0;
        hideProgress();
        if (mLayoutBlack.getVisibility() == View.VISIBLE) {
            mTvBlackListOperation.setText("加入黑名单");
        } else {
            FZToast.showResToast(mActivity, R.string.module_mine_remove_black_success);
        }
    }

    @Override
    public void showMedals(int uid, List<FZMedal> medals) {
        if (Utils.isListEmpty(medals)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mLayoutMedal.getLayoutParams();
        layoutParams.width = FZUtils.getScreenWidth(mActivity);
        mLayoutMedal.setLayoutParams(layoutParams);
        mLayoutMedal.removeAllViews();
        for (int i = 0; i < medals.size() && i < 8; i++) {
            ImageView medalImg = new ImageView(mActivity);
            medalImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view is added before its layout params are read, so the parent has assigned
            // params. The cast below expects mLayoutMedal to be a LinearLayout.
            mLayoutMedal.addView(medalImg);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) medalImg.getLayoutParams();
            lp.width = FZUtils.dpToPx(mActivity, 19);
            lp.height = FZUtils.dpToPx(mActivity, 19);
            lp.leftMargin = FZUtils.dpToPx(mActivity, 5);
            medalImg.setLayoutParams(lp);
            ChildImageLoader.getInstance().loadImage(mActivity, medalImg, medals.get(i).getPic());
        }
    }

    @OnClick({R2.id.layout_follow, R2.id.layout_fans, R2.id.img_back, R2.id.img_more
            , R2.id.img_bg, R2.id.petView, R2.id.layout_action_follow, R2.id.layout_action_msg
            , R2.id.img_head, R2.id.tv_black_list_operation, R2.id.back_image, R2.id.img_vip})
    public void onClick(View view) {
        // Each branch handles one bound view id. Branches that need profile data return early
        // while personSpace is null.
        int id = view.getId();
        if (id == R.id.layout_follow) {
            // 关注
            if (personSpace == null) {
                return;
            }
            // Tracking errors are caught so the follow list still opens.
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_status", mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                properties.put("click_location", "关注");
                MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
            } catch (Exception ignored) {
            }
            // The uid is passed as a string, e.g. 42 becomes "42".
            startActivity(FZMyAttentionActivity.createIntent(mActivity, personSpace.uid + ""));

        } else if (id == R.id.layout_fans) {
            // 粉丝
            if (personSpace == null) {
                return;
            }
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_status", mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                properties.put("click_location", "粉丝");
                MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
            } catch (Exception ignored) {
            }
            startActivity(FZMyFansActivity.createIntent(mActivity, personSpace.uid + ""));

        } else if (id == R.id.img_back) {
            mActivity.finish();

        } else if (id == R.id.img_more) {
            // 更多菜单：备注信息，加入黑名单，修改资料
            if (personSpace != null) {
                showPop();
            }

        } else if (id == R.id.layout_action_follow) {
            // 加关注
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_status", mPresenter.isSelf() ? "自己的主页" : "他人的主页");
                properties.put("click_location", "加关注");
                MineProviderManager.getInstance().mTrackProvider.track("personal_page_click", properties);
            } catch (Exception ignored) {
            }
            // An existing follow needs confirmation through followDialog before unfollowing. A new
            // follow starts at once, with the spinner standing in for the button text until
            // refreshFollowState runs.
            if (following) {
                followDialog.show();
            } else {
                mPbFollow.setVisibility(View.VISIBLE);
                mTvActionFollow.setVisibility(View.GONE);
                mPresenter.follow();
            }

        } else if (id == R.id.layout_action_msg) {
            // 私信
            if (MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                return;
            }
            if (personSpace == null) {
                return;
            }
            // Any user status other than "1" blocks messaging. forbid_end_time is read as seconds
            // and multiplied by 1000 for Calendar, e.g. "60" becomes 60000 ms. It is then shown as
            // yyyy-MM-dd HH:mm in a "禁言中" (muted until) toast.
            if(!MineProviderManager.getInstance().mLoginProvider.getUser().status.equals("1")){
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(MineProviderManager.getInstance().mLoginProvider.getUser().forbid_end_time)*1000L);
                showToast("禁言中，禁言截止时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm",
                        Locale.CHINA).format(calendar.getTime()));
                return;
            }
            ImConversation conversation = new ImConversation();
            conversation.headUrl = personSpace.avatar;
            conversation.headFrameUrl = personSpace.avatar_frame;
            // The conversation id is "cd_" plus the uid, e.g. uid 42 gives "cd_42".
            conversation.id = "cd_" + personSpace.uid;
            conversation.name = personSpace.nickname;
            startActivity(PrivateMsgActivity.createIntent(mActivity, conversation));

        } else if (id == R.id.img_head) {
            if (personSpace == null) return;
            ArrayList<String> uris = new ArrayList<>();
            uris.add(personSpace.avatar);
            // Opens the picture viewer on a one-item list holding the avatar, starting at index 0.
            FZPictureViewActivity.createJumpAtIndex(mActivity, 0, uris, mLoginProvider.getUser().msglog_url);

        } else if (id == R.id.petView) {
            // 打开宠物地址
            if (uid == mLoginProvider.getUser().uid) {
                GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5PetZone(!ChildConstants.IS_RELEASE));
            } else {
                GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5PetZone(!ChildConstants.IS_RELEASE) + "?type=5&toUid=" + uid);
            }

        } else if (id == R.id.tv_black_list_operation) {
            // The overlay button confirms through MainDialog before calling the presenter;
            // is_black of 1 leads to removal, anything else to adding.
            if (personSpace.is_black == 1) {
                // 移除黑名单操作
                MainDialog.Builder builder = new MainDialog.Builder(mActivity);
                builder.showButtons = true;
                builder.message = "是否移出黑名单";
                builder.leftButtonTextRes = R.string.module_mine_cancel;
                builder.leftClickListener = null;
                builder.rightButtonTextRes = R.string.module_mine_sure;
                builder.rightClickListener = v -> mPresenter.removeBlackList();
                builder.create().show();
            } else {
                MainDialog.Builder builder = new MainDialog.Builder(mActivity);
                builder.showButtons = true;
                builder.title = "是否将此人加入黑名单？";
                builder.message = "对方将无法对您进行评论、私信、呼叫";
                builder.leftButtonTextRes = R.string.module_mine_cancel;
                builder.leftClickListener = null;
                builder.rightButtonTextRes = R.string.module_mine_sure;
                builder.rightClickListener = v -> mPresenter.addBlackList();
                builder.create().show();
            }
        } else if (id == R.id.back_image) {
            mActivity.finish();
        } else if (id == R.id.img_vip) {
            // Opens the VIP screen with the source text "用户主页" (user home page) and mode 1.
            Intent intent = MineProviderManager.getInstance().mVipProvider.createVipIntentWithMode(
                    mActivity, "用户主页", 1);
            mActivity.startActivity(intent);
        }

    }

    /**
     * 弹出更多菜单
     */
    private void showPop() {
        // Builds the more menu: remark, blacklist and edit-profile items, placed under mImgMore.
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_pop_more, null);
        // The popup is focusable, so it takes touches and back presses while open.
        final PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout otherUserLayout = popView.findViewById(R.id.layout_other_user);
        TextView modifyInfoView = popView.findViewById(R.id.tv_modify_info);
        // The user's own page shows only the edit-profile item; someone else's page shows the
        // remark and blacklist group.
        if(uid == mLoginProvider.getUser().uid){
            otherUserLayout.setVisibility(View.GONE);
            modifyInfoView.setVisibility(View.VISIBLE);
        }else{
            otherUserLayout.setVisibility(View.VISIBLE);
            modifyInfoView.setVisibility(View.GONE);
        }

        // One listener serves all three items and dismisses this popup after handling a click.
        View.OnClickListener onClickListener = new FZPersonHomeFragmentMoreMenuListener(this, pop);

        TextView textView = popView.findViewById(R.id.tv_add_black_list);
        textView.setOnClickListener(onClickListener);
        // The blacklist item reads "remove" when is_black is 1 and "add" otherwise, matching what
        // changeBlackStatus will offer.
        textView.setText(personSpace.is_black == 1 ? R.string.module_mine_remove_black_list : R.string.module_mine_add_black_list);
        popView.findViewById(R.id.tv_report).setVisibility(View.GONE);
        popView.findViewById(R.id.tv_remark).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_modify_info).setOnClickListener(onClickListener);
        int[] location = new int[2];
        mImgMore.getLocationOnScreen(location);


        // Measuring with unspecified specs gives the popup's natural width before it is shown,
        // which the x position needs.
        popView.measure(0, 0);
        int popWidth = popView.getMeasuredWidth();
        int width = mImgMore.getWidth();
        int height = mImgMore.getHeight();

        int triangleWidth = getResources().getDimensionPixelSize(R.dimen.module_mine_size_pop_triangle);
        int triangleMargin = getResources().getDimensionPixelOffset(R.dimen.module_mine_space_pop_triangle_more);
        // The point triangleWidth/2 + triangleMargin in from the popup's right edge is placed
        // under the icon's center. Example: triangle 20, margin 10, icon at x 900, popup 300 wide,
        // icon 60 wide gives x = 20 + 900 - 300 + 30 = 650. The popup's right edge is then at 950,
        // and 950 - 20 = 930 is the icon's center.
        int x = (triangleWidth / 2 + triangleMargin) + location[0] - popWidth + width / 2;
        // Example: icon top 100 and height 60 with a 20px triangle gives y = 100 + 60 - 10 = 150,
        // overlapping the icon's bottom by half the triangle.
        int y = location[1] + height - triangleWidth / 2;

        // A background drawable is set because on older platform versions PopupWindow needs one to
        // close on outside touches.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.showAtLocation(mImgMore, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * 加入或移除黑名单
     */
    void changeBlackStatus() {
        if (personSpace.is_black == 0) {
            FZSimpleDialog simpleDialog = new FZSimpleDialog(mActivity);
            simpleDialog.setTitle(R.string.module_mine_sure_add_black_list);
            simpleDialog.setMessage(getString(R.string.module_mine_add_black_tip));
            simpleDialog.setConfirmText(getString(R.string.module_mine_sure));
            simpleDialog.setCancelText(getString(R.string.module_mine_cancel));
            simpleDialog.listener = new FZPersonHomeFragmentAddBlackListener(this);
            simpleDialog.show();
        } else {
            FZSimpleDialog simpleDialog = new FZSimpleDialog(mActivity);
            simpleDialog.setTitle(R.string.module_mine_sure_remove_black_list);
            simpleDialog.setMessage(getString(R.string.module_mine_remove_black_tip));
            simpleDialog.setConfirmText(getString(R.string.module_mine_sure));
            simpleDialog.setCancelText(getString(R.string.module_mine_cancel));
            simpleDialog.listener = new FZPersonHomeFragmentRemoveBlackListener(this);
            simpleDialog.show();
        }
    }
}
