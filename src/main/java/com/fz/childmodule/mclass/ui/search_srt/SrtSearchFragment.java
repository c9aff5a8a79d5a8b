/*
 * Screen for searching subtitles by word. Before a search it shows history and hot word tags;
 * after a search it shows a paged result list with three sort buttons and a filter category list.
 * The search text, sort choice and chosen filter tags are collected here and sent to the
 * presenter, which supplies the lists both adapters draw and is told to search, load more, reset
 * or clear history. searchWord holds the last searched text and queryParams holds the current
 * parameters. resetSearch clears the parameters, restores relevance sort and resets the
 * presenter's results. The confirm button sets RESULT_OK only when the global selection count is
 * not zero.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SrtSearchFragment extends FZBaseFragment<SrtSearchContract.Presenter> implements SrtSearchContract.View {
    @BindView(R2.id.layout_history_hot)
    public LinearLayout mLayoutHistoryHot;
    @BindView(R2.id.layout_search_result)
    public LinearLayout mLayoutResult;
    @BindView(R2.id.layout_history_word)
    public FlowLayout mLayoutHistoryWord;
    @BindView(R2.id.layout_hot_word)
    public FlowLayout mLayoutHotWord;
    @BindView(R2.id.srv_search_result)
    public SwipeRefreshRecyclerView mSrvSearchResult;
    @BindView(R2.id.et_search)
    public FZClearEditText mEtSearch;
    @BindView(R2.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R2.id.rv_filter)
    public RecyclerView mRvFilter;
    @BindView(R2.id.img_arrow)
    public ImageView mImgArrow;

    @BindView(R2.id.tv_relevant)
    public TextView mTvRelevant;
    @BindView(R2.id.tv_hottest)
    public TextView mTvHottest;
    @BindView(R2.id.tv_newest)
    public TextView mTvNewest;

    /**
     * The text of the last search, or of a word put into the box by code. The text watcher
     * compares each edit against it to decide whether to reset.
     */
    public String searchWord;

    /**
     * Extra parameters sent with every search: a "sort" entry from the sort buttons and one entry
     * per chosen filter key. resetSearch clears them.
     */
    public Map<String, String> queryParams = new HashMap<>();
    public CommonRecyclerAdapter<FZCourseFilterCategoryBean> filterAdapter;
    /**
     * Found with findViewById rather than a binding. Its text is refreshed on resume and after
     * each selection change in the result list.
     */
    public FZGroupTaskNextView taskView;

    public Unbinder unbinder;

    /**
     * Static entry points used by the listener classes; each one only forwards to this fragment.
     */
    public static void triggerSearch(SrtSearchFragment fragment) {
        fragment.search();
    }

    /**
     * Both presenter getters return the same mPresenter as the base type, so callers cast it to
     * SrtSearchContract.Presenter.
     */
    public static IBasePresenter getPresenter(SrtSearchFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForLoad(SrtSearchFragment fragment) {
        return fragment.mPresenter;
    }

    public static void triggerHistory(SrtSearchFragment fragment) {
        fragment.showHistoryPanel();
    }

    public static void triggerReset(SrtSearchFragment fragment) {
        fragment.resetSearch();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_srt_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        taskView = (FZGroupTaskNextView) view.findViewById(R.id.tv_sure);
        // Order matters here. initFilter creates filterAdapter, which resetSearch needs, and the
        // text watcher added by initEt also calls resetSearch. So initFilter must run before any
        // text change and before the final resetSearch.
        initEt();
        initSearchRecyclerView();
        initFilter();
        // Starts cleared: relevance sort selected, filter list hidden and no parameters.
        resetSearch();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Search words are reloaded on every resume, and the task text is refreshed too.
        mPresenter.loadSearchWords();
        taskView.refreshText();
    }

    @Override
    public void showHistoryWords(List<String> words) {
        // A list that isNotEmptyList rejects empties and hides the history row. Otherwise the row
        // is rebuilt from scratch, so repeated calls never stack tags.
        if(FZUtils.isNotEmptyList(words)){
            mLayoutHistoryWord.setVisibility(View.VISIBLE);
            mLayoutHistoryWord.removeAllViews();
            for(String w : words){
                addWordTag(mLayoutHistoryWord,w);
            }
        }else{
            mLayoutHistoryWord.removeAllViews();
            mLayoutHistoryWord.setVisibility(View.GONE);
        }
    }

    private void initFilter() {
        // Uses mPresenter, so the presenter must already exist when onCreateView runs.
        filterAdapter = new SrtSearchFragment$6(this, mPresenter.getCategoryList());
        mRvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvFilter.setAdapter(filterAdapter);
    }



    private void initEt() {
        mEtSearch.setHint("输入单词");
        mTvCancel.setVisibility(View.VISIBLE);
        mEtSearch.setOnEditorActionListener(new SrtSearchFragment$7(this));
        mEtSearch.addTextChangedListener(new SrtSearchFragment$8(this));
    }

    @Override
    public void fillSearchWord(String w) {
        // Only fills an empty box, so it never overwrites what the user typed. searchWord is set
        // before setText, so the text watcher sees a match and skips its reset. The cursor is then
        // moved to the end.
        if(TextUtils.isEmpty(mEtSearch.getText())) {
            this.searchWord = w;
            mEtSearch.setText(w);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
    }

    private void initSearchRecyclerView() {

        //init refreshRV
        CommonRecyclerAdapter<SrtSearchResult> adapter = new SrtSearchFragment$2(this, mPresenter.getDataList());
        // The click listener is given the adapter so it can look up the tapped item.
        adapter.setOnItemClickListener(new SrtSearchFragment$3(this, adapter));

        mSrvSearchResult.setRefreshListener(new SrtSearchFragment$4(this));


        // Pull-to-refresh is off; only load-more is used, through the listener set above.
        mSrvSearchResult.setRefreshEnable(false);

        mSrvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));

        mSrvSearchResult.setAdapter(adapter);

        mSrvSearchResult.setOnTouchListener(new SrtSearchFragment$5(this));

    }

    @Override
    public void showList(boolean canLoadMore) {
        // A list result always switches from the history panel to the result panel first.
        showResultPanel();
        mSrvSearchResult.showList(canLoadMore);
    }

    @Override
    public void showError() {
        mSrvSearchResult.showError();
    }

    @Override
    public void showLoading() {
        mSrvSearchResult.showLoading();
    }

    @Override
    public void showEmpty() {
        mSrvSearchResult.showEmpty();
    }

    @Override
    public void showSearchWords(List<String> history, List<String> hots) {
        // Shows the history panel, refills the history row only when the history is non-empty, and
        // always rebuilds the hot row.
        showHistoryPanel();
        if(FZUtils.isNotEmptyList(history)){
            mLayoutHistoryWord.setVisibility(View.VISIBLE);
            mLayoutHistoryWord.removeAllViews();
            mLayoutHistoryWord.setTag("历史搜索");
            for(String w : history){
                addWordTag(mLayoutHistoryWord,w);
            }
        }

        mLayoutHotWord.removeAllViews();
        mLayoutHotWord.setTag("热门搜索");

        for(String w : hots){
            addWordTag(mLayoutHotWord,w);
        }
    }

    /**
     * Builds one pill-shaped word tag with 4dp side margins, 8dp below, and 21dp by 7dp padding.
     * getDimensionPixelSize already gives pixels, so the text size is set in COMPLEX_UNIT_PX to
     * avoid scaling it twice.
     */
    public final void addWordTag(FlowLayout flowLayout,String word) {
        TextView tv = new TextView(mActivity);
        ViewGroup.MarginLayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

        params.rightMargin = FZUtils.dpToPx(mActivity,4);
        params.leftMargin = FZUtils.dpToPx(mActivity, 4);
        params.bottomMargin = FZUtils.dpToPx(mActivity, 8);
        tv.setLayoutParams(params);
        tv.setTextColor(ContextCompat.getColor(mActivity, R.color.c4));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,mActivity.getResources().getDimensionPixelSize(R.dimen.f3));
        tv.setBackgroundResource(R.drawable.fz_bg_oval_c8);
        tv.setPadding(FZUtils.dpToPx(mActivity, 21), FZUtils.dpToPx(mActivity, 7), FZUtils.dpToPx(mActivity, 21), FZUtils.dpToPx(mActivity, 7));
        flowLayout.addView(tv);
        tv.setText(word);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tapped tag replaces whatever is in the box, so the search runs on that word.
                searchWord = word;
                // searchWord already equals word, so the text watcher fired by setText skips its
                // history and reset step. The search below then keeps the current sort and
                // filters.
                mEtSearch.setText(word);
                mEtSearch.setSelection(mEtSearch.getText().length());
                triggerSearch(SrtSearchFragment.this);
                if (flowLayout.getTag() != null && flowLayout.getTag() instanceof String) {
                    String str = (String) flowLayout.getTag();
                }
            }
        });
    }

    /**
     * This method and showResultPanel are the only code shown that sets these two layouts; each
     * one shows one layout and hides the other.
     */
    public final void showHistoryPanel() {
        mLayoutHistoryHot.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
    }

    public final void showResultPanel() {
        mLayoutHistoryHot.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.tv_cancel, R2.id.img_delete,R2.id.tv_relevant,R2.id.tv_hottest,R2.id.tv_newest,R2.id.layout_open_filter,R2.id.tv_sure,R2.id.img_back})
    public void onClick(View v) {
        if(v.getId() == R.id.tv_sure){
            // Confirm does nothing while the global selection count is zero. Otherwise the host
            // activity gets RESULT_OK before the screen closes.
            if(ModuleClassGlobalData.getInstance().count() == 0) return;
            mActivity.setResult(Activity.RESULT_OK);
            this.finish();
        }else if(v.getId() == R.id.img_back){
            mActivity.finish();
        }else if (v.getId() == R.id.tv_cancel) {
            // The same button searches when the box has text and closes the screen when it is
            // empty, which matches the label the text watcher sets.
            if (mEtSearch.getText().length() > 0) {
                search();
            } else {
               mActivity.finish();
            }
        } else if (v.getId() == R.id.img_delete) {
            mPresenter.clearHistory();
        } else if (v.getId() == R.id.tv_relevant) {
            // Relevance sends an empty sort value instead of removing the key. Each sort button
            // selects only itself and searches again, and chosen filters are kept.
            queryParams.put("sort", "");
            mTvRelevant.setSelected(true);
            mTvHottest.setSelected(false);
            mTvNewest.setSelected(false);

            search();
        } else if (v.getId() == R.id.tv_hottest) {

            queryParams.put("sort", "hot");
            mTvRelevant.setSelected(false);
            mTvHottest.setSelected(true);
            mTvNewest.setSelected(false);
            search();
        } else if (v.getId() == R.id.tv_newest) {

            queryParams.put("sort", "new");
            mTvRelevant.setSelected(false);
            mTvHottest.setSelected(false);
            mTvNewest.setSelected(true);
            search();
        } else if(v.getId() == R.id.layout_open_filter){
            // toggle the filter list
            if(mRvFilter.getVisibility() == View.VISIBLE){
                mRvFilter.setVisibility(View.GONE);
                // The arrow rotation follows the list: 0 when hidden and 180 when shown, the same
                // as in triggerFilterHide.
                mImgArrow.setRotation(0);
            }else{
                mRvFilter.setVisibility(View.VISIBLE);
                mImgArrow.setRotation(180);
            }
        }


    }

    /**
     * Closes the filter list but keeps any chosen filters in queryParams.
     */
    public final void triggerFilterHide() {
        mRvFilter.setVisibility(View.GONE);
        mImgArrow.setRotation(0);
    }

    public final void resetSearch() {


        triggerFilterHide();

        // Drops the sort and every filter tag, so the next search starts from relevance with no
        // filters.
        queryParams.clear();

        mTvRelevant.setSelected(true);
        mTvHottest.setSelected(false);
        mTvNewest.setSelected(false);

        mPresenter.resetResult();

        // Redraws the filter categories after the reset.
        filterAdapter.notifyDataSetChanged();

    }

    public final void search() {
        showResultPanel();

        // Records the text first so the text watcher can tell later edits from the searched word.
        // An empty box is searched as well, for example from a sort button.
        searchWord = mEtSearch.getText().toString();
        mPresenter.search(mEtSearch.getText().toString(), queryParams);

        FZUtils.hideSoftInput(mEtSearch);
    }
}
