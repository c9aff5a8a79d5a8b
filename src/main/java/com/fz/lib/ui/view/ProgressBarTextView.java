/*
 * Shows a ProgressBar with a percentage label that moves along the bar with the progress. The
 * two-argument constructor inflates the child layout and keeps references to the bar and the
 * label. setMax stores the maximum, and setProgress turns progress into a fraction from 0 to 1,
 * writes it as a rounded-up percentage and uses it as the label's horizontal bias. setMax should
 * come before setProgress, because the fraction is computed from the stored max.
 */
package com.fz.lib.ui.view;

import com.fz.lib.ui.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * describe: 带文字进度条ProgressBar
 **/
public class ProgressBarTextView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView progressText;
    public ProgressBar progressBar;

    public int max;
    public int progress;

    public ProgressBarTextView(Context context) {
        super(context);
    }

    public ProgressBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout; setMax and setProgress use progressBar and
        // progressText, which exist only after this runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view is inflated with attachToRoot false and then added, so it is attached exactly
        // once.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lib_ui_view_progress_text, this, false);
        progressBar = view.findViewById(R.id.progressbar);
        progressText = view.findViewById(R.id.tv_progress);
        addView(view);
    }

    public ProgressBarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMax(int max) {

        if (PatchProxy.proxy(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, 31074, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.max = max;
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {

        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 31075, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.progress = progress;

        float progressAdjust = 0;

        // A zero progress or zero max leaves the fraction at 0, which avoids dividing by zero. A
        // progress above max is capped at 1.
        if (progress != 0 && max != 0) {
            progressAdjust = Math.min(1, progress * 1.0f / (max * 1.0f));
        }

        // The fraction is rounded up, so progress 1 of 3 shows 34, and 50 of 200 shows 25.
        CommonHelper.setTextBuilderInt(new StringBuilder(), (int) Math.ceil(progressAdjust * 100), "", progressText);

        // The cast requires the label's parent in the inflated layout to be a ConstraintLayout; a
        // bias of 0.25 places the label a quarter of the way across.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressText.getLayoutParams();
        layoutParams.horizontalBias = progressAdjust;
        progressText.setLayoutParams(layoutParams);

        progressBar.setProgress(progress);
    }
}
