/*
 * Opens a collation home screen for a book. createIntent packs a book, a material detail, a lesson
 * id and a free count into extras, and onCreate reads them back to build a presenter around the
 * hosted fragment. The back key first closes whichever of the menu, loop-action or speed panels is
 * showing, checked in that order, and leaves the screen only when none is. Each method first asks
 * PatchProxy whether a patch handles the call and, if it does, returns the patch's result instead
 * of running its own body.
 */
package com.fz.childmodule.mclass.ui.collation_home;

import android.view.View;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.vh.FZCollationHomeLoopActionVH;
import com.fz.childmodule.mclass.vh.FZCollationHomeMenuVH;
import com.fz.childmodule.mclass.vh.FZCollationHomeSpeedVH;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCollationHomeActivity extends FZBaseFragmentActivity {
    /**
     * Shared redirect handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, FZMaterialJsonData.BookBean bookBean, FZMaterialDetail collationDetail, String lessonId, int freeNum) {
        Object[] args = {context, bookBean, collationDetail, lessonId, new Integer(freeNum)};
        // freeNum is boxed so it fits the Object[] argument array, while Integer.TYPE records that
        // the parameter is a primitive int.
        PatchProxyResult patchResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 10690, new Class[]{Context.class, FZMaterialJsonData.BookBean.class, FZMaterialDetail.class, String.class, Integer.TYPE}, Intent.class);
        if (patchResult.isSupported) {
            return (Intent) patchResult.result;
        }
        // The extra keys here must match the ones onCreate reads. For example, freeNum 3 is stored
        // under "free_num" and read back as 3 rather than the default of 2.
        Intent intent = new Intent(context, FZCollationHomeActivity.class);
        intent.putExtra("book", bookBean);
        intent.putExtra("collationDetail", collationDetail);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("free_num", freeNum);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Stays false unless a fragment patch or the panel checks below decide that the screen may
        // close.
        boolean shouldGoBack = false;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeFragment fragment = (FZCollationHomeFragment) this.mFragment;
        if (fragment != null) {
            // A patch on the fragment can supply the whole back decision, which skips the panel
            // checks.
            PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, FZCollationHomeFragment.changeQuickRedirect, false, 10697, new Class[0], Boolean.TYPE);
            if (fragmentResult.isSupported) {
                shouldGoBack = ((Boolean) fragmentResult.result).booleanValue();
            } else {
                // Close the first visible panel; only leave the screen when none is open
                FZCollationHomeMenuVH menuVH = fragment.menuVH;
                PatchProxyResult menuResult = menuVH == null ? null : PatchProxy.proxy(new Object[0], menuVH, FZCollationHomeMenuVH.changeQuickRedirect, false, 15871, new Class[0], Boolean.TYPE);
                // A panel counts as open only when its item view is
                // visible, and a null holder is treated as closed.
                if (menuVH == null || !(menuResult.isSupported ? ((Boolean) menuResult.result).booleanValue() : menuVH.mItemView.getVisibility() == View.VISIBLE)) {
                    FZCollationHomeLoopActionVH loopActionVH = fragment.loopActionVH;
                    // Reached only when the menu panel is absent or hidden; the menu takes
                    // priority over the loop-action panel.
                    PatchProxyResult loopResult = loopActionVH == null ? null : PatchProxy.proxy(new Object[0], loopActionVH, FZCollationHomeLoopActionVH.changeQuickRedirect, false, 15854, new Class[0], Boolean.TYPE);
                    if (loopActionVH == null || !(loopResult.isSupported ? ((Boolean) loopResult.result).booleanValue() : loopActionVH.mItemView.getVisibility() == View.VISIBLE)) {
                        FZCollationHomeSpeedVH speedVH = fragment.speedVH;
                        PatchProxyResult speedResult = speedVH == null ? null : PatchProxy.proxy(new Object[0], speedVH, FZCollationHomeSpeedVH.changeQuickRedirect, false, 15881, new Class[0], Boolean.TYPE);
                        // The speed panel is checked last, so shouldGoBack becomes true only when
                        // all three panels are absent or hidden.
                        if (speedVH != null && (speedResult.isSupported ? ((Boolean) speedResult.result).booleanValue() : speedVH.mItemView.getVisibility() == View.VISIBLE)) {
                            fragment.speedVH.hide();
                        } else {
                            shouldGoBack = true;
                        }
                    } else {
                        fragment.loopActionVH.hide();
                    }
                } else {
                    fragment.menuVH.hide();
                }
            }
            // When a panel was hidden, the press is consumed here without calling super, so each
            // press closes at most one panel before the screen can close.
            if (shouldGoBack) {
                super.onBackPressed();
                return;
            }
            return;
        }
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A patched onCreate returns before super.onCreate, so the whole setup below is skipped.
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 10691, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        hideToolbar();
        // The fragment is cast to the contract view, so createFragment must return a fragment
        // that implements it. When no free_num extra is present, 2 is used.
        new FZCollationHomePresenter((FZCollationHomeContract.IView) this.mFragment, (FZMaterialJsonData.BookBean) getIntent().getSerializableExtra("book"), (FZMaterialDetail) getIntent().getSerializableExtra("collationDetail"), getIntent().getStringExtra("lessonId"), getIntent().getIntExtra("free_num", 2));
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public Fragment createFragment() {
        // The first proxy check covers createFragment itself. The second covers building the
        // fragment, and without a patch it falls back to a new FZCollationHomeFragment, the type
        // that onBackPressed casts mFragment to.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10694, new Class[0], Fragment.class);
        if (patchResult.isSupported) {
            return (Fragment) patchResult.result;
        }
        PatchProxyResult createResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10693, new Class[0], FZCollationHomeFragment.class);
        return createResult.isSupported ? (FZCollationHomeFragment) createResult.result : new FZCollationHomeFragment();
    }
}
