/*
 * Inflates a full-size placeholder layout and switches it between loading, empty, error and hidden
 * states by toggling the root, progress bar, image and text. The constructor inflates the layout,
 * caches the child views and default strings, so public fields can be overridden after
 * construction and take effect on the next show call. Only showError sets showingError; every
 * other state clears it. The root click handler uses that flag to turn a tap into a retry: it
 * shows loading first, then calls retryListener.
 */
package com.fz.lib.ui.refreshview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.lib.ui.R;

/**
 * <pre>
 * 填充布局
 * </pre>
 */

public class PlaceHolderView implements IPlaceHolderView {

    public View rootView;
    public ImageView imageView;
    public TextView textView;
    public TextView button;
    public ProgressBar progressBar;

    public int errorImageResId;
    public int emptyImageResId;
    public String errorText;
    public String emptyText;
    public String loadingText;
    /**
     * The same settings under the names some callers set: emptyIcon, emptyImage and emptyImageRes for
     * emptyImageResId, errorIconRes and errorImageRes for errorImageResId (-1 leaves those in force, 0 hides the
     * image), tips, subTopTip and emptyHint for emptyText (null leaves it in force).
     */
    public int emptyIcon = -1;
    public int emptyImage = -1;
    public int emptyImageRes = -1;
    public int errorIconRes = -1;
    public int errorImageRes = -1;
    public String tips;
    public String subTopTip;
    public String emptyHint;

    public LayoutInflater inflater;
    public Context context;

    public View.OnClickListener retryListener;
    public boolean showingError;

    public PlaceHolderView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public void initViews() {
        // The layout is inflated without a parent, so layout params are set by hand to fill
        // whatever container adds getView().
        rootView = inflater.inflate(R.layout.lib_ui_place_holder_view, null, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = rootView.findViewById(R.id.img);
        textView = rootView.findViewById(R.id.tv_text);
        button = rootView.findViewById(R.id.mBtnEmpty);
        progressBar = rootView.findViewById(R.id.pb_loading);
        // Default texts come from resources; assigning these fields later changes what the next
        // show call displays.
        errorText = context.getString(R.string.lib_ui_place_hold_error);
        emptyText = context.getString(R.string.lib_ui_place_hold_empty);
        loadingText = context.getString(R.string.lib_ui_place_hold_load);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside the error state, or with no listener set, do nothing.
                if (showingError && retryListener != null) {
                    showLoading();
                    retryListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
        showingError = false;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void showEmpty() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // The first alias that is not negative wins, else the setter's value. With emptyIcon -1
        // and emptyImage 7, emptyRes is 7 even after setEmptyImage(3). If every alias stays -1 and
        // setEmptyImage was never called, emptyImageResId is 0 and the image is hidden.
        int emptyRes = emptyIcon >= 0 ? emptyIcon : emptyImage >= 0 ? emptyImage
                : emptyImageRes >= 0 ? emptyImageRes : emptyImageResId;
        if (emptyRes == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(emptyRes);
        }
        // Text follows the same order: the first non-null of tips, subTopTip and emptyHint, then
        // the resource default.
        textView.setText(tips != null ? tips : subTopTip != null ? subTopTip : emptyHint != null ? emptyHint : emptyText);
        showingError = false;
    }

    @Override
    public void showError() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // The same rule as the empty image, checked over errorIconRes, then errorImageRes, then
        // errorImageResId.
        int errorRes = errorIconRes >= 0 ? errorIconRes : errorImageRes >= 0 ? errorImageRes : errorImageResId;
        if (errorRes == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(errorRes);
        }
        textView.setText(errorText);
        showingError = true;
    }

    @Override
    public void showLoading() {
        rootView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // None of the state methods touch the button, so its visibility carries over between
        // states.
        imageView.setVisibility(View.GONE);
        textView.setText(loadingText);
        showingError = false;
    }

    /**
     * Sets the button's label and listener and makes it visible, then switches to the empty state;
     * the button stays visible afterwards.
     */
    public void setEmptyButton(View.OnClickListener clickListener, String text){
        button.setText(text);
        button.setOnClickListener(clickListener);
        button.setVisibility(View.VISIBLE);
        showEmpty();
    }

    /** Image of the empty state; 0 shows the text alone. */
    public void setEmptyImage(int resId) {
        emptyImageResId = resId;
    }

    /** Image of the error state; 0 shows the text alone. */
    public void setErrorImage(int resId) {
        errorImageResId = resId;
    }

    /** Runs when the error state is tapped, after the loading state is shown. */
    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }
}
