/*
 * Shows a course's detail page in landscape. onCreateView inflates the landscape layout and binds
 * it. It adds a retry placeholder over the content and registers a broadcast receiver for payment
 * and dialog events. initVideoView sizes the video area to three fifths of the screen height and
 * attaches a landscape video holder, whose listener routes back, buy, VIP, dubbing and next-course
 * actions into the presenter and parent methods. Fullscreen toggles from that holder resize the
 * video and guide containers and hide or show the two panel fields. Clicks in the guess-like list
 * branch on item type: a course reloads the page in place, an advert opens a web page, and a
 * cartoon opens a cartoon screen.
 */
package com.fz.childmodule.dubbing.landscape.landcourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.CourseDetailFragment;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.view.CourseDetailVideoVH;
import com.fz.childmodule.dubbing.course.view.CourseGuessLikeItemVH;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.landscape.landdub.LandDubbingActivity;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Reuses the parent's presenter, dialogs and shared fields (mPresenter, videoVH, receiver,
 * overTimeDialog, mLayoutVideo). It overrides only view creation, layout sizing, dubbing
 * navigation and the list adapter.
 */
public class LandCourseDetailFragment extends CourseDetailFragment {
    /**
     * Robust hot-patch hook. In each method below, if PatchProxy reports that an installed patch
     * handled the call, the original body returns early. The anonymous classes carry their own
     * copy of this field for the same purpose.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bottom function bar. It is hidden while the video is fullscreen and shown again when
     * fullscreen ends. It is set in onCreateView, so it is null until the view exists.
     */
    public LinearLayout layoutFuncBottom;
    /**
     * Right-side content panel, toggled together with layoutFuncBottom by the fullscreen callback.
     */
    public RelativeLayout layoutRightContent;

    /**
     * Always true here, overriding the parent's orientation flag for the landscape page.
     */
    @Override
    public boolean isLandscape() {
        return true;
    }

    /**
     * Returns true without doing any work of its own. The video's back button goes through
     * mActivity.onBackPressed in the video listener instead.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 3963, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's configuration handling runs only when the stored pad status is not the
        // string "2"; when it is "2", the change is ignored here. A null status also reaches the
        // parent, because equals is called on the literal.
        if (!"2".equals(PreferenceHelper.getInstance(mActivity).getIsPadStatus())) {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3962, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching. rootView is the parent's field, and the same view is
        // returned at the end with the placeholder added as its last child.
        rootView = (ViewGroup) inflater.inflate(R.layout.m_dub_fragment_land_course, container, false);
        // Binding happens before initView and initDialogs, so fields bound by annotation are set
        // before those calls run.
        ButterKnife.bind(this, rootView);
        // These two panels are looked up directly rather than bound. They must be found here,
        // before any fullscreen callback can toggle them.
        layoutFuncBottom = rootView.findViewById(R.id.layout_func_bottom);
        layoutRightContent = rootView.findViewById(R.id.layout_right_content);
        initView();
        initDialogs();
        startTime = System.currentTimeMillis();
        // The placeholder's retry click asks the presenter to subscribe again, reloading the page
        // data.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        //重试回调
        placeHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // When a patch handles the click, the analytics click tracking still runs before
                // returning, so the click is reported on both paths.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3970, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Added after everything else with MATCH_PARENT in both directions, so the placeholder
        // covers the whole page on top of the inflated content.
        rootView.addView(placeHolderView.rootView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // VIP or SVIP payment success refreshes the presenter. The dubbing web view dialog action
        // dismisses the over-time dialog when one exists. Any other action is ignored.
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3971, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if (IBroadCastConstants.ACTION_VIP_PAY_SUC.equals(action)
                        || IBroadCastConstants.ACTION_SVIP_PAY_SUC.equals(action)) {
                    mPresenter.refresh();
                } else if ("dubbing_webview_dialog".equals(action)) {
                    // Nothing happens for the dialog action when no over-time dialog was created.
                    if (overTimeDialog != null) {
                        // A tracking failure is swallowed, so the dialog is still dismissed
                        // afterwards.
                        try {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("nterbehavior", "点击");
                            params.put("show_location", "浏览视频弹窗");
                            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", params);
                        } catch (Exception e) {

                        }
                        overTimeDialog.dismiss();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
        intentFilter.addAction("dubbing_webview_dialog");
        // Registered on the host activity rather than the fragment. It receives only the three
        // actions added to the filter above.
        mActivity.registerReceiver(receiver, intentFilter);
        return rootView;
    }

    @Override
    public void startDubbingActivity(DubbingExtra extra, CourseDetail courseDetail) {
        if (PatchProxy.proxy(new Object[]{extra, courseDetail}, this, changeQuickRedirect, false, 3966, new Class[]{DubbingExtra.class, CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches open the landscape dubbing screen with identical extras. They differ only
        // in the key_jump_from label: the work-detail label is used when the presenter's course
        // source is that same label, and the video-detail label otherwise.
        if ("作品详情".equals(mPresenter.getCourseFrom())) {
            // commend_type is concatenated onto an empty string, so a missing extra is passed on
            // as the text "null" rather than as null.
            startActivity(LandDubbingActivity.createIntent(mActivity, extra)
                    .putExtra(DubbingActivity.COURSE_PAGE_FROM, mPresenter.getCourseFrom())
                    .putExtra("key_jump_from", "作品详情")
                    .putExtra("key_tab_from", mPresenter.getTabFrom())
                    .putExtra(CourseDetailActivity.KEY_CARTOON_SERIC, courseDetail.cartoon_serie)
                    .putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, mPresenter.getAlbumPageFrom())
                    .putExtra(CourseDetailActivity.KEY_DA_GUAN_EXTRA, mPresenter.getDaGuanExtra())
                    .putExtra("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type")));//取出热词推荐的标识
        } else {
            // courseDetail is dereferenced for cartoon_serie in both branches, so a null
            // courseDetail throws here.
            startActivity(LandDubbingActivity.createIntent(mActivity, extra)
                    .putExtra(DubbingActivity.COURSE_PAGE_FROM, mPresenter.getCourseFrom())
                    .putExtra("key_jump_from", "视频详情")
                    .putExtra("key_tab_from", mPresenter.getTabFrom())
                    .putExtra(CourseDetailActivity.KEY_CARTOON_SERIC, courseDetail.cartoon_serie)
                    .putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, mPresenter.getAlbumPageFrom())
                    .putExtra(CourseDetailActivity.KEY_DA_GUAN_EXTRA, mPresenter.getDaGuanExtra())
                    .putExtra("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type")));//取出热词推荐的标识
        }
    }

    @Override
    public void initVideoView() {
        // Call only after mLayoutVideo and mLayoutVideoGuide exist, since both are dereferenced
        // before the holder is created.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3964, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //配置视频大小
        int height = FZUtils.getScreenHeight(mActivity) / 5 * 3;
        // Height is the screen height divided by 5 and then multiplied by 3 in integer math. For
        // example, 1080 gives 216 * 3 = 648, and 1082 also gives 648 because the remainder of the
        // division is dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.topMargin = 0;
        mLayoutVideo.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParamsGuide = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        layoutParamsGuide.topMargin = 0;
        // The guide container gets the same width and height, so it lines up exactly over the
        // video area.
        mLayoutVideoGuide.setLayoutParams(layoutParamsGuide);

        // Dubbing is enabled on the holder only when the presenter is not in watch-only mode. Each
        // callback forwards to a parent or presenter method, and the new holder replaces any
        // earlier videoVH.
        videoVH = new LandCourseDetailVideoVH(!mPresenter.isOnlyWatch(), new CourseDetailVideoVH.CourseVideoListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3973, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mActivity.onBackPressed();
            }

            @Override
            public void onBuy() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3974, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                buyAlbum();
            }

            @Override
            public void onVipClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3975, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                startVipActivityForResult();
            }

            @Override
            public void onGoToMember() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3976, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                openVip();
            }

            @Override
            public void onNextAlbumClick(CourseDetail nextDetail) {
                if (PatchProxy.proxy(new Object[]{nextDetail}, this, changeQuickRedirect, false, 3977, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
                    return;
                }
                if ((!nextDetail.isAlbum() || !nextDetail.isNeedBuy() || nextDetail.albumIsBuy() || nextDetail.isFree() || nextDetail.albumIsBuy())
                        && nextDetail.is_vip == 1 && nextDetail.isAlbum() && !DubProviderManager.getInstance().mLoginProvider.getUser().isVip() && !nextDetail.isFree()) {
                    nextDetail.albumIsBuy();
                }
                // Loads the next course into this same page by its id. The tracking that follows
                // runs afterwards, and any exception thrown there is ignored.
                mPresenter.loadCourse(nextDetail.getId());
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("nterbehavior", "点击");
                    params.put("module_name", "下一个视频推荐");
                    params.put("show_location", "视频详情页");
                    params.put("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));//热词推荐类型
                    params.put("course_id", nextDetail.id);
                    params.put("course_title", nextDetail.title);
                    // Progress is read from videoVH at click time, before the new course has
                    // replaced the playing video.
                    params.put("course_play_rate", videoVH.getPlayProgress());//视频播放进度
                    DubProviderManager.getInstance().mITrackProvider.track("course_page_course", params);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartDub() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3972, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                startDubbing(false);
            }

            @Override
            public void onFullScreenChanged(boolean fullscreen) {
                if (PatchProxy.proxy(new Object[]{new Byte(fullscreen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3979, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Fullscreen makes both containers fill the parent and hides the two side panels.
                // Leaving fullscreen restores the same three-fifths height as initVideoView and
                // shows the panels again, so the two sizing rules must be changed together.
                if (fullscreen) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.topMargin = 0;
                    mLayoutVideo.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParamsGuide = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParamsGuide.topMargin = 0;
                    mLayoutVideoGuide.setLayoutParams(layoutParamsGuide);

                    // Hiding with GONE rather than INVISIBLE removes the panels from layout, so
                    // the video can take their space.
                    layoutFuncBottom.setVisibility(View.GONE);
                    layoutRightContent.setVisibility(View.GONE);
                } else {
                    //配置视频大小
                    int height = FZUtils.getScreenHeight(mActivity) / 5 * 3;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    layoutParams.topMargin = 0;
                    mLayoutVideo.setLayoutParams(layoutParams);

                    RelativeLayout.LayoutParams layoutParamsGuide = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    layoutParamsGuide.topMargin = 0;
                    mLayoutVideoGuide.setLayoutParams(layoutParamsGuide);

                    layoutFuncBottom.setVisibility(View.VISIBLE);
                    layoutRightContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFreeClaimSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3978, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.onFreeClaimSuccess();
            }
        }, mActivity);
        // Inflated against mLayoutVideo so it gets that parent's layout params, but not attached.
        // It is added only after bindView, so the holder's views are bound before they appear.
        View view = LayoutInflater.from(mActivity).inflate(videoVH.getLayoutResId(),
                mLayoutVideo, false);
        videoVH.bindView(view);
        mLayoutVideo.addView(videoVH.getItemView());
    }

    @Override
    public CommonRecyclerAdapter<Object> createGuessLikeAdapter(List<Object> mGuessLikeList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mGuessLikeList}, this, changeQuickRedirect, false, 3965, new Class[]{List.class}, CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Every item uses the same guess-like view holder whatever the viewType, and all of them
        // share the parent's exposeListener.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Object>(mGuessLikeList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 3980, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new CourseGuessLikeItemVH(exposeListener);
            }
        };
        // Click handling branches on the item's runtime type. Null items, and items that are not a
        // course, advert or cartoon, are ignored.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 3981, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Object data = adapter.getItem(position);
                if (data == null) {
                    return;
                }
                if (data instanceof CourseDetail) {
                    try {
                        CourseDetail course = (CourseDetail) data;
                        // The source label is set on the presenter before loadCourse, so the
                        // reload runs with the guess-like label in place of the earlier source.
                        mPresenter.setCourseFrom("视频详情_猜你喜欢");
                        // The numeric id is turned into a String for loadCourse. loadCourse sits
                        // inside the try, so an exception from it is swallowed along with any
                        // tracking error.
                        mPresenter.loadCourse(course.id + "");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("nterbehavior", "点击");
                        params.put("module_name", "猜你喜欢");
                        params.put("show_location", "视频详情页");
                        params.put("commend_type", "" + mActivity.getIntent().getStringExtra("commend_type"));//取出热词推荐的标识
                        params.put("course_id", course.id);
                        params.put("course_title", course.title);
                        params.put("course_play_rate", videoVH.getPlayProgress());//视频播放进度
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_course", params);
                    } catch (Exception e) {

                    }
                } else if (data instanceof CourseAdvert) {
                    CourseAdvert advert = (CourseAdvert) data;
                    // Advert items open their url in a web view before the two tracking events are
                    // sent, so a tracking failure does not stop navigation.
                    GlobalRouter.getInstance().startWebViewActivity(advert.url);
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("nterbehavior", "点击");
                        params.put("show_location", "视频详情猜你喜欢");
                        params.put("ad_id", advert.id);
                        params.put("ad_title", advert.title);
                        // The ad position is always reported as 0, and city, number and channel
                        // are sent as empty strings.
                        params.put("ad_sort", 0);
                        params.put("course_play_rate",videoVH.getPlayProgress());//视频播放进度
                        DubProviderManager.getInstance().mITrackProvider.track("course_page_ad", params);

                        HashMap<String, Object> paramAd = new HashMap<>();
                        paramAd.put("Ad_site", "视频详情");
                        paramAd.put("Ad_city", "");
                        paramAd.put("Ad_number", "");
                        // Device maker comes from Build.MANUFACTURER; the device field is a fixed
                        // platform label.
                        paramAd.put("Ad_phonebrand", Build.MANUFACTURER);
                        paramAd.put("Ad_channel", "");
                        paramAd.put("Ad_device", "安卓");
                        paramAd.put("Ad_name", advert.title);
                        DubProviderManager.getInstance().mITrackProvider.track("AD_click", paramAd);
                    } catch (Exception e) {

                    }
                } else if (data instanceof Cartoon) {
                    //点击了漫画广告，进入漫画详情页
                    if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                        // Reached only for users the login provider does not treat as guests; for
                        // guests the click does nothing further.
                        try {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("nterbehavior", "点击");
                            params.put("ad_site", "视频详情猜你喜欢");
                            DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", params);
                        } catch (Exception e) {

                        }
                        // The cartoon intent is built by the study park provider from
                        // getActivity() and the clicked Cartoon.
                        startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonIntent(getActivity(), (Cartoon) data));
                    }
                }
            }
        });

        // The click listener reads from this same adapter, so both are tied to the list passed in.
        return adapter;
    }
}
