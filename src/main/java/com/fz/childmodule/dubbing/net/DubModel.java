/*
 * Builds the request parameters for the dubbing module's network calls and hands them to one
 * shared DubApiRequest, returning each call as an RxJava Observable of the server response. Most
 * methods either forward their arguments unchanged or first pack them into a string map. The
 * shared api field is created on first use from the net provider of DubProviderManager, and
 * instance methods read it directly. Subtitle files are read locally: loadSrt opens the file, and
 * parseSrtLines turns each blank-line separated block into a DubbingSrt with times in
 * milliseconds.
 */
package com.fz.childmodule.dubbing.net;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.DubCollection;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.model.CourseRank;
import com.fz.childmodule.dubbing.course.model.FZOverTimeModel;
import com.fz.childmodule.dubbing.data.bean.FZResponseState;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishParams;
import com.fz.childmodule.dubbing.dub.model.DubbingPublishResult;
import com.fz.childmodule.dubbing.dub.model.DubbingSentenceInfo;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.newFm.model.FZCollection;
import com.fz.childmodule.dubbing.newFm.model.TaskNetEntity;
import com.fz.childmodule.dubbing.newFm.model.FZSubscribe;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.show.ShowDetailPresenter;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.data.bean.FZTreasureBoxData;
import com.fz.childmodule.dubbing.base.DubSupport;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import com.fz.childmodule.dubbing.dub.model.DubbingWord;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.data.bean.PicBookSingleEntity;
import com.fz.childmodule.dubbing.data.bean.RecommendVideoEntity;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleHead;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.childmodule.dubbing.data.bean.FZStudentTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DubModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every DubModel instance and filled once on first construction or first getApi
     * call; instance methods dereference it without a check, so one of those two must have run
     * first.
     */
    public static DubApiRequest api;
    /**
     * Used only to turn the word list and the sentence-to-score map into JSON strings; the
     * underscore naming policy affects object field names, not the keys or values of those
     * collections.
     */
    public static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * Creates the shared api only when it is still null, so later instances reuse the first one.
     */
    public DubModel() {
        if (api == null) {
            api = DubProviderManager.getInstance().getINetProvider().createApi(DubApiRequest.class);
        }
    }

    /**
     * Static access that gives the same lazy creation without needing an instance.
     */
    public static DubApiRequest getApi() {
        if (api == null) {
            api = DubProviderManager.getInstance().getINetProvider().createApi(DubApiRequest.class);
        }
        return api;
    }

    public Observable<FZResponse<AlbumDetail>> getAlbumDetail(String albumId, int page, String batchSize) {
        return api.albumDetail(albumId, page, batchSize);
    }

    public Observable<FZResponse<AbTestCount>> getNoneVipDailyCount() {
        return api.getNoneVipDaily();
    }

    public Observable<FZResponse<List<CourseDetail>>> getCourseList(String courseId, String albumId, int navigation, int count) {
        return api.getCourseList(courseId, albumId, navigation, count);
    }

    public Observable<FZResponse<DubCollection>> getCollection(String courseId, String albumId) {
        return api.checkCollect(courseId, albumId);
    }

    /**
     * Both ids are concatenated with an empty string, so a null id is sent as the text "null"
     * rather than dropped.
     */
    public Observable<FZResponse<DubCollection>> getAlbumCollection(String courseId, String albumId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", courseId + "");
        map.put("album_id", albumId + "");
        return api.collectCourse(map);
    }

    /**
     * Sends the collect id as a form field to remove a saved course.
     */
    public Observable<FZResponse> cancelCourseCollect(String collectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("collect_id", collectId + "");
        return api.deleteCourseCollect(map);
    }

    public Observable<FZResponse<CourseDetail>> getCourseDetail(String courseId, String albumId, @Nullable String collectId) {
        return api.courseDetail(courseId, albumId, collectId);
    }

    public Observable<FZResponse<List<CourseAdvert>>> getCourseAdvert(String hour) {
        return api.getAdvert(hour);
    }

    /**
     * The album id alone is the only field of the freeGive request.
     */
    public Observable<FZResponse> getAlbumStatus(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album_id", aid);
        return api.freeGive(map);
    }

    /**
     * The course id is sent under the key "enter", not "course_id".
     */
    public Observable<FZResponse<FZOverTimeModel>> getOverTime(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("enter", courseId);
        return api.vipOvertimeCard(map);
    }

    public Observable<FZResponse<List<CourseRank>>> getCourseRanks(String courseId, int type, int offset) {
        return api.getCourseHotShow(courseId, type, offset);
    }

    public Observable<FZResponse<List<ShowDetailComment>>> getShowComments(String showId, int commentId, int type) {
        return api.getCommentList(showId, commentId, type);
    }

    /**
     * Builds one map for both new comments and replies; the reply endpoint is chosen only when the
     * params carry a comment id.
     */
    public Observable<FZResponse<ShowDetailComment>> sendComment(ShowDetailPresenter.CommentParamas param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("show_id", param.showId);
        map.put("show_uid", param.uid);
        map.put("comment_text", param.content);
        // Audio fields are added only when upload data is present, and the audio length is taken
        // from param.type.
        if (!TextUtils.isEmpty(param.uploadData)) {
            map.put("comment_audio", param.uploadData);
            map.put("comment_audio_timelen", param.type + "");
        }
        // A non-empty comment id marks the text as a reply to that comment, so it goes to
        // commentReply with the id included; otherwise addComment creates a top-level comment.
        if (!TextUtils.isEmpty(param.commentId)) {
            map.put("comment_id", param.commentId);
            return api.commentReply(map);
        } else {
            return api.addComment(map);
        }
    }

    public Observable<FZResponse> shareShow(String showId, int shareType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("show_id", showId);
        map.put("share_type", shareType + "");
        return api.showShares(map);
    }

    /**
     * The task id is sent under the key "show_id"; the four-argument overload below sends it as
     * "task_id" to a different endpoint.
     */
    public Observable<FZResponse> shareTask(String institution_id, String task_id, String course_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("institution_id", institution_id);
        map.put("show_id", task_id);
        map.put("course_id", course_id);
        return api.showShareSuccess(map);
    }

    public Observable<FZResponse> deleteCollect(String collectId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("collect_id", collectId);
        return api.delCollect(map);
    }

    /**
     * Needs both the comment id and its show id.
     */
    public Observable<FZResponse> deleteShowComment(ShowDetailPresenter.CommentParamas param) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", param.commentId);
        map.put("show_id", param.showId);
        return api.deleteComment(map);
    }

    /**
     * Numeric ids and the action type are turned into decimal strings for the form map.
     */
    public Observable<FZResponse> reportShowAction(int showId, int uid, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("show_id", showId + "");
        map.put("show_uid", uid + "");
        map.put("type", type + "");
        return api.supportShow(map);
    }

    /**
     * Every value is concatenated with an empty string, so null ids become the text "null".
     */
    public Observable<FZResponse> shareTask(int shareType, String userId, String institutionId, String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("share_type", shareType + "");
        map.put("user_id", userId + "");
        map.put("institution_id", institutionId + "");
        map.put("task_id", taskId + "");
        return api.taskShareSuccess(map);
    }

    /**
     * The publish params object supplies its own field map.
     */
    public Observable<FZResponse<DubbingPublishResult>> publishDubbing(DubbingPublishParams params) {
        return api.addShow(params.getParams());
    }

    /**
     * @param task_id     作业id
     * @param course_id   课程id
     * @param words       生词
     */
    public Observable<FZResponse> submitDubbingResult(
            String task_id,
            String course_id,
            List<String> words, List<DubbingSentenceInfo> sentenceMap) {
        // Words are sent as one JSON array string, for example ["apple","tree"].
        HashMap<String, String> map = new HashMap<>();
        map.put("task_id", task_id);
        map.put("course_id", course_id);
        map.put("words", gson.toJson(words));

        // Keys are the sentence texts, so two infos with the same sentence keep only the score put
        // in last; the map is then sent as one JSON object string.
        HashMap<Object, Object> sentences = new HashMap<>();
        for (DubbingSentenceInfo info : sentenceMap) {
            sentences.put(info.sentence, info.score);
        }

        map.put("sentences", gson.toJson(sentences));
        return api.taskAnalyzeData(map);
    }

    /**
     * Does the file reading inside the subscription, emitting one list with every parsed block and
     * then completing.
     */
    public Observable<List<DubbingSrt>> loadSrt(final String srtPath) {
        return Observable.create(emitter -> {
            List<DubbingSrt> srtList = new ArrayList<>();

            // An empty path ends the stream with an error before any file is opened.
            if (FZUtils.isEmptyString(srtPath)) {
                emitter.onError(new Throwable("srtPath is empty"));
                return;
            }

            BufferedReader reader;

            // Try UTF-8 first, then fall back to Unicode and ASCII when nothing was parsed
            try {
                // Each retry opens a fresh stream on the same file and closes the previous reader
                // first; parsing appends to the same list, which is still empty whenever a retry
                // happens.
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));
                parseSrtLines(reader, srtList);
                if (srtList.size() == 0) {
                    reader.close();
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                    parseSrtLines(reader, srtList);
                    if (srtList.size() == 0) {
                        reader.close();
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                        parseSrtLines(reader, srtList);
                    }
                }
                // Closes whichever reader was used last.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onNext(srtList);
            emitter.onComplete();
        });
    }


    /**
     * Marker joined between the lines of one block in the buffer, then used to split the block
     * back into its lines.
     */
    private static final String SRT_SPLITE = "@";

    /**
     * Reads SRT blocks separated by blank lines; parsing stops at the first malformed block.
     */
    public void parseSrtLines(BufferedReader reader, List<DubbingSrt> list) {
        // A null reader leaves the list unchanged.
        if (reader == null) {
            return;
        }
        StringBuilder buf = new StringBuilder();
        String tmpLine = "";

        try {
            // Keeps looping after end of file while the buffer still holds lines, so the last
            // block is flushed even when the file has no trailing blank line.
            while((tmpLine = reader.readLine()) != null || buf.length() != 0) {
                String[] linesArr;
                // At end of file the null line is treated as blank, which triggers the flush
                // below.
                if (tmpLine == null) {
                    tmpLine = "";
                }

                // Non-blank lines are collected with the marker between them; a blank line ends
                // the block.
                if (!tmpLine.equals("")) {
                    buf.append(tmpLine).append("@");
                } else {
                    // After splitting, index 0 is the cue number, index 1 the timing line, and
                    // index 2 onward the text; an "@" inside the text also splits its line there.
                    linesArr = buf.toString().split(SRT_SPLITE);
                    // Blocks with fewer than three parts are dropped and the buffer is cleared.
                    if (linesArr.length >= 3) {
                        DubbingSrt srt = new DubbingSrt();
                        String timeSplit = "-";
                        String timeLine = linesArr[1].trim();
                        // Removing spaces turns "00:00:01,500 --> 00:00:03,200" into the fixed
                        // 27-character form read by the substring offsets below.
                        timeLine = timeLine.replace(" ", "");

                        // A "-" at index 11 means the first millisecond field has two digits; a
                        // "0" is inserted there, so ",50-->" becomes ",500-->".
                        if (timeSplit.equals(timeLine.substring(11, 12))) {
                            timeLine = timeLine.substring(0, 11) + "0" + timeLine.substring(11, timeLine.length());
                        }

                        // Any other length gets one "0" appended, which pads a two-digit final
                        // millisecond field such as ",20" to ",200"; the length is not checked
                        // again.
                        if (timeLine.length() != 27) {
                            timeLine = timeLine + "0";
                        }

                        // Offsets in the 27-character line: hours 0-2, minutes 3-5, seconds 6-8,
                        // milliseconds 9-12, then the same fields of the end time start at 15.
                        int hour1 = Integer.parseInt(timeLine.substring(0, 2));
                        int minutes1 = Integer.parseInt(timeLine.substring(3, 5));
                        int seconds1 = Integer.parseInt(timeLine.substring(6, 8));
                        int millSeconds1 = Integer.parseInt(timeLine.substring(9, 12));
                        // For "00:00:01,500" this gives (0*60 + 0*3600 + 1)*1000 + 500 = 1500
                        // milliseconds.
                        int begin = (minutes1 * 60 + hour1 * 3600 + seconds1) * 1000 + millSeconds1;
                        int hour2 = Integer.parseInt(timeLine.substring(15, 17));
                        int minutes2 = Integer.parseInt(timeLine.substring(18, 20));
                        int seconds2 = Integer.parseInt(timeLine.substring(21, 23));
                        int millSeconds2 = Integer.parseInt(timeLine.substring(24, 27));
                        // For "00:00:03,200" this gives 3200, so the block below gets timeLen 3200
                        // - 1500 = 1700.
                        int end = (minutes2 * 60 + hour2 * 3600 + seconds2) * 1000 + millSeconds2;

                        String srtBody = "";

                        // Each text line is trimmed and followed by "\r\n", so multi-line
                        // subtitles keep their line breaks.
                        for (int i = 2; i < linesArr.length; ++i) {
                            srtBody = srtBody + linesArr[i].trim() + "\r\n";
                        }

                        // Removes only the last character, the final "\n", so the body still ends
                        // with "\r".
                        if (srtBody.length() > 0) {
                            srtBody = srtBody.substring(0, srtBody.length() - 1);
                        }

                        srt.beginTime = begin;
                        srt.endTime = end;
                        srt.timeLen = end - begin;
                        // An end time before the begin time is stored with a length of 0 rather
                        // than a negative length.
                        if (srt.timeLen < 0) {
                            srt.timeLen = 0;
                        }

                        // Encodes the body with the platform default charset and decodes the bytes
                        // as UTF-8.
                        srt.srtBody = new String(srtBody.getBytes(), "UTF-8");
                        list.add(srt);
                        // Clearing the buffer starts collecting the next block.
                        buf.delete(0, buf.length());
                    } else {
                        buf.delete(0, buf.length());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Observable<FZResponse<FZExplain>> getExplains() {
        return api.getExplains();
    }

    /**
     * An empty or null id is sent as "0".
     */
    public Observable<FZResponse<InsWorkInfo>> getInsWork(String aid, String id) {
        return api.afterCommitTask(aid, TextUtils.isEmpty(id) ? "0" : id);
    }

    /**
     * isSignType selects the group punch status endpoint; otherwise the institution one is asked,
     * both with the same type and course id.
     */
    public Observable<FZResponse<FZResponseState>> setCollectState(String type, String courseId, boolean isSignType) {
        if (isSignType) {
            return api.getGroupPunchStatus(type, courseId);
        } else {
            return api.getInstitutionPunchStatus(type, courseId);
        }
    }

    /**
     * Collects an audio course: the type is fixed to "audio" and the id goes under "tyid".
     */
    public Observable<FZResponse<FZCollection>> getAudioCollection(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "audio");
        map.put("tyid", aid);
        return api.userCollectCourse(map);
    }

    public Observable<FZResponse<FZFmCourseDetail>> getFmCourseDetail(String aid) {
        return api.audioLessonAudio(aid);
    }

    public Observable<FZResponse<List<FZFmCourseContent>>> getFmCourseContents(String courseId, int type) {
        // The course id and type are sent with the fixed values "0" and "500" between them.
        return api.audioLessonLessons(courseId, "0", "500", type);
    }

    /**
     * One page of the audio lessons of an FM tab, from offset start, rows at most.
     */
    public Observable<FZResponse<List<FZNewFmAudio.AudioBean>>> getMoreRecommend(int tabId, int start, int rows) {
        return api.audioLessonTabList(tabId, start, rows);
    }

    /**
     * The new-word study settings: reads that count a word as mastered, the score below which a
     * word is added again, the score above which it is mastered, and the daily review count.
     */
    public Observable<FZResponse> setNewWordsScore(int readGrasp, int scoreLowAdd, int scoreHighGrasp, int reviews) {
        return api.setWordsConfig(readGrasp, scoreLowAdd, scoreHighGrasp, reviews);
    }

    /** Removes a word from the new-word book; isClear "1" clears its study record too. */
    public Observable<FZResponse> deleteNewWords(String wordId, String isClear) {
        return api.wordsDelete(wordId, isClear);
    }

    /** Reports a word's study: times read aloud, related videos watched, and its score. */
    public Observable<FZResponse> reportWordStudy(String wordId, String reads, String courseViews, String score) {
        return api.setStudyReport(wordId, reads, courseViews, score);
    }

    public Observable<FZResponse<FZNewWordsStatisticalBean>> getNewWordsStatistics() {
        return api.getWordsStatistical();
    }

    /** The dictionary head of a word (meanings, phonetics) shown above its video subtitles. */
    public Observable<FZResponse<VideoSubtitleHead>> loadWordCategory(String word) {
        return api.wordsDetail(word);
    }

    /** One page of video subtitle lines that contain the keyword. */
    public Observable<FZResponse<List<VideoSubtitle>>> loadVideoSubtitle(String keyword, int start, int rows) {
        // The fourth request argument is always null here.
        return api.searchSrt(keyword, start, rows, null);
    }

    /**
     * type is a boxed Integer, so a null value can be passed through to the request.
     */
    public Observable<FZResponse<List<FZNewWordsBean>>> getNewWords(int sort, Integer type, int page, int course_id) {
        return api.wordsIndex(sort, type, page, course_id);
    }

    /**
     * isMark and the word id are forwarded unchanged.
     */
    public Observable<FZResponse> graspWord(int isMark, String wordId) {
        return api.wordsGrasp(isMark, wordId);
    }

    public Observable<FZResponse<FZNewWordsSettingBean>> getNewWordsSetting() {
        return api.getWordsConfig();
    }

    /** Adds an FM audio course to the user's subscriptions (study/subscribe with audio_id). */
    public Observable<FZResponse<FZSubscribe>> subscribe(String audioId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("audio_id", audioId);
        return api.studySubscribe(map);
    }

    /** Removes a subscription by its id (study/unsubscribe with subscribe_id). */
    public Observable<FZResponse> unsubscribe(String subscribeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("subscribe_id", subscribeId);
        return api.studyUnSubscribe(map);
    }

    /** The signed-in user's integral task state (integral/getUserIntegral). */
    public Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> getUserTaskState() {
        return api.getSettingBean();
    }

    /**
     * Takes the album off the user's textbooks (album/removeMyHandout, the pair of addMyHandout).
     */
    public Observable<FZResponse> cancelAlbum(String albumId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album_ids", albumId);
        return api.removeMyHandout(map);
    }

    /**
     * Puts the album on the user's textbooks (album/addMyHandout); isFromShare says it was opened
     * from a share, and an institution id, when there is one, names the institution it came from.
     */
    public Observable<FZResponse> getAlbumAction(String albumId, boolean isFromShare, @Nullable String institutionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("album_id", albumId);
        map.put("is_from_share", isFromShare ? "1" : "0");
        if (!TextUtils.isEmpty(institutionId)) {
            map.put("institution_id", institutionId);
        }
        return api.addMyHandout(map);
    }

    /** Adds one looked-up word to the user's word book (words/add, the word as a JSON list). */
    public Observable<FZResponse> addWord(String word, String meaning, String phonetic) {
        // The word, meaning and phonetic are serialized by DubbingWord and wrapped in square
        // brackets to form a one-element list.
        DubbingWord dubbingWord = new DubbingWord(word, meaning, phonetic);
        Map<String, String> params = new HashMap<>();
        try {
            // If building the JSON throws, the map stays empty and the request is still sent
            // without a word field.
            params.put("word", "[" + dubbingWord.getWordJson() + "]");
        } catch (Exception e) {
        }
        return api.addWords(params);
    }

    /** Feedback on a disliked explanation: text, optional audio key, and the vote it answers. */
    public Observable<FZResponse> submitFeedback(String content, String audioUrl, int userVoteId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        // The audio key is sent only when non-empty; the vote id is always sent, as a decimal
        // string.
        if (!TextUtils.isEmpty(audioUrl)) {
            map.put("audio", audioUrl);
        }
        map.put("vote_id", userVoteId + "");
        return api.getExplainVoteDownFeedback(map);
    }

    /** The signed-in student's state of a class task (group/studentTaskDetail). */
    public Observable<FZResponse<FZStudentTaskDetail>> getStudentTaskDetail(String taskId, String institutionId) {
        // The signed-in user's uid comes from DubProviderManager and is sent as a string between
        // the task and institution ids.
        return api.getStudentTaskDetail(taskId, DubProviderManager.getInstance().getUser().uid + "", institutionId);
    }

    /** Up or down vote on a sentence explanation (1 up, -1 down); status 1 sets it, 0 takes it back. */
    public Observable<FZResponse<DubExplainVote>> submitVote(int explainId, int courseId, int voteType, int voteStatus) {
        // This endpoint takes integer values, so the map holds Integers rather than strings.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("explain_id", explainId);
        map.put("course_id", courseId);
        map.put("vote_type", voteType);
        map.put("vote_status", voteStatus);
        return api.voteCourseExplain(map);
    }

    /**
     * Albums of a nature (album/getAlbumList), rows at a time from start; the publisher and the
     * institution's album category narrow the list when given.
     */
    public Observable<FZResponse<List<AlbumDetail>>> doGetAlbumList(int level, String volume, String publishId, int start, int rows, String natureId, String insAlbumCate) {
        // level, start and rows are turned into strings, and the fourth argument is always null.
        return api.getAlbumList(level + "", volume, publishId, null, start + "", rows + "", natureId, insAlbumCate);
    }

    /** The nature's own details (album/natureDetail). */
    public Observable<FZResponse<AlbumNature>> doAlbumDetailNature(String natureId) {
        return api.albumNatureDetail(natureId);
    }

    public Observable<FZResponse<ShowDetail>> getShowDetail(String showId) {
        return api.getShowDetail(showId);
    }

    /** Treasure box of the user touid (sign/mybox). */
    public Observable<FZResponse<FZTreasureBoxData>> getTreasureBox(String touid) {
        return api.mybox(touid);
    }

    /** Users who dubbed the course before, rows at a time from start. */
    public Observable<FZResponse<List<ShowDetailUser>>> getShowAudioOheadUsers(String courseId, int start, int rows) {
        // Paged by start and rows, passed through unchanged.
        return api.getCourseLastPeople(courseId, start, rows);
    }

    /** Whether the signed-in user has liked the show. */
    public Observable<FZResponse<DubSupport>> getShowSupportStatus(String showId) {
        return api.checkSupport(showId);
    }

    /** Likes a comment of a show (show/commentSupport). */
    public Observable<FZResponse> likeComment(ShowDetailPresenter.CommentParamas params) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment_id", params.commentId);
        // The type is fixed to "1", the only value this method sends.
        map.put("type", "1");
        return api.commentSupport(map);
    }

    /** Videos recommended after a dubbing (show/reCourseAfterDub), rows of them. */
    public Observable<FZResponse<List<RecommendVideoEntity>>> getRecommendVideo(String rows) {
        // rows is passed as a string, unchanged.
        return api.getRecommendAfterDub(rows);
    }

    /** Picture books for the user at a difficulty, optionally of one series (illustration/illustrations). */
    public Observable<FZResponse<List<PicBookSingleEntity>>> getPicBook(String ucId, String difficultyId, String serieId) {
        // The series id is passed through as given, which lets a caller ask for picture books of
        // one series or of all series.
        return api.getIllustrations(ucId, difficultyId, serieId);
    }
}
