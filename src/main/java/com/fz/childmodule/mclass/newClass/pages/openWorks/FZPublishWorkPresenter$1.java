/*
 * Handles the reply to the class query that the publish-work presenter starts on subscribe. It
 * writes straight into the presenter's shared classes list and view, so it runs only through that
 * presenter. A failed or empty reply leaves the list as it was.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPublishWorkPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZClassBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPublishWorkPresenter presenter;

    public FZPublishWorkPresenter$1(FZPublishWorkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String message) {
        // When the Robust redirect reports the call as handled, the body here is skipped; every
        // method below follows this pattern.
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10163, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Only the progress indicator is cleared on failure; no error text is shown and
            // classes keeps its previous contents.
            presenter.view.hideProgress();
        }
    }

    @Override
    public void onSuccess(FZResponse<List<FZClassBean>> response) {
        if (!PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10164, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            // An empty or missing data list returns early, so any classes loaded before stay in
            // place behind the empty view.
            if (Utils.isListEmpty(response.data)) {
                presenter.view.showEmptyView("");
                return;
            }
            // Clearing before addAll replaces the list rather than appending, so a repeated query
            // never duplicates classes.
            presenter.classes.clear();
            presenter.classes.addAll(response.data);
            presenter.view.refreshList();
        }
    }
}
