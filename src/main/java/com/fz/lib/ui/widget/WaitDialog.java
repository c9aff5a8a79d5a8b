package com.fz.lib.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal "please wait" box: a spinning progress and a message under it (hidden while the
 * message is empty). Not cancelable by touching outside unless the caller allows it.
 */
public class WaitDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView messageView;

    public WaitDialog(Context context) {
        this(context, 0);
    }

    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);
        root.setMinimumWidth(dp(context, 100));
        progressBar = new ProgressBar(context);
        root.addView(progressBar);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, dp(context, 8), 0, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /** The text under the progress; empty hides it. */
    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setWaitText(String message) {
        setMessage(message);
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
