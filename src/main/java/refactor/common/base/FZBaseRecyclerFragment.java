/*
 * Builds a list screen by inflating a base layout and adding a swipe-refresh recycler view that
 * fills it. The loading, empty, error and has-more calls of FZBaseUiView are all passed on to that
 * refresh view. onCreateView must run before any of those state methods, because refreshView is
 * only assigned in initRefreshView. Setup also wires two callbacks: a tap on the error view shows
 * loading and resubscribes the presenter, and scroll events feed a ScrollHelper.
 */
package refactor.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.FZBaseUiView;
import refactor.common.baseUi.RefreshView.FZRefreshView;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.ScrollHelper;

public class FZBaseRecyclerFragment<T extends FZIBasePresenter> extends FZBaseFragment<T> implements FZBaseUiView {
    protected FZRefreshView refreshView;
    protected ScrollHelper scrollHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflateContentView(inflater, container);
        // The inflated root is cast to ViewGroup, so an override of inflateContentView must return
        // a ViewGroup or this cast throws.
        initRefreshView((ViewGroup) view);
        return view;
    }

    /**
     * attachToRoot is false, so the root is returned unattached for the framework to attach;
     * subclasses may override to supply another root.
     */
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fz_fragment_base_list, container, false);
    }

    protected void initRefreshView(ViewGroup frameLayout) {
        refreshView = new FZSwipeRefreshRecyclerView(getContext());
        frameLayout.addView((View) refreshView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshView.getEmptyView().setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
        // Created before the scroll listener is registered, because every scroll callback reads
        // this field.
        scrollHelper = new ScrollHelper();
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollHelper.onScrolled(recyclerView);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    protected void retryLoad() {
        showLoading();
        // With no presenter attached, only the loading state is shown and nothing is requested.
        if (FZBaseRecyclerFragment.this.mPresenter != null) {
            FZBaseRecyclerFragment.this.mPresenter.subscribe();
        }
    }

    protected void handleScrollState(int newState) {
        // The scrollHelper check short-circuits, so refreshView is not read before initRefreshView
        // has run.
        if(null != scrollHelper && refreshView.getRecyclerView() != null) {
            this.scrollHelper.handleScrollState(newState, refreshView.getRecyclerView());
        }
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        refreshView.setHasMoreData(hasMoreData);
    }

    @Override
    public void showEmpty() {
        refreshView.showEmpty();
    }

    @Override
    public void showError() {
        refreshView.showError();
    }

    @Override
    public void showLoading() {
        refreshView.showLoading();
    }
}
