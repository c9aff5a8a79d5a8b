/*
 * Shows the membership center as a vertical list whose rows are built from the presenter's module
 * list, with a placeholder view for loading and errors and a bottom shortcut bar that appears once
 * the first row scrolls out of view. The presenter pushes results through showList, showError and
 * showMessage. The adapter is created on the first showList and then only redrawn, and the row
 * holders call back into the presenter to open modules, change tabs and select packages.
 * onCreateView must bind the views before onViewCreated styles the shortcut button and registers a
 * payment broadcast receiver on the host activity. onDestroyView unregisters that receiver and
 * releases the ad holders.
 */
package com.fz.childmodule.vip.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.ui.contract.IVipCenterContract;
import com.fz.childmodule.vip.vh.AbsVipHomeAlbumVH;
import com.fz.childmodule.vip.vh.UnKnowVH;
import com.fz.childmodule.vip.vh.VipADVH;
import com.fz.childmodule.vip.vh.VipCardVH;
import com.fz.childmodule.vip.vh.VipCenterActiveVH;
import com.fz.childmodule.vip.vh.VipCouponVH;
import com.fz.childmodule.vip.vh.VipHomeBlueCourseVH;
import com.fz.childmodule.vip.vh.VipHomeNewAlbumVH;
import com.fz.childmodule.vip.vh.VipModuleDiscountVH;
import com.fz.childmodule.vip.vh.VipModuleTagListVH;
import com.fz.childmodule.vip.vh.VipPackageVH;
import com.fz.childmodule.vip.vh.VipPrivilegeVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：会员中心
 */
public class VipCenterFragment extends FZBaseFragment<IVipCenterContract.IPresenter> implements View.OnClickListener,
        IVipCenterContract.IView {
    /**
     * Stores the entry source under the "jumpForm" argument; onCreateView reads it back and later
     * hands it to the privilege and package row holders.
     */
    public static VipCenterFragment newInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("jumpForm", s);
        VipCenterFragment fragment = new VipCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public RecyclerView recyclerView;
    /**
     * Created lazily by the first showList call and reused by every later call.
     */
    public CommonRecyclerAdapter adapter;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Null when the fragment has no arguments, and an empty string when arguments exist without
     * the key.
     */
    String jumpForm;
    public ViewGroup shortcutLayout;
    public TextView shortcutButton;
    /**
     * Set whenever the adapter creates a package row; the shortcut button's click is forwarded to
     * it.
     */
    public VipPackageVH packageHolder;
    /**
     * Read from the host activity's intent in onCreateView, before any adapter exists, so the
     * package row receives it; null when the extra is absent.
     */
    String couponId;
    /**
     * Every ad holder the adapter creates is kept here so onDestroyView can release each one.
     */
    List<VipADVH> advhList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.module_viparea_fragment_vipcenter, container, false);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // The "" default covers a bundle that lacks the key.
        if (getArguments() != null) {
            jumpForm = getArguments().getString("jumpForm", "");
        }

        shortcutLayout = view.findViewById(R.id.mLayoutShortcut);
        shortcutButton = view.findViewById(R.id.mTvShortcut);
        // The fragment is the listener; onClick forwards the tap to the package row.
        shortcutButton.setOnClickListener(this);

        placeHolderView = new ChildPlaceHolderView(getContext());
        placeHolderView.attachTo(view);
        // Loading stays visible until the presenter calls showList, showError or showMessage.
        placeHolderView.showLoading();
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeHolderView.showLoading();
                // Retry resets the placeholder to loading and asks the presenter for the same data
                // again.
                mPresenter.requestData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A first visible position above 0 means row 0 has scrolled fully out of view;
                // while any part of row 0 still shows, the position is 0 and the bar is hidden.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                    showShortcut();
                    // Applied on every scroll event while the bar shows, so this 52dp bottom
                    // padding replaces the 48dp that showShortcut sets.
                    VipCenterFragment.this.recyclerView.setPadding(0, 0, 0, FZUtils.dpToPx(mActivity, 52));
                } else {
                    hideShortcut();
                    VipCenterFragment.this.recyclerView.setPadding(0, 0, 0, 0);
                }

            }
        });
        couponId = mActivity.getIntent().getStringExtra("key_user_coupon_id");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Needs shortcutButton, which onCreateView has already bound; it applies the button's
        // drawable and white text.
        updateShortcutStyle(mPresenter.getPageCount());

        // On a VIP or SVIP payment-success broadcast it reloads the page through the presenter,
        // and on "action_cancle_mouth" it finishes the screen.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "com.prilavex.child.peiyin.intent.action.ACTION_VIP_PAY_SUC":
                    case "com.prilavex.child.peiyin.intent.action.ACTION_SVIP_PAY_SUC":
                        mPresenter.requestData();
                        break;
                    case "action_cancle_mouth":
                        finish();
                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_VIP_PAY_SUC");
        filter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_SVIP_PAY_SUC");
        filter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_USERINFO_CHANGED");
        filter.addAction("action_cancle_mouth");
        // Registered on the host activity rather than the fragment, so onDestroyView must
        // unregister it from the same activity.
        mActivity.registerReceiver(receiver, filter);
    }


    @Override
    public void onDestroyView() {
        //unregister receiver
        mActivity.unregisterReceiver(receiver);
        // Exceptions thrown while releasing are swallowed, so super.onDestroyView is still
        // reached.
        try {
            for (VipADVH adviewpagerHolder : advhList) {
                if (adviewpagerHolder != null) {
                    adviewpagerHolder.release();
                }
            }
        } catch (Exception ignored) {

        }
        super.onDestroyView();
    }

    private BroadcastReceiver receiver;

    /**
     * Resets the shortcut button to the open-VIP drawable with white text; the passed index does
     * not change the result.
     */
    private void updateShortcutStyle(int index) {
        shortcutButton.setBackgroundResource(R.drawable.module_viparea_shape_open_vip);
        shortcutButton.setTextColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * Returning early while the bar is already visible keeps the one-second fade-in from
     * restarting on every scroll event.
     */
    private void showShortcut() {
        if (shortcutLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // The holding activity's toolbar divider is shown together with the bar and hidden again
        // in hideShortcut.
        getHoldingActivity().mToolbarDivider.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(1000);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(anim);
        shortcutLayout.startAnimation(anim);
        shortcutLayout.setVisibility(View.VISIBLE);
        recyclerView.setPadding(0, 0, 0, FZUtils.dpToPx(mActivity, 48));
    }

    /**
     * Has no visibility guard, so it runs on every scroll event near the top and each time clears
     * the padding, divider and bar.
     */
    private void hideShortcut() {
        recyclerView.setPadding(0, 0, 0, FZUtils.dpToPx(mActivity, 0));
        getHoldingActivity().mToolbarDivider.setVisibility(View.GONE);
        shortcutLayout.setVisibility(View.GONE);
    }

    /**
     * Only the first call hands a list to the adapter; later calls pass nothing new and just
     * request a redraw.
     */
    @Override
    public void showList(List list) {
        placeHolderView.showContent();
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setDatas(list);
            recyclerView.setAdapter(adapter);
        } else {
            // Posting defers the redraw to a later pass of the thread's message queue instead of
            // running it inside showList.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
            }
        }
    }

    @Override
    public void refreshVipInfo() {
        // Adapter positions line up with the presenter's module list because getItemViewType
        // indexes that same list by position; the adapter must already exist, which means showList
        // has run.
        for (int i = 0; i < mPresenter.getModuleList().size(); i++) {
            if (mPresenter.getModuleList().get(i).getModule().equals("vip_info"))
                adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void showMonthlyPayFailDialog() {
        // Builds a one-button dialog: left-aligned text, no divider, no cancel button, and a
        // confirm button 200dp wide.
        MagicSimpleDialog simpleDialog = new MagicSimpleDialog(mActivity);
        simpleDialog.contentText.setGravity(Gravity.LEFT);
        simpleDialog.dividerView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = simpleDialog.confirmButton.getLayoutParams();
        simpleDialog.cancelButton.setVisibility(View.GONE);
        // Converts 200dp to pixels for the current screen; at a density of 2.0 this gives 400px.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        simpleDialog.confirmButton.setLayoutParams(params);
        simpleDialog.setContent("你本次支付的微信号已经开通过连续包月套餐，本次开通的连续包月套餐转为普通一个月会员套餐,你可以使用未开通过连续包月的微信号开通连续包月");
        // The flag is stored per user id and cleared before showing, so one set flag produces
        // exactly one dialog.
        if (PreferenceHelper.getInstance(mActivity).getBoolean(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_mouth_fail", false)) {
            PreferenceHelper.getInstance(mActivity).put(VipProviderManager.getInstance().mLoginProvider.getUser().uid, "key_mouth_fail", false);
            simpleDialog.show();
        }
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showMessage(String s) {
        placeHolderView.showMessage(s);
    }


    /**
     * Row types come from each module's name, but presenter.handleItemClick acts as a gate: any
     * item it rejects becomes typeNone and is drawn by UnKnowVH.
     */
    private CommonRecyclerAdapter createAdapter() {

        return new CommonRecyclerAdapter() {
            final int typeNone = -1;
            final int typeVip = 1;
            final int typeAlbum = 2;
            final int typePayAlbum = 3;
            final int typeNewAlbum = 4;
            final int typeCoupon = 5;
            final int typeVipInfo = 6;
            final int typeUserInfo = 7;
            final int typePackageInfo = 8;
            final int typeBlueCourse = 9;
            final int typeVipAd = 10;

            // Last card index reported by the user-info row, passed on to the presenter and the
            // shortcut styling.
            int showIndex = 0;

            @Override
            public int getItemViewType(int position) {
                // Reads from the presenter's list rather than the adapter's data, so the two must
                // stay the same length and order.
                VipModuleDataItem item = mPresenter.getModuleList().get(position);
                if (!mPresenter.handleItemClick(item)) {
                    return typeNone;
                }

                switch (item.getModule()) {
                    case "vip":
                        return typeVip;
                    case "vip_album":
                    // These three module names share one tag-list row layout.
                    case "audio_strate":
                    case "svip_content":
                        return typeAlbum;

                    case "pay_album":
                        return typePayAlbum;
                    case "new_album":
                        return typeNewAlbum;
                    case "coupon":
                        return typeCoupon;
                    case "vip_info":
                        return typeVipInfo;
                    case "user_info":
                        return typeUserInfo;
                    case "package_info":
                        return typePackageInfo;
                    case "blue_course":
                        return typeBlueCourse;
                    case "vip_ad":
                        return typeVipAd;
                    // An unknown module name falls through to typeNone, the same as a rejected
                    // item.
                    default:
                        break;
                }
                return typeNone;
            }

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                BaseViewHolder holder;
                switch (viewType) {
                    case typeNone:
                        holder = new UnKnowVH();
                        break;
                    case typeAlbum:
                        holder = new VipModuleTagListVH("会员中心", new VipModuleTagListVH.Callback() {
                            @Override
                            public void onItemClick(View view, String tag, int index) {
                                mPresenter.openModule(tag, index);
                            }
                        });
                        break;
                    case typePayAlbum:
                        holder = new VipModuleDiscountVH("会员中心", new VipModuleDiscountVH.Callback() {
                            @Override
                            public void onItemClick(View view, String tag, int index) {
                                mPresenter.openModule(tag, index);
                            }
                        });
                        break;
                    case typeVip:
                        holder = new VipADVH();
                        // Tracked for release in onDestroyView, since ad holders are built only
                        // here.
                        advhList.add((VipADVH) holder);
                        break;
                    case typeNewAlbum:
                        holder = new VipHomeNewAlbumVH("会员中心", new AbsVipHomeAlbumVH.Callback() {
                            @Override
                            public void onMoreClick(View view) {
                                mPresenter.loadData();
                            }
                        });
                        break;
                    case typeCoupon:
                        holder = new VipCouponVH("会员中心", new VipCouponVH.Callback() {
                            @Override
                            public void onCouponClick(String couponId) {
                                mPresenter.openUrl(couponId);
                            }
                        });
                        break;
                    case typeVipInfo:
                        // The privilege row gets the entry source and 10dp of bottom padding.
                        VipPrivilegeVH holder1 = new VipPrivilegeVH(jumpForm);
                        holder1.setPadding(new int[]{0, 0, 0, FZUtils.dpToPx(getContext(), 10)});
                        holder = holder1;
                        break;
                    case typeUserInfo:
                        // A tab change on the card row stores the index, tells the presenter, and
                        // restyles the shortcut button, in that order.
                        holder = new VipCardVH(new VipCardVH.OnShowIndexChangedListener() {
                            @Override
                            public void onShowIndexChanged(int index) {
                                showIndex = index;
                                mPresenter.selectTab(showIndex);
                                updateShortcutStyle(index);
                            }
                        }, mPresenter.getMonthModule());
                        break;
                    case typePackageInfo:
                        // A newly created package row replaces the previous one in the field, so
                        // the shortcut button always drives the most recent holder.
                        packageHolder = new VipPackageVH(new VipPackageVH.Callback() {
                            @Override
                            public void onActionTextChanged(String action) {
                                // The bar's label mirrors the package row's action text, so both
                                // buttons read the same.
                                shortcutButton.setText(action);
                            }

                            @Override
                            public void onPackageSelected(int current) {
                                // Forwards the selected package position to the presenter as its
                                // page index.
                                mPresenter.setPageIndex(current);
                            }
                        }, couponId, jumpForm);
                        holder = packageHolder;
                        break;
                    case typeBlueCourse:
                        holder = new VipHomeBlueCourseVH("会员中心", new AbsVipHomeAlbumVH.Callback() {
                            @Override
                            public void onMoreClick(View view) {
                                // The blue-course row's "more" action refreshes through the
                                // presenter, while the new-album row's "more" calls loadData
                                // instead.
                                mPresenter.refresh();
                            }
                        }, false, false);
                        break;
                    case typeVipAd:
                        holder = new VipCenterActiveVH();
                        break;
                    default:
                        holder = new UnKnowVH();
                        break;
                }
                return holder;
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Tapping the bar simulates a tap on the package row's signed layout, so both paths run
        // the same purchase handling; nothing happens before a package row has been created.
        if (v == shortcutButton) {
            if (packageHolder != null) {
                packageHolder.singedLayout.performClick();
            }
        }
    }


}
