package com.fz.lib.base.fragment;

import android.view.ViewGroup;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;

/**
 * Presenter fragment whose content is one pull-to-refresh list.
 */
public abstract class RecyclerFragment<P extends IBasePresenter> extends MvpFragment<P> {
    public SwipeRefreshRecyclerView recyclerView;

    @Override
    public int getContentId() {
        return R.layout.lib_childbase_fz_fragment_base_list;
    }

    @Override
    public void initView() {
        super.initView();
        ViewGroup content = (ViewGroup) mRootView.getChildAt(mRootView.getChildCount() - 1);
        recyclerView = new SwipeRefreshRecyclerView(mRootView.getContext());
        content.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
