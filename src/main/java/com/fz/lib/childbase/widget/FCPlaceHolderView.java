/*
 * Android placeholder view that fills its container and switches among loading, empty and error
 * states on top of PlaceHolderView. initViews inflates the layout and fills the inherited view and
 * text fields that the base state methods work with. Each show method calls the base first and
 * then sets the extra loading GIF. A tap anywhere on the root, while the error state is showing
 * and a retry listener is set, switches back to loading and then hands the tap to that listener.
 * Every method first asks PatchProxy and returns early when it reports the call as supported.
 */
package com.fz.lib.childbase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.childbase.R;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

public class FCPlaceHolderView extends PlaceHolderView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Loading animation view, assigned in initViews; showLoading, showEmpty and showError
     * dereference it, so initViews must have run before any of them.
     */
    public GifImageView loadingGif;

    public FCPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28852, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With a null parent the inflater attaches no layout params, so match-parent params are
        // set by hand to make the placeholder cover its whole container.
        rootView = inflater.inflate(R.layout.lib_childbase_view_fc_placeholder, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingGif = (GifImageView) rootView.findViewById(R.id.mGifLoading);
        imageView = (ImageView) rootView.findViewById(R.id.img);
        textView = (TextView) rootView.findViewById(R.id.tv_text);
        button = (TextView) rootView.findViewById(R.id.mBtnEmpty);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);

        errorText = context.getString(R.string.lib_ui_place_hold_error);
        emptyText = "加载失败";
        loadingText = "加载中...";
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28863, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Taps in the loading or empty state do nothing here. The loading state is shown
                // before the listener runs, so a retry starts from the spinner.
                if (showingError && retryListener != null) {
                    showLoading();
                    retryListener.onClick(view);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The empty and error states share one image.
        emptyImageResId = R.drawable.lib_childbase_fc_loadfail;
        errorImageResId = R.drawable.lib_childbase_fc_loadfail;
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28853, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showLoading();
        loadingGif.setVisibility(View.VISIBLE);
        loadingGif.setBackgroundResource(R.drawable.lib_childbase_fc_loading);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        loadingGif.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showError();
        loadingGif.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.hide();
    }

    /**
     * Puts the placeholder into the view when it is a container and does not hold it yet.
     */
    public void attachTo(View view) {
        // A non-ViewGroup target is ignored. A rootView already inside a different parent is not
        // detached first, and ViewGroup.addView throws IllegalStateException for a child that
        // still has a parent.
        if (view instanceof ViewGroup && rootView.getParent() != view) {
            ((ViewGroup) view).addView(rootView);
        }
    }
}
