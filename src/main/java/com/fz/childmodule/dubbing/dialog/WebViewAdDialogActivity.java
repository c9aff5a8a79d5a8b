/*
 * Shows a web page inside a fixed-ratio box on a dialog-style screen. createIntent stores the URL
 * under the "url" extra, and onCreate reads it back, sizes the container and adds a web view
 * fragment obtained from the global provider. The screen finishes itself when the URL is empty or
 * no fragment comes back. Every method except getStatusColor first asks PatchProxy for a
 * replacement result on changeQuickRedirect and returns early when isSupported is true.
 */
package com.fz.childmodule.dubbing.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WebViewAdDialogActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{context,url}, null,
                changeQuickRedirect, true, 3483,
                new Class[]{Context.class,String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, WebViewAdDialogActivity.class)
                .putExtra("url", url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3484, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dub_activity_webview_ad_dialog);
        hideToolbar();
        final String url = getIntent().getStringExtra("url");
        // With no URL there is nothing to load, so the activity ends before the layout is sized or
        // a fragment is requested.
        if (FZUtils.isEmptyString(url)) {
            finish();
            return;
        }
        FrameLayout layoutWebview = findViewById(R.id.layout_webview);
        ViewGroup.LayoutParams layoutParams = layoutWebview.getLayoutParams();
        // The box is 295/375 of the screen width with a 295:487 aspect. For example, a 1080 px
        // wide screen gives 1080*295/375 = 849 and 849*487/295 = 1401 px; integer division
        // truncates both values.
        int width = FZUtils.getScreenWidth(this) * 295 / 375;
        int height = width * 487 / 295;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutWebview.setLayoutParams(layoutParams);
        // A null fragment would leave an empty box, so that case finishes the activity instead of
        // committing a transaction.
        Fragment fragment = DubProviderManager.getInstance().getGlobalProvider().getSubFZWebViewFragment(url);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_webview, fragment).commit();
        } else {
            finish();
        }
    }

    /**
     * Takes a View so it can be wired to a click, and simply ends the screen.
     */
    public void close(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3485, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }
}
