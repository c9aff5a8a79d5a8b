/*
 * Opens the class settings screen for one group. createJump packs the group id into a jump under
 * the "group_id" key, initData reads it back from the intent, and createFragment hands it to a
 * ClassSettingFragment. After the base onCreate, that fragment is wired to a new
 * ClassSettingPresenter as its view. Each method first asks PatchProxy whether a hot patch
 * replaces it, and if one does, the method returns the patch's result instead.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.content.Context;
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

/**
 * 班级设置
 */

public class ClassSettingActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String groupId;

    /**
     * Static entry point for other screens; the key written here must match the one initData
     * reads.
     */
    public static OriginJump createJump(Context context, String groupId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, groupId}, null, changeQuickRedirect, true, 10627,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, ClassSettingActivity.class, "group_id", groupId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10628,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FZSystemBarUtils.setStatusBarDarkFont(this);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0.0F);
        // Runs after super.onCreate, which must already have filled the fragment field; the cast
        // requires that fragment to implement ClassSettingConstract.View.
        new ClassSettingPresenter((ClassSettingConstract.View) fragment);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10629, new Class[0], void.class).isSupported) {
            return;
        }
        // groupId stays null when there is no intent or no "group_id" extra, and that null is then
        // passed on to ClassSettingFragment.newInstance.
        if(getIntent() != null){
            groupId = getIntent().getStringExtra("group_id");
        }
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10631, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10630,
                new Class[0], ClassSettingFragment.class);
        if (fragmentResult.isSupported) {
            return (ClassSettingFragment) fragmentResult.result;
        }
        // Reads groupId, so initData must have run before this for the fragment to receive the id.
        return ClassSettingFragment.newInstance(groupId);
    }
}
