/*
 * Fills the three provider fields of a SearchResultUserFragment by looking up each one by its
 * ARouter path through CommonHelper.arouterNavigate and casting the result to the field's
 * interface. ARouter runs it when the fragment calls ARouter.getInstance().inject(this) in
 * initView.
 */
package com.fz.childmodule.square.ui.search.result.user;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchResultUserFragment$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports the call as supported, this method returns at once and none of
    // the fields below are assigned.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21391, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a SearchResultUserFragment.
    SearchResultUserFragment substitute = (SearchResultUserFragment)target;
    substitute.mIModuleMineProvider = (com.fz.childmodule.mine.service.IModuleMineProvider) CommonHelper.arouterNavigate("/mine/router/IModuleMineProvider");
    substitute.mITrackProvider = (com.fz.childmodule.service.provider.ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
    substitute.mILoginProvider = (com.fz.childmodule.login.service.ILoginProvider) CommonHelper.arouterNavigate("/login/router/moduleLogin/iloginprovider");
    
  }
}
