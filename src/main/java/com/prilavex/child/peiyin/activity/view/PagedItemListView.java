/*
 * A ListView that asks a listener for the next page once the last row comes into view. Paging is
 * driven by three values set from outside. setLoadingMoreEnable attaches or detaches the loading
 * footer, setTotalPageNumber gives the upper bound, and setCurrentPage records the page just shown
 * and re-arms the request flag. onScroll therefore calls onLoadMore at most once per
 * setCurrentPage, passing currentPage + 1, and removes the footer once currentPage reaches the
 * total.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.prilavex.child.peiyin.R;

public class PagedItemListView extends ListView implements AbsListView.OnScrollListener {
	/**
	 * Starts at -1, so the first request asks for page 0.
	 */
	public int currentPage = -1;
	/**
	 * No limit applies until setTotalPageNumber is called.
	 */
	private int totalPageNumber = Integer.MAX_VALUE;
	private boolean loadRequested = false;
	private OnLoadMoreListener loadMoreListener;
	private boolean loadMoreEnabled = false;// 下拉列表是否可处理加载工作
	private View loadingFooter;

	public PagedItemListView(Context context) {
		super(context);
		init(context);
	}

	public PagedItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PagedItemListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		loadingFooter = LayoutInflater.from(context).inflate(R.layout.loading_item, null);
		this.setFooterDividersEnabled(false);
		// Registered on super, so a later setOnScrollListener call would replace this listener and
		// stop paging.
		super.setOnScrollListener(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (loadMoreEnabled) {
			// Example: with totalPageNumber 3 and currentPage 3, the footer is removed. With
			// currentPage 2 and the last row visible, onLoadMore(3) is called once.
			if (totalPageNumber <= currentPage && this.getFooterViewsCount() >= 1) {
				this.removeFooterView(loadingFooter);
			} else if (totalPageNumber > currentPage && getLastVisiblePosition() >= totalItemCount - 1 && !loadRequested) {
				// loadRequested is set here and cleared when the current page is updated, so only one
				// load request is made per page.
				loadRequested = true;
				if (loadMoreListener != null) {
					loadMoreListener.onLoadMore(currentPage + 1);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/*
	 * <PURE> 获取下拉监听器 </PURE>
	 */
	public OnLoadMoreListener getLoadMoreListener() {
		return loadMoreListener;
	}

	/*
	 * <PURE> 设置下拉监听器 </PURE>
	 */
	public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/*
	 * <PURE> 获取总页数 </PURE>
	 */
	public int getTotalPageNumber() {
		return totalPageNumber;
	}

	/*
	 * <PURE> 设置总页数 </PURE>
	 */
	public void setTotalPageNumber(int totalPageNumber) {
		this.totalPageNumber = totalPageNumber;
	}

	/*
	 * <PURE> 获取当前页数 </PURE>
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/*
	 * <PURE> 设置当前页数 </PURE>
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		this.loadRequested = false;
	}

	/*
	 * <PURE> 是否可进行加载更多工作 </PURE>
	 */
	public void setLoadingMoreEnable(boolean loadMoreEnable) {
		this.loadMoreEnabled = loadMoreEnable;
		if (loadMoreEnabled) {
			// The parent check keeps the footer from being added twice when loading is enabled
			// repeatedly.
			if (loadingFooter.getParent() == null) {
				addFooterView(loadingFooter);
			}
		} else {
			removeFooterView(loadingFooter);
		}
	}

	public interface OnLoadMoreListener {
		void onLoadMore(int page);
	}

}
