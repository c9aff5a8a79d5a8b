/*
 * Runs a search screen with one recycler view that swaps between two adapters, the hot and history
 * list and the course-title suggestions for typed text. Both adapters wrap lists owned by the
 * presenter, so the presenter fills them and then calls back showSearchList or initJoinPoints to
 * pick which adapter is shown. searchCourseTitles takes the typed text: empty text returns to hot
 * and history, and other text asks the presenter for matching titles. viewReady makes it ignore
 * calls that arrive before onViewCreated. A keyword passed in the arguments opens the screen on
 * suggestions, otherwise it loads hot and history entries.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.database.searchCourseAuto.FZCourseTitle;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZSearch;
import refactor.business.main.view.viewholder.FZCourseTitleVH;
import refactor.business.main.view.viewholder.FZHistorySearchVH;
import refactor.business.main.view.viewholder.FZHotSearchVH;
import refactor.business.main.view.viewholder.SearchActionListener;
import refactor.business.main.view.viewholder.KeywordSelectListener;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.EmptyViewHolder;
import refactor.common.utils.ViewUtils;

public class FZSearchFragment extends FZBaseRecyclerFragment<FZSearchContract.Presenter> implements FZSearchContract.SearchView2 {
    private BaseRecyclerAdapter<FZSearch> searchAdapter;
    private BaseRecyclerAdapter<FZCourseTitle> courseTitleAdapter;

    /**
     * Last keyword accepted by searchCourseTitles; each title row holder gets the value current
     * when it is built.
     */
    private String searchKey;
    /**
     * False from view creation until onViewCreated, so text that arrives in between is dropped.
     */
    private boolean viewReady;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // With no presenter the adapters are never built and the view is returned bare.
        if (presenter == null) return rootView;

        if (rootView != null) {
            rootView.setBackgroundResource(R.color.c9);
        }

        viewReady = false;
        if (presenter == null) return rootView;

        setupSearchAdapter();
        setupCourseTitleAdapter();

        refreshView.setRefreshEnable(false);
        refreshView.setLoadMoreEnable(false);
        refreshView.setLayoutManager(new LinearLayoutManager(activity));
        // The hot and history adapter is shown first.
        refreshView.setAdapter(searchAdapter);
        refreshView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideKeyboard(v);
                // Returning false hides the keyboard without consuming the touch, so scrolling and
                // taps still work.
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewReady = true;
        // Arguments come from createArguments; with them the screen shows loading and looks up
        // titles for the stored key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            showLoading();
            searchCourseTitles(bundle.getString("search_key"));
        } else {
            // With no arguments the screen starts on the hot and history list.
            presenter.getHotHistoryList();
        }
    }

    private void setupSearchAdapter() {
        // History taps set is_history true and is_recommend_label false before searching, so the
        // search carries its source.
        final SearchActionListener searchActionListener = new SearchActionListener() {
            @Override
            public void onSearch(String keyword) {
                presenter.putTraceParams("is_history", true);
                presenter.putTraceParams("is_recommend_label", false);
                presenter.search(keyword);
            }
            @Override
            public void onClearHistory() {
                presenter.clearSearchHistory();
            }
        };
        // Hot keyword taps set the opposite trace flags before searching.
        final KeywordSelectListener keywordSelectListener = new KeywordSelectListener() {
            @Override
            public void onKeywordSelected(String keyword) {
                presenter.putTraceParams("is_history", false);
                presenter.putTraceParams("is_recommend_label", true);
                presenter.search(keyword);
            }
        };

        searchAdapter = new BaseRecyclerAdapter<FZSearch>(presenter.getSearchList()) {
            @Override
            public int getItemViewType(int position) {
                // Each item's type picks its holder: 1 gives a hot-search row, 2 a history row,
                // and any other value an empty holder.
                return getItem(position).type;
            }
            @Override
            public AdapterViewHolder<FZSearch> createItemHolder(int viewType) {
                BaseViewHolder<FZSearch> viewHolder;
                switch (viewType) {
                    case 1:
                        viewHolder = new FZHotSearchVH(keywordSelectListener);
                        break;
                    case 2:
                        viewHolder = new FZHistorySearchVH(searchActionListener);
                        break;
                    default:
                        viewHolder = new EmptyViewHolder<>();
                }
                return viewHolder;
            }
        };
    }

    private void setupCourseTitleAdapter() {
        courseTitleAdapter = new BaseRecyclerAdapter<FZCourseTitle>(presenter.getCourseTitleList()) {
            @Override
            public AdapterViewHolder<FZCourseTitle> createItemHolder(int viewType){
                return new FZCourseTitleVH(searchKey);
            }
        };
        courseTitleAdapter.setIconTypeProvider(new BaseRecyclerAdapter.IconTypeProvider() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a suggested title runs a full search with that title as the keyword.
                presenter.search(courseTitleAdapter.getItem(position).title);
            }
        });
    }

    public void searchCourseTitles(String keyword) {
        // A null keyword is ignored and searchKey keeps its old value.
        if (!viewReady || keyword == null) return;
        searchKey = keyword;

        // Empty text, for example after the box is cleared, swaps back to the hot and history
        // list.
        if (keyword.length() == 0) {
            showSearchList();
        } else {
            presenter.findTitleList(keyword);
        }
    }

    @Override
    public void onHistoryItemRemoved(int position) {
        // Paging stays off on every list this screen shows, so each switch or change clears it
        // again.
        setHasMoreData(false);
        searchAdapter.notifyItemRemoved(position);
    }

    @Override
    public void showSearchList() {
        setHasMoreData(false);
        refreshView.setAdapter(searchAdapter);
    }

    @Override
    public void onSearchEmpty() {}

    @Override
    public void initJoinPoints() {
        // Shows the course-title suggestions that the presenter has just filled.
        setHasMoreData(false);
        refreshView.setAdapter(courseTitleAdapter);
    }

    /**
     * Builds the arguments that onViewCreated reads under "search_key".
     */
    public static Bundle createArguments(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", keyword);
        return bundle;
    }
}
