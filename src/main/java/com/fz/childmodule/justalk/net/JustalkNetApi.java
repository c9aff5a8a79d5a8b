/*
 * Wraps a network interface obtained from the module's provider manager. Most methods turn their
 * int or long arguments into decimal strings, sometimes pack them into a string map, and return
 * the interface's Observable unchanged, so nothing is sent until a caller subscribes. A few
 * methods pick one of two endpoints: with or without filter extras, or fun-chat teacher or not.
 * The last three methods do not touch the network; they read, save or clear local search history
 * through the history DAO singleton, and the read is wrapped in an Observable to match the other
 * methods.
 */
package com.fz.childmodule.justalk.net;

import android.content.Context;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.data.javabean.CallHistoryItem;
import com.fz.childmodule.justalk.data.javabean.ChatPackageBean;
import com.fz.childmodule.justalk.data.javabean.ChatPackagePayOrder;
import com.fz.childmodule.justalk.data.javabean.FZAccountBean;
import com.fz.childmodule.justalk.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.justalk.data.javabean.FZHotSearch;
import com.fz.childmodule.justalk.data.javabean.FZSearchHistory;
import com.fz.childmodule.justalk.data.javabean.ForeignCallInfo;
import com.fz.childmodule.justalk.data.javabean.ForeignerCommentBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerDetailBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerItemBean;
import com.fz.childmodule.justalk.data.javabean.ForeignerTalkPermission;
import com.fz.childmodule.justalk.data.javabean.JustTalkSignBean;
import com.fz.childmodule.justalk.data.javabean.ResponseCid;
import com.fz.childmodule.justalk.data.javabean.TalkMoney;
import com.fz.childmodule.justalk.data.javabean.TalkPermission;
import com.fz.childmodule.justalk.data.javabean.TalkReportUrl;
import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.data.javabean.UserChatTimeInfo;
import com.fz.childmodule.justalk.database.dao.FZSearchHistoryDao;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JustalkNetApi {
    /**
     * Created once in the constructor; every remote call in this class goes through it.
     */
    private INetApi api;

    /**
     * Requires the provider manager to already hold a net provider; each new instance creates its
     * own interface object.
     */
    public JustalkNetApi() {
        api = JustalkProviderManager.getInstance().getNetProvider().
                createApi(INetApi.class);
    }

    /**
     * 获取Justalk签名信息
     *
     * @param nonce    随机数
     * @param deviceid 设备ID
     * @return 签名信息
     */
    public Observable<FZResponse<JustTalkSignBean>> fetchSignInfo(String nonce,
                                                                  String deviceid) {

        // The device id is sent under the key "identifier", not under a device key.
        Map<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("identifier", deviceid);
        return api.fetchSignInfo(params);
    }

    /**
     * 获取权限
     *
     * @param calltype 类型，0/1，分别代表老师，外教
     * @return 权限信息
     */
    @Deprecated
    public Observable<FZResponse<TalkPermission>> fetchPermission(int callType,
                                                                  int calltype) {
        // Both ints are passed as decimal strings in parameter order, so callType comes before
        // calltype.
        return api.fetchPermission(String.valueOf(callType), String.valueOf(calltype));
    }

    /**
     * 获取大礼包列表
     *
     * @return 大礼包列表
     */
    public Observable<FZResponse<List<ChatPackageBean>>> fetchChatPackages() {
        return api.fetchChatPackages();
    }

    /**
     * 获取用户的聊天套餐
     *
     * @return 用户的聊天套餐
     */
    public Observable<FZResponse<List<UserChatPackage>>> fetchUserChatPackages(
            int start, int limit) {
        // For example start 0 and limit 3 become "0" and "3", which is exactly what
        // fetchDefaultUserChatPackages sends.
        return api.fetchUserChatPackages(String.valueOf(start), String.valueOf(limit));
    }

    /**
     * 获取服务端的所有链接
     *
     * @return 所有链接
     */
    public Observable<FZResponse<FZPublicUrl>> fetchPublicUrl() {
        return api.fetchPublicUrl();
    }

    /**
     * 外籍老师首页模块信息
     *
     * @return
     */
    public Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerItems() {
        return api.fetchForeignerItems();
    }

    /**
     * 课程过滤的子标签
     *
     * @return
     */
    public Observable<FZResponse<List<FZCourseFilterTag>>> fetchCourseFilterTags() {
        return api.fetchCourseFilterTags();
    }

    /**
     * 根据id获取外教相关信息
     * @return
     */
    public Observable<FZResponse> fetchById(int teacherId) {
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(teacherId));
        return api.fetchById(params);
    }

    /**
     * 分页获取通话历史 json.
     *
     * @param index    页数
     * @param pageSize 页面大小
     * @return 历史记录
     */
    public Observable<FZResponse<List<CallHistoryItem>>> fetchCallHistory(
            int index, int pageSize) {
        // Only index and pageSize vary per call; both are sent as decimal strings.
        return api.fetchCallHistory("", String.valueOf(index), String.valueOf(pageSize));
    }

    /**
     * 获取账户信息
     *
     * @return 账户信息
     */
    public Observable<FZResponse<FZAccountBean>> fetchAccount() {
        return api.fetchAccount();
    }

    /**
     * tid and action are appended directly with no separator, so any separator must already be
     * part of action; the full URL is logged at debug level before the request is built.
     */
    public Observable<FZResponse> fetchUrl(String tid, String action) {
        String url = "" + tid + action;

        FZLogger.debug("url == " + url);
        return api.fetchUrl(url);
    }

    /**
     * 获取通话权限
     *
     * @param tid      老师id
     * @param calltype 类型：老师：0，外教：1
     * @return 通话权限
     */
    public Observable<FZResponse<ForeignerTalkPermission>> fetchForeignerPermission(
            int tid, int calltype) {
        // calltype is sent as a decimal string under "type", for example 1 for a foreign teacher
        // per the doc above.
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(tid));
        params.put("type", String.valueOf(calltype));
        return api.fetchForeignerPermission(params);
    }

    /**
     * 当前外教大礼包信息
     *
     * @return
     */
    public Observable<FZResponse<UserChatTimeInfo>> fetchUserChatTime() {
        // Delegates to funchatUserPkInfo; the interface method name differs from this wrapper's
        // name.
        return api.funchatUserPkInfo();
    }

    /**
     * 获取外教老师列表
     *
     * @param grade 年级
     * @param page  页数
     * @param limit 大小
     * @return 外教老师列表
     */
    public Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerList(
            String grade, int page, int limit) {
        // page and limit are turned into decimal text by string concatenation, for example page 2
        // becomes "2".
        return api.fetchForeignerList("", grade, "" + page, "" + limit);
    }

    /**
     * 获取老师金额
     *
     * @param tid 老师id
     * @return 金额
     */
    public Observable<FZResponse<TalkMoney>> fetchTalkMoney(String tid) {
        return api.fetchTalkMoney(tid);
    }

    /**
     * 获取外教上报链接
     *
     * @param tid 老师id
     * @return 上报链接
     */
    public Observable<FZResponse<TalkReportUrl>> fetchTalkReportUrl(String tid, String action) {
        return api.fetchTalkReportUrl(tid, action);
    }

    /**
     * 获取外教老师详情
     *
     * @param tid 老师id
     * @return 详情
     */
    public Observable<FZResponse<ForeignerDetailBean>> fetchForeignerDetail(
            int tid) {
        return api.fetchForeignerDetail(String.valueOf(tid));
    }

    /**
     * 创建外教支付订单
     *
     * @param tid
     * @param type
     * @param pkId
     * @return
     */
    public Observable<FZResponse<ChatPackagePayOrder>> createChatOrder(String tid,
                                                                       int type, String pkId) {
        // pkId is sent under the key "amount", and type as a decimal string under "type".
        Map<String, String> params = new HashMap<>();
        params.put("", tid);
        params.put("type", String.valueOf(type));
        params.put("amount", pkId);
        return api.createChatOrder(params);
    }

    /**
     * 获取用户当前的聊天套餐
     *
     * @return 默认的用户套餐
     */
    public Observable<FZResponse<List<UserChatPackage>>> fetchDefaultUserChatPackages() {
        // A fixed first page: start 0, limit 3, through the same endpoint as
        // fetchUserChatPackages.
        return api.fetchUserChatPackages(String.valueOf(0), String.valueOf(3));
    }

    /**
     * 根据条件搜索外教老师列表
     *
     * @param keywords 搜索关键字
     * @param page     页码
     * @param limit    页大小
     * @param extra    搜索的额外参数
     * @return 搜索到的老师
     */
    public Observable<FZResponse<List<ForeignerItemBean>>> searchForeigners(
            String keywords, int page, int limit, Map<String, String> extra) {
        // Any non-null extra map, even an empty one, selects the filtered endpoint. With null, the
        // plain list endpoint is used and keywords go in the slot that fetchForeignerList fills
        // with grade.
        if (extra != null) {
            return api.fetchForeignerListWithFilter("", keywords, "" + page, "" + limit,
                    extra);
        } else {
            return api.fetchForeignerList("", keywords, "" + page, "" + limit);
        }
    }

    /**
     * 获取外教过滤列表
     *
     * @param params
     * @return
     */
    public Observable<FZResponse<List<ForeignerItemBean>>> fetchForeignerFilter(
            Map<String, String> params) {
        // The caller's map is passed through as is; no keys are added.
        return api.fetchForeignerFilter(params);
    }

    /**
     * 从服务端获取教师的cid post
     *
     * @param tid
     * @return
     */
    public Observable<FZResponse<ResponseCid>> fetchCid(String tid,
                                                        boolean isFuncChatTeacher) {
        // The flag only chooses which endpoint answers; both take the same tid.
        if (isFuncChatTeacher) {
            return api.fetchFunChatCid(tid);
        } else {
            return api.fetchCid(tid);
        }
    }

    /**
     * 获取外教呼叫的用户/教师的信息
     *
     * @param cid
     * @return
     */
    public Observable<FZResponse<ForeignCallInfo>> fetchForeignCallInfo(
            String cid) {
        Map<String, String> params = new HashMap<>();
        params.put("", cid);
        return api.fetchForeignCallInfo(params);
    }

    /**
     * 提交老师评价post
     *
     * @param tid      老师id
     * @param avchatid
     * @param fuid     用户uid
     * @param toopic   评价内容
     * @param status   1好评，0差评
     */
    @Deprecated
    public Observable<FZResponse> submitCallFeedback(
            int tid, int fuid, String avchatid, String toopic, long cid, int status) {
        // tid, fuid, cid and status become decimal strings; per the doc, status 1 means positive
        // and 0 negative.
        return api.submitCallFeedback(String.valueOf(tid), String.valueOf(fuid),
                avchatid, toopic, String.valueOf(cid), "", String.valueOf(status));
    }

    /**
     * 提交老师评价Post
     *
     * @param tid           老师id
     * @param avchatid      通话房间id
     * @param evaluate_text 评论文字
     * @param classTime     上课时长
     * @param star          老师星级
     * @return 提交结果
     */
    public Observable<FZResponse> submitTeacherComment(int tid,
                                                       String avchatid, String evaluate_text, long classTime,
                                                       int star) {
        // The star value goes under "teach_star", while submitStarRating and the two methods after
        // it use "star"; the comment text goes under "content".
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(tid));
        params.put("", avchatid);
        params.put("content", evaluate_text);
        params.put("", String.valueOf(classTime));
        params.put("teach_star", String.valueOf(star));
        return api.submitTeacherComment(params);
    }

    /**
     * 提交教师评价Post
     *
     * @param avchatid      通话房间id
     * @param evaluate_text 评论文字
     * @param classTime     上课时长
     * @param star          老师星级
     * @return 提交结果
     */
    public Observable<FZResponse> submitStarRating(String avchatid,
                                                   String evaluate_text, long classTime,
                                                   int star) {
        // This method, submitStarRatingWithUcId and submitLessonRating all post to the same
        // submitStarRating endpoint and differ only in the keys they put in the map.
        Map<String, String> params = new HashMap<>();
        params.put("", avchatid);
        params.put("content", evaluate_text);
        params.put("", String.valueOf(classTime));
        params.put("star", String.valueOf(star));
        return api.submitStarRating(params);
    }

    /**
     * 提交外教通话评价(课外通话), 带上用户的uc_id
     *
     * @param ucId    用户uc_id
     * @param tid     老师id
     * @param content 评论文字
     * @param cid     通话id
     * @param star    星级
     */
    public Observable<FZResponse> submitStarRatingWithUcId(int ucId, String tid, String content,
                                                           long cid, int star) {
        // ucId and cid are sent as decimal strings; tid is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("uc_id", String.valueOf(ucId));
        params.put("tid", tid);
        params.put("content", content);
        params.put("cid", String.valueOf(cid));
        params.put("star", String.valueOf(star));
        return api.submitStarRating(params);
    }

    /**
     * 提交外教课程通话的评价
     *
     * @param lessonId 课程id
     * @param ucId     用户uc_id
     * @param content  评论文字
     * @param tid      老师id
     * @param cid      通话id
     * @param star     星级
     */
    public Observable<FZResponse> submitLessonRating(int lessonId, int ucId, String content,
                                                     String tid, long cid, int star) {
        // Same keys as submitStarRatingWithUcId plus "lesson_id", so the server can tell lesson
        // ratings from out-of-class call ratings by that key.
        Map<String, String> params = new HashMap<>();
        params.put("lesson_id", String.valueOf(lessonId));
        params.put("uc_id", String.valueOf(ucId));
        params.put("content", content);
        params.put("tid", tid);
        params.put("cid", String.valueOf(cid));
        params.put("star", String.valueOf(star));
        return api.submitStarRating(params);
    }

    /**
     * 获取外教评论get
     *
     * @param tid    外教id
     * @param offset 偏移
     * @param limit  大小
     * @return 评论列表
     */
    public Observable<FZResponse<List<ForeignerCommentBean>>> fetchForeignerComments(
            String tid, int offset, int limit) {
        // offset and limit are sent as decimal strings.
        return api.fetchForeignerComments(tid, String.valueOf(offset),
                String.valueOf(limit));
    }

    /**
     * Hot words come from local search history, not from the server. The DAO query runs on
     * whatever scheduler subscribes. Each subscription emits exactly one list and then completes;
     * an exception thrown by the DAO is routed to onError by Observable.create.
     */
    public Observable<List<FZHotSearch.Word>> fetchHotSearchWords(final Context context, final int type, final int limit) {
        return Observable.create(new ObservableOnSubscribe<List<FZHotSearch.Word>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FZHotSearch.Word>> observer) {
                List<FZSearchHistory> list = FZSearchHistoryDao.getInstance(context).findByType(type, limit);
                List<FZHotSearch.Word> words = new ArrayList<>();
                // A null or empty query result gives an empty list rather than an error.
                if (list != null && !list.isEmpty()) {
                    for (FZSearchHistory history : list) {
                        // Each history entry's searchKey becomes one Word, in the order the DAO
                        // returned them.
                        FZHotSearch.Word word = new FZHotSearch.Word(history.searchKey);
                        words.add(word);
                    }
                }
                observer.onNext(words);
                observer.onComplete();
            }
        });
    }

    /**
     * A null history is ignored silently instead of being passed to the DAO.
     */
    public void saveSearchHistory(Context context, FZSearchHistory history) {
        if (history != null) {
            FZSearchHistoryDao.getInstance(context).save(history);
        }
    }

    /**
     * Removes every stored entry of the given type through the DAO singleton.
     */
    public void deleteSearchHistory(Context context, int type) {
        FZSearchHistoryDao.getInstance(context).clearHistory(type);
    }
}
