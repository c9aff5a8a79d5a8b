package com.fz.childmodule.dubbing.nwords;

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
}
