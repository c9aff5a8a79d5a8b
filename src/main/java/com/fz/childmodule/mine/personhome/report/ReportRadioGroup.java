/*
 * Arranges children in a two-column, three-row grid of equal cells inside the padding. onMeasure
 * splits the size given by the parent into cellWidth and cellHeight and measures each child to
 * exactly one cell. onLayout places children using those fields, so it relies on a measure pass
 * having run first. Children 0 to 2 fill the left column top to bottom, and later children fill
 * the right column.
 */
package com.fz.childmodule.mine.personhome.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ReportRadioGroup extends ViewGroup {


    public int cellWidth;
    public int cellHeight;
    public ReportRadioGroup(Context context) {
        super(context);
    }
    public ReportRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 前三个子View放在第一列，其余放在第二列
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i < 3) {
                child.layout(getPaddingLeft(), i * cellHeight +getPaddingTop(), cellWidth+getPaddingLeft(), (i + 1) * cellHeight+getPaddingTop());
            } else {
                // The row index restarts at 0, so child 3 sits beside child 0 and child 5 sits
                // beside child 2.
                child.layout(cellWidth+getPaddingLeft(), (i-3) * cellHeight+getPaddingTop(), cellWidth * 2+getPaddingLeft(), (i-2) * cellHeight+getPaddingTop());
            }
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division drops the remainder: a width of 401 with 20 px padding on each side
        // gives a cellWidth of 180.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / 2;
        cellHeight = (height  - getPaddingTop() - getPaddingBottom()) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(cellHeight,MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }
}
