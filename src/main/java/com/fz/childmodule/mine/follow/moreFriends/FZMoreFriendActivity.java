/*
 * Hosts the more-friends list. createIntent packs a type and a title into the Intent. onCreate
 * reads them back, sets up the title bar and creates an FZMoreFriendPresenter with that type for
 * the fragment returned by createFragment. The title bar's right button follows everyone in the
 * list through FZMoreFriendFragment.followAll, unless the login provider reports a guest user.
 * onCreate uses mFragment, mTvTitle and mTvTitleRight straight after super.onCreate, so the base
 * activity must have set them up by then.
 */
package com.fz.childmodule.mine.follow.moreFriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 更多好友列表
 */
public class FZMoreFriendActivity extends FZBaseFragmentActivity {
    public int type;
    public String title;

    /**
     * Static builder for the launch Intent. The "key_type" and "key_title" extras it writes are
     * the keys onCreate reads.
     */
    public static Intent createIntent(Context context, int type, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type), title}, null, changeQuickRedirect, true, 18184, new Class[]{Context.class, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZMoreFriendActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_title", title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18185, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // If the type extra is missing, type defaults to 0; if the title extra is missing, title
        // is left null.
        this.type = getIntent().getIntExtra("key_type", 0);
        this.title = getIntent().getStringExtra("key_title");
        // A separate patch check covers only the title-bar setup. A patch can therefore replace
        // that setup while the presenter below is still created.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18186, new Class[0], Void.TYPE).isSupported) {
            this.mTvTitle.setText(this.title);
            this.mTvTitleRight.setVisibility(View.VISIBLE);
            this.mTvTitleRight.setText("全部关注");
            this.mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
            this.mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when a patch handles the click, the click is still reported to
                    // SensorsDataAutoTrackHelper before returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18189, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Follow-all runs only when isGeusterUser returns false. The cast requires
                    // mFragment to be the FZMoreFriendFragment returned by createFragment.
                    if (!MineProviderManager.getInstance().mLoginProvider.isGeusterUser(FZMoreFriendActivity.this.mActivity, true)) {
                        ((FZMoreFriendFragment) FZMoreFriendActivity.this.mFragment).followAll();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The presenter is not assigned to any field of this activity. It receives the fragment as
        // its view, along with the type read above.
        new FZMoreFriendPresenter((FZMoreFriendContract.View) this.mFragment, this.type);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18188, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // This second patch check has the FZMoreFriendFragment return type. Without a patch, each
        // call returns a new fragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18187, new Class[0], FZMoreFriendFragment.class);
        if (fragmentResult.isSupported) {
            return (FZMoreFriendFragment) fragmentResult.result;
        }
        return new FZMoreFriendFragment();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
