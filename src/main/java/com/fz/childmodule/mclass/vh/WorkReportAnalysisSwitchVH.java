/*
 * Shows the sort type of the report analysis list and lets the user pick another one from a
 * drop-down popup. updateView sets the label text from the type's ordinal, hides or shows the
 * label, and can apply a top margin. Clicking the label creates a SwitchTypePopWin on first use
 * and reuses it afterwards, passing each picked type to Callback.onTypeChanged; the label text
 * changes only when the row is bound again with the new type.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.widget.popwin.SwitchTypePopWin;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;

public class WorkReportAnalysisSwitchVH extends FZBaseViewHolder implements View.OnClickListener {
    public TextView rankTypeView;
    public SwitchTypePopWin popWin;
    public interface Callback {
        void onTypeChanged(ReportAnalysisType type);
    }
    public Callback callback;
    public boolean showSwitch;
    /**
     * -1 keeps the margin from the layout; any other value is applied as the item's top margin in
     * pixels.
     */
    public int topMargin = -1;
    public WorkReportAnalysisSwitchVH(boolean showSwitch,int topMargin,Callback callback) {
        this.showSwitch = showSwitch;
        this.callback = callback;
        this.topMargin = topMargin;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_report_analysis_switch;
    }

    @Override
    public void findView(View view) {
        rankTypeView = view.findViewById(R.id.mTvRankType);
        rankTypeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == rankTypeView) {
            if (popWin == null) {
                popWin = new SwitchTypePopWin(mContext, new SwitchTypePopWin.Callback() {
                    @Override
                    public void onTypeSelected(ReportAnalysisType type) {
                        callback.onTypeChanged(type);
                    }
                });
                // updateSelection is called only when the popup is created, so it starts with
                // DEFAULT selected.
                popWin.updateSelection(ReportAnalysisType.DEFAULT);
            }
            // Shifts the popup 23dp left and 5dp below the label, converted to pixels.
            int xOffset = FZUtils.dpToPx(mContext, -23);
            int yOffset = FZUtils.dpToPx(mContext, 5);
            popWin.showAsDropDown(rankTypeView, xOffset, yOffset);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        ReportAnalysisType type = (ReportAnalysisType) data;
        if(!showSwitch){
            rankTypeView.setVisibility(View.GONE);
        }else{
            rankTypeView.setVisibility(View.VISIBLE);
        }
        // 按排序类型的序号显示文案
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
        if(topMargin != -1) {
            // The cast requires the item to sit inside a RecyclerView.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mItemView.getLayoutParams();
            params.topMargin = topMargin;
            mItemView.setLayoutParams(params);
        }
    }
}
