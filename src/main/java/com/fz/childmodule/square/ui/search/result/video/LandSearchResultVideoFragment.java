/*
 * Landscape screen for video search results, built on SearchResultVideoFragment. Courses show in a
 * four-column grid, albums in a two-column grid, and the filter panel takes 40% of the screen
 * width. The sort tabs and the filter tags both write into the shared mSearchFilter map, and only
 * the sort tabs ask mPresenter to refresh. Item clicks build an intent through the dubbing
 * provider, choosing the institute variant when the arguments carry an institute id, then open the
 * screen and record a tracking event. The provider fields stay null until inject() runs, so that
 * call must come before any click or ad callback.
 */
package com.fz.childmodule.square.ui.search.result.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.albumList.LandAlbumListActivity;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.childmodule.square.ui.search.result.video.vh.FZLandAlbumResultVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZLandCourseVideoVH;
import com.fz.childmodule.square.ui.search.result.video.vh.FZSearchFilterTagVH;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

public class LandSearchResultVideoFragment extends SearchResultVideoFragment {
    /**
     * Every click and ad event in this class is recorded through this provider, and none of those
     * calls checks it for null.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Only globalProvider uses this field, and it checks for null first.
     */
    @Autowired(name = "/globalprovider/iglobalprovider")
    public IGlobalProvider mIGlobalProvider;

    /**
     * Builds the intents for opening courses and albums. Both item click handlers call it without
     * a null check.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    /**
     * Builds the fragment without an institute id. The presenter is constructed with the fragment,
     * and the returned reference is not kept here.
     */
    public static LandSearchResultVideoFragment newInstance() {
        LandSearchResultVideoFragment fragment = new LandSearchResultVideoFragment();
        new SearchResultVideoPresenter(fragment);
        return fragment;
    }

    /**
     * Puts instituteId into the argument bundle. The course and album click handlers read it back
     * to choose the institute variants of the open calls.
     */
    public static LandSearchResultVideoFragment newInstance(String instituteId) {
        Bundle bundle = new Bundle();
        FZInstituteUtil.putInstituteId(bundle, instituteId);
        LandSearchResultVideoFragment fragment = new LandSearchResultVideoFragment();
        fragment.setArguments(bundle);
        new SearchResultVideoPresenter(fragment);
        return fragment;
    }

    @Override
    public void inject() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Sets the filter list to 40% of the screen width. For example, a 1920 px wide screen gives
     * 768 px, and the int cast drops any fraction. The cast to RelativeLayout.LayoutParams
     * requires mRvFilter to sit inside a RelativeLayout.
     */
    @Override
    public void setParams() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRvFilter.getLayoutParams();
        params.width = (int) (FZUtils.getScreenWidth(mActivity) * 0.4f);
        mRvFilter.setLayoutParams(params);
    }

    @Override
    public void setVideoLayout() {
        // The decoration is given the same column count, 4, as the layout manager, so the two
        // numbers must change together.
        mCourseView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mCourseView.addItemDecoration(new GridSpacingItemDecoration(4, 8, false));
    }

    @Override
    public void setAlbumLayout() {
        mAlbumView.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    public void moreListener() {
        mLayoutMore.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the current keyword so the album list opens for the same search.
                LandAlbumListActivity.start(mActivity, mKeyword);
            }

        });
    }

    @Override
    public void trackListener() {
        // Each of the three sort tabs records its click, then hides both result lists and the
        // load-more view and shows the empty layout until the refresh returns. It marks its own
        // tab with changeTag, replaces every filter with just its sort value, and refreshes. The
        // clear step drops any tag values picked in the filter panel.
        mTvRelated.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mMapClick.put("click_location", "相关性");
                mITrackProvider.track("search_results_click", mMapClick);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mAlbumView.setVisibility(View.GONE);
                mCourseView.setVisibility(View.GONE);
                mLoadMoreView.hide();
                changeTag(1);
                mSearchFilter.clear();
                // The first tab sends an empty sort value rather than leaving the key out.
                mSearchFilter.put("sort", "");
                mPresenter.refresh();
            }

        });
        mTvUptodate.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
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
            }

        });
        mTvHotest.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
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
            }

        });
        // Unlike the sort tabs, the filter tab only records the click and switches the tab. It
        // neither clears mSearchFilter nor refreshes.
        mTvFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mMapClick.put("click_location", "筛选");
                mITrackProvider.track("search_results_click", mMapClick);
                changeTag(4);
            }

        });
    }

    @Override
    public void globalProvider(String pageUrl) {
        // With no global provider the page is not opened, and nothing else happens.
        if (mIGlobalProvider != null) {
            startActivity(mIGlobalProvider.getFZWebViewActivityIntent(pageUrl));
        }
    }

    @Override
    public void trackAdShow(String adCurrentName) {
        // The impression and click events build the same two-key map and differ only in the event
        // name.
        java.util.HashMap<String, Object> map = CommonHelper.hashMapOfTwo("Ad_site", "搜索结果", "Ad_name", adCurrentName);
        mITrackProvider.track("AD_impression", map);
    }

    @Override
    public void trackAdClick(String adCurrentName) {
        java.util.HashMap<String, Object> map = CommonHelper.hashMapOfTwo("Ad_site", "搜索结果", "Ad_name", adCurrentName);
        mITrackProvider.track("AD_click", map);
    }

    @Override
    public CommonRecyclerAdapter<VideoSearch.Course> createVideoAdapter() {
        // The adapter is given the presenter's course list, and every row uses
        // FZLandCourseVideoVH.
        mCourseAdapter = new CommonRecyclerAdapter<VideoSearch.Course>(mPresenter.getCourseListData()) {

            @Override
            public BaseViewHolder<VideoSearch.Course> createViewHolder(int viewType) {
                return new FZLandCourseVideoVH();
            }

        };

        mCourseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The course is read from the adapter, while the album handler reads from the
                // presenter's list at the same position.
                VideoSearch.Course item = mCourseAdapter.getItem(position);
                Intent intent;
                // As in the album handler: without an institute id this opens the plain course,
                // with one it passes the institute id.
                if (!FZInstituteUtil.hasInstituteId(getArguments())) {
                    intent = mIDubProvider.openLandCourse(mActivity, item.id);
                } else {
                    intent = mIDubProvider.openLandCourseByInstitute(mActivity, item.id, FZInstituteUtil.getInstituteId(getArguments()));
                }
                // Records the search result page as the source of the jump for the opened screen.
                intent.putExtra("key_jump_from", "搜索结果页");
                mActivity.startActivity(intent);

                // Tracking runs after the screen is started, and any exception inside it is
                // swallowed, so a tracking failure cannot interrupt the click.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("nterbehavior", "点击");
                    properties.put("show_location", "搜索结果页");
                    properties.put("commend_type", "0");
                    properties.put("course_id", item.id);
                    properties.put("course_title", item.title);
                    properties.put("search_key_word", mKeyword);
                    mITrackProvider.track("search_results_course", properties);
                } catch (Exception e) { }
            }

        });
        return mCourseAdapter;
    }

    @Override
    public CommonRecyclerAdapter<VideoSearch.Album> createAlbumAdapter() {
        mAlbumAdapter = new CommonRecyclerAdapter<VideoSearch.Album>(mPresenter.getAlbumListData()) {

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new FZLandAlbumResultVH();
            }

        };
        mAlbumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                VideoSearch.Album album = mPresenter.getAlbumListData().get(position);

                Intent intent;
                // Uses the institute variant of the album intent when the arguments hold an
                // institute id, and passes that id along.
                if (FZInstituteUtil.hasInstituteId(getArguments())) {
                    intent = mIDubProvider.openLandAlbumByInstitute(mActivity, album.id, FZInstituteUtil.getInstituteId(getArguments()));
                } else {
                    intent = mIDubProvider.openLandAlbum(mActivity, album.id);
                }
                intent.putExtra("key_jump_from", "搜索结果页");
                mActivity.startActivity(intent);

                // As with courses, a failure while building or sending the event is swallowed
                // after navigation has already happened.
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("nterbehavior", "点击");
                    properties.put("show_location", "搜索结果页");
                    properties.put("commend_type", "0");
                    properties.put("album_id", album.id);
                    properties.put("album_title", album.album_title);
                    properties.put("search_key_word", mKeyword);
                    mITrackProvider.track("search_results_album", properties);
                } catch (Exception e) { }
            }

        });
        return mAlbumAdapter;
    }

    @Override
    public CommonRecyclerAdapter<FZCourseFilterTag> createFilterAdapter(List<FZCourseFilterTag> list) {
        // Every filter row gets a tag holder in "land" mode whose listener writes the chosen key
        // and value into mSearchFilter. Nothing refreshes here, and the values stay in the map
        // until a sort tab clears it.
        mFilterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(list) {

            @Override
            public BaseViewHolder<FZCourseFilterTag> createViewHolder(int viewType) {
                return new FZSearchFilterTagVH("land", new FZSearchFilterTagVH.OnSearchFilterTagListener() {

                    @Override
                    public void onTagSelected(String key, String value, String text) {
                        // Picking another value for the same key overwrites the earlier one, since
                        // map keys are unique. The display text is not used.
                        mSearchFilter.put(key, value);
                    }

                });
            }

        };
        return mFilterTagAdapter;
    }

    @Override
    public void showAlbumList(boolean isShow) {
        // After the base class applies isShow, the more button is made visible even when isShow is
        // false.
        super.showAlbumList(isShow);
        mLayoutMore.setVisibility(View.VISIBLE);
    }

    @Override
    public int getContentId() {
        // Layout resource for the landscape version of the screen.
        return R.layout.child_square_land_fragment_search_result_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
