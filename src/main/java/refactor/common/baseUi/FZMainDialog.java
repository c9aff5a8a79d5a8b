/*
 * Builds a general dialog from a Builder. Callers fill the Builder and call build(), and onCreate
 * later reads it once to choose between an icon and a title-plus-text body, and between one button
 * and a left/right pair. The constructor is private, so every instance comes from Builder.build()
 * and keeps a reference to that same Builder. Changes made to it after onCreate has run are not
 * shown. A button with no listener falls back to dismissing the dialog.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils;

/**
 * 一般通用的弹窗
 */

public class FZMainDialog extends AlertDialog {

    private Builder builder;

    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_single)
    TextView mTvSingle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.layout_two_button)
    LinearLayout mLayoutTwoButton;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private FZMainDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.FZMainDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_main);
        // Views must be bound before the branches below touch them. After binding, the window is
        // handed to DensityUtil along with the context.
        ButterKnife.bind(this);
        DensityUtil.setDialogWindow(getContext(), getWindow());

        // A nonzero icon replaces the whole text area, so the title and content are not set at
        // all.
        if (builder.iconResId != 0) {
            mImg.setVisibility(View.VISIBLE);
            mImg.setImageResource(builder.iconResId);
            mLayoutContent.setVisibility(View.GONE);
        } else {
            mImg.setVisibility(View.GONE);
            mLayoutContent.setVisibility(View.VISIBLE);
            // A title id of 0 leaves whatever text the layout already holds.
            if (builder.getTitleResId() != 0) {
                mTvTitle.setText(builder.getTitleResId());
            }
            // The content string is used only when no content resource id is set. For example,
            // contentResId 0 with content null shows empty text.
            if (builder.getContentResId() == 0) {
                mTvContent.setText(builder.getContent());
            } else {
                mTvContent.setText(builder.getContentResId());
            }
        }

        // A nonzero single-button text id selects one-button mode and hides the pair. Otherwise
        // the two-button row is shown.
        if (builder.getSingleTextResId() != 0) {
            mLayoutTwoButton.setVisibility(View.GONE);
            mTvSingle.setVisibility(View.VISIBLE);
            mTvSingle.setText(builder.getSingleTextResId());
            int singleColor = builder.getSingleTextColor();
            // A color of 0 means unset and maps to c1, so a literal color value of 0 cannot be
            // chosen.
            mTvSingle.setTextColor(singleColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : singleColor);
            if (builder.getSingleListener() != null) {
                ViewUtils.setDialogOnClickListener(mTvSingle, builder.getSingleListener(), this);
            } else {
                setDismissOnClick(mTvSingle);
            }
        } else {
            mLayoutTwoButton.setVisibility(View.VISIBLE);
            mTvSingle.setVisibility(View.GONE);
            // Button text ids of 0 keep the layout's default labels.
            if (builder.getLeftTextResId() != 0) {
                mTvLeft.setText(builder.getLeftTextResId());
            }
            if (builder.getRightTextResId() != 0) {
                mTvRight.setText(builder.getRightTextResId());
            }
            int leftColor = builder.getLeftTextColor();
            int rightColor = builder.getRightTextColor();
            mTvLeft.setTextColor(leftColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : leftColor);
            mTvRight.setTextColor(rightColor == 0 ? ContextCompat.getColor(getContext(), R.color.c1) : rightColor);
            // Each button is wired on its own. For example, setLeftButton(id, null) with
            // setRightButton(id, listener) gives a left button that only dismisses and a right
            // button passed to ViewUtils along with this dialog.
            if (builder.getLeftListener() != null) {
                ViewUtils.setDialogOnClickListener(mTvLeft, builder.getLeftListener(), this);
            } else {
                setDismissOnClick(mTvLeft);
            }
            if (builder.getRightListener() != null) {
                ViewUtils.setDialogOnClickListener(mTvRight, builder.getRightListener(), this);
            } else {
                setDismissOnClick(mTvRight);
            }
        }

    }

    /**
     * Attaches a click handler that only dismisses the dialog. A null view is skipped.
     */
    private void setDismissOnClick(View view) {
        if (view != null) {
            ViewUtils.setOnClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Holds the dialog settings as plain fields, where 0 or null means unset. The setters return
     * this, so calls can be chained before build().
     */
    public static class Builder {
        private Context context;
        private int iconResId;
        private int titleResId;
        private int contentResId;
        private String content;
        private int leftTextResId;
        private int rightTextResId;
        private int singleTextResId;
        private int leftTextColor;
        private int rightTextColor;
        private int singleTextColor;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;
        private View.OnClickListener singleListener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * Creates a new dialog on each call, and all of them read this same Builder when they are
         * first shown.
         */
        public FZMainDialog build() {
            return new FZMainDialog(context, this);
        }

        public int getTitleResId() {
            return titleResId;
        }

        public Builder setTitleResId(@StringRes int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public int getContentResId() {
            return contentResId;
        }

        public Builder setContentResId(@StringRes int contentResId) {
            this.contentResId = contentResId;
            return this;
        }

        public String getContent() {
            return content;
        }

        public int getLeftTextResId() {
            return leftTextResId;
        }

        /**
         * Sets the label and the listener together. Passing a null listener makes the button
         * dismiss the dialog.
         */
        public Builder setLeftButton(@StringRes int leftTextResId, View.OnClickListener leftListener) {
            this.leftTextResId = leftTextResId;
            this.leftListener = leftListener;
            return this;
        }

        public int getRightTextResId() {
            return rightTextResId;
        }

        /**
         * Follows the same rule as the left button: a null listener means the button dismisses on
         * click.
         */
        public Builder setRightButton(@StringRes int rightTextResId, View.OnClickListener rightListener) {
            this.rightTextResId = rightTextResId;
            this.rightListener = rightListener;
            return this;
        }

        public int getSingleTextResId() {
            return singleTextResId;
        }

        public int getLeftTextColor() {
            return leftTextColor;
        }

        public int getRightTextColor() {
            return rightTextColor;
        }

        public int getSingleTextColor() {
            return singleTextColor;
        }

        public View.OnClickListener getLeftListener() {
            return leftListener;
        }

        public View.OnClickListener getRightListener() {
            return rightListener;
        }

        public View.OnClickListener getSingleListener() {
            return singleListener;
        }
    }
}
