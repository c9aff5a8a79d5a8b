package com.fz.childmodule.square.ui.videoFilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.search.result.video.vh.FZCourseVideoVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZLandCourseVideoVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZSearchFilterTagVH;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalLoadMoreView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The courses of one video nature (a square category), two to a row ("land" mode: four, for pads),
 * paged as the list is scrolled to its end, with the nature's filter tag groups in a panel that the
 * filter tab opens; confirm reloads the list with the chosen tags, reset drops them.
 */
public class VideoFilterFragment extends MvpFragment<VideoFilterConstract.Presenter> implements VideoFilterConstract.View {
    public static final String MODE_LAND = "land";

    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    public String natureId;
    public String natureTitle;
    public String pic;
    public String pid;
    public String allNatureId;
    public boolean isCategory;
    public String mode;

    public TextView mTvFilter;
    public RecyclerView mRvFilter;
    public View llResetOrSureLayout;
    public View tvResetFilter;
    public View tvSureFilter;
    public View vShadow;
    public RecyclerView mCourseView;
    public FrameLayout mLayoutLoad;
    public ViewGroup mLayoutEmpty;
    public ChildPlaceHolderView mPlaceHolderView;
    public VerticalLoadMoreView mLoadMoreView;
    public CommonRecyclerAdapter<FZCourseFilterTag> mFilterTagAdapter;
    public CommonRecyclerAdapter<VideoSearch.Course> mCourseAdapter;

    /** The tags chosen in the panel: request parameter to value. */
    public Map<String, String> mSearchFilter = new HashMap<>();
    public boolean mHasMore = true;
    public boolean mIsLoading;

    public static VideoFilterFragment newInstance(String natureId, String natureTitle, String pic, String pid,
                                                  String allNatureId, boolean isCategory, String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("natureId", natureId);
        bundle.putString("natureTitle", natureTitle);
        bundle.putString("pic", pic);
        bundle.putString("pid", pid);
        bundle.putString("all_nature_id", allNatureId);
        bundle.putBoolean("is_category", isCategory);
        bundle.putString("mode", mode);
        VideoFilterFragment fragment = new VideoFilterFragment();
        fragment.setArguments(bundle);
        fragment.setPresenter(new VideoFilterPresenter(fragment, natureId, null, false));
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_result_video;
    }

    @Override
    public void initView() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        natureId = args.getString("natureId");
        natureTitle = args.getString("natureTitle");
        pic = args.getString("pic");
        pid = args.getString("pid");
        allNatureId = args.getString("all_nature_id");
        isCategory = args.getBoolean("is_category", false);
        mode = args.getString("mode");
        mTvTitle.setText(natureTitle);

        // Only the filter tab of the search screen's tab row applies to one nature's courses.
        mRootView.findViewById(R.id.tv_related).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_uptodate).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tv_hotest).setVisibility(View.GONE);
        mRootView.findViewById(R.id.img_ad).setVisibility(View.GONE);
        mRootView.findViewById(R.id.layout_more).setVisibility(View.GONE);
        mRootView.findViewById(R.id.mAlbumView).setVisibility(View.GONE);
        mTvFilter = mRootView.findViewById(R.id.tv_filter);
        mRvFilter = mRootView.findViewById(R.id.rv_filter);
        llResetOrSureLayout = mRootView.findViewById(R.id.llResetOrSureLayout);
        tvResetFilter = mRootView.findViewById(R.id.tvResetFilter);
        tvSureFilter = mRootView.findViewById(R.id.tvSureFilter);
        vShadow = mRootView.findViewById(R.id.vShadow);
        mCourseView = mRootView.findViewById(R.id.mCourseView);
        mLayoutEmpty = mRootView.findViewById(R.id.mLayoutEmpty);
        mLayoutLoad = mRootView.findViewById(R.id.mLayoutLoad);

        mPlaceHolderView = new ChildPlaceHolderView(mActivity);
        mPlaceHolderView.addChildIfAbsent(mLayoutEmpty);
        mLoadMoreView = new VerticalLoadMoreView(mActivity);
        mLayoutLoad.addView(mLoadMoreView.rootView);
        mLoadMoreView.hide();
        showFilterPanel(false);
        initListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        boolean land = MODE_LAND.equals(mode);
        int spanCount = land ? 4 : 2;
        mCourseView.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        mCourseView.addItemDecoration(new GridSpacingItemDecoration(spanCount, 6, false));
        mCourseAdapter = createCourseAdapter(land);
        mCourseView.setAdapter(mCourseAdapter);

        mPresenter.setCategory(natureId);
        mPresenter.loadFilters();
        reload();
    }

    /** Loads the first page again with the chosen tags. */
    public void reload() {
        Map<String, String> filters = new HashMap<>(mSearchFilter);
        if (isCategory) {
            // A category's id goes as category_id; the nature_id query is then left out.
            filters.put("category_id", natureId);
        }
        mPresenter.applyFilters(filters);
        mPresenter.initStartIndex();
        mHasMore = true;
        mIsLoading = true;
        mLoadMoreView.hide();
        mPresenter.loadCourses(isCategory ? null : natureId);
    }

    public void initListener() {
        mTvFilter.setOnClickListener(view -> showFilterPanel(mRvFilter.getVisibility() != View.VISIBLE));
        vShadow.setOnClickListener(view -> showFilterPanel(false));
        tvResetFilter.setOnClickListener(view -> {
            showFilterPanel(false);
            mSearchFilter.clear();
            mPresenter.clearFilters();
            mPresenter.loadFilters();
            reload();
        });
        tvSureFilter.setOnClickListener(view -> {
            showFilterPanel(false);
            reload();
        });
        mCourseView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mIsLoading || mCourseAdapter.getItemCount() == 0) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null || manager.findLastVisibleItemPosition() + 1 != mCourseAdapter.getItemCount()) {
                    return;
                }
                if (mHasMore) {
                    mIsLoading = true;
                    mLoadMoreView.showLoading();
                    mPresenter.loadCourses(isCategory ? null : natureId);
                } else {
                    mLoadMoreView.showNoMore();
                }
            }
        });
    }

    public void showFilterPanel(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mRvFilter.setVisibility(visibility);
        llResetOrSureLayout.setVisibility(visibility);
        vShadow.setVisibility(visibility);
    }

    public CommonRecyclerAdapter<VideoSearch.Course> createCourseAdapter(final boolean land) {
        CommonRecyclerAdapter<VideoSearch.Course> adapter = new CommonRecyclerAdapter<VideoSearch.Course>(mPresenter.getCourses()) {
            @Override
            public BaseViewHolder<VideoSearch.Course> createViewHolder(int viewType) {
                if (land) {
                    return new FZLandCourseVideoVH();
                }
                return new FZCourseVideoVH(getItemWidth(), true);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VideoSearch.Course course = mCourseAdapter.getItem(position);
                if (course == null || mIDubProvider == null) {
                    return;
                }
                Intent intent = mIDubProvider.openCourse(mActivity, course.id);
                intent.putExtra("key_jump_from", "广场视频分类列表页");
                mActivity.startActivity(intent);
            }
        });
        return adapter;
    }

    /** Half of the width left after the 6dp gap between the columns and the list's side margins. */
    public int getItemWidth() {
        int margins = 0;
        if (mCourseView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCourseView.getLayoutParams();
            margins = params.leftMargin + params.rightMargin;
        }
        return (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 6) - margins) / 2;
    }

    @Override
    public void showLoading() {
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mCourseView.setVisibility(View.GONE);
        mPlaceHolderView.showLoading();
    }

    @Override
    public void showFilterTags(List<FZCourseFilterTag> tags) {
        showFilterTagList(tags);
    }

    @Override
    public void showFilterTagList(List<FZCourseFilterTag> filterTags) {
        if (mFilterTagAdapter == null) {
            mFilterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(filterTags) {
                @Override
                public BaseViewHolder<FZCourseFilterTag> createViewHolder(int viewType) {
                    return new FZSearchFilterTagVH("", new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                        @Override
                        public void onTagSelected(String key, String value, String name) {
                            mSearchFilter.put(key, value);
                        }
                    });
                }
            };
            mRvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvFilter.setAdapter(mFilterTagAdapter);
        } else {
            mFilterTagAdapter.setDatas(filterTags);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        if (isLoading) {
            mLoadMoreView.showLoading();
        } else {
            mLoadMoreView.hide();
        }
    }

    @Override
    public void showList(boolean hasMore) {
        mIsLoading = false;
        mHasMore = hasMore;
        mLayoutEmpty.setVisibility(View.GONE);
        mPlaceHolderView.hide();
        mCourseView.setVisibility(View.VISIBLE);
        if (hasMore) {
            mLoadMoreView.hide();
        } else {
            mLoadMoreView.showNoMore();
        }
        mCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void hasNoMore() {
        mIsLoading = false;
        mHasMore = false;
        mLoadMoreView.showNoMore();
        Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        mIsLoading = false;
        mLoadMoreView.hide();
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mCourseView.setVisibility(View.GONE);
        mPlaceHolderView.showEmpty();
    }

    @Override
    public void showError() {
        mIsLoading = false;
        mLoadMoreView.hide();
        // loadCourses hid the placeholder for a first page, so the error takes the empty list's place.
        if (mPresenter.getCourses().isEmpty()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mCourseView.setVisibility(View.GONE);
        }
        mPlaceHolderView.showError();
    }
}
