/*
 * Callbacks the review presenter uses on its screen. They cover progress and dialog handling,
 * enabling the next, play, record, speak and submit controls, and the empty, retry and
 * submit-success states. They also display a task detail, an error word, phonetics or a
 * translation, and supply a Context.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.utils.translate.TranslateInfo;

import java.util.Map;

public interface FZReviewStudentTaskContract$View extends FZIBaseView<FZReviewStudentTaskContract$Presenter> {
    Context getContext();

    void dismissDialog();

    void hideProgress();

    void setNextEnabled(boolean enabled);

    void setPlayEnabled(boolean enabled);

    void setRecordEnabled(boolean enabled);

    void setSpeakEnabled(boolean enabled);

    void setSubmitEnabled(boolean enabled);

    void showEmptyState();

    /**
     * Takes a single FZErrorWord, whereas showPhonetics takes a map from strings to phonetic
     * entries.
     */
    void showErrorWord(FZErrorWord errorWord);

    void showProgress();

    void showPhonetics(Map<String, FZExplain.Phonetic> phonetics);

    void showRetry();

    void showSubmitSuccess();

    void showTaskDetail(FZStudentTaskDetail taskDetail);

    void showTranslation(TranslateInfo translateInfo);
}
