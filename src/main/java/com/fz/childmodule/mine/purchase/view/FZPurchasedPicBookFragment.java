/*
 * Lists purchased picture books with the collection module's bean and row holder, and opens a
 * book's detail screen on tap. onCreateView sets the empty-state text right after the base view is
 * built. A tap hands the book's id and vip flag to the picture book provider.
 */
package com.fz.childmodule.mine.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionPicBookItemVH;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedPicBookContract;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPurchasedPicBookFragment extends FZListDataFragment<FZPurchasedPicBookContract.IPrepsenter,FZCollectionPicBook> implements FZPurchasedPicBookContract.IView {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // placeHolderView exists once super.onCreateView returns, so the text is set before the
        // view is handed back.
        placeHolderView.setItem1Layout("拥有好绘本，学习更给力~");
        return view;
    }

    @Override
    public BaseViewHolder<FZCollectionPicBook> createViewHolder() {
        // The argument 1 is passed to FZCollectionPicBookItemVH unchanged.
        return new FZCollectionPicBookItemVH(1);
    }

    @Override
    public void onItemClick(View view, int position) {
        FZCollectionPicBook item = adapter.getItem(position);
        // The item's id and vip flag go to the provider together with fixed label strings.
        MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, item.getId(), item.isVip(), "收藏", "绘本", "");
    }
}
