/*
 * Detail screen for a click-read task. createJump builds the launch with task and instance ids,
 * and initData lets ARouter inject those extras into the annotated fields. createFragment hands
 * the ids to ClickReadWorkDetailFragment, so they must have been injected by then or the fragment
 * gets null. The back key either behaves normally or, when the launch asked for interception,
 * starts the main activity instead.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickReadWorkDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All three fields stay at their defaults (null, null, false) until ARouter inject in initData
     * fills them from the intent.
     */
    @Autowired(name = "KEY_TASK_ID")
    public String mTaskId;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;
    /**
     * When true, the back key starts the main activity instead of the normal back behaviour.
     */
    @Autowired(name = "KEY_INTERCEPT_BACK")
    public boolean mInterceptBack;

    public static OriginJump createJumpWithInterceptBack(Context context, String taskId, String insId, boolean interceptBack) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, taskId, insId, new Byte(interceptBack ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13301, new Class[]{
                Context.class,
                String.class,
                String.class,
                boolean.class
        }, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }

                // The jump starts from the task id extra and chains the other two extras onto the
                // same OriginJump, using the key names the injector reads.
                return CommonHelper.originJumpWithString(context, ClickReadWorkDetailActivity.class, "KEY_TASK_ID", taskId).putExtra("KEY_INS_ID", insId).putExtra("KEY_INTERCEPT_BACK", interceptBack);
            }
            
    public static OriginJump createJump(Context context, String taskId, String insId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, taskId, insId}, null, changeQuickRedirect, true, 13300, new Class[]{
                Context.class,
                String.class,
                String.class
        }, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }

                // Plain launches never intercept the back key.
                return createJumpWithInterceptBack(context, taskId, insId, false);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13306, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        // patch hook of the typed fragment factory
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13304, new Class[0], ClickReadWorkDetailFragment.class);
        if (fragmentResult.isSupported) {
            return (ClickReadWorkDetailFragment) fragmentResult.result;
        }
        // Reads the injected fields, so if this runs before initData, both ids passed are null.
        return ClickReadWorkDetailFragment.newInstance(mTaskId, mInsId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after the base initData and overwrites all three annotated fields from
        // the current intent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mInterceptBack) {
            // With interception on, this activity is not finished here; the main activity is
            // started with argument 2 instead.
            GlobalRouter.getInstance().startMainActivity(2);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13303, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("活动详情");
    }
}
