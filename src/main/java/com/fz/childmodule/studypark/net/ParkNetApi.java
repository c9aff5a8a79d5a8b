package com.fz.childmodule.studypark.net;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * Thin wrapper over INetApi that converts typed arguments into the string forms the service
 * expects.
 */
public class ParkNetApi {

    public INetApi netApi;

    public ParkNetApi() {
        // The service is built once per wrapper by the provider registered with
        // StudyProviderManager; that provider must be set before this constructor runs.
        netApi = StudyProviderManager.getInstance().mINetProvider.createApi(INetApi.class);
    }

    public Observable<FZResponse<List<FZCourse>>> getAlbumCourses(String albumId,
                                                                  int start,
                                                                  int rows) {
        // start and rows become decimal strings, for example start 20 and rows 10 send "20" and
        // "10".
        return netApi.getAlbumCourseList(albumId,
                CommonHelper.concatIntString(start, ""),
                rows + "");
    }

    public Observable<FZResponse<List<FZCourseAlbum>>> getMyHandouts(String studyInstitutionId,int start, int rows) {
        return netApi.getMyHandouts(studyInstitutionId, CommonHelper.concatIntString(start, ""), rows + "");
    }

    public Observable<FZResponse<LessonDetail>> getLesson(String id){
        return netApi.getLesson(id);
    }

    public Observable<FZResponse<MainCourseDetail>> getMainCourseDetail(String courseId){
        return netApi.getMainCourseDetail(courseId);
    }

    /**
     * 提交课时练习
     * @param library main_course_id
     * @param lessonId lesson_id
     * @param exercise exercises
     */
    public Observable<FZResponse> submitLessonExercise(String library,String lessonId, String exercise){
        // The map starts with the two ids; exercises is added afterwards, so a null library or
        // lessonId still goes in as a null value.
        HashMap<String, String> params = CommonHelper.hashMapOfTwo("main_course_id", library,"lesson_id",lessonId );
        params.put("exercises",exercise);
        return netApi.submitLessonExercise(params);
    }

}
