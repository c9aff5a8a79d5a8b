/*
 * Copies Intent extras into the public @Autowired fields of FZPickAlbumCourseActivity when ARouter
 * injects it. Each boolean or int extra falls back to the field's current value when absent, so a
 * missing KEY_MATCH_TYPE leaves mMatchType at 0. The album and institution ids are read as strings
 * and assigned even when null; a missing one only logs an error and injection carries on. The
 * whole body is skipped when PatchProxy reports the call as supported.
 */
package com.fz.childmodule.mclass.ui.pickcourse;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickAlbumCourseActivity$$ARouter$$Autowired implements ISyringe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        ChangeQuickRedirect changeQuickRedirect = FZPickAlbumCourseActivity$$ARouter$$Autowired.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{target}, (Object)this, changeQuickRedirect, false, 11898, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
            FZPickAlbumCourseActivity substitute = (FZPickAlbumCourseActivity)target;
            // The activity's own getIntent() extras are the only source, and target must be a
            // FZPickAlbumCourseActivity or the cast above throws ClassCastException.
            substitute.mIsFromShare = substitute.getIntent().getBooleanExtra("KEY_IS_FROM_SHARE", substitute.mIsFromShare);
            substitute.mMatchType = substitute.getIntent().getIntExtra("KEY_MATCH_TYPE", substitute.mMatchType);
            substitute.mOperation = substitute.getIntent().getIntExtra("KEY_OPERATION", substitute.mOperation);
            substitute.mMaxSize = substitute.getIntent().getIntExtra("KEY_MAX_SIZE", substitute.mMaxSize);
            String value = (String)substitute.getIntent().getStringExtra("KEY_ALBUM_ID");
            substitute.mAlbumId = value;
            if (value == null) {
                Log.e("ARouter::", "The field 'mAlbumId' is null, in class '" + FZPickAlbumCourseActivity.class.getName() + "!");
            }

            value = substitute.getIntent().getStringExtra("KEY_INS_ID");
            substitute.mInsId = value;
            if (value == null) {
                Log.e("ARouter::", "The field 'mInsId' is null, in class '" + FZPickAlbumCourseActivity.class.getName() + "!");
            }

            substitute.mIsActive = substitute.getIntent().getBooleanExtra("KEY_IS_ACTIVE", substitute.mIsActive);
        }
    }
}
