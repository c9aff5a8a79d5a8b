/*
 * Turns the mine module's typed calls into INetApi requests. Methods convert their arguments to
 * what the endpoint takes, either as direct parameters or as a map body, and return the endpoint's
 * Observable without subscribing to it. The constructor must run first: ARouter injection supplies
 * netProvider, and netProvider creates the netApi that all requests go through. Methods that open
 * with a PatchProxy call can be replaced at run time by a Robust hot patch. Some methods only
 * forward to others, and the private mapOf and addressMap helpers build the shared request bodies.
 */
package com.fz.childmodule.mine.net;

import com.fz.childmodule.mine.msg_center.message.class_msg.FZMessageRemindInfo;
import com.fz.childmodule.mine.wordbook.Word;
import com.fz.childmodule.mine.cdkey.FZRedeem;
import com.fz.childmodule.mine.cdkey.FZRedeemActivite;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.purchase.model.FZPurchasedCartoonEnglish;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.childmodule.mine.black_list.FZBlackList;
import com.fz.childmodule.mine.wallet.FZAccountBean;
import android.content.Context;
import com.fz.childmodule.mine.data.javabean.TaskInfo;
import com.fz.childmodule.mine.data.javabean.Upload;
import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.childmodule.mine.im.data.javabean.IsCanSendMsg;
import com.fz.childmodule.mine.recharge.FZRechargeAmount;
import com.fz.childmodule.mine.recommend_app.FZAdvertBean;
import com.fz.childmodule.mine.coupon.FZCouponNum;
import com.fz.childmodule.mine.service.Course;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.setting.bean.ChanagePwd;
import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.bean.Result;
import com.fz.childmodule.mine.vipbirthgift.model.BirthdayGiftEntity;
import com.fz.childmodule.mine.visitor.FZVisitorWrapper;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import java.util.Map;
import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.data.javabean.UnreadMessageCount;
import com.fz.childmodule.mine.fans.FZFansAttentionData;
import com.fz.childmodule.mine.personInfo.SchoolAndArea;
import com.fz.childmodule.mine.personhome.person_album.FZPhotoAlbum;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.childmodule.mine.setting.bean.FZNotifySetting;
import com.fz.childmodule.mine.wallet.FZMyWalletBill;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.lib.childbase.data.javabean.FZStrateBean;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps no state besides netProvider and netApi, both set by the constructor, so its request
 * methods can be called in any order and any number of times.
 */
public class MineModel {

    /**
     * Robust's patch hook; while it is null, PatchProxy.proxy reports the call as unsupported and
     * the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by the constructor from netProvider; all requests in this class go through it.
     */
    public INetApi netApi;
    /**
     * MineModel$$ARouter$$Autowired writes to this field from outside the class, so it has to stay
     * non-private and keep this route name.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider netProvider;

    public MineModel() {
        // Injection must run before createApi: until it does, netProvider is null and the next
        // line would throw a NullPointerException.
        ARouter.getInstance().inject(this);
        netApi = netProvider.createApi(INetApi.class);
    }

    /**
     * Forwards its four strings, unchanged and in order, to submitReportInfo.
     */
    public Observable<FZResponse> fetchPage(String content, String type, String memberId, String academicLevel, int platform) {
        // Robust hook: the arguments are boxed and their declared types listed so that a loaded
        // patch can take over this method. When isSupported is true, the patch's result is
        // returned and the request below is never built; the same check opens the other patched
        // methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, type, memberId, academicLevel, new Integer(platform)}, this, changeQuickRedirect, false, 18994, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // the platform argument is not sent; the request always uses 4
        return netApi.submitReportInfo(content, type, memberId, academicLevel, 4);
    }

    /**
     * Sends existingPwd under "password" and oldPwd under "isOpen" to setGroupWhite, the same
     * endpoint and keys setTeenagerPassword uses with its own map.
     */
    public Observable<FZResponse> updateAlbumPassword(String existingPwd, String oldPwd) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{existingPwd, oldPwd}, this, changeQuickRedirect, false, 18995, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.setGroupWhite(CommonHelper.hashMapOfTwo("password", existingPwd, "isOpen", oldPwd));
    }

    /**
     * Passes id as is, page through CommonHelper.concatIntString and rows as its decimal string,
     * so rows 20 goes out as "20".
     */
    public Observable<FZResponse<FZPhotoAlbum>> getPhotoAlbums(String id, int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19022, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.requestPersonSpiritAlbum(id, CommonHelper.concatIntString(page, ""), String.valueOf(rows));
    }

    /**
     * Reads the getSystemMsg endpoint, whose response is typed as UnreadMessageCount.
     */
    public Observable<FZResponse<UnreadMessageCount>> getUnreadCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19076, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getSystemMsg();
    }

    /**
     * Reads getPushInfo; setStatus writes through the matching changePushInfo endpoint.
     */
    public Observable<FZResponse<FZNotifySetting>> getNotifySetting() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19031, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getPushInfo();
    }

    /** One page of class (group) reminders; the same list as getMessageList, read as reminders. */
    public Observable<FZResponse<List<FZMessageRemindInfo>>> getMessageList(int start, int rows, String type) {
        // Overload resolution picks this method for (int, int, String) and the next one for
        // (String, int, int). getMessageRemindList takes type first, then start and rows as
        // decimal strings.
        return netApi.getMessageRemindList(type, String.valueOf(start), String.valueOf(rows));
    }

    public Observable<FZResponse<List<MessageV2>>> getMessageList(String type, int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19064, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // type goes first, then page through CommonHelper.concatIntString and rows through
        // String.valueOf.
        return netApi.getMessageList(type, CommonHelper.concatIntString(page, ""), String.valueOf(rows));
    }

    public Observable<FZResponse<List<FZMyWalletBill>>> getWalletBills(int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19005, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Same page and rows handling as getMessageList, sent to getMyWalletBill.
        return netApi.getMyWalletBill(CommonHelper.concatIntString(page, ""), String.valueOf(rows));
    }

    public Observable<FZResponse<FZFansAttentionData>> getAttentionList(int platform, int rows, String date, String byAcademicLevel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows), date, byAcademicLevel}, this, changeQuickRedirect, false, 19044, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Both ints go through CommonHelper.concatIntString and keep their places as the first two
        // getFansList arguments; date and byAcademicLevel follow as given.
        return netApi.getFansList(CommonHelper.concatIntString(platform, ""), CommonHelper.concatIntString(rows, ""), date, byAcademicLevel);
    }

    public Observable<FZResponse<FZFansAttentionData>> getFollowList(int platform, int rows, String mid, String mobileNumberPart) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows), mid, mobileNumberPart}, this, changeQuickRedirect, false, 19045, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Same shape as getAttentionList, but sent to getFollowList with mid and mobileNumberPart
        // as the last two arguments.
        return netApi.getFollowList(CommonHelper.concatIntString(platform, ""), CommonHelper.concatIntString(rows, ""), mid, mobileNumberPart);
    }

    public Observable<FZResponse> removeFan(String mid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mid}, this, changeQuickRedirect, false, 19016, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Posts mid as fans_uid to the AttentionFan endpoint.
        return netApi.AttentionFan(CommonHelper.hashMapOfOne("fans_uid", mid));
    }

    public Observable<FZResponse> deleteFan(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 19017, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Posts content as fans_uid to deleteFans, the same request clearFans builds with mapOf.
        return netApi.deleteFans(CommonHelper.hashMapOfOne("fans_uid", content));
    }

    public Observable<FZResponse> getFanState(String memberId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 19018, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Posts memberId as fans_uid to batchAddFans.
        return netApi.batchAddFans(CommonHelper.hashMapOfOne("fans_uid", memberId));
    }

    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String mid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mid}, this, changeQuickRedirect, false, 19015, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Reads getMemberInfo for mid.
        return netApi.getMemberInfo(mid);
    }

    public Observable<FZResponse<List<SystemMessage>>> getSystemMessages(int platform, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows)}, this, changeQuickRedirect, false, 19069, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // platform goes through CommonHelper.concatIntString and rows through String.valueOf
        // before getMsgSystem.
        return netApi.getMsgSystem(CommonHelper.concatIntString(platform, ""), String.valueOf(rows));
    }

    public Observable<FZResponse<FZStrateBean>> submitPayment(String amount, String account, int payingMethod, String optionPayment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{amount, account, new Integer(payingMethod), optionPayment}, this, changeQuickRedirect, false, 19094, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // amount is always in the body. act_id and coupon_id are added only when
        // FZUtils.isEmptyString returns false for their value, so an unset account or coupon is
        // left out rather than sent.
        HashMap<String, String> map = CommonHelper.hashMapOfOne("amount", amount);
        if (!FZUtils.isEmptyString(account)) {
            map.put("act_id", account);
        }
        if (!FZUtils.isEmptyString(optionPayment)) {
            map.put("coupon_id", optionPayment);
        }
        // payingMethod goes in last, under "type", through CommonHelper.putConcatInt; the finished
        // map is posted to depositFunds.
        CommonHelper.putConcatInt(payingMethod, "", map, "type");
        return netApi.depositFunds(map);
    }

    public Observable<FZResponse<List<FZDubWork>>> getDubWorks(String page, int rows, int type, String articleId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, new Integer(rows), new Integer(type), articleId}, this, changeQuickRedirect, false, 19051, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Reorders the arguments for requestSingleCategoryDubbing: rows, then type (both through
        // concatIntString), then page and articleId as given.
        return netApi.requestSingleCategoryDubbing(CommonHelper.concatIntString(rows, ""), CommonHelper.concatIntString(type, ""), page, articleId);
    }

    public Observable<FZResponse<List<FZPictureBook>>> getPictureBooks(String page, String start, int type, int rows, String articleId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, start, new Integer(type), new Integer(rows), articleId}, this, changeQuickRedirect, false, 19027, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Each argument lands under a key other than its own name: page under uc_id, start under
        // memberId, rows under "start" and type under "rows". For getPictureBooks("u", "m", 20, 0,
        // "k"), the body has uc_id=u, memberId=m, start from 0, rows from 20 and keyword=k.
        HashMap<String, String> map = CommonHelper.hashMapOfTwo("uc_id", page, "memberId", start);
        CommonHelper.putConcatInt(rows, "", map, "start");
        CommonHelper.putConcatInt(type, "", map, "rows");
        // keyword is put even when articleId is null, since HashMap accepts null values.
        map.put("keyword", articleId);
        return netApi.getIllustrationShowList(map);
    }

    public Observable<FZResponse<List<SchoolAndArea>>> getSchoolAndAreas(String type, String rows, int area, int compId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, rows, new Integer(area), new Integer(compId)}, this, changeQuickRedirect, false, 19048, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // requestSchoolList gets area and compId first (through concatIntString), then type
        // through CommonHelper.concatTwoStrings, then rows as given.
        return netApi.requestSchoolList(CommonHelper.concatIntString(area, ""), CommonHelper.concatIntString(compId, ""), CommonHelper.concatTwoStrings(type, ""), rows);
    }

    public Observable<FZResponse<User>> updateUserInfo(User flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 19046, new Class[]{User.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Builds a partial update where each text field is sent only when non-null. A User with
        // just nickname set sends only nickname to editMember, and an all-unset User sends an
        // empty map.
        HashMap<String, String> params = new HashMap<>();
        if (flag.nickname != null) {
            params.put("nickname", flag.nickname);
        }
        if (flag.email != null) {
            params.put("email", flag.email);
        }
        if (flag.school != null) {
            params.put("school", flag.school);
        }
        if (flag.school_str != null) {
            params.put("school_str", flag.school_str);
        }
        if (flag.area != null) {
            params.put("area", flag.area);
        }
        if (flag.signature != null) {
            params.put("signature", flag.signature);
        }
        // sex 0 counts as unset and is left out.
        if (flag.sex != 0) {
            params.put("sex", String.valueOf(flag.sex));
        }
        // Grade 0 is sent; a negative grade such as -1 keeps the key out of the body.
        if (flag.study_stage_grade >= 0) {
            params.put("study_stage_grade", String.valueOf(flag.study_stage_grade));
        }
        // Term 0 is sent; only negative values are left out.
        if (flag.study_stage_term >= 0) {
            params.put("study_stage_term", String.valueOf(flag.study_stage_term));
        }
        // birthday is sent as String.valueOf of the field whenever it is non-null.
        if (flag.birthday != null) {
            params.put("birthday", String.valueOf(flag.birthday));
        }
        return netApi.editMember(params);
    }

    public Observable<FZResponse> addCollect(String tag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 19009, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Posts tag as collect_id to deleteCourseCollect.
        return netApi.deleteCourseCollect(CommonHelper.hashMapOfOne("collect_id", tag));
    }

    public Observable<FZResponse> getShowDetail(String showId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 19053, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Posts show_id to requestDeleteMyPlay, the same request that deleteDubbingArt, hideWork
        // and courseDelete send.
        return netApi.requestDeleteMyPlay(CommonHelper.hashMapOfOne("show_id", showId));
    }

    public Observable<FZResponse> setStatus(String css, int len) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{css, new Integer(len)}, this, changeQuickRedirect, false, 19032, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // css goes under "type" and len under "status" as its decimal text, so setStatus("a", 1)
        // posts type=a, status=1 to changePushInfo.
        HashMap<String, String> map = CommonHelper.hashMapOfOne("type", css);
        map.put("status", "" + len);
        return netApi.changePushInfo(map);
    }

    public Observable<FZResponse> clearMessages(String mobileNumberPart, int platform, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mobileNumberPart, new Integer(platform), new Integer(rows)}, this, changeQuickRedirect, false, 19065, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // type comes from mobileNumberPart, isclear from platform and msg_id from rows, the two
        // ints through CommonHelper.putConcatInt, before deleteMessages.
        HashMap<String, String> map = CommonHelper.hashMapOfOne("type", mobileNumberPart);
        CommonHelper.putConcatInt(platform, "", map, "isclear");
        CommonHelper.putConcatInt(rows, "", map, "msg_id");
        return netApi.deleteMessages(map);
    }

    public Observable<FZResponse> logOut() {
        // Neither this method nor any after it has a patch hook; they call netApi directly.
        return netApi.logOut();
    }

    public Observable<FZResponse<User>> refreshUser() {
        // Sends the same request as checkBindState.
        return netApi.refreshUser();
    }

    /**
     * Binds a third-party account to the signed-in user.
     */
    public Observable<FZResponse> bindThirdParty(String token, String type, String authUrl) {
        // All three keys are always put, even with null values, and posted to bindThirdBundling.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("auth_url", authUrl);
        return netApi.bindThirdBundling(map);
    }

    public Observable<FZResponse> unbind(String type) {
        // Only type is sent, to removeThirdBundling.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        return netApi.removeThirdBundling(map);
    }

    /**
     * One page of the word book.
     */
    public Observable<FZResponse<List<Word>>> getWordBook(int start, int rows) {
        // start and rows go out as decimal strings, start first.
        return netApi.requestWordIndex(String.valueOf(start), String.valueOf(rows));
    }

    /**
     * Removes words from the word book; words is a comma-terminated list.
     */
    public Observable<FZResponse> delWordBook(String words) {
        // isclear is always "0" here, while clearMessages takes it from an argument; words is sent
        // as one value, not split.
        HashMap<String, String> map = new HashMap<>();
        map.put("word", words);
        map.put("isclear", "0");
        return netApi.requestDeleteWords(map);
    }

    // ---- Requests the module's screens make (each over an INetApi endpoint). ----

    /** Deletes collections of the given type; ids is the comma-separated list of what to delete. */
    public Observable<FZResponse> delCollect(int type, String ids) {
        // type goes as its decimal string; ids is one value, not split into entries.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("ids", ids);
        return netApi.deleteCollect(map);
    }

    public Observable<FZResponse<Course>> getCourseDetail(String courseId, String albumId) {
        // Forwards both ids to getCdData, courseId first.
        return netApi.getCdData(courseId, albumId);
    }

    /** Removes a published work (moves it to the trash). */
    public Observable<FZResponse> deleteDubbingArt(String showId) {
        // Same body and endpoint as hideWork, getShowDetail and courseDelete.
        return netApi.requestDeleteMyPlay(mapOf("show_id", showId));
    }

    /**
     * Deletes published works (comma-separated ids) from the "my dubbing" list; the server keeps
     * them in the trash, from where showWork brings one back.
     */
    public Observable<FZResponse> deleteWork(String showIds) {
        // Delegates to courseDelete, so the comma-separated ids travel as one show_id value.
        return courseDelete(showIds);
    }

    /** Hides a work from the published list (it goes to the trash). */
    public Observable<FZResponse> hideWork(String showId) {
        // Identical to deleteDubbingArt; showWork's requestReduceMyPlay takes the same show_id
        // key.
        return netApi.requestDeleteMyPlay(mapOf("show_id", showId));
    }

    /** Brings a hidden work back from the trash. */
    public Observable<FZResponse> showWork(String showId) {
        // Uses the same show_id key as the calls that hide a work, so one id string serves both
        // directions.
        return netApi.requestReduceMyPlay(mapOf("show_id", showId));
    }

    /** Deletes the published works whose ids are given (comma-separated). */
    public Observable<FZResponse> courseDelete(String showIds) {
        // The id string is not split: courseDelete("12,15") posts show_id=12,15 in a single field.
        return netApi.requestDeleteMyPlay(mapOf("show_id", showIds));
    }

    /** Pins the given works to the top of the published list. */
    public Observable<FZResponse> sortUpdate(String showIds) {
        // Posts the ids under show_id to setAsTopMy.
        return netApi.setAsTopMy(mapOf("show_id", showIds));
    }

    public Observable<FZResponse> cancelDubTop(String showId) {
        // Posts show_id to requestCancelMyPlayTop.
        return netApi.requestCancelMyPlayTop(mapOf("show_id", showId));
    }

    public Observable<FZResponse> setPictureTop(String uid, String showId) {
        // The picture-book requests use the keys uc_id and showId, in camel case, unlike show_id
        // in the dubbing requests above.
        return netApi.illustrationShowStick(mapOf("uc_id", uid, "showId", showId));
    }

    public Observable<FZResponse> cancelPictureTop(String uid, String showId) {
        // Same two keys as setPictureTop, posted to requestMyIllustrationUnStick.
        return netApi.requestMyIllustrationUnStick(mapOf("uc_id", uid, "showId", showId));
    }

    /** Pins a picture-book work to the top (picture-book published list). */
    public Observable<FZResponse> setSortOrder(String uid, String showId) {
        // Only forwards, so a change to setPictureTop changes this request too.
        return setPictureTop(uid, showId);
    }

    /** Unpins a picture-book work (picture-book published list). */
    public Observable<FZResponse> setKeyword(String uid, String showId) {
        // Only forwards to cancelPictureTop, whose body it shares.
        return cancelPictureTop(uid, showId);
    }

    /** Removes picture-book works (comma-separated ids) from the published list. */
    public Observable<FZResponse> deletePictures(String uid, String showIds) {
        // The key here is showIds, plural, and the ids stay one comma-separated value.
        return netApi.requestDeleteCollectIllustration(mapOf("uc_id", uid, "showIds", showIds));
    }

    public Observable<FZResponse> netPublishWork(Map<String, Object> params) {
        // The caller's map is passed on as is, with Object values; nothing is added or converted.
        return netApi.commitIllustrationShow(params);
    }

    /** Publishes a local dubbing; the duration is in seconds. */
    public Observable<FZResponse<Upload>> uploadArt(Context context, String courseId, String fileInfo, String albumId,
                                                   String groupId, String taskId, String useTime, String score,
                                                   String location, String lon, String lat, int dubDuration,
                                                   int evalueType, String gradeResult, String audioKey) {
        // The ten string fields are always put, null or not; the two ints are sent as decimal
        // text, so dubDuration 95 becomes "95".
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("file_info", fileInfo);
        map.put("album_id", albumId);
        map.put("group_id", groupId);
        map.put("task_id", taskId);
        map.put("use_time", useTime);
        map.put("score", score);
        map.put("location", location);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("dub_duration", String.valueOf(dubDuration));
        map.put("evalue_type", String.valueOf(evalueType));
        // The grading JSON and the audio key are optional and are left out entirely when null.
        if (gradeResult != null) {
            map.put("evalue_original_json", gradeResult);
        }
        if (audioKey != null) {
            map.put("user_audio_zip", audioKey);
        }
        // The finished body goes to commitShow.
        return netApi.commitShow(map);
    }

    /** Saves the learning stage: grade and term. */
    public Observable<FZResponse<User>> saveGrade(int grade, int term) {
        // Both values are always sent to editMemberInfo, negatives included. updateUserInfo
        // instead drops negative grades and terms and posts to editMember.
        HashMap<String, String> map = new HashMap<>();
        map.put("study_stage_grade", String.valueOf(grade));
        map.put("study_stage_term", String.valueOf(term));
        return netApi.editMemberInfo(map);
    }

    /** Whether the member accepts private messages. */
    public Observable<FZResponse<IsCanSendMsg>> isAlive(String memberId) {
        // Reads getIsCanSendMsg for memberId.
        return netApi.getIsCanSendMsg(memberId);
    }

    public Observable<FZResponse<List<City>>> requestCityList() {
        // Reads requestAreaList with no arguments.
        return netApi.requestAreaList();
    }

    public Observable<FZResponse<User>> updateAvatar(String imgKey) {
        // Posts imgKey as img_key to changeAvatar; updateCover sends the same key to
        // requestAlterCoverLoc.
        return netApi.changeAvatar(mapOf("img_key", imgKey));
    }

    /** One page of the member's dubbing works whose titles match keyword. */
    public Observable<FZResponse<List<DubbingArt>>> getDubbingArts(String memberId, int start, int rows, String keyword) {
        // requestMemberDubbingArt takes start and rows first, as decimal strings, then memberId
        // and keyword.
        return netApi.requestMemberDubbingArt(String.valueOf(start), String.valueOf(rows), memberId, keyword);
    }

    /** Deletes album photos; photoIds is the comma-separated list, e.g. "5,9". */
    public Observable<FZResponse> deletePhotos(String photoIds) {
        // The whole list is one photo_id value, so "5,9" is posted as photo_id=5,9.
        return netApi.requestDeletePersonSpiritAlbum(mapOf("photo_id", photoIds));
    }

    /** Sets the photo as the user's "avatar" or "cover", the type the album menu passes. */
    public Observable<FZResponse> setPhotoType(String photoId, String type) {
        // type is passed through as given; nothing here checks it against "avatar" or "cover".
        return netApi.requestSetPhoto(mapOf("photo_id", photoId, "type", type));
    }

    public Observable<FZResponse<User>> updateCover(String imgKey) {
        // Posts imgKey as img_key to requestAlterCoverLoc.
        return netApi.requestAlterCoverLoc(mapOf("img_key", imgKey));
    }

    /** Saves the nickname (isNickname) or else the signature of the user. */
    public Observable<FZResponse<User>> changeUserInfo(User user, boolean isNickname) {
        // Exactly one key is sent, and unlike in updateUserInfo it is sent even when the chosen
        // field is null.
        HashMap<String, String> map = new HashMap<>();
        if (isNickname) {
            map.put("nickname", user.nickname);
        } else {
            map.put("signature", user.signature);
        }
        return netApi.editMember(map);
    }

    public Observable<FZResponse> submitFeedback(String content, String imgList, String contactNumber) {
        // All three keys are always put, so an absent image list or contact number is put with a
        // null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("img_list", imgList);
        map.put("contact_number", contactNumber);
        return netApi.feedBack(map);
    }

    /** Sets the teenager-mode password; isOpen "1" turns the mode on. */
    public Observable<FZResponse> setTeenagerPassword(String password, String isOpen) {
        // Builds the same password/isOpen body as updateAlbumPassword, here with mapOf.
        return netApi.setGroupWhite(mapOf("password", password, "isOpen", isOpen));
    }

    public Observable<FZResponse<ChanagePwd>> requestChangePwd(String oldPassword, String newPassword) {
        // The current password goes under "password" and the new one under "newpassword" for
        // changePassWord.
        HashMap<String, String> map = new HashMap<>();
        map.put("password", oldPassword);
        map.put("newpassword", newPassword);
        return netApi.changePassWord(map);
    }

    /** First step of changing the phone: checks the code sent to the bound phone. */
    public Observable<FZResponse<Result>> bindOldPhone(String mobile, String code) {
        // Posts mobile and code to changeMobile.
        return netApi.changeMobile(mapOf("mobile", mobile, "code", code));
    }

    /** Second step: binds the new phone, with the token of the first step. */
    public Observable<FZResponse<User>> bindNewPhone(String mobile, int countryCode, String code, String token) {
        // countryCode goes as its decimal text, so 44 becomes "44"; all four keys are always sent
        // to bindMobile.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("country_code", String.valueOf(countryCode));
        map.put("code", code);
        map.put("token", token);
        return netApi.bindMobile(map);
    }

    public Observable<FZResponse> saveAddress(String id, String fullName, String mobile, String provinceCode,
                                              String cityCode, String areaCode, String address) {
        // Editing reuses addressMap and adds id; requestSaveAddress sends the same six fields
        // without id to addAddress.
        HashMap<String, String> map = addressMap(fullName, mobile, provinceCode, cityCode, areaCode, address);
        map.put("id", id);
        return netApi.editAddress(map);
    }

    public Observable<FZResponse> requestSaveAddress(String fullName, String mobile, String provinceCode,
                                                     String cityCode, String areaCode, String address) {
        // Same six fields as saveAddress, with no id, posted to addAddress.
        return netApi.addAddress(addressMap(fullName, mobile, provinceCode, cityCode, areaCode, address));
    }

    /**
     * Returns a new map per call, so saveAddress can add its id without touching any other
     * request; null arguments are stored as null values.
     */
    private static HashMap<String, String> addressMap(String fullName, String mobile, String provinceCode,
                                                      String cityCode, String areaCode, String address) {
        HashMap<String, String> map = new HashMap<>();
        map.put("full_name", fullName);
        map.put("mobile", mobile);
        map.put("province_code", provinceCode);
        map.put("city_code", cityCode);
        map.put("area_code", areaCode);
        map.put("address", address);
        return map;
    }

    public Observable<FZResponse<List<FZAddressInfo>>> requestGetAddress() {
        // Reads requestShippingAddress with no arguments.
        return netApi.requestShippingAddress();
    }

    public Observable<FZResponse> requestDeleteAddress(String id) {
        // Posts the address id to deleteAddress.
        return netApi.deleteAddress(mapOf("id", id));
    }

    public Observable<FZResponse<List<FZAddressBean>>> getAddressBeans(String type, String code) {
        // Passes type and code through to selectAddress.
        return netApi.selectAddress(type, code);
    }

    /** The user's data, read again to learn which accounts are bound. */
    public Observable<FZResponse<User>> checkBindState() {
        // Sends the same refreshUser request as the refreshUser method above.
        return netApi.refreshUser();
    }

    /** Draws this year's VIP birthday gift. */
    public Observable<FZResponse> requestBirthdayGifts() {
        // Calls drawBirthdayGift with no arguments.
        return netApi.drawBirthdayGift();
    }

    public Observable<FZResponse<List<BirthdayGiftEntity>>> getBirthdayGiftList() {
        // Reads getuserbirthdaydata with no arguments.
        return netApi.getuserbirthdaydata();
    }

    /** Removes the member from the user's fans. */
    public Observable<FZResponse> clearFans(String memberId) {
        // Same fans_uid body and deleteFans endpoint as deleteFan.
        return netApi.deleteFans(mapOf("fans_uid", memberId));
    }

    public Observable<FZResponse> sendToBlacklist(String memberId) {
        // Posts memberId as black_uid to blackAdd; removeBlacklist sends the same key to
        // blackCancel.
        return netApi.blackAdd(mapOf("black_uid", memberId));
    }

    public Observable<FZResponse> removeBlacklist(String memberId) {
        // Also reached through removeFromBlackList.
        return netApi.blackCancel(mapOf("black_uid", memberId));
    }

    public Observable<FZResponse> updateRemark(String memberId, String remark) {
        // The remark travels under the key "nickname", next to fans_uid, to setAsFansNickname.
        return netApi.setAsFansNickname(mapOf("fans_uid", memberId, "nickname", remark));
    }

    public Observable<FZResponse<List<FZFriendInfo>>> getFriends(int type, int start, int rows) {
        // Unlike most list calls here, type, start and rows go in a map body, each as decimal
        // text.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        map.put("start", String.valueOf(start));
        map.put("rows", String.valueOf(rows));
        return netApi.getFriendList(map);
    }

    /** Sets the first password of a user who signed in without one. */
    public Observable<FZResponse> setLoginPassword(String uid, String authToken, String password) {
        // All three keys are always put and posted to setFirstPassword.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("auth_token", authToken);
        map.put("password", password);
        return netApi.setFirstPassword(map);
    }

    public Observable<FZResponse<List<FZAdvertBean>>> getAds(String type) {
        // Passes type through to getAdvertLists.
        return netApi.getAdvertLists(type);
    }

    public Observable<FZResponse<FZVisitorWrapper>> getVisitorList(String memberId, int start, int rows) {
        // memberId goes first, then start and rows as decimal strings.
        return netApi.getVisitorList(memberId, String.valueOf(start), String.valueOf(rows));
    }

    public Observable<FZResponse<List<FZRechargeAmount>>> getRechargeAmounts() {
        // Reads getRechargeAmounts with no arguments.
        return netApi.getRechargeAmounts();
    }

    public Observable<FZResponse<FZPublicUrl>> getPublicUrl() {
        // Response data is typed FZPublicUrl, the type MineModel$1 casts response data to.
        return netApi.requestGetUrl();
    }

    /** Takes the coupon of the given id. */
    public Observable<FZResponse<FZCoupon>> getCoupon(String couponId) {
        // Posts couponId as coupon_id to getCoupon.
        return netApi.getCoupon(mapOf("coupon_id", couponId));
    }

    /** One page of the user's coupons; type is the "used" filter. */
    public Observable<FZResponse<List<FZCoupon>>> getCouponList(String type, int start, int rows) {
        // start and rows stay ints here, because getMyCouponItems takes them as ints.
        return netApi.getMyCouponItems(type, start, rows);
    }

    public Observable<FZResponse<FZCouponNum>> getCouponNums() {
        // Reads getMyCouponNum with no arguments.
        return netApi.getMyCouponNum();
    }

    public Observable<FZResponse<TaskInfo>> taskInfo(String taskId) {
        // Passes taskId through to getTaskInfo.
        return netApi.getTaskInfo(taskId);
    }

    public Observable<FZResponse<List<FZBlackList>>> getBlackList(int start, int rows) {
        // start and rows go as decimal strings to getBlackList.
        return netApi.getBlackList(String.valueOf(start), String.valueOf(rows));
    }

    public Observable<FZResponse> removeFromBlackList(String memberId) {
        // Only forwards to removeBlacklist, so both send black_uid to blackCancel.
        return removeBlacklist(memberId);
    }

    /** The user's wallet: balance and the like. */
    public Observable<FZResponse<FZAccountBean>> getAccount() {
        // Reads getMyAccount with no arguments.
        return netApi.getMyAccount();
    }

    /** One page of the codes the user has redeemed. */
    public Observable<FZResponse<List<FZRedeem>>> getList(int start, int rows) {
        // start and rows go as decimal strings to requestMyRedeem.
        return netApi.requestMyRedeem(String.valueOf(start), String.valueOf(rows));
    }

    /** Redeems a code. */
    public Observable<FZResponse<FZRedeemActivite>> redeemActivate(String code) {
        // Posts code under "code" to activateRedeem.
        return netApi.activateRedeem(mapOf("code", code));
    }

    public Observable<FZResponse<List<FZCollectionPicBook>>> getPurchasePicBook(int start, int rows) {
        // The purchased lists pass start and rows on as ints, except getPurchasedAlbumList, which
        // converts them to strings.
        return netApi.getPurchaseIllustration(start, rows);
    }

    public Observable<FZResponse<List<FZPurchasedAlbum>>> getPurchasedAlbumList(int start, int rows) {
        // requestAlbumList takes its paging as decimal strings.
        return netApi.requestAlbumList(String.valueOf(start), String.valueOf(rows));
    }

    public Observable<FZResponse<List<FZPurchasedMainCourse>>> getPurchasedMainCourse(int start, int rows) {
        // The ints go straight to getPurchasedMainCourse.
        return netApi.getPurchasedMainCourse(start, rows);
    }

    public Observable<FZResponse<List<FZPurchasedMagic>>> getPurchasedMagicList(int start, int rows) {
        return netApi.getPurchaseMagicCartoon(start, rows);
    }

    /** The bought magic items of the other kind (dumbass/purchased). */
    public Observable<FZResponse<List<FZPurchasedMagic>>> getPurchasedMagicCouponList(int start, int rows) {
        // Same FZPurchasedMagic item type as getPurchasedMagicList, read from getPurchaseDumbass
        // instead.
        return netApi.getPurchaseDumbass(start, rows);
    }

    /** The bought cartoon English bundles. */
    public Observable<FZResponse<List<FZPurchasedCartoonEnglish>>> getPurchasedMainCourseList(int start, int rows) {
        // Reads getPurchaseCartoonEnglish, typed FZPurchasedCartoonEnglish.
        return netApi.getPurchaseCartoonEnglish(start, rows);
    }

    /** Pins a member to the top of the user's fans (isFans) or follows list. */
    public Observable<FZResponse> top(String memberId, boolean isFans) {
        // type is "1" when isFans is true and "2" otherwise; cancelTop uses the same mapping, so
        // the two must change together.
        return netApi.setAsTopFans(mapOf("fans_uid", memberId, "type", isFans ? "1" : "2"));
    }

    public Observable<FZResponse> cancelTop(String memberId, boolean isFans) {
        // Same body as top, posted to cancelAsTopFans.
        return netApi.cancelAsTopFans(mapOf("fans_uid", memberId, "type", isFans ? "1" : "2"));
    }

    // ---- My collections (mine/collection screens); keyword "" lists all, start and rows page. ----

    public Observable<FZResponse<List<FZCourseAlbum>>> getCollectionAlbumList(String keyword, int start, int rows) {
        // Passes keyword and the int paging to getPurchaseCourseAlbum.
        return netApi.getPurchaseCourseAlbum(keyword, start, rows);
    }

    public Observable<FZResponse<List<FZCollectionPicBook>>> getCollectionPicBookList(String keyword, int start, int rows) {
        // Same arguments, sent to getIllustrationCollectBook.
        return netApi.getIllustrationCollectBook(keyword, start, rows);
    }

    /** Uncollects the picture books whose ids are given comma-separated (type 0: not collected). */
    public Observable<FZResponse> cancelCollectPicBook(String ids) {
        // type is fixed at "0"; the ids stay one comma-separated illustration_id value, such as
        // "3,8".
        return netApi.collectIllustration(mapOf("illustration_id", ids, "type", "0"));
    }

    /** The collected courses (the video tab). */
    public Observable<FZResponse<List<FZTaskChooseCourse>>> getCollectionVideos(String keyword, int start, int rows) {
        // Same keyword and paging arguments, sent to getCollectedCourses.
        return netApi.getCollectedCourses(keyword, start, rows);
    }

    /** The member's dubbing folders of the given type. */
    public Observable<FZResponse<List<FZTaskChooseDubbing>>> getCollectionList(int memberId, int type, int start, int rows) {
        // memberId is an int here, passed with type, start and rows to getMyDubCategoryList.
        return netApi.getMyDubCategoryList(memberId, type, start, rows);
    }

    /** The collected courses filed in the dubbing folder categoryId. */
    public Observable<FZResponse<List<FZDubbingCourseBean>>> getDubbingList(String keyword, String categoryId, int start, int rows) {
        // keyword comes before categoryId in requestMyCourseCollect.
        return netApi.requestMyCourseCollect(keyword, categoryId, start, rows);
    }

    /** One dubbing folder as the server has it now. */
    public Observable<FZResponse<FZTaskChooseDubbing>> getChooseDubbing(String folderId) {
        // Reads getMyDubCategory for folderId.
        return netApi.getMyDubCategory(folderId);
    }

    /** Renames dubbing folder id: collect/cateAdd with an id edits that folder instead of adding one. */
    public Observable<FZResponse> saveDubFolder(String id, String name) {
        // name and a fixed type "1" come from mapOf, then id is added; addCollectCate gets all
        // three.
        HashMap<String, String> map = mapOf("name", name, "type", "1");
        map.put("id", id);
        return netApi.addCollectCate(map);
    }

    /**
     * Returns a new mutable HashMap each call, which is why callers such as saveDubFolder can add
     * more keys afterwards.
     */
    private static HashMap<String, String> mapOf(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Built on the one-pair version; if key2 equals key1, HashMap.put keeps only value2.
     */
    private static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = mapOf(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** One page (start, rows) of the fans of the user uid, to pick whom to share with. */
    public Observable<FZResponse<com.fz.childmodule.mine.sharebook.javabean.FZFansFollowWrapper>> getAlbumSelect(int start, int rows, String uid) {
        // start and rows become decimal text by string concatenation, so 0 and 20 go out as "0"
        // and "20".
        return netApi.getFansFollowWrapper(start + "", rows + "", uid);
    }

    /** One page (start, rows) of the users the user uid follows, to pick whom to share with. */
    public Observable<FZResponse<com.fz.childmodule.mine.sharebook.javabean.FZFansFollowWrapper>> getFollowSelect(int start, int rows, String uid) {
        // Same paging as getAlbumSelect, sent to getFollowsFollowWrapper.
        return netApi.getFollowsFollowWrapper(start + "", rows + "", uid);
    }
}
