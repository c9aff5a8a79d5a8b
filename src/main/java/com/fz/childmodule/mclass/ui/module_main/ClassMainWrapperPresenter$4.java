/*
 * Handles a failed institute-list load: it toasts the error message, logs it and falls back to the
 * together page. It then sets loadFailed so shouldRefresh reports true, and clears loading so a
 * later refresh can start.
 */
package com.fz.childmodule.mclass.ui.module_main;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class ClassMainWrapperPresenter$4 implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClassMainWrapperPresenter presenter;

    public ClassMainWrapperPresenter$4(ClassMainWrapperPresenter presenter) {
        this.presenter = presenter;
    }

    public void accept(Throwable throwable) throws Exception {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 11584, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(this.presenter.view.getContext(), throwable.getMessage());
            FZLogger.debug(this.presenter.TAG, "loadData，数据出错，默认显示班级");
            this.presenter.view.showTogetherPage();
            this.presenter.loadFailed = true;
            // Clearing loading matters, because refreshData and loadData both return immediately
            // while it is true.
            this.presenter.loading = false;
        }
    }
}
