/*
 * Lists purchased TV items through the base list fragment and opens an item's detail page on tap.
 * The root view kept in onCreateView is where setData places a recommendation block, built on the
 * first call and then rebound with each new result list.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import refactor.business.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.learn.view.viewholder.FZRecommendVH;
import refactor.business.purchase.contract.FZPurchasedTVContract;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZPurchasedTVFragment extends FZListDateFragment<FZPurchasedTVContract.IPresenter, FZTV> implements FZPurchasedTVContract.PurchasedTVView {
    ViewGroup contentView;
    FZRecommendVH<FZTV> recommendVH;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }


    @Override
    protected void onItemClick2(View v, int position) {
        FZTV fztv = adapter.getItem(position);
        // A null item means the tap does nothing.
        if (fztv != null) startActivity(FZTVDetailActivity.createIntent(context,fztv.getId()));
    }

    @Override
    protected BaseViewHolder<FZTV> createViewHolderFactory() {
        // The collection TV holder is reused for these rows, with null passed to it.
        return new FZCollectionTVVH(null);
    }

    @Override
    public void setData(List<FZTV> result) {
        // The first call creates and inflates the block; later calls only rebind, so the root must
        // already exist from onCreateView.
        if (recommendVH == null) {
            recommendVH = new FZRecommendVH<>(0, 101);
            recommendVH.inflateInto(contentView);
        }
        recommendVH.bindData(result, 0);
        recommendVH.showContent();
    }
}
