/*
 * Fills FZPrivilegeDetailActivity's @Autowired fields when ARouter injects it. The two providers
 * come from their route paths, and the index, privilege list, pay-activity flag and description
 * come from the launching Intent's extras. The int and boolean reads fall back to the field's
 * current value when the extra is missing. The privilege list is read as a string extra and parsed
 * into ArrayList<VipPrivilege> through ARouter's SerializationService. If that service is not
 * available, an error is logged and mPrivileges keeps its previous value.
 */
package com.fz.childmodule.vip.ui;

import android.util.Log;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;

import java.util.ArrayList;

public class FZPrivilegeDetailActivity$$ARouter$$Autowired implements ISyringe {

    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // The service is looked up again on every inject call and kept in the public field.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FZPrivilegeDetailActivity substitute = (FZPrivilegeDetailActivity)target;
        substitute.mTrackProvider = (ITrackProvider)CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
        substitute.mLoginProvider = (ILoginProvider)CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
        substitute.mIndex = substitute.getIntent().getIntExtra("key_title", substitute.mIndex);
        if (null != serializationService) {
            // The anonymous TypeWrapper subclass keeps the generic element type, so the parser
            // builds VipPrivilege items rather than untyped ones.
            substitute.mPrivileges = serializationService.parseObject(substitute.getIntent().getStringExtra("key_privileges"), new TypeWrapper<ArrayList<VipPrivilege>>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'mPrivileges' in class 'FZPrivilegeDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
        substitute.mIsFromPayActivity = substitute.getIntent().getBooleanExtra("key_is_from_payactivity", substitute.mIsFromPayActivity);
        // getStringExtra returns null when the extra is absent, so mItemDesc has no fallback to
        // its earlier value.
        substitute.mItemDesc = substitute.getIntent().getStringExtra("key_desc");
    }
}
