/*
 * Receives the adapter's callbacks and forwards each one to the owning fragment's listener, which
 * is read at call time and skipped while null. onOptionSelected maps to next(), and onResult and
 * onFinish pass through unchanged. Only onOptionSelected has the Robust patch check.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

import com.fz.childmodule.stage.dubpass.PassResultListenerTwo;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoWordEnToChFragmentResultListener implements AutoWordEnToChAdaper.OnOptionSelecteResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoWordEnToChFragment fragment;

    public AutoWordEnToChFragmentResultListener(AutoWordEnToChFragment autoWordEnToChFragment) {
        this.fragment = autoWordEnToChFragment;
    }

    public void onOptionSelected() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22178, new Class[]{}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        if (fragment.listener != null) {
            // The cast always succeeds, because OnResultListener extends PassResultListenerTwo.
            PassResultListenerTwo passResultListener = (PassResultListenerTwo) fragment.listener;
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
