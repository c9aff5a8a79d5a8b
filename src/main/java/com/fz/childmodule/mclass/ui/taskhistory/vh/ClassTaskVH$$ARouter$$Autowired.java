/*
 * Fills ClassTaskVH's two provider fields by looking up the ARouter paths that match their
 * @Autowired names. ClassTaskVH's constructor triggers this through ARouter inject.
 */
package com.fz.childmodule.mclass.ui.taskhistory.vh;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.service.IClassServiceProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public class ClassTaskVH$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    // The target must be a ClassTaskVH, otherwise the cast throws ClassCastException.
    ClassTaskVH viewHolder = (ClassTaskVH)target;
    viewHolder.mIClassServiceProvider = (IClassServiceProvider) CommonHelper.arouterNavigate("/class/router/IClassServiceProvider");
    viewHolder.mITrackProvider = (ITrackProvider) CommonHelper.arouterNavigate("/globalprovider/itrackprovider");
  }
}
