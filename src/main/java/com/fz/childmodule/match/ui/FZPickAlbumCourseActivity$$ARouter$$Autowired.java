/*
 * Copies a course-picking screen's intent extras into its annotated fields when ARouter injects
 * it.
 */
package com.fz.childmodule.match.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FZPickAlbumCourseActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FZPickAlbumCourseActivity substitute = (FZPickAlbumCourseActivity)target;
    substitute.mAlbumId = substitute.getIntent().getStringExtra("KEY_ALBUM_ID");
    // KEY_ALBUM_ID is marked required, yet a missing value only logs an error; injection carries
    // on, and mAlbumId stays null for the presenter built afterwards.
    if (null == substitute.mAlbumId) {
      Log.e("ARouter::", "The field 'mAlbumId' is null, in class '" + FZPickAlbumCourseActivity.class.getName() + "!");
    }
    // Absent int and boolean extras keep the field's current value, which is 0 or false on a fresh
    // activity.
    substitute.mOperation = substitute.getIntent().getIntExtra("KEY_OPERATION", substitute.mOperation);
    substitute.mIsFromShare = substitute.getIntent().getBooleanExtra("KEY_IS_FROM_SHARE", substitute.mIsFromShare);
    substitute.mMatchType = substitute.getIntent().getIntExtra("KEY_MATCH_TYPE", substitute.mMatchType);
    substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAX_SIZE", substitute.mMaxSize);
  }
}
