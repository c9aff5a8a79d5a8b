package com.fz.childmodule.mclass.ui.teacher_auth.view;

import android.app.ActionBar;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts a simple bar into the activity's action bar: a back button (icon or text) on the left, the
 * title in the middle and an optional button on the right, whose taps go to the listener. Without
 * an action bar (null) nothing is shown.
 */
public class ActionBarViewHelper implements View.OnClickListener {

    public interface OnActionBarButtonClick {
        void onBackClick();

        void onRightClick();
    }

    public ActionBar actionBar;
    public OnActionBarButtonClick listener;
    public View leftView;
    public View rightView;
    public TextView titleView;

    /**
     * A resource id of 0 or a null text leaves that side empty; an icon wins over a text.
     */
    public ActionBarViewHelper(Context context, ActionBar actionBar, OnActionBarButtonClick listener, String title,
                               int leftDrawableResId, int rightDrawableResId, String left, String right) {
        this.actionBar = actionBar;
        this.listener = listener;
        if (actionBar == null) {
            return;
        }
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        leftView = button(context, leftDrawableResId, left);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        rightView = button(context, rightDrawableResId, right);
        bar.addView(leftView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bar.addView(rightView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        leftView.setOnClickListener(this);
        rightView.setOnClickListener(this);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(bar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    private static View button(Context context, int drawableResId, String text) {
        if (drawableResId != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(drawableResId);
            return imageView;
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
        return textView;
    }

    public void show() {
        if (actionBar != null) {
            actionBar.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onBackClick();
        } else if (v == rightView) {
            listener.onRightClick();
        }
    }
}
