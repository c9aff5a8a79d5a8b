/*
 * Screen for choosing a video. It hosts FZFunAlbumChooseFragment, titles the page "选择视频" (choose
 * video), and connects a FZFunAlbumChoosePresenter to that fragment with the institute id. The id
 * travels as the "KEY_INS_ID" intent extra, which createJump writes and ARouter injection in
 * initData reads back. On back it reports RESULT_OK, and on destroy it calls onDestroy on the
 * shared FZFunAlbumHelper instance.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumChooseContract;
import com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper;
import com.fz.childmodule.mclass.ui_institution.presenter.FZFunAlbumChoosePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZFunAlbumChooseActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * required = true only makes the injector log an error when the extra is absent; it does not
     * stop the activity.
     */
    @Autowired(name = "KEY_INS_ID", required = true)
    public String mInstituteId;

    public static OriginJump createJump(Context context, String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId}, null, changeQuickRedirect, true, 14134,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // This key must match the @Autowired name, or injection finds no extra and mInstituteId
        // stays null.
        return CommonHelper.originJumpWithString(context, FZFunAlbumChooseActivity.class,
                "KEY_INS_ID", instituteId);
    }

    @Override
    public FZFunAlbumChooseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14138,
                new Class[0], FZFunAlbumChooseFragment.class);
        if (result.isSupported) {
            return (FZFunAlbumChooseFragment) result.result;
        }
        return FZFunAlbumChooseFragment.newInstance();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14135, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        // Copies the intent extra into mInstituteId through the
        // FZFunAlbumChooseActivity$$ARouter$$Autowired injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14139, new Class[0], void.class).isSupported) {
            return;
        }
        // Set before super.onBackPressed finishes the activity, so the caller receives RESULT_OK
        // when the user leaves with back.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14136, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("选择视频");
        // The hosted fragment must implement FZFunAlbumChooseContract.View, or this cast fails.
        // The presenter receives mInstituteId as it stands now, so it holds the injected value
        // only if initData has already run inside super.onCreate.
        new FZFunAlbumChoosePresenter((FZFunAlbumChooseContract.View) mFragment, mInstituteId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14137, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        FZFunAlbumHelper.getInstance().onDestroy();
    }
}
