/*
 * Shows the current report sort type as a tappable label in a RecyclerView row and lets the user
 * pick another type from a drop-down. On each bind, updateView casts the item to
 * ReportAnalysisType, sets the label text from its ordinal, shows or hides the label from the
 * visible flag, and can override the row's top margin. Tapping the label builds one
 * SwitchTypePopWin per holder on first use, shows it under the label, and reports the tap and any
 * chosen type through Callback. Only a rebind changes the label, so the host must rebind with the
 * new type.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.widget.popwin.SwitchTypePopWin;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Describe: 报告分析切换view
 */

public class ReportAnalysisSwitchVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy guard in this class; when a patch handles a call,
     * isSupported is true and the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean visible;//是否可用
    /**
     * The value -1 means leave the row's layout params as they are. Any other value, including 0,
     * is written as the top margin in pixels on every bind.
     */
    public int topMargin = -1;
    /**
     * Created on the first tap and reused on later taps, so its listener and selection persist for
     * the life of this holder.
     */
    public SwitchTypePopWin switchTypePopWin;
    public Callback callback;
    public TextView rankTypeView;

    /**
     * Leaves topMargin at -1, so bindData never touches the row's margin.
     */
    public ReportAnalysisSwitchVH(boolean visible, Callback callback) {
        this.visible = visible;
        this.callback = callback;
    }

    /**
     * topMargin is assigned straight to MarginLayoutParams, so it is in pixels, not dp.
     */
    public ReportAnalysisSwitchVH( boolean visible, int topMargin, Callback callback) {
        this.visible = visible;
        this.callback = callback;
        this.topMargin = topMargin;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16148, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // onClick matches the tapped view against rankTypeView, so this lookup must run before any
        // click can be routed.
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16151, new Class[]{View.class}, Void.TYPE).isSupported) {
            rankTypeView = itemView.findViewById(R.id.mTvRankType);
            rankTypeView.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_report_analysis_switch;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16150, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The popup is shown before onSwitchClicked runs, so the host is notified while the
        // drop-down is already open. Callback is called with no null check, so both constructors
        // need a non-null one.
        if (v == rankTypeView) {
            showSwitchTypePopWin();
            callback.onSwitchClicked();
        }
        // Tracking runs on both the patched and the normal path, so every click is recorded once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16153, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a ReportAnalysisType; any other type throws ClassCastException here.
        bindData((ReportAnalysisType) data, position);
    }

    private void bindData(ReportAnalysisType type, int position) {
        if (PatchProxy.proxy(new Object[]{type, new Integer(position)}, this, changeQuickRedirect, false, 16149, new Class[]{ReportAnalysisType.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!visible) {
            rankTypeView.setVisibility(View.GONE);
        } else {
            rankTypeView.setVisibility(View.VISIBLE);
        }
        // Ordinals 0, 1 and 2 map to the sequence-order, score-ascending and score-descending
        // labels. A later constant leaves the previous text in place, and on a recycled holder
        // that text may belong to another row.
        switch (type.ordinal()) {
            case 0:
                rankTypeView.setText("序号排序");
                break;
            case 1:
                rankTypeView.setText("分数升序");
                break;
            case 2:
                rankTypeView.setText("分数降序");
                break;
        }
        // For example, topMargin 24 sets lp.topMargin to 24 px on every bind. The cast requires
        // the row to be attached through a RecyclerView.
        if (topMargin != -1) {
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) mItemView.getLayoutParams();
            lp.topMargin = topMargin;
            mItemView.setLayoutParams(lp);
        }
    }

    private void showSwitchTypePopWin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing rankTypeView-independent state only once keeps a single popup and a single
        // anonymous callback per holder.
        if (switchTypePopWin == null) {
            switchTypePopWin = new SwitchTypePopWin(mContext, new SwitchTypePopWin.Callback() {

                @Override
                public void onTypeSelected(ReportAnalysisType type) {
                    if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 16154, new Class[]{ReportAnalysisType.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only forwards the chosen type; the label text is not changed here.
                    callback.onTypeChanged(type);
                }
            });
            // DEFAULT is preselected only when the popup is created. Later shows keep whatever
            // selection the popup already holds.
            switchTypePopWin.updateSelection(ReportAnalysisType.DEFAULT);
        }
        // Offsets the drop-down 23 dp to the left and 5 dp down from the label, converted to
        // pixels for the device density.
        switchTypePopWin.showAsDropDown(rankTypeView, FZUtils.dpToPx(mContext, -23), FZUtils.dpToPx(mContext, 5));
    }

    public interface Callback {

        void onSwitchClicked();

        void onTypeChanged(ReportAnalysisType type);
    }
}
