package com.fz.lib.childbase.videopicker.ui;

import com.fz.lib.childbase.widget.BorderTouchView;

/**
 * Range listener attached to the border view; it holds the fragment it serves.
 */
public class VideoCutFragment$6 implements BorderTouchView.OnRangeChangedListener {
    public final VideoCutFragment fragment;

    public VideoCutFragment$6(VideoCutFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the length of the part chosen between the two borders (the presenter keeps the
     * fractions for the size and selection checks).
     */
    @Override
    public void onRangeChanged(float leftPercent, float rightPercent) {
        fragment.tvDuration.setText(fragment.mPresenter.formatSelectedTime(leftPercent, rightPercent));
    }
}
