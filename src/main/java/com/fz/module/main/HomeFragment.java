/*
 * Shows the home feed in a swipe-refresh RecyclerView, while the presenter (mPresenter) owns the
 * item list and runs refresh, load-more and pet-message reloads. createAdapter maps each item
 * class to a view type and holder, and sends row clicks to course, album or web pages along with
 * tracking events. Scroll callbacks keep firstVisiblePosition, scrollOffset and actionBarDark up
 * to date, and these switch the action bars, the status bar and the back-top button. EventBus
 * events, login changes, onResume and visibility hints refresh data, update the unread dot and may
 * show a teenager-mode dialog once per user. Most methods first pass the call to PatchProxy.proxy
 * and skip their own body when it reports isSupported.
 */
package com.fz.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.base.BaseAdvert;
import com.fz.module.main.data.bean.HomeAdvert;
import com.fz.module.main.data.bean.HomeAlbum;
import com.fz.module.main.data.bean.HomeCourse;
import com.fz.module.main.data.bean.HomeFeeds;
import com.fz.module.main.data.bean.HomeHotSearch;
import com.fz.module.main.data.bean.HomeIllustrationModule;
import com.fz.module.main.data.bean.HomeMagicSchool;
import com.fz.module.main.data.bean.HomeModule;
import com.fz.module.main.data.bean.HomePetSpace;
import com.fz.module.main.data.bean.HomeTitle;
import com.fz.module.main.data.event.RefreshPetMessageEvent;
import com.fz.module.main.homepages.HomeViewModel;
import com.fz.module.main.ui.dialog.TeenagerTipDialog;
import com.fz.module.main.util.MainPreferenceHelper;
import com.fz.module.main.view.ErrorViewHolder;
import com.fz.module.main.view.FZHomeAdDialog;
import com.fz.module.main.view.HomeAdvertVH;
import com.fz.module.main.view.HomeAlbumNatureVH;
import com.fz.module.main.view.HomeAlbumVH;
import com.fz.module.main.view.HomeAnimator;
import com.fz.module.main.view.HomeCourseVH;
import com.fz.module.main.view.HomeGuessVH;
import com.fz.module.main.view.HomeMagicSchoolVH;
import com.fz.module.main.view.HomePetSpaceVH;
import com.fz.module.main.view.HomePictureVH;
import com.fz.module.main.view.HomeTitleVH;
import com.fz.module.main.view.TextSwitcherView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends FZBaseFragment<HomeContract.IPresenter> implements HomeContract.IView, FZHomeAdDialog.onAdClickListener {

    /**
     * Implemented by the host. onScrolled calls showBackTop on every scroll event and does not
     * check for null, so fragmentListener must be set before the list can scroll.
     */
    public interface HomeFragmentListener {
        void showBackTop(boolean isShow);
    }


    /**
     * Static and shared by all instances. It is passed to every PatchProxy.proxy call in this
     * class, and the proxy result decides whether each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static flag. When it has been set to true, the next onResume of any instance reloads pet
     * messages and then clears it, so one request leads to one reload.
     */
    public static boolean needRefresh = false;
    /**
     * Built in createAdapter over the presenter's item list. It is also read by the expose
     * listener and by setUserVisibleHint, which checks it for null because the visibility hint can
     * arrive before onCreateView has run.
     */
    public CommonRecyclerAdapter<Object> adapter;
    /**
     * Refreshed in onScrolled from the layout manager. The pet-space holder's canPlay callback
     * allows playback only while this is 0 and visibleToUser is true.
     */
    public int firstVisiblePosition;
    /**
     * One of two action bars. When the pet-space row comes back to the top, onScrolled hides
     * actionBar2 and shows this one.
     */
    @BindView(3051)
    public LinearLayout actionBar;
    @BindView(3052)
    public LinearLayout actionBar2;
    /**
     * True once onScrolled has switched to the white status bar with dark mode. Because of it, the
     * status-bar calls run only when the state changes and not on every scroll event.
     */
    public boolean actionBarDark;
    /**
     * Rotates hot-search keywords. The search buttons take whichever keyword it shows at the
     * moment of the click.
     */
    @BindView(3945)
    public TextSwitcherView mTvSwitchView;
    @BindView(R2.id.imgPet)
    public ImageView imgPet;
    /**
     * Unread-message dots, one for each action bar. setMsgPointVisible toggles both together.
     */
    @BindView(3242)
    public View imgPoint;
    @BindView(3243)
    public View imgPoint2;

    /**
     * Played together with ivTextAnimator through HomeAnimator.playSwapAnimation in onCreateView.
     * The ivAnimator2 pair plays the same way for the second bar.
     */
    @BindView(R2.id.ivAnimator)
    public ImageView ivAnimator;

    @BindView(R2.id.ivTextAnimator)
    public ImageView ivTextAnimator;

    @BindView(R2.id.ivAnimator2)
    public ImageView ivAnimator2;

    @BindView(R2.id.ivTextAnimator2)
    public ImageView ivTextAnimator2;

    /**
     * Set each time the adapter creates a type 1 holder and null until then. Callers check it for
     * null, except bindSignTagFilter, which retries later instead.
     */
    public HomePetSpaceVH petSpaceHolder;
    /**
     * Running sum of dy from onScrolled, reset only by scrollToTop. Example: on a 2000 px tall
     * screen the threshold is 6000, so the back-top button is shown after 6001 px of net downward
     * scrolling.
     */
    public int scrollOffset;
    public int backTopThreshold;
    /**
     * Assigned in onCreateView before createAdapter runs, so the HomeCourseVH holders created
     * later receive a non-null listener.
     */
    public OnItemExposeListener itemExposeListener;

    public HomeFragmentListener fragmentListener;

    /**
     * Guide overlay. showGuide shows it for 5000 ms, and the close button, the square entries and
     * a tap on the overlay itself hide it right away.
     */
    @BindView(R2.id.mLayoutGuide)
    public ViewGroup mLayoutGuide;
    @BindView(3353)
    public RelativeLayout layoutRoot;
    @BindView(3779)
    public SwipeRefreshRecyclerView mSwipeRefreshView;
    /**
     * Loading and error view given to mSwipeRefreshView. Its retry click runs mPresenter.refresh.
     */
    public ChildPlaceHolderView placeHolderView;

    /**
     * Copy of the last value passed to setUserVisibleHint. canPlay and the teenager-tip check in
     * onResume read it.
     */
    public boolean visibleToUser;

    /**
     * Stores the page source, which later goes to HomeMagicSchoolVH holders and the first-scroll
     * event, and then sends a home_page_browse event. Tracking exceptions are swallowed, so a
     * failed track leaves the stored value in place.
     */
    public void setPageFrom(String pageFrom) {
        if(PatchProxy.proxy(new Object[]{pageFrom},this,changeQuickRedirect,false,31942,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        this.pageFrom = pageFrom;
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", this.pageFrom);
            ProviderManager.getInstance().mTrackProvider.track("home_page_browse", map);
        } catch (Exception e) {
        }
    }

    public String pageFrom;
    /**
     * Only the first scroll-state change after the instance is created sends the swipe-up event.
     * After that it stays false for the life of the instance.
     */
    public boolean firstScroll = true;


    @Override
    public void onAdClick(String source) {

    }

    /**
     * Both dots change together. The check on imgPoint means a call made before views are bound
     * does nothing.
     */
    @Override
    public void setMsgPointVisible(boolean isVisible) {
        if(PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,31922,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }if (imgPoint != null) {
            imgPoint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            imgPoint2.setVisibility(isVisible?View.VISIBLE:View.GONE);
        }


    }

    /**
     * Passes the count to the pet holder and, when MainModuleSDK.logEnabled is false, also makes
     * its pointText visible. Before the holder exists the call has no effect.
     */
    @Override
    public void setPetBadgeCount(int count) {
        if(PatchProxy.proxy(new Object[]{count},this,changeQuickRedirect,false,31923,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }if (petSpaceHolder != null) {
            petSpaceHolder.setPetBadgeCount(count);
            if (!MainModuleSDK.logEnabled) {
                petSpaceHolder.petsView.pointText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Redraws every row after the presenter has changed its list. This needs the adapter to be
     * set, which happens in onCreateView.
     */
    @Override
    public void refreshAdapter() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31940,new Class[0],Void.TYPE).isSupported){
            return;
        }mSwipeRefreshView.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the overlay and posts a hide 5000 ms later. Every load-more calls this, and each call
     * schedules its own hide.
     */
    @Override
    public void showGuide() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31941,new Class[0],Void.TYPE).isSupported){
            return;
        }mLayoutGuide.setVisibility(View.VISIBLE);
        mLayoutGuide.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31955,new Class[0],Void.TYPE).isSupported){
                    return;
                }mLayoutGuide.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Creates the adapter over the given list, stores it in the adapter field and returns it.
     * getItemViewType picks a number from the item's class and createViewHolder turns that number
     * into a holder, so the two switch statements must use the same numbers.
     */
    public CommonRecyclerAdapter<Object> createAdapter(ArrayList<Object> list) {PatchProxyResult result=PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,31917,new Class[]{ArrayList.class},CommonRecyclerAdapter.class);if(result.isSupported){return(CommonRecyclerAdapter<Object>)result.result;}
        adapter = new CommonRecyclerAdapter<Object>(list) {

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult typeResult=PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect,false,31963,new Class[]{Integer.TYPE},Integer.TYPE);if(typeResult.isSupported){return((Integer)typeResult.result).intValue();}
                // The instanceof checks run from top to bottom, so an item matching several
                // classes takes the first match. Example: a HomeModule whose module is
                // "guess_album" gets 7 and a HomeGuessVH. A HomeModule with any other module falls
                // through to the base adapter's type.
                Object object = getItem(position);
                if (object instanceof HomeMagicSchool) {
                    return 2;
                } else if (object instanceof HomeTitle) {
                    return 3;
                } else if (object instanceof HomeCourse) {
                    return 4;
                } else if (object instanceof HomeAlbum) {
                    return 5;
                } else if (object instanceof HomeIllustrationModule) {
                    return 9;
                } else if (object instanceof HomeAdvert) {
                    return 6;
                } else if (object instanceof HomePetSpace) {
                    return 1;
                } else if (object instanceof HomeModule) {
                    HomeModule module = (HomeModule) object;
                    if ("guess_album".equals(module.module)) {
                        return 7;
                    }
                } else if (object instanceof HomeFeeds) {
                    HomeFeeds homeFeeds = (HomeFeeds) object;
                    if ("album_nature".equals(homeFeeds.type)) {
                        return 8;
                    }
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult viewHolderResult=PatchProxy.proxy(new Object[]{viewType},this,changeQuickRedirect,false,31964,new Class[]{Integer.TYPE},BaseViewHolder.class);if(viewHolderResult.isSupported){return(BaseViewHolder<Object>)viewHolderResult.result;}
                // Any type not listed here, including unmatched fall-through types, is shown with
                // an ErrorViewHolder.
                switch (viewType) {
                    case 2:
                        return new HomeMagicSchoolVH(pageFrom);
                    case 3:
                        return new HomeTitleVH();
                    case 4:
                        return new HomeCourseVH(mPresenter, itemExposeListener);
                    case 5:
                        return new HomeAlbumVH();
                    case 6:
                        return new HomeAdvertVH();
                    case 7:
                        return new HomeGuessVH();
                    case 8:
                        return new HomeAlbumNatureVH();
                    case 1:
                        // Each new type 1 holder replaces petSpaceHolder, so the fragment's audio,
                        // badge and sign-tag calls reach only the newest one. canPlay reads the
                        // current fields each time it is called.
                        petSpaceHolder = new HomePetSpaceVH(HomeFragment.this.getJumpFrom(), new HomePetSpaceVH.Callback() {
                            @Override
                            public boolean canPlay() {
                                return firstVisiblePosition == 0 && visibleToUser;
                            }
                        });
                        return petSpaceHolder;
                    case 9:
                        return new HomePictureVH();
                    default:
                        return new ErrorViewHolder();
                }
            }
        };
        // 设置点击事件
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(PatchProxy.proxy(new Object[]{view,position},this,changeQuickRedirect,false,31965,new Class[]{View.class,Integer.TYPE},Void.TYPE).isSupported){
                    return;
                }Object object = adapter.getItem(position);
                if (object != null) {
                    if (object instanceof HomeCourse) {
                        // 点击配音视频
                        HomeCourse homeCourse = (HomeCourse) object;
                        // Carries the recommendation fields of the clicked course (data_from,
                        // request_id, scene_type) into the course page and the rec_click report.
                        DaGuanExtra extra = new DaGuanExtra();
                        extra.data_from = homeCourse.data_from;
                        extra.request_id = homeCourse.request_id;
                        extra.scene_type = homeCourse.scene_type;
                        // The course page opens before any tracking runs, so a tracking failure
                        // caught below cannot block navigation. commend_type + "" turns the value
                        // into a String extra.
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openCourse(mActivity, homeCourse.getId(), extra).putExtra("key_jump_from", "推荐")
                                .putExtra("key_tab_from", "推荐")
                                .putExtra("commend_type", homeCourse.commend_type + ""));
                        try {
                            ProviderManager.getInstance().mDubProvider.report("rec_click", extra, homeCourse.id);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "首页");
                            map.put("page_tab", "推荐");
                            map.put("commend_type", homeCourse.commend_type);
                            map.put("course_id", homeCourse.id);
                            map.put("title", homeCourse.title);
                            map.put("comment_type", "配音视频");
                            ProviderManager.getInstance().mTrackProvider.track("app_video_click", map);
                        }catch (Exception e){}
                    } else if (object instanceof HomeAlbum) {
                        // 点击专辑
                        HomeAlbum homeAlbum = (HomeAlbum) object;
                        // Opens the album page with a home jump-from extra, then builds an
                        // analytics map inside a try block.
                        mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, homeAlbum.id).putExtra("key_jump_from", "首页"));
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("event_type", "点击");
                            map.put("page", "首页");
                            map.put("page_tab", "推荐");
                            map.put("commend_type", "");
                            map.put("comment_type", "专辑");
                            map.put("album_id", homeAlbum.id);
                            map.put("album_title", homeAlbum.album_title);

                        }catch (Exception e){}

                    } else if (object instanceof HomeAdvert) {
                        //广告
                        BaseAdvert advert = (HomeAdvert) object;
                        // Opens the advert's url in the web view activity, then sends home_page_ad
                        // with the advert's id, title and sort.
                        GlobalRouter.getInstance().startWebViewActivity(advert.url);
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("nterbehavior", "点击");
                            map.put("page", "首页");
                            map.put("page_tab", "推荐");
                            map.put("ad_id", advert.id);
                            map.put("ad_title", advert.title);
                            map.put("ad_sort", advert.sort);
                            ProviderManager.getInstance().mTrackProvider.track("home_page_ad", map);

                        }catch (Exception e){}
                    }
                }
            }
        });

        return adapter;
    }

    /**
     * Must stay a LinearLayoutManager, because onScrolled casts the layout manager to that class.
     */
    public void initLayoutManager() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31916,new Class[0],Void.TYPE).isSupported){
            return;
        }mSwipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Jumps straight to row 0. scrollOffset is only a sum of dy values, so it is set back to 0
     * here to keep the back-top decision matched to the new position.
     */
    public void scrollToTop() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31934,new Class[0],Void.TYPE).isSupported){
            return;
        }mSwipeRefreshView.getRecyclerView().scrollToPosition(0);
        scrollOffset = 0;
    }

    /**
     * Sends each view id to its action. Both action bars' copies of the message, search and square
     * controls share one branch each. The auto-track call runs on both the redirected path and the
     * normal path.
     */
    @OnClick({R2.id.imgPet, R2.id.imgMsg, R2.id.imgMsg2, R2.id.btnSearch, R2.id.btnSearch2,R2.id.fl_layout,R2.id.fl_layout2,R2.id.mLayoutGuide,R2.id.mBtnCloseGuide})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,31929,new Class[]{View.class},Void.TYPE).isSupported){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }if(view.getId()==R.id.mBtnCloseGuide){
            mLayoutGuide.setVisibility(View.GONE);
        }else if (view.getId() == R.id.imgPet) {
            // 宠物图标点击不做处理
        } else if (view.getId() == R.id.imgMsg || view.getId() == R.id.imgMsg2) {
            mActivity.startActivity(ProviderManager.getInstance().mModuleMineProvider.getMessageIntent(mActivity));
            trackClickEvent("消息");
        } else if (view.getId() == R.id.btnSearch || view.getId() == R.id.btnSearch2) {
            // Passes the keyword currently shown in the switcher, or an empty string when there is
            // none.
            HomeHotSearch search = mTvSwitchView.getCurrentHotSearch();
            Intent intentSearch;
            if (search != null) {
                intentSearch = ProviderManager.getInstance().mISquareServiceProvider.toSearch(mActivity, "").putExtra(
                        "hotSearch", search.keyword);
            } else {
                intentSearch = ProviderManager.getInstance().mISquareServiceProvider.toSearch(mActivity, "").putExtra(
                        "hotSearch", "");
            }
            mActivity.startActivity(intentSearch);
            trackClickEvent("搜索");
        }else if(view.getId()==R.id.fl_layout||view.getId()==R.id.fl_layout2||view.getId()==R.id.mLayoutGuide){
            mLayoutGuide.setVisibility(View.GONE);
            Intent intent=ProviderManager.getInstance().mISquareServiceProvider.toSquareHome(mActivity,"").putExtra("hotString",hotSearchList);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_to_right);
            trackClickEvent("视频广场");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends home_page_nterbehavior with the click location and the host activity's key_jump_from
     * extra. Any exception, such as a missing activity or intent, is swallowed.
     */
    public final void trackClickEvent(String location) {
        if(PatchProxy.proxy(new Object[]{location},this,changeQuickRedirect,false,31933,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }
        try {
            FZLogger.debug("home_page_nterbehavior"+location);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_from", mActivity.getIntent().getStringExtra("key_jump_from"));
            map.put("nterbehavior", "点击");
            map.put("click_location", location);
            ProviderManager.getInstance().mTrackProvider.track("home_page_nterbehavior", map);
        }catch (Exception e){

        }
    }


    /**
     * Sent as the hotString extra whenever the square page is opened from this fragment.
     */
    public ArrayList<String> hotSearchList = new ArrayList<>();

    /**
     * Shows the sign-tag text once. Non-empty text with no tag shown yet sets the text and records
     * it as shown, and a tag already shown clears the text. Empty text before any tag was shown
     * changes nothing. While the pet holder does not exist, the call retries every 300 ms on the
     * main looper until it does.
     */
    @Override
    public void bindSignTagFilter(String signText) {
        if(PatchProxy.proxy(new Object[]{signText},this,changeQuickRedirect,false,31936,new Class[]{String.class},Void.TYPE).isSupported){
            return;
        }if (petSpaceHolder != null) {
            if (!TextUtils.isEmpty(signText)
                    && !PreferenceHelper.instance.hasSignTagShown()) {
                petSpaceHolder.petsView.setSignTagText(signText);
                PreferenceHelper.instance.addSignTag();

            } else if (PreferenceHelper.instance.hasSignTagShown()) {
                petSpaceHolder.petsView.setSignTagText(null);
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31954,new Class[0],Void.TYPE).isSupported){
                        return;
                    }bindSignTagFilter(signText);
                }
            },300);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,31915,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if(result.isSupported){
            return(View)result.result;
        }View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Starts the swap animation for both action bars unless PatchProxy redirects the call.
        if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31947,new Class[0],Void.TYPE).isSupported){
            HomeAnimator.playSwapAnimation(ivAnimator, ivTextAnimator);
            HomeAnimator.playSwapAnimation(ivAnimator2, ivTextAnimator2);
        }

        PreferenceHelper.instance.init(mActivity);
        EventBus.getDefault().register(this);
        mSwipeRefreshView.getXSwipeRefreshLayout().setColorSchemeResources(com.fz.module.main.R.color.c1);
        mSwipeRefreshView.setFocusableInTouchMode(true);

        // Pushes actionBar down by the status-bar height. The same params object is then given to
        // actionBar2, so both bars share that top margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) actionBar.getLayoutParams();
        params.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
        actionBar.setLayoutParams(params);
        actionBar2.setLayoutParams(params);
        // Three screen heights. A 2000 px screen gives 6000 px.
        backTopThreshold = FZUtils.getScreenHeight(mActivity) * 3;
        itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                // Only items that implement ExposeItem are passed on to onExposeItemVisible,
                // together with their visibility and position.
                if(PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0),position},this,changeQuickRedirect,false,31951,new Class[]{Boolean.TYPE,Integer.TYPE},Void.TYPE).isSupported){
                    return;
                }Object object = adapter.getItem(position);
                if (object instanceof OnItemExposeListener.ExposeItem) {
                    OnItemExposeListener.ExposeItem item = (OnItemExposeListener.ExposeItem) object;
                    onExposeItemVisible(item, isVisible, position);
                }


            }

            @Override
            public void onItemExpose(boolean isVisible, int position) {
                // Sends an impression only when a row becomes visible and its item is an
                // FZICourseVideo.
                if(PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0),position},this,changeQuickRedirect,false,31952,new Class[]{Boolean.TYPE,Integer.TYPE},Void.TYPE).isSupported){
                    return;
                }if (isVisible) {
                    Object object = adapter.getItem(position);
                    if (object instanceof FZICourseVideo) {
                        trackAppVideoImpression((FZICourseVideo) object);
                    }
                }
            }
        };

        mSwipeRefreshView.setItemExposeListener(itemExposeListener);
        // Must come after itemExposeListener is assigned, because course holders created by this
        // adapter take that listener.
        adapter = createAdapter(mPresenter.getItems());
        mSwipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31958,new Class[0],Void.TYPE).isSupported){
                    return;
                }mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31959,new Class[0],Void.TYPE).isSupported){
                    return;
                }   showGuide();
                mPresenter.loadMore();
            }
        });
        // The layout manager is set before the adapter, so the list is first laid out with the
        // linear manager that onScrolled relies on.
        initLayoutManager();
        mSwipeRefreshView.setAdapter(adapter);
        placeHolderView=new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,31960,new Class[]{View.class},Void.TYPE).isSupported){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        placeHolderView.loadingText = "学习值得等待，知识正在加载…";
        mSwipeRefreshView.setPlaceHolderView(placeHolderView);
        // Footer shown once no more pages can load, with the given text and an empty second line.
        mSwipeRefreshView.setMoreViewHolder(new VerticalMoreViewHolder("一刷到底，不如一学到底",""));
        mSwipeRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(PatchProxy.proxy(new Object[]{recyclerView,newState},this,changeQuickRedirect,false,31961,new Class[]{RecyclerView.class,Integer.TYPE},Void.TYPE).isSupported){
                    return;
                }super.onScrollStateChanged(recyclerView, newState);
                // Guarded so that only the first scroll-state change sends the swipe-up event.
                if(firstScroll) {
                    firstScroll = false;
                    try{FZLogger.debug("home_page_nterbehavior+上滑");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("page_from", pageFrom);
                        map.put("nterbehavior", "上滑");
                        ProviderManager.getInstance().mTrackProvider.track("home_page_nterbehavior", map);
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if(PatchProxy.proxy(new Object[]{recyclerView,new Integer(dx),new Integer(dy)},this,changeQuickRedirect,false,31962,new Class[]{RecyclerView.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported){
                    return;
                }super.onScrolled(recyclerView, dx, dy);
                // This cast depends on initLayoutManager having set a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSwipeRefreshView.getRecyclerView().getLayoutManager();

                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = layoutManager.findViewByPosition(firstVisiblePosition);
                scrollOffset += dy;
                // The pet-space row is recognised by its view tag. While it is the first visible
                // row the light bar and transparent status bar are used, and otherwise the white
                // status bar with dark mode. actionBarDark ensures only a change of state runs
                // these calls.
                if (firstVisibleItemView != null && firstVisibleItemView.getTag() != null && firstVisibleItemView.getTag() instanceof HomePetSpaceVH) {
                    if (actionBarDark) {
                        actionBar2.setVisibility(View.GONE);
                        actionBar.setVisibility(View.VISIBLE);
                        actionBarDark = false;
                        // Status-bar calls run only where FZSystemBarUtils allows them, and they
                        // assume the host activity is an FZBaseActivity.
                        if (FZSystemBarUtils.canChangeStatusBar()) {
                            ((FZBaseActivity) mActivity).setDarkMode(false);
                            FZSystemBarUtils.setStatusBarColor(mActivity, FZUtils.getColor(mActivity, R.color.transparent), 0);
                        }
                    }
                } else if (!actionBarDark) {
                    actionBarDark = true;
                    if (FZSystemBarUtils.canChangeStatusBar()) {
                        ((FZBaseActivity) mActivity).setDarkMode(true);
                        FZSystemBarUtils.setStatusBarColor(mActivity, FZUtils.getColor(mActivity, R.color.white), 0);
                    }
                }
                // Compares the absolute value, so a net scroll past the threshold in either
                // direction shows the button. It is hidden again once the offset drops back within
                // range.
                if (Math.abs(scrollOffset) > backTopThreshold) {
                    fragmentListener.showBackTop(true);
                } else {
                    fragmentListener.showBackTop(false);
                }
                // Pet icon visibility is set again on every scroll, based on
                // MainModuleSDK.logEnabled.
                imgPet.setVisibility(MainModuleSDK.logEnabled ? View.GONE : View.VISIBLE);

            }
        });
        HomeViewModel homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        return view;
    }

    /**
     * Builds an impression event that records the album id or the course id depending on isAlbum,
     * and adds commend_type only for HomeCourse items. Nothing is sent when getId returns null.
     */
    private void trackAppVideoImpression(FZICourseVideo courseVideo) {
        if(PatchProxy.proxy(new Object[]{courseVideo},this,changeQuickRedirect,false,31948,new Class[]{FZICourseVideo.class},Void.TYPE).isSupported){
            return;
        }HashMap<String, Object> map = new HashMap<>();
        map.put("page", "首页");
        map.put("page_tab", "推荐");
        if (courseVideo.isAlbum()) {
            map.put("album_id", courseVideo.getId());
            map.put("title", courseVideo.getTitle());
            map.put("comment_type", "专辑");
        } else {
            map.put("course_id", courseVideo.getId());
            map.put("title", courseVideo.getTitle());
            map.put("comment_type", "配音视频");
        }
        map.put("event_type", "曝光");
        if(courseVideo instanceof HomeCourse){
            map.put("commend_type",((HomeCourse)courseVideo).commend_type);
        }
        if(courseVideo.getId()!=null) {
            ProviderManager.getInstance().mTrackProvider.track("app_video_impression", map);
        }
    }

    /**
     * Releases the pet holder before the base class destroys the fragment.
     */
    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31928,new Class[0],Void.TYPE).isSupported){
            return;
        } if (petSpaceHolder != null) {
            petSpaceHolder.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreateView, so a recreated view
     * can register again without a duplicate subscription.
     */
    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31918,new Class[0],Void.TYPE).isSupported){
            return;
        }super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and recomputes the dot: any unread count above 0 shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(FZEventUpdateMsgCount event) {
        if(PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,31930,new Class[]{FZEventUpdateMsgCount.class},Void.TYPE).isSupported){
            return;
        }setMsgPointVisible(ProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount() > 0);
    }

    /**
     * The feed and the pet data depend on the user, so both are reloaded after logout.
     */
    @Override
    public void onLogOutSuccess() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31945,new Class[0],Void.TYPE).isSupported){
            return;
        }super.onLogOutSuccess();
        mPresenter.refresh();
        mPresenter.refreshPetMessages();
    }

    /**
     * The same reloads as after logout, this time for the newly logged-in user.
     */
    @Override
    public void onLoginSuccess() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31944,new Class[0],Void.TYPE).isSupported){
            return;
        }super.onLoginSuccess();
        mPresenter.refresh();
        mPresenter.refreshPetMessages();
    }

    /**
     * Reloads the feed whenever any sender posts FZEventHomeRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHome(FZEventHomeRefresh event) {
        if(PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,31931,new Class[]{FZEventHomeRefresh.class},Void.TYPE).isSupported){
            return;
        }FZLogger.debug(TAG, "首页刷新");
        mPresenter.refresh();
    }

    /**
     * Reloads only the pet-related data, not the whole feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPetMessage(RefreshPetMessageEvent event) {
        if(PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,31932,new Class[]{RefreshPetMessageEvent.class},Void.TYPE).isSupported){
            return;
        }FZLogger.debug(TAG, "刷新宠物相关数据（包括为领取任务奖励数）");
        mPresenter.refreshPetMessages();
    }

    /**
     * Stops pet audio while the fragment is paused. Before the holder exists there is nothing to
     * stop.
     */
    @Override
    public void onPause() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31926,new Class[0],Void.TYPE).isSupported){
            return;
        }super.onPause();

        if (petSpaceHolder != null) {
            petSpaceHolder.stopAudio();
        }
    }

    /**
     * Handles a pending needRefresh, updates the dot, then may show the teenager tip. The tip
     * needs the page to be visible, no tip recorded yet for this uid, and a user who is neither
     * isOpenGroupWhite nor a guest. It is recorded before being shown, so the matching check in
     * setUserVisibleHint cannot show it a second time.
     */
    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31927,new Class[0],Void.TYPE).isSupported){
            return;
        }super.onResume();
        if (needRefresh) {
            mPresenter.refreshPetMessages();
            needRefresh = false;
        }
        setMsgPointVisible(ProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount() > 0);
        // 每个用户只弹一次青少年模式提示
        int uid = ProviderManager.getInstance().mLoginProvider.getUser().getUid();
        if (visibleToUser
                && !MainPreferenceHelper.getInstance(mActivity).isTeenagerTipShown(uid)
                && !ProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()
                && !ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
            MainPreferenceHelper.getInstance(mActivity).setTeenagerTipShown(uid);
            TeenagerTipDialog dialog = new TeenagerTipDialog();
            // Enabling opens the teenager-mode screen with true, and acknowledging does nothing
            // further.
            dialog.clickListener = new TeenagerTipDialog.onDialogClickListener() {
                @Override
                public void onAcknowledge() {

                }

                @Override
                public void onEnable() {
                    if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31953,new Class[0],Void.TYPE).isSupported){
                        return;
                    }mActivity.startActivity(ProviderManager.getInstance().mModuleMineProvider.toTeenagerMode(mActivity, true));
                }
            };
            // When no fragment manager is available the dialog is skipped, but the tip stays
            // recorded as shown for this uid.
            if (getFragmentManager() != null) {
                dialog.show(getFragmentManager(), "custom");
            }
        }

    }

    /**
     * Records visibility, starts the pet audio animation when shown (unless the user isGuider) and
     * stops audio when hidden. When shown with an attached activity, it repeats the dot and
     * teenager-tip logic of onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,31924,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (petSpaceHolder != null) {
            if (isVisibleToUser) {
                if (!ProviderManager.getInstance().getUser().isGuider()) {
                    petSpaceHolder.startAudioAnim();
                }
            } else {
                petSpaceHolder.stopAudio();
            }
        }
        if (isVisibleToUser && mActivity != null) {

            // 判断是否有消息
            setMsgPointVisible(ProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount() > 0);
            // 每个用户只弹一次青少年模式提示
            int uid = ProviderManager.getInstance().mLoginProvider.getUser().getUid();
            if (mActivity != null && !MainPreferenceHelper.getInstance(mActivity).isTeenagerTipShown(uid)
                    && !ProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()
                    && !ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
                MainPreferenceHelper.getInstance(mActivity).setTeenagerTipShown(uid);
                TeenagerTipDialog dialog = new TeenagerTipDialog();
                dialog.clickListener = new TeenagerTipDialog.onDialogClickListener() {
                    @Override
                    public void onAcknowledge() {

                    }

                    @Override
                    public void onEnable() {
                        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31970,new Class[0],Void.TYPE).isSupported){
                            return;
                        }mActivity.startActivity(ProviderManager.getInstance().mModuleMineProvider.toTeenagerMode(mActivity, true));
                    }
                };
                if (getFragmentManager() != null) {
                    dialog.show(getFragmentManager(), "custom");
                }
            }
        }

        // Sets every FZICourseVideo item back to first and not visible, so the delayed visibility
        // check below treats the rows on screen as newly shown and reports them again. The adapter
        // null check covers a hint that arrives before onCreateView.
        if (isVisibleToUser && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31925, new Class[0], Void.TYPE).isSupported && adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                Object object = adapter.getItem(i);

                if (object instanceof FZICourseVideo) {
                    FZICourseVideo courseVideo = (FZICourseVideo) object;
                    courseVideo.setFirst(true);
                    courseVideo.setVisible(false);
                }
            }
            // The 200 ms delay lets the list settle before the visible items are checked. This
            // check feeds onItemExpose, which sends app_video_impression.
            mSwipeRefreshView.postDelayed(() -> {
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31949,new Class[0],Void.TYPE).isSupported){
                    return;
                }mSwipeRefreshView.getRecyclerViewCheckVisibleScrollListener().checkVisibleItems(mSwipeRefreshView.getRecyclerView());
            }, 200);
        }
    }


    /**
     * Switches the list to its error state and sets the retry text on the placeholder. The retry
     * click then runs refresh.
     */
    @Override
    public void showError() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,31938,new Class[0],Void.TYPE).isSupported){
            return;
        }mSwipeRefreshView.showError();

        placeHolderView.setErrorText("网络异常，点击重试");
    }

    /**
     * Passes straight to mSwipeRefreshView. The presenter decides whether the list is shown.
     */
    @Override
    public void showList(boolean isShow) {
        if(PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,31935,new Class[]{Boolean.TYPE},Void.TYPE).isSupported){
            return;
        }mSwipeRefreshView.showList(isShow);
    }

}
