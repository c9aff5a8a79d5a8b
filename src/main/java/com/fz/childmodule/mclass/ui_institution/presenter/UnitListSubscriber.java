/*
 * Receives the unit list fetched for one book and passes it into the presenter's shared state. On
 * success the list becomes the presenter's current unit list, which removeClassTime then indexes
 * on the unit tab, and it is shown. It is also cached under the book id, so changeBook can reuse
 * it. A failure is left to the base subscriber's handling.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.Materials;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class UnitListSubscriber extends FZNetBaseSubscriber<FZResponse<List<Materials>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectClassTimePresenter presenter;
    /**
     * Book whose units were requested; it is only used as the key in unitsByBook.
     */
    public final String bookId;

    public UnitListSubscriber(FZSelectClassTimePresenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(FZResponse<List<Materials>> materialsResponse) {
        // Robust hot-fix hook: when a loaded patch handles this call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{materialsResponse}, this, changeQuickRedirect, false, 15163,
                new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.unitList = materialsResponse.data;
        presenter.view.showMaterials(presenter.unitList);
        presenter.unitsByBook.put(bookId, materialsResponse.data);
    }

    @Override
    public void onFail(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 15164,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(errMsg);
    }
}
