/*
 * Edit-shipping-address screen. newIntent packs the address to edit into the launch Intent,
 * createFragment unpacks it into an FZEditAddressFragment, and onCreate pairs that fragment with
 * an FZEditAddressPresenter that uses it as its view. Back is intercepted: instead of closing, a
 * confirm dialog is shown, and FZEditAddressActivity$1 either dismisses it or finishes the screen.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.contract.FZEditAddressContract;
import com.fz.childmodule.mine.setting.presenter.FZEditAddressPresenter;
import com.fz.childmodule.mine.setting.view.FZEditAddressFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZEditAddressActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first back press and reused after that; the dialog listener reads it in order
     * to dismiss it.
     */
    public MagicSimpleDialog addressDialog;

    public static Intent newIntent(Context context, FZAddressInfo addressInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, addressInfo}, null, changeQuickRedirect, true, 20021, new Class[]{Context.class, FZAddressInfo.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZEditAddressActivity.class);
        // This key must match the one read in createFragment; a null addressInfo reaches the
        // fragment factory as null.
        intent.putExtra("mFZAddressInfo", addressInfo);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20026, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20023, new Class[0], FZEditAddressFragment.class);
        // Reads the address back by the same key as a Serializable extra, so the object given to
        // newIntent must come back through that type.
        return proxy2.isSupported ? (FZEditAddressFragment) proxy2.result : FZEditAddressFragment.newInstance((FZAddressInfo) getIntent().getSerializableExtra("mFZAddressInfo"));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20025, new Class[0], Void.TYPE).isSupported) {
            if (this.addressDialog == null) {
                this.addressDialog = new MagicSimpleDialog(this);
            }
            this.addressDialog.setMessageText("确定放弃编辑地址吗？");
            // The listener is replaced on every back press, but each new one points to this same
            // activity.
            this.addressDialog.clickListener = new FZEditAddressActivity$1(this);
            // super.onBackPressed is not called here, so the screen closes only through
            // onConfirmClick's finish.
            this.addressDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 20022, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // After the title is set, presenter and fragment are wired both ways: the presenter takes
        // the fragment as its contract view and is then set on that fragment. The cast needs
        // mFragment to be the FZEditAddressFragment built by createFragment.
        this.mTvTitle.setText("编辑收货地址");
        ((FZEditAddressFragment) this.mFragment).setPresenter(new FZEditAddressPresenter((FZEditAddressContract.View) this.mFragment));
    }
}
