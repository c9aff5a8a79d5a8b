/*
 * Receives the grade list fetched for one material and passes it into the presenter's shared
 * state. On success the list becomes the presenter's current grade list and is shown. It is also
 * cached under the material id, so changeMaterial can reuse it for that material without another
 * request. On failure the error message is shown as a toast through the presenter's view.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.Materials;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GradeListSubscriber extends FZNetBaseSubscriber<FZResponse<List<Materials>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSelectClassTimePresenter presenter;
    /**
     * Material whose grades were requested; it is only used as the key in gradesByMaterial.
     */
    public final String materialId;

    public GradeListSubscriber(FZSelectClassTimePresenter presenter, String materialId) {
        this.presenter = presenter;
        this.materialId = materialId;
    }

    @Override
    public void onSuccess(FZResponse<List<Materials>> materialsResponse) {
        // Robust hot-fix hook: when a loaded patch handles this call, the body is skipped.
        if (PatchProxy.proxy(new Object[]{materialsResponse}, this, changeQuickRedirect, false, 15159,
                new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.gradeList = materialsResponse.data;
        presenter.view.showMaterials(presenter.gradeList);

        presenter.gradesByMaterial.put(materialId, materialsResponse.data);
    }

    @Override
    public void onFail(String errMsg) {
        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 15160,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.view.showToast(errMsg);
    }
}
