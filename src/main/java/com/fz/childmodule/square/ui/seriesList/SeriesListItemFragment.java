/*
 * Shows one theme's courses or albums as a refreshable, paged grid, in a four-column landscape
 * layout or a two-column portrait layout. newInstance stores the layout mode in the arguments, and
 * onCreate reads it back and runs router injection. onCreateView then builds the grid and picks a
 * course or album adapter from the presenter's type. Pull-to-refresh and load-more go to the
 * presenter, which calls back into the show methods to switch the list between loading, list,
 * empty and error states. Each item's width comes from getItemWidth, so the cells fill the screen
 * width.
 */
package com.fz.childmodule.square.ui.seriesList;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.childmodule.square.ui.squareHome.hot.vh.LandThemeAlbumItemVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ThemeAlbumItemVH;
import com.fz.childmodule.square.ui.themeVideo.vh.LandThemeCourseVH;
import com.fz.childmodule.square.ui.themeVideo.vh.ThemeCourseVH;
import com.fz.childmodule.square.utils.GridSpacingItemDecoration;
import com.fz.lib.childbase.FZLazyFetchFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class SeriesListItemFragment extends FZLazyFetchFragment<SeriesListItemContract.Presenter> implements SeriesListItemContract.View {
    /**
     * Created in onCreateView, so the show methods and getItemWidth must not run before the view
     * exists.
     */
    public SwipeRefreshRecyclerView swipeRecyclerView;
    public CommonRecyclerAdapter<ThemeCourseBean> courseAdapter;
    public CommonRecyclerAdapter<ThemeAlbumBean> albumAdapter;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Only the exact value "land" selects the landscape layout; null, empty or any other value
     * gives portrait.
     */
    public String layoutMode;

    /**
     * Set by ARouter.getInstance().inject(this) in onCreate, and used only when an item is
     * clicked.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider mIDubProvider;

    /**
     * 根据layoutMode显示横屏UI或者竖屏UI
     */
    public static SeriesListItemFragment newInstance(String layoutMode) {
        // The mode is stored under the key "isLand", and onCreate reads it back under the same
        // key.
        Bundle args = CommonHelper.bundleOf("isLand", layoutMode);
        SeriesListItemFragment fragment = new SeriesListItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated syringe so that mIDubProvider is set before any click handler can use
        // it.
        ARouter.getInstance().inject(this);
        if (getArguments() != null) {
            layoutMode = getArguments().getString("isLand");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.child_square_fragment_series, container, false);//无论是什么布局都用网格布局
        swipeRecyclerView = (SwipeRefreshRecyclerView) rootView.findViewById(R.id.mSwipeRecyclerView);
        // mPresenter must already be set here, because the adapter is built from the presenter's
        // course list and getType is called further down.
        courseAdapter = new CommonRecyclerAdapter<ThemeCourseBean>(mPresenter.getCourses()) {
            @Override
            public BaseViewHolder<ThemeCourseBean> createViewHolder(int viewType) {
                if (!FZUtils.isEmptyString(layoutMode) &&
                        layoutMode.equals("land")) {
                    return new LandThemeCourseVH(getItemWidth());
                } else {
                    return new ThemeCourseVH(getItemWidth());
                }
            }
        };
        // The placeholder gets a white background and is attached before the layout manager, so
        // the empty, error and loading states draw over the grid area.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.backgroundView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        swipeRecyclerView.setPlaceHolderView(placeHolderView);
        CommonHelper.setMoreViewHolder(swipeRecyclerView);
        // Landscape uses four columns and portrait uses two. The spacing set here has to match the
        // subtractions in getItemWidth, or the cells will not fit the row.
        if (!FZUtils.isEmptyString(layoutMode) && layoutMode.equals("land")) {
            swipeRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
            swipeRecyclerView.getRecyclerView().addItemDecoration(
                    new GridSpacingItemDecoration(4, 8, false));

        } else {
            swipeRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
            // Portrait decoration: a 1dp spacing over 2 columns, edges included, and 6dp
            // horizontal spacing, which is the 1dp and 6dp subtracted in getItemWidth.
            GridDecoration decoration = new GridDecoration(FZUtils.dpToPx(mActivity, 1), 2);
            decoration.includeEdge = true;
            decoration.horizontalSpacing = FZUtils.dpToPx(mActivity, 6);
            swipeRecyclerView.getRecyclerView().addItemDecoration(decoration);
        }
        // The list itself never fetches data. Refresh and load-more only call the presenter, which
        // loads a page and then calls showList, showEmpty or showError.
        swipeRecyclerView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Type "1" shows courses and type "2" shows albums. For any other type no adapter is
        // attached, and getType must not return null or equals throws.
        if (mPresenter.getType().equals("1")) {
            courseAdapter = new CommonRecyclerAdapter<ThemeCourseBean>(mPresenter.getCourses()) {
                @Override
                public BaseViewHolder<ThemeCourseBean> createViewHolder(int viewType) {
                    if (!FZUtils.isEmptyString(layoutMode) &&
                            layoutMode.equals("land")) {
                        return new LandThemeCourseVH(getItemWidth());
                    } else {
                        return new ThemeCourseVH(getItemWidth());
                    }
                }
            };
            // The click position indexes the presenter's current course list, so the adapter and
            // that list must keep the same order.
            courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ThemeCourseBean courseBean = mPresenter.getCourses().get(position);
                    if (!FZUtils.isEmptyString(layoutMode) &&
                            layoutMode.equals("land")) {
                        // The provider builds the Intent for the landscape or portrait course
                        // screen from the course id. A source label is added as the
                        // "key_jump_from" extra before the activity starts.
                        Intent intent = mIDubProvider.openLandCourse(mActivity, mPresenter.getCourses().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题视频列表");
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = mIDubProvider.openCourse(mActivity, mPresenter.getCourses().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题视频列表");
                        mActivity.startActivity(intent);
                    }
                }
            });
            swipeRecyclerView.setAdapter(courseAdapter);
        } else if (mPresenter.getType().equals("2")) {
            // Albums follow the same pattern as courses, but the portrait holder gets an extra
            // true flag and the clicks open album screens by id.
            albumAdapter = new CommonRecyclerAdapter<ThemeAlbumBean>(mPresenter.getAlbums()) {
                @Override
                public BaseViewHolder<ThemeAlbumBean> createViewHolder(int viewType) {
                    if (!FZUtils.isEmptyString(layoutMode) &&
                            layoutMode.equals("land")) {
                        return new LandThemeAlbumItemVH<>(getItemWidth());
                    } else {
                        return new ThemeAlbumItemVH<>(getItemWidth(), true);

                    }
                }
            };
            albumAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ThemeAlbumBean albumBean = mPresenter.getAlbums().get(position);
                    if (!FZUtils.isEmptyString(layoutMode) &&
                            layoutMode.equals("land")) {
                        Intent intent = mIDubProvider.openLandAlbum(mActivity, mPresenter.getAlbums().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题专辑列表");
                        mActivity.startActivity(intent);
                    } else {
                        Intent intent = mIDubProvider.openAlbum(mActivity, mPresenter.getAlbums().get(position).id);
                        intent.putExtra("key_jump_from", "广场主题专辑列表");
                        mActivity.startActivity(intent);
                    }
                }
            });
            swipeRecyclerView.setAdapter(albumAdapter);
        }

        return rootView;
    }


    @Override
    public void showList(boolean hasMore) {
        // hasMore comes from the presenter: true after a non-empty page, false once a later page
        // comes back empty while items are already shown.
        swipeRecyclerView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        swipeRecyclerView.showEmpty();
    }

    @Override
    public void showError() {
        swipeRecyclerView.showError();
    }

    @Override
    public void showLoading() {
        swipeRecyclerView.showLoading();
    }

    /**
     * Needs the list's layout params to be RelativeLayout.LayoutParams, which holds as long as the
     * root of child_square_fragment_series is a RelativeLayout.
     */
    private int getItemWidth() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swipeRecyclerView.getLayoutParams();
        int itemWidth;
        if (!FZUtils.isEmptyString(layoutMode) &&
                layoutMode.equals("land")) {
            // Landscape takes away 1dp, three 8dp gaps between four columns and both side margins.
            // For example, a 1080px screen at 3px per dp with no margins gives 1080 - 3 - 72 =
            // 1005.
            int allWidth = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 1) - 3 * FZUtils.dpToPx(mActivity, 8) - params.leftMargin - params.rightMargin;
            // Integer division drops the remainder, so 1005 / 4 gives 251px per item. In portrait,
            // 1080 - 3 - 18 = 1059 gives 529px.
            itemWidth = allWidth / 4;
        } else {
            //2列宽度
            int allWidth = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 1) - FZUtils.dpToPx(mActivity, 6) - params.leftMargin - params.rightMargin;
            //item间隔为6
            itemWidth = allWidth / 2;
        }
        return itemWidth;
    }
}
