/*
 * Shows a search page's saved keyword history as flow-layout tags and a grid of hot search
 * entries, and reports a tapped keyword to an optional listener. HistoryPresenter supplies both
 * lists through showHistory and showHotList, and clearing the history goes back through the
 * presenter, which reloads and calls showHistory again. Every tap on a tag or hot entry also
 * records a tracking event and saves a search-word-type value through SquareSPUtil. The history
 * tags are capped at two rows after their first layout. On destroy the fragment closes the
 * database objects the presenter exposes.
 */
package com.fz.childmodule.square.ui.search.history;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.bean.SearchHistoryBean;
import com.fz.childmodule.square.ui.squareHome.hot.TodayHotAdapter;
import com.fz.childmodule.square.ui.squareHome.hot.bean.DailyHotBean;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.childmodule.square.utils.SquareSizeUtils;
import com.fz.lib.base.fragment.MvpFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class HistoryFragment extends MvpFragment<HistoryConstract.Presenter> implements HistoryConstract.View {

    /**
     * Filled by ARouter.inject in initView, so it is set before any click handler calls track.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Shared by both click handlers; each click overwrites the same two keys before the map is
     * sent.
     */
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Receives the keyword from a tapped history tag or the title of a tapped hot entry.
     */
    public interface OnClickHistoryKeywordListener {
        void onClick(String keyword);
    }

    public String jumpFrom;
    public TagFlowLayout tagLayout;
    public RecyclerView recyclerView;
    public ImageView clearView;
    public LinearLayout historyLayout;
    public TodayHotAdapter hotAdapter;
    public List<SearchHistoryBean> historyList;
    /**
     * May stay null; clicks then still track but start no search.
     */
    public OnClickHistoryKeywordListener keywordListener;
    public View emptyView;

    /**
     * The jump-from value travels in the arguments under "key_jump_from", which initView reads
     * back.
     */
    public static HistoryFragment newInstance(String jumpFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("key_jump_from", jumpFrom);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_history;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        // Falls back to an empty string, which takes the three-column branch below.
        jumpFrom = getArguments().getString("key_jump_from", "");
        hideToolbar();
        clearView = mRootView.findViewById(R.id.img_clear_search_history);
        recyclerView = mRootView.findViewById(R.id.recycler_view);
        tagLayout = mRootView.findViewById(R.id.flow_layout);
        historyLayout = mRootView.findViewById(R.id.layout_history);
        emptyView = mRootView.findViewById(R.id.view);
        // "land" gives a six-column grid, anything else three columns; both use a spacing value of
        // 12.
        if (jumpFrom.equals("land")) {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 6));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(6, 12, false));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        }

        hotAdapter = new TodayHotAdapter(mActivity);
        recyclerView.setAdapter(hotAdapter);
        registerListener();
    }

    private void registerListener() {
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Ignores taps while no history is loaded; position indexes the same list the tag
                // adapter was built from.
                if (historyList != null && historyList.size() > 0) {
                    if (keywordListener != null)
                        keywordListener.onClick(historyList.get(position).keyword);
                    trackParams.put("click_location", "\u5386\u53f2\u8bb0\u5f55");
                    trackParams.put("search_words", historyList.get(position).keyword);
                    mITrackProvider.track("search_page_click", trackParams);
                    // The same fixed label goes to the tracking map and to the saved search-word
                    // type.
                    SquareSPUtil.put(mActivity, "search_word_type", "\u5386\u53f2\u8bb0\u5f55");
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });

        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter deletes every entry and then calls showHistory with the now empty
                // list.
                mPresenter.clearHistory();
            }
        });
        hotAdapter.listener = (new TodayHotAdapter.OnClickHotListener() {
            @Override
            public void onHotClick(String title) {
                if (keywordListener != null)
                    keywordListener.onClick(title);
                trackParams.put("click_location", "\u70ed\u95e8\u641c\u7d22\u8bcd");
                trackParams.put("search_words", title);
                mITrackProvider.track("search_page_click", trackParams);
                SquareSPUtil.put(mActivity, "search_word_type", "\u70ed\u95e8\u641c\u7d22\u8bcd");
            }
        });
        // Limit the history tags to at most two rows
        tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With no tags laid out yet the listener stays registered, so the check runs again
                // on the next layout pass.
                if (tagLayout.getChildCount() <= 0) {
                    return;
                }
                int tagH = tagLayout.getMeasuredHeight();
                int itemH = tagLayout.getChildAt(0).getMeasuredHeight();
                // One row is a tag's height plus 8dp of spacing; for example a 60px tag at density
                // 3 gives 60 + 24 = 84px, so a taller layout is cut to 168px.
                int singleH = itemH + SquareSizeUtils.dp2px(mActivity, 8);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
                if (tagH > singleH * 2) {
                    params.height = singleH * 2;
                    tagLayout.setLayoutParams(params);
                }
                // Removed after the first pass that had tags, so tags added later are not measured
                // or capped again.
                tagLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // HistoryPresenter's constructor opens its DAO with this view's getContext(), so it is
        // built here, before super.onViewCreated.
        setPresenter(new HistoryPresenter(this));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showHistory(List<SearchHistoryBean> list) {
        // A null list changes nothing, keeping the previous list and visibility.
        if (list == null) return;
        this.historyList = list;
        // An empty history hides the history block and shows emptyView instead.
        if (list.size() <= 0) {
            if (historyLayout != null) {
                historyLayout.setVisibility(View.GONE);
            }
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (historyLayout != null) {
                historyLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (tagLayout != null) {
                // A new adapter is set on every call, rebuilding all tags in the order the
                // presenter passed.
                tagLayout.setAdapter(new TagAdapter<SearchHistoryBean>(list) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchHistoryBean bean) {
                        TextView history = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.child_square_item_search_history, tagLayout, false);
                        history.setText(list.get(position).keyword);
                        return history;
                    }
                });
            }
        }

    }

    @Override
    public void showHotList(List<DailyHotBean> list) {
        hotAdapter.setData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The DAO manager comes from the presenter; the connection, the session and then the
        // helper are closed in that order.
        mPresenter.getDaoManager().closeConnection();
        mPresenter.getDaoManager().closeDaoSession();
        mPresenter.getDaoManager().closeHelper();
    }
}
