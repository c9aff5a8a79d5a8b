/*
 * Android purchase dialog with a fixed layout holding a cancel view and a buy view, both routed to
 * one click handler. onCreate runs when the dialog is first shown; it looks up the two views and
 * registers the dialog as their listener, so cancelView and buyView stay null until then. A cancel
 * tap dismisses the dialog, while a buy tap only forwards to a listener and leaves the dialog
 * open.
 */
package com.fz.lib.childbase.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZBuyAlbumDialog extends AlertDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public View cancelView;
    public View buyView;
    public View.OnClickListener buyClickListener;
    /** Same as buyClickListener, under the name some screens set; used when buyClickListener is null. */
    public View.OnClickListener onBuyClickListener;

    public FZBuyAlbumDialog(Activity content) {
        super(content, R.style.lib_childbase_FZMainDialog);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28865, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity, so a tap on any other view is only tracked. The tracking
        // call runs on every path, including the early patch return.
        if (v == cancelView) {
            dismiss();
        } else if (v == buyView) {
            if(buyClickListener != null) {
                buyClickListener.onClick(v);
            } else if (onBuyClickListener != null) {
                onBuyClickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28864, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_childbase_fz_dialog_buy_album);
        cancelView = findViewById(R.id.img_cancel);
        cancelView.setOnClickListener(this);
        buyView = findViewById(R.id.tv_buy);
        buyView.setOnClickListener(this);
        // Runs after setContentView, so the window passed on already holds the layout.
        Utils.setDialogWidth(getContext(),getWindow());
    }
}
