/*
 * Loads a student's report for one task and turns it into a flat list of rows for the view: a
 * header with score, progress, class average and rank, then, unless taskType is 6, a sort-order
 * marker row followed by the strengthen sentences. loadData fetches the report and fills dataList.
 * When the institute's equity is not cached, loadData also fetches it in the same request.
 * setAnalysisType later rebuilds the sentence part of that same list in place. Separate flows
 * translate a word through the shared TranslateRequest singleton, save the last translation, load
 * phonetic explanations keyed by dictionary symbol, and reduce a grade result to its weakest phone
 * and phonetic spellings, which three getters then hand out.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.data.bean.ReportAnalysisHeaderInfo;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.net.ClassApi;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui_institution.contract.FZReportAnalysisContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.InstituteEquity;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FZReportAnalysisPresenter extends FZBasePresenter implements FZReportAnalysisContract.Presenter {
    /**
     * Hot-fix hook read by every PatchProxy.proxy call below; when a call reports isSupported, the
     * method body is skipped and the patched result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZReportAnalysisContract.View view;
    public final String taskId;
    public final String instituteId;
    public User user;
    /**
     * Null until loadData succeeds; set by the success callback and read by the sort, finish,
     * count and free-grade checks.
     */
    public InsStudyReport studyReport;
    /**
     * Current sort order of the sentence rows; the same value is also stored as a row object in
     * dataList, right after the header.
     */
    public ReportAnalysisType analysisType = ReportAnalysisType.DEFAULT;
    /**
     * Rows in display order: index 0 is the header, then for task types other than 6 the
     * analysisType marker and the sentences in sortedSentences order. It is handed to the view by
     * getDetailList and is only ever mutated in place, never replaced.
     */
    public List<Object> dataList = new ArrayList<>();
    public int correctionNum;
    public int taskType;
    public TranslateInfo translateInfo;
    public TranslateRequestCallBack translateCallBack;
    public Map<String, FZExplain.Phonetic> phonetics;
    /**
     * The exact sentence objects currently placed in dataList; setAnalysisType removes these
     * before adding the newly ordered ones.
     */
    public Collection<TaskDetailReport.StrengthenSentencesBean> sortedSentences;
    /**
     * Phone-to-phonogram table, loaded once from the view's context the first time a graded word
     * needs it.
     */
    public Map<String, GradePhonogram> phonograms;
    /**
     * Outputs of onGradeResult, returned by getTaskName, getReportUrl and getStudentName
     * respectively.
     */
    public String lowestPhone = "";
    public String enPhonetic = "";
    public String usPhonetic = "";
    public ClassApi classApi = ClassNetManager.getInstance().api;

    public FZReportAnalysisPresenter(FZReportAnalysisContract.View view, String taskId, String instituteId, int taskType) {
        this.view = view;
        this.view.setPresenter(this);
        this.taskId = taskId;
        this.instituteId = instituteId;
        user = ClassProviderManager.getInstance().getUser();
        this.taskType = taskType;
    }

    @Override
    public void loadData() {
        // Same pattern in every method below: a registered patch takes over and the original body
        // does not run.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Default request fetches the report alone; it is used when the institute's equity is
        // already cached.
        Observable<FZResponse<InsStudyReport>> studentReport = classApi.getUserWorkDetail(user.getStringUid(), taskId);
        InstituteEquity equity = FZApplicationGlobalData.getInstance().getEquity(instituteId);
        if (equity == null) {
            // the institute's equity is not cached yet: fetch it together with the report
            studentReport = Observable.zip(
                    classApi.getUserWorkDetail(user.getStringUid(),
                            taskId),
                    classApi.getInstituteEquity(instituteId),
                    new BiFunction() {

                        // Stores the equity data globally, so later loads for this institute skip
                        // the extra request, then passes the report response through unchanged.
                        public FZResponse<InsStudyReport> apply(FZResponse<InsStudyReport> studentReport, FZResponse<InstituteEquity> vipSetting) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{studentReport, vipSetting}, this, changeQuickRedirect, false, 15083, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                            if (result.isSupported) {
                                return (FZResponse<InsStudyReport>) result.result;
                            }
                            FZApplicationGlobalData.getInstance().putEquity(instituteId, vipSetting.data);
                            return studentReport;
                        }

                        @Override
                        public Object apply(Object reportResponse, Object equityResponse) throws Exception {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{reportResponse, equityResponse}, this, changeQuickRedirect, false, 15084, new Class[]{Object.class, Object.class}, Object.class);
                            if (result.isSupported) {
                                return result.result;
                            }
                            return apply((FZResponse<InsStudyReport>) reportResponse, (FZResponse<InstituteEquity>) equityResponse);
                        }
                    });
        }
        // Tracked in mSubscriptions together with the presenter's other requests. With the zipped
        // source, success arrives only after both requests have emitted, so the equity is cached
        // before the rows are built.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(studentReport, new FZNetBaseSubscriber<FZResponse<InsStudyReport>>() {
            @Override
            public void onSuccess(FZResponse<InsStudyReport> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15085, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                FZReportAnalysisPresenter presenter = FZReportAnalysisPresenter.this;
                // Replaces any earlier report, and dataList is cleared below, so calling loadData
                // again rebuilds the rows instead of appending to them.
                presenter.studyReport = response.data;
                FZReportAnalysisPresenter.this.correctionNum = FZReportAnalysisPresenter.this.studyReport.correction_num;
                FZReportAnalysisPresenter.this.dataList.clear();
                ReportAnalysisHeaderInfo info = new ReportAnalysisHeaderInfo();
                info.score = FZReportAnalysisPresenter.this.studyReport.score;
                info.upValue = FZReportAnalysisPresenter.this.studyReport.progress_score;
                info.classAvgScore = FZReportAnalysisPresenter.this.studyReport.avg_score;
                info.classRank = FZReportAnalysisPresenter.this.studyReport.rank;
                FZReportAnalysisPresenter.this.dataList.add(info);
                // Task type 6 shows only the header row, with no sort marker and no sentence rows.
                if (FZReportAnalysisPresenter.this.taskType != 6) {
                    FZReportAnalysisPresenter.this.dataList.add(FZReportAnalysisPresenter.this.analysisType);
                    // Sentences are added in the order getStrengthenSentences returns them.
                    FZReportAnalysisPresenter.this.sortedSentences = FZReportAnalysisPresenter.this.studyReport.getStrengthenSentences();
                    FZReportAnalysisPresenter.this.dataList.addAll(FZReportAnalysisPresenter.this.sortedSentences);
                }
                FZReportAnalysisPresenter.this.view.showData();
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15086, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure message goes straight to the view; dataList and studyReport keep their
                // previous contents.
                FZReportAnalysisPresenter.this.view.showText(message);
            }
        }));
    }

    @Override
    public String getTaskName() {
        // Weakest phone from the last onGradeResult call; empty before any call, or when the
        // matched word scored 60 or more.
        return this.lowestPhone;
    }

    @Override
    public String getReportUrl() {
        // English phonetic spelling that onGradeResult built from the matched word's phones.
        return this.enPhonetic;
    }

    @Override
    public String getStudentName() {
        // US phonetic spelling, built alongside enPhonetic from the same phones.
        return this.usPhonetic;
    }

    @Override
    public int getCorrectCount() {
        // correction_num copied from the last loaded report; 0 before any load.
        return this.correctionNum;
    }

    @Override
    public int getTotalCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15075, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.studyReport == null || this.studyReport.strengthen_sentences == null) {
            return 0;
        } else {
            return this.studyReport.strengthen_sentences.size();
        }
    }

    @Override
    public boolean isFinished() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15073, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.studyReport == null) {
            return false;
        } else {
            // A report counts as finished only when its score is present and is neither "0" nor
            // "-1"; for example "85" is finished and "0" is not.
            if (TextUtils.isEmpty(this.studyReport.score) || "0".equals(this.studyReport.score) || "-1".equals(this.studyReport.score)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void setAnalysisType(ReportAnalysisType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 15074, new Class[]{ReportAnalysisType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Choosing the type already shown does nothing, so repeated taps neither rebuild the list
        // nor redraw.
        if (this.analysisType != type) {
            this.analysisType = type;
            int index = 0;
            // Locates the marker row; if there were several, the last match wins.
            for (int i = 0; i < this.dataList.size(); i++) {
                if (this.dataList.get(i) instanceof ReportAnalysisType) {
                    index = i;
                }
            }
            // removeAll matches by equality, so sortedSentences must still hold the rows that are
            // currently in dataList for this to clear them.
            this.dataList.removeAll(this.sortedSentences);
            // Replacing the marker in place keeps the header at index 0 and the marker directly
            // after it, with the new sentences appended behind.
            this.dataList.set(index, this.analysisType);
            // 0: original order, 1: ascending by score, 2: descending by score
            switch (type.ordinal()) {
                case 1:
                    // sort and sortDesc work on a fresh copy, so the list they receive is not
                    // reordered.
                    this.sortedSentences = sort(this.studyReport.getStrengthenSentences());
                    this.dataList.addAll(this.sortedSentences);
                    break;
                case 2:
                    this.sortedSentences = sortDesc(this.studyReport.getStrengthenSentences());
                    this.dataList.addAll(this.sortedSentences);
                    break;
                case 0:
                    this.sortedSentences = this.studyReport.getStrengthenSentences();
                    this.dataList.addAll(this.sortedSentences);
                    break;
            }
            this.view.showData();
        }
    }

    @Override
    public int getTaskType() {
        return this.taskType;
    }

    @Override
    public List getDetailList() {
        // Returns the live list rather than a copy, so the view sees later reorderings through the
        // same reference.
        return this.dataList;
    }

    @Override
    public InsStudyReport getStudyReport() {
        return this.studyReport;
    }

    @Override
    public boolean hasData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15076, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this.user.isVip() || this.studyReport.isGradeFree()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setReportId(String reportId) {
        if (PatchProxy.proxy(new Object[]{reportId}, this, changeQuickRedirect, false, 15078, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback is created and registered on the shared TranslateRequest singleton only
        // once per presenter; later calls only issue another translate.
        if (this.translateCallBack == null) {
            this.translateCallBack = new TranslateRequestCallBack() {
                @Override
                public void translateCallBack(TranslateInfo translateInfo, String src) {
                    if (PatchProxy.proxy(new Object[]{translateInfo, src}, this, changeQuickRedirect, false, 15089, new Class[]{TranslateInfo.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Kept so that refreshView can later save this word.
                    FZReportAnalysisPresenter.this.translateInfo = translateInfo;
                    FZReportAnalysisPresenter.this.view.showTranslation(translateInfo);
                }
            };
            TranslateRequest.getInstance().setCallBack(this.translateCallBack);
        }
        // The result comes back through the registered callback, not as a return value.
        TranslateRequest.getInstance().translate(reportId);
    }

    @Override
    public void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a prior translation there is nothing to send, so the call does nothing.
        if (this.translateInfo != null) {
            // Sends the translated word, its meaning and its US phonetic to addDubbingWord.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(new ClassModel().addDubbingWord(this.translateInfo.word, this.translateInfo.meaning, this.translateInfo.usphonetic), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15087, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZReportAnalysisContract.View view = FZReportAnalysisPresenter.this.view;
                    if (view != null) {
                        // After a successful save, the speak control is turned off; failures are
                        // left to the base subscriber.
                        view.setSpeakEnabled(false);
                    }
                }

                @Override
                public void onFail(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15088, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onFail(message);
                }
            }));
        }
    }

    @Override
    public void submitReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches the phonetic explanation list; the request takes no arguments and does not
        // depend on the loaded report.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.classApi.getExplains(), new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
            @Override
            public void onSuccess(FZResponse<FZExplain> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 15090, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // A missing or empty explanation list leaves phonetics as it was and does not call
                // the view.
                if (response.data != null && FZUtils.isNotEmptyList(response.data.explains)) {
                    // Exceptions are swallowed; if one comes from showPhonetics, phonetics has
                    // already been assigned.
                    try {
                        HashMap<String, FZExplain.Phonetic> map = new HashMap<>();
                        for (FZExplain.Phonetic phonetic : response.data.explains) {
                            // Keyed by ssound_dict; on a duplicate key the later entry replaces
                            // the earlier one.
                            map.put(phonetic.ssound_dict, phonetic);
                        }
                        FZReportAnalysisPresenter.this.phonetics = map;
                        FZReportAnalysisPresenter.this.view.showPhonetics(FZReportAnalysisPresenter.this.phonetics);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15091, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(message);
            }
        }));
    }

    /**
     * For the first word of the grade result that matches the given word and scored below 60,
     * records its weakest phone and builds its English and US phonetic spellings.
     */
    @Override
    public void onGradeResult(GradeResult result, String word) {
        if (PatchProxy.proxy(new Object[]{result, word}, this, changeQuickRedirect, false, 15080, new Class[]{GradeResult.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reset first, so a null result or an empty word leaves getTaskName returning an empty
        // string. enPhonetic and usPhonetic are cleared only once a non-empty word list is found.
        this.lowestPhone = "";
        if (result != null && !FZUtils.isEmptyString(word)) {
            try {
                List<GradeResult.WordResult> wordResultList = result.getWordResultList();
                if (FZUtils.isNotEmptyList((List) wordResultList)) {
                    this.enPhonetic = "";
                    this.usPhonetic = "";
                    List<String> errors = new ArrayList<>();
                    Iterator<GradeResult.WordResult> iterator = wordResultList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        GradeResult.WordResult wordResult = iterator.next();
                        // Compares with the trimmed word, so " apple " matches a result word
                        // "apple". The first match ends the search, whether or not it scored below
                        // 60.
                        if (word.trim().equals(wordResult.getWord())) {
                            // A score of 60 or more leaves lowestPhone, enPhonetic and usPhonetic
                            // empty.
                            if (wordResult.getScore() < 60) {
                                List<GradeResult.WordPhoneResult> phoneResults = wordResult.getPhoneResults();
                                float temp = 0.0f;
                                if (FZUtils.isNotEmptyList(phoneResults)) {
                                    int index = 0;
                                    while (index < phoneResults.size()) {
                                        // Tracks the minimum score: the first phone seeds it, and
                                        // only a strictly lower score replaces it, so ties keep
                                        // the earliest phone. For example, scores 70, 40, 40
                                        // select the second phone.
                                        if (index == 0) {
                                            this.lowestPhone = phoneResults.get(index).getPhone();
                                            temp = phoneResults.get(index).getScore();
                                        } else if (phoneResults.get(index).getScore() < temp) {
                                            this.lowestPhone = phoneResults.get(index).getPhone();
                                            temp = phoneResults.get(index).getScore();
                                        }
                                        FZLogger.debug(this.lowestPhone);
                                        // Loading the table needs the view's context, so the view
                                        // must be attached when a low-scoring word is graded.
                                        if (this.phonograms == null) {
                                            this.phonograms = GradeUtils.getGradePhonograms(this.view.getContext());
                                        }
                                        // Phones without a phonogram entry add nothing to the
                                        // spellings but still take part in the lowest-phone
                                        // search. Known phones add their en and us symbols in
                                        // phone order.
                                        GradePhonogram phonogram = this.phonograms.get(phoneResults.get(index).getPhone());
                                        if (phonogram != null) {
                                            this.enPhonetic += phonogram.en;
                                            this.usPhonetic += phonogram.us;
                                            if (((float) phoneResults.get(index).getScore()) < 60.0f) {
                                                errors.add(phonogram.en);
                                            }
                                        }
                                        index++;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // bubble sort by score, ascending
    private List<TaskDetailReport.StrengthenSentencesBean> sort(List<TaskDetailReport.StrengthenSentencesBean> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 15081, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            // Copies the input first, so the caller's list keeps its order; an empty or one-item
            // list comes back as an unchanged copy.
            List<TaskDetailReport.StrengthenSentencesBean> result = new ArrayList<>();
            result.addAll(items);
            // Each outer pass moves the largest remaining score to the end, so the inner bound
            // shrinks by i. Swapping only on a strictly lower score keeps equal scores in order:
            // 80, 60, 60 becomes 60, 60, 80 without swapping the two 60s.
            for (int i = 0; i < result.size() - 1; i++) {
                for (int j = 0; j < (result.size() - i) - 1; j++) {
                    if (result.get(j + 1).score < result.get(j).score) {
                        TaskDetailReport.StrengthenSentencesBean bean = result.get(j);
                        result.set(j, result.get(j + 1));
                        result.set(j + 1, bean);
                    }
                }
            }
            return result;
        }
    }

    // bubble sort by score, descending
    private List<TaskDetailReport.StrengthenSentencesBean> sortDesc(List<TaskDetailReport.StrengthenSentencesBean> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 15082, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            // Copies the input first, so the caller's list keeps its order.
            List<TaskDetailReport.StrengthenSentencesBean> result = new ArrayList<>();
            result.addAll(items);
            // Mirror of sort that swaps only when the next score is strictly higher, so equal
            // scores keep their order. For example, 60, 90, 75 becomes 90, 60, 75 after the first
            // swap, then 90, 75, 60.
            for (int i = 0; i < result.size() - 1; i++) {
                int j = 0;
                while (j < (result.size() - i) - 1) {
                    if (result.get(j + 1).score > result.get(j).score) {
                        TaskDetailReport.StrengthenSentencesBean bean = result.get(j);
                        result.set(j, result.get(j + 1));
                        result.set(j + 1, bean);
                    }
                    j++;
                }
            }
            return result;
        }
    }
}
