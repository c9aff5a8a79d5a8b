/*
 * Builds one white, full-size RelativeLayout that holds three centered panels (empty, error and
 * loading) and shows at most one of them at a time. All views are inflated in the constructor, and
 * the panels start GONE. The root keeps its default visibility, so once attachTo adds it to a
 * container it covers that area with a blank white panel until a show method or hide is called.
 * Each show method makes the root visible, turns its own panel on and turns the other two off;
 * hide only hides the root. setRetryListener wires a caller's click handler to the error panel and
 * to the whole root.
 */
package com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZEmptyView implements FZIEmptyView {
    /**
     * Robust patch slot consulted by each PatchProxy.isSupport call below; while it is null, the
     * method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Outer panel returned by getView and added by attachTo; its visibility is what hide turns
     * off.
     */
    public RelativeLayout rootView;
    public LayoutInflater inflater;
    /**
     * Panel shown by showEmpty; its text and image are changed through setEmptyText and
     * setEmptyImage.
     */
    public View emptyView;
    /**
     * Panel shown by showError; errorLayout inside it receives the retry listener.
     */
    public View errorView;
    public View loadingView;
    public TextView emptyText;
    public ImageView emptyImage;
    /**
     * Area inside errorView that setRetryListener makes clickable.
     */
    public View errorLayout;

    /**
     * Does all inflation and wiring immediately, so every field is ready once the constructor
     * returns.
     */
    public FZEmptyView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE);
            return;
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView = new RelativeLayout(context);
        // swallows clicks so they do not reach the views underneath
        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only reports the click to Sensors Analytics, so taps on the panel go no further.
                // setRetryListener later replaces this listener with the caller's.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A solid white background hides whatever lies beneath while any state is shown.
        rootView.setBackgroundResource(R.color.white);
        rootView.setLayoutParams(params);

        // rootView is passed with attach false so the layout's root params resolve against a
        // RelativeLayout; the panel is then added below with new centered params that replace
        // them.
        emptyView = inflater.inflate(R.layout.fz_view_empty, rootView, false);
        emptyImage = (ImageView) emptyView.findViewById(R.id.img_empty);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        TextView emptyButton = (TextView) emptyView.findViewById(R.id.btn_empty);
        TextView subEmptyText = (TextView) emptyView.findViewById(R.id.tv_empty_hint2);

        errorView = inflater.inflate(R.layout.fz_view_error, rootView, false);
        ImageView errorImage = (ImageView) errorView.findViewById(R.id.img_error);
        TextView errorText = (TextView) errorView.findViewById(R.id.tv_error);
        errorLayout = errorView.findViewById(R.id.layout_error);

        loadingView = inflater.inflate(R.layout.fz_view_loading, rootView, false);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
        ProgressBar loadingBar = (ProgressBar) loadingView.findViewById(R.id.pb_loading);

        RelativeLayout.LayoutParams matchCenter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, FZUtils.getScreenHeight(context));
        matchCenter.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Each child gets its own params object from createLayoutParams. All three are
        // WRAP_CONTENT and centered, so they overlap in the middle, and only visibility decides
        // which one shows.
        rootView.addView(emptyView, createLayoutParams());
        rootView.addView(errorView, createLayoutParams());
        rootView.addView(loadingView, createLayoutParams());

        // All panels start hidden, so a show method must run before any panel appears.
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Returns a new instance on each call, so a later change to one panel's params does not move
     * the others.
     */
    public final RelativeLayout.LayoutParams createLayoutParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4437, new Class[0], RelativeLayout.LayoutParams.class)) {
            return (RelativeLayout.LayoutParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4437, new Class[0], RelativeLayout.LayoutParams.class);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            return params;
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Makes the root visible again in case hide ran earlier, then leaves only the loading panel
     * showing.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Void.TYPE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4442, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4442, new Class[0], Void.TYPE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Example: after showLoading and then showError, loadingView is GONE, errorView is VISIBLE,
     * emptyView is GONE and the root is VISIBLE.
     */
    @Override
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4440, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4440, new Class[0], Void.TYPE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hides only the root, and the panels keep their last visibility. Each show call sets all
     * three panels again, so no stale panel reappears.
     */
    @Override
    public void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4444, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4444, new Class[0], Void.TYPE);
            return;
        }
        rootView.setVisibility(View.GONE);
    }

    /**
     * Changes only the empty panel's text, at once, even while that panel is hidden.
     */
    @Override
    public void setEmptyText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 4447, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 4447, new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.emptyText.setText(text);
    }

    /**
     * drawableResId must be a drawable resource id; the image changes immediately, whatever state
     * is showing.
     */
    @Override
    public void setEmptyImage(int drawableResId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, 4448, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(drawableResId)}, this, changeQuickRedirect, false, 4448, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.emptyImage.setImageResource(drawableResId);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4453, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4453, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // A null listener is ignored and leaves the earlier handlers in place.
        if (null != listener) {
            errorLayout.setOnClickListener(listener);
            // This also replaces the root's click-swallowing listener. Any tap that reaches the
            // root, not just a tap on errorLayout, then triggers the retry, even while the empty
            // or loading panel shows.
            rootView.setOnClickListener(listener);
        }
    }

    @Override
    public void attachTo(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, 4454, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, 4454, new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        // A null container is ignored. The root keeps the MATCH_PARENT params set in init. Adding
        // it to a second parent without removing it first throws IllegalStateException, because an
        // Android view can have only one parent.
        if (null != container) {
            container.addView(rootView);
        }
    }
}
