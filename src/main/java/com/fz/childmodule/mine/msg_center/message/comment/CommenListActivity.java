/*
 * Hosts the comment-reply list. The base activity obtains the fragment from createFragment, and
 * onCreate then attaches a presenter to it, sets the title and builds two confirmation dialogs.
 * The right title button opens the clear dialog. A long-press in the fragment stores selectedId
 * and opens the delete dialog. Confirming either dialog makes the fragment's presenter call
 * requestMessages with "comments": clearing passes 1 and id 0, and deleting passes 0 and the
 * stored id. Cancelling does nothing.
 */
package com.fz.childmodule.mine.msg_center.message.comment;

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

public class CommenListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleAlertDialog clearDialog;
    public SimpleAlertDialog deleteDialog;

    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18687, new Class[]{Context.class}, Intent.class);
        // When no patch answers, this returns a plain explicit intent for this activity with no
        // extras.
        return result.isSupported ? (Intent) result.result : new Intent(context, CommenListActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18691, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18688, new Class[0], CommenListFragment.class);
        // A second patch check, on the typed factory, may supply the fragment. Otherwise a new
        // CommenListFragment is returned each time.
        return fragmentResult.isSupported ? (CommenListFragment) fragmentResult.result : new CommenListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18689, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lines below use mFragment, mTvTitle and mTvTitleRight, which this class never
        // assigns, so they must come after super.onCreate.
        super.onCreate(savedInstanceState);
        // The cast holds because createFragment returns a CommenListFragment, which implements
        // CommenListContract.View. The presenter is not kept in a field here.
        new CommenListPresenter((CommenListContract.View) this.mFragment, new MineModel());
        mTvTitle.setText("评论回复");
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18692, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // clearDialog is assigned further down in onCreate, but clicks arrive only
                    // after onCreate has returned, so it is set by then.
                    CommenListActivity.this.clearDialog.show();
                }
                // Click tracking runs even when a patch has replaced the handler body.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.clearDialog = new SimpleAlertDialog(this, new SimpleAlertDialog.onButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18693, new Class[0], Void.TYPE).isSupported) {
                    CommenListFragment fragment = (CommenListFragment) CommenListActivity.this.mFragment;
                    // Checks the fragment's own patch slot before it calls the presenter. The
                    // clear request passes 1 and id 0.
                    if (!PatchProxy.proxy(new Object[0], fragment, CommenListFragment.changeQuickRedirect, false, 18699, new Class[0], Void.TYPE).isSupported) {
                        ((CommenListContract.Presenter) fragment.mPresenter).requestMessages("comments", 1, 0);
                    }
                }
            }

            // Cancelling leaves the list and the request state unchanged.
            @Override
            public void onCancel() {

            }
        }, getString(R.string.module_mine_clear_tip_title));
        this.deleteDialog = new SimpleAlertDialog(this, new SimpleAlertDialog.onButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18694, new Class[0], Void.TYPE).isSupported) {
                    CommenListFragment fragment = (CommenListFragment) CommenListActivity.this.mFragment;
                    // Uses fragment.selectedId, which the fragment's long-press handler writes. If
                    // no item was ever long-pressed, it is still 0.
                    if (!PatchProxy.proxy(new Object[0], fragment, CommenListFragment.changeQuickRedirect, false, 18700, new Class[0], Void.TYPE).isSupported) {
                        ((CommenListContract.Presenter) fragment.mPresenter).requestMessages("comments", 0, fragment.selectedId);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        }, getString(R.string.module_mine_delete_tip_title));
    }
}
