/*
 * Error consumer for the study report request: unless a hot patch replaces it, any error passed in
 * switches the view to its error state, the same result as the subscriber's failure path.
 */
package com.fz.childmodule.studypark.ui.persenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class StudyReportPresenter$2 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final StudyReportPresenter presenter;

    public StudyReportPresenter$2(StudyReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object error) throws Exception {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 25335, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch lookup runs with the error cast to Throwable, and the error screen is
        // shown only when that lookup is also unpatched.
        if (!PatchProxy.proxy(new Object[]{(Throwable) error}, this, changeQuickRedirect, false, 25334, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            this.presenter.view.showError();
        }
    }
}
