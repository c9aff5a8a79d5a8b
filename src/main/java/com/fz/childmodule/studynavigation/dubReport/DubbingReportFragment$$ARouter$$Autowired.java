/*
 * Fills DubbingReportFragment's dependencies through ARouter's injection, which the fragment
 * starts by calling ARouter.getInstance().inject(this) in onCreateView. inject first looks up the
 * SerializationService and keeps it in this object. It then navigates the route
 * "/dub/router/dubbing" and stores the result in the fragment's iDubProvider field.
 */
package com.fz.childmodule.studynavigation.dubReport;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingReportFragment$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public SerializationService serializationService;
  
  @Override
  public void inject(Object paramObject) {
    // When PatchProxy reports the call as handled by a loaded patch, this body is skipped and the
    // fragment's field is left untouched.
    if (!PatchProxy.proxy(new Object[] { paramObject }, this, changeQuickRedirect, false, 24043, new Class[] { Object.class }, Void.TYPE).isSupported) {
      this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
      ((DubbingReportFragment)paramObject).iDubProvider = (IDubProvider)ARouter.getInstance().build("/dub/router/dubbing").navigation();
    } 
  }
}
