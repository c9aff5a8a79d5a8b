/*
 * A bottom bar whose one button shows how many videos are in the shared FZPickVideoHelper list
 * against maxSize, for example "3/10". The button is enabled only when at least one video is
 * picked. createAndAttach pins the bar to the bottom of a RelativeLayout and raises another view
 * by the bar's height. The view does not watch the shared list, so callers must call refreshButton
 * after the list or maxSize changes.
 */
package com.fz.childmodule.match.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.utils.FZUtils;

public class FZGroupTaskNextView extends RelativeLayout {
    public TextView nextButton;
    /**
     * Used only as the label's denominator; nothing here stops the list from growing past it.
     */
    public int maxSize = 10;

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public FZGroupTaskNextView(Context context) {
        super(context);
        initView(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZGroupTaskNextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this. Refreshing right away makes the label correct on creation,
     * using the default maxSize of 10.
     */
    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.module_match_view_group_task_next, null);
        LayoutParams lps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lps);
        nextButton = findViewById(R.id.btnNext);
        refreshButton();
    }

    public static FZGroupTaskNextView createAndAttach(Context context, RelativeLayout container, View chooseSongLayout) {
        // Defaults the bar height to 45 dp.
        return createAndAttach(context, container, chooseSongLayout, 45);
    }

    public static FZGroupTaskNextView createAndAttach(Context context, RelativeLayout container, View chooseSongLayout, int height) {
        FZGroupTaskNextView provider = new FZGroupTaskNextView(context);
        // For example, at density 2.0, 45 dp becomes 90 px. That value is both the bar height and
        // the other view's bottom margin, so the two do not overlap.
        int h = FZUtils.dpToPx(context, height);
        LayoutParams lps = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        container.addView(provider, lps);
        if (chooseSongLayout != null) {
            // The cast needs chooseSongLayout to be a child of a RelativeLayout; otherwise it
            // throws ClassCastException.
            RelativeLayout.LayoutParams lParams = (LayoutParams) chooseSongLayout.getLayoutParams();
            lParams.bottomMargin = h;
            chooseSongLayout.setLayoutParams(lParams);
        }
        return provider;
    }

    public void refreshButton() {
        // An empty list disables the button and greys it out.
        if (FZPickVideoHelper.getInstance().videos.size() <= 0) {
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.color.module_match_c6);
            nextButton.setTextColor(getResources().getColor(R.color.module_match_c5));
        } else {
            nextButton.setEnabled(true);
            nextButton.setBackgroundResource(R.color.module_match_c1);
            nextButton.setTextColor(getResources().getColor(R.color.white));
        }
        nextButton.setText("" + FZPickVideoHelper.getInstance().videos.size() + "/" + maxSize + "");
    }
}
