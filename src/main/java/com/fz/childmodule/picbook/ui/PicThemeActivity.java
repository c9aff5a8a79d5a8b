/*
 * Hosts a PicThemeFragment for one theme. createJump stores title, dif id, class id, ins id and
 * show type as extras, and initData runs ARouter injection, which copies them into the @Autowired
 * fields. onCreate then sets the title and builds a PicThemePresenter for the fragment from those
 * fields. The fields hold injected values in onCreate only if initData has run by the time
 * super.onCreate returns.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;
import android.os.Bundle;


import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.picbook.ui.presenter.PicThemePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PicThemeActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context, String title, String difId,String classId,String insId,int showType) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{context, title, difId, classId, insId, new Integer(showType)}, null, changeQuickRedirect, true, 20939, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE}, OriginJump.class);
        if (patch.isSupported) {
            return (OriginJump) patch.result;
        }
        // Each key here must equal the name in the matching @Autowired annotation, or injection
        // leaves that field unset.
        return CommonHelper.originJumpWithString(context, PicThemeActivity.class,"key_title",title)
                .putString("key_id",difId)
                .putString("key_class_id",classId)
                .putString("KEY_INS_ID",insId)
                .putInt("key_type",showType);
    }

    @Autowired(name = "key_title")
    public String mTitle;


    @Autowired(name = "key_class_id")
    public String mThemeId;

    @Autowired(name = "key_id")
    public String mDifId;

    @Autowired(name = "KEY_INS_ID")
    public String mInsId;

    /**
     * An int field, so it stays 0 when no "key_type" extra was given.
     */
    @Autowired(name = "key_type")
    public int mShowType;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills the annotated fields through the generated PicThemeActivity$$ARouter$$Autowired
        // injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20941, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(mTitle);
        // Assumes mFragment is the PicThemeFragment from createFragment; the presenter's
        // constructor is what binds it to that fragment, since the reference is not kept.
        new PicThemePresenter((PicThemeFragment) mFragment,null,mDifId,mThemeId,mInsId,mShowType);
    }

    public PicThemeFragment createFragment() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20942, new Class[0], PicThemeFragment.class);
        if (patch.isSupported) {
            return (PicThemeFragment) patch.result;
        }
        // Built without arguments; the fragment gets its presenter only when onCreate runs.
        return PicThemeFragment.newInstance();
    }
}
