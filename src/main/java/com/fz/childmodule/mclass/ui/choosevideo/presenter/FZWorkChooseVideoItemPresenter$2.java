/*
 * Handles the reply to the collected-videos request from loadCollection. The presenter's
 * courseList is cleared on a fresh load, then filled with the new page and handed to the adapter.
 * An empty reply shows the empty page on the first load and otherwise ends the list, and firstPage
 * is cleared after every reply. Failures go to the base subscriber, since onFail is not
 * overridden.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$2 extends FZNetBaseSubscriber<FZResponse<List<FZTaskChooseCourse>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;
    public final boolean refresh;

    public FZWorkChooseVideoItemPresenter$2(FZWorkChooseVideoItemPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(FZResponse<List<FZTaskChooseCourse>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10467, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // Clearing happens before the emptiness check, so a fresh load with no data also empties
        // the held list.
        if (!refresh)
            presenter.courseList.clear();
        if (!Utils.isListEmpty(response.data)) {
            presenter.offset += response.data.size();
            if (response.data.size() > 0) {
                presenter.courseList.addAll(response.data);
                presenter.view.getAdapter().setDatas(presenter.courseList);
                presenter.view.showList(true);
            } else {
                presenter.view.showList(false);
            }
        } else {
            if (presenter.firstPage) {
                presenter.view.showEmpty();
            } else {
                presenter.view.showList(false);
            }
        }
        presenter.firstPage = false;
    }
}
