/*
 * Drives an album detail screen: it loads the album's metadata and its paged course list,
 * highlights the last-chosen course, fetches a marketing advert, and sends album actions and
 * collection changes to the server. loadData is the main path: on the first page it zips several
 * requests into one stream whose combiner stores the album in albumDetail, copies an active
 * limited-free window onto each course and records a browse event, and then the subscriber selects
 * the saved course and pushes the page and album to the view. albumDetail, selectedIndex, advert
 * and saleText are shared state that the view reads back through the getters, so they only hold
 * loaded values after a load has finished. Every request is added to mSubscriptions, and most
 * methods first let Robust's PatchProxy take the call when a patch is installed.
 */
package com.fz.childmodule.dubbing.album;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AlbumDetailPresenter extends FZListDataPresenter<AlbumDetailContract.IView, DubModel, CourseDetail>
        implements AlbumDetailContract.IPresenter {
    /**
     * Robust patch hook shared by the guarded methods; while no patch is installed PatchProxy
     * reports each call as unsupported and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a first-page load returns album data; submitAlbumAction and cancelCollect do
     * nothing while it is null.
     */
    public AlbumDetail albumDetail;
    public String albumId;
    /**
     * First item of the vip_marketing advert list from the latest load that returned a non-empty
     * list; an empty or failed response leaves the previous value in place.
     */
    public FZAdvertBean advert;
    /**
     * Zero-based index into dataList of the highlighted course, or -1 for none; set from the
     * stored position on the first page and by selectCourse.
     */
    public int selectedIndex = -1;
    public String institutionId;
    public String pageFrom;
    public String albumSource;
    /**
     * Captured once in the constructor; its uid keys the stored course position, so a later login
     * change is not seen by this presenter.
     */
    public final User user;
    /**
     * Filled only by the non-guest first-page load, from the daily count response.
     */
    public String saleText;
    public String pageTabFrom;
    public String pageModuleFrom;

    /**
     * Keeps the album and institution ids and the page-origin labels that later requests and the
     * browse event use, and reads the current user from the login provider.
     */
    public AlbumDetailPresenter(AlbumDetailContract.IView view, String albumId, @Nullable String institutionId, String fromType, int pageSize,
                                String pageFrom, String pageTabFrom, String pageModuleFrom) {
        super(view, new DubModel());
        this.albumId = albumId;
        this.institutionId = institutionId;
        albumSource = fromType;
        this.pageFrom = pageFrom;
        user = DubProviderManager.getInstance().mLoginProvider.getUser();
        this.pageTabFrom = pageTabFrom;
        this.pageModuleFrom = pageModuleFrom;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public void fetchPlayUrl(String courseId) {
        if (!PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1876, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The over-time request is made only when the preference flag allows it; otherwise the
            // view hears at once that there is no card.
            if (DubPreferenceHelper.instance.isShowOverTimeCardDialog()) {
                fetchOverTime(courseId);
            } else {
                view.onNoOverTimeCard();
            }
        }
    }

    private void fetchOverTime(String courseId) {
        if (!PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 1878, new Class[]{String.class}, Void.TYPE).isSupported) {
            // A failed request and a response with an empty url both end in onNoOverTimeCard, so
            // the view treats them alike; only a non-empty url shows the card.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getOverTime(courseId), new FZNetBaseSubscriber<FZResponse<FZOverTimeModel>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1899, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(message);
                        view.onNoOverTimeCard();
                    }
                }

                @Override
                public void onSuccess(FZResponse<FZOverTimeModel> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1898, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        FZOverTimeModel data = response.data;
                        if (TextUtils.isEmpty(data.url)) {
                            view.onNoOverTimeCard();
                        } else {
                            view.showOverTimeCard(data.url);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        return mSubscriptions;
    }

    @Override
    public void submitAlbumAction() {
        // Sends the album action for the loaded album with institutionId; on success the server's
        // msg is shown as a toast before onAlbumActionSuccess.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1873, new Class[0], Void.TYPE).isSupported && albumDetail != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.getAlbumAction(albumDetail.id, false, institutionId), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1893, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1892, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        view.showToast(response.msg);
                        view.onAlbumActionSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error handler does no work of its own, so a thrown error gives no toast
                    // or view callback here.
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1894, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    }
                }
            }));
        }
    }

    @Override
    public String getAlbumSource() {
        return albumSource;
    }

    @Override
    public AlbumDetail getAlbumDetail() {
        return albumDetail;
    }

    @Override
    public String getAlbumId() {
        return albumId;
    }

    @Override
    public FZAdvertBean getAdvert() {
        return advert;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1872, new Class[0], Void.TYPE).isSupported) {
            Observable<FZResponse<List<CourseDetail>>> observable;
            // Only the first page also fetches album metadata; later pages request just the next
            // slice of courses.
            if (isFirstPage()) {
                // The stored value is a 1-based course position keyed by user uid and albumId, or
                // -1 when nothing was saved.
                int selectIndex = PreferenceHelper.getInstance(view.getContext()).getInt(user.getUid(), albumId, -1);
                // enlarge the first page so that the last selected course is loaded too
                int addPageSize = 0;
                if (selectIndex != -1) {
                    // Rounds down to a multiple of ten and only grows the page when the position
                    // is at least 10: a stored 27 gives 27 / 10 = 2, so 20 extra rows; a stored 7
                    // gives 0 and the page size is unchanged.
                    addPageSize = (selectIndex / 10) > 0 ? (selectIndex / 10) * 10 : addPageSize;
                }
                pageSize += addPageSize;
                // Observable.zip waits until every source has emitted and then calls the combiner
                // once, so the album and its first courses arrive together. When
                // isGeusterUser(false) is true only album detail and course list are requested;
                // otherwise the daily count and the collection state are added.
                observable = DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false) ? Observable.zip(model.getAlbumDetail(albumId, 0, institutionId), model.getCourseList(albumId, institutionId, pageOffset, pageSize), new BiFunction<FZResponse<AlbumDetail>, FZResponse<List<CourseDetail>>, FZResponse<List<CourseDetail>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public FZResponse<List<CourseDetail>> apply(FZResponse<AlbumDetail> response1, FZResponse<List<CourseDetail>> response2) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{response1, response2}, this, changeQuickRedirect, false, 1885, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse<List<CourseDetail>>) result.result;
                        }
                        // If the album response has no data, albumDetail keeps its previous value
                        // (null on the very first load) and the course list is still returned.
                        if (response1.data != null) {
                            albumDetail = response1.data;
                            if (!FZUtils.isEmptyList(response2.data)) {
                                if (!FZUtils.isEmptyString(albumDetail.limited_free_start_time) && !FZUtils.isEmptyString(albumDetail.limited_free_end_time)) {
                                    Date date = new Date();
                                    // Start and end are seconds, scaled by 1000 to compare with
                                    // the millisecond clock, and both bounds are exclusive: with
                                    // start 1000 and end 2000 a clock of 1500000 ms falls inside
                                    // and every course on this page gets the window, while exactly
                                    // 2000000 ms does not.
                                    if (Long.parseLong(albumDetail.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                                        for (CourseDetail detail : response2.data) {
                                            detail.limited_free_start_time = albumDetail.limited_free_start_time;
                                            detail.limited_free_end_time = albumDetail.limited_free_end_time;
                                        }
                                    }
                                }
                                // The page is attached to the album only when non-empty, so an
                                // empty page leaves the album's course_list as received.
                                albumDetail.course_list = response2.data;
                            }
                        }
                        // Runs even when album data was missing; the tracker's try block then
                        // catches the resulting exception and the load goes on.
                        trackAlbumBrowse(AlbumDetailPresenter.this, albumDetail);
                        // Only the course list goes downstream; album data reaches the subscriber
                        // through the albumDetail field.
                        return response2;
                    }
                }) : Observable.zip(model.getNoneVipDailyCount(), model.getAlbumDetail(albumId, 0, institutionId), model.getCourseList(albumId, institutionId, pageOffset, pageSize), model.getCollection(null, albumId), new Function4<FZResponse<AbTestCount>, FZResponse<AlbumDetail>, FZResponse<List<CourseDetail>>, FZResponse<DubCollection>, FZResponse<List<CourseDetail>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public FZResponse<List<CourseDetail>> apply(FZResponse<AbTestCount> t1, FZResponse<AlbumDetail> response1, FZResponse<List<CourseDetail>> response2, FZResponse<DubCollection> dubCollectionFZResponse) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{t1, response1, response2, dubCollectionFZResponse}, this, changeQuickRedirect, false, 1887, new Class[]{FZResponse.class, FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                        if (result.isSupported) {
                            return (FZResponse<List<CourseDetail>>) result.result;
                        }
                        // Read before the album check, so saleText is updated even when the album
                        // response is empty.
                        saleText = t1.data.dubSaleText;
                        if (response1.data != null) {
                            albumDetail = response1.data;
                            // A missing collection record sets collect_id to 0.
                            albumDetail.collect_id = dubCollectionFZResponse.data != null ? dubCollectionFZResponse.data.collect_id : 0;
                            if (!FZUtils.isEmptyList(response2.data)) {
                                if (!FZUtils.isEmptyString(albumDetail.limited_free_start_time) && !FZUtils.isEmptyString(albumDetail.limited_free_end_time)) {
                                    Date date = new Date();
                                    if (Long.parseLong(albumDetail.limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(albumDetail.limited_free_end_time) * 1000 > date.getTime()) {
                                        for (CourseDetail detail : response2.data) {
                                            detail.limited_free_start_time = albumDetail.limited_free_start_time;
                                            detail.limited_free_end_time = albumDetail.limited_free_end_time;
                                        }
                                    }
                                }
                                albumDetail.course_list = response2.data;
                            }
                        }
                        trackAlbumBrowse(AlbumDetailPresenter.this, albumDetail);
                        return response2;
                    }
                });
            } else {
                // Later pages skip the combiner, so albumDetail, saleText and the browse event
                // stay as the first page left them.
                observable = model.getCourseList(albumId, institutionId, pageOffset, pageSize);
            }
            mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<CourseDetail>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1890, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // Errors are logged under the class name and then handed to the inherited
                        // onError.
                        FZLogger.error(AlbumDetailPresenter.class.getSimpleName(), "error: " + message);
                        AlbumDetailPresenter.this.onError(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse<List<CourseDetail>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1889, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        // albumDetail stays null when the first load's album response had no
                        // data, so it is checked before use.
                        if (albumDetail != null && "1".equals(albumDetail.is_jk)) {
                            view.showJkAlbum();
                        }
                        // Converts the stored 1-based position to a 0-based index, so a stored 3
                        // becomes 2.
                        int selectIndex = getSelectIndex(AlbumDetailPresenter.this, response.data);
                        // Selection is applied only to the page at offset 0, where the index
                        // matches list positions; album_isbuy is copied onto courses only inside
                        // this branch, so a load with no saved position does not copy it.
                        if (selectIndex != -1 && pageOffset == 0) {
                            selectedIndex = selectIndex;
                            for (int i = 0; i < response.data.size(); i++) {
                                CourseDetail detail = response.data.get(i);
                                // Every other course on the page is cleared; an index past the end
                                // of the page marks none.
                                detail.isSelect = i == selectIndex ? true : false;
                                if (albumDetail != null) {
                                    detail.album_isbuy = albumDetail.album_isbuy;
                                }
                            }
                        }
                        // The page goes through the inherited onResponse before the album header
                        // and load-finished callbacks reach the view.
                        AlbumDetailPresenter.this.onResponse(response);
                        view.showAlbumDetail(albumDetail);
                        view.onLoadFinished();
                    }
                }
            }));
            // Runs on every loadData call, later pages included, alongside the course request;
            // failures are ignored and advert keeps its last value.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().advertLists("vip_marketing", 15), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                }

                @Override
                public void onSuccess(FZResponse<List<FZAdvertBean>> response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1891, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        if (!Utils.isListEmpty(response.data)) {
                            // Only the first advert is kept.
                            advert = response.data.get(0);
                        }
                    }
                }
            }));
        }
    }

    @Override
    public void cancelCollect() {
        // Calls getAlbumStatus for the loaded album; success calls the inherited refresh() and
        // then onCancelCollectSuccess, and failure shows the message as a toast.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1874, new Class[0], Void.TYPE).isSupported && albumDetail != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.getAlbumStatus(albumDetail.id), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1896, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(message);
                        FZToast.showShortToast(view.getContext(), message);
                    }
                }

                @Override
                public void onSuccess(FZResponse response) {
                    if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1895, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        refresh();
                        view.onCancelCollectSuccess();
                    }
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error handler does no work of its own beyond the patch check.
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1897, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    }
                }
            }));
        }
    }

    @Override
    public void selectCourse(int pos) {
        if (!PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 1875, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // pos is 1-based: pos 1 selects index 0 and pos 0 clears every selection. The choice
            // is not written to preferences, so the next first-page load still uses the stored
            // position.
            selectedIndex = pos - 1;
            List<CourseDetail> courseDetails = dataList;
            int i = 0;
            while (i < courseDetails.size()) {
                // Rewrites isSelect on every loaded course, so at most one stays selected.
                courseDetails.get(i).isSelect = i == selectedIndex;
                ++i;
            }
            // Redraws the list with the current hasMore flag so the new highlight shows.
            view.showList(hasMore);
        }
    }

    /**
     * Static bridge that lets the anonymous subscriber reach the private instance method; the
     * patch check runs at both levels.
     */
    private static int getSelectIndex(AlbumDetailPresenter albumDetailPresenter, List<CourseDetail> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{albumDetailPresenter, list}, null, changeQuickRedirect, true, 1882, new Class[]{AlbumDetailPresenter.class, List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return albumDetailPresenter.getSelectIndex(list);
    }

    private int getSelectIndex(List<CourseDetail> courseDetails) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseDetails}, this, changeQuickRedirect, false, 1879, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // the stored position is 1-based
        int selectIndex = PreferenceHelper.getInstance(view.getContext()).getInt(user.getUid(), albumId, -1);
        // -1 passes through unchanged, meaning no saved course; a stored 0 also comes out as -1
        // and so selects nothing.
        if (selectIndex != -1) {
            return selectIndex - 1;
        }
        return selectIndex;
    }

    /**
     * Static bridge used by the zip combiners to reach the private tracker.
     */
    public static void trackAlbumBrowse(AlbumDetailPresenter presenter, AlbumDetail albumDetail) {
        if (!PatchProxy.proxy(new Object[]{presenter, albumDetail}, null, changeQuickRedirect, true, 1881, new Class[]{AlbumDetailPresenter.class, AlbumDetail.class}, Void.TYPE).isSupported) {
            presenter.trackAlbumBrowse(albumDetail);
        }
    }

    private void trackAlbumBrowse(AlbumDetail albumDetail) {
        if (!PatchProxy.proxy(new Object[]{albumDetail}, this, changeQuickRedirect, false, 1880, new Class[]{AlbumDetail.class}, Void.TYPE).isSupported) {
            // Any exception here, including one from a null album, is caught and dropped, so
            // tracking problems do not fail the load.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page_from", pageFrom);
                params.put("album_id", albumDetail.id);
                params.put("album_title", albumDetail.album_title);
                params.put("album_top_class", albumDetail.getClassTitle());
                params.put("album_difficulty", albumDetail.dif_level);
                params.put("album_tag", albumDetail.tag);
                params.put("album_is_free", albumDetail.isFree());
                // press_name is left out rather than sent empty when the album has no publisher
                // name.
                if (!TextUtils.isEmpty(albumDetail.publish_name)) {
                    params.put("press_name", albumDetail.publish_name);
                }
                params.put("textbook_grade", albumDetail.dif_volume);
                params.put("page_tab_from", pageTabFrom);
                params.put("page_module_from", pageModuleFrom);
                DubProviderManager.getInstance().mITrackProvider.track("album_page_browse", params);
            } catch (Exception exception) {
            }
        }
    }
}
