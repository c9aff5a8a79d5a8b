/*
 * Class-aware variant of the contest home screen: it reuses FZContestHomeActivity2's views, tabs
 * and fragment fields and adds a class-mode flag and a class id. createJump writes four extras.
 * onCreate reads "KEY_SHOWCREATE" itself, while "key_type" and "KEY_CLASS_ID" map to the
 * @Autowired fields through the matching injector. Those three values then shape both the
 * fragments built in initFragments and the create dialog opened from the title bar. Each method
 * first lets PatchProxy substitute a patched body.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.widget.FZCreateContestDialog;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZClassContestHomeActivity2 extends FZContestHomeActivity2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @param activity        上下文
     * @param isShowActiveTab 写入 KEY_SHOWCREATE
     * @param isClassMode     切换到班级模式
     * @param classId         班级id
     * @param from            入口
     */
    public static OriginJump createJump(Context activity, boolean isShowActiveTab, boolean isClassMode, String classId, String from) {
        // Booleans go into the patch argument array as a Byte of 1 or 0, so isClassMode true is
        // passed as Byte 1.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Byte(isShowActiveTab ? (byte) 1 : (byte) 0), new Byte(isClassMode ? (byte) 1 : (byte) 0), classId, from}, null, changeQuickRedirect, true, 8515, new Class[]{Context.class, boolean.class, boolean.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // These extra keys must match the ones read back in onCreate and by the injector;
        // "key_jump_from" is not read in this class.
        return new OriginJump(activity, FZClassContestHomeActivity2.class).putExtra("KEY_SHOWCREATE", isShowActiveTab).putExtra("key_type", isClassMode).putExtra("key_jump_from", from).putExtra("KEY_CLASS_ID", classId);
    }

    @Autowired(name = "key_type")
    public boolean mIsClass; // true表示班级模式
    @Autowired(name = "KEY_CLASS_ID")
    public String mClassId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8516, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // 先从intent中读取出来
        mShowCreate = getIntent().getBooleanExtra("KEY_SHOWCREATE", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8519, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8518, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == imgLeft) {
            finish();
        } else if (v == tvRight) {
            // The dialog is built once and configured from mShowCreate, mIsClass and mClassId as
            // they are at that moment; later clicks reuse it unchanged.
            if (createContestDialog == null) {
                createContestDialog = new FZCreateContestDialog(this);
                createContestDialog.setActiveMode(mShowCreate, mIsClass,mClassId);
            }
            createContestDialog.show();
        } else if (v == tvContest) {
            showContestTab();
        } else if (v == tvActive) {
            showActiveTab();
        }
        // Click tracking is reported on every branch, including the patched early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 创建fragment
        tvActive.setVisibility(View.VISIBLE);
        imgActive.setVisibility(View.VISIBLE);
        // The active fragment receives both the show-create flag and class mode, while the contest
        // fragment receives only the show-create flag.
        activeFragment = FZActiveWrapFragment.newInstanceWithFlags(mShowCreate, mIsClass);
        contestFragment = FZContestWrapFragment.create(mShowCreate);
        // 添加fragment
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFrameLayout, contestFragment, FZContestWrapFragment.class.getSimpleName())
                .add(R.id.mFrameLayout, activeFragment, FZActiveWrapFragment.class.getSimpleName())
                .commit();
    }
}
