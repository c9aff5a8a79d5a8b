/*
 * Landscape version of the home page list. It supplies a RecyclerView adapter that maps each row
 * object to a view-type code, and each code to a landscape view holder. A shared course click
 * listener records each tap and opens the matching landscape course, album or album-center screen.
 * openModuleTarget opens a destination screen chosen by module type. initAdapter sets both the
 * adapter and courseListener fields, and the view holders built later read courseListener,
 * itemExposeListener and moreRefreshListener from the fragment. LandHomeChineseFragment reuses
 * this adapter unchanged.
 */
package com.fz.module.main.landhomepages.landhomemain;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.FZHomeBagCourseWrapper;
import com.fz.module.main.data.bean.FZHomeBagSmallTitle;
import com.fz.module.main.data.bean.FZHomeGuessLove;
import com.fz.module.main.data.bean.FZHomeModuleTitle;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeAlbumWrapper;
import com.fz.module.main.data.bean.HomeBannerWrapper;
import com.fz.module.main.data.bean.HomeCartoonWrapper;
import com.fz.module.main.data.bean.HomeChannelWrapper;
import com.fz.module.main.data.bean.HomeCommonAdWrapper;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.homepages.homemain.HomeMainContract;
import com.fz.module.main.homepages.homemain.HomeMainFragment;
import com.fz.module.main.homepages.vh.FZHomeCourseVH4;
import com.fz.module.main.homepages.vh.FZHomeModuleTitleVH;
import com.fz.module.main.homepages.vh.HomeModuleEmptyVH;
import com.fz.module.main.homepages.vh.bag.FZBagModuleSmallTitleVH;
import com.fz.module.main.landhomepages.vh.LandHomeAlbumVH;
import com.fz.module.main.landhomepages.vh.LandHomeBannerVH;
import com.fz.module.main.landhomepages.vh.LandHomeCartoonVH;
import com.fz.module.main.landhomepages.vh.LandHomeChannelVH;
import com.fz.module.main.landhomepages.vh.LandHomeCommonAdVH;
import com.fz.module.main.landhomepages.vh.LandHomeGuessLoveVH;
import com.fz.module.main.landhomepages.vh.LandHomeGuessVH;
import com.fz.module.main.landhomepages.vh.LandHomeThemeVH;
import com.fz.module.main.landhomepages.vh.bag.FZLandBagModuleCourseVH;
import com.fz.module.main.view.ErrorViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LandHomeMainFragment extends HomeMainFragment {

    @Override
    public CommonRecyclerAdapter<Object> initAdapter() {
        // The two methods below must agree. Every code getItemViewType returns (1-6, 8-11, 32, 33
        // and 34) has a case in createViewHolder. A new row class needs a code in both, or its
        // rows are drawn by ErrorViewHolder.
        adapter = new CommonRecyclerAdapter<Object>() {
            @Override
            public int getItemViewType(int position) {
                Object object = getItem(position);
                // Checks run top to bottom and the first matching class wins. For example, a
                // HomeBannerWrapper row gets code 1 and is drawn by LandHomeBannerVH. Objects that
                // match none of these fall back to the base adapter's type.
                if (object instanceof HomeCommonAdWrapper) {
                    return 34;
                } else if (object instanceof HomeBannerWrapper) {
                    return 1;
                } else if (object instanceof HomeChannelWrapper) {
                    return 2;
                } else if (object instanceof HomeModule) {
                    return 3;
                } else if (object instanceof HomeVideo4Wrapper) {
                    return 4;
                } else if (object instanceof FZHomeGuessLove) {
                    return 8;
                } else if (object instanceof HomeAlbumWrapper) {
                    return 5;
                } else if (object instanceof HomeCartoonWrapper) {
                    return 6;
                } else if (object instanceof HomeThemeBagWrapper.HomeSingleTheme) {
                    return 9;
                } else if (object instanceof FZHomeModuleTitle) {
                    return 11;
                } else if (object instanceof FZHomeBagSmallTitle) {
                    return 32;
                } else if (object instanceof FZHomeBagCourseWrapper) {
                    return 33;
                } else if (object instanceof HomeModuleEmptyVH.HomeModuleEmpty) {
                    return 10;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                switch (viewType) {
                    case 34:
                        return new LandHomeCommonAdVH(new LandHomeCommonAdVH.OnCloseClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Closing the advert takes its row out of the list.
                                mPresenter.getItems().remove(position);
                                // A full notifyDataSetChanged rebinds every row, so the rows after
                                // the removed advert are shown at their new positions.
                                adapter.notifyDataSetChanged();
                            }
                        });
                    case 1:
                        return new LandHomeBannerVH();
                    case 2:
                        // The channel row is given the page type, so a subclass's getPageType,
                        // such as "2" on the Chinese page, reaches it.
                        return new LandHomeChannelVH(getPageType());
                    case 3:
                        return new LandHomeGuessVH();
                    case 4:
                        // Course and guess-love rows share courseListener and itemExposeListener.
                        // Album, cartoon, theme and title rows get moreRefreshListener instead,
                        // and bag course rows get only courseListener.
                        return new FZHomeCourseVH4<>(courseListener, itemExposeListener);
                    case 5:
                        return new LandHomeAlbumVH(moreRefreshListener);
                    case 6:
                        return new LandHomeCartoonVH(moreRefreshListener);
                    case 8:
                        return new LandHomeGuessLoveVH(courseListener, itemExposeListener);
                    case 9:
                        return new LandHomeThemeVH(moreRefreshListener);
                    case 10:
                        return new HomeModuleEmptyVH();
                    case 11:
                        return new FZHomeModuleTitleVH(moreRefreshListener);
                    case 32:
                        return new FZBagModuleSmallTitleVH(moreRefreshListener);
                    case 33:
                        return new FZLandBagModuleCourseVH(courseListener);
                }
                // Any code without a case above, including any code the base getItemViewType
                // returns that is not listed, gets an ErrorViewHolder.
                return new ErrorViewHolder();
            }
        };
        // The listener is assigned after the adapter exists but before the adapter is returned.
        // View holders are created in createViewHolder, which only runs once the list asks for
        // rows, so they pick up this listener rather than an earlier value.
        courseListener = (tagName, unique, itemData, positionChild, courseName) -> {
            // Reporting and navigation are separate steps. A "猜你喜欢" item that is a
            // FZBaseCourseVideo is reported with the guess flag true, whatever its tag. Other
            // items are reported only for the four tags below, and always with the flag false. The
            // second switch then opens a screen by tag in either case.
            if (itemData instanceof FZBaseCourseVideo && "猜你喜欢".equals(unique)) {
                trackVideoClick((FZBaseCourseVideo) itemData, unique, "猜你喜欢".equals(unique), courseName);
            } else {
                switch (tagName) {
                    case "course":
                        if (itemData instanceof FZBaseCourseVideo) {
                            trackVideoClick((FZBaseCourseVideo) itemData, unique, false, courseName);
                        }
                        break;
                    case "album":
                        if (itemData instanceof FZBaseCourseVideo) {
                            trackVideoClick((FZBaseCourseVideo) itemData, unique, false, courseName);
                        }
                        break;
                    case "month_hot_course":
                        if (itemData instanceof FZBaseCourseVideo) {
                            trackVideoClick((FZBaseCourseVideo) itemData, unique, false, courseName);
                        }
                        break;
                    case "album_center":
                        if (itemData instanceof FZBaseCourseVideo) {
                            trackVideoClick((FZBaseCourseVideo) itemData, unique, false, courseName);
                        }
                        break;
                }
            }
            // Only the tags listed here open a screen; any other tag is at most reported.
            switch (tagName) {
                case "course":
                    // Course screens opened from this listener carry key_jump_from "新首页", while
                    // album screens take "首页" as an argument instead.
                    mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(mActivity, itemData.getId()).putExtra("key_jump_from", "新首页"));
                    break;
                case "album":
                    mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(mActivity, itemData.getId(), "首页"));
                    break;
                case "album_center":
                    // For "album_center" the item must be a FZHomeWrapper.Album; any other type
                    // makes this cast throw ClassCastException.
                    FZHomeWrapper.Album vip = (FZHomeWrapper.Album) itemData;
                    mActivity.startActivity(ProviderManager.getInstance().mIStudyParkProvider.openAlbumCenter(mActivity, vip.publish_id, itemData.getTitle(), vip.dif_volume));
                    break;
                case "theme":
                case "theme_bag":
                    // Theme items can be either kind, so isAlbum chooses between an album screen
                    // and a course screen. The album call here passes no source label, unlike the
                    // "album" case.
                    if (itemData.isAlbum()) {
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(mActivity, itemData.getId()));
                    } else {
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(mActivity, itemData.getId()).putExtra("key_jump_from", "新首页"));
                    }
                    break;
                case "month_hot_course":
                    mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(mActivity, itemData.getId()).putExtra("key_jump_from", "新首页"));
                    break;
            }
        };
        return adapter;
    }

    /**
     * LandHomeChineseFragment calls showList(false) here instead; this version sets the
     * presenter's refreshing flag to true. mPresenter must implement HomeMainContract.Presenter,
     * or the cast fails.
     */
    @Override
    public void endRefreshing() {
        ((HomeMainContract.Presenter) mPresenter).setRefreshing(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each module type maps to one destination, and unknown types do nothing. goParam, tagId and
     * themeRoomId are passed only where a case uses them. For example, "album_center" ignores all
     * three, and "month_hot_course" sends an empty goParam and a fixed "5".
     */
    @Override
    public void openModuleTarget(String type, String goParam, String tagId, String themeRoomId) {
        switch (type) {
            case "album_bag":
                // The "album_bag" and "theme_bag" cases call the provider directly, instead of
                // passing an intent to startActivity.
                ProviderManager.getInstance().mISquareServiceProvider.openLandCartoonMore(mActivity, goParam, "首页");
                break;
            case "course":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toLandVideoFilter(mActivity, "首页", goParam, tagId, "", "", "", true));
                break;
            case "album":
                // The "album" and "theme" cases open the same list screen; "album" passes "3"
                // where "theme" passes the module's themeRoomId.
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toLandThemeVideoList(mActivity, "首页", goParam, tagId, "3", ""));
                break;
            case "album_center":
                mActivity.startActivity(ProviderManager.getInstance().mIStudyParkProvider.openAlbumCenter(mActivity));
                break;
            case "theme_bag":
                ProviderManager.getInstance().mISquareServiceProvider.goLandSeriesActivity(mActivity, tagId);
                break;
            case "theme":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toLandThemeVideoList(mActivity, "首页", goParam, tagId, themeRoomId, ""));
                break;
            case "month_hot_course":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toLandThemeVideoList(mActivity, "首页", "", tagId, "5", ""));
                break;
            default:
                break;
        }
    }
}
