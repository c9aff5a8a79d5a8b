/*
 * On success, builds a map from the response's explain list, keyed by each entry's ssound_dict,
 * and installs it as the helper's phonetics, which AiCorrectionHelper.getPhonetic then reads. A
 * response with null data or an empty list leaves the previous map in place. Failures are only
 * passed to the base class.
 */
package com.fz.childmodule.dubbing.nwords;

import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class AiCorrectionHelper$1 extends FZNetBaseSubscriber<FZResponse<FZExplain>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AiCorrectionHelper helper;

    public AiCorrectionHelper$1(AiCorrectionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 5081, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 5081, new Class[]{String.class}, Void.TYPE);
            return;
        }
        super.onFail(msg);
    }

    @Override
    public void onSuccess(FZResponse<FZExplain> fzExplainFZResponse) {
        if (PatchProxy.isSupport(new Object[]{fzExplainFZResponse}, this, changeQuickRedirect, false, 5080, new Class[]{FZResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fzExplainFZResponse}, this, changeQuickRedirect, false, 5080, new Class[]{FZResponse.class}, Void.TYPE);
            return;
        }
        super.onSuccess(fzExplainFZResponse);
        if (fzExplainFZResponse.data != null && FZUtils.isNotEmptyList(fzExplainFZResponse.data.explains)) {
            try {
                // The map is built in full before it is assigned, so readers see either the old
                // map or the complete new one. When two entries share an ssound_dict, the later
                // entry wins.
                Map<String, FZExplain.Phonetic> phonetics = new HashMap<>();
                for (FZExplain.Phonetic phonetic : fzExplainFZResponse.data.explains) {
                    phonetics.put(phonetic.ssound_dict, phonetic);
                }
                helper.phonetics = phonetics;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
