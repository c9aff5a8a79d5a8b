package com.fz.childmodule.studynavigation.dubReport;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One knowledge point of the dubbing report: its title, marked as passed once the knowledge
 * checkpoint of the work was passed. The row is built in code.
 */
public class DubbingReportKnowledgeVH extends BaseViewHolder<DubbingReprotKnowledge.KpListsBean> {

    public TextView mTextTitle;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void findView(View contentView) {
        mTextTitle = (TextView) contentView;
    }

    @Override
    public void updateView(DubbingReprotKnowledge.KpListsBean data, int position) {
        if (data == null) {
            return;
        }
        mTextTitle.setText((data.isPass ? "✓ " : "") + (data.title == null ? "" : data.title));
        mTextTitle.setTextColor(data.isPass ? Color.parseColor("#33CC66") : Color.parseColor("#333333"));
    }
}
