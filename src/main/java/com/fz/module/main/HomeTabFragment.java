/*
 * Runs the home screen: a ViewPager of tab pages built from a list of module descriptors, a
 * MagicIndicator title strip above it, a rotating hot-search box and action-bar icons for tasks,
 * the pet game, messages and FM playback. showTabs receives the modules, and initTabs turns each
 * one into a fragment and a HomeTabEntity, appended to two parallel lists that both
 * HomeMainAdapter and the navigator adapter read. An activity-scoped HomeViewModel holds the
 * selected HomeTabWrapper and a remembered tab id; the pager listener and two LiveData observers
 * keep the pager and those values in step. initViews must run before showTabs, because it clears
 * the lists and registers the EventBus subscriber that onDestroyView removes.
 */
package com.fz.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.data.bean.HomeHotSearch;
import com.fz.module.main.data.bean.HomeTabEntity;
import com.fz.module.main.data.bean.HomeTabWrapper;
import com.fz.module.main.data.bean.PetSpace;
import com.fz.module.main.homepages.HomeViewModel;
import com.fz.module.main.homepages.homechinese.HomeChineseFragment;
import com.fz.module.main.homepages.homechinese.HomeChinesePresenter;
import com.fz.module.main.homepages.homemain.HomeMainFragment;
import com.fz.module.main.homepages.homemain.HomeMainPresenter;
import com.fz.module.main.homepages.homepoem.HomePoemFragment;
import com.fz.module.main.homepages.homepoem.HomePoemPresenter;
import com.fz.module.main.homepages.newFm.view.HomeFmCourseFragment;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.view.TextSwitcherView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends FZBaseFragment<HomeTabContract.IPresenter> implements HomeTabContract.IView, View.OnClickListener {
    public ImageView taskIcon;
    public ImageView gameIcon;
    public ImageView messageIcon;
    public RelativeLayout actionBar;
    public ImageView playIcon;
    public ViewPager viewPager;
    /**
     * Shows hot-search keywords in turn; onClick reads its current entry to seed the search page.
     */
    public TextSwitcherView hotSearchSwitcher;
    public LinearLayout searchButton;
    public MagicIndicator tabIndicator;
    public HomeMainAdapter pagerAdapter;
    public CommonNavigator commonNavigator;
    public View integralPoint;
    /**
     * Pager position of the "shows" module, set in initTabs; onPageSelected compares against it to
     * start the work video.
     */
    public int workTabIndex;

    public HomeMainFragment homeMainFragment;
    /**
     * Page fragments in module order; index i here must match index i of tabEntities and
     * tabWrappers, since the adapters and pager listener look all three up by the same position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<FZBasePresenter> presenters = new ArrayList<>();

    /**
     * Title data for each page; feeds both the navigator title views and
     * HomeMainAdapter.getPageTitle.
     */
    public ArrayList<HomeTabEntity> tabEntities = new ArrayList<>();
    /**
     * The module descriptors last passed to initTabs, read by the pager listener to publish the
     * selected wrapper.
     */
    public List<HomeTabWrapper> tabWrappers = new ArrayList<>();
    public View minePoint;

    public ArrayList<HomeHotSearch> hotSearches = new ArrayList<>();
    /**
     * Keyword strings rebuilt from hotSearches on each updateHotSearch call, in the same order.
     */
    public ArrayList<String> hotSearchKeywords = new ArrayList<>();
    public HomeViewModel homeViewModel;

    public int currentTabIndex;// 当前homepage下 indicator选中的是那个tab
    /**
     * true 首次加载默认停留5s
     */
    public boolean isFirstHotSearch = true;
    /**
     * Defaults to 1; showTabs caps it at the last module index, so a single tab with no module
     * marked choose selects that tab.
     */
    public int selectedTabIndex = 1;
    /**
     * Chooses the release or the test page by ChildConstants.IS_RELEASE; onClick opens it for the
     * task icon.
     */
    public static final String taskUrl = ChildConstants.IS_RELEASE
            ? "http://cwap.sample-app.example/integral/homePage"
            : "http://cwaptest.sample-app.example/integral/homePage?console=1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.m_main_fragment_home_tab, container, false);
        // The ViewModel is scoped to the activity, so the selected tab and remembered tab id
        // outlive this fragment's view and are shared with other fragments of the same activity.
        homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        initViews(rootView);
        // Whenever the remembered tab id changes, jump to the page whose module id equals it; if
        // no id matches, the pager stays where it is.
        homeViewModel.intLiveData.observe(getViewLifecycleOwner(), o -> {
            if (viewPager != null && viewPager.getAdapter() != null) {
                int newIntValue = (Integer) o;
                for (int i = 0; i < mPresenter.getTabs().size(); i++) {
                    // Module ids must be numeric strings here; a non-numeric id makes parseInt
                    // throw.
                    int tabId = Integer.parseInt(mPresenter.getTabs().get(i).id);
                    if (newIntValue == tabId) {
                        viewPager.setCurrentItem(i);
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of initViews, so the subscription lasts exactly
        // as long as this view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMinePoint();
        // refreshTabs only re-reads the integral count here. The tab list itself is loaded by
        // subscribe, once per view, and initViews clears the lists before that.
        mPresenter.refreshTabs();

        // The play icon shows only while FM audio is playing, so it is rechecked on every resume.
        if (ProviderManager.getInstance().mDubProvider.isFMPlaying()) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setImageResource(R.drawable.other_play);
        } else {
            playIcon.setVisibility(View.GONE);
        }
        User user = ProviderManager.getInstance().mLoginProvider.getUser();
        // Users flagged by isOpenGroupWhite get the search button hidden with INVISIBLE, which
        // keeps its space in the action bar.
        if (user.isOpenGroupWhite()) {
            searchButton.setVisibility(View.INVISIBLE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshMinePoint();
        mPresenter.refreshTabs();
        // Forwards the visibility hint to the selected page, found through the wrapper's index
        // that initTabs assigned; the size check skips the forwarding before any pages exist.
        if (fragments.size() > 0 && homeViewModel.tabWrapperLiveData.getValue() != null) {
            fragments.get(homeViewModel.tabWrapperLiveData.getValue().index).setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        mPresenter.refreshTabs();
    }

    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        // After logout the count is treated as zero, which hides the integral dot.
        setCurrentTab(0);
    }

    @Override
    public void showTabs(List<HomeTabWrapper> modules) {
        // An empty module list leaves the pager and selection untouched; only the navigator is
        // refreshed.
        if (!modules.isEmpty()) {
            initTabs(modules);
            // Clamps the selection into range, e.g. with 3 modules and selectedTabIndex 5 it
            // becomes 2.
            selectedTabIndex = Math.min(selectedTabIndex, modules.size() - 1);
            // The adapter is built once per pager; later calls only notify it, since the lists it
            // reads were appended to in place.
            if (pagerAdapter == null || viewPager.getAdapter() == null) {
                pagerAdapter = new HomeMainAdapter(getChildFragmentManager());
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.notifyDataSetChanged();
            }
            // A limit equal to the page count keeps every page alive, so switching tabs never
            // destroys a page.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(selectedTabIndex);
            // Publishing the wrapper also drives the tabWrapperLiveData observer in initListener,
            // which moves the pager to the wrapper's index.
            homeViewModel.tabWrapperLiveData.setValue(modules.get(selectedTabIndex));
        }
        if (commonNavigator.getAdapter() != null) {
            commonNavigator.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void setCurrentTab(int count) {
        // Shows the integral dot for any positive count and hides it for zero or less.
        integralPoint.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    // 初始化TAB
    public void initTabs(List<HomeTabWrapper> modules) {
        //找到默认选中栏目
        for (int i = 0; i < modules.size(); i++) {
            // The loop does not stop at the first match, so the last module with choose == 1 wins.
            if (1 == modules.get(i).choose) {
                selectedTabIndex = i;
            }
        }
        for (int i = 0; i < modules.size(); i++) {
            // A module value not listed below adds neither a fragment nor a tab entity, yet its
            // wrapper is still kept and indexed.
            switch (modules.get(i).module) {
                case "index":
                    homeMainFragment = new HomeMainFragment();
                    // The presenter is created with the fragment and this view and is not stored
                    // here.
                    new HomeMainPresenter(homeMainFragment, this);
                    fragments.add(homeMainFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "poetry":
                    Fragment homePoemFragment = new HomePoemFragment();
                    new HomePoemPresenter((HomePoemFragment) homePoemFragment);
                    fragments.add(homePoemFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "feeds":
                    Fragment homeFragment = new HomeFragment();
                    new HomePresenter(mActivity, (HomeFragment) homeFragment);
                    ((HomeFragment) homeFragment).fragmentListener = new HomeFragment.HomeFragmentListener() {
                                @Override
                                public void showBackTop(boolean show) {
                                }
                            };
                    ((HomeFragment) homeFragment).setPageFrom(getJumpFrom());
                    fragments.add(homeFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "shows":
                    Fragment workFragment = ProviderManager.getInstance().mDubProvider.getWorkFragment(false);
                    fragments.add(workFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    // If several modules are "shows", the last one's position is kept.
                    workTabIndex = i;
                    break;
                case "publish":
                    Fragment publishFragment = ProviderManager.getInstance().mIStudyParkProvider.getLearningFragment();
                    fragments.add(publishFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "abctime_book":
                    Fragment picBookFragment = ProviderManager.getInstance().mPicBookProvider.createPicBookHomeFragment();
                    fragments.add(picBookFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "audio":
                    HomeFmCourseFragment fmFragment = new HomeFmCourseFragment("听力");
                    fragments.add(fmFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "chinese":
                    HomeChineseFragment homeChineseFragment = new HomeChineseFragment();
                    new HomeChinesePresenter(homeChineseFragment, this);
                    fragments.add(homeChineseFragment);
                    tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", "", false, ""));
                    break;
                case "url":
                    // Only "url" modules build entities with the resource flag, the module id and
                    // its sort value, so only they are tracked on selection; picture tabs also
                    // carry the unselected and selected image addresses.
                    if (modules.get(i).isTypePic()) {
                        tabEntities.add(new HomeTabEntity(modules.get(i).title, true, modules.get(i).pic, modules.get(i).select_pic, modules.get(i).id, true, modules.get(i).sort));
                    } else {
                        tabEntities.add(new HomeTabEntity(modules.get(i).title, false, "", "", modules.get(i).id, true, modules.get(i).sort));
                    }
                    Fragment webViewFragment = ProviderManager.getInstance().mGlobalProvider.getSubFZWebViewFragment(modules.get(i).url);
                    fragments.add(webViewFragment);
                    // Reads the entry just added for this module. The last argument is passed as
                    // sort, but trackTabClick ignores tabSort.
                    trackTabClick("曝光", tabEntities.get(tabEntities.size() - 1).id, tabEntities.get(tabEntities.size() - 1).isPic ? "图片" : "文字","aa");
                    break;
            }

            //找到上次用户选中栏目
            if (homeViewModel.intLiveData.getValue() != null && homeViewModel.intLiveData.getValue() >= 0 && homeViewModel.intLiveData.getValue() == Integer.parseInt(modules.get(i).id)) {
                selectedTabIndex = i;
            }
            // Stores the page position on the wrapper; the tabWrapperLiveData observer and
            // setUserVisibleHint both read it.
            modules.get(i).index = i;
        }

        // Wrappers are replaced, unlike fragments and tabEntities, which are only appended here;
        // initViews has cleared them for this view.
        if (!tabWrappers.isEmpty()) {
            tabWrappers.clear();
        }
        tabWrappers.addAll(modules);
    }

    // 更新热搜词
    public void updateHotSearch(List<HomeHotSearch> hotSearches) {
        // The indicator stays hidden from initViews until the first hot-search update.
        tabIndicator.setVisibility(View.VISIBLE);

        // Old entries are dropped before copying, so the lists never mix two responses.
        if (this.hotSearches != null && this.hotSearches.size() > 0) {
            this.hotSearches.clear();
            hotSearchKeywords.clear();
        }
        if (hotSearches != null && hotSearches.size() > 0) {
            this.hotSearches.addAll(hotSearches);
        }
        for (int i = 0; i < this.hotSearches.size(); i++) {
            hotSearchKeywords.add(this.hotSearches.get(i).keyword);
        }
        // With a null or empty new list the lists end up empty and the switcher is not called, so
        // it keeps what it last showed.
        if (!this.hotSearches.isEmpty()) {
            hotSearchSwitcher.setHotSearch(this.hotSearches);
            // Only the first non-empty update sets the 5000 ms display time; later updates leave
            // the switcher's timing as set.
            if (isFirstHotSearch) {
                hotSearchSwitcher.setTextStillTime(5 * 1000);// 首次停留时长5s
                isFirstHotSearch = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSearch) {
            // Passes the keyword on screen, which may be null, to startSearch.
            startSearch(hotSearchSwitcher.getCurrentHotSearch());
        } else if (v.getId() == R.id.iv_game) {
            // Guest users get no pet page, though the click is still tracked below.
            if (!ProviderManager.getInstance()
                    .mLoginProvider
                    .isGeusterUser(true)) {
                User user = ProviderManager.getInstance().mLoginProvider.getUser();
                // 显示宠物页面
                if (PreferenceHelper.instance.isDialogPetSpaceShown("" + user.uid)) {
                    GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5PetZone(!ChildConstants.IS_RELEASE));
                } else {
                    // 全局弹窗

                    GlobalRouter.getInstance().startWebViewActivity(ChildConstants.getH5PetZone(!ChildConstants.IS_RELEASE));
                    // Both branches open the same pet page; this one also fetches the pet space
                    // and, if data comes back, shows a one-time notice over whatever activity is
                    // then current.
                    mPresenter.getSubscriptions()
                            .add(FZNetBaseSubscription.subscribe(HomeModel.getApi().getPetSpace(),
                                    new FZNetBaseSubscriber<FZResponse<PetSpace>>() {
                                        @Override
                                        public void onFail(String errMsg) {
                                        }

                                        @Override
                                        public void onSuccess(FZResponse<PetSpace> response) {
                                            super.onSuccess(response);
                                            // A response without data skips the dialog and leaves
                                            // the shown flag unset, so the next click tries again.
                                            if (response.data == null) {
                                                return;
                                            }
                                            try {
                                                // The dialog is posted 2000 ms later on the icon's
                                                // handler, after the web page has started; any
                                                // exception inside is swallowed.
                                                gameIcon.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            // The flag is set only when the delayed task
                                                            // actually runs, just before the dialog is shown.
                                                            PreferenceHelper.instance.setDialogPetSpaceShown(true, "" + user.uid);
                                                            SimpleDialog dialog = new SimpleDialog(ProviderManager.getInstance().mIPlatformProvider.getCurActivity())
                                                                    .setMessage("示例学习平台，经多方调研商讨决定，暂停魔法星球服务，保留宠物空间。专注口语配音，感谢你的理解与支持。");
                                                            dialog.listener = new SimpleDialog.OnDialogClickListener() {

                                                                        @Override
                                                                        public void onConfirmClick(View view) {
                                                                        }

                                                                        @Override
                                                                        public void onCancelClick(View view) {

                                                                        }
                                                                    };
                                                            dialog.hideCancelAndDivider().show();
                                                        } catch (Exception e) {
                                                        }

                                                    }
                                                }, 2000);

                                            } catch (Exception e) {
                                            }

                                        }
                                    }));
                }
            }
            // Tracked for guests and members alike.
            trackClickLocation("游戏图标");
        } else if (v.getId() == R.id.iv_message) {
            mActivity.startActivity(ProviderManager.getInstance().mModuleMineProvider.getMessageIntent(mActivity));
            trackClickLocation("消息");
        } else if (v.getId() == R.id.iv_task) {
            //如果是游客的话
            if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                return;
            }
            trackClickLocation("任务");
            GlobalRouter.getInstance().startWebViewActivity(taskUrl);
        } else if (v.getId() == R.id.img_play) {
            mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openFMPlayingDetail(mActivity));
        }
    }

    public void initViews(View rootView) {
        taskIcon = rootView.findViewById(R.id.iv_task);
        gameIcon = rootView.findViewById(R.id.iv_game);
        messageIcon = rootView.findViewById(R.id.iv_message);
        taskIcon.setOnClickListener(this);
        gameIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        actionBar = rootView.findViewById(R.id.actionBar);
        playIcon = rootView.findViewById(R.id.img_play);
        playIcon.setOnClickListener(this);
        viewPager = rootView.findViewById(R.id.viewPager);
        hotSearchSwitcher = rootView.findViewById(R.id.tv_switch_view);
        searchButton = rootView.findViewById(R.id.btnSearch);
        tabIndicator = rootView.findViewById(R.id.magic_indicator1);
        minePoint = rootView.findViewById(R.id.imgPoint);
        integralPoint = rootView.findViewById(R.id.mImgPointIntegral);
        // The placeholder's retry calls mPresenter.subscribe to reload.
        PlaceHolderView emptyView = new PlaceHolderView(mActivity);
        int imgResId = R.drawable.img_empty;
        emptyView.setEmptyImage(imgResId);
        emptyView.setErrorImage(imgResId);
        emptyView.setRetryListener(v -> mPresenter.subscribe());
        searchButton.setOnClickListener(this);
        // status bar
        RelativeLayout.LayoutParams mlp = (RelativeLayout.LayoutParams) actionBar.getLayoutParams();
        mlp.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
        actionBar.setLayoutParams(mlp);

        // indicator 包含 fragments 和 tabEntities 初始化
        fragments.clear();
        presenters.clear();
        tabEntities.clear();
        tabIndicator.setVisibility(View.GONE);
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the shared list live, so notifyDataSetChanged after initTabs picks up new
                // tabs.
                return tabEntities.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //自定义TabView
                View customLayout = LayoutInflater.from(context).inflate(R.layout.m_main_home_custome_tab, null);
                ImageView imageView = customLayout.findViewById(R.id.iv_pic);
                TextView titleTxt = customLayout.findViewById(R.id.tv_title);
                View bottomLineView = customLayout.findViewById(R.id.view_line);
                commonPagerTitleView.setContentView(customLayout);
                // Picture tabs hide the text and show the unselected image; text tabs hide the
                // image and show the name.
                if (tabEntities.get(index).isPic) {
                    titleTxt.setVisibility(View.GONE);
                    Glide.with(context).load(tabEntities.get(index).mUnSelectPic).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate().dontTransform().listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            // Scales the image to 30 dp tall, keeping its aspect ratio with
                            // integer division, e.g. a 120×40 image gives dpToPx(90) wide.
                            int width = FZUtils.dpToPx(context, (30 * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight());
                            int height = FZUtils.dpToPx(context, 30);
                            params.width = width;
                            params.height = height;
                            imageView.setLayoutParams(params);
                            return false;
                        }
                    }).into(imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                    titleTxt.setText(tabEntities.get(index).tabName);
                }
                // Only the first tab starts with its underline, as onSelected returns early for
                // index 0 while currentTabIndex is still 0.
                if (index == 0) {
                    bottomLineView.setVisibility(View.VISIBLE);
                } else {
                    bottomLineView.setVisibility(View.GONE);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int tabIndex, int totalCount) {
                        if (tabEntities.get(tabIndex).isPic) {
                            titleTxt.setVisibility(View.GONE);
                            Glide.with(context).load(tabEntities.get(tabIndex).mUnSelectPic).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate().dontTransform().listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                    int width = FZUtils.dpToPx(context, (30 * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight());
                                    int height = FZUtils.dpToPx(context, 30);
                                    params.width = width;
                                    params.height = height;
                                    imageView.setLayoutParams(params);
                                    return false;
                                }
                            }).into(imageView);
                        } else {
                            titleTxt.setTextColor(Color.parseColor("#999999"));
                            titleTxt.setTypeface(Typeface.DEFAULT);
                        }
                        bottomLineView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSelected(int tabIndex, int totalCount) {
                        // currentTabIndex is shared by all title views, so a repeated selection of
                        // the same tab neither restyles it nor tracks it again.
                        if (currentTabIndex == tabIndex) {
                            return;
                        }
                        currentTabIndex = tabIndex;
                        CommonHelper.logInfoInt("onSelected >> index == ", tabIndex, TAG);
                        if (tabEntities.get(tabIndex).isPic) {
                            titleTxt.setVisibility(View.GONE);
                            Glide.with(context).load(tabEntities.get(tabIndex).mSelectPic).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .dontAnimate().dontTransform().listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                                            int width = FZUtils.dpToPx(context, (30 * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight());
                                            int height = FZUtils.dpToPx(context, 30);
                                            params.width = width;
                                            params.height = height;
                                            imageView.setLayoutParams(params);
                                            return false;
                                        }
                                    }).into(imageView);
                        } else {
                            titleTxt.setTextColor(Color.parseColor("#333333"));
                            titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                        bottomLineView.setVisibility(View.VISIBLE);

                        // Only resource ("url") tabs send the tab-click event; every selection
                        // sends the click-location event.
                        if (tabEntities.get(tabIndex).isResource) {
                            trackTabClick("点击", tabEntities.get(tabIndex).id, tabEntities.get(tabIndex).isPic ? "图片" : "文字",tabEntities.get(tabIndex).sort);
                        }

                        trackClickLocation(tabEntities.get(tabIndex).tabName);
                    }

                    @Override
                    public void onLeave(int tabIndex, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int tabIndex, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager; the ViewPagerHelper binding then
                        // reports the change back to the navigator.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No sliding indicator is drawn; the per-tab bottom line view serves instead.
                return null;
            }
        });

        initListener();
        EventBus.getDefault().register(this);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionOffset, float position, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The non-empty check only guards the video start; tabWrappers.get(position) below
                // still needs a wrapper at every page position.
                if (!tabWrappers.isEmpty() && (position == workTabIndex)) {
                    ProviderManager.getInstance().mDubProvider.playWorkVideo();
                }
                // Publishing here keeps the ViewModel's selected wrapper equal to the visible
                // page, which setUserVisibleHint relies on.
                homeViewModel.tabWrapperLiveData.setValue(tabWrappers.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);

        // Lets other observers of the shared ViewModel switch tabs by setting a wrapper; for a
        // value set by onPageSelected the target is the page already shown.
        homeViewModel.tabWrapperLiveData.observe(getViewLifecycleOwner(), (Object obj) -> {
            HomeTabWrapper tabWrapper = (HomeTabWrapper) obj;
            viewPager.setCurrentItem(tabWrapper.index);
        });
        // Seeds a default only when wrappers remain from an earlier view and the model has no
        // value yet; it takes the second wrapper, so at least two must exist.
        if (!tabWrappers.isEmpty() && homeViewModel.tabWrapperLiveData.getValue() == null) {
            homeViewModel.tabWrapperLiveData.setValue(tabWrappers.get(1));
        }
    }

    public void refreshMinePoint() {
        // setUserVisibleHint can call this before onCreateView has found the view, hence the null
        // check.
        if (minePoint != null) {
            minePoint.setVisibility(ProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    // 刷新小红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FZEventUpdateMsgCount event) {
        // ThreadMode.MAIN delivers the event on the main thread, so touching the view here needs
        // no posting.
        refreshMinePoint();
    }

    public void trackClickLocation(String event) {
        // Each call sends the location plus the page source and the fixed "点击" behaviour under one
        // event name.
        HashMap<String, Object> params = CommonHelper.hashMapOfOne("click_location", event);
        params.put("page_from", getJumpFrom());
        params.put("nterbehavior", "点击");
        ProviderManager.getInstance().mTrackProvider.track("new_home_page_nterbehavior", params);
    }

    public void startSearch(HomeHotSearch hotSearch) {
        Intent intent;
        // A null hot search opens the search page with an empty keyword.
        if (hotSearch != null) {
            intent = ProviderManager.getInstance().mISquareServiceProvider.toSearch(mActivity, "").putExtra("keyword", hotSearch.keyword);
        } else {
            intent = ProviderManager.getInstance().mISquareServiceProvider.toSearch(mActivity, "").putExtra("keyword", "");
        }
        trackClickLocation("搜索");
        mActivity.startActivity(intent);
    }

    public class HomeMainAdapter extends FragmentPagerAdapter {
        public HomeMainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only for a
            // position whose fragment it has not yet added, so existing pages are reused as they
            // are.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabEntities.get(position).tabName;
        }
    }

    /**
     * Sends a tab exposure or click event with a fixed show location; any exception is swallowed
     * so tracking cannot break tab setup or selection.
     */
    public void trackTabClick(String interBehavior, String tabId, String tabTitle, String tabSort) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("nterbehavior", interBehavior);
            params.put("show_location", "首页");
            params.put("tab_id", tabId);
            params.put("tab_title", tabTitle);
            // tab_sort is always the fixed home-page label, whatever was passed.
            params.put("tab_sort", "首页");
            ProviderManager.getInstance().mTrackProvider.track("new_home_page_tab", params);
        } catch (Exception e) {
        }
    }
}
