/*
 * Hosts the material detail screen as a single-fragment activity whose intent extras are injected
 * by ARouter and then wired to a presenter. createJump writes the extras under "id", "KEY_INS_ID"
 * and "type", the same names the @Autowired fields use, so inject fills mBookId, institution_id
 * and book_type. createFragment builds the fragment from institution_id. onCreate pairs mFragment
 * with a presenter holding the book id and type. All three methods first ask PatchProxy and return
 * early, with its result where they return one, when the call is supported.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZMaterialDetailContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZMaterialDetailPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZMaterialDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The name must match the "id" key that createJump writes, or injection leaves this field
     * unset.
     */
    @Autowired(name = "id")
    public String mBookId;

    @Autowired(name = "KEY_INS_ID")
    public String institution_id;

    @Autowired(name = "type")
    public int book_type;

    public static OriginJump createJump(Context context, String bookId, int bookType, String insId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, bookId, new Integer(bookType), insId}, null, changeQuickRedirect, true, 13508, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // For example, createJump(ctx, "B1", 2, "I9") yields id=B1, KEY_INS_ID=I9 and type=2,
        // which onCreate's inject copies into mBookId, institution_id and book_type.
        return CommonHelper.originJumpWithString(context, FZMaterialDetailActivity.class, "id", bookId).putExtra("KEY_INS_ID", insId).putExtra("type", bookType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13510, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Injection runs before super.onCreate, so the fields are already filled if the base class
        // calls createFragment from its own onCreate.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0F);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
        setDarkMode(false);
        // The presenter gets mFragment cast to the contract view, so the fragment from
        // createFragment must implement FZMaterialDetailContract.View or this cast throws.
        FZMaterialDetailPresenter presenter = new FZMaterialDetailPresenter((FZMaterialDetailContract.View) mFragment, new ClassModel(), mBookId);
        // The constructor takes only the view, the model and the book id, so the book type is set
        // on the presenter afterwards.
        presenter.bookType = book_type;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13512, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // This second check lets patched code supply the detail fragment itself before the default
        // one is built.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13511, new Class[0], FZMaterialDetailFragment.class);
        if (fragmentResult.isSupported) {
            return (FZMaterialDetailFragment) fragmentResult.result;
        }
        // The fragment receives only the institution id. The book id and type go to the presenter
        // in onCreate.
        return FZMaterialDetailFragment.newInstance(institution_id);
    }
}
