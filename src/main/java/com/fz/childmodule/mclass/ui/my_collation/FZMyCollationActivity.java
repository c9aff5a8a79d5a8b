/*
 * Hosts the collection screen. The base activity asks for a fragment, and buildFragment creates it
 * with the institution id. onCreate then attaches a presenter that uses that fragment as its view.
 * Router injection in initData fills institution_id, and buildFragment reads that field, so the id
 * is null unless initData has already run. The SDK cache is cleared before the base teardown in
 * onDestroy.
 */
package com.fz.childmodule.mclass.ui.my_collation;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.FZProviderManager;

public class FZMyCollationActivity extends FZBaseFragmentActivity {

    @Autowired(name = "institution_id")
    String institution_id;

    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    public static OriginJump createOriginJump(Context context) {
        return new OriginJump(context, FZMyCollationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();

        /********** 人教社 ******************/
        // The provider manager offers no pay listener, so the SDK's earlier one is cleared.
        FZRenJiaoSDK.getInstance().setPayListener(null);

        // The cast holds because buildFragment returns a fragment that implements the View
        // contract.
        new FZMyCollationPresenter((FZMyCollationContract.View) mFragment, new ClassModel());
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    protected FZMyCollationFragment buildFragment() {
        return FZMyCollationFragment.newInstance(institution_id);
    }

    @Override
    protected void onDestroy() {
        FZRenJiaoSDK.getInstance().clearCache();
        super.onDestroy();
    }

}
