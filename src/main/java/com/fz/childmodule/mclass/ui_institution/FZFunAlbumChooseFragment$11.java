/*
 * Forwards the list's pull-to-refresh and load-more gestures to the fragment's presenter. This
 * listener holds no state of its own.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumChooseContract;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFunAlbumChooseFragment$11 implements RefreshListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FZFunAlbumChooseFragment fragment;

        public FZFunAlbumChooseFragment$11(FZFunAlbumChooseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // If a patch takes over this method, it returns without logging or loading.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14164, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            // Logs under the fragment's TAG, then asks the presenter for the next page.
            FZLogger.debug(FZFunAlbumChooseFragment.tagOf(fragment), "onLoadMore ... ");
            ((FZFunAlbumChooseContract.Presenter)fragment.mPresenter).loadMore();
        }

        @Override
        public void onRefresh() {
            // A refresh goes through refreshPresenter, which returns the same mPresenter that
            // loadMore uses.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14163, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            ((FZFunAlbumChooseContract.Presenter) FZFunAlbumChooseFragment.refreshPresenter(fragment)).refresh();
        }
    }
