/*
 * Declares the Retrofit endpoints that the square, search and series screens call; each returns an
 * RxJava Observable or Single of an FZResponse wrapper, so no request is sent until it is
 * subscribed. Paging uses start and rows, mostly passed as strings. Several methods share one path
 * but differ in the filter parameter or in the type the data is parsed into.
 */
package com.fz.childmodule.square.net;

import com.fz.childmodule.square.ui.search.bean.SearchAd;
import com.fz.childmodule.square.ui.search.bean.SearchDailyHotBean;
import com.fz.childmodule.square.ui.search.result.picbook.bean.SearchPicBookEntity;
import com.fz.childmodule.square.ui.search.result.user.bean.SearchUser;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.seriesCourse.bean.FZSeriesListDetail;
import com.fz.childmodule.square.ui.seriesCourse.bean.SeriesCategoryBean;
import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsAlbum;
import com.fz.childmodule.square.ui.squareHome.hot.bean.PopularContentBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SquareApi {

    @GET("square/popularContent")
    Observable<FZResponse<List<PopularContentBean>>> getPopularContent();

    @GET("square/themeCate")
    Observable<FZResponse<List<SeriesCategoryBean>>> getThemeCategories();

    @GET("search/hotSearch")
    Observable<FZResponse<SearchDailyHotBean>> getHotSearch();

    @GET("square/courseNature")
    Observable<FZResponse<List<AssortBean>>> getCourseNatures();

    /**
     * Retrofit appends every map entry as an extra query parameter after the named ones; a null
     * map makes Retrofit throw, so callers pass an empty map when there are no filters.
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<ThemeAlbumBean>>> getAlbumListByLimitFree(
        @Query("limit_free")int limitFree,@Query("start") String start,
        @Query("rows") String rows,@QueryMap Map<String, String> map);

    @GET("series/getCategory")
    Observable<FZResponse<List<SeriesCategoryBean>>> getSeriesCategories(
            @Query("series_id") String seriesId
    );

    @GET("series/getLists")
    Observable<FZResponse<FZSeriesListDetail>> getSeriesLists(
            @Query("series_id") String seriesId,
            @Query("start") int start,
            @Query("rows") int rows,
            @Query("cate_id") String cate_id,
            @Query("study_stage")  String study_stage,
            @Query("level") int level,
            @Query("grade") int grade
    );

    /**
     * The Java parameter name differs from the wire name: curSearchTabName is sent as type.
     */
    @GET("basic/newCates")
    Observable<FZResponse<List<FZCourseFilterTag>>> getCourseFilterTags(
            @Query("type") String curSearchTabName,
            @Query("album_class_id") String albumClassId,
            @Query("nature_id") String natureId
    );

    /**
     * Same path as searchCourseAlbumsByInstitution but without the extra filter map; a null
     * institutionId leaves institution_id out of the request.
     */
    @GET("search/courseAlbum")
    Observable<FZResponse<VideoSearch>> searchCourseAlbums(
            @Query("keyword") String keyword,
            @Query("start") String start,
            @Query("rows") String rows,
            @Query("institution_id") String institutionId
    );

    /**
     * Same path and parameters as getThemeCourses; which of the two is called decides whether the
     * data is read as albums or as courses.
     */
    @GET("square/themeContent")
    Observable<FZResponse<List<ThemeAlbumBean>>> getThemeAlbums(
            @Query("themeId") String themeId,
            @Query("themeType") String themeType,
            @Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map);

    /**
     * One of three calls to album/getAlbumList with the same paging and filter map; they differ
     * only in the selecting key, which is limit_free, category_id or bag_id.
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<ThemeAlbumBean>>> getAlbumListByCategory(
            @Query("category_id")String categoryId,@Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map);

    @GET("search/courseAlbum")
    Observable<FZResponse<VideoSearch>> searchCourseAlbumsByInstitution(
            @Query("keyword") String keyword,
            @Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map,
            @Query("institution_id") String institutionId
            );

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path the base URL carries, unlike the relative paths around it.
     */
    @GET("/course/monthHotCourse")
    Observable<FZResponse<List<ThemeCourseBean>>> getMonthHotCourses(
            @Query("start") String start,
            @Query("rows") String rows,
            @QueryMap Map<String, String> courseFilterTagIds
    );

    /**
     * POST with the whole map as the request body, encoded by the converter the Retrofit instance
     * was built with; keyword, start and rows go in the map rather than in the query.
     */
    @POST("search/searchUser")
    Observable<FZResponse<List<SearchUser>>> searchUsers(
            @Body Map<String, String> requestBody
    );

    @GET("album/albumBag")
    Observable<FZResponse<List<CartoonStarsAlbum>>> getAlbumBag(
            @Query("block_id") String blockId,@Query("start") String start,
            @Query("rows") String rows
    );

    @GET("square/themeContent")
    Observable<FZResponse<List<ThemeCourseBean>>> getThemeCourses(
            @Query("themeId") String themeId,
            @Query("themeType") String themeType,
            @Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map);

    @GET("course/getCourseList")
    Observable<FZResponse<List<VideoSearch.Course>>> getCourseListByCategory(
            @Query("category_id")String categoryId,@Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map);

    /**
     * Raw FZResponse with no type argument, so the data field of the response is not bound to any
     * Java type.
     */
    @POST("fans/delete")
    Observable<FZResponse> deleteFan(
            @Body Map<String, String> requestBody
    );

    /**
     * The only Single here: it emits one response or one error, instead of the Observable stream
     * the other methods return.
     */
    @GET("search/wordsSlider")
    Single<FZResponse<List<SearchAd>>> getSearchWordsSlider(
            @Query("keyword") String keyword
    );

    @GET("album/nature")
    Observable<FZResponse<List<AlbumBean>>> getAlbumNatures(
            @Query("show_place") String  showPlace
    );

    /**
     * Also resolved from the host root because of the leading slash, and its query key is spelled
     * keyWords.
     */
    @GET("/illustration/searchIllustration")
    Observable<FZResponse<SearchPicBookEntity>> searchPicBooks(
            @Query("keyWords") String keywords,
            @Query("start") String start,
            @Query("rows") String rows
    );

    @GET("course/getCourseList")
    Observable<FZResponse<List<VideoSearch.Course>>> getCourseListByNature(
            @Query("nature_id")String natureId, @Query("start") String start,
            @Query("rows") String rows, @QueryMap Map<String, String> map);

    @POST("fans/add")
    Observable<FZResponse> addFan(
            @Body Map<String, String> requestBody
    );

    @GET("search/albumList")
    Observable<FZResponse<List<VideoSearch.Album>>> searchAlbums(
            @Query("keyword") String keyword,
            @Query("start") String start,
            @Query("rows") String rows
    );

    @GET("album/getAlbumList")
    Observable<FZResponse<List<ThemeAlbumBean>>> getAlbumListByBag(
            @Query("bag_id")String bagId,@Query("start") String start,
            @Query("rows") String rows,@QueryMap Map<String, String> map);
}
