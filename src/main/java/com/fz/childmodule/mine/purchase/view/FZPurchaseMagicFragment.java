/*
 * Shows the purchased FZPurchasedMagic items, with its own empty-state text. Each row holder is
 * built with the type the presenter reports, so mPresenter must be set before the list creates
 * holders.
 */
package com.fz.childmodule.mine.purchase.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.purchase.contract.FZPurchaseMagicContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.childmodule.mine.purchase.view.viewholder.FZPurchasedMagicVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPurchaseMagicFragment extends FZListDataFragment<FZPurchaseMagicContract.Presenter, FZPurchasedMagic> implements FZPurchaseMagicContract.View {

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// placeHolderView is used only after the super call, as in the other purchased-list
		// fragments.
		placeHolderView.setItem1Layout("拥有趣奇课，学习更快乐~");
	}

	@Override
	public BaseViewHolder<FZPurchasedMagic> createViewHolder() {
		// The presenter's type is read again for every holder the list creates.
		return new FZPurchasedMagicVH(mPresenter.getType());
	}

	@Override
	public void onItemClick(View view, int position) {
		mPresenter.getType();
	}
}
