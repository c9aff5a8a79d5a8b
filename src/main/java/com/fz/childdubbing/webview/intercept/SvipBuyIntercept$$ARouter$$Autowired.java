/*
 * ARouter injector for SvipBuyIntercept: inject fills the target's mIVipProvider from the route
 * /vip/router/IVipProvider via CommonHelper.arouterNavigate. SvipBuyIntercept calls
 * ARouter.getInstance().inject(this) while the field is null, and ARouter locates this class by
 * its name to run the injection.
 */
package com.fz.childdubbing.webview.intercept;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.vip.service.IVipProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SvipBuyIntercept$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;
  @Override
  public void inject(Object target) {
    if (PatchProxy.proxy(new Object[]{target},this,changeQuickRedirect,false,502,new Class[]{Object.class},Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a SvipBuyIntercept; any other object throws ClassCastException.
    SvipBuyIntercept substitute = (SvipBuyIntercept)target;
    substitute.mIVipProvider = (IVipProvider)CommonHelper.arouterNavigate("/vip/router/IVipProvider");
  }
}
