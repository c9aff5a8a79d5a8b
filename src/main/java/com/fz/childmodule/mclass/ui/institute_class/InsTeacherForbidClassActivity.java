/*
 * Opens the class list screen with its own title, no right-hand title view, and an
 * InsTeacherForbidClassFragment built for one institute id. createJump stores the type and
 * institute id in intent extras under KEY_TYPE and KEY_INSTITUTEID, and the autowire injector
 * copies them back into mType and mInstituteId. createFragment depends on that injection having
 * run, because the institute id it passes on comes only from mInstituteId.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InsTeacherForbidClassActivity extends InstituteClassListActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "KEY_TYPE")
    public int mType;
    @Autowired(name = "KEY_INSTITUTEID")
    public String mInstituteId;

    public static OriginJump createJump(Context context, int type, String inId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), inId}, null,
                changeQuickRedirect, true, 11327, new Class[]{Context.class, int.class, String.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithInt(context, InsTeacherForbidClassActivity.class, "KEY_TYPE", type)
                .putExtra("KEY_INSTITUTEID", inId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11328,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // super.onCreate runs first because mTvTitle and mTvTitleRight are inherited from the base
        // activity and are used straight after it.
        super.onCreate(savedInstanceState);
        mTvTitle.setText("禁用班级");
        mTvTitleRight.setVisibility(View.GONE);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11329,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // If injection has not filled mInstituteId, null is logged here and passed on through
        // newInstance to the fragment's presenter.
        FZLogger.error("aaa", CommonHelper.newBuilderOf("mInstituteId---->").append(mInstituteId).toString());
        return InsTeacherForbidClassFragment.newInstance(mInstituteId);
    }
}
