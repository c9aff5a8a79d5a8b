/*
 * Lists the user's dubbing works from the presenter's data list and binds each DubbingArt with
 * ItemDubChoiceVH. Tapping a row opens that work's show page through the dub provider, while the
 * confirm button lives in the hosting activity.
 */
package com.fz.childmodule.mine.dublist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.dubchoice.DubbingListChoiceContract;
import com.fz.childmodule.mine.dublist.vh.ItemDubChoiceVH;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

public class DubbingListChoiceFragment extends FZListDataFragment<DubbingListChoiceContract.Presenter, DubbingArt> implements DubbingListChoiceContract.View {

    public static DubbingListChoiceFragment newInstance() {
        return new DubbingListChoiceFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommonHelper.setMoreViewHolder(refreshView);
    }

    @Override
    public BaseViewHolder<DubbingArt> createViewHolder() {
        return new ItemDubChoiceVH(new ItemDubChoiceVH.Callback() {

        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the presenter's current data list, and art_id is turned into a string
        // by joining it with "" before being passed to openShow.
        Intent intent = MineProviderManager.getInstance().mDubProvider
                .openShow(mActivity, "" + mPresenter.getDataList().get(position).art_id);
        // Tags the opened page with where it came from, the same "我的配音" label the activity uses as
        // its title.
        intent.putExtra("key_jump_from", "我的配音");
        startActivity(intent);
    }
}
