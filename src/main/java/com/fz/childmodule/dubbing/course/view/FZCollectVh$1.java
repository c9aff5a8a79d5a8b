package com.fz.childmodule.dubbing.course.view;

import android.view.View;

import com.fz.childmodule.dubbing.course.CourseDetailContract$IPresenter;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.course.CourseDetailFragment$7;
import com.fz.childmodule.dubbing.course.DubbingSingleWindow;
import com.fz.childmodule.dubbing.course.DubbingSingleWindow$1$1;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCollectVh$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCollectVh holder;
    public final int position;

    public FZCollectVh$1(FZCollectVh fZCollectVh, int i) {
        this.holder = fZCollectVh;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2596, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        FZCollectVh.Callback callback = this.holder.callback;
        int position = this.position;
        DubbingSingleWindow$1$1 singleListener = (DubbingSingleWindow$1$1) callback;
        if (singleListener == null) {
            throw new NullPointerException();
        }
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, singleListener, DubbingSingleWindow$1$1.changeQuickRedirect, false, 2459,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            String id = singleListener.this$0.window.singles.get(position).id;
            String collectId = singleListener.this$0.window.singles.get(position).collect_id;
            DubbingSingleWindow window = singleListener.this$0.window;
            DubbingSingleWindow.Callback windowCallback = window.callback;
            // A selected single is removed by its collect id, an unselected one is added by its own id
            if ("1".equals(window.singles.get(position).is_selected)) {
                id = collectId;
            }
            int selected = "1".equals(singleListener.this$0.window.singles.get(position).is_selected) ? 1 : 0;
            CourseDetailFragment$7 fragmentCallback = (CourseDetailFragment$7) windowCallback;
            if (fragmentCallback == null) {
                throw new NullPointerException();
            }
            if (!PatchProxy.proxy(new Object[]{id, new Byte((byte) selected)}, fragmentCallback,
                    CourseDetailFragment$7.changeQuickRedirect, false, 2314, new Class[]{String.class, boolean.class},
                    Void.TYPE).isSupported) {
                if (selected != 0) {
                    ((CourseDetailContract$IPresenter) CourseDetailFragment.getPresenterForRemove(fragmentCallback.this$0)).cancelCollect(id);
                } else {
                    ((CourseDetailContract$IPresenter) CourseDetailFragment.getPresenterForAdd(fragmentCallback.this$0)).addCollect(id);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
