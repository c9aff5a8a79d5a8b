/*
 * Shows an alert dialog configured by its Builder: either a single image or a title with content
 * text, and optionally a left and a right button. Builder.create passes the builder itself to the
 * private constructor, and onCreate reads the builder's fields only when the dialog is first
 * created, so builder changes made before then still take effect. ButterKnife.bind fills the view
 * fields through FZMainDialog_ViewBinding.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.view.Gravity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZMainDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(4641)
    public TextView mTvTitle;
    @BindView(4491)
    public TextView mTvContent;
    @BindView(4531)
    public TextView mTvLeft;
    @BindView(4575)
    public TextView mTvRight;
    @BindView(3670)
    public LinearLayout mLayoutTwoButton;
    @BindView(4588)
    public TextView mTvSingle;
    @BindView(3392)
    public ImageView mImg;
    @BindView(3611)
    public View mLayoutContent;
    @BindView(4696)
    public View mViewLine;
    /**
     * The same Builder object that created this dialog, not a copy.
     */
    public Builder builder;

    private FZMainDialog(Context context, Builder builder) {
        super(context, R.style.child_class_FZMainDialog);
        this.builder = builder;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16395, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before ButterKnife.bind, which looks up each field's view in it.
        setContentView(R.layout.child_class_dialog_main);
        ButterKnife.bind(this);
        // Width is 70% of the screen and height -2 wraps the content; for example, a
        // 1080-pixel-wide screen gives a 756-pixel-wide window.
        getWindow().setLayout((int) (FZUtils.getScreenWidth(getContext()) * 0.7d), -2);
        // A nonzero image resource replaces the whole text area, so the title and content settings
        // are ignored in that case.
        if (this.builder.imageRes != 0) {
            this.mImg.setVisibility(View.VISIBLE);
            this.mImg.setImageResource(this.builder.imageRes);
            this.mLayoutContent.setVisibility(View.GONE);
        } else {
            this.mImg.setVisibility(View.GONE);
            this.mLayoutContent.setVisibility(View.VISIBLE);
            // A title resource of 0 hides the title view instead of showing empty text.
            if (this.builder.titleRes != 0) {
                this.mTvTitle.setText(this.builder.titleRes);
            } else {
                this.mTvTitle.setVisibility(View.GONE);
            }
            // contentRes wins whenever it is nonzero; with both unset, the content is set from a
            // null contentText.
            if (this.builder.contentRes == 0) {
                this.mTvContent.setText(this.builder.contentText);
            } else {
                this.mTvContent.setText(this.builder.contentRes);
            }
            this.mTvContent.setGravity(Gravity.NO_GRAVITY);
        }
        // Without two buttons the dialog shows no button at all, because the single button is
        // hidden in both branches.
        if (!this.builder.showTwoButtons) {
            this.mLayoutTwoButton.setVisibility(View.GONE);
            this.mTvSingle.setVisibility(View.GONE);
            this.mViewLine.setVisibility(View.GONE);
            return;
        }
        this.mLayoutTwoButton.setVisibility(View.VISIBLE);
        this.mTvSingle.setVisibility(View.GONE);
        this.mTvLeft.setText(this.builder.leftTextRes);
        this.mTvRight.setText(this.builder.rightTextRes);
        int leftColor = this.builder.leftColor;
        int rightColor = this.builder.rightColor;
        // A color of 0 means unset and falls back to the c1 color resource; this holds for each
        // button separately.
        if (leftColor == 0) {
            leftColor = ContextCompat.getColor(getContext(), R.color.c1);
        }
        this.mTvLeft.setTextColor(leftColor);
        if (rightColor == 0) {
            rightColor = ContextCompat.getColor(getContext(), R.color.c1);
        }
        this.mTvRight.setTextColor(rightColor);
        // When no listener is given, clicking the button dismisses the dialog.
        FZViewUtils.setClickListener(this.mTvLeft, this.builder.leftClickListener, this);
        FZViewUtils.setClickListener(this.mTvRight, this.builder.rightClickListener, this);
    }

    /**
     * Fields default to 0, false or null, and a resource or color of 0 counts as not set.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public int imageRes;
        public View.OnClickListener leftClickListener;
        public int leftColor;
        public int leftTextRes;
        public View.OnClickListener rightClickListener;
        public int rightColor;
        public int rightTextRes;
        public boolean showTwoButtons;
        public int titleRes;
        public int contentRes = 0;
        public String contentText = null;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * A patch may return its own dialog; otherwise each call creates a new dialog that shares
         * this builder.
         */
        public FZMainDialog create() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16397, new Class[0], FZMainDialog.class);
            if (result.isSupported) {
                return (FZMainDialog) result.result;
            }
            return new FZMainDialog(this.context, this);
        }
    }
}
