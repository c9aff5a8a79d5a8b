/*
 * Shows the home tab's feed in a SwipeRefreshRecyclerView whose rows are the presenter's item
 * list, each mapped to a view holder by the item's runtime class. User actions leave through
 * listener fields (course taps, "more" and "refresh" taps on module titles, row exposure); these
 * open other screens through ProviderManager and send analytics events through its track provider.
 * The presenter drives the screen through the contract methods (showList, showEmpty, showError,
 * showLoading, updateList, showAdvert, showFloatAdvert). The activity-scoped HomeViewModel holds
 * isFirstLoad and isRefreshing, which gate impression tracking. EventBus events, received between
 * registration in onCreate and unregistration in onDestroy, refresh the feed or switch the popup
 * advert on and off.
 */
package com.fz.module.main.homepages.homemain;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.GifDownLoadUtils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZGuessLove;
import com.fz.module.main.data.bean.FZHomeBagCourseWrapper;
import com.fz.module.main.data.bean.FZHomeBagSmallTitle;
import com.fz.module.main.data.bean.FZHomeGuessLove;
import com.fz.module.main.data.bean.FZHomeModuleTitle;
import com.fz.module.main.data.bean.FZHomeWrapper;
import com.fz.module.main.data.bean.HomeAdvert;
import com.fz.module.main.data.bean.HomeBannerWrapper;
import com.fz.module.main.data.bean.HomeCartoonWrapper;
import com.fz.module.main.data.bean.HomeChannelWrapper;
import com.fz.module.main.data.bean.HomeCommonAdWrapper;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomeThemeBagWrapper;
import com.fz.module.main.data.bean.HomeVideo4Wrapper;
import com.fz.module.main.data.event.FZEventAdDialog;
import com.fz.module.main.homepages.HomeViewModel;
import com.fz.module.main.homepages.vh.FZHomeCourseVH2;
import com.fz.module.main.homepages.vh.FZHomeGuessLoveVH;
import com.fz.module.main.homepages.vh.FZHomeModuleTitleVH;
import com.fz.module.main.homepages.vh.HomeBannerVH;
import com.fz.module.main.homepages.vh.HomeCartoonVH;
import com.fz.module.main.homepages.vh.HomeChannelVH;
import com.fz.module.main.homepages.vh.HomeCommonAdVH;
import com.fz.module.main.homepages.vh.HomeModuleEmptyVH;
import com.fz.module.main.homepages.vh.HomeVideo4VH;
import com.fz.module.main.homepages.vh.bag.FZBagModuleCourseVH;
import com.fz.module.main.homepages.vh.bag.FZBagModuleSmallTitleVH;
import com.fz.module.main.util.ClipDataUtil;
import com.fz.module.main.view.ErrorViewHolder;
import com.fz.module.main.view.FZHomeAdDialog;
import com.fz.module.main.view.HomeGuessVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 首页
 */

public class HomeMainFragment extends FZBaseFragment<HomeMainContract.Presenter> implements HomeMainContract.View {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the returned result
     * reports isSupported, the method returns that result (or just returns) instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its data list is the presenter's item list, so code that removes from mPresenter.getItems()
     * and then notifies this adapter keeps rows and data in step. The expose listener reads items
     * and requests rebinds through it.
     */
    public CommonRecyclerAdapter<Object> adapter;
    public SwipeRefreshRecyclerView recyclerView;
    public VerticalMoreViewHolder moreViewHolder;
    /**
     * Handed to cartoon, module-title and bag-small-title holders when they are created. It is
     * assigned in onCreateView after initAdapter, so it must be set before the list creates any of
     * those rows.
     */
    public HomeVideo4VH.OnHomeMoreRefreshListener moreRefreshListener;
    /**
     * Assigned inside initAdapter and captured by course, guess-love and bag-course holders when
     * they are created.
     */
    public FZHomeCourseVH2.OnHomeCourseListener courseListener;
    /**
     * Handed to banner and common-ad holders. Its onTouch returns false, so touches pass on to the
     * views.
     */
    public View.OnTouchListener touchListener;
    /**
     * Registered on the list in onCreateView and also handed to course and guess-love holders. It
     * reads rows from adapter by position.
     */
    public OnItemExposeListener itemExposeListener;
    public ChildPlaceHolderView placeHolderView;
    public ImageView floatAdImage, closeAdImage;
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share one
     * instance. onItemExpose tracks impressions only while its isFirstLoad and isRefreshing flags
     * are both true.
     */
    public HomeViewModel homeViewModel;
    /**
     * Set the first time showList runs, so the recycled view pool is pre-filled only once per
     * fragment instance.
     */
    public boolean poolPrepared;

    /**
     * Starts from the global provider's setting. FZEventAdDialog events turn it on or off, and
     * showAdvert returns early while it is false.
     */
    public boolean adDialogEnabled = ProviderManager.getInstance().mGlobalProvider.isShowAdDialog();
    /**
     * Set once showAdvert has opened a dialog. While false, isShowAdDialog can replay the stored
     * advert when dialogs are switched back on.
     */
    public boolean adDialogShown = false;
    /**
     * The last advert given to showAdvert. It is kept even when the dialog was blocked, so it can
     * be shown later.
     */
    public HomeAdvert advert;

    /**
     * Creates the adapter over the presenter's items, stores it in the field and returns it; it
     * also assigns courseListener as a side effect. onCreateView calls this and then sets the same
     * data list again.
     */
    public CommonRecyclerAdapter<Object> initAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33013, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        } else {
            adapter = new CommonRecyclerAdapter<Object>(mPresenter.getItems()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Object> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33050, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    } else {
                        switch (viewType) {
                            case 1:
                                // The banner holder gets the shared view model, the touch listener
                                // and the tab name used in its tracking.
                                return new HomeBannerVH(HomeMainFragment.this.homeViewModel, HomeMainFragment.this.touchListener, HomeMainFragment.this.pageTab());
                            case 2:
                                return new HomeChannelVH(HomeMainFragment.this.getPageType());
                            case 3:
                                return new HomeGuessVH();
                            case 4:
                                return new FZHomeCourseVH2<>(HomeMainFragment.this.courseListener, HomeMainFragment.this.itemExposeListener);
                            case 6:
                                return new HomeCartoonVH(HomeMainFragment.this.moreRefreshListener);
                            case 8:
                                return new FZHomeGuessLoveVH<>(HomeMainFragment.this.courseListener, HomeMainFragment.this.itemExposeListener);
                            case 10:
                                return new HomeModuleEmptyVH();
                            case 11:
                                return new FZHomeModuleTitleVH(HomeMainFragment.this.moreRefreshListener);
                            case 32:
                                return new FZBagModuleSmallTitleVH(HomeMainFragment.this.moreRefreshListener);
                            case 33:
                                return new FZBagModuleCourseVH<>(HomeMainFragment.this.courseListener);
                            case 34:
                                // Common-ad rows get a close callback that takes the row out of
                                // the shared item list by adapter position.
                                return new HomeCommonAdVH(HomeMainFragment.this.homeViewModel, HomeMainFragment.this.touchListener, HomeMainFragment.this.pageTab(), new HomeCommonAdVH.OnCloseClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(int position) {
                                        // Closing the advert takes its row out of the list.
                                        HomeMainFragment.this.mPresenter.getItems().remove(position);
                                        // Rebinds every row, so the rows after the removed advert
                                        // are redrawn at their new positions.
                                        HomeMainFragment.this.adapter.notifyDataSetChanged();
                                    }
                                });
                            default:
                                return new ErrorViewHolder();
                        }
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33049, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    } else {
                        // Reads from the same list that createViewHolder's callbacks and the
                        // expose listener use.
                        Object item = getItem(position);
                        if (item instanceof HomeCommonAdWrapper) {
                            return 34;
                        }
                        if (item instanceof HomeBannerWrapper) {
                            return 1;
                        }
                        if (item instanceof HomeChannelWrapper) {
                            return 2;
                        }
                        if (item instanceof HomeModule) {
                            return 3;
                        }
                        if (item instanceof FZHomeModuleTitle) {
                            return 11;
                        }
                        if (item instanceof HomeVideo4Wrapper) {
                            return 4;
                        }
                        if (item instanceof FZHomeGuessLove) {
                            return 8;
                        }
                        if (item instanceof HomeCartoonWrapper) {
                            return 6;
                        }
                        if (item instanceof FZHomeBagSmallTitle) {
                            return 32;
                        }
                        if (item instanceof FZHomeBagCourseWrapper) {
                            return 33;
                        }
                        if (item instanceof HomeModuleEmptyVH.HomeModuleEmpty) {
                            return 10;
                        }
                        // Items of no listed class fall back to the base class value;
                        // createViewHolder turns any value it does not list into an
                        // ErrorViewHolder.
                        return super.getItemViewType(position);
                    }
                }
            };
            // Handles a tap on a course-like item in two steps: it sends a click event, then opens
            // a screen chosen by dataFrom. dataFrom must not be null, because a switch on a null
            // String throws NullPointerException. For example, dataFrom "theme_bag" with a
            // non-album FZBaseCourseVideo is tracked with page_module "主题广场" and opens the course
            // screen with tab and module extras.
            this.courseListener = (dataFrom, section, video, hintPosition, alg) -> {
                if (PatchProxy.proxy(new Object[]{dataFrom, section, video, new Integer(hintPosition), alg}, this, changeQuickRedirect, false, 33036, new Class[]{String.class, String.class, FZICourseVideo.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // trackVideoClick accepts only FZBaseCourseVideo, so other FZICourseVideo items
                // can still open a screen but send no click event.
                boolean isCourseVideo = video instanceof FZBaseCourseVideo;
                if (isCourseVideo && "猜你喜欢".equals(section)) {
                    // For guess-love taps, alg is passed as types, and the isGuessLove flag makes
                    // the event carry commend_type derived from getDateFrom.
                    trackVideoClick((FZBaseCourseVideo) video, section, "猜你喜欢".equals(section), alg);
                } else {
                    // Outside guess-love, only the seven sources listed here send a click event,
                    // with dataFrom as types; any other source sends nothing.
                    switch (dataFrom) {
                        case "course":
                        case "month_hot_course":
                        case "album":
                        case "album_center":
                        case "theme":
                        case "theme_bag":
                        case "limit_free":
                            if (isCourseVideo) {
                                trackVideoClick((FZBaseCourseVideo) video, section, false, dataFrom);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Picks the target screen from the same dataFrom key. Keys that are not listed
                // open nothing, although the tap may already have been tracked.
                switch (dataFrom) {
                    case "album":
                    case "limit_free":
                        // Album and limit-free items open the album screen with the home tab and
                        // the section as extras.
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, video.getId(), "首页").putExtra("key_tab_from", pageTab()).putExtra("key_tab_module_from", section));
                        break;
                    case "album_center": {
                        // This branch requires the item to be an FZHomeWrapper.Album; its
                        // publish_id and dif_volume select the album-center content.
                        FZHomeWrapper.Album album = (FZHomeWrapper.Album) video;
                        mActivity.startActivity(ProviderManager.getInstance().mIStudyParkProvider.openAlbumCenter(mActivity, album.publish_id, video.getTitle(), album.dif_volume));
                        break;
                    }
                    case "course":
                    case "month_hot_course":
                        // Guess-love courses carry only the jump source and commend_type, while
                        // other courses also carry the tab and module extras.
                        if (isCourseVideo && "猜你喜欢".equals(section)) {
                            mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openCourse(mActivity, video.getId()).putExtra("key_jump_from", "猜你喜欢").putExtra("commend_type", video.getDateFrom()));
                            break;
                        }
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openCourse(mActivity, video.getId()).putExtra("key_jump_from", pageTab()).putExtra("key_tab_from", pageTab()).putExtra("key_module_from", section).putExtra("commend_type", video.getDateFrom()));
                        break;
                    case "theme":
                    case "theme_bag":
                        // Theme items can be albums; those open the album screen without extras,
                        // and everything else opens as a course.
                        if (video.isAlbum()) {
                            mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, video.getId()));
                            break;
                        }
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openCourse(mActivity, video.getId()).putExtra("key_jump_from", pageTab()).putExtra("key_tab_from", pageTab()).putExtra("key_module_from", section).putExtra("commend_type", video.getDateFrom()));
                        break;
                    default:
                        break;
                }
            };
            return this.adapter;
        }
    }

    /**
     * Receives dialog on/off events on the main thread. Turning dialogs on replays the stored
     * advert if none has been shown yet, and showAdvert still skips an id already recorded in
     * PreferenceHelper. Turning them off only blocks later calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowAdDialog(FZEventAdDialog event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33021, new Class[]{FZEventAdDialog.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.enabled) {
            this.adDialogEnabled = true;
            if (!this.adDialogShown && this.advert != null) {
                showAdvert(this.advert);
            }
        } else {
            this.adDialogEnabled = false;
        }
    }

    /**
     * Used by onLoadMore when checkLogin returns true, so the load-more state ends without
     * fetching anything.
     */
    public void endRefreshing() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33012, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.setRefreshing(false);
    }

    /**
     * Runs before the view exists. It seeds isFirstLoad from the current visibility hint and
     * registers for events; the matching unregister is in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Scoped to the activity, not the fragment, so the same flags are seen by other users of
        // HomeViewModel.
        this.homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        this.homeViewModel.isFirstLoad = getUserVisibleHint();
        EventBus.getDefault().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33011, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout provides the refreshable list plus the floating advert image and its close
        // button, which start in whatever state the layout gives them until showFloatAdvert runs.
        View rootView = inflater.inflate(R.layout.module_home_fragment_home_main, container, false);
        this.recyclerView = (SwipeRefreshRecyclerView) rootView.findViewById(R.id.rv_home);
        this.floatAdImage = (ImageView) rootView.findViewById(R.id.imgFloatAD);
        this.closeAdImage = (ImageView) rootView.findViewById(R.id.imgCloseAD);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.moreViewHolder = new VerticalMoreViewHolder();
        // The list's loading footer is a vertical "more" holder.
        this.recyclerView.setMoreViewHolder(this.moreViewHolder);
        this.placeHolderView = new ChildPlaceHolderView(getContext());
        // Tapping retry on the placeholder (the empty or error view) asks the presenter to load
        // everything again.
        this.placeHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33040, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                HomeMainFragment.this.mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        this.recyclerView.setPlaceHolderView(this.placeHolderView);
        // PreferenceHelper is initialised here, before the advert methods read their stored closed
        // and shown flags from it.
        PreferenceHelper.instance.init(mActivity);
        this.adapter = initAdapter();
        // Binds the presenter's list again, so the adapter and the presenter share one list
        // object.
        this.adapter.setDatas(this.mPresenter.getItems());
        // Handles the "more" and "refresh" buttons on module headers. Both also send an
        // app_page_click event: "more" reports types as the module, while "refresh" reports
        // more_name.
        this.moreRefreshListener = new HomeVideo4VH.OnHomeMoreRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onMoreClick(String more_tab_type, String top_title, String types, String more_name) {
                if (PatchProxy.proxy(new Object[]{more_tab_type, top_title, types, more_name}, this, changeQuickRedirect, false, 33042, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                HomeMainFragment.this.openModuleTarget(more_tab_type, top_title, types, more_name);
                HomeMainFragment.trackPageClick(HomeMainFragment.this, types, "查看更多");
            }

            public void onRefreshClick(String more_tab_type, String top_title, String types, String more_name) {
                if (PatchProxy.proxy(new Object[]{more_tab_type, top_title, types, more_name}, this, changeQuickRedirect, false, 33043, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Theme-bag modules reload through loadData; every other module asks the presenter
                // for a new batch through loadTabs with the same three arguments.
                if ("theme_bag".equals(more_tab_type)) {
                    HomeMainFragment.this.mPresenter.loadData(more_tab_type, top_title, types);
                } else {
                    HomeMainFragment.this.mPresenter.loadTabs(more_tab_type, top_title, types);
                }
                HomeMainFragment.trackPageClick(HomeMainFragment.this, more_name, "换一批看看");
            }
        };
        this.recyclerView.setAdapter(this.adapter);
        // Pull-to-refresh asks the presenter to refresh. Load-more never fetches: it ends
        // refreshing when checkLogin returns true and otherwise shows the list without the refresh
        // state.
        this.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33045, new Class[0], Void.TYPE).isSupported) {
                    if (ProviderManager.getInstance().mModuleMineProvider.checkLogin(HomeMainFragment.this.mActivity)) {
                        HomeMainFragment.this.endRefreshing();
                    } else {
                        HomeMainFragment.this.showList(false);
                    }
                }
            }

            @Override
            public void onRefresh() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33044, new Class[0], Void.TYPE).isSupported) {
                    HomeMainFragment.this.mPresenter.refresh();
                }
            }
        });
        // Turning off change animations makes the notifyItemChanged calls from the expose listener
        // rebind rows in place, without a cross-fade. The cast works with RecyclerView's default
        // animator, which is a SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getRecyclerView().getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Keeps up to 10 spare bag-course rows (type 33) for reuse instead of RecyclerView's
        // default of 5 per type.
        this.recyclerView.getRecyclerView().getRecycledViewPool().setMaxRecycledViews(33, 10);
        this.touchListener = new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 33046, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                switch (event.getAction()) {
                }
                return false;
            }
        };
        // Tracks rows as they scroll in and out of view; this is the object the list and the
        // course holders report to.
        this.itemExposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean visible, int position) {
                if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 33047, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    Object object = HomeMainFragment.this.adapter.getItem(position);
                    // items that track their own exposure are handed on directly
                    if (object instanceof OnItemExposeListener.ExposeItem) {
                        onExposeItemVisible((OnItemExposeListener.ExposeItem) object, visible, position);
                    }
                }
            }

            @Override
            public void onItemExpose(boolean isExpose, int position) {
                if (!PatchProxy.proxy(new Object[]{new Byte(isExpose ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 33048, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported && HomeMainFragment.this.homeViewModel.isFirstLoad && HomeMainFragment.this.homeViewModel.isRefreshing) {
                    Object object = HomeMainFragment.this.adapter.getItem(position);
                    if (isExpose) {
                        // HomeModule rows send nothing when exposed.
                        if (!(object instanceof HomeModule)) {
                            if (object instanceof HomeVideo4Wrapper) {
                                HomeVideo4Wrapper wrapper = (HomeVideo4Wrapper) object;
                                for (FZICourseVideo video : wrapper.courses) {
                                    HomeMainFragment.trackVideoImpression(HomeMainFragment.this, video, wrapper.title, wrapper.module);
                                }
                            } else if (object instanceof HomeBannerWrapper) {
                                ((HomeBannerWrapper) object).isVisible = true;
                            } else if (object instanceof HomeCartoonWrapper) {
                                HomeCartoonWrapper cartoonWrapper = (HomeCartoonWrapper) object;
                                cartoonWrapper.isVisible = true;
                                cartoonWrapper.isVisible = true;
                                // The rebind lets the cartoon holder read the visible flag that
                                // was just set.
                                HomeMainFragment.this.adapter.notifyItemChanged(position);
                            } else if (object instanceof HomeThemeBagWrapper) {
                                HomeMainFragment.this.adapter.notifyItemChanged(position);
                            } else if (object instanceof FZHomeBagCourseWrapper) {
                                HomeMainFragment.this.adapter.notifyItemChanged(position);
                            } else if (object instanceof FZHomeGuessLove) {
                                for (FZGuessLove love : ((FZHomeGuessLove) object).loves) {
                                    HomeMainFragment.trackGuessLoveImpression(HomeMainFragment.this, love);
                                }
                            }
                        }
                    } else if (object instanceof HomeBannerWrapper) {
                        ((HomeBannerWrapper) object).isVisible = true;
                    } else if (object instanceof FZHomeBagCourseWrapper) {
                        // When a bag-course row leaves view, each of its courses has its visible
                        // flag cleared.
                        for (FZICourseVideo video : ((FZHomeBagCourseWrapper) object).courses) {
                            video.setVisible(false);
                        }
                    }
                }
            }
        };
        // From here on, the list reports exposure to the listener built above.
        this.recyclerView.setItemExposeListener(this.itemExposeListener);
        return rootView;
    }

    /**
     * Static helper so the anonymous listener can call it with the fragment; its body runs only
     * when both PatchProxy checks report no replacement. comment_type is "专辑" for albums and
     * "配音视频" otherwise, and becomes "教材集" when moduler is "album_center". commend_type maps
     * getDateFrom 1 to the second recommendation label and every other value, such as 0 or 2, to
     * "自身推荐".
     */
    public static void trackVideoImpression(HomeMainFragment fragment, FZICourseVideo video, String section, String moduler) {
        if (!PatchProxy.proxy(new Object[]{fragment, video, section, moduler}, null, changeQuickRedirect, true, 33038, new Class[]{HomeMainFragment.class, FZICourseVideo.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{video, section, moduler}, fragment, changeQuickRedirect, false, 33032, new Class[]{FZICourseVideo.class, String.class, String.class}, Void.TYPE).isSupported) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page_module", section);
                properties.put("page", "首页");
                properties.put("page_tab", fragment.pageTab());
                properties.put("event_type", "曝光");
                if (video.isAlbum()) {
                    properties.put("album_id", video.getId());
                    properties.put("title", video.getTitle());
                    properties.put("comment_type", "专辑");
                } else {
                    properties.put("course_id", video.getId());
                    properties.put("title", video.getTitle());
                    properties.put("comment_type", "配音视频");
                }
                // Checked after the album test, so it overrides comment_type even for albums.
                if ("album_center".equals(moduler)) {
                    properties.put("comment_type", "教材集");
                }
                int type = video.getDateFrom();
                String key = "commend_type";
                switch (type) {
                    case 0:
                        properties.put(key, "自身推荐");
                        break;
                    case 1:
                        properties.put(key, "达观推荐");
                        break;
                    default:
                        properties.put(key, "自身推荐");
                        break;
                }
                // Sent as app_video_impression; page_tab comes from pageTab(), so a subclass that
                // overrides pageTab changes it here too.
                ProviderManager.getInstance().mTrackProvider.track("app_video_impression", properties);
            }
        }
    }

    /**
     * Sends one guess-love impression. Unlike trackVideoImpression, page_tab is the fixed string
     * "首页" and not pageTab(), and commend_type is copied only from HomeCourse items.
     */
    public static void trackGuessLoveImpression(HomeMainFragment fragment, FZICourseVideo video) {
        if (!PatchProxy.proxy(new Object[]{fragment, video}, null, changeQuickRedirect, true, 33039, new Class[]{HomeMainFragment.class, FZICourseVideo.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{video}, fragment, changeQuickRedirect, false, 33034, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page", "首页");
                properties.put("page_module", "猜你喜欢");
                properties.put("page_tab", "首页");
                properties.put("event_type", "曝光");
                if (video.isAlbum()) {
                    properties.put("album_id", video.getId());
                    properties.put("title", video.getTitle());
                    properties.put("comment_type", "专辑");
                } else {
                    properties.put("course_id", video.getId());
                    properties.put("title", video.getTitle());
                    properties.put("comment_type", "配音视频");
                }
                if (video instanceof HomeCourse) {
                    properties.put("commend_type", ((HomeCourse) video).commend_type);
                }
                // An item with a null id builds its properties but sends no event.
                if (video.getId() != null) {
                    ProviderManager.getInstance().mTrackProvider.track("app_video_impression", properties);
                }
            }
        }
    }

    /**
     * Undoes the EventBus registration made in onCreate, so events stop reaching the fragment
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33019, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * After a login, the presenter reloads the feed so content that depends on the account is
     * refreshed.
     */
    @Override
    public void onLoginSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33023, new Class[0], Void.TYPE).isSupported) {
            super.onLoginSuccess();
            this.mPresenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33016, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Clearing isFirstLoad stops onItemExpose from sending impressions while the fragment
            // is paused.
            this.homeViewModel.isFirstLoad = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHome(FZEventHomeRefresh event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33020, new Class[]{FZEventHomeRefresh.class}, Void.TYPE).isSupported) {
            this.mPresenter.refresh();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33015, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // Restores the exposure gate from the visibility hint, so a resumed fragment that is
            // not the visible tab still sends no impressions.
            this.homeViewModel.isFirstLoad = getUserVisibleHint();
            // Clipboard data is read on each resume until the platform provider reports that it
            // has been loaded once.
            if (!ProviderManager.getInstance().mIPlatformProvider.getIsFirstClipDataLoaded()) {
                ClipDataUtil.loadClipData(mActivity);
            }
        }
    }

    /**
     * Called by a pager when the tab becomes visible or hidden; this can happen before onCreate,
     * hence the null check on homeViewModel. Becoming visible resets each video4 row to selected
     * and not visible, leaves each cartoon row not visible, and then rebinds the whole list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33017, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            if (this.homeViewModel != null) {
                this.homeViewModel.isFirstLoad = isVisibleToUser;
            }
            // This step has its own PatchProxy check, separate from the method's, so it can be
            // replaced on its own.
            if (isVisibleToUser && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33018, new Class[0], Void.TYPE).isSupported) {
                // The adapter exists only after onCreateView, so an early visibility change skips
                // the reset.
                if (this.adapter != null) {
                    for (Object item : this.mPresenter.getItems()) {
                        if (item instanceof HomeVideo4Wrapper) {
                            HomeVideo4Wrapper wrapper = (HomeVideo4Wrapper) item;
                            wrapper.isSelected = true;
                            wrapper.setVisible(false);
                        } else if (item instanceof HomeCartoonWrapper) {
                            HomeCartoonWrapper cartoonWrapper = (HomeCartoonWrapper) item;
                            cartoonWrapper.isVisible = true;
                            cartoonWrapper.isVisible = false;
                        }
                    }
                    // Rebinds every row so the holders read the reset flags.
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33025, new Class[0], Void.TYPE).isSupported) {
            // The empty, error and loading states are shown by the refresh list's placeholder.
            this.recyclerView.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33026, new Class[0], Void.TYPE).isSupported) {
            this.recyclerView.showError();
        }
    }

    /**
     * The first call pre-fills the pool with 10 guess-love holders (type 8) and 10 video4 holders
     * (type 4) after raising each type's limit to 10. Scrolling can then reuse them instead of
     * inflating new ones. Both adapter and recyclerView must already exist, so this must run after
     * onCreateView.
     */
    @Override
    public void showList(boolean showRefresh) {
        if (!PatchProxy.proxy(new Object[]{new Byte(showRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33024, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!this.poolPrepared) {
                this.poolPrepared = true;
                RecyclerView.RecycledViewPool pool = this.recyclerView.getRecyclerView().getRecycledViewPool();
                pool.setMaxRecycledViews(8, 10);
                pool.setMaxRecycledViews(4, 10);
                for (int i = 0; i < 10; i++) {
                    // Holders built here capture courseListener and itemExposeListener, so both
                    // must already be assigned.
                    pool.putRecycledView(this.adapter.createViewHolder(this.recyclerView.getRecyclerView(), 8));
                }
                for (int j = 0; j < 10; j++) {
                    pool.putRecycledView(this.adapter.createViewHolder(this.recyclerView.getRecyclerView(), 4));
                }
            }
            // Switches the list out of the loading, empty or error state; showRefresh is passed
            // straight to the list.
            this.recyclerView.showList(showRefresh);
        }
    }

    @Override
    public void showLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33027, new Class[0], Void.TYPE).isSupported) {
            this.recyclerView.showLoading();
        }
    }

    @Override
    public void updateList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33028, new Class[0], Void.TYPE).isSupported) {
            // Hides the placeholder before rebinding, so new data is not drawn behind an empty or
            // error view.
            this.placeHolderView.hide();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the "see more" screen for a module key. Most keys start the Intent returned by the
     * square or study-park provider, while "album_bag" and "theme_bag" let the provider start the
     * screen itself. "theme" passes more_name where the other keys pass a fixed code. Keys that
     * are not listed do nothing, and a null key throws NullPointerException in the switch.
     */
    public void openModuleTarget(String moduler, String title, String types, String more_name) {
        if (PatchProxy.proxy(new Object[]{moduler, title, types, more_name}, this, changeQuickRedirect, false, 33022, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (moduler) {
            case "month_hot_course":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toThemeVideoList(mActivity, "首页", "", types, "5"));
                break;
            case "course":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toVideoFilter(mActivity, "首页", title, types, "", "", "", true));
                break;
            case "album":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toThemeVideoList(mActivity, "首页", title, types, "3"));
                break;
            case "album_center":
                // The album-center list gets its source as extras, with types as the module.
                mActivity.startActivity(ProviderManager.getInstance().mIStudyParkProvider.openAlbumCenterList(mActivity).putExtra("k_from", "首页").putExtra("page_tab_from", "首页").putExtra("page_module_from", types));
                break;
            case "album_bag":
                ProviderManager.getInstance().mISquareServiceProvider.openCartoonMore(mActivity, title, "首页");
                break;
            case "theme":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toThemeVideoList(mActivity, "首页", title, types, more_name));
                break;
            case "theme_bag":
                ProviderManager.getInstance().mISquareServiceProvider.gotoSeriesActivity(mActivity, types);
                break;
            case "limit_free":
                mActivity.startActivity(ProviderManager.getInstance().mISquareServiceProvider.toThemeVideoList(mActivity, "首页", title, types, "6"));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the floating advert unless the user has closed it before. An empty pic hides the image
     * and its close button, but the listeners are still set and an impression is still sent. GIF
     * addresses are downloaded and played as a GifDrawable; any other address goes to
     * ChildImageLoader.
     */
    @Override
    public void showFloatAdvert(HomeAdvert floatAdvert) {
        if (PatchProxy.proxy(new Object[]{floatAdvert}, this, changeQuickRedirect, false, 33029, new Class[]{HomeAdvert.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PreferenceHelper.instance.isHomeFloatAdClosed()) {
            return;
        }
        this.placeHolderView.hide();
        if (TextUtils.isEmpty(floatAdvert.pic)) {
            this.floatAdImage.setVisibility(View.GONE);
            this.closeAdImage.setVisibility(View.GONE);
        } else {
            this.floatAdImage.setVisibility(View.VISIBLE);
            this.closeAdImage.setVisibility(View.VISIBLE);
        }
        // The suffix test is case-sensitive, so an address ending in "GIF" is loaded as a normal
        // image.
        if (!TextUtils.isEmpty(floatAdvert.pic) && floatAdvert.pic.endsWith("gif")) {
            GifDownLoadUtils.getInstance().downloadGif(floatAdvert.pic, new GifDownLoadUtils.DownloadGifCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDownloadSuccess(File file, String path) {
                    if (PatchProxy.proxy(new Object[]{file, path}, this, changeQuickRedirect, false, 33053, new Class[]{File.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug("下载成功" + path);
                    try {
                        // GifDrawable can throw IOException while decoding; the error is only
                        // printed and the image stays as it was.
                        GifDrawable drawable = new GifDrawable(file);
                        HomeMainFragment.this.floatAdImage.setImageDrawable(drawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 33052, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug("下载进度" + progress);
                }

                @Override
                public void onDownloadFailed(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 33054, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug("下载失败");
                    // fall back to a plain image load while the page is still alive
                    if (HomeMainFragment.this.mActivity != null && !HomeMainFragment.this.mActivity.isDestroyed()) {
                        // floatAdvert is captured by the callback, so the fallback loads the same
                        // address as a static image.
                        ChildImageLoader.getInstance().loadStaticImage(HomeMainFragment.this.mActivity, HomeMainFragment.this.floatAdImage, floatAdvert.pic);
                    }
                }
            });
        } else {
            ChildImageLoader.getInstance().loadImage(mActivity, this.floatAdImage, floatAdvert.pic);
        }
        this.floatAdImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33055, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the advert's url in a web view and then sends AD_click; any exception
                // while tracking is swallowed so the tap itself still completes.
                GlobalRouter.getInstance().startWebViewActivity(floatAdvert.url);
                try {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Ad_site", "首页悬浮");
                    properties.put("Ad_name", floatAdvert.title);
                    ProviderManager.getInstance().mTrackProvider.track("AD_click", properties);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        this.closeAdImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33056, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    // The saved close time lets isHomeFloatAdClosed stop later calls before
                    // anything is shown; both views are hidden at once.
                    PreferenceHelper.instance.saveHomeFloatAdCloseTime();
                    HomeMainFragment.this.floatAdImage.setVisibility(View.GONE);
                    HomeMainFragment.this.closeAdImage.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sent on every call that gets past the closed check, even when the image was hidden
        // because pic was empty.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Ad_site", "首页悬浮");
            properties.put("Ad_name", floatAdvert.title);
            ProviderManager.getInstance().mTrackProvider.track("AD_impression", properties);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the advert first so isShowAdDialog can replay it, then returns if dialogs are off.
     * The dialog opens only for an id not yet recorded. Opening reports "shows" to the presenter,
     * and a click inside the dialog reports "views". For example, a second call with the same id
     * stores the advert but shows nothing.
     */
    @Override
    public void showAdvert(HomeAdvert advert2) {
        if (!PatchProxy.proxy(new Object[]{advert2}, this, changeQuickRedirect, false, 33030, new Class[]{HomeAdvert.class}, Void.TYPE).isSupported) {
            this.advert = advert2;
            if (!this.adDialogEnabled) {
                return;
            }
            if (!PreferenceHelper.instance.hasShowHomeAd(advert2.id)) {
                mPresenter.onAdvertClick(advert2, "shows");
                new FZHomeAdDialog(mActivity, advert2, new FZHomeAdDialog.onAdClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAdClick(String action) {
                        if (!PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 33041, new Class[]{String.class}, Void.TYPE).isSupported) {
                            HomeMainFragment.this.mPresenter.onAdvertClick(advert2, "views");
                        }
                    }
                }).show();
                // Recording the id right after show() stops a replay from isShowAdDialog or a
                // second presenter call from opening it again.
                PreferenceHelper.instance.saveHomeAdShown(advert2.id);
                trackAdImpression(advert2);
                this.adDialogShown = true;
            }
        }
    }

    /**
     * Sends the popup's AD_impression event with the device maker from Build.MANUFACTURER;
     * Ad_number and Ad_channel are sent empty. Exceptions are swallowed so tracking cannot stop
     * the dialog flow.
     */
    private void trackAdImpression(HomeAdvert advert2) {
        if (!PatchProxy.proxy(new Object[]{advert2}, this, changeQuickRedirect, false, 33031, new Class[]{HomeAdvert.class}, Void.TYPE).isSupported) {
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("Ad_site", "弹窗广告");
                properties.put("Ad_number", "");
                properties.put("Ad_phonebrand", Build.MANUFACTURER);
                properties.put("Ad_channel", "");
                properties.put("Ad_device", "安卓");
                properties.put("Ad_name", advert2.title);
                ProviderManager.getInstance().mTrackProvider.track("AD_impression", properties);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds app_video_click. page_module becomes "主题广场" when types is "theme_bag", and
     * commend_type is added only for guess-love taps, from getDateFrom as in trackVideoImpression.
     * comment_type is set by album or course and then overridden for "album_center" ("教材集") and
     * "album_bag" ("动画明星"). For example, an album with types "album_bag" is reported as "动画明星".
     */
    public void trackVideoClick(@NonNull FZBaseCourseVideo course, String moduler, boolean isGuessLove, String types) {
        if (!PatchProxy.proxy(new Object[]{course, moduler, new Byte(isGuessLove ? (byte) 1 : (byte) 0), types}, this, changeQuickRedirect, false, 33035, new Class[]{FZBaseCourseVideo.class, String.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            HashMap<String, Object> properties = new HashMap<>();
            if ("theme_bag".equals(types)) {
                properties.put("page_module", "主题广场");
            } else {
                properties.put("page_module", moduler);
            }
            properties.put("page", "首页");
            properties.put("page_tab", pageTab());
            properties.put("event_type", "点击");
            if (course.isAlbum()) {
                properties.put("album_id", course.getId());
                properties.put("title", course.getTitle());
                properties.put("comment_type", "专辑");
            } else {
                properties.put("course_id", course.getId());
                properties.put("title", course.getTitle());
                properties.put("comment_type", "配音视频");
            }
            if (isGuessLove) {
                int type = course.getDateFrom();
                String key = "commend_type";
                switch (type) {
                    case 0:
                        properties.put(key, "自身推荐");
                        break;
                    case 1:
                        properties.put(key, "达观推荐");
                        break;
                    default:
                        properties.put(key, "自身推荐");
                        break;
                }
            }
            if ("album_center".equals(types)) {
                properties.put("comment_type", "教材集");
            } else if ("album_bag".equals(types)) {
                properties.put("comment_type", "动画明星");
            }
            ProviderManager.getInstance().mTrackProvider.track("app_video_click", properties);
        }
    }

    /**
     * Tab name used in tracking properties and Intent extras; a subclass that overrides it changes
     * every place that calls it.
     */
    public String pageTab() {
        return "首页";
    }

    /**
     * Static helper for the anonymous listener; it sends app_page_click with the element type "按钮"
     * and the given content, such as "查看更多" or "换一批看看".
     */
    public static void trackPageClick(HomeMainFragment fragment, String module, String content) {
        if (!PatchProxy.proxy(new Object[]{fragment, module, content}, null, changeQuickRedirect, true, 33037, new Class[]{HomeMainFragment.class, String.class, String.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{module, content}, fragment, changeQuickRedirect, false, 33033, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("page", "首页");
                properties.put("page_tab", fragment.pageTab());
                properties.put("page_module", module);
                properties.put("elements_type", "按钮");
                properties.put("elements_content", content);
                ProviderManager.getInstance().mTrackProvider.track("app_page_click", properties);
            }
        }
    }

    /**
     * Page type code handed to the channel holder; a subclass can override it as well.
     */
    public String getPageType() {
        return "1";
    }
}
