/*
 * Loads and edits the lists on a textbook-press screen: the paged publishers list, the user's
 * course albums (handouts) for one press, a second "extra" album list, and an optional ad image.
 * Each load calls ParkNetApi, subscribes through FZNetBaseSubscription, and passes results to the
 * BooksListFragment view. Album results are tagged (learning or status -2) and kept in
 * courseVideos. updateListView renders courseVideos collapsed or expanded, and remove and
 * chooseLearningAlbum edit that list in place after the server confirms. Most public and private
 * methods first ask PatchProxy.proxy, and when its result isSupported they return at once without
 * running their own body.
 */
package com.fz.childmodule.studypark.ui.persenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.data.javabean.FZEventLearning;
import com.fz.childmodule.studypark.data.javabean.SelectedTextbookAd;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.BooksListFragment;
import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter tied to one press id. dataList, pageSize, pageOffset, isFirstPage, mSubscriptions,
 * view and model come from FZListDataPresenter, and this class reads and mutates them directly.
 */
public class FZPressListPresenter
        extends FZListDataPresenter<BooksListFragment, ParkNetApi, FZChoosePublisher>
        implements MaterialPressListContract.Presenter {
    /**
     * Redirect handle read by every PatchProxy.proxy call in this class, including the
     * static-style calls made from the anonymous subscribers.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Press whose albums are loaded; when empty or null, the unfiltered publishers request is used
     * instead (see hasPressId).
     */
    public final String pressId;
    /**
     * Publisher page index used by loadData, clamped to zero or more in the constructor.
     */
    public final int startIndex;
    /**
     * Last collapsed state passed to updateListView; the album load and remove reuse it so a
     * reload keeps the user's expand or collapse choice.
     */
    public boolean collapsed = true;
    /**
     * Albums shown in the main list, replaced on each successful loadCourseAlbums; null until the
     * first success.
     */
    public ArrayList<FZICourseVideo> courseVideos;
    /**
     * Albums from the extra list, replaced on each successful loadExtraAlbums; null until then.
     */
    public ArrayList<FZICourseVideo> moreAlbums;
    /**
     * Row limit for the extra-album request, grown by loadMoreExtra.
     */
    public int extraLimit = 10;
    /**
     * Index in courseVideos of the album chosen in chooseLearningAlbum, kept so the success
     * callback can move that entry.
     */
    public int selectedIndex;
    /**
     * previewMode switches album rendering to showFullCourses with at most 8 items; selectable is
     * only returned by isSelectable.
     */
    public boolean previewMode, selectable;
    /**
     * Set by remove when a selected album was the learning one, so the success callback can
     * promote a new learning album; cleared after that promotion.
     */
    public boolean removedLearning;
    /**
     * Holds the ad request's disposable, separate from mSubscriptions, so unsubscribe can dispose
     * it too.
     */
    public CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Registers itself with the view at the end of construction, so the view has its presenter
     * before any load runs. A negative startIndex becomes 0.
     */
    public FZPressListPresenter(BooksListFragment fragment, ParkNetApi model, int startIndex, String pressId,
                                boolean previewMode, boolean selectable) {
        super(fragment, model);
        this.startIndex = Math.max(0, startIndex);
        this.pressId = pressId;
        this.previewMode = previewMode;
        this.selectable = selectable;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {

        // When the proxy result is supported, the load is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Publishers and albums are fetched as two independent requests; neither waits for the
        // other, so their callbacks may arrive in either order.
        loadPublishers(startIndex);
        loadCourseAlbums();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent clears its own subscriptions first; disposing disposables then also stops the
        // ad request, which is not in mSubscriptions.
        super.unsubscribe();
        disposables.dispose();
    }

    @Override
    public void loadCourseAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests pageSize albums starting at pageOffset; since loadMoreAlbums enlarges pageSize,
        // a "load more" refetches the whole longer list rather than appending a page.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                model.getMyHandouts(pressId, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 25204, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Progress is hidden on failure as well as success, so the spinner never
                        // stays up after a server-side error.
                        super.onFail(errMsg);
                        view.hideProgress();
                    }


                    @Override
                    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25203, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        view.hideProgress();
                        // A fresh list on every success, so the previous albums are dropped even
                        // when the new response is empty.
                        courseVideos = new ArrayList<>();
                        List<FZCourseAlbum> data = response.data;
                        if (data != null && !data.isEmpty()) {
                            //遍历数据, 设置 “正在学习” 和 “更新中” 的标记
                            for (FZCourseAlbum album : data) {
                                // Each album is reported as exposed once per successful load,
                                // through the proxy's static-call check before
                                // onCourseAlbumExposure runs.
                                if (!PatchProxy.proxy(new Object[]{FZPressListPresenter.this, album}, (Object) null, FZPressListPresenter.changeQuickRedirect, true, 25201, new Class[]{FZPressListPresenter.class, FZCourseAlbum.class}, Void.TYPE).isSupported) {
                                    FZPressListPresenter.this.onCourseAlbumExposure(album);
                                }
                                if (album.isLearning()) {
                                    // chooseLearningAlbum finds the album to untag by its
                                    // learning flag.
                                    album.setTag("正在学习");
                                } else if (album.status == -2) {
                                    album.setTag("更新中");
                                }
                            }
                            courseVideos.addAll(data);
                            // In normal mode the list is drawn with the current collapsed state,
                            // which may show only the first four albums.
                            if (!previewMode) {
                                updateListView(collapsed);
                            } else {
                                if (courseVideos != null && !courseVideos.isEmpty()) {
                                    ArrayList<FZICourseVideo> previewVideo = new ArrayList<>();
                                    // Preview shows at most 8 albums: with 12 albums the first 8
                                    // go to showFullCourses, with 5 all 5 go.
                                    if (courseVideos.size() >= 8) {
                                        for (int i = 0; i < 8; i++) {
                                            previewVideo.add(courseVideos.get(i));
                                        }
                                        view.showFullCourses(previewVideo);
                                    } else {
                                        view.showFullCourses(courseVideos);
                                    }
                                }
                            }
                        } else {
                            // Reached when data is null or empty; courseVideos stays empty, and
                            // the view is still told to show it so an old list is cleared.
                            if (data != null) {
                                courseVideos.addAll(data);
                            }
                            if (!previewMode) {
                                // No "more" flag here since there is nothing to expand.
                                view.setCourses(courseVideos, false);
                            } else {
                                ArrayList<FZICourseVideo> previewVideo = new ArrayList<>();
                                if (courseVideos.size() >= 8) {
                                    for (int i = 0; i < 8; i++) {
                                        previewVideo.add(courseVideos.get(i));
                                    }
                                    view.showFullCourses(previewVideo);
                                } else {
                                    view.showFullCourses(courseVideos);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25208, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The first proxy check covers the bridge method taking Object, the second
                        // the typed one; showError runs only when neither is supported.
                        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25207, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            view.showError();
                        }
                    }
                }));

        // The ad is only requested while the global retryCount is zero; any other value skips it.
        if (FZApplicationGlobalData.getInstance().retryCount == 0) {
            model.getSeletedAd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<FZResponse<List<SelectedTextbookAd>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 25209, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Kept so unsubscribe can cancel the ad request if the screen goes away first.
                    disposables.add(d);
                }

                @Override
                public void onSuccess(FZResponse<List<SelectedTextbookAd>> bean) {
                    if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 25211, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 25210, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        List<SelectedTextbookAd> data = bean.data;
                        // Only the first ad's picture is loaded into the view's adImage; further
                        // entries are ignored.
                        if (FZUtils.isNotEmptyList(data)) {
                            com.fz.lib.childbase.imageloader.ChildImageLoader.getInstance().loadImage(view.getContext(), view.adImage, data.get(0).pic);
                        }
                    }
                }


                // Errors are dropped, leaving the ad image as it was.
                @Override
                public void onError(Throwable t) {
                }
            });
        }
    }

    /**
     * Sends one exposure tracking event for an album. Any exception while building or sending it
     * is swallowed, so tracking can't interrupt the album list being rendered.
     */
    private void onCourseAlbumExposure(FZCourseAlbum album) {
        if (PatchProxy.proxy(new Object[]{album}, this, changeQuickRedirect, false, 25189, new Class[]{FZCourseAlbum.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", "曝光");
            map.put("show_location", "精选教材");
            map.put("commend_type", "0");
            // is_learning is sent as the string "1" or "0" from the album's learning flag.
            if (album.isLearning()) {
                map.put("is_learning", "1");
            } else {
                map.put("is_learning", "0");
            }
            map.put("album_id", album.getId());
            map.put("album_title", album.getTitle());
            TrackDotUtils.track(map, "selected_textbook_album");
        } catch (Exception ignore) {
        }
    }

    /**
     * True when pressId has at least one character; null and "" both count as no press.
     */
    private boolean hasPressId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25198, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(pressId);
    }

    @Override
    public void loadPublishers(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex)}, this, changeQuickRedirect, false, 25191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<List<FZChoosePublisher>>> observable;
        // Without a press id the publishers request has no press filter; both branches clamp a
        // negative pageIndex to 0.
        if (!hasPressId()) {
            observable = model.getPublishers(Math.max(0, pageIndex));
        } else {
            observable = model.getPublishers(pressId, Math.max(0, pageIndex));
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(observable,
                new FZNetBaseSubscriber<FZResponse<List<FZChoosePublisher>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;


                    @Override
                    public void onFail(@Nullable String error) {
                        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25213, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(error);
                    }


                    @Override
                    public void onSuccess(FZResponse<List<FZChoosePublisher>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25212, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // The first page replaces the list; later pages append to it.
                        if (isFirstPage()) {
                            dataList.clear();
                        }

                        dataList.addAll(response.data);
                        // Walks the whole dataList, not only the new page, so earlier publishers
                        // are reported again: after two pages of 10, 30 exposure events have been
                        // sent in total.
                        for (int i = 0; i < dataList.size(); i++) {
                            FZChoosePublisher data = dataList.get(i);
                            if (!PatchProxy.proxy(new Object[]{FZPressListPresenter.this, data}, (Object) null, FZPressListPresenter.changeQuickRedirect, true, 25202, new Class[]{FZPressListPresenter.class, FZChoosePublisher.class}, Void.TYPE).isSupported) {
                                FZPressListPresenter.this.onPublisherExposure(data);
                            }
                        }
                        // There may be more when the page came back full: with pageSize 10, a page
                        // of 10 gives true and a page of 7 gives false.
                        FZPressListPresenter.this.view.showList(response.data.size() >= pageSize);
                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25215, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25214, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Sends one exposure tracking event for a publisher; exceptions are swallowed as in
     * onCourseAlbumExposure.
     */
    private void onPublisherExposure(FZChoosePublisher data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 25190, new Class[]{FZChoosePublisher.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", "曝光");
            map.put("show_location", "精选教材");
            // is_learn is passed through as the publisher holds it, without conversion.
            map.put("is_study", data.is_learn);
            map.put("press_id", data.getId());
            map.put("press_name", data.getTitle());
            TrackDotUtils.track(map, "selected_textbook_press");
        } catch (Exception ignore) {
        }
    }

    /**
     * True when some selected album carries the 正在学习 tag; albums with a null tag are skipped. It
     * reads courseVideos, so it must follow a successful album load.
     */
    @Override
    public boolean isLearningSelected() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25193, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (FZICourseVideo course : courseVideos) {
            if (course.isSelected() && course.getTag() != null) {
                if (course.getTag().equals("正在学习")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the state, then renders: expanded passes every album, collapsed passes at most the
     * first four. With 6 albums collapsed, 4 are shown and "more" is true; with exactly 4, 4 are
     * shown and "more" is false; with 3, all 3 are shown with false.
     */
    @Override
    public void updateListView(boolean collapsed) {
        if (PatchProxy.proxy(new Object[]{new Byte(collapsed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25196, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.collapsed = collapsed;
        if (!collapsed) {
            // Expanded shows a "more" control when the list filled the request size, for example
            // 10 albums with pageSize 10.
            view.setCourses(courseVideos, courseVideos.size() >= pageSize);
        } else {
            // When collapsed and there are no albums, the view is not updated at all.
            if (courseVideos != null && !courseVideos.isEmpty()) {
                ArrayList<FZICourseVideo> previewVideo = new ArrayList<>();
                if (courseVideos.size() >= 4) {
                    for (int i = 0; i < 4; i++) {
                        previewVideo.add(courseVideos.get(i));
                    }
                    if (courseVideos.size() > 4) {
                        view.setCourses(previewVideo, true);
                    } else {
                        view.setCourses(previewVideo, false);
                    }
                } else {
                    view.setCourses(courseVideos, false);
                }
            }
        }

    }

    /**
     * Grows the request size by the number already loaded and reloads: with pageSize 10 and 10
     * albums shown, the next request asks for 20 from the same offset.
     */
    @Override
    public void loadMoreAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageSize += courseVideos.size();
        loadCourseAlbums();
    }

    /**
     * Same request as loadCourseAlbums but limited by extraLimit; results go to moreAlbums and
     * showPartialCourses, with no exposure tracking and no collapsed handling.
     */
    @Override
    public void loadExtraAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(
                model.getMyHandouts(pressId, pageOffset, extraLimit),
                new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 25223, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(errMsg);
                        view.hideProgress();
                    }


                    @Override
                    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 25222, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        view.hideProgress();
                        moreAlbums = new ArrayList<>();
                        List<FZCourseAlbum> data = response.data;
                        // A null or empty response leaves moreAlbums empty and the view untouched.
                        if (data != null && !data.isEmpty()) {
                            //遍历数据, 设置 “正在学习” 和 “更新中” 的标记
                            for (FZCourseAlbum album : data) {
                                if (album.isLearning()) {
                                    album.setTag("正在学习");
                                } else if (album.status == -2) {
                                    album.setTag("更新中");
                                }
                            }
                            moreAlbums.addAll(data);
                            view.showPartialCourses(moreAlbums);
                            // "More" is offered when the response reached the limit: limit 10 with
                            // 10 albums gives true, with 6 gives false.
                            view.showList(extraLimit <= moreAlbums.size());
                        }

                    }
                }, new Consumer<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25206, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25205, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            view.showError();
                        }
                    }
                }));
    }

    /**
     * Grows extraLimit by the extra albums already held and reloads: 10 loaded at limit 10 makes
     * the next request ask for 20. moreAlbums must already be set by a prior loadExtraAlbums.
     */
    @Override
    public void loadMoreExtra() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        extraLimit += moreAlbums.size();
        loadExtraAlbums();
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Also clears every selection, so switching selection mode on or off always starts with
     * nothing selected.
     */
    @Override
    public void setAllSelectable(boolean selectable) {
        if (PatchProxy.proxy(new Object[]{new Byte(selectable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25192, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (FZICourseVideo course : courseVideos) {
            course.setIsCanSelect(selectable);
            course.setIsSelected(false);
        }
    }

    /**
     * Removes every selected album on the server, then locally on success. Selection state is read
     * from courseVideos at call time.
     */
    @Override
    public void remove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<FZICourseVideo> selectedList = new ArrayList<>();
        List<String> selectedIds = new ArrayList<>();
        for (FZICourseVideo course : courseVideos) {
            if (course.isSelected()) {
                selectedList.add(course);
                // The ids are joined with commas, so albums 3 and 7 give "3,7"; with nothing
                // selected the request carries an empty string.
                selectedIds.add(course.getId());
            }
            // Latches: once any selected album is the learning one, later albums no longer reset
            // the flag. Every entry is cast to FZCourseAlbum for this check.
            if (!removedLearning) {
                removedLearning = course.isSelected() && ((FZCourseAlbum) course).isLearning();
            }
        }
        String ids = FZUtils.join(selectedIds, ",");
        view.showProgress();

        mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(model.removeMyHandouts(ids), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 25217, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
                view.hideProgress();
            }

            @Override
            public void onSuccess(FZResponse o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 25216, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(o);
                // Removes exactly the objects captured before the request, so albums selected
                // after the call are kept.
                courseVideos.removeAll(selectedList);
                //如果列表中有正在学习的书籍, 则把第一本重新设置为正在学习
                if (removedLearning && !courseVideos.isEmpty()) {
                    // The first remaining album becomes the learning one, and listeners are told
                    // through FZEventLearning.
                    FZCourseAlbum currentLearning = (FZCourseAlbum) courseVideos.get(0);
                    currentLearning.setTag("正在学习");
                    currentLearning.setIsLearning(true);
                    // Cleared so a later remove starts without a stale promotion.
                    removedLearning = false;
                    EventBus.getDefault().post(new FZEventLearning(currentLearning));
                }
                view.resetEditState();
                view.hideProgress();
                view.showToast(o.msg);
                // An empty list posts an event with no album, telling listeners nothing is being
                // learned.
                if (courseVideos.isEmpty()) {
                    EventBus.getDefault().post(new FZEventLearning(null));
                }
                // Redraws with the last collapsed state so the view matches the shortened list.
                updateListView(collapsed);

            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25219, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 25218, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    view.showError();
                }
            }
        }));

    }

    /**
     * Makes the first selected album the learning one on the server, then reorders the local list.
     * With no selection nothing is requested.
     */
    @Override
    public void chooseLearningAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25195, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String courseId = null;
        for (FZICourseVideo course : courseVideos) {
            if (course.isSelected()) {
                courseId = course.getId();
                // Saved in a field because the success callback runs later and needs to know which
                // entry to move.
                selectedIndex = courseVideos.indexOf(course);
                break;
            }
        }
        if (courseId != null) {
            view.showProgress();
            // Uses subscribe without an error consumer, unlike the other requests here, so
            // failures reach only onFail.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    model.setLearningAlbum(courseId), new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String errMsg) {
                            if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 25221, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onFail(errMsg);
                            view.hideProgress();
                        }


                        @Override
                        public void onSuccess(FZResponse o) {
                            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 25220, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(o);
                            // The old learning album is cleared first, found by its learning flag,
                            // before the list is reordered. Removing the new one first would shift
                            // the indexes.
                            FZCourseAlbum course = null;
                            for (FZICourseVideo video : courseVideos) {
                                if (((FZCourseAlbum) video).isLearning()) {
                                    course = (FZCourseAlbum) video;
                                    break;
                                }
                            }
                            // The old learning album keeps 更新中 if its status is -2; otherwise its
                            // tag becomes an empty string.
                            if (course != null) {
                                course.setIsLearning(false);
                                if (course.status == -2) {
                                    course.setTag("更新中");
                                } else {
                                    course.setTag("");
                                }
                            }
                            // Assumes courseVideos has not changed since the request; the saved
                            // index must still point at the chosen album.
                            FZCourseAlbum newLearning = (FZCourseAlbum) courseVideos.remove(selectedIndex);
                            newLearning.setIsLearning(true);
                            newLearning.setTag("正在学习");
                            // The new learning album moves to the top, which lets the collapsed
                            // preview show it first.
                            courseVideos.add(0, newLearning);
                            // The toast shows the server's message, the edit state is reset, and
                            // listeners learn about the new learning album.
                            view.showToast(o.msg);
                            view.resetEditState();
                            view.hideProgress();
                            EventBus.getDefault().post(new FZEventLearning(newLearning));
                        }
                    }));
        }
    }

    /**
     * Exposes the press this presenter was built for; it never changes after construction.
     */
    @Override
    public String getPressId() {
        return pressId;
    }
}
