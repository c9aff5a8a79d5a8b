/*
 * Hosts the search screen as a single-fragment activity and turns launch extras into a
 * SearchFragment. Callers build the launch with a createJump variant, which stores strings under
 * "keyword", "key_jump_from" and optionally "key_id". initData has ARouter inject the activity,
 * and createFragment reads the same keys back. Whether "key_id" is present decides which
 * SearchFragment.newInstance overload is used, and its value becomes the fragment's institute id
 * argument. onCreate also restyles the status bar.
 */
package com.fz.childmodule.square.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SearchActivity extends SingleFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "keyword" extra, both by ARouter injection and again in createFragment; it
     * is null when the extra is absent.
     */
    @Autowired(name = "keyword")
    public String mKeyWord;
    /**
     * Launch source taken from "key_jump_from" and passed to the fragment, where the value
     * "scheme" triggers an automatic search.
     */
    public String mJumpFrom;

    /**
     * The keyword later becomes the search box hint in SearchFragment.
     */
    public static OriginJump createJump(Context context, String jumpFrom, String keyword) {
        if (PatchProxy.isSupport(new Object[]{context, jumpFrom, keyword}, null, changeQuickRedirect, true, 21289, new Class[]{Context.class, String.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, jumpFrom, keyword}, null, changeQuickRedirect, true, 21289, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, SearchActivity.class, "keyword", keyword).withExtra(
                "key_jump_from", jumpFrom);
    }

    /**
     * With no keyword, the fragment starts with an empty hint. Pressing the keyboard search key
     * with an empty box then runs no search.
     */
    public static OriginJump createJump(Context context, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 21288, new Class[]{Context.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 21288, new Class[]{Context.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, SearchActivity.class, "key_jump_from", jumpFrom);
    }

    /**
     * Adds "key_id", whose presence makes createFragment pass an institute id to the fragment.
     */
    public static OriginJump createJumpWithId(Context context, String id, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{context, id, jumpFrom}, null, changeQuickRedirect, true, 21290, new Class[]{Context.class, String.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, id, jumpFrom}, null, changeQuickRedirect, true, 21290, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, SearchActivity.class, "key_jump_from", jumpFrom).withExtra("key_id", id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21291, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21291, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base onCreate runs first; then the status bar is switched to dark text and given a
        // new color.
        super.onCreate(savedInstanceState);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0.0f);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved.
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21292, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21292, new Class[0], Void.TYPE);
            return;
        }
        // ARouter fills mKeyWord from the "keyword" extra through this activity's injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public SearchFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21293, new Class[0], SearchFragment.class)) {
            return (SearchFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21293, new Class[0], SearchFragment.class);
        }
        // The extras are read again so the fragment gets the intent's values whether or not
        // injection ran before. A null intent leaves both fields unchanged.
        if (getIntent() != null) {
            mKeyWord = getIntent().getStringExtra("keyword");
            mJumpFrom = getIntent().getStringExtra("key_jump_from");
        }

        FZLogger.debug("aaa", mJumpFrom);
        // Example: a launch from createJumpWithId(context, "42", "home") has "key_id". The
        // fragment then receives keyword null, institute id "42" and jump source "home".
        if (getIntent().hasExtra("key_id")) {
            return SearchFragment.newInstance(mKeyWord, getIntent().getStringExtra("key_id"), mJumpFrom);
        } else {
            return SearchFragment.newInstance(mKeyWord, mJumpFrom);
        }
    }
}
