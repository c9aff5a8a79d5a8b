/*
 * Turns a lesson's exercise records into test objects for a view, building one test per exercise
 * with an optional follow-up attached, and shows them from a start position. Exercises come either
 * from the constructor or, when that list is empty, from a network lesson fetch in subscribe,
 * which also restores the last saved position from the local lesson table. Per-test scores and the
 * lesson position are written to local DAOs keyed by user, main course, category and lesson ids,
 * and submitOnLastPage later reads those scores back to post them as one JSON list. The view,
 * exercises and tests fields are shared by all these steps, so tests holds nothing until subscribe
 * has run.
 */
package com.fz.childmodule.studypark.ui.persenter;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.fz.childmodule.studypark.data.javabean.FillSentenceTest;
import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.fz.childmodule.studypark.data.javabean.FillWordTest;
import com.fz.childmodule.studypark.data.javabean.FollowUpPictureTest;
import com.fz.childmodule.studypark.data.javabean.FollowUpTest;
import com.fz.childmodule.studypark.data.javabean.HavePictureTextTest;
import com.fz.childmodule.studypark.data.javabean.LessonDetail;
import com.fz.childmodule.studypark.data.javabean.LessonTest;
import com.fz.childmodule.studypark.data.javabean.LessonTestResult;
import com.fz.childmodule.studypark.data.javabean.NoPictureTest;
import com.fz.childmodule.studypark.data.javabean.NoPictureTextTest;
import com.fz.childmodule.studypark.data.javabean.NoTextTest;
import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickPicture;
import com.fz.childmodule.studypark.data.javabean.PickText;
import com.fz.childmodule.studypark.database.DbMainCourseLesson;
import com.fz.childmodule.studypark.database.DbMainCourseTest;
import com.fz.childmodule.studypark.database.MainCourseLessonDao;
import com.fz.childmodule.studypark.database.MainCourseTestDao;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.LessonTestContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LessonTestPresenter extends FZBasePresenter implements LessonTestContract.Presenter {
    public LessonTestContract.View view;
    public ParkNetApi netApi;
    public String lessonId;
    public String mainCourseId;
    public String categoryId;
    /**
     * True only when the constructor received a non-empty exercise list and never changed
     * afterwards, so it records whether the data came from the caller rather than from the network
     * fetch.
     */
    public boolean exercisesLoaded;
    public ArrayList<LessonDetail.Exercises> exercises;
    /**
     * Starts empty so methods called before subscribe see a size of zero; subscribe replaces it
     * with a new list rather than clearing it.
     */
    public List<LessonTest> tests = new ArrayList<>();
    public String userId;

    public LessonTestPresenter(@NonNull LessonTestContract.View view, @NonNull ParkNetApi netApi, String lessonId,
                               String mainCourseId, String categoryId, ArrayList<LessonDetail.Exercises> exercises) {
        this.view = view;
        this.netApi = netApi;
        view.setPresenter(this);
        this.lessonId = lessonId;
        this.mainCourseId = mainCourseId;
        this.categoryId = categoryId;
        // Computed from the argument, so a null list and an empty list both give false and make
        // subscribe fetch the lesson.
        exercisesLoaded = FZUtils.isNotEmptyList(exercises);
        this.exercises = exercises;
        // The user id is read once here and used as the first key in every DAO query and record
        // this presenter makes.
        userId = StudyProviderManager.getInstance().getUser().getStringUid();
    }


    /**
     * Returns a list holding at most one test: exercise type 1 gives a follow-up test, 2 a fill
     * test, 3 and 4 a pick test, and any other type an empty list. A follow-up, when built, is not
     * added to the list but attached to the main test. Grasp type 2 switches on the more-grasp
     * variants.
     */
    public final List<LessonTest> buildTests(LessonDetail.Exercises exercises) {
        List<LessonTest> tests = new ArrayList<>();
        LessonTest test = null;
        LessonTest followupTest = null;
        boolean isMoreGrasp = exercises.getGrasp_type() == 2;
        PickData pickData = null;
        // The pick data kind is chosen before the switch so cases 3 and 4 can share one branch:
        // type 4 gets a PickPicture, type 3 a PickText.
        if (exercises.getExercise_type() == 4) {
            pickData = new PickPicture();
        } else if (exercises.getExercise_type() == 3) {
            pickData = new PickText();
        }
        switch (exercises.getExercise_type()) {
            case 1:
                test = new FollowUpTest(isMoreGrasp, exercises.getContent(), exercises.getTranslate(),
                        exercises.getGrasp_type(), exercises.getContentAnalysis());
                break;
            case 3:
            case 4:
                if (pickData != null) {
                    LessonDetail.Exercises.ExamPick question = exercises.getExam_pick();
                    ArrayList<PickData.Item> options = new ArrayList<>();
                    String correctAnswer = "";
                    // Every option becomes an item in its original order, and mode is set to the
                    // index of the correct option. With several options marked correct, the last
                    // one wins for both mode and correctAnswer. With none marked, mode keeps the
                    // value the pick data already had and correctAnswer stays empty.
                    for (LessonDetail.Exercises.Option option : question.getOptions()) {
                        options.add(new PickData.Item(option.getOption()));
                        if (option.isCorrect()) {
                            correctAnswer = option.getOption();
                            pickData.mode = question.getOptions().indexOf(option);
                        }
                    }
                    pickData.items = options;
                    boolean descriptionEmpty = FZUtils.isEmptyString(question.getDescription());
                    boolean pictureEmpty = FZUtils.isEmptyString(question.getDescription_pic());
                    // The pick test class depends on which of the description text and picture are
                    // present; for example an empty description with a picture gives NoTextTest.
                    if (descriptionEmpty && pictureEmpty) {
                        test = new NoPictureTextTest(pickData);
                    } else if (descriptionEmpty) {
                        test = new NoTextTest(pickData, question.getDescription_pic());
                    } else if (pictureEmpty) {
                        test = new NoPictureTest(pickData, question.getDescription());
                    } else {
                        test = new HavePictureTextTest(pickData, question.getDescription_pic(), question.getDescription());
                    }
                    // A non-empty content string adds a follow-up step after the pick; for type 4
                    // the follow-up also receives the correct option text.
                    if (!FZUtils.isEmptyString(exercises.getContent())) {
                        if (exercises.getExercise_type() == 4) {
                            followupTest = new FollowUpPictureTest(isMoreGrasp, exercises.getContent(), exercises.getTranslate(),
                                    correctAnswer, exercises.getGrasp_type(), exercises.getContentAnalysis());
                        } else {
                            followupTest = new FollowUpTest(isMoreGrasp, exercises.getContent(), exercises.getTranslate(),
                                    exercises.getGrasp_type(), exercises.getContentAnalysis());
                        }
                        test.setHaveFollowUp(true);
                    }
                }
                break;
            case 2:
                // Answers and options are copied into new lists, so the test does not hold the
                // exercise's own answer list.
                ArrayList<String> answers = new ArrayList<>(exercises.getExam().getAnswer());
                ArrayList<FillOption> tempOptions = new ArrayList<>();
                for (String option : exercises.getExam().getOptions()) {
                    tempOptions.add(new FillOption(option));
                }
                ArrayList<FillTest.Word> blankWords = new ArrayList<>();
                // '_' in the subject marks a blank to fill in
                String fillString = exercises.getExam().getSubject();
                int blankCount = 0;
                // In the more-grasp branch each blank word carries its running blank number as
                // text, so "I_am_" yields I, blank "0", a, m, blank "1"; the other branch gives
                // blanks empty text. In both branches every non-blank character becomes its own
                // word.
                if (isMoreGrasp) {
                    for (int i = 0; i < fillString.length(); i++) {
                        FillTest.Word word;
                        if (fillString.charAt(i) == '_') {
                            word = new FillTest.Word(blankCount++ + "", true);
                        } else {
                            word = new FillTest.Word(fillString.charAt(i) + "", false);
                        }
                        blankWords.add(word);
                    }
                    test = new FillSentenceTest(blankWords, tempOptions, answers);
                } else {
                    for (int i = 0; i < fillString.length(); i++) {
                        FillTest.Word word;
                        if ('_' == fillString.charAt(i)) {
                            word = new FillTest.Word("", true);
                        } else {
                            word = new FillTest.Word(fillString.substring(i, i + 1), false);
                        }
                        blankWords.add(word);
                    }
                    test = new FillWordTest(blankWords, tempOptions, answers);
                }
                // Here the follow-up is always a plain FollowUpTest, while the pick branch above
                // can build a picture one.
                if (!FZUtils.isEmptyString(exercises.getContent())) {
                    test.setHaveFollowUp(true);
                    followupTest = new FollowUpTest(isMoreGrasp, exercises.getContent(), exercises.getTranslate(),
                            exercises.getGrasp_type(), exercises.getContentAnalysis());
                }
                break;
        }
        // The follow-up shares the main test's id and audio but is told not to save a result, so
        // only the main test's score is stored under that id.
        if (test != null) {
            test.setTestId(exercises.getId());
            test.setAudio(exercises.getAudio());
            if (followupTest != null) {
                followupTest.setTestId(exercises.getId());
                followupTest.setAudio(exercises.getAudio());
                followupTest.setNeedSaveResult(false);
                test.setFollowLesson(followupTest);
            }
            tests.add(test);
        }
        return tests;
    }

    /**
     * Updates the stored score if a record exists for this test; otherwise it creates one, but
     * only when the exercise list is non-empty, so with no exercises a new score is dropped. Grasp
     * and exercise types come from the exercise whose id matches, the last match if there are
     * several, and stay 0 when none matches.
     */
    @Override
    public void saveTestScore(String testId, int score) {
        DbMainCourseTest test = MainCourseTestDao.getInstance().queryTest(userId, mainCourseId, categoryId, lessonId, testId);
        if (test != null) {
            test.score = score;
            MainCourseTestDao.getInstance().update(test);
        } else {
            if (FZUtils.isNotEmptyList(exercises)) {
                int grasp_type = 0, exercise_type = 0;
                for (LessonDetail.Exercises e : exercises) {
                    if (e.getId().equals(testId)) {
                        grasp_type = e.getGrasp_type();
                        exercise_type = e.getExercise_type();
                    }
                }
                test = new DbMainCourseTest(userId, mainCourseId, categoryId, lessonId, testId, grasp_type, exercise_type, score);
                MainCourseTestDao.getInstance().createOrUpdate(test);
            }
        }
    }

    /**
     * Posts all stored scores only when the exercises came from the network fetch, the position is
     * at or past the last test, and exercises is non-empty. With three tests, positions 2 and
     * above trigger it; while tests is still empty, any position from -1 up qualifies.
     */
    @Override
    public void submitOnLastPage(int position) {
        if (!exercisesLoaded && position >= tests.size() - 1 && FZUtils.isNotEmptyList(exercises)) {
            ArrayList<LessonTestResult> results = new ArrayList<>();
            for (LessonDetail.Exercises e : exercises) {
                DbMainCourseTest test = MainCourseTestDao.getInstance().queryTest(userId, mainCourseId, categoryId, lessonId, e.getId());
                // An exercise with no stored record is reported with a score of 0, so every
                // exercise appears in the submitted list exactly once.
                int passed = test != null ? test.score : 0;
                results.add(new LessonTestResult(e.getId(), e.getGrasp_type(), e.getExercise_type(), passed));
            }
            FZLogger.debug(TAG, new Gson().toJson(results) + "toJson");
            FZLogger.debug(TAG, mainCourseId + "mMainCourseId" + lessonId + "mLessonId");
            netApi.submitLessonExercise(mainCourseId,
                    lessonId,
                    new Gson().toJson(results))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<FZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            FZLogger.debug(TAG, "onSubscribe");
                        }

                        @Override
                        public void onNext(FZResponse response) {
                            FZLogger.debug(TAG, "onNext" + response.data + "status" + response.status + "msg" + response.msg + response.mini_toast);
                        }

                        @Override
                        public void onError(Throwable e) {
                            FZLogger.debug(TAG, "onError" + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            FZLogger.debug(TAG, "onComplete");
                        }
                    });
        }
    }

    @Override
    public boolean isExercisesLoaded() {
        return exercisesLoaded;
    }

    /**
     * When exercises were passed in, tests are built straight away and shown from position 0
     * without setting a total count; otherwise the lesson is fetched, with the progress indicator
     * shown until success or failure.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        if (FZUtils.isNotEmptyList(exercises)) {
            tests = new ArrayList<>();
            for (LessonDetail.Exercises exercises : exercises) {
                tests.addAll(buildTests(exercises));
            }
            view.showLessons(tests, 0);
        } else {
            view.showProgress();
            mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.getLesson(lessonId), new FZNetBaseSubscriber<FZResponse<LessonDetail>>() {

                @Override
                public void onSuccess(FZResponse<LessonDetail> response) {
                    super.onSuccess(response);
                    if (FZUtils.isNotEmptyList(response.data.getExercises())) {
                        // When the response has no exercises, the existing list is kept, or an
                        // empty list is used when there is none.
                        exercises = new ArrayList<>(response.data.getExercises());
                    } else if (exercises == null) {
                        exercises = new ArrayList<>();
                    }
                    // Tests are rebuilt from scratch on every successful fetch, so repeated
                    // subscribes do not duplicate entries.
                    tests = new ArrayList<>();
                    for (LessonDetail.Exercises exercises : exercises) {
                        tests.addAll(buildTests(exercises));
                    }
                    // The total count is the number of exercises, not of tests; these differ when
                    // an exercise has an unhandled type and builds no test.
                    view.setTotalCount(exercises.size());
                    DbMainCourseLesson dbLesson = MainCourseLessonDao.getInstance().queryLesson(userId, mainCourseId, categoryId, lessonId);
                    // The index saved by saveLessonPosition becomes the start page. It falls back
                    // to 0 when no record exists or when it is past the end; for example a saved 5
                    // with 3 tests opens at 0.
                    int position = dbLesson != null ? dbLesson.lastTestIndex : 0;
                    if (position >= tests.size()) position = 0;
                    view.showLessons(tests, position);
                    view.hideProgress();
                }

                @Override
                public void onFail(String msg) {
                    super.onFail(msg);
                    view.hideProgress();
                }
            }));
        }
    }

    /**
     * Looks up the lesson record and creates one when it is missing, so the first save for a
     * lesson also creates its row; only lastTestIndex is changed before saving.
     */
    @Override
    public void saveLessonPosition(int position) {
        DbMainCourseLesson lesson = MainCourseLessonDao.getInstance().queryLesson(userId, mainCourseId, categoryId, lessonId);
        if (lesson == null) {
            lesson = new DbMainCourseLesson(userId, mainCourseId, categoryId, lessonId);
        }
        lesson.lastTestIndex = position;
        MainCourseLessonDao.getInstance().save(lesson);
    }
}
