/*
 * Loads the dubbing report for one show and turns its per-sentence grade results into the summary
 * the view shows. subscribe starts two independent requests: one for daily usage counts, and one
 * for the report knowledge, which goes into handleReprot. handleReprot parses the grade JSON into
 * mReports. When any sentence has a grade, it fetches phonetic explanations and then runs the
 * parser methods, which fill one FZDubReportHandle. Those parsers share mReports, mData and
 * mSupportPhoneticMap, so mData must be stored before handleReprot runs, and the explanation map
 * must be built before parseShowResult. Most methods first ask PatchProxy whether a patched body
 * handles the call, and return early if it does.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the dubbing report screen, bound to one view. It keeps request results in public
 * fields, so the parser methods and the view's accessor calls read the same state.
 */
public class DubbingReportPresenter extends FZBasePresenter implements DubbingReprtContract.Presenter {

    /**
     * Static redirect slot passed to the PatchProxy guards of this class. When PatchProxy reports
     * a call as supported, the guarded body returns without running. Each anonymous subscriber
     * declares its own slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Knowledge response for mShowId, stored before handleReprot runs. The parsers read
     * evalue_type and audio from it, and the finished FZDubReportHandle is written back into it.
     */
    public DubbingReprotKnowledge mData;
    public ModuleStudyNavigationApi mApi;
    public DubbingReprtContract.View mView;
    public String mShowId;
    /**
     * Per-sentence reports parsed from mGradeResult. It stays null when the JSON cannot be parsed,
     * which sends handleReprot to the plain report.
     */
    public List<FZDubReport> mReports;
    public final Cartoon mCartoon;
    /**
     * Null until the getNoneVipDaily request returns, with either the server counts or the
     * fallback counts.
     */
    public AbTestCount mAbTestCount;
    public boolean mIsFreeGrade;
    public String mInstitutionId; // 机构id
    /**
     * Grade JSON for the sentences. When it is empty at parse time, handleReprot takes
     * evalue_original_json from the response instead and keeps it here.
     */
    public String mGradeResult;
    public boolean mIsFromShowDub;// 跟拍
    /**
     * Phonetic explanations keyed by ssound_dict, filled from the explains response before the
     * bad-word parsing reads them.
     */
    public Map<String, FZExplain.Phonetic> mSupportPhoneticMap;

    /**
     * Stores the inputs and registers this presenter with the view. Nothing is fetched until
     * subscribe is called.
     */
    public DubbingReportPresenter(DubbingReprtContract.View view, ModuleStudyNavigationApi api, String showId, boolean isFromShowDub, boolean isFreeGrade, Cartoon cartoon, String institutionId) {
        mView = view;
        mApi = api;
        mView.setPresenter(this);
        mShowId = showId;
        mCartoon = cartoon;
        mIsFreeGrade = isFreeGrade;
        mInstitutionId = institutionId;
        mIsFromShowDub = isFromShowDub;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24066, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // The two requests are independent and can complete in either order, so view code reading
        // getAbTestCount may still see null after the report is shown.
        getReportKnowledge();
        getNoneVipDaily();
    }

    /**
     * Fetches the usage counts for the logged-in user's uid. The result only lands in
     * mAbTestCount, for later reads through getAbTestCount.
     */
    public void getNoneVipDaily() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getNoneVipDaily(StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid), new FZNetBaseSubscriber<FZResponse<AbTestCount>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<AbTestCount> abTestCountFZResponse) {
                if (PatchProxy.proxy(new Object[]{abTestCountFZResponse}, this, changeQuickRedirect, false, 24081, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(abTestCountFZResponse);
                mAbTestCount = abTestCountFZResponse.data;
            }

            @Override
            public void onFail(String err) {
                if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 24082, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure a default object is built with evalueTimes 5 and rectifyTimes 3, so a
                // failed request does not leave mAbTestCount null.
                mAbTestCount = new AbTestCount();
                mAbTestCount.evalueTimes = 5;
                mAbTestCount.rectifyTimes = 3;
                FZLogger.debug(TAG, err);
            }
        }));
    }

    /**
     * Requests the report knowledge for mShowId. Only the success path continues into
     * handleReprot; failures and other response codes are just logged after the base handling.
     */
    @Override
    public void getReportKnowledge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getDubReportKnowledge(mShowId), new FZNetBaseSubscriber<FZResponse<DubbingReprotKnowledge>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<DubbingReprotKnowledge> dubbingReprotKnowledgeFZResponse) {
                if (PatchProxy.proxy(new Object[]{dubbingReprotKnowledgeFZResponse}, this, changeQuickRedirect, false, 24083, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(dubbingReprotKnowledgeFZResponse);
                // mData must be set before handleReprot, because that method and its parsers write
                // into mData, not only into the data argument.
                mData = dubbingReprotKnowledgeFZResponse.data;
                handleReprot(dubbingReprotKnowledgeFZResponse.data);
                FZLogger.debug(TAG, "onSuccess");
            }

            @Override
            public void onFail(String err) {
                if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 24085, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(err);
                FZLogger.debug(TAG, "onFail");
            }

            @Override
            public void onOtherResponse(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 24084, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onOtherResponse(code, msg);
                FZLogger.debug(TAG, "onOtherResponse");
            }
        }));
    }

    /**
     * Chooses between a plain and a detailed report. It parses the grade JSON into mReports. When
     * at least one sentence has a grade result, it loads phonetic explanations, runs the parsers
     * in order and calls showReport with true. Otherwise it calls showReport with false.
     */
    private void handleReprot(DubbingReprotKnowledge data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 24068, new Class[]{DubbingReprotKnowledge.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // A grade JSON already held in mGradeResult takes precedence over the one in the
            // response.
            if (FZUtils.isEmptyString(mGradeResult)) {
                mGradeResult = data.evalue_original_json;
            }
            // TypeToken keeps the generic List type so Gson builds FZDubReport items. Malformed
            // JSON throws and is caught, leaving mReports unchanged.
            mReports = new Gson().fromJson(mGradeResult, new TypeToken<List<FZDubReport>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a readable grade JSON there is nothing to grade, so the report is shown without
        // detail, as for reports with no grade result.
        if (mReports == null) {
            mData.canShowReport = true;
            mView.showReport(mData, false);
            return;
        }
        boolean hasGradeResult = false;
        // Copies the response audio onto each report it visits and stops at the first report with
        // a non-empty gradeResult, so reports after that one do not receive the audio here.
        for (FZDubReport report : mReports) {
            report.audio = data.audio;
            if (!FZUtils.isEmptyString(report.gradeResult)) {
                hasGradeResult = true;
                break;
            }
        }
        if (hasGradeResult || (hasGradeResult && mReports.get(0).isAppReport())) {
            // The explanation list is needed for the bad-word section built later by
            // parseShowResult.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getExplains(), new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(FZResponse<FZExplain> fzExplainFZResponse) {
                    if (PatchProxy.proxy(new Object[]{fzExplainFZResponse}, this, changeQuickRedirect, false, 24086, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // showReport runs here only when the response holds a non-empty explains list.
                    if (fzExplainFZResponse.data != null && FZUtils.isNotEmptyList(fzExplainFZResponse.data.explains)) {
                        try {
                            Map<String, FZExplain.Phonetic> phoneticHashMap = new HashMap<>();
                            for (FZExplain.Phonetic pho : fzExplainFZResponse.data.explains) {
                                // Entries that share an ssound_dict overwrite each other, so the
                                // last one in the list wins.
                                phoneticHashMap.put(pho.ssound_dict, pho);
                            }
                            mSupportPhoneticMap = phoneticHashMap;
                            // A fresh handle is built each time, and it reaches mData.reportHandle
                            // only after every parser has run without throwing.
                            FZDubReportHandle reportHandle = new FZDubReportHandle();
                            boolean isEmpty = false;
                            // isAllScored is true only when every report has a non-empty
                            // gradeResult. One blank entry, say the third of five, makes it false.
                            for (FZDubReport report : mReports) {
                                if (FZUtils.isEmptyString(report.gradeResult)) {
                                    isEmpty = true;
                                    break;
                                }
                            }
                            reportHandle.isAllScored = !isEmpty;
                            // Order: averages first, then high-scoring words and sentences, then
                            // up to two mid-range sentences, then the bad words from the
                            // response's badWords list, which need mSupportPhoneticMap set above.
                            parserScore(mReports, reportHandle, mData.evalue_type);
                            parserFineWords(mReports, reportHandle, mData.evalue_type);
                            parserFineSentences(mReports, reportHandle, mData.evalue_type);
                            parserGeneralSentences(mReports, reportHandle, 2, mData, mData.evalue_type);
                            parseShowResult(data.badWords, reportHandle);
                            mData.reportHandle = reportHandle;
                            mData.canShowReport = true;
                            mView.showReport(mData, true);
                        } catch (Exception e) {
                            // When building the report throws, the report is marked as showable
                            // and shown without detail.
                            mData.canShowReport = true;
                            mView.showReport(mData, false);
                        }
                    }
                }

                @Override
                public void onFail(@Nullable String err) {
                    if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 24087, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A failed explanations request shows the error state instead of any report.
                    mView.showError();
                }
            }));
        } else {
            // No visited sentence carries a grade result, so the report is shown without detail.
            mData.canShowReport = true;
            mView.showReport(mData, false);
        }
    }


    /**
     * Turns the server's bad-word list into grade word results for parserBadWords. Each entry's
     * details object receives the parent's index and audioUrl and is added in the same order, so
     * evalueBadWords.get(i) and badWords.get(i) describe the same word. parserBadWords relies on
     * that order and on the items being DetailsBean instances. At most two words are kept.
     */
    private void parseShowResult(List<FZShowResult.BadWordsBean> badWords, FZDubReportHandle reportHandle) {
        if (PatchProxy.proxy(new Object[]{badWords, reportHandle}, this, changeQuickRedirect, false, 24070, new Class[]{List.class, FZDubReportHandle.class}, Void.TYPE).isSupported) {
            return;
        }
        List<GradeResult.WordResult> evalueBadWords = new ArrayList<>();
        for (int i = 0; i < badWords.size(); i++) {
            FZShowResult.BadWordsBean.DetailsBean bean = badWords.get(i).details;
            bean.index = badWords.get(i).index;
            bean.audioUrl = badWords.get(i).audioUrl;
            evalueBadWords.add(bean);
        }
        parserBadWords(badWords, evalueBadWords, reportHandle, mSupportPhoneticMap, 2);
    }

    /**
     * Collects every graded word scoring above 84, across all reports, into
     * reportHandle.fineWords, best first. Type 100 reads the gradeResult JSON as a
     * CommonGradeResult; other types go through getGradeResultBean with a null engine. A word
     * scoring exactly 84 is left out, and a word that appears in two sentences is listed twice.
     * Nothing is written when reports is empty or reportHandle is null.
     */
    public void parserFineWords(List<FZDubReport> reports, FZDubReportHandle reportHandle, int evalueType) {
        if (PatchProxy.proxy(new Object[]{reports, reportHandle, new Integer(evalueType)}, this, changeQuickRedirect, false, 24074, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(reports) && reportHandle != null) {
            Gson gson = new Gson();
            List<FZDubReportHandle.Word> swords = new ArrayList<>();
            for (FZDubReport report : reports) {
                GradeResult gradeResult;
                if (evalueType == 100) {
                    gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                } else {
                    gradeResult = report.getGradeResultBean(null);
                }
                if (gradeResult != null) {
                    List<GradeResult.WordResult> words = gradeResult.getWordResultList();
                    if (FZUtils.isNotEmptyList(words)) {
                        for (GradeResult.WordResult bw : words) {
                            if (bw.getScore() > 84) {
                                FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                                word.valueEn = bw.getWord();
                                word.totalScore = bw.getScore();
                                swords.add(word);
                            }
                        }
                    }
                }
            }
            Collections.sort(swords, new Comparator<FZDubReportHandle.Word>() {
                @Override
                public int compare(FZDubReportHandle.Word o1, FZDubReportHandle.Word o2) {
                    // Sorts by descending score: for scores 90 and 95 the result is 5, so the 95
                    // word sorts first.
                    return o2.totalScore - o1.totalScore;
                }
            });
            reportHandle.fineWords = swords;
        }
    }

    /**
     * Builds reportHandle.fineSentences from each report whose sentence total is above 84, with
     * its English and Chinese captions and score, highest first. One engine is created for the
     * evaluation type and reused for every report. Type 100 parses with Gson instead and needs no
     * engine.
     */
    public void parserFineSentences(List<FZDubReport> reports, FZDubReportHandle reportHandle, int evalueType) {
        if (PatchProxy.proxy(new Object[]{reports, reportHandle, new Integer(evalueType)}, this, changeQuickRedirect, false, 24075, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(reports) && reportHandle != null) {
            Gson gson = new Gson();
            List<FZDubReportHandle.Sentence> sbj = new ArrayList<>();
            GradeEngine engine = null;
            if (evalueType != 100) {
                engine = GradeEngineFactory.createGradeEngine(evalueType);
            }
            for (FZDubReport report : reports) {
                GradeResult gradeResult;
                if (evalueType == 100) {
                    gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                } else {
                    gradeResult = report.getGradeResultBean(engine);
                }
                // A total of exactly 84 is excluded here and goes into the mid-range group of
                // parserGeneralSentences instead.
                if (gradeResult != null && gradeResult.getTotalScore() > 84) {
                    FZDubReportHandle.Sentence sb = new FZDubReportHandle.Sentence();
                    sb.valueEn = report.caption;
                    sb.valueCh = report.captionZh;
                    sb.totalScore = gradeResult.getTotalScore();
                    sbj.add(sb);
                }
            }
            Collections.sort(sbj, new Comparator<FZDubReportHandle.Sentence>() {
                @Override
                public int compare(FZDubReportHandle.Sentence o1, FZDubReportHandle.Sentence o2) {
                    return o2.totalScore - o1.totalScore;
                }
            });
            reportHandle.fineSentences = sbj;
        }
    }

    /**
     * Picks the mid-range sentences, with totals from 61 to 84 inclusive, sorts them lowest first
     * and keeps at most max of them. Each kept sentence is read again for its sub-scores, word
     * colouring, audio and time range. Example: totals 80, 65, 70 and 90 with max 2 drop the 90,
     * sort to 65, 70, 80, and keep the sentences scored 65 and 70.
     */
    public void parserGeneralSentences(List<FZDubReport> reports, FZDubReportHandle reportHandle, int max, DubbingReprotKnowledge ita, int evalueType) {
        if (PatchProxy.proxy(new Object[]{reports, reportHandle, new Integer(max), ita, new Integer(evalueType)}, this, changeQuickRedirect, false, 24076, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE, DubbingReprotKnowledge.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(reports) && reportHandle != null) {
            Gson gson = new Gson();
            List<FZDubReport> bads = new ArrayList<>();
            GradeEngine engine = null;
            if (evalueType != 100) {
                engine = GradeEngineFactory.createGradeEngine(evalueType);
            }
            for (FZDubReport report : reports) {
                GradeResult gradeResult;
                if (evalueType == 100) {
                    gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                } else {
                    gradeResult = report.getGradeResultBean(engine);
                }
                if (gradeResult != null && gradeResult.getTotalScore() <= 84 && gradeResult.getTotalScore() >= 61) {
                    // The total is stored on the report itself so the comparator below can sort by
                    // it.
                    report.totalScore = gradeResult.getTotalScore();
                    bads.add(report);
                }
            }
            Collections.sort(bads, new Comparator<FZDubReport>() {
                @Override
                public int compare(FZDubReport o1, FZDubReport o2) {
                    return o1.totalScore - o2.totalScore;
                }
            });

            List<FZDubReport> sbad = new ArrayList<>();
            if (bads.size() > max) {
                sbad.addAll(bads.subList(0, max));
            } else {
                sbad.addAll(bads);
            }
            List<FZDubReportHandle.Sentence> sb = new ArrayList<>();

            for (FZDubReport report : sbad) {
                FZDubReportHandle.Sentence sentence = new FZDubReportHandle.Sentence();
                sentence.valueEn = report.caption;
                sentence.valueCh = report.captionZh;
                GradeResult gradeResult;
                if (evalueType == 100) {
                    gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                } else {
                    gradeResult = report.getGradeResultBean(engine);
                }
                if (gradeResult != null) {
                    sentence.integrityScore = gradeResult.getIntegrityScore();
                    sentence.accuracyScore = gradeResult.getAccuracyScore();
                    sentence.fluencyScore = gradeResult.getFluencyScore();
                    List<FZDubReportHandle.Word> fineWords = new ArrayList<>();
                    List<FZDubReportHandle.Word> generalWords = new ArrayList<>();
                    List<GradeResult.WordResult> words = gradeResult.getWordResultList();
                    // Words below 61 are coloured c10 and listed as general words, words above 84
                    // are coloured c1 and listed as fine words, and scores from 61 to 84 get
                    // neither.
                    SpannableString caption = new SpannableString(report.caption);
                    for (GradeResult.WordResult word : words) {
                        if (word.getScore() < 61) {
                            FZDubReportHandle.Word w = new FZDubReportHandle.Word();
                            w.valueEn = word.getWord();
                            // indexOf is case-sensitive and finds the first occurrence. If the
                            // word is not found, index is -1 and setSpan throws; the catch
                            // swallows it, so the word is still listed but not coloured.
                            int index = report.caption.indexOf(w.valueEn);
                            int end = index + w.valueEn.length();
                            try {
                                int color = StudyNavigationProviderManager.getInstance().mPlatformProvider.getApplication().getResources().getColor(R.color.c10);
                                caption.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }
                            generalWords.add(w);
                        } else if (word.getScore() > 84) {
                            FZDubReportHandle.Word w = new FZDubReportHandle.Word();
                            w.valueEn = word.getWord();
                            int index = report.caption.indexOf(w.valueEn);
                            int end = index + w.valueEn.length();
                            try {
                                int color = StudyNavigationProviderManager.getInstance().mPlatformProvider.getApplication().getResources().getColor(R.color.c1);
                                caption.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }
                            fineWords.add(w);
                        }
                    }
                    sentence.spannableString = caption;
                    sentence.fineWords = fineWords;
                    sentence.generalWords = generalWords;
                    // audioUrl takes the report's audio key, while audio comes from the knowledge
                    // object passed as ita.
                    sentence.audioUrl = report.audioKey;
                    sentence.audio = ita.audio;
                    String timeAxis = report.timeAxis;
                    if (!TextUtils.isEmpty(timeAxis)) {
                        // Spaces are removed so that fixed offsets work. For
                        // "00:01:02,500-->00:01:05,000", the start reads hour 0, minute 1, second
                        // 2 and millisecond 500 from offsets 0, 3, 6 and 9, and the end reads its
                        // parts from 15, 18, 21 and 24. A shorter or differently laid out string
                        // throws, and handleReprot then shows the plain report.
                        timeAxis = timeAxis.trim().replace(" ", "");
                        // time axis layout: "hh:mm:ss,mmm-->hh:mm:ss,mmm" after removing spaces
                        int startHour = Integer.parseInt(timeAxis.substring(0, 2));
                        int start = CommonHelper.linearIndex(Integer.parseInt(timeAxis.substring(3, 5)), 60, startHour * 3600, Integer.parseInt(timeAxis.substring(6, 8)), 1000, Integer.parseInt(timeAxis.substring(9, 12)));
                        int endHour = Integer.parseInt(timeAxis.substring(15, 17));
                        int end = CommonHelper.linearIndex(Integer.parseInt(timeAxis.substring(18, 20)), 60, endHour * 3600, Integer.parseInt(timeAxis.substring(21, 23)), 1000, Integer.parseInt(timeAxis.substring(24, 27)));
                        sentence.start = start;
                        sentence.end = end;
                    }
                }
                sb.add(sentence);
            }
            reportHandle.generalSentences = sb;
        }
    }

    /**
     * Copies the server's good words into reportHandle.fineWords, using only their text; no score
     * is set here. Nothing is written when goodWords is empty or reportHandle is null.
     */
    public static void parserGoodWords(List<FZShowResult.GoodWordsBean> goodWords, FZDubReportHandle reportHandle) {
        if (PatchProxy.proxy(new Object[]{goodWords, reportHandle}, null, changeQuickRedirect, true, 24071, new Class[]{List.class, FZDubReportHandle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(goodWords) && reportHandle != null) {
            List<FZDubReportHandle.Word> swords = new ArrayList<>();
            for (FZShowResult.GoodWordsBean bw : goodWords) {
                FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                word.valueEn = bw.charX;
                swords.add(word);
            }
            Collections.sort(swords, new Comparator<FZDubReportHandle.Word>() {
                @Override
                public int compare(FZDubReportHandle.Word o1, FZDubReportHandle.Word o2) {
                    return o2.totalScore - o1.totalScore;
                }
            });
            reportHandle.fineWords = swords;
        }
    }

    /**
     * Selects up to max mispronounced words and fills reportHandle.generalWords with their
     * transcription, weakest phone, picture and advice. A word is taken only if its lowest-scored
     * phone has an entry in supportPhonetic and in the phonogram table, and only if neither the
     * word (ignoring case) nor that phone was taken already. Two words with the same weakest phone
     * therefore yield one entry.
     */
    public static void parserBadWords(List<FZShowResult.BadWordsBean> badWords, List<GradeResult.WordResult> evalueBadWords, FZDubReportHandle reportHandle, Map<String, FZExplain.Phonetic> supportPhonetic, int max) {
        if (PatchProxy.proxy(new Object[]{badWords, evalueBadWords, reportHandle, supportPhonetic, new Integer(max)}, null, changeQuickRedirect, true, 24072, new Class[]{List.class, List.class, FZDubReportHandle.class, Map.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(evalueBadWords) && reportHandle != null && supportPhonetic != null) {
            List<FZDubReportHandle.Word> sw = new ArrayList<>();
            // Phonogram table from the grade library, keyed by phone, with en and us spellings for
            // each.
            Map<String, GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(StudyNavigationProviderManager.getInstance().mPlatformProvider.getApplication());
            // temp records the phones already used and tws records the lowercased words already
            // used; together they keep the list free of repeats.
            Map<String, GradeResult.WordResult> temp = new HashMap<>();
            Map<String, GradeResult.WordResult> tws = new HashMap<>();
            for (int i = 0; i < evalueBadWords.size(); i++) {
                GradeResult.WordResult w = evalueBadWords.get(i);
                FZShowResult.BadWordsBean ie = badWords.get(i);
                // A copy is sorted, so the word's own phone list keeps its spoken order for the
                // transcription built below.
                List<GradeResult.WordPhoneResult> pos = new ArrayList<>(w.getPhoneResults());
                String key = w.getWord() == null ? "" : w.getWord().toLowerCase();
                if (!tws.containsKey(key) && FZUtils.isNotEmptyList(pos)) {
                    Collections.sort(pos, new Comparator<GradeResult.WordPhoneResult>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public int compare(GradeResult.WordPhoneResult o1, GradeResult.WordPhoneResult o2) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 24090, new Class[]{GradeResult.WordPhoneResult.class, GradeResult.WordPhoneResult.class}, Integer.TYPE);
                            if (result.isSupported) {
                                return (Integer) result.result;
                            }
                            // Ascending by score truncated to int, so pos.get(0) is the
                            // lowest-scored phone; scores 42.7 and 42.2 both count as 42 and tie.
                            return (int) o1.getScore() - (int) o2.getScore();
                        }
                    });
                    GradeResult.WordPhoneResult pr = pos.get(0);
                    if (supportPhonetic.containsKey(pr.getPhone()) &&
                            !temp.containsKey(pr.getPhone()) &&
                            gradePhonograms.get(pr.getPhone()) != null) {
                        temp.put(pr.getPhone(), w);
                        tws.put(key, w);
                        String enp = "";
                        String usp = "";
                        // The transcription joins the en and us spellings of each phone in spoken
                        // order, skipping phones that have no en spelling.
                        for (GradeResult.WordPhoneResult po : w.getPhoneResults()) {
                            GradePhonogram phonogram = gradePhonograms.get(po.getPhone());
                            if (phonogram != null && phonogram.en != null) {
                                enp = CommonHelper.newBuilderOf(enp).append(phonogram.en).toString();
                                usp = CommonHelper.newBuilderOf(usp).append(phonogram.us).toString();
                            }
                        }
                        FZDubReportHandle.Word word = new FZDubReportHandle.Word();
                        // The cast holds because parseShowResult fills evalueBadWords with
                        // DetailsBean objects.
                        FZShowResult.BadWordsBean.DetailsBean details = (FZShowResult.BadWordsBean.DetailsBean) w;
                        word.phonetic = enp;
                        word.phoneticUs = usp;
                        word.valueEn = w.getWord();
                        word.valueCh = ie.youdao_trans.meaning;
                        GradePhonogram phonogram = gradePhonograms.get(pr.getPhone());
                        word.errorPhonetic = phonogram.en;
                        word.errorPhoneme = pr.getPhone();
                        word.audioUrl = details.audioUrl;
                        word.index = details.index;
                        word.statrt = w.getStart();
                        word.end = w.getEnd();
                        word.dur = w.getDur();
                        String ping = CommonHelper.concatThreeStrings("[", enp, "]");
                        SpannableString sp = new SpannableString(ping);
                        // indexOf finds the first match, so if the weak phone's spelling occurs
                        // twice in the bracketed transcription, only the earlier one is coloured
                        // c10.
                        int index = ping.indexOf(phonogram.en);
                        int end = index + phonogram.en.length();
                        sp.setSpan(new ForegroundColorSpan(StudyNavigationProviderManager.getInstance().mPlatformProvider.getApplication().getResources().getColor(R.color.c10)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        word.phoneticSpannableString = sp;
                        FZExplain.Phonetic phon = supportPhonetic.get(pr.getPhone());
                        word.pic = phon.pronun_pic;
                        word.suggest = phon.brief_content;
                        sw.add(word);
                        // The loop ends as soon as max words are collected; with max 2, a third
                        // qualifying word is never examined.
                        if (sw.size() >= max) {
                            break;
                        }
                    }
                }
            }
            reportHandle.generalWords = sw;
        }
    }


    /**
     * Averages the integrity, accuracy, fluency and total scores over all reports using integer
     * division. The divisor is reports.size() even when a report yields no grade result, so totals
     * 90 and 80 plus one ungraded report give 170 / 3 = 56.
     */
    public void parserScore(List<FZDubReport> reports, FZDubReportHandle reportHandle, int evalueType) {
        if (PatchProxy.proxy(new Object[]{reports, reportHandle, new Integer(evalueType)}, this, changeQuickRedirect, false, 24073, new Class[]{List.class, FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNotEmptyList(reports) && reportHandle != null) {
            Gson gson = new Gson();
            GradeEngine engine = null;
            if (evalueType != 100) {
                engine = GradeEngineFactory.createGradeEngine(evalueType);
            }
            int integrityScore = 0;
            int accuracyScore = 0;
            int fluencyScore = 0;
            int totalScore = 0;
            for (FZDubReport report : reports) {
                GradeResult gradeResult;
                if (evalueType == 100) {
                    gradeResult = gson.fromJson(report.gradeResult, CommonGradeResult.class);
                } else {
                    gradeResult = report.getGradeResultBean(engine);
                }
                if (gradeResult != null) {
                    integrityScore += gradeResult.getIntegrityScore();
                    accuracyScore += gradeResult.getAccuracyScore();
                    fluencyScore += gradeResult.getFluencyScore();
                    totalScore += gradeResult.getTotalScore();
                }
            }
            reportHandle.integrityScore = integrityScore / reports.size();
            reportHandle.accuracyScore = accuracyScore / reports.size();
            reportHandle.fluencyScore = fluencyScore / reports.size();
            reportHandle.totalScore = totalScore / reports.size();
        }
    }

    private void requestShowResult(String badDubId) {
        if (PatchProxy.proxy(new Object[]{badDubId}, this, changeQuickRedirect, false, 24069, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mApi.getShowResult(badDubId), new FZNetBaseSubscriber<FZResponse<FZShowResult>>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public FZShowResult mShowResult;

            @Override
            public void onSuccess(FZResponse<FZShowResult> fzShowResultFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzShowResultFZResponse}, this, changeQuickRedirect, false, 24088, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzShowResultFZResponse);

                FZShowResult showResult = fzShowResultFZResponse.data;
            }
        }));
    }

    @Override
    public AbTestCount getAbTestCount() {
        return mAbTestCount;
    }

    @Override
    public Cartoon getCartoon() {
        return mCartoon;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mSubscriptions;
    }

    @Override
    public boolean isIsFreeGrade() {
        return mIsFreeGrade;
    }

    @Override
    public int getInstitutionId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24078, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        try {
            return Integer.parseInt(mInstitutionId);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public String getShowId() {
        return mShowId;
    }

    @Override
    public boolean isFromShowDub() {
        return mIsFromShowDub;
    }
}
