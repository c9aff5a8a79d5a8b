/*
 * Fills KnowledgeCardActivity's routed fields from its launch intent. The two ids come from int
 * extras. The sensor data is parsed from a string extra by ARouter's SerializationService, which
 * is looked up on each call.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KnowledgeCardActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch supports this method, the patch runs instead and the rest of this body
    // is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 910, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeCardActivity substitute = (KnowledgeCardActivity)target;
    // A missing extra leaves the field at its current value, because that value is passed in as
    // the default.
    substitute.mTransId = substitute.getIntent().getIntExtra("KEY_TRANS_ID", substitute.mTransId);
    substitute.mCourseId = substitute.getIntent().getIntExtra("KEY_COURSE_ID", substitute.mCourseId);
    if (serializationService != null) {
      substitute.mSensorData = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_SENSOR_DATA"), new TypeWrapper<MagicSensorData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSensorData' in class 'KnowledgeCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
