/*
 * Hosts the message list shown by GoodMessageListFragment. The activity sets its title, creates
 * the fragment through createFragment, attaches a presenter to it and owns two confirmation
 * dialogs. The title-right view opens the clear dialog, and the fragment calls showDeleteDialog on
 * a long press. Confirming either dialog calls back into the fragment, which clears all messages
 * or deletes the one it remembered. Both dialogs are built in onCreate, so the title click and
 * showDeleteDialog depend on onCreate having finished.
 */
package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GoodMessageListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleAlertDialog clearDialog;
    public SimpleAlertDialog deleteDialog;

    /**
     * Builds an explicit intent for this activity; it carries no extras, so the screen needs no
     * arguments.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18612, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, GoodMessageListActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18616, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second proxy check covers the fragment construction itself; when it is unsupported, a
        // new GoodMessageListFragment is returned each time.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18613, new Class[0], GoodMessageListFragment.class);
        return fragmentResult.isSupported ? (GoodMessageListFragment) fragmentResult.result : new GoodMessageListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18614, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs first because mTvTitle, mTvTitleRight and mFragment are read right
        // after it.
        super.onCreate(savedInstanceState);

        mTvTitle.setText("点赞消息");

        // init Presenter
        new GoodMessageListPresenter(((GoodMessageListContract.View) mFragment), new MineModel());

        // setup title
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Both branches report the click to SensorsData; only the regular branch opens the
                // clear dialog. clearDialog is assigned further down in onCreate, and a click can
                // only arrive after onCreate returns.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18617, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    clearDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });


        // clear dialog
        clearDialog = new SimpleAlertDialog(
                GoodMessageListActivity.this,
                new SimpleAlertDialog.onButtonClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Cancel takes no action, so the list stays as it is.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // The cast assumes mFragment is the GoodMessageListFragment returned by
                        // createFragment; confirming clears all messages through it.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18618, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        ((GoodMessageListFragment) mFragment).clearMessages();
                    }
                },
                getString(R.string.module_mine_clear_tip_title));

        // delete dialog
        deleteDialog = new SimpleAlertDialog(
                GoodMessageListActivity.this,
                new SimpleAlertDialog.onButtonClick() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Deletes the message whose id the fragment stored in selectedId on the
                        // long press that opened this dialog.
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18619, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        ((GoodMessageListFragment) mFragment).deleteSelectedMessage();
                    }
                },
                getString(R.string.module_mine_delete_tip_title));
    }

    /**
     * Called by the fragment's long-press handler; deleteDialog exists only after onCreate.
     */
    public void showDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        deleteDialog.show();
    }

}
