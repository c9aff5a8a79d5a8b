/*
 * Purchase prompt offering an album purchase, a single-course purchase and a close button.
 * onCreate inflates the layout, wires all three views to onClick and sizes the window. onClick
 * dismisses on close and forwards either purchase tap to purchaseListener, which tells the two
 * apart by the view it receives.
 */
package com.fz.childmodule.dubbing.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZBuyCourseDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the owner; while it is null, purchase taps do nothing beyond tracking.
     */
    public View.OnClickListener purchaseListener;
    public View cancelView;
    public TextView albumView;
    public TextView courseView;

    public FZBuyCourseDialog(Activity activity) {
        super(activity, R.style.m_dub_childbase_FZBuyCourseDialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2461, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The view fields are assigned in onCreate, so these comparisons can match only after the
        // dialog has been created.
        if (v == cancelView) {
            dismiss();
        } else if (v == albumView) {
            View.OnClickListener onClickListener = purchaseListener;
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        } else if (v == courseView) {
            View.OnClickListener onClickListener2 = purchaseListener;
            if (onClickListener2 != null) {
                onClickListener2.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2460, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_fz_dialog_buy_course);
        cancelView = findViewById(R.id.img_cancel);
        cancelView.setOnClickListener(this);
        albumView = (TextView) findViewById(R.id.mTvPurchaseAlbum);
        albumView.setOnClickListener(this);
        courseView = (TextView) findViewById(R.id.mTvPurchaseCourse);
        courseView.setOnClickListener(this);
        // Width is 80% of the screen width, truncated to an int, so 1080px gives 864. The height
        // of -2 is WRAP_CONTENT.
        if (getWindow() != null) {
            Window dialogWindow = getWindow();
            dialogWindow.setLayout((int) (((double) Utils.getScreenWidth(getContext())) * 0.8d), -2);
        }
    }
}
