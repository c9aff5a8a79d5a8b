/*
 * Shows a dialog that loads a privacy page in a WebView and swaps it for a tappable message panel
 * when the main page fails to load. init inflates the layout, wires click handling and attaches a
 * WebViewClient: its error callback sets loadError, and its page-finished callback uses that flag
 * to choose between the web view and the message panel. Taps go through onClick. Confirm and close
 * forward to the caller's SimpleDialog.OnDialogClickListener and dismiss, while tapping the
 * message clears the flag and reloads the page. The setters return the dialog so calls can be
 * chained before it is shown.
 */
package com.fz.childdubbing.main.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fz.childmodule.stage.service.R;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PrivacyProtectDialog extends Dialog implements View.OnClickListener {
    /**
     * Static hook checked at the start of most methods; when its PatchProxy call reports
     * isSupported, the method returns at once, or returns the proxy's result, and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View mContentView;
    public TextView mTvTitle;
    public TextView mTvMessage;
    public TextView mBtnConfirm;
    public WebView mWebView;
    public LinearLayout mLlMessage;
    public ImageView mImageClose;
    public SimpleDialog.OnDialogClickListener mOnClickListener;
    /**
     * Set by onReceivedError and read in onPageFinished, which fires after the error. It is
     * cleared only by the retry tap, so a failed main page load keeps the page hidden until then.
     */
    public boolean loadError = false;

    public PrivacyProtectDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Both constructors end in init, so the views, listeners and the first page load are set up as
     * soon as the dialog is built, before it is shown.
     */
    public PrivacyProtectDialog(@NonNull Context context, int theme) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 181, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_protect, null);
        mTvTitle = (TextView) mContentView.findViewById(R.id.mTvTitle);
        mBtnConfirm = (TextView) mContentView.findViewById(R.id.mBtnConfirm);
        mWebView = (WebView) mContentView.findViewById(R.id.mWvContent);
        // The dialog starts with the web view shown and the error panel hidden; onPageFinished
        // later keeps or flips this pair.
        mWebView.setVisibility(View.VISIBLE);
        mLlMessage = (LinearLayout) mContentView.findViewById(R.id.mLlMessage);
        mLlMessage.setVisibility(View.GONE);
        mTvMessage = (TextView) mContentView.findViewById(R.id.mTvMessage);
        // The message text acts as the retry control, handled in onClick next to the confirm and
        // close taps.
        mTvMessage.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mImageClose = (ImageView) mContentView.findViewById(R.id.mImageClose);
        mImageClose.setOnClickListener(this);
        mWebView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
        mWebView.loadUrl("https://wap.kidsvoice.example/activity/app/privacy");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 190, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageFinished(view, url);
                // loadError persists across loads, so any page that finishes after a main-frame
                // error shows the message panel. For example, a first load with no network has
                // onReceivedError set true, then onPageFinished hides the web view and shows the
                // panel.
                if (loadError) {
                    mWebView.setVisibility(View.GONE);
                    mLlMessage.setVisibility(View.VISIBLE);
                } else {
                    mWebView.setVisibility(View.VISIBLE);
                    mLlMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (PatchProxy.proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 189, new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onReceivedError(view, request, error);
                //加载网络失败会回调这个函数
                FZLogger.debug("onReceivedError首页uri" );
                // This callback fires for any failed resource, not only the main page, so only a
                // main frame failure sets the flag.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }
        });

        setContentView(mContentView);
    }

    /**
     * Without a listener, confirm and close taps are ignored, because onClick checks the listener
     * before it dismisses.
     */
    public PrivacyProtectDialog setOnDialogClickListener(SimpleDialog.OnDialogClickListener listener) {
        mOnClickListener = listener;
        return this;
    }


    /**
     * The title view is forced visible before its text is set, whatever visibility the layout gave
     * it.
     */
    public PrivacyProtectDialog setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 182, new Class[]{String.class}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        return this;
    }


    public PrivacyProtectDialog setConfirmText(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 183, new Class[]{String.class}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        mBtnConfirm.setText(text);
        return this;
    }


    public PrivacyProtectDialog setConfirmText(String text, @ColorInt int color) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, new Integer(color)}, this, changeQuickRedirect, false, 184, new Class[]{String.class, Integer.TYPE}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        mBtnConfirm.setText(text);
        mBtnConfirm.setTextColor(color);
        return this;
    }


    /**
     * Passing -1 for backgroundRes keeps the current background, and null for layoutParams keeps
     * the current params. For example, (text, color, -1, null) changes only the text and its
     * color.
     */
    public PrivacyProtectDialog setConfirmText(String text, @ColorInt int color, @DrawableRes int backgroundRes, ViewGroup.LayoutParams layoutParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, new Integer(color), new Integer(backgroundRes), layoutParams}, this, changeQuickRedirect, false, 185, new Class[]{String.class, Integer.TYPE, Integer.TYPE, ViewGroup.LayoutParams.class}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        mBtnConfirm.setText(text);
        mBtnConfirm.setTextColor(color);
        if (backgroundRes != -1) {
            setViewBackground(mBtnConfirm, backgroundRes);
        }
        if (layoutParams != null) {
            setViewLayoutParams(mBtnConfirm, layoutParams);
        }
        return this;
    }

    /**
     * Works on any view passed in, not only the confirm button, and returns this dialog for
     * chaining.
     */
    public PrivacyProtectDialog setViewBackground(View view, @DrawableRes int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(resId)}, this, changeQuickRedirect, false, 186, new Class[]{View.class, Integer.TYPE}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        view.setBackgroundResource(resId);
        return this;
    }

    public PrivacyProtectDialog setViewLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, 187, new Class[]{View.class, ViewGroup.LayoutParams.class}, PrivacyProtectDialog.class);
        if (proxy.isSupported) {
            return (PrivacyProtectDialog) proxy.result;
        }
        view.setLayoutParams(layoutParams);
        return this;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported to analytics when the redirect takes over, so each tap is
        // tracked once on either path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 188, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Listener callbacks run before dismiss. When no listener is set, the tap neither reports
        // nor closes the dialog.
        if (v == mBtnConfirm && mOnClickListener != null) {
            mOnClickListener.onConfirmClick(v);
            dismiss();
        } else if (v == mImageClose && mOnClickListener != null) {
            mOnClickListener.onCancelClick(v);
            dismiss();
        } else if (v == mTvMessage && mOnClickListener != null) {
            // The flag is cleared before reloading, so the next onPageFinished shows the web view
            // unless the reload's main frame fails again.
            loadError = false;
            mWebView.loadUrl("https://wap.kidsvoice.example/activity/app/privacy");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
