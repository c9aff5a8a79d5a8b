/*
 * Study-report screen for click-read tasks. It reuses the dub-report base class and replaces
 * showWorkItems so that the book data loads first and one work-item view per task is added after.
 * newInstance pairs the fragment with an FZStudyReportPresenter. The load runs on the io scheduler
 * and its results arrive on the main thread. A CompositeDisposable created in onCreate and
 * disposed in onDestroy holds each load, so results stop being delivered once the fragment is
 * destroyed.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudyReportContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZStudyReportPresenter;
import com.fz.childmodule.mclass.vh.ClickReadReportWorkItemVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FZClickReadReportFragment extends FZDubReportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZClickReadReportFragment newInstance(String userId, String taskId, String source, int stage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId, taskId, source, new Integer(stage)}, null, changeQuickRedirect, true, 14038, new Class[]{String.class, String.class, String.class, Integer.TYPE}, FZClickReadReportFragment.class);
        if (proxy.isSupported) return (FZClickReadReportFragment) proxy.result;
        FZClickReadReportFragment fragment = new FZClickReadReportFragment();
        // The presenter is built and not kept here; the fragment later reaches it through
        // mPresenter, cast to FZStudyReportContract.Presenter.
        new FZStudyReportPresenter(fragment, taskId, userId, source, stage);
        return fragment;
    }

    public CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14039, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // Created here because showWorkItems adds each load to it, so showWorkItems needs onCreate
        // to have run first.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14040, new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
        // Disposing cancels any pending book load so its consumers no longer touch a destroyed
        // fragment's views.
        disposables.dispose();
    }


    @Override
    public void showWorkItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14041, new Class[0], Void.TYPE).isSupported)
            return;
        // Old items are removed first so each call rebuilds the list; a null report leaves the
        // list empty.
        workContentLayout.removeAllViews();
        final InsStudyReport report = ((FZStudyReportContract.Presenter) mPresenter).getStudyReport();
        if (report == null) return;
        // The source fetches and labels on an io thread, and the consumers below run on the main
        // thread, where views may be changed.
        Disposable disposable = Observable.create(new FZClickReadReportFragment$3(this, report))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FZMaterialJsonData>() {
                    @Override
                    public void accept(FZMaterialJsonData bookData) throws Exception {
                        if (PatchProxy.proxy(new Object[]{bookData}, this, changeQuickRedirect, false, 14043, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        if (PatchProxy.proxy(new Object[]{bookData}, this, changeQuickRedirect, false, 14042, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported)
                            return;
                        // Book data can arrive even when the report has no tasks; in that case
                        // nothing is added.
                        if (Utils.isEmpty(report.task_lists)) return;

                        // i is the task index passed to bindTaskList, so item i shows
                        // report.task_lists entry i; for example, the third task is bound with i =
                        // 2.
                        int i = 0;
                        for (InsStudyReport.TaskListsBean taskList : report.task_lists) {
                            ClickReadReportWorkItemVH workItem = new ClickReadReportWorkItemVH(bookData,
                                    report.institution_id, report.task_id, report.isGradeFree(),
                                    report.getScoreDifficulty());
                            workItem.bindView(mActivity);
                            workItem.bindTaskList(report, i);
                            workContentLayout.addView(workItem.getItemView());
                            i++;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 14045, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 14044, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                            return;
                        // Failures, including the parse error raised by the book callback, are
                        // shown as a short toast with the throwable's message.
                        FZToast.showShortToast(mActivity, throwable.getMessage());
                    }
                });
        // Kept so onDestroy can dispose it; each call to showWorkItems adds one more disposable.
        disposables.add(disposable);
    }

}
