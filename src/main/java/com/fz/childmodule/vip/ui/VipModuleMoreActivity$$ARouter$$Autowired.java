/*
 * Copies launch extras into a VipModuleMoreActivity when ARouter's inject is called on it. It
 * writes the title, module type, index, class id, category type and nature id straight into the
 * activity's public fields. It must run before those fields are read, and the activity calls it at
 * the start of onCreate.
 */
package com.fz.childmodule.vip.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VipModuleMoreActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 26302, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        VipModuleMoreActivity substitute = (VipModuleMoreActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("key_title");
        substitute.mVipModuleType = substitute.getIntent().getStringExtra("key_type");
        // If key_index is absent, the field keeps its current value (0 for an untouched int)
        // instead of being reset.
        substitute.mIndex = substitute.getIntent().getIntExtra("key_index", substitute.mIndex);
        substitute.mClassId = substitute.getIntent().getStringExtra("key_class_id");
        substitute.mCategoryType = substitute.getIntent().getStringExtra("key_category_type");
        substitute.mNatureId = substitute.getIntent().getStringExtra("key_nature_id");
    }
}
