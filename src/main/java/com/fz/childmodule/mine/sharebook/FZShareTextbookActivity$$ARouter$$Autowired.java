/*
 * Fills FZShareTextbookActivity.mExtra from its launching intent. inject looks up ARouter's
 * SerializationService, reads the "KEY_EXTRA" string extra and parses it into
 * FZShareTextbookActivityExtra. Without that service it only logs an error and leaves mExtra as it
 * was.
 */
package com.fz.childmodule.mine.sharebook;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;

public class FZShareTextbookActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZShareTextbookActivity substitute = (FZShareTextbookActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type at runtime, so the parser
      // knows which class to build.
      substitute.mExtra = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_EXTRA"), new TypeWrapper<FZShareTextbookActivityExtra>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mExtra' in class 'FZShareTextbookActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
