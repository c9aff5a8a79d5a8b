/*
 * Shows the user's packages through FZListDataFragment, with ChatStatisticsPackageVH for each row,
 * the same holder the statistics list uses for its package rows. The presenter comes from
 * ChatUserPackageListActivity, and the only change to the base view is a white list background.
 */
package com.fz.childmodule.justalk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.ui.contract.IChatUserPackageListContract;
import com.fz.childmodule.justalk.vh.ChatStatisticsPackageVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ChatUserPackageListFragment extends FZListDataFragment<IChatUserPackageListContract.IPresenter, UserChatPackage> implements IChatUserPackageListContract.IView {

    public static ChatUserPackageListFragment newInstance() {
        return new ChatUserPackageListFragment();
    }

    @Override
    protected BaseViewHolder<UserChatPackage> createItemViewHolder() {
        return new ChatStatisticsPackageVH();
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base class has already built the refresh view
        // whose list is recolored here.
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showList(boolean firstPage) {
        super.showList(firstPage);
    }
}
