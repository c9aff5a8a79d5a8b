/*
 * Opens the album course picker. The static buildJump overloads pack the album id, institution id,
 * operation code, size limit and active flag into an OriginJump aimed at this activity, and
 * onCreate reads them back through ARouter injection before building the presenter. The presenter
 * is bound to the fragment from createFragment and gets its pick or auto-select mode from the
 * operation code. Each method first asks PatchProxy and returns the patched result when it is
 * supported.
 */
package com.fz.childmodule.mclass.ui.pickcourse;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description：选择专辑内课程页面
 */
public class FZPickAlbumCourseActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shorthand for the six-argument overload with operation 2000 and isActive false, so the page
     * it opens runs in auto-select mode.
     */
    public static OriginJump buildJump(Context context, String albumId, String insId, int maxSize) {
        ChangeQuickRedirect redirect = FZPickAlbumCourseActivity.changeQuickRedirect;
        Class[] paramTypes = new Class[]{Context.class, String.class, String.class, Integer.TYPE};
        OriginJump jump;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId, new Integer(maxSize)}, (Object) null, redirect, true, 11892, paramTypes, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        } else {
            jump = buildJump(context, albumId, insId, 2000, maxSize, false);
            return jump;
        }
    }

    /**
     * Same as the four-argument form except that isActive is passed through; operation is still
     * fixed at 2000.
     */
    public static OriginJump buildJump(Context context, String albumId, String insId, int maxSize, boolean isActive) {
        ChangeQuickRedirect redirect = FZPickAlbumCourseActivity.changeQuickRedirect;
        Class[] paramTypes = new Class[]{Context.class, String.class, String.class, Integer.TYPE, Boolean.TYPE};
        OriginJump jump;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId, new Integer(maxSize), new Byte(isActive ? (byte) 1 : (byte) 0)}, (Object) null, redirect, true, 11893, paramTypes, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        } else {
            jump = buildJump(context, albumId, insId, 2000, maxSize, isActive);
            return jump;
        }
    }

    public static OriginJump buildJump(Context context, String albumId, String insId, int operation, int maxSize, boolean isActive) {
        ChangeQuickRedirect redirect = FZPickAlbumCourseActivity.changeQuickRedirect;
        Class[] paramTypes = new Class[]{Context.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE};
        OriginJump jump;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, albumId, insId, new Integer(operation), new Integer(maxSize), new Byte(isActive ? (byte) 1 : (byte) 0)}, (Object) null, redirect, true, 11894, paramTypes, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        } else {
            jump = CommonHelper.originJumpWithString(context, FZPickAlbumCourseActivity.class, "KEY_ALBUM_ID", albumId).putString("KEY_INS_ID", insId).putInt("KEY_OPERATION", operation).putInt("KEY_MAX_SIZE", maxSize).putBoolean("KEY_IS_ACTIVE", isActive);
            return jump;
        }
    }

    @Autowired(
        name = "KEY_IS_ACTIVE"
    )
    public boolean mIsActive;
    @Autowired(
        name = "KEY_IS_FROM_SHARE"
    )
    public boolean mIsFromShare;
    @Autowired(
        name = "KEY_MATCH_TYPE"
    )
    public int mMatchType;
    @Autowired(
        name = "KEY_OPERATION"
    )
    public int mOperation;
    @Autowired(
        name = "KEY_MAX_SIZE"
    )
    public int mMaxSize;
    /**
     * With required = true the injector logs an error when the extra is missing, but mAlbumId is
     * still left null and handed to the presenter as is.
     */
    @Autowired(
        name = "KEY_ALBUM_ID",
        required = true
    )
    public String mAlbumId;
    @Autowired(
        name = "KEY_INS_ID",
        required = true
    )
    public String mInsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect redirect = FZPickAlbumCourseActivity.changeQuickRedirect;
        boolean autoSelect = false;
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 11895, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Injection must come after super.onCreate and before the presenter is built, because
            // the constructor call below reads every injected field.
            ARouter.getInstance().inject(this);
            this.hideToolbar();
            FZSystemBarUtils.setStatusBarAlpha(this, 1.0F);
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
            this.setDarkMode(false);
            // mFragment is cast to the contract View, and the presenter's constructor calls
            // setPresenter on it, binding the two together.
            FZPickAlbumCoursePresenter presenter = new FZPickAlbumCoursePresenter((FZPickAlbumCourseContract.View) this.mFragment, new ClassModel(), this.mAlbumId, this.mInsId, this.mIsFromShare, this.mMatchType, this.mMaxSize, this.mIsActive);
            boolean pickMode;
            // The operation code picks the mode: 1000 or 1001 gives pick mode, 2000 gives
            // auto-select, and any other value, such as 0 when KEY_OPERATION is absent, leaves
            // both off. Both flags are set after construction, so they must be in place before the
            // presenter's subscribe runs.
            if (this.mOperation != 1000 && this.mOperation != 1001) {
                pickMode = false;
            } else {
                pickMode = true;
            }

            presenter.isPickMode = pickMode;
            if (this.mOperation == 2000) {
                autoSelect = true;
            }

            presenter.isAutoSelect = autoSelect;
        }
    }

    /**
     * Returns a patched fragment when either of the two outer PatchProxy checks is supported;
     * otherwise a new FZPickAlbumCourseFragment is made, after a third check against that fragment
     * class's own redirect.
     */
    @Override
    public Fragment createFragment() {
        ChangeQuickRedirect redirect = FZPickAlbumCourseActivity.changeQuickRedirect;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 11897, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        FZPickAlbumCourseFragment fragment;
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, redirect, false, 11896, new Class[0], FZPickAlbumCourseFragment.class);
        if (fragmentResult.isSupported) {
            fragment = (FZPickAlbumCourseFragment) fragmentResult.result;
        } else {
            ChangeQuickRedirect fragmentRedirect = FZPickAlbumCourseFragment.changeQuickRedirect;
            FZPickAlbumCourseFragment newFragment;
            PatchProxyResult newInstanceResult = PatchProxy.proxy(new Object[0], (Object) null, fragmentRedirect, true, 11899, new Class[0], FZPickAlbumCourseFragment.class);
            if (newInstanceResult.isSupported) {
                newFragment = (FZPickAlbumCourseFragment) newInstanceResult.result;
            } else {
                newFragment = new FZPickAlbumCourseFragment();
            }

            fragment = newFragment;
        }
        return fragment;
    }
}
