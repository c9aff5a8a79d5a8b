/*
 * Shows the dubbing works as a paged list with a vertical load-more footer. Tapping a row opens
 * that work's show page through the dub provider, tagged with a jump-from extra. Tapping a row's
 * checkbox goes through ItemDubChoiceVH's callback into the presenter's selectItem.
 */
package com.fz.childmodule.mine.dublist.dubchoice;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DubbingListChoiceFragment extends FZListDataFragment<DubbingListChoiceContract.Presenter, DubbingArt>
        implements DubbingListChoiceContract.View {

    public static DubbingListChoiceFragment newInstance() {
        return new DubbingListChoiceFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
    }

    @Override
    protected void onItemClick(View view, int position) {
        // art_id is turned into a string for openShow, and position indexes the presenter's data
        // list directly, so adapter positions must match that list.
        startActivity(MineProviderManager.getInstance().mDubProvider.openShow(mActivity, mPresenter.getDataList().get(position).art_id + "")
                .putExtra("key_jump_from", "我的配音"));
    }

    @Override
    protected BaseViewHolder<DubbingArt> createViewHolder() {
        return new ItemDubChoiceVH(new ItemDubChoiceVH.Callback() {
            @Override
            public void onItemSelected(int pos) {
                mPresenter.selectItem(pos);
            }
        });
    }
}
