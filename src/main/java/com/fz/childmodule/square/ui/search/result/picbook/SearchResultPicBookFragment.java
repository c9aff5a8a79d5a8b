/*
 * Fragment that shows picture-book search results. newInstance pairs it with a presenter, which
 * hands itself over through setPresenter. initView builds a list whose adapter is built on the
 * presenter's result list. The presenter fills that list and then calls showList, showEmpty or
 * showError. search stores the keyword for new row holders and restarts paging before asking the
 * presenter to load.
 */
package com.fz.childmodule.square.ui.search.result.picbook;

import com.fz.childmodule.square.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.service.IModuleMineProvider;
import com.fz.childmodule.square.Injection;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class SearchResultPicBookFragment extends MvpFragment<SearchResultPicBookConstract.Presenter> implements SearchResultPicBookConstract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Latest keyword passed to search; the adapter reads it whenever it creates a row holder.
     */
    public String keyword;
    @Autowired(name = "/mine/router/IModuleMineProvider")
    public IModuleMineProvider mIModuleMineProvider;
    public CommonRecyclerAdapter<Object> adapter;

    /** The picture-book results with their presenter attached. */
    public static SearchResultPicBookFragment newInstance() {
        SearchResultPicBookFragment fragment = new SearchResultPicBookFragment();
        // The presenter's constructor calls setPresenter on this fragment, so the new presenter
        // object need not be kept here.
        new SearchResultPicBookPresenter(fragment);
        return fragment;
    }

    /** A new keyword starts the results over from the first page. */
    public void search(String keyword) {
        this.keyword = keyword;
        // Resetting the index first makes the presenter treat this as a fresh search, so its reply
        // replaces earlier rows instead of appending to them.
        mPresenter.initStartIndex();
        mPresenter.search(keyword);
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_result_picbook;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21349, new Class[0], void.class).isSupported) {
            return;
        }
        // Injection runs first so mIModuleMineProvider is set before the view is built.
        ARouter.getInstance().inject(this);
        hideToolbar();

        recyclerView = (SwipeRefreshRecyclerView) mRootView.findViewById(R.id.recycler);
        // Must run before setAdapter below, since it creates the adapter.
        initRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setPlaceHolderView(Injection.createEmptyPlaceHolder(mActivity, mPresenter));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off; results arrive only through search.
        recyclerView.setRefreshEnable(false);
    }

    private void initRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21350, new Class[0], void.class).isSupported) {
            return;
        }
        // The adapter is built on the presenter's result list, the same list the presenter fills
        // on each reply.
        adapter = new SearchResultPicBookFragment$1(this, mPresenter.getDataList());
    }



    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21353, new Class[0], void.class).isSupported) {
            return;
        }
        // recyclerView is null until initView runs, so a reply that arrives earlier is ignored.
        if(recyclerView != null) recyclerView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21354, new Class[0], void.class).isSupported) {
            return;
        }
        if(recyclerView != null) recyclerView.showError();
    }

    @Override
    public void showList(boolean isEnd) {
        // The boolean is passed to the patch proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isEnd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21352,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (recyclerView != null) {
            // The placeholder is hidden first so an earlier empty or error state does not cover
            // the rows.
            recyclerView.getPlaceHolderView().hide();
            recyclerView.showList(isEnd);
        }
    }
}
