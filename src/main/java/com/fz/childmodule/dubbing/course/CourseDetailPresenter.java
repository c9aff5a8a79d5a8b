package com.fz.childmodule.dubbing.course;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest$1;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest$2;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest$3;
import com.fz.childmodule.dubbing.common.copyrightVideo.CopyrightVideoRequest$4;
import com.fz.childmodule.dubbing.common.copyrightVideo.waiyanshe.WaiyansheRequest;
import com.fz.childmodule.dubbing.common.copyrightVideo.wawayaya.WawayayaRequest;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.daguan.LoveReportManager;
import com.fz.childmodule.dubbing.data.bean.JKKnowledgePoint;
import com.fz.childmodule.dubbing.data.bean.MissAudioNumInfo;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.utils.DownloadUtils;
import com.fz.childmodule.dubbing.utils.MissAudioHelper;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$1;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$2;
import com.fz.childmodule.dubbing.utils.MissAudioHelper$3;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.CommonNetManager;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CourseDetailPresenter extends FZBasePresenter implements CourseDetailContract.IPresenter {
    /**
     * Robust redirect hook for this class. The PatchProxy checks that open most methods consult
     * it, and when a check reports isSupported the method returns the redirected result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives every result. The constructor also registers this presenter with it, so the view
     * can call back through the contract.
     */
    public CourseDetailContract.IView view;
    public DubModel model;
    public DaGuanExtra daGuanExtra;
    public CourseDetail courseDetail;
    /**
     * The other courses of the album, used by the course selector. Only a loadAlbumCourses
     * response with data replaces this list, so switching between courses of one album keeps it.
     */
    public List<CourseDetail> courseDetails = new ArrayList<>();
    /**
     * Hot ranks, filled 20 at a time up to 200. When nothing has loaded, it holds a single
     * placeholder with isEmpty set, which countRanks leaves out.
     */
    public List<CourseRank> hotRanks = new ArrayList<>();
    public List<CourseRank> praiseRanks = new ArrayList<>();
    public List<FZCollectSingle> collectList = new ArrayList<>();
    public String courseId;
    public String courseName;
    /**
     * The id the screen was opened with. It is never reassigned, so isTaskCourse turns false once
     * another course is shown.
     */
    public String originCourseId;
    public String courseExtra;
    /**
     * Starts as the intent's album id. Before each reload it is overwritten with the album id of
     * the course shown so far.
     */
    public String albumId;
    public String productId;
    public int level;
    public String grade;
    public String classId;
    /**
     * Fetched only while null, so once it loads it stays for later course switches. It supplies
     * the album purchase flag and the textbook tracking fields.
     */
    public AlbumDetail albumDetail;
    public boolean taskCourse;
    public String classTaskId;
    public boolean classTaskFreeGrade;
    public String shareUrl;
    public String courseType;
    public String sourceId;
    public int displayMode;
    public String source;
    public String entryId;
    public String commendType;
    public String punchId;
    /**
     * Mixes CourseDetail items with an optional CourseAdvert at index 1 and a Cartoon at index 2,
     * which is why the element type is Object.
     */
    public List<Object> guessLoveList = new ArrayList<>();
    /**
     * Fetched at most once per presenter, by the first VIP course loaded. Both getVipAdvert and
     * getVideoAdvert return it.
     */
    public CourseAdvert vipAdvert;
    public String feedFrom;
    public int collectOffset = 0;
    public boolean fromRecommend = false;
    /**
     * 2 is the guess-like list, 1 the hot ranks and 0 the support (praise) ranks. List responses
     * that arrive after the tab has changed are dropped.
     */
    public int tabType = 2;
    /**
     * Each flag is set before its request and cleared in both callbacks. Calls made while it is
     * set are ignored, so overlapping pages cannot be appended twice.
     */
    public boolean albumLoading = false;
    public boolean hotLoading = false;
    public boolean praiseLoading = false;
    /**
     * Offsets of the next rank pages. They advance by 20 per non-empty page and are reset to 0 by
     * bindCourseData; a response at offset 0 replaces the list instead of appending to it.
     */
    public int hotOffset = 0;
    public int praiseOffset = 0;
    public CourseAdvert guessLoveAdvert;
    public Cartoon cartoon;
    /**
     * Copied from the loaded course. getCorrectNum falls back to it when the intent gave no
     * positive correct_num.
     */
    public int correctionNum;
    public boolean firstEnter;
    public String webUrl;
    public String pageFrom;
    public String pageModuleFrom;
    public String contestId;
    public String courseIndex;
    public String matchSelfId;
    public String matchSelfGroupId;
    public String magicSchoolId;
    public String insId;
    /**
     * Defaults to 3, which is also the default when the intent lacks the extra.
     */
    public int typeThres = 3;
    public int correctNum;
    public boolean hasCompleteBefore;
    public boolean fromWebView;
    public boolean freeBook;
    public String tabFrom;
    public String albumPageFrom;
    /**
     * One-shot request to open the singles window after the next successful loadCollects. It is
     * set by updateCollect and cleared when used.
     */
    public boolean showSinglesAfterLoad;

    public CourseDetailPresenter(CourseDetailContract.IView view, Intent intent, String source, DaGuanExtra daGuanExtra, String pageFrom, String pageModuleFrom) {
        new ArrayList<>();
        this.view = view;
        this.model = new DubModel();
        // Registration happens before the intent is read, so an early view call may still see the
        // launch fields unset.
        this.view.setPresenter(this);
        this.source = source;
        this.daGuanExtra = daGuanExtra;
        this.pageFrom = pageFrom;
        this.pageModuleFrom = pageModuleFrom;

        // With no intent, every launch option keeps its field default: displayMode 0, typeThres 3,
        // and false or null for the rest.
        if (intent == null) {
            return;
        }

        // An exception while reading extras is only logged. Fields read before the failure keep
        // their values and the rest keep their defaults.
        try {
            this.courseId = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_ID);
            this.courseName = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_NAME);
            // Read from the same key as courseId, so both ids start equal.
            this.originCourseId = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_ID);
            this.courseExtra = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_EXTRA);
            intent.getIntExtra(CourseDetailActivity.KEY_COURSE_FLAG, 0);
            this.albumId = intent.getStringExtra(CourseDetailActivity.KEY_ALBUM_ID);
            this.productId = intent.getStringExtra(CourseDetailActivity.KEY_PRODUCT_ID);
            this.level = intent.getIntExtra(CourseDetailActivity.KEY_LEVEL, 0);
            this.grade = intent.getStringExtra("grade");
            this.classId = intent.getStringExtra(CourseDetailActivity.KEY_CLASS_ID);
            this.taskCourse = intent.getBooleanExtra(CourseDetailActivity.KEY_IS_TASK, false);
            this.classTaskId = intent.getStringExtra("class_task_id");
            this.classTaskFreeGrade = intent.getBooleanExtra("class_task_is_free_grade", false);
            this.shareUrl = intent.getStringExtra(CourseDetailActivity.KEY_SHARE_URL);
            this.courseType = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_TYPE);
            this.sourceId = intent.getStringExtra(CourseDetailActivity.KEY_SOURCE_ID);
            // Defaults to 3 when the extra is absent; without an intent the field stays 0.
            this.displayMode = intent.getIntExtra(CourseDetailActivity.KEY_DISPLAY_MODE, 3);
            intent.getBooleanExtra(CourseDetailActivity.KEY_EXTRA_FLAG, false);
            this.entryId = intent.getStringExtra(CourseDetailActivity.KEY_ENTRY_ID);
            this.fromRecommend = intent.getBooleanExtra(CourseDetailActivity.KEY_FROM_RECOMMEND, false);
            this.punchId = intent.getStringExtra("punch_id");
            this.feedFrom = intent.getStringExtra("KEY_JUMP_FROM_FEED");
            this.firstEnter = intent.getBooleanExtra(CourseDetailActivity.KEY_FIRST_ENTER, false);
            this.webUrl = intent.getStringExtra("key_web_url");
            this.contestId = intent.getStringExtra(CourseDetailActivity.KEY_CONTEST_ID);
            this.courseIndex = intent.getStringExtra(CourseDetailActivity.KEY_COURSE_INDEX);
            this.matchSelfId = intent.getStringExtra(CourseDetailActivity.KEY_MATCH_SELF_ID);
            this.matchSelfGroupId = intent.getStringExtra(CourseDetailActivity.KEY_MATCH_SELF_GROUP_ID);
            this.magicSchoolId = intent.getStringExtra(CourseDetailActivity.KEY_MAGIC_SCHOOL_ID);
            this.insId = intent.getStringExtra(CourseDetailActivity.KEY_INS_ID);
            this.typeThres = intent.getIntExtra(CourseDetailActivity.KEY_TYPE_THRES, 3);
            this.correctNum = intent.getIntExtra("correct_num", 0);
            this.hasCompleteBefore = intent.getBooleanExtra(CourseDetailActivity.KEY_HAS_COMPLETED_BEFORE, false);
            this.fromWebView = intent.getBooleanExtra(CourseDetailActivity.KEY_IS_FROM_WEBVIEW, false);
            this.freeBook = intent.getBooleanExtra(CourseDetailActivity.KEY_IS_FREE_BOOK, false);
            this.tabFrom = intent.getStringExtra("key_tab_from");
            this.albumPageFrom = intent.getStringExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM);
        } catch (Exception e) {
            FZLogger.info(TAG, e.toString());
        }
    }

    @Override
    public void subscribe() {
        // When a Robust redirect handles the call, the default flow below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The loading indicator stays up until the load chain calls showError or one of the show
        // methods.
        this.view.showLoading();
        loadCourseDetail(this.courseId);
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        if (!PatchProxy.proxy(new Object[0], null, CopyrightVideoRequest.changeQuickRedirect, true, 2120, new Class[0], Void.TYPE).isSupported) {
            CompositeDisposable disposable = CopyrightVideoRequest.sharedDisposables;
            if (disposable != null) {
                disposable.dispose();
                CopyrightVideoRequest.sharedDisposables = null;
            }
        }
    }

    @Override
    public DaGuanExtra getDaGuanExtra() {
        return this.daGuanExtra;
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reloads the shown course with its current id. albumDetail and courseDetails are kept, so
        // an album that is already loaded is not fetched again.
        loadCourseDetail(this.courseId);
    }

    /**
     * Counts the items before the first course whose id matches, then returns the item after it
     * and wraps to the first at the end. With A,B,C and id C: count 2, next 3 is not below 3, so
     * A. An unknown id leaves count equal to the size, so the first course comes back too. An
     * empty or null list returns null.
     */
    @Override
    public CourseDetail getNextCourse(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2352, new Class[]{String.class}, CourseDetail.class);
        if (result.isSupported) {
            return (CourseDetail) result.result;
        }
        if (!FZUtils.isEmptyList(this.courseDetails)) {
            int count = 0;

            for (CourseDetail courseDetail : this.courseDetails) {
                if (courseDetail.getId().equals(id)) {
                    break;
                }
                ++count;
            }

            int nextCount = count + 1;
            if (nextCount < this.courseDetails.size()) {
                return this.courseDetails.get(nextCount);
            }

            return this.courseDetails.get(0);
        }

        return null;
    }

    @Override
    @Nullable
    public AlbumDetail getAlbum() {
        return this.albumDetail;
    }

    @Override
    public CourseDetail getCourseDetail() {
        return this.courseDetail;
    }

    @Override
    public List<CourseDetail> getCourseDetails() {
        return this.courseDetails;
    }

    @Override
    public String getProductId() {
        return this.productId;
    }

    @Override
    public String getCourseId() {
        return this.courseId;
    }

    @Override
    public String getEntryId() {
        return this.entryId;
    }

    @Override
    public int getCorrectionNum() {
        return this.correctionNum;
    }

    @Override
    public String getSourceId() {
        return this.sourceId;
    }

    @Override
    public boolean isFromRecommend() {
        return this.fromRecommend;
    }

    @Override
    public String getFeedFrom() {
        return this.feedFrom;
    }

    @Override
    public String getWebUrl() {
        return this.webUrl;
    }

    @Override
    public String getCourseExtra() {
        return this.courseExtra;
    }

    @Override
    public int getDisplayMode() {
        return this.displayMode;
    }

    @Override
    public boolean isClassTaskFreeGrade() {
        return this.classTaskFreeGrade;
    }

    /**
     * True when any of the class task id, the punch id or the product id is set. loadCourseDetail
     * uses it to skip the overtime card, and isRankHidden uses it to hide public ranks.
     */
    @Override
    public boolean hasTaskParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2356, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !TextUtils.isEmpty(this.classTaskId) || !TextUtils.isEmpty(this.punchId) || !TextUtils.isEmpty(this.productId);
    }

    /**
     * True only while the shown course is the one the task opened. After a switch, courseId
     * differs from originCourseId and the task mode ends.
     */
    @Override
    public boolean isTaskCourse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2349, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.taskCourse && this.courseId.equals(this.originCourseId);
    }

    @Override
    public String getCourseType() {
        return this.courseType;
    }

    @Override
    public List<CourseRank> getHotRanks() {
        return this.hotRanks;
    }

    @Override
    public List<CourseRank> getPraiseRanks() {
        return this.praiseRanks;
    }

    @Override
    public List<Object> getAdList() {
        return this.guessLoveList;
    }

    @Override
    public int getTabType() {
        return this.tabType;
    }

    @Override
    public void setTabType(int type) {
        this.tabType = type;
    }

    /**
     * Shares the base presenter's mSubscriptions, so work the view starts through it is held
     * alongside this presenter's requests.
     */
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return this.mSubscriptions;
    }

    @Override
    public int getPraiseOffset() {
        return this.praiseOffset;
    }

    @Override
    public int getHotOffset() {
        return this.hotOffset;
    }

    @Override
    public CourseAdvert getVipAdvert() {
        return this.vipAdvert;
    }

    /**
     * Last step of every successful load. It pushes courseDetail and its siblings to the view,
     * resets paging, opens the default tab, and starts the collection-state and top-rank requests.
     * courseDetail must be set; every caller reaches this only after a course response with data.
     */
    public void bindCourseData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The level from the launch intent overrides any level the server sent for the course.
        this.courseDetail.level = this.level;
        // Resets to the guess-like tab, so the switchTab call below loads that list.
        this.tabType = 2;
        String id = this.courseDetail.getId();
        // This block is keyed to its own redirect id. It marks the sibling with the shown course's
        // id as selected and clears the flag on every other sibling; an empty list is skipped.
        if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2351, new Class[]{String.class}, Void.TYPE).isSupported && !FZUtils.isEmptyList(this.courseDetails)) {
            Iterator<CourseDetail> courseIterator = this.courseDetails.iterator();

            while (courseIterator.hasNext()) {
                CourseDetail course = courseIterator.next();
                if (course.getId().equals(id)) {
                    course.isSelected = true;
                } else {
                    course.isSelected = false;
                }
            }
        }

        // Every sibling takes the album's purchase flag, so the selector shows bought or unbought
        // per album, not per course.
        if (this.albumDetail != null) {
            Iterator<CourseDetail> courseIterator = this.courseDetails.iterator();

            while (courseIterator.hasNext()) {
                CourseDetail course = courseIterator.next();
                course.album_isbuy = this.albumDetail.album_isbuy;
            }
        }

        this.view.showCourseDetail(this.courseDetail, this.courseDetails);

        // Zero offsets make the next rank responses replace the old lists rather than append to
        // them.
        this.hotOffset = 0;
        this.praiseOffset = 0;
        this.collectOffset = 0;
        // A course with is_jk "1" shows its knowledge points instead of the normal tabs, and the
        // guess-like list is not loaded.
        if ("1".equals(this.courseDetail.is_jk)) {
            this.view.showJkKnowledge(new JKKnowledgePoint(this.courseDetail.knowledge_points));
        } else {
            this.view.showNormalCourse();
            this.switchTab(this.tabType);
        }

        this.view.showList(false);
        // Collection state is fetched only for non-guest users. Success stores collect_id and sets
        // the collect button; failure leaves the button as it was.
        if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(false) && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2345, new Class[0], Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCollection(this.courseId, ""), new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<DubCollection> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2371, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (response.data != null) {
                        CourseDetailPresenter.this.courseDetail.collect_id = ((DubCollection) response.data).collect_id;
                        CourseDetailPresenter.this.view.setCollectStatus(((DubCollection) response.data).is_collect);
                    }

                }

                @Override
                public void onFail(String msg) {
                }
            }));
        }

        // A top-10 hot-rank summary from offset 0, separate from the paged hotRanks list; it
        // leaves hotOffset alone. On failure the view gets null.
        this.view.refreshCourseTabs();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2340, new Class[0], Void.TYPE).isSupported) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCourseRanks(this.courseId, 0, 10), new FZNetBaseSubscriber<FZResponse<List<CourseRank>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2399, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    CourseDetailPresenter.this.view.showCourseRanks(null);
                }

                @Override
                public void onSuccess(FZResponse<List<CourseRank>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2400, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CourseDetailPresenter.this.view.showCourseRanks(response.data);
                }
            }));
        }

    }

    @Override
    public void loadCourseDetail(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 2331, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The overtime card is checked only for non-guest users, only when the preference allows
        // it, and only outside class-task, punch or product contexts. With the preference off, it
        // is hidden right away.
        if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false)
                && !PatchProxy.proxy(new Object[]{"1"}, this, changeQuickRedirect, false, 2353, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (DubPreferenceHelper.instance.isShowOverTimeCardDialog()) {
                if (!PatchProxy.proxy(new Object[]{"1"}, this, changeQuickRedirect, false, 2355, new Class[]{String.class}, Void.TYPE).isSupported && !hasTaskParams()) {
                    this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getOverTime("1"), new FZNetBaseSubscriber<FZResponse<FZOverTimeModel>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2383, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onFail(msg);
                            CourseDetailPresenter.this.view.hideOverTime();
                        }

                        @Override
                        public void onSuccess(FZResponse<FZOverTimeModel> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2382, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            FZOverTimeModel data = response.data;
                            // A response with no url hides the card, and a url shows it. A failed
                            // request also hides it.
                            if (TextUtils.isEmpty(data.url)) {
                                CourseDetailPresenter.this.view.hideOverTime();
                            } else {
                                CourseDetailPresenter.this.view.showOverTime(data.url);
                            }
                        }
                    }));
                }
            } else {
                this.view.hideOverTime();
            }
        }

        // courseId switches before the request, so getters already report the new course while it
        // loads.
        this.courseId = courseId;
        // The request carries the album of the course shown so far; the first load uses the
        // intent's album id. For example, after a course whose album_id is 12, albumId becomes
        // "12".
        if (this.courseDetail != null) {
            this.albumId = this.courseDetail.album_id + "";
        }

        Observable loadCourseObservable = this.model.getCourseDetail(this.courseId, this.albumId, this.productId);
        // In a product context with no cached equity for the product, the course request is zipped
        // with the VIP setting request. zip waits for both, and the BiFunction caches the equity,
        // so later loads skip the extra call. If either request fails, zip fails and the
        // subscriber shows the error view.
        if (!TextUtils.isEmpty(this.productId) && FZApplicationGlobalData.getInstance().getEquity(this.productId) == null) {
            loadCourseObservable = Observable.zip(this.model.getCourseDetail(this.courseId, this.albumId, this.productId), CommonNetManager.getInstance().api.getVipSetting(this.productId), new BiFunction<FZResponse<CourseDetail>, FZResponse<InstituteEquity>, FZResponse<CourseDetail>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public FZResponse<CourseDetail> apply(FZResponse<CourseDetail> courseResponse, FZResponse<InstituteEquity> equityResponse) throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{courseResponse, equityResponse}, this, changeQuickRedirect, false, 2380, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                    if (result.isSupported) {
                        return (FZResponse) result.result;
                    } else {
                        FZApplicationGlobalData.getInstance().putEquity(CourseDetailPresenter.this.productId, (InstituteEquity) equityResponse.data);
                        return courseResponse;
                    }
                }
            });
        }

        // The first step turns the course response into an album-detail stream; the second step
        // turns that back into the course, so the subscriber always receives a course response.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(loadCourseObservable.flatMap(new Function<FZResponse<CourseDetail>, ObservableSource<FZResponse<AlbumDetail>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ObservableSource<FZResponse<AlbumDetail>> apply(FZResponse<CourseDetail> response) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2391, new Class[]{FZResponse.class}, ObservableSource.class);
                if (result.isSupported) {
                    return (ObservableSource) result.result;
                } else if (response.status == 0) {
                    return Observable.error(new Throwable(response.msg));
                } else {
                    CourseDetailPresenter.this.courseDetail = response.data;
                    // The VIP advert is fetched once per presenter, for the first VIP course. SVIP
                    // courses use the svip site and other VIP courses the vip site. Only the first
                    // advert is kept, and an empty list leaves vipAdvert null without refreshing
                    // the view.
                    if (CourseDetailPresenter.this.vipAdvert == null && CourseDetailPresenter.this.courseDetail != null && CourseDetailPresenter.this.courseDetail.isVip()) {
                        String adSite;
                        if (CourseDetailPresenter.this.courseDetail.isSvip()) {
                            adSite = "svip_video_tag";
                        } else {
                            adSite = "vip_video_tag";
                        }

                        CourseDetailPresenter.this.mSubscriptions.add(FZNetBaseSubscription.subscribe(CourseDetailPresenter.this.model.getCourseAdvert(adSite), new FZNetBaseSubscriber<FZResponse<List<CourseAdvert>>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(FZResponse<List<CourseAdvert>> advertResponse) {
                                if (PatchProxy.proxy(new Object[]{advertResponse}, this, changeQuickRedirect, false, 2393, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                super.onSuccess(advertResponse);
                                List<CourseAdvert> courseAdverts = advertResponse.data;
                                if (courseAdverts != null && !courseAdverts.isEmpty()) {
                                    CourseDetailPresenter.this.vipAdvert = advertResponse.data.get(0);
                                    CourseDetailPresenter.this.view.refreshVipAdvert();
                                }
                            }
                        }));

                    }

                    CourseDetailPresenter.this.correctionNum = CourseDetailPresenter.this.courseDetail.correction_num;
                    // A love report for this course is filed only when the screen was opened with
                    // DaGuan data.
                    if (CourseDetailPresenter.this.daGuanExtra != null) {
                        LoveReportManager.getInstance().addLoveReport("detail", CourseDetailPresenter.this.daGuanExtra, CourseDetailPresenter.this.courseId);
                    }

                    // Album detail is fetched only while none is held. Later loads, such as
                    // switches between courses, emit an empty response, so the next step keeps the
                    // existing albumDetail.
                    if (CourseDetailPresenter.this.albumDetail == null) {
                        if ((CourseDetailPresenter.this.courseDetail != null ? CourseDetailPresenter.this.courseDetail.album_id : 0) > 0) {
                            CourseDetailPresenter.this.courseDetail.album_id = CourseDetailPresenter.this.courseDetail != null ? CourseDetailPresenter.this.courseDetail.album_id : 0;
                        }
                        // A course outside an album also emits an empty response, so the chain
                        // moves on without a request.
                        return CourseDetailPresenter.this.courseDetail.isAlbum() ? CourseDetailPresenter.this.model.getAlbumDetail(CourseDetailPresenter.this.courseDetail.album_id + "", 0, CourseDetailPresenter.this.productId) : Observable.just(new FZResponse<AlbumDetail>());
                    } else {
                        return Observable.just(new FZResponse<AlbumDetail>());
                    }
                }
            }
        }).flatMap(new Function<FZResponse<AlbumDetail>, Observable<FZResponse<CourseDetail>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<FZResponse<CourseDetail>> apply(FZResponse<AlbumDetail> response) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2389, new Class[]{FZResponse.class}, Observable.class);
                if (result.isSupported) {
                    return (Observable) result.result;
                }

                // An empty response carries null data and leaves any albumDetail already held
                // untouched.
                if (response.data != null) {
                    CourseDetailPresenter.this.albumDetail = response.data;
                }

                // Builds a fresh status-1 response around the stored course, so the subscriber
                // gets the course whatever the album step returned.
                FZResponse<CourseDetail> fzResponse = new FZResponse<>();
                fzResponse.data = CourseDetailPresenter.this.courseDetail;
                fzResponse.status = 1;
                return Observable.just(fzResponse);
            }
        }), new FZNetBaseSubscriber<FZResponse<CourseDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2387, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                CourseDetailPresenter.this.view.showError();
            }

            @Override
            public void onSuccess(FZResponse<CourseDetail> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2388, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null course, for example a status-1 response without data, shows the error
                // view and stops before any binding.
                if (response.data == null) {
                    CourseDetailPresenter.this.view.showError();
                    return;
                }
                // The browse event is sent before any binding, using the album detail as it stands
                // now.
                CourseDetailPresenter.this.trackCourseBrowse(CourseDetailPresenter.this.courseDetail);
                // The first guess-like advert is stored with a fixed site label, and loadAlbumList
                // later places it at index 1. Its impression event is sent here, and tracking
                // errors are swallowed. A course without adverts clears any advert kept from the
                // previous course.
                if (!FZUtils.isEmptyList(CourseDetailPresenter.this.courseDetail.guesslove_adver)) {
                    CourseDetailPresenter.this.guessLoveAdvert = CourseDetailPresenter.this.courseDetail.guesslove_adver.get(0);
                    CourseDetailPresenter.this.guessLoveAdvert.adSite = "视频详情猜你喜欢";
                    final CourseAdvert courseAdvert = CourseDetailPresenter.this.guessLoveAdvert;
                    if (!PatchProxy.proxy(new Object[]{CourseDetailPresenter.this, courseAdvert}, null, CourseDetailPresenter.changeQuickRedirect, true, 2358, new Class[]{CourseDetailPresenter.class, CourseAdvert.class}, Void.TYPE).isSupported
                            && !PatchProxy.proxy(new Object[]{courseAdvert}, CourseDetailPresenter.this, CourseDetailPresenter.changeQuickRedirect, false, 2332, new Class[]{CourseAdvert.class}, Void.TYPE).isSupported) {
                        try {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("Ad_site", "视频详情");
                            properties.put("Ad_city", "");
                            properties.put("Ad_number", "");
                            properties.put("Ad_phonebrand", Build.MANUFACTURER);
                            properties.put("Ad_channel", "");
                            properties.put("Ad_device", "安卓");
                            properties.put("Ad_name", courseAdvert.title);
                            DubProviderManager.getInstance().mITrackProvider.track("AD_impression", properties);
                        } catch (Exception exception) {
                        }
                    }
                } else {
                    CourseDetailPresenter.this.guessLoveAdvert = null;
                }

                // The course's cartoon series is kept for loadAlbumList to insert into the
                // guess-like list; a course without one clears it.
                if (CourseDetailPresenter.this.courseDetail.cartoon_serie != null) {
                    CourseDetailPresenter.this.cartoon = CourseDetailPresenter.this.courseDetail.cartoon_serie;
                } else {
                    CourseDetailPresenter.this.cartoon = null;
                }

                if (CourseDetailPresenter.this.courseDetail.isCpyrightVideo()) {
                    CourseDetailPresenter presenter = CourseDetailPresenter.this;
                    if (!PatchProxy.proxy(new Object[0], presenter, CourseDetailPresenter.changeQuickRedirect, false, 2344, new Class[0], Void.TYPE).isSupported) {
                        CourseDetail detail = presenter.courseDetail;
                        int copyright = detail.copyright;
                        if (copyright == 5) {
                            String videoCourseId = presenter.courseDetail.id + "";
                            String uniqueId = Utils.getUniqueId(DubApplication.getInstance().context);
                            CourseDetailPresenter$13 listener = new CourseDetailPresenter$13(presenter);
                            if (!PatchProxy.proxy(new Object[]{videoCourseId, uniqueId, listener}, null, CopyrightVideoRequest.changeQuickRedirect, true, 2118,
                                    new Class[]{String.class, String.class, CopyrightVideoRequest.FZCopyrightVideoRequestListener.class}, Void.TYPE).isSupported) {
                                CompositeDisposable disposable = CopyrightVideoRequest.resetDisposables();
                                PatchProxyResult instanceResult = PatchProxy.proxy(new Object[0], null, WaiyansheRequest.changeQuickRedirect, true, 2131, new Class[0], WaiyansheRequest.class);
                                WaiyansheRequest request;
                                if (instanceResult.isSupported) {
                                    request = (WaiyansheRequest) instanceResult.result;
                                } else {
                                    // Lazy singleton. The instance is created on first use and
                                    // reused by later lookups.
                                    if (WaiyansheRequest.instance == null) {
                                        WaiyansheRequest.instance = new WaiyansheRequest();
                                    }
                                    request = WaiyansheRequest.instance;
                                }
                                PatchProxyResult videoResult = PatchProxy.proxy(new Object[]{videoCourseId, uniqueId}, request, WaiyansheRequest.changeQuickRedirect, false, 2132,
                                        new Class[]{String.class, String.class}, Observable.class);
                                Observable videoObservable;
                                if (videoResult.isSupported) {
                                    videoObservable = (Observable) videoResult.result;
                                } else {
                                    // This lookup uses a timestamp in whole seconds, truncated
                                    // from milliseconds; the WawayayaRequest branch below sends
                                    // milliseconds.
                                    long timestamp = System.currentTimeMillis() / 1000L;
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("appid", request.appId);
                                    params.put("courseid", videoCourseId);
                                    params.put("uniqueid", uniqueId);
                                    params.put("timestamp", timestamp + "");
                                    // The string to sign joins key=value pairs with & in
                                    // alphabetical key order: appid, courseid, secret, timestamp,
                                    // uniqueid. It is hashed with encrypt and upper-cased. The
                                    // secret only enters the signature and is never sent as a
                                    // parameter.
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("appid=");
                                    CommonHelper.appendFour(builder, request.appId, "&courseid=", videoCourseId, "&secret=");
                                    params.put("sign", request.encrypt(builder.append(request.secret).append("&timestamp=").append(timestamp)
                                            .append("&uniqueid=").append(uniqueId).toString()).toUpperCase());
                                    videoObservable = request.createApi(request.baseUrl).fetchMedia(params);
                                }
                                disposable.add(FZNetBaseSubscription.subscribeWithErrorHandler(videoObservable, new CopyrightVideoRequest$1(listener),
                                        new CopyrightVideoRequest$2(listener)));
                            }
                        } else if (copyright == 6) {
                            // This lookup is keyed by the current dub user's uid and the course's
                            // bookOriginalId instead of the course id.
                            String userId = CommonHelper.currentDubUser().uid + "";
                            String bookOriginalId = presenter.courseDetail.bookOriginalId + "";
                            String uniqueId = Utils.getUniqueId(DubApplication.getInstance().context);
                            CourseDetailPresenter$14 listener = new CourseDetailPresenter$14(presenter);
                            if (!PatchProxy.proxy(new Object[]{userId, bookOriginalId, uniqueId, listener}, null, CopyrightVideoRequest.changeQuickRedirect, true, 2119,
                                    new Class[]{String.class, String.class, String.class, CopyrightVideoRequest.FZCopyrightVideoRequestListener.class}, Void.TYPE).isSupported) {
                                CompositeDisposable disposable = CopyrightVideoRequest.resetDisposables();
                                PatchProxyResult instanceResult = PatchProxy.proxy(new Object[0], null, WawayayaRequest.changeQuickRedirect, true, 2133, new Class[0], WawayayaRequest.class);
                                WawayayaRequest request;
                                if (instanceResult.isSupported) {
                                    request = (WawayayaRequest) instanceResult.result;
                                } else {
                                    if (WawayayaRequest.instance == null) {
                                        WawayayaRequest.instance = new WawayayaRequest();
                                    }
                                    request = WawayayaRequest.instance;
                                }
                                PatchProxyResult videoResult = PatchProxy.proxy(new Object[]{userId, bookOriginalId, uniqueId}, request, WawayayaRequest.changeQuickRedirect, false, 2134,
                                        new Class[]{String.class, String.class, String.class}, Observable.class);
                                Observable videoObservable;
                                if (videoResult.isSupported) {
                                    videoObservable = (Observable) videoResult.result;
                                } else {
                                    // The same millisecond value is sent as the timestamp
                                    // parameter and used as the time string hashed into the
                                    // signature.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    HashMap params = CommonHelper.hashMapOfTwo("qpyUserId", userId, "bookOriginalId", bookOriginalId);
                                    params.put("appId", request.appId);
                                    params.put("uniqueId", uniqueId);
                                    params.put("timestamp", currentTimeMillis + "");
                                    String time = "" + currentTimeMillis;
                                    String appId = request.appId;
                                    PatchProxyResult signResult = PatchProxy.proxy(new Object[]{time, appId}, request, WawayayaRequest.changeQuickRedirect, false, 2135,
                                            new Class[]{String.class, String.class}, String.class);
                                    String sign;
                                    if (signResult.isSupported) {
                                        sign = (String) signResult.result;
                                    } else {
                                        // The sign takes fixed character positions from two rounds of hashing.
                                        int[] positions = {1, 1, 2, 3, 5, 8, 13, 21};
                                        // sign stays null if encrypt throws or a hash has fewer
                                        // than 22 characters, since the largest position is 21;
                                        // the null is still put into params.
                                        sign = null;
                                        try {
                                            String firstHash = request.encrypt(time + appId);
                                            StringBuilder builder = new StringBuilder();
                                            // Position 1 appears twice, so the first pick repeats
                                            // one character. The eight picks plus time and appId
                                            // form the input of the second hash.
                                            for (int i = 0; i < 8; i++) {
                                                builder.append(firstHash.charAt(positions[i]));
                                            }
                                            String secondHash = request.encrypt(builder.append(time).append(appId).toString());
                                            StringBuilder signBuilder = new StringBuilder();
                                            for (int i = 0; i < 8; i++) {
                                                signBuilder.append(secondHash.charAt(positions[i]));
                                            }
                                            sign = signBuilder.toString();
                                        } catch (Exception exception) {
                                        }
                                    }
                                    params.put("sign", sign);
                                    videoObservable = request.createApi(request.baseUrl).fetchCourse(params);
                                }
                                disposable.add(FZNetBaseSubscription.subscribeWithErrorHandler(videoObservable, new CopyrightVideoRequest$3(listener),
                                        new CopyrightVideoRequest$4(listener)));
                            }
                        } else if (detail.isAlbum()) {
                            presenter.loadAlbumCourses(presenter.courseDetail.album_id);
                        } else {
                            presenter.bindCourseData();
                        }
                    }
                } else if (CourseDetailPresenter.this.albumDetail == null || CourseDetailPresenter.this.albumDetail.status != 1 || !FZUtils.isEmptyList(CourseDetailPresenter.this.courseDetails)) {
                    CourseDetailPresenter.this.bindCourseData();
                } else {
                    CourseDetailPresenter.this.loadAlbumCourses(CourseDetailPresenter.this.courseDetail.album_id);
                }

            }
        }));

    }

    /**
     * Fetches up to 100 courses of the album, then binds. On failure it still binds, keeping the
     * previous sibling list. On success the list is replaced only when the response carries data.
     */
    public void loadAlbumCourses(int albumId) {
        if (PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 2350, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // One request for page 0 with 100 items, so an album with more courses shows only its
        // first 100.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCourseList(albumId + "", this.productId, 0, 100), new FZNetBaseSubscriber<FZResponse<List<CourseDetail>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(@Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2379, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                CourseDetailPresenter.this.bindCourseData();
            }

            @Override
            public void onSuccess(FZResponse<List<CourseDetail>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2378, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                if (response.data != null) {
                    CourseDetailPresenter.this.courseDetails = response.data;
                }
                CourseDetailPresenter.this.bindCourseData();
            }
        }));
    }

    /**
     * Reloads the guess-like list of courses related to the shown course and its album, then
     * inserts the stored advert and cartoon. bindCourseData reaches it through switchTab(2), and
     * the view through loadMoreGuessLike.
     */
    @Override
    public void loadAlbumList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs only outside product and class-task contexts, and never while a previous request is
        // pending. A skipped call leaves the list and the view as they were.
        if (!this.albumLoading && TextUtils.isEmpty(this.productId) && TextUtils.isEmpty(this.classTaskId)) {
            this.albumLoading = true;
            String courseId = this.courseId;
            // Reads the album id from courseDetail, so a course must have loaded before this runs.
            String albumIdText = this.courseDetail.album_id + "";
            PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, albumIdText, 0, 40}, this.model, DubModel.changeQuickRedirect, false, 4279,
                    new Class[]{String.class, String.class, int.class, int.class}, Observable.class);
            // Always asks for offset 0 with 40 items, so a further call re-fetches the same first
            // page and replaces the list.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(result.isSupported ? (Observable) result.result
                    : DubModel.getApi().getRelatedCourse(courseId, albumIdText, 0, 40), new FZNetBaseSubscriber<FZResponse<List<CourseDetail>>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2367, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CourseDetailPresenter.this.albumLoading = false;
                    // The flag is cleared first so later calls can load again. A failure that
                    // arrives after the user left tab 2 leaves the view alone.
                    if (CourseDetailPresenter.this.tabType != 2) {
                        return;
                    }

                    CourseDetailPresenter.this.view.updateCourseList(false);
                }

                @Override
                public void onSuccess(FZResponse<List<CourseDetail>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2368, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    CourseDetailPresenter.this.albumLoading = false;
                    if (CourseDetailPresenter.this.tabType != 2) {
                        return;
                    }

                    // The list is rebuilt from scratch, so adverts and cartoons from an earlier
                    // response never pile up.
                    CourseDetailPresenter.this.guessLoveList.clear();
                    if (!FZUtils.isEmptyList(response.data)) {
                        CourseDetailPresenter.this.guessLoveList.addAll(response.data);
                    }

                    // The advert goes in at index 1 only when the list holds more than one item.
                    // With 5 courses it becomes the second entry and the list grows to 6.
                    if (CourseDetailPresenter.this.guessLoveAdvert != null && CourseDetailPresenter.this.guessLoveList.size() > 1) {
                        CourseDetailPresenter.this.guessLoveList.add(1, CourseDetailPresenter.this.guessLoveAdvert);

                        try {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("nterbehavior", "曝光");
                            properties.put("show_location", "视频详情猜你喜欢");
                            properties.put("ad_id", CourseDetailPresenter.this.guessLoveAdvert.id);
                            properties.put("ad_title", CourseDetailPresenter.this.guessLoveAdvert.title);
                            properties.put("ad_sort", 0);
                            DubProviderManager.getInstance().mITrackProvider.track("course_page_ad", properties);
                        } catch (Exception exception) {
                        }
                    }

                    // The check runs after the advert insert, so the size includes it. With 2
                    // courses plus the advert, the size is 3 and the cartoon goes to index 2. With
                    // a single course, neither is inserted.
                    if (CourseDetailPresenter.this.cartoon != null && CourseDetailPresenter.this.guessLoveList.size() > 2) {
                        try {
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("nterbehavior", "曝光");
                            properties.put("ad_site", "视频详情猜你喜欢");
                            DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", properties);
                        } catch (Exception e) {
                        }

                        CourseDetailPresenter.this.guessLoveList.add(2, CourseDetailPresenter.this.cartoon);
                    }

                    CourseDetailPresenter.this.view.updateCourseList(false);
                }
            }));

        }
    }

    /**
     * Stores the tab and loads its data: 2 reloads the guess-like list, 1 pages hot ranks, and any
     * other value pages support ranks. loadList calls it for further pages.
     */
    @Override
    public void switchTab(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 2338, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tabType = type;
        if (type == 2) {
            this.loadAlbumList();
        } else {
            // Rank tabs load only for courses with show_peoples above 0. Otherwise tabType changes
            // but nothing is requested.
            if (this.courseDetail.show_peoples <= 0) {
                return;
            }
            if (type == 1) {
                // Pages of 20 start at hotOffset, and hotLoading keeps a second page from being
                // requested while one is pending.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2341, new Class[0], Void.TYPE).isSupported && !this.hotLoading) {
                    this.hotLoading = true;
                    this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCourseRanks(this.courseId, this.hotOffset, 20), new FZNetBaseSubscriber<FZResponse<List<CourseRank>>>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2363, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            CourseDetailPresenter.this.hotLoading = false;
                            if (CourseDetailPresenter.this.tabType != 1) {
                                return;
                            }

                            // A failure shows the empty placeholder only when nothing has loaded;
                            // after earlier pages, the list and the view stay as they were.
                            if (Utils.isListEmpty(CourseDetailPresenter.this.hotRanks)) {
                                CourseRank courseRank = new CourseRank();
                                courseRank.isEmpty = true;
                                CourseDetailPresenter.this.hotRanks.add(courseRank);
                                CourseDetailPresenter.this.view.updateHotRanks(false);
                            }

                        }

                        @Override
                        public void onSuccess(FZResponse<List<CourseRank>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2364, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            CourseDetailPresenter.this.hotLoading = false;
                            if (CourseDetailPresenter.this.tabType != 1) {
                                return;
                            }

                            // A response at offset 0 replaces the list, including any placeholder.
                            if (CourseDetailPresenter.this.hotOffset == 0) {
                                CourseDetailPresenter.this.hotRanks.clear();
                            }

                            List ranks = response.data;
                            if (ranks != null && ranks.size() > 0) {
                                Iterator<CourseRank> iterator = response.data.iterator();

                                while (iterator.hasNext()) {
                                    CourseRank rank = iterator.next();
                                    // Each hot rank is flagged for the hot-style display before it
                                    // is stored.
                                    rank.isShowHot = true;
                                }

                                // The offset moves by the page size, 20, not by the number of
                                // items received.
                                CourseDetailPresenter.this.hotOffset = CourseDetailPresenter.this.hotOffset + 20;
                                int size = CourseDetailPresenter.this.hotRanks.size();
                                // The list is capped at 200. With 190 stored and 20 received, only
                                // the first 10 are added and the view is told there is no more
                                // (false); otherwise all are added and more may follow (true).
                                if (response.data.size() + size > 200) {
                                    CourseDetailPresenter.this.hotRanks.addAll(response.data.subList(0, 200 - CourseDetailPresenter.this.hotRanks.size()));
                                    CourseDetailPresenter.this.view.updateHotRanks(false);
                                } else {
                                    CourseDetailPresenter.this.hotRanks.addAll(response.data);
                                    CourseDetailPresenter.this.view.updateHotRanks(true);
                                }

                                // Impressions are tracked from a new ArrayList built from the
                                // page.
                                CourseDetailPresenter.trackRankShow(CourseDetailPresenter.this, new ArrayList((List) response.data), true);
                            } else {
                                // An empty page ends paging: a placeholder is added if nothing has
                                // loaded, and the view is told there is no more.
                                if (Utils.isListEmpty(CourseDetailPresenter.this.hotRanks)) {
                                    CourseRank courseRank = new CourseRank();
                                    courseRank.isEmpty = true;
                                    CourseDetailPresenter.this.hotRanks.add(courseRank);
                                }

                                CourseDetailPresenter.this.view.updateHotRanks(false);
                            }

                        }
                    }));

                }
            } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2342, new Class[0], Void.TYPE).isSupported && !this.praiseLoading) {
                this.praiseLoading = true;
                String courseId = this.courseId;
                int offset = this.praiseOffset;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, offset, 20}, this.model, DubModel.changeQuickRedirect, false, 4278,
                        new Class[]{String.class, int.class, int.class}, Observable.class);
                this.mSubscriptions.add(FZNetBaseSubscription.subscribe(result.isSupported ? (Observable) result.result
                        : DubModel.getApi().getCourseShow(courseId, offset, 20), new FZNetBaseSubscriber<FZResponse<List<CourseRank>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2365, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CourseDetailPresenter.this.praiseLoading = false;
                        if (CourseDetailPresenter.this.tabType != 0) {
                            return;
                        }

                        if (Utils.isListEmpty(CourseDetailPresenter.this.praiseRanks)) {
                            CourseRank courseRank = new CourseRank();
                            courseRank.isEmpty = true;
                            CourseDetailPresenter.this.praiseRanks.add(courseRank);
                            CourseDetailPresenter.this.view.updatePraiseRanks(false);
                        }

                    }

                    @Override
                    public void onSuccess(FZResponse<List<CourseRank>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2366, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CourseDetailPresenter.this.praiseLoading = false;
                        if (CourseDetailPresenter.this.tabType != 0) {
                            return;
                        }

                        if (CourseDetailPresenter.this.praiseOffset == 0) {
                            CourseDetailPresenter.this.praiseRanks.clear();
                        }

                        List ranks = response.data;
                        if (ranks != null && ranks.size() > 0) {
                            CourseDetailPresenter.this.praiseOffset = CourseDetailPresenter.this.praiseOffset + 20;
                            int size = CourseDetailPresenter.this.praiseRanks.size();
                            if (response.data.size() + size > 200) {
                                CourseDetailPresenter.this.praiseRanks.addAll(response.data.subList(0, 200 - CourseDetailPresenter.this.praiseRanks.size()));
                                CourseDetailPresenter.this.view.updatePraiseRanks(false);
                            } else {
                                CourseDetailPresenter.this.praiseRanks.addAll(response.data);
                                CourseDetailPresenter.this.view.updatePraiseRanks(true);
                            }

                            CourseDetailPresenter.trackRankShow(CourseDetailPresenter.this, new ArrayList((List) response.data), false);
                        } else {
                            if (Utils.isListEmpty(CourseDetailPresenter.this.praiseRanks)) {
                                CourseRank courseRank = new CourseRank();
                                courseRank.isEmpty = true;
                                CourseDetailPresenter.this.praiseRanks.add(courseRank);
                            }

                            CourseDetailPresenter.this.view.updatePraiseRanks(false);
                        }
                    }
                }));

            }
        }
    }

    /**
     * Sends one course_page_show impression per rank on a new thread, so tracking stays off the
     * caller's thread. isHot picks the hot or support list label. A rank whose event fails is
     * skipped, and the loop goes on with the next one.
     */
    public static void trackRankShow(CourseDetailPresenter presenter, final ArrayList list, final boolean isHot) {
        if (PatchProxy.proxy(new Object[]{presenter, list, (byte) (isHot ? 1 : 0)}, null, changeQuickRedirect, true, 2359,
                new Class[]{CourseDetailPresenter.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{list, (byte) (isHot ? 1 : 0)}, presenter, changeQuickRedirect, false, 2339,
                new Class[]{ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2398, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        for (CourseRank rank : (ArrayList<CourseRank>) list) {
                            try {
                                DubProviderManager.getInstance().mLoginProvider.getUser();
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("nterbehavior", "曝光");
                                map.put("show_location", "视频详情");
                                map.put("ranking_list_type", isHot ? "热度榜" : "点赞榜");
                                // VIP ranks are labelled SVIP when is_svip is 1 and VIP otherwise;
                                // non-VIP ranks get the ordinary-user label.
                                map.put("user_vip_type", rank.isVip() ? rank.is_svip == 1 ? "SVIP" : "VIP" : "普通用户");
                                map.put("qpy_user_id", rank.uid);
                                map.put("show_id", rank.id);
                                map.put("show_title", rank.course_title);
                                DubProviderManager.getInstance().mITrackProvider.track("course_page_show", map);
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * Reloads up to 200 of the user's singles (collect lists of type "1") for the shown course and
     * sets the collect button from them.
     */
    @Override
    public void loadCollects(final boolean autoCollect) {
        if (PatchProxy.proxy(new Object[]{(byte) (autoCollect ? 1 : 0)}, this, changeQuickRedirect, false, 2334, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The offset is always 0, so every call replaces collectList rather than paging it.
        this.collectOffset = 0;
        this.view.showProgress();
        String courseId = this.courseId;
        String offset = this.collectOffset + "";
        PatchProxyResult result = PatchProxy.proxy(new Object[]{"1", courseId, offset, "200"}, this.model, DubModel.changeQuickRedirect, false, 4276,
                new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(result.isSupported ? (Observable) result.result
                : DubModel.getApi().collectList("1", courseId, offset, "200"), new FZNetBaseSubscriber<FZResponse<List<FZCollectSingle>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<FZCollectSingle>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2395, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                CourseDetailPresenter.this.view.hideProgress();
                if (CourseDetailPresenter.this.collectOffset == 0) {
                    CourseDetailPresenter.this.collectList.clear();
                }

                CourseDetailPresenter.this.collectList.addAll(response.data);
                boolean collectFlag = false;

                int index;
                // The course counts as collected if any single has is_selected "1".
                for (index = 0; index < CourseDetailPresenter.this.collectList.size(); ++index) {
                    if ("1".equals(CourseDetailPresenter.this.collectList.get(index).is_selected)) {
                        collectFlag = true;
                    }
                }

                // With autoCollect, a course in no single is added to the first single when that
                // single's is_selected is "0". That add reloads with autoCollect false, so it
                // happens only once.
                if (!collectFlag && !Utils.isListEmpty(CourseDetailPresenter.this.collectList) && CourseDetailPresenter.this.collectList.size() >= 1 && "0".equals(CourseDetailPresenter.this.collectList.get(0).is_selected) && autoCollect) {
                    CourseDetailPresenter.this.collectCategory(CourseDetailPresenter.this.collectList.get(0).collect_id);
                }

                CourseDetailPresenter.this.view.setCollectStatus(collectFlag ? 1 : 0);
                CourseDetailPresenter.this.view.setCollectEnabled(true);
                // A load started by the collect button opens the singles window once the data is
                // in, and the flag is cleared so later reloads do not open it.
                if (CourseDetailPresenter.this.showSinglesAfterLoad) {
                    CourseDetailPresenter.this.showSinglesAfterLoad = false;
                    CourseDetailPresenter.this.view.showSingleWindow(false);
                }
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2394, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                CourseDetailPresenter.this.view.hideProgress();
                CourseDetailPresenter.this.praiseLoading = false;
            }
        }));

    }

    @Override
    public List<FZCollectSingle> getCollectList() {
        return this.collectList;
    }

    /**
     * Recomputes, from the cached list without a request, whether the course is in any single, and
     * shows it. Used when the singles window closes.
     */
    @Override
    public void refreshSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean flag = false;

        for (int index = 0; index < this.collectList.size(); ++index) {
            if ("1".equals(this.collectList.get(index).is_selected)) {
                flag = true;
            }
        }

        if (this.view != null) {
            this.view.showSelectionState(flag);
        }
    }

    /**
     * Adds the shown course to the single categoryId. Success reloads the singles and stores the
     * new collect_id; failure sets the button back to not collected.
     */
    @Override
    public void collectCategory(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 2346, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String courseId = this.courseId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, "", categoryId}, this.model, DubModel.changeQuickRedirect, false, 4283,
                new Class[]{String.class, String.class, String.class}, Observable.class);
        Observable observable;
        if (result.isSupported) {
            observable = (Observable) result.result;
        } else {
            // The form carries course_id, an empty album_id, and the category id in category_ids.
            HashMap map = new HashMap<>();
            CommonHelper.putConcatStrings(courseId, "", map, "course_id");
            map.put("album_id", "");
            map.put("category_ids", "" + categoryId);
            observable = DubModel.getApi().collectCourse(map);
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<DubCollection>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<DubCollection> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2373, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // autoCollect false here, so the reload cannot trigger another automatic add.
                CourseDetailPresenter.this.loadCollects(false);
                CourseDetailPresenter.this.courseDetail.collect_id = response.data.collect_id;
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2372, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                CourseDetailPresenter.this.view.setCollectStatus(0);
            }
        }));

    }

    /**
     * Removes the collection collectId. Success clears courseDetail.collect_id to 0; failure sets
     * the button back to collected.
     */
    @Override
    public void deleteCollect(String collectId) {
        if (PatchProxy.proxy(new Object[]{collectId}, this, changeQuickRedirect, false, 2347, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.cancelCourseCollect("" + collectId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2375, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                CourseDetailPresenter.this.view.onDeleteCollectSuccess();
                CourseDetailPresenter.this.courseDetail.collect_id = 0;
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2374, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);

                CourseDetailPresenter.this.view.setCollectStatus(1);
            }
        }));

    }

    /**
     * Creates a single named name with is_open "0" and type "1". The view hears of it only when
     * the response status is 1, and a failure is only logged.
     */
    @Override
    public void createCollect(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 2335, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, "0", "1", ""}, this.model, DubModel.changeQuickRedirect, false, 4327,
                new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        Observable observable;
        if (result.isSupported) {
            observable = (Observable) result.result;
        } else {
            HashMap map = CommonHelper.hashMapOfTwo("name", name, "is_open", "0");
            map.put("type", "1");
            if (!TextUtils.isEmpty("")) {
                map.put("id", "");
            }
            observable = DubModel.getApi().cateAdd(map);
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2396, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(msg);
            }

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2397, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.status == 1) {
                    CourseDetailPresenter.this.view.onCollectCreated();
                }

            }
        }));

    }

    @Override
    public String getClassTaskId() {
        return this.classTaskId;
    }

    @Override
    public String getClassId() {
        return this.classId;
    }

    @Override
    public String getGrade() {
        return this.grade;
    }

    @Override
    public String getSource() {
        return this.source;
    }

    @Override
    public String getShareUrl() {
        return this.shareUrl;
    }

    @Override
    public String getCourseName() {
        return this.courseName;
    }

    @Override
    public boolean isFirstEnter() {
        return this.firstEnter;
    }

    /**
     * Reports one used silent-video download for the shown course. Both outcomes are only logged.
     */
    @Override
    public void reportMissAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String courseId = this.courseId;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId}, this.model, DubModel.changeQuickRedirect, false, 4285,
                new Class[]{String.class}, Observable.class);
        Observable observable;
        if (result.isSupported) {
            observable = (Observable) result.result;
        } else {
            HashMap map = CommonHelper.hashMapOfOne("course_id", courseId);
            observable = DubModel.getApi().useDownload(map);
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2377, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(CourseDetailPresenter.this.TAG, "无声视频消耗的次数上报成功");
            }

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2376, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                FZLogger.debug(CourseDetailPresenter.this.TAG, "无声视频消耗的次数上报失败");
            }
        }));

    }

    /**
     * A cold observable: each subscriber starts its own quota request, held in mSubscriptions.
     * Success emits download_num and completes. Failure signals the error, and the following
     * onComplete is ignored by the RxJava emitter.
     */
    @Override
    public Observable<Integer> getMissAudioCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2330, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 2360, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                CourseDetailPresenter.this.mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().getDownloadNum(), new FZNetBaseSubscriber<FZResponse<MissAudioNumInfo>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<MissAudioNumInfo> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2361, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        emitter.onNext(response.data.download_num);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2362, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFail(msg);
                        CommonHelper.emitError(msg, emitter);
                        emitter.onComplete();
                    }
                }));
            }
        });
    }

    @Override
    public String getPageFrom() {
        return this.pageFrom;
    }

    @Override
    public void setPageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
    }

    @Override
    public String getPunchId() {
        return this.punchId;
    }

    /**
     * Does nothing without an album detail. Success reloads the shown course and then tells the
     * view; a failure message becomes a toast. The error consumer swallows the throwable.
     */
    @Override
    public void cancelAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.albumDetail != null) {
            this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(this.model.cancelAlbum(this.albumDetail.id), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 2384, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    CourseDetailPresenter.this.refresh();
                    CourseDetailPresenter.this.view.onAlbumCancelled();
                }

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2385, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(msg);
                    FZToast.showShortToast(CourseDetailPresenter.this.view.getContext(), msg);
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object throwable) throws Exception {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 2386, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                }
            }));

        }
    }

    /**
     * Decides in order: a product context grants play; a punch with free grading grants play; with
     * a course type set, a paid course or a VIP course asks the global privilege store; a role
     * type of 4 grants play. The course-type checks dereference courseDetail, so a course must
     * have loaded.
     */
    @Override
    public boolean hasPlayPermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2354, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (!TextUtils.isEmpty(this.productId)) {
            return true;
        } else if (TextUtils.isEmpty(this.punchId) || !this.classTaskFreeGrade) {
            if (!TextUtils.isEmpty(this.courseType)) {
                if (this.courseDetail.isNeedBuy()) {
                    return FZApplicationGlobalData.getInstance().hasPrivilege(this.productId, new int[]{12});
                }

                if (this.courseDetail.isVip()) {
                    return FZApplicationGlobalData.getInstance().hasPrivilege(this.productId, new int[]{11});
                }
            }

            if (FZApplicationGlobalData.getInstance().roleType == 4) {
                return true;
            } else if (!TextUtils.isEmpty(this.productId) && !TextUtils.isEmpty(this.classTaskId) && this.courseDetail.isVip()) {
                return FZApplicationGlobalData.getInstance().hasPrivilege(this.productId, new int[]{1});
            } else if (!TextUtils.isEmpty(this.productId) && this.classTaskFreeGrade) {
                return true;
            } else {
                return FZApplicationGlobalData.getInstance().roleType == 4;

            }
        } else {
            return true;
        }
    }

    /**
     * Builds the course_page_browse event from the course, the launch page fields, the DaGuan data
     * and the user's VIP level. Any exception, such as a null nature or user, is caught and only
     * logged.
     */
    @Override
    public void trackCourseBrowse(CourseDetail courseDetail) {
        if (PatchProxy.proxy(new Object[]{courseDetail}, this, changeQuickRedirect, false, 2333, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap e = new HashMap();
            e.put("page_from", this.pageFrom);
            e.put("page_module_from", this.pageModuleFrom);
            User user = DubProviderManager.getInstance().getUser();
            e.put("course_id", courseDetail.id);
            e.put("course_title", courseDetail.title);
            e.put("course_is_vip", courseDetail.isVip());
            e.put("course_is_free", courseDetail.isFree() ? 1 : 0);
            e.put("course_difficulty", "" + (int) courseDetail.dif_level);
            e.put("course_is_album", courseDetail.isAlbum());
            e.put("course_is_textbook", courseDetail.isClassic());
            e.put("course_top_class", courseDetail.nature.top);
            e.put("course_sub_class", courseDetail.nature.sub);
            e.put("course_dub_frequency", courseDetail.getShows());
            e.put("album_id", courseDetail.album_id);
            e.put("album_title", courseDetail.album_title);
            e.put("album_type", courseDetail.category);
            e.put("album_difficulty", courseDetail.dif_level);
            e.put("album_is_vip", courseDetail.isVip());
            e.put("album_top_class", courseDetail.category);
            e.put("commend_type", this.commendType);
            e.put("album_tag", courseDetail.tag);
            // Press name and textbook grade come from the album detail, so they appear only for
            // textbook courses once the album has loaded.
            if (courseDetail.isClassic() && this.albumDetail != null) {
                e.put("press_name", this.albumDetail.publish_name);
                e.put("textbook_grade", this.albumDetail.dif_volume);
            }

            if (this.daGuanExtra != null) {
                e.put("request_id", this.daGuanExtra.request_id);
                e.put("scene_type", this.daGuanExtra.scene_type);
                e.put("data_from", this.daGuanExtra.data_from);
            }

            e.put("is_explain", !FZUtils.isEmptyList(courseDetail.explain));
            // VIP is checked before SVIP, so a user for whom both report true is labelled VIP.
            if (user.isVip()) {
                e.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                e.put("user_vip_type", "SVIP");
            } else {
                e.put("user_vip_type", "非会员");
            }

            DubProviderManager.getInstance().mITrackProvider.track("course_page_browse", e);
        } catch (Exception e) {
            FZLogger.debug(e.getMessage());
        }

    }
    /**
     * Switching courses reuses the full load chain; albumDetail and courseDetails carry over from
     * the previous course.
     */
    @Override
    public void loadCourse(String courseId) {
        loadCourseDetail(courseId);
    }

    @Override
    public CourseDetail getCourse() {
        return this.courseDetail;
    }

    @Override
    public AlbumDetail getAlbumDetail() {
        return this.albumDetail;
    }

    @Override
    public List<CourseDetail> getAlbumCourseList() {
        return this.courseDetails;
    }

    /**
     * Re-reads the course on return to the screen and copies the purchase flags onto the course
     * the view holds, so the buy and VIP checks see an album bought meanwhile.
     */
    @Override
    public void refreshCourseState(final CourseDetail course) {
        if (course == null) {
            return;
        }
        // The callback updates the course object the view passed in, not courseDetail. A response
        // without data or a failure leaves that object unchanged.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getCourseDetail(course.getId(), this.albumId, this.productId), new FZNetBaseSubscriber<FZResponse<CourseDetail>>() {
            @Override
            public void onSuccess(FZResponse<CourseDetail> response) {
                if (response.data != null) {
                    course.album_isbuy = response.data.album_isbuy;
                    course.hasBuy = response.data.hasBuy;
                }
            }

            @Override
            public void onFail(String msg) {
            }
        }));
    }

    @Override
    public int getRankType() {
        return this.tabType;
    }

    @Override
    public void setRankType(int type) {
        this.tabType = type;
    }

    /**
     * Loads the next page of the list of the given type: 0 support ranks, 1 hot ranks, 2 guess-like.
     */
    @Override
    public void loadList(int type) {
        switchTab(type);
    }

    @Override
    public void loadMoreGuessLike() {
        loadAlbumList();
    }

    @Override
    public List<Object> getGuessLikeList() {
        return this.guessLoveList;
    }

    @Override
    public List<CourseRank> getSupportRanks() {
        return this.praiseRanks;
    }

    /**
     * Counts only real ranks, so a list holding just the placeholder gives 0.
     */
    @Override
    public int getHotRankCount() {
        return countRanks(this.hotRanks);
    }

    @Override
    public int getSupportRankCount() {
        return countRanks(this.praiseRanks);
    }

    /** Ranks actually loaded, without the empty-state placeholder. */
    public int countRanks(List<CourseRank> ranks) {
        int count = 0;
        for (CourseRank rank : ranks) {
            if (!rank.isEmpty) {
                count++;
            }
        }
        return count;
    }

    /**
     * Public ranks and the next-course card are hidden inside a class task, punch, product or
     * institution context.
     */
    @Override
    public boolean isRankHidden() {
        return hasTaskParams() || !TextUtils.isEmpty(this.insId);
    }

    /**
     * Watch-only mode applies under the same contexts that hide the public ranks.
     */
    @Override
    public boolean isOnlyWatch() {
        return isRankHidden();
    }

    @Override
    public CourseAdvert getVideoAdvert() {
        return this.vipAdvert;
    }

    /**
     * A course given free by the class: a free book, or a class task with free grading.
     */
    @Override
    public boolean hasFreeRight() {
        return this.freeBook || (!TextUtils.isEmpty(this.classTaskId) && this.classTaskFreeGrade);
    }

    /**
     * Rights from an institution product or role (see hasPlayPermission).
     */
    @Override
    public boolean hasExtraRight() {
        return this.courseDetail != null && hasPlayPermission();
    }

    /**
     * Claims the free practice of the album (funds/freeGive); on success the view reports it and
     * the course is reloaded with the new rights.
     */
    @Override
    public void claimFreeCourse() {
        if (this.courseDetail == null) {
            return;
        }
        // Any success tells the view and then reloads the course, so the new rights show; failures
        // go only to the base subscriber.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.model.getAlbumStatus(this.courseDetail.album_id + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                CourseDetailPresenter.this.view.onReceiveSuccess();
                CourseDetailPresenter.this.refresh();
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));
    }

    @Override
    public void onFreeClaimSuccess() {
        claimFreeCourse();
    }

    /**
     * Collect button (fromClick) reloads the user's singles and then shows them; otherwise only the
     * collect state is reloaded.
     */
    @Override
    public void updateCollect(boolean fromClick) {
        // Set before the load starts, so loadCollects's success handler sees it.
        this.showSinglesAfterLoad = fromClick;
        loadCollects(false);
    }

    @Override
    public List<FZCollectSingle> getCollectSingles() {
        return this.collectList;
    }

    @Override
    public void onSingleWindowDismiss() {
        refreshSelectionState();
    }

    /**
     * The group id is passed as its decimal string, the form collectCategory sends in
     * category_ids.
     */
    @Override
    public void addCourseToSingle(int classGroupId) {
        collectCategory(String.valueOf(classGroupId));
    }

    @Override
    public void createSingle(String name) {
        createCollect(name);
    }

    @Override
    public void addSingle(String name) {
        createCollect(name);
    }

    @Override
    public Observable<Integer> getDownloadQuota() {
        return getMissAudioCount();
    }

    /**
     * Builds the silent video (subtitles and background audio of the course) and saves it to the
     * pictures folder; a finished download uses one of the month's downloads.
     */
    @Override
    public void downloadSilentVideo() {
        if (this.courseDetail == null || TextUtils.isEmpty(this.courseId)) {
            this.view.showToast("无效的视频");
            return;
        }
        this.view.showProgress();
        MissAudioHelper helper = MissAudioHelper.getInstance();
        // Three steps chained in order: MissAudioHelper$3 starts from the subtitle file, $2 adds
        // the course audio, and $1 emits the finished file path. Each step starts only after the
        // previous one has emitted.
        Observable<String> videoObservable = Observable.create(new MissAudioHelper$3(helper, this.courseId, this.courseDetail.video_srt))
                .flatMap(new MissAudioHelper$2(helper, this.courseId, this.courseDetail.audio))
                .flatMap(new MissAudioHelper$1(helper, this.courseId));
        // Work runs on the io scheduler and results come back on the main thread. Success copies
        // the file to the pictures folder and then reports the used download; an error only hides
        // progress and shows its message.
        this.mSubscriptions.add(videoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String path) throws Exception {
                CourseDetailPresenter.this.view.hideProgress();
                CourseDetailPresenter.this.view.showToast(String.format("成功下载至:%s", path));
                DownloadUtils.copyToPictures(CourseDetailPresenter.this.view.getContext(), path);
                CourseDetailPresenter.this.onVideoDownloaded();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CourseDetailPresenter.this.view.hideProgress();
                CourseDetailPresenter.this.view.showToast("抱歉，下载时发生异常:" + throwable.getMessage());
            }
        }));
    }

    /**
     * Each finished download is reported once, through reportMissAudio.
     */
    @Override
    public void onVideoDownloaded() {
        reportMissAudio();
    }

    @Override
    public String getCourseIndex() {
        return this.courseIndex;
    }

    @Override
    public String getContestId() {
        return this.contestId;
    }

    @Override
    public String getMatchSelfId() {
        return this.matchSelfId;
    }

    @Override
    public String getMatchSelfGroupId() {
        return this.matchSelfGroupId;
    }

    @Override
    public String getMagicSchoolId() {
        return this.magicSchoolId;
    }

    @Override
    public String getInsId() {
        return this.insId;
    }

    @Override
    public int getTypeThres() {
        return this.typeThres;
    }

    /**
     * A positive correct_num from the intent wins. Otherwise the loaded course's correction_num is
     * used: with correct_num 0 and correction_num 3, the result is 3.
     */
    @Override
    public int getCorrectNum() {
        return this.correctNum > 0 ? this.correctNum : this.correctionNum;
    }

    @Override
    public boolean hasCompleteBefore() {
        return this.hasCompleteBefore;
    }

    @Override
    public boolean isFromWebView() {
        return this.fromWebView;
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    /** The feed entry the course was opened from (task, punch, material or dubbing course detail). */
    @Override
    public String getJumpFrom() {
        return this.feedFrom;
    }

    @Override
    public String getTabFrom() {
        return this.tabFrom;
    }

    @Override
    public String getAlbumPageFrom() {
        return this.albumPageFrom;
    }

    @Override
    public String getCoursePageFrom() {
        return this.pageFrom;
    }

    @Override
    public String getCourseFrom() {
        return this.source;
    }

    @Override
    public void setCourseFrom(String courseFrom) {
        this.source = courseFrom;
    }

    /**
     * The show location is stored as pageModuleFrom and is reported as page_module_from in the
     * browse event.
     */
    @Override
    public void setShowLocation(String showLocation) {
        this.pageModuleFrom = showLocation;
    }
}
