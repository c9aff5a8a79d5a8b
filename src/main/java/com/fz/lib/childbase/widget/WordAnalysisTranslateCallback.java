/*
 * Receives translation results as a TranslateRequestCallBack and keeps the WordAnalysisDialogTask
 * it was built with in a final field.
 */
package com.fz.lib.childbase.widget;

import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.utils.translate.TranslateRequestCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordAnalysisTranslateCallback implements TranslateRequestCallBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final WordAnalysisDialogTask task;

    public WordAnalysisTranslateCallback(WordAnalysisDialogTask task) {
        this.task = task;
    }

    @Override
    public void translateCallBack(TranslateInfo info, final String word) {
        // Returns at once when the patch proxy reports this call, with its info and word, as
        // supported.
        if (PatchProxy.proxy(new Object[]{info, word}, this, changeQuickRedirect, false, 29046, new Class[]{TranslateInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        throw null;
    }
}
