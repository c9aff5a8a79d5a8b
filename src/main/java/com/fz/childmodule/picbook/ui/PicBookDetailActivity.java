/*
 * Hosts the picture-book detail screen. Callers build a launch with buildJump or
 * buildJumpWithInstitute, which put the book id, VIP flag and institute id into the intent under
 * the KEY_ constants. initData injects these extras, plus three page-source strings, into the
 * public fields, and createFragment passes all six to PicBookDetailFragment.newInstance. Most
 * methods first ask the patch proxy whether a patch replaces them and, if so, return its result
 * instead of running their own body. onCreate hides the toolbar, sets up the status bar and stores
 * the institute id in a static field of PicBookWeexEntryActivity.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookDetailActivity extends FZBaseFragmentActivity {
    /**
     * Static hook that the patch proxy reads in each check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump buildJump(Context context, String picBookId, boolean isVipBook) {
        // isSupport decides whether a patch replaces this method; if it does, accessDispatch runs
        // the patch and its result is returned. The boolean is boxed as a Byte of 1 or 0 to fit
        // the proxy's argument array.
        if (PatchProxy.isSupport(new Object[]{context, picBookId, new Byte(isVipBook ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20837, new Class[]{Context.class, String.class, Boolean.TYPE}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, picBookId, new Byte(isVipBook ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 20837, new Class[]{Context.class, String.class, Boolean.TYPE}, OriginJump.class);
        }
        // Delegates with a null institute id, so mInstituteId is null after injection.
        return buildJumpWithInstitute(context, picBookId, isVipBook, null);
    }

    public static OriginJump buildJumpWithInstitute(Context context, String picBookId, boolean isVipBook, String instId) {
        if (PatchProxy.isSupport(new Object[]{context, picBookId, new Byte(isVipBook ? (byte) 1 : (byte) 0), instId}, null, changeQuickRedirect, true, 20838, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, OriginJump.class)) {
            return (OriginJump) PatchProxy.accessDispatch(new Object[]{context, picBookId, new Byte(isVipBook ? (byte) 1 : (byte) 0), instId}, null, changeQuickRedirect, true, 20838, new Class[]{Context.class, String.class, Boolean.TYPE, String.class}, OriginJump.class);
        }
        // The keys match the @Autowired names below, which is how injection finds them. The three
        // page-source extras are not put here, so they stay null unless set elsewhere.
        return new OriginJump(context, PicBookDetailActivity.class).putString(KEY_ID, picBookId)
                .putBoolean(KEY_IS_VIPBOOK, isVipBook)
                .putString(KEY_INS_ID, instId);
    }

    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_IS_VIPBOOK = "KEY_IS_VIPBOOK";
    public static final String KEY_INS_ID = "KEY_INS_ID";

    @Autowired(name = KEY_ID)
    public String mPicBookId;

    /**
     * Defaults to false when the launch carries no flag, since injection falls back to the field's
     * current value.
     */
    @Autowired(name = KEY_IS_VIPBOOK)
    public boolean mIsVipBook;

    @Autowired(name = KEY_INS_ID)
    public String mInstituteId;

    @Autowired(name = "key_jump_from")
    public String pageFrom;

    @Autowired(name = "page_tab_from")
    public String pageTabFrom;

    @Autowired(name = "page_module_from")
    public String pageMoudleFrom;

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20839, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20839, new Class[0], Void.TYPE);
            return;
        }
        super.initData();
        // Fills the annotated fields from the intent; createFragment reads them, so this must run
        // before the fragment is created.
        ARouter.getInstance().inject(this);
    }

    @Override
    public PicBookDetailFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20841, new Class[0], PicBookDetailFragment.class)) {
            return (PicBookDetailFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20841, new Class[0], PicBookDetailFragment.class);
        }
        // Forwards every injected field in one call; any extra that was not supplied arrives as
        // null.
        return PicBookDetailFragment.newInstance(mPicBookId, mIsVipBook, mInstituteId, pageFrom, pageTabFrom, pageMoudleFrom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 20842, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 20842, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The base class handles the result first, then the share library gets the same request
        // and result codes.
        super.onActivityResult(requestCode, resultCode, data);
        //分享结果回调
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20840, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20840, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // Sets a transparent status bar with dark icons, so content can show beneath it while the
        // icons stay readable.
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent), 0f);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        // A static field shared by all instances; it gets whatever mInstituteId holds once
        // super.onCreate has returned.
        PicBookWeexEntryActivity.instituteId = mInstituteId;
    }
}
