/*
 * Shows a visitor list. createFragment supplies an FZVisitorFragment, and onCreate sets the title
 * bar, adds a follow-all button that starts disabled, and builds an FZVisitorPresenter from that
 * fragment, a MineModel and the uid intent extra. The presenter receives this activity as its
 * FollowAllView and turns the button on or off through setFollowAllEnabled. A click on the button
 * calls presenter.followAll. Each method first lets a loaded Robust patch take over the call.
 */
package com.fz.childmodule.mine.visitor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZVisitorActivity extends FZBaseFragmentActivity implements FZVisitorContract.FollowAllView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20510, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch point, typed to FZVisitorFragment; without a patch, each call creates a
        // new fragment.
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20508,
                new Class[0], FZVisitorFragment.class);
        return result1.isSupported ? (FZVisitorFragment) result1.result : new FZVisitorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20507,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs FZVisitorActivity$$ARouter$$Autowired.inject on this activity.
        ARouter.getInstance().inject(this);
        mTvTitle.setText(R.string.module_mine_my_visitor);
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(R.string.module_mine_follow_all);
        // Starts disabled; in this class only setFollowAllEnabled changes it.
        mTvTitleRight.setEnabled(false);
        mTvTitleRight.setOnClickListener((new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20512,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // presenter is read at click time, so it only has to be set before a click, and
                // the end of onCreate sets it.
                presenter.followAll();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }));
        // mFragment must implement FZVisitorContract.View, or this cast throws ClassCastException.
        presenter = new FZVisitorPresenter((FZVisitorContract.View) mFragment,new MineModel(),getIntent().getStringExtra("uid"));
        presenter.setFollowAllView(this);
    }


    public FZVisitorPresenter presenter;

    @Override
    public void setFollowAllEnabled(boolean enable) {
        // The boolean reaches the patch boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                20509, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mTvTitleRight.setEnabled(enable);
    }
}
