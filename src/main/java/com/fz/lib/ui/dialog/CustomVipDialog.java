/*
 * Shows a styled membership prompt dialog with a title, body text and two buttons. onCreate
 * inflates the layout, stores the views in public fields and registers the dialog itself as the
 * listener of both buttons. onClick then tells the buttons apart by comparing the clicked view
 * with those fields, which are only set once onCreate has run. The dialog is dismissed before that
 * comparison.
 */
package com.fz.lib.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomVipDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Robust patch slot shared by all instances; when it holds a patch that supports a method, the
     * proxy call at the top of that method returns the patched result and the rest of the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView contentView;
    public TextView openNowButton;
    public TextView notOpenYetButton;

    public View contentLayout;

    public ImageView topImage;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30827, new Class[]{View.class}, Void.TYPE);
        // A click handled by a patch is still reported to Sensors Data before returning.
        if (result.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        dismiss();
        if (openNowButton == view) {
            throw null;
        }
        if (notOpenYetButton == view) {
            throw null;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30823, new Class[]{Bundle.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_open_vip_common);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        openNowButton = findViewById(R.id.tv_open_right_now);
        TextView opentVipTipText = findViewById(R.id.tv_open_vip_tip);
        notOpenYetButton = findViewById(R.id.tv_not_open_yet);
        contentLayout = findViewById(R.id.layout_content);
        topImage = findViewById(R.id.img_open_vip_top);
        openNowButton.setOnClickListener(CustomVipDialog.this);
        notOpenYetButton.setOnClickListener(CustomVipDialog.this);
        // When the title string is empty, the title view is hidden and the body text grows to 18sp
        // with 20dp of top padding to take the freed space; otherwise the string becomes the title
        // text.
        if (FZUtils.isEmptyString((String) null)) {
            titleView.setVisibility(View.GONE);
            contentView.setTextSize(18);
            contentView.setPadding(0, FZUtils.dpToPx(getContext(), 20), 0, 0);
        } else {
            titleView.setText(null);
        }
        // The artwork, background and text colours are applied after the title branch, so both
        // layouts get the same styling.
        topImage.setImageResource(R.drawable.img_open_svip_top_img);
        contentLayout.setBackgroundResource(R.drawable.lib_ui_bg_open_svip_common);
        titleView.setTextColor(Color.parseColor("#C3B393"));
        contentView.setTextColor(Color.parseColor("#C3B393"));
        notOpenYetButton.setTextColor(Color.parseColor("#E5BF83"));
    }

    protected CustomVipDialog() {
        super(null);
    }
}
