/*
 * A list row view holder with two tappable areas. findView looks up the rank and constant layouts
 * and registers this holder as their click listener, so onClick tells them apart by comparing the
 * clicked view by reference. A rank tap goes to the listener passed to the constructor, and a
 * constant tap opens the match provider's home. Binding a teacher leaves the row unchanged.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZInsTeacher;
import com.fz.childmodule.mclass.data.impl.OnInsRankClickListener;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZInstituteEnumSVH extends FZBaseViewHolder implements View.OnClickListener {
    public ViewGroup rankLayout;
    public ViewGroup constantLayout;

    private OnInsRankClickListener rankClickListener;

    @Override
    public void updateView(Object data, int posInListView) {
        bindTeacher((FZInsTeacher) data, posInListView);
    }

    /**
     * The listener is stored as given and called without a null check, so a holder built with null
     * fails on its first rank tap.
     */
    public FZInstituteEnumSVH(OnInsRankClickListener clickListener) {
        this.rankClickListener = clickListener;
    }

    @Override
    public void findView(View rootView) {
        rankLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutRank);
        rankLayout.setOnClickListener(this);

        constantLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutConstant);
        constantLayout.setOnClickListener(this);
    }

    public void bindTeacher(FZInsTeacher data, int posInList) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_enum_s;
    }

    @Override
    public void onClick(View v) {
        if (v == rankLayout) {
            rankClickListener.onInsRankClick();
        } else if (v == constantLayout) {
            // The false flag and empty string are the only arguments that differ from the T
            // variant, which passes true.
            ClassProviderManager.getInstance().mMatchProvider.openHome(mContext, false, "");
        }
    }
}
