/*
 * Hosts FZSelectGradeFragment under a title bar whose right-hand next button stays disabled until
 * the fragment calls setRightEnabled after a grade tap. The institute id arrives as the KEY_INS_ID
 * extra, which createJump puts there, and ARouter injects it during initData. createFragment
 * passes the same id on to the fragment. Pressing next opens the publisher chooser with the
 * fragment's selectedGrade and the institute id. If the chooser returns RESULT_OK, this activity
 * returns RESULT_OK to its own caller and finishes.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui.choose_publish.FZChoosePublisherActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSelectGradeActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    @Override
    public FZSelectGradeFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13653, new Class[0], FZSelectGradeFragment.class);
        if (proxyResult.isSupported) {
            return (FZSelectGradeFragment) proxyResult.result;
        }
        // mInstituteId is filled only by the ARouter injection in initData; before that it is
        // still null.
        return FZSelectGradeFragment.newInstance(mInstituteId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Copies the KEY_INS_ID extra into mInstituteId through the generated Autowired injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13652, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("年级");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("下一步");
        // Stays disabled until a grade row is tapped, so next cannot be pressed while the
        // fragment's selectedGrade is still its default of 0.
        setRightEnabled(false);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13657, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still recorded for tracking when a patch takes over the
                    // handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Reads selectedGrade directly from the hosted fragment. The value is 1-based, so
                // tapping the third row gives 3. Request code 100 marks this launch.
                FZChoosePublisherActivity.newChoosePublisherJump(mActivity, ((FZSelectGradeFragment) fragmentOf(FZSelectGradeActivity.this)).selectedGrade, mInstituteId, false).startForResult(FZSelectGradeActivity.this, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13658, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only success is passed on. A cancelled chooser leaves this screen open
                        // so another grade can be picked.
                        if (resultCode == RESULT_OK) {
                            mActivity.setResult(RESULT_OK);
                            FZSelectGradeActivity.this.finish();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Static accessor to the fragment held in the base activity's mFragment.
     */
    public static Fragment fragmentOf(FZSelectGradeActivity activity) {
        return activity.mFragment;
    }

    public static OriginJump createJump(Context context, String institudeId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, institudeId}, null, changeQuickRedirect, true, 13650, new Class[]{Context.class, String.class}, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }
        // Puts the institute id under KEY_INS_ID, the key the Autowired injector reads, and adds a
        // fixed key_jump_from marker.
        return CommonHelper.originJumpWithString(context, FZSelectGradeActivity.class, "KEY_INS_ID", institudeId).putExtra("key_jump_from", "班级主页");
    }

    /**
     * Called by the fragment's grade-row click listener to enable next.
     */
    public void setRightEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13654, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvTitleRight.setEnabled(enabled);
    }

}
