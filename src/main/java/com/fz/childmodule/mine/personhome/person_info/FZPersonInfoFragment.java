/*
 * Shows one person-space info block at the top of the fragment's root LinearLayout. onCreateView
 * inflates the layout and binds rootView through ButterKnife. Each showPersonSpace call then
 * refreshes a single shared FZPersonInfoVH with the new FZPersonSpace. showPersonSpace uses
 * rootView, so it must come after onCreateView.
 */
package com.fz.childmodule.mine.personhome.person_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZBaseFragment;

/**
 * Function: 我的 个人空间 页
 */

public class FZPersonInfoFragment extends FZBaseFragment<FZPersonInfoContract.IPresenter> implements FZPersonInfoContract.IView {

    @BindView(R2.id.rootView)
    public LinearLayout rootView;
    
    public FZPersonInfoVH infoViewHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.module_mine_framgent_person_info, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void showPersonSpace(FZPersonSpace fzPersonSpace) {
        // The holder is built and inserted only on the first call, so later updates reuse one view
        // instead of stacking copies.
        if (infoViewHolder == null) {
            infoViewHolder = new FZPersonInfoVH();
            infoViewHolder.bindView(LayoutInflater.from(mActivity).inflate(infoViewHolder.getLayoutResId(), rootView, false));
            // Index 0 places the item before any children the layout already holds.
            rootView.addView(infoViewHolder.getItemView(), 0);
        }
        infoViewHolder.updateView(fzPersonSpace, 0);
    }
}
