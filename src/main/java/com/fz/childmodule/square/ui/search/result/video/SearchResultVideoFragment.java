/*
 * Shows video search results in two lists, albums in one column and courses in a two-column grid,
 * with sort tabs and a filter panel above them. The fragment is the view side of a presenter
 * contract: newInstance builds the presenter with the fragment, the adapters are fed from the
 * presenter's album and course lists, and the show and hide methods switch between results,
 * placeholder and load-more footer. Sort tabs, filter tags and the filter buttons write into the
 * shared mSearchFilter map, then ask the presenter to refresh or search again. Item and ad clicks
 * open screens through injected providers and send tracking events.
 */
package com.fz.childmodule.square.ui.search.result.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.bean.SearchAd;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.search.result.video.vh.FZAlbumResultVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZCourseVideoVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZSearchFilterTagVH;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.VerticalLoadMoreView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
@Keep
public class SearchResultVideoFragment extends MvpFragment<SearchResultVideoConstract.Presenter> implements SearchResultVideoConstract.View{
    public static final String TAG = "SearchResultVideoFragment";
    /**
     * Last keyword passed to searchVideo; null until then, and read by album view holders, the
     * sure-filter button and click tracking.
     */
    public String mKeyword;

    /**
     * Used to build the album and course intents on item clicks; it stays null until inject runs
     * in onViewCreated.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mIGlobalProvider;

    public TextView mTvRelated;
    public TextView mTvUptodate;
    public TextView mTvHotest;
    public TextView mTvFilter;
    public RecyclerView mAlbumView;
    public RecyclerView mCourseView;
    public CardView mLayoutMore;
    public FrameLayout mLayoutLoad;
    public ViewGroup mLayoutEmpty;
    public RecyclerView mRvFilter;
    public LinearLayout llResetOrSureLayout;//筛选页面上的两个按钮布局
    public AppCompatTextView tvResetFilter;//筛选内容重置按钮
    public AppCompatTextView tvSureFilter;//筛选内容确定按钮
    public View vShadow;

    public ImageView mImgAd;
    public CommonRecyclerAdapter<FZCourseFilterTag> mFilterTagAdapter;
    public CommonRecyclerAdapter<VideoSearch.Album> mAlbumAdapter;//专辑
    public CommonRecyclerAdapter<VideoSearch.Course> mCourseAdapter;//课程

    public Map<String, String> mSearchFilter; // param：value 参数是key
    public ChildPlaceHolderView mPlaceHolderView;
    public VerticalLoadMoreView mLoadMoreView;

    //外层click事件信息
    public Map<String, Object> mMapClick = new HashMap<>();

    /**
     * Stores the institute id in the arguments so that album and course clicks take the institute
     * branches; the presenter is built with the fragment and its reference is not kept here.
     */
    public static SearchResultVideoFragment newInstance(String inspituteId) {
        Bundle bundle = new Bundle();
        FZInstituteUtil.putInstituteId(bundle, inspituteId);
        SearchResultVideoFragment fragment = new SearchResultVideoFragment();
        fragment.setArguments(bundle);
        new SearchResultVideoPresenter(fragment);
        return fragment;
    }

    /**
     * Sets no arguments, so getArguments() hands null to the FZInstituteUtil calls made when items
     * are opened.
     */
    public static SearchResultVideoFragment newInstance() {
        SearchResultVideoFragment fragment = new SearchResultVideoFragment();
        new SearchResultVideoPresenter(fragment);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_search_result_video;
    }

    @Override
    public void initView() {
        hideToolbar();
        mTvRelated = mRootView.findViewById(R.id.tv_related);
        mTvRelated.setVisibility(View.VISIBLE);
        mTvUptodate = mRootView.findViewById(R.id.tv_uptodate);
        mTvHotest = mRootView.findViewById(R.id.tv_hotest);
        mTvFilter = mRootView.findViewById(R.id.tv_filter);
        mRvFilter= mRootView.findViewById(R.id.rv_filter);
        llResetOrSureLayout = mRootView.findViewById(R.id.llResetOrSureLayout);
        tvResetFilter = mRootView.findViewById(R.id.tvResetFilter);
        tvSureFilter = mRootView.findViewById(R.id.tvSureFilter);
        vShadow = mRootView.findViewById(R.id.vShadow);

        mImgAd = mRootView.findViewById(R.id.img_ad);
        mLayoutMore = mRootView.findViewById(R.id.layout_more);
        mLayoutEmpty = mRootView.findViewById(R.id.mLayoutEmpty);
        mLayoutLoad = mRootView.findViewById(R.id.mLayoutLoad);

        mAlbumView = mRootView.findViewById(R.id.mAlbumView);
        mCourseView = mRootView.findViewById(R.id.mCourseView);
        mPlaceHolderView = new ChildPlaceHolderView(mActivity);
        mLoadMoreView = new VerticalLoadMoreView(mActivity);
        mPlaceHolderView.addChildIfAbsent(mLayoutEmpty);
        mPlaceHolderView.showLoading();
        mLayoutLoad.addView(mLoadMoreView.rootView);
        mLoadMoreView.hide();
        // The listeners read mSearchFilter and the injected providers only when clicked, so those
        // fields need to be set by then.
        initListener();
        setParams();
    }

    public void inject() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection comes first so the provider fields are set before any click listener or
        // tracking call can use them.
        inject();
        mAlbumAdapter = createAlbumAdapter();
        mAlbumView.setAdapter(mAlbumAdapter);
        setAlbumLayout();
        mCourseAdapter = createVideoAdapter();
        mCourseView.setAdapter(mCourseAdapter);
        setVideoLayout();//左右item间距,RecyclerView里面item的个数
        //相关性过滤
        mSearchFilter = new HashMap<>();
        mPresenter.requestCates();//查询分类接口
        // The map object itself is handed over; the clear and put below, and every later tab
        // click, change this same object rather than passing a new one.
        mPresenter.setSearchFilterTag(mSearchFilter);
        mSearchFilter.clear();
        mSearchFilter.put("sort","");
        // Colours the relevance tab and closes the filter panel; it sends no request by itself.
        changeTag(1);
        moreListener();
    }

    public void setParams() {

    }

    public void moreListener() {

    }

    public void initListener() {
        trackListener();
        // Tapping the shadow only closes the filter panel; tags already chosen stay in
        // mSearchFilter.
        vShadow.setOnClickListener(view -> {
            mRvFilter.setVisibility(View.GONE);
            llResetOrSureLayout.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
        });
        // Reset drops every selected tag and the sort, then reloads the categories and refreshes
        // results from the start index.
        tvResetFilter.setOnClickListener(view -> {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mAlbumView.setVisibility(View.GONE);
            mCourseView.setVisibility(View.GONE);
            mLoadMoreView.hide();
            showLoading();
            // The panel is open when this button is pressed, so changeTag(4) toggles it closed
            // while the filter tab stays highlighted.
            changeTag(4);
            mSearchFilter.clear();
            mPresenter.setSearchFilterTag(mSearchFilter);
            mPresenter.initStartIndex();
            mPresenter.requestCates();
            mPresenter.refresh();
        });
        // Confirms the tags the holders already wrote into mSearchFilter and searches the last
        // keyword again from the start index.
        tvSureFilter.setOnClickListener(view -> {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mAlbumView.setVisibility(View.GONE);
            mCourseView.setVisibility(View.GONE);
            mLoadMoreView.hide();
            showLoading();
            changeTag(4);
            mPresenter.initStartIndex();
            mPresenter.searchVideo(mKeyword);
        });
        mCourseView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 20 course items and position 19 as the last visible item, 20
                // == 19 + 1 holds and the next page is requested once scrolling stops.
                int lastPos = getLastPosition();
                if(!mPresenter.isLoading() //未在加载分页数据
                        && mPresenter.hasMore()//有更多
                        && mCourseAdapter.getItemCount() == lastPos + 1//滑到最后一项
                        && newState == RecyclerView.SCROLL_STATE_IDLE//停下了不动
                ) {
                    mPresenter.loadMore();
                    mLoadMoreView.showLoading();
                }
                else if(!mPresenter.hasMore()) {//没有更多数据
                    mLoadMoreView.showNoMore();
                }
            }
        });
    }

    /**
     * Stores the keyword for later re-searches and tracking, and calls initStartIndex before
     * searching, the same order the sure button uses.
     */
    public void searchVideo(String keyword) {
        this.mKeyword = keyword;
        mPresenter.initStartIndex();
        mPresenter.searchVideo(keyword);
    }

    @Override
    public void showCourseList(boolean isHasMore) {
        mLayoutEmpty.setVisibility(View.GONE);
        mPlaceHolderView.hide();
        if(!isHasMore) {
            mLoadMoreView.showNoMore();
        }
        mCourseView.setVisibility(View.VISIBLE);
        mCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFilterTagList(List<FZCourseFilterTag> filterTagList) {
        if (mFilterTagAdapter == null) {
            mFilterTagAdapter = createFilterAdapter(filterTagList);
            mRvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
            mRvFilter.setAdapter(mFilterTagAdapter);
        } else
            mFilterTagAdapter.setDatas(filterTagList);
    }

    @Override
    public void showAlbumList(boolean isHasMore) {
        mLayoutEmpty.setVisibility(View.GONE);
        mPlaceHolderView.hide();
        mAlbumView.setVisibility(View.VISIBLE);
        mLayoutMore.setVisibility(View.GONE);
        mAlbumAdapter.notifyDataSetChanged();
    }

    //专辑内容为空
    @Override
    public void hideAlbumList() {
        mLayoutEmpty.setVisibility(View.GONE);
        mPlaceHolderView.hide();
        mAlbumView.setVisibility(View.GONE);
        mLayoutMore.setVisibility(View.GONE);
    }

    @Override
    public void showAd(SearchAd ad, String label) {
        mImgAd.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = mImgAd.getLayoutParams();
        // Integer math with the multiplication first: on a 1080px screen at density 3, 24dp is
        // 72px, so 1008 * 70 / 351 = 201px.
        params.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 24)) * 70 / 351;
        mImgAd.setLayoutParams(params);
        mImgAd.setOnClickListener(v -> {
            globalProvider(ad.url);
            trackAdClick(label);
        });
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        options.url = ad.pic;
        options.cornerRadius = FZUtils.dpToPx(mActivity, 8);
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND};
        // The same colour is used as the placeholder while loading and on failure.
        options.errorRes = options.placeholderRes = R.color.c7;
        loader.load(mImgAd, options);
        trackAdShow(label);
    }

    public void hasNoMore() {
        Toast.makeText(mActivity, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadMore() {
        mLoadMoreView.showLoading();
    }

    @Override
    public void showLoading() {
        mPlaceHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        mLayoutEmpty.setVisibility(View.VISIBLE);
        mPlaceHolderView.showEmpty();
        mAlbumView.setVisibility(View.GONE);
        mLayoutMore.setVisibility(View.GONE);
        mCourseView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        mPlaceHolderView.showError();
    }

    /**
     * Width of one course cell, half of what is left after the gap and margins: a 1080px screen at
     * density 3 with no margins gives (1080 - 18 - 0 - 0) / 2 = 531px. The cast requires
     * mCourseView's parent to give it LinearLayout params.
     */
    private int getItemVHWidth() {
        final LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) mCourseView.getLayoutParams());
        return (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 6) - params.leftMargin - params.rightMargin) / 2;
    }

    /**
     * With true, the panel, its button row and the shadow toggle together; with false all three
     * are hidden. An INVISIBLE panel matches neither branch and is left unchanged.
     */
    private void changeFilterUI(boolean isShow) {
        if (isShow) {
            if (mRvFilter.getVisibility() == View.VISIBLE) {//点击了展开的筛选
                mRvFilter.setVisibility(View.GONE);
                llResetOrSureLayout.setVisibility(View.GONE);
                vShadow.setVisibility(View.GONE);
            } else if (mRvFilter.getVisibility() == View.GONE) {//点击了隐藏的筛选
                mRvFilter.setVisibility(View.VISIBLE);
                llResetOrSureLayout.setVisibility(View.VISIBLE);
                vShadow.setVisibility(View.VISIBLE);
            }
        } else {
            mRvFilter.setVisibility(View.GONE);
            llResetOrSureLayout.setVisibility(View.GONE);
            vShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights one of four tabs: 1 relevance, 2 newest, 3 hottest, 4 filter. Only 4 shows the
     * selected filter icon and toggles the panel, while 1 to 3 close it. Any other value loads the
     * icons but changes nothing.
     */
    public void changeTag(int lable) {
        Drawable drawable = mActivity.getResources().getDrawable(R.drawable.square_icon_filter_normal);
        // setCompoundDrawables draws with bounds that are already set, so each drawable gets its
        // bounds before use.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable2 = mActivity.getResources().getDrawable(R.drawable.square_icon_filter_selected);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        switch (lable) {
            case 1: {//相关性
                mTvRelated.setTextColor(mActivity.getResources().getColor(R.color.child_square_green_2));
                mTvUptodate.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvHotest.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setCompoundDrawables(null, null, drawable, null);
                changeFilterUI(false);
                break;
            }
            case 2: {//最新
                mTvRelated.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvUptodate.setTextColor(mActivity.getResources().getColor(R.color.child_square_green_2));
                mTvHotest.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setCompoundDrawables(null, null, drawable, null);
                changeFilterUI(false);
                break;
            }
            case 3: {//最热
                mTvRelated.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvUptodate.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvHotest.setTextColor(mActivity.getResources().getColor(R.color.child_square_green_2));
                mTvFilter.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setCompoundDrawables(null, null, drawable, null);
                changeFilterUI(false);
                break;
            }
            case 4: {//筛选
                mTvRelated.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvUptodate.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvHotest.setTextColor(mActivity.getResources().getColor(R.color.child_square_text_gray));
                mTvFilter.setTextColor(mActivity.getResources().getColor(R.color.child_square_green_2));
                mTvFilter.setCompoundDrawables(null, null, drawable2, null);
                changeFilterUI(true);
                break;
            }
        }
    }

    /**
     * Returns 0 when the layout manager is of neither kind. GridLayoutManager extends
     * LinearLayoutManager, so the grid from setVideoLayout takes the first branch.
     */
    public int getLastPosition() {
        int lastPos = 0;
        final RecyclerView.LayoutManager manager = mCourseView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            lastPos = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            final int n = layoutManager.getSpanCount();
            final int[] pos = new int[n];
            // Each span reports its own last visible item and the loop keeps the largest, so [17,
            // 18] gives 18.
            layoutManager.findLastVisibleItemPositions(pos);
            lastPos = pos[0];
            for (int i = 1; i < n; i++) {
                if (lastPos < pos[i]) {
                    lastPos = pos[i];
                }
            }
        }
        return lastPos;
    }

    /**
     * Two columns, with 6 as the spacing passed to the decoration and no outer-edge spacing;
     * getItemVHWidth splits the width into the same two columns. Each call adds one more
     * decoration.
     */
    public void setVideoLayout() {
        final int spanCount = 2;
        int spacing = 6;
        boolean includeEdge = false;
        mCourseView.setLayoutManager(new GridLayoutManager(mActivity, spanCount));
        mCourseView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing,
                includeEdge));
    }


    public void setAlbumLayout() {
        mAlbumView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Also stores the adapter in mFilterTagAdapter. A chosen tag is put into mSearchFilter under
     * its param, replacing any earlier value for that param, and nothing is requested until the
     * sure button is pressed.
     */
    public CommonRecyclerAdapter<FZCourseFilterTag> createFilterAdapter(List<FZCourseFilterTag> list) {
        return mFilterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(list) {
            @Override
            public BaseViewHolder<FZCourseFilterTag> createViewHolder(int viewType) {
                return new FZSearchFilterTagVH("", new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                    @Override
                    public void onTagSelected(String param, String value, String tagName) {
                        mSearchFilter.put(param, value);//param：value 键值对
                    }
                });
            }
        };
    }

    /**
     * Each holder receives mKeyword and the institute id as they stand when that holder is
     * created.
     */
    public CommonRecyclerAdapter<VideoSearch.Album> createAlbumAdapter() {
        mAlbumAdapter = new CommonRecyclerAdapter<VideoSearch.Album>(mPresenter.getAlbumListData()
        ) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new FZAlbumResultVH(mKeyword, FZInstituteUtil.getInstituteId(getArguments()));
            }
        };
        mAlbumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The album is read from the presenter's list rather than the adapter, so position
                // must index that list.
                VideoSearch.Album album = mPresenter.getAlbumListData().get(position);
                Intent intent;
                // Institute mode opens the album through the overload that takes the institute id;
                // otherwise the plain one is used.
                if(FZInstituteUtil.isInstitute(getArguments())) {
                    intent = mIDubProvider.openAlbum(mActivity, album.id, FZInstituteUtil.getInstituteId(getArguments()), "");
                } else {
                    intent = mIDubProvider.openAlbum(mActivity, album.id);
                }
                intent.putExtra("key_jump_from", "搜索结果页");
                intent.putExtra("key_tab_from", "视频");
                mActivity.startActivity(intent);
                // Tracking runs after the activity has been started and any exception in it is
                // ignored, so a tracking failure does not affect the click.
                try {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("nterbehavior", "点击");
                    result.put("show_location", "搜索结果页");
                    result.put("commend_type", "0");
                    result.put("album_id", album.id);
                    result.put("album_title", album.album_title);
                    result.put("search_key_word", mKeyword);
                    mITrackProvider.track("search_results_album", result);
                } catch (Exception e) {
                }
            }
        });
        return mAlbumAdapter;
    }

    public CommonRecyclerAdapter<VideoSearch.Course> createVideoAdapter() {
        mCourseAdapter = new CommonRecyclerAdapter<VideoSearch.Course>(mPresenter.getCourseListData()
        ) {
            @Override
            public BaseViewHolder<VideoSearch.Course> createViewHolder(int viewType) {
                // Every course holder gets the same cell width from getItemVHWidth.
                return new FZCourseVideoVH(getItemVHWidth(), true);
            }
        };
        mCourseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the album click, the course is taken from the adapter.
                VideoSearch.Course course = mCourseAdapter.getItem(position);
                Intent intent;
                if(FZInstituteUtil.isInstitute(getArguments())) {
                    intent = mIDubProvider.openCourseByInstituteId(mActivity, course.id, FZInstituteUtil.getInstituteId(getArguments()));
                } else {
                    intent = mIDubProvider.openCourse(mActivity, course.id);
                }
                intent.putExtra("key_jump_from", "搜索结果页");
                mActivity.startActivity(intent);
                try {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("nterbehavior", "点击");
                    result.put("show_location", "搜索结果页");
                    result.put("commend_type", "0");
                    result.put("course_id", course.id);
                    result.put("course_title", course.title);
                    result.put("search_key_word", mKeyword);
                    mITrackProvider.track("search_results_course", result);
                } catch (Exception e) {
                }
            }
        });
        return mCourseAdapter;
    }

    //打开网页
    public void globalProvider(String url) {
        if (mIGlobalProvider != null) {
            startActivity(mIGlobalProvider.getFZWebViewActivityIntent(url));
        }
    }

    /**
     * Sends the ad label under the search-result site; the click and impression events carry the
     * same two keys.
     */
    public void trackAdClick(String label) {
        HashMap map = CommonHelper.hashMapOfTwo("Ad_site", "搜索结果", "Ad_name", label);
        mITrackProvider.track("AD_click", map);
    }

    public void trackAdShow(String label) {
        HashMap map = CommonHelper.hashMapOfTwo("Ad_site", "搜索结果", "Ad_name", label);
        mITrackProvider.track("AD_impression", map);
    }

    //埋点点击事件监听
    public void trackListener() {
        mTvRelated.setOnClickListener(v -> {
            // mMapClick is reused, so each click overwrites its single click_location key before
            // tracking.
            mMapClick.put("click_location", "相关性");
            mITrackProvider.track("search_results_click", mMapClick);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mAlbumView.setVisibility(View.GONE);
            mCourseView.setVisibility(View.GONE);
            mLoadMoreView.hide();
            changeTag(1);
            // Clearing first also drops any filter tags, leaving only the sort key in the map.
            mSearchFilter.clear();
            mSearchFilter.put("sort", "");
            mPresenter.refresh();
        });
        mTvUptodate.setOnClickListener(v -> {
            mMapClick.put("click_location", "最新");
            mITrackProvider.track("search_results_click", mMapClick);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mAlbumView.setVisibility(View.GONE);
            mCourseView.setVisibility(View.GONE);
            mLoadMoreView.hide();
            changeTag(2);
            mSearchFilter.clear();
            mSearchFilter.put("sort", "new");
            mPresenter.refresh();
        });
        mTvHotest.setOnClickListener(v -> {
            mMapClick.put("click_location", "最热");
            mITrackProvider.track("search_results_click", mMapClick);
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mAlbumView.setVisibility(View.GONE);
            mCourseView.setVisibility(View.GONE);
            mLoadMoreView.hide();
            changeTag(3);
            mSearchFilter.clear();
            mSearchFilter.put("sort", "hot");
            mPresenter.refresh();
        });
        // The filter tab only records the click and toggles the panel; results change only through
        // the sure or reset buttons.
        mTvFilter.setOnClickListener(v -> {
            mMapClick.put("click_location", "筛选");
            mITrackProvider.track("search_results_click", mMapClick);
            changeTag(4);
        });
    }
}
