/*
 * Hosts a toolbar-less fragment screen built from a DubbingPreview, a list of Prop and a publish
 * type. createJump packs the three values into an OriginJump, initData reads the same three extras
 * back, and onCreate hands them, together with the fragment, to a new PublishSuccessPresenter. The
 * fragment returned by createFragment is cast to PublishSuccessContract.View, so it must implement
 * that interface. The activity also forwards results from other flows to the ShareProxy singleton,
 * through both onActivityResult and onNewIntent, and detaches that singleton in onDestroy.
 */
package com.fz.childmodule.dubbing.pubsuc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class PublishSuccessActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubbingPreview preview;
    public ArrayList<Prop> props;
    public String publishType;

    /**
     * These key strings must match the ones read in initData exactly; the last key is lower-case,
     * unlike the other two.
     */
    public static OriginJump createJump(Context context, DubbingPreview preview, ArrayList<Prop> props, String publish_type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, preview, props, publish_type}, null, changeQuickRedirect, true, 5985, new Class[]{Context.class, DubbingPreview.class, ArrayList.class, String.class}, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }
        return new OriginJump(context, PublishSuccessActivity.class)
                .putExtra("KEY_DUB_PREVIEW", preview)
                .putExtra("KEY_PROPS_LIST", (Serializable) props)
                .putExtra("key_publish_type", publish_type);
    }

    @Override
    public PublishSuccessFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5988, new Class[0], PublishSuccessFragment.class);
        if (proxyResult.isSupported) {
            return (PublishSuccessFragment) proxyResult.result;
        }
        // Returns a new fragment on each call; onCreate casts it to PublishSuccessContract.View.
        return new PublishSuccessFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5986, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        hideToolbar();
        // A missing extra comes back as null instead of throwing, and that null is passed on to
        // the presenter.
        preview = (DubbingPreview) getIntent().getSerializableExtra("KEY_DUB_PREVIEW");
        // This is an unchecked cast; it holds only because createJump stores an ArrayList<Prop>
        // under this key.
        props = (ArrayList<Prop>) getIntent().getSerializableExtra("KEY_PROPS_LIST");
        publishType = getIntent().getStringExtra("key_publish_type");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5990, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareProxy after the base class has seen it, whatever the
        // request code.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5987, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Expects super.onCreate to have created mFragment and filled the three fields through
        // initData, since the presenter is built from them; the new presenter is not stored here.
        new PublishSuccessPresenter((PublishSuccessContract.View) mFragment, preview, props, publishType);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5991, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaches the shared ShareProxy instance once this screen is destroyed.
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 5989, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A result that arrives as a new intent is forwarded with request and result codes of 0,
        // going through the same ShareProxy path as onActivityResult.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }
}
