/*
 * Hosts the app's four bottom tabs (home, study park, class, me) over a pager that cannot be
 * swiped, and keeps the tab highlights, the status-bar font and the class tab's label and icon in
 * step with the selected page. onCreate must obtain the shared HomeViewModel before onCreateView
 * runs, because onCreateView ends by calling switchTo(0), which writes to that model. onCreateView
 * registers a broadcast receiver and an EventBus subscription; onDestroyView releases both. On
 * each resume, text between [ ] or { } on the clipboard is sent to the presenter once per id. The
 * presenter answers through showJoinContestDialog or showMagicDialog, which record that id so it
 * is not queried again.
 */
package com.fz.childdubbing.main.view;

import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.R;
import com.fz.childdubbing.R2;
import com.fz.childdubbing.data.bean.MagicCartoonCoupon;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.main.MainContract;
import com.fz.childdubbing.webview.ui.FZWebViewActivity;
import com.fz.childdubbing.weex.module.WeexPreferenceHelper;
import com.fz.childdubbing.widget.FZImageDialog2;
import com.fz.childdubbing.widget.FZMagicDialog;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mine.mycenter.FZMyCenterFragment;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.base.adapter.BaseFragmentAdapter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventShowClass;
import com.fz.lib.childbase.data.event.FZInstititeInfo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomeFragment;
import com.fz.module.main.HomePresenter;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.HomeTabPresenter;
import com.fz.module.main.homepages.HomeViewModel;
import com.fz.module.main.util.MainPreferenceHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends FZBaseFragment<MainContract.Presenter>
        implements MainContract.View, HomeFragment.HomeFragmentListener,
        MainActivity.OnFragmentSwitchControll {
    /**
     * Hook shared by the guarded methods below: when PatchProxy.proxy reports isSupported, the
     * redirect has handled the call. The method then returns at once, passing back the redirect's
     * result where it has a return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.main_viewpager)
    public MainViewPager mViewPager;
    @BindView(R2.id.img_home)
    public ImageView mImgDub;
    @BindView(R2.id.txt_home)
    public TextView mTextDub;
    @BindView(R2.id.img_study)
    public ImageView mImgStudy;
    @BindView(R2.id.txt_study)
    public TextView mTextStudy;
    @BindView(R2.id.img_class)
    public ImageView mImgClas;
    @BindView(R2.id.txt_class)
    public TextView mTextClass;
    @BindView(R2.id.img_me)
    public ImageView mImgMe;
    @BindView(R2.id.txt_me)
    public TextView mTextMe;
    @BindView(R2.id.layout_me)
    public View mLayoutMe;
    @BindView(R2.id.btn_back_top)
    public ImageView btnBackTop;
    @BindView(R2.id.layout_study)
    public View mLayoutStudy;
    @BindView(R2.id.img_tip_magic_school)
    public ImageView mImgTipMagicSchool;
    @BindView(R2.id.img_tip_study_report)
    public ImageView mImgTipStudyReport;
    @BindView(R2.id.txt_tip_class_unread)
    public TextView mTextClassUnread;
    @BindView(R2.id.img_study_unread)
    public ImageView mImgStudyUnread; // 学习乐园Tab头顶小红点
    @BindView(R2.id.img_me_unread)
    public ImageView mImgMeUnread;    // 我的Tab头顶小红点

    public BaseFragmentAdapter mAdapter;
    public HomeFragment mHomeFragment;
    public HomeTabFragment mHomeTabFragment;
    public HomeViewModel mHomeViewModel;
    public HomePresenter mHomePresenter;
    public HomeTabPresenter mHomeTabPresenter;
    public BroadcastReceiver mBroadcastReceiver;
    /**
     * Index (0 to 3) of the current tab. Only switchTo writes it, so a page change made through
     * the pager alone does not update it.
     */
    public int mTab = 0;
    public RelativeLayout mRootView;

    public int mHomeTab = 0;

    /**
     * Tab last highlighted by showSelectedTab; changeTabClass reads it to decide whether the class
     * tab shows its selected logo.
     */
    public int mTabId;

    /**
     * Last class name and logos are cached here so that showSelectedTab can redraw the class tab
     * on every tab change without new data.
     */
    public String mClassName;
    public String mClassLogoUrl;
    public String mClassLogoSelUrl;
    public FZMagicDialog dialog;

    /**
     * 是否可以显示：未记录隐私时间，或距记录时间已满一天
     **/
    private boolean canShow(User user) {
        // The timestamp is stored per user id; the default 0 means no time was recorded, so the
        // check passes at once.
        long time = PreferenceHelper.getInstance(mActivity).getLong(user.uid, "privacyTime", 0L);
        if (time == 0L) {
            return true;
        }
        long currentTime = System.currentTimeMillis();
        // Returns true once getDaysDiff reports at least one day between now and the stored time,
        // and false for a time recorded the same day.
        int distance = FZUtils.getDaysDiff(currentTime, time);
        return distance >= 1;
    }

    /**
     * onResume calls this right after extracting a { } code, so that the next resume finds empty
     * text and skips the same code.
     */
    public void clearClipboard() {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null)
            return;

        // 操作粘贴板时可能出现异常，使用try catch防止异常导致 crash
        try {
            cm.setPrimaryClip(cm.getPrimaryClip());
            cm.setText("");
        } catch (Exception e) {

        }
    }

    private void showTipMagicSchool() {
        mImgTipMagicSchool.setImageResource(R.drawable.main_img_tip_magic);
        boolean isShow = MainPreferenceHelper.getInstance(mActivity).isShowTipMagic();
        if (isShow) {
            mLayoutStudy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 167, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mLayoutStudy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mImgTipMagicSchool.setVisibility(View.VISIBLE);
                    mImgTipMagicSchool.measure(0, 0);

                    mImgTipMagicSchool.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 168, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mImgTipMagicSchool.setVisibility(View.GONE);
                        MainPreferenceHelper.getInstance(mActivity).setShowTipMagic(false);
                    });
                    int[] location = new int[2];
                    mLayoutStudy.getLocationOnScreen(location);
                    mImgTipMagicSchool.setX(location[0] + mLayoutStudy.getWidth() / 2 -
                            mImgTipMagicSchool.getMeasuredWidth() / 2);
                }
            });
        }
    }

    private void showTipReport() {
        boolean isShow = MainPreferenceHelper.getInstance(mActivity).isShowTipReport();
        if (isShow) {
            mLayoutMe.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 169, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    mLayoutMe.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mImgTipStudyReport.setVisibility(View.VISIBLE);
                    mImgTipStudyReport.measure(0, 0);

                    mImgTipStudyReport.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 170, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mImgTipStudyReport.setVisibility(View.GONE);
                        MainPreferenceHelper.getInstance(mActivity).setShowTipReport(false);
                    });
                    int[] location = new int[2];
                    mLayoutMe.getLocationOnScreen(location);
                }
            });
        }
    }

    /**
     * Stores the values first so later tab switches can reapply them. With both name and logo
     * empty the tab falls back to the local icon and the "班级" label. A logo without a name gets
     * the "机构" label instead.
     */
    private void changeTabClass(String className, String classLogo, String classLogoSel) {
        mClassName = className;
        mClassLogoUrl = classLogo;
        mClassLogoSelUrl = classLogoSel;
        if (TextUtils.isEmpty(className) && TextUtils.isEmpty(classLogo)) {
            mImgClas.setImageResource(R.drawable.main_ic_tab_classroom);
            mTextClass.setText("班级");
            return;
        }
        if (!TextUtils.isEmpty(className)) {
            mTextClass.setText(className);
        } else {
            mTextClass.setText("机构");
        }
        // The selected logo is used only while tab 2 is highlighted and a selected logo exists.
        // For example, with mTabId 2 and an empty classLogoSel the normal classLogo is loaded; on
        // any other tab classLogo is always used.
        String loadUrl = mTabId == 2 ? !TextUtils.isEmpty(classLogoSel) ? classLogoSel : classLogo : classLogo;

        FZLogger.debug(TAG, "changeTabClass， 加载图片url==" + loadUrl);
        // The local classroom icon stays as the placeholder until the remote logo loads or if it
        // fails.
        LoaderOptions options = LoaderOptionsFactory.createWithPlaceholder(R.drawable.main_ic_tab_classroom);
        options.animationMode = 0;
        ChildImageLoader.getInstance().loadImage(mActivity, mImgClas, loadUrl, options);
    }

    /**
     * Re-tapping the home tab while the back-to-top button shows scrolls home content up and
     * restores the home icon; re-tapping any other current tab does nothing. switchTo runs before
     * setCurrentItem, and the pager's onPageSelected then highlights the same tab again.
     */
    @OnClick({R2.id.layout_home, R2.id.layout_study, R2.id.layout_class, R2.id.layout_me})
    public void onClick(View v) {
        if (v.getId() == R.id.layout_home) {
            if (mTab == 0) {
                if (btnBackTop.getVisibility() == View.VISIBLE) {
                    mHomeFragment.scrollToTop();
                    showBackTop(false);
                }
                return;
            }
            switchTo(0);
            // false jumps to the page without a slide animation.
            mViewPager.setCurrentItem(0, false);

        } else if (v.getId() == R.id.layout_study) {
            if (mTab == 1) {
                return;
            }
            switchTo(1);
            mViewPager.setCurrentItem(1, false);

        } else if (v.getId() == R.id.layout_class) {
            if (mTab == 2) {
                return;
            }
            switchTo(2);
            mViewPager.setCurrentItem(2, false);

        } else if (v.getId() == R.id.layout_me) {
            if (mTab == 3) {
                return;
            }
            switchTo(3);
            mViewPager.setCurrentItem(3, false);
        }
    }

    @Override
    public void showBackTop(boolean isShow) {
        if (isShow) {
            btnBackTop.setVisibility(View.VISIBLE);
            mImgDub.setVisibility(View.GONE);
            mTextDub.setVisibility(View.GONE);
        } else {
            btnBackTop.setVisibility(View.GONE);
            mImgDub.setVisibility(View.VISIBLE);
            mTextDub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void switchToWithViewPager(int index) {
        switchTo(index);
        mViewPager.setCurrentItem(index, false);
    }

    /**
     * Applies a tab's state without moving the pager. The view model is marked refreshing only for
     * index 0. An index outside 0 to 3 clears every highlight, changes no mode, and leaves mTab
     * unchanged.
     */
    public void switchTo(int index) {
        mHomeViewModel.isRefreshing = index == 0;
        showSelectedTab(index);

        switch (index) {
            case 0:
                mTab = 0;
                // The status-bar colour is changed only where FZSystemBarUtils reports that the
                // device supports it.
                if (FZSystemBarUtils.canChangeStatusBar()) {
                    FZSystemBarUtils.setStatusBarColor(mActivity, 0, 0);
                }

                mHomeViewModel.switchHome();
                ((FZBaseActivity) mActivity).setDarkMode(false);

                // Tracking runs inside try/catch, so a failing track provider or home fragment
                // cannot stop the tab switch; the exception is dropped.
                try {
                    Map<String, Object> homeMap = new HashMap<>();
                    homeMap.put("click_location", "首页");
                    ProviderManager.getInstance().mTrackProvider.track("major_tab", homeMap);
                    mHomeFragment.setPageFrom("首页TAB点击");
                } catch (Exception e) {

                }
                break;
            case 1:
                // Opening the study tab while its tip shows dismisses the tip and stores that it
                // must not be shown again.
                if (mImgTipMagicSchool.getVisibility() == View.VISIBLE) {
                    mImgTipMagicSchool.setVisibility(View.GONE);
                    MainPreferenceHelper.getInstance(mActivity).setShowTipMagic(false);
                }

                mHomeViewModel.switchStudy();
                // Leaving home while the back-to-top button shows resets the home list and
                // restores the home icon, so the home tab looks normal when it is no longer
                // selected.
                scrollToTop();
                mTab = 1;

                try {
                    Map<String, Object> studyMap = new HashMap<>();
                    studyMap.put("click_location", "学习乐园");
                    ProviderManager.getInstance().mTrackProvider.track("major_tab", studyMap);
                } catch (Exception e) {

                }
                break;
            case 2:
                scrollToTop();
                mTab = 2;

                mHomeViewModel.switchClass();
                try {
                    Map<String, Object> classMap = new HashMap<>();
                    classMap.put("click_location", "班级");
                    ProviderManager.getInstance().mTrackProvider.track("major_tab", classMap);
                } catch (Exception e) {

                }
                break;
            case 3:
                // Opening the me tab dismisses the study-report tip for good in the same way as
                // the study tip.
                if (mImgTipStudyReport.getVisibility() == View.VISIBLE) {
                    mImgTipStudyReport.setVisibility(View.GONE);
                    MainPreferenceHelper.getInstance(mActivity).setShowTipReport(false);
                }

                mHomeViewModel.switchMe();
                scrollToTop();
                mTab = 3;

                try {
                    Map<String, Object> meMap = new HashMap<>();
                    meMap.put("click_location", "我的");
                    ProviderManager.getInstance().mTrackProvider.track("major_tab", meMap);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Selection state must be set on both icon and label of every tab so that exactly one pair is
     * selected. Tabs 0 and 3 use dark status-bar text and tabs 1 and 2 use light text. The last
     * step swaps the class tab between its normal and selected logo.
     */
    private void showSelectedTab(int tab) {
        mTabId = tab;
        mImgDub.setSelected(tab == 0);
        mImgStudy.setSelected(1 == tab);
        mImgClas.setSelected(2 == tab);
        mImgMe.setSelected(3 == tab);

        mTextDub.setSelected(tab == 0);
        mTextStudy.setSelected(1 == tab);
        mTextClass.setSelected(2 == tab);
        mTextMe.setSelected(3 == tab);
        switch (tab) {
            case 0:
                FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                break;
            case 1:
                FZSystemBarUtils.setStatusBarLightFont(mActivity);
                break;
            case 2:
                FZSystemBarUtils.setStatusBarLightFont(mActivity);
                break;
            case 3:
                FZSystemBarUtils.setStatusBarDarkFont(mActivity);
                break;
        }
        changeTabClass(mClassName, mClassLogoUrl, mClassLogoSelUrl);
    }


    private void scrollToTop() {
        // Only acts when the back-to-top button is visible, which means the home list has been
        // scrolled down.
        if (btnBackTop.getVisibility() == View.VISIBLE) {
            mHomeFragment.scrollToTop();
            showBackTop(false);
        }
    }

    /**
     * 刷新学习乐园Tab小红点
     */
    private void refreshParkTabRedPoint() {
        // The flag is re-read from preferences on each broadcast rather than carried in the
        // intent.
        boolean isShow = ParkPreferenceHelper.getInstance(mRootView.getContext()).isCartoonShowRedDot();
        if (isShow) {
            mImgStudyUnread.setVisibility(View.VISIBLE);
        } else {
            mImgStudyUnread.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新我的Tab小红点
     */
    private void refreshMineTabRedPoint(boolean show) {
        // The "show" extra decides visibility, and its default of false hides the dot when the
        // extra is missing.
        if (show) {
            mImgMeUnread.setVisibility(View.VISIBLE);
        } else {
            mImgMeUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 134, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the same HomeViewModel instance is shared with other
        // fragments of that activity. It must exist before onCreateView calls switchTo(0).
        mHomeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 133, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Created per view; the three actions handled here are the same three added to the filter
        // below.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 162,
                        new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // 底部Tab小红点及提示的刷新
                if ("ACTION_REFRESH_PARK_TAB".equals(action)) {
                    refreshParkTabRedPoint();
                } else if ("action_refresh_mine_tab".equals(action)) {
                    boolean isShow = intent.getBooleanExtra("show", false);
                    refreshMineTabRedPoint(isShow);
                } else if ("action_magic_MAIN_tab".equals(action)) {
                    showMagicThree();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_PARK_TAB");
        filter.addAction("action_refresh_mine_tab");
        filter.addAction("action_magic_MAIN_tab");
        // Registered on the holding activity and paired with unregisterReceiver in onDestroyView,
        // so each view creation registers exactly one receiver.
        getHoldingActivity().registerReceiver(mBroadcastReceiver,
                filter);

        mRootView = (RelativeLayout) inflater.inflate(R.layout.main_fragment_main,
                container, false);
        // 布局变化时记录页面高度，供Weex使用
        mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (PatchProxy.proxy(new Object[]{view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, changeQuickRedirect,
                        false, 163, new Class[]{View.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the root's measured height after every layout change, including the first
                // one.
                WeexPreferenceHelper.getInstance(getActivity()).setWeexVisibleViewHeight(mRootView.getMeasuredHeight());
            }
        });
        ButterKnife.bind(this, mRootView);
        // Swiping is turned off, so pages change only through tab clicks or switchToWithViewPager.
        mViewPager.setCanScroll(false);
        mAdapter = new BaseFragmentAdapter(getFragmentManager());

        mHomeTabFragment = new HomeTabFragment();
        mHomeTabPresenter = new HomeTabPresenter(mActivity, mHomeTabFragment);

        // Page order here fixes the tab indexes used throughout: 0 home tab, 1 study park, 2 class
        // entry, 3 my center.
        mAdapter.addFragment(mHomeTabFragment);
        mAdapter.addFragment(ProviderManager.getInstance().mIStudyParkProvider.getHomeFragment());
        mAdapter.addFragment(ProviderManager.getInstance().mIClassServiceProvider.getClassEntryFragment("首页TAB点击"));
        mAdapter.addFragment(new FZMyCenterFragment());

        mViewPager.setAdapter(mAdapter);
        // A limit of 5 is larger than the four pages, so every page stays alive instead of being
        // destroyed when it goes off screen.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 164,
                        new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // 切换TAB
                mPresenter.checkUnReadMsgCount();
                switch (position) {
                    case 0:
                        showSelectedTab(0);
                        break;
                    case 1:
                        showSelectedTab(1);
                        break;
                    case 2:
                        // The class page posts FZEventShowClass before the tab is highlighted, so
                        // subscribers learn the class page is showing.
                        EventBus.getDefault().post(new FZEventShowClass());
                        showSelectedTab(2);
                        break;
                    case 3:
                        showSelectedTab(3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setViewPagerListener(new MainViewPager.MainViewPagerListener() {
            @Override
            public void scrollToLeftBound() {

            }
        });

        // Sets the initial home state. The pager is not moved here because a freshly set adapter
        // already starts on page 0.
        switchTo(0);

        // Needed for registerInstituteInfo; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 138,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Institution members open on the class tab. Other users open on the presenter's default
        // index, and index 0 needs no switch because onCreateView already selected home.
        if (isInsMember()) {
            switchToWithViewPager(2);
        } else if (mPresenter.getDefaultIndex() != 0) {
            switchToWithViewPager(mPresenter.getDefaultIndex());
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 135, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        getHoldingActivity().unregisterReceiver(mBroadcastReceiver);

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerInstituteInfo(FZInstititeInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 136,
                new Class[]{FZInstititeInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty institute fields fall back to the default class tab in changeTabClass.
        changeTabClass(info.name, info.mLogoNormal, info.mLogoSelected);
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 140, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        // A login can change the unread counts, so they are fetched again.
        mPresenter.checkUnReadMsgCount();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 139, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The whole block runs in try/catch: an empty clipboard, a missing item or non-text
        // content makes the chained calls throw, and the resume then continues silently.
        try {
            ClipboardManager clip = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            String data = clip.getPrimaryClip().getItemAt(0).getText().toString();
            if (!TextUtils.isEmpty(data)) {
                // For text such as "join [123] now" the code "123" is queried, but only for a
                // non-guest user and only if that code is not already in mQueryedContestList.
                if (data.contains("[")) {
                    String info = getCodeFromClipData(data);
                    boolean guesterUser = com.fz.module.main.ProviderManager.getInstance().mLoginProvider.isGeusterUser(false);
                    // 非游客且未查询过该内容时才发送请求
                    boolean isEmpty = info != null && !guesterUser && !hasQueryedContest(info);
                    if (isEmpty) {
                        mPresenter.checkContestInfo(info);
                    }
                }

                // The clipboard is cleared as soon as a brace code is extracted, before the guest
                // check. The code is therefore consumed even when no query is sent.
                if (data.contains("{")) {
                    String info = getCodeFromClipMagicData(data);
                    clearClipboard();
                    boolean guesterUser = com.fz.module.main.ProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                    boolean isEmpty = info != null && !guesterUser && !hasQueryedMagic(info);
                    if (isEmpty) {
                        mPresenter.checkMagicContestInfo(info);
                    }
                }
            }

            // For a guider user the class tab is reset to its default icon and label on every
            // resume.
            if (ProviderManager.getInstance().getUser().isGuider()) {
                changeTabClass(null, null, null);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 取出粘贴板文本中[]之间的内容
     */
    private String getCodeFromClipData(String data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 149, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            String worldOne = "[";
            String worldTwo = "]";
            // Worked example: "x[42]y" gives start 2 and end 4, so the result is "42". If "]" is
            // missing or comes before the first "[", the text is returned whole. For example,
            // "a]b[" gives start 4 and end 1, so nothing is cut.
            int startIndex = data.indexOf(worldOne) + 1;
            int endIndex = data.indexOf(worldTwo);
            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                data = data.substring(startIndex, endIndex);
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    private String getCodeFromClipMagicData(String data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 150, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            String worldOne = "{";
            String worldTwo = "}";
            // Same extraction with braces. For example, "go{AB7}" gives start 3 and end 6, so the
            // result is "AB7".
            int startIndex = data.indexOf(worldOne) + 1;
            int endIndex = data.indexOf(worldTwo);
            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                data = data.substring(startIndex, endIndex);
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasQueryedContest(@NonNull String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 155, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Linear scan comparing with equals; the lists are small because one id is added per
        // answered query.
        for (String queryedId : mQueryedContestList) {
            if (queryedId.equals(id))
                return true;
        }
        return false;
    }

    public boolean hasQueryedMagic(@NonNull String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 156, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        for (String queryedId : mQueryedMagicList) {
            if (queryedId.equals(id))
                return true;
        }
        return false;
    }

    /**
     * These lists live only as long as this fragment instance, so a recreated fragment may query
     * the same code again.
     */
    public List<String> mQueryedContestList = new ArrayList<>();
    public List<String> mQueryedMagicList = new ArrayList<>();

    @Override
    public void showJoinContestDialog(String queryId, final FZContestQueryResult result) {
        if (PatchProxy.proxy(new Object[]{queryId, result}, this, changeQuickRedirect, false, 152, new Class[]{String.class, FZContestQueryResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The id is recorded before the dialog shows, so later resumes with the same clipboard
        // text skip the query even if the dialog is closed.
        mQueryedContestList.add(queryId);
        FZImageDialog2 dialog = new FZImageDialog2(mActivity);
        dialog.setTitle(result.title)
                .setContent(result.description)
                .setImgUrl(result.pic)
                .setCallback(new FZImageDialog2.Callback() {
                    @Override
                    public void onCloseClick(View v) {
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 171, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Confirming opens the contest's html_url in the in-app web view, with the
                        // contest title as the page title.
                        FZWebViewActivity.createJump(mActivity, result.html_url, result.title)
                                .start();
                    }
                });
        dialog.show();
    }


    @Override
    public void showMagicDialog(String queryId, MagicCartoonCoupon result) {
        // Recording the id makes hasQueryedMagic return true for it, so later resumes do not send
        // the same magic code again.
        mQueryedMagicList.add(queryId);
    }

    public String getEllipsisString(String text, int length) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, length}, this, changeQuickRedirect, false, 158, new Class[]{String.class, Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Null or empty text yields an empty string rather than null.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (text.length() > length) {
            return text.substring(0, 4) + "...";
        }
        return text;
    }

    @Override
    public void getCouponSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a success toast, then asks the dialog to update its text.
        Toast.makeText(mActivity, " 优惠券领取成功，快去使用吧！", Toast.LENGTH_SHORT).show();
        dialog.setText();
    }

    private boolean isInsMember() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 159, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Guider users are never treated as institution members, so they do not start on the class
        // tab.
        User user = ClassProviderManager.getInstance().getUser();
        if (user.isGuider()) {
            return false;
        }
        // Appending to a StringBuilder turns the stored identity into text whatever its type, so
        // the check below compares only its string form against "3" or "2".
        String ins_type = new StringBuilder("").append(PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)).toString();
        return ("3".equals(ins_type) || "2".equals(ins_type)) ? true : false;
    }

    /**
     * Triggered by the "action_magic_MAIN_tab" broadcast. It reuses the study-tab tip view with a
     * different image and positions the tip after the next layout pass.
     */
    private void showMagicThree() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mImgTipMagicSchool.setImageResource(R.drawable.main_img_tip_magic_three);
        boolean isShow = MainPreferenceHelper.getInstance(mActivity).isShowTipMagicThree();
        if (isShow) {
            mLayoutStudy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 165, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The listener removes itself on the first callback, so the tip is positioned
                    // once and not on every later layout.
                    mLayoutStudy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mImgTipMagicSchool.setVisibility(View.VISIBLE);
                    // measure(0, 0) measures with an unspecified size, so getMeasuredWidth gives
                    // the tip's content width before the next layout.
                    mImgTipMagicSchool.measure(0, 0);

                    mImgTipMagicSchool.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 166, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Tapping only hides the tip; unlike the other tips, nothing is stored
                        // here, because the preference was already cleared when the listener was
                        // added.
                        mImgTipMagicSchool.setVisibility(View.GONE);
                    });
                    int[] location = new int[2];
                    mLayoutStudy.getLocationOnScreen(location);
                    // Centres the tip over the study tab. For example, a tab at x 270 with width
                    // 270 and a tip of width 200 gives 270 + 135 − 100 = 305.
                    mImgTipMagicSchool.setX(location[0] + mLayoutStudy.getWidth() / 2 -
                            mImgTipMagicSchool.getMeasuredWidth() / 2);
                }
            });
            // 显示过之后标记为不再显示该提示
            MainPreferenceHelper.getInstance(mActivity).setShowTipMagicThree(false);
        }
    }

}
