/*
 * Listens to the unbind confirmation dialog, which the fragment's onClick shows after setting
 * bindType. Cancel only records a tracking event labelled with the binding name. Confirm either
 * routes to the mandatory phone-binding flow or asks the presenter to unbind.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;

import com.fz.childmodule.login.service.ModuleLoginRouter;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class FZSettingFragement$3 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$3(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20331, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The label comes from getBindTypeName for the current bindType; tracking errors are
            // swallowed.
            hashMap.put("click_location", FZSettingFragement.bindLabelOf(fragment));
            hashMap.put("click_feedback", "");
            MineProviderManager.getInstance().mTrackProvider.track( "set_click", hashMap);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20332, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // hasMultipleBindings is false only when user.type is exactly one character long, e.g. "2"
        // with only QQ bound; the router is then asked to bind a phone instead of removing the
        // last binding. With type "24" and bindType 1, presenter.unbind(1) runs; with bindType 0,
        // unbindPhone runs.
        if (!FZSettingFragement.hasMultipleBindings(fragment)) {
            ModuleLoginRouter.obligatePhone(fragment.bindType != 0, fragment.bindType);
        } else {
            if (fragment.bindType != 0) {
                fragment.mPresenter.unbind(fragment.bindType);
            } else {
                fragment.mPresenter.unbindPhone();
            }
        }
    }
}
