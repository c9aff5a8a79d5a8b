/*
 * Supplies the banner with page holders: each createHolder call yields a view holder for one
 * advert page, built on the owning fragment's activity. The fragment hands an instance to
 * mBanner.setPages when banner data arrives in showClassHome.
 */
package com.fz.childmodule.mclass.ui.newclass.home;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.childmodule.mclass.vh.FZSchoolTeacherADVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZSchoolClassFragment$1 implements CBViewHolderCreator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSchoolClassFragment fragment;

    public FZSchoolClassFragment$1(FZSchoolClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11717, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // When neither redirect hook handles the call, a new holder is made from the fragment's
        // activity, reached through its static accessor.
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11716, new Class[0], FZSchoolTeacherADVH.class);
        return holderResult.isSupported ? (FZSchoolTeacherADVH) holderResult.result : new FZSchoolTeacherADVH(FZSchoolClassFragment.getFragmentActivity(this.fragment));
    }
}
