/*
 * Fills the activity's routed fields from its launch Intent when ARouter.inject runs in onCreate.
 * The task id and the click-read flag are read straight from extras. The page list and the
 * click-read info are read as strings and parsed by the SerializationService looked up from
 * ARouter. When no such service is found, those two fields keep their previous values and only an
 * error is logged.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class InstituteTeacherTaskListActivity$$ARouter$$Autowired implements ISyringe {

    
    public static ChangeQuickRedirect changeQuickRedirect;
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        if(changeQuickRedirect != null) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 11217, new Class[]{Object.class}, Void.TYPE);
            if(result.isSupported) {
                return;
            }
        }

        // Looked up again on every inject. It can be null when no implementation is registered,
        // which the branches below check.
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InstituteTeacherTaskListActivity activity = (InstituteTeacherTaskListActivity)target;
        activity.mTaskId = activity.getIntent().getStringExtra("key_id");
        activity.mInsId = activity.getIntent().getStringExtra("");
        // The field's current value serves as the default, so a missing extra leaves mIsClickRead
        // unchanged.
        activity.mIsClickRead = activity.getIntent().getBooleanExtra("KEY_IS_CLICK_READ", activity.mIsClickRead);
        if(this.serializationService != null) {
            // The anonymous TypeWrapper subclass keeps the generic type ArrayList of PageBean at
            // runtime, so the parser can build typed elements and not plain maps.
            activity.pageBeans = (ArrayList)this.serializationService.parseObject(activity.getIntent().getStringExtra("key_page_beans"), (new TypeWrapper<ArrayList<FZMaterialJsonData.BookBean.PageBean>>() {}).getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field \'pageBeans\' in class \'InstituteTeacherTaskListActivity\' , then you should implement \'SerializationService\' to support object auto inject!");
        }

        if(this.serializationService != null) {
            activity.mTaskCourseClickInfo = (FZTeacherTaskDetail.FZClickReadInfo)this.serializationService.parseObject(activity.getIntent().getStringExtra("KEY_COURSE_INFO"), (new TypeWrapper<FZTeacherTaskDetail.FZClickReadInfo>() {}).getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field \'mTaskCourseClickInfo\' in class \'InstituteTeacherTaskListActivity\' , then you should implement \'SerializationService\' to support object auto inject!");
        }

    }
}
