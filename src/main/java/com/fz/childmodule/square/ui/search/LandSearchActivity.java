/*
 * Launches the search screen as a LandSearchActivity and builds its SearchFragment from the
 * launching intent. The static createJump variants store the keyword under "keyword" and the
 * source under "key_jump_from". initData asks ARouter to inject this activity. createFragment
 * reads both extras again and passes them to the two-argument SearchFragment.newInstance. mKeyWord
 * is declared again here, so this class and its injector use this field rather than the one in
 * SearchActivity.
 */
package com.fz.childmodule.square.ui.search;

import android.content.Context;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandSearchActivity extends SearchActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "keyword")
    public String mKeyWord;
    public String mLandJumpFrom;

    /**
     * The keyword later becomes the search box hint in SearchFragment.
     */
    public static OriginJump createJump(Context context, String jumpFrom, String keyword) {
        if (PatchProxy.isSupport(new Object[]{context, jumpFrom, keyword}, null, changeQuickRedirect, true, 21283, new Class[]{Context.class, String.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, jumpFrom, keyword}, null, changeQuickRedirect, true, 21283, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, LandSearchActivity.class, "keyword", keyword).withExtra(
                "key_jump_from", jumpFrom);
    }

    /**
     * Carries only the jump source. With no "keyword" extra, createFragment passes null and the
     * fragment falls back to an empty keyword.
     */
    public static OriginJump createJump(Context context, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 21282, new Class[]{Context.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 21282, new Class[]{Context.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, LandSearchActivity.class, "key_jump_from", jumpFrom);
    }

    /**
     * The "key_id" extra added here is not read by this class. createFragment always uses the
     * two-argument newInstance, so the fragment gets no institute id.
     */
    public static OriginJump createJumpWithId(Context context, String id, String jumpFrom) {
        if (PatchProxy.isSupport(new Object[]{context, id, jumpFrom}, null, changeQuickRedirect, true, 21284, new Class[]{Context.class, String.class, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, id, jumpFrom}, null, changeQuickRedirect, true, 21284, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        }
        return CommonHelper.originJumpWithString(context, LandSearchActivity.class, "key_jump_from", jumpFrom).withExtra(
                "key_id", id);
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21285, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21285, new Class[0], Void.TYPE);
            return;
        }
        // This replaces SearchActivity.initData rather than extending it; injection only fills
        // mKeyWord from the "keyword" extra.
        ARouter.getInstance().inject(this);
    }

    @Override
    public SearchFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 21281, new Class[0], SearchFragment.class)) {
            return (SearchFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 21281, new Class[0], SearchFragment.class);
        }
        // The extras are read directly, so the fields match the intent whether or not injection
        // ran before. With no intent, both fields keep their current values.
        if (getIntent() != null) {
            mKeyWord = getIntent().getStringExtra("keyword");
            mLandJumpFrom = getIntent().getStringExtra("key_jump_from");
        }

        FZLogger.debug("aaa", mLandJumpFrom);
        return SearchFragment.newInstance(mKeyWord, mLandJumpFrom);
    }
}
