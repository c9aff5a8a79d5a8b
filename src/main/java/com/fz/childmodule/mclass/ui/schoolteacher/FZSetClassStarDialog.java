/*
 * Two-button confirmation dialog about the class star, sized to 70% of the screen width with
 * height fitted to its content. The confirm button forwards the click to confirmListener, which
 * the caller assigns. Cancel only dismisses the dialog. When starSetting is false, onCreate swaps
 * the title and content for the wording that withdraws a student's class-star selection.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSetClassStarDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With the default true, the title and content keep the text from the layout.
     */
    public boolean starSetting = true;
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * Confirm does not dismiss the dialog on its own; the listener the caller supplies decides
     * what happens next.
     */
    public View.OnClickListener confirmListener;

    public FZSetClassStarDialog(Context context) {
        super(context, R.style.child_class_HomeAdDialog);
    }

    /**
     * starSetting has to be chosen here, since onCreate reads it once when the dialog is first
     * created.
     */
    public FZSetClassStarDialog(Context context, boolean starSetting) {
        super(context, R.style.child_class_HomeAdDialog);
        this.starSetting = starSetting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12349, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_setclass_star_dialog);
        // The dialog serves as both the binding target and the view source.
        ButterKnife.bind(this, this);
        // Width is 70% of the screen; for example, a 1080-pixel screen gives (int) 756.0, so 756
        // pixels.
        getWindow().setLayout((int) ( 0.7 * FZUtils.getScreenWidth(getContext()) ), WindowManager.LayoutParams.WRAP_CONTENT);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12350, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // With no listener assigned, tapping confirm does nothing and the dialog stays
                // open.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12351, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only the false case changes the text; true leaves the layout's wording as it is.
        if (!starSetting) {
            tvTitle.setText("取消班级之星");
            tvContent.setText("是否取消选择该用户成为本次活动的班级之星");
        }
    }
}
