/*
 * Lists purchased albums and opens an album's page when a row is tapped. setupList turns off
 * pull-to-refresh. onCreateView sets the empty-state text and keeps the base fragment's root view
 * in the public container field. A tap reads the row from the adapter and starts the intent that
 * the dub provider from MineProviderManager builds, tagged with where the jump came from.
 */
package com.fz.childmodule.mine.purchase.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedAlbumContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.childmodule.mine.purchase.view.viewholder.FZPurchasedAlbumVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPurchasedAlbumFragment extends FZListDataFragment<FZPurchasedAlbumContract.Presenter, FZPurchasedAlbum>
        implements FZPurchasedAlbumContract.View {

    /**
     * Holds the base fragment's root view once onCreateView has run; it is null before that.
     */
    public ViewGroup container;

    @Override
    public void setupList() {
        super.setupList();
        // Runs after super.setupList so refreshView has already been set up by the base; the list
        // then has no pull-to-refresh.
        refreshView.setRefreshEnable(false);
    }

    @Override
    public BaseViewHolder<FZPurchasedAlbum> createViewHolder() {
        return new FZPurchasedAlbumVH();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the base fragment's root view to be a ViewGroup, otherwise a
        // ClassCastException is thrown.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        placeHolderView.setItem1Layout("拥有好专辑，学习更给力~");
        return this.container;
    }

    @Override
    public void onItemClick(View view, int position) {
        FZPurchasedAlbum purchasedAlbum = adapter.getItem(position);
        // A missing row ends the tap without navigation.
        if (purchasedAlbum == null) return;
        // The two extras record that the album was opened from the album tab of the purchased
        // section.
        startActivity(MineProviderManager.getInstance().mDubProvider
                .openAlbum(mActivity,purchasedAlbum.id)
                .putExtra("key_jump_from", "已购")
                .putExtra("key_tab_from", "专辑")
        );
    }
}
