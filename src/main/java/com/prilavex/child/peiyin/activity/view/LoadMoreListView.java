/*
 * A ListView base class that loads its data page by page as the user reaches the bottom. Scrolling
 * to the last row starts a PageLoadTask. That task asks the subclass's loadPage for the next page,
 * passing the page index, the key of the last item loaded so far and the page size. Each page
 * comes back through appendItems, which advances that cursor, extends items and refreshes
 * ItemAdapter. Subclasses supply the loading, item keys, row count and row views. The footer stays
 * attached until a short or null page marks the end of the data.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreListView<T> extends ListView {
	protected Context context;
	/**
	 * Page size requested from loadPage. A returned page shorter than this is treated as the last
	 * one.
	 */
	protected final int pageSize = 20;
	protected List<T> items = new ArrayList<T>();;
	public ItemAdapter adapter;
	private int pageIndex;
	private View footerView;
	private boolean noMoreData;
	private boolean loadMorePending;
	private AsyncTask<?, ?, ?> loadTask;
	/**
	 * Cursor passed to loadPage: the key of the final item in the latest non-empty page, or 0
	 * before any page has arrived.
	 */
	private int lastItemKey;

	private class PageLoadTask extends ProgressTask {
		protected PageLoadTask() {
			super(LoadMoreListView.this.context, false);
		}

		protected List<T> fetchPage() throws Exception {
			return loadPage(pageIndex, lastItemKey, pageSize);
		}

		protected void deliverItems(List<T> newItems) {
			appendItems(newItems);
		}

		@Override
		protected Object getData() throws Exception {
			return fetchPage();
		}

		@Override
		protected void onTaskFinishedBase(Object t) {
			deliverItems((List<T>) t);
		}
	};

	public LoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		this.setOnScrollListener(scrollListener);
		// The footer is inflated without a parent and added before setAdapter, so the list's
		// wrapped adapter includes it as an extra row.
		footerView = LayoutInflater.from(context).inflate(R.layout.footer, null);
		this.addFooterView(footerView);
		adapter = new ItemAdapter();
		this.setAdapter(adapter);
	}

	protected abstract List<T> loadPage(int pageIndex, int lastItemKey, int pageSize) throws Exception;

	protected abstract int getItemKey(T item);

	/**
	 * The row count comes from the subclass, not from items.size(). It must never exceed
	 * items.size(), because getItem reads items by position.
	 */
	protected abstract int getListItemCount();

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	public class ItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return getListItemCount();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getItemView(position, convertView, parent);
		}
	}

	/**
	 * A null page ends paging and leaves items unchanged, while a non-null page advances pageIndex
	 * even when it is empty. Example with pageSize 20: a page of 20 keeps the footer and moves
	 * pageIndex from 0 to 1. A page of 7 appends the 7 items, records the seventh item's key and
	 * removes the footer, and noMoreData stops any further loads.
	 */
	private void appendItems(List<T> newItems) {
		if (newItems == null) {
			noMoreData = true;
			loadMorePending = true;
			this.removeFooterView(footerView);
		} else {
			pageIndex++;
			if (newItems.size() > 0) {
				lastItemKey = getItemKey(newItems.get(newItems.size()-1));
			}
			if (newItems.size() < pageSize) {
				noMoreData = true;
				this.removeFooterView(footerView);
			}
			items.addAll(newItems);
			adapter.notifyDataSetChanged();
		}
	}
	
	private OnScrollListener scrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// totalItemCount counts the footer row, so the bottom is reached once the footer is
			// visible. An empty list that shows only the footer also qualifies, which starts the
			// first load.
			if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {// 是否加载更多
				if (noMoreData) {
					if (!loadMorePending) {
						loadMorePending = true;
					}
				} else {
					// Only one load runs at a time: a new task starts only when none exists yet or
					// the previous one has finished.
					if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
						loadTask = new PageLoadTask().execute();
					}
				}
			}
		}
	};

}
