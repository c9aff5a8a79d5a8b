/*
 * Opens the screen for one picture-book set. createJump packs the set id, title and ins id into an
 * OriginJump under the keys "id", "title" and "key_ins_id". onCreate shows the title extra in the
 * base activity's title view, and createFragment reads the same three extras back to build the
 * list fragment, so the keys in createJump and createFragment must stay identical.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;
import android.os.Bundle;


import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicBookSetDetailActivity extends FZBaseFragmentActivity {
    /**
     * While this Robust field stays null, PatchProxy.proxy reports isSupported as false and every
     * method here runs its own body; once a patch sets it, calls can be routed to the patched
     * code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, String id, String title, String insId) {
        // The numeric argument identifies this method to the patch; a supported result replaces
        // the normal return value.
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{context, id, title, insId}, null, changeQuickRedirect, true, 20919, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (patch.isSupported) {
            return (OriginJump) patch.result;
        }
        // The set id is the first extra, passed straight to CommonHelper; title and ins id are
        // chained on afterwards.
        return CommonHelper.originJumpWithString(context, PicBookSetDetailActivity.class,"id",id)
                .putString("title",title)
                .putString("key_ins_id",insId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20920, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getIntent().getStringExtra("title"));
    }

    protected PicBookSetDetailFragment createFragment() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20921, new Class[0], PicBookSetDetailFragment.class);
        if (patch.isSupported) {
            return (PicBookSetDetailFragment) patch.result;
        }
        // A key absent from the intent makes getStringExtra return null, and that null is handed
        // on to the fragment unchanged.
        return PicBookSetDetailFragment.newInstance(getIntent().getStringExtra("id"),getIntent().getStringExtra("title"),getIntent().getStringExtra("key_ins_id"));
    }
}
