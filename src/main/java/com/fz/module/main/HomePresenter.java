/*
 * Presenter for the home feed screen: it loads home modules from HomeModel, flattens them into the
 * shared items list the view renders, and appends later feed pages on demand. subscribe triggers
 * refresh, which resets page to 1 and rebuilds items, while loadMore appends and advances page
 * only when a page brings feeds. loadMore reuses the page and picBookCount that refresh set.
 * dislikeCourse and markCourseTooHard remove a course from items once HomeModel accepts the
 * request, and each path calls back into the view to redraw. Every request is added to
 * mSubscriptions from the base presenter.
 */
package com.fz.module.main;

import android.content.Context;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeFeeds;
import com.fz.module.main.data.bean.HomeMagicSchool;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeMsg;
import com.fz.module.main.data.bean.HomePetSpace;
import com.fz.module.main.data.bean.HomeTitle;
import com.fz.module.main.data.bean.LoveReport;
import com.fz.module.main.data.bean.PetMessageWrapper;
import com.fz.module.main.data.bean.TaskUnRecCount;
import com.fz.module.main.data.bean.Version;
import com.fz.module.main.net.DaguanModel;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.util.MainPreferenceHelper;
import com.fz.module.main.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends FZBasePresenter implements HomeContract.IPresenter {
    public HomeContract.IView view;
    public Context context;
    public HomeModel homeModel;
    public DaguanModel daguanModel;
    public HomePetSpace petSpace = new HomePetSpace();
    /**
     * Single list instance handed to the view by getItems; refresh replaces its contents in place,
     * loadMore appends to it and the course actions remove from it, so the view's reference stays
     * valid.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Feeds of the last refresh, kept from the "feeds" module; loadMore does not update it.
     */
    public List<HomeFeeds> homeFeeds;
    /**
     * Last feed page loaded; refresh sets it to 1 and loadMore raises it only after a page that
     * contained feeds.
     */
    public int page = 1;
    // 是否图卡阅读
    public int picBookCount = 0;
    /**
     * Sign tag from the latest home message response, written inside the zip function and passed
     * to the view after the list is shown.
     */
    public String signTag;
    /**
     * Static, so the flag set by markGuideDismissed is shared by all presenter instances for the
     * life of the process.
     */
    public static boolean guideDismissed = false;

    /** Click location tracked when the pet's bubble is tapped. */
    public static final String TRACK_CLICK_PAOTIAO = "宠物气泡";

    /**
     * The pet of the home page updates at most every 5 minutes: true when 5 minutes have passed
     * since the time stored under "KEY_LAST_PET_PLAYTIME" (seconds).
     */
    public static boolean canInstationUpdateView(Context context) {
        long lastSeconds = MainPreferenceHelper.getInstance(context).getLong(0, "KEY_LAST_PET_PLAYTIME", 0L);
        // Dividing by 1000 puts now in seconds like the stored value; e.g. stored 1000, now 1299 s
        // gives 299 and false, now 1300 s gives true. A missing key reads as 0, so the first check
        // is true.
        return System.currentTimeMillis() / 1000L - lastSeconds >= 5 * 60;
    }

    public HomePresenter(Context context, HomeContract.IView view) {
        this.view = view;
        this.context = context;
        homeModel = new HomeModel();
        daguanModel = new DaguanModel();
        // The view receives this presenter as soon as the presenter is built.
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each subscribe reloads the first page and rebuilds the list.
        refresh();
    }

    @Override
    public ArrayList<Object> getItems() {
        return items;
    }

    @Override
    public void markGuideDismissed() {
        guideDismissed = true;
    }

    @Override
    public void refreshPetMessages() {
        FZLogger.debug(TAG, "刷新宠物消息 .. ");
        // Two independent requests: the unread task count updates the pet badge, and the message
        // list below replaces petSpace's messages; they may finish in either order.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.getTaskUnRecCount(), new FZNetBaseSubscriber<FZResponse<TaskUnRecCount>>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse<TaskUnRecCount> taskUnRecCountFZResponse) {
                super.onSuccess(taskUnRecCountFZResponse);
                // The server's num value becomes the pet badge count.
                view.setPetBadgeCount(taskUnRecCountFZResponse.data.num);
            }
        }));
        //获取消息
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(homeModel.getPetMessages(),
                new FZNetBaseSubscriber<FZResponse<List<PetMessageWrapper>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<PetMessageWrapper>> response) {
                        super.onSuccess(response);
                        // The message list is replaced, not merged, and the adapter is redrawn so
                        // the pet space shows it.
                        petSpace.mMessageList = response.data;
                        view.refreshAdapter();
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here are only logged; the view is not told.
                        FZLogger.error(HomePresenter.this.TAG, "throwable == " + throwable.getMessage());
                    }
                }));
    }

    @Override
    public void dislikeCourse(final String courseId, int collect, String name, String cover) {
        // The dislike is sent twice: once as a one-item LoveReport list with the device uuid to
        // DaguanModel, once to HomeModel; only the HomeModel success removes the course from
        // items.
        ArrayList<LoveReport> loveReports = new ArrayList<>();
        LoveReport loveReport = new LoveReport(courseId, collect, "share", name, cover);
        loveReports.add(loveReport);
        String idfa = Utils.getUuid(context);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(daguanModel.reportDislike(courseId, idfa, loveReports), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
            }
        }));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.dislikeCourse(courseId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);

            }

            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // Drops the HomeCourse with a matching id from the list, then redraws; non-course
                // items are skipped.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof HomeCourse) {
                        HomeCourse course = (HomeCourse) items.get(i);
                        if (courseId.equals(course.id)) {
                            FZLogger.error("aaa", "移除的数据标题" + course.title);
                            items.remove(course);
                        }
                    }
                }
                view.refreshAdapter();
            }
        }));
    }

    @Override
    public void markCourseTooHard(final String courseId) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.markCourseTooHard(courseId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                // As with a dislike, the course leaves the list once the server has the report.
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i) instanceof HomeCourse && courseId.equals(((HomeCourse) items.get(i)).id)) {
                        items.remove(i);
                    }
                }
                view.refreshAdapter();
            }
        }));
    }

    @Override
    public void undoCourseAction(String courseId) {
        // Only sends the undo request; items is not changed and the view is not redrawn here.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.undoCourseAction(courseId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String message) {
                super.onFail(message);
            }

            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
            }
        }));

    }

    @Override
    public void refresh() {
        // Resetting page here makes the next loadMore ask for page 2.
        page = 1;
        Observable moduleObservable;
        //引导图
        boolean isShowGuide = PreferenceHelper.instance.shouldShowHotFragmentGuide();
        if (isShowGuide) view.showGuide();
        //图卡阅读
        if (ProviderManager.getInstance().mLoginProvider == null) {
            picBookCount = 0;
        } else {
            if (ProviderManager.getInstance().mLoginProvider.getUser() != null) {
                User user = ProviderManager.getInstance().mLoginProvider.getUser();
                String descStr = ProviderManager.getInstance().mPicBookProvider.getPicBookCount(context, user.getUid());
                try {
                    // e.g. "3" gives 3; "" or null throw and fall back to 0.
                    picBookCount = Integer.parseInt(descStr);
                } catch (Exception e) {
                    picBookCount = 0;
                }
            } else {
                picBookCount = 0;
            }
        }
        // When MainModuleSDK.logEnabled is true the version request joins the zip; the zip emits
        // only once all joined requests have answered, so one failing request fails the whole
        // refresh.
        if (MainModuleSDK.logEnabled) {
            moduleObservable = Observable.zip(homeModel.getHomeModules(page, picBookCount, 0), homeModel.getHomeMsg(), homeModel.getVersion(), new Function3<FZResponse<List<HomeModule>>, FZResponse<HomeMsg>, FZResponse<Version>, FZResponse<List<HomeModule>>>() {
                @Override
                public FZResponse<List<HomeModule>> apply(FZResponse<List<HomeModule>> listFZResponse, FZResponse<HomeMsg> msgFZResponse, FZResponse<Version> versionResponse) throws Exception {
                    // Overwrites the flag with the version response, so it decides whether the
                    // next refresh includes the version request.
                    MainModuleSDK.logEnabled = versionResponse.data.isNewUser();
                    if (msgFZResponse.data != null) {
                        msgFZResponse.data.setMsgCount();
                        // Only a non-null message sets signTag; otherwise the previous value stays
                        // and is passed to the view again.
                        signTag = msgFZResponse.data.sign_tag;
                    }
                    // Only the module list continues to the subscriber; the other responses are
                    // consumed here for their side effects.
                    return listFZResponse;
                }
            });
        }else{
            moduleObservable = Observable.zip(homeModel.getHomeModules(page, picBookCount, 0), homeModel.getHomeMsg(), new BiFunction<FZResponse<List<HomeModule>>, FZResponse<HomeMsg>, FZResponse<List<HomeModule>>>() {
                @Override
                public FZResponse<List<HomeModule>> apply(FZResponse<List<HomeModule>> listFZResponse, FZResponse<HomeMsg> homeMsgFZResponse) throws Exception {
                    if (homeMsgFZResponse.data != null) {
                        homeMsgFZResponse.data.setMsgCount();
                        signTag = homeMsgFZResponse.data.sign_tag;
                    }
                    return listFZResponse;
                }
            });
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(moduleObservable, new FZNetBaseSubscriber<FZResponse<List<HomeModule>>>() {
            @Override
            public void onFail(String message) {
                // On failure the old items stay in place and only the error view is shown.
                FZLogger.error(HomePresenter.this.TAG, "message == " + message);
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<HomeModule>> response) {
                // Built into a local list first, then copied into the shared list in one step at
                // the end.
                ArrayList<Object> items = new ArrayList<>();
                for (HomeModule module : response.data) {
                    if (module == null)
                        continue;
                    // Module kinds: hot_search, ad and home_up are skipped, pet_space only sets
                    // the global show flag, guess_album is added when non-empty, magic_school is
                    // added with the module title copied in, feeds adds a dated header and its
                    // items; any other kind is dropped.
                    if ("hot_search".equals(module.module)) {
                        continue;
                    } else if (module.module.equals("ad")) {
                        continue;
                    } else if (module.module.equals("pet_space")) {
                        // is_show of 1 or more enables the pet space; 0 or negative disables it.
                        GlobalRouter.getInstance().mIGlobalProvider.setCanShowPetSpace(module.is_show >= 1);
                    } else if (module.module.equals("guess_album")) {
                        if (!Utils.isEmpty(module.guess_album)) {
                            items.add(module);
                        }
                    } else if (module.module.equals("home_up")) {
                        continue;
                    } else if (module.module.equals("magic_school")) {
                        HomeMagicSchool school = module.magic_school;
                        school.title = module.title;
                        items.add(school);
                    } else if (module.module.equals("feeds")) {
                        // Header for today's feeds: date in pattern yyyy.MM.dd plus the weekday
                        // from TimeUtils.
                        items.add(new HomeTitle("为你精选", FZUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy.MM.dd") + " " + TimeUtils.getWeekDay(System.currentTimeMillis())));
                        homeFeeds = module.feeds;
                        for (HomeFeeds feeds : homeFeeds) {
                            // Each feed adds its typed payload, except album_nature, which adds
                            // the HomeFeeds wrapper itself; unknown types add nothing.
                            if (feeds.type.equals("album")) {
                                items.add(feeds.album);
                            } else if (feeds.type.equals("course")) {
                                items.add(feeds.course);
                            } else if (feeds.type.equals("adv")) {
                                items.add(feeds.adv);
                            } else if (feeds.type.equals("album_nature")) {
                                // 集合个数为0时不显示该item
                                if (!Utils.isEmpty(feeds.album_nature)) {
                                    items.add(feeds);
                                }
                            } else if (feeds.type.equals("illustration")) {
                                items.add(feeds.illustration);
                            }
                        }
                    }
                }

                // clear and addAll keep the same list object that getItems handed out.
                HomePresenter.this.items.clear();
                HomePresenter.this.items.addAll(items);
                view.showList(true);
                // The message dot shows when the mine module reports more than zero unread
                // messages.
                view.setMsgPointVisible(ProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount() > 0);
                view.bindSignTagFilter(signTag);
            }
        }));
    }

    @Override
    public void loadMore() {
        // Requests the page after the current one with the picBookCount from the last refresh;
        // page advances only in onSuccess, so a failed request leaves the same page to be asked
        // for again.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.getHomeModules(page + 1, picBookCount, 0), new FZNetBaseSubscriber<FZResponse<List<HomeModule>>>() {
            @Override
            public void onSuccess(FZResponse<List<HomeModule>> response) {
                boolean hasFeeds = false;
                if (!FZUtils.isEmptyList(response.data)) {
                    for (HomeModule module : response.data) {
                        // Only feeds modules are read here, and only album, course and adv items
                        // are appended; album_nature, illustration and other module kinds are
                        // dropped.
                        if (module != null && module.module.equals("feeds")) {
                            if (!FZUtils.isEmptyList(module.feeds)) {
                                hasFeeds = true;
                                // page still holds the last loaded page, so the header date is
                                // that many days back: loading page 2 with page 1 gives yesterday,
                                // page 3 gives two days ago.
                                long feedTime = System.currentTimeMillis() - page * 24L * 60 * 60 * 1000;
                                HomeTitle title = new HomeTitle("", FZUtils.formatDateWithPattern(feedTime, "yyyy.MM.dd") + " " + TimeUtils.getWeekDay(feedTime));
                                items.add(title);
                                for (HomeFeeds feeds : module.feeds) {
                                    if (feeds.type.equals("album")) {
                                        items.add(feeds.album);
                                    } else if (feeds.type.equals("course")) {
                                        items.add(feeds.course);
                                    } else if (feeds.type.equals("adv")) {
                                        items.add(feeds.adv);
                                    }
                                }
                            }
                        }
                    }
                }
                if (hasFeeds) {
                    page++;
                    // After the increment, page above 500 passes false; e.g. loading page 501
                    // makes page 501 and sends false.
                    view.showList(page <= 500);
                } else {
                    // A page without feeds, like a failure, passes false and leaves page
                    // unchanged.
                    view.showList(false);
                }

            }

            @Override
            public void onFail(String message) {
                view.showList(false);
            }
        }));
    }

}
