/*
 * Drives the lesson video screen and keeps a local record of lesson progress. The constructor
 * loads the saved record for this user, course, unit and lesson, or creates a fresh one, and
 * restores the finished flag and play position from it. subscribe sends the daily study-time
 * report, then fetches the lesson and groups its exercises by trigger time into testTimes, sorted
 * ascending. During playback the view calls showTestAtPosition, updateProgress, setPlayPosition
 * and finishLesson, which open exercise groups or persist the record. unsubscribe submits scores
 * and marks the test complete once the last group has been opened.
 */
package com.fz.childmodule.studypark.ui.persenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.data.javabean.LessonTestResult;
import com.fz.childmodule.studypark.data.javabean.TestTime;
import com.fz.childmodule.studypark.database.DbMainCourseLesson;
import com.fz.childmodule.studypark.database.DbMainCourseTest;
import com.fz.childmodule.studypark.database.MainCourseLessonDao;
import com.fz.childmodule.studypark.database.MainCourseTestDao;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonVideoContract;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LessonVideoPresenter extends FZBasePresenter implements LessonVideoContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LessonVideoContract.View view;
    public ParkNetApi netApi;
    /**
     * One entry per distinct trigger time, sorted ascending after the lesson loads. The showed
     * flag keeps each group from opening twice.
     */
    public List<TestTime> testTimes = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    public Map<Integer, List<LessonDetail.Exercises>> exercisesByTime = new HashMap<>();
    /**
     * All exercises in server order. Its size is the total count passed to the view, and it is the
     * list submitExercise scores.
     */
    public List<LessonDetail.Exercises> exercises = new ArrayList<>();

    public String lessonId;
    public String mainCourseId;
    public String unitId;

    public DbMainCourseLesson lessonRecord;
    public String uid;
    /**
     * Set to the index plus one of the latest group opened, not to a running count. unsubscribe
     * treats it as done when it equals testTimes.size().
     */
    public int shownTestCount;

    public boolean lessonFinished;
    public int playPosition;

    public LessonVideoPresenter(@NonNull LessonVideoContract.View view, @NonNull ParkNetApi netApi, @NonNull String lessonId, @NonNull String mainCourseId, @NonNull String unitId) {
        this.view = view;
        this.netApi = netApi;
        this.lessonId = lessonId;
        this.mainCourseId = mainCourseId;
        this.unitId = unitId;
        view.setPresenter(this);

        uid = StudyProviderManager.getInstance().getUser().getStringUid();

        // When queryLesson finds nothing, a new record is built for these ids, and lessonFinished
        // and playPosition keep their defaults of false and 0.
        lessonRecord = MainCourseLessonDao.getInstance().queryLesson(uid, mainCourseId, this.unitId, this.lessonId);
        if (lessonRecord == null) {
            lessonRecord = new DbMainCourseLesson(uid, this.mainCourseId, this.unitId, this.lessonId);
        } else {
            lessonFinished = lessonRecord.videoWatchOut;
            playPosition = lessonRecord.videoPosition;
        }
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void reportTrainTime(int playPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(playPosition)}, this, changeQuickRedirect, false, 25269, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This is a fire-and-forget request on the io scheduler. Nothing observes its result or
        // errors.
        netApi.reportLessonTrainTime(mainCourseId, lessonId, playPosition).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void showTestAtPosition(int currentPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentPosition)}, this, changeQuickRedirect, false, 25268, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sums the exercise counts of the groups before the one that opens, so the view can number
        // exercises across the whole lesson. Example: groups at 10s (2 exercises) and 30s (3). At
        // 30500 ms the first group does not match and adds 2, so the 30s group opens with offset 2
        // and total 5.
        int lastTestCount = 0;
        for (int i = 0; i < testTimes.size(); i++) {
            TestTime testTime = testTimes.get(i);
            // The window is strictly under one second on either side. A trigger at 30s matches
            // positions 29001 to 30999 ms. Marking the group as showed stops later ticks inside
            // the window from reopening it.
            if (!testTime.isShowed() && Math.abs(testTime.getPosition() * 1000 - currentPosition) < 1000) {
                shownTestCount = i + 1;
                testTime.setShowed(true);
                view.openLessonTest(
                        exercisesByTime.get(testTime.getPosition()),
                        mainCourseId, unitId, lessonId, lastTestCount, exercises.size());
                // At most one group opens per call.
                break;
            }
            lastTestCount += exercisesByTime.get(testTime.getPosition()).size();
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 25271, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any value of 98 or above is stored as 100. For example, 98 becomes 100 and 97 stays 97.
        if (progress >= 98) {
            progress = 100;
        }
        lessonRecord.videoProgress = progress;
        MainCourseLessonDao.getInstance().save(lessonRecord);
    }

    @Override
    public void finishLesson(int playPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(playPosition)}, this, changeQuickRedirect, false, 25270, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The finish report is sent at most once per presenter. It is never sent if the saved
        // record was already watched out when the presenter was built.
        if (!lessonFinished) {
            lessonFinished = true;
            netApi.reportLessonFinish(mainCourseId, lessonId).subscribeOn(Schedulers.io()).subscribe();
        }
        // The position is reset so the next presenter, which reads videoPosition in its
        // constructor, starts the video from the beginning.
        lessonRecord.videoPosition = 0;
        lessonRecord.videoWatchOut = true;
        MainCourseLessonDao.getInstance().save(lessonRecord);
    }

    @Override
    public boolean isLessonFinished() {
        return lessonFinished;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(playPosition)}, this, changeQuickRedirect, false, 25272, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This updates only the saved record. The playPosition field, and so getPlayPosition,
        // keeps the value loaded at construction.
        lessonRecord.videoPosition = playPosition;
        MainCourseLessonDao.getInstance().save(lessonRecord);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The daily study-time check runs before the lesson request on each subscribe.
        reportStudyTime();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.getLesson(lessonId), new FZNetBaseSubscriber<FZResponse<LessonDetail>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25277, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
            }

            public void onSuccess(FZResponse<LessonDetail> lesson) {
                if (PatchProxy.proxy(new Object[]{lesson}, this, changeQuickRedirect, false, 25276, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(lesson);
                LessonDetail item = lesson.data;
                // A lesson with no exercises leaves every list empty and goes straight to
                // showLessonDetail.
                if (FZUtils.isNotEmptyList(item.getExercises())) {
                    exercises.addAll(item.getExercises());
                    for (LessonDetail.Exercises testItem : item.getExercises()) {
                        // This local list shadows the exercises field. It holds the group for one
                        // trigger time.
                        List<LessonDetail.Exercises> exercises = exercisesByTime.get(testItem.getTrigger_time());
                        if (exercises != null) {
                            exercises.add(testItem);
                        } else {
                            exercises = new ArrayList<LessonDetail.Exercises>();
                            exercises.add(testItem);
                            exercisesByTime.put(testItem.getTrigger_time(), exercises);
                        }
                    }
                    // HashMap key order is unspecified, so the keys are copied here and sorted
                    // below.
                    Iterator<Integer> iterator = exercisesByTime.keySet().iterator();
                    while (iterator.hasNext()) {
                        testTimes.add(new TestTime(iterator.next(), false));
                    }

                    // Ascending order is needed by showTestAtPosition, whose lastTestCount adds up
                    // only the groups that come before the one it opens.
                    Collections.sort(testTimes, new Comparator() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public int compare(Object o1, Object o2) {
                            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 25279, new Class[]{Object.class, Object.class}, Integer.TYPE);
                            if (proxy.isSupported) {
                                return ((Integer) proxy.result).intValue();
                            }
                            TestTime time1 = (TestTime) o1;
                            TestTime time2 = (TestTime) o2;
                            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{time1, time2}, this, changeQuickRedirect, false, 25278, new Class[]{TestTime.class, TestTime.class}, Integer.TYPE);
                            return proxy2.isSupported ? ((Integer) proxy2.result).intValue() : time1.getPosition() - time2.getPosition();
                        }
                    });
                }
                // Called whether or not the lesson has exercises.
                view.showLessonDetail(item);
            }
        }));
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
        // 当有测试项并且所有测试项测试完以后才执行提交答案
        if (testTimes.size() > 0 && shownTestCount == testTimes.size()) {
            submitExercise();           // 提交练习
            reportTestFinished();       // 记录练习完成状态
        }
    }

    /**
     * 记录课程练习完成
     */
    private void reportTestFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The record is saved only the first time the flag turns true.
        if (!lessonRecord.testComplete) {
            lessonRecord.testComplete = true;
            MainCourseLessonDao.getInstance().save(lessonRecord);
        }
    }

    /**
     * 提交练习结果
     */
    private void submitExercise() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no exercises, nothing is sent.
        if (!FZUtils.isNotEmptyList(exercises)) {
            return;
        }
        List<LessonTestResult> lessonTestResults = new ArrayList<>();
        for (LessonDetail.Exercises exercise : exercises) {
            // Scores come from the locally saved test rows. An exercise with no saved row is
            // submitted with score 0.
            DbMainCourseTest mainCourseTest = MainCourseTestDao.getInstance().queryTest(uid, mainCourseId, unitId, lessonId, exercise.getId());
            int score = 0;
            if (mainCourseTest != null) {
                score = mainCourseTest.score;
            }
            LessonTestResult lessonTestResult = new LessonTestResult(exercise.getId(),
                    exercise.getGrasp_type(),
                    exercise.getExercise_type(),
                    score);
            lessonTestResults.add(lessonTestResult);
        }
        // The results are sent as one JSON array string built by Gson, fire-and-forget on the io
        // scheduler.
        netApi.submitLessonExercise(
                mainCourseId,
                lessonId,
                new Gson().toJson(lessonTestResults))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }


    /**
     * 上报学习时间接口
     */
    private void reportStudyTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String uid = StudyProviderManager.getInstance().getUser().getStringUid();
        // This is the server time saved by LessonVideoPresenter$2 after the last accepted report
        // for this uid.
        long lastDate = ParkPreferenceHelper.getInstance(view.getContext()).getMainCourseReportedTime(uid);
        long nowDate = StudyProviderManager.getInstance().mINetProvider.getServerTime();
        // The report is sent only when the last report and the current server time fall on
        // different days. LessonVideoPresenter$2 then records the new time on success.
        if (!FZUtils.isSameDay(lastDate, nowDate)) {
            netApi.reportMainCourseStudyTime(mainCourseId).subscribeOn(Schedulers.io()).subscribe(new LessonVideoPresenter$2(this, uid));
        }
    }
}
