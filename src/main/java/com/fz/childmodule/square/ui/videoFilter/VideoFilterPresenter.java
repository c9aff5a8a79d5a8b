/*
 * Loads a paged course list and a set of course filter tags for a view and reports what it loads
 * to tracking. Each loadCourses call sends the current offset, page size and filters, appends the
 * returned page to courses and tells the view whether more pages remain. A full reload needs
 * initStartIndex before loadCourses, because an offset of zero is what clears the list and shows
 * loading. Filters are set through applyFilters or setSearchFilterTag and removed by clearFilters,
 * and they apply from the next request. loadFilters fetches tags for the current category, then
 * marks each tag's selected option before handing the list to the view.
 */
package com.fz.childmodule.square.ui.videoFilter;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFilterPresenter implements VideoFilterConstract.Presenter {
    /**
     * Each method first asks PatchProxy with this field and returns at once when the result is
     * supported, skipping the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //Presenter 持有 view 和 model
    public VideoFilterConstract.View view;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mIPlatformProvider;

    /**
     * Start index of the next page: it grows by each page's size and is zero only before the first
     * page or after initStartIndex.
     */
    public int courseOffset = 0;
    /**
     * A page shorter than this ends paging, so the view is told there are no more pages.
     */
    public int pageSize = 20;
    public List<FZCourseFilterTag> filterTags;
    /**
     * Courses from every page loaded since the last reset, in arrival order; getCourses hands out
     * this same list.
     */
    public List<VideoSearch.Course> courses;
    /**
     * Chooses the search request over the plain course request in loadCourses.
     */
    public boolean isSearch;
    /**
     * Null after clearFilters, and it is passed to the request as it is.
     */
    public Map<String, String> searchFilters;
    /**
     * One shared map for all exposure events, so course_id and course_title are overwritten for
     * each course.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /** Keyword (when searching) or nature id whose courses and filter tags are loaded. */
    public String keyword;
    /**
     * Sent as the tag request's last argument by loadFilters.
     */
    public String category;
    public VideoFilterPresenter(VideoFilterConstract.View view, String source, Activity context, boolean isSearch) {
        filterTags = new ArrayList<>();
        courses = new ArrayList<>();
        // Fills the two @Autowired providers, which the success callback needs for its tracking
        // calls.
        ARouter.getInstance().inject(this);
        this.view = view;
        squareModel = new SquareModel();
        this.isSearch = isSearch;
    }


    /**
     * Builds both kinds of course request used in loadCourses.
     */
    public SquareModel squareModel;


    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void loadCourses(String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21983, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Offset zero marks a fresh load, so results from an earlier query are dropped before the
        // new first page arrives.
        if (courseOffset == 0) {
            view.showLoading();
            courses.clear();
            view.showList(true);
        }
        Observable<FZResponse<List<VideoSearch.Course>>> observable;
        // Offset and size go as strings; the second page of a fresh load sends "20" and "20".
        if (isSearch)
            observable = squareModel.searchVideo(source, courseOffset + "", pageSize + "", searchFilters);
        else
            observable = squareModel.getCourses(source, courseOffset + "", pageSize + "", searchFilters);
        // On failure the error view replaces the loading state set above.
        FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<List<VideoSearch.Course>>>() {

            @Override
            public void onSuccess(FZResponse<List<VideoSearch.Course>> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 21987, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<VideoSearch.Course> coursesNew = result.data;
                if (coursesNew != null && !coursesNew.isEmpty()) {
                    // A full page suggests more may follow: 20 results gives true, 13 gives false.
                    boolean isNewHasMore = coursesNew.size() < pageSize ? false : true;
                    courses.addAll(coursesNew);
                    // Pages of 20 then 13 leave the offset at 33 for the next request.
                    courseOffset += coursesNew.size();
                    view.showList(isNewHasMore);
                    // Tracking sits inside a try so that a failing preference read or tracker call
                    // cannot undo the list update already made; the stored filter names default to
                    // "全部".
                    try {
                        String first = (String) SquareSPUtil.get(mIPlatformProvider.getApplication(), "video_filter_first", "全部");
                        String second = (String) SquareSPUtil.get(mIPlatformProvider.getApplication(), "video_filter_second", "全部");
                        trackParams.put("course_top_class", first);
                        trackParams.put("course_sub_class", second);
                        trackParams.put("nterbehavior", "曝光");
                        trackParams.put("show_location", "广场视频分类列表页");
                        trackParams.put("commend_type", "0");
                        // Sends one exposure event for each course in the new page only, not for
                        // earlier pages.
                        for (int i = 0; i < coursesNew.size(); i++) {
                            VideoSearch.Course courseQ = coursesNew.get(i);
                            trackParams.put("course_id", courseQ.id);
                            trackParams.put("course_title", courseQ.title);
                            mITrackProvider.track("square_course_class_list_course", trackParams);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // An empty page shows the empty state if nothing was ever loaded and the end of
                // the list otherwise; null data shows the empty state or closes the list the same
                // way.
                if (coursesNew != null && coursesNew.isEmpty()) {
                    //没有更多
                    if (courses.isEmpty()) view.showEmpty();
                    else {
                        view.hasNoMore();
                    }
                } else if (courses.isEmpty()) view.showEmpty();
                else view.showList(false);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.showError();
            }
        });


    }

    @Override
    public List<VideoSearch.Course> getCourses() {
        // Returns the live list, so later pages and resets change what callers hold.
        return courses;
    }

    // 标识选中项
    @Override
    public void refreshFilterTagSelection() {
        // For each tag, only the option whose value equals tag.checked is selected; when nothing
        // matches, or checked is empty, the first option is selected instead, so every tag's list
        // needs at least one option. With checked "2" and values "1", "2", "3", only the second is
        // selected.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (filterTags != null && filterTags.size() > 0) {
            for (FZCourseFilterTag tag : filterTags) {
                boolean isCheckedHit = false;
                if (!FZUtils.isEmptyString(tag.checked)) {
                    for (int i = 0; i < tag.list.size(); i++) {
                        if (tag.list.get(i).value.equals(tag.checked)) {
                            tag.list.get(i).isSelected = true;
                            isCheckedHit = true;
                        } else {
                            tag.list.get(i).isSelected = false;
                        }
                    }
                }
                if (!isCheckedHit) {
                    tag.list.get(0).isSelected = true;
                }
            }
            view.showFilterTagList(filterTags);
        }
    }

    @Override
    public void loadFilterTags(String from) {
        if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 21984, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SquareNetManager manager = SquareNetManager.getInstance();
        // The first two arguments are fixed; only the source string varies by call.
        FZNetBaseSubscription.subscribe(manager.api.getCourseFilterTags("search", "", from), new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {

            @Override
            public void onSuccess(FZResponse<List<FZCourseFilterTag>> courseTagResponse) {
                if (PatchProxy.proxy(new Object[]{courseTagResponse}, this, changeQuickRedirect, false, 21988, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 replaces the tags; any other status keeps the previous list and
                // selection.
                if (courseTagResponse.status == 1) {
                    filterTags.clear();
                    // The list is refilled in place, so the view keeps the same list object across
                    // reloads.
                    filterTags.addAll(courseTagResponse.data);
                    refreshFilterTagSelection();//标识选中项
                    view.showFilterTagList(filterTags);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 21989, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure leaves the current tags untouched and only runs the base handling.
                super.onFail(errorMessage);
            }
        });
    }

    @Override
    public void loadFilters() {
        loadFilterTags(category);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void applyFilters(Map<String, String> map) {
        // Replaces any earlier filters rather than merging them, and takes effect on the next
        // loadCourses.
        setSearchFilterTag(map);
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void clearFilters() {
        searchFilters = null;
    }

    @Override
    public void initStartIndex() {
        // The next loadCourses then clears the list and starts from the first page.
        courseOffset = 0;
    }

    @Override
    public void setSearchFilterTag(Map<String, String> searchFilters) {
        this.searchFilters = searchFilters;
    }
}
