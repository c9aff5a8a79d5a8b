/*
 * Hosts the custom dub editing screen. The static builders make an OriginJump that carries the
 * class id under KEY_INS_ID and, optionally, the work item list. onCreate reads that list back and
 * attaches a presenter to the fragment made by createFragment. onBackPressed can ask for
 * confirmation before the screen closes. Each method first offers its call to PatchProxy and
 * returns the redirected result when the call is supported.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 编辑语音自定义配音活动页
 */
public class FZEditCustomDubActivity extends FZBaseFragmentActivity{

    /**
     * Redirect hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first guarded back press and reused after that; its listener is replaced on
     * every such press.
     */
    public MagicSimpleDialog dialog;

    /**
     * While true, back presses go straight to the default handling; false routes them through the
     * confirmation dialog instead.
     */
    public boolean canExit = true;

    public static OriginJump createJumpWithItems(Context context, String liveClassId, ArrayList<FZCustomDubWorkItem> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, liveClassId, items}, null, changeQuickRedirect, true, 9905, new Class[]{Context.class, String.class, ArrayList.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        OriginJump jump = CommonHelper.originJumpWithString(context, FZEditCustomDubActivity.class, "KEY_INS_ID", liveClassId);
        // The list travels as a Serializable extra under key_custom_audio_work_items, the same key
        // onCreate reads back.
        return jump.putExtra("key_custom_audio_work_items", (Serializable) items);
    }

    public static OriginJump createJump(Context context, String liveClassId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, liveClassId}, null, changeQuickRedirect, true, 9904, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        OriginJump jump = CommonHelper.originJumpWithString(context, FZEditCustomDubActivity.class, "KEY_INS_ID", liveClassId);
        return jump;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9907, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // This is null when the screen was opened with createJump, which puts no list, so the
        // presenter is then built from the view alone.
        ArrayList<FZCustomDubWorkItem> filePathList = (ArrayList<FZCustomDubWorkItem>) getIntent().getSerializableExtra("key_custom_audio_work_items");
        // Both casts need mFragment to be the FZEditCustomDubFragment from createFragment, which
        // implements the contract View; otherwise they throw ClassCastException.
        if(filePathList != null) {
            ((FZEditCustomDubFragment)mFragment).setPresenter(new FZEditCustomDubPresenter(((FZEditCustomDubContract.View)mFragment), filePathList));
        } else {
            ((FZEditCustomDubFragment)mFragment).setPresenter(new FZEditCustomDubPresenter(((FZEditCustomDubContract.View)mFragment)));
        }
        mTvTitle.setText("语音自定义");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9910, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9908, new Class[0], FZEditCustomDubFragment.class);
        if (fragmentResult.isSupported) {
            return (FZEditCustomDubFragment) fragmentResult.result;
        }
        return FZEditCustomDubFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Not calling super.onBackPressed here keeps the activity open. The dialog's confirm
        // button calls finish, and cancel only dismisses the dialog.
        if(!canExit)
        {
            if(dialog == null)
                dialog = new MagicSimpleDialog(FZEditCustomDubActivity.this);

            dialog.setMessageText("确定放弃编辑地址吗？");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9912, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    dialog.dismiss();
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9913, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    finish();
                }
            };

            dialog.show();
        }
        else
            super.onBackPressed();

    }
}
