/*
 * Placeholder view that switches between loading, empty and error states, adding an animated GIF
 * loading indicator to the inherited image, text, button and progress bar. initViews must run
 * first: it inflates the layout, fills the inherited view fields, texts and images, and turns a
 * tap during the error state into a retry. The show methods run the inherited state change first
 * and then set the GIF's visibility. Each overriding method first lets a Robust patch take over
 * and returns early if one does.
 */
package com.fz.module.main.base.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

public class ChildRankPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GifImageView gifLoading;

    public ChildRankPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflating with a null parent drops the root's XML layout params, so the next line sets
        // MATCH_PARENT both ways to make the placeholder fill its container.
        rootView = inflater.inflate(R.layout.module_home_rank_place_holder, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The layout must contain every one of these ids, or findViewById returns null and the
        // inherited state methods get a null view.
        gifLoading = rootView.findViewById(R.id.mGifLoading);
        imageView = rootView.findViewById(R.id.img);
        textView = rootView.findViewById(R.id.tv_text);
        button = rootView.findViewById(R.id.mBtnEmpty);
        progressBar = rootView.findViewById(R.id.pb_loading);

        errorText = context.getString(R.string.lib_ui_place_hold_error);
        emptyText = "这里什么都没有哦~";

        loadingText = "别着急，小趣正在努力加载中...";

        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32104, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A tap does nothing unless the error state is showing and a retry listener is
                // set.
                if (showingError) {
                    if (retryListener != null) {
                        // Loading is shown before the listener runs, so any state the listener
                        // sets afterwards wins.
                        showLoading();
                        retryListener.onClick(v);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Error and empty states use the same image resource.
        errorImageResId = emptyImageResId = R.drawable.lib_childbase_img_empty;
    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32098, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Delegates only; gifLoading's visibility is left as it is.
        super.hide();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32095, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // Hides the GIF that showLoading made visible, after the inherited empty state is applied.
        gifLoading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showError();
        // Same order as showEmpty, so the GIF never stays over the error content.
        gifLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showLoading();
        gifLoading.setVisibility(View.VISIBLE);
        // The loading drawable is set as the GIF view's background every time loading starts.
        gifLoading.setBackgroundResource(R.drawable.loading);
    }

    @Override
    public void setEmptyButton(View.OnClickListener onClickListener, String text) {
        if (PatchProxy.proxy(new Object[]{onClickListener, text}, this, changeQuickRedirect, false, 32097, new Class[]{View.OnClickListener.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Delegates only; the button it configures is the mBtnEmpty view found in initViews.
        super.setEmptyButton(onClickListener, text);
    }
}
