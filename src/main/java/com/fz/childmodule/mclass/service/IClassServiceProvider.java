/*
 * Declares the class module's service, which is found through ARouter at SERVICE_PATH_CLASS. Other
 * modules use it to play and stop audio, look up an institution name, and open class, task,
 * review, report and punch screens. It also starts video choosers and returns class entry points
 * as an intent or a fragment. @Keep stops code shrinking from removing or renaming the interface,
 * so the route lookup can still find it.
 */
package com.fz.childmodule.mclass.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

@Keep
public interface IClassServiceProvider extends IProvider {
    /**
     * This path is the route key under which the implementing provider is registered and looked
     * up.
     */
    String SERVICE_PATH_CLASS = "/class/router/IClassServiceProvider";

    void playAudio(String url, float leftVolume, float rightVolume);

    void stopAudio();

    String getInsName(String insid);

    void startClickReadDetailActivity(Context context, boolean isTeacher, boolean canEdit, String uid, String classid, @Nullable String classType, @Nullable String studentId);

    void startNormalTaskDetailActivity(Context context, boolean isTeacher, String uid, String classid, @Nullable String classType, @Nullable String studentId);

    /**
     * This overload takes a true or false teacher flag; the overload below it takes an int teacher
     * type.
     */
    @Deprecated
    void startTaskReportActivity(Context context, String classid, @Nullable String classType, String studentId, boolean isTeacher);

    void startTaskReportActivity(Context context, String classid, @Nullable String classType, String studentId, int teacherType);

    void startStudentPunchWorkActivity(Context context, String studentId, String classid, String classType, String studentName, String dakaWeek, String taskId, String ctxResClassId);

    void startInsStudentTaskDetailActivity(Context context, int teacherType, String uid, String classid, String studentId);

    /**
     * This overload takes a resource class id and a click-read URL; the next one takes a task
     * string instead.
     */
    void startReviewStudentTaskActivity(Context context, String uid, String classid, String studentid, String classType, String resClassId, int teacherType, String clickReadUrl);

    void startReviewStudentTaskActivity(Context context, String uid, String classid, String classType, String task, int teacherType, String studentId);

    void startReviewClassStudentTaskActivity(Context context, String classid, String classType, String resClassId, String studentId, int teacherType, String clickReadUrl);

    /**
     * Chosen videos are handed back through the callback, and the already selected videos are
     * passed in, not returned.
     */
    void startChooseAlbum(Context context, List<? extends FZICourseVideo> selectedVideos, IChooseVideoCallback callback);

    /**
     * maxCount gives the upper limit of videos for the chooser, and categoryid gives the category
     * to choose from.
     */
    void startChooseVideoForInstitute(Context context, String categoryid, int maxCount, List<? extends FZICourseVideo> selectedVideos, IChooseVideoCallback callback);

    void startClassTeacherTaskDetailActivity(Context context, int taskid, String uid, String classid, String resClassId);

    void startClassTaskDetailForStudent(Context context, int inTask, String studentid, String classid, boolean type, String resClassId);

    void startInsTeacherTaskDetailActivity(Context context, int taskid, String uid, String classid, String resClassId);

    void startInsStudentCommentActivity(Context context, int inComment, String uid, String classid, String studentId);

    /**
     * The same student id gives either an intent to start the class entry screen or a fragment to
     * embed through getClassEntryFragment.
     */
    Intent getClassEntryIntent(Context context, String stuid);

    Fragment getClassEntryFragment(String stuid);

    Intent gotoLandClassMainWapperActivity(Context context);
}
