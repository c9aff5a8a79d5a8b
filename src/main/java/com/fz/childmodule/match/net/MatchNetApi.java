package com.fz.childmodule.match.net;

import com.fz.childmodule.match.data.javabean.ActiveItem;
import com.fz.childmodule.match.data.javabean.CourseCategory;
import com.fz.childmodule.match.data.javabean.DubCollection;
import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.childmodule.match.data.javabean.FZContestCertificate;
import com.fz.childmodule.match.data.javabean.FZContestCreateInfo;
import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.data.javabean.FZContestEditInfo;
import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.childmodule.match.data.javabean.FZContestUserDetail;
import com.fz.childmodule.match.data.javabean.FZCourseAlbum;
import com.fz.childmodule.match.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.match.data.javabean.FZHomeBlueCourse;
import com.fz.childmodule.match.data.javabean.FZHomeWrapperAlbum;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.childmodule.match.data.javabean.FZSearchOldResultWrapper;
import com.fz.lib.childbase.data.javabean.FZCourse;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The model of the contest screens: turns the callers' typed arguments into the forms of INetApi.
 */
public class MatchNetApi {

    public INetApi service;

    public MatchNetApi() {
        service = NetApiManager.getInstance().api;
    }

    public Observable<FZResponse<List<FZContest>>> getContests(int start, int rows) {
        return service.getContests(start, rows);
    }

    public Observable<FZResponse<List<FZContest>>> getMyContests(int start, int rows) {
        return service.getMyContests(start, rows);
    }

    public Observable<FZResponse<List<FZContestDetail>>> getMySelfStartedMatchList(int start, int rows) {
        return service.getMySelfStartedMatchList(start, rows);
    }

    public Observable<FZResponse<ArrayList<FZContestMyJoined>>> getMySelfJoinedMatchList(int start, int rows) {
        return service.getMySelfJoinedMatchList(start, rows);
    }

    public Observable<FZResponse<FZContestQueryResult>> queryMatches(String title) {
        return service.queryMatches(title);
    }

    public Observable<FZResponse> deleteStartedMatch(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId);
        return service.deleteStartedMatch(params);
    }

    public Observable<FZResponse<ArrayList<FZContestJoinedUsers>>> getMatchJoinedPerson(String matchId, String groupId,
                                                                                        int start, int rows) {
        return service.getMatchJoinedPerson(matchId, groupId, start, rows);
    }

    public Observable<FZResponse<ArrayList<FZContestShow>>> getMatchShowList(int showType, String groupName, String groupId) {
        return service.getMatchShowList(showType, groupName, groupId);
    }

    public Observable<FZResponse<FZContestUserDetail>> getUserDetail(String playerId, String matchId, String groupId) {
        return service.getUserDetail(playerId, matchId, groupId);
    }

    public Observable<FZResponse<Object>> createContest(FZContestCreateInfo createInfo) {
        return service.createContest(createInfo);
    }

    public Observable<FZResponse<Object>> editContest(String matchId, FZContestCreateInfo createInfo) {
        return service.editContest(matchId, createInfo);
    }

    public Observable<FZResponse<FZContestEditInfo>> getContestDetail(String matchId) {
        return service.getContestDetail(matchId);
    }

    public Observable<FZResponse<FZContestCertificate>> getContestCertificate(String contestId, String groupId) {
        return service.getContestCertificate(contestId, groupId);
    }

    /** The activities of an institution, or of the user's classes when the id is null. */
    public Observable<FZResponse<List<ActiveItem>>> getActiveList(String institutionId, boolean isInstitution,
                                                                  int start, int rows) {
        return service.getActiveList(institutionId, isInstitution ? 1 : 0, String.valueOf(start), String.valueOf(rows));
    }

    /** The activities the user created (in an institution, or in a class when classPage). */
    public Observable<FZResponse<List<ActiveItem>>> getCreatedActiveList(String institutionId, boolean classPage,
                                                                         int start, int rows) {
        return service.getCreatedActiveList(institutionId, classPage ? 1 : 0, String.valueOf(start), String.valueOf(rows));
    }

    public Observable<FZResponse> deleteActive(String activeId) {
        Map<String, String> params = new HashMap<>();
        params.put("punch_id", activeId);
        return service.deleteActive(params);
    }

    public Observable<FZResponse<FZPunchDataBean>> getPunchData(String punchId, String date) {
        return service.getPunchData(punchId, date);
    }

    public Observable<FZResponse<FZPunchDataBean>> getPKindergartenPunchData(String punchId, String institutionId,
                                                                             String date) {
        return service.getPKindergartenPunchData(punchId, institutionId, date);
    }

    /** Reminds the members of the tasks (ids joined by commas) to check in. */
    public Observable<FZResponse> postPunchTask(String punchId, String institutionId, String taskIds) {
        Map<String, String> params = new HashMap<>();
        params.put("punch_id", punchId);
        if (institutionId != null) {
            params.put("institution_id", institutionId);
        }
        params.put("task_ids", taskIds);
        return service.postPunchTask(params);
    }

    public Observable<FZResponse<List<CourseCategory>>> getCourseCategories() {
        return service.getCourseCategories();
    }

    public Observable<FZResponse<List<FZCourseFilterTag>>> typedCourses(String courseType, String categoryId,
                                                                        String natureId) {
        return service.typedCourses(courseType, categoryId, natureId);
    }

    public Observable<FZResponse<List<FZHomeWrapperCourse>>> filterCourses(Map<String, String> params, String courseType) {
        return service.filterCourses(params == null ? new HashMap<String, String>() : params, courseType);
    }

    public Observable<FZResponse<List<FZHomeBlueCourse>>> filterBlueCourses(Map<String, String> params) {
        return service.filterBlueCourses(params == null ? new HashMap<String, String>() : params);
    }

    public Observable<FZResponse<List<FZHomeWrapperAlbum>>> filterAlbums(Map<String, String> params) {
        return service.filterAlbums(params == null ? new HashMap<String, String>() : params);
    }

    public Observable<FZResponse<List<FZCourseAlbum>>> collectionAlbums(int start, int rows) {
        return service.collectionAlbums(start, rows);
    }

    public Observable<FZResponse<List<FZCollectionCourse>>> getCollectList(int start, int rows, String keyword) {
        return service.getCollectList(start, rows, keyword);
    }

    public Observable<FZResponse<List<FZSearchOldResultWrapper>>> searchCourse(String keyword, int start, int rows) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        return service.searchCourse(params);
    }

    /** The album; reverseOrder lists its courses newest first. */
    public Observable<FZResponse<FZCourseAlbum>> getAlbumDetail(String albumId, boolean reverseOrder) {
        return service.getAlbumDetail(albumId, reverseOrder ? "desc" : "asc");
    }

    public Observable<FZResponse<List<FZCourse>>> getAlbumCourses(String albumId, int start, int rows) {
        return service.getAlbumCourses(albumId, String.valueOf(start), String.valueOf(rows));
    }

    /** Whether the course (or, with a null course, the album) is collected. */
    public Observable<FZResponse<DubCollection>> getCollectStatus(String courseId, String albumId) {
        return service.getCollectStatus(courseId, albumId);
    }

    public Observable<FZResponse<DubCollection>> addCollect(String courseId, String albumId) {
        Map<String, String> params = new HashMap<>();
        if (courseId != null) {
            params.put("course_id", courseId);
        }
        if (albumId != null) {
            params.put("album_id", albumId);
        }
        return service.addCollect(params);
    }

    public Observable<FZResponse> cancelCollect(String collectId) {
        Map<String, String> params = new HashMap<>();
        params.put("collect_id", collectId);
        return service.cancelCollect(params);
    }
}
