/*
 * Client-side entry point for the home module's server calls. Each method shapes its arguments
 * into what HomeRequestApi expects and returns the API's Observable to the caller. The API is
 * created through the net provider and kept in the static homeRequestApi field, shared by all
 * instances and by getApi; whichever of getApi or the constructor runs first creates it. Methods
 * that call PatchProxy.proxy first let a loaded Robust patch answer in their place, while the rest
 * call the API directly. Numbers are turned into text where the API takes strings, and the write
 * calls pack their fields into a parameter map.
 */
package com.fz.module.main.net;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.FZGuessLove;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeMsg;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.data.bean.HomeShowModule;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.data.bean.PetMessageWrapper;
import com.fz.module.main.data.bean.MissionDetail;
import com.fz.module.main.homepages.newFm.model.FZCategory;
import com.fz.module.main.ui.poem.bean.ThemeNatureEntity;
import com.fz.module.main.data.bean.TaskPrize;
import com.fz.module.main.data.bean.TaskUnRecCount;
import com.fz.module.main.data.bean.Version;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.signIn.FZSignInData;
import com.fz.module.main.ui.poem.bean.ThemeContentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeModel {
    /**
     * Robust hook: when a patch for this class is active, PatchProxy.proxy reports isSupported and
     * the patched result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In this class it is only assigned while null, so once created the same instance serves every
     * caller.
     */
    public static HomeRequestApi homeRequestApi;

    /**
     * Static access to the shared API, for callers that hold no HomeModel; it creates the API if
     * neither an instance nor an earlier call has.
     */
    public static HomeRequestApi getApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33780, new Class[0], HomeRequestApi.class);
        if (proxy.isSupported) {
            return (HomeRequestApi) proxy.result;
        }
        if (homeRequestApi == null) {
            homeRequestApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class);
        }
        return homeRequestApi;
    }

    /**
     * Ensures homeRequestApi exists before any instance method runs. The unpatched methods below
     * call it without a null check and rely on this.
     */
    public HomeModel() {
        if (homeRequestApi == null) {
            homeRequestApi = ProviderManager.getInstance().mINetProvider.createApi(HomeRequestApi.class);
        }
    }

    public Observable<FZResponse<List<HomeModule>>> getHomeModules(int show_freebooks, int show_freecourses, int show_ziyuan) {
        // Boxes the three flags and lists their primitive types so PatchProxy can match this
        // method's signature.
        Object[] args = {new Integer(show_freebooks), new Integer(show_freecourses), new Integer(show_ziyuan)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        paramTypes[2] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33782, paramTypes, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // With no login provider or no logged-in user, 0 is sent in the user id slot. Otherwise
        // the user's uc_id is sent. Both paths send the application's device uuid.
        if (ProviderManager.getInstance().mLoginProvider == null || ProviderManager.getInstance().mLoginProvider.getUser() == null) {
            return homeRequestApi.getHomeModules(show_freebooks, show_freecourses, show_ziyuan, 0, Utils.getUuid(ProviderManager.getInstance().mIPlatformProvider.getApplication()));
        }
        User user = ProviderManager.getInstance().mLoginProvider.getUser();
        return homeRequestApi.getHomeModules(show_freebooks, show_freecourses, show_ziyuan, user.uc_id, Utils.getUuid(ProviderManager.getInstance().mIPlatformProvider.getApplication()));
    }

    public Observable<FZResponse<HomeShowModule>> getHomeShow(int show, int module) {
        Object[] args = {new Integer(show), new Integer(module)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33783, paramTypes, Observable.class);
        // getShowModule and getHomeSingleShows take the same (show, module) pair, but each sends
        // it to a different endpoint.
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getIndexShowList(show, module);
    }

    public Observable<FZResponse<HomeShowModule>> getShowModule(int show, int module) {
        Object[] args = {new Integer(show), new Integer(module)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33787, paramTypes, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getNewStudyShows(show, module);
    }

    public Observable<FZResponse<List<HomeShowModule.HomeSingleShow>>> getHomeSingleShows(int show, int module) {
        Object[] args = {new Integer(show), new Integer(module)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33785, paramTypes, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getSystemSelectShows(show, module);
    }

    public Observable<FZResponse<FZPublicUrl>> getPublicUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33791, new Class[0], Observable.class);
        // Unpatched, the flatMap wraps each response in Observable.just and passes it through
        // unchanged. A patch can step in at apply or at the typed step inside it.
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getPublicUrl().flatMap(new Function() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object apply(Object fzResponse) throws Exception {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 33820, new Class[]{Object.class}, Object.class);
                if (proxy2.isSupported) {
                    return proxy2.result;
                }
                FZResponse response = (FZResponse) fzResponse;
                PatchProxyResult proxy3 = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33819, new Class[]{FZResponse.class}, ObservableSource.class);
                return proxy3.isSupported ? (ObservableSource) proxy3.result : Observable.just(response);
            }
        });
    }

    public Observable<FZResponse<HomeSignCourse>> getSignCourse() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33793, new Class[0], Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getRecommendSignCourse();
    }

    public Observable<FZResponse<FZSignInData>> getSignInData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33792, new Class[0], Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getSignPage();
    }

    public Observable<FZResponse<List<HomeShowModule.HomeSingleShow>>> getHomeShowList(int id, int type) {
        Object[] args = {new Integer(id), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[2];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33786, paramTypes, Observable.class);
        // id goes first and type second, as this method takes them.
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getWideCityShows(id, type);
    }

    public Observable<FZResponse<HomeMsg>> getHomeMsg() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33789, new Class[0], Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getMessages();
    }

    public Observable<FZResponse> getByTime(long time) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 33794, new Class[]{Long.TYPE}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        HashMap<String, String> map = new HashMap<>();
        // The timestamp is sent as decimal text with no unit conversion, so 1500000000 becomes
        // "1500000000".
        map.put("time", "" + time);
        return homeRequestApi.supplySign(map);
    }

    public Observable<FZResponse<FZTreasureBoxData>> getTreasureBox(String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 33796, new Class[]{String.class}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getTreasureBox(id);
    }

    public Observable<FZResponse<FZHomeWrapper>> getHomeWrapper(String id, String theme_id, String cat_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, theme_id, cat_id}, this, changeQuickRedirect, false, 33805, new Class[]{String.class, String.class, String.class}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.refreshHomeModule(id, theme_id, cat_id);
    }

    public Observable<FZResponse<HomePoemWrapper>> getPoemWrapper(String id, int show_category_id, String theme_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id, new Integer(show_category_id), theme_id}, this, changeQuickRedirect, false, 33808, new Class[]{String.class, Integer.TYPE, String.class}, Observable.class);
        // show_category_id goes as text between id and theme_id, so 3 becomes "3".
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getPoetryCourses(id, "" + show_category_id, theme_id);
    }

    public Observable<FZResponse<List<ThemeContentEntity>>> getThemeContents(String category, String id, String theme_id, int page, int size) {
        Object[] args = {category, id, theme_id, new Integer(page), new Integer(size)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[5];
        paramTypes[0] = String.class;
        paramTypes[1] = String.class;
        paramTypes[2] = String.class;
        paramTypes[3] = Integer.TYPE;
        paramTypes[4] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 33814, paramTypes, Observable.class);
        // page and size are sent as text; page 2 with size 20 sends "2" and "20".
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getThemeContents(category, id, theme_id, String.valueOf(page), String.valueOf(size));
    }

    /** A theme's details (its type and its natures). */
    public Observable<FZResponse<ThemeNatureEntity>> getTheme(String themeId) {
        // Unlike the methods above, there is no patch check here; themeId is passed as given.
        return homeRequestApi.getThemeDetail(themeId);
    }

    /** The audio lesson categories under the given category id. */
    public Observable<FZResponse<List<FZCategory>>> requestIndexCategories(String categoryId) {
        return homeRequestApi.getAudioCategories(categoryId);
    }

    /** The recommended audio lessons of the new FM tab, grouped by module. */
    public Observable<FZResponse<List<FZNewFmAudio>>> getNewFmList() {
        return homeRequestApi.getAudioTabRecommend();
    }

    public Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> getAudioList(String category, String id, String theme_id, String page_id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{category, id, theme_id, page_id}, this, changeQuickRedirect, false, 33817, new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        // All four arguments, page_id included, pass through as strings untouched.
        return proxy.isSupported ? (Observable) proxy.result : homeRequestApi.getAudioLessons(category, id, theme_id, page_id);
    }

    /**
     * The home page's modules (version 6 of the home index).
     */
    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeModules() {
        // Unlike the three-flag overload, no flags, user id or device uuid are sent from here.
        return homeRequestApi.getHomeIndexV6();
    }

    /**
     * Courses of the "guess you like" list, page by page.
     */
    public Observable<FZResponse<List<FZGuessLove>>> getGuessLoves(int start, int rows) {
        // start and rows are passed through unchanged, so paging is entirely up to the caller.
        return homeRequestApi.getGuessLoveCourses(start, rows);
    }

    public Observable<FZResponse> advertViews(String id, String field) {
        // The response is untyped, so callers get no data body beyond FZResponse itself.
        return homeRequestApi.advertViews(id, field);
    }

    /**
     * The modules of the Chinese home tab.
     */
    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeChinese() {
        return homeRequestApi.getChineseHome();
    }

    /**
     * Another batch of one module of the Chinese home tab.
     */
    public Observable<FZResponse<FZHomeWrapper>> getModuleChinese(String module, String id, String num) {
        // num is passed as text and not checked here.
        return homeRequestApi.refreshChineseModule(module, id, num);
    }

    public Observable<FZResponse<TaskUnRecCount>> getTaskUnRecCount() {
        return homeRequestApi.getTaskUnRecCount();
    }

    /** The task list of one kind (1: daily tasks, 2: one-time tasks) with its activity section. */
    public Observable<FZResponse<MissionDetail>> missionDetail(int type) {
        Map<String, String> params = new HashMap<>();
        // type is sent as text, so 1 becomes "1". Values other than 1 and 2 are passed on as well.
        params.put("type", String.valueOf(type));
        return homeRequestApi.getTaskList(params);
    }

    /** Reports a task done; way, when given, tells how it was done. */
    public Observable<FZResponse<TaskPrize>> completeTask(String id, String way) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // A null way leaves the key out entirely instead of sending an empty value.
        if (way != null) {
            params.put("way", way);
        }
        return homeRequestApi.completeTask(params);
    }

    /** Claims an activity prize of the daily (true) or one-time (false) task list. */
    public Observable<FZResponse<TaskPrize>> activePrize(String id, boolean daily) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // true sends "1" and false sends "2", the same codes missionDetail takes for its type.
        params.put("type", daily ? "1" : "2");
        return homeRequestApi.getTaskPrize(params);
    }

    /**
     * The bubbles of the home page's pet.
     */
    public Observable<FZResponse<List<PetMessageWrapper>>> getPetMessages() {
        return homeRequestApi.getPetBubbles();
    }

    /** Tells the server the user is not interested in this "guess you like" album. */
    public Observable<FZResponse> albumLike(String albumId) {
        Map<String, String> params = new HashMap<>();
        // The map holds a single album_id entry. HashMap accepts a null value, so a null albumId
        // is sent on as null.
        params.put("album_id", albumId);
        return homeRequestApi.unlikeGuessAlbum(params);
    }

    /**
     * Takes a course the user doesn't like out of the feed.
     */
    public Observable<FZResponse> dislikeCourse(String courseId) {
        Map<String, String> params = new HashMap<>();
        // The three feed actions each send a single course_id entry; only the endpoint tells them
        // apart.
        params.put("course_id", courseId);
        return homeRequestApi.unsetFeedCourse(params);
    }

    /**
     * Reports a feed course as too hard.
     */
    public Observable<FZResponse> markCourseTooHard(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        return homeRequestApi.saveFeedCourseDifficult(params);
    }

    /**
     * Puts a course taken out of the feed back.
     */
    public Observable<FZResponse> undoCourseAction(String courseId) {
        Map<String, String> params = new HashMap<>();
        // Same course_id map as dislikeCourse and markCourseTooHard, sent to the reset endpoint.
        params.put("course_id", courseId);
        return homeRequestApi.resetFeedCourse(params);
    }

    public Observable<FZResponse<Version>> getVersion() {
        // Sends the fixed platform name "android" and the same device uuid that getHomeModules
        // sends.
        return homeRequestApi.getVersion("android", Utils.getUuid(ProviderManager.getInstance().mIPlatformProvider.getApplication()));
    }
}
