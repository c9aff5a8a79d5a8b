/*
 * Presenter for a student's homework-detail screen. subscribe calls loadExplains, which fills the
 * phonetics map keyed by ssound_dict. loadExplains then calls loadTaskDetail whether or not that
 * request succeeds, and loadTaskDetail hands its result to the $2 callback, which fills taskDetail
 * and taskDetailList. loadTaskReport fetches the error-word report and turns it into word and
 * sentence report handles for the view, through resolveGeneralWords and resolveGeneralSentences.
 * The word handles depend on phonetics already being loaded: with an empty map every word is
 * skipped.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * function: 学生作业详情
 */

public class FZTaskDetailStudentPresenter extends FZBasePresenter implements FZTaskDetailStudentConstract.Presenter {
    /**
     * Tracking parameters: "page_from" is set in the constructor, and "page_status" is set by the
     * task-detail callback before the event is sent.
     */
    public Map<String, Object> pageParams = new HashMap<>();
    public String classId;
    public String taskId;
    /**
     * The same list instance is cleared and refilled on each successful detail load, so the list
     * returned by getTaskDetailList reflects later loads.
     */
    public ArrayList<FZStudentTaskDetail.TaskDetail> taskDetailList = new ArrayList<>();
    /**
     * Both stay null until the first successful detail load, then refer to the same object.
     */
    public FZStudentTaskDetail taskDetail, studentTaskDetail;
    public FZTaskDetailStudentConstract.View view;
    /**
     * Explanations keyed by ssound_dict. This map is never null, since it is created in the
     * constructor, and resolveGeneralWords keeps a word only when its weakest phone is a key here.
     */
    public Map<String, FZExplain.Phonetic> phonetics;
    public String pageFrom;

    public FZTaskDetailStudentPresenter(FZTaskDetailStudentConstract.View view, String taskId, String classId, String pageFrom) {
        this.view = view;
        // The presenter registers itself with the view before its own fields are assigned.
        view.setPresenter(this);
        phonetics = new HashMap<>();
        new ClassModel();
        this.taskId = taskId;
        this.classId = classId;
        this.pageFrom = pageFrom;
        pageParams.put("page_from", pageFrom);
    }

    @Override
    public FZStudentTaskDetail getStudentTaskDetail() {
        return studentTaskDetail;
    }

    @Override
    public int getScoreDifficulty() {
        // Falls back to 3 when no detail is loaded, the field is empty, or it does not parse; "5"
        // gives 5 and "hard" gives 3.
        if (taskDetail != null && !TextUtils.isEmpty(taskDetail.score_difficulty)) {
            try {
                return Integer.parseInt(taskDetail.score_difficulty);
            } catch (Exception e) {
                return 3;
            }
        }
        return 3;
    }

    @Override
    public void loadTaskReport(String task_id, String student_id) {
        // Both ids must be non-empty, or the request is not sent and a toast is shown instead.
        if (TextUtils.isEmpty(task_id) || TextUtils.isEmpty(student_id)) {
            view.showToast("参数不能为空");
            return;
        }
        FZNetBaseSubscription.subscribeWithErrorHandler(ClassNetManager.getInstance().api.getErrorWord(task_id, student_id), new FZNetBaseSubscriber<FZResponse<TaskDetailReport>>() {
            @Override
            public void onSuccess(FZResponse<TaskDetailReport> response) {
                // Only status 1 updates the view; any other status, and the empty onFail, leave
                // the screen unchanged.
                if (response.status == 1) {
                    view.showReport(response.data);
                    List<TaskDetailReport.StrengthenWordsBean> generalWordResults = response.data.strengthen_words;
                    FZLogger.debug("TAG", "response.data.strengthen_words == " + response.data.strengthen_words.size());

                    ArrayList<GradeResult.WordResult> resultList = new ArrayList<>();
                    // Each bean is added as a WordResult, which lets resolveGeneralWords cast it
                    // back to StrengthenWordsBean to read its translation, audio and index.
                    for (int i = 0; i < generalWordResults.size(); i++) {
                        TaskDetailReport.StrengthenWordsBean strengthenWords = generalWordResults.get(i);
                        strengthenWords.audioUrl = generalWordResults.get(i).audioUrl;
                        resultList.add(strengthenWords);
                    }
                    // At most 100 words; showWords receives null when the word list is empty.
                    view.showWords(FZTaskDetailStudentPresenter.this.resolveGeneralWords(resultList, phonetics, 100));
                    List<TaskDetailReport.StrengthenSentencesBean> strengthenSentencesBeanList = response.data.strengthen_sentences;
                    FZLogger.debug("TAG", "response.data.strengthen_sentences == " + response.data.strengthen_sentences.size());
                    FZDubReportHandle sentenceHandles = new FZDubReportHandle();
                    // Fills generalSentences of the handle in place; with no sentences the
                    // handle's field is left unset.
                    resolveGeneralSentences(strengthenSentencesBeanList, sentenceHandles, 100);
                    view.showSentences(sentenceHandles);
                }
            }

            @Override
            public void onFail(String errMsg) {
            }
        });
    }

    /**
     * 普班词汇
     */
    public FZDubReportHandle resolveGeneralWords(List<GradeResult.WordResult> generalWordResults, Map<String, FZExplain.Phonetic> phonograms, int limitCount) {
        // Builds one report entry per word, keyed on that word's lowest-scoring phone, with at
        // most one entry per phone and per lowercased word, and stops at limitCount.
        FZLogger.debug(getClass().getSimpleName(), "解析待加强单词 ..");
        FZDubReportHandle reportHandle = null;
        // Returns null rather than an empty handle for an empty list or missing map.
        if (!FZUtils.isNotEmptyList(generalWordResults) || phonograms == null)
            return null;

        FZLogger.debug(getClass().getSimpleName(), "generalWordResults.size == " + generalWordResults.size());
        reportHandle = new FZDubReportHandle();
        List<FZDubReportHandle.Word> generalWordList = new ArrayList<>();

        // Phone-to-phonogram table used both to check the weak phone and to spell each word's full
        // phonetic.
        Map<String, GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(this.view.getContext());

        //记录反馈报告中出现的音素
        Map<String, GradeResult.WordResult> phonemeHandled = new HashMap();
        //记录已经处理过的单词
        Map<String, GradeResult.WordResult> wordHandled = new HashMap();
        //去重
        for (GradeResult.WordResult wordResult : generalWordResults) {
            List<GradeResult.WordPhoneResult> phoneResults = wordResult.getPhoneResults();
            // Sorting a copy keeps the original phone order, which the phonetic-building loop
            // below relies on.
            List<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>(phoneResults);
            String word = wordResult.getWord() == null ? "" : wordResult.getWord().toLowerCase();
            // A word is recorded only after it yields an entry, so a repeat of a word that was
            // skipped earlier is still tried.
            if (wordHandled.containsKey(word)) {
                FZLogger.debug(getClass().getSimpleName(), "如果已经选择过相同的单词则跳过");
                continue;
            }
            if (FZUtils.isNotEmptyList(wordPhoneResults)) {
                FZLogger.debug(getClass().getSimpleName(), "phoneResults isNotEmtpy .. ok");
                //排序
                Collections.sort(wordPhoneResults, new FZTaskDetailStudentPresenter$4(this));
                // After the ascending sort, index 0 is the lowest-scoring phone, treated as the
                // error phone.
                GradeResult.WordPhoneResult errorPhoneResult = wordPhoneResults.get(0);
                if (!phonograms.containsKey(errorPhoneResult.getPhone()) || phonemeHandled.containsKey(errorPhoneResult.getPhone())) {
                    //如果已经选择过相同的音素/大伯纠音中不支持则跳过
                    FZLogger.debug(getClass().getSimpleName(), "如果已经选择过相同的音素/大伯纠音中不支持则跳过");
                    continue;
                }
                GradePhonogram gradePhonogram = gradePhonograms.get(errorPhoneResult.getPhone());
                if (gradePhonogram == null || gradePhonogram.en == null) {
                    //没有对应的音标则跳过
                    FZLogger.debug(getClass().getSimpleName(), "没有对应的音标则跳过");
                    continue;
                }
                // Recording the phone and the word here is what stops later words from producing a
                // second entry for either.
                phonemeHandled.put(errorPhoneResult.getPhone(), wordResult);
                wordHandled.put(word, wordResult);

                String phoneticEn = "";
                String phoneticUs = "";
                // Concatenates the en and us forms of every phone in spoken order, leaving out
                // phones with no en form.
                for (GradeResult.WordPhoneResult wordPhoneResult : wordResult.getPhoneResults()) {
                    GradePhonogram tmpGradePhonogram = gradePhonograms.get(wordPhoneResult.getPhone());
                    if (tmpGradePhonogram != null && tmpGradePhonogram.en != null) {
                        phoneticEn += tmpGradePhonogram.en;
                        phoneticUs += tmpGradePhonogram.us;
                    }
                }
                // This cast holds only for lists built from StrengthenWordsBean, as loadTaskReport
                // provides.
                TaskDetailReport.StrengthenWordsBean strengthenWordsBean = (TaskDetailReport.StrengthenWordsBean) wordResult;
                FZDubReportHandle.Word phoneticWord = new FZDubReportHandle.Word();
                phoneticWord.phonetic = phoneticEn;
                phoneticWord.phoneticUs = phoneticUs;
                phoneticWord.valueEn = wordResult.getWord();
                phoneticWord.valueCh = strengthenWordsBean.youdao_trans.meaning;
                GradePhonogram errPhnograms = gradePhonograms.get(errorPhoneResult.getPhone());
                phoneticWord.errorPhonetic = errPhnograms.en;
                phoneticWord.errorPhoneme = errorPhoneResult.getPhone();
                phoneticWord.audioUrl = strengthenWordsBean.audioUrl;
                phoneticWord.index = strengthenWordsBean.index;
                phoneticWord.statrt = wordResult.getStart();
                phoneticWord.end = wordResult.getEnd();
                phoneticWord.dur = wordResult.getDur();

                // Wraps the phonetic in brackets and colours the first match of the error phone;
                // for "[kæt]" with error "æ", start is 2 and end is 3.
                String regexPhonetic = "[" + phoneticEn + "]";
                SpannableString spannableString = new SpannableString(regexPhonetic);

                int start = regexPhonetic.indexOf(errPhnograms.en);
                int end = start + errPhnograms.en.length();
                spannableString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.c10)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                phoneticWord.phoneticSpannableString = spannableString;
                // Non-null here, because the containsKey check above already passed for this
                // phone.
                FZExplain.Phonetic phonetic = phonograms.get(errorPhoneResult.getPhone());
                phoneticWord.pic = phonetic.pronun_pic;
                phoneticWord.suggest = phonetic.brief_content;

                generalWordList.add(phoneticWord);
                // Once limitCount entries are collected, the remaining words are not examined.
                if (generalWordList.size() >= limitCount)
                    break;
            }

        }
        reportHandle.generalWords = generalWordList;
        FZLogger.debug(getClass().getSimpleName(), "generalWords.size == " + generalWordList);
        return reportHandle;
    }

    /**
     * 普班句子
     */
    public void resolveGeneralSentences(List<TaskDetailReport.StrengthenSentencesBean> strengthenSentencesBeanList, FZDubReportHandle reportHandle, int limitCount) {
        // Keeps sentences whose total score is from 61 to 84 inclusive, sorts them lowest first
        // and keeps at most limitCount. For scores 90, 70 and 62 the result is 62 then 70.
        if (FZUtils.isNotEmptyList(strengthenSentencesBeanList)) {
            List<TaskDetailReport.StrengthenSentencesBean> sentenceBeans = new ArrayList<>();
            // The grade engine type comes from the stored dub grade preference and is reused for
            // every sentence.
            GradeEngine gradeEngine = GradeEngineFactory.createGradeEngine(PreferenceHelper.getInstance().getDubGradeType());
            for (TaskDetailReport.StrengthenSentencesBean sentenceBean : strengthenSentencesBeanList) {
                GradeResult result = sentenceBean.getGradeResultBean(gradeEngine);
                if (result != null && result.getTotalScore() <= 84 && result.getTotalScore() >= 61) {
                    // Overwrites totalScore with the engine's score, so the comparator sorts on
                    // the value just computed.
                    sentenceBean.totalScore = new StringBuilder("").append(result.getTotalScore()).toString();
                    sentenceBeans.add(sentenceBean);
                }
            }
            Collections.sort(sentenceBeans, new FZTaskDetailStudentPresenter$5(this));
            List<TaskDetailReport.StrengthenSentencesBean> sentenceBeanList = new ArrayList<>();
            if (sentenceBeans.size() > limitCount) {
                sentenceBeanList.addAll(sentenceBeans.subList(0, limitCount));
            } else {
                sentenceBeanList.addAll(sentenceBeans);
            }
            List<FZDubReportHandle.Sentence> generalSentences = new ArrayList<>();
            for (TaskDetailReport.StrengthenSentencesBean sentenceBean : sentenceBeanList) {
                FZDubReportHandle.Sentence sentence = new FZDubReportHandle.Sentence();
                sentence.valueEn = sentenceBean.caption;
                sentence.valueCh = sentenceBean.captionZh;

                // The grade result is computed again here for each sentence that was kept.
                GradeResult result = sentenceBean.getGradeResultBean(gradeEngine);
                if (result != null) {
                    sentence.integrityScore = result.getIntegrityScore();
                    sentence.accuracyScore = result.getAccuracyScore();
                    sentence.fluencyScore = result.getFluencyScore();
                    List<FZDubReportHandle.Word> fineWords = new ArrayList<>(), generalWords = new ArrayList<>();
                    List<GradeResult.WordResult> wordResultList = result.getWordResultList();

                    SpannableString spannableString = new SpannableString(sentenceBean.caption);
                    for (GradeResult.WordResult wordResult : wordResultList) {
                        // Words under 61 are coloured c10 and listed as general words, words over
                        // 84 are coloured c1 and listed as fine words, and words from 61 to 84 are
                        // left plain.
                        if (wordResult.getScore() < 61) {
                            FZDubReportHandle.Word generalWord = new FZDubReportHandle.Word();
                            generalWord.valueEn = wordResult.getWord();
                            //如果都是相同的单词待定
                            int start = sentenceBean.caption.indexOf(generalWord.valueEn);
                            int end = start + generalWord.valueEn.length();
                            // A word not found in the caption gives a start of -1, which setSpan
                            // rejects. The catch drops only the colour, and the word is still
                            // listed.
                            try {
                                spannableString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.c10)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {

                            }
                            generalWords.add(generalWord);
                        } else if (wordResult.getScore() > 84) {
                            FZDubReportHandle.Word fineWord = new FZDubReportHandle.Word();
                            fineWord.valueEn = wordResult.getWord();

                            int start = sentenceBean.caption.indexOf(fineWord.valueEn);
                            int end = start + fineWord.valueEn.length();

                            try {
                                spannableString.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.c1)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {

                            }
                            fineWords.add(fineWord);
                        }
                    }
                    sentence.spannableString = spannableString;
                    sentence.fineWords = fineWords;
                    sentence.generalWords = generalWords;
                }
                generalSentences.add(sentence);
            }
            // An empty or null input list leaves reportHandle untouched.
            reportHandle.generalSentences = generalSentences;
        }
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public List<FZStudentTaskDetail.TaskDetail> getTaskDetailList() {
        return taskDetailList;
    }

    @Override
    public void loadExplains(String task_id, String student_id, String task_type) {
        // Both ids must be non-empty, or the request is not sent and a toast is shown instead.
        if (TextUtils.isEmpty(task_id) || TextUtils.isEmpty(student_id)) {
            view.showToast("参数不能为空");
            return;
        }
        FZNetBaseSubscription.subscribeWithErrorHandler(ClassNetManager.getInstance().api.getExplains(), new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
            @Override
            public void onSuccess(final FZResponse<FZExplain> response) {
                // Clearing first drops explanations from an earlier load; a repeated ssound_dict
                // keeps the last one.
                phonetics.clear();
                for (FZExplain.Phonetic p : response.data.explains) {
                    phonetics.put(p.ssound_dict, p);
                }
                loadTaskDetail(task_id, student_id, task_type);
            }

            @Override
            public void onFail(String errMsg) {
                // A failed explanation request still loads the task detail, keeping whatever
                // phonetics were there before.
                loadTaskDetail(task_id, student_id, task_type);
            }
        });
    }

    private void loadTaskDetail(String task_id, String student_id, String task_type) {
        // The $2 callback stores the response in this presenter and updates the view and tracking.
        FZNetBaseSubscription.subscribeWithErrorHandler(ClassNetManager.getInstance().api.getStudentTaskDetail(task_id, student_id, task_type), new FZTaskDetailStudentPresenter$2(this));
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Loads for the signed-in user's uid with task_type "0", starting the
        // explanations-then-detail chain.
        loadExplains(taskId, ClassProviderManager.getInstance().getUser().getStringUid(), "0");
    }
}
