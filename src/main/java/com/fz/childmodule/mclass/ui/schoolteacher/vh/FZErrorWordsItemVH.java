/*
 * Binds one error-word row through FZBaseViewHolder, with the same ranking display and click
 * behaviour as FZErrorWordsAdapter's holder. findView must run before updateView, because findView
 * sets the views and the default colours that updateView restores. mItemView and mContext come
 * from the base class.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZErrorWordsStatusActivity;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZErrorWordsItemVH extends FZBaseViewHolder {
    public TextView indexView, wordView, percentView;
    public String taskId;
    public FZErrorWordsAdapter.Callback callback;
    /**
     * Both defaults are null until findView has run.
     */
    private Drawable.ConstantState defaultIndexBackground;
    private ColorStateList defaultPercentColors;

    public FZErrorWordsItemVH(String taskId, FZErrorWordsAdapter.Callback callback) {
        this.taskId = taskId;
        this.callback = callback;
    }

    @Override
    public void findView(View convertView) {
        indexView = convertView.findViewById(R.id.tv_index);
        wordView = convertView.findViewById(R.id.tv_error_word);
        percentView = convertView.findViewById(R.id.tv_percent);
        Drawable background = indexView.getBackground();
        // A view with no background stores null, and later rows are then given no background.
        defaultIndexBackground = background == null ? null : background.getConstantState();
        defaultPercentColors = percentView.getTextColors();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_error_wodrs_teacher;
    }

    @Override
    public void updateView(Object o, int position) {
        // The cast expects a WordsBean, and any other object throws ClassCastException.
        FZTaskReportDetail.WordsBean bean = (FZTaskReportDetail.WordsBean) o;
        indexView.setText(position + 1 + "");
        wordView.setText(bean.text);
        percentView.setText(bean.percent);
        // Ranking colours are set only for the first three positions; other rows get the layout defaults.
        indexView.setBackground(defaultIndexBackground == null ? null : defaultIndexBackground.newDrawable());
        percentView.setTextColor(defaultPercentColors);
        if (position == 0) {
            indexView.setBackgroundColor(Color.parseColor("#D95555"));
            percentView.setTextColor(Color.parseColor("#D95555"));

        }
        if (position == 1) {
            indexView.setBackgroundColor(Color.parseColor("#EEBD4A"));
            percentView.setTextColor(Color.parseColor("#EEBD4A"));
        }
        if (position == 2) {
            indexView.setBackgroundColor(Color.parseColor("#4A86EE"));
            percentView.setTextColor(Color.parseColor("#4A86EE"));
        }
        // The listener is replaced on each update, so a click always uses the bean most recently
        // bound. The callback fires before the activity starts.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWordClicked();
                FZErrorWordsStatusActivity.start(mContext, bean.text, taskId, bean.percent);
            }
        });
    }
}
