/*
 * Loads shows page by page for one show type and keeps them in a single list that the view reads.
 * subscribe resets the offset, shows loading and replaces the list with the first page; loadMore
 * moves the offset on by one page and appends. Types 1 and 2 call two list endpoints of HomeModel,
 * and any other type calls getShowModule, whose response wraps the shows together with a time
 * value kept in lastTime. Each success ends with a showList call on the view, and each failure
 * goes to the base subscriber's handling.
 */
package com.fz.module.main.homeshowlist;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeShowsPresenter extends FZBasePresenter implements HomeShowsContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HomeShowsContract$View view;

    public HomeModel model;

    public int pageSize = 10;

    /**
     * The offset is counted in items, not pages: it is 0 after subscribe, then 10, 20 and so on as
     * loadMore adds pageSize.
     */
    public int pageOffset;

    public int showType;

    /**
     * Only a successful first page of the module request sets this value. It stays 0 for types 1
     * and 2, and loadMore never changes it.
     */
    public long lastTime;

    /**
     * Never reassigned in this class, only cleared and filled in place, so a reference handed out
     * by getShows keeps seeing the current shows.
     */
    public List<HomeShowModule.HomeSingleShow> shows = new ArrayList<>();

    @Override
    public List<HomeShowModule.HomeSingleShow> getShows() {
        return shows;
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public long getLastTime() {
        return lastTime;
    }

    public HomeShowsPresenter(HomeShowsContract$View view, int showType) {
        this.view = view;
        this.model = new HomeModel();
        this.showType = showType;
        // Registers with the view so that the fragment can reach this presenter through
        // mPresenter; the activity that builds the presenter keeps no reference to it.
        this.view.setPresenter(this);
        pageOffset = 0;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33619, new Class[0], void.class).isSupported) {
            return;
        }
        super.subscribe();
        // A refresh always starts again from the first page, whatever offset loadMore had reached.
        this.pageOffset = 0;
        this.view.showLoading();
        Observable ob = null;
        int i = this.showType;
        // The three branches differ only in the model call; each one uses the same offset and page
        // size.
        if (i == 1) {
            ob = this.model.getHomeSingleShows(this.pageOffset, this.pageSize);
        } else if (i == 2) {
            ob = this.model.getHomeShowList(this.pageOffset, this.pageSize);
        } else {
            ob = this.model.getShowModule(this.pageOffset, this.pageSize);
        }
        // types 1 and 2 answer with a plain list, the others with a whole module
        if (this.showType == 1 || this.showType == 2) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<List<HomeShowModule.HomeSingleShow>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<HomeShowModule.HomeSingleShow>> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33621, new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    // A null body leaves both the list and the view untouched, so no view call
                    // follows showLoading. An empty list still clears the old shows and calls
                    // showList(true).
                    if (data.data != null) {
                        HomeShowsPresenter.this.shows.clear();
                        HomeShowsPresenter.this.shows.addAll(data.data);
                        HomeShowsPresenter.this.view.showList(true);
                    }
                }

                @Override
                public void onFail(@Nullable String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 33622, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    // Only the base subscriber's failure handling runs; no view method is called
                    // from here.
                    super.onFail(errorMsg);
                }
            }));
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<HomeShowModule>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<HomeShowModule> date) {
                if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 33623, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                // Same replace-then-show step as above, but the shows sit in newStudyShow, and the
                // response time is stored in lastTime after the list is shown.
                if (date.data != null) {
                    HomeShowsPresenter.this.shows.clear();
                    HomeShowsPresenter.this.shows.addAll(date.data.newStudyShow);
                    HomeShowsPresenter.this.view.showList(true);
                    HomeShowsPresenter.this.lastTime = date.data.time;
                }
            }

            @Override
            public void onFail(@Nullable String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 33624, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
            }
        }));
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33620, new Class[0], void.class).isSupported) {
            return;
        }
        // The offset moves before the request is made. For example, after subscribe it is 0, so
        // the first loadMore asks for items from 10 and the next one from 20.
        this.pageOffset += this.pageSize;
        Observable ob = null;
        int i = this.showType;
        if (i == 1) {
            ob = this.model.getHomeSingleShows(this.pageOffset, this.pageSize);
        } else if (i == 2) {
            ob = this.model.getHomeShowList(this.pageOffset, this.pageSize);
        } else {
            ob = this.model.getShowModule(this.pageOffset, this.pageSize);
        }
        if (this.showType == 1 || this.showType == 2) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<List<HomeShowModule.HomeSingleShow>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<HomeShowModule.HomeSingleShow>> data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33625, new Class[]{FZResponse.class}, void.class).isSupported) {
                        return;
                    }
                    // An empty or missing page is reported through showList(false) and leaves the
                    // list as it is; otherwise the page is appended after the earlier ones rather
                    // than replacing them.
                    if (data.data == null || data.data.isEmpty()) {
                        HomeShowsPresenter.this.view.showList(false);
                        return;
                    }
                    HomeShowsPresenter.this.shows.addAll(data.data);
                    HomeShowsPresenter.this.view.showList(true);
                }

                @Override
                public void onFail(@Nullable String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 33626, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    super.onFail(errorMsg);
                }
            }));
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ob, new FZNetBaseSubscriber<FZResponse<HomeShowModule>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<HomeShowModule> date) {
                if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 33627, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                HomeShowModule module = date.data;
                // The same end-of-list rule applies to the module response, and it also covers a
                // null newStudyShow; lastTime is not updated on these further pages.
                if (module == null || module.newStudyShow == null || module.newStudyShow.isEmpty()) {
                    HomeShowsPresenter.this.view.showList(false);
                    return;
                }
                HomeShowsPresenter.this.shows.addAll(date.data.newStudyShow);
                HomeShowsPresenter.this.view.showList(true);
            }

            @Override
            public void onFail(@Nullable String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 33628, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(errorMsg);
            }
        }));
    }
}
