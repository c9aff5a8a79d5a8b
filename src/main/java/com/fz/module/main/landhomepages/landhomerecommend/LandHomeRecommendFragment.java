/*
 * Sets up the home recommendation feed as a two-column grid whose adapter turns each item class
 * into one of nine view types and builds a matching holder for each. The span lookup and the click
 * listener both read items through the shared adapter field, which createAdapter assigns. Courses
 * and adverts fill half a row, while titles, illustration modules and "album_nature" feeds fill a
 * whole row. Taps open a course screen, an album screen or an advert's web page, then send
 * tracking events whose exceptions are swallowed. Every method first lets PatchProxy and
 * changeQuickRedirect substitute a patched result.
 */
package com.fz.module.main.landhomepages.landhomerecommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.module.main.HomeFragment;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.data.bean.HomeAdvert;
import com.fz.module.main.data.bean.HomeAlbum;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeFeeds;
import com.fz.module.main.data.bean.HomeIllustrationModule;
import com.fz.module.main.data.bean.HomeMagicSchool;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomePetSpace;
import com.fz.module.main.data.bean.HomeTitle;
import com.fz.module.main.landhomepages.vh.LandHomeAdvertVH;
import com.fz.module.main.landhomepages.vh.LandHomeAlbumNatureVH;
import com.fz.module.main.landhomepages.vh.LandHomeCourseVH;
import com.fz.module.main.landhomepages.vh.LandHomePictureVH;
import com.fz.module.main.view.ErrorViewHolder;
import com.fz.module.main.view.HomeAlbumVH;
import com.fz.module.main.view.HomeGuessVH;
import com.fz.module.main.view.HomeMagicSchoolVH;
import com.fz.module.main.view.HomePetSpaceVH;
import com.fz.module.main.view.HomeTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class LandHomeRecommendFragment extends HomeFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initLayoutManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two spans per row. An item with span 1 shares its row with one neighbour, and span 2
        // takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        mSwipeRefreshView.setGridLayoutManager(layoutManager, new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33675, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Reads the adapter field, so createAdapter must have run before the grid asks for
                // span sizes. For example, HomeCourse and HomeAdvert give 1, so two courses sit
                // side by side. A HomeFeeds of type "album_nature" gives 2, and a HomeTitle gives
                // 2.
                Object obj = adapter.getItem(position);
                if (obj instanceof HomeCourse || obj instanceof HomeAdvert) {
                    return 1;
                }
                // The else-if belongs to this HomeFeeds test, so a HomeFeeds of any other type
                // skips the illustration/title check and ends at the final return 1.
                if (obj instanceof HomeFeeds) {
                    if ("album_nature".equals(((HomeFeeds) obj).type)) {
                        return 2;
                    }
                } else if (obj instanceof HomeIllustrationModule || obj instanceof HomeTitle) {
                    return 2;
                }
                return 1;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33668, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    public CommonRecyclerAdapter<Object> createAdapter(ArrayList<Object> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33669, new Class[]{ArrayList.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Wraps the refresh view's content and gives it 10-pixel left and right margins.
        // setMargins takes pixels, so the visible gap depends on screen density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 0, 10, 0);
        mSwipeRefreshView.setLayoutParams(layoutParams);
        (adapter = new CommonRecyclerAdapter<Object>(data) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int index) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 33671, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Classes are tested in this order, and the first match wins. The resulting codes
                // are: pet space 1, magic school 2, title 3, course 4, album 5, advert 6,
                // "guess_album" module 7, "album_nature" feed 8, illustration 9. These numbers
                // must stay in step with the cases in createViewHolder.
                Object homeModule = getItem(index);
                if (homeModule instanceof HomeMagicSchool) {
                    return 2;
                } else if (homeModule instanceof HomeTitle) {
                    return 3;
                } else if (homeModule instanceof HomeCourse) {
                    return 4;
                } else if (homeModule instanceof HomeAlbum) {
                    return 5;
                } else if (homeModule instanceof HomeIllustrationModule) {
                    return 9;
                } else if (homeModule instanceof HomeAdvert) {
                    return 6;
                } else if (homeModule instanceof HomePetSpace) {
                    return 1;
                } else if (homeModule instanceof HomeModule) {
                    if ("guess_album".equals(((HomeModule) homeModule).module)) {
                        return 7;
                    }
                } else if (homeModule instanceof HomeFeeds) {
                    if ("album_nature".equals(((HomeFeeds) homeModule).type)) {
                        return 8;
                    }
                }
                // Reached by a HomeModule that is not "guess_album", a HomeFeeds not of type
                // "album_nature", or any other class. If the parent's value is not one of the
                // numbers handled below, the row gets an ErrorViewHolder.
                return super.getItemViewType(index);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33672, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each case number matches a code returned by getItemViewType above.
                switch (viewType) {
                    case 2:
                        return new HomeMagicSchoolVH(pageFrom);
                    case 3:
                        return new HomeTitleVH();
                    case 4:
                        return new LandHomeCourseVH(mPresenter, itemExposeListener);
                    case 5:
                        return new HomeAlbumVH();
                    case 1:
                        // Each new pet-space holder overwrites the petSpaceHolder field, so the
                        // field refers to the most recently created one.
                        petSpaceHolder = new HomePetSpaceVH(getJumpFrom(), new HomePetSpaceVH.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean canPlay() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33673, new Class[0], Boolean.TYPE);
                                if (result.isSupported) {
                                    return (Boolean) result.result;
                                }
                                // Playback is allowed only while the list's first visible position
                                // is the top item (0) and the fragment is visible to the user.
                                return firstVisiblePosition == 0 && visibleToUser;
                            }
                        });
                        return petSpaceHolder;
                    case 7:
                        return new HomeGuessVH();
                    case 9:
                        return new LandHomePictureVH();
                    case 6:
                        return new LandHomeAdvertVH();
                    case 8:
                        return new LandHomeAlbumNatureVH();
                    default:
                        // Fallback for any view type without its own case, so createViewHolder
                        // always returns a holder.
                        ErrorViewHolder errorViewHolder = new ErrorViewHolder();
                        return errorViewHolder;
                }
            }

        }).setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33674, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Null items and items other than course, album or advert do nothing on tap.
                Object obj = adapter.getItem(position);
                if (null != obj) {
                    if (obj instanceof HomeCourse) {
                        HomeCourse item = (HomeCourse) obj;
                        // Copies the recommendation context from the item so that the course
                        // screen and the "rec_click" report receive the same data_from, request_id
                        // and scene_type.
                        DaGuanExtra daGuanExtra = new DaGuanExtra();
                        daGuanExtra.data_from = item.data_from;
                        daGuanExtra.request_id = item.request_id;
                        daGuanExtra.scene_type = item.scene_type;

                        // commend_type is concatenated with an empty string to turn it into a
                        // String extra. Both the jump-from and tab-from extras are "推荐"
                        // (recommend).
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandCourse(mActivity, item.id, daGuanExtra)
                                .putExtra("key_jump_from", "推荐")
                                .putExtra("key_tab_from", "推荐")
                                .putExtra("commend_type", item.commend_type + ""));
                        // The screen has already been started at this point, so any exception from
                        // the report or the tracking call is ignored and never blocks navigation.
                        try {
                            ProviderManager.getInstance().mDubProvider.report("rec_click", daGuanExtra, item.id);

                            // 埋点
                            HashMap map = new HashMap();
                            map.put("event_type", "点击");
                            map.put("page", "首页");
                            map.put("page_tab", "推荐");
                            map.put("commend_type", item.commend_type);// 推荐类型
                            map.put("course_id", item.id);
                            map.put("course_title", item.title);

                            map.put("request_id", item.request_id); // 请求id
                            map.put("scene_type", item.scene_type); // 场景类型
                            map.put("comment_type", "视频");
                            map.put("data_from", item.data_from);
                            // The course branch sends "app_video_click" with comment_type "视频"
                            // (video), along with the request and scene data used for the report.
                            ProviderManager.getInstance().mTrackProvider.track("app_video_click", map);
                        } catch (Exception e) {
                            // 埋点异常忽略
                        }

                    } else if (obj instanceof HomeAlbum) {
                        HomeAlbum item = (HomeAlbum) obj;
                        // Albums open with "key_jump_from" set to "首页" (home page), unlike
                        // courses, which send "推荐".
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandAlbum(mActivity, item.id)
                                .putExtra("key_jump_from", "首页"));
                        try {
                            // 埋点
                            HashMap map = new HashMap();
                            map.put("event_type", "点击");
                            map.put("page", "首页");
                            map.put("page_tab", "推荐");
                            // Uses the same event name as the course branch. Here the
                            // recommendation type is empty, and comment_type "专辑" (album) marks
                            // the click as an album click.
                            map.put("commend_type", "");// 推荐类型
                            map.put("comment_type", "专辑");
                            map.put("album_id", item.id);
                            map.put("album_title", item.album_title);

                            ProviderManager.getInstance().mTrackProvider.track("app_video_click", map);
                        } catch (Exception e) {
                            // 埋点异常忽略
                        }

                    } else if (obj instanceof HomeAdvert) {
                        HomeAdvert homeAdvert = (HomeAdvert) obj;
                        // Adverts open their url through the global router's web view, then send a
                        // separate "home_page_ad" event with the advert's id, title and sort
                        // position.
                        GlobalRouter.getInstance().startWebViewActivity(homeAdvert.url);
                        try {
                            //埋点
                            HashMap map = new HashMap();
                            map.put("nterbehavior", "点击");//触发行为
                            map.put("show_location", "首页");//展示位置
                            map.put("ad_id", homeAdvert.id);//广告id
                            map.put("ad_title", homeAdvert.title);//广告标题
                            map.put("ad_sort", homeAdvert.sort);//广告位
                            ProviderManager.getInstance().mTrackProvider.track("home_page_ad", map);
                        } catch (Exception e) {
                            // 埋点异常忽略
                        }
                    }
                }
            }
        });
        // Returns the same instance stored in the adapter field, with its click listener already
        // attached.
        return adapter;
    }

}
