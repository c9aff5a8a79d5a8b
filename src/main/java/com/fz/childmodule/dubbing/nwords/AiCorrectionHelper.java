package com.fz.childmodule.dubbing.nwords;

import android.app.Activity;
import android.content.Intent;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;

import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Process-wide holder for phonetic entries keyed by word. AiCorrectionHelper$1 fills it when a
 * response arrives.
 */
public class AiCorrectionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static AiCorrectionHelper instance;

    public static AiCorrectionHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5074, new Class[0], AiCorrectionHelper.class)) {
            return (AiCorrectionHelper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5074, new Class[0], AiCorrectionHelper.class);
        }
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new AiCorrectionHelper();
        }
        return instance;
    }

    /**
     * Null until a successful response with explains has been stored.
     */
    public Map<String, FZExplain.Phonetic> phonetics;

    /**
     * The explain entry of a phoneme as the grader names it, or null when none is stored.
     */
    public FZExplain.Phonetic getPhonetic(String phone) {
        return phonetics == null ? null : phonetics.get(phone);
    }

    /**
     * Opens the sound-rectifying page for word, drilling badPhone; ukPhonetic and usPhonetic are
     * the word's spellings. from names the page it comes from; the flag and source name (the
     * element tapped) are tracking details that the page does not read.
     */
    public void goAiCorrection(Activity activity, String word, String ukPhonetic, String usPhonetic, String badPhone,
                               String from, boolean flag, String source) {
        IStudyNavigationProvider provider = DubProviderManager.getInstance().getIStudyNavigationProvider();
        if (provider == null || activity == null) {
            return;
        }
        Intent intent = provider.getSoundRectifyingActivity(activity, word, ukPhonetic, usPhonetic, badPhone, from);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
