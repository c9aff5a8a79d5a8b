package com.fz.childmodule.mine.net;

import com.fz.childmodule.mine.wordbook.Word;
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
 * Thin wrapper that turns typed arguments into the string fields and maps expected by INetApi.
 * Every public method first offers the call to PatchProxy and returns the patch's result when it
 * reports isSupported, so the body below that check runs only when no patch handles the call.
 */
public class MineModel {

    /**
     * Set from outside to redirect calls; while it is null the proxy check reports unsupported and
     * the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public INetApi netApi;
    @Autowired(name = "/globalprovider/inetprovider")
    public INetProvider netProvider;

    /**
     * Injection must come before createApi: netProvider is filled only by ARouter.inject, so
     * reversing the two lines would make createApi run on a null provider.
     */
    public MineModel() {
        ARouter.getInstance().inject(this);
        netApi = netProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse> fetchPage(String content, String type, String memberId, String academicLevel, int platform) {
        // The number passed to PatchProxy identifies this method to the patch. Each method uses a
        // different one, so a copied method needs its own number.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, type, memberId, academicLevel, new Integer(platform)}, this, changeQuickRedirect, false, 18994, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // the platform argument is not sent; the request always uses 4
        return netApi.reportContent(content, type, memberId, academicLevel, 4);
    }

    /**
     * The second argument is sent under "isOpen", not as a password, and the request goes to
     * setGroupWhite.
     */
    public Observable<FZResponse> updateAlbumPassword(String existingPwd, String oldPwd) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{existingPwd, oldPwd}, this, changeQuickRedirect, false, 18995, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.setGroupWhite(CommonHelper.mapOfTwo("password", existingPwd, "isOpen", oldPwd));
    }

    public Observable<FZResponse<FZPhotoAlbum>> getPhotoAlbums(String id, int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id, new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19022, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Page and rows go out as decimal strings; for example, page 2 and rows 20 are sent as "2"
        // and "20".
        return netApi.requestPersonSpiritAlbum(id, CommonHelper.concat(page, ""), String.valueOf(rows));
    }

    public Observable<FZResponse<UnreadMessageCount>> getUnreadCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19076, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getSystemMsg();
    }

    public Observable<FZResponse<FZNotifySetting>> getNotifySetting() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19031, new Class[0], Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getPushInfo();
    }

    public Observable<FZResponse<List<MessageV2>>> getMessageList(String type, int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19064, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getMessageList(type, CommonHelper.concat(page, ""), String.valueOf(rows));
    }

    public Observable<FZResponse<List<FZMyWalletBill>>> getWalletBills(int page, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(rows)}, this, changeQuickRedirect, false, 19005, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getMyWalletBill(CommonHelper.concat(page, ""), String.valueOf(rows));
    }

    /**
     * Despite the parameter names, platform and rows become the first two string fields of
     * searchMemberFans, and date and byAcademicLevel are passed through unchanged.
     */
    public Observable<FZResponse<FZFansAttentionData>> getAttentionList(int platform, int rows, String date, String byAcademicLevel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows), date, byAcademicLevel}, this, changeQuickRedirect, false, 19044, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getFansList(CommonHelper.concat(platform, ""), CommonHelper.concat(rows, ""), date, byAcademicLevel);
    }

    public Observable<FZResponse<FZFansAttentionData>> getFollowList(int platform, int rows, String mid, String mobileNumberPart) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows), mid, mobileNumberPart}, this, changeQuickRedirect, false, 19045, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getFollowList(CommonHelper.concat(platform, ""), CommonHelper.concat(rows, ""), mid, mobileNumberPart);
    }

    /**
     * This sends fans_uid to addFan, so the method name does not describe the request.
     */
    public Observable<FZResponse> removeFan(String mid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mid}, this, changeQuickRedirect, false, 19016, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.AttentionFan(CommonHelper.mapOf("fans_uid", mid));
    }

    public Observable<FZResponse> deleteFan(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 19017, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.deleteFans(CommonHelper.mapOf("fans_uid", content));
    }

    /**
     * This posts fans_uid to batchAddFans; it does not only read a state.
     */
    public Observable<FZResponse> getFanState(String memberId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 19018, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.batchAddFans(CommonHelper.mapOf("fans_uid", memberId));
    }

    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String mid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mid}, this, changeQuickRedirect, false, 19015, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getMemberInfo(mid);
    }

    public Observable<FZResponse<List<SystemMessage>>> getSystemMessages(int platform, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(platform), new Integer(rows)}, this, changeQuickRedirect, false, 19069, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        return netApi.getMsgSystem(CommonHelper.concat(platform, ""), String.valueOf(rows));
    }

    /**
     * Only amount is always sent. act_id and coupon_id are added only when FZUtils.d rejects the
     * value, so a value it accepts is left out of the map entirely.
     */
    public Observable<FZResponse<FZStrateBean>> submitPayment(String amount, String account, int payingMethod, String optionPayment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{amount, account, new Integer(payingMethod), optionPayment}, this, changeQuickRedirect, false, 19094, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        HashMap<String, String> map = CommonHelper.mapOf("amount", amount);
        if (!FZUtils.d(account)) {
            map.put("act_id", account);
        }
        if (!FZUtils.d(optionPayment)) {
            map.put("coupon_id", optionPayment);
        }
        // The paying method is always added as the decimal string "type", for example 2 becomes
        // "2".
        CommonHelper.putConcat(payingMethod, "", map, "type");
        return netApi.depositFunds(map);
    }

    public Observable<FZResponse<List<FZDubWork>>> getDubWorks(String page, int rows, int type, String articleId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, new Integer(rows), new Integer(type), articleId}, this, changeQuickRedirect, false, 19051, new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The page string is passed third, after rows and type, to match the parameter order of
        // getMemberShowList.
        return netApi.getMemberShowList(CommonHelper.concat(rows, ""), CommonHelper.concat(type, ""), page, articleId);
    }

    public Observable<FZResponse<List<FZPictureBook>>> getPictureBooks(String page, String start, int type, int rows, String articleId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{page, start, new Integer(type), new Integer(rows), articleId}, this, changeQuickRedirect, false, 19027, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The page argument is sent as "uc_id" and start is sent as "memberId".
        HashMap<String, String> map = CommonHelper.mapOfTwo("uc_id", page, "memberId", start);
        // The inner call stores rows under "start" and hands type on to the outer call, which
        // stores it under "rows". For example, rows 10 and type 3 give start="10" and rows="3".
        CommonHelper.putConcat(CommonHelper.putConcatThen(rows, "", map, "start", type), "", map, "rows");
        // keyword is always put in the map, even when articleId is null.
        map.put("keyword", articleId);
        return netApi.getMyIllustrationShows(map);
    }

    public Observable<FZResponse<List<SchoolAndArea>>> getSchoolAndAreas(String type, String rows, int area, int compId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type, rows, new Integer(area), new Integer(compId)}, this, changeQuickRedirect, false, 19048, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Area and compId become the first two strings, type is concatenated with "" as text, and
        // rows is passed through last.
        return netApi.getSchoolList(CommonHelper.concat(area, ""), CommonHelper.concat(compId, ""), CommonHelper.concatText(type, ""), rows);
    }

    /**
     * Only fields that are set are sent, so fields that are null or unset are left unchanged by
     * the request. The flag argument must not be null, since its fields are read with no check.
     */
    public Observable<FZResponse<User>> updateUserInfo(User flag) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 19046, new Class[]{User.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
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
        // A sex value of 0 counts as unset and is not sent.
        if (flag.sex != 0) {
            params.put("sex", String.valueOf(flag.sex));
        }
        // Grade 0 is sent; only negative values are left out.
        if (flag.study_stage_grade >= 0) {
            params.put("study_stage_grade", String.valueOf(flag.study_stage_grade));
        }
        // The term is sent only when it equals 0; any other value is left out.
        if (flag.study_stage_term == 0) {
            params.put("study_stage_term", String.valueOf(flag.study_stage_term));
        }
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
        // Despite the method name, this posts collect_id to deleteCourseCollect.
        return netApi.deleteCourseCollect(CommonHelper.mapOf("collect_id", tag));
    }

    public Observable<FZResponse> getShowDetail(String showId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{showId}, this, changeQuickRedirect, false, 19053, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Despite the method name, this posts show_id to deleteShow.
        return netApi.deleteShow(CommonHelper.mapOf("show_id", showId));
    }

    public Observable<FZResponse> setStatus(String css, int len) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{css, new Integer(len)}, this, changeQuickRedirect, false, 19032, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        HashMap<String, String> map = CommonHelper.mapOf("type", css);
        // The int is written as a decimal string, for example 1 becomes "1".
        map.put("status", "" + len);
        return netApi.changePushInfo(map);
    }

    public Observable<FZResponse> clearMessages(String mobileNumberPart, int platform, int rows) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mobileNumberPart, new Integer(platform), new Integer(rows)}, this, changeQuickRedirect, false, 19065, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        HashMap<String, String> map = CommonHelper.mapOf("type", mobileNumberPart);
        // The inner call stores platform under "isclear" and hands rows on to the outer call,
        // which stores it under "msg_id". For example, platform 1 and rows 55 give isclear="1" and
        // msg_id="55".
        CommonHelper.putConcat(CommonHelper.putConcatThen(platform, "", map, "isclear", rows), "", map, "msg_id");
        return netApi.deleteMessages(map);
    }

    public Observable<FZResponse> logOut() {
        return netApi.logOut();
    }

    public Observable<FZResponse<User>> refreshUser() {
        return netApi.refreshUser();
    }

    /**
     * Binds a third-party account to the signed-in user.
     */
    public Observable<FZResponse> bindThirdParty(String token, String type, String authUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        map.put("auth_url", authUrl);
        return netApi.bindThirdBundling(map);
    }

    public Observable<FZResponse> unbind(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        return netApi.removeThirdBundling(map);
    }

    /**
     * One page of the word book.
     */
    public Observable<FZResponse<List<Word>>> getWordBook(int start, int rows) {
        return netApi.requestWordIndex(String.valueOf(start), String.valueOf(rows));
    }

    /**
     * Removes words from the word book; words is a comma-terminated list.
     */
    public Observable<FZResponse> delWordBook(String words) {
        HashMap<String, String> map = new HashMap<>();
        map.put("word", words);
        map.put("isclear", "0");
        return netApi.requestDeleteWords(map);
    }
}
