/*
 * Turns the home feed response into one flat list of row objects that the view renders, and keeps
 * that list current. A full load (subscribe or refresh) clears the shared items list, rebuilds it
 * in response order through fillItems, and then appends an end marker. loadData and loadTabs later
 * re-fetch a single module, cut its old rows out of items and splice new rows in at the same
 * position. setRefreshing pages in recommendation entries, adding a header once and then rows of
 * two or four after the end marker, with offset and youLikeAdded tracking that section between
 * calls. The constructor registers with EventBus and unsubscribe unregisters, so the two must be
 * paired; EventRecommend events either reload everything or strip the recommendation section.
 */
package com.fz.module.main.homepages.homemain;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.HomeTabFragment;
import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.EventRecommend;
import com.fz.module.main.data.bean.FZGuessLove;
import com.fz.module.main.data.bean.FZHomeBagCourseWrapper;
import com.fz.module.main.data.bean.FZHomeBagSmallTitle;
import com.fz.module.main.data.bean.FZHomeGuessLove;
import com.fz.module.main.data.bean.FZHomeModuleTitle;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeAdvert;
import com.fz.module.main.data.bean.HomeBannerWrapper;
import com.fz.module.main.data.bean.HomeCartoonWrapper;
import com.fz.module.main.data.bean.HomeChannelWrapper;
import com.fz.module.main.data.bean.HomeCommonAdWrapper;
import com.fz.module.main.data.bean.HomeGuessAlbum;
import com.fz.module.main.data.bean.HomeHotSearch;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.homepages.vh.HomeModuleEmptyVH;
import com.fz.module.main.net.HomeModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMainPresenter extends FZBasePresenter implements HomeMainContract.Presenter {
    /**
     * Source of every network observable here except the one in onAdvertClick, which builds its
     * own HomeModel.
     */
    public HomeModel homeModel;
    /**
     * Mixed row list handed to the view through getItems; every callback mutates this same
     * instance in place and it is never reassigned, so the view's reference stays valid.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Last full module list received; written by both full-load subscribers and passed straight to
     * fillItems.
     */
    public List<FZHomeWrapper> wrapperList;
    /**
     * Hot search terms. fillItems replaces this reference with the response's own list when the
     * hot_search module is non-empty; otherwise it stays the cleared list. Either way it is handed
     * to the tab fragment.
     */
    public List<HomeHotSearch> hotSearches = new ArrayList<>();
    /**
     * Floating advert from the ad module. fillItems assigns it only when the response carries one,
     * so an advert from an earlier load stays set when a later load has none.
     */
    public HomeAdvert advert;
    /**
     * Advert from the home_up module, kept the same way as advert; only the initial load in
     * HomeSubscriber shows it.
     */
    public HomeAdvert homeUpAdvert;
    public HomeMainContract.View view;

    /**
     * Number of recommendation entries requested per page by setRefreshing.
     */
    public int pageSize = 20;
    /**
     * Count of recommendation entries received since the last full load; it is sent as the paging
     * offset and is also the first objectIndex of the next page. subscribe and refresh reset it to
     * 0.
     */
    public int offset = 0;

    /**
     * Accumulates every recommendation entry received since the last reset, including ones later
     * moved into an existing row.
     */
    public List<FZGuessLove> guessLoves = new ArrayList<>();

    /**
     * True while the recommendation header row is in items. It stops addYouLikeTitle adding a
     * second header and tells onEvent there is a section to remove. Each full load resets it
     * because items is cleared.
     */
    public boolean youLikeAdded = false;

    public HomeTabFragment tabFragment;


    /**
     * Registers this presenter with the default EventBus so both EventRecommend handlers fire;
     * unsubscribe is the only place it is unregistered.
     */
    public HomeMainPresenter(HomeMainContract.View view, HomeTabFragment tabFragment) {
        this.view = view;
        this.homeModel = new HomeModel();
        this.view.setPresenter(this);

        EventBus.getDefault().register(this);
        this.tabFragment = tabFragment;
    }

    @Override
    public List<Object> getItems() {
        return items;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Balances the registration made in the constructor; EventBus keeps registered subscribers
        // referenced until they are unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.showLoading();
        // Paging state is reset before the request so the first setRefreshing after this load
        // starts at offset 0 with an empty guessLoves.
        offset = 0;
        guessLoves.clear();
        // The identity map leaves the stream unchanged; HomeSubscriber handles the response by
        // clearing and rebuilding items.
        Observable<FZResponse<List<FZHomeWrapper>>> observable = getHomeObservable().map(response -> response);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new HomeSubscriber()));

    }

    /**
     * Overridable source of the full module list, used by subscribe and refresh.
     */
    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeObservable() {
        return homeModel.getHomeModules();
    }

    /**
     * Re-fetches one module and replaces its title and course rows in place with a theme-bag
     * layout. The old rows are located through the FZHomeModuleTitle whose wrapper module equals
     * the module argument. If none matches, items is left as is but the view is still refreshed,
     * and a failure only refreshes the view.
     */
    @Override
    public void loadData(final String module, String categoryId, String pageSize) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.getHomeWrapper(module, categoryId, pageSize),
                new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
                    @Override
                    public void onFail(String msg) {
                        view.updateList();
                    }

                    @Override
                    public void onSuccess(FZResponse<FZHomeWrapper> t) {
                        super.onSuccess(t);
                        if (t.data != null) {
                            FZHomeWrapper fzHomeWrapper = t.data;
                            int modulePos = -1;
                            // This local offset shadows the paging field; it holds the old
                            // module's snum and never touches the paging state.
                            int offset = 2;
                            Iterator<Object> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (next instanceof FZHomeModuleTitle) {
                                    FZHomeModuleTitle item = (FZHomeModuleTitle) next;
                                    // Every matching title is removed, but only the first one
                                    // fixes the splice position and the count of rows to drop.
                                    if (item.homeWrapper.module != null && item.homeWrapper.module.equals(module)) {
                                        if (modulePos < 0) {
                                            // indexOf runs before iterator.remove, so modulePos is
                                            // the title's own index; once the title is gone, the
                                            // rows that followed it shift down to that index. snum
                                            // must parse as a decimal integer, or parseInt throws
                                            // NumberFormatException.
                                            modulePos = items.indexOf(next);
                                            offset = Integer.parseInt(item.homeWrapper.snum);
                                        }
                                        iterator.remove();
                                    }
                                }
                            }

                            List<Object> newItems = new ArrayList<>();

                            if (modulePos >= 0) {
                                // Removes 2 × snum items starting where the title was; for
                                // example, snum "3" drops the six entries that followed the title.
                                int count = offset * 2;
                                for (int i = 0; i < count; i++) {
                                    items.remove(modulePos);
                                }

                                // 主题袋
                                FZHomeModuleTitle bag = new FZHomeModuleTitle();
                                bag.title = fzHomeWrapper.title;
                                bag.icon = fzHomeWrapper.icon;
                                bag.subTitle = fzHomeWrapper.sub_title;
                                bag.homeWrapper = fzHomeWrapper;
                                newItems.add(bag);

                                // Each theme entry contributes a small title followed by one
                                // course row that ends in a "more" entry.
                                for (int j = 0; j < fzHomeWrapper.theme_bag.size(); j++) {
                                    FZHomeBagSmallTitle theme = new FZHomeBagSmallTitle();
                                    theme.title = fzHomeWrapper.theme_bag.get(j).title;
                                    theme.icon = fzHomeWrapper.theme_bag.get(j).icon;
                                    // The small title takes the entry's own module before the next
                                    // two lines overwrite it with the parent's module and title.
                                    // As a result, the small title and the course row end up with
                                    // different module values.
                                    theme.module = fzHomeWrapper.theme_bag.get(j).module;

                                    fzHomeWrapper.theme_bag.get(j).sub_title = fzHomeWrapper.title;
                                    fzHomeWrapper.theme_bag.get(j).module = fzHomeWrapper.module;

                                    theme.homeWrapper = fzHomeWrapper.theme_bag.get(j);

                                    newItems.add(theme);

                                    List<FZICourseVideo> courses = new ArrayList<>();
                                    for (HomeThemeBagWrapper.VideoSingle videoSingle : fzHomeWrapper.theme_bag.get(j).theme) {
                                        if (videoSingle.isAlbum()) {
                                            courses.add(videoSingle.album);
                                        } else {
                                            courses.add(videoSingle.course);
                                        }
                                    }

                                    // Sentinel course tagged "more" that closes the row; it
                                    // carries the entry's id and title, and its pic field holds
                                    // the entry's type value.
                                    FZHomeWrapper.Course more = new FZHomeWrapper.Course();
                                    more.setTag("more");
                                    more.id = fzHomeWrapper.theme_bag.get(j).id;
                                    more.title = fzHomeWrapper.theme_bag.get(j).title;
                                    more.pic = fzHomeWrapper.theme_bag.get(j).type;

                                    courses.add(more);

                                    FZHomeBagCourseWrapper bagCourseWrapper = new FZHomeBagCourseWrapper();
                                    fzHomeWrapper.theme_bag.get(j).getKey();
                                    bagCourseWrapper.module = fzHomeWrapper.theme_bag.get(j).module;
                                    bagCourseWrapper.title = fzHomeWrapper.theme_bag.get(j).title;
                                    bagCourseWrapper.courses = courses;
                                    bagCourseWrapper.subTitle = fzHomeWrapper.title;
                                    newItems.add(bagCourseWrapper);
                                }

                                // All new rows go in at the old title's position, so the module
                                // keeps its place among its neighbours.
                                items.addAll(modulePos, newItems);
                            }
                            view.updateList();

                        } else {
                            // A response without data is treated as a failure, which only
                            // refreshes the view.
                            onFail("");
                        }
                    }
                }));
    }


    /**
     * Same full reload as subscribe, but without the loading indicator and through HomeRefresh,
     * which does not show the home_up advert.
     */
    @Override
    public void refresh() {

        offset = 0;
        guessLoves.clear();
        Observable<FZResponse<List<FZHomeWrapper>>> observable = getHomeObservable().map(response -> response);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new HomeRefresh()));
    }

    /**
     * Fetches the next page of recommendations and appends it below the list; rent picks four
     * entries per row when true and two when false. Nothing is requested while the recommendation
     * setting is off.
     */
    @Override
    public void setRefreshing(boolean rent) {

        if (!ProviderManager.getInstance().mModuleMineProvider.isRecommendEnabled(ProviderManager.appContext)) {
            return;
        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(homeModel.getGuessLoves(offset, pageSize),
                new FZNetBaseSubscriber<FZResponse<ArrayList<FZGuessLove>>>() {
                    @Override
                    public void onFail(String msg) {
                        view.showList(true);
                    }

                    @Override
                    public void onSuccess(FZResponse<ArrayList<FZGuessLove>> guessLoveFZResponse) {
                        if (guessLoveFZResponse.data != null) {
                            // Every entry of the page is kept in guessLoves before any is moved or
                            // grouped.
                            guessLoves.addAll(guessLoveFZResponse.data);
                        }

                        if (guessLoveFZResponse.data != null && guessLoveFZResponse.data.size() > 0) {

                            // The header is added only on the first non-empty page after a full
                            // load, because addYouLikeTitle checks youLikeAdded.
                            addYouLikeTitle();

                            FZHomeGuessLove row = null;
                            // Entries are numbered from the old offset, and offset advances by the
                            // whole page size. For example, offset 20 and a page of 20 give
                            // objectIndex 20 to 39 and leave offset at 40.
                            int index = offset;
                            offset += guessLoveFZResponse.data.size();
                            int i = 0;
                            // Reads the last row, so items must not be empty; after a full load it
                            // always ends with at least the HomeModuleEmpty marker.
                            Object object = items.get(items.size() - 1);
                            // If the last row is a recommendation row with room (under four
                            // entries when rent, under two otherwise), the first new entry is
                            // moved into it and removed from the page before grouping.
                            if (object instanceof FZHomeGuessLove) {
                                if (rent) {
                                    FZHomeGuessLove wrapper = (FZHomeGuessLove) object;
                                    if (wrapper.loves.size() < 4) {
                                        FZGuessLove course = guessLoveFZResponse.data.get(0);
                                        course.objectIndex = index++;
                                        wrapper.loves.add(guessLoveFZResponse.data.get(0));
                                        guessLoveFZResponse.data.remove(0);
                                    }
                                } else {
                                    FZHomeGuessLove wrapper = (FZHomeGuessLove) object;
                                    if (wrapper.loves.size() < 2) {
                                        FZGuessLove course = guessLoveFZResponse.data.get(0);
                                        course.objectIndex = index++;
                                        wrapper.loves.add(guessLoveFZResponse.data.get(0));
                                        guessLoveFZResponse.data.remove(0);
                                    }
                                }

                            }
                            // Remaining entries get a video tag and the next objectIndex, then are
                            // grouped by their position i within the page.
                            for (FZGuessLove toBuyCourse : guessLoveFZResponse.data) {
                                FZCourseTag.assignVideoTag(toBuyCourse);
                                toBuyCourse.objectIndex = index++;
                                if (rent) {
                                    // With rent, i % 4 == 0 starts a new row, 1 and 2 add to it,
                                    // and 3 adds the fourth entry and appends the row; for
                                    // example, eight entries give two rows.
                                    int option = i % 4;
                                    switch (option) {
                                        case 0:
                                            row = new FZHomeGuessLove();
                                            row.loves.add(toBuyCourse);
                                            break;
                                        case 1:
                                        case 2:
                                            row.loves.add(toBuyCourse);
                                            break;
                                        default:
                                            row.loves.add(toBuyCourse);
                                            items.add(row);
                                            break;
                                    }
                                } else {

                                    // Without rent, an even i starts a row and an odd i completes
                                    // and appends it; for example, six entries give three rows.
                                    int option = i % 2;
                                    switch (option) {
                                        case 0:
                                            row = new FZHomeGuessLove();
                                            row.loves.add(toBuyCourse);
                                            break;
                                        default:
                                            row.loves.add(toBuyCourse);
                                            items.add(row);
                                            break;
                                    }
                                }
                                i++;
                            }
                            // A non-empty page ends with showList(true); an empty or missing page
                            // calls showList(false), while a failed request calls showList(true).
                            view.showList(true);
                        } else {
                            view.showList(false);
                        }
                    }
                }));
    }

    /**
     * Re-fetches one module and swaps its rows in place using addModuleItems; pageSize defaults to
     * "4" when empty. Old items are found by comparing keys of course rows, cartoon wrappers,
     * single themes and theme bags with the response's key. Items of other types, such as
     * FZHomeModuleTitle, stay in place.
     */
    @Override
    public void loadTabs(String moduleName, String categoryId, String pageSize) {
        if (FZUtils.isEmptyString(pageSize)) {
            pageSize = "4";
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(getModuleObservable(moduleName, categoryId, pageSize), new FZNetBaseSubscriber<FZResponse<FZHomeWrapper>>() {
            @Override
            public void onSuccess(FZResponse<FZHomeWrapper> t) {
                super.onSuccess(t);
                if (t.data != null) {
                    FZHomeWrapper fzHomeWrapper = t.data;
                    int index = -1;

                    for (Iterator<Object> iterator = items.iterator(); iterator.hasNext(); ) {
                        Object item = iterator.next();
                        if (item instanceof HomeVideo4Wrapper) {
                            HomeVideo4Wrapper wrapper = (HomeVideo4Wrapper) item;
                            // The first matching item of any of the four types fixes the insertion
                            // index, and every match is removed.
                            if (wrapper.getKey() != null && wrapper.getKey().equals(fzHomeWrapper.getKey())) {
                                if (index < 0) {
                                    index = items.indexOf(item);
                                }
                                iterator.remove();
                            }
                        } else if (item instanceof HomeCartoonWrapper) {
                            HomeCartoonWrapper wrapper = (HomeCartoonWrapper) item;
                            if (wrapper.getModuleKey() != null && wrapper.getModuleKey().equals(fzHomeWrapper.getKey())) {
                                if (index < 0) {
                                    index = items.indexOf(item);
                                }
                                iterator.remove();
                            }
                        } else if (item instanceof HomeThemeBagWrapper.HomeSingleTheme) {
                            HomeThemeBagWrapper.HomeSingleTheme singleTheme = (HomeThemeBagWrapper.HomeSingleTheme) item;
                            if (singleTheme.getKey() != null && singleTheme.getKey().equals(fzHomeWrapper.getKey())) {
                                if (index < 0) {
                                    index = items.indexOf(item);
                                }
                                iterator.remove();
                            }
                        } else if (item instanceof HomeThemeBagWrapper) {
                            HomeThemeBagWrapper bagWrapper = (HomeThemeBagWrapper) item;
                            if (bagWrapper.getKey() != null && bagWrapper.getKey().equals(fzHomeWrapper.getKey())) {
                                if (index < 0) {
                                    index = items.indexOf(item);
                                }
                                iterator.remove();
                            }
                        }
                    }
                    // Nothing is inserted when no old item matched, but the view is still
                    // refreshed. A response without data changes nothing, and no failure callback
                    // is overridden here.
                    if (index >= 0) {
                        // isRefresh is set before building so that addCourseRows copies it into
                        // every new course row.
                        fzHomeWrapper.isRefresh = true;
                        List<Object> list = new ArrayList<>();
                        addModuleItems(list, fzHomeWrapper);
                        items.addAll(index, list);
                    }
                    view.updateList();
                }
            }
        }));
    }

    /**
     * Overridable source for loadTabs; loadData calls homeModel directly and does not go through
     * it.
     */
    public Observable<FZResponse<FZHomeWrapper>> getModuleObservable(String moduleName, String categoryId, String pageSize) {
        return homeModel.getHomeWrapper(moduleName, categoryId, pageSize);
    }

    /**
     * Handles the initial load by rebuilding items and then showing both adverts if they are
     * known. When data is null, no view method is called here.
     */
    private final class HomeSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper>>> {
        @Override
        public void onSuccess(FZResponse<List<FZHomeWrapper>> t) {
            super.onSuccess(t);
            if (t.data != null) {
                wrapperList = t.data;
                // items, hotSearches and youLikeAdded are reset together so that stale rows, terms
                // and the header flag do not survive a reload.
                items.clear();
                hotSearches.clear();
                youLikeAdded = false;

                fillItems(wrapperList);

                // The end marker goes after all module rows, so recommendation rows appended later
                // by setRefreshing sit below it.
                items.add(new HomeModuleEmptyVH.HomeModuleEmpty());
                tabFragment.updateHotSearch(hotSearches);

                if (advert != null) {
                    view.showFloatAdvert(advert);
                }
                if (homeUpAdvert != null) {
                    view.showAdvert(homeUpAdvert);
                }
                view.showList(true);
            }
        }

        /**
         * Any failure of the full load shows the error view.
         */
        @Override
        public void onFail(String message) {
            super.onFail(message);
            view.showError();
        }
    }

    /**
     * Handles refresh the same way as HomeSubscriber, except that the home_up advert is not shown
     * again.
     */
    private final class HomeRefresh extends FZNetBaseSubscriber<FZResponse<List<FZHomeWrapper>>> {
        @Override
        public void onSuccess(FZResponse<List<FZHomeWrapper>> t) {
            super.onSuccess(t);
            if (t.data != null) {
                wrapperList = t.data;
                items.clear();
                hotSearches.clear();
                youLikeAdded = false;

                fillItems(wrapperList);

                items.add(new HomeModuleEmptyVH.HomeModuleEmpty());
                tabFragment.updateHotSearch(hotSearches);
                if (advert != null) {
                    view.showFloatAdvert(advert);
                }
                view.showList(true);
            }
        }

        @Override
        public void onFail(String message) {
            super.onFail(message);
            view.showError();
        }
    }

    /**
     * Maps each module wrapper, in response order, onto row objects appended to items, and stores
     * hot search terms and adverts in fields instead of rows. wrapper.module must not be null,
     * because a switch on a null String throws NullPointerException; modules with no matching case
     * are skipped.
     */
    private void fillItems(List<FZHomeWrapper> wrapperList) {
        List<FZHomeWrapper.Slider> slider;
        FZHomeModuleTitle title;

        for (FZHomeWrapper wrapper : wrapperList) {
            switch (wrapper.module) {
                case "hot_search":
                    List<HomeHotSearch> hotSearch = wrapper.hot_search;
                    if (hotSearch != null && !hotSearch.isEmpty()) {
                        hotSearches = wrapper.hot_search;
                    }
                    break;
                case "ad":
                    if (wrapper.ad != null) {
                        advert = wrapper.ad;
                    }
                    break;
                case "home_up":
                    if (wrapper.home_up != null) {
                        homeUpAdvert = wrapper.home_up;
                    }
                    break;
                case "slider":
                    slider = wrapper.slider;
                    if (slider != null && !slider.isEmpty()) {
                        HomeBannerWrapper bannerWrapper = new HomeBannerWrapper();
                        bannerWrapper.slider = wrapper.slider;
                        items.add(bannerWrapper);
                        trackSliderImpressions(bannerWrapper.slider);
                    }
                    break;
                case "common_ad":
                    slider = wrapper.common_ad;
                    if (slider != null && !slider.isEmpty()) {
                        // A common ad is shown only if PreferenceHelper has no record for
                        // "common_ad_" plus the first ad's id; that record is not written in this
                        // method.
                        if (!PreferenceHelper.instance.hasShowHomeAd("common_ad_" + wrapper.common_ad.get(0).id)) {
                            HomeCommonAdWrapper commonAdWrapper = new HomeCommonAdWrapper();
                            commonAdWrapper.common_ad = wrapper.common_ad;
                            items.add(commonAdWrapper);
                            trackSliderImpressions(commonAdWrapper.common_ad);
                        }
                    }
                    break;

                case "channel":
                    List<FZHomeWrapper.Channel> channels = wrapper.channel;
                    if (channels != null && !channels.isEmpty()) {
                        HomeChannelWrapper homeChannelWrapper = new HomeChannelWrapper();
                        homeChannelWrapper.channel = wrapper.channel;
                        items.add(homeChannelWrapper);
                    }
                    break;
                case "guess_album":
                    List<HomeGuessAlbum> guessAlbum = wrapper.guess_album;
                    if (guessAlbum != null && !guessAlbum.isEmpty()) {
                        HomeModule module = new HomeModule();
                        module.icon = wrapper.icon;
                        module.guess_album = wrapper.guess_album;
                        module.title = wrapper.title;
                        items.add(module);
                    }
                    break;
                case "month_hot_course":
                case "album_center":
                case "limit_free":
                case "course":
                case "theme":
                case "album":
                    // Course-style modules get a title row followed by course rows of two with
                    // hasHeader true, so an odd last course is dropped; for example, five courses
                    // give two rows.
                    if (!wrapper.getCourseData().isEmpty()) {
                        title = new FZHomeModuleTitle();
                        title.title = wrapper.title;
                        title.icon = wrapper.icon;
                        title.subTitle = wrapper.sub_title;
                        title.homeWrapper = wrapper;

                        items.add(title);
                        addCourseRows(items, wrapper, true);
                    }
                    break;
                case "album_bag":
                    List<FZHomeWrapper.CartoonStarsAlbum> starsAlbum = wrapper.album_bag;
                    if (starsAlbum != null && !starsAlbum.isEmpty()) {
                        HomeCartoonWrapper cartoonWrapper = new HomeCartoonWrapper();
                        cartoonWrapper.icon = wrapper.icon;
                        cartoonWrapper.starsAlbumList = wrapper.album_bag;
                        cartoonWrapper.title = wrapper.title;
                        cartoonWrapper.id = wrapper.id;
                        cartoonWrapper.module = wrapper.module;
                        cartoonWrapper.snum = wrapper.snum;
                        items.add(cartoonWrapper);
                    }
                    break;
                // For theme_bag, the bag title is added even when theme_bag is null; the loop's
                // null check only skips the entries.
                case "theme_bag":
                    // 主题袋
                    FZHomeModuleTitle bag = new FZHomeModuleTitle();
                    bag.title = wrapper.title;
                    bag.icon = wrapper.icon;
                    bag.subTitle = wrapper.sub_title;
                    bag.homeWrapper = wrapper;

                    items.add(bag);
                    for (int j = 0; wrapper.theme_bag != null && j < wrapper.theme_bag.size(); j++) {
                        FZHomeBagSmallTitle theme = new FZHomeBagSmallTitle();
                        theme.title = wrapper.theme_bag.get(j).title;
                        theme.icon = wrapper.theme_bag.get(j).icon;
                        theme.module = wrapper.theme_bag.get(j).module;

                        // As in loadData, the entry's module is read for the small title before it
                        // is overwritten here with the parent's.
                        wrapper.theme_bag.get(j).sub_title = wrapper.title;
                        wrapper.theme_bag.get(j).module = wrapper.module;

                        theme.homeWrapper = wrapper.theme_bag.get(j);

                        items.add(theme);

                        List<FZICourseVideo> courses = new ArrayList<>();
                        for (HomeThemeBagWrapper.VideoSingle videoSingle : wrapper.theme_bag.get(j).theme) {
                            if (videoSingle.isAlbum()) {
                                courses.add(videoSingle.album);
                            } else {
                                courses.add(videoSingle.course);
                            }
                        }

                        FZHomeWrapper.Course more = new FZHomeWrapper.Course();
                        more.setTag("more");
                        more.id = wrapper.theme_bag.get(j).id;
                        more.title = wrapper.theme_bag.get(j).title;
                        more.pic = wrapper.theme_bag.get(j).type;

                        courses.add(more);

                        FZHomeBagCourseWrapper bagCourseWrapper = new FZHomeBagCourseWrapper();
                        wrapper.theme_bag.get(j).getKey();
                        bagCourseWrapper.module = wrapper.theme_bag.get(j).module;
                        bagCourseWrapper.title = wrapper.theme_bag.get(j).title;
                        bagCourseWrapper.courses = courses;
                        bagCourseWrapper.subTitle = wrapper.title;

                        items.add(bagCourseWrapper);
                    }
                    break;
            }
        }
    }

    // Builds the list items for a module that was reloaded on its own.
    private void addModuleItems(List<Object> list, FZHomeWrapper wrapper) {
        // Unlike fillItems, this emits no title row, and course rows pad an odd last course with
        // null. A theme bag becomes one HomeThemeBagWrapper placeholder instead of expanded titles
        // and course rows. Modules with no case produce nothing, so loadTabs then inserts an empty
        // list.
        switch (wrapper.module) {
            case "month_hot_course":
            case "course":
            case "album":
            case "album_center":
            case "theme":
            case "limit_free":
                addCourseRows(list, wrapper, false);
                break;
            case "album_bag":
                List<FZHomeWrapper.CartoonStarsAlbum> starsAlbum = wrapper.album_bag;
                if (starsAlbum != null && !starsAlbum.isEmpty()) {
                    HomeCartoonWrapper cartoonWrapper = new HomeCartoonWrapper();
                    cartoonWrapper.starsAlbumList = wrapper.album_bag;
                    cartoonWrapper.title = wrapper.title;
                    cartoonWrapper.id = wrapper.id;
                    cartoonWrapper.module = wrapper.module;
                    cartoonWrapper.snum = wrapper.snum;
                    list.add(cartoonWrapper);
                }
                break;
            case "theme_bag":
                if (wrapper.theme_bag != null) {
                    HomeThemeBagWrapper bagWrapper = new HomeThemeBagWrapper();
                    bagWrapper.module = wrapper.module;
                    bagWrapper.title = wrapper.title;
                    bagWrapper.id = wrapper.id;
                    bagWrapper.snum = wrapper.snum;
                    list.add(bagWrapper);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the whole page on every non-null EventRecommend; both handlers in this class receive
     * each such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendEvent(EventRecommend event) {
        if (event == null) {
            return;
        }
        subscribe();
    }

    /**
     * Shows the list when recommendations are enabled. When they are disabled, it removes the
     * header, found by the title text addYouLikeTitle sets, along with every item after it. It
     * then clears youLikeAdded so a later page can add a new header. This relies on recommendation
     * rows only ever being appended at the end of items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRecommend event) {
        if (event.enabled) {
            view.showList(true);
        } else {
            if (youLikeAdded) {
                boolean first = false;
                for (Iterator
                     iterator = items.iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    if (first) {
                        iterator.remove();
                    } else {
                        if (item instanceof FZHomeModuleTitle) {
                            if ("猜你喜欢".equals(((FZHomeModuleTitle) item).title)) {
                                iterator.remove();
                                first = true;
                            }
                        }
                    }
                }
                youLikeAdded = false;
            }
            view.showList(false);
        }
    }

    /**
     * Adds the header at most once per full load; the title text set here is also what onEvent
     * matches when removing the section.
     */
    private void addYouLikeTitle() {
        if (youLikeAdded) {
            return;
        }
        FZHomeModuleTitle youLike = new FZHomeModuleTitle();
        youLike.title = "猜你喜欢";
        youLike.res = R.drawable.home_icon_youlike;
        youLike.subTitle = "定制推荐，如你内心所想";
        youLike.isShowSubTitle = true;
        items.add(youLike);
        youLikeAdded = true;
    }

    /**
     * Splits the holder's courses into HomeVideo4Wrapper rows of two, copying title, module, id
     * and isRefresh from the holder. With hasHeader true, only full pairs are built, so an odd
     * last course is left out. With hasHeader false, an odd count adds one more row whose second
     * slot is null; for example, five courses give [1,2], [3,4], [5,null].
     */
    public void addCourseRows(List<Object> items, FZHomeWrapper holder, boolean hasHeader) {
        List courses = holder.getCourseData(holder.title);
        int courseCount = courses.size();
        boolean addEmptyColumn = false;
        int rowCount = courseCount / 2;

        if ((courseCount % 2 != 0) && !hasHeader) {
            rowCount += 1;
            addEmptyColumn = true;
        }

        for (int i = 0; i < rowCount; i++) {
            List themeCourses = new ArrayList<>();
            themeCourses.add(courses.get(i * 2));
            if (i == rowCount - 1 && !hasHeader) {
                if (addEmptyColumn) {
                    themeCourses.add(null);
                } else {
                    themeCourses.add(courses.get(i * 2 + 1));
                }
            } else {
                themeCourses.add(courses.get(i * 2 + 1));
            }

            HomeVideo4Wrapper row4Wrapper = new HomeVideo4Wrapper();
            holder.getKey();
            row4Wrapper.title = holder.title;
            row4Wrapper.module = holder.module;
            row4Wrapper.courses = themeCourses;
            row4Wrapper.isRefresh = holder.isRefresh;
            row4Wrapper.id = holder.id;
            items.add(row4Wrapper);
        }
    }

    /**
     * Sends one AD_impression tracking event per slider with its id, title, sort, the location
     * from getShowLocation and a fixed behaviour label. Any exception, including one from the
     * tracker, is swallowed, so tracking cannot interrupt fillItems.
     */
    public final void trackSliderImpressions(List<FZHomeWrapper.Slider> sliders) {
        try {
            for (FZHomeWrapper.Slider slider : sliders) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("banna_id", slider.id);
                properties.put("banna_title", slider.title);
                properties.put("banna_sort", slider.sort);
                properties.put("show_location", getShowLocation());
                properties.put("nterbehavior", "曝光");
                ProviderManager.getInstance().mTrackProvider.track("AD_impression", properties);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports an advert view for the given location through a fresh HomeModel, sending the advert
     * id as a string; failures are ignored by the empty onFail.
     */
    @Override
    public void onAdvertClick(HomeAdvert advert, String showLocation) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new HomeModel().advertViews(advert.id + "", showLocation), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String msg) {
            }
        }));

    }

    /**
     * Location label sent with impression events; being public and non-final, it can be overridden
     * by a subclass.
     */
    public String getShowLocation() {
        return "首页";
    }
}
