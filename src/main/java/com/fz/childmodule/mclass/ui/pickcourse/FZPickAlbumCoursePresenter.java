/*
 * Loads one album's details, its collect state and its courses page by page for the picker view,
 * flags courses the institution assigned recently, and toggles the album's collection. subscribe
 * resets paging and calls refresh, which calls loadData; loadData starts the recent-assignment
 * request and the course request side by side. On the first page the course request is zipped with
 * album info and the collect check, so album is filled in before the list callback shows it.
 * Either request may finish first and both write shared state, so each of them runs the repeat
 * marking. collect and uncollect share the isRequesting flag so only one runs at a time.
 */
package com.fz.childmodule.mclass.ui.pickcourse;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.DubCollection;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.RecentAssignIds;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Description：专辑可点击课程对应 Presenter
 */

public class FZPickAlbumCoursePresenter extends FZBasePresenter implements FZPickAlbumCourseContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static entry point the anonymous callbacks use to reach the private updateRepeatFlags;
     * refreshList is forwarded unchanged.
     */
    public static void markRepeatCourses(FZPickAlbumCoursePresenter presenter, boolean refreshList) {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        Class[] paramTypes = new Class[]{FZPickAlbumCoursePresenter.class, Boolean.TYPE};
        if (!PatchProxy.proxy(new Object[]{presenter, new Byte(refreshList ? (byte) 1 : (byte) 0)}, (Object) null, redirect, true, 11944, paramTypes, Void.TYPE).isSupported) {
            presenter.updateRepeatFlags(refreshList);
        }

    }

    /**
     * Set only in the first-page zip combiner, so it stays null until that request succeeds;
     * collect and uncollect read its fields, so they need the album to have loaded.
     */
    public FZCourseAlbum album;
    public FZPickAlbumCourseContract.View view;
    public ClassModel model;
    /**
     * Accumulates pages of courses; it is cleared in subscribe and when a first page arrives.
     */
    public List<FZAlbumCourse> courses = new ArrayList();
    /**
     * Sent with both the recent-assignment request and the course-list request.
     */
    public final String insId;
    public String albumId;
    public boolean hasLoaded;
    /**
     * Start index of the next course page; it rises by 20 after each non-empty page, e.g. 0, 20,
     * 40, and subscribe and refresh set it back to 0.
     */
    public int offset;
    /**
     * Null until the recent-assignment request succeeds; its course_ids decide which courses are
     * flagged as repeats.
     */
    public RecentAssignIds assignedIds;
    /**
     * True while a collect or uncollect request is in flight; both their onSuccess and onFail
     * clear it.
     */
    public boolean isRequesting;
    public boolean isFromShare;
    /**
     * Set by the activity after construction; subscribe reads this and isAutoSelect to choose
     * which mode the view shows.
     */
    public boolean isPickMode;
    /**
     * When true, each loaded page and each onPageShown make every course selectable and re-sync it
     * with the shared selection.
     */
    public boolean isAutoSelect;
    public final int maxSize;
    public final boolean isActive;

    @Override
    public FZCourseAlbum getAlbum() {
        return this.album;
    }

    @Override
    public int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public boolean isActive() {
        return this.isActive;
    }

    /**
     * 标记最近已布置过的课程，需要时刷新列表
     */
    private void updateRepeatFlags(boolean refreshList) {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        Class[] paramTypes = new Class[]{Boolean.TYPE};
        if (!PatchProxy.proxy(new Object[]{new Byte(refreshList ? (byte) 1 : (byte) 0)}, this, redirect, false, 11943, paramTypes, Void.TYPE).isSupported) {
            // Nothing happens, not even the redraw, until the assigned ids and at least one course
            // are both present, so whichever of the two requests ends second does the marking.
            // Flags are only ever set to true, never cleared, and since the ids request runs on
            // every loadData, later pages are marked too. Example: if the ids arrive after the
            // first page, their callback marks the matching courses and calls showList(hasLoaded).
            if (this.assignedIds != null && this.assignedIds.course_ids != null && !Utils.isListEmpty(this.courses)) {
                for (FZAlbumCourse course : this.courses) {
                    if (this.assignedIds.course_ids.contains(course.getId())) {
                        course.mIsRepeat = true;
                    }
                }

                if (refreshList) {
                    this.view.showList(this.hasLoaded);
                }
            }

        }
    }

    @Override
    public void loadData() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11938, new Class[0], Void.TYPE).isSupported) {
            // Fired on every loadData, first page or not, alongside the course request rather than
            // before it.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getRecentAssignIds(this.insId), new FZNetBaseSubscriber<FZResponse<RecentAssignIds>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<RecentAssignIds> response) {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[]{FZResponse.class};
                    if (!PatchProxy.proxy(new Object[]{response}, this, redirect, false, 11945, paramTypes, Void.TYPE).isSupported) {
                        // Stores the ids and marks repeats with a redraw, which covers the case
                        // where the course page landed first.
                        FZPickAlbumCoursePresenter.this.assignedIds = (RecentAssignIds) response.data;
                        FZPickAlbumCoursePresenter.markRepeatCourses(FZPickAlbumCoursePresenter.this, true);
                    }

                }
            }));
            ClassModel albumModel = this.model;
            String detailAlbumId = this.albumId;
            boolean fromShare = this.isFromShare;
            // Each model call is routed through PatchProxy first; when the call is not supported
            // the api is hit directly, here with the share flag sent as "1" or "0".
            PatchProxyResult albumResult = PatchProxy.proxy(new Object[]{detailAlbumId, new Byte(fromShare ? (byte) 1 : (byte) 0)}, albumModel, ClassModel.changeQuickRedirect, false, 9652, new Class[]{String.class, Boolean.TYPE}, Observable.class);
            Observable albumObservable;
            if (albumResult.isSupported) {
                albumObservable = (Observable) albumResult.result;
            } else {
                albumObservable = albumModel.api.getCourseAlbumInfo(detailAlbumId, fromShare ? "1" : "0");
            }

            ClassModel courseModel = this.model;
            String courseAlbumId = this.albumId;
            String courseInsId = this.insId;
            int start = this.offset;
            // The page size is fixed at 20 and the start offset is turned into a string, so offset
            // 40 is requested as "40" with a size of "20".
            PatchProxyResult coursesResult = PatchProxy.proxy(new Object[]{courseAlbumId, courseInsId, new Integer(start), new Integer(20)}, courseModel, ClassModel.changeQuickRedirect, false, 9653, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
            Observable coursesObservable;
            if (coursesResult.isSupported) {
                coursesObservable = (Observable) coursesResult.result;
            } else {
                coursesObservable = courseModel.api.getAlbumCourseList(courseAlbumId, courseInsId, CommonHelper.concatIntString(start, ""), "20");
            }
            Observable observable = coursesObservable;
            ClassModel collectModel = this.model;
            String collectAlbumId = this.albumId;
            PatchProxyResult collectResult = PatchProxy.proxy(new Object[]{(String) null, collectAlbumId}, collectModel, ClassModel.changeQuickRedirect, false, 9661, new Class[]{String.class, String.class}, Observable.class);
            Observable collectObservable;
            if (collectResult.isSupported) {
                collectObservable = (Observable) collectResult.result;
            } else {
                collectObservable = collectModel.api.checkCollect(null, collectAlbumId);
            }

            // 首页同时请求专辑详情和收藏状态，合并后只向下传递课程列表
            if (this.offset == 0) {
                // zip emits only after all three responses arrive, and an error from any one of
                // them ends the stream on its error path instead of reaching onSuccess.
                observable = Observable.zip(albumObservable, coursesObservable, collectObservable, new Function3() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public FZResponse<List<FZAlbumCourse>> combine(FZResponse<FZCourseAlbum> albumResponse, FZResponse<List<FZAlbumCourse>> coursesResponse, FZResponse<DubCollection> collectResponse) {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{FZResponse.class, FZResponse.class, FZResponse.class};
                        FZResponse<List<FZAlbumCourse>> merged;
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumResponse, coursesResponse, collectResponse}, this, redirect, false, 11946, paramTypes, FZResponse.class);
                        if (proxyResult.isSupported) {
                            merged = (FZResponse) proxyResult.result;
                        } else {
                            // Setting album here, before returning, is what lets onSuccess call
                            // showAlbum with it; the album and collect responses serve only this
                            // side effect, and the course response is passed on unchanged.
                            FZPickAlbumCoursePresenter.this.album = (FZCourseAlbum) albumResponse.data;
                            FZCourseAlbum currentAlbum = FZPickAlbumCoursePresenter.this.album;
                            DubCollection collection = (DubCollection) collectResponse.data;
                            currentAlbum.mCollectId = collection.collect_id;
                            currentAlbum = FZPickAlbumCoursePresenter.this.album;
                            boolean collected;
                            // An is_collect of 1 means collected; any other value, 0 included,
                            // reads as not collected.
                            if (collection.is_collect == 1) {
                                collected = true;
                            } else {
                                collected = false;
                            }

                            currentAlbum.mIsCollected = collected;
                            merged = coursesResponse;
                        }

                        return merged;
                    }

                    @Override
                    public Object apply(Object albumResponse, Object coursesResponse, Object collectResponse) throws Exception {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{Object.class, Object.class, Object.class};
                        Object result;
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumResponse, coursesResponse, collectResponse}, this, redirect, false, 11947, paramTypes, Object.class);
                        if (proxyResult.isSupported) {
                            result = proxyResult.result;
                        } else {
                            result = this.combine((FZResponse) albumResponse, (FZResponse) coursesResponse, (FZResponse) collectResponse);
                        }

                        return result;
                    }
                });
            }

            // Responses go to the subscriber's onSuccess or onFail, while thrown errors go to the
            // Consumer, which shows a generic request-error string.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorConsumer(observable, new FZNetBaseSubscriber<FZResponse<List<FZAlbumCourse>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<List<FZAlbumCourse>> response) {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[]{FZResponse.class};
                    if (!PatchProxy.proxy(new Object[]{response}, this, redirect, false, 11948, paramTypes, Void.TYPE).isSupported) {
                        super.onSuccess(response);
                        // offset is still 0 here on the first page because it only advances at the
                        // end of this handler; showAlbum receives the album the zip combiner just
                        // set.
                        if (FZPickAlbumCoursePresenter.this.offset == 0) {
                            FZPickAlbumCourseContract.View albumView = FZPickAlbumCoursePresenter.this.view;
                            FZCourseAlbum currentAlbum = FZPickAlbumCoursePresenter.this.album;
                            albumView.showAlbum(currentAlbum);
                            FZPickAlbumCoursePresenter.this.courses.clear();
                        }

                        List courseList = (List) response.data;
                        // Each course gets its video tag, is preselected when the shared
                        // ModuleClassGlobalData selection already holds it, and is tagged 免费试听
                        // when it is free and its free tag is not hidden.
                        if (!Utils.isListEmpty(courseList)) {
                            Iterator iterator = courseList.iterator();

                            while (iterator.hasNext()) {
                                FZAlbumCourse course = (FZAlbumCourse) iterator.next();
                                FZCourseTag.assignVideoTag(course);
                                if (ModuleClassGlobalData.getInstance().contains(course)) {
                                    course.setIsSelected(true);
                                }

                                if (course.isFree() && !course.isHideFreeTag()) {
                                    course.setTag("免费试听");
                                }
                            }

                            // Repeat marking runs here without a redraw, because showList(true)
                            // follows below.
                            FZPickAlbumCoursePresenter.this.courses.addAll(courseList);
                            FZPickAlbumCoursePresenter.markRepeatCourses(FZPickAlbumCoursePresenter.this, false);
                            // In auto-select mode every accumulated course, not only this page, is
                            // made selectable and re-synced with the shared selection.
                            if (FZPickAlbumCoursePresenter.this.isAutoSelect) {
                                FZPickAlbumCoursePresenter.this.markCoursesSelectable();
                            }

                            FZPickAlbumCoursePresenter.this.hasLoaded = true;
                            FZPickAlbumCoursePresenter.this.view.showList(true);
                            // The offset moves by the page size requested, not by the count
                            // returned: a page of 7 courses still takes offset from 0 to 20.
                            FZPickAlbumCoursePresenter.this.offset += 20;
                        } else if (FZPickAlbumCoursePresenter.this.courses.isEmpty()) {
                            FZPickAlbumCoursePresenter.this.view.showEmpty();
                        } else {
                            FZPickAlbumCoursePresenter.this.view.showList(false);
                        }

                    }
                }

                // Shows the failure message, then shows the album again when an earlier first page
                // has already set one.
                @Override
                public void onFail(String message) {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[]{String.class};
                    if (!PatchProxy.proxy(new Object[]{message}, this, redirect, false, 11949, paramTypes, Void.TYPE).isSupported) {
                        super.onFail(message);
                        FZPickAlbumCoursePresenter.this.view.showError(message);
                        if (FZPickAlbumCoursePresenter.this.album != null) {
                            FZPickAlbumCoursePresenter.this.view.showAlbum(FZPickAlbumCoursePresenter.this.album);
                        }

                    }
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Thrown errors are reported with a fixed localized string from the view's Context
                // instead of the exception text.
                public void handleError(Throwable throwable) throws Exception {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[]{Throwable.class};
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 11950, paramTypes, Void.TYPE).isSupported) {
                        FZPickAlbumCoursePresenter.this.view.showError(FZPickAlbumCoursePresenter.this.view.getContext().getString(R.string.lib_childbase_common_request_error));
                    }

                }

                // Bridges Consumer's untyped accept to handleError; the argument must be a
                // Throwable or the cast throws.
                @Override
                public void accept(Object throwable) throws Exception {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[]{Object.class};
                    if (!PatchProxy.proxy(new Object[]{throwable}, this, redirect, false, 11951, paramTypes, Void.TYPE).isSupported) {
                        this.handleError((Throwable) throwable);
                    }

                }
            }));
        }
    }

    /**
     * Shows loading and clears the list before refresh, so the first page rebuilds it from empty;
     * refresh sets offset to 0 again. Pick mode is checked first, so the auto-select UI appears
     * only when isPickMode is false.
     */
    @Override
    public void subscribe() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11936, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            this.view.showLoading();
            this.offset = 0;
            this.courses.clear();
            this.refresh();
            if (this.isPickMode) {
                this.view.showPickMode();
            } else if (this.isAutoSelect) {
                this.view.showAutoSelectMode();
            }

        }
    }

    /**
     * Resets only the offset; courses is cleared when the first page arrives, so it replaces the
     * existing list.
     */
    @Override
    public void refresh() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11937, new Class[0], Void.TYPE).isSupported) {
            // With offset at 0, loadData requests the first page, which also fetches album info
            // and collect state again through the zip.
            this.offset = 0;
            this.loadData();
        }
    }

    /**
     * 标记课程可选，并同步已选状态
     */
    @Override
    public void markCoursesSelectable() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11942, new Class[0], Void.TYPE).isSupported) {
            // Every course is cast to FZICourseVideo, marked selectable and re-synced with the
            // shared selection, so a course removed from that selection elsewhere becomes
            // unselected here.
            Iterator iterator = this.courses.iterator();

            while (iterator.hasNext()) {
                FZICourseVideo video = (FZICourseVideo) iterator.next();
                video.setIsCanSelect(true);
                video.setIsSelected(ModuleClassGlobalData.getInstance().contains(video));
            }

        }
    }

    @Override
    public void onPageShown() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11939, new Class[0], Void.TYPE).isSupported) {
            // Only in auto-select mode: each showing re-syncs selection with the shared store and
            // redraws with hasLoaded, so changes made to that store while the page was hidden
            // appear.
            if (this.isAutoSelect) {
                this.markCoursesSelectable();
                this.view.showList(this.hasLoaded);
            }

        }
    }

    @Override
    public List<FZAlbumCourse> getDataList() {
        // Returns the live list, so the caller sees later appends and clears.
        return this.courses;
    }

    @Override
    public String getInsId() {
        return this.insId;
    }

    @Override
    public void collect() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11940, new Class[0], Void.TYPE).isSupported) {
            // isRequesting drops a second call while a collect or uncollect is in flight; album
            // must already be loaded because its id is read just below.
            if (!this.isRequesting) {
                this.isRequesting = true;
                FZLogger.debug(this.TAG, CommonHelper.newBuilderOf("收藏课程：").append(this.album.getId()).toString());
                ClassModel collectModel = this.model;
                String albumIdText = "" + this.album.getId();
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{null, albumIdText}, collectModel, ClassModel.changeQuickRedirect, false, 9671, new Class[]{String.class, String.class}, Observable.class);
                Observable collectObservable;
                if (proxyResult.isSupported) {
                    collectObservable = (Observable) proxyResult.result;
                } else {
                    // The request map carries a course_id key and the album id under album_id,
                    // taken from its string form.
                    HashMap params = CommonHelper.hashMapOfOne("course_id", "null");
                    CommonHelper.putConcat(albumIdText, "", params, "album_id");
                    collectObservable = collectModel.api.collectCourse(params);
                }
                this.mSubscriptions.add(FZNetBaseSubscription.subscribe(collectObservable, new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<DubCollection> response) {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{FZResponse.class};
                        if (!PatchProxy.proxy(new Object[]{response}, this, redirect, false, 11952, paramTypes, Void.TYPE).isSupported) {
                            FZPickAlbumCoursePresenter.this.isRequesting = false;
                            FZPickAlbumCoursePresenter.this.album.mIsCollected = true;
                            // The returned collect_id is kept so that a later uncollect can send
                            // it.
                            FZPickAlbumCoursePresenter.this.album.mCollectId = ((DubCollection) response.data).collect_id;
                            FZPickAlbumCoursePresenter.this.view.refreshCollectState();
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{String.class};
                        if (!PatchProxy.proxy(new Object[]{message}, this, redirect, false, 11953, paramTypes, Void.TYPE).isSupported) {
                            // On failure only the flag is cleared; the album's collected state and
                            // the view stay as they were.
                            super.onFail(message);
                            FZPickAlbumCoursePresenter.this.isRequesting = false;
                        }

                    }
                }));
            }
        }
    }

    @Override
    public void uncollect() {
        ChangeQuickRedirect redirect = FZPickAlbumCoursePresenter.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 11941, new Class[0], Void.TYPE).isSupported) {
            if (!this.isRequesting) {
                this.isRequesting = true;
                FZLogger.debug(this.TAG, CommonHelper.newBuilderOf("取消收藏课程：").append(this.album.getId()).toString());
                ClassModel collectModel = this.model;
                // Sends the album's stored mCollectId, set by the first-page collect check or the
                // last successful collect, as collect_id.
                String collectIdText = CommonHelper.newBuilderOf("").append(this.album.mCollectId).toString();
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{collectIdText}, collectModel, ClassModel.changeQuickRedirect, false, 9672, new Class[]{String.class}, Observable.class);
                Observable cancelObservable;
                if (proxyResult.isSupported) {
                    cancelObservable = (Observable) proxyResult.result;
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    CommonHelper.putConcat(collectIdText, "", params, "collect_id");
                    cancelObservable = collectModel.api.deleteRecordCollect(params);
                }
                this.mSubscriptions.add(FZNetBaseSubscription.subscribe(cancelObservable, new FZNetBaseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse response) {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{FZResponse.class};
                        if (!PatchProxy.proxy(new Object[]{response}, this, redirect, false, 11954, paramTypes, Void.TYPE).isSupported) {
                            FZPickAlbumCoursePresenter.this.isRequesting = false;
                            // Only mIsCollected is reset; mCollectId keeps its old value.
                            FZPickAlbumCoursePresenter.this.album.mIsCollected = false;
                            FZPickAlbumCoursePresenter.this.view.refreshCollectState();
                        }

                    }

                    @Override
                    public void onFail(String message) {
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        Class[] paramTypes = new Class[]{String.class};
                        if (!PatchProxy.proxy(new Object[]{message}, this, redirect, false, 11955, paramTypes, Void.TYPE).isSupported) {
                            super.onFail(message);
                            FZPickAlbumCoursePresenter.this.isRequesting = false;
                        }

                    }
                }));
            }
        }
    }

    /**
     * Registers itself with the view through setPresenter; isPickMode and isAutoSelect start false
     * and are set by the caller afterwards.
     */
    public FZPickAlbumCoursePresenter(FZPickAlbumCourseContract.View view, ClassModel model, String albumId, String insId, boolean isFromShare, int matchType, int maxSize, boolean isActive) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
        this.albumId = albumId;
        this.insId = insId;
        this.isFromShare = isFromShare;
        this.maxSize = maxSize;
        this.isActive = isActive;
    }
}
