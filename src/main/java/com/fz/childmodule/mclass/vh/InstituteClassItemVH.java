/*
 * Shows one institute class as a list row and forwards taps on its setting and invite areas to a
 * Callback supplied by the host. The mode passed to the constructor decides the layout: in mode 1
 * the info line carries the invite code and the invite area is visible, while any other mode shows
 * only the member count. The same Callback instance serves every bind, so the host decides how to
 * handle each tap.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class InstituteClassItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Implemented by the host: toClassDetail receives the class id as a string, and shareClass
     * receives the whole bean.
     */
    public interface Callback {
        void toClassDetail(String classId);

        void shareClass(FZClassBean classBean);
    }

    public Callback callback;
    public int mode;

    public TextView titleView;
    public TextView infoView;
    public RelativeLayout settingLayout;
    public RelativeLayout inviteLayout;

    /**
     * ARouter injects any annotated fields of this holder before the callback and mode are stored.
     */
    public InstituteClassItemVH(Callback callback, int mode) {
        ARouter.getInstance().inject(this);
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void findView(View itmView) {
        if (PatchProxy.proxy(new Object[]{itmView}, this, changeQuickRedirect, false, 16095, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) itmView.findViewById(R.id.tv_class_title);
        infoView = (TextView) itmView.findViewById(R.id.tv_class_info);
        settingLayout = (RelativeLayout) itmView.findViewById(R.id.layout_setting);
        inviteLayout = (RelativeLayout) itmView.findViewById(R.id.layout_invite_student);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_class_item;
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 16098, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setData((FZClassBean) itemData, position);
    }

    private void setData(final FZClassBean data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16096, new Class[]{FZClassBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The title joins the institution's short name and the class name with a hyphen.
        titleView.setText(data.institution_short_name + "-" + data.name);
        // Mode 1 shows the invite code next to the member count and reveals the invite area; any
        // other value hides it.
        if (mode == 1) {
            infoView.setText(String.format("邀请码: %1$s     班级成员: %2$s", data.code, data.cur_num));
            inviteLayout.setVisibility(View.VISIBLE);
        } else {
            infoView.setText(String.format("班级成员: %1$s", data.cur_num));
            inviteLayout.setVisibility(View.GONE);
        }

        // A second redirect check sits between filling the text and attaching listeners; when it
        // is supported, the text is already set but no click listeners are attached in this call.
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16097, new Class[]{FZClassBean.class}, Void.TYPE).isSupported) {
            return;
        }
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The id is turned into a string by concatenation, and a null callback would throw
                // only when tapped.
                callback.toClassDetail(data.id + "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                callback.shareClass(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
