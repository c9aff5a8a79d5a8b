/*
 * Hosts a VideoFilterFragment in its default mode. createIntent builds the launch request by
 * packing the filter arguments into extras. initData copies those extras into the public fields
 * under the same key strings, and createFilterFragment hands the fields, plus an empty mode
 * string, to VideoFilterFragment.newInstance. The extras must be read before the fragment is
 * built, because newInstance takes the field values as they are at that point.
 */
package com.fz.childmodule.square.ui.videoFilter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoFilterActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The source argument reaches only the patch hook and never the extras. Keys written here must
     * stay in step with those read in initData.
     */
    public static OriginJump createIntent(Context context, String source, String natureId, String natureTitle,
                                          String pic, String pid, String all_nature_id, boolean is_category){
        // The patch hook's argument array holds the boolean as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, source, natureId, natureTitle, pic, pid, all_nature_id,
                new Byte(is_category ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 21943,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class,
                String.class, boolean.class}, OriginJump.class);
        if (result.isSupported)
            return (OriginJump) result.result;
        return CommonHelper.originJumpWithString(context, VideoFilterActivity.class, "natureId", natureId)
                .putString("natureTitle", natureTitle)
                .putString("pic", pic)
                .putString("pid", pid)
                .putString("all_nature_id", all_nature_id)
                .putBoolean("is_category", is_category);
    }

    public String natureId;
    public String natureTitle;
    public String pic;
    public String pid;
    public String allNatureId;
    /**
     * Defaults to false when the is_category extra is absent.
     */
    public boolean isCategory = false;

    /**
     * With an empty body and no super call, this override adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21944, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate: the status bar alpha is set before its colour.
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21947, new Class[0], BaseFragment.class);
        if (result.isSupported)
            return (BaseFragment) result.result;
        return createFilterFragment();
    }

    private VideoFilterFragment createFilterFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21946, new Class[0], VideoFilterFragment.class);
        if (result.isSupported)
            return (VideoFilterFragment) result.result;
        // The empty mode string is the one difference from LandVideoFilterActivity, which passes
        // "land".
        return VideoFilterFragment.newInstance(natureId, natureTitle, pic, pid, allNatureId, isCategory, "");
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21945, new Class[0], Void.TYPE).isSupported)
            return;
        // If there is no intent, every string field stays null and isCategory stays false.
        if (getIntent() != null) {
            natureId = getIntent().getStringExtra("natureId");
            natureTitle = getIntent().getStringExtra("natureTitle");
            pic = getIntent().getStringExtra("pic");
            pid = getIntent().getStringExtra("pid");
            allNatureId = getIntent().getStringExtra("all_nature_id");
            isCategory = getIntent().getBooleanExtra("is_category", false);
        }
    }
}
