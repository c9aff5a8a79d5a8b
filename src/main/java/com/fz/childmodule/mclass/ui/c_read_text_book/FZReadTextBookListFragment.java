/*
 * Shows textbook items as a three-column grid of FZbookListVH cells, with pull-to-refresh off and
 * a white list background; items come through the list-data base class from its presenter. Tapping
 * an item only shows a toast. An OK result from a screen started here closes the hosting activity
 * with OK as well.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZbookList;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZReadTextBookListFragment extends FZListDataFragment<FZReadTextBookListContract.Presenter, FZbookList> implements FZReadTextBookListContract.View {

    @Override protected BaseViewHolder createViewHolder() {
        return newViewHolder();
    }

    public static FZReadTextBookListFragment newInstance() {
        // The Bundle is empty; all query values reach the presenter through the activity instead
        // of through fragment arguments.
        Bundle args = new Bundle();
        FZReadTextBookListFragment fragment = new FZReadTextBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void setupList() {
        super.setupList();
        mRefreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        // Refresh is turned off because the presenter requests the whole list in one call, with no
        // page parameter.
        mRefreshView.setRefreshEnable(false);
    }

    @Override protected void onItemClick(View view, int position) {
        FZToast.showShortToast(mActivity, "专辑详情，带操作");
    }

    protected FZBaseViewHolder<FZbookList> newViewHolder() {
        return new FZbookListVH();
    }

    @Override public RecyclerView.LayoutManager getLayoutManager() {
        // A span count of 3 puts three book cells in each row, e.g. 7 books fill rows of 3, 3 and
        // 1.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override public void showEmpty() {
        super.showEmpty();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards success up the chain: a child screen that finishes with RESULT_OK makes this
        // activity finish with RESULT_OK for its own caller. Any other result code leaves the list
        // open.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
