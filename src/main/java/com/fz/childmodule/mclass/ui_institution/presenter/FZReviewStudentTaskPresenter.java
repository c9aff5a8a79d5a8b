/*
 * Loads and shapes the data for a screen that reviews one student's task. On subscribe, unless
 * taskType is 4, it requests the unmastered words, the study report and the error word at once.
 * ReviewReportCombineFunction and ReviewReportSubscriber then write the results into this class's
 * public fields and drive the view. Each list section keeps a full list, a shown list and an
 * expanded flag: an update method rebuilds the shown list from the full one, and a toggle method
 * flips the flag and calls that update. The other methods start independent network or translation
 * calls from view events, and every subscription goes into mSubscriptions.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui_institution.contract.FZReviewStudentTaskContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.utils.translate.TranslateRequest;
import com.fz.lib.childbase.utils.translate.TranslateRequestCallBack;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZReviewStudentTaskPresenter extends FZBasePresenter implements FZReviewStudentTaskContract.Presenter {

    /**
     * Read once in the constructor; its uid is the fallback student id when none is passed in.
     */
    public final User user;
    /**
     * Starts at DEFAULT, so setAnalysisType(DEFAULT) returns early and never sorts. The value is
     * also placed as the first row of sentenceList, where it serves as the section header.
     */
    public ReportAnalysisType analysisType = ReportAnalysisType.DEFAULT;
    public List<FZUnHolderWordInfo> wordList = new ArrayList<>();
    public List<Object> shownWordList = new ArrayList<>();//显示的不会的单词,动态
    public boolean wordListExpanded = false;
    public List<TaskDetailReport.StrengthenSentencesBean> strengthenSentences = new ArrayList<>();
    public List<Object> sentenceList = new ArrayList<>();//加强的句子，动态
    public boolean phrasesExpanded = false;
    public List<Object> wordExercises = new ArrayList<>();//全部的选词填空
    public List<Object> shownWordExercises = new ArrayList<>();//显示的选词填空
    public boolean wordExercisesExpanded = false;
    public List<Object> sentenceExercises = new ArrayList<>();//全部的选句填空
    public List<Object> shownSentenceExercises = new ArrayList<>();//显示的选句填空
    public boolean sentenceExercisesExpanded = false;
    public FZStudentTaskDetail taskDetail;
    public FZErrorWord errorWord;
    /**
     * Loaded lazily from the view's context by the first onGradeResult call that reaches a phone,
     * and reused after that.
     */
    public Map<String, GradePhonogram> phonogramMap;
    public FZReviewStudentTaskContract.View view;
    /**
     * Reset on every onGradeResult call and returned by getTaskName.
     */
    public String weakPhone = "";
    public String enPhonetic = "";
    public String usPhonetic = "";
    public ClassModel classModel = new ClassModel();
    public InsStudyReport studyReport;
    public TranslateInfo translateInfo;
    public TranslateRequestCallBack translateCallBack;

    public int taskType;
    public String taskId;
    public String studentId;
    public String institutionId;
    public Map<String, FZExplain.Phonetic> explainMap;

    public FZReviewStudentTaskPresenter(FZReviewStudentTaskContract.View view, int taskType, String taskId,
                                        String studentId, String institutionId) {
        this.view = view;
        this.taskType = taskType;
        // setPresenter runs before taskId, studentId and institutionId are assigned, so the view
        // must not read them inside that call.
        this.view.setPresenter(this);
        this.taskId = taskId;
        this.studentId = studentId;
        this.institutionId = institutionId;
        user = ClassProviderManager.getInstance().getUser();
        // Both null and "" fall back to the logged-in user's id, so the task shown is the user's
        // own.
        if (TextUtils.isEmpty(this.studentId)) {
            this.studentId = user.getStringUid();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Task type 4 skips the whole report load, so wordList, studyReport and errorWord stay
        // unset.
        if (taskType != 4) {
            getUnReadData();
        }
    }

    private void getUnReadData() {
        Observable<FZResponse<List<FZUnHolderWordInfo>>> ob1 = classModel
                .getUnHolderWords(taskId, studentId);
        Observable<FZResponse<InsStudyReport>> ob2 = ClassNetManager.getInstance().api
                .getUserWorkDetail(studentId, taskId);
        Observable<FZResponse<FZErrorWord>> ob3 = classModel.getErrorWord(taskId, studentId);
        // zip emits only after all three requests succeed, and it runs the combine function before
        // the subscriber. If any one request fails, none of the results is applied, and only the
        // subscriber's onFail runs.
        Observable combine = Observable.zip(ob1, ob2, ob3, new ReviewReportCombineFunction(this));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(combine, new ReviewReportSubscriber(this)));
    }

    private void loadTaskDetail() {
        if (studentId == null) {
            // Appending "" turns the numeric uid into the id string.
            studentId = ClassProviderManager.getInstance().getUser().uid + "";//完成任务提交的id，为空默认自己的id
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getStudentTaskDetail(taskId, studentId), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
                super.onSuccess(response);
                taskDetail = response.data;
                // When both exercise lists are empty there is nothing to lay out, so only the
                // loading dialog is dismissed; showTaskDetail still runs in both branches.
                if (Utils.isListEmpty(taskDetail.word_exercises) && Utils.isListEmpty(response.data.sentense_exercises)) {
                    view.dismissDialog();
                } else {
                    wordExercises.addAll(response.data.word_exercises);
                    updateWordExercises();
                    sentenceExercises.addAll(response.data.sentense_exercises);
                    updateSentenceExercises();
                }
                view.showTaskDetail(response.data);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));
    }

    /**
     * Three words or fewer are all shown, with no shrink row, and recording is disabled. More than
     * three words get a shrink row, and recording is enabled. For example, five words collapsed
     * give the three first words plus a shrink bean marked true, four rows in all; expanded, they
     * give five words plus a bean marked false.
     */
    public final void updateWordList() {
        shownWordList.clear();
        if (wordList.size() <= 3) {
            shownWordList.addAll(wordList);
            view.setRecordEnabled(false);
            return;
        }

        if (wordListExpanded) {
            shownWordList.addAll(wordList);
            CommonHelper.addShrinkBean(false, shownWordList);
        } else {
            shownWordList.addAll(wordList.subList(0, 3));
            CommonHelper.addShrinkBean(true, shownWordList);
        }
        view.setRecordEnabled(true);
    }

    /**
     * The analysis-type header always comes first, so two sentences produce three rows. The
     * threshold of three counts sentences only, not the header.
     */
    public final void updateStrengthenSentences() {
        sentenceList.clear();
        if (strengthenSentences.size() <= 3) {
            sentenceList.add(analysisType);
            sentenceList.addAll(strengthenSentences);
            view.setPlayEnabled(false);
            return;
        }
        sentenceList.add(analysisType);
        if (phrasesExpanded) {
            sentenceList.addAll(strengthenSentences);
            CommonHelper.addShrinkBean(false, sentenceList);
        } else {
            sentenceList.addAll(strengthenSentences.subList(0, 3));
            CommonHelper.addShrinkBean(true, sentenceList);
        }
        view.setPlayEnabled(true);
    }

    /**
     * Same scheme as the word list, but the threshold is 16. Twenty collapsed exercises give
     * sixteen rows plus a shrink bean, seventeen rows in all.
     */
    public final void updateWordExercises() {
        shownWordExercises.clear();
        if (wordExercises.size() <= 16) {
            shownWordExercises.addAll(wordExercises);
            view.setSubmitEnabled(false);
            return;
        }
        if (wordExercisesExpanded) {
            shownWordExercises.addAll(wordExercises);
            CommonHelper.addShrinkBean(false, shownWordExercises);
        } else {
            shownWordExercises.addAll(wordExercises.subList(0, 16));
            CommonHelper.addShrinkBean(true, shownWordExercises);
        }
        view.setSubmitEnabled(true);
    }

    /**
     * Mirrors updateWordExercises with the same threshold of 16, and it enables or disables the
     * next action instead of submit.
     */
    public final void updateSentenceExercises() {
        shownSentenceExercises.clear();
        if (sentenceExercises.size() <= 16) {
            shownSentenceExercises.addAll(sentenceExercises);
            view.setNextEnabled(false);
            return;
        }
        if (sentenceExercisesExpanded) {
            shownSentenceExercises.addAll(sentenceExercises);
            CommonHelper.addShrinkBean(false, shownSentenceExercises);
        } else {
            shownSentenceExercises.addAll(sentenceExercises.subList(0, 16));
            CommonHelper.addShrinkBean(true, shownSentenceExercises);
        }
        view.setNextEnabled(true);
    }

    @Override
    public void setAnalysisType(ReportAnalysisType analysisType) {
        if (this.analysisType == analysisType) {
            return;
        }
        this.analysisType = analysisType;
        strengthenSentences.clear();
        // The switch uses the enum's declaration order: 0 keeps the report's order, 1 sorts
        // ascending and 2 sorts descending. Any other ordinal leaves the list empty. studyReport
        // must already be set by ReviewReportSubscriber.
        switch (analysisType.ordinal()) {
            case 0:
                strengthenSentences.addAll(studyReport.getStrengthenSentences());
                break;
            case 1:
                strengthenSentences.addAll(sortByScoreAscending(studyReport.getStrengthenSentences()));
                break;
            case 2:
                strengthenSentences.addAll(sortByScoreDescending(studyReport.getStrengthenSentences()));
                break;
        }
        updateStrengthenSentences();
    }

    // Bubble sort on a copy, lowest score first
    private List<TaskDetailReport.StrengthenSentencesBean> sortByScoreAscending(
            List<TaskDetailReport.StrengthenSentencesBean> sentences) {
        List<TaskDetailReport.StrengthenSentencesBean> sorted = new ArrayList<>();
        sorted.addAll(sentences);
        // After pass i, the last i+1 items are in their final place. The strict comparison keeps
        // sentences with equal scores in their original order. Scores 70, 50, 90 become 50, 70, 90
        // in the first pass.
        for (int i = 0; i < sorted.size() - 1; i++) {
            for (int j = 0; j < sorted.size() - i - 1; j++) {
                if (sorted.get(j + 1).score < sorted.get(j).score) {
                    TaskDetailReport.StrengthenSentencesBean bean = sorted.get(j);
                    sorted.set(j, sorted.get(j + 1));
                    sorted.set(j + 1, bean);
                }
            }
        }
        return sorted;
    }

    // Bubble sort on a copy, highest score first
    private List<TaskDetailReport.StrengthenSentencesBean> sortByScoreDescending(
            List<TaskDetailReport.StrengthenSentencesBean> sentences) {
        List<TaskDetailReport.StrengthenSentencesBean> sorted = new ArrayList<>();
        sorted.addAll(sentences);
        // Scores 70, 50, 90: the first pass swaps only 50 and 90, giving 70, 90, 50. The second
        // pass swaps 70 and 90, giving 90, 70, 50.
        for (int i = 0; i < sorted.size() - 1; i++) {
            for (int j = 0; j < sorted.size() - i - 1; j++) {
                if (sorted.get(j + 1).score > sorted.get(j).score) {
                    TaskDetailReport.StrengthenSentencesBean bean = sorted.get(j);
                    sorted.set(j, sorted.get(j + 1));
                    sorted.set(j + 1, bean);
                }
            }
        }
        return sorted;
    }

    @Override
    public String getReportUrl() {
        // Returns the concatenated phonetic symbols built by onGradeResult, not a URL.
        return enPhonetic;
    }

    @Override
    public String getUsPhonetic() {
        return usPhonetic;
    }

    @Override
    public List<Object> getSentenceList() {
        return sentenceList;
    }

    @Override
    public List<Object> getExerciseList() {
        return shownWordExercises;
    }

    @Override
    public List<Object> getAnswerList() {
        return shownSentenceExercises;
    }

    @Override
    public void playAudio() {
        // Toggles expansion of the strengthen-sentence section; the three methods below toggle the
        // word list, the sentence exercises and the word exercises in the same way.
        phrasesExpanded = !phrasesExpanded;
        updateStrengthenSentences();
    }

    @Override
    public void retryLoad() {
        wordListExpanded = !wordListExpanded;
        updateWordList();
    }

    @Override
    public void nextReviewItem() {
        sentenceExercisesExpanded = !sentenceExercisesExpanded;
        updateSentenceExercises();
    }

    @Override
    public void previousReviewItem() {
        wordExercisesExpanded = !wordExercisesExpanded;
        updateWordExercises();
    }

    @Override
    public void submitReview() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getExplains(),
                new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
                    @Override
                    public void onSuccess(FZResponse<FZExplain> fzExplainFZResponse) {
                        super.onSuccess(fzExplainFZResponse);
                        // explainMap is replaced only when the response has explanations. Entries
                        // are keyed by ssound_dict, so on a duplicate key the later entry wins.
                        // Any exception while building the map is swallowed.
                        if (fzExplainFZResponse.data != null && FZUtils.isNotEmptyList(fzExplainFZResponse.data.explains)) {
                            try {
                                Map<String, FZExplain.Phonetic> unSortMap = new HashMap<>();
                                for (FZExplain.Phonetic phonetic : fzExplainFZResponse.data.explains) {
                                    unSortMap.put(phonetic.ssound_dict, phonetic);
                                }
                                explainMap = unSortMap;
                                view.showPhonetics(explainMap);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }));
    }

    @Override
    public boolean isReviewed() {
        if (studyReport == null) {
            return false;
        }
        // Any score except empty, "0" or "-1" counts as reviewed. For example, "85" gives true and
        // "0" gives false.
        if (!TextUtils.isEmpty(studyReport.score) && !"0".equals(studyReport.score)
                && !"-1".equals(studyReport.score)) {
            return true;
        }
        return false;
    }

    @Override
    public void refreshData() {
        // translateInfo is only set by the translation callback registered in setReportId. Until a
        // translation returns, this does nothing; after it, the translated word is saved, and on
        // success speaking is disabled.
        if (translateInfo != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().addDubbingWord(translateInfo.word, translateInfo.meaning, translateInfo.usphonetic),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse fzResponse) {
                            if(view==null){
                                return;
                            }
                            view.setSpeakEnabled(false);
                        }
                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }
                    }));
        }
    }

    @Override
    public void finishReview() {
        loadTaskDetail();
    }

    @Override
    public List<Object> getReviewList() {
        return shownWordList;
    }

    @Override
    public String getTaskName() {
        return weakPhone;
    }

    @Override
    public void onGradeResult(GradeResult result, String word) {
        // weakPhone is always cleared, but enPhonetic and usPhonetic are cleared only once the
        // result has a word list, so an early return keeps the previous symbols.
        weakPhone = "";
        try {
            if (result == null || FZUtils.isEmptyString(word)) {
                return;
            }
            List<GradeResult.WordResult> phoneResults = result.getWordResultList();
            if (!FZUtils.isNotEmptyList(phoneResults)) {
                return;
            }
            enPhonetic = "";
            usPhonetic = "";
            List<String> phons = new ArrayList<>();
            for (GradeResult.WordResult phoneResult : phoneResults) {
                if (word.trim().equals(phoneResult.getWord())) {
                    // Phones are examined only when the matched word scored below 60. The
                    // lowest-scoring phone becomes weakPhone, and ties keep the earlier phone. For
                    // phones scoring 80, 40 and 55, weakPhone ends as the second phone.
                    if (phoneResult.getScore() < 60) {
                        List<GradeResult.WordPhoneResult> phones = phoneResult.getPhoneResults();
                        if (FZUtils.isNotEmptyList(phones)) {
                            float score = 0;
                            for (int x = 0; x < phones.size(); x++) {
                                if (x == 0) {
                                    weakPhone = phones.get(x).getPhone();
                                    score = phones.get(x).getScore();
                                } else {
                                    if (phones.get(x).getScore() < score) {
                                        weakPhone = phones.get(x).getPhone();
                                        score = phones.get(x).getScore();
                                    }
                                }
                                FZLogger.debug(weakPhone);
                                if (phonogramMap == null) {
                                    phonogramMap = GradeUtils.getGradePhonograms(view.getContext());
                                }
                                // Each phone found in the phonogram table appends its en and us
                                // symbols, whatever its score; phones missing from the table add
                                // nothing.
                                GradePhonogram currentPhono = phonogramMap.get(phones.get(x).getPhone());
                                if (currentPhono != null) {
                                    enPhonetic += currentPhono.en;
                                    usPhonetic += currentPhono.us;
                                    if (phones.get(x).getScore() < 60F) {
                                        phons.add(currentPhono.en);
                                    }
                                }
                            }
                        }
                    }
                    // Only the first word matching the trimmed input is used, even when its score
                    // is 60 or more.
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String getReviewId() {
        return studentId;
    }

    @Override
    public boolean isAllChecked() {
        // taskDetail is null until loadTaskDetail (started by finishReview) succeeds.
        return taskDetail.isReDo();
    }

    @Override
    public boolean isSubmitted() {
        return ClassProviderManager.getInstance().getUser().isVip();
    }

    @Override
    public void reportShare() {
        // The server is told the share succeeded for this student, institution and task; failure
        // is ignored without a message.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", studentId);
        map.put("institution_id", institutionId);
        map.put("task_id", taskId);
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.taskShareSuccess(map)
                , new FZNetBaseSubscriber() {
                    @Override
                    public void onFail(String msg) {
                    }
                }));
    }

    @Override
    public void refreshReview() {
        // Sends a reminder request for this task and student; the toast appears only on success.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.queryTaskUser(taskId, studentId), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse fzResponse) {
                super.onSuccess(fzResponse);
                view.showToast("已给未完成活动的学生发送了活动提醒");
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
            }
        }));

    }

    @Override
    public String getReviewerName() {
        return institutionId;
    }

    /**
     * The institution the reviewed task belongs to; the task rows and the exercise rows hand it on
     * when they open a course or a result.
     */
    @Override
    public String getReviewTitle() {
        return institutionId;
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    @Override
    public int getTaskType() {
        return taskType;
    }

    @Override
    public InsStudyReport getStudyReport() {
        return studyReport;
    }

    @Override
    public void setReportId(String reportId) {
        // The callback is registered on the TranslateRequest singleton only once. Each call then
        // translates the given text, and the result is stored for refreshData and shown in the
        // view.
        if (translateCallBack == null) {
            translateCallBack = new TranslateRequestCallBack() {
                @Override
                public void translateCallBack(TranslateInfo translateInfo, String errorInfo) {
                    FZReviewStudentTaskPresenter.this.translateInfo = translateInfo;
                    view.showTranslation(translateInfo);
                }
            };
            TranslateRequest.getInstance().setCallBack(translateCallBack);
        }
        TranslateRequest.getInstance().translate(reportId);
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public FZStudentTaskDetail getTaskDetail() {
        return taskDetail;
    }

}
