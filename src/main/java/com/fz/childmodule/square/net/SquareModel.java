package com.fz.childmodule.square.net;

import com.fz.childmodule.square.ui.search.bean.SearchAd;
import com.fz.childmodule.square.ui.search.result.picbook.bean.SearchPicBookEntity;
import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.seriesCourse.bean.FZSeriesListDetail;
import com.fz.childmodule.square.ui.seriesCourse.bean.SeriesCategoryBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the api from the shared SquareNetManager, so every model uses the same Retrofit proxy.
 */
public class SquareModel {
    public SquareApi api;
    public SquareModel() {
        api = SquareNetManager.getInstance().api;
    }

    /** Users whose name matches the keyword, one page from start. */
    public Observable<FZResponse<List<SearchUser>>> searchUser(String keyword, int start, int rows) {
        Map<String, String> body = new HashMap<>();
        body.put("keyword", keyword);
        body.put("start", String.valueOf(start));
        body.put("rows", String.valueOf(rows));
        return api.searchUsers(body);
    }

    /** Follows the user (fans/add). */
    public Observable<FZResponse> followUser(String uid) {
        Map<String, String> body = new HashMap<>();
        body.put("fans_uid", uid);
        return api.addFan(body);
    }

    /** Stops following the user (fans/delete). */
    public Observable<FZResponse> unFollowUser(String uid) {
        Map<String, String> body = new HashMap<>();
        body.put("fans_uid", uid);
        return api.deleteFan(body);
    }

    /**
     * Courses and albums matching the keyword, with the chosen filter tags (may be null) and,
     * for an institution's user, the institution id (null sends none).
     */
    public Observable<FZResponse<VideoSearch>> searchVideo(String keyword, String start, String rows,
                                                           Map<String, String> filters, String insId) {
        return api.searchCourseAlbumsByInstitution(keyword, start, rows,
                filters != null ? filters : new HashMap<String, String>(), insId);
    }

    /** The ads slid in above the results of this keyword. */
    public Single<FZResponse<List<SearchAd>>> getAd(String keyword) {
        return api.getSearchWordsSlider(keyword);
    }

    /** One page of a series' courses and albums in the given theme (category). */
    public Observable<FZResponse<FZSeriesListDetail>> getSeriesCourseList(String seriesId, int start, int rows, String themeId) {
        return api.getSeriesLists(seriesId, start, rows, themeId, null, 0, 0);
    }

    /** The category tabs of a series. */
    public Observable<FZResponse<List<SeriesCategoryBean>>> getSeriesCategoryTab(String seriesId) {
        return api.getSeriesCategories(seriesId);
    }

    /** One page of the albums in a cartoon-star bag. */
    public Observable<FZResponse<List<CartoonStarsAlbum>>> getKPLabelTagList(String bagId, int start, int rows) {
        return api.getAlbumBag(bagId, String.valueOf(start), String.valueOf(rows));
    }

    /** Picture books matching the keyword, one page from start. */
    public Observable<FZResponse<SearchPicBookEntity>> search(String keyword, int start, int rows) {
        return api.searchPicBooks(keyword, String.valueOf(start), String.valueOf(rows));
    }

    /** One page of the courses matching the keyword, with the chosen filter tags (may be null). */
    public Observable<FZResponse<List<VideoSearch.Course>>> searchVideo(String keyword, String start, String rows,
                                                                        Map<String, String> filters) {
        return searchVideo(keyword, start, rows, filters, null).map(response -> {
            FZResponse<List<VideoSearch.Course>> courses = new FZResponse<>();
            courses.status = response.status;
            courses.msg = response.msg;
            courses.data = response.data != null ? response.data.course_list : null;
            return courses;
        });
    }

    /** One page of the courses of a nature (a video category), with the chosen filter tags (may be null). */
    public Observable<FZResponse<List<VideoSearch.Course>>> getCourses(String natureId, String start, String rows,
                                                                       Map<String, String> filters) {
        return api.getCourseListByNature(natureId, start, rows,
                filters != null ? filters : new HashMap<String, String>());
    }
}
