/*
 * Receives parsed book data for a study report and labels each task with the book's cover picture
 * and a lesson name taken from its matching catalogue entry. It then pushes the book data into the
 * waiting Observable emitter. A parse failure is turned into an error on that same emitter.
 */
package com.fz.childmodule.mclass.ui_institution;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

public class FZClickReadReportFragment$3$1 implements ClickBookUtils2.OnBookDataCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClickReadReportFragment$3 parent;
    public final ObservableEmitter emitter;

    public FZClickReadReportFragment$3$1(FZClickReadReportFragment$3 parent, ObservableEmitter emitter) {
        this.parent = parent;
        this.emitter = emitter;
    }

    @Override
    public void onBookData(FZMaterialJsonData bookData) {
        if (PatchProxy.proxy(new Object[]{bookData}, this, changeQuickRedirect, false, 14047, new Class[]{FZMaterialJsonData.class}, Void.TYPE).isSupported)
            return;
        // For each task, the first catalogue entry with the same catalogue_id supplies the label;
        // for example, unit "Unit 1" and title "Hello" give "Unit 1\n- Hello". Tasks with no match
        // keep their fields unchanged.
        for (InsStudyReport.TaskListsBean taskListsBean : parent.report.task_lists) {
            for (FZMaterialJsonData.BookBean.CatalogueBean catalogueBean : bookData.book.catalogue) {
                if (taskListsBean.catalogue_id.equals(catalogueBean.catalogue_id)) {
                    taskListsBean.mPic = parent.report.book_info.pic;
                    taskListsBean.mLessonName = catalogueBean.unit
                            + "\n" + "- " + catalogueBean.title;
                    break;
                }
            }
        }
        // Tasks are updated in place before emitting, so the subscriber reads the labelled report
        // through its own reference to it.
        emitter.onNext(bookData);
    }

    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14048, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Hands a fixed message and the emitter to CommonHelper.emitError, which is this
        // callback's failure path.
        CommonHelper.emitError("解析点读课本时发生错误", emitter);
    }
}
