/*
 * Callbacks the report-analysis presenter uses to update its screen: enabling the speak control,
 * and showing data, text, a translation, or a map of phonetics keyed by string.
 */
package com.fz.childmodule.mclass.ui_institution.contract;

import android.content.Context;

import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.utils.translate.TranslateInfo;

import java.util.Map;

public interface FZReportAnalysisContract$View extends FZIBaseView<FZReportAnalysisContract$Presenter> {
    Context getContext();

    void setSpeakEnabled(boolean enabled);

    void showData();

    void showPhonetics(Map<String, FZExplain.Phonetic> phonetics);

    void showText(String text);

    void showTranslation(TranslateInfo translateInfo);
}
