/*
 * Observable source that loads a study report's book data. On subscription it asks ClickBookUtils2
 * for the book by id and JSON URL. It passes a callback that labels the report's tasks and then
 * emits the book data.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FZClickReadReportFragment$3 implements ObservableOnSubscribe<FZMaterialJsonData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The same report object the fragment holds; the callback writes mPic and mLessonName into its
     * task_lists.
     */
    public final InsStudyReport report;

    public FZClickReadReportFragment$3(FZClickReadReportFragment fragment, InsStudyReport report) {
        this.report = report;
    }

    @Override
    public void subscribe(ObservableEmitter<FZMaterialJsonData> emitter) throws Exception {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 14046, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported)
            return;
        // Runs on the thread chosen by subscribeOn; emission happens whenever getBookData calls
        // the callback back.
        ClickBookUtils2 clickBookUtils2 = ClickBookUtils2.getInstance();
        clickBookUtils2.getBookData(report.book_info.id, report.book_info.json_url, new FZClickReadReportFragment$3$1(this, emitter));
    }
}
