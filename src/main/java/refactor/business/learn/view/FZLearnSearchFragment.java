/*
 * Runs a course search screen with a text field, a two-column history grid and a results list.
 * While the field is empty, the history is shown and the right-hand button closes the activity;
 * once text is typed, the button becomes a search action. doSearch hides the keyboard, passes the
 * text to the presenter, swaps the history for the results, shows loading and sends a tracking
 * event. The presenter then answers through setEmpty, showContent, showEmpty and setRefreshing.
 * Only FZTV results get a real row, and tapping one opens TV detail.
 */
package refactor.business.learn.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import refactor.business.learn.contract.FZLearnSearchContract;
import refactor.business.main.model.bean.FZHotSearch;
import refactor.business.main.view.viewholder.FZSearchWordVH;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.utils.ViewUtils;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.EmptyViewHolder;
import refactor.common.baseUi.FZBaseCourseVideoVH;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.thirdParty.analytics.EventTracker;

/**
 * Description：搜索课程
 */

public class FZLearnSearchFragment extends FZBaseFragment<FZLearnSearchContract.Presenter> implements FZLearnSearchContract.View2 {


    /**
     * These views are bound in onCreateView and are null before it runs.
     */
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_search)
    FZClearEditText mEtSearch;
    @BindView(R.id.layout_history)
    LinearLayout mLayoutHistory;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.srr_result)
    FZSwipeRefreshRecyclerView mSrrResult;

    private BaseRecyclerAdapter<FZHotSearch.Word> historyAdapter;
    private BaseRecyclerAdapter<Object> resultAdapter;
    /**
     * True while the field holds text. It decides whether the cancel button searches or finishes
     * the activity.
     */
    private boolean isSearching;

    /**
     * Stays empty unless the search type is 1. It is sent with every tracking event.
     */
    private String courseType = "";
    /**
     * Static, so one value is shared by all instances and outlives each fragment. Only showEmpty
     * sets it, to true, and nothing here resets it.
     */
    private static boolean hasSearchResult = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_learn_search, container, false);
        ButterKnife.bind(this, view);
        // The adapters must exist before bindListeners, because afterTextChanged reads
        // historyAdapter.
        initHistory();
        initResults();
        bindListeners();
        //设置输入框提示语
        switch (mPresenter.getSearchType()) {
            case 1:
                courseType = "TV";
                mEtSearch.setHint(R.string.record_course_search_hint);
                mSrrResult.setLayoutManager(new GridLayoutManager(mActivity, 2));
                mSrrResult.setBackgroundColor(Color.WHITE);
                break;
        }

        mSrrResult.getEmptyView().setEmptyImage(R.drawable.search_default_image);
        mSrrResult.getEmptyView().setEmptyText(getString(R.string.dubbing_search_empty));
        return view;
    }

    // Hides the results and shows the search history unless it is empty.
    @Override
    public void setEmpty(boolean isEmpty) {
        mSrrResult.setVisibility(View.GONE);
        if (!isEmpty) {
            mLayoutHistory.setVisibility(View.VISIBLE);
            // The history list is redrawn whenever it is shown, since the presenter may have
            // changed it meanwhile.
            historyAdapter.notifyDataSetChanged();
        } else {
            mLayoutHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.test_listening);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // A single button does double duty: with text in the field it runs the search, and
                // with an empty field it leaves the screen.
                if (isSearching) {
                    doSearch();
                } else {
                    mActivity.finish();
                }
                break;

            case R.id.tv_clear:
                mPresenter.clearHistory();
                break;

            default:
                break;
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mSrrResult.setRefreshing(isRefreshing);
    }

    @Override
    public void showLoading() {
        mSrrResult.showLoading();
    }

    @Override
    public void showContent() {
        mSrrResult.showContent();
    }

    @Override
    public void showEmpty() {
        // Once any search ends empty, later tracking events send course_is_result as true.
        hasSearchResult = true;
        mSrrResult.showEmpty();
    }

    private void doSearch() {
        // The keyboard is hidden before the search starts. The query is the field's text as it
        // stands, with no trimming or empty check.
        ViewUtils.hideSoftInput(mEtSearch);
        mPresenter.search(mEtSearch.getText().toString());
        // The history is hidden and the results shown with a loading state until the presenter
        // calls showContent or showEmpty.
        mLayoutHistory.setVisibility(View.GONE);
        mSrrResult.setVisibility(View.VISIBLE);
        showLoading();
        try {
            // hasSearchResult is read at this moment, so it holds whatever showEmpty has set up to
            // now.
            EventTracker.track("course_search", "course_key_word", mEtSearch.getText
                    ().toString(), "course_type", courseType, "course_is_result", hasSearchResult);
        } catch (Exception e) {

        }
    }


    private void initHistory() {
        historyAdapter = new BaseRecyclerAdapter<FZHotSearch.Word>(mPresenter.getHistoryList()) {
            @Override
            public AdapterViewHolder<FZHotSearch.Word> onCreateViewHolder(int viewType) {
                return new FZSearchWordVH(false, true);
            }
        };
        historyAdapter.setClickInterval(300);
        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a history word writes it into the field, puts the cursor at the end and
                // searches. The setText call also fires afterTextChanged, which sets isSearching
                // to true.
                if (historyAdapter.getItem(position) != null) {
                    mEtSearch.setText(historyAdapter.getItem(position).keyword);
                    mEtSearch.setSelection(mEtSearch.getText().length());
                    doSearch();
                }
            }
        });
        mRvHistory.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRvHistory.setAdapter(historyAdapter);
    }

    private void initResults() {
        resultAdapter = new BaseRecyclerAdapter<Object>(mPresenter.getResultList()) {

            @Override
            public int getItemViewType(int position) {
                Object obj = getItem(position);
                int viewType;
                // Only FZTV items get type 5 and a video holder; every other item falls to
                // EmptyViewHolder below.
                if (obj instanceof FZTV) {
                    viewType = 5;
                } else {
                    viewType = super.getItemViewType(position);
                }

                return viewType;
            }

            @Override
            public AdapterViewHolder<Object> onCreateViewHolder(int viewType) {
                BaseViewHolder<Object> baseViewHolder;
                switch (viewType) {
                    case 5: {
                        FZBaseCourseVideoVH videoVH = new FZBaseCourseVideoVH<>();
                        baseViewHolder = videoVH;
                        // The holder is given the fragment's activity after it is created.
                        videoVH.setActivity(mActivity);
                        break;
                    }

                    default:
                        baseViewHolder = new EmptyViewHolder<>();
                        break;
                }
                return baseViewHolder;
            }
        };
        resultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Object obj = resultAdapter.getItem(position);
                if (obj != null) {
                    if (obj instanceof FZTV) {
                        FZTV fztv = (FZTV) obj;
                        // The numeric id becomes a String by concatenation with an empty string.
                        startActivity(FZTVDetailActivity.createIntent(mActivity, fztv.id + ""));
                    }
                }
            }
        });
        // Pull-to-refresh is off, so only onLoadMore reaches the presenter and fetches further
        // pages.
        mSrrResult.setRefreshEnable(false);
        mSrrResult.setAdapter(resultAdapter);
        mSrrResult.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
    }

    void bindListeners() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the search, and returning true consumes the
                // action; any other action returns false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With one or more characters the button reads as search. Clearing the field turns
                // it back to cancel and calls setEmpty: with 0 history items both lists are
                // hidden, otherwise the history grid returns.
                if (mEtSearch.getText().length() > 0) {
                    mTvCancel.setText(R.string.search);
                    isSearching = true;
                } else {
                    mTvCancel.setText(cn.galvetor.fltv.R.string.cancel);
                    isSearching = false;
                    setEmpty(historyAdapter.getItemCount() == 0);
                }
            }
        });
    }
}
