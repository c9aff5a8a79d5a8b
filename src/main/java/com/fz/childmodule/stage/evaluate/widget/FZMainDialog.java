/*
 * Builds and lays out a fixed-layout alert dialog. The nested Builder collects resource ids,
 * colors, click listeners and a cancelable flag. build() creates the dialog around that Builder
 * but applies only cancelability; everything else is read from the Builder in onCreate, when the
 * dialog is first shown. The dialog then shows either an icon or a title and message, and either a
 * two-button row or no buttons, with the single-button view always hidden. A button without a
 * listener simply dismisses the dialog.
 */
package com.fz.childmodule.stage.evaluate.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.stage.R;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZViewUtils;

public class FZMainDialog extends AlertDialog {
    public TextView titleView, contentView;
    public LinearLayout buttonLayout;
    public TextView leftButton, rightButton;
    public TextView singleButton;
    public ImageView imageView;
    public View contentLayout;
    /**
     * Kept so onCreate can read the settings, which means fields changed on the Builder after
     * build() but before the first show still take effect.
     */
    public FZMainDialog.Builder builder;
    public View dividerLine;

    /**
     * Private, so dialogs come only from Builder.build(), which also applies the cancelable flag.
     */
    private FZMainDialog(Context context, FZMainDialog.Builder builder) {
        super(context, R.style.child_stage_FZMainDialog);
        this.builder = builder;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_dialog_main);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        leftButton = (TextView) findViewById(R.id.tv_left);
        rightButton = (TextView) findViewById(R.id.tv_right);
        buttonLayout = (LinearLayout) findViewById(R.id.layout_two_button);
        singleButton = (TextView) findViewById(R.id.tv_single);
        imageView = (ImageView) findViewById(R.id.img);
        contentLayout = findViewById(R.id.layout_content);
        dividerLine = findViewById(R.id.view_line);
        // dialog takes 70% of the screen width
        getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7), -2);
        // A nonzero icon takes over the whole content area. Title and message are not applied in
        // this branch, so an icon set alongside a title hides the title.
        if (builder.iconResId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(builder.iconResId);
            contentLayout.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Resource id 0 means unset. A missing title removes its view, while a missing message
            // only clears the text.
            if (builder.titleResId == 0) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(builder.titleResId);
            }
            if (builder.messageResId == 0) {
                contentView.setText(null);
            } else {
                contentView.setText(builder.messageResId);
            }
            contentView.setGravity(Gravity.NO_GRAVITY);
        }

        // showButtons is set by either button setter, and both button texts are then read from the
        // Builder.
        if (builder.showButtons) {
            buttonLayout.setVisibility(View.VISIBLE);
            singleButton.setVisibility(View.GONE);
            leftButton.setText(builder.leftTextResId);
            rightButton.setText(builder.rightTextResId);
            int leftColor = builder.leftColor;
            int rightColor = builder.rightColor;
            // A color of 0 means unset and falls back to R.color.c1, so a fully transparent color
            // can't be chosen this way.
            leftButton.setTextColor(leftColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : leftColor);
            rightButton.setTextColor(rightColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : rightColor);
            // A supplied listener is wired through FZViewUtils together with this dialog. Without
            // one, the button only dismisses.
            if (builder.leftClickListener != null) {
                FZViewUtils.setDialogClickListener(leftButton, builder.leftClickListener, this);
            } else {
                dismissOnClick(leftButton);
            }
            if (builder.rightClickListener != null) {
                FZViewUtils.setDialogClickListener(rightButton, builder.rightClickListener, this);
            } else {
                dismissOnClick(rightButton);
            }
        } else {
            // With no buttons the divider is hidden too, leaving just the image or text block.
            buttonLayout.setVisibility(View.GONE);
            singleButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * A null view is ignored; otherwise any earlier click listener on the view is replaced.
     */
    public final void dismissOnClick(View view) {
        if (view != null) {
            view.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Every field defaults to 0, false or null, which onCreate reads as unset. Callers may set the
     * public fields directly instead of using the setters.
     */
    public static class Builder {
        public Context context;
        public int leftTextResId, rightTextResId;
        public int titleResId;
        public int messageResId;
        public boolean showButtons;
        public View.OnClickListener leftClickListener;
        public View.OnClickListener rightClickListener;
        public int iconResId;
        public int leftColor, rightColor;

        public Builder(@NonNull Context context) {
            this.context = context;
        }


        /**
         * Defaults to true; build() passes it to Dialog.setCancelable.
         */
        public boolean cancelable = true;

        public Builder setTitle(int resId) {
            titleResId = resId;
            return this;
        }

        public Builder setContent(int resId) {
            messageResId = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The negative button is the left one; setting it shows the two-button row. */
        public Builder setNegativeButton(int textResId, View.OnClickListener listener) {
            showButtons = true;
            leftTextResId = textResId;
            leftClickListener = listener;
            return this;
        }

        public Builder setNegativeTextColor(int color) {
            leftColor = color;
            return this;
        }

        /** The positive button is the right one; setting it shows the two-button row. */
        public Builder setPositiveButton(int textResId, View.OnClickListener listener) {
            showButtons = true;
            rightTextResId = textResId;
            rightClickListener = listener;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            rightColor = color;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this Builder, so later Builder changes affect
         * every dialog from it that has not yet been shown.
         */
        public FZMainDialog build() {
            FZMainDialog dialog = new FZMainDialog(context, this);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
