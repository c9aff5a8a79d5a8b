/*
 * Fetches one task's class exercise and keeps its word and sentence exercises both as full source
 * lists and as display lists capped at the first 16 entries. loadExerciseData() fills all four
 * lists and the exercise, then calls the view. refreshTask() and cancelTask() expand the word and
 * sentence display lists to their full sources, and isSubmitted() and isEditable() report whether
 * each source is longer than 16. The list getters return the live display lists, so callers see
 * later changes.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.ClassExercise;
import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherTaskDetailContract;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

public class FZInsTeacherExerciseTaskPresenter extends AbsTeacherTaskDetailPresenter {

    public ClassExercise exercise;
    /**
     * These are the full lists from the last response; the capped display lists below are rebuilt
     * from them.
     */
    public List<ImplExerciseTch> wordExerciseSource = new ArrayList<>();
    public List<ImplExerciseTch> sentenceExerciseSource = new ArrayList<>();

    public List<ImplExerciseTch> wordList = new ArrayList<>();
    public List<ImplExerciseTch> sentenceList = new ArrayList<>();

    public FZInsTeacherExerciseTaskPresenter(FZInsTeacherTaskDetailContract.IView view, String classId, String taskId, boolean isOver) {
        // Passes the fixed type value 4 to the base presenter along with the ids and the isOver
        // flag.
        super(view, classId, 4, taskId, isOver);
    }

    @Override
    public void loadExerciseData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getClassExercise(taskId)
                , new FZNetBaseSubscriber<FZResponse<ClassExercise>>() {
                    @Override
                    public void onSuccess(FZResponse<ClassExercise> object) {
                        super.onSuccess(object);
                        exercise = object.data;
                        wordExerciseSource.clear();
                        // ArrayList.addAll throws NullPointerException if word_exercises or
                        // sentense_exercises is null, so none of the later steps run.
                        wordExerciseSource.addAll(object.data.word_exercises);
                        sentenceExerciseSource.clear();
                        sentenceExerciseSource.addAll(object.data.sentense_exercises);
                        wordList.clear();
                        if (!Utils.isListEmpty(wordExerciseSource)) {
                            // This is the cap of 16: a source of 20 words shows indices 0 to 15,
                            // while a source of 10 shows all 10.
                            if (wordExerciseSource.size() > 16)
                                wordList.addAll(wordExerciseSource.subList(0, 16));
                            else wordList.addAll(wordExerciseSource);
                        }
                        sentenceList.clear();
                        if (!Utils.isListEmpty(sentenceExerciseSource)) {
                            if (sentenceExerciseSource.size() > 16)
                                sentenceList.addAll(sentenceExerciseSource.subList(0, 16));
                            else sentenceList.addAll(sentenceExerciseSource);
                        }

                        view.showNetError();
                        view.showRemindDone();

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                    }
                }));
    }

    @Override
    public void refreshTask() {
        // Replaces the capped word list with every word exercise, then asks the view to redraw
        // through showRemindDone.
        wordList.clear();
        wordList.addAll(wordExerciseSource);
        view.showRemindDone();

    }

    @Override
    public void cancelTask() {
        // Does the same for sentences, restoring the full sentence source.
        sentenceList.clear();
        sentenceList.addAll(sentenceExerciseSource);
        view.showRemindDone();
    }

    @Override
    public boolean isSubmitted() {
        // True only when the cap hides some word exercises, that is, 17 or more, matching the test
        // in loadExerciseData.
        return wordExerciseSource.size()>16;
    }

    @Override
    public boolean isEditable() {
        // Applies the same test to sentence exercises.
        return sentenceExerciseSource.size()>16;
    }

    @Override
    public ClassExercise getClassExercise() {
        return exercise;
    }

    @Override
    public List<ImplExerciseTch> getExerciseList() {
        return wordList;
    }

    @Override
    public List<ImplExerciseTch> getStudentList() {
        return sentenceList;
    }
}
