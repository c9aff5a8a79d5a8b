/*
 * Declares the HTTP endpoints for groups, tasks, institutions, textbooks, picture books, listening
 * material and collections as a Retrofit service interface. Retrofit builds the implementation at
 * run time, and each method turns its arguments into one request. @Query values go into the query
 * string, @Body maps become a request body through the configured converter, and @Field values
 * become a form body. Every reply comes back wrapped in an RxJava 2 Observable, so the Retrofit
 * instance needs an RxJava 2 call adapter. Except for the three @Url methods, replies are decoded
 * into FZResponse, whose type argument names the payload. No state is kept here: callers pass
 * group, task, institution or user ids on every call.
 */
package com.fz.childmodule.mclass.net;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mclass.data.bean.ClassExercise;
import com.fz.childmodule.mclass.data.bean.ClassMainBean;
import com.fz.childmodule.mclass.data.bean.DubCollection;
import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.ExerciseExerciseRecord;
import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZChoosePublisher;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZClassHomeData;
import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.data.bean.FZEarSrt;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZErrorWordStatus;
import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.childmodule.mclass.data.bean.FZHomeWrapperAlbum;
import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.FZSearchOldResultWrapper;
import com.fz.childmodule.mclass.data.bean.FZSearchResultAlbum;
import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanDetail;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.data.bean.FZTaskSupport;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.bean.FZUpdateClassAvatarSucBean;
import com.fz.childmodule.mclass.data.bean.FZWorkPlanCategory;
import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.fz.childmodule.mclass.data.bean.InsIdentity;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.bean.InstitutePublish;
import com.fz.childmodule.mclass.data.bean.InstituteRankWrapper;
import com.fz.childmodule.mclass.data.bean.InstituteWorkInfo;
import com.fz.childmodule.mclass.data.bean.Materials;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLastLevel;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.data.bean.PublishListItem;
import com.fz.childmodule.mclass.data.bean.RecentAssignIds;
import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.ShowDetailComment;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.childmodule.mclass.data.bean.TopicBean;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui.teacher_program.TeacherIndex;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ClassApi {
    /**
     * 我的班级主页接口
     */
    @GET("group/index")
     Observable<FZResponse<ClassMainBean>> getClassIndex();

    /**
     * 布置任务
     */
    @POST("group/addTask")
    Observable<FZResponse<FZReleaseTaskSucBean>> releaseTask(@Body Map<String,String> map);

    /**
     * 提交公共任务
     */
    @POST("group/commitPublicTask")
    Observable<FZResponse<FZReleaseTaskSucBean>> commitPublicTask(@Body Map<String, String> params);

    /**
     * 编辑任务
     */
    @POST("group/editTask")
    Observable<FZResponse> editTask(@Body Map<String, String> params);

    /**
     * 获取最近布置过的内容id
     */
    @GET("group/recentAssignIds")
    Observable<FZResponse<RecentAssignIds>> getRecentAssignIds(@Query("institution_id") String insId);

    /**
     * 催促学生完成作业
     */
    @POST("group/urgeWork")
    Observable<FZResponse> urgeWork(@Body Map<String,String> params);

    /**
     * 班级学生端作业列表
     */
    @GET("newGroup/mainWorkList")
    Observable<FZResponse<List<FZTask>>> getStudentStudyPlenList(@Query("start") String start, @Query("rows") String rows, @Query("identity") String identity, @Query("group_id") String group_id);

    /**
     * 老师端任务列表
     */
    @GET("group/newTaskList")
    Observable<FZResponse<List<FZTask>>> getTeacherStudyPlenList(@Query("start") String start, @Query("rows") String rows, @Query("type") String type, @Query("group_id") String group_id);

    /**
     * 老师端根据条件检索课程
     * @param albumName 课程名称
     */
    @GET("group/searchCourse")
    Observable<FZResponse<List<SrtSearchResult>>> getCourseSrtSearchResult(@Query("keyword") String albumName,
                                                                           @Query("start")int start,
                                                                           @Query("rows")int rows,
                                                                           @QueryMap Map<String,String> query);

    /**
     * 老师端根据条件检索课程,没有其他条件的筛选
     * @param albumName 课程名称
     */
    @GET("group/searchCourse")
    Observable<FZResponse<List<SrtSearchResult>>> searchCourseList(@Query("keyword") String albumName,
                                                                           @Query("start")int start,
                                                                           @Query("rows")int rows);

    /**
     * 班级学生端，获取组卷详情
     */
    @GET("groupExercise/detail")
    Observable<FZResponse<ExerciseGroupDetail>> getStudentExerciseGroupDetail(@Query("task_id") String task_id);

    /**
     * 学生提交组卷
     */
    @POST("groupExercise/studentCommitTask")
    Observable<FZResponse> commitStudentExerciseTask(@Body Map<String,String> params);

    /**
     * 学生清空组卷
     */
    @POST("groupExercise/studentClearTask")
    Observable<FZResponse> clearStudentExerciseTask(@Body Map<String,String> params);

    /**
     * 获取班级组卷报告
     */
    @GET("group/exerciseTaskReport")
    Observable<FZResponse<ClassExercise>> getClassExercise( @Query("task_id") String task_id );

    /**
     * 修改班级名称
     */
    @POST("group/editGroupName")
    Observable<FZResponse> editGroupName(@Body Map<String,String> params);

    /**
     * 查询班级成员
     */
    @GET("groupMember/groupMember")
    Observable<FZResponse<List<FZClassMemberBean>>> getGroupMembers(@Query("group_id") String group_id);

    /**
     * 添加班级成员
     */
    @POST("groupMember/addGroupMember")
    Observable<FZResponse<FZClassBean>>  addGroupMember(@Body Map<String ,String >params);

    /**
     * 修改成员昵称
     */
    @POST("groupMember/editNickname")
    Observable<FZResponse> changeMemberNickName(@Body Map<String ,String >params);

    /**
     * 从班级成员中删除成员
     */
    @POST("groupMember/delGroupMember")
    Observable<FZResponse> delGroupMember(@Body Map<String ,String >params);

    /**
     * Issues exactly the same request as delGroupMember: the path groupMember/delGroupMember, with
     * the string map serialized as the body. The server cannot tell which of the two methods a
     * request came from. If the path or the expected body keys change for one of them, change the
     * other to match, or the two member-removal paths will behave differently.
     */
    @POST("groupMember/delGroupMember")
    Observable<FZResponse> removeGroupMember(@Body Map<String ,String >params);

    /**
     * 提交老师认证（姓名、证件、手机号、学校和证件照片）
     */
    @POST("group/teacherAuth")
    Observable<FZResponse> submitTeacherAuth(@Body Map<String, Object> params);

    /**
     * 获取老师认证状态
     */
    @GET("group/teacherInfo")
    Observable<FZResponse<FZTeacherAuthStatus>> getTeacherAuthStatus();

    /**
     * 提交用户资料
     */
    @POST("user/editMember")
    Observable<FZResponse<User>> commitStudentData(@Body Map<String,String> params);

    /**
     * 班级老师首页
     */
    @GET("group/teacherIndex")
    Observable<FZResponse<TeacherIndex>> getTeacherIndexData();

    /**
     * 选择 年级，版本，出版社
     */
    @GET("group/searchPublish")
    Observable<FZResponse<List<PublishFilter>>> getSearchPublishData();

    /**
     * 课程计划类型
     */
    @GET("group/schemeCategory")
    Observable<FZResponse<List<FZWorkPlanCategory>>> getClassWorkCategory();

    /**
     * 老师端课程计划List
     */
    @GET("group/schemeList")
    Observable<FZResponse<List<FZTaskPlanListDetail>>> getPlanList(@Query("cate_id") String cate_id, @Query("grade") String grade, @Query("volume") String volume);

    /**
     * 获取课程计划的详情
     */
    @GET("group/schemeDetail")
    Observable<FZResponse<FZTaskPlanDetail>> getPlanDetail(@Query("scheme_id") String scheme_id);

    /**
     * 老师端发布课程计划
     */
    @POST("group/newApply")
    Observable<FZResponse> requestReleaseTask(@Body Map<String, String> params);

    /**
     * 获取老师端的评语
     */
    @GET("institution/getComments")
    Observable<FZResponse<List<FZTeacherCommentBean>>> getTeacherMark(@Query("task_id") String task_id);

    /**
     * 获取老师端的随机评语
     */
    @GET("group/randComments")
    Observable<FZResponse<List<FZTeacherCommentBean>>> getRandomTeacherMark(@Query("task_id") String task_id);

    /**
     * 老师提交评语
     */
    @POST("group/sendComment")
    Observable<FZResponse> commitTeacherMark(@Body Map<String, String> params);

    /**
     * Same path as commitTeacherMark, answered with the commit result (老师提交评语).
     */
    @POST("group/sendComment")
    Observable<FZResponse<FZTeacherCommitResult>> commitRecord(@Body Map<String, String> params);

    /**
     * Same path as removeMark (老师端撤销评价学生作业).
     */
    @POST("group/revokeTaskComment")
    Observable<FZResponse> delRecord(@Body Map<String, String> params);

    /**
     * 老师端撤销评价学生作业
     */
    @POST("group/revokeTaskComment")
    Observable<FZResponse> removeMark(@Body Map<String, String> params);

    /**
     * 获取老师布置的任务详情
     */
    @GET("group/getTaskDetail")
    Observable<FZResponse<FZTeacherTaskDetail>> getTeacherStudentWorkDetail(@Query("task_id") String task_id);

    /**
     * 老师获取学生的错词
     */
    @GET("group/studentErrorReport")
    Observable<FZResponse<FZErrorWord>> getErrorWord(@Query("task_id") String task_id, @Query("user_id") String user_id);

    /**
     * 老师获取学生的学习报告
     */
    @GET("group/studentReport")
    Observable<FZResponse<InsStudyReport>> getUserWorkDetail(@Query("user_id") String user_id, @Query("task_id") String task_id);

    /**
     * 创建班级
     */
    @POST("group/chatAdd")
    Observable<FZResponse<FZClassBean>> requestCreateClass( @Body Map<String,String> params);

    /**
     * 获取班级详情
     * @param group_id 班级id
     */
    @GET("group/detail")
    Observable<FZResponse<FZClassBean>> getClassDetail( @Query("group_id") String group_id);

    /**
     * 获取班级列表
     */
    @GET("group/chatGroup")
    Observable<FZResponse<List<FZClassBean>>> requestClassList(@Query("type") int chat_type,
                                                               @Query("institution_id") String instituteId,
                                                               @Query("start") int start,
                                                               @Query("rows") int rows,
                                                               @Query("one") int group_id);
    /**
     * 按状态获取班级列表
     */
    @GET("group/chatGroup")
    Observable<FZResponse<List<FZClassBean>>> requestClassList(@Query("type") int chat_type,
                                                               @Query("institution_id") String instituteId,
                                                               @Query("start") int start,
                                                               @Query("rows") int rows,
                                                               @Query("one") int group_id, @Query("chat_status") int chat_status);
    /**
     * 修改班级状态
     */
    @POST("group/editGroupStatus")
    Observable<FZResponse> updateClassSetting(@Body Map<String,String> param);

    /**
     * 修改班级权限设置
     */
    @POST("group/editAllow")
    Observable<FZResponse> updateAllow(@Body Map<String,String> param);

    /**
     * 请求班级头像分类
     */
    @GET("group/categoryList")
    Observable<FZResponse<FZGroupCategory>> getFzGroupCategoryAvatar(@Query("institution_id") String institution_id);
    /**
     * 更改班级头像
     */
    @POST("group/changeAvatar")
    Observable<FZResponse<FZUpdateClassAvatarSucBean>> changeGroupAvatar(@Body Map<String,String> param);

    /**
     * 获取机构列表
     */
    @GET("institution/all")
    Observable<FZResponse<List<FZInstituteInfo>>> getAllInstitutes(@Query("institution_identity") String institution_identity);

    /**
     * 老师反馈
     */
    @POST("institution/feedback")
    Observable<FZResponse> commitTeacherFeedback(@Body Map<String, String> params);

    /**
     * 提交老师信息
     */
    @POST("institution/collectTeacherInfo")
    Observable<FZResponse> commitClassFeedback(@Body Map<String, String> params);

    /**
     * 检查机构身份
     */
    @GET("institution/checkIdentity")
    Observable<FZResponse<InsIdentity>> checkIdentity();

    /**
     * 机构学习时长排行
     */
    @GET("institution/studyLengthRank")
    Observable<FZResponse<InstituteRankWrapper>> getStudyLengthRank(@Query("institution_id") String institution_id,
                                                                    @Query("class_id") String class_id, @Query("start") String start, @Query("rows") String rows);

    /**
     * 获取出版社列表
     */
    @GET("click/publishList")
    Observable<FZResponse<List<FZChoosePublisher>>> getPublishList(@Query("volume") int volume, @Query("institution_id") String institution_id);

    /**
     * 机构作业列表
     */
    @GET("institution/mainWorkList")
    Observable<FZResponse<List<InstituteWorkInfo>>> getNewTaskWorkList(@Query("institution_identity") String identity,
                                                                       @Query("institution_id") String institution_id, @Query("class_id") String class_id,
                                                                       @Query("start") String start, @Query("rows") String rows);

    /**
     * 打卡提醒
     */
    @POST("institutionPunch/remind")
    Observable<FZResponse> updateTaskMarkCount(@Body Map<String, String> params);

    /**
     * 获取最近的绘本级别
     */
    @GET("group/getLastIllustrationLevel")
    Observable<FZResponse<PicBookLastLevel>> getLastIllustrationLevel(@Query("institution_id") String institution_id);

    /**
     * 获取老师最近布置的教材
     */
    @GET("click/teacherRecentTaskBook")
    Observable<FZResponse<List<FZMaterialItem>>> getTeacherRecentTaskBook(@Query("institution_id") String institution_id);

    /**
     * 获取教材单词列表
     */
    @GET("group/wordsList")
    Observable<FZResponse<List<TextbookWord>>> getTextBookWordList(@Query("publish_id") String publish_id, @Query("grade") int gradeNumber, @Query("volume") int volume);

    /**
     * 绘本难度列表
     */
    @GET("illustration/difficulties")
    Observable<FZResponse<List<PicBookLevelInfo>>> getDifficulties(@Query("uc_id") String uc_id);

    /**
     * 绘本列表
     */
    @GET("illustration/illustrations")
    Observable<FZResponse<ArrayList<PicBookHomeItem>>> getIllustrations(@Query("uc_id") String uc_id, @Query("difficultyId") String difficultyId, @Query("illustrationSerieId") String illustrationSerieId,@Query("title") String title);

    /**
     * 获取机构权益情况
     */
    @GET("institution/vipSetting")
    Observable<FZResponse<InstituteEquity>> getInstituteEquity(@Query("institution_id") String institution_id);

    /**
     * 班级首页数据
     */
    @GET("newGroup/appIndex")
    Observable<FZResponse<List<FZClassHomeData>>> requestIndexItem(@Query("identity") String identity, @Query("group_id") String group_id);

    /**
     * 获取任务中单词的错词状态
     */
    @GET("group/taskErrorWords")
    Observable<FZResponse<FZErrorWordStatus>> getTaskErrorWords(@Query("word") String word, @Query("task_id") int task_id);

    /**
     * 获取组卷题目
     */
    @GET("groupExercise/getExercises")
    Observable<FZResponse<ArrayList>> getExercises(@Query("institution_id") String group_id, @Query("task_id") String task_id);

    /**
     * 获取单元知识点
     */
    @GET("groupExercise/getKPoints")
    Observable<FZResponse<TopicBean>> getcourseknowledgeList(@Query("institution_id") String group_id, @Query("unit_id") String book_id);

    /**
     * 获取任务评论列表
     */
    @GET("group/getNewTaskCommentList")
    Observable<FZResponse<List<FZCommentItem>>> requestCommentList(@Query("user_id") String stuUid, @Query("task_id") String taskId, @Query("encode") String encode);

    /**
     * 老师评价学生作业
     */
    @POST("group/studentTaskUpdate")
    Observable<FZResponse<StudentTaskUpdateResult>> teacherCommitTaskMarkNew(@Body Map<String, String> params);

    /**
     * 老师端查看学生报告详情
     */
    @GET("group/studentReportDetail")
    Observable<FZResponse<TaskDetailReport>> requestPlanDetailReportInfo(@Query("task_id") String task_id, @Query("user_id") String user_id);

    /**
     * 获取任务详情
     */
    @GET("group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(@Query("task_id") String taskId, @Query("user_id") String stuUid, @Query("institution_id") String insId);

    /**
     * 获取专辑里面的课程
     */
    @GET("album/courseList")
    Observable<FZResponse<List<FZAlbumCourse>>> getAlbumCourseList(@Query("album_id") String album_id, @Query("institution_id") String institution_id, @Query("start") String start, @Query("rows") String rows);

    /**
     * 获取专辑详情
     */
    @GET("album/detail")
    Observable<FZResponse<FZCourseAlbum>> getCourseAlbumInfo(@Query("album_id") String album_id, @Query("is_from_share") String is_from_share);

    /**
     * 获取我的讲义
     */
    @GET("album/myHandouts")
    Observable<FZResponse<List<FZCourseAlbum>>> getMyHandouts(@Query("uid") String uid, @Query("start") String start, @Query("rows") String rows);

    /**
     * 获取专辑列表
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<FZCourseAlbum>>> getAlbumList(@QueryMap Map<String, String> map);

    /**
     * 获取专辑的检索分类
     */
    @GET("album/getSearchCate")
    Observable<FZResponse<SearchCate>> getSearchCate(@Query("institution_id") String user_id);

    /**
     * 获取公共链接
     */
    @GET("public/getUrl")
    Observable<FZResponse<FZPublicUrl>> getPublicUrl();

    /**
     * 获取课程筛选分类
     */
    @GET("basic/newCates")
    Observable<FZResponse<List<FZCourseFilterCategoryBean>>> getFilter(@Query("type") String type, @Query("category_id") String category_id, @Query("album_class_id") String album_class_id);

    /**
     * 查询专辑
     */
    @GET("search/albumList")
    Observable<FZResponse<List<FZSearchResultAlbum>>> searchAlbum(@Query("keyword") String keyword, @Query("start") String start, @Query("rows") String rows);

    /**
     * 查询专辑
     */
    @POST("search/oldCourseAlbum")
    Observable<FZResponse<List<FZSearchOldResultWrapper>>> searchOldCourseAlbum(@Body Map<String, String> map);

    //获取内容列表
    @GET("album/getContentList")
    Observable<FZResponse<List<VideoFilterResult>>> getBedTimeCourseVideo(@QueryMap Map<String, String> params);

    //获取广告列表
    @GET("advert/lists")
    Observable<FZResponse<List<FZAdvertBean>>> getBannerList(@Query("type") String type);

    /**
     * 搜索热词
     */
    @GET("group/searchHotWords")
    Observable<FZResponse<List<String>>> getArRecommend();

    /**
     * 作业数据统计
     */
    @POST("group/taskAnalyzeData")
    Observable<FZResponse> sendTaskData(@Body Map<String, String> map);

    /**
     * 获取学生打卡展示信息
     */
    @GET("institutionPunch/userShowInfo")
    Observable<FZResponse<FZStudentPunchData>> checkStudentIsPunch(@Query("user_id") String user_id,
                                                                   @Query("punch_id") String punch_id,
                                                                   @Query("course_id") String course_id,
                                                                   @Query("institution_id") String institution_id,
                                                                   @Query("show_id") String show_id);

    /**
     * 添加作品评论
     */
    @POST("show/commentAdd")
    Observable<FZResponse> commitStudentIllustrationComment(@Body Map<String, String> map);

    /**
     * 任务分享成功
     */
    @POST("institution/taskShareSuccess")
    Observable<FZResponse> taskShareSuccess(@Body Map<String, String> map);

    /**
     * 获取学校列表
     */
    @GET("user/schoolList")
    Observable<FZResponse<List<SchoolAndArea>>> getSchoolAreaList(@Query("area_id")
                                                                          String area_id,
                                                                  @Query("keyword")
                                                                          String keyword,
                                                                  @Query("start")
                                                                          int start,
                                                                  @Query("rows") int rows);

    /**
     * 取消收藏
     */
    @POST("course/deleteCollect")
    Observable<FZResponse> deleteRecordCollect(@Body Map<String, String> map);
    /**
     * 获取作品的评论列表
     */
    @GET("show/commentList")
    Observable<FZResponse<List<ShowDetailComment>>> getCollectShareInfoList(@Query("show_id") String showId,
                                                                        @Query("start") int start,
                                                                        @Query("rows") int rows);

    /**
     * 删除教材
     */
    @POST("click/deleteBook")
    Observable<FZResponse> deleteBook(@Body Map<String, String> params);

    /**
     * 更换老师
     */
    @POST("group/changeTch")
    Observable<FZResponse> changeTeacher(@Body Map<String, String> params);

    /**
     * 老师评价任务
     */
    @POST("group/taskComment")
    Observable<FZResponse<FZTeacherCommitResult>> commitTaskComment(@Body Map<String, String> params);

    /**
     * 给作品评论: show_id and show_uid with comment_text, or with comment_audio and
     * comment_audio_timelen.
     */
    @POST("show/commentAdd")
    Observable<FZResponse> addShowComment(@Body Map<String, String> params);

    /**
     * 设置学习之星
     */
    @POST("group/SetStudyStar")
    Observable<FZResponse> setStudyStar(@Body Map<String, String> params);

    /**
     * 取消学习之星
     */
    @POST("group/cancelStudyStar")
    Observable<FZResponse> cancelStudyStar(@Body Map<String, String> params);

    /**
     * 磨耳朵音频列表
     */
    @GET("passiveListening/audio")
    Observable<FZResponse<List<FZEarInfo>>> getEarAudioList(@Query("cate_id") String cate_id);

    /**
     * 磨耳朵视频列表
     */
    @GET("passiveListening/video")
    Observable<FZResponse<List<FZEarInfo>>> getEarVideoList(@Query("cate_id") String cate_id);

    /**
     * 磨耳朵分类
     */
    @GET("passiveListening/category")
    Observable<FZResponse<List<FZEarChannel>>> getEarChannels(@Query("type") int type);

    /**
     * 磨耳朵上报
     */
    @POST("passiveListening/report")
    Observable<FZResponse> reportEarListening(@Body Map<String, String> params);

    /**
     * 磨耳朵收藏
     */
    @POST("passiveListening/collect")
    Observable<FZResponse> collectEar(@Body Map<String, String> params);

    /**
     * 根据完整地址获取字幕
     */
    @GET
    Observable<List<FZEarSrt>> getEarSrt(@Url String url);

    /**
     * 根据完整地址获取教材数据
     */
    @GET
    Observable<FZMaterialJsonData> getMaterialJsonData(@Url String url);

    /**
     * The same textbook data file read into the older collation type.
     */
    @GET
    Observable<FZCollationData> getCollationData(@Url String url);

    /**
     * 班级错词
     */
    @GET("group/errorWords")
    Observable<FZResponse<ErrorWord>> getGroupErrorWords(@Query("group_id") String group_id);

    /**
     * 机构发布内容
     */
    @GET("institution/publish")
    Observable<FZResponse<List<InstitutePublish>>> getInstitutePublish(@Query("institution_id") String institution_id);

    /**
     * Sends the same request as updateAllow: a POST to group/editAllow with the given string map
     * as the body, decoded into a raw FZResponse. Whatever permission keys one caller builds must
     * also suit the other, because the server receives identical requests from both methods.
     */
    @POST("group/editAllow")
    Observable<FZResponse> editAllow(@Body Map<String, String> params);

    /**
     * 催促老师
     */
    @POST("group/urgeTch")
    Observable<FZResponse> urgeTeacher();

    /**
     * Takes no arguments and returns the list of PublishListItem from album/publishList. It
     * differs from group/searchPublish, which returns PublishFilter entries, and from
     * click/publishList, which needs volume and institution_id and returns FZChoosePublisher. The
     * three are separate endpoints with separate payload types and cannot be substituted for one
     * another.
     */
    @GET("album/publishList")
    Observable<FZResponse<List<PublishListItem>>> getAlbumPublishList();

    /**
     * 支持的任务类型
     */
    @GET("newGroup/supportTaskType")
    Observable<FZResponse<List<FZTaskSupport>>> getSupportTaskTypes();

    /**
     * Calls the same path as getTeacherStudyPlenList but takes type, start and rows as ints and
     * sends no group_id. Retrofit turns each int into its decimal string, and because primitives
     * cannot be null, all three are always present. For example, getNewTaskList(1, 0, 20) requests
     * group/newTaskList?type=1&start=0&rows=20, with the parameters in declaration order. The
     * reply is the same FZTask list type the teacher list uses.
     */
    @GET("group/newTaskList")
    Observable<FZResponse<List<FZTask>>> getNewTaskList(@Query("type") int type, @Query("start") int start, @Query("rows") int rows);

    /**
     * 我收藏的绘本
     */
    @GET("/illustration/myIllustrationCollect")
    Observable<FZResponse<List<PicBookHomeItem>>> getMyIllustrationCollect(@Query("keyword") String keyword, @Query("start") int start,
            @Query("rows") int rows);

    /**
     * 我收藏的课程
     */
    @GET("course/myCourseCollect")
    Observable<FZResponse<List<FZDubbingCourseBean>>> getMyCourseCollect(@Query("keyword") String keyword, @Query("category_id") String category_id,
            @Query("start") int start, @Query("rows") int rows);

    /**
     * Uses the same path as getMyCourseCollect but sends no category_id. It decodes the reply into
     * FZTaskChooseCourse rather than FZDubbingCourseBean. The same server list is therefore mapped
     * onto a different bean, and the caller sees only the fields that FZTaskChooseCourse declares.
     * A null keyword is left out of the query.
     */
    @GET("course/myCourseCollect")
    Observable<FZResponse<List<FZTaskChooseCourse>>> getMyCollectCourses(@Query("keyword") String keyword, @Query("start") int start,
            @Query("rows") int rows);

    @FormUrlEncoded
    @POST("words/add")
    Observable<FZResponse> addWords(@FieldMap Map<String, String> params);

    /**
     * 我收藏的专辑
     */
    @GET("course/myAlbumCollect")
    Observable<FZResponse<List<FZCourseAlbum>>> getMyAlbumCollect(@Query("keyword") String keyword, @Query("start") int start,
            @Query("rows") int rows);

    /**
     * 检查是否已收藏
     */
    @GET("course/checkCollect")
    Observable<FZResponse<DubCollection>> checkCollect(@Query("course_id") String course_id, @Query("album_id") String album_id);

    /**
     * 收藏课程
     */
    @POST("course/collect")
    Observable<FZResponse<DubCollection>> collectCourse(@Body Map<String, String> params);

    /**
     * Calls album/getAlbumList, the same path as getAlbumList, but with four fixed query keys
     * instead of a free QueryMap. The reply is decoded into FZHomeWrapperAlbum. Null arguments are
     * dropped. For example, getHomeAlbumList("1", null, "0", "10") requests
     * album/getAlbumList?volume=1&start=0&rows=10 with no publish_id.
     */
    @GET("album/getAlbumList")
    Observable<FZResponse<List<FZHomeWrapperAlbum>>> getHomeAlbumList(@Query("volume") String volume, @Query("publish_id") String publish_id,
            @Query("start") String start, @Query("rows") String rows);

    /**
     * 教材列表
     */
    @GET("click/bookList")
    Observable<FZResponse<List<FZMyCollation>>> getBookList(@Query("volume") String volume, @Query("publish_id") String publish_id,
            @Query("institution_id") String institution_id);

    /**
     * One of three readers of click/bookList. This one sends volume and publish_id and decodes
     * FZbookList. getBookList also sends institution_id and decodes FZMyCollation, and
     * getGradeBookList sends only volume and decodes FZMaterialItem. Which query keys are present
     * is the only difference the server sees between these calls.
     */
    @GET("click/bookList")
    Observable<FZResponse<List<FZbookList>>> getTextbookList(@Query("volume") String volume, @Query("publish_id") String publish_id);

    /**
     * 我的教材
     */
    @GET("click/myBookList")
    Observable<FZResponse<List<FZMyCollation>>> getMyBookList(@Query("start") String start, @Query("rows") String rows);

    /**
     * 教材详情
     */
    @GET("click/bookInfo")
    Observable<FZResponse<FZMaterialDetail>> getBookInfo(@Query("book_id") String book_id);

    /**
     * The same book detail (click/bookInfo) read into the older collation detail type.
     */
    @GET("click/bookInfo")
    Observable<FZResponse<FZCollationDetail>> getCollationBookInfo(@Query("book_id") String book_id);

    /**
     * 添加教材
     */
    @POST("click/addBook")
    Observable<FZResponse> addBook(@Body Map<String, String> params);

    @FormUrlEncoded
    @POST("chatUser/addLessons")
    Observable<FZResponse> addLessons(@Field("institutionId") String institutionId, @Field("albumIds") String albumIds,
            @Field("dubbingIds") String dubbingIds, @Field("courseIds") String courseIds);

    /**
     * Pages through the entries under chatUser using the camelCase query key institutionId, with
     * start and rows sent as ints. The reply is a FunDubAlbum list. It shares the institutionId
     * spelling with addLessons and deleteLesson, so any rename of that key has to happen on all
     * three together.
     */
    @GET("chatUser/getLessons")
    Observable<FZResponse<List<FunDubAlbum>>> getLessons(@Query("institutionId") String institutionId, @Query("start") int start,
            @Query("rows") int rows);

    /**
     * Sends the same three query values as getLessons to a different path,
     * chatUser/getLessonCourse. The reply is decoded as FZDubbingCourseBean, the type used by
     * getMyCourseCollect. Because start and rows are ints, they are always present in the query.
     */
    @GET("chatUser/getLessonCourse")
    Observable<FZResponse<List<FZDubbingCourseBean>>> getLessonCourse(@Query("institutionId") String institutionId, @Query("start") int start,
            @Query("rows") int rows);

    /**
     * Form-encoded, like addLessons. It identifies the entry by preparationId, a key that none of
     * the addLessons fields carries, so the caller must already hold that id from data it has
     * received. A null preparationId is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("chatUser/delLesson")
    Observable<FZResponse> deleteLesson(@Field("institutionId") String institutionId, @Field("preparationId") String preparationId);

    /**
     * Sends is_recom and show_place as string query values and returns NatureItem entries from
     * album/nature. Either value may be null, in which case Retrofit leaves it out of the query
     * string entirely.
     */
    @GET("album/nature")
    Observable<FZResponse<List<NatureItem>>> getAlbumNature(@Query("is_recom") String is_recom, @Query("show_place") String show_place);

    /**
     * Sends member_id, type, start and rows, all as strings, and decodes a FZCollectSingle list.
     * Because every parameter is a String, a null one is omitted from the query instead of being
     * sent as zero.
     */
    @GET("member/myDubCateList")
    Observable<FZResponse<List<FZCollectSingle>>> getMyDubCateList(@Query("member_id") String member_id, @Query("type") String type,
            @Query("start") String start, @Query("rows") String rows);

    /**
     * Returns the same FZCollectSingle item type as getMyDubCateList, but from collect/cateList
     * and without a member_id. The server therefore has to work out whose list to return without
     * an explicit member value in the query. The other three query values are strings and are
     * dropped when null.
     */
    @GET("collect/cateList")
    Observable<FZResponse<List<FZCollectSingle>>> getCollectCateList(@Query("type") String type, @Query("start") String start,
            @Query("rows") String rows);

    /**
     * 热门搜索
     */
    @GET("search/hotSearch")
    Observable<FZResponse<FZHotSearch>> getHotSearch();

    /**
     * 班级学习时长排行
     */
    @GET("newGroup/studyLengthRank")
    Observable<FZResponse<InstituteRankWrapper>> getClassStudyLengthRank(@Query("class_id") String class_id, @Query("start") String start,
            @Query("rows") String rows);

    /**
     * 音标讲解
     */
    @GET("rectify/phoneticExplains")
    Observable<FZResponse<FZExplain>> getExplains();

    /**
     * 机构首页数据
     */
    @GET("institution/appIndex")
    Observable<FZResponse<List<FZInsMainWorkInfo>>> getInstituteIndex(@Query("institution_identity") String institution_identity,
            @Query("institution_id") String institution_id);

    /**
     * 学生组卷结果
     */
    @GET("groupExercise/studentResults")
    Observable<FZResponse<ExerciseExerciseRecord>> getStudentExerciseResults(@Query("institution_id") String institution_id, @Query("task_id") String task_id);

    /**
     * 组卷素材
     */
    @GET("groupExercise/getMaterials")
    Observable<FZResponse<List<Materials>>> getMaterials(@Query("institution_id") String institution_id, @Query("pid") String pid);

    /**
     * 地区列表
     */
    @GET("basic/areaList")
    Observable<FZResponse<List<City>>> getAreaList();

    /**
     * 学生作品报告
     */
    @GET("newGroupFollow/stuWorkReport")
    Observable<FZResponse<TaskDetailReport>> getStuWorkReport(@Query("task_id") String task_id, @Query("stu_uid") String stu_uid);

    /**
     * 学生提交作品
     */
    @POST("newGroupFollow/stuSubmitWork")
    Observable<FZResponse> submitStudentWork(@Body Map<String, String> params);

    /**
     * 学生未掌握的单词
     */
    @GET("group/notMasteredWords")
    Observable<FZResponse<List<FZUnHolderWordInfo>>> getNotMasteredWords(@Query("task_id") String task_id, @Query("user_id") String user_id);

    /**
     * Posts to institution/sendComment, which is a different path from group/sendComment used by
     * commitTeacherMark and commitRecord. The string map is serialized as the body, and the reply
     * is a raw FZResponse with no typed payload.
     */
    @POST("institution/sendComment")
    Observable<FZResponse> sendInstituteComment(@Body Map<String, String> params);

    /**
     * An overload of the three-argument getStudentTaskDetail that omits institution_id completely,
     * so the request carries only task_id and user_id. getTaskDetailData calls the same path with
     * book_id instead. The server tells these variants apart only by which query keys are present.
     */
    @GET("group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(@Query("task_id") String taskId, @Query("user_id") String stuUid);

    /**
     * 结束任务
     */
    @POST("group/overTask")
    Observable<FZResponse> overTask(@Body Map<String, String> params);

    /**
     * Posts to group/newTaskComment. This is distinct from group/taskComment, which
     * commitTaskComment answers with FZTeacherCommitResult, and from group/sendComment. This
     * method returns a raw FZResponse, so no result object comes back to the caller.
     */
    @POST("group/newTaskComment")
    Observable<FZResponse> commitNewTaskComment(@Body Map<String, String> params);

    /**
     * 本月热门课程
     */
    @GET("course/monthHotList")
    Observable<FZResponse<List<FZTaskChooseCourse>>> getMonthHotList(@QueryMap Map<String, String> params);

    /**
     * 课程列表
     */
    @GET("course/getCourseList")
    Observable<FZResponse<List<FZTaskChooseCourse>>> getCourseList(@QueryMap Map<String, String> params);

    /**
     * 设置管理员
     */
    @POST("group/setManager")
    Observable<FZResponse> setManager(@Body Map<String, String> params);

    /**
     * 删除评论
     */
    @POST("group/delComment")
    Observable<FZResponse> deleteComment(@Body Map<String, String> params);

    /**
     * 任务报告
     */
    @GET("group/taskReport")
    Observable<FZResponse<FZTaskReportDetail>> getTaskReport(@Query("task_id") String task_id);

    /**
     * 学生的任务详情 (点读作业), for the book of the task.
     */
    @GET("group/studentTaskDetail")
    Observable<FZResponse<FZStudentTaskDetail>> getTaskDetailData(@Query("task_id") String taskId, @Query("user_id") String stuUid, @Query("book_id") String bookId);

    /**
     * 学生提交作品 (语音自定义), answered with the student's task detail.
     */
    @POST("newGroupFollow/stuSubmitWork")
    Observable<FZResponse<FZStudentTaskDetail>> submitTask(@Body Map<String, String> params);

    /**
     * 任务信息
     */
    @GET("group/getTaskInfo")
    Observable<FZResponse<List<Integer>>> getTaskInfo(@Query("task_id") String taskId);

    /**
     * Same path as getBookList, by volume (grade code) only, parsed as FZMaterialItem.
     */
    @GET("click/bookList")
    Observable<FZResponse<List<FZMaterialItem>>> getGradeBookList(@Query("volume") String volume);
}
