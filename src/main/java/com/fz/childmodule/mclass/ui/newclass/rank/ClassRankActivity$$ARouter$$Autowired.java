/*
 * Copies launch extras from a ClassRankActivity's intent into its fields when ARouter injects it.
 * The institute id and title are read as strings and the teacher flag as a boolean. The class list
 * is parsed from a string extra through ARouter's SerializationService, which is looked up again
 * on every inject call. inject casts its target, so it must only be given a ClassRankActivity.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class ClassRankActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11784, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassRankActivity substitute = (ClassRankActivity) target;
        substitute.mInstituteId = substitute.getIntent().getStringExtra("key_id");
        substitute.mInsTitle = substitute.getIntent().getStringExtra("key_title");
        // The field's current value is the default, so a missing extra leaves mIsTeacher
        // unchanged.
        substitute.mIsTeacher = substitute.getIntent().getBooleanExtra("KEY_IS_TEACHER", substitute.mIsTeacher);
        // Without a registered SerializationService, mClassList keeps its previous value and only
        // an error is logged.
        if (this.serializationService != null) {
            substitute.mClassList = (ArrayList) this.serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_CLASS_LIST"), new TypeWrapper<ArrayList<FZClassBean>>() {
            }.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mClassList' in class 'ClassRankActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
