/*
 * A ListView base class that pages data in as the user scrolls, leaving loading and row views to
 * subclasses. When the last row comes into view and paging is not ended, onScroll starts a
 * LoadPageTask. That task calls loadItems with the current page, cursor and pageSize of 20, then
 * hands the result to appendData. appendData replaces or extends items, moves page and cursor
 * forward, and keeps paging on only after a full page. endReached starts true, so nothing loads
 * until setLoadMoreEnable(true) runs, as refresh does.
 */
package com.prilavex.child.peiyin.activity.search;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreListView2<T> extends ListView {
	private View footerView;
	private View progressBar;
	private TextView footerText;

	/**
	 * Count of pages appended since the last refresh; while it is 0, the next result replaces the
	 * list.
	 */
	private int page;
	/**
	 * Cursor taken from the last item of the latest non-empty page and passed to loadItems for the
	 * next page.
	 */
	private int cursor;

    protected final int pageSize = 20;

	private boolean endReached = true;
	private boolean loading;
    
	protected List<T> items = new ArrayList<T>();
	public ItemAdapter adapter;
	protected Context context;
	private AsyncTask<?, ?, ?> loadTask;
	private NoDataListener noDataListener;
	private FirstVisibleListener firstVisibleListener;

	public interface FirstVisibleListener{
		public void onFirstVisible(int firstItem);
	}

	public void setFristVisibleListener(FirstVisibleListener listener){
		firstVisibleListener = listener;
	}

    protected abstract List<T> loadItems(int page, int cursor, int pageSize)
            throws Exception;
    protected abstract int getItemCursor(T item);
    protected abstract int getListItemCount();
    protected abstract View getItemView(int position, View convertView,
                                        ViewGroup parent);
    
	public interface NoDataListener {
		public void onEmptyChanged(boolean isEmpty);
	}

	public void setNoDataListener(NoDataListener listener) {
		this.noDataListener = listener;
	}
    public LoadMoreListView2(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView2(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LoadMoreListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        // Inflated without a parent and hidden until setLoadMoreEnable first shows it.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer, null);
        footerView.setVisibility(View.INVISIBLE);


        footerText = (TextView) footerView.findViewById(R.id.tv);
        progressBar = footerView.findViewById(R.id.progressbar);

        addFooterView(footerView);
        adapter = new ItemAdapter();
        setAdapter(adapter);
        setOnScrollListener(scrollListener);
    }
    /**
     * Runs when a page task finishes. A null result ends paging. A short page also ends it: 20
     * items and then 12 leaves page at 2 and shows the end text. The empty listener hears on every
     * call whether the adapter reports zero rows.
     */
    private void appendData(List<T> result) {
        if (adapter == null) {
            return;
        }
        loading = false;
        if (result != null) {
            // The first page after a refresh replaces any rows still held.
            if (page == 0) {
                items.clear();
                adapter.notifyDataSetChanged();
            }
            items.addAll(result);
            adapter.notifyDataSetChanged();
            page++;
            // An empty page leaves the cursor where it was.
            if (result.size() > 0) {
                T lastItem = result.get(result.size() - 1);
                cursor = getItemCursor(lastItem);
            }
            if (result.size() >= pageSize) {
                setLoadMoreEnable(true);
            } else {
                setLoadMoreEnable(false);
            }
        } else {
            setLoadMoreEnable(false);
        }
        if(noDataListener != null){
            noDataListener.onEmptyChanged((adapter.getCount() == 0));
        }
    }
    /**
     * Shows the footer in both cases and sets its text, progress bar and endReached. With zero
     * rows the footer is removed. If it had been removed earlier, it is added back and the adapter
     * is set again so the list shows it.
     */
    public void setLoadMoreEnable(boolean enable){
        footerView.setVisibility(View.VISIBLE);
        if (!enable) {
            footerText.setText(R.string.footer_end);
            progressBar.setVisibility(View.GONE);
            endReached = true;
        } else {
            footerText.setText(R.string.footer_loading);
            progressBar.setVisibility(View.VISIBLE);
            endReached = false;
        }

        if ((adapter.getCount() == 0)) {
            removeFooterView(footerView);
        } else if(getFooterViewsCount() < 1){
            addFooterView(footerView);
            setAdapter(adapter);

        }
    }
    private OnScrollListener scrollListener = new OnScrollListener() {

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // nothing to do
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if(firstVisibleListener != null){
				firstVisibleListener.onFirstVisible(firstVisibleItem);
			}
            // Here totalItemCount includes the footer: first 15 plus 6 visible equals 21 when
            // there are 20 rows and a footer.
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if(endReached) {
                    if (!loading) {
                        loading = true;
                    }
                }else if(loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED){
                    loadTask = new LoadPageTask().execute();
                }
            }
        }
    };
    private class LoadPageTask extends ProgressTask {
        LoadPageTask() {
            super(LoadMoreListView2.this.context,false);
        }

        /**
         * Reads page and cursor when it runs, so it uses whatever appendData or refresh last
         * stored.
         */
        protected List<T> loadPage() throws Exception {
            return loadItems(page, cursor, pageSize);
        }
        protected void deliverPage(List<T> result) {
            appendData(result);
        }

        protected Object getData() throws Exception {
            return loadPage();
        }

        protected void onTaskFinishedBase(Object result) {
            deliverPage((List<T>) result);
        }
    }

    public class ItemAdapter extends BaseAdapter {

        protected ItemAdapter() {
            super();
        }

        /**
         * The row count comes from the subclass rather than items, while getItem indexes items
         * directly.
         */
        public int getCount() {
            return getListItemCount();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return getItemView(position, convertView, parent);
        }

    }

	/**
	 * Cancels a task still running and clears the reference so onScroll can start a fresh one. It
	 * then resets paging to page 0 and cursor 0, empties the rows and re-enables loading.
	 */
	public void refresh() {
		if(!TaskUtils.isFinished(loadTask)){
			loadTask.cancel(true);
			loadTask = null;
		}
		page = 0;
		cursor = 0;
		loading = false;
		items.clear();
		adapter.notifyDataSetChanged();
		setLoadMoreEnable(true);
	}
	
}
