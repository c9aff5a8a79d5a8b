/*
 * Receives the adapter's callbacks and forwards each one to the owning fragment's listener, which
 * is read at call time and skipped while null. onOptionSelected maps to next(), and onResult and
 * onFinish pass through unchanged. Only onOptionSelected has the Robust patch check.
 */
package com.fz.childmodule.stage.dubpass.question.wordChToEn;

import com.fz.childmodule.stage.dubpass.PassResultListener;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoWordChToEnFragmentResultListener implements AutoWordChToEnAdaper.OnOptionSelecteResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordChToEnFragment fragment;

    public AutoWordChToEnFragmentResultListener(AutoWordChToEnFragment autoWordChToEnFragment) {
        this.fragment = autoWordChToEnFragment;
    }

    public void onOptionSelected() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22151, new Class[]{}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        if (fragment.listener != null) {
            // The cast always succeeds, because OnResultListener extends PassResultListener.
            PassResultListener passResultListener = (PassResultListener) fragment.listener;
            passResultListener.next();
        }
    }

    public void onResult(PassUploadBean bean) {
        if (fragment.listener != null) {
            // The bean is passed on as it is, with no copy or check.
            fragment.listener.onResult(bean);
        }
    }

    public void onFinish() {
        if (fragment.listener != null) {
            fragment.listener.onFinish();
        }
    }
}
