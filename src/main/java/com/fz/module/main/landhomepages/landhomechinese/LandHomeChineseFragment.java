/*
 * Landscape home tab for the "语文" page. It reuses LandHomeMainFragment's adapter and click
 * handling, and reports page type "2". It replaces the parent's endRefreshing, which sets the
 * presenter's refreshing flag, with showList(false). Once the view exists, it clears the list's
 * more view holder.
 */
package com.fz.module.main.landhomepages.landhomechinese;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.module.main.landhomepages.landhomemain.LandHomeMainFragment;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomeChineseFragment extends LandHomeMainFragment {

    @Override
    public CommonRecyclerAdapter<Object> initAdapter() {
        return super.initAdapter();
    }

    @Override
    public String getPageType() {
        return "2";
    }

    @Override
    public String pageTab() {
        return "语文";
    }

    @Override
    public void endRefreshing() {
        showList(false);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = super.onCreateView(inflater, container, savedInstanceState);
        // This runs after super.onCreateView, so it acts on the list that the base class has just
        // set up.
        recyclerView.setMoreViewHolder(null);
        return mRootView;
    }
}
