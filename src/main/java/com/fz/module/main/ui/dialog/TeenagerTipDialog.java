/*
 * DialogFragment that builds a dialog in `onCreateView` which the back key and outside touches
 * cannot close. It makes the dialog full screen width with a transparent window background, then
 * wires two controls. Each control dismisses the dialog, notifies the optional `clickListener` and
 * passes its label to `recordClick`. The host sets `clickListener` before the user clicks.
 */
package com.fz.module.main.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class TeenagerTipDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public Button offButton;
    public LinearLayout settingLayout;

    /**
     * Public and set by the host; when it is null, the click handlers skip notification but still
     * dismiss and record.
     */
    public onDialogClickListener clickListener;

    public interface onDialogClickListener {
        void onAcknowledge();

        void onEnable();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34177, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getDialog() is only non-null when the fragment is shown as a dialog, so every call here
        // depends on that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both cancel paths are turned off, so only the two controls below close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.m_main_MyDialog);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // The dialog takes the screen's full pixel width and keeps its window's current height
        // attribute.
        DisplayMetrics disPlayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(disPlayMetrics);
        getDialog().getWindow().setLayout(disPlayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fz_dialog_teenager_tip, container,
                false);
        offButton = (Button) view.findViewById(R.id.btn_dialog_off);
        settingLayout = (LinearLayout) view.findViewById(R.id.teenage_setting);
        // Consume the back key so the dialog cannot be dismissed with it
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        offButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The acknowledge path notifies the listener before dismissing, whereas the
                // setting path below dismisses first and then notifies.
                if (clickListener != null) {
                    clickListener.onAcknowledge();
                }
                getDialog().dismiss();
                recordClick(TeenagerTipDialog.this, "我知道了");
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
                if (clickListener != null) {
                    clickListener.onEnable();
                }
                recordClick(TeenagerTipDialog.this, "开启");
            }
        });

        return view;
    }

    /**
     * Static helper that takes the dialog explicitly and throws NullPointerException for a null
     * dialog; `content` is the label of the clicked control.
     */
    public static void recordClick(TeenagerTipDialog teenagerTipDialog, final String content) {
        if (PatchProxy.proxy(new Object[]{teenagerTipDialog, content}, null, changeQuickRedirect, true, 34179, new Class[]{TeenagerTipDialog.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (teenagerTipDialog == null) {
            throw new NullPointerException();
        }
        // A second proxy check is made against the dialog instance, and only when no redirect
        // handles it is the parameter map with the click label built.
        if (!PatchProxy.proxy(new Object[]{content}, teenagerTipDialog, changeQuickRedirect, false, 34178, new Class[]{String.class}, Void.TYPE).isSupported) {
            Map<String, Object> params = new HashMap<>();
            params.put("Click_content", content);
        }
    }

}
