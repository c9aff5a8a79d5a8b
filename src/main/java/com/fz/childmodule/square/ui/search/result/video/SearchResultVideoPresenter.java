/*
 * Drives the video search results screen. searchVideo requests one page of albums and courses at
 * offset mStart, appends them to the shared lists that the view reads through getCourseListData
 * and getAlbumListData, and sends exposure and browse tracking events. The same call also requests
 * a search ad. refresh and initStartIndex reset paging, and loadMore repeats the last keyword at
 * the next offset. Filter tags come from requestCates, and setSearchFilterTag feeds the chosen
 * filter into later searches.
 */
package com.fz.childmodule.square.ui.search.result.video;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.search.bean.SearchAd;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class SearchResultVideoPresenter extends FZBasePresenter implements SearchResultVideoConstract.Presenter {
    /**
     * The most albums a single page adds to mAlbumList.
     */
    public static final int ALBUM_COUNT = 2;
    public List<FZCourseFilterTag> mTagList = new ArrayList<>();
    public SearchResultVideoConstract.View mView;
    public List<VideoSearch.Course> mCourseList = new ArrayList<>();
    public List<VideoSearch.Album> mAlbumList = new ArrayList<>();
    /**
     * Only set false when a page after the first returns no albums and no courses, and set true
     * again by initStartIndex and refresh.
     */
    public boolean mHasMore = true;
    /**
     * Offset of the next page, sent as a string, and advanced by mRows after each non-empty page.
     */
    public int mStart = 0;
    public int mRows = 20;
    public String mKeyWord;
    public boolean mIsLoading;
    public SquareModel mModel;

    /**
     * These three maps are fields reused across calls, so keys from earlier searches stay in them,
     * and each track call gets the same map with its per-item keys overwritten.
     */
    public Map<String, Object> mMapBrowse = new HashMap();
    public Map<String, Object> mMapAlbumExposure = new HashMap();
    public Map<String, Object> mMapCourseExposure = new HashMap();

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mLoginProvider;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;

    public Map<String, String> mSearchFilterTag;
    /**
     * Holds the ad request disposables from searchVideo, separate from mSubscriptions used for the
     * network search calls.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SearchResultVideoPresenter(SearchResultVideoConstract.View view) {
        // Injection must come first, because searchVideo reads mLoginProvider, mITrackProvider and
        // mIPlatformProvider.
        ARouter.getInstance().inject(this);
        this.mView = view;
        // mModel is only assigned after this, so the view must not start a search from inside
        // setPresenter.
        this.mView.setPresenter(this);
        this.mModel = new SquareModel();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Once disposed, a CompositeDisposable disposes anything added later at once, so ad
        // requests made after unsubscribe are cancelled on subscription.
        mCompositeDisposable.dispose();
    }

    @Override
    public void initStartIndex() {
        // Resets paging without showing loading or fetching, unlike refresh.
        mStart = 0;
        mCourseList.clear();
        mAlbumList.clear();
        mHasMore = true;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void loadMore() {
        // Reuses the last keyword, and the offset it fetches only moves on a non-empty successful
        // page.
        searchVideo(mKeyWord);
    }

    @Override
    public void refresh() {
        mStart = 0;
        mView.showLoading();
        mCourseList.clear();
        mAlbumList.clear();
        mHasMore = true;
        searchVideo(mKeyWord);
    }

    @Override
    public boolean hasMore() {
        return mHasMore;
    }

    @Override
    public List<VideoSearch.Course> getCourseListData() {
        return mCourseList;
    }

    @Override
    public List<VideoSearch.Album> getAlbumListData() {
        return mAlbumList;
    }

    public List<FZCourseFilterTag> getTagList() {
        return mTagList;
    }

    @Override
    public void requestCates() {
        // Fetches the filter tag groups for the search scene with empty extra arguments and
        // reports failure through showError.
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(
                        SquareNetManager
                                .getInstance()
                                .api
                                .getCourseFilterTags("search", "", ""),
                        new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                            @Override
                            public void onFail(String msg) {
                                super.onFail(msg);
                                mView.showError();
                            }

                            @Override
                            public void onSuccess(FZResponse<List<FZCourseFilterTag>> response) {
                                if (response.status == 1 && response.data != null) {
                                    // The tag list is filled only on the first successful
                                    // response, and later responses still go to the view but are
                                    // not stored.
                                    if (mTagList.size() <= 0) {
                                        mTagList.addAll(response.data);
                                    }
                                    for (FZCourseFilterTag bean : response.data) {
                                        // For a group whose checked value is "all", only the entry
                                        // whose value is "all" is marked selected. On the first
                                        // call these are the same objects now held in mTagList.
                                        if (bean.checked.equals("all")) {
                                            for (int i = 0; i < bean.list.size(); i++) {
                                                FZCourseFilterTag.FZTagValue tagValue = bean.list.get(i);
                                                if (tagValue.value.equals("all")) {
                                                    tagValue.isSelected = true;
                                                } else {
                                                    tagValue.isSelected = false;
                                                }
                                            }
                                        }
                                    }
                                    mView.showFilterTagList(response.data);
                                }
                            }
                        }));
    }

    @Override
    public void searchVideo(String keyword) {
        mKeyWord = keyword;
        // Cleared again in both onFail and onSuccess, so isLoading lets the view avoid overlapping
        // page requests.
        mIsLoading = true;
        // Only pages after the first show the load more indicator, because refresh has already
        // shown the full loading state.
        if (mStart != 0) {
            mView.showLoadMore();
        }
        // The institution id is stored per user id, which requires the injected login provider to
        // return a user.
        String insId = PreferenceHelper.getInstance(mView.getContext()).getInsId(mLoginProvider.getUser().uid);
        FZLogger.debug(TAG, "搜索视频, 关键词 == " + keyword + ",机构id:" + insId);
        // mSearchFilterTag is passed as it stands and stays null until setSearchFilterTag has been
        // called.
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(
                        mModel.searchVideo(keyword, "" + mStart, "" + mRows, mSearchFilterTag, insId),
                        new FZNetBaseSubscriber<FZResponse<VideoSearch>>() {

                            @Override
                            public void onFail(String msg) {
                                mIsLoading = false;
                                // A failed later page leaves the current list on screen, and only
                                // a failed first page turns into the error state.
                                if (mStart == 0) {
                                    mView.showError();
                                }
                            }

                            @Override
                            public void onSuccess(FZResponse<VideoSearch> response) {
                                mIsLoading = false;

                                // response.data is read without checking the status, and a page
                                // counts as empty only when both its album and course lists are
                                // empty.
                                if (Utils.isListEmpty(response.data.album_list)
                                        && Utils.isListEmpty(response.data.course_list)) {
                                    if (mStart == 0) {
                                        mView.showEmpty();
                                    } else {
                                        mHasMore = false;
                                        mView.showCourseList(false);
                                    }
                                } else {
                                    // The offset advances by the page size whenever either list
                                    // has items, for example 0 to 20 to 40 with mRows of 20.
                                    mStart += mRows;
                                    VideoSearch videoSearch = response.data;

                                    List<VideoSearch.Course> courseList = videoSearch.course_list;
                                    List<VideoSearch.Album> albumList = videoSearch.album_list;

                                    if (!Utils.isListEmpty(albumList)) {
                                        // Only the first ALBUM_COUNT albums are kept; the second one carries the "show more" marker
                                        boolean showMore = albumList.size() > ALBUM_COUNT;
                                        if (showMore) {
                                            mAlbumList.addAll(albumList.subList(0, ALBUM_COUNT));
                                            // The index is taken from the accumulated mAlbumList,
                                            // which is the second album of this page only while
                                            // the list was empty before addAll.
                                            mAlbumList.get(1).mShowMore = true;
                                        } else {
                                            mAlbumList.addAll(albumList);
                                        }

                                        mMapAlbumExposure.put("nterbehavior", "曝光");
                                        mMapAlbumExposure.put("show_location", "搜索结果页");
                                        mMapAlbumExposure.put("commend_type", "0");
                                        mMapAlbumExposure.put("search_key_word", keyword);

                                        // This loop sends one exposure event for every album in
                                        // the accumulated list, while the course loop below covers
                                        // only the courses of the current page.
                                        for (int i = 0; i < mAlbumList.size(); i++) {
                                            VideoSearch.Album albumBean = mAlbumList.get(i);
                                            mMapAlbumExposure.put("album_id", albumBean.id);
                                            mMapAlbumExposure.put("album_title", albumBean.album_title);
                                            mITrackProvider.track("search_results_album", mMapAlbumExposure);
                                        }
                                        mView.showAlbumList(showMore);
                                    } else {
                                        // After the first page mStart has already become 20, so
                                        // with the default mRows the album section is hidden only
                                        // when the first page has no albums.
                                        if (mStart <= 20) {
                                            mView.hideAlbumList();
                                        }
                                    }

                                    if (!Utils.isListEmpty(courseList)) {
                                        mCourseList.addAll(courseList);

                                        mMapCourseExposure.put("nterbehavior", "曝光");
                                        mMapCourseExposure.put("show_location", "搜索结果页");
                                        mMapCourseExposure.put("commend_type", "0");
                                        mMapCourseExposure.put("search_key_word", keyword);

                                        for (int i = 0; i < courseList.size(); i++) {
                                            VideoSearch.Course courseBean = courseList.get(i);
                                            mMapCourseExposure.put("course_id", courseBean.id);
                                            mMapCourseExposure.put("course_title", courseBean.title);
                                            mITrackProvider.track("search_results_course", mMapCourseExposure);
                                        }
                                        // true tells the view that courses were added, and false
                                        // tells it that this page brought none.
                                        mView.showCourseList(true);
                                    } else {
                                        mView.showCourseList(false);
                                    }

                                    // Tracking runs after the lists have been shown, so an
                                    // exception here is only printed and does not change the
                                    // screen.
                                    try {
                                        mMapBrowse.put("search_key_word", keyword);

                                        String word = "自定义搜索词";
                                        // The stored search word type is read with word as the
                                        // default argument and is cast to String.
                                        String spWord = (String) SquareSPUtil
                                                .get(
                                                        mIPlatformProvider.getApplication(),
                                                        "search_word_type",
                                                        word
                                                );
                                        mMapBrowse.put("search_word_type", spWord);
                                        mMapBrowse.put("search_type", "视频");
                                        // These flags describe only the current page, so a later
                                        // page without albums reports 0 even though albums are
                                        // already shown.
                                        if (!Utils.isListEmpty(courseList)) {
                                            mMapBrowse.put("search_return_course", 1);
                                        } else {
                                            mMapBrowse.put("search_return_course", 0);
                                        }
                                        if (!Utils.isListEmpty(albumList)) {
                                            mMapBrowse.put("search_return_album", 1);
                                        } else {
                                            mMapBrowse.put("search_return_album", 0);
                                        }
                                        mITrackProvider.track("search_results_browse", mMapBrowse);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
        );

        // One ad request is made on every searchVideo call, including load more pages. It runs on
        // the io scheduler, delivers on the main thread and shows only the first ad returned.
        mModel.getAd(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        FZResponse<List<SearchAd>> response = (FZResponse<List<SearchAd>>) o;
                        List<SearchAd> items = response.data;
                        if (FZUtils.isNotEmptyList(items)) {
                            mView.showAd(items.get(0), keyword);
                        }
                    }

                    // Ad failures are ignored, so the search results are shown with no ad.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void setSearchFilterTag(Map<String, String> tag) {
        // The filter takes effect on the next searchVideo, and it does not reset paging, so
        // callers need refresh or initStartIndex to restart from offset 0.
        mSearchFilterTag = tag;
    }
}
