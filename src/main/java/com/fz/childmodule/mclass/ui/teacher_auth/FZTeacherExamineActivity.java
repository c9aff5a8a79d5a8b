/*
 * Hosts the review page shown after a teacher-authentication submission. start launches it from
 * any context, and the base activity obtains its content from createFragment. onCreate clears the
 * title and hides the toolbar divider after the base setup has run.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能：老师认证提交后的审核页面
 */

public class FZTeacherExamineActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13134, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title and divider are touched only after the base onCreate has run.
        super.onCreate(savedInstanceState);
        mTvTitle.setText("");
        mToolbarDivider.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13136, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch check may supply the fragment; otherwise a new FZTeacherExamineFragment
        // is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13135, new Class[0], FZTeacherExamineFragment.class);
        return fragmentResult.isSupported ? (FZTeacherExamineFragment) fragmentResult.result : new FZTeacherExamineFragment();
    }

    public static void start(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13133, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The intent carries no extras, because the review page takes nothing from its caller.
        Intent intent = new Intent(context, FZTeacherExamineActivity.class);
        context.startActivity(intent);
    }
}
