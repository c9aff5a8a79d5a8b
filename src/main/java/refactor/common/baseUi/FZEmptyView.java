/*
 * An overlay that holds three inflated panels (empty, error and loading) stacked inside one
 * RelativeLayout root. The constructor builds the whole hierarchy with every panel gone. Each show
 * method makes the root visible and shows exactly one panel, while hide() hides only the root. The
 * root appears on screen only after attachTo adds it to a parent, or after a caller adds
 * getRootView itself. Setters change the text, images, the action button and the error click on
 * whichever panel they belong to.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.DensityUtil;

/**
 * <h3>Description:</h3>
 * 空状态，加载，数据加载失败
 */
public class FZEmptyView implements EmptyStateView {
    /**
     * Only the constructor sets these views; setEmptyView may later replace emptyView, while
     * emptyText, emptyImage and actionButton still point into the first inflated empty layout.
     */
    private LayoutInflater inflater;
    private View errorView;
    private View loadingContainer, emptyView;
    private RelativeLayout loadingView;
    private TextView loadingText, errorText, emptyText;
    private ImageView errorImage, emptyImage;
    private TextView actionButton;
    private ProgressBar progressBar;
    private Context context;
    /**
     * Read only in initViews. The constructor calls initViews before anything can assign these, so
     * both are still 0 there and the root always gets MATCH_PARENT.
     */
    private int width, height;
    private View errorLayout;

    public FZEmptyView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Builds the three panels and a RelativeLayout root that holds them; the root itself keeps its
     * default visibility, so its background shows until hide() is called.
     */
    private void initViews() {

        // Inflated with a null parent, so the layout params set later when each panel is added to
        // the root decide its size.
        emptyView = inflater.inflate(R.layout.fz_view_empty, null);
        emptyImage = (ImageView) emptyView.findViewById(R.id.img_empty);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        actionButton = (TextView) emptyView.findViewById(R.id.btn_empty);


        errorView = inflater.inflate(R.layout.fz_view_error, null);
        errorImage = (ImageView) errorView.findViewById(R.id.img_error);
        errorText = (TextView) errorView.findViewById(R.id.tv_error);
        errorLayout = errorView.findViewById(R.id.layout_error);

        loadingContainer = inflater.inflate(R.layout.fz_view_loading, null);
        loadingText = (TextView) loadingContainer.findViewById(R.id.tv_loading);
        progressBar = (ProgressBar) loadingContainer.findViewById(cn.galvetor.fltv.R.id.pb_loading);

        ViewGroup.LayoutParams loadingViewLayoutParams;

        if (width == 0 && height == 0) {
            loadingViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            loadingViewLayoutParams = new ViewGroup.LayoutParams(width, height);
        }

        // Each panel is centred and is as tall as the screen is wide, which gives a square-ish box
        // in portrait.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenWidth(context));

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        loadingView = new RelativeLayout(context);
        loadingView.setBackgroundResource(R.color.c9);
        loadingView.setLayoutParams(loadingViewLayoutParams);

        // The order the panels are added sets their z-order, with the loading panel on top,
        // although only one panel is ever visible at a time.
        loadingView.addView(emptyView, layoutParams);
        loadingView.addView(errorView, layoutParams);
        loadingView.addView(loadingContainer, layoutParams);

        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Each show method re-shows the root, because hide() hides only the root and leaves the
        // panel visibility alone.
        loadingView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // Resets to the default error text each time, so a message from an earlier
        // showErrorMessage does not linger.
        errorText.setText(context.getString(R.string.place_hold_error));
    }

    @Override
    public void showErrorMessage(String message) {
        // showError resets the text first; a null or empty message keeps that default text.
        showError();
        if (!TextUtils.isEmpty(message)) {
            errorText.setText(message);
        }
    }

    @Override
    public void showEmpty() {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyMessage(String message) {
        // A null or empty message keeps whatever empty text was set before.
        showEmpty();
        if (!TextUtils.isEmpty(message))
            emptyText.setText(message);
    }

    @Override
    public void hide() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void setEmptyView(View emptyView) {
        // The replacement is added with no layout params and starts gone; a null view leaves the
        // current empty panel in place.
        if (emptyView != null) {
            loadingView.removeView(this.emptyView);
            loadingView.addView(emptyView);
            this.emptyView = emptyView;
            this.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEmptyText(String message) {
        emptyText.setText(message);
    }

    @Override
    public void setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
    }

    @Override
    public void setActionButton(View.OnClickListener listener, String name) {
        // Configuring the button also makes the empty state visible right away, because of the
        // showEmpty call below.
        actionButton.setOnClickListener(listener);
        actionButton.setText(name);
        actionButton.setVisibility(View.VISIBLE);
        showEmpty();
    }

    @Override
    public void setErrorImage(int resId) {
        errorImage.setImageResource(resId);
    }

    @Override
    public void setErrorText(String message) {
        errorText.setText(message);
    }

    @Override
    public void setErrorClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so an earlier click handler is not cleared.
        if (listener != null)
            errorLayout.setOnClickListener(listener);
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // A null parent does nothing, so the overlay stays detached.
        if (parent != null) {
            parent.addView(loadingView);
        }
    }

    @Override
    public View getRootView() {
        return loadingView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }
}
