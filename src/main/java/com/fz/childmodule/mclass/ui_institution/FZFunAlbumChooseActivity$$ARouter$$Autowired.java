/*
 * Fills FZFunAlbumChooseActivity's mInstituteId from the launching intent's "KEY_INS_ID" string
 * extra when ARouter injection runs, which the activity triggers from initData.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.util.Log;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFunAlbumChooseActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 14141, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
        // target must be a FZFunAlbumChooseActivity; any other object fails this cast with a
        // ClassCastException.
        FZFunAlbumChooseActivity substitute = (FZFunAlbumChooseActivity)target;
        substitute.mInstituteId = substitute.getIntent().getStringExtra("KEY_INS_ID");

        // A missing extra is only logged under the "ARouter::" tag and no exception is thrown, so
        // the activity carries on with a null institute id.
        if (null == substitute.mInstituteId) {
            Log.e("ARouter::", CommonHelper.newBuilderOf("The field 'mInstituteId' is null, in class '").append(FZFunAlbumChooseActivity.class.getName()).append("!").toString());
        }
    }
}
