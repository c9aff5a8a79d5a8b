/*
 * Builds the home tab from server data and shows the one-off dialogs that sit on top of it.
 * GetHomeTask loads a list of home modules in the background and reports back through onSuccess,
 * which rebuilds the container with one view per module type and then requests banner adverts.
 * Separately, the "home_up" advert request runs once per view creation and shows at most one
 * dialog: a birthday advert, a VIP expiry reminder, or the first advert matching the user's VIP
 * state. Pull-to-refresh and filtrate events reload the list, while learning events redraw only
 * the "my_album" card. EventBus registration and pending requests live between onViewCreated and
 * onDestroyView.
 */
package com.prilavex.child.peiyin.activity.maintabs;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvonor.publicutils.DisplayUtils;
import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.dialog.GuideDialog;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.view.CategoryView;
import com.prilavex.child.peiyin.activity.view.GifView;
import com.prilavex.child.peiyin.activity.view.ItemView;
import com.prilavex.child.peiyin.activity.view.PullToRefreshMyScrollView;
import com.prilavex.child.peiyin.activity.view.VerticalScrollView;
import com.prilavex.child.peiyin.activity.view.adapter.CategoryAdapter;
import com.prilavex.child.peiyin.activity.view.adapter.ShowAdapter;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.entity.AlbumOrCourse;
import com.prilavex.child.peiyin.model.entity.CourseAlbum;
import com.prilavex.child.peiyin.model.entity.HomeCategory;
import com.prilavex.child.peiyin.model.entity.HomePageContent;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetHomeTask;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.core.IntentRouter;
import refactor.business.AdJumper;
import refactor.business.BusinessManager;
import refactor.business.FZIntentCreator;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZBaseAd;
import refactor.business.event.FZEventFiltrate;
import refactor.business.event.FZEventLearning;
import refactor.business.login.LoginManager;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZHomeAnimaStar;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.view.FZBindPhoneDialog;
import refactor.business.main.view.FZHomeAdDialog;
import refactor.business.main.view.viewholder.FZHomeAnimaStarVH;
import refactor.business.main.view.viewholder.FZHomeBannerVH;
import refactor.business.main.view.viewholder.FZHomeBookVH;
import refactor.common.utils.DateUtil2;
import refactor.service.net.ApiManager;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoader2;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页
 * 
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        GetHomeTask.ITaskResult {
    /**
     * Parent of every module view; renderContent empties it, and banners are later inserted into
     * it and replaced.
     */
    private ViewGroup container;
    private PullToRefreshMyScrollView refreshScrollView;
    /**
     * Last home load, kept so a pull-to-refresh does not start a second one while it is still
     * running.
     */
    private AsyncTask homeTask;
    private GifView gifView;
    private Activity activity;
    private List<HomePageContent> homeContents;
    private NavigationView navigationView;
    private LayoutInflater inflater;
    /**
     * Overlay whose visibility decides whether the guide dialog may be shown.
     */
    private View activeView;

    private FZIntentCreator intentCreator;
    /**
     * Data behind the "my_album" card, kept so learning events can change it and rebind without a
     * full reload; it stays null until that module has been rendered.
     */
    private FZHomeWrapper bookWrapper;
    private FZHomeBookVH bookVH;
    private ImageView floatAdView;
    /**
     * Holds every advert request so that all of them can be dropped together in onDestroyView.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host is cast to MainActivity and BaseActivity here, so this fragment must be
        // attached to a MainActivity or the casts throw ClassCastException.
        super.onCreate(savedInstanceState);
        // Caches the host activity first, because the tracking call below reads it through the
        // field.
        loadActivity();
        ((MainActivity) getActivity()).setHomeFragment(this);
        ((BaseActivity) activity).trackEvent("mainpage_mainpage", null);
        intentCreator = IntentRouter.create(FZIntentCreator.class);
    }

    private void loadActivity() {
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept so the "my_album" card can be inflated later in renderContent, after the view
        // exists.
        this.inflater = inflater;
        return inflater.inflate(R.layout.f2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and the refresh view is set up before loading starts, because onSuccess
        // touches gifView, refreshScrollView, activeView and container.
        bindViews(view);
        initRefreshView(view);
        EventBus.getDefault().register(this);
        loadHome(true);
        loadHomeUpAds();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onViewCreated and released here, so events stop once the view is gone;
        // pending ad requests are cancelled too.
        EventBus.getDefault().unregister(this);
        subscriptions.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework may call this before onCreate, when activity is still null, so the check
        // is skipped until the fragment is attached.
        if (!isVisibleToUser || activity == null) return;
        checkBindPhone();
    }

    /**
     * 绑定手机提示。
     */
    private void checkBindPhone() {
        User user = UserProxy.getInstance().getUser();
        // The reminder applies only when the user's type string contains neither "1" nor "0".
        if (!user.type.contains("1")
                && !user.type.contains("0")) {
            // The stored reminder time is keyed by uid, so each account is reminded on its own
            // schedule.
            String key = UserProxy.getInstance().getUser().uid + "";
            long oldTime = BusinessManager.getInstance().getBindPhoneRemindTime(key);
            long nowTime = System.currentTimeMillis();
            // Limits the dialog to at most once per calendar day: the current time is stored right
            // after showing, and later calls on the same day find isSameDay true.
            if (!DateUtil2.isSameDay(oldTime, nowTime)) {
                new FZBindPhoneDialog(activity).show();
                BusinessManager.getInstance().setBindPhoneRemindTime(key, nowTime);
            }
        }
    }

    public void loadHome(boolean needLoading) {
        // Runs on the shared thread pool instead of AsyncTask's default serial executor, so it
        // does not queue behind other tasks; the result comes back through onSuccess.
        homeTask = new GetHomeTask(activity, this, needLoading).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Returns true only when it actually showed an expiry dialog, which lets the advert callbacks
     * stop there instead of showing a second dialog.
     */
    private boolean showVipAdIfNeeded() {
        // 如果vip会员过期提醒
        boolean hasVipAd = false;
        boolean isGuest = LoginManager.getInstance().isGuest();
        try {
            // Guests have no VIP end time, so nothing is shown for them.
            if (isGuest) return hasVipAd;
            // vip_endtime is in seconds and is scaled to milliseconds; a non-numeric value makes
            // Long.parseLong throw, and the catch below turns that into false.
            long endTime = Long.parseLong(LoginManager.getInstance().getUser().vip_endtime) * 1000;
            int left = DateUtil2.daysBetween(endTime, DateUtil2.currentTimeSeconds() * 1000L);
            // A tip is due only when exactly 7 or exactly 1 day remains and the tip for that day
            // count has not been marked as shown; any other count, such as 3, shows nothing.
            boolean oneWeek = left == 7 && !BusinessManager.getInstance().isVipExpireTipShown(left);
            boolean onDay = left == 1 && !BusinessManager.getInstance().isVipExpireTipShown(left);
            if (left == 7 && oneWeek || left == 1 && onDay) {
                hasVipAd = true;
            }
            if (hasVipAd) {
                FZAdvertBean vipAd = new FZAdvertBean();
                vipAd.type = "vip_expire";
                vipAd.res_id = left == 7 ? R.drawable.vip_expire_one_week
                        : R.drawable.vip_expire_one_day;
                // The tip is marked as shown before the dialog opens, so each of the two reminders
                // appears at most once.
                BusinessManager.getInstance().setVipExpireTipShown(left);
                new FZHomeAdDialog(activity, vipAd).show();
            }
        } catch (Exception e) {
            hasVipAd = false;
        }
        return hasVipAd;
    }

    private void loadHomeUpAds() {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApi().getAdverts("home_up"),
                new ResponseCallback<FZResponse<List<FZBaseAd>>>() {
                    @Override
                    public void onFailure(String msg) {
                        // A failed advert request still falls back to the VIP expiry reminder.
                        if (showVipAdIfNeeded()) return;
                    }

                    @Override
                    public void onSuccess(FZResponse<List<FZBaseAd>> response) {
                        super.onSuccess(response);
                        if (response.data == null || response.data.isEmpty()) {
                            // With no adverts the VIP reminder is the only candidate; either way
                            // nothing more happens.
                            if (showVipAdIfNeeded()) return;
                            return;
                        }
                        boolean isBirthday = LoginManager.getInstance().getUser().isBirthday();
                        boolean birthdayShown = BusinessManager.getInstance().isBirthdayAdShown();
                        FZBaseAd upAd = null;
                        boolean birthdayShow = false;
                        // A birthday advert has first priority: on the user's birthday, if not yet
                        // shown, the first advert with show_type 3 is picked.
                        if (isBirthday && !birthdayShown) {
                            for (FZBaseAd ad : response.data) {
                                if (ad.show_type != 3) continue;
                                upAd = ad;
                                break;
                            }
                            birthdayShow = upAd != null;
                        }
                        // Without a birthday advert, the VIP reminder comes next and ends the flow
                        // if shown; otherwise the first advert wins that is for everyone (0), for
                        // VIP users when the user is VIP (1), or for non-VIP users when not (2).
                        if (!birthdayShow) {
                            if (showVipAdIfNeeded()) return;
                            for (FZBaseAd ad : response.data) {
                                if (ad.show_type == 0) {
                                    upAd = ad;
                                    break;
                                }
                                if (ad.show_type == 1
                                        && LoginManager.getInstance().getUser().isVip()) {
                                    upAd = ad;
                                    break;
                                }
                                if (ad.show_type == 2
                                        && !LoginManager.getInstance().getUser().isVip()) {
                                    upAd = ad;
                                    break;
                                }
                            }
                        }
                        if (upAd == null) return;
                        // A regular advert whose id matches the stored last home advert id is not
                        // shown again; a birthday advert skips this check.
                        if (!birthdayShow
                                && BusinessManager.getInstance().getLastHomeAdId().equals(String.valueOf(upAd.id))) {
                            return;
                        }
                        new FZHomeAdDialog(activity, upAd).show();
                    }
                }));
    }

    /**
     * 获取banner数据。
     */
    public void loadBanner() {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApi().getAdverts("banner"),
                new ResponseCallback<FZResponse<List<FZBaseAd>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZBaseAd>> response) {
                        super.onSuccess(response);
                        // The request result is ignored when null or when it has no adverts, so an
                        // existing banner stays in place.
                        if (response == null) return;
                        if (response.data == null) return;
                        if (response.data.size() <= 0) return;
                        showBanner(response.data);
                    }
                }));
    }

    private void bindViews(View view) {
        container = (ViewGroup) view.findViewById(R.id.container);
        gifView = (GifView) view.findViewById(R.id.gifview);
        floatAdView = (ImageView) view.findViewById(R.id.img_float_ad);
        view.findViewById(R.id.iv_active_cancel).setOnClickListener(this);
        activeView = view.findViewById(R.id.rl_active);
        activeView.setOnClickListener(this);
    }

    private void showGuide() {
        if (!isHidden()) {
            int width = DisplayUtils.getScreenWidth(getActivity());
            int margin = ViewUtils.dpToPx(8);
            int topMargin = ViewUtils.dpToPx(191);
            topMargin += width * 340 / 640;
            int singleWidth = (width - ViewUtils.dpToPx(8)) / 2 - margin;
            int singleHeight = (singleWidth - ViewUtils.dpToPx(8)) * 150 / 285;
            int temp = ViewUtils.dpToPx(16);
            temp += singleHeight;
            GuideDialog dialog = new GuideDialog(getActivity());
            dialog.setKey("home_fragment_guide_key");
            dialog.setHighlight(margin, topMargin, margin + singleWidth, topMargin + temp);
            dialog.setTip((width - ViewUtils.dpToPx(199)) / 2, topMargin + temp,
                    ViewUtils.dpToPx(199), ViewUtils.dpToPx(132),
                    R.mipmap.guide_home);
            dialog.display();
        }
    }

    private void initRefreshView(View contentView) {
        refreshScrollView = (PullToRefreshMyScrollView) contentView
                .findViewById(R.id.myscrollview);
        // Scrolling stays possible while a refresh is running.
        refreshScrollView.setDisableScrollingWhileRefreshing(false);
        refreshScrollView.setOnRefreshListener(refreshListener);
    }

    private PullToRefreshBase.OnRefreshListener<VerticalScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener<VerticalScrollView>() {
        @Override
        public void onRefresh(PullToRefreshBase<VerticalScrollView> refreshView) {
            // Only starts a new load when the previous one has finished; otherwise the spinner is
            // ended at once, so two loads never overlap.
            if (TaskUtils.isFinished(homeTask)) {
                loadHome(false);
            } else {
                refreshView.onRefreshComplete();
            }
        }
    };
    /**
     * Counts the show, course, album and album_bag modules as they are rendered; the current value
     * goes to each view as its module index.
     */
    private int moduleCount = 0;;

    private void renderContent() {
        if (homeContents == null) return;
        // Each render starts from an empty container, so the banner from an earlier load is
        // removed as well and onSuccess requests it again.
        container.removeAllViews();
        // Modules are added in the order the server sent them; null items and unknown module names
        // are skipped.
        for (HomePageContent item : homeContents) {
            if (item == null) continue;
            if ("channel".equals(item.module)) {
                showNavigation(item.channel);
            } else if ("show".equals(item.module)) {
                moduleCount++;
                addShowView(item);
            } else if ("best_show".equals(item.module)) {
                addBestShowView(item);
            } else if ("course".equals(item.module)) {
                moduleCount++;
                addCourseView(item);
            } else if ("album".equals(item.module)) {
                moduleCount++;
                addAlbumView(item);
            } else if ("album_bag".equals(item.module)) {
                moduleCount++;
                addAlbumBagView(item);
            } else if ("my_album".equals(item.module)) {
                bookVH = new FZHomeBookVH(new FZHomeBookVH.BookListener() {
                    @Override
                    public void onMoreClick(FZHomeWrapper wrapper) {
                        startActivity(intentCreator.bookManageActivity(activity,
                                wrapper.title, wrapper.id, wrapper.module, false));
                        EventTracker.track("recommend_use", "module_type",
                                wrapper.type + "", "module_name",
                                wrapper.title + "'", "using_behavior", "查看更多");
                    }

                    @Override
                    public void onCoverClick(FZHomeWrapper wrapper) {
                        // The add option is offered only when the user has no albums on the card.
                        boolean showAdd = wrapper.my_album == null || wrapper.my_album.isEmpty();
                        startActivity(intentCreator.bookManageActivity(activity,
                                wrapper.title, wrapper.id, wrapper.module, showAdd));
                        EventTracker.track("recommend_use", "module_type",
                                wrapper.type + "", "module_name",
                                wrapper.title + "", "using_behavior", "点击");
                    }

                    @Override
                    public void onAlbumClick(String albumId) {
                        startActivity(intentCreator.courseAlbumActivity(activity,
                                albumId, 4000));
                        EventTracker.track("recommend_use", "module_type",
                                "my_album", "module_name",
                                "我的教材", "using_behavior", "点击");
                    }
                });
                // Inflated with the container as parent but not attached, so the layout params
                // come from the container before addView adds it once.
                bookVH.setView(
                        inflater.inflate(bookVH.getLayoutId(),
                                container, false));
                container.addView(bookVH.getView());
                bookWrapper = new FZHomeWrapper();
                bookWrapper.title = item.title;
                bookWrapper.icon = item.icon;
                // id is copied as a string because the wrapper stores ids as text.
                bookWrapper.id = item.id + "";
                bookWrapper.module = item.module;
                bookWrapper.my_album = item.my_album;
                bookVH.bindData(bookWrapper, 0);
            } else if ("ad".equals(item.module)) {
                // The "ad" module drives the floating advert image rather than adding a view to
                // the container.
                showFloatAd(item.ad);
            }
        }
    }

    private void showFloatAd(final FZBaseAd ad) {
        if (ad == null) {
            // A null advert hides the floating image and clears nothing else; the old click
            // listener stays but cannot be reached while the view is gone.
            floatAdView.setVisibility(View.GONE);
            return;
        }
        floatAdView.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().display(this, floatAdView, ad.getPic());
        floatAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType may be null, so the tracking call is guarded and any exception is
                // swallowed; the jump below runs in every case.
                try {
                    if (ad.getType().equals("vip_expire")) {
                        EventTracker.track("vip_open_pay", "vip_open_pay_sourse",
                                "首页悬浮");
                    }
                } catch (Exception e) {

                }
                AdJumper.jump(activity, ad);
            }
        });
    }

    /**
     * 设置全局广告(banner), 区别会员和非会员
     */
    private void showBanner(List<FZBaseAd> ads) {
        if (ads == null) return;
        // Uses the same audience rule as the popup advert: show_type 0 for everyone, 1 for VIP
        // users only, 2 for non-VIP users only; any other value is dropped.
        List<FZBaseAd> vipAds = new ArrayList<>();
        for (FZBaseAd ad : ads) {
            if (ad.show_type == 1 && LoginManager.getInstance().getUser().isVip()) {
                vipAds.add(ad);
            } else if (ad.show_type == 2
                    && !LoginManager.getInstance().getUser().isVip()) {
                vipAds.add(ad);
            } else if (ad.show_type == 0) {
                vipAds.add(ad);
            }
        }
        // Only the first child is checked for the "banner" tag, so a repeated banner load replaces
        // the earlier banner instead of stacking a second one.
        View v = container.getChildAt(0);
        if (v != null && v.getTag() != null && v.getTag().equals("banner")) {
            container.removeViewAt(0);
        }
        FZHomeBannerVH bannerVH = new FZHomeBannerVH();
        bannerVH.attachTo(container);
        bannerVH.bindData(vipAds, 0);
        // The tag is what the check above looks for on the next load.
        bannerVH.getView().setTag("banner");
    }

    /**
     * 显示首页导航部分。
     */
    private void showNavigation(List<HomeNavigationItem> content) {
        if (content == null || content.size() == 0) return;
        // Entries whose module is not on the allowed list are removed in place from the list
        // passed in, and i is stepped back so the element that shifts into slot i is not skipped;
        // every entry's module must be non-null.
        for (int i = 0; i < content.size(); i++) {
            HomeNavigationItem item = content.get(i);
            if (!item.module.equals("match")
                    && !item.module.equals("course")
                    && !item.module.equals("album")
                    && !item.module.equals("school")
                    && !item.module.equals("activity")
                    && !item.module.equals("sign")
                    && !item.module.equals("my_album")
                    && !item.module.equals("h5entrance")
                    && !item.module.equals("libutv")
                    && !item.module.equals("study_module")
                    && !item.module.equals("click_book")) {
                content.remove(i);
                i--;
            }
        }
        // Built even when every entry was filtered out, since the empty check runs before
        // filtering.
        navigationView = NavigationView.create(activity, content);
        container.addView(navigationView.getView());
    }

    private void addShowView(HomePageContent item) {
        if (item == null || item.show == null) return;
        ItemView showView = ItemView.create(activity, item, container);
        // Uses the counter already incremented in renderContent, so the first show module gets 1.
        showView.setModuleCount(moduleCount);
        container.addView(showView.getView());
        ShowAdapter showAdapter = new ShowAdapter(activity, item.show);
        showView.setAdapter(showAdapter);
    }

    private void addBestShowView(HomePageContent item) {
        // Best-show modules are not counted in moduleCount and get no module index.
        if (item == null || item.best_show == null) return;
        ItemView bestShowView = ItemView.create(activity, item, container);
        container.addView(bestShowView.getView());
        ShowAdapter bestShowAdapter = new ShowAdapter(activity, item.best_show);
        bestShowView.setAdapter(bestShowAdapter);
    }

    private void addCourseView(HomePageContent item) {
        HomeCategory category = new HomeCategory();
        category.id = item.id;
        // The running module count becomes the category's modelId, tying it to its position among
        // the counted modules.
        category.modelId = moduleCount;
        category.type = "course";
        category.icon = item.icon;
        category.rand_num = item.rand;
        category.title = item.title;
        category.categories = new  ArrayList<AlbumOrCourse>();
        // item.course must be non-null here; unlike addShowView there is no guard.
        for (Course course : item.course) {
            category.categories.add(AlbumOrCourse.createAlbumOrCourseFromCourse(course));
        }
        CategoryView categoryView = CategoryView.create(activity, category, container, item.icon, item.title);
        container.addView(categoryView.getView());
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, category.categories);
        categoryView.setAdapter(categoryAdapter);
    }

    private void addAlbumView(HomePageContent item) {
        HomeCategory category = new HomeCategory();
        category.id = item.id;
        category.modelId = moduleCount;
        category.type = "album";
        category.rand_num = item.rand;
        category.title = item.title;
        category.categories = new  ArrayList<AlbumOrCourse>();
        // item.album must be non-null; the icon is passed to CategoryView.create but not stored on
        // the category.
        for (CourseAlbum album : item.album) {
            category.categories.add(AlbumOrCourse.createAlbumOrCourseFromAlbum(album));
        }
        CategoryView categoryView = CategoryView.create(activity, category, container, item.icon, item.title);
        container.addView(categoryView.getView());
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, category.categories);
        categoryView.setAdapter(categoryAdapter);
    }

    private void addAlbumBagView(HomePageContent item) {
        FZHomeAnimaStarVH starVH = new FZHomeAnimaStarVH();
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        starVH.setView(LayoutInflater.from(activity).inflate(starVH.getLayoutId(), null));
        container.addView(starVH.getView());
        FZHomeAnimaStar homeStar = new FZHomeAnimaStar();
        homeStar.id = item.id;
        homeStar.title = item.title;
        homeStar.type = item.module;
        homeStar.icon = item.icon;
        homeStar.animaStars = item.album_bag;
        starVH.bindData(homeStar, 0);
    }

    @Override
    public void onSuccess(List<HomePageContent> result) {
        // Hides the loading animation and ends any pull-to-refresh before rebuilding, whether the
        // load came from the first open, a refresh or a filtrate event.
        gifView.setVisibility(View.GONE);
        if (refreshScrollView != null) {
            refreshScrollView.onRefreshComplete();
        }
        homeContents = result;
        renderContent();
        // The guide waits while the activity overlay is visible; closing the overlay with its
        // cancel button shows the guide instead.
        if (activeView.getVisibility() != View.VISIBLE) {
            showGuide();
        }
        // Requested after renderContent because rendering cleared the previous banner.
        loadBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_next_step:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).trackEvent("mainpage_search", null);
                }
                Navigator.getInstance().openSearch(activity);
                break;
            case R.id.rl_active:
                // Hides the overlay and switches to tab 1, which requires the host to be a
                // MainActivity.
                activeView.setVisibility(View.GONE);
                ((MainActivity) activity).setCurrentTab(1);
                break;
            case R.id.iv_active_cancel:
                activeView.setVisibility(View.GONE);
                showGuide();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-shown when the tab comes back, but only when the overlay is not covering the page.
        if (!hidden && activeView.getVisibility() != View.VISIBLE) showGuide();
    }

    // 设置学习或学习中事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetLearning(FZEventLearning event) {
        if (event == null) return;
        // Ignored until the "my_album" module has been rendered, because there is no card to
        // update.
        if (bookWrapper == null || bookVH == null) return;
        // An empty event clears the list, and binding null my_album shows the card with no albums.
        if (event.isEmpty) {
            bookWrapper.my_album = null;
            bookVH.bindData(bookWrapper, 0);
            return;
        }
        FZCourseAlbum courseAlbum = event.album;
        if (courseAlbum == null) return;

        // Replaces the whole album list with a single book for the album in the event, keeping its
        // learning state.
        bookWrapper.my_album = new ArrayList<FZHomeWrapper.Book>();
        FZHomeWrapper.Book book = new FZHomeWrapper.Book();
        book.id = courseAlbum.id;
        book.pic = courseAlbum.pic;
        book.setIsLearning(courseAlbum.isLearning());
        bookWrapper.my_album.add(book);
        bookVH.bindData(bookWrapper, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateSuccess(FZEventFiltrate event){
        // Only a successful filtrate reloads the page, and it does so without the loading
        // indicator.
        if(event == null || !event.isSuccess) return;
        loadHome(false);
    }
}
