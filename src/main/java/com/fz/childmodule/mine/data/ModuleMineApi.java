/*
 * Gathers this module's profile, social, wallet, message and settings requests behind one object.
 * The constructor has ARouter inject the network provider, then builds the API interface from it,
 * and every other method relies on that interface. Methods either pass arguments straight through,
 * turning ints into decimal strings, or pack them into a string map under the server's key names.
 * Each returns the Observable from the interface, except getPublicUrl, which routes responses
 * through flatMap; nothing else is stored between calls.
 */
package com.fz.childmodule.mine.data;

import com.fz.childmodule.mine.net.INetApi;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.activitylist.ActivityResultBean;
import com.fz.childmodule.mine.black_list.FZBlackList;
import com.fz.childmodule.mine.cdkey.FZRedeem;
import com.fz.childmodule.mine.cdkey.FZRedeemActivite;
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.childmodule.mine.coupon.FZCouponNum;
import com.fz.childmodule.mine.data.bean.FZCoupon;
import com.fz.childmodule.mine.dublist.dubbinList.Upload;
import com.fz.childmodule.mine.fans.FZFansAttentionData;
import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.childmodule.mine.follow.FZFriendModuleInfo;
import com.fz.childmodule.mine.msg_center.message.class_msg.FZMessageRemindInfo;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.msg_center.message.data.UnreadMessageCount;
import com.fz.childmodule.mine.mycenter.FZMycenterWrapper;
import com.fz.childmodule.mine.personhome.person_album.FZPhotoAlbum;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.childmodule.mine.personInfo.SchoolAndArea;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.childmodule.mine.recharge.FZRechargeAmount;
import com.fz.childmodule.mine.recommend_app.FZAdvertBean;
import com.fz.childmodule.mine.service.Course;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.mine.setting.bean.ChanagePwd;
import com.fz.childmodule.mine.setting.bean.FZNotifySetting;
import com.fz.childmodule.mine.setting.bean.Result;
import com.fz.childmodule.mine.setting.bean.Version;
import com.fz.childmodule.mine.sharebook.javabean.FZFansFollowWrapper;
import com.fz.childmodule.mine.visitor.FZVisitorWrapper;
import com.fz.childmodule.mine.wallet.FZAccountBean;
import com.fz.childmodule.mine.wallet.FZMyWalletBill;
import com.fz.childmodule.mine.wordbook.Word;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.FZStrateBean;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleMineApi {
    /**
     * Set once in the constructor and used by every request method; it stays null only if the
     * provider lookup failed before createApi.
     */
    private INetApi netApi;
    /**
     * Left package-private so the generated ARouter injector in this package can assign it; it is
     * null until inject runs.
     */
    @Autowired(name = "/globalprovider/inetprovider")
    INetProvider netProvider;

    public ModuleMineApi() {
        // Injection must come before createApi, because netProvider is only assigned here;
        // swapping the two lines would throw a NullPointerException on the next line.
        ARouter.getInstance().inject(this);
        netApi = netProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse> loadRecordList(String memberId, int qcType, String date, String after){
        // The string date goes before the type, and qcType becomes decimal text, e.g. 2 becomes
        // "2"; String.valueOf on a null memberId sends the text "null".
        return netApi.loadRecordList(String.valueOf(memberId), date, String.valueOf(qcType), after);
    }

    public Observable<FZResponse<FZCouponNum>> getCouponCount(){
        return netApi.getCouponCount();
    }

    public Observable<FZResponse<List<FZCourseAlbum>>> getCourseAlbums(String category, int start, int rows){
        return netApi.getCourseAlbums(category, start, rows);
    }

    public Observable<FZResponse<FZAccountBean>> getWalletAccount(){
        return netApi.getWalletAccount();
    }

    public Observable<FZResponse<List<FZPurchasedMainCourse>>> getPurchasedMainCourses(int start, int rows){
        return netApi.getPurchasedMainCourses(start,rows);
    }

    public Observable<FZResponse<List<FZCoupon>>> getCoupons(String status, int start, int rows){
        return netApi.getCoupons(status, start, rows);
    }

    public Observable<FZResponse> updateMemberNickname(String member_id, String nickname){
        // Each map holds only the keys put below, so the server receives just member_id and
        // nickname for this call.
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("nickname", nickname);
        return netApi.updateMemberNickname(map);
    }

    public Observable<FZResponse> deleteShow(String show_id){
        Map<String, String> map = new HashMap<>();
        map.put("show_id", show_id);
        return netApi.deleteShow(map);
    }

    public Observable<FZResponse<User>> getUserByGrade(int grade, int visitEnable){
        Map<String, String> map = new HashMap<>();
        // grade is the only key sent; e.g. grade 3 becomes {"grade": "3"}, and the result is
        // fetched through the same getUserByParams call that the public method near the end
        // exposes.
        map.put("grade", String.valueOf(grade));
        return netApi.getUserByParams(map);
    }

    public Observable<FZResponse> removeFan(String uid){
        Map<String, String> map = new HashMap<>();
        // removeFan and followFan build the same single-key map under fans_uid and differ only in
        // the interface method they call.
        map.put("fans_uid", uid);
        return netApi.removeFan(map);
    }

    public Observable<FZResponse> followFan(String uid){
        Map<String, String> map = new HashMap<>();
        map.put("fans_uid", uid);
        return netApi.followFan(map);
    }

    public Observable<FZResponse<List<FZAdvertBean>>> getAdverts(String s){
        return netApi.getAdverts(s);
    }

    public Observable<FZResponse<FZCoupon>> getCouponById(String couponId){
        Map<String, String> map = new HashMap<>();
        // The coupon is looked up by a map with the single key coupon_id rather than by a path
        // argument.
        map.put("coupon_id", couponId);
        return netApi.getCouponById(map);
    }

    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String memberId){
        return netApi.getPersonSpace(memberId);
    }

    public Observable<FZResponse<FZRedeemActivite>> redeemCode(String s){
        Map<String, String> map = new HashMap<>();
        // The redeem code is sent as entered under the key code; no trimming or case change
        // happens here.
        map.put("code", s);
        return netApi.redeemCode(map);
    }

    public Observable<FZResponse> removeFromBlackList(String blackUid){
        Map<String, String> map = new HashMap<>();
        // Builds a map keyed black_uid and sends it to updateBlackList.
        map.put("black_uid", blackUid);
        return netApi.updateBlackList(map);
    }

    public Observable<FZResponse> addToBlackList(String blackUid){
        Map<String, String> map = new HashMap<>();
        // Builds the same black_uid map as removeFromBlackList and also calls updateBlackList.
        map.put("black_uid", blackUid);
        return netApi.updateBlackList(map);
    }

    public Observable<FZResponse> getMessagesByType(String type){
        Map map = new HashMap<>();
        // Concatenating with an empty string turns a null type into the four characters "null"
        // instead of a null value.
        map.put("type", "" + type);
        return netApi.getMessagesByType(map);
    }

    public Observable<FZResponse> hideShow(String show_id){
        Map<String, String> map = new HashMap<>();
        map.put("show_id", show_id);
        return netApi.hideShow(map);
    }

    public Observable<FZResponse> removePhoto(String photo_id){
        Map<String, String> map = new HashMap<>();
        // The photo id is sent under img_key, whereas deletePhoto further down sends its id under
        // photo_id.
        map.put("img_key", photo_id);
        return netApi.removePhoto(map);
    }

    public Observable<FZResponse> checkBlackStatus(String black_uid){
        Map<String, String> map = new HashMap<>();
        map.put("black_uid", black_uid);
        return netApi.checkBlackStatus(map);
    }

    public Observable<FZResponse<List<FZMyWalletBill>>> getWalletBills(int start, int rows){
        // Paging values are sent as decimal strings, e.g. start 20 and rows 10 become "20" and
        // "10"; the same conversion is used by every paged call below.
        return netApi.getWalletBills("" + start,"" + rows);
    }

    public Observable<FZResponse<List<FZBlackList>>> getBlackList(int start, int rows){
        return netApi.getBlackList("" + start,"" + rows);
    }

    public Observable<FZResponse<List<FZRedeem>>> getRedeemList(int start, int rows){
        return netApi.getRedeemList("" + start,"" + rows);
    }

    public Observable<FZResponse<FZNotifySetting>> getNotifySetting(){
        return netApi.getNotifySetting();
    }

    public Observable<FZResponse> cancelCollection(String collect_id){
        Map<String, String> map = new HashMap<>();
        // One collect_id identifies the item to drop; the map has no other keys.
        map.put("collect_id", collect_id);
        return netApi.cancelCollection(map);
    }

    public Observable<FZResponse<User>> refreshUser(){
        return netApi.refreshUser();
    }

    public Observable<FZResponse> removeFollower(String fans_uid){
        Map<String, String> map = new HashMap<>();
        map.put("fans_uid", fans_uid);
        // Uses the same fans_uid key as removeFan but calls the separate removeFollower endpoint.
        return netApi.removeFollower(map);
    }

    public Observable<FZResponse<Result>> verifyMobileCode(String mobile, String code){
        Map<String, String> map = new HashMap<>();
        // String.valueOf leaves a String unchanged, but a null mobile or code is sent as the text
        // "null".
        map.put("mobile", String.valueOf(mobile));
        map.put("code", String.valueOf(code));
        return netApi.verifyMobileCode(map);
    }

    public Observable<FZResponse<List<FZTaskChooseCourse>>> getTaskCourses(String mainCourseId, int start, int rows){
        return netApi.getTaskCourses(mainCourseId, start, rows);
    }

    public Observable<FZResponse<List<MessageV2>>> getMessageList(String type, int pageIndex, int pageSize){
        return netApi.getMessageList(type, "" + pageIndex, "" + pageSize);
    }

    public Observable<FZResponse<ChanagePwd>> changePassword(String oldPwd, String newPwd){
        Map<String, String> map = new HashMap<>();
        // The old password goes under password and the new one under newpassword, with mobile
        // between them; null values become the text "null".
        map.put("password", String.valueOf(oldPwd));
        // The mobile number is read from the logged-in user held by the login provider at call
        // time; if getUser() returns null, this line throws a NullPointerException before any
        // request is built.
        map.put("mobile", String.valueOf(MineProviderManager.getInstance().getmLoginProvider().getUser().mobile));
        map.put("newpassword", String.valueOf(newPwd));
        return netApi.changePassword(map);
    }

    public Observable<FZResponse<Course>> getCourse(String courseId, String name){
        return netApi.getCourse(courseId,name);
    }

    public Observable<FZResponse<List<Word>>> getWords(int start, int rows){
        return netApi.getWords("" + start,"" + rows);
    }

    public Observable<FZResponse> deleteWord(String word){
        Map<String, String> map = new HashMap<>();
        map.put("word", word);
        // isclear is fixed to "0" here, so this call always sends that value along with the word.
        map.put("isclear", "0");
        return netApi.deleteWord(map);
    }

    public Observable<FZResponse<Version>> getVersion(){
        // The platform name is fixed to "ANDROID", so callers pass nothing.
        return netApi.getVersion("ANDROID");
    }

    public Observable<FZResponse> logout(){
        return netApi.logOut();
    }

    public Observable<FZResponse> fetchQcInfo(){
        return netApi.fetchQcInfo();
    }

    public Observable<FZResponse> updateMessageStatus(String type, int status){
        Map map = new HashMap<>();
        map.put("type", type);
        // The int status becomes text, e.g. 1 becomes "1"; the raw Map type lets the same map hold
        // these strings without generics checks.
        map.put("status", status + "");
        return netApi.updateMessageStatus(map);
    }

    public Observable<FZResponse<User>> getUserByImage(String imgKey){
        Map<String, String> map = new HashMap<>();
        map.put("img_key", imgKey);
        return netApi.getUserByImage(map);
    }

    public Observable<FZResponse<List<FZPurchasedAlbum>>> getPurchasedAlbums(int start, int rows){
        return netApi.getPurchasedAlbums("" + start,"" + rows);
    }

    public Observable<FZResponse> deletePhoto(String photo_id){
        Map<String, String> map = new HashMap<>();
        map.put("photo_id", photo_id);
        return netApi.deletePhoto(map);
    }

    public Observable<FZResponse<FZVisitorWrapper>> getVisitors(String since_date, int start, int rows){
        // since_date is passed as given, and start and rows are concatenated into strings, e.g. 0
        // and 20 become "0" and "20".
        return netApi.getVisitors(since_date,start + "",rows + "");
    }

    public Observable<FZResponse<FZPhotoAlbum>> getPhotoAlbums(String since_date, int start, int rows){
        return netApi.getPhotoAlbums(since_date,"" + start,"" + rows);
    }

    public Observable<FZResponse<FZPublicUrl>> getPublicUrl(){
        // flatMap wraps each response in Observable.just, so the stream emits the same response
        // object it received; an error from getPublicUrl passes through to the subscriber.
        return netApi.getPublicUrl().flatMap(new Function<FZResponse<FZPublicUrl>, ObservableSource<FZResponse<FZPublicUrl>>>() {
            @Override
            public ObservableSource<FZResponse<FZPublicUrl>> apply(FZResponse<FZPublicUrl> singleResponse) throws Exception {
                FZPublicUrl publicUrl = singleResponse.data;
                return Observable.just(singleResponse);
            }
        });
    }

    public Observable<FZResponse<UnreadMessageCount>> getUnreadCount(){
        // Unread counts come from the interface's getSystemMsg call, so this method name and the
        // endpoint it calls differ.
        return netApi.getSystemMsg();
    }

    public Observable<FZResponse> updatePhotoType(String photoId, String type){
        Map<String, String> map = new HashMap<>();
        // Sends both photo_id and type together; neither value is checked here.
        map.put("photo_id", photoId);
        map.put("type", type);
        return  netApi.updatePhotoType (map);
    }

    public  Observable<FZResponse> verifyAuthToken(String userId, String token, String pwd){
        HashMap<String,String> map = new HashMap<>();
        // uid and auth_token go under these keys exactly; the existing note below covers how the
        // password is handled.
        map.put("uid", userId);
        map.put("auth_token", token);
        // The password is passed through FZUtils.md5 before sending; uid and auth_token are
        // sent as given.
        map.put("password", FZUtils.md5(pwd));
        return  netApi.verifyAuthToken(map);
    }

    public Observable<FZResponse> checkImageCensor(String url, String state){
        // url and state are appended straight after key= with no separator or encoding, e.g. url
        // "a.jpg" and state "1" give key=a.jpg1, and the full address is logged before the
        // request.
        url = "http://api.example/image/censor?key="+url+state;
        FZLogger.debug("url == " + url);
            return netApi.checkImageCensor(url);
    }

    public Observable<FZResponse<List<FZDubWork>>> getDubWorks(String memberId, int rows, int start) {
        // start and rows become strings before being put, e.g. rows 20 and start 0 give "20" and
        // "0"; member_id is stored as given.
        Map map  = new HashMap();
        map.put("member_id",memberId);
        map.put("start",start+"");
        map.put("rows",rows+"");
        return netApi.getDubWorks(map);
    }

    public Observable<FZResponse<List<FZMycenterWrapper>>> getMycenter() {
        return netApi.getMycenter();
    }

    public Observable<FZResponse<List<ActivityResultBean>>> getActivityList(int start, int rows) {
        // Same paging map as getDubWorks but without a member id.
        Map map  = new HashMap();
        map.put("start",start+"");
        map.put("rows",rows+"");
        return netApi.getActivityList(map);
    }

    public Observable<FZResponse<User>> updateUserImage(String imageName) {
        Map<String, String> map = new HashMap<>();
        // The image key is the only field sent, and the response carries the updated User.
        map.put("img_key", imageName);
        return netApi.updateUserImage(map);
    }
    //提交反馈
    public Observable<FZResponse> submitFeedback(String content, String imgList, String contactNumber) {
        // Both the image list and the contact number are sent as single strings; a null value is
        // stored as null in the map.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("img_list", imgList);
        map.put("contact_number", contactNumber);
        return netApi.submitFeedback(map);
    }

    public Observable<FZResponse> restoreShow(String showId) {
        Map<String, String> map = new HashMap<>();
        // Uses the same show_id key as deleteShow and hideShow, but calls restoreShow.
        map.put("show_id", showId);
        return netApi.restoreShow(map);
    }

    public Observable<FZResponse> getRelationList(String memberId, boolean isFans) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        // The boolean picks the list kind: true sends "fans", false sends "follow"; queryRelation
        // below uses the same mapping.
        map.put("type", isFans ? "fans" : "follow");
        return netApi.getRelationList(map);
    }

    public Observable<FZResponse<List<SystemMessage>>> getSystemMessages(int start, int rows) {
        // start and rows are passed as strings, in that order.
        return netApi.getSystemMessages(start + "", rows + "");
    }

    public Observable<FZResponse<List<FZRechargeAmount>>> getRechargeAmounts() {
        return netApi.getRechargeAmounts();
    }

    public Observable<FZResponse<List<FZMessageRemindInfo>>> getMessageRemind(int start, int rows, String type) {
        // type is passed first, ahead of the stringified start and rows, even though it is the
        // last parameter of this method.
        return netApi.getMessageRemind(type, start + "", rows + "");
    }

    public Observable<FZResponse> queryRelation(String memberId, boolean isFans) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("type", isFans ? "fans" : "follow");
        return netApi.queryRelation(map);
    }

    public Observable<FZResponse<List<FZFriendModuleInfo>>> getFriendModules() {
        return netApi.getFriendModules();
    }

    public Observable<FZResponse<FZFansAttentionData>> getFansAttention(int start, int rows, String memberId, String userId) {
        // Paging strings come first, then memberId and userId, both passed as given.
        return netApi.getFansAttention(start + "", rows + "", memberId, userId);
    }

    public Observable<FZResponse<User>> updateUserInfo(User user) {
        Map<String, String> map = new HashMap<>();
        // Only fields that are set are sent: a null string, a sex of 0 or a negative
        // study_stage_grade is left out, so the server gets a partial update. For example, a user
        // with only nickname "Tom" and sex 1 gives {"nickname": "Tom", "sex": "1"} plus any stage
        // values of 0 or higher.
        if(user.nickname != null)
            map.put("nickname", user.nickname);
        if(user.email != null)
            map.put("email", user.email);
        if(user.school != null)
            map.put("school", user.school);
        if(user.school_str != null)
            map.put("school_str", user.school_str);
        if(user.area != null)
            map.put("area", user.area);
        if(user.signature != null)
            map.put("signature", user.signature);
        if(user.sex != 0)
            map.put("sex", String.valueOf(user.sex));
        // A grade of 0 is still sent, because only negative values are skipped, e.g. -1 leaves the
        // key out.
        if(user.study_stage_grade >= 0){
            map.put("study_stage_grade", String.valueOf(user.study_stage_grade));
        }
        // study_stage_term is sent when it is 0 or higher, the same as study_stage_grade.
        if(user.study_stage_term >= 0){
            map.put("study_stage_term", String.valueOf(user.study_stage_term));
        }
        if(user.birthday != null)
            map.put("birthday", String.valueOf(user.birthday));
        return netApi.updateUserInfo(map);
    }

    public Observable<FZResponse<FZFansAttentionData>> getFansAttentionData(int start, int rows, String member_id, String type) {
        // Same argument order as getFansAttention, with type in place of the user id.
        return netApi.getFansAttentionData(start + "", rows + "", member_id, type);
    }

    public Observable<FZResponse<List<DubbingArt>>> getDubbingArts(String memberId, int start, int rows, String type) {
        return netApi.getDubbingArts(start + "", rows + "", memberId, type);
    }

    public Observable<FZResponse<FZFansFollowWrapper>> getFansFollowWrapper(int start, int rows, String uid) {
        return netApi.getFansFollowWrapper(start + "", rows + "", uid);
    }

    public Observable<FZResponse<User>> updateNicknameOrSignature(User user, boolean isNickname) {
        Map<String, String>map = new HashMap<>();
        // Exactly one key is sent: nickname when the flag is true, otherwise signature; a null
        // value in the chosen field is put as null rather than skipped.
        if (isNickname){
            map.put("nickname", user.nickname);
        } else {
            map.put("signature", user.signature);
        }
        return netApi.updateUserInfo(map);
    }

    public Observable<FZResponse<List<SchoolAndArea>>> searchSchoolArea(String key, String city, int start, int rows) {
        // "" + key turns a null search key into the text "null"; paging strings are passed before
        // the key and city.
        return netApi.searchSchoolArea(start + "", rows + "", "" + key, city);
    }

    public Observable<FZResponse<User>> updateSchoolArea(String area, String school) {
        Map<String, String> map = new HashMap<>();
        // The area value is sent twice, under school_area and under area, together with school,
        // all through updateUserInfo.
        map.put("school_area", area);
        map.put("school", school);
        map.put("area", area);
        return netApi.updateUserInfo(map);
    }

    public Observable<FZResponse<List<FZDubWork>>> getPersonDubWorks(String memberId, int rows, int start, String type) {
        // rows is passed before start, with memberId and type after them.
        return netApi.getPersonDubWorks(rows +"", start + "", memberId, type);
    }

    public Observable<FZResponse<Upload>> uploadDubbing(Context context, String courseId, String fileInfo, String albumId, String groupId, String taskId, String userTime, String dubbingScore, String originUrl, String lon, String lat, int dubDuration, int evalueType, String fileUrl, String gcId) {
        Map<String, String> map = new HashMap<>();
        // Several parameters are renamed on the way: userTime goes under use_time, dubbingScore
        // under score, fileUrl under evalue_original_json and gcId under user_audio_zip. The two
        // int arguments become decimal strings, e.g. dubDuration 15 becomes "15".
        map.put("album_id", albumId);
        map.put("course_id", courseId);
        map.put("group_id", groupId);
        map.put("task_id", taskId);
        map.put("use_time", userTime);
        map.put("score", dubbingScore);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("file_info", fileInfo);
        map.put("dub_duration", String.valueOf(dubDuration));
        map.put("evalue_type", String.valueOf(evalueType));
        map.put("evalue_original_json", fileUrl);
        map.put("user_audio_zip", gcId);
        return netApi.uploadDubbing(map);
    }

    public Observable<FZResponse> clearMessages(String type, int status, int msgId) {
        Map map = new HashMap<>();
        // status is sent as isclear and msgId as msg_id, e.g. status 1 and msgId 42 become "1" and
        // "42".
        map.put("type", type);
        map.put("isclear", status + "");
        map.put("msg_id", msgId + "");
        return netApi.clearMessages(map);
    }

    public Observable<FZResponse> sendMessage(int msgType, String content, String timelen, int cate) {
        Map<String, String> map = new HashMap<>();
        // msgType and cate are ints turned into strings, while timelen is already a string and is
        // sent unchanged.
        map.put("msg_type", String.valueOf(msgType));
        map.put("content", content);
        map.put("timelen", timelen);
        map.put("cate", String.valueOf(cate));
        return netApi.sendMessage(map);
    }

    public Observable<FZResponse<User>> getUserByParams(Map<String, String>  map) {
            // The caller's map is passed on unchanged, so its keys must already match what the
            // server expects.
            return netApi.getUserByParams(map);
    }

    public Observable<FZResponse> bindThirdParty(String token, String type, String text) {
        Map<String, String>  map = new HashMap<>();
        // The text argument is sent under auth_url, next to token and type.
        map.put("token", token);
        map.put("type", type);
        map.put("auth_url", text);
        return netApi.bindThirdParty(map);
    }

    public Observable<FZResponse<FZFansFollowWrapper>> getFansFollow(int start, int rows, String memberId) {
            // Paging strings are passed with the member id, and the result is the same wrapper
            // type getFansFollowWrapper returns.
            return netApi.getFansFollow(start + "", rows + "", memberId);
    }

    public Observable<FZResponse<List<FZFriendInfo>>> getFriendInfos(int type, int start, int rows) {
        Map map  = new HashMap();
        // type is stored last, as a string like start and rows, e.g. type 2 becomes "2".
        map.put("start",start+"");
        map.put("rows",rows+"");
        map.put("type",type+"");
        return netApi.getFriendInfos(map);
    }

    public Observable<FZResponse<List<City>>> getCities() {
        // Takes no arguments and returns the full city list in one response.
        return netApi.getCities();
    }

    public Observable<FZResponse<FZStrateBean>> getStrategy(String amount, String actId, int u_icon, String couponId) {
        Map map = new HashMap();
        // amount and type are always sent, but act_id and coupon_id are added only when
        // FZUtils.isEmptyString reports them non-empty. For example, actId "" and couponId "c1"
        // with u_icon 1 give {"amount": amount, "coupon_id": "c1", "type": "1"}.
        map.put("amount", amount);
        if(!FZUtils.isEmptyString(actId))
            map.put("act_id", actId);
        if(!FZUtils.isEmptyString(couponId))
            map.put("coupon_id", couponId);
        map.put("type", u_icon +"");
        return netApi.getStrategy(map);
    }
}
