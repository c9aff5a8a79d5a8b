/*
 * Builds a full-size white overlay holding three centered states (empty, error and loading), each
 * inflated from its own layout and all hidden at first. Each show method makes the overlay visible
 * with exactly one child shown. hide makes the whole overlay GONE without touching the children,
 * and the next show call sets them again. A caller attaches the overlay over the content with
 * addTo or getView, then switches states; setOnEmptyClickListener wires taps on the overlay and
 * its error area.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import com.fz.module.main.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 默认的空界面，如果和设计稿不一致可以自行实现
 */

public class FZEmptyView implements FZIEmptyView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parent of the three state views; getView returns it and addTo attaches it.
     */
    public RelativeLayout rootLayout;
    public View emptyView;
    public View errorView;
    public View loadingView;
    public Context context;
    public LayoutInflater inflater;

    /**
     * Area inside errorView that receives the listener passed to setOnEmptyClickListener.
     */
    public View errorLayout;

    public FZEmptyView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // context and inflater are set before the patch check, so they exist even when the proxy
        // takes over; in that case rootLayout and the state views stay null.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,33159,
                new Class[0], Void.TYPE).isSupported){
            return;
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout = new RelativeLayout(this.context);
        // A click listener makes the overlay clickable, so taps stop here instead of reaching the
        // views beneath. Until setOnEmptyClickListener replaces it, this listener only reports the
        // click for tracking.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootLayout.setBackgroundResource(R.color.white);
        rootLayout.setLayoutParams(lp);

        // Each layout is inflated with rootLayout as parent but not attached; the addView calls
        // below attach it with its own params.
        emptyView = inflater.inflate(R.layout.fz_view_empty, rootLayout, false);
        ImageView imageView = emptyView.findViewById(R.id.img_empty);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        TextView textView2 = emptyView.findViewById(R.id.btn_empty);
        TextView textView3 = emptyView.findViewById(R.id.tv_empty_hint2);
        errorView = inflater.inflate(R.layout.fz_view_error, rootLayout, false);
        ImageView errorImg = errorView.findViewById(R.id.img_error);
        TextView errorTv = errorView.findViewById(R.id.tv_error);
        errorLayout = errorView.findViewById(R.id.layout_error);
        loadingView = inflater.inflate(R.layout.fz_view_loading, rootLayout, false);
        TextView loadingTv = loadingView.findViewById(R.id.tv_loading);
        ProgressBar loadingPb = loadingView.findViewById(R.id.pb_loading);
        ViewGroup.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,FZUtils.getScreenHeight(this.context));
        ((RelativeLayout.LayoutParams)lp2).addRule(RelativeLayout.CENTER_IN_PARENT);
        // Each child is wrap-content and centered, so its size comes from its layout and it sits
        // in the middle of the overlay.
        rootLayout.addView(emptyView, createLayoutParams());
        rootLayout.addView(errorView, createLayoutParams());
        rootLayout.addView(loadingView, createLayoutParams());
        // All three start GONE while rootLayout itself stays visible, so until a show method runs
        // the overlay is a blank white sheet.
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Returns a new wrap-content, centered params object on each call, so each child gets its own.
     */
    public final RelativeLayout.LayoutParams createLayoutParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33160, new Class[0], RelativeLayout.LayoutParams.class);
        if (result.isSupported) {
            return (RelativeLayout.LayoutParams) result.result;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The root is made visible first because hide hides only the root, which may still be GONE
        // from an earlier call.
        rootLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootLayout.setVisibility(View.GONE);
    }

    @Override
    public View getView() {
        return rootLayout;
    }




    @Override
    public void setOnEmptyClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 33176, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null listener is ignored and the earlier handlers stay in place. Otherwise the
        // listener replaces the tracking listener on rootLayout and is also set on errorLayout, so
        // a tap on the overlay background or the error area calls it.
        if (clickListener != null) {
            errorLayout.setOnClickListener(clickListener);
            rootLayout.setOnClickListener(clickListener);
        }
    }


    @Override
    public void addTo(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 33177, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null parent is ignored. rootLayout can have only one parent, so calling this again
        // without removing it first makes addView throw.
        if(parent!=null){
            parent.addView(rootLayout);
        }
    }

}
