/*
 * Hosts the class-joining screen. Static builders make an OriginJump carrying a type and a source
 * tag, initData injects that type into mRecognitionType, and createFragment builds a
 * ClassJoinFragment from it. onCreate sets the title and attaches a listener to that fragment, so
 * a successful join broadcasts a refresh event, reports RESULT_OK and closes the screen. Each
 * method first offers the call to PatchProxy and returns the patched result instead when it is
 * reported as supported.
 */
package com.fz.childmodule.mclass.ui.class_join;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;
import com.fz.childmodule.mclass.data.impl.JoinClassListener;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

public class ClassJoinActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the "key_type" extra during initData; it keeps its default 0 when the extra is
     * absent.
     */
    @Autowired(name = "key_type")
    public int mRecognitionType;

    /**
     * Puts recognitionType under "key_type" and jumpFrom under "key_jump_from"; the "key_type" key
     * must match the one the injector reads.
     */
    public static OriginJump createJumpWithType(Context context, int recognitionType, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(recognitionType), jumpFrom}, null, changeQuickRedirect, true, 10489, new Class[]{Context.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithInt(context, ClassJoinActivity.class,
                "key_type", recognitionType).putExtra("key_jump_from", jumpFrom);
    }

    public static OriginJump createJump(Context context, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jumpFrom}, null, changeQuickRedirect, true, 10488, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Defaults the type to 1, so createJump(ctx, "home") yields key_type 1 and key_jump_from
        // "home".
        return createJumpWithType(context, 1, jumpFrom);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10493, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createJoinFragment();
    }

    private ClassJoinFragment createJoinFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10492, new Class[0], ClassJoinFragment.class);
        if (result.isSupported) {
            return (ClassJoinFragment) result.result;
        }
        // Reads mRecognitionType, so the intent's type reaches the presenter only if ARouter
        // injection in initData has already run.
        return ClassJoinFragment.newInstance(mRecognitionType);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after the base initData and fills mRecognitionType from the intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10491, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("加入班级");
        ((ClassJoinFragment) mFragment).mListener = new JoinClassListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onJoinSuccess(int classType) {
                if (PatchProxy.proxy(new Object[]{new Integer(classType)}, this, changeQuickRedirect, false, 10495, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //update item data
                EventBus.getDefault().post(new FZEventRefreshModuleMain());
                // RESULT_OK tells a caller that started this screen for a result that the join
                // succeeded, and finish then closes it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onJoinFail() {
            }
        };
    }
}
