/*
 * Fills the ARouter-injected fields of an ExoMediaPlayer when ARouter.inject is called on it, as
 * the ExoMediaPlayer constructor does.
 */
package com.fz.childmodule.dubbing.nwords.videoplayer.exo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.service.VideoCacheService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExoMediaPlayer$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

  @Override
  public void inject(Object target) {
      // When PatchProxy reports the call as supported, the patched code has handled it and the
      // injection below is skipped.
      if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 5622, new Class[]{Object.class}, Void.TYPE).isSupported) {
          return;
      }
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

    ExoMediaPlayer substitute = (ExoMediaPlayer)target;

    // Looks the service up by the same route path as the field's @Autowired name; the target must
    // be an ExoMediaPlayer or the cast throws.
    substitute.mVideoCacheService = (VideoCacheService) ARouter.getInstance().build("/serviceHttpCache/httpCache").navigation();
  }
}
