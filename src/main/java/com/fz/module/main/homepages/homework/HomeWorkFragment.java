package com.fz.module.main.homepages.homework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.module.main.homepages.homework.bean.ModuleShowWrapper;
import com.fz.module.main.homepages.vh.HomeWorkVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * The home page's works tab: one section per kind of works (HomeWorkVH), loaded by
 * HomeWorkPresenter.
 */
public class HomeWorkFragment extends FZBaseFragment<HomeWorkPresenter> {
    public RecyclerView mRecyclerView;
    public ChildPlaceHolderView mPlaceHolderView;
    public CommonRecyclerAdapter<ModuleShowWrapper> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        mRecyclerView = new RecyclerView(inflater.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        root.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlaceHolderView = new ChildPlaceHolderView(inflater.getContext());
        root.addView(mPlaceHolderView.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = createAdapter(mPresenter.getItems());
        mRecyclerView.setAdapter(adapter);
        return root;
    }

    /**
     * The adapter of the sections; screens with another row layout give their own.
     */
    public CommonRecyclerAdapter<ModuleShowWrapper> createAdapter(List<ModuleShowWrapper> homeWrapperList) {
        return adapter = new CommonRecyclerAdapter<ModuleShowWrapper>(homeWrapperList) {
            @Override
            public BaseViewHolder<ModuleShowWrapper> createViewHolder(int viewType) {
                return new HomeWorkVH();
            }
        };
    }

    public void showLoading() {
        mPlaceHolderView.showLoading();
    }

    public void showEmpty() {
        mPlaceHolderView.showEmpty();
    }

    public void showError() {
        mPlaceHolderView.showError();
    }

    public void showList() {
        mPlaceHolderView.hide();
        adapter.notifyDataSetChanged();
    }
}
