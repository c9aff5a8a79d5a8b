/*
 * Retrofit description of this module's HTTP endpoints. Each method returns an RxJava Observable
 * of FZResponse wrapping the decoded body. Paths are relative, so the base URL comes from the
 * Retrofit instance that builds the interface, here reached through the net provider that
 * NetManager.getApi uses. GET calls pass their arguments as query parameters, while collect,
 * supports and useCardCoupon POST a string map as the request body. No request is sent until the
 * returned Observable is subscribed.
 */
package com.fz.childmodule.picbook.net;

import com.fz.childmodule.picbook.data.bean.MarCardInfo;
import com.fz.childmodule.picbook.data.bean.PicBookDetail;
import com.fz.childmodule.picbook.data.bean.PicBookDiffculty;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.data.bean.PicBookIndex;
import com.fz.childmodule.picbook.data.bean.PicBookSetItem;
import com.fz.childmodule.picbook.data.bean.PicBookTheme;
import com.fz.childmodule.picbook.data.bean.PicBookVIPCount;
import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.childmodule.picbook.data.bean.WeexUpdateInfo;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChildNetApi {

    /**
     * uc_id is sent as a query parameter only by getIndex, listDifficulties, listIllustrations and
     * getDetail; the other GET calls send none.
     */
    @GET("illustration/index")
    Observable<FZResponse<PicBookIndex>> getIndex(@Query("uc_id") String uc_id);

    @GET("illustration/difficulties")
    Observable<FZResponse<List<PicBookDiffculty>>> listDifficulties(@Query("uc_id") String uc_id);

    /**
     * difficultyId and illustrationSerieId both narrow the list, and Retrofit leaves out a query
     * parameter whose value is null, so either filter may be omitted.
     */
    @GET("illustration/illustrations")
    Observable<FZResponse<ArrayList<PicBookHomeItem>>> listIllustrations(@Query("uc_id") String uc_id, @Query("difficultyId") String difficultyId, @Query("illustrationSerieId") String illustrationSerieId);

    /**
     * start and rows page the results. Here they are ints, while getThemeList takes the same names
     * as strings.
     */
    @GET("illustrationSerie/lists")
    Observable<FZResponse<List<PicBookSetItem>>> listSeries(@Query("start") int start, @Query("rows") int rows);

    /**
     * @param difficultyId 难度筛选
     */
    @GET("illustration/illustrationThemeLists")
    Observable<FZResponse<PicBookTheme>> getThemeList(@Query("difficultyId") String difficultyId, @Query("themeId") String themeId, @Query("start") String start, @Query("rows") String rows);

    /**
     * Returns a single PicBookHomeCategory rather than a list, filtered by difficultyId alone.
     */
    @GET("illustration/illustrationLists")
    Observable<FZResponse<PicBookHomeCategory>> listCategories(@Query("difficultyId") String difficultyId);

    /**
     * 收藏课程
     */
    @POST("illustration/collect")
    Observable<FZResponse> collect(@Body Map<String, String> map);

    /**
     * 获取某一绘本详情
     */
    @GET("illustration/detail")
    Observable<FZResponse<PicBookDetail>> getDetail(@Query("uc_id") String uc_id, @Query("illustrationId") String illustrationId);

    /**
     * Both rank calls share RankItem and the same paging arguments; only the path differs.
     */
    @GET("illustration/supportRank")
    Observable<FZResponse<List<RankItem>>> getSupportRank(@Query("illustration_id") String illustrationId, @Query("start") int start, @Query("rows") int rows);

    /**
     * The query name here is snake_case illustration_id, unlike the illustrationId used by
     * getDetail.
     */
    @GET("illustration/hotRank")
    Observable<FZResponse<List<RankItem>>> getHotRank(@Query("illustration_id") String illustrationId, @Query("start") int start
            , @Query("rows") int rows);

    /**
     * The body map is sent as given; NetManager.supportShow fills it with uc_id, show_uid and
     * show_id. The raw FZResponse carries no typed data.
     */
    @POST("illustrationShow/supports")
    Observable<FZResponse> supports(@Body Map<String, String> map);

    /**
     * 获取魔童卡信息
     */
    @GET("illustration/cardInfo")
    Observable<FZResponse<MarCardInfo>> getCardInfo(@Query("illustration_id") String illustration_id);

    /**
     * 使用卡券
     */
    @POST("integral/useCardCoupon")
    Observable<FZResponse> useCardCoupon(@Body Map<String, String> map);

    /**
     * NetModel.getWeexUpdateInfo forwards its two arguments here unchanged.
     */
    @GET("weex/upgrade")
    Observable<FZResponse<WeexUpdateInfo>> checkWeexUpgrade(@Query("moduleId") String moduleId, @Query("currentVersion") String currentVersion);

    /**
     * A GET with only showId and no uc_id, returning an untyped FZResponse.
     */
    @GET("illustrationShow/shares")
    Observable<FZResponse> getShares(@Query("showId") String showId);

    /*
    * 非会员解读配额
    * */
    @GET("abTest/noneVipDaily")
    Observable<FZResponse<PicBookVIPCount>> getNoneVipDaily();



}
