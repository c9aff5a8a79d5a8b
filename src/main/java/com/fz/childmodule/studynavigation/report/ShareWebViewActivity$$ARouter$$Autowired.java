/*
 * Fills the four share-related string fields of a ShareWebViewActivity from the extras of its
 * launching Intent, as ARouter's injection hook. It first looks up ARouter's SerializationService
 * and stores it in a field.
 */
package com.fz.childmodule.studynavigation.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShareWebViewActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When the patch proxy reports support, the whole call is handed to it, and none of the fields
    // below are set.
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 24330, new Class[]{
        Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 24330, new Class[]{
          Object.class}, Void.TYPE);
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ShareWebViewActivity, or this cast throws ClassCastException.
    ShareWebViewActivity substitute = (ShareWebViewActivity)target;
    // An absent extra leaves the field null, since getStringExtra returns null for a missing key.
    substitute.mShareUrl = substitute.getIntent().getStringExtra("shareUrl");
    substitute.mShareTitle = substitute.getIntent().getStringExtra("shareTitle");
    substitute.mShareDesc = substitute.getIntent().getStringExtra("shareDesc");
    substitute.mSharePic = substitute.getIntent().getStringExtra("sharePic");
  }
}
