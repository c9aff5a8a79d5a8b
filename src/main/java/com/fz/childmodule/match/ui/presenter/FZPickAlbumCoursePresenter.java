/*
 * Loads an album's courses page by page for a video-picking screen and lets the user collect or
 * uncollect the album. subscribe resets the offset and the list, then calls refresh, which calls
 * loadData. When offset is 0, loadData zips the album detail, the first course page and the
 * collect status into one response, filling album on the way; later pages fetch only courses. Each
 * successful page is tagged, appended to dataList, advances offset by 20 and updates the view.
 * collect and uncollect share the requesting flag, so only one collect request runs at a time, and
 * both read album, so they need a finished first load. Each method first asks PatchProxy whether a
 * patch takes the call, and skips its own body when it does.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.MatchProviderManager;
import java.util.HashMap;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.DubCollection;
import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickAlbumCourseContract;
import com.fz.childmodule.match.utils.FZCourseTag;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FZPickAlbumCoursePresenter extends FZBasePresenter implements FZPickAlbumCourseContract.Presenter {
    /**
     * PatchProxy.proxy receives this with each method's index; the method body runs only when the
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String albumId;
    public FZCourseAlbum album;
    /**
     * Rows shown by the view, shared with it through getDataList; emptied by subscribe and by a
     * first-page success, and extended by each later non-empty page.
     */
    public List<FZICourseVideo> dataList = new ArrayList();
    public FZPickAlbumCourseContract.View view;
    public MatchNetApi api;
    /**
     * Guards collect and uncollect: set before a request and cleared on success or onFail, so a
     * second tap while one is pending does nothing.
     */
    public boolean requesting;
    public boolean reverseOrder;
    /**
     * Becomes true after the first non-empty page; restoreList passes it to showList.
     */
    public boolean loaded;
    /**
     * When true, subscribe shows cache mode instead of select mode.
     */
    public boolean fromCache;
    /**
     * Index of the next course to request. It is reset to 0 by refresh and subscribe and advanced
     * by 20 after each non-empty page, e.g. 0, 20, 40.
     */
    public int offset;
    /**
     * When true, each loaded page and restoreList re-mark rows against the shared
     * FZPickVideoHelper selection.
     */
    public boolean selectable;
    public int pageCount;
    public final int maxCount;
    /** Set by the activity: operation 1000 or 1001 opens the album for editing. */
    public boolean isEditMode;
    /** The KEY_OPERATION the album page was opened with. */
    public int operation;

    /**
     * Registers this presenter with the view; albumId and reverseOrder are read later by loadData,
     * and maxCount is returned by getMaxCount.
     */
    public FZPickAlbumCoursePresenter(FZPickAlbumCourseContract.View view, MatchNetApi api, String albumId, boolean reverseOrder, int pageCount, int maxCount) {
        this.view = view;
        this.api = api;
        view.setPresenter(this);
        this.albumId = albumId;
        this.reverseOrder = reverseOrder;
        this.maxCount = maxCount;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public FZCourseAlbum getAlbum() {
        return this.album;
    }

    @Override
    public void restoreList() {
        // Acts only in select mode: it re-applies the selection flags to the rows already loaded,
        // then redraws with the current loaded state.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9130, new Class[0], Void.TYPE).isSupported && this.selectable) {
            updateSelectState();
            this.view.showList(this.loaded);
        }
    }

    @Override
    public List<FZICourseVideo> getDataList() {
        return this.dataList;
    }

    @Override
    public void collect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9133, new Class[0], Void.TYPE).isSupported || this.requesting) {
            return;
        }
        this.requesting = true;
        FZLogger.debug(this.TAG, "收藏课程：" + this.album.getId());
        // The album id is turned into a String by the "" prefix; the first argument is passed as
        // null.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.addCollect(null, "" + this.album.getId()), new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9142, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // Clearing the flag on failure lets the user try collecting again.
                FZPickAlbumCoursePresenter.this.requesting = false;
            }

            @Override
            public void onSuccess(FZResponse<DubCollection> fzResponse) {
                if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 9141, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    FZPickAlbumCoursePresenter.this.requesting = false;
                    // The local album now mirrors the server: the collect_id stored here is what
                    // uncollect later sends back.
                    FZPickAlbumCoursePresenter.this.album.mIsCollected = true;
                    FZPickAlbumCoursePresenter.this.album.mCollectId = fzResponse.data.collect_id;
                    FZPickAlbumCoursePresenter.this.view.refreshCollectState();
                }
            }
        }));
    }

    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9132, new Class[0], Void.TYPE).isSupported) {
            // All three requests are built on every call, but only courseObservable is subscribed
            // when offset is not 0; the page size is 20.
            Observable albumObservable = this.api.getAlbumDetail(this.albumId, this.reverseOrder);
            Observable courseObservable = this.api.getAlbumCourses(this.albumId, this.offset, 20);
            Observable collectObservable = this.api.getCollectStatus(null, this.albumId);
            // The first page also loads the album details and its collect state
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.offset == 0 ? Observable.zip(albumObservable, courseObservable, collectObservable, new Function3() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Typed combiner: it stores the album, copies its collect id, and maps is_collect
                // == 1 to true. It then passes the course response through, so the subscriber sees
                // the same type as on later pages.
                public FZResponse<List<FZCourse>> apply(FZResponse<FZCourseAlbum> albumResponse, FZResponse<List<FZCourse>> courseResponse, FZResponse<DubCollection> collectResponse) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[] {albumResponse, courseResponse, collectResponse}, this, changeQuickRedirect, false, 9135, new Class[] {FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                    if (result.isSupported) {
                        return (FZResponse) result.result;
                    }
                    FZPickAlbumCoursePresenter.this.album = albumResponse.data;
                    FZPickAlbumCoursePresenter.this.album.mCollectId = collectResponse.data.collect_id;
                    FZPickAlbumCoursePresenter.this.album.mIsCollected = collectResponse.data.is_collect == 1;
                    return courseResponse;
                }

                @Override
                public Object apply(Object first, Object second, Object third) throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[] {first, second, third}, this, changeQuickRedirect, false, 9136, new Class[] {Object.class, Object.class, Object.class}, Object.class);
                    if (result.isSupported) {
                        return result.result;
                    }
                    return this.apply((FZResponse<FZCourseAlbum>) first, (FZResponse<List<FZCourse>>) second, (FZResponse<DubCollection>) third);
                }
            }) : courseObservable, new FZNetBaseSubscriber<FZResponse<List<FZCourse>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<FZCourse>> fzResponse) {
                    if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 9137, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(fzResponse);
                    // offset advances only after the append below, so a 0 here marks a first-page
                    // response; its album was filled by the zip and can be bound now.
                    if (FZPickAlbumCoursePresenter.this.offset == 0) {
                        FZPickAlbumCoursePresenter.this.dataList.clear();
                        FZPickAlbumCoursePresenter.this.view.bindAlbum(FZPickAlbumCoursePresenter.this.album);
                    }
                    List<FZCourse> dataList = fzResponse.data;
                    if (!Utils.isListEmpty(dataList)) {
                        Iterator<FZCourse> iterator = dataList.iterator();

                        while(iterator.hasNext()) {
                            FZCourse course = iterator.next();
                            // Each course is tagged by FZCourseTag first; free courses then have
                            // that tag overwritten with the trial title.
                            FZCourseTag.applyTag(FZPickAlbumCoursePresenter.this.view.getContext(), course);
                            if (course.isFree()) {
                                course.setTag(FZPickAlbumCoursePresenter.this.view.getTrialTitle());
                            }
                        }

                        // Pages are appended. A first page replaces the earlier rows, so a
                        // refresh does not repeat them.
                        FZPickAlbumCoursePresenter.this.dataList.addAll(dataList);
                        if (FZPickAlbumCoursePresenter.this.selectable) {
                            FZPickAlbumCoursePresenter.this.updateSelectState();
                        }

                        FZPickAlbumCoursePresenter.this.loaded = true;
                        FZPickAlbumCoursePresenter.this.view.showList(true);
                        FZPickAlbumCoursePresenter.this.offset += 20;
                    } else if (FZPickAlbumCoursePresenter.this.dataList.isEmpty()) {
                        FZPickAlbumCoursePresenter.this.view.showEmpty();
                    } else {
                        FZPickAlbumCoursePresenter.this.view.showList(false);
                    }

                }

                @Override
                public void onFail(String msg) {
                    // Shows the server message. If an album is known from an earlier load, it is
                    // bound again so the header still shows.
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9138, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.onFail(msg);
                        FZPickAlbumCoursePresenter.this.view.showError(msg);
                        if (FZPickAlbumCoursePresenter.this.album != null) {
                            FZPickAlbumCoursePresenter.this.view.bindAlbum(FZPickAlbumCoursePresenter.this.album);
                        }

                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Thrown errors show a generic string resource instead of the exception message.
                public void accept(java.lang.Throwable throwable) {
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9139, new Class[]{java.lang.Throwable.class}, Void.TYPE).isSupported) {
                        FZPickAlbumCoursePresenter.this.view.showError(FZPickAlbumCoursePresenter.this.view.getContext().getString(R.string.lib_childbase_common_request_error));
                    }
                }

                @Override
                public void accept(java.lang.Object value) throws Exception {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 9140, new Class[]{java.lang.Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    this.accept((java.lang.Throwable) value);
                }
            }));
        }
    }

    @Override
    public int getPageCount() {
        return this.pageCount;
    }

    @Override
    public void refresh() {
        // Resetting offset makes loadData take the zipped first-page path; its success then clears
        // the old rows.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9129, new Class[0], Void.TYPE).isSupported) {
            this.offset = 0;
            this.loadData();
        }
    }

    @Override
    public void uncollect() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9134, new Class[0], Void.TYPE).isSupported && !this.requesting) {
            this.requesting = true;
            // Same requesting guard as collect; the cancel request sends the mCollectId stored by
            // collect or by the first-page load.
            FZLogger.debug(this.TAG, "取消收藏课程：" + this.album.getId());
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.api.cancelCollect("" + this.album.mCollectId), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9144, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(msg);
                    FZPickAlbumCoursePresenter.this.requesting = false;
                }

                @Override
                public void onSuccess(FZResponse fzResponse) {
                    if (!PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 9143, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        FZPickAlbumCoursePresenter.this.requesting = false;
                        // Only the flag is cleared; mCollectId keeps its old value until the next
                        // collect or reload.
                        FZPickAlbumCoursePresenter.this.album.mIsCollected = false;
                        FZPickAlbumCoursePresenter.this.view.refreshCollectState();
                    }
                }
            }));
        }
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9128, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            // The loading indicator is shown before the request starts; a later success or failure
            // replaces it through showList, showEmpty or showError.
            this.view.showLoading();
            // Clearing here empties the list before the first page arrives.
            // The cache and select modes are set after the request starts.
            this.offset = 0;
            this.dataList.clear();
            this.refresh();
            // If both flags are set, fromCache wins and select mode is not shown.
            if (this.fromCache) {
                this.view.showCacheMode();
            } else if (this.selectable) {
                this.view.showSelectMode();
            }

        }
    }

    @Override
    public void onCourseClick() {
        // Not routed through PatchProxy; it sends a click event with the album id through the
        // track provider.
        HashMap<String, Object> params = new HashMap<>();
        params.put("click_type", "专辑课程");
        params.put("album_id", albumId);
        MatchProviderManager.getInstance().mITrackProvider.track("match_byself_click", params);
    }

    @Override
    public void updateSelectState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9131, new Class[0], Void.TYPE).isSupported) {
            // Every row is marked selectable, and selected if the shared FZPickVideoHelper already
            // holds it, so choices made on other screens appear here.
            for (FZICourseVideo video : this.dataList) {
                video.setIsCanSelect(true);
                video.setIsSelected(FZPickVideoHelper.getInstance().containsVideo(video));
            }

        }
    }
}
