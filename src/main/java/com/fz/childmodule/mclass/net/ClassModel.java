/*
 * Gives the class module's screens a single object to obtain server requests and a few local jobs
 * from, each returned as an RxJava Observable that the caller subscribes to. The constructor takes
 * the shared ClassApi from ClassNetManager. Each request method then either hands the api its
 * arguments directly or first builds a String-to-String parameter map with snake_case keys such as
 * task_id and group_id. Many methods first call PatchProxy.proxy, so that a loaded patch can
 * supply the result; the others call the api or a sibling method straight away. The later methods
 * are mostly aliases that forward to earlier ones, so they reach the api through those methods'
 * patch hooks. Unzipping, the book JSON copy and the search history read are local work that is
 * deferred until subscription.
 */
package com.fz.childmodule.mclass.net;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.ui.task_detail.bean.NewWord;
import app.util.CommonHelper;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import android.content.Context;
import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.FZSearchResultAlbum;
import com.fz.childmodule.mclass.data.bean.FZSearchOldResultWrapper;
import com.fz.childmodule.mclass.data.bean.InstituteWorkInfo;
import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.childmodule.mclass.data.bean.FZUpdateClassAvatarSucBean;
import com.fz.childmodule.mclass.data.bean.DubbingSentenceInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.childmodule.mclass.data.bean.FZbookList;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.ClassMainBean;
import com.fz.childmodule.mclass.data.bean.DubbingWord;
import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.data.bean.FZErrorWordStatus;
import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.childmodule.mclass.data.bean.FZEarSrt;
import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.lib.childbase.data.javaimpl.UpZipListener;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassModel {
    /**
     * The hot-patch library assigns this static hook. While no patch is set for this class,
     * PatchProxy.proxy reports isSupported as false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This Gson is static and shared by every instance, and it renames fields to lower case with
     * underscores, so a field bookId is written as book_id. The methods below that serialise
     * values build a new default Gson instead.
     */
    public static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * This field is public and not final. Every request below goes through whatever object it
     * holds at call time.
     */
    public ClassApi api;

    public ClassModel() {
        // The api is read once here, so a later change to the manager's field does not reach an
        // existing ClassModel.
        api = ClassNetManager.getInstance().api;
    }

    /**
     * 获取班级列表
     */
    public Observable<FZResponse<List<FZClassBean>>> getChatGroups(int type, String institutionId, int identity, int status) {
        // PatchProxy.proxy gets the boxed arguments, this object, the hook and the parameter
        // types. If a patch answers with isSupported, its result is cast and returned, and the
        // request below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), institutionId, new Integer(identity), new Integer(status)}, this, changeQuickRedirect, false, 9608, new Class[]{int.class, String.class, int.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // This is a second patch check, for the five-argument form with a fixed trailing 1. The
        // api is called only when neither check is supported.
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{new Integer(type), institutionId, new Integer(identity), new Integer(status), new Integer(1)}, this, changeQuickRedirect, false, 9609, new Class[]{int.class, String.class, int.class, int.class, int.class}, Observable.class);
        if (innerResult.isSupported) {
            return (Observable) innerResult.result;
        } else {
            // As a worked example, getChatGroups(2, "88", 1, 0) with no patch becomes
            // requestClassList(2, "88", 1, 0, 1).
            return api.requestClassList(type, institutionId, identity, status, 1);
        }
    }

    public Observable<FZResponse<ClassMainBean>> getClassIndex() {
        // With no arguments, the patch gets an empty Object array and an empty Class array.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9597, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The Observable is returned unsubscribed, and no request goes out until the caller
        // subscribes.
        return api.getClassIndex();

    }

    /**
     * 获取此次任务的学生错题总览数据(学生)
     */
    public Observable<FZResponse<FZErrorWord>> getStudentErrorReport(String taskId, String studentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, studentId}, this, changeQuickRedirect, false, 9630, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // This is the same api call as getErrorWord, but reached behind a patch hook.
        return api.getErrorWord(taskId, studentId);
    }

    public Observable<FZResponse> removeGroupMember(String type, String groupId, String delUid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, groupId, delUid}, this, changeQuickRedirect, false, 9599, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // hashMapOfTwo seeds the map with two pairs, and the third key, del_uid, is added after
        // it. The map sent is therefore {type, group_id, del_uid}.
        Map<String, String> params = CommonHelper.hashMapOfTwo("type", type, "group_id", groupId);
        params.put("del_uid", delUid);
        return api.removeGroupMember(params);
    }

    /**
     * 获取任务详情(教师)
     */
    public Observable<FZResponse<FZTeacherTaskDetail>> getTaskDetail(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 9612, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The teacher's view of the task comes from the api method named for the student work
        // detail, keyed by taskId alone.
        return api.getTeacherStudentWorkDetail(taskId);
    }

    public Observable<FZResponse<FZTaskReportDetail>> getTaskReport(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 9611, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.getTaskReport(taskId);
    }

    public Observable<FZResponse> urgeWork(String taskId, String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, userId}, this, changeQuickRedirect, false, 9670, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The map holds task_id and user_id. queryTaskUser and warnStudent both forward here.
        Map<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "user_id", userId);
        return api.urgeWork(params);
    }


    /**
     * 任务明星
     */
    public Observable<FZResponse> setStudyStar(String taskId, String uid, String memberId, String institutionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, uid, memberId, institutionId}, this, changeQuickRedirect, false, 9614, new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // setStudyStar and cancelStudyStar build identical four-key maps (task_id, uid, member_id,
        // institution_id) and differ only in the api method called.
        Map<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "uid", uid);
        params.put("member_id", memberId);
        params.put("institution_id", institutionId);
        return api.setStudyStar(params);
    }

    public Observable<FZResponse<List<FZTaskPlanListDetail>>> getSchemeList(String uid, String courseNumber, String schemeDate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, courseNumber, schemeDate}, this, changeQuickRedirect, false, 9651, new Class[]{String.class, String.class, String.class}, Observable.class);
        if(result.isSupported){
            return (Observable) result.result;
        }else{
            // The three strings are handed to getPlanList in the order given. getTaskPlanList
            // forwards its cateId, grade and volume into these slots.
            return api.getPlanList(uid, courseNumber, schemeDate);
        }
    }

    public Observable<FZResponse> editTaskCourses(String taskId, String courseList, String bookPageInfo){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, courseList, bookPageInfo}, this, changeQuickRedirect, false, 9667, new Class[]{String.class, String.class, String.class}, Observable.class);
        if(result.isSupported){
            return (Observable) result.result;
        }else{
            // task_id is the only key that is always present.
            Map<String, String> params = CommonHelper.hashMapOfOne("task_id", taskId);
            // Each optional field is added only when it is non-null and non-empty. For example,
            // ("7", "", "p3") sends {task_id: "7", book_page_info: "p3"}, and with both empty only
            // task_id is sent.
            if(courseList != null && courseList.length() != 0){
                params.put("course_list", courseList);
            }
            if(bookPageInfo != null && bookPageInfo.length() != 0){
                params.put("book_page_info", bookPageInfo);
            }
            return api.editTask(params);
        }
    }

    public Observable<FZResponse> editTaskDifficulty(String taskId, String difficulty){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, difficulty}, this, changeQuickRedirect, false, 9668, new Class[]{String.class, String.class}, Observable.class);
        if(result.isSupported){
            return (Observable) result.result;
        }else{
            // This shares api.editTask with editTaskCourses and the task member calls, and here it
            // carries score_difficulty.
            Map<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "score_difficulty", difficulty);
            return api.editTask(params);
        }
    }

    public Observable<FZResponse> changeTeacher(String groupId, String teacherId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, teacherId}, this, changeQuickRedirect, false, 9600, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The new teacher's id travels under the key manager_id, the same key that setManager and
        // setGroupManager use.
        Map<String, String> params = CommonHelper.hashMapOfTwo("group_id", groupId, "manager_id", teacherId);
        return api.changeTeacher(params);
    }

    /**
     * 获取视频列表
     */
    public Observable<FZResponse<List<FZEarInfo>>> getVideoList(String search) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 9676, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The search string is passed through as is. getEarInfo forwards a channel id into it.
        return api.getEarVideoList(search);
    }

    /**
     * 任务详情(学生)
     */
    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskInfo(String taskId, String courseNumber) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, courseNumber}, this, changeQuickRedirect, false, 9662, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The second argument goes to the api as courseNumber. getStudentTaskDetail calls the same
        // two-string api method without this patch hook.
        return api.getStudentTaskDetail(taskId, courseNumber);
    }

    public Observable<FZResponse<User>> editSchoolIdentity(int identity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(identity)}, this, changeQuickRedirect, false, 9603, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = new HashMap<>();
        // The int identity is placed in the map under school_identity before the map is sent.
        CommonHelper.putConcatInt(identity, "", params, "school_identity");
        // The reply is typed as the updated User, not as a bare FZResponse.
        return api.commitStudentData(params);
    }

    /**
     * 获取教材详情
     */
    public Observable<FZResponse<FZMaterialDetail>> getBookInfo(String bookId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 9697, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.getBookInfo(bookId);
    }

    /**
     * Joins the class with the given code under a nickname (groupMember/addGroupMember); type
     * tells how the code was given (1 typed in).
     */
    public Observable<FZResponse<FZClassBean>> joinClass(String code, String nickname, int type) {
        // This method has no patch hook. The type is sent as decimal text, so 1 becomes "1".
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("nickname", nickname);
        params.put("type", String.valueOf(type));
        return api.addGroupMember(params);
    }

    public Observable<FZResponse<FZClassBean>> joinClass(String code, String nickname) {
        // The two-argument form fixes type at 1.
        return joinClass(code, nickname, 1);
    }

    public Observable<FZResponse> editNickname(String name, String groupId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, groupId}, this, changeQuickRedirect, false, 9636, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The map is built as nickname and then group_id. updateNickname forwards here with the
        // same argument order.
        Map<String, String> params = CommonHelper.hashMapOfTwo("nickname", name, "group_id", groupId);
        return api.changeMemberNickName(params);
    }

    public Observable<FZResponse<FZTeacherAuthStatus>> getTeacherAuthStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9605, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.getTeacherAuthStatus();
    }

    public Observable<FZResponse> editGroupName(String type, String groupId, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, groupId, name}, this, changeQuickRedirect, false, 9637, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The three values are sent as name, type and group_id. The parameter order (type,
        // groupId, name) differs from the order in which the map is built.
        Map<String, String> params = CommonHelper.hashMapOfTwo("name", name, "type", type);
        params.put("group_id", groupId);
        return api.editGroupName(params);
    }


    /**
     * 学生错题本
     */
    public Observable<FZResponse<List<FZUnHolderWordInfo>>> getNotMasteredWords(String taskId, String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, userId}, this, changeQuickRedirect, false, 9669, new Class[]{String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // getUnHolderWords forwards here, so it shares this patch hook.
        return api.getNotMasteredWords(taskId, userId);
    }

    /**
     * 广告指引
     */
    public Observable<FZResponse<List<FZAdvertBean>>> getAdvertList(String position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 9607, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The position string selects which adverts the server returns. getAdverts forwards here.
        return api.getBannerList(position);
    }

    public Observable<FZResponse<List<FZTask>>> getTaskList(int type, int page, int pageSize, String institution_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(page), new Integer(pageSize), institution_id}, this, changeQuickRedirect, false, 9610, new Class[]{int.class, int.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The three ints are turned into strings through CommonHelper.concatIntString before the
        // call, while institution_id passes through unchanged.
        return api.getTeacherStudyPlenList(CommonHelper.concatIntString(type, ""), CommonHelper.concatIntString(page, ""), CommonHelper.concatIntString(pageSize, ""), institution_id);
    }

    /**
     * 取消任务明星
     */
    public Observable<FZResponse> cancelStudyStar(String taskId, String uid, String memberId, String institutionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, uid, memberId, institutionId}, this, changeQuickRedirect, false, 9615, new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "uid", uid);
        params.put("member_id", memberId);
        params.put("institution_id", institutionId);
        // This is the same map as setStudyStar but a different api method.
        return api.cancelStudyStar(params);
    }

    /**
     * 获取音频列表
     */
    public Observable<FZResponse<List<FZEarInfo>>> getAudioList(String search) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 9675, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // getEarStats forwards a channel id here, so that id is sent as the search argument.
        return api.getEarAudioList(search);
    }

    /**
     * 上报听力
     */
    public Observable<FZResponse> reportListening(int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, 9677, new Class[]{int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = new HashMap<>();
        // The seconds count is put into the map under the key seconds. uploadStudySeconds forwards
        // here.
        CommonHelper.putConcatInt(seconds, "", params, "seconds");
        return api.reportEarListening(params);
    }

    /**
     * 发布课程计划
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> publishCoursePlan(String institution_id, String group_id, String course_list, String scheme_id, String multi_task_times, int scoreDifficulty, String remark) {
        // All seven arguments are checked by the patch hook before any map is built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{institution_id, group_id, course_list, scheme_id, multi_task_times, new Integer(scoreDifficulty), remark}, this, changeQuickRedirect, false, 9617, new Class[]{String.class, String.class, String.class, String.class, String.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // A null string argument still becomes a key with a null value, because HashMap accepts
        // null values.
        Map<String, String> params = CommonHelper.hashMapOfTwo("institution_id", institution_id, "group_id", group_id);
        params.put("course_list", course_list);
        params.put("multi_task_times", multi_task_times);
        // Concatenation with "" turns the int into text, so 2 becomes "2".
        params.put("score_difficulty", scoreDifficulty + "");
        params.put("scheme_id", scheme_id);
        params.put("remark", remark);
        return api.releaseTask(params);
    }

    /**
     * 发布点播
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> publishExerciseTask(String groupId, ForwardClassTime forwardClassTime, String courseKpKeys, String courseKpLists, String courseTypeKeys, String courseTypeLists, String taskJsonStr, String remark, String multiTarskTimes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, forwardClassTime, courseKpKeys, courseKpLists, courseTypeKeys, courseTypeLists, taskJsonStr, remark, multiTarskTimes}, this, changeQuickRedirect, false, 9618, new Class[]{String.class, ForwardClassTime.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // forwardClassTime must be non-null, because its fields are read directly, and a null
        // would throw a NullPointerException here.
        Map<String, String> map = CommonHelper.hashMapOfOne("group_id", groupId);
        map.put("institution_id", forwardClassTime.instituteId);
        map.put("exercise_publish_id", forwardClassTime.materialId);
        map.put("exercise_grade_id", forwardClassTime.gradeId);
        map.put("exercise_book_id", forwardClassTime.bookId);
        map.put("exercise_unit_id", forwardClassTime.unitId);
        // Keys and lists are joined by "=". For example, "1,2" and "a,b" give "1,2=a,b", and a
        // null side is written as the text "null".
        map.put("exercise_kp_ids", courseKpKeys + "=" + courseKpLists);
        map.put("exercise_type_ids", courseTypeKeys + "=" + courseTypeLists);
        map.put("exercise_infos", taskJsonStr);
        map.put("remark", remark);
        map.put("multi_task_times", multiTarskTimes);
        // Task type "3" is shared with publishTextbookExerciseTask. Other task kinds differ only
        // in this code and their extra fields.
        map.put("task_type", "3");
        return api.releaseTask(map);
    }

    /**
     * 发布点播(教材)
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> publishTextbookExerciseTask(String groupId, String instituteId, String materialId, String gradeId, String bookId, String unitId, String courseKpKeys, String courseTypeIds, String taskJsonStr, String remark, String multiTarskTimes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, instituteId, materialId, gradeId, bookId, unitId, courseKpKeys, courseTypeIds, taskJsonStr, remark, multiTarskTimes}, this, changeQuickRedirect, false, 9619, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Unlike publishExerciseTask, the ids arrive as separate strings, and the knowledge point
        // keys are sent alone without the "=" join.
        Map<String, String> map = CommonHelper.hashMapOfTwo("group_id", groupId, "institution_id", instituteId);
        map.put("exercise_publish_id", materialId);
        map.put("exercise_grade_id", gradeId);
        map.put("exercise_book_id", bookId);
        map.put("exercise_unit_id", unitId);
        map.put("exercise_kp_ids", courseKpKeys);
        map.put("exercise_type_ids", courseTypeIds);
        map.put("exercise_infos", taskJsonStr);
        map.put("remark", remark);
        map.put("multi_task_times", multiTarskTimes);
        map.put("task_type", "3");
        return api.releaseTask(map);
    }


    /**
     * 公开课
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> publishOpenClassTask(String instituteId, String groupId, String multiTaskTimes, String remark, ArrayList<OpenTaskPubItem> fzPublishPlanBeen) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instituteId, groupId, multiTaskTimes, remark, fzPublishPlanBeen}, this, changeQuickRedirect, false, 9622, new Class[]{String.class, String.class, String.class, String.class, ArrayList.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Open-class tasks use task type "4" and audio tasks "5"; all publish methods share
        // api.releaseTask and differ only by task_type and the extra fields.
        Map<String, String> map = CommonHelper.hashMapOfTwo("task_type", "4", "institution_id", instituteId);
        map.put("group_id", groupId);
        map.put("multi_task_times", multiTaskTimes);
        map.put("remark", remark);
        // The plan items are serialised with a new default Gson, so their field names keep the
        // spelling they have in the Java class.
        map.put("public_content", new Gson().toJson(fzPublishPlanBeen));
        return api.releaseTask(map);
    }

    /** 我的教材, a page of the user's saved click-read books. */
    public Observable<FZResponse<List<FZMyCollation>>> getCollationList(int start, int rows) {
        // No patch hook is used here. The page bounds go out as decimal text, for example (0, 20)
        // becomes "0" and "20".
        return api.getMyBookList(String.valueOf(start), String.valueOf(rows));
    }

    /** 删除教材: bookIds is a comma-joined id list. */
    public Observable<FZResponse> deleteCollation(String bookIds) {
        // The whole comma-joined string is sent as the single value of book_id.
        return api.deleteBook(CommonHelper.hashMapOfOne("book_id", bookIds));
    }

    /** 添加教材 */
    public Observable<FZResponse> submitBook(String bookId) {
        return api.addBook(CommonHelper.hashMapOfOne("book_id", bookId));
    }

    /** 教材列表 of a grade (volume) and publisher. */
    public Observable<FZResponse<List<FZbookList>>> queryBooks(int gradeId, String publishId) {
        // gradeId becomes text through String.valueOf, while publishId is passed as is.
        return api.getTextbookList(String.valueOf(gradeId), publishId);
    }

    /** The textbooks of a grade code. */
    public Observable<FZResponse<List<FZMaterialItem>>> getGrades(String gradeCode) {
        return api.getGradeBookList(gradeCode);
    }

    /** Takes the classes off a task, with the task's new start and end time. */
    public Observable<FZResponse> removeTaskMember(String groupIds, String startTime, String endTime, String taskId) {
        // removeTaskMember and addTaskMember share one map builder and differ only in the action
        // value, "del" or "add".
        return api.editTask(taskMemberParams("del", groupIds, startTime, endTime, taskId));
    }

    /** Adds the classes to a task, with the task's new start and end time. */
    public Observable<FZResponse> addTaskMember(String groupIds, String startTime, String endTime, String taskId) {
        return api.editTask(taskMemberParams("add", groupIds, startTime, endTime, taskId));
    }

    /**
     * This builds the five-key map used to edit a task's classes. The group id list is sent under
     * group_ids, plural, unlike the group_id key used in releaseTask.
     */
    private Map<String, String> taskMemberParams(String action, String groupIds, String startTime, String endTime, String taskId) {
        Map<String, String> map = CommonHelper.hashMapOfTwo("task_id", taskId, "group_ids", groupIds);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("action", action);
        return map;
    }

    /** 打卡提醒: reminds a student of a check-in activity. */
    public Observable<FZResponse> remindPunch(String punchId, String institutionId, String userId) {
        // The three ids are sent in a map of punch_id, institution_id and user_id.
        Map<String, String> map = CommonHelper.hashMapOfTwo("punch_id", punchId, "institution_id", institutionId);
        map.put("user_id", userId);
        // The reminder goes through the api method named updateTaskMarkCount.
        return api.updateTaskMarkCount(map);
    }

    /**
     * 发布任务 with its own start and end time: the click-read task passes task type "2" and the
     * chosen pages as book_page_info.
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> releaseTask(String groupIds, String institutionId, String courseList, String multiTaskTimes, String remark,
                                                                    String startTime, String endTime, String schemeId, String taskType, String bookPageInfo, int scoreDifficulty) {
        // The comma-joined class ids are sent under the singular key group_id. taskType and
        // bookPageInfo decide the kind of task.
        Map<String, String> map = CommonHelper.hashMapOfTwo("group_id", groupIds, "institution_id", institutionId);
        map.put("course_list", courseList);
        map.put("multi_task_times", multiTaskTimes);
        map.put("remark", remark);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("scheme_id", schemeId);
        map.put("task_type", taskType);
        map.put("book_page_info", bookPageInfo);
        // scoreDifficulty is sent as decimal text.
        map.put("score_difficulty", String.valueOf(scoreDifficulty));
        return api.releaseTask(map);
    }

    /**
     * 作业数据统计 of a click-read task: the wrong words and each graded sentence with its score.
     */
    public Observable<FZResponse> uploadComRecord(String taskId, String catalogueId, List<String> words, List<DubbingSentenceInfo> sentenceInfos) {
        // The map starts with task_id and catalogue_id.
        Map<String, String> map = CommonHelper.hashMapOfTwo("task_id", taskId, "catalogue_id", catalogueId);
        // Gson turns a null list into the text "null". A list like ["cat", "dog"] becomes
        // ["cat","dog"].
        map.put("words", new Gson().toJson(words));
        Map<String, String> sentences = new HashMap<>();
        // sentenceInfos must be non-null for this loop to run without an exception.
        for (DubbingSentenceInfo info : sentenceInfos) {
            // Sentences are keyed by their text, so a repeated sentence keeps only the last score.
            // For example, ("Hi", "80") followed by ("Hi", "90") leaves {"Hi": "90"}. HashMap also
            // drops the input order.
            sentences.put(info.sentence, info.score);
        }
        // The sentence-to-score map is sent as one JSON object string under sentences.
        map.put("sentences", new Gson().toJson(sentences));
        return api.sendTaskData(map);
    }

    /**
     * 发布语音自定义任务: task type "6" with the sentence list as JSON.
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> releaseCustomDubTask(String institutionId, String groupId, String customContent, String multiTaskTimes, String remark) {
        // Custom voice tasks use type "6". customContent is expected to be JSON already, and it is
        // passed through unchanged.
        Map<String, String> map = CommonHelper.hashMapOfTwo("task_type", "6", "institution_id", institutionId);
        map.put("group_id", groupId);
        map.put("custom_content", customContent);
        map.put("multi_task_times", multiTaskTimes);
        map.put("remark", remark);
        return api.releaseTask(map);
    }

    /**
     * 发布音频任务
     */
    public Observable<FZResponse<FZReleaseTaskSucBean>> publishAudioTask(String institution_id, String group_id, String multi_task_times, String remark, String course_list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{institution_id, group_id, multi_task_times, remark, course_list}, this, changeQuickRedirect, false, 9623, new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // Audio tasks use type "5" and carry their courses as course_list.
        Map<String, String> map = CommonHelper.hashMapOfTwo("task_type", "5", "institution_id", institution_id);
        map.put("group_id", group_id);
        map.put("multi_task_times", multi_task_times);
        map.put("remark", remark);
        map.put("course_list", course_list);
        return api.releaseTask(map);
    }

    public Observable<FZResponse<List<TextbookWord>>> getTextbookWords(String bookId, int page, int pageSize) {
        // Integer.TYPE is the same Class object as int.class, so it matches the int parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookId, new Integer(page), new Integer(pageSize)}, this, changeQuickRedirect, false, 9649, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        return api.getTextBookWordList(bookId, page, pageSize);
    }

    public Observable<FZResponse<List<SrtSearchResult>>> searchCourse(String taskId, int page, int size, Map<String, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, new Integer(page), new Integer(size), map}, this, changeQuickRedirect, false, 9655, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Map.class}, Observable.class);
        if(result.isSupported){
            return (Observable) result.result;
        }else{
            // The choice depends on the filter map. A null or empty map calls
            // searchCourseList(taskId, page, size), and any entry switches the call to
            // getCourseSrtSearchResult with the map attached. For example, {"grade": "3"} takes
            // the second path.
            if(map == null || map.isEmpty()){
                return api.searchCourseList(taskId, page, size);
            }else{
                return api.getCourseSrtSearchResult(taskId, page, size, map);
            }
        }
    }

    public Observable<FZResponse<List<FZMyCollation>>> getBookList(int type, String gradeId, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), gradeId, name}, this, changeQuickRedirect, false, 9695, new Class[]{Integer.TYPE, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // type becomes text through String.valueOf before the call.
        return api.getBookList(String.valueOf(type), gradeId, name);
    }

    public Observable<FZResponse> addWords(String word, String yinbiao, String translation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{word, yinbiao, translation}, this, changeQuickRedirect, false, 9702, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The constructor's argument order is word, yinbiao, translation, and addDubbingWord
        // forwards meaning and phonetic into the last two.
        DubbingWord dubbingWord = new DubbingWord(word, yinbiao, translation);
        Map<String, String> params = new HashMap<>();
        try {
            // The single word's JSON is wrapped in brackets so that the server gets a one-element
            // array, the same shape that addNewWords sends.
            String json = "[" + dubbingWord.getWordJson() + "]";
            params.put("word", json);
        } catch (Exception e) {

        }
        // If getWordJson throws, the exception is swallowed and params has no word key, but the
        // request is still sent.
        return api.addWords(params);
    }

    /**
     * Adds several words to the user's word book in one request, sent like addWords: a JSON array
     * of the words under "word".
     */
    public Observable<FZResponse> addNewWords(List<NewWord> words) {
        Map<String, String> params = new HashMap<>();
        try {
            StringBuilder json = new StringBuilder("[");
            // A null list skips the loop, and the request goes out with "[]".
            if (words != null) {
                for (NewWord newWord : words) {
                    // A length above 1 means something follows the opening bracket, so a comma is
                    // needed before every word except the first. Two words give [w1,w2].
                    if (json.length() > 1) {
                        json.append(",");
                    }
                    // The NewWord fields go into DubbingWord in the order word, meaning,
                    // usphonetic.
                    json.append(new DubbingWord(newWord.word, newWord.meaning, newWord.usphonetic).getWordJson());
                }
            }
            // The closing bracket is appended even when no word was added.
            json.append("]");
            params.put("word", json.toString());
        } catch (Exception e) {

        }
        return api.addWords(params);
    }

    public Observable<FZResponse> editGroupStatus(String groupId, int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{groupId, new Integer(status)}, this, changeQuickRedirect, false, 9704, new Class[]{String.class, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        Map<String, String> params = CommonHelper.hashMapOfOne("group_id", groupId);
        // status is sent as text, so 0 becomes "0". updateClassStatus and setGroupStatus both
        // forward here.
        params.put("status", status + "");
        return api.updateClassSetting(params);
    }

    public Observable<FZResponse<List<FZDubbingCourseBean>>> getMyCourseCollect(String ablumId, String name, int offset, int pageCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ablumId, name, new Integer(offset), new Integer(pageCount)}, this, changeQuickRedirect, false, 9711, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }

        // The four arguments are passed through in order. getDubbingCourses forwards its keyword
        // into the ablumId slot.
        return api.getMyCourseCollect(ablumId, name, offset, pageCount);
    }

    /**
     * 班级列表 (group/chatGroup): the classes of the given type in an institution, a page of rows
     * from start.
     */
    public Observable<FZResponse<List<FZClassBean>>> queryClasses(int type, String institutionId, int start, int rows) {
        // getChatGroups sends the same group/chatGroup query: its last two ints go out as start
        // and rows.
        return getChatGroups(type, institutionId, start, rows);
    }

    /**
     * 老师查看任务详情 (group/getTaskDetail)
     */
    public Observable<FZResponse<FZTeacherTaskDetail>> getTeacherTaskDetail(String taskId) {
        // This alias calls getTaskDetail rather than the api, so it keeps that method's patch
        // hook.
        return getTaskDetail(taskId);
    }

    /**
     * 任务报告 (group/taskReport)
     */
    public Observable<FZResponse<FZTaskReportDetail>> getTaskReportDetail(String taskId) {
        // This alias calls getTaskReport, so it shares that method's patch hook.
        return getTaskReport(taskId);
    }

    /**
     * Reminds the task's students who have not finished it (group/urgeWork); a userId of "0"
     * reminds every such student.
     */
    public Observable<FZResponse> queryTaskUser(String taskId, String userId) {
        // This alias calls urgeWork, so its map is {task_id, user_id}.
        return urgeWork(taskId, userId);
    }

    /**
     * 学生任务详情
     */
    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(String taskId, String userId) {
        // This calls the api directly, so unlike getStudentTaskInfo it has no patch hook. The
        // second string fills the same api parameter.
        return api.getStudentTaskDetail(taskId, userId);
    }

    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(String taskId, String userId, String institutionId) {
        // This three-string overload also sends the institution id and also has no patch hook.
        return api.getStudentTaskDetail(taskId, userId, institutionId);
    }

    /**
     * 老师获取学生的错词 (group/studentErrorReport)
     */
    public Observable<FZResponse<FZErrorWord>> getErrorWord(String taskId, String userId) {
        // This has the same api call as getStudentErrorReport but skips the patch hook, and
        // getErrorWords(taskId, studentId) forwards here.
        return api.getErrorWord(taskId, userId);
    }

    /**
     * 学生未掌握的单词
     */
    public Observable<FZResponse<List<FZUnHolderWordInfo>>> getUnHolderWords(String taskId, String userId) {
        // This alias calls getNotMasteredWords, so it keeps that method's patch hook.
        return getNotMasteredWords(taskId, userId);
    }

    /**
     * Adds a word to the user's word book: the word, its meaning and its phonetic.
     */
    public Observable<FZResponse> addDubbingWord(String word, String meaning, String phonetic) {
        // addWords hands its arguments on in DubbingWord's order: word, meaning, phonetic.
        return addWords(word, meaning, phonetic);
    }

    /**
     * 教学计划列表 (the same query as getSchemeList)
     */
    public Observable<FZResponse<List<FZTaskPlanListDetail>>> getTaskPlanList(String cateId, String grade, String volume) {
        // The three values fill getSchemeList's uid, courseNumber and schemeDate slots in that
        // order.
        return getSchemeList(cateId, grade, volume);
    }

    /** The same class list as queryClasses. */
    public Observable<FZResponse<List<FZClassBean>>> getClassList(int type, String institutionId, int start, int rows) {
        // start and rows land in getChatGroups' third and fourth parameters, identity and status,
        // and then go through both of its patch checks.
        return getChatGroups(type, institutionId, start, rows);
    }

    /** 班级详情 (group/detail) */
    public Observable<FZResponse<FZClassBean>> getClassDetail(String groupId) {
        // This calls the api directly without a patch hook. queryClassById forwards here.
        return api.getClassDetail(groupId);
    }

    public Observable<FZResponse<FZClassBean>> queryClassById(String groupId) {
        // This alias calls getClassDetail with the group id.
        return getClassDetail(groupId);
    }

    /** 班级成员 */
    public Observable<FZResponse<List<FZClassMemberBean>>> getClassMembers(String groupId) {
        // Members are fetched by group id directly from the api.
        return api.getGroupMembers(groupId);
    }

    /** Changes the user's own nickname in the class. */
    public Observable<FZResponse> updateNickname(String nickname, String groupId) {
        return editNickname(nickname, groupId);
    }

    /** Sets the class's status (group/editGroupStatus). */
    public Observable<FZResponse> updateClassStatus(int status, String groupId) {
        // The argument order is swapped before forwarding, so (status, groupId) becomes
        // editGroupStatus(groupId, status).
        return editGroupStatus(groupId, status);
    }

    public Observable<FZResponse> setGroupStatus(String groupId, int status) {
        // The argument order here already matches editGroupStatus.
        return editGroupStatus(groupId, status);
    }

    /** Removes the given members (comma-joined uids) from the class. */
    public Observable<FZResponse> deleteGroupMember(String type, String groupId, String uids) {
        // The uid string is sent whole as del_uid through removeGroupMember.
        return removeGroupMember(type, groupId, uids);
    }

    /** Adverts for the given place. */
    public Observable<FZResponse<List<FZAdvertBean>>> getAdverts(String position) {
        return getAdvertList(position);
    }

    /** A page of tasks; the same query as getTaskList. */
    public Observable<FZResponse<List<FZTask>>> getTasks(int start, int rows, int type, String groupId) {
        // The four arguments go on in the order given, so they fill getTaskList's type, page,
        // pageSize and institution_id slots in turn.
        return getTaskList(start, rows, type, groupId);
    }

    /** Sets the user's school identity; the server answers with the updated user. */
    public Observable<FZResponse<User>> changeIdentity(int identity) {
        return editSchoolIdentity(identity);
    }

    /** 学生的错词 (group/studentErrorReport) */
    public Observable<FZResponse<FZErrorWord>> getErrorWords(String taskId, String studentId) {
        return getErrorWord(taskId, studentId);
    }

    /** The students of a task who got the word wrong. */
    public Observable<FZResponse<FZErrorWordStatus>> getErrorWordStatus(String word, int taskId) {
        // taskId is an int here, unlike the String task ids used elsewhere.
        return api.getTaskErrorWords(word, taskId);
    }

    /** 班级错词 */
    public Observable<FZResponse<ErrorWord>> getErrorWords(String groupId) {
        // This overload takes only a group id and returns the class-wide ErrorWord result rather
        // than FZErrorWord.
        return api.getGroupErrorWords(groupId);
    }

    /** The textbook publishers to filter words by. */
    public Observable<FZResponse<List<PublishFilter>>> getPublishFilters() {
        return api.getSearchPublishData();
    }

    /** Reminds the student to finish the task. */
    public Observable<FZResponse> warnStudent(String taskId, String studentId) {
        // This is the same urgeWork call, with studentId sent as user_id.
        return urgeWork(taskId, studentId);
    }

    /** 教学计划分类 */
    public Observable<FZResponse<List<FZWorkPlanCategory>>> getWorkPlanCategories() {
        // The categories are fetched without parameters.
        return api.getClassWorkCategory();
    }

    /** Saves the task's course list and textbook pages. */
    public Observable<FZResponse> submitTaskCourses(String taskId, String courseList, String bookPageInfo) {
        // This alias calls editTaskCourses, so empty course or page strings are left out of the
        // request.
        return editTaskCourses(taskId, courseList, bookPageInfo);
    }

    /** Sets how strictly the task's dubbing is scored. */
    public Observable<FZResponse> setScoreDifficulty(String taskId, String difficulty) {
        // This alias calls editTaskDifficulty, which sends the value as score_difficulty.
        return editTaskDifficulty(taskId, difficulty);
    }

    /** The audio of a listening channel. */
    public Observable<FZResponse<List<FZEarInfo>>> getEarStats(String channelId) {
        // Despite the stats name, this returns the audio list through getAudioList.
        return getAudioList(channelId);
    }

    /** The videos of a listening channel. */
    public Observable<FZResponse<List<FZEarInfo>>> getEarInfo(String channelId) {
        // This alias calls getVideoList with the channel id as the search string.
        return getVideoList(channelId);
    }

    /** Reports seconds of listening. */
    public Observable<FZResponse> uploadStudySeconds(int seconds) {
        return reportListening(seconds);
    }

    /** The subtitles of a listening item, read from their address. */
    public Observable<List<FZEarSrt>> fetchEarSrtList(String url) {
        // The subtitle list is returned bare rather than inside FZResponse.
        return api.getEarSrt(url);
    }

    /** Searches courses by subtitle, with the chosen filters. */
    public Observable<FZResponse<List<SrtSearchResult>>> searchSrt(String keyword, int start, int rows, Map<String, String> filters) {
        // This alias calls searchCourse, so a null or empty filters map falls back to the
        // unfiltered search.
        return searchCourse(keyword, start, rows, filters);
    }

    public Observable<FZResponse<List<SrtSearchResult>>> searchSrtUnfiltered(String keyword, int start, int rows) {
        // This calls searchCourseList directly and skips searchCourse's patch hook and map check.
        return api.searchCourseList(keyword, start, rows);
    }

    /** 教材详情 */
    public Observable<FZResponse<FZMaterialDetail>> getMaterialDetail(String bookId) {
        return getBookInfo(bookId);
    }

    /** The textbooks of a type, grade and name. */
    public Observable<FZResponse<List<FZMyCollation>>> getMyCollations(int type, String gradeId, String name) {
        // This alias calls getBookList, so type is sent as text.
        return getBookList(type, gradeId, name);
    }

    /** The user's collected dubbing courses of one collect category, a page from start. */
    public Observable<FZResponse<List<FZDubbingCourseBean>>> getDubbingCourses(String keyword, String categoryId, int start, int rows) {
        // keyword fills getMyCourseCollect's ablumId slot and categoryId fills its name slot,
        // followed by start and rows.
        return getMyCourseCollect(keyword, categoryId, start, rows);
    }

    /** The user's collect categories of a type, a page from start. */
    public Observable<FZResponse<List<FZCollectSingle>>> getCollectList(String type, String start, String rows) {
        // All three values already arrive as strings and are passed through.
        return api.getCollectCateList(type, start, rows);
    }

    /** Unpacks the zip into the folder; emits true once done, or the failure. */
    /**
     * The courses of a category page for the task video chooser: "month_hot_course" asks for
     * this month's hot courses, any other type for the course list, both with the page's filter
     * parameters.
     */
    public Observable<FZResponse<List<FZTaskChooseCourse>>> getChosenCourses(Map<String, String> params, String courseType) {
        // Calling equals on the literal lets a null courseType fall through to getCourseList
        // instead of throwing. For example, null or "new" both request the course list.
        if ("month_hot_course".equals(courseType)) {
            return api.getMonthHotList(params);
        }
        return api.getCourseList(params);
    }

    /** 我的讲义: the albums a user has published, a page from start. */
    public Observable<FZResponse<List<FZCourseAlbum>>> getPublishList(String uid, int start, int rows) {
        // The page bounds are turned into text, for example (0, 10) becomes "0" and "10".
        return api.getMyHandouts(uid, String.valueOf(start), String.valueOf(rows));
    }

    /** 我收藏的课程, a page from start. */
    public Observable<FZResponse<List<FZTaskChooseCourse>>> getVideoCollectList(int start, int rows) {
        // The first api argument is null, and start and rows are passed as ints.
        return api.getMyCollectCourses(null, start, rows);
    }

    /** 我收藏的专辑, a page from start. */
    public Observable<FZResponse<List<FZCourseAlbum>>> getAlbumCollectList(int start, int rows) {
        // As with the video collect list, the first argument is null.
        return api.getMyAlbumCollect(null, start, rows);
    }

    /** 专辑列表 with the given filter parameters. */
    public Observable<FZResponse<List<FZCourseAlbum>>> getAlbums(Map<String, String> params) {
        // The filter map is handed to the api unchanged.
        return api.getAlbumList(params);
    }

    /** The categories and filter choices (group/categoryList) of an institution. */
    public Observable<FZResponse<FZGroupCategory>> getCategoryList(String institutionId) {
        // Categories are fetched by institution id through getFzGroupCategoryAvatar.
        return api.getFzGroupCategoryAvatar(institutionId);
    }

    /**
     * 老师提交评语 on a student's task: commentType "1" is text (comment is the text), "2" is audio
     * (comment is the uploaded file key, duration in seconds).
     */
    public Observable<FZResponse<FZTeacherCommitResult>> commitTeacherComment(String taskId, String commentType, String comment, String userId, int duration) {
        // The map starts with task_id and comment_type. The comment and user id are added after
        // it.
        HashMap<String, String> params = CommonHelper.hashMapOfTwo("task_id", taskId, "comment_type", commentType);
        params.put("comment", comment);
        params.put("user_id", userId);
        // duration is turned into text, so 0 becomes "0" and a text comment sends "0".
        params.put("comment_duration", "" + duration);
        return api.commitRecord(params);
    }

    /** 教材详情 of a collation book, as the older collation screens read it. */
    public Observable<FZResponse<FZCollationDetail>> getCollationDetail(String bookId) {
        // This reads the collation book detail as FZCollationDetail, not FZMaterialDetail.
        return api.getCollationBookInfo(bookId);
    }

    /** The textbook data file at the given address (collation books). */
    public Observable<FZCollationData> getCollationData(String url) {
        // The data file is read from its address, and the result is returned bare rather than
        // inside FZResponse.
        return api.getCollationData(url);
    }

    public Observable<Boolean> unzip(final String zipPath, final String destDir) {
        // Observable.create defers the work, so nothing is unpacked until a subscriber arrives,
        // and each subscription unpacks again.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                // The Observable emits only from the listener callbacks, so it ends only when
                // Utils.unZip calls one of them.
                Utils.unZip(new File(zipPath), destDir, new UpZipListener() {
                    @Override
                    public void upZipSuccess(String path) {
                        // true is emitted before onComplete, so a subscriber sees exactly one
                        // value on success.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void upZipFialed(File zipFile, String error) {
                        // The failure message is wrapped in an IOException and delivered to
                        // onError, with no value emitted before it.
                        emitter.onError(new IOException(error));
                    }
                });
            }
        });
    }

    public Observable<Boolean> unzipFile(String zipPath, String destDir) {
        // This alias calls unzip with the same two paths.
        return unzip(zipPath, destDir);
    }

    /** Copies the textbook's unpacked book.json to the book's data.json; emits true once done. */
    public Observable<Boolean> copyBookJson(final String bookPath, final String jsonPath) {
        // The copy runs at subscription time, once per subscriber.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The boolean that Utils.copyFile returns decides which terminal event is sent.
                if (Utils.copyFile(bookPath, jsonPath)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                } else {
                    // A false result becomes an IOException naming the source path, for example
                    // "copy failed: /a/book.json".
                    emitter.onError(new IOException("copy failed: " + bookPath));
                }
            }
        });
    }

    /** The textbook's book.json made into its data.json (the same copy as copyBookJson). */
    public Observable<Boolean> parseBookData(String bookPath, String jsonPath) {
        // This runs the same copy as copyBookJson, with no parsing step of its own.
        return copyBookJson(bookPath, jsonPath);
    }

    public Observable<Boolean> convertBookJson(String bookPath, String jsonPath) {
        // This is another alias for copyBookJson with the same argument order.
        return copyBookJson(bookPath, jsonPath);
    }

    /** 设置班级管理员（带昵称） */
    public Observable<FZResponse> setManager(String groupId, String managerId, String nickname) {
        // This uses the same endpoint as setGroupManager and adds a nickname key to the map.
        Map<String, String> params = CommonHelper.hashMapOfTwo("group_id", groupId, "manager_id", managerId);
        params.put("nickname", nickname);
        return api.setManager(params);
    }

    /** 设置班级管理员 */
    public Observable<FZResponse> setGroupManager(String groupId, String managerId) {
        // The map holds only group_id and manager_id, with no nickname.
        return api.setManager(CommonHelper.hashMapOfTwo("group_id", groupId, "manager_id", managerId));
    }

    /** 修改班级权限：是否允许加入 */
    public Observable<FZResponse> setAllow(int allow, String groupId) {
        // allow is sent as decimal text under is_allow, next to group_id.
        return api.updateAllow(CommonHelper.hashMapOfTwo("group_id", groupId, "is_allow", String.valueOf(allow)));
    }

    /** 更改班级头像 */
    public Observable<FZResponse<FZUpdateClassAvatarSucBean>> updateClassAvatar(String groupId, String image) {
        // The image string is sent as is under the key image.
        return api.changeGroupAvatar(CommonHelper.hashMapOfTwo("group_id", groupId, "image", image));
    }

    /** 搜索热词 */
    public Observable<FZResponse<List<String>>> loadHotWords() {
        // The hot words are fetched without parameters.
        return api.getArRecommend();
    }

    /** 机构学习时长排行（可按班级筛选），分页 */
    public Observable<FZResponse<InstituteRankWrapper>> queryRankData(String institutionId, String classId, int start, int rows) {
        // start and rows are turned into strings before the call.
        return api.getStudyLengthRank(institutionId, classId, String.valueOf(start), String.valueOf(rows));
    }

    /** 机构作业列表，分页 */
    public Observable<FZResponse<List<InstituteWorkInfo>>> getInstituteWorkList(String identity, String institutionId, String classId, int start, int rows) {
        // Only start and rows are converted, while identity and the ids pass through as given.
        return api.getNewTaskWorkList(identity, institutionId, classId, String.valueOf(start), String.valueOf(rows));
    }

    /** 搜索课程与专辑（混合结果），分页 */
    public Observable<FZResponse<List<FZSearchOldResultWrapper>>> getOldSearchList(String keyword, int start, int rows, String institutionId) {
        // Every value goes into one map, with start and rows added after keyword and
        // institution_id as decimal text.
        Map<String, String> params = CommonHelper.hashMapOfTwo("keyword", keyword, "institution_id", institutionId);
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        return api.searchOldCourseAlbum(params);
    }

    /** 搜索专辑，分页 */
    public Observable<FZResponse<List<FZSearchResultAlbum>>> getAlbumSearchList(String keyword, int start, int rows, String institutionId) {
        // Only the keyword and the page bounds reach the api.
        return api.searchAlbum(keyword, String.valueOf(start), String.valueOf(rows));
    }

    /** 课程筛选分类 */
    public Observable<FZResponse<List<FZCourseFilterCategoryBean>>> getCourseFilterCategory(String type, String categoryId) {
        // The api's third argument is fixed at null.
        return api.getFilter(type, categoryId, null);
    }

    /** 搜索页的筛选分类 */
    public Observable<FZResponse<List<FZCourseFilterCategoryBean>>> loadSearchCategories() {
        // Both filter arguments are null here.
        return getCourseFilterCategory(null, null);
    }

    /** 本地保存的搜索记录 */
    public Observable<List<String>> loadSearchHistory(final Context context) {
        // fromCallable defers the preference read until subscription, and each subscriber reads
        // the stored list afresh.
        return Observable.fromCallable(new java.util.concurrent.Callable<List<String>>() {
            @Override
            public List<String> call() {
                List<String> words = ModulePreferenceHelper.getInstance(context).getSearchWords();
                // A null list becomes a new empty ArrayList, so subscribers never receive null.
                return words == null ? new ArrayList<String>() : words;
            }
        });
    }
}
