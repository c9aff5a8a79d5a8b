/*
 * Fills the task manager screen's fields from its launching Intent when ARouter's inject runs. The
 * institution id and task id are read as plain string extras. The course list is parsed from a
 * string extra through the SerializationService that is looked up on each call, and it is left
 * unchanged, with only an error logged, when no such service is found.
 */
package com.fz.childmodule.mclass.ui.task_manager;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class FZTaskManagerActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a PatchProxy patch reports that it handled the call, no field is injected at all.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 12932, new Class[]{Object.class},
            void.class).isSupported) {
      return;
    }
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZTaskManagerActivity substitute = (FZTaskManagerActivity)target;
    substitute.mInsId = substitute.getIntent().getStringExtra("KEY_INS_ID");
    substitute.mTaskId = substitute.getIntent().getStringExtra("key_id");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type
      // ArrayList<FZTask.TaskCourse> to the parser, which a plain class literal would lose to
      // erasure.
      substitute.taskCourses = serializationService.parseObject(substitute.getIntent().getStringExtra("KEY_COURSE_LIST"), new TypeWrapper<ArrayList<FZTask.TaskCourse>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'taskCourses' in class 'FZTaskManagerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
