/*
 * Hosts FZActiveCreateFragment on a screen for creating an activity, in class mode when mIsClass
 * is true and in institution mode otherwise. The two jump factories write the ids and the mode
 * flag into intent extras, and initData injects them back into fields. onCreate and createFragment
 * then branch on mIsClass. A broadcast receiver closes the screen on activityCreateSucAction.
 * Title-right taps and activity results are forwarded to the fragment, and the back key asks for
 * confirmation.
 */
package com.fz.childmodule.match.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.MatchContstant;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZActiveCreateActivity extends FZBaseFragmentActivity {

    /**
     * Hook checked by every PatchProxy.proxy call in this class; a supported result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only in institution mode, when createFragment builds the fragment from this id.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * Read only in class mode, together with mIsClass.
     */
    @Autowired(name = "KEY_CLASS_ID")
    public String mClassId;

    /**
     * Selects class mode or institution mode; it stays false when no key_type extra is present, as
     * with createJump.
     */
    @Autowired(name="key_type")
    public boolean mIsClass;


    /**
     * Institution-mode jump: only KEY_INS_ID is set, so after injection mIsClass is false and
     * mClassId is null.
     */
    public static OriginJump createJump(Context context, String instituteId){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context,instituteId},null,changeQuickRedirect,true,8412,new Class[]{Context.class,String.class},OriginJump.class);
        if (patchProxyResult.isSupported) {
            return (OriginJump) patchProxyResult.result;
        }
        return CommonHelper.originJumpWithString(context,FZActiveCreateActivity.class,"KEY_INS_ID",instituteId);
    }

    /**
     * isCreateActive lands in mIsClass. With true, the fragment is built for classId. With false,
     * createFragment reads mInstituteId instead, which this jump does not set.
     */
    public static OriginJump createJumpWithType(Context context,boolean isCreateActive,String classId){
       PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context,new Byte(isCreateActive ? (byte) 1 : (byte) 0),classId},null,changeQuickRedirect,true,8413,new Class[]{Context.class,boolean.class,String.class},OriginJump.class);
        if (patchProxyResult.isSupported) {
            return (OriginJump) patchProxyResult.result;
        }
        return new OriginJump(context,FZActiveCreateActivity.class)
                .putExtra("key_type",isCreateActive)
                .putExtra("KEY_CLASS_ID",classId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8414,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills mInstituteId, mClassId and mIsClass from the intent extras; onCreate and
        // createFragment read these fields afterwards.
        ARouter.getInstance().inject(this);


    }

    public BroadcastReceiver receiver ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,8415,new Class[]{Bundle.class},Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fixed screen title, set after the base onCreate has created the title views.
        mTvTitle.setText("创建打卡活动");

        //根据创建的页面,首页的话显示 更多设置,其他班级页面隐藏.
        if(mIsClass){
            mTvTitleRight.setVisibility(View.GONE);
        }else {
            mTvTitleRight.setText("更多设置");
            mTvTitleRight.setTextColor(Color.parseColor("#666666"));
            mTvTitleRight.setVisibility(View.VISIBLE);
        }
        // The filter is prepared here, but the receiver is registered only at the end of onCreate,
        // after the click listener is attached.
        IntentFilter filter = new IntentFilter();
        filter.addAction(MatchContstant.activityCreateSucAction);

        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context,intent},this,changeQuickRedirect,false,8422,new Class[]{Context.class,Intent.class},Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if (MatchContstant.activityCreateSucAction.equals(action)) {
                    // Closes this screen when the create-success broadcast arrives, so finishing
                    // the creation also leaves the editor.
                    finish();
                }
            }
        };
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The analytics helper records the click on both the patched and normal paths. The
                // tap itself goes to the hosted fragment, which must be an FZActiveCreateFragment
                // for the cast to work.
                if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,8423,new Class[]{View.class},Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((FZActiveCreateFragment) mFragment).onNavigationItemClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver,filter);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8420,new Class[0],Fragment.class);
        if (patchProxyResult.isSupported){
            return (Fragment) patchProxyResult.result;
        }
        // A second patch hook is checked after the first; only if neither handles the call does
        // the mode flag choose the factory.
        PatchProxyResult createResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8417,new Class[0],FZActiveCreateFragment.class);
        if (createResult.isSupported){
            return (FZActiveCreateFragment) createResult.result;
        }
        // The fields must already be injected when this runs: class mode passes the flag and
        // mClassId, institution mode passes only mInstituteId.
        return  mIsClass ? FZActiveCreateFragment.newInstanceFlagged(mIsClass,mClassId) : FZActiveCreateFragment.newInstance(mInstituteId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,8416,new Class[0],Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The receiver is null if onCreate returned early through its patch hook, so only a
        // receiver that was actually registered gets unregistered.
        if (receiver != null){
            unregisterReceiver(receiver);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{requestCode, resultCode, data},this,changeQuickRedirect, false, 8419, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // After the base handling, the result is passed on to the hosted fragment as well, which
        // again must be an FZActiveCreateFragment.
        super.onActivityResult(requestCode, resultCode, data);
        FZActiveCreateFragment fragment = (FZActiveCreateFragment) mFragment;
        fragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,8418,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        // The back key never finishes the screen directly. Cancel on this dialog finishes the
        // activity, while confirm does nothing and keeps the user on this screen.
        SimpleDialog dialog = new SimpleDialog(this).setMessage("你的活动还没有创建好,是否确定退出编辑?").setCancelText(getResources().getString(R.string.module_match_btn_text_dlg_exit))
                .setConfirmText(getResources().getString(R.string.module_match_continue_edit));
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onConfirmClick(View v) {

            }

            @Override
            public void onCancelClick(View v) {
                if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,8424,new Class[]{View.class},Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        };
        dialog.show();
    }
}
