/*
 * Copies the "KEY_INS_ID" string extra from the target activity's launching intent into its
 * institution_id field when ARouter runs injection on it.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZClickReadManagerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FZClickReadManagerActivity, or this cast throws ClassCastException.
    FZClickReadManagerActivity substitute = (FZClickReadManagerActivity)target;
    substitute.institution_id = substitute.getIntent().getStringExtra("KEY_INS_ID");
  }
}
