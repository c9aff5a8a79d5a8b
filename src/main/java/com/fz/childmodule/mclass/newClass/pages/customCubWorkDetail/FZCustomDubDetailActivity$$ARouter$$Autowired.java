/*
 * Copies launch extras from a FZCustomDubDetailActivity's intent into its @Autowired fields when
 * ARouter.getInstance().inject is called on it. The activity does this at the start of onCreate,
 * so the fields are filled before its presenter is built from them.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCustomDubDetailActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 9730, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZCustomDubDetailActivity substitute = (FZCustomDubDetailActivity) target;
        substitute.getIntent().getStringExtra("");
        // Passing the field's current value as the default means an absent extra keeps the initial
        // false.
        substitute.mIsFromTeacher = substitute.getIntent().getBooleanExtra(FZCustomDubDetailActivity.KEY_IS_FROM_TEACHER, substitute.mIsFromTeacher);
        // getStringExtra yields null for an absent key, so missing string extras leave these
        // fields null.
        substitute.mTaskId = substitute.getIntent().getStringExtra(FZCustomDubDetailActivity.KEY_TASK_ID);
        substitute.mStuUid = substitute.getIntent().getStringExtra("");
        substitute.mNickName = substitute.getIntent().getStringExtra(FZCustomDubDetailActivity.KEY_NICK_NAME);
    }
}
