/*
 * Hosts the electronic certificate screen. createJump packs the contest id and an optional group
 * id into the intent. onCreate injects them and wires a FZContestCertificatePresenter to the
 * fragment returned by createFragment. Activity results are also passed on to ShareProxy, which
 * the fragment uses for sharing. Every method first lets PatchProxy take over its body.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZContestCertificateContract;
import com.fz.childmodule.match.ui.presenter.FZContestCertificatePresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description ：电子证书的展示及分享
 */
public class FZContestCertificateActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static OriginJump createJump(Context activity, String contestId, @Nullable String groupId){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity,contestId,groupId}, null, changeQuickRedirect, true, 8522, new Class[]{Context.class,String.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // groupId may be null; the key names must match the ones the injector reads.
        return new OriginJump(activity,FZContestCertificateActivity.class).putExtra("KEY_CONTEST_ID",contestId)
                .putExtra("KEY_GROUP_ID",groupId);
    }

    @Autowired(name = "KEY_CONTEST_ID")
    public String mContestId;
    @Autowired(name = "KEY_GROUP_ID")
    public String mGroupId;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8526, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook, with its own id and typed to FZContestCertificateFragment, can
        // supply the fragment in place of create().
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8524, new Class[0], FZContestCertificateFragment.class);
        if (fragmentResult.isSupported) {
            return (FZContestCertificateFragment) fragmentResult.result;
        }
        return FZContestCertificateFragment.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8525, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result this activity receives is forwarded to ShareProxy after the base handling.
        ShareProxy.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8523, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before the presenter is built, so the presenter
        // is constructed with the intent's ids. The cast on the next line assumes mFragment
        // implements the certificate view contract, as the fragment from createFragment does.
        ARouter.getInstance().inject(this);
        new FZContestCertificatePresenter((FZContestCertificateContract.View) mFragment,mContestId,mGroupId);
        mTvTitle.setText(R.string.module_match_electronic_certificate);
    }
}
