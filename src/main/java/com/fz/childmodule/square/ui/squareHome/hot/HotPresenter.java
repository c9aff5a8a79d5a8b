/*
 * Loads the square's hot-recommendation feed and flattens it into one list of mixed row objects
 * for the view. loadData shows loading, clears items and subscribes to getPopularContent. On
 * success it appends an ItemDecoration, then rows for each response entry, sending exposure events
 * through mITrackProvider as it goes, and finally calls view.showList; on failure it calls
 * view.showError. The view reads the same items list through getListData, so clearing or filling
 * it changes what the view sees. mITrackProvider is filled by ARouter injection in the
 * constructor, before any load can run.
 */
package com.fz.childmodule.square.ui.squareHome.hot;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ADBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ItemDecoration;
import com.fz.childmodule.square.ui.squareHome.hot.bean.PopularContentBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.QiMengAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.bean.SelectedHandoutsBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperADBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperDailyHotBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperSelectedHandouts;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeCourseBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广场presenter
 **/
public class HotPresenter extends FZBasePresenter implements HotContract.Presenter {
    /**
     * Every PatchProxy.proxy call in this class checks this hook; when a call reports isSupported,
     * the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotContract.View view;
    /**
     * Rows for the view, in display order: ItemDecoration, bean objects and the Wrapper* classes
     * built in onSuccess. getListData hands out this same instance, and the code never replaces
     * it.
     */
    public List<Object> items = new ArrayList<>();
    
    /**
     * Per-category tracking maps that live across loads and are reused for every event of their
     * kind. Common keys are put once per section, and per-item keys such as ids and titles are
     * overwritten before each track call, so the same map object goes to every call.
     */
    public Map<String, Object> themeAlbumParams = new HashMap<>();
    public Map<String,Object> themeCourseParams=new HashMap<>();
    public Map<String,Object> handoutsParams=new HashMap<>();
    public Map<String, Object> adParams = new HashMap<>();
    public Map<String, Object> starParams = new HashMap<>();
    public Map<String, Object> enlightenParams = new HashMap<>();

    /**
     * Set by HotPresenter$$ARouter$$Autowired during the constructor's inject call. If it is null,
     * each track call throws and the surrounding catch drops only that section's remaining events,
     * not its rows.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    
    public HotPresenter(HotContract.View view) {
        // Injection runs first so that mITrackProvider is set before subscribe or loadData can be
        // called.
        ARouter.getInstance().inject(this);
        this.view = view;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21767, new Class[0], void.class).isSupported) {
            return;
        }
        // Called from the view's lifecycle; it just starts a full load.
        loadData();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21768, new Class[0], void.class).isSupported) {
            return;
        }
        this.view.showLoading();
        // Clearing before the request leaves the shared list empty while loading, so rows from an
        // earlier load are never mixed with the new ones.
        items.clear();
        // The subscription is kept in the base presenter's mSubscriptions. Its callbacks write
        // into items and call back into view.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getPopularContent(),
                new FZNetBaseSubscriber<FZResponse<List<PopularContentBean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<PopularContentBean>> listFZResponse) {
                        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 21773,
                                new Class[]{FZResponse.class}, void.class).isSupported) {
                            return;
                        }
                        // A successful result always starts with one ItemDecoration row, even when
                        // data is an empty list.
                        items.add(new ItemDecoration());
                        // listFZResponse.data is iterated outside any try block, so this loop
                        // needs a non-null list.
                        for (PopularContentBean bean : listFZResponse.data){
                            // Per-entry hook: when it reports this entry as handled, the mapping
                            // below is skipped for that entry only.
                            if (PatchProxy.proxy(new Object[]{bean}, HotPresenter.this, HotPresenter.changeQuickRedirect,
                                    false, 21770, new Class[]{PopularContentBean.class}, void.class).isSupported) {
                                continue;
                            }
                            // Fields are tested in a fixed else-if order: cartoonStars, enlighten,
                            // dailyHot, selectedHandouts, ad, themes. Each entry therefore yields
                            // rows only for its first matching field; for example, an entry with
                            // both ad and themes set adds just a WrapperADBean. An exception
                            // anywhere in the entry is printed, and the loop moves on to the next
                            // entry.
                            try {
                                if (bean.cartoonStars != null){//卡通明星
                                    // The star row is added before tracking, so a tracking failure
                                    // never removes it.
                                    items.add(bean.cartoonStars);

                                    try {
                                        starParams.put("nterbehavior", "\u66dd\u5149");
                                        starParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                        List<CartoonStarsAlbum> starList = bean.cartoonStars.album_bag;
                                        if (starList != null && starList.size() > 0){
                                            // Sends one square_hot_star event per non-null album
                                            // in album_bag; null albums are skipped without an
                                            // event.
                                            for (int i = 0;i < starList.size(); i++){
                                                CartoonStarsAlbum themeCourseBean = starList.get(i);
                                                if (themeCourseBean != null){
                                                    starParams.put("star_id", themeCourseBean.id);
                                                    starParams.put("star_name", themeCourseBean.title);
                                                    FZLogger.debug("square_hot_star");
                                                    mITrackProvider.track("square_hot_star", starParams);
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        // tracking failures are ignored
                                    }

                                }else if (bean.enlighten != null){//启蒙列表
                                    items.add(bean.enlighten);

                                    try {
                                        // topic_name is shared by every album event in this
                                        // section; only album_id and album_title change per album.
                                        enlightenParams.put("topic_name", bean.enlighten.title);
                                        enlightenParams.put("nterbehavior", "\u66dd\u5149");
                                        enlightenParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                        enlightenParams.put("commend_type", "\u7cfb\u7edf\u968f\u673a\u63a8\u8350");
                                        List<QiMengAlbum> themeAlbumList = bean.enlighten.album;
                                        if (themeAlbumList != null && themeAlbumList.size() > 0) {
                                            for (int i = 0; i < themeAlbumList.size(); i++) {
                                                QiMengAlbum album = themeAlbumList.get(i);
                                                if (album != null) {
                                                    enlightenParams.put("album_id", album.id);
                                                    enlightenParams.put("album_title", album.album_title);
                                                    FZLogger.debug("square_hot_album");
                                                    mITrackProvider.track("square_hot_album", enlightenParams);
                                                }
                                            }
                                        }
                                    }catch (Exception e){
                                        // tracking failures are ignored
                                    }
                                }
                                else if (bean.dailyHot != null && bean.dailyHot.size()>0){
                                    // dailyHot and the later list fields count only when
                                    // non-empty; an empty list falls through to the next test.
                                    // Daily hot entries are wrapped but not tracked.
                                    WrapperDailyHotBean wrapperDailyHotBean = new WrapperDailyHotBean();
                                    wrapperDailyHotBean.dailyHot = bean.dailyHot;
                                    items.add(wrapperDailyHotBean);
                                }

                                else if(bean.selectedHandouts!=null && bean.selectedHandouts.size()>0){
                                    WrapperSelectedHandouts handouts = new WrapperSelectedHandouts();
                                    handouts.selectedHandouts = bean.selectedHandouts;
                                    items.add(handouts);

                                    try {
                                        handoutsParams.put("nterbehavior", "\u66dd\u5149");
                                        handoutsParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                        for (int i = 0;i < bean.selectedHandouts.size(); i++) {
                                            SelectedHandoutsBean selectedHandoutsBean = bean.selectedHandouts.get(i);
                                            // is_study is true only for the exact string "1"; for
                                            // example, is_learn "0" or null both give false.
                                            if("1".equals(selectedHandoutsBean.is_learn)){
                                                handoutsParams.put("is_study",true);
                                            }else{
                                                handoutsParams.put("is_study",false);
                                            }
                                            handoutsParams.put("press_id",selectedHandoutsBean.id);
                                            handoutsParams.put("press_name",selectedHandoutsBean.name);
                                            // Sends one square_hot_press event per handout, using
                                            // the map as just updated.
                                            mITrackProvider.track("square_hot_press",handoutsParams);
                                        }
                                    }catch (Exception e){
                                        // tracking failures are ignored
                                    }
                                }
                                else if (bean.ad != null && bean.ad.size()>0){
                                    WrapperADBean wrapperADBean = new WrapperADBean();
                                    wrapperADBean.ad = bean.ad;
                                    items.add(wrapperADBean);
                                    
                                    try {
                                        adParams.put("nterbehavior", "\u66dd\u5149");
                                        adParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                        // Each ad is tracked with its own id, title and sort. A
                                        // null element throws, which ends tracking for the
                                        // remaining ads while the ad row stays in items.
                                        for (int i = 0;i < bean.ad.size(); i++) {
                                            ADBean adBean = bean.ad.get(i);
                                            adParams.put("ad_id",adBean.id);
                                            adParams.put("ad_title",adBean.title);
                                            adParams.put("ad_sort",adBean.sort);
                                            mITrackProvider.track("square_hot_ad",adParams);
                                        }
                                    }catch (Exception e){
                                        // tracking failures are ignored
                                    }
                                }
                                else if (bean.themes != null && bean.themes.size()>0){
                                    
                                    // A themes entry can add several rows, one per theme whose
                                    // type is "1" (course list) or "2" (album list); any other
                                    // type, or an empty one, adds nothing.
                                    for (ThemeBean themeBean : bean.themes) {
                                        if (!TextUtils.isEmpty(themeBean.type) && themeBean.type.equals("1")){
                                            WrapperThemeCourseBean wrapperThemeHeadBean = new WrapperThemeCourseBean();

                                            wrapperThemeHeadBean.id = themeBean.id;
                                            wrapperThemeHeadBean.title = themeBean.title;
                                            wrapperThemeHeadBean.type = themeBean.type;
                                            wrapperThemeHeadBean.courseList = themeBean.courseList;
                                            // The row is added only when courseList has entries. A
                                            // null courseList throws here, and the outer catch
                                            // skips the rest of this entry's themes.
                                            if (wrapperThemeHeadBean.courseList.size() > 0){
                                                items.add(wrapperThemeHeadBean);
                                            }

                                            try {
                                                // Tracking runs whether or not the row was added;
                                                // with an empty courseList the loop below has no
                                                // iterations, so no course event is sent.
                                                themeCourseParams.put("topic_name", themeBean.title);
                                                themeCourseParams.put("nterbehavior", "\u66dd\u5149");
                                                themeCourseParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                                themeCourseParams.put("commend_type", "\u7cfb\u7edf\u968f\u673a\u63a8\u8350");
                                                for (int i = 0; i < themeBean.courseList.size(); i++) {
                                                    ThemeCourseBean themeCourseBean = themeBean.courseList.get(i);
                                                    themeCourseParams.put("course_id", themeCourseBean.id);
                                                    themeCourseParams.put("course_title", themeCourseBean.title);
                                                    mITrackProvider.track("square_hot_course", themeCourseParams);
                                                }
                                            }catch (Exception e){
                                                // tracking failures are ignored
                                            }

                                        }else if (!TextUtils.isEmpty(themeBean.type) && themeBean.type.equals("2")){
                                            WrapperThemeAlbumBean wrapperThemeHeadBean = new WrapperThemeAlbumBean();
                                            wrapperThemeHeadBean.id = themeBean.id;
                                            wrapperThemeHeadBean.title = themeBean.title;
                                            wrapperThemeHeadBean.type = themeBean.type;
                                            wrapperThemeHeadBean.albumList = themeBean.albumList;
                                            // Same rule as for courses: a row only for a non-empty
                                            // albumList. Album events reuse the square_hot_album
                                            // name that the enlighten branch also sends.
                                            if (wrapperThemeHeadBean.albumList.size() > 0){
                                                items.add(wrapperThemeHeadBean);
                                            }
                                            
                                            try {
                                                themeAlbumParams.put("topic_name", themeBean.title);
                                                themeAlbumParams.put("nterbehavior", "\u66dd\u5149");
                                                themeAlbumParams.put("show_location", "\u5e7f\u573a\u70ed\u95e8\u63a8\u8350");
                                                themeAlbumParams.put("commend_type", "\u7cfb\u7edf\u968f\u673a\u63a8\u8350");
                                                for (int i = 0; i < themeBean.albumList.size(); i++) {
                                                    ThemeAlbumBean cartooonStarsBean = themeBean.albumList.get(i);
                                                    themeAlbumParams.put("album_id", cartooonStarsBean.id);
                                                    themeAlbumParams.put("album_title", cartooonStarsBean.album_title);
                                                    mITrackProvider.track("square_hot_album", themeAlbumParams);
                                                }
                                            }catch (Exception e){
                                                // tracking failures are ignored
                                            }
                                        }

                                    }
                                }
                                
                            }catch (Exception e){
                                // Only the failing entry is lost; earlier rows stay in items, and
                                // later entries are still mapped.
                                e.printStackTrace();
                            }
                        }

                        // Called once, after all entries, so the view renders the complete list in
                        // one step.
                        view.showList(false);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 21774,
                                new Class[]{String.class}, void.class).isSupported) {
                            return;
                        }
                        // items was already cleared in loadData, so after a failure the list stays
                        // empty.
                        view.showError();
                    }
                }));
    }

    @Override
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21769, new Class[0], void.class).isSupported) {
            return;
        }
        // Empties the shared list in place, so a reference obtained from getListData sees the
        // change.
        items.clear();
    }

    @Override
    public List<Object> getListData() {
        // Returns the live list, not a copy, so callers see later changes made by loadData and
        // clearData.
        return items;
    }
    
}
