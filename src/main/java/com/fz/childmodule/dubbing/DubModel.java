/*
 * Builds the dubbing module's requests and hands them to the shared DubApiRequest client, which
 * the first constructor call obtains from DubProviderManager's net provider. Most methods pass
 * their arguments straight through. The rest turn them into string maps for POST bodies, writing
 * numbers and flags as decimal text and lists as JSON through Gson. It also reads subtitle files:
 * loadSrtList wraps loadSrtFile in an Observable, loadSrtFile runs parseSrt under up to three
 * charsets and stops at the first that yields entries, and attachAnalysis later links analysis
 * records to the parsed subtitles by position.
 */
package com.fz.childmodule.dubbing;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.base.DubSupport;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZAdvertOnOff;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.data.bean.FZStudentTaskDetail;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.data.bean.StudentTaskUpdateResult;
import com.fz.childmodule.dubbing.dub.model.DubbingAnalysis;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishParams;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.dub.model.DubbingSentenceInfo;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.DubbingWord;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.dubbing.show.ShowDetailPresenter;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DubModel {
    /**
     * Static, so every DubModel shares one client; it stays null until the first constructor runs,
     * and every request method reads it.
     */
    static DubApiRequest api;
    /**
     * Shared serializer for the word lists and sentence maps; its lower-case-with-underscores
     * policy renames only object fields, so the lists and string maps given to it come out the
     * same as with a default Gson.
     */
    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public DubModel() {
        // Creates the client only while the shared field is still null, so later instances reuse
        // the first one.
        if (api == null)
            api = DubProviderManager.getInstance().getINetProvider().<DubApiRequest>createApi(DubApiRequest.class);
    }


    public Observable<FZResponse<AlbumDetail>> getAlbumDetail(String albumId, int isFromShare, String institutionId) {
        return api.getAlbumDetail(albumId, isFromShare, institutionId);
    }

    public Observable<FZResponse<AbTestCount>> getNoneVipDailyAbTest() {
        return api.getNoneVipDailyAbTest();
    }

    public Observable<FZResponse<List<CourseDetail>>> getAlbumCourseList(String albumId,
                                                                         String institutionId,
                                                                         int start, int rows) {
        return api.getAlbumCourseList(albumId, institutionId, start, rows);
    }

    public Observable<FZResponse<CourseDetail>> getCourseDetail(String courseId, String albumId,
                                                                @Nullable String institutionId) {
        // institutionId may be null; the query parameter is then left out of the request.
        return api.getCourseDetail(courseId, albumId, institutionId);
    }

    public Observable<FZResponse<List<CourseRank>>> getCourseHotShows(String courseId, int start, int rows) {
        return api.getCourseHotShows(courseId, start, rows);
    }

    public Observable<FZResponse<List<CourseRank>>> getCourseShows(String courseId, int start, int rows) {
        return api.getCourseShows(courseId, start, rows);
    }

    public Observable<FZResponse<List<CourseDetail>>> getRelatedCourses(String courseId,
                                                                        String albumId,
                                                                        int start,
                                                                        int rows) {
        return api.getRelatedCourses(courseId, albumId, start, rows);
    }

    /**
     * 校验课程是否收藏过
     */
    public Observable<FZResponse<DubCollection>> checkCourseCollect(String courseId, String albumId) {
        return api.checkCourseCollect(courseId, albumId);
    }

    public Observable<FZResponse<DubCollection>> collectCourse(String courseId, String albumId) {
        // Appending "" turns a null id into the text "null" instead of dropping the key.
        Map<String, String> map = new HashMap<>();
        map.put("course_id", courseId + "");
        map.put("album_id", albumId + "");

        return api.collectCourse(map);
    }

    public Observable<FZResponse> deleteCourseCollect(String collect_id) {
        Map<String, String> params = new HashMap<>();
        params.put("collect_id", collect_id + "");

        return api.deleteCourseCollect(params);
    }


    /**
     * 某个配音秀详情
     */
    public Observable<FZResponse<ShowDetail>> getShowDetail(String showId) {
        return api.getShowDetail(showId);
    }

    public Observable<FZResponse<DubSupport>> checkShowSupport(String showId) {
        return api.checkShowSupport(showId);
    }

    public Observable<FZResponse> supportShow(int showId, int showUid, int type) {
        // The ints are sent as decimal text, for example a showId of 105 becomes "105".
        Map<String, String> parmas = new HashMap<>();
        parmas.put("show_id", showId + "");
        parmas.put("show_uid", showUid + "");
        parmas.put("type", type + "");


        return api.supportShow(parmas);
    }

    /**
     * 某个配音秀评论列表
     */
    public Observable<FZResponse<List<ShowDetailComment>>> getShowComments(String courseId, int start, int rows) {
        return api.getShowComments(courseId, start, rows);
    }

    /**
     * The request goes to one of two endpoints: a reply when commentId is set, otherwise a new
     * comment, both built from the same base map.
     */
    public Observable<FZResponse<ShowDetailComment>> saveShowComment(ShowDetailPresenter.CommentParamas params) {

        Map<String, String> parmas = new HashMap<>();
        parmas.put("show_id", params.showId);
        parmas.put("show_uid", params.uid);
        parmas.put("comment_text", params.content);
        // Audio fields are added only when uploadData is neither null nor empty, and the audio
        // length is taken from params.type.
        if (!TextUtils.isEmpty(params.uploadData)) {
            parmas.put("comment_audio", params.uploadData);
            parmas.put("comment_audio_timelen", params.type + "");
        }

        // A non-empty commentId adds comment_id and posts to commentReply; otherwise the map,
        // without comment_id, goes to commentAdd.
        if (!TextUtils.isEmpty(params.commentId)) {
            parmas.put("comment_id", params.commentId);
            return api.replyShowComment(parmas);
        }

        return api.addShowComment(parmas);
    }

    public Observable<FZResponse> deleteShowComment(ShowDetailPresenter.CommentParamas params) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("comment_id", params.commentId);
        parmas.put("show_id", params.showId);


        return api.deleteShowComment(parmas);
    }

    public Observable<FZResponse<List<ShowDetailUser>>> getCourseLastPeople(String courseId, int start, int rows) {
        return api.getCourseLastPeople(courseId, start, rows);
    }

    public Observable<FZResponse<DubbingPublishResult>> publishDubbing(DubbingPublishParams publishParams) {
        return api.publishShow(publishParams.getParams());
    }

    public Observable<FZResponse> supportShowComment(ShowDetailPresenter.CommentParamas paramas) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("comment_id", paramas.commentId);
        // type is fixed at "1" here; this method sends no other value.
        parmas.put("type", "1");


        return api.supportShowComment(parmas);
    }

    public Observable<FZResponse> uploadCourseTaskAnalysis(String taskId, String courseId, List<String> words, List<DubbingSentenceInfo> sentenceInfos) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("course_id", courseId);
        params.put("words", gson.toJson(words));


        HashMap<String, String> temp = new HashMap<>();
        // Sentences with identical text collapse into one key, with the later score replacing the
        // earlier one; HashMap keeps no order, so the JSON key order need not follow the list.
        for (DubbingSentenceInfo s : sentenceInfos) {
            temp.put(s.sentence, s.score);
        }
        params.put("sentences", gson.toJson(temp));

        return api.uploadTaskAnalyzeData(params);
    }

    /**
     * Same upload as uploadCourseTaskAnalysis, but course_id is fixed at "0" and the catalogue id
     * is sent as well.
     */
    public Observable<FZResponse> uploadCatalogueTaskAnalysis(String taskId, String catalogueId, List<String> words, List<DubbingSentenceInfo> sentenceInfos) {
        Map<String, String> params = new HashMap<>();
        params.put("task_id", taskId);
        params.put("course_id", "0");
        params.put("catalogue_id", catalogueId);
        params.put("words", gson.toJson(words));


        HashMap<String, String> temp = new HashMap<>();
        for (DubbingSentenceInfo s : sentenceInfos) {
            temp.put(s.sentence, s.score);
        }
        params.put("sentences", gson.toJson(temp));

        return api.uploadTaskAnalyzeData(params);
    }

    public Observable<FZResponse> addWord(String word, String wordZhongwen, String allTranslation) {
        DubbingWord dbword = new DubbingWord(word, wordZhongwen, allTranslation);


        Map<String, String> params = new HashMap<>();
        // The word JSON is wrapped in brackets to form a one-element array; if getWordJson throws,
        // the map stays empty and the request still goes out without a word key.
        try {
            params.put("word", "[" + dbword.getWordJson() + "]");
        } catch (Exception e) {

        }

        return api.addWord(params);
    }

    public Observable<FZResponse<FZAdvertOnOff>> getAdvertOnOff() {
        return api.getAdvertOnOff();
    }

    public Observable<FZResponse<FZOverTimeModel>> getOverTimeCard(String enter) {
        Map<String, String> params = new HashMap<>();
        params.put("enter", enter);

        return api.gainVipOvertimeCard(params);
    }

    /**
     * level is always sent empty, and the numeric arguments become strings because the API
     * declares every query value as a String.
     */
    public Observable<FZResponse<List<AlbumDetail>>> getAlbumList(int volume, String publishId, String institutionId, int start, int rows, String natureId) {
        return api.getAlbumList("", volume + "", publishId, institutionId, start + "", rows + "", natureId);
    }

    public Observable<FZResponse<AlbumNature>> getAlbumNatureDetail(String natureId) {
        Map<String, String> params = new HashMap<>();
        params.put("nature_id", natureId);
        return api.getAlbumNatureDetail(natureId);
    }

    /**
     * Posts album_id to the free-funds endpoint; the bare response carries only status.
     */
    public Observable<FZResponse> giveFreeAlbum(String albumId) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);

        return api.giveFreeFunds(params);
    }

    public Observable<FZResponse<SignPageV6>> getSignPage() {
        return api.getSignPage();
    }

    public Observable<FZResponse> shareShow(String showId, int shareType) {
        Map<String, String> params = new HashMap<>();
        params.put("show_id", showId);
        params.put("share_type", shareType + "");

        return api.shareShow(params);
    }

    public Observable<FZResponse> addMyHandout(String albumId, boolean isFromShare) {
        Map<String, String> params = new HashMap<>();
        params.put("album_id", albumId);
        // true becomes "1" and false becomes "0".
        params.put("is_from_share", isFromShare ? "1" : "0");

        return api.addMyHandout(params);
    }

    /**
     *
     * @param bufferedReader  i/o流
     * @param list 输出结果存储
     */
    public void parseSrt(BufferedReader bufferedReader, List<DubbingSrt> list) {
        // A null reader adds nothing and leaves list untouched.
        if (bufferedReader == null) {
            return;
        }

        // Collects the non-blank lines of the current subtitle block, each followed by "@", until
        // a blank line ends the block.
        StringBuilder srts = new StringBuilder();
        try {
            while (true) {

                String line = bufferedReader.readLine();
                // At end of input with a block still pending, an empty line is substituted to
                // flush it; the next read returns null again with the buffer cleared, which ends
                // the loop.
                if (line == null&&srts.length()!=0){
                    line="";
                }else if (line == null){
                    break;
                }

                if (!line.equals("")) {
                    srts.append(line).append("@");
                } else {
                    // split drops trailing empty strings, so items holds the index line, the time
                    // line and then one entry per text line; a block with fewer than three items
                    // is discarded.
                    String[] items = srts.toString().split("@");
                    if (items.length < 3) {
                        srts.delete(0, srts.length());
                        continue;
                    }

                    DubbingSrt srt = new DubbingSrt();

                    // 去掉空格后的时间行形如 00:00:01,000-->00:00:04,000
                    String timeLine = items[1].trim().replace(" ", "");
                    // Fixed character positions read hours, minutes and seconds; for
                    // 00:01:02,500-->00:01:05,250 the start is 62 s, so beginTime is 62 * 1000 +
                    // 500 = 62500 ms.
                    int s1 = Integer.parseInt(timeLine.substring(0, 2)) * 60 * 60 + Integer.parseInt(timeLine.substring(3, 5)) * 60 + Integer.parseInt(timeLine.substring(6, 8));
                    int beginTime = s1 * 1000 + Integer.parseInt(timeLine.substring(9, 12));

                    // The end time starts at index 15, after the 12-character start and the
                    // three-character arrow; in the same example it gives 65 * 1000 + 250 = 65250
                    // ms, so timeLen is 2750.
                    int s2 = Integer.parseInt(timeLine.substring(15, 17)) * 60 * 60 + Integer.parseInt(timeLine.substring(18, 20)) * 60 + Integer.parseInt(timeLine.substring(21, 23));
                    int endTime = s2 * 1000 + Integer.parseInt(timeLine.substring(24, 27));

                    String body = "";
                    // Every text line after the time line is trimmed and joined with \r\n, so
                    // multi-line subtitles keep their line breaks.
                    for (int i = 2; i < items.length; i++) {
                        body += items[i].trim() + "\r\n";
                    }
                    if (body.length() > 0) {
                        body = body.substring(0, body.length() - 1);
                    }

                    srt.beginTime = beginTime;
                    srt.endTime = endTime;
                    srt.timeLen = endTime - beginTime;
                    // An end before the start would give a negative length, so the length is
                    // clamped to 0 while both times are kept.
                    if (srt.timeLen < 0) {
                        srt.timeLen = 0;
                    }
                    // Encodes the body with the platform default charset and decodes those bytes
                    // as UTF-8; the two match when the default is UTF-8, as it is on Android.
                    srt.srtBody = new String(body.getBytes(), "UTF-8");

                    list.add(srt);
                    // Clearing the buffer starts the next block.
                    srts.delete(0, srts.length());
                }
            }
        } catch (Exception e) {
            // A malformed block, such as a short or non-numeric time line, throws and ends the
            // whole parse; entries added before it stay in list.
            e.printStackTrace();
        }
    }

    public Observable<FZResponse<FZExplain>> getPhoneticExplains() {
        return api.getPhoneticExplains();
    }

    public Observable<FZResponse<InsWorkInfo>> getAfterCommitTask(String taskId, String institutionId) {
        return api.getAfterCommitTask(taskId, institutionId);
    }

    public Observable<FZResponse<StudentTaskUpdateResult>> updateStudentTask(String institution_id,
                                                                             String task_id,
                                                                             String book_id,
                                                                             String catalogue_id,
                                                                             List<ClickReadExtra.TrackDetailsItem> track_details,
                                                                             String total_time,
                                                                             String audio_url,
                                                                             String user_audio_zip,
                                                                             String evalue_original_json) {
        // track_details is serialized with a default Gson, not the shared snake_case instance, so
        // its field names follow the Java names or their annotations.
        Map<String, String> params = new HashMap<>();
        params.put("institution_id", institution_id);
        params.put("task_id", task_id);
        params.put("book_id", book_id);
        params.put("catalogue_id", catalogue_id);
        params.put("track_details", new Gson().toJson(track_details));
        params.put("total_time", total_time);
        params.put("audio_url", audio_url);
        params.put("user_audio_zip", user_audio_zip);
        params.put("evalue_original_json", evalue_original_json);

        return api.updateStudentTask(params);
    }

    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(String task_id, String institution_id) {
        // user_id comes from the logged-in user held by DubProviderManager, so callers pass only
        // the task and institution ids.
        return api.getStudentTaskDetail(task_id, DubProviderManager.getInstance().getUser().getStringUid(), institution_id);
    }

    public Observable<List<DubbingSrt>> loadSrtList(final String srtPath) {
        // Observable.create defers the file read until subscription and runs it on the subscribing
        // thread; it emits a single list and completes, or it errors.
        return Observable.create(e -> loadSrtFile(srtPath, e));
    }


    private void loadSrtFile(String srtPath, ObservableEmitter e) throws Exception {
        List<DubbingSrt> srtList = new ArrayList<>();

        // An empty path errors at once and emits no list.
        if (FZUtils.isEmptyString(srtPath)) {
            e.onError(new Throwable("srtPath is empty"));
            return;
        }
        BufferedReader bufferedReader;
        // Each later pass reopens the file and parses into the same list; a pass that stopped
        // partway with some entries counts as success, and no further charset is tried. Java
        // resolves the name "Unicode" to UTF-16, which follows a byte-order mark.
        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));//以utf-8格式读取字幕文件
            parseSrt(bufferedReader, srtList);//按utf-8的编码解析一遍文件内容
            if (srtList.size() == 0) {//如果没有解析到数据，再按Unicode编码解析

                bufferedReader.close();
                bufferedReader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));//以Unicode格式读取字幕文件
                parseSrt(bufferedReader, srtList);

                if (srtList.size() == 0) {//如果没有解析到数据，再按ASCII编码解析

                    bufferedReader.close();
                    bufferedReader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));//以ASCII格式读取字幕文件
                    parseSrt(bufferedReader, srtList);
                }
            }

            bufferedReader.close();


        } catch (IOException e1) {
            e1.printStackTrace();
            // After onError, RxJava drops the onNext and onComplete that follow, so subscribers
            // see only the error.
            e.onError(e1);
        }

        // On success the list is emitted even when empty, which happens when no charset yielded an
        // entry.
        e.onNext(srtList);
        e.onComplete();
    }

    public List<DubbingSrt> attachAnalysis(List<DubbingSrt> srtList, List<DubbingAnalysis> analysisList) {
        // If either list is null, srtList is returned as given, possibly null, with nothing
        // attached.
        if (srtList == null || analysisList == null) {
            return srtList;
        }

        // Subtitle j takes the first analysis whose sort, read as a 1-based number, equals j + 1,
        // so sort "1" goes to the first subtitle; subtitles with no match keep their previous
        // analysis. A non-numeric sort throws NumberFormatException out of this method, and the
        // list is changed in place.
        for (int j = 0; j < srtList.size(); j++) {
            for(DubbingAnalysis a:analysisList){
                FZLogger.debug("DubModel",a.sort);
                if (a.sort != null && Integer.parseInt(a.sort) == j + 1) {
                    srtList.get(j).analysis = a;
                    break;
                }
            }

        }
        return srtList;
    }
}
