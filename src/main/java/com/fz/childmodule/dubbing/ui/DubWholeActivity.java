/*
 * Runs the whole-segment dubbing screen. It reads a DubWholeExtra from the launching intent, uses
 * a DubWholeFragment as its content, and in onCreate ties a DubWholePresenter to that fragment and
 * to an OneDubViewModel. The presenter is given whatever the extra field holds when onCreate runs,
 * so it sees the intent's value only if initData has already run. Every method first asks Robust's
 * PatchProxy whether a patch takes over the call; if it does, the patch's result is used and the
 * body is skipped. Once a recording exists, the back key opens a confirmation dialog instead of
 * leaving at once.
 */
package com.fz.childmodule.dubbing.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.ui.onedub.OneDubViewModel;
import com.fz.childmodule.dubbing.ui.onedub.ViewModelFactory;
import com.fz.childmodule.dubbing.ui.presenter.DubWholePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 整段配音 activity
 */

public class DubWholeActivity extends FZBaseFragmentActivity {
    /**
     * Robust redirect that every PatchProxy.proxy call in this class checks to decide whether a
     * patch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the jump that opens this activity, putting extra under "KEY_EXTRA" and the caller tag
     * under "key_jump_from". initData reads back the same "KEY_EXTRA" key, so the two strings must
     * stay the same. The method is static, so null is passed to PatchProxy as the target object.
     */
    public static OriginJump newJump(Context mContext, DubWholeExtra extra, String from) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext, extra, from}, null, changeQuickRedirect, true, 6474, new Class[]{Context.class, DubWholeExtra.class, String.class}, OriginJump.class);
        return proxy.isSupported ? (OriginJump) proxy.result : new OriginJump(mContext, DubWholeActivity.class).putExtra("KEY_EXTRA", extra).putExtra("key_jump_from", from);
    }

    @Override
    public Fragment createFragment() {
        // There are two separate patch points: this one for the whole method and the next one for
        // building the fragment only. Unpatched, the result is a new DubWholeFragment, which
        // onBackPressed relies on when it casts mFragment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6479, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6477, new Class[0], DubWholeFragment.class);
        return fragmentProxy.isSupported ? (DubWholeFragment) fragmentProxy.result : new DubWholeFragment();
    }

    /**
     * Deserialized from the intent in initData, then handed to the presenter in onCreate.
     */
    public DubWholeExtra extra;
    /**
     * Created in onCreate and bound to viewModel there.
     */
    public DubWholeContract.Presenter presenter;
    public OneDubViewModel viewModel;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6475, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // If the intent carries no "KEY_EXTRA", getSerializableExtra returns null and extra stays
        // null; that null is then passed to the presenter.
        extra = (DubWholeExtra) getIntent().getSerializableExtra("KEY_EXTRA");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast succeeds only while mFragment is a DubWholeFragment, which is what
        // createFragment returns when it is not patched.
        DubWholeFragment dubWholeFragment = (DubWholeFragment) mFragment;
        if (dubWholeFragment.isRecorded) {//已配音
            // The status is moved to 2 before the dialog appears unless it is already 1.
            // Cancelling the dialog does not undo this change.
            if (dubWholeFragment.dubStatus != 1) {
                dubWholeFragment.changeDubStatus(2);
            }
            // The dialog warns that a whole-segment dub cannot be kept as a draft. Confirm
            // finishes the activity; cancel does nothing, so the user stays on the screen with the
            // recording.
            SimpleDialog simpleDialog = new SimpleDialog(mActivity).setMessage("整段配音暂不能保存草稿，是否退出?");
            simpleDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6480, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }

                @Override
                public void onCancelClick(View view) {

                }
            };
            simpleDialog.show();
        } else {
            // Nothing recorded yet, so the default back handling runs with no prompt.
            super.onBackPressed();//按物理返回键
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6476, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Hides the toolbar and paints the status bar solid black (alpha 1.0) before the presenter
        // is created.
        hideToolbar();
        setDarkMode(false);
        FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 1.0F);
        // The fragment is cast to the contract view, so DubWholeFragment must implement
        // DubWholeContract.View.
        presenter = new DubWholePresenter((DubWholeContract.View) mFragment, extra);
        // The model comes from this activity's own ViewModelStore through the shared factory, so
        // it outlives configuration changes and is shared with anything that reads the same store.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(OneDubViewModel.class);
        // Binding happens only after the presenter exists, and both objects are created on every
        // pass through onCreate.
        presenter.bindViewModel(viewModel);
    }
}
