/*
 * Lists purchased albums through the shared list-fragment base and opens an album's page on tap.
 * The base gets its row holder from createViewHolderFactory and reports taps to onItemClick2 with
 * the adapter position. Pull-to-refresh is turned off once the base has wired up item clicks. Data
 * handed to setData goes into a recommendation block placed inside the root view kept from
 * onCreateView.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.learn.view.viewholder.FZRecommendVH;
import refactor.business.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.purchase.model.FZPurchasedAlbum;
import refactor.business.purchase.view.viewholder.FZPurchasedAlbumVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import router.core.IntentRouter;

public class FZPurchasedAlbumFragment extends FZListDateFragment<FZPurchasedAlbumContract.Presenter, FZPurchasedAlbum>
        implements FZPurchasedAlbumContract.PurchasedAlbumView {
    ViewGroup contentView;
    FZRecommendVH<FZPurchasedAlbum> recommendVH;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so setData can inflate the recommendation block into this root.
        contentView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    protected void onItemClick2(View v, int position) {
        FZPurchasedAlbum album = adapter.getItem(position);
        // A position with no item opens nothing.
        if (album != null) {
            startActivity(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(context, album.id));
        }
    }

    @Override
    protected BaseViewHolder<FZPurchasedAlbum> createViewHolderFactory() {
        return new FZPurchasedAlbumVH();
    }

    @Override
    protected void setupItemClickListener() {
        // The base click wiring runs first, then refresh is disabled.
        super.setupItemClickListener();
        refreshView.setRefreshEnable(false);
    }

    @Override
    public void setData(List<FZPurchasedAlbum> result) {
        // Created only on the first call, so later calls rebind the same block instead of
        // inflating another copy; contentView must already be set by onCreateView.
        if (recommendVH == null) {
            recommendVH = new FZRecommendVH<>(3, 101);
            recommendVH.inflateInto(contentView);
        }
        recommendVH.bindData(result, 0);
        recommendVH.showContent();
    }
}
