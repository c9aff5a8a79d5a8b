/*
 * Receives the category response requested by the choose-video presenter and pushes it into that
 * presenter. The whole category object goes to the view, and the choose list is stored on the
 * presenter, shown, then numbered and recorded as checked values. Failures only reach the base
 * subscriber.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZGroupCategory;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWorkChooseVideoPresenter$1 extends FZNetBaseSubscriber<FZResponse<FZGroupCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FZWorkChooseVideoPresenter presenter;

    public FZWorkChooseVideoPresenter$1(FZWorkChooseVideoPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSuccess(FZResponse<FZGroupCategory> data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10479, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            super.onSuccess(data);
            this.presenter.view.showCategories(data.data);
            this.presenter.chooseList = data.data.choose;
            this.presenter.view.showCourseCategory(data.data.choose);
            int position = 0;
            // Positions follow list order from zero, so three entries get 0, 1 and 2. Each entry's
            // key and checked value go through setCheckedValue, which skips empty ones.
            for (FZGroupCategory.ChooseBean item : data.data.choose) {
                item.position = position;
                this.presenter.setCheckedValue(item.key, item.checked);
                position++;
            }
        }
    }

    public void onFail(String info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 10480, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFail(info);
        }
    }
}
