package com.prilavex.child.peiyin.activity.view;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

/**
 * Title bar of the old screens, shown as the custom view of the activity's action bar: a title, a
 * left and a right button (each an icon when an icon id is given, else a text when one is given,
 * else hidden). Taps on the left and right buttons go to the screen's {@link TitleBarListener}.
 */
public class TitleBar implements View.OnClickListener {

    public interface TitleBarListener {
        void onLeftClick();

        /**
         * Screens whose bar has no right button need not handle it.
         */
        default void onRightClick() {
        }
    }

    private final Context context;
    private final ActionBar actionBar;
    private final TitleBarListener listener;
    private final String title;
    private final int leftIconRes;
    private int rightIconRes;
    private final String leftText;
    private final String rightText;

    private View rootView;
    private TextView titleView;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvLeft;
    private TextView tvRight;

    public TitleBar(Context context, ActionBar actionBar, TitleBarListener listener, String title,
                    int leftIconRes, int rightIconRes, String leftText, String rightText) {
        this.context = context;
        this.actionBar = actionBar;
        this.listener = listener;
        this.title = title;
        this.leftIconRes = leftIconRes;
        this.rightIconRes = rightIconRes;
        this.leftText = leftText;
        this.rightText = rightText;
        rootView = LayoutInflater.from(context).inflate(R.layout.actionbar, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        ivLeft = (ImageView) rootView.findViewById(R.id.iv_left);
        ivRight = (ImageView) rootView.findViewById(R.id.iv_right);
        tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
        tvRight = (TextView) rootView.findViewById(R.id.tv_right);
        ivLeft.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        bindViews();
    }

    private void bindViews() {
        if (title != null) {
            titleView.setText(title);
        }
        bindSide(ivLeft, tvLeft, leftIconRes, leftText);
        bindSide(ivRight, tvRight, rightIconRes, rightText);
    }

    private static void bindSide(ImageView icon, TextView text, int iconRes, String label) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else if (label != null) {
            text.setText(label);
            text.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the bar into the action bar in place of its own logo and title.
     */
    public void init() {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(rootView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));
    }

    public void setup() {
        init();
    }

    /**
     * Puts the bar into the action bar and shows the action bar.
     */
    public void show() {
        init();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    public void hide() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Shows the given icon as the right button; 0 removes the icon (the right text shows if any).
     */
    public void setRightIcon(int iconRes) {
        rightIconRes = iconRes;
        bindSide(ivRight, tvRight, rightIconRes, rightText);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public TextView getRightView() {
        return tvRight;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == ivLeft || v == tvLeft) {
            listener.onLeftClick();
        } else if (v == ivRight || v == tvRight) {
            listener.onRightClick();
        }
    }
}
