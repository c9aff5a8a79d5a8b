/*
 * Landscape variant of the publish-success screen: it reuses PublishSuccessActivity but supplies
 * LandPublishSuccessFragment as its content, and createJump builds the OriginJump that opens it
 * with the dubbing preview, the prop list and the publish type as extras. Each method first asks
 * PatchProxy and returns the proxy's result whenever the call is reported as supported.
 */
package com.fz.childmodule.dubbing.landscape.landpubsuc;

import android.content.Context;

import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessActivity;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessFragment;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class LandPublishSuccessActivity extends PublishSuccessActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PublishSuccessFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4130, new Class[0], PublishSuccessFragment.class);
        return proxy.isSupported ? (PublishSuccessFragment) proxy.result : new LandPublishSuccessFragment();
    }

    public static OriginJump createJump(Context context, DubbingPreview preview, ArrayList<Prop> propList, String publishType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, preview, propList, publishType}, null, changeQuickRedirect, true, 4129, new Class[]{Context.class, DubbingPreview.class, ArrayList.class, String.class}, OriginJump.class);
        // The ArrayList is cast to Serializable so the Serializable putExtra overload carries the
        // list; the keys KEY_DUB_PREVIEW, KEY_PROPS_LIST and key_publish_type are what the opened
        // screen receives.
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(context, LandPublishSuccessActivity.class).putExtra("KEY_DUB_PREVIEW", preview).putExtra("KEY_PROPS_LIST", (Serializable) propList).putExtra("key_publish_type", publishType);
    }
}
