/*
 * Runs when ARouter.inject is called on PicbookTaskDetailForStudentActivity and copies the
 * "key_id" intent extra into its mTaskId field.
 */
package com.fz.childmodule.mclass.ui_picbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicbookTaskDetailForStudentActivity$$ARouter$$Autowired implements ISyringe {
     public static ChangeQuickRedirect changeQuickRedirect;

    public SerializationService serializationService;
    @Override public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 15324, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PicbookTaskDetailForStudentActivity substitute = (PicbookTaskDetailForStudentActivity)target;
        // getStringExtra returns null when "key_id" is absent, which leaves mTaskId null.
        substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
    }
}
