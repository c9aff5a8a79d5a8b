/*
 * Receives the book list fetched for one grade and passes it into the presenter's shared state. On
 * success the list becomes the presenter's current book list and is shown. It is also cached under
 * the grade id, so a later change back to that grade reuses it without a request. A failure is
 * left to the base subscriber's handling.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.Materials;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class BookListSubscriber extends FZNetBaseSubscriber<FZResponse<List<Materials>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectClassTimePresenter presenter;
    /**
     * Grade whose books were requested; it is only used as the key in booksByGrade.
     */
    public final String gradeId;

    public BookListSubscriber (FZSelectClassTimePresenter presenter, String gradeId){
        this.presenter = presenter;
        this.gradeId = gradeId;
    }

    @Override
    public void onSuccess(FZResponse<List<Materials>> materialsResponse) {
        // Robust hot-fix hook: when a loaded patch handles this call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{materialsResponse}, this, changeQuickRedirect, false, 15161,
                new Class[]{FZResponse.class}, Void.TYPE).isSupported) return;
        presenter.bookList = materialsResponse.data;
        presenter.view.showMaterials(presenter.bookList);

        presenter.booksByGrade.put(gradeId, materialsResponse.data);
    }

    @Override
    public void onFail(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 15162,
                new Class[]{String.class}, Void.TYPE).isSupported) return;
        super.onFail(errMsg);
    }
}
