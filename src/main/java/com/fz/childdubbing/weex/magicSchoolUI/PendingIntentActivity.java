/*
 * A screen with no layout that reads a type code from its launching intent, forwards the request
 * and then closes. Only the web type is routed: createWebIntent builds an intent carrying the URL,
 * and onCreate passes that URL to GlobalRouter's web view screen.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PendingIntentActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_EXTRA_TYPE = "KEY_EXTRA_TYPE";
    public static final String KEY_EXTRA_URL = "KEY_EXTRA_URL";
    public static final int TYPE_WEB = 1;

    public static Intent createWebIntent(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 1052, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, PendingIntentActivity.class);
        // onCreate reads the type back with default -1, so a missing extra can be told apart from
        // TYPE_WEB.
        intent.putExtra(KEY_EXTRA_TYPE, TYPE_WEB);
        intent.putExtra(KEY_EXTRA_URL, url);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1053, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        int type = getIntent().getIntExtra(KEY_EXTRA_TYPE, -1);
        if (type == -1) {
            // This return comes before finish(), so an intent without the type extra leaves the
            // activity open.
            return;
        }

        // Any other type skips routing and goes straight to finish(). For example, an intent from
        // createWebIntent(ctx, url) has type 1, so url goes to startWebViewActivity and the
        // activity then finishes.
        if (type == TYPE_WEB) {
            String url = getIntent().getStringExtra(KEY_EXTRA_URL);
            GlobalRouter.getInstance().startWebViewActivity(url);
        }

        finish();
    }
}
