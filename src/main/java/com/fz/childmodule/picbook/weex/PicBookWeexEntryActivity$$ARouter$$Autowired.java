/*
 * Copies the launching Intent's extras into the matching fields of a PicBookWeexEntryActivity,
 * each read under the key its @Autowired annotation names. The activity triggers it through
 * ARouter.inject in onCreate and in initData.
 */
package com.fz.childmodule.picbook.weex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookWeexEntryActivity$$ARouter$$Autowired implements ISyringe {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // When a Robust patch registered on changeQuickRedirect supports this method, the patch runs
    // in its place and the body is skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 21115, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicBookWeexEntryActivity substitute = (PicBookWeexEntryActivity)target;
    // Primitive extras pass the field's current value as the default, so a missing key leaves the
    // field unchanged; a missing string extra comes back as null.
    substitute.mType = substitute.getIntent().getIntExtra("KEY_TYPE", substitute.mType);
    substitute.mBookId = substitute.getIntent().getStringExtra("KEY_BOOKID");
    substitute.mShowId = substitute.getIntent().getStringExtra("KEY_SHOWID");
    substitute.mDataFrom = substitute.getIntent().getIntExtra("KEY_DataFrom", substitute.mDataFrom);
    substitute.mCurrentPage = substitute.getIntent().getStringExtra("KEY_CurrentPage");
    substitute.mDubDuration = substitute.getIntent().getStringExtra("KEY_DubDuration");
    substitute.mTaskId = substitute.getIntent().getStringExtra("KEY_TASKID");
    substitute.mIsPreview = substitute.getIntent().getBooleanExtra("KEY_PREVIEW", substitute.mIsPreview);
  }
}
