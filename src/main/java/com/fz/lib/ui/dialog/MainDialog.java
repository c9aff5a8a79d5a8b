/*
 * Generic confirmation dialog configured by its nested Builder. The builder only collects values
 * and create wraps it in a MainDialog. When the dialog is first built, onCreate reads those values
 * to choose an image-only body or a title-and-message body, and to show either no buttons or a
 * two-button row. The dialog holds the builder by reference, so fields changed after create but
 * before the first show still take effect.
 */
package com.fz.lib.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of every setting read in onCreate; it must be non-null, since onCreate dereferences
     * it without a check.
     */
    public Builder builder;
    public ImageView imageView;
    public TextView titleView;
    public TextView contentView;
    public TextView singleButton;
    public TextView leftButton;
    public TextView rightButton;
    public View dividerLine;
    public View contentLayout;
    public View twoButtonLayout;

    public MainDialog(Context context, Builder builder, MainDialogClickListener listener) {
        super(context, R.style.lib_ui_MainDialog);
        this.builder = builder;
    }

    /**
     * Mutable holder for the dialog settings; most zero or null fields mean "not set" and make
     * onCreate hide a view or fall back to a default.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int messageRes;
        public int leftButtonTextRes;
        public int rightButtonTextRes;
        public int leftButtonColor;
        /**
         * Window width in pixels; 0 selects 70% of the screen width instead.
         */
        public int width;
        public String title;
        public String message;
        public boolean showButtons;
        public Context context;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        /**
         * A non-zero value switches the dialog to image-only mode, hiding the title and message
         * block.
         */
        public int imageRes;
        /**
         * Gravity of the message text only; it is not applied in image-only mode.
         */
        public int gravity;

        public Builder(@NonNull Context context) {
            this.context = context;
            this.gravity = Gravity.CENTER;
        }

        /**
         * Passes this builder by reference and no click listener; button behaviour comes from
         * leftClickListener and rightClickListener instead.
         */
        public MainDialog create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30834, new Class[]{}, MainDialog.class);
            if (result.isSupported) {
                return (MainDialog) result.result;
            }
            return new MainDialog(context, this, null);
        }
    }

    /**
     * Makes a click on the given view only dismiss the dialog, and a null view is ignored; it is
     * used for buttons that have no caller listener.
     */
    public final void setDismissOnClick(View layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 30829, new Class[]{View.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        if (layout != null) {
            layout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30833, new Class[]{View.class}, Void.TYPE);
                    if (result.isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30828, new Class[]{Bundle.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_ui_dialog_main);
        imageView = findViewById(R.id.img);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        singleButton = findViewById(R.id.tv_single);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        dividerLine = findViewById(R.id.view_line);
        contentLayout = findViewById(R.id.layout_content);
        twoButtonLayout = findViewById(R.id.layout_two_button);

        // A fixed width takes precedence when set. For example, builder.width 0 on a 1080px-wide
        // screen gives (int)(1080 * 0.7) = 756px. The height always wraps content.
        if (builder.width != 0) {
            if (getWindow() != null)
                getWindow().setLayout(builder.width, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {

            if (getWindow() != null) {
                getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

        // Image and text are exclusive: with imageRes set, only the image shows, and title,
        // message and gravity are not applied.
        if (builder.imageRes != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(builder.imageRes);
            contentLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(builder.title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(builder.title);
            }
            // A message resource takes priority over the message string. For example, with
            // messageRes set and message "Hi", the resource text is shown; with neither set, the
            // message view is hidden.
            if (builder.messageRes == 0) {
                if (!TextUtils.isEmpty(builder.message)) {
                    contentView.setText(builder.message);
                } else {
                    contentView.setVisibility(View.GONE);
                }
            } else {
                contentView.setText(builder.messageRes);
            }
            contentView.setGravity(builder.gravity);
        }

        // With showButtons false, the button row and the divider are hidden. The single button is
        // hidden in both branches, so only the two-button row can appear.
        if (!builder.showButtons) {
            twoButtonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        } else {
            twoButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            // Both text resource ids must be valid when showButtons is true, since setText(int)
            // resolves them as string resources and an id of 0 fails to resolve.
            leftButton.setText(builder.leftButtonTextRes);
            rightButton.setText(builder.rightButtonTextRes);
            int leftButtonColor = builder.leftButtonColor;
            // A leftButtonColor of 0 falls back to the same green as the right button. Any other
            // value is used as a colour int, so opaque black needs its alpha bits (0xFF000000),
            // not 0.
            leftButton.setTextColor(leftButtonColor == 0 ? Color.parseColor("#2bc329") : leftButtonColor);
            rightButton.setTextColor(Color.parseColor("#2bc329"));
            // The caller's listener runs before dismiss, while the dialog is still showing;
            // without a listener, the button just dismisses.
            if (builder.leftClickListener != null) {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30831, new Class[]{View.class}, Void.TYPE);
                        if (result.isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        builder.leftClickListener.onClick(v);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                setDismissOnClick(leftButton);
            }
            if (builder.rightClickListener != null) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30832, new Class[]{View.class}, Void.TYPE);
                        if (result.isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        builder.rightClickListener.onClick(view);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                setDismissOnClick(rightButton);
            }
        }
    }
}
