/*
 * Abstract ListView that loads its rows in pages of 20 and, once no data is left, lets the user
 * stretch the footer by dragging up. Subclasses supply loadData, getSourceId, the item count and
 * the item views. When the scroll listener sees the last row, it calls loadData with the current
 * page and lastId. OnLoadFinished then appends the result to the shared data list, advances page
 * and lastId, and decides whether paging has ended. resetState returns all paging state to its
 * start values and re-attaches the footer in its loading look. onTouchEvent and mHandler together
 * drive the footer's pull-up stretch and its step-by-step spring-back.
 */
package com.prilavex.child.peiyin.space.message;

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

public abstract class PullToMoreListView<T> extends ListView {


    /**
     * Called after each successful load: true when the page came back empty, false when it had at
     * least one row.
     */
    public interface NoDataListener {
        public void onNoData(boolean noDataAtFirst);
    }

    /**
     * Receives firstVisibleItem on every scroll callback, including ones that trigger no load.
     */
    public interface FristVisibleListener {
        public void onFristVisible(int frist);
    }

    /**
     * 每页加载的数据数量
     */
    protected final int LOAD_ITEM_COUNT = 20;

    /**
     * 页号,从0开始
     */
    private int page;
    /**
     * 分页加载的最后一条数据对应的resourceId
     */
    private int lastId;
    /**
     * Rows loaded so far, in load order. Within this class only OnLoadFinished appends to it and
     * only resetState clears it. Subclasses read it when answering getListItemCount and
     * getAdapterItemView.
     */
    protected List<T> data = new ArrayList<>();
    /**
     * 加载数据出错时的错误信息
     */
    private String errorMessage;
    /**
     * 没有更多数据
     */
    private boolean noMoreData;
    private boolean hasNotify;

    private NoDataListener noDataListener;
    private FristVisibleListener fristVisibleListener;
    /**
     * Footer独有
     */
    private View footerView;
    private TextView footerTv;
    private View progress;
    private View line;

    /**
     * What is posted to mHandler to start or continue the footer spring-back.
     */
    private final int PULL_UP_BACK_ACTION = 1;
    private int PULL_BACK_REDUCE_STEP = 30; // 每次减的步长
    private float PULL_FACTOR = 0.5f;

    /**
     * Set on the first MOVE after paging ended. startPullUpY is the finger's y at that moment, and
     * later MOVE events measure the drag from it.
     */
    private boolean isPullUp;
    private int startPullUpY;

    protected Context context;
    public MyAdapter adapter;
    private AsyncTask<?, ?, ?> task;

    private OnScrollListener onScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        /**
         * 滚动到底部时加载下一页
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (fristVisibleListener != null) {
                fristVisibleListener.onFristVisible(firstVisibleItem);
            }
            // totalItemCount includes the footer row, so the bottom counts as reached when the
            // footer is on screen. For example, first 10 + visible 10 == total 20 triggers a load.
            if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {// 拉倒底部自动加载
                if (noMoreData) {
                    if (!hasNotify) {
                        hasNotify = true;


                    }
                } else {
                    // Here loadData runs inside the scroll callback. An exception is printed and
                    // leaves messageList null, which OnLoadFinished treats as a failed load.
                    List<T> messageList = null;
                    try {
                        messageList = loadData(page, lastId, LOAD_ITEM_COUNT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OnLoadFinished(messageList);
                }
            }
        }
    };

    /**
     * MyAdapter.getCount returns this value, so it must match what getAdapterItemView can draw.
     */
    protected abstract int getListItemCount();

    protected abstract View getAdapterItemView(int position, View convertView, ViewGroup parent);

    /**
     * Receives the zero-based page, the getSourceId of the previous page's last row (0 before any
     * row), and the page size. A null return or a throw counts as a failure.
     */
    protected abstract List<T> loadData(int page, int lastResourceId, int itemCount) throws Exception;

    public PullToMoreListView(Context context) {
        super(context);
        init(context);


    }

    public PullToMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Loads at the current page and lastId, but the result goes to onRefreshFinished rather than
     * OnLoadFinished, so page, lastId and data stay as they were.
     */
    public void refreshData() {
        List<T> messageList = null;
        try {
            messageList = loadData(page, lastId, LOAD_ITEM_COUNT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onRefreshFinished(messageList);
    }

    private void onRefreshFinished(List<T> messageList) {
    }

    public void setNoDataListener(NoDataListener noDataListener) {
        this.noDataListener = noDataListener;
    }

    public void setFristVisibleListener(FristVisibleListener fristVisibleListener) {
        this.fristVisibleListener = fristVisibleListener;
    }

    /**
     * The footer starts at height 0, so it stays invisible until a pull-up drag gives it height.
     */
    private void init(Context context) {
        this.context = context;
        this.setOnScrollListener(onScrollListener);
        footerView = LayoutInflater.from(context).inflate(R.layout.footer2, null);
        footerTv = (TextView) footerView.findViewById(R.id.footerTv);
        progress = footerView.findViewById(R.id.progress);
        line = footerView.findViewById(R.id.line);
        //初始高度为0
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        this.addFooterView(footerView);
        adapter = new MyAdapter();
        setAdapter(adapter);
    }

    /**
     * A null result counts as a failure. It shows errorMessage as a toast if one was set, marks
     * paging as ended, and removes the footer.
     */
    private void OnLoadFinished(List<T> result) {
        if (result == null) {// 有异常
            if (errorMessage != null) {
                ToastUtils.show(context, errorMessage);
            }
            noMoreData = true;
            hasNotify = true;
            removeFooterView(footerView);
        } else {
            // page is incremented even for an empty page, so it counts successful loads. That is
            // why the empty branch checks page == 1 to detect a first load with no data.
            page++;
            if (result.size() > 0) {
                // 最后一条数据的id作为下一页的起点
                lastId = getSourceId(result.get(result.size() - 1));
                if (noDataListener != null) {
                    noDataListener.onNoData(false);
                }
            } else if (result.size() == 0) {// 没有数据
                // Only an empty very first page removes the footer. A later empty page keeps it to
                // show the end-of-list text.
                if (page == 1) {
                    removeFooterView(footerView);
                }
                if (noDataListener != null) {
                    noDataListener.onNoData(true);
                }
            }
            // 本页不足LOAD_ITEM_COUNT条，说明不再有更多数据
            if (result.size() < LOAD_ITEM_COUNT) {
                noMoreData = true;
                line.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                footerTv.setText(getResources().getString(R.string.intl_no_muchmore));
            }
            data.addAll(result);
            adapter.notifyDataSetChanged();
        }
    }

    protected abstract int getSourceId(T t);


    /**
     * Delegates the row count and views to the subclass, and serves items from data.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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

    /**
     * Resets the paging state and the footer and clears the data; does not load.
     */
    public void resetState() {
        page = 0;
        lastId = 0;
        noMoreData = false;
        hasNotify = false;
        // removeFooterView returns true when the footer was attached. In that case, or when no
        // footer is attached at all, the footer is added back and restored to its loading look
        // with spinner shown and line hidden.
        if (removeFooterView(footerView) || getFooterViewsCount() == 0) {
            addFooterView(footerView);
            line.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            footerTv.setText(getResources().getString(R.string.intl_loading_moreo));
        }
        data.clear();
        // Binding the adapter again makes the now-empty list redraw from the top.
        setAdapter(adapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:

                // The pull-up stretch only starts once paging has ended. The starting y is taken
                // from the first MOVE event, not from DOWN.
                if (!isPullUp && noMoreData) {
                    int startY = (int) ev.getY();
                    startPullUpY = startY;
                    isPullUp = true;
                }

                if (isPullUp) {
                    // 根据上拉距离改变footer高度
                    int tempY = (int) ev.getY();
                    // moveY is positive while the finger is above the start point. For example,
                    // start 800 and now 700 give 100, and PULL_FACTOR halves that to a footer
                    // height of 50. Moving below the start ends the pull.
                    int moveY = startPullUpY - tempY;
                    if (moveY < 0) {
                        isPullUp = false;
                        break;
                    }
                    //此时moveY是MOVE事件发生时实际的上拉数值，而PULL_BACK_REDUCE_STEP是回弹时设置的固定值
                    moveY = (int) (PULL_FACTOR * moveY);
                    footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, moveY));
                    footerView.invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后footer回弹
                if (isPullUp) {
                    // Starts the spring-back that mHandler continues until the footer height is 0.
                    mHandler.sendEmptyMessage(PULL_UP_BACK_ACTION);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Each message lowers the footer by 30 and clamps the height at 0, then posts itself again 1
     * ms later until the height reaches 0. For example, a footer of 50 goes to 20, then to 0, and
     * stops.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (footerView != null) {
                switch (msg.what) {
                    case PULL_UP_BACK_ACTION:

                        AbsListView.LayoutParams lp1 = (LayoutParams) footerView.getLayoutParams();

                        lp1.height -= PULL_BACK_REDUCE_STEP;
                        // 负值可能变成MATCH_PARENT/WRAP_CONTENT，限制为0
                        if (lp1.height < 0) {
                            lp1.height = 0;
                        }

                        footerView.setLayoutParams(lp1);
                        footerView.invalidate();


                        if (lp1.height <= 0) {
                            // Clears any spring-back message still queued, so nothing lowers the
                            // footer further once it is flat.
                            mHandler.removeCallbacksAndMessages(null);
                        } else {
                            //每1毫秒回弹一次
                            mHandler.sendEmptyMessageDelayed(PULL_UP_BACK_ACTION, 1);
                        }

                        break;
                }
            }
        }

        ;
    };

    /**
     * Runs loadData off the main thread. On failure it stores a formatted message in errorMessage,
     * and onPostExecute passes the result to OnLoadFinished on the main thread, where that message
     * is shown as a toast.
     */
    private class LoadTask extends AsyncTask<Void, Void, List<T>> {

        @Override
        protected List<T> doInBackground(Void... params) {
            List<T> list = null;
            try {
                list = loadData(page, lastId, LOAD_ITEM_COUNT);
            } catch (Exception e) {
                errorMessage = ExceptionUtils.formatExceptionMessage(e);
                e.printStackTrace();
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<T> result) {
            super.onPostExecute(result);
            OnLoadFinished(result);
        }
    }


}
