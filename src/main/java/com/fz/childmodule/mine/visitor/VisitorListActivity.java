/*
 * Screen hosting a VisitorListFragment, with a title and a follow-all action in the title bar.
 * onCreate attaches a VisitorListPresenter to the fragment from createFragment, then builds two
 * confirmation dialogs that reach the fragment through mFragment by way of the two static
 * accessors. Confirming follow-all calls the presenter's followAll; confirming delete calls
 * submitAction with "supports", 0 and the fragment's selectedId. Cancelling either dialog does
 * nothing, and only the follow-all dialog is opened from within this class.
 */
package com.fz.childmodule.mine.visitor;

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

public class VisitorListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onCreate; on confirm it submits the fragment's selectedId.
     */
    public SimpleAlertDialog deleteDialog;
    /**
     * Built in onCreate and opened by the title bar's right-hand action.
     */
    public SimpleAlertDialog followAllDialog;

    /**
     * Returns mFragment for the delete dialog, which casts it to VisitorListFragment.
     */
    public static Fragment getFragmentForDelete(VisitorListActivity activity) {
        return activity.mFragment;
    }

    @Override
    public Fragment createFragment() {
        // Two patch checks: the first can replace the whole method, the second only the making of
        // the fragment; with neither, a new VisitorListFragment is returned.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20562, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20559, new Class[0], VisitorListFragment.class);
        return fragmentResult.isSupported ? (VisitorListFragment) fragmentResult.result : new VisitorListFragment();
    }

    /**
     * Returns mFragment for the follow-all dialog, which casts it to VisitorListFragment.
     */
    public static Fragment getFragmentForFollowAll(VisitorListActivity activity) {
        return activity.mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a Robust patch handles the call, none of the setup below runs, including
        // super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20560, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter is built from mFragment right after super.onCreate, and the cast requires
        // that fragment to implement VisitorListContract.View; the presenter object itself is not
        // stored here.
        new VisitorListPresenter((VisitorListContract.View) this.mFragment, new MineModel());
        mTvTitle.setText("关注消息");

        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // followAllDialog is assigned further down in onCreate; a click is only handled
                // after onCreate returns, so the field is set by then.
                VisitorListActivity.this.followAllDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvTitleRight.setText("关注全部");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
        mTvTitleRight.setVisibility(View.VISIBLE);

        followAllDialog = new SimpleAlertDialog(this, new SimpleAlertDialog.onButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20564, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The fragment's own patch check runs next; if a patch handles it, followAll is
                // not called from here.
                VisitorListFragment visitorListFragment = (VisitorListFragment) VisitorListActivity.getFragmentForFollowAll(VisitorListActivity.this);
                if (!PatchProxy.proxy(new Object[0], visitorListFragment, VisitorListFragment.changeQuickRedirect, false, 20570, new Class[0], Void.TYPE).isSupported) {
                    ((VisitorListContract.Presenter) visitorListFragment.mPresenter).followAll();
                }
            }

            @Override
            public void onCancel() {
            }
        }, getString(R.string.module_mine_follow_all_title));

        deleteDialog = new SimpleAlertDialog(this, new SimpleAlertDialog.onButtonClick() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20565, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The fragment's own patch check runs next; if a patch handles it, submitAction is
                // not called from here.
                VisitorListFragment visitorListFragment = (VisitorListFragment) VisitorListActivity.getFragmentForDelete(VisitorListActivity.this);
                // selectedId is read when the dialog is confirmed, so whatever selection the
                // fragment holds at that moment is what gets submitted.
                if (!PatchProxy.proxy(new Object[0], visitorListFragment, VisitorListFragment.changeQuickRedirect, false, 20571, new Class[0], Void.TYPE).isSupported) {
                    ((VisitorListContract.Presenter) visitorListFragment.mPresenter).submitAction("supports", 0, visitorListFragment.selectedId);
                }
            }

            @Override
            public void onCancel() {
            }
        }, getString(R.string.module_mine_delete_tip_title));
    }
}
