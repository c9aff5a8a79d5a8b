/*
 * Copies extras from a PicBookIndexActivity's launch Intent into its matching fields when the
 * router injects that activity, and first fetches the router's serialization service.
 */
package com.fz.childmodule.picbook.weex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookIndexActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // When the patch hook reports that a patched body handled the call, nothing below runs and
        // no field is set.
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21097, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        PicBookIndexActivity t = (PicBookIndexActivity) target;
        // The int extras fall back to the field's current value when their key is absent, while
        // the String extras become null.
        t.mType = t.getIntent().getIntExtra("KEY_TYPE", t.mType);
        t.mBookId = t.getIntent().getStringExtra("KEY_BOOKID");
        t.mShowId = t.getIntent().getStringExtra("KEY_SHOWID");
        t.mDataFrom = t.getIntent().getIntExtra("KEY_DataFrom", t.mDataFrom);
        t.mCurrentPage = t.getIntent().getStringExtra("KEY_CurrentPage");
        t.mDubDuration = t.getIntent().getStringExtra("KEY_DubDuration");
    }
}
