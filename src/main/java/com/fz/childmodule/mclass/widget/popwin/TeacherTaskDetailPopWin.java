/*
 * Offers a small menu of task actions in a 100dp-wide popup over a translucent dark background and
 * routes taps to one of two listener types. The first constructor takes an OnClickListener for the
 * three option rows. The second takes an OnOtherClickListener, can relabel the first option and
 * reveal the score row, and makes onClick use that listener for all four targets. Each tap that
 * reaches onClick's main path ends with dismiss, so the window closes after any choice.
 */
package com.fz.childmodule.mclass.widget.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能描述:老师端任务详情弹窗
 *
 */
public class TeacherTaskDetailPopWin extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public TextView optionOne;
    public TextView optionTwo;
    public TextView optionThree;
    public LinearLayout updateScoreLayout;
    /**
     * Set by the first constructor. onClick uses it only when otherListener is null.
     */
    public OnClickListener listener;
    /**
     * Set by the second constructor. When present, it takes priority over listener in onClick.
     */
    public OnOtherClickListener otherListener;


    public TeacherTaskDetailPopWin(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        initView(context);
    }

    /**
     * Both constructors call this before touching optionOne or updateScoreLayout; those fields
     * stay null until it has run.
     */
    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16435, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.child_class_pop_teacher_task_detail, null, false);

        optionOne = view.findViewById(R.id.mTvOne);
        optionOne.setOnClickListener(this);

        optionTwo = view.findViewById(R.id.mTvTwo);
        optionTwo.setOnClickListener(this);

        optionThree = view.findViewById(R.id.mTvThree);
        optionThree.setOnClickListener(this);

        updateScoreLayout = view.findViewById(R.id.mLayoutUpdateScore);
        updateScoreLayout.setOnClickListener(this);

        setWidth(FZUtils.dpToPx(this.context, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        // Black with alpha 0x88 (136 of 255), which dims everything behind the menu items.
        setBackgroundDrawable(new ColorDrawable(0x88000000));
        setOutsideTouchable(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16434, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With otherListener set, the score row is routed as well. Otherwise a tap on the score
        // row calls nothing and only dismisses the window.
        if (otherListener != null) {
            if (v == optionOne) {
                otherListener.onOptionOneClick();
            } else if (v == optionTwo) {
                otherListener.onOptionTwoClick();
            } else if (v == optionThree) {
                otherListener.onOptionThreeClick();
            } else if (v == updateScoreLayout) {
                otherListener.onUpdateScoreClick();
            }
        } else {
            if (v == optionOne) {
                listener.onOptionOneClick();
            } else if (v == optionTwo) {
                listener.onOptionTwoClick();
            } else if (v == optionThree) {
                listener.onOptionThreeClick();
            }
        }

        // Any click reaching here closes the popup, including taps on views that matched no
        // branch.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClickListener {
        void onOptionOneClick();

        void onOptionThreeClick();

        void onOptionTwoClick();

    }

    /**
     * Runs initView first, because the relabel and visibility change below need the views it
     * finds. When showScoreLayout is false, the layout's own text and visibility are kept.
     */
    public TeacherTaskDetailPopWin(Context context, boolean showScoreLayout, OnOtherClickListener listener) {
        this.context = context;
        this.otherListener = listener;
        initView(context);
        if (showScoreLayout) {
            optionOne.setText("修改视频");
            updateScoreLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Extends OnClickListener, so an implementer handles all three options as well as the score
     * row.
     */
    public interface OnOtherClickListener extends OnClickListener {
        void onUpdateScoreClick();
    }
}
