/*
 * Presents three sort choices for a report analysis (default, score up, score down) in a
 * wrap-content popup and reports the chosen ReportAnalysisType through Callback. The constructor
 * inflates the layout and wires all three TextViews to onClick. A tap calls the callback, marks
 * the chosen row via updateSelection, then dismisses the window. The owner can also call
 * updateSelection before showing the popup to mark the current type; this relies on initView
 * having already set the three text fields.
 */
package com.fz.childmodule.mclass.widget.popwin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 功能描述：报告分析类型切换弹窗
 */

public class SwitchTypePopWin extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * May be null. In that case onClick neither notifies nor updates the marks, but it still
     * dismisses the window.
     */
    public Callback callback;

    public TextView defaultText;
    public TextView upText;
    public TextView downText;

    public SwitchTypePopWin(Context context, Callback callback) {
        super(context, null);
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16433, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_pop_switch_type, null, false);

        defaultText = view.findViewById(R.id.mTvDefault);
        defaultText.setOnClickListener(this);

        upText = view.findViewById(R.id.mTvUp);
        upText.setOnClickListener(this);

        downText = view.findViewById(R.id.mTvDown);
        downText.setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
    }

    /**
     * 更新选中状态
     */
    public void updateSelection(ReportAnalysisType curType) {
        if (PatchProxy.proxy(new Object[]{curType}, this, changeQuickRedirect, false, 16432, new Class[]{ReportAnalysisType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every row is first reset to grey with no trailing icon, so only the row picked below
        // ends up dark and checked.
        defaultText.setTextColor(Color.parseColor("#999999"));
        upText.setTextColor(Color.parseColor("#999999"));
        downText.setTextColor(Color.parseColor("#999999"));
        defaultText.setCompoundDrawables(null, null, null, null);
        upText.setCompoundDrawables(null, null, null, null);
        downText.setCompoundDrawables(null, null, null, null);


        // A new drawable is created on each call and attached to exactly one row. setTint exists
        // only from API 21, so older devices show the icon untinted.
        Drawable rightSelection = context.getResources().getDrawable(R.drawable.child_class_icon_select);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rightSelection.setTint(Color.parseColor("#333333"));
        }
        // setCompoundDrawables uses the drawable's current bounds, so without these bounds the
        // icon would have zero size and not appear.
        rightSelection.setBounds(0, 0, rightSelection.getIntrinsicWidth(), rightSelection.getIntrinsicHeight());

        // curType must be non-null for the switch. Any value outside these three cases leaves all
        // rows grey and unmarked.
        switch (curType) {
            case DEFAULT:
                defaultText.setTextColor(Color.parseColor("#333333"));
                defaultText.setCompoundDrawablePadding(FZUtils.dpToPx(context, 4));
                defaultText.setCompoundDrawables(null, null, rightSelection, null);
                break;
            case SCORE_UP:
                upText.setTextColor(Color.parseColor("#333333"));
                upText.setCompoundDrawablePadding(FZUtils.dpToPx(context, 4));
                upText.setCompoundDrawables(null, null, rightSelection, null);
                break;
            case SCORE_DOWN:
                downText.setTextColor(Color.parseColor("#333333"));
                downText.setCompoundDrawablePadding(FZUtils.dpToPx(context, 4));
                downText.setCompoundDrawables(null, null, rightSelection, null);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16431, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Even when the PatchProxy path handles the click, the click is still recorded by the
            // analytics helper before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The callback runs before the marks are redrawn. Taps on any view other than the three
        // rows skip both steps and only dismiss.
        if (v == defaultText && callback != null) {
            callback.onTypeSelected(ReportAnalysisType.DEFAULT);
            updateSelection(ReportAnalysisType.DEFAULT);
        } else if (v == downText && callback != null) {
            callback.onTypeSelected(ReportAnalysisType.SCORE_DOWN);
            updateSelection(ReportAnalysisType.SCORE_DOWN);
        } else if (v == upText && callback != null) {
            callback.onTypeSelected(ReportAnalysisType.SCORE_UP);
            updateSelection(ReportAnalysisType.SCORE_UP);
        }
        // Dismissal happens for every tap routed here, whether or not a callback is set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Receives the type the user picked. It is called from onClick, on the thread that delivers
     * view clicks.
     */
    public interface Callback {
        void onTypeSelected(ReportAnalysisType type);
    }
}
