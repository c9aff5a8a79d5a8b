/*
 * Footer for load-more lists. The constructor inflates a vertical layout that holds a progress bar
 * and a no-more text, and the three state methods switch between them. showLoading shows the
 * spinner, reset shows the text and drops any click listener on it, and hide makes the whole
 * footer invisible while it keeps its space.
 */
package com.fz.lib.childbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLoadMoreView implements FZILoadMoreView{
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public View rootView;
    public ProgressBar progressBar;
    public TextView noMoreText;

    public FZLoadMoreView(Context context) {
        this.context = context;
        // context is assigned before the PatchProxy check, so it is set even when the rest of the
        // constructor is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so the root's layout parameters come from whatever list the
        // caller adds getView's result to.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.lib_childbase_fz_view_more_vertical,null);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
        noMoreText = (TextView)rootView.findViewById(R.id.tv_no_more);
    }

    @NonNull
    @Override
    public View getView() {
        return rootView;
    }


    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        noMoreText.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        noMoreText.setVisibility(View.VISIBLE);
        // Clearing the listener means a tap on the text does nothing after a reset.
        noMoreText.setOnClickListener(null);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE rather than GONE, so the footer keeps its height in the list.
        rootView.setVisibility(View.INVISIBLE);
    }

}
