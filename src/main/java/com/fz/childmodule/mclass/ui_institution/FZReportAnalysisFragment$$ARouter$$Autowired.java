/*
 * Fills the report-analysis fragment's study-navigation provider field when ARouter calls inject:
 * it first looks up a SerializationService, then casts the target and assigns the provider found
 * at the study-navigation route.
 */
package com.fz.childmodule.mclass.ui_institution;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZReportAnalysisFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any object other than the fragment.
    FZReportAnalysisFragment substitute = (FZReportAnalysisFragment)target;
    substitute.mIStudyNavigationProvider = (com.fz.childmodule.studynavigation.service.IStudyNavigationProvider) CommonHelper.arouterNavigate("/navigation/router/IModuleStudyNavigationProvider");
  }
}
