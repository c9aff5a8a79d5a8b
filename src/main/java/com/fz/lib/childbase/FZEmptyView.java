/*
 * Deprecated state overlay that stacks an empty, an error and a loading panel inside one white
 * RelativeLayout. The constructor inflates all three panels and hides them. Each show method makes
 * the root visible, shows one panel and hides the other two, so exactly one state is on screen at
 * a time. hide only hides the root. attachTo adds the root to a host group, and setRetryListener
 * wires taps on the error panel.
 */
package com.fz.lib.childbase;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class FZEmptyView implements FZIEmptyView{
    /**
     * Kept from construction so initView can inflate the panels and read the screen width.
     */
    public Context context;
    public LayoutInflater inflater;

    public View emptyView;
    public View errorView;
    public View loadingView;

    public TextView errorText;
    public GifImageView loadingGif;

    public RelativeLayout rootView;
    public View errorLayout;

    public FZEmptyView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * Must run once, from the constructor: the show methods assume every panel field is non-null.
     */
    private void initView(){
        // 初始化状态界面
        emptyView = inflater.inflate(R.layout.lib_childbase_fz_view_empty, null);
        ImageView emptyImage = (ImageView) emptyView.findViewById(R.id.img_empty);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        TextView emptyButton = (TextView) emptyView.findViewById(R.id.btn_empty);

        errorView = inflater.inflate(R.layout.lib_childbase_fz_view_error, null);
        ImageView errorImage = (ImageView) errorView.findViewById(R.id.img_error);
        errorText = (TextView) errorView.findViewById(R.id.tv_error);
        errorLayout = errorView.findViewById(R.id.layout_error);

        loadingView = inflater.inflate(R.layout.lib_childbase_fz_view_loading, null);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
        ProgressBar loadingProgress = (ProgressBar) loadingView.findViewById(R.id.pb_loading);
        loadingGif = (GifImageView) loadingView.findViewById(R.id.mGifLoading);
        loadingGif.setBackgroundResource(R.drawable.loading);

        // 设置view
        ViewGroup.LayoutParams rootViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 高度与屏幕宽度一致
        RelativeLayout.LayoutParams innerViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenWidth(context));
        // Example: on a 1080-pixel-wide screen, each panel is 1080 pixels tall and centred inside
        // a root that fills its parent.
        innerViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView = new RelativeLayout(context);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setLayoutParams(rootViewParams);
        // All three panels share one params object and overlap in the same spot; visibility alone
        // decides which one is seen.
        rootView.addView(emptyView, innerViewParams);
        rootView.addView(errorView, innerViewParams);
        rootView.addView(loadingView, innerViewParams);

        // 初始化
        emptyView.setVisibility(View.GONE);
        // Only the panels start hidden; the root itself stays visible, so once attached it shows
        // as a blank white cover until a show method or hide is called.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 错误界面点击事件, 重新加载
     */
    @Override
    public void setRetryListener(View.OnClickListener listener) {
        // A null listener is ignored, so an earlier listener stays in place rather than being
        // cleared.
        if (listener != null) {
            errorLayout.setOnClickListener(listener);
        }
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.addView(rootView);
        }
    }

    @Override
    public void hide(){
        // The panel flags are left as they were; every show method resets all three, so nothing
        // stale appears when the root comes back.
        rootView.setVisibility(View.GONE);
    }

    @Override
    public View getView(){
        return rootView;
    }

    @Override
    public void showEmpty(){
        // The root is made visible first because hide may have hidden it, and a visible panel
        // inside a hidden root would not show.
        rootView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showError(){
        rootView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        // The message is set again on every call, so any text placed there earlier is overwritten.
        errorText.setText("出错了，点击重试");
    }

    @Override
    public void showLoading(){
        rootView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
}
