/*
 * Puts a fetched vip_album course list into one module of the presenter's shared data and
 * refreshes the view. The presenter creates it with the module key; on success the first item
 * whose module equals that key gets the list, and the whole data list goes to showData once.
 */
package com.fz.childmodule.vip.ui.presenter;

import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class VipBasePresenter$1 extends FZNetBaseSubscriber<FZResponse<List<VipSimpleCourse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VipBasePresenter presenter;

    final String module;

    public VipBasePresenter$1(VipBasePresenter presenter, String module) {
        this.presenter = presenter;
        this.module = module;
    }

    @Override
    public void onSuccess(FZResponse<List<VipSimpleCourse>> model) {
        // If a Robust patch is installed for this method, the patch runs instead and the code
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 26397, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(model);
        if (this.presenter.viewControl != null && FZUtils.isNotEmptyList(model.data)) {
            for (int i = 0; i < this.presenter.data.size(); i++) {
                if (this.presenter.data.get(i).getModule().equals(this.module)) {
                    VipModuleDataItem item = this.presenter.data.get(i);
                    item.vip_album = model.data;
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
