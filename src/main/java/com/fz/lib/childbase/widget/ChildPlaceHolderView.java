package com.fz.lib.childbase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fz.lib.childbase.R;
import com.fz.lib.ui.refreshview.PlaceHolderView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Placeholder with a GIF loading indicator, child-themed texts, and tap-to-retry on the whole root
 * view.
 */
public class ChildPlaceHolderView extends PlaceHolderView {

    public GifImageView gifLoading;
    /**
     * Run when the user taps the error page to retry (callers may set it directly).
     */
    public View.OnClickListener onRetryClickListener;
    /** The same retry listener under the other names screens set it by. */
    public View.OnClickListener onRetryListener;
    public View.OnClickListener retryClickListener;
    /** The root view (the whole placeholder, its background) and its text, under the names some screens use. */
    public View view;
    public View backgroundView;
    public TextView emptyTextView;
    /** Run when the user taps the text while the empty (no data) state is shown. */
    public View.OnClickListener onClickHasNoDataTextListener;

    public ChildPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        rootView = inflater.inflate(R.layout.lib_childbase_view_child_placeholder, null, false);
        gifLoading = rootView.findViewById(R.id.mGifLoading);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = rootView.findViewById(R.id.img);
        textView = rootView.findViewById(R.id.tv_text);
        button = rootView.findViewById(R.id.mBtnEmpty);
        progressBar = rootView.findViewById(R.id.pb_loading);
        view = rootView;
        backgroundView = rootView;
        emptyTextView = textView;

        errorText = context.getString(R.string.lib_ui_place_hold_error);
        emptyText = "这里什么都没有哦~";
        loadingText = "别着急，小熊正在努力加载中...";

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs only while an error is shown; showLoading is called before the
                // listener so the indicator appears at once.
                View.OnClickListener listener = getRetryListener();
                if (showingError && listener != null) {
                    showLoading();
                    listener.onClick(view);
                }
            }
        });

        // Taps on the text while the empty state shows go to onClickHasNoDataTextListener; other taps are
        // handled as taps on the whole view.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowingEmpty() && onClickHasNoDataTextListener != null) {
                    onClickHasNoDataTextListener.onClick(view);
                } else {
                    rootView.performClick();
                }
            }
        });

        emptyImageResId = R.drawable.lib_childbase_img_empty;
        errorImageResId = R.drawable.lib_childbase_img_empty;
    }

    /** Whether the empty (no data) state is shown now: the view shows, not loading and not an error. */
    private boolean isShowingEmpty() {
        return rootView.getVisibility() == View.VISIBLE && progressBar.getVisibility() != View.VISIBLE && !showingError;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        gifLoading.setVisibility(View.VISIBLE);
        // The GIF is shown before the base loading state finishes, and hidden again in showError
        // and showEmpty.
        gifLoading.setBackgroundResource(R.drawable.loading);
    }

    @Override
    public void showError() {
        super.showError();
        gifLoading.setVisibility(View.GONE);
    }

    /**
     * An empty or null string keeps the previous error text, but the error state is shown either
     * way.
     */
    public void setErrorText(String string) {
        if (!TextUtils.isEmpty(string)) {
            errorText = string;
        }
        showError();
    }

    // 只显示一个空页面
    @Override
    public void showEmpty() {
        super.showEmpty();
        gifLoading.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyButton(View.OnClickListener listener, String label) {
        super.setEmptyButton(listener, label);
    }

    @Override
    public void hide() {
        super.hide();
    }

    public void addIfGroup(@NonNull View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            addChildIfAbsent(group);
        }
    }

    public void addChildIfAbsent(@NonNull ViewGroup group) {
        // Prevents adding rootView to the same group twice; only direct children are checked.
        if (!contains(group)) {
            group.addView(rootView);
        }
    }

    /**
     * Puts the placeholder into the view when it is a container.
     */
    public void attachTo(@NonNull View view) {
        addIfGroup(view);
    }

    /**
     * The content has loaded: the placeholder goes away.
     */
    public void showContent() {
        hide();
    }

    public void hideLoading() {
        hide();
    }

    public void setEmptyText(String text) {
        emptyText = text;
    }

    /**
     * The line the empty page shows (e.g. what the user gets by buying something).
     */
    public void setItem1Layout(String text) {
        setEmptyText(text);
    }

    /**
     * Shows the error page with the message.
     */
    public void showErrorMessage(String msg) {
        setErrorText(msg);
    }

    public void showMessage(String msg) {
        setErrorText(msg);
    }

    /**
     * Shows neither loading, empty nor error page: the content is in view.
     */
    public void showNothing() {
        hide();
    }

    public void attach(@NonNull View view) {
        attachTo(view);
    }

    /**
     * Called when the user taps the placeholder to retry.
     */
    public void setRetryListener(View.OnClickListener listener) {
        retryListener = listener;
        onRetryClickListener = listener;
    }

    /**
     * The retry listener, whichever of its names a screen set it by.
     */
    public View.OnClickListener getRetryListener() {
        if (onRetryClickListener != null) {
            return onRetryClickListener;
        }
        if (onRetryListener != null) {
            return onRetryListener;
        }
        return retryClickListener != null ? retryClickListener : retryListener;
    }

    public void setBtnClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    public void setRetryClick(View.OnClickListener listener) {
        setRetryListener(listener);
    }

    private boolean contains(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            if (child == rootView) return true;
        }
        return false;
    }

}
