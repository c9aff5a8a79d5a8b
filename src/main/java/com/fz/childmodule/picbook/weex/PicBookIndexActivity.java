/*
 * Hosts a Weex page that shows a picture book, rendered from a URL that carries the launch
 * parameters as its query. onCreate injects the Intent extras through the router, reads the draft
 * list, sets up the views and starts rendering. A local broadcast on "js_framework_reload"
 * destroys the current Weex instance and renders the rebuilt URL again. The render callbacks hide
 * the progress bar, and on failure they leave a tip visible. Each method first offers its call to
 * the Robust patch hook and returns early, or returns the patched result, when the hook supports
 * it.
 */
package com.fz.childmodule.picbook.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.common.AbstractWeexActivity;
import com.fz.childmodule.picbook.common.update.CheckForUpdateUtil;
import com.fz.childmodule.picbook.service.PicBookDubItem;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.common.WXErrorCode;
import org.apache.weex.utils.WXFileUtils;
import org.apache.weex.utils.WXSoInstallMgrSdk;

public class PicBookIndexActivity extends AbstractWeexActivity {

    /**
     * Visible while loading; hidden after a successful render, and kept visible with an error text
     * on a failed one.
     */
    public TextView tipView;
    public ProgressBar progressBar;
    /**
     * Registered in onCreate and unregistered in onDestroy; it rebuilds and re-renders the page on
     * each reload broadcast.
     */
    public BroadcastReceiver reloadReceiver;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Autowired fields are filled by ARouter.inject in onCreate from extras with these keys;
     * the ints keep their default 0 when absent.
     */
    @Autowired(name = "KEY_TYPE")
    public int mType;
    @Autowired(name = "KEY_BOOKID")
    public String mBookId;
    @Autowired(name = "KEY_SHOWID")
    public String mShowId;
    @Autowired(name = "KEY_DataFrom")
    public int mDataFrom;
    @Autowired(name = "KEY_CurrentPage")
    public String mCurrentPage;
    @Autowired(name = "KEY_DubDuration")
    public String mDubDuration;
    /**
     * Draft dub items from the KEY_DRAFTDATA extra; the list may be null and is written as JSON
     * into the page URL.
     */
    public ArrayList<PicBookDubItem> dubbedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21084, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before buildPageUrl, which reads the injected fields to form the
        // query string.
        ARouter.getInstance().inject(this);
        // An unchecked cast from the Serializable extra; when the extra is missing this stays
        // null.
        dubbedItems = (ArrayList<PicBookDubItem>) getIntent().getSerializableExtra("KEY_DRAFTDATA");
        setContentView(R.layout.picbook_activity_text_index);
        CollectionHints = findViewById(R.id.index_container);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        progressBar = findViewById(R.id.index_progressBar);
        tipView = findViewById(R.id.index_tip);
        // Both loading indicators stay shown until a render callback hides them.
        progressBar.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);

        // On a CPU the Weex native library does not support, the spinner is hidden and setup stops
        // here, so no page is rendered, no reload receiver is registered and no update check runs.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }

        if (TextUtils.equals("192.168.102.112", "local")) {
            String template = WXFileUtils.loadAsset("landing.weex.js", PicBookIndexActivity.this);
            renderPage(template, buildPageUrl());
        } else {
            // Loads and renders the Weex bundle from the URL built from the current field values.
            renderPageByUrl(buildPageUrl());
        }

        // On reload the old Weex instance is destroyed before rendering again, and the URL is
        // rebuilt through getPageUrl, so it carries the current field values, such as an
        // mDubDuration already set to "0" by the first build.
        reloadReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 21098, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                reloadPage(PicBookIndexActivity.this);
                if (TextUtils.equals("192.168.102.112", "local")) {
                    String template = WXFileUtils.loadAsset("landing.weex.js", getApplicationContext());
                    renderPage(template, getPageUrl(PicBookIndexActivity.this));
                } else {
                    renderPageByUrl(getPageUrl(PicBookIndexActivity.this));
                }
                // Shows the spinner again so that onRenderSuccess or onException can hide it when
                // the new render finishes.
                progressBar.setVisibility(View.VISIBLE);

            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("js_framework_reload"));
        CheckForUpdateUtil.checkForUpdate(this);
    }

    /**
     * Builds the bundle URL from a fixed host, port and entry path, followed by query parameters
     * in a fixed order. For example, mType 1, mBookId "b7", a non-VIP user and a null mShowId give
     * "...entry.js?type=1&illustrationId=b7&isVIP=0&showId=null&...".
     */
    public final String buildPageUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21092, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean isVIP = false;
        if (!TextUtils.isEmpty(null)) {
            if (mType == 2) {
                isVIP = FZApplicationGlobalData.getInstance().hasPrivilege(null, new int[]{30});
            } else if (mType == 4) {
                isVIP = FZApplicationGlobalData.getInstance().hasPrivilege(null, new int[]{31});
            }
        }
        // The user's VIP flag overrides any earlier result and forces isVIP to true; otherwise
        // isVIP is sent as 0.
        if (PicBookProviderManager.getInstance().getUser().isVip()) {
            isVIP = true;
        }
        // A null or empty duration is set to "0" and written back to the field, so later rebuilds
        // also send "0".
        if (mDubDuration == null || "".equals(mDubDuration)) {
            mDubDuration = "0";
        }
        StringBuilder builder = new StringBuilder("http://");
        // Values go through StringBuilder.append, so a null String appears as "null". The dub list
        // is added as the text of its fastjson JSON form, and a null list also gives "null".
        builder.append("192.168.102.112").append(":8081/dist/pages/pictureBook/bookRead/entry.js").append("?type=")
                .append(mType)
                .append("&illustrationId=")
                .append(mBookId)
                .append("&isVIP=")
                .append(isVIP ? 1 : 0)
                .append("&showId=")
                .append(mShowId)
                .append("&dubbedItems=")
                .append(JSON.toJSON(dubbedItems))
                .append("&dataFrom=")
                .append(mDataFrom)
                .append("&currentPage=")
                .append(mCurrentPage)
                .append("&instituteId=")
                .append((String) null)
                .append("&dubDuration=")
                .append(mDubDuration);
        return builder.toString();
    }

    /**
     * A static helper used by the reload receiver; it only tears down the Weex instance and leaves
     * rendering to the caller.
     */
    public static void reloadPage(PicBookIndexActivity picBookListActivity) {
        if (PatchProxy.proxy(new Object[]{picBookListActivity}, null, changeQuickRedirect, true, 21093, new Class[]{PicBookIndexActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        picBookListActivity.destroyWeexInstance();
    }

    /**
     * A static wrapper that lets the receiver rebuild the URL; it returns the patched result
     * instead when the hook supplies one.
     */
    public static String getPageUrl(PicBookIndexActivity picBookListActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{picBookListActivity}, null, changeQuickRedirect, true, 21094, new Class[]{PicBookIndexActivity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return picBookListActivity.buildPageUrl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu is shown, without inflating any items.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 21085, new Class[]{Menu.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        TextUtils.equals("192.168.102.112", "local");
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The menu click is reported to the Sensors analytics helper on both the patched path and
        // the normal path, after the result is obtained.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 21086, new Class[]{MenuItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return patched;
        }
        boolean ret = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return ret;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 21087, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 1, an empty grant array or a first result other than granted (0) shows
        // a failure toast.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                Toast.makeText(this, "request camara permission fail!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0) {
                int i = grantResults[0];
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so the local broadcast manager no
        // longer holds the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
    }

    @Override
    public void onException(WXSDKInstance instance, final String errCode, final String msg) {
        if (PatchProxy.proxy(new Object[]{instance, errCode, msg}, this, changeQuickRedirect, false, 21089, new Class[]{WXSDKInstance.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onException(instance, errCode, msg);
        // On a render error the spinner is hidden and the tip stays visible. Its text is replaced
        // by the error message unless the code is the bundle-download failure, which keeps the
        // existing tip text.
        progressBar.setVisibility(View.GONE);
        tipView.setVisibility(View.VISIBLE);
        if (TextUtils.equals(errCode, WXErrorCode.WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED.getErrorCode())) {
        } else {
            tipView.setText("network render error:" + msg);
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // On every pause the SDK is asked to write a JS heap snapshot under the given external
        // storage directory.
        WXSDKManager.getInstance().takeJSHeapSnapshot("/sdcard/weex/");
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (PatchProxy.proxy(new Object[]{instance, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 21088, new Class[]{WXSDKInstance.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onRenderSuccess(instance, width, height);
        // Both indicators are hidden once the page has rendered.
        progressBar.setVisibility(View.GONE);
        tipView.setVisibility(View.GONE);
    }

}
