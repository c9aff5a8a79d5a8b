/*
 * Hosts the class ranking screen. buildJumpIntent packs the institute id, title, teacher flag,
 * class list and source page into an OriginJump, and initData reads the same keys back from the
 * intent. createFragment hands them to a ClassRankFragment, which holds the whole UI, while
 * onCreate only styles the window. Each method first offers its call to PatchProxy; when a patch
 * reports isSupported, the patched result is used and the body is skipped.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassRankActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each annotation names the intent extra key that ARouter's injector copies into the field;
     * initData later reads the same keys again.
     */
    @Autowired(name = "key_id")
    public String mInstituteId;

    @Autowired(name = "key_title")
    public String mInsTitle;

    @Autowired(name = "KEY_IS_TEACHER")
    public boolean mIsTeacher;

    @Autowired(name = "KEY_CLASS_LIST")
    public ArrayList<FZClassBean> mClassList;


    /**
     * The class list travels as a Serializable extra, so its elements must be serializable for the
     * intent to carry it. fromPage is stored under "key_jump_from", a key this activity never
     * reads back itself.
     */
    public static OriginJump buildJumpIntent(Context context, String instituteId, String title, boolean isTeacher, ArrayList<FZClassBean> classList, String fromPage) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it fits the proxy's
        // Object argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId, title, new Byte(isTeacher ? (byte) 1 : (byte) 0), classList, fromPage}, null, changeQuickRedirect, true, 11779, new Class[]{Context.class, String.class, String.class, boolean.class, ArrayList.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, ClassRankActivity.class, "key_id", instituteId).putExtra("key_title", title).putExtra("KEY_IS_TEACHER", isTeacher).putExtra("KEY_CLASS_LIST", (Serializable) classList).putExtra("key_jump_from", fromPage);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11780, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Reads the list with getSerializableExtra, matching how buildJumpIntent stored it, and
        // overwrites whatever the injector set earlier. Here a missing teacher extra gives false.
        this.mClassList = (ArrayList) getIntent().getSerializableExtra("KEY_CLASS_LIST");
        this.mInstituteId = getIntent().getStringExtra("key_id");
        this.mInsTitle = getIntent().getStringExtra("key_title");
        this.mIsTeacher = getIntent().getBooleanExtra("KEY_IS_TEACHER", false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 11781, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // After the base setup, the toolbar is hidden and the status bar is made transparent, with
        // colour 0 and dark text, so the fragment's own header shows beneath it.
        super.onCreate(bundle);
        hideToolbar();
        FZSystemBarUtils.setTransparentStatusBar(this);
        FZSystemBarUtils.setStatusBarColor(this, 0);
        FZSystemBarUtils.setStatusBarDarkFont(this);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11783, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch point covers building the fragment itself; if either proxy reports
        // isSupported, its result is returned instead.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11782, new Class[0], ClassRankFragment.class);
        if (fragmentResult.isSupported) {
            return (ClassRankFragment) fragmentResult.result;
        }
        // The title is passed before the institute id, matching the parameter order of
        // newInstance.
        return ClassRankFragment.newInstance(this.mInsTitle, this.mInstituteId, this.mClassList, this.mIsTeacher);
    }
}
