/*
 * Shows a closable panel with a title and a web page loaded from a TV item's record_html_url. The
 * caller inflates and adds the panel with attachTo. It stays hidden until bindData gets an item
 * with a non-empty URL, and a progress bar stands in for the page until the web view reports that
 * loading has finished. releaseWebView clears the web view's cache and destroys it.
 */
package refactor.business.tv.view.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.tv.model.bean.FZTV;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.baseUi.webView.FZWebView;

public class FZTVDetailInfoVH extends BaseViewHolder<FZTV> {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    FZWebView webView;
    @BindView(R.id.textTitle)
    TextView textTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_tv_info;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The top padding equals FZVideoView.paddingTop, so the content starts below that offset;
        // the panel starts hidden.
        view.setPadding(0, FZVideoView.paddingTop, 0, 0);
        hidePanel();
    }

    @Override
    public void bindData(FZTV object, int position) {
        // A null item or an empty URL leaves the panel as it was, hidden or showing older content.
        if (object != null && !TextUtils.isEmpty(object.record_html_url)) {
            textTitle.setText(object.title);
            webView.loadUrl(object.record_html_url);
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            // The listener swaps the progress bar for the page once loading ends.
            webView.setListener(new FZWebView.PageListener() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    webView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });

            showPanel();
        }
    }

    public void attachTo(ViewGroup parent) {
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getRootView());
    }

    public void showPanel() {
        // rootView is null until bindView runs, so these calls do nothing before attachTo.
        if (rootView != null) rootView.setVisibility(View.VISIBLE);
    }

    public void hidePanel() {
        if (rootView != null) rootView.setVisibility(View.GONE);
    }

    @OnClick(R.id.imgClose)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                hidePanel();
                break;
        }
    }

    public void releaseWebView() {
        try {
            webView.clearCache(true);
            webView.destroy();
        } catch (Exception e) {
        }
    }
}
