/*
 * Abstract ListView that loads its rows page by page. When the last row scrolls into view it runs
 * a LoadTask, which calls the subclass's loadData with the current page, the id of the last loaded
 * item and a page size of 20. The result is appended to data and MyAdapter is refreshed. A footer
 * shows loading progress or the end of the list; once no more data is expected, dragging up
 * stretches the footer and a Handler shrinks it back after release. Subclasses supply the row
 * count, the row views and each item's id, and resetState clears everything to start over.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.util.ExceptionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreListView2<T> extends ListView {

	private FristVisibleListener fristVisibleListener;

	private NoDataListener noDataListener;

	/**
	 * Page size; a reply shorter than this marks the end of the list.
	 */
	protected final int LOAD_ITEM_COUNT = 20;

	protected Context context;

	/**
	 * Current load; a new one starts only when this is null or finished.
	 */
	private AsyncTask<?, ?, ?> task;

	protected List<T> data = new ArrayList<T>();

	public LoadMoreListView2<T>.MyAdapter adapter;

	/**
	 * Set once a load fails or returns fewer than LOAD_ITEM_COUNT items; it stops further loads
	 * and enables the pull-up footer.
	 */
	private boolean noMoreData;
	/**
	 * Number of non-null pages received so far, passed to loadData.
	 */
	private int page;
	/**
	 * Id of the last item of the most recent non-empty page, as reported by getSourceId.
	 */
	private int lastId;

	private View footerView;

	private View line;

	private View progress;
	private TextView footerTv;

	private boolean hasNotify;

	private String errorMessage;

	private boolean isPullUp;

	/**
	 * Touch Y where the current pull-up began; the footer height follows the upward distance from
	 * here.
	 */
	private int startPullUpY;

	private final int PULL_UP_BACK_ACTION = 1;

	/**
	 * Created in the instance initializer below, on the thread that constructs the view, and
	 * drives the footer shrink steps.
	 */
	private Handler mHandler;

	/**
	 * Pixels taken off the footer height per shrink step.
	 */
	private int PULL_BACK_REDUCE_STEP = 30;

	/**
	 * The footer grows by half of the finger's upward travel.
	 */
	private float PULL_FACTOR = 0.5f;

	public interface NoDataListener {
		void onNoData(boolean noData);
	}

	public interface FristVisibleListener {
		void onFristVisible(int frstVisible);
	}

	public LoadMoreListView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public LoadMoreListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreListView2(Context context) {
		super(context);
		init(context);
	}

	public void setFristVisibleListener(FristVisibleListener fristVisibleListener) {
		this.fristVisibleListener = fristVisibleListener;
	}

	public void setNoDataListener(NoDataListener noDataListener) {
		this.noDataListener = noDataListener;
	}

	private void init(Context context) {
		this.context = context;

		setOnScrollListener(onScrollListener);

		footerView = LayoutInflater.from(context).inflate(R.layout.footer2, null);
		footerTv = (TextView) footerView.findViewById(R.id.footerTv);
		progress = footerView.findViewById(R.id.progress);
		line = footerView.findViewById(R.id.line);
		// Zero height keeps the footer invisible until a pull-up stretches it.
		footerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addFooterView(footerView);
		adapter = new MyAdapter();
		setAdapter(adapter);
	}

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (fristVisibleListener != null) {
				fristVisibleListener.onFristVisible(firstVisibleItem);
			}
			// 判断滚动到底部
			if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
				// The totalItemCount check keeps a load from starting while the list reports no
				// items at all.
				if (noMoreData) {
					if (!hasNotify) {
						hasNotify = true;
					}

				} else {
					// A task is only started after the previous one finished or was cancelled by
					// resetState, which also resets page and lastId.
					if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
						task = new LoadTask().execute();
					}
				}
			}

		}
	};

	protected abstract int getListItemCount();

	private class LoadTask extends AsyncTask<Void, Void, List<T>> {

		@Override
		protected List<T> doInBackground(Void... params) {
			// Runs on a worker thread; any exception becomes errorMessage and a null result, which
			// OnLoadFinished treats as the end of the list.
			List<T> result = null;
			try {
				result = loadData(page, lastId, LOAD_ITEM_COUNT);
			} catch (Exception e) {
				errorMessage = ExceptionUtils.formatExceptionMessage(e);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(List<T> result) {
			// onPostExecute runs on the UI thread, so views and the adapter can be touched here; a
			// cancelled task never reaches it.
			super.onPostExecute(result);
			OnLoadFinished(result);
		}
	}

	private void OnLoadFinished(List<T> result) {
		// Null means loadData threw: the error is shown as a toast if one was recorded, loading
		// stops and the footer is removed.
		if (result == null) {
			if (errorMessage != null) {
				ToastUtils.show(context, errorMessage);
			}
			noMoreData = true;
			hasNotify = true;
			this.removeFooterView(footerView);
		} else {
			// Example: a first page of 20 items sets page to 1 and lastId to the id of item 20,
			// and loading continues; a page of 7 items also sets noMoreData and switches the
			// footer to the no-more text.
			page++;
			if (result.size() > 0) {
				lastId = getSourceId(result.get(result.size() - 1));
				if (noDataListener != null) {
					noDataListener.onNoData(false);
				}
			} else if (result.size() == 0 && noDataListener != null && page == 1) {
				this.removeFooterView(footerView);
				noDataListener.onNoData(true);
			}

			if (result.size() < LOAD_ITEM_COUNT) {
				noMoreData = true;
				progress.setVisibility(View.GONE);
				footerTv.setText(getResources().getString(R.string.intl_no_muchmore));
			}

			data.addAll(result);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Cancelling keeps the old task's onPostExecute from running, so its result cannot land in the
	 * cleared data.
	 */
	public void resetState() {
		if (task != null) {
			task.cancel(false);
			task = null;
		}
		page = 0;
		lastId = 0;
		noMoreData = false;
		hasNotify = false;
		// Re-adds the footer whether it was removed here or earlier by a failed or empty first
		// load, and puts its views back into the loading state.
		boolean footerRemoved = removeFooterView(footerView);
		if (footerRemoved || getFooterViewsCount() == 0) {
			addFooterView(footerView);
			line.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);
			footerTv.setText(getResources().getString(R.string.intl_loading_moreo));
		}
		data.clear();
		// Setting the adapter again makes the list redraw from the now empty data.
		setAdapter(adapter);
	}

	protected abstract List<T> loadData(int page, int lastId, int count) throws Exception;

	public class MyAdapter extends BaseAdapter {

		protected MyAdapter() {
		}

		@Override
		public int getCount() {
			// The row count comes from the subclass, not from data, so it must stay within data's
			// size for getItem to work.
			return getListItemCount();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getAdapterItemView(position, convertView, parent);
		}

	}

	protected abstract View getAdapterItemView(int position, View convertView, ViewGroup parent);

	protected abstract int getSourceId(T t);

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (isPullUp) {
				mHandler.sendEmptyMessage(PULL_UP_BACK_ACTION);
			}
			break;
		case MotionEvent.ACTION_MOVE: {

			// A pull-up only starts once no more data is expected; the first move event records
			// its start point.
			if (!isPullUp && noMoreData) {
				startPullUpY = (int) ev.getY();
				isPullUp = true;
			}

			if (isPullUp) {
				int tempY = (int) ev.getY();
				// Example: a finger 100 px above the start makes the footer 50 px tall; moving
				// below the start ends the pull.
				int moveY = startPullUpY - tempY;
				if (moveY < 0) {
					isPullUp = false;
					break;
				}
				footerView.setLayoutParams(new AbsListView
						.LayoutParams(LayoutParams.MATCH_PARENT, (int) (moveY * PULL_FACTOR)));
				footerView.invalidate();
			}
			break;
		}
		}

		return super.onTouchEvent(ev);
	}

	{
		// Shrinks the pulled-up footer step by step until it is hidden again
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (footerView == null) {
					return;
				}
				switch (msg.what) {
				case PULL_UP_BACK_ACTION:
					AbsListView.LayoutParams params = (AbsListView.LayoutParams) footerView.getLayoutParams();
					// Each message takes 30 px off and reposts itself after 1 ms until the height
					// reaches 0, so a 50 px footer goes to 20 and then 0.
					params.height = Math.max(0, params.height - PULL_BACK_REDUCE_STEP);
					footerView.setLayoutParams(params);
					footerView.invalidate();
					if (params.height <= 0) {
						mHandler.removeCallbacksAndMessages(null);
					} else {
						mHandler.sendEmptyMessageDelayed(PULL_UP_BACK_ACTION, 1);
					}

					break;
				}
			}
		};
	}

}
