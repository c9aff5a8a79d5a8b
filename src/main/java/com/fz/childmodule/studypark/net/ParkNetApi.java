package com.fz.childmodule.studypark.net;

import com.fz.childmodule.studypark.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.studypark.data.javabean.FZPurchasedMainCourse;
import com.fz.childmodule.studypark.data.javabean.MainCourse;
import app.util.CommonHelper;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.FZCourseAlbum;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.data.javabean.MainCourseDetail;
import com.fz.childmodule.studypark.data.javabean.MainCourseLesson;
import com.fz.childmodule.studypark.data.javabean.SelectedTextbookAd;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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


    /** The study park home's cards, for the picture book grade and the magic level. */
    public Observable<FZResponse<List<StudyIndexWrapper>>> getParkData(int grade, int page) {
        return netApi.getStudyIndex(grade, page);
    }

    /** The album (with its purchase state as the server knows it) for the album's course list. */
    public Observable<FZResponse<FZCourseAlbum>> getAlbumDetailCourses(String albumId, boolean hasPurchased) {
        return netApi.getAlbumDetail(albumId, null);
    }

    public Observable<FZResponse<List<MainCourseLesson>>> getUnitLessons(String mainCourseId, String unitId) {
        return netApi.getLessonList(mainCourseId, unitId);
    }

    /** Reports the video progress of a unit's lessons (schedules: JSON array of lesson_id/schedule). */
    public Observable<FZResponse> submitLessonSchedules(String mainCourseId, String unitId, String schedules) {
        HashMap<String, String> params = CommonHelper.hashMapOfTwo("main_course_id", mainCourseId, "unit_id", unitId);
        params.put("schedules", schedules);
        return netApi.reportPureVideoUnit(params);
    }

    public Observable<FZResponse<StudyReport>> getStudyReport(String mainCourseId) {
        return netApi.getMainCourseReport(mainCourseId);
    }

    public Observable<FZResponse<UnitReport>> getUnitReport(String mainCourseId, String unitId) {
        return netApi.getUnitAchieve(mainCourseId, unitId);
    }

    /** Reports that the lesson's video was played to the end. */
    public Observable<FZResponse> reportLessonFinish(String mainCourseId, String lessonId) {
        return netApi.reportPlayFinished(CommonHelper.hashMapOfTwo("main_course_id", mainCourseId, "lesson_id", lessonId));
    }

    /** Reports how long (seconds) the lesson's video was played. */
    public Observable<FZResponse> reportLessonTrainTime(String mainCourseId, String lessonId, int playPosition) {
        HashMap<String, String> params = CommonHelper.hashMapOfTwo("main_course_id", mainCourseId, "lesson_id", lessonId);
        params.put("time", String.valueOf(playPosition));
        return netApi.reportLessonTime(params);
    }

    /** Reports that the main course was studied (a lesson played) today. */
    public Observable<FZResponse> reportMainCourseStudyTime(String mainCourseId) {
        Map<String, String> params = new HashMap<>();
        params.put("main_course_id", mainCourseId);
        return netApi.reportPlayLesson(params);
    }

    /** Reports the time studied. */
    public Observable<FZResponse> reportStudyTime(int time) {
        Map<String, String> params = new HashMap<>();
        params.put("duration", String.valueOf(time));
        return netApi.reportStudyDuration(params);
    }

    /** "Guess you like" albums for the user, a page at a time. */
    public Observable<FZResponse<List<Albumdetail>>> getBoutiqueAlbum(int start, int rows, int uid) {
        return netApi.getGuessAlbums(start, rows, uid);
    }

    /**
     * A page of one publisher's albums for a grade (0 is every grade), within an institution when
     * its id is given.
     */
    public Observable<FZResponse<List<FZHomeWrapperAlbum>>> getAlbumListByFilter(int grade, String publishId, String institutionId,
                                                                               int start, int rows) {
        return netApi.getAlbumList(grade > 0 ? String.valueOf(grade) : null, null, publishId,
                institutionId == null || institutionId.isEmpty() ? null : institutionId,
                String.valueOf(start), String.valueOf(rows));
    }

    /** Adds the albums the user picked himself (ids joined by commas) to his home. */
    public Observable<FZResponse> selfChooseAlbum(String albumIds) {
        Map<String, String> params = new HashMap<>();
        params.put("album_ids", albumIds);
        return netApi.selfChooseAlbum(params);
    }

    /** Tells the server the user is not interested in the album. */
    public Observable<FZResponse> removeBoutiqueAlbum(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        return netApi.unlikeGuessAlbum(params);
    }

    /** The publishers of the given volume. */
    public Observable<FZResponse<List<FZChoosePublisher>>> getPublishers(int volume) {
        return netApi.getPublishList(String.valueOf(volume));
    }

    /** The publishers of an institution for the given volume. */
    public Observable<FZResponse<List<FZChoosePublisher>>> getPublishers(String institutionId, int volume) {
        return netApi.getPublishers(institutionId, String.valueOf(volume));
    }

    /** The adverts of the selected textbooks page. */
    public Single<FZResponse<List<SelectedTextbookAd>>> getSeletedAd() {
        return netApi.getTextbookAds("selected_textbook");
    }

    /** A page of the main courses; isSvip 1 lists the courses SVIP members join free. */
    public Observable<FZResponse<List<MainCourse>>> getMainCourseList(int start, int rows, int isSvip) {
        return netApi.getMainCourseList(start, rows, isSvip);
    }

    /** A page of the main courses the user bought. */
    public Observable<FZResponse<List<FZPurchasedMainCourse>>> getPurchaseMainCourse(int start, int rows) {
        return netApi.getPurchasedCourses(start, rows);
    }

    /** Puts the album on the user's textbooks; is_from_share says it was opened from a share. */
    public Observable<FZResponse> addAlbum2Bag(String albumId, boolean isFromShare) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        params.put("is_from_share", isFromShare ? "1" : "0");
        return netApi.addMyHandout(params);
    }

    /** Takes albums (ids joined by commas) off the user's textbooks. */
    public Observable<FZResponse> removeMyHandouts(String albumIds) {
        Map<String, String> params = new HashMap<>();
        params.put("album_ids", albumIds);
        return netApi.removeMyHandout(params);
    }

    /** Makes the album the one the user is learning. */
    public Observable<FZResponse> setLearningAlbum(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        return netApi.setMyLearn(params);
    }
}
