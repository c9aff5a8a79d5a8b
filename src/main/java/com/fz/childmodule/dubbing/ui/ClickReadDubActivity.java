/*
 * Hosts the read-along dubbing practice screen. createIntent puts a ClickReadExtra into the intent
 * under "KEY_CLICK_READ" and resets the shared DubTimeHelper timer. initData reads that extra
 * back, and createFragment passes it to ClickReadDubFragment, which does the list and recording
 * work. The activity itself only sets the title and stops the class-service audio when it is
 * paused or destroyed. It also turns the back key into a confirm dialog, so back closes the screen
 * only through that dialog's confirm button.
 */
package com.fz.childmodule.dubbing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @deprecated
 * 点读配音
 */
@Deprecated
public class ClickReadDubActivity extends FZBaseFragmentActivity {
    /**
     * Robust redirect slot: each method below first asks PatchProxy whether it supports this call;
     * if it does, the call is dispatched there with the same arguments and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClickReadExtra clickReadExtra;

    /**
     * Open the screen through this method, because it both attaches the extra under the key that
     * initData reads and restarts the dubbing timer.
     */
    public static Intent createIntent(Context context, ClickReadExtra extra) {
        if (PatchProxy.isSupport(new Object[]{context,extra},null,changeQuickRedirect,true,6436,new Class[]{Context.class,ClickReadExtra.class},Intent.class)){
            return (Intent)PatchProxy.accessDispatch(new Object[]{context,extra},null,changeQuickRedirect,true,6436,new Class[]{Context.class,ClickReadExtra.class},Intent.class);
        }
        Intent intent = new Intent(context, ClickReadDubActivity.class);
        // The timer is reset before the screen exists; the fragment later only pauses and resumes
        // it, so each launch made through this method starts from a reset timer.
        DubTimeHelper.getInstance().resetTimer();
        // The key must match the one read in initData; with a different key, clickReadExtra would
        // end up null.
        intent.putExtra("KEY_CLICK_READ", extra);
        return intent;
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6438,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6438,new Class[0],Void.TYPE);
            return;
        }
        super.initData();
        // clickReadExtra stays null if the intent has no extra under this key. createFragment
        // reads this field, so it gets the extra only if initData has already run; otherwise null
        // is passed on to the fragment and its presenter.
        clickReadExtra = (ClickReadExtra) getIntent().getSerializableExtra("KEY_CLICK_READ");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,6437,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState},this,changeQuickRedirect,false,6437,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // mTvTitle is a base-class field; the title is set only after super.onCreate has done the
        // base setup.
        mTvTitle.setText("跟读练习");
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6440,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6440,new Class[0],Void.TYPE);
            return;
        }
        super.onPause();
        // Stopping audio here as well as in onDestroy means audio from the class service provider
        // is stopped as soon as the screen leaves the foreground, not only when it is destroyed.
        DubProviderManager.getInstance().mClassServiceProvider.stopAudio();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6441,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6441,new Class[0],Void.TYPE);
            return;
        }
        super.onDestroy();
        DubProviderManager.getInstance().mClassServiceProvider.stopAudio();
    }

    /**
     * super.onBackPressed is never called, so the back key on its own never closes the screen; it
     * only shows a dialog warning that the dubbing will not be saved.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6442,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatchVoid(new Object[0],this,changeQuickRedirect,false,6442,new Class[0],Void.TYPE);
            return;
        }
        SimpleDialog dialog = new SimpleDialog(this).setMessage("退出后配音无法保存");
        dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Cancel adds no action of its own, so the user stays on the screen.
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,6444,new Class[]{View.class},Void.TYPE)){
                    PatchProxy.accessDispatchVoid(new Object[]{v},this,changeQuickRedirect,false,6444,new Class[]{View.class},Void.TYPE);
                    return;
                }
                // Confirm is the only way this class lets the back key end the activity.
                finish();
            }
        };
        dialog.show();
    }
    /**
     * The fragment gets whatever clickReadExtra holds at this moment, so it is null unless
     * initData has already run.
     */
    @Override
    public ClickReadDubFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,6439,new Class[0],ClickReadDubFragment.class)){
            return (ClickReadDubFragment)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,6439,new Class[0],ClickReadDubFragment.class);
        }
        return ClickReadDubFragment.newInstance(clickReadExtra);
    }
}
