/*
 * Hosts the picbook task manager screen. buildJump packs the task id, institute id, level list and
 * source into a launch; initData injects the two ids back through ARouter; onCreate reads the
 * level list and builds a PicbookTaskManagerPresenter around the fragment from createFragment. The
 * ids must be injected before the presenter is built, because onCreate passes the fields as they
 * stand at that moment.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskManagerContract;
import com.fz.childmodule.mclass.ui_picbook.presenter.PicbookTaskManagerPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class PicbookTaskManagerActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "key_id")
    public String mTaskId;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;

    /**
     * Static, so the patch proxy gets a null receiver and the static flag set. The source goes
     * under "key_jump_from" and insId may be null; levelList is cast to Serializable, which
     * ArrayList is, and its elements must be serializable for the launch to carry it.
     */
    public static OriginJump buildJump(Context context, String taskId, @Nullable String insId, ArrayList<PicBookHomeItem> levelList,
                                       String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId, insId, levelList, source}, null, changeQuickRedirect, true, 15341, new Class[]{Context.class, String.class, String.class, ArrayList.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithString(context, PicbookTaskManagerActivity.class, "key_jump_from", source)
                .putString("key_id", taskId)
                .putString("KEY_INS_ID", insId)
                .putSerializable("key_list_1", (Serializable) levelList);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills mTaskId and mInsId from the intent extras through the ARouter injector for this
        // class.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15343, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideToolbar();
        // Read from the same "key_list_1" extra buildJump wrote; the cast yields null when the
        // extra is missing.
        ArrayList<PicBookHomeItem> levelList = (ArrayList<PicBookHomeItem>) (ArrayList<PicBookHomeItem>) this.getIntent().getSerializableExtra("key_list_1");
        // mFragment must implement PicbookTaskManagerContract.View or this cast throws; the
        // presenter instance is not stored in this activity.
        new PicbookTaskManagerPresenter((PicbookTaskManagerContract.View) mFragment, mTaskId, mInsId, levelList);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15345, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Returns a new PicbookTaskManagerFragment on each call.
        return getFragment();
    }

    private PicbookTaskManagerFragment getFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15344, new Class[0], PicbookTaskManagerFragment.class);
        if (result.isSupported) {
            return (PicbookTaskManagerFragment) result.result;
        }
        return PicbookTaskManagerFragment.newInstance();
    }

    @Override
    public String getTrackName() {
        // Fixed label this screen reports under for tracking.
        return "活动信息";
    }
}
