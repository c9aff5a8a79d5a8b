/*
 * Presenter for a single study report. It is built with the view, the network API and a report id,
 * and registers itself on the view at once. On subscribe it shows loading and starts the report
 * request, sending success to StudyReportPresenter$1 and errors to StudyReportPresenter$2, which
 * both write back to the same view. The request's disposable is kept with the presenter's other
 * subscriptions.
 */
package com.fz.childmodule.studypark.ui.persenter;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.contracter.StudyReportContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyReportPresenter extends FZBasePresenter implements StudyReportContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ParkNetApi netApi;
    public StudyReportContract.View view;
    public String reportId;

    /**
     * The view gets this presenter during construction, before subscribe can be called.
     */
    public StudyReportPresenter(@NonNull StudyReportContract.View view, @NonNull ParkNetApi netApi, @NonNull String reportId) {
        this.view = view;
        this.netApi = netApi;
        this.reportId = reportId;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25329, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Loading is shown before the request starts; showReport or showError then replaces it.
        view.showLoading();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25330, new Class[0], Void.TYPE).isSupported) {
            // Both a failure subscriber and a separate error consumer are supplied, and both lead
            // to showError.
            mSubscriptions.add(FZNetBaseSubscription.subscribeWithErrorHandler(netApi.getStudyReport(reportId),
                    new StudyReportPresenter$1(this), new StudyReportPresenter$2(this)));
        }
    }
}
