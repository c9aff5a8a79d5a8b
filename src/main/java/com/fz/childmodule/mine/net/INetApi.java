/*
 * Declares the Retrofit service through which the mine module talks to its server, one annotated
 * method per HTTP request. Every method returns an RxJava Observable of FZResponse, either typed
 * with the bean the JSON payload is read into or raw when only the status matters. Parameters
 * travel as query strings, as a map body encoded by whatever converter the Retrofit instance
 * carries, or as a form body in the report call. Paths without a leading slash resolve against the
 * base URL and paths with one against the host root. Full addresses, in the censor calls and the
 * @Url methods, bypass the base URL entirely.
 */
package com.fz.childmodule.mine.net;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.activitylist.ActivityResultBean;
import com.fz.childmodule.mine.black_list.FZBlackList;
import com.fz.childmodule.mine.cdkey.FZRedeem;
import com.fz.childmodule.mine.cdkey.FZRedeemActivite;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionFM;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.coupon.FZCouponNum;
import com.fz.childmodule.mine.data.javabean.AbTestCount;
import com.fz.childmodule.mine.data.javabean.FZTreasureBoxData;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.data.javabean.TaskInfo;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.childmodule.mine.data.javabean.Upload;
import com.fz.childmodule.mine.fans.FZFansAttentionData;
import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.childmodule.mine.follow.FZFriendModuleInfo;
import com.fz.childmodule.mine.im.data.javabean.CheckSendMsg;
import com.fz.childmodule.mine.im.data.javabean.IsCanSendMsg;
import com.fz.childmodule.mine.msg_center.message.class_msg.FZMessageRemindInfo;
import com.fz.childmodule.mine.mycenter.FZMycenterWrapper;
import com.fz.childmodule.mine.personInfo.SchoolAndArea;
import com.fz.childmodule.mine.personhome.person_album.FZPhotoAlbum;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.childmodule.mine.purchase.model.FZPurchasedCartoonEnglish;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.childmodule.mine.recharge.FZRechargeAmount;
import com.fz.childmodule.mine.recommend_app.FZAdvertBean;
import com.fz.childmodule.mine.service.Course;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.setting.bean.ChanagePwd;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.bean.FZNotifySetting;
import com.fz.childmodule.mine.setting.bean.Result;
import com.fz.childmodule.mine.sharebook.javabean.FZFansFollowWrapper;
import com.fz.childmodule.mine.vipbirthgift.model.BirthdayGiftEntity;
import com.fz.childmodule.mine.visitor.FZVisitorWrapper;
import com.fz.childmodule.mine.wallet.FZAccountBean;
import com.fz.childmodule.mine.wallet.FZMyWalletBill;
import com.fz.childmodule.mine.wordbook.Word;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.FZStrateBean;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface INetApi {

    /**
     * 更新三方绑定
     */
    @POST("user/bindThirdBundling")
    Observable<FZResponse> bindThirdBundling(@Body Map<String, String> params);

    /**
     * 解绑三方绑定
     */
    @POST("user/removeThirdBundling")
    Observable<FZResponse> removeThirdBundling(@Body Map<String, String> params);

    /**
     * 推送
     */
    @GET("messages/pushinfo")
    Observable<FZResponse<FZNotifySetting>> getPushInfo();

    /**
     * 推送
     */
    @POST("messages/changePush")
    Observable<FZResponse> changePushInfo(@Body Map<String, String> params);

    /**
     * 推荐应用接口
     */
    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> getAdvertLists(@Query("type") String city);

    /**
     * 按完整地址发起请求
     *
     * @param url
     */
    @GET
    Observable<FZResponse> requestByUrl(@Url String url);

    /**
     * 意见反馈
     */
    @POST("public/feedback")
    Observable<FZResponse> feedBack(@Body Map<String, String> params);

    /**
     * 获取区域列表（城市联动）
     */
    @GET("basic/areaList")
    Observable<FZResponse<List<City>>> requestAreaList();

    /**
     * 学校列表搜索
     *
     * @param start
     * @param rows
     * @param mAreaId
     * @param keyword
     */
    @GET("user/schoolList")
    Observable<FZResponse<List<SchoolAndArea>>> requestSchoolList(@Query("start") String start, @Query("rows") String rows, @Query("area_id") String mAreaId, @Query("keyword") String keyword);

    /**
     * 编辑会员资料
     *
     * @param Map
     */
    @POST("user/editMember")
    Observable<FZResponse<User>> editMember(@Body Map<String, String> Map);

    /**
     * 刷新用户信息
     */
    @GET("user/memberData")
    Observable<FZResponse<User>> refreshUser();

    /**
     * 更换手机
     *
     * @param Map
     */
    @POST("user/changeMobile")
    Observable<FZResponse<Result>> changeMobile(@Body Map<String, String> Map);

    /**
     * 收件列表
     */
    @GET("user/shippingAddress")
    Observable<FZResponse<List<FZAddressInfo>>> requestShippingAddress();

    /**
     * 设置密码
     *
     * @param Map
     */
    @POST("user/changePassword")
    Observable<FZResponse<ChanagePwd>> changePassWord(@Body Map<String, String> Map);

    /**
     * 设置白名单密码（首次设置）
     */
    @POST("user/firstPassword")
    Observable<FZResponse> setFirstPassword(@Body Map<String, String> map);

    /**
     * 编辑收件人
     *
     * @param Map
     */
    @POST("user/editAddress")
    Observable<FZResponse> editAddress(@Body Map<String, String> Map);

    /**
     * 根据地区选择子集
     */
    @GET("basic/selectAddress")
    Observable<FZResponse<List<FZAddressBean>>> selectAddress(@Query("type") String street, @Query("code") String areacode);

    /**
     * 添加收发件人
     *
     * @param Map
     */
    @POST("user/addAddress")
    Observable<FZResponse> addAddress(@Body Map<String, String> Map);

    /**
     * 删除收件人
     *
     * @param Map
     */
    @POST("user/deleteAddress")
    Observable<FZResponse> deleteAddress(@Body Map<String, String> Map);

    /**
     * 获取我的书架
     */
    @GET("album/myAlbumBuy")
    Observable<FZResponse<List<FZPurchasedAlbum>>> requestAlbumList(@Query("start") String start, @Query("rows") String rows);

    /**
     * 获取收藏的所有英语绘本
     */
    @GET("/illustration/myIllustrationCollect")
    Observable<FZResponse<List<FZCollectionPicBook>>> getIllustrationCollectBook(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    /**
     * 获取发布的绘本秀列表
     *
     * @param queryMap
     */
    @GET("illustrationShow/myShows")
    Observable<FZResponse<List<FZPictureBook>>> getIllustrationShowList(@QueryMap Map<String, String> queryMap);

    /**
     * 获取 批量导入的好友接口
     */
    @GET("fans/getFriendList")
    Observable<FZResponse<List<FZFriendInfo>>> getFriendList(@QueryMap Map<String, String> params);

    /**
     * 获取发现好友首页
     */
    @GET("fans/discoverIndex")
    Observable<FZResponse<List<FZFriendModuleInfo>>> getFansIndex();

    /**
     * 我收藏的课程列表
     *
     * @param keyword
     * @param start
     * @param rows
     */
    @GET("course/myCourseCollect")
    Observable<FZResponse<List<FZDubbingCourseBean>>> requestMyCourseCollect(@Query("keyword") String keyword, @Query("category_id") String category_id, @Query("start") int start, @Query("rows") int rows);

    /**
     * The same list of collected courses, read as the course items of the collection's video tab.
     */
    @GET("course/myCourseCollect")
    Observable<FZResponse<List<FZTaskChooseCourse>>> getCollectedCourses(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    /**
     * 配音作品收藏
     */
    @GET("show/trashList")
    Observable<FZResponse<List<FZDubWork>>> requestShowTrashList(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String memberId);

    /**
     * 删除我的单词
     *
     * @param queryMap
     */
    @POST("words/delete")
    Observable<FZResponse> requestDeleteWords(@Body Map<String, String> queryMap);

    /**
     * 单词索引
     */
    @GET("words/index")
    Observable<FZResponse<List<Word>>> requestWordIndex(@Query("start") String member_id, @Query("rows") String rows);

    /**
     * 删除单个配音收藏
     *
     * @param Map
     */
    @POST("course/deleteCollect")
    Observable<FZResponse> deleteCourseCollect(@Body Map<String, String> Map);

    /**
     * 成员提交举报内容
     */
    @FormUrlEncoded
    @POST("public/report")
    Observable<FZResponse> submitReportInfo(@Field("member_id") String member_id, @Field("content") String
            content, @Field("img_list") String img_list, @Field("report") String report, @Field("type") int
                                                    type);


    /**
     * 获取成员指定配音作品的分类
     * 配音分类
     *
     * @param memberId 需要查询 “某会员发布的配音作品的信息 type类型配音分类”
     */
    @GET("member/showList")
    Observable<FZResponse<List<DubbingArt>>> requestMemberDubbingArt(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String memberId, @Query("keyword") String keyword);

    /**
     * 获取成员指定配音的单一分类
     * 配音分类
     */
    @GET("member/showList")
    Observable<FZResponse<List<FZDubWork>>> requestSingleCategoryDubbing(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String memberId, @Query("keyword") String keyword);

    /**
     * 发送系统通知
     *
     * @param queryMap
     */
    @POST("messages/sendSystem")
    Observable<FZResponse> requestSendSysMsg(@Body Map<String, String> queryMap);


    /**
     * 删除收集的绘本秀
     */
    @POST("illustrationShow/remove")
    Observable<FZResponse> requestDeleteCollectIllustration(@Body Map<String, String> map);

    /**
     * 删除绘本秀
     */
    @POST("illustrationShow/trashRemove")
    Observable<FZResponse> requestDeleteIllustration(@Body Map<String, String> map);

    /**
     * 在我的收藏配音中，做删除
     */
    @POST("show/trashRemove")
    Observable<FZResponse> requestDeleteCollectDub(@Body Map<String, String> map);

    /**
     * 获取设置页面公共链接
     */
    @GET("public/getUrl")
    Observable<FZResponse<FZPublicUrl>> requestGetUrl();

    /**
     * 我的兑换码列表
     */
    @GET("redeem/my")
    Observable<FZResponse<List<FZRedeem>>> requestMyRedeem(@Query("start") String start, @Query("rows") String rows);

    /**
     * 退出登录
     */
    @POST("user/logout")
    Observable<FZResponse> logOut();

    /**
     * 获取手机验证码
     */
    @GET("user/mobileCode")
    Observable<FZResponse> getRequestMobileCodeRx(@Query("mobile") String mobile, @Query("type") String type, @Query("if_voice") String if_voice, @Query("uid") String uid);

    /**
     * 解除手机绑定
     */
    @POST("user/removeMobile")
    Observable<FZResponse> requestRemoveMobile();


    /**
     * The caller builds the map body, and the result stays a raw FZResponse with no typed payload,
     * so only the response status is available.
     */
    @POST("integral/useCardCoupon")
    Observable<FZResponse> useCardCoupon(@Body Map<String, String> param);


    /**
     * The list is paged by start offset and rows count, and Retrofit writes the ints as decimal
     * text. For example, start=20 and rows=10 give ?start=20&rows=10, the third page of ten. The
     * payload reuses FZCollectionPicBook, the bean of the collected picture-book list.
     */
    @GET("illustration/purchasedList")
    Observable<FZResponse<List<FZCollectionPicBook>>> getPurchaseIllustration(@Query("start") int start, @Query("rows") int rows);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL, unlike relative paths such as illustration/purchasedList.
     */
    @GET("/cartoon/purchasedBundles")
    Observable<FZResponse<List<FZPurchasedCartoonEnglish>>> getPurchaseCartoonEnglish(@Query("start") int start, @Query("rows") int rows);

    /**
     * Purchased episodes are read into FZPurchasedMagic; getPurchaseDumbass reads its own endpoint
     * into the same bean type.
     */
    @GET("magicCartoon/purchasedEpisodes")
    Observable<FZResponse<List<FZPurchasedMagic>>> getPurchaseMagicCartoon(@Query("start") int start, @Query("rows") int rows);

    /**
     * Fetches course/myAlbumCollect from the host root, filtered by keyword and paged by start and
     * rows. A null keyword is omitted from the query rather than sent empty.
     */
    @GET("/course/myAlbumCollect")
    Observable<FZResponse<List<FZCourseAlbum>>> getPurchaseCourseAlbum(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    /**
     * The list is read into FZCollectionFM, and keyword, start and rows behave as in
     * getPurchaseCourseAlbum, but the path is relative to the base URL.
     */
    @GET("audioLesson/myCollect")
    Observable<FZResponse<List<FZCollectionFM>>> getPurchaseAudioLesson(@Query("keyword") String keyword, @Query("start") int start, @Query("rows") int rows);

    /**
     * This path is root-relative, and its pages of FZPurchasedMainCourse use int start and rows.
     */
    @GET("/main/purchasedCourse")
    Observable<FZResponse<List<FZPurchasedMainCourse>>> getPurchasedMainCourse(@Query("start") int start, @Query("rows") int rows);


    /**
     * The photo-album writes here and below post caller-built maps and return a raw FZResponse.
     * The new album state is not returned; it is read back with requestPersonSpiritAlbum.
     */
    @POST("photo/setPhoto")
    Observable<FZResponse> requestSetPhoto(@Body Map<String, String> map);

    /**
     * Unlike most list calls here, the payload is one FZPhotoAlbum object rather than a List, and
     * member_id precedes start and rows in the argument order.
     */
    @GET("member/photo")
    Observable<FZResponse<FZPhotoAlbum>> requestPersonSpiritAlbum(@Query("member_id") String memberId, @Query("start") String start, @Query("rows") String rows);

    /**
     * Which photos are removed is decided entirely by the keys and values of the caller's map.
     */
    @POST("photo/delete")
    Observable<FZResponse> requestDeletePersonSpiritAlbum(@Body Map<String, String> map);

    /**
     * The photos to add are described by the caller's map, and no created item is returned.
     */
    @POST("photo/add")
    Observable<FZResponse> requestAddPerformPhoto(@Body Map<String, String> map);

    /**
     * Start and rows are Strings, sent unchanged, so the caller formats the numbers itself.
     */
    @GET("funds/myBill")
    Observable<FZResponse<List<FZMyWalletBill>>> getMyWalletBill(@Query("start") String start, @Query("rows") String rows);

    /**
     * The argument named type is sent as the used query key; start and rows are ints here, unlike
     * getMyWalletBill.
     */
    @GET("funds/myCoupon")
    Observable<FZResponse<List<FZCoupon>>> getMyCouponItems(@Query("used") String type, @Query("start") int start, @Query("rows") int rows);


    /**
     * Each page comes back as one FZVisitorWrapper object, not a list, and member_id selects whose
     * visitors are returned.
     */
    @GET("member/visitor")
    Observable<FZResponse<FZVisitorWrapper>> getVisitorList(@Query("member_id") String member_id, @Query("start") String start, @Query("rows") String rows);

    /**
     * The updated User comes back in the same response, so no separate refreshUser call is needed
     * to read the new avatar.
     */
    @POST("user/changeAvatar")
    Observable<FZResponse<User>> changeAvatar(@Body Map<String, String> map);

    /**
     * Pin and unpin are separate endpoints: fans/setTop here and fans/cancelTop in
     * cancelAsTopFans.
     */
    @POST("fans/setTop")
    Observable<FZResponse> setAsTopFans(@Body Map<String, String> map);

    /**
     * The fan and the nickname are both carried in the caller's map; the response is raw.
     */
    @POST("fans/setNickname")
    Observable<FZResponse> setAsFansNickname(@Body Map<String, String> map);

    /**
     * This is the counterpart of setAsTopFans, and the fan is identified by the caller's map.
     */
    @POST("fans/cancelTop")
    Observable<FZResponse> cancelAsTopFans(@Body Map<String, String> map);

    /**
     * Removes a fan; following goes through AttentionFan (fans/add) or batchAddFans
     * (fans/batchAdd).
     */
    @POST("fans/delete")
    Observable<FZResponse> deleteFans(@Body Map<String, String> map);

    /**
     * Unpins one of the user's own dubbing shows; setAsTopMy posts to show/myshowTop.
     */
    @POST("show/cancelTop")
    Observable<FZResponse> requestCancelMyPlayTop(@Body Map<String, String> map);

    /**
     * Restores a picture-book show chosen by the caller's map; requestReduceMyPlay posts to the
     * matching show/reduction path for dubbing shows.
     */
    @POST("illustrationShow/reduction")
    Observable<FZResponse> requestRestoreIllustration(@Body Map<String, String> map);

    /**
     * Unpins a picture-book show; illustrationShowStick posts to illustrationShow/stick.
     */
    @POST("illustrationShow/unStick")
    Observable<FZResponse> requestMyIllustrationUnStick(@Body Map<String, String> map);

    /**
     * The argument named keyword is sent as category_id, and the path is root-relative. The
     * payload is a single FZTaskChooseDubbing, whereas getMyDubCategoryList reads a list of the
     * same bean.
     */
    @GET("/member/myDubCate")
    Observable<FZResponse<FZTaskChooseDubbing>> getMyDubCategory(@Query("category_id") String keyword);

    /**
     * The fields of the new collection category come from the caller's map.
     */
    @POST("collect/cateAdd")
    Observable<FZResponse> addCollectCate(@Body Map<String, String> params);

    /**
     * Like cateAdd, this takes its fields from the caller's map and returns only a raw FZResponse.
     */
    @POST("collect/cateDel")
    Observable<FZResponse> delCollectCate(@Body Map<String, String> params);

    /**
     * task_id is the only parameter, and the payload is read into one TaskInfo.
     */
    @GET("group/getTaskInfo")
    Observable<FZResponse<TaskInfo>> getTaskInfo(@Query("task_id") String taskId);

    /**
     * member_id names the recipient, and the answer is read into IsCanSendMsg.
     */
    @GET("member/pushEnabled")
    Observable<FZResponse<IsCanSendMsg>> getIsCanSendMsg(@Query("member_id") String member_id);

    /**
     * A POST with no parameters, so Retrofit sends an empty request body and the account data
     * comes back as FZAccountBean.
     */
    @POST("funds/myAccount")
    Observable<FZResponse<FZAccountBean>> getMyAccount();

    /**
     * Takes no parameters and returns a list of FZMycenterWrapper from member/userModule.
     */
    @GET("member/userModule")
    Observable<FZResponse<List<FZMycenterWrapper>>> getMycenterWrapper();

    /**
     * The payload is FZStrateBean, a bean from the shared base library rather than from the mine
     * module.
     */
    @POST("funds/deposit")
    Observable<FZResponse<FZStrateBean>> depositFunds(@Body Map<String, String> params);

    /**
     * Follows one member through fans/add; batchAddFans follows several through fans/batchAdd.
     */
    @POST("fans/add")
    Observable<FZResponse> AttentionFan(@Body Map<String, String> params);

    /**
     * The path is just member, relative to the base URL, and the profile of member_id is read into
     * FZPersonSpace.
     */
    @GET("member")
    Observable<FZResponse<FZPersonSpace>> getMemberInfo(@Query("member_id") String member_id);

    /**
     * 获取关注列表
     */
    @GET("member/follows")
    Observable<FZResponse<FZFansAttentionData>> getFollowList(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String member_id, @Query("keyword") String keyword);

    /**
     * The same member/follows request as getFollowList but without keyword, with the JSON read
     * into FZFansFollowWrapper. The bean type decides which fields survive parsing.
     */
    @GET("member/follows")
    Observable<FZResponse<FZFansFollowWrapper>> getFollowsFollowWrapper(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String member_id);

    /**
     * Pages of fans filtered by keyword; a null keyword drops that parameter from the URL.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansAttentionData>> getFansList(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String member_id, @Query("keyword") String keyword);

    /**
     * The same request as getFansList without keyword, read into FZFansFollowWrapper.
     */
    @GET("member/fans")
    Observable<FZResponse<FZFansFollowWrapper>> getFansFollowWrapper(@Query("start") String start, @Query("rows") String rows, @Query("member_id") String member_id);

    /**
     * This is the only body typed Map<String, Object>, so values such as numbers or lists reach
     * the converter as they are instead of pre-formatted strings.
     */
    @POST("illustrationShow/add")
    Observable<FZResponse> commitIllustrationShow(@Body Map<String, Object> params);


    /**
     * Posts a dubbing show from the caller's map and reads the reply into an Upload bean.
     */
    @POST("show/add")
    Observable<FZResponse<Upload>> commitShow(@Body Map<String, String> params);

    /**
     * Both course_id and album_id are query parameters, and either one, if null, is left out of
     * the URL.
     */
    @GET("course/detail")
    Observable<FZResponse<Course>> getCdData(@Query("course_id") String course_id,@Query("album_id") String album_id);

    /**
     * The member to block is given in the caller's map; blackCancel reverses it through
     * black/cancel.
     */
    @POST("black/add")
    Observable<FZResponse> blackAdd(@Body Map<String, String> params);

    /**
     * Root-relative path that checks the white-list password. setFirstPassword and
     * resetWhitePassword post to the related first-set and reset endpoints.
     */
    @POST("/user/checkWhitePassword")
    Observable<FZResponse> checkWhitePassword(@Body Map<String, String> params);

    /**
     * Removes a member from the block list using the caller's map; getBlackList reads the list.
     */
    @POST("black/cancel")
    Observable<FZResponse> blackCancel(@Body Map<String,String> params);

    /**
     * Although it reads data, this is a POST whose map body selects the activities returned as
     * ActivityResultBean items.
     */
    @POST("basic/getActivity")
    Observable<FZResponse<List<ActivityResultBean>>> getActivityData(@Body Map<String, String> params);

    /**
     * Reads unread message counts from messages/index into UnreadMessageCount.
     */
    @GET("messages/index")
    Observable<FZResponse<UnreadMessageCount>> getSystemMsg();


    /**
     * No parameters are sent, and the gifts come back as a list of BirthdayGiftEntity.
     */
    @GET("birthday/getBirthdayGift")
    Observable<FZResponse<List<BirthdayGiftEntity>>> getuserbirthdaydata();


    /**
     * An empty POST, so the caller does not choose which gift is drawn.
     */
    @POST("birthday/drawBirthdayGift")
    Observable<FZResponse> drawBirthdayGift( );

    /**
     * Fetches only the coupon count as FZCouponNum, without paging through getMyCouponItems.
     */
    @GET("funds/myCouponNumber")
    Observable<FZResponse<FZCouponNum>> getMyCouponNum();

    /**
     * The type value picks which message list the server returns, and the items are read into
     * MessageV2.
     */
    @GET("messages/msglist")
    Observable<FZResponse<List<MessageV2>>> getMessageList(@Query("type") String type, @Query("start") String start, @Query("rows") String rows);

    /**
     * The same msglist request, with the items read into FZMessageRemindInfo instead of MessageV2.
     */
    @GET("messages/msglist")
    Observable<FZResponse<List<FZMessageRemindInfo>>> getMessageRemindList(@Query("type") String type, @Query("start") String start, @Query("rows") String rows);

    /**
     * The messages to delete are named in the caller's map.
     */
    @POST("messages/delete")
    Observable<FZResponse> deleteMessages(@Body Map<String, String> param);

    /**
     * Pins one of the user's own shows; requestCancelMyPlayTop unpins through show/cancelTop.
     */
    @POST("show/myshowTop")
    Observable<FZResponse> setAsTopMy(@Body Map<String,String> params);




    /**
     * The query key here is memberId in camel case, not member_id as in the other member calls.
     */
    @GET("illustrationShow/trashList")
    Observable<FZResponse<List<FZPictureBook>>> getIllustrationList( @Query("memberId")String memberId,@Query("start")String start,@Query("rows") String rows);


    /**
     * Pins a picture-book show; requestMyIllustrationUnStick reverses it.
     */
    @POST("illustrationShow/stick")
    Observable<FZResponse> illustrationShowStick (@Body Map<String,String> params);


    /**
     * Changes the cover photo and returns the updated User in the same response.
     */
    @POST("photo/changeCover")
     Observable<FZResponse<User>> requestAlterCoverLoc(@Body Map<String, String> map);

    /**
     * Deletes dubbing shows chosen by the caller's map; requestReduceMyPlay restores through
     * show/reduction.
     */
    @POST("show/delete")
    Observable<FZResponse> requestDeleteMyPlay(@Body Map<String, String> map);


    /**
     * Restores dubbing shows chosen by the caller's map, via show/reduction.
     */
    @POST("show/reduction")
    Observable<FZResponse> requestReduceMyPlay(@Body Map<String, String> map);

    @GET("https://sdapi.example/audio/censorQuery")
    Observable<FZResponse<CheckSendMsg>> requestCheckSendMsg(@Query("queryId") String queryId);

    /**
     * Starts an audio check for key on the same separate host, and its reply is read into
     * CheckSendMsg like requestCheckSendMsg.
     */
    @GET("https://sdapi.example/audio/censor")
    Observable<FZResponse<CheckSendMsg>> requestGetCensor(@Query("key") String key);

    /** Asks the image censor whether a sent chat image may be shown; checkUrl is the whole request address. */
    @GET
    Observable<FZResponse> censorImage(@Url String checkUrl);


    /**
     * The text travels URL-encoded in the query string rather than in a body, together with appid,
     * and the payload is a String array.
     */
    @GET("https://sdapi.example/text/censor")
    Observable<FZResponse<String[]>> requestCheckTextCensor(@Query("text") String body, @Query("appid") String appid);

    /**
     * Takes no parameters and reads the count into AbTestCount.
     */
    @GET("abTest/noneVipDaily")
    Observable<FZResponse<AbTestCount>> getNoneVipDaily();

    /**
     * Pages of blocked members, with start and rows sent as Strings.
     */
    @GET("black/lists")
    Observable<FZResponse<List<FZBlackList>>> getBlackList(@Query("start") String start, @Query("rows") String rows);

    /**
     * Activation is a POST whose map carries the code, and the reply is read into
     * FZRedeemActivite.
     */
    @POST("redeem/active")
    Observable<FZResponse<FZRedeemActivite>> activateRedeem(@Body Map<String, String> params);

    /**
     * System messages are paged by String start and rows, and the items are read into
     * SystemMessage.
     */
    @GET("messages/msgSystem")
    Observable<FZResponse<List<SystemMessage>>> getMsgSystem(@Query("start") String start, @Query("rows") String rows);

    /**
     * Follows several members in one request, all named in the caller's map.
     */
    @POST("fans/batchAdd")
    Observable<FZResponse> batchAddFans(@Body Map<String, String> params);

    /**
     * The collected items to remove are named in the caller's map, and the response is raw.
     */
    @POST("user/delCollect")
    Observable<FZResponse> deleteCollect(@Body Map<String, String> params);

    /**
     * All four arguments are ints sent as decimal text. For example, memberId=7, type=1, start=0
     * and rows=20 give member_id=7&type=1&start=0&rows=20.
     */
    @GET("member/myDubCateList")
    Observable<FZResponse<List<FZTaskChooseDubbing>>> getMyDubCategoryList(@Query("member_id") int memberId, @Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    /**
     * touid selects whose treasure box is read into FZTreasureBoxData.
     */
    @GET("sign/mybox")
    Observable<FZResponse<FZTreasureBoxData>> getTreasureBox(@Query("touid") String touid);

    /**
     * Pages of its own endpoint, read into the same FZPurchasedMagic bean as
     * getPurchaseMagicCartoon.
     */
    @GET("dumbass/purchased")
    Observable<FZResponse<List<FZPurchasedMagic>>> getPurchaseDumbass(@Query("start") int start, @Query("rows") int rows);

    /**
     * Root-relative like checkWhitePassword; the reset fields come from the caller's map.
     */
    @POST("/user/resetWhitePassword")
    Observable<FZResponse> resetWhitePassword(@Body Map<String, String> params);

    /**
     * The member/showList request again, with a QueryMap so the caller sets any keys. Every key
     * and value must be non-null, or Retrofit throws.
     */
    @GET("member/showList")
    Observable<FZResponse<List<FZDubWork>>> requestMemberShowList(@QueryMap Map<String, String> queryMap);

    /**
     * Despite the get prefix, this is a POST to funds/giveCoupon that returns the granted
     * FZCoupon.
     */
    @POST("funds/giveCoupon")
    Observable<FZResponse<FZCoupon>> getCoupon(@Body Map<String, String> params);

    /**
     * Sends the same user/editMember request as editMember, and both return the updated User.
     */
    @POST("user/editMember")
    Observable<FZResponse<User>> editMemberInfo(@Body Map<String, String> params);

    /**
     * The exchange details come from the caller's map, and the response is raw.
     */
    @POST("integral/generalExchange")
    Observable<FZResponse> generalExchange(@Body Map<String, String> params);

    /**
     * The picture book to collect is named in the caller's map.
     */
    @POST("illustration/collect")
    Observable<FZResponse> collectIllustration(@Body Map<String, String> params);

    /**
     * The group and member fields come from the caller's map.
     */
    @POST("user/setGroupWhite")
    Observable<FZResponse> setGroupWhite(@Body Map<String, String> params);

    /**
     * An empty POST whose reply is a list of FZRechargeAmount price options.
     */
    @POST("funds/price")
    Observable<FZResponse<List<FZRechargeAmount>>> getRechargeAmounts();

    /**
     * Binds a new phone to the user (the same request as login's user/bindMobile).
     */
    @POST("user/bindMobile")
    Observable<FZResponse<User>> bindMobile(@Body Map<String, String> params);
}
