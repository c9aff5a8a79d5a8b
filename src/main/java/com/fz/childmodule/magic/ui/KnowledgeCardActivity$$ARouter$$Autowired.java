/*
 * Fills KnowledgeCardActivity's fields from its launching Intent when ARouter injects it. The two
 * int fields are read from their extras, and each keeps its current value when its extra is
 * absent. The sensor data arrives as a string extra and is parsed into MagicSensorData only if
 * ARouter supplies a SerializationService. Otherwise an error is logged and the field is left
 * unchanged.
 */
package com.fz.childmodule.magic.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.service.data.MagicSensorData;

public class KnowledgeCardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KnowledgeCardActivity substitute = (KnowledgeCardActivity)target;
    substitute.mTransId = substitute.getIntent().getIntExtra("KEY_TRANS_ID", substitute.mTransId);
    substitute.mCourseId = substitute.getIntent().getIntExtra("KEY_COURSE_ID", substitute.mCourseId);
    if (null != serializationService) {
      substitute.mSensorData = (MagicSensorData) serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_SENSOR_DATA"), new TypeWrapper<MagicSensorData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mSensorData' in class 'KnowledgeCardActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
