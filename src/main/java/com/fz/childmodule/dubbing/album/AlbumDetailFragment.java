/*
 * Shows one album as a scrolling list of its courses, under a header that shows the album and a
 * toolbar with back and customer-service actions, with the presenter supplying the album and
 * course data. A tapped row passes through an ordered chain of access checks: the course opens
 * directly, or a purchase or membership offer opens, or a dialog offers a free claim. A broadcast
 * receiver registered in onCreate and unregistered in onDestroy refreshes the page after VIP, SVIP
 * or free-album payments. setupList must run before onCreateView attaches the toolbar, and
 * showJkAlbum swaps the adapter once, creating a new header that showList then binds.
 */
package com.fz.childmodule.dubbing.album;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.model.AlbumBuyInfo;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.album.view.AlbumHeaderVH;
import com.fz.childmodule.dubbing.album.view.AlbumItemVH;
import com.fz.childmodule.dubbing.album.view.AlbumToolBarVH;
import com.fz.childmodule.dubbing.album.view.JKAlbumDetailItemVH;
import com.fz.childmodule.dubbing.base.DubbingConstants;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.course.view.AddSVipFreeAlbumDialog;
import com.fz.childmodule.dubbing.data.bean.FZAdvertBean;
import com.fz.childmodule.dubbing.dialog.DialogAdHelper;
import com.fz.childmodule.dubbing.dialog.OverTimeCardDialog;
import com.fz.childmodule.dubbing.dialog.VipAdPriceDialog;
import com.fz.childmodule.dubbing.track.TrackBundle;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AlbumDetailFragment extends FZListDataFragment<AlbumDetailContract.IPresenter, CourseDetail> implements AlbumDetailContract.IView {
    /**
     * Robust hot-patch hook: every method first passes its arguments here through PatchProxy and
     * returns the patch's result early when the patch reports the call as supported, so the body
     * below each guard runs only when no patch handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reassigned by every addHeaderToAdapter call, so after setupAdapter swaps adapters it points
     * at the header of the adapter now attached; showList and showAlbumDetail bind album data into
     * it, and the view and fragment teardown hooks release it.
     */
    public AlbumHeaderVH headerVH;
    /**
     * Holds only the most recent holder returned by createViewHolder; each new row overwrites it.
     */
    public AlbumItemVH itemVH;
    public AlbumToolBarVH toolBarVH;

    public User user;
    /**
     * One-shot guard so showList scrolls to the selected course only on the first load that has a
     * selection, not on every later refresh.
     */
    public boolean scrolledToPlaying;
    /** Whether the list already uses the knowledge-point (jk) rows. */
    public boolean jkAdapter;

    /**
     * Created in onCreate and unregistered in onDestroy; both calls go through mActivity, so
     * registration and removal use the same context.
     */
    public BroadcastReceiver broadcastReceiver;
    /**
     * Built in setupList and shared by refreshView and every JK row holder; setupAdapter runs
     * after setupList, so the holders it creates receive a non-null listener.
     */
    public OnItemExposeListener itemExposeListener;

    /**
     * Set by showOverTimeCard; the broadcast receiver and dismissOverTimeCard close it when it is
     * non-null.
     */
    public OverTimeCardDialog overTimeCardDialog;
    /**
     * Created in onItemClick's svip_publish branch; onFreeCardReceived dismisses this same
     * instance after a successful free claim.
     */
    public AddSVipFreeAlbumDialog addSVipFreeAlbumDialog;

    /**
     * Sends an album_page_click event with the album's id, title, price and VIP price plus the
     * given location and feedback; any exception, such as a null album detail, is swallowed so
     * tracking cannot interrupt the click that triggered it.
     */
    private void trackAlbumClick(String click_location, String click_feedback) {
        if (PatchProxy.proxy(new Object[]{click_location, click_feedback}, this, changeQuickRedirect, false, 1847, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("album_id", mPresenter.getAlbumDetail().id);
            map.put("album_title", mPresenter.getAlbumDetail().getTitle());
            map.put("click_location", click_location);
            map.put("click_feedback", click_feedback);
            map.put("album_price", mPresenter.getAlbumDetail().album_price);
            map.put("album_vip_price", mPresenter.getAlbumDetail().album_vip_price);
            DubProviderManager.getInstance().mITrackProvider.track("album_page_click", map);
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Opens the album pay screen for a signed-in user and refreshes the page when payment returns
     * RESULT_OK; it is reached from the price dialog's original-price button in onItemClick.
     */
    private void startAlbumPurchase() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guest users get nothing from this call: the whole purchase flow sits inside this check.
        if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true)) {
            final AlbumDetail detail = mPresenter.getAlbumDetail();
            // 构造支付信息
            final AlbumBuyInfo buyInfo = new AlbumBuyInfo();
            // Copies the album's id, course count, prices, title and month validity into a
            // buy-info object that the pay builder below reads from.
            buyInfo.albumId = detail.id;
            buyInfo.count = detail.course_num;
            buyInfo.price = detail.album_price;
            buyInfo.vipPrice = detail.album_vip_price;
            buyInfo.title = detail.getTitle();
            buyInfo.validity = detail.getMonthValidity();
            // 异步发起
            Single.create(new SingleOnSubscribe<PayDetail>() {
                @Override
                public void subscribe(@NonNull SingleEmitter<PayDetail> emitter) throws Exception {
                    // 组装支付详情
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 1860, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // No scheduler is applied to this Single, so the builder runs on the calling
                    // thread during subscribe; amount is the full album price, discount the VIP
                    // price, and days come from the buy-info validity.
                    PayDetail.Builder builder = new PayDetail.Builder(buyInfo.albumId)
                            .setTitle(buyInfo.title)
                            .setDesc("全部集数")
                            .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                            .setAmount(buyInfo.price)
                            .setDiscount(buyInfo.vipPrice)
                            .setDays(buyInfo.getValidity());
                    // 可使用的优惠券
                    FZCoupon coupon = detail.coupon;
                    // A coupon is passed only when the album has one and it is usable; an absent
                    // or unusable coupon both become null on the builder.
                    if (coupon == null || !coupon.isCanUse()) {
                        coupon = null;
                    }
                    builder.setCoupon(coupon);
                    // 生成对象，成功
                    emitter.onSuccess(builder.build());
                }
            }).subscribe(new SingleObserver() {
                // The disposable is not kept; the Single completes synchronously, so there is
                // nothing left to cancel.
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onSuccess(@NonNull Object objResult) {
                    if (PatchProxy.proxy(new Object[]{objResult}, this, changeQuickRedirect, false, 1858, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 启动界面
                    final PayDetail detail = (PayDetail) objResult;
                    if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 1857, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Launches the pay activity built by the common pay provider with request code
                    // 100, and receives the result through the ActivityOnResult callback instead
                    // of the fragment's own onActivityResult.
                    getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider()
                            .getAlbumPayActivity(mActivity, detail), 100, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1859, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only a successful payment reloads the album so its bought state and
                            // rows update; a cancel or failure leaves the page as is, and a
                            // refresh exception is ignored.
                            if (resultCode == Activity.RESULT_OK) {
                                try {
                                    // 刷新页面
                                    mPresenter.refresh();
                                } catch (Exception ex) {
                                    // ignore
                                }
                            }
                        }
                    });
                }

                // A failure while building the PayDetail ends here without feedback, so no pay
                // screen opens.
                @Override
                public void onError(@NonNull Throwable e) {
                }
            });
        }
    }

    /**
     * Opens the course screen for one row, passing the course and album ids, the presenter's
     * institution id, album source and page origin, and tagging both jump and tab origin as the
     * album detail page.
     */
    public void startCourseDetail(CourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 1844, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        startActivity(CourseDetailActivity.createFeedJumpIntent(mActivity, detail.getId(),
                detail.getAlbumId(), mPresenter.getInstitutionId(),
                mPresenter.getAlbumSource())
                .putExtra("key_jump_from", "专辑详情页")
                .putExtra("key_tab_from", "专辑详情页")
                .putExtra(CourseDetailActivity.KEY_ALBUM_PAGE_FROM, mPresenter.getPageFrom()));
    }

    /**
     * Records a click on a course row as an album_page_click event with the course id, title and
     * its getDateFrom value as commend_type; exceptions are swallowed.
     */
    public final void trackCourseClick(CourseDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 1849, new Class[]{CourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", "点击");
            map.put("show_location", "专辑详情");
            map.put("commend_type", detail.getDateFrom());
            map.put("course_id", detail.id);
            map.put("course_title", detail.title);
            DubProviderManager.getInstance().mITrackProvider.track("album_page_click", map);
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Sends a browse exposure event for a fully visible row; unlike the click trackers this one
     * has no try/catch, so an exception from the provider reaches the expose listener.
     */
    private void trackAlbumVideoOfBrowse(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 1850, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", video.getId());
        map.put("course_title", video.getTitle());
        map.put("page", "首页");
        map.put("page_tab", "推荐");
        // Album items add album_id, album_title and type 专辑; other items rewrite course_id and
        // course_title with the same values and use type 配音视频, so the event always carries the
        // item's id under course_id.
        if (video.isAlbum()) {
            map.put("album_id", video.getId());
            map.put("album_title", video.getTitle());
            map.put("comment_type", "专辑");
        } else {
            map.put("course_id", video.getId());
            map.put("course_title", video.getTitle());
            map.put("comment_type", "配音视频");
        }
        map.put("event_type", "曝光");
        DubProviderManager.getInstance().getTrackProvider().track("album_page_browse", map);
    }

    /**
     * Asks DialogAdHelper to show its video ad dialog for the "album" slot; setupList calls this
     * only for non-guest users.
     */
    @Override
    public void showAlbumAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogAdHelper.showVideoAdDialog(mActivity, "album");
    }

    /** Puts the knowledge-point (jk) rows in place of the plain course rows (see showJkAlbum). */
    public void setupAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The new adapter reads the presenter's own data list, so the rows already loaded are kept
        // and no reload is needed for the switch.
        adapter = new CommonRecyclerAdapter<CourseDetail>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<CourseDetail> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 1867, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }

                // Every row type gets a JK holder; the album's bought flag is read once when each
                // holder is made, so holders reflect the purchase state at creation time.
                JKAlbumDetailItemVH vh = new JKAlbumDetailItemVH(mPresenter.getAlbumDetail().albumIsBuy(), itemExposeListener);
                vh.onCreateVH(AlbumDetailFragment.this.mActivity);
                return vh;
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 1868, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                AlbumDetailFragment.this.onItemClick(view, pos);
            }
        });
        // Adds a fresh header, which replaces headerVH; the new header shows album data only after
        // showList or showAlbumDetail binds it again.
        addHeaderToAdapter(adapter);
        refreshView.setAdapter(adapter);
    }

    /**
     * Builds the page name used for tracking and for the VIP page intents; with album id 42 it
     * returns "vip专辑详情页，album_42", and before the album loads it returns the bare name.
     */
    @Override
    public String getTrackName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1846, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (mPresenter.getAlbumDetail() == null) {
            return "vip专辑详情页";
        }
        return String.format("vip专辑详情页，album_%s", mPresenter.getAlbumDetail().id);
    }

    /**
     * Default adapter from the base list fragment with the album header added as its first row;
     * showJkAlbum may later replace it through setupAdapter.
     */
    @Override
    public CommonRecyclerAdapter<CourseDetail> createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1835, new Class[0], CommonRecyclerAdapter.class);
        if (proxyResult.isSupported) {
            return (CommonRecyclerAdapter) proxyResult.result;
        }
        CommonRecyclerAdapter<CourseDetail> adapter = super.createAdapter();
        addHeaderToAdapter(adapter);
        return adapter;
    }

    /**
     * Supplies the plain course row for the default adapter and keeps a reference to the newest
     * one in itemVH.
     */
    @Override
    public BaseViewHolder<CourseDetail> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1838, new Class[0], BaseViewHolder.class);
        if (proxyResult.isSupported) {
            return (BaseViewHolder) proxyResult.result;
        }
        itemVH = new AlbumItemVH();
        return itemVH;
    }

    /**
     * Finishes list setup after the base class: a placeholder with retry, no pull-to-refresh, the
     * exposure listener, the toolbar, and the album ad for non-guest users.
     */
    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupList();
        // CN: 占位页面
        // EN: placeholder view
        ChildPlaceHolderView placeHolderView = new ChildPlaceHolderView(mActivity);
        // The retry button subscribes the presenter again to reload the album and courses; the
        // click is also reported to Sensors auto-tracking on both the patched and unpatched paths.
        placeHolderView.setRetryClick(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1861, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // CN: 重试，订阅数据
                // EN: retry, subscribe data
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        refreshView.setPlaceHolderView(placeHolderView);
        // Pull-to-refresh is disabled; reloads come from retry, broadcasts, purchases or
        // onAlbumActionSuccess.
        refreshView.setRefreshEnable(false);
        // onItemViewVisible forwards visible ExposeItem rows to onExposeItemVisible, while
        // onItemExpose tracks browse events for course videos; both look the row up in whichever
        // adapter is attached at call time.
        itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isCompleteVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isCompleteVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 1862, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Items are looked up through the attached adapter. Only items that are ExposeItem
                // are forwarded.
                CommonRecyclerAdapter<CourseDetail> rvAdapter = adapter;
                Object item = rvAdapter.getItem(position);
                if (item instanceof ExposeItem) {
                    onExposeItemVisible((ExposeItem) item, isCompleteVisible, position);
                }
            }

            @Override
            public void onItemExpose(boolean isCompleteVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isCompleteVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 1863, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Partial visibility is ignored, so a row counts as a browse exposure only once it
                // is fully on screen.
                if (isCompleteVisible) {
                    // 根据位置获取item
                    CommonRecyclerAdapter<CourseDetail> rvAdapter = adapter;
                    Object item = rvAdapter.getItem(position);
                    if (item instanceof FZICourseVideo) {
                        trackAlbumVideoOfBrowse((FZICourseVideo) item);
                    }
                }
            }
        };
        refreshView.setItemExposeListener(itemExposeListener);
        // CN: 标题栏
        // EN: toolbar
        toolBarVH = new AlbumToolBarVH(new AlbumToolBarVH.AlbumToolBarListener() {
            @Override
            public void back(View view) {
                mActivity.finish();
            }

            @Override
            public void jumpToService(View view) {
                // the customer service chat
                mActivity.startActivity(DubProviderManager.getInstance().mIGlobalProvider.goToQiyuActivity(mActivity));
            }
        });

        // The album page's popup is shown only to non-guest users.
        if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
            showAlbumAd();
        }
    }

    /**
     * Registers for the payment-success and web-dialog broadcasts as soon as the fragment is
     * created, before its views exist.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1829, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // CN: 监听购买事件，刷新页面
        // EN: listen to pay event, refresh page.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 1854, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                // Any of the three payment-success actions reloads the album, since the user's
                // access to its courses may have changed.
                if (IBroadCastConstants.ACTION_VIP_PAY_SUC.equals(action) || IBroadCastConstants.ACTION_SVIP_PAY_SUC.equals(action) || DubbingConstants.ACTION_SVIP_FREEALBUM_SUC.equals(action)) {
                    mPresenter.refresh();
                } else if ("dubbing_webview_dialog".equals(action)) {
                    // The web dialog broadcast counts as a click on the over-time card: it sends a
                    // vip_exercise click event and closes the card, and does nothing when no card
                    // was shown.
                    if (overTimeCardDialog != null) {
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("nterbehavior", "点击");
                            map.put("show_location", "专辑弹窗");
                            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", map);
                        } catch (Exception ex) {
                            // ignore
                        }
                        overTimeCardDialog.dismiss();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
        intentFilter.addAction(DubbingConstants.ACTION_SVIP_FREEALBUM_SUC);
        intentFilter.addAction("dubbing_webview_dialog");
        // Paired with unregisterReceiver in onDestroy; the receiver stays live across view
        // recreation.
        mActivity.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Builds the base view, then hangs the toolbar on it and caches the current user for
     * onItemClick.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1830, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // toolBarVH must already exist from setupList; a null here would fail attachParent.
        toolBarVH.attachParent((ViewGroup) view);
        // Cached once per view; onItemClick uses its uid for the per-user play position, so a
        // change of login shows up only after the view is recreated.
        user = DubProviderManager.getInstance().mLoginProvider.getUser();
        refreshView.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Drops the header's context reference and removes the broadcast receiver registered in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (headerVH != null) {
            headerVH.mContext = null;
        }
        mActivity.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Releases the header's resources with the view; headerVH itself is kept until
     * addHeaderToAdapter replaces it.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        if (headerVH != null) {
            headerVH.release();
        }
    }

    /**
     * Decides what a tap on a course row does, checking access rules in a fixed order and stopping
     * at the first match.
     */
    @Override
    public void onItemClick(View view, int pos) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(pos)}, this, changeQuickRedirect, false, 1837, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes the adapter's items; a null result means there is no course at that
        // position and the tap is ignored.
        CourseDetail detail = adapter.getItem(pos);
        if (detail != null) {
            // Saves the album id, course id and position under user id 0, plus a per-user entry
            // keyed by the album id that maps to the tapped position, before any access check.
            PreferenceHelper.getInstance(mActivity).putWithUid(0, "key_album_play_key_id", mPresenter.getAlbumId());
            PreferenceHelper.getInstance(mActivity).putWithUid(0, "key_album_play_key_info", detail.id);
            PreferenceHelper.getInstance(mActivity).putWithUid(0, "key_album_play_key_pos", pos);
            PreferenceHelper.getInstance(mActivity).putWithUid(user.uid, mPresenter.getAlbumId(), pos);
            // Direct open happens, in order, for a free course, a non-empty institution id, a
            // bought album, a free album, or a time-limited free album; each path opens the
            // course, marks it selected in the presenter and tracks the click.
            if (detail.isFree()) {
                startCourseDetail(detail);
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            } else if (mPresenter.getInstitutionId() != null && !"".equals(mPresenter.getInstitutionId())) {
                startCourseDetail(detail);
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            } else if (mPresenter.getAlbumDetail().albumIsBuy()) {//已经购买全部的，直接成功
                startCourseDetail(detail);
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            } else if (mPresenter.getAlbumDetail().isFree()) {
                startCourseDetail(detail);
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            } else if (mPresenter.getAlbumDetail().isTimeLimitFree()) {
                startCourseDetail(detail);
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            } else if ("1".equals(mPresenter.getAlbumDetail().is_jk)) {
                // For a knowledge-point album (is_jk "1"), SVIP users open the course directly and
                // everyone else gets the SVIP price dialog.
                if (DubProviderManager.getInstance().getLoginProvider().getUser().isSVip()) {
                    startCourseDetail(detail);
                    mPresenter.selectCourse(pos);
                    trackCourseClick(detail);
                } else {
                    // 弹出价格框
                    // 展示开通svip弹窗
                    FZAdvertBean advertBean = mPresenter.getAdvert();
                    // An album price of 0 or below counts as free; for example price 0 gives true,
                    // and the original-price button is hidden below.
                    boolean isFree = mPresenter.getAlbumDetail().album_price <= 0;
                    // This inner block has its own patch guard, so a patch can replace only the
                    // dialog part while the checks above still run.
                    if (!PatchProxy.proxy(new Object[]{advertBean, new Byte(isFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1845, new Class[]{FZAdvertBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                        // Without an advert from the presenter, a default advert is built with a
                        // fixed SVIP sub-title so the dialog still has text to show.
                        if (advertBean == null) {// 没有广告，就默认一个值
                            advertBean = new FZAdvertBean();
                            advertBean.sub_title = "开通SVIP会员可以\n" +
                                    "·解锁全部英语提升计划\n" +
                                    "·畅享18项会员专属特权";
                        }
                        VipAdPriceDialog openUpDialog = new VipAdPriceDialog(mActivity, "SVIP免费畅学计划", advertBean,
                                new VipAdPriceDialog.OpenVipCommonListener() {
                                    @Override
                                    public void toOpenVip() {
                                        trackAlbumClick("开通SVIP免费学", "跳转会员中心");
                                        new OriginJump(mActivity, DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, getTrackName(), 1)).start();
                                    }

                                    @Override
                                    public void openVIPDelay() {
                                        // "直接原价购买": the album at its own price
                                        trackAlbumClick("直接原价购买", "");
                                        startAlbumPurchase();
                                    }

                                    @Override
                                    public void notOpenVip() {
                                        // the dialog closes itself
                                    }
                                }, mPresenter.getAlbumDetail().album_price + "",
                                mPresenter.getAlbumDetail().album_vip_price + "");
                        // Opening SVIP tracks the click and opens the VIP page in mode 1; the
                        // original-price choice tracks and calls startAlbumPurchase.
                        openUpDialog.show();
                        // The tweaks go after show(), which builds the dialog's views.
                        openUpDialog.setOpenNowText("开通SVIP免费学");
                        openUpDialog.setVipTipVisibility(View.GONE);
                        // The buy-at-original-price option shows only for a paid album, so a free
                        // album offers SVIP as the only action.
                        openUpDialog.setOpenDelayVisibility(isFree ? View.GONE : View.VISIBLE);
                    }
                }
            } else if (mPresenter.getAlbumDetail().svip_publish == 1) {
                // 送教材处理
                addSVipFreeAlbumDialog = new AddSVipFreeAlbumDialog(mActivity);
                addSVipFreeAlbumDialog.setOnDialogClickListener(new AddSVipFreeAlbumDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        // With claims left the album is given free; otherwise the SVIP year card is offered.
                        if (mPresenter.getAlbumDetail().give_publish_num > 0) {
                            mPresenter.cancelCollect();
                        } else {
                            new OriginJump(mActivity, DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, getTrackName(), 1)).start();
                        }
                    }
                });
                // For an SVIP-published album the dialog shows the album title and the number of
                // free claims left.
                String title = "专辑名称：" + mPresenter.getAlbumDetail().album_title;
                addSVipFreeAlbumDialog.setSubTitle(title);
                addSVipFreeAlbumDialog.setLeftTxt(mPresenter.getAlbumDetail().give_publish_num);
                String btnText = mPresenter.getAlbumDetail().give_publish_num == -1 ? "续费SVIP年卡" :
                        mPresenter.getAlbumDetail().give_publish_num == 0 ? "开通svip年卡" : "免费领取";
                // The button text comes from give_publish_num: -1 gives "续费SVIP年卡", 0 gives
                // "开通svip年卡", and any other value, such as 2, gives "免费领取", whose confirm calls
                // cancelCollect.
                addSVipFreeAlbumDialog.setBtnText(btnText);
                addSVipFreeAlbumDialog.show();
            } else if (detail.isSvip() && !DubProviderManager.getInstance().getUser().isSvip()) {
                // An SVIP course tapped by a non-SVIP user shows the tracked SVIP advert dialog
                // under tag svip_album_pop_tag; errors while showing it are ignored.
                try {
                    //svip
                    FZVipTransferUtil.showAdvertDialogForTrack(mPresenter.getSubscriptions(), mActivity, new TrackBundle(mPresenter.getAlbumDetail().id, mPresenter.getAlbumDetail().album_title, getTrackName(), "svip_album_pop_tag"));
                } catch (Exception ex) {
                }
            } else if (detail.isVip() && !DubProviderManager.getInstance().getUser().isVip()) {
                // Same for a VIP course and a non-VIP user, tracked under vip_album_pop_tag; this
                // is checked only after the SVIP case.
                try {
                    //vip
                    FZVipTransferUtil.showAdvertDialogForTrack(mPresenter.getSubscriptions(), mActivity, new TrackBundle(mPresenter.getAlbumDetail().id, mPresenter.getAlbumDetail().album_title, getTrackName(), "vip_album_pop_tag"));
                } catch (Exception ex) {
                }
            } else {
                // 配音课
                startCourseDetail(detail);
                // Fallback when no rule above blocks the course: it opens like a free one, with
                // selection and tracking.
                mPresenter.selectCourse(pos);
                trackCourseClick(detail);
            }
        }
    }

    /**
     * After the base class shows or hides the list, rebinds the header and scrolls once to the
     * presenter's selected course.
     */
    @Override
    public void showList(boolean showContent) {
        if (PatchProxy.proxy(new Object[]{new Byte(showContent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1834, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(showContent);
        AlbumDetail album = mPresenter.getAlbumDetail();
        // 刷新头部
        if (album != null) {
            // The header is bound only once the album has loaded; before that it keeps its
            // previous content.
            headerVH.bindAlbum(album, 0);
        }
        // 滚动至正在播放项
        if (mPresenter.getSelectedIndex() != -1 && !scrolledToPlaying) {
            // A selected index of -1 means no course is selected; the flag is set before posting,
            // so a later showList cannot queue a second scroll.
            scrolledToPlaying = true;
            refreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1866, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZRecyclerScrollUtil scrollUtil = new FZRecyclerScrollUtil();
                    // The 300 ms delay lets the list lay out its rows before scrolling; the +1
                    // skips the header row, so selected index 3 scrolls to position 4.
                    scrollUtil.scrollToPosition(mPresenter.getSelectedIndex() + 1, refreshView.getRecyclerView(), true);
                }
            }, 300);
        }
    }

    /**
     * Runs after a free album claim succeeds: shows a success toast and closes the claim dialog
     * created in onItemClick.
     */
    @Override
    public void onFreeCardReceived() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, "领取成功");
        addSVipFreeAlbumDialog.dismiss();
    }

    /**
     * Opens the over-time card dialog for the given card id, which only its cancel button or the
     * web dialog broadcast can close, since touches outside are ignored.
     */
    @Override
    public void showOverTimeCard(String freeCardId) {
        if (PatchProxy.proxy(new Object[]{freeCardId}, this, changeQuickRedirect, false, 1841, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        overTimeCardDialog = new OverTimeCardDialog(mActivity, freeCardId, new OverTimeCardDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1871, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                overTimeCardDialog.dismiss();
            }
        });
        overTimeCardDialog.setCanceledOnTouchOutside(false);
        overTimeCardDialog.show();
        try {
            // Tracks the card's exposure; the broadcast handler tracks the matching click under
            // the same show_location.
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", "曝光");
            map.put("show_location", "专辑弹窗");
            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", map);
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Closes the over-time card if one was shown; also reached through onNoOverTimeCard.
     */
    @Override
    public void dismissOverTimeCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (overTimeCardDialog != null) {
            overTimeCardDialog.dismiss();
        }
    }

    /**
     * Binds the album into the header when both exist; a call before the header is created, or
     * with a null album, is a no-op.
     */
    @Override
    public void showAlbumDetail(AlbumDetail albumDetail) {
        if (headerVH != null && albumDetail != null) {
            headerVH.bindAlbum(albumDetail, 0);
        }
    }

    /**
     * Ends any refresh indicator once loading finishes.
     */
    @Override
    public void onLoadFinished() {
        // the page is in: stop the pull-to-refresh spinner if one is turning
        refreshView.setRefreshing(false);
    }

    @Override
    public void showJkAlbum() {
        // A knowledge-point album lists its courses with the jk row; the adapter is switched once.
        if (!jkAdapter) {
            jkAdapter = true;
            setupAdapter();
        }
    }

    @Override
    public void onNoOverTimeCard() {
        dismissOverTimeCard();
    }

    /**
     * Reloads the album so the page reflects the result of the action.
     */
    @Override
    public void onAlbumActionSuccess() {
        // reload, so the album shows its new state
        mPresenter.refresh();
    }

    /**
     * Reuses the free-claim handling, so success shows the same toast and closes the claim dialog.
     */
    @Override
    public void onCancelCollectSuccess() {
        // cancelCollect is the presenter's free-give request for an SVIP publisher's album
        onFreeCardReceived();
    }

    /**
     * Creates the fragment with the given id stored in its arguments.
     */
    public static AlbumDetailFragment newInstance(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 1828, new Class[]{String.class}, AlbumDetailFragment.class);
        if (proxyResult.isSupported) {
            return (AlbumDetailFragment) proxyResult.result;
        }
        AlbumDetailFragment fragment = new AlbumDetailFragment();

        Bundle bundle = new Bundle();
        // The id is stored under the same key that onItemClick uses in preferences for the played
        // course id.
        bundle.putString("key_album_play_key_info", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Adds a new header row to the given adapter and keeps it in headerVH, so every adapter built
     * by createAdapter or setupAdapter starts with exactly one header.
     */
    public void addHeaderToAdapter(CommonRecyclerAdapter<CourseDetail> adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 1843, new Class[]{CommonRecyclerAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        headerVH = new AlbumHeaderVH();
        adapter.addHeader(headerVH);
    }
}
