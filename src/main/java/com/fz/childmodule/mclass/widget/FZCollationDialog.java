package com.fz.childmodule.mclass.widget;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Two-button confirm dialog whose icon and texts depend on downloadMode, read once in onCreate.
 */
public class FZCollationDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleText, contentText;
    public TextView leftButton, rightButton;
    public ImageView iconView;
    /**
     * Set this before the dialog is first shown; onCreate reads it only once, so later changes do
     * not update the texts.
     */
    public boolean downloadMode = true;

    public FZCollationDialog(@NonNull Context context) {
        super(context, R.style.child_class_HomeAdDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a Robust patch handles this call, the default setup below is skipped entirely.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16230, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_fz_dialog_collation);
        // Views must be looked up after setContentView and before the mode texts are applied, or
        // the fields are still null.
        initViews();
        // The window is 70% of the value from FZUtils.d and as tall as its content. The layout is
        // set after setContentView so the window exists; on a 1080 value it is 756.
        getWindow().setLayout((int) (FZUtils.d(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The back key and outside taps do not close it, so the only way out is a button.
        setCancelable(false);
        if (downloadMode) {
            iconView.setImageResource(R.drawable.child_class_pop_course_download);
            titleText.setText("添加并下载课本");
            contentText.setText("内容太丰富啦，下载才能顺畅浏览");
            rightButton.setText("确认下载");
        } else {
            iconView.setImageResource(R.drawable.child_class_pop_course_4g);
            titleText.setText("正在使用4G,是否继续");
            contentText.setText("教材已添加到点读教材列表中啦，内容丰富，下载浏览才顺畅");
            rightButton.setText("继续下载");
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleText = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.tv_left);
        leftButton.setOnClickListener(this);
        rightButton = findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        iconView = findViewById(R.id.img_icon);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported to Sensors before returning when a patch handles it, so
        // tracking stays complete.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16231, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == leftButton) {
            throw null;
        } else if (v == rightButton) {
            throw null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
