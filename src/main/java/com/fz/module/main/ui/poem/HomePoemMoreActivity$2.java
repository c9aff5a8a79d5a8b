/*
 * Drives paging of the video grid. A pull to refresh reruns the view model's full theme load.
 * Load-more moves the view model's offset forward by one page and requests the next slice of theme
 * contents, which it hands to a ThemeContentAppendSubscriber. The offset is shared with the nature
 * click handler, which resets it to zero.
 */
package com.fz.module.main.ui.poem;

import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomePoemMoreActivity$2 implements RefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePoemMoreActivity activity;


    public HomePoemMoreActivity$2(final HomePoemMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A patch redirect that reports isSupported replaces the refresh entirely.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.viewModel.loadThemeContent();
    }

    @Override
    public void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final HomePoemMoreViewModel viewModel = this.activity.viewModel;
        final String themeId = this.activity.themeId;
        // A second check runs against the view model's own redirect, so a patch for the view
        // model's load-more step can also take over.
        if (PatchProxy.proxy(new Object[]{themeId}, viewModel, HomePoemMoreViewModel.changeQuickRedirect, false, 34204, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        // Advance to the next page and request it
        viewModel.offset += viewModel.pageSize;
        // This request passes an empty nature id and reads themeId from the activity's field.
        viewModel.disposables.add(FZNetBaseSubscription.subscribe(viewModel.model.getThemeContents(themeId, viewModel.theme.type, "", viewModel.offset, viewModel.pageSize), new ThemeContentAppendSubscriber(viewModel)));
    }


}
