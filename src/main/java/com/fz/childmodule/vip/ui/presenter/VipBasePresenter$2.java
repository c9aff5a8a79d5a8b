/*
 * Puts a fetched audio_strate list into one module of the presenter's shared data and refreshes
 * the view. The presenter creates it with the module key; on success only the first item whose
 * module equals that key is updated, and showData then receives the whole list.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.VipAuidoStrate;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VipBasePresenter$2 extends FZNetBaseSubscriber<FZResponse<List<VipAuidoStrate>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VipBasePresenter presenter;

    final String module;

    public VipBasePresenter$2(VipBasePresenter presenter, String module) {
        this.presenter = presenter;
        this.module = module;
    }

    @Override
    public void onSuccess(FZResponse<List<VipAuidoStrate>> model) {
        // If a Robust patch is installed for this method, the patch runs instead and the code
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 26398, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(model);
        // Nothing happens when the view is gone, the list is empty, or no item matches the key.
        if (this.presenter.viewControl != null && FZUtils.isNotEmptyList(model.data)) {
            if (!FZUtils.isNotEmptyList(model.data)) {
                return;
            }
            for (int i = 0; i < this.presenter.data.size(); i++) {
                if (this.presenter.data.get(i).getModule().equals(this.module)) {
                    VipModuleDataItem item = this.presenter.data.get(i);
                    item.audio_strate = model.data;
                    this.presenter.data.set(i, item);
                    this.presenter.viewControl.showData(this.presenter.data);
                    return;
                }
            }
        }
    }

    @Override
    public void onFail(String errorMsg) {
    }
}
