/*
 * Fragment for the VIP home page, with a presenter that loads the module list and the current
 * user. onCreateView inflates the layout, sets the presenter, runs ARouter injection and builds
 * the views in initView. onViewCreated then attaches the module adapter to the presenter's data
 * and registers a receiver that reloads after a VIP or SVIP payment. The presenter answers through
 * showData, showEmpty and showError, and bindData refreshes both headers and the privilege grid
 * from the user. A scroll listener swaps in a floating copy of the header past a threshold, and
 * onDestroyView unregisters the receiver and releases the ad view holders.
 */
package com.fz.childmodule.vip.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.fz.childmodule.vip.ui.presenter.VipHomePresenter;
import com.fz.childmodule.vip.vh.HomeVipHeaderInfoVH;
import com.fz.childmodule.vip.vh.VipHomeAdVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;

public class VipHomeFragment extends FZBaseFragment<IVipHomeContract.IPresenter> implements IVipHomeContract.IView {
    /**
     * Arguments key under which newInstance stores the top-divider flag and initView reads it
     * back.
     */
    private static final String KEY_TOP_DIVIDER = "KEY_TOP_DIVIDER";

    public static ChangeQuickRedirect changeQuickRedirect;
    public View dividerTop;
    public FrameLayout layoutHeader1;
    public FrameLayout layoutHeader2;
    public ChildPlaceHolderView placeHolderView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so the two calls must stay
     * paired.
     */
    public BroadcastReceiver payReceiver;
    public boolean topDividerVisible;
    /**
     * Scroll offset in pixels, equal to 93 dp, at which the floating header appears;
     * getHeaderOpaque also divides by it.
     */
    public int scrollThreshold;
    /**
     * Shared with the scroll listener so it changes header visibility only when the state flips.
     */
    public boolean headerShown;
    public NestedScrollView scrollView;
    public RecyclerView vipPrivilegeList;
    public HomeVipHeaderInfoVH headerInfoVH1;
    public HomeVipHeaderInfoVH headerInfoVH2;
    /**
     * Filled by the main adapter as ad holders are created, and emptied of work in onDestroyView.
     */
    public List<VipHomeAdVH> adVHList = new ArrayList<>();
    public CommonRecyclerAdapter<VipPrivilege> privilegeAdapter;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Makes the browse event in setMenuVisibility fire at most once per fragment instance.
     */
    public boolean firstShow = true;

    /**
     * Passing the flag through arguments keeps it with the fragment when the system recreates it.
     */
    public static VipHomeFragment newInstance(boolean showTopDivider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(showTopDivider ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 26235, new Class[]{Boolean.TYPE}, VipHomeFragment.class);
        if (result.isSupported) {
            return (VipHomeFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_TOP_DIVIDER, showTopDivider);
        VipHomeFragment vipHomeFragment = new VipHomeFragment();
        vipHomeFragment.setArguments(bundle);
        return vipHomeFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26236, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The order matters: the presenter must exist before onViewCreated reads its data,
        // injection fills mITrackProvider, and initView sets the views that onViewCreated and
        // bindData use.
        View view = inflater.inflate(R.layout.module_viparea_fragment_viphome_content, container, false);
        setPresenter(new VipHomePresenter(this));
        ARouter.getInstance().inject(this);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Undoes the registration in onViewCreated on the same activity.
        mActivity.unregisterReceiver(payReceiver);
        // Any exception while releasing ad holders is swallowed, so teardown always finishes; null
        // entries are skipped.
        try {
            for (VipHomeAdVH adVH : adVHList) {
                if (adVH != null) {
                    adVH.releaseHandler();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26238, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // recyclerView was set in initView during onCreateView, which runs before this method.
        adapter = createAdapter();
        // The adapter is given the presenter's data list, and getItemViewType also reads that
        // list, so after loading, bindData only has to notify the adapter.
        adapter.setDatas((List) ((IVipHomeContract.IPresenter) mPresenter).getData());
        recyclerView.setAdapter(adapter);

        // Only the VIP and SVIP payment-success actions trigger loadData; a null action is
        // ignored.
        payReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 26251, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if (action != null && (action.equals(IBroadCastConstants.ACTION_VIP_PAY_SUC) || action.equals(IBroadCastConstants.ACTION_SVIP_PAY_SUC))) {
                    ((IVipHomeContract.IPresenter) mPresenter).loadData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
        intentFilter.addAction(IBroadCastConstants.ACTION_USERINFO_CHANGED);

        // Registered on the activity instead of the fragment's context, so onDestroyView
        // unregisters it from the same object.
        mActivity.registerReceiver(payReceiver, intentFilter);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(menuVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 26237, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setMenuVisibility(menuVisible);
        // The browse event is sent the first time the fragment becomes visible and never again.
        if (firstShow && menuVisible) {
            firstShow = false;
            // Any exception here, including one from a track provider that injection has not set
            // yet, is swallowed; firstShow is already false by then, so the event is not retried.
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page_source", "会员tab点击");
                mITrackProvider.track("square_member_browse", params);
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    protected void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26246, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Two instances of the header view holder are created: one is fixed in layoutHeader1, and
        // the other is in layoutHeader2, which starts hidden and is shown by the scroll listener.
        dividerTop = view.findViewById(R.id.mDividerTop);
        layoutHeader1 = view.findViewById(R.id.mLayoutHeader1);
        layoutHeader2 = view.findViewById(R.id.mLayoutHeader2);
        headerInfoVH1 = new HomeVipHeaderInfoVH();
        View layout1 = LayoutInflater.from(mActivity).inflate(headerInfoVH1.getLayoutResId(), layoutHeader1, false);
        headerInfoVH1.bindView(layout1);
        headerInfoVH1.attachTo(layoutHeader1);

        headerInfoVH2 = new HomeVipHeaderInfoVH();
        View layout2 = LayoutInflater.from(mActivity).inflate(headerInfoVH2.getLayoutResId(), layoutHeader2, false);
        headerInfoVH2.bindView(layout2);
        headerInfoVH2.attachTo(layoutHeader2);
        layoutHeader2.setVisibility(View.GONE);

        // getArguments returns null for a fragment not made by newInstance, and then this line
        // throws NullPointerException.
        topDividerVisible = getArguments().getBoolean(KEY_TOP_DIVIDER, false);
        if (topDividerVisible) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }

        scrollView = view.findViewById(R.id.mScrollView);
        vipPrivilegeList = view.findViewById(R.id.mVipPrivilegeList);
        // The threshold depends on density; at 3x, 93 dp is 279 px.
        scrollThreshold = FZUtils.dpToPx(mActivity, 93);
        // View.setOnScrollChangeListener exists only from API 23 (M); below that the floating
        // header never appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new VipHomeFragment$4(this));
        }

        recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling, which
        // keeps the scroll listener receiving every offset.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // The placeholder is added over the root view with a white background and starts in the
        // loading state until data or an error arrives.
        placeHolderView = new ChildPlaceHolderView(getContext());
        placeHolderView.addIfGroup(view);
        placeHolderView.rootView.setBackgroundColor(Color.WHITE);
        placeHolderView.retryListener = new VipHomeFragment$5(this);
        placeHolderView.showLoading();

        initPrivilegeList();
    }

    // Alpha of the floating header: from 0.5 up to 1 as the page scrolls past the threshold.
    static float getHeaderOpaque(VipHomeFragment fragment, int scrollY) {
        // A supported PatchProxy result supplies the alpha; otherwise the call goes to the
        // instance method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment, new Integer(scrollY)}, null, changeQuickRedirect, true, 26249, new Class[]{VipHomeFragment.class, Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return fragment.getHeaderOpaque(scrollY);
    }

    private float getHeaderOpaque(int scrollY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, 26245, new Class[]{Integer.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return (Float) result.result;
        }
        // With a threshold of 279: scrollY 279 gives 0.5, 418 gives 0.5 + 139/279, about 0.998,
        // and 558 or more is capped at 1.0; the caller only asks once scrollY has reached the
        // threshold, so the value never drops below 0.5.
        return 0.5f + Math.min(0.5f, (scrollY - scrollThreshold) * 1.0f / scrollThreshold);

    }

    private void initPrivilegeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The privilege adapter and its click listener are built once here, and bindData later
        // only replaces the data.
        privilegeAdapter = new VipHomeFragment$2(this);
        privilegeAdapter.setOnItemClickListener(new VipHomeFragment$3(this));

        vipPrivilegeList.setNestedScrollingEnabled(false);
        // The grid has four columns, matching the count of 4 that bindData passes to
        // getVipPrivileges.
        vipPrivilegeList.setItemViewCacheSize(1);
        vipPrivilegeList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        vipPrivilegeList.setAdapter(privilegeAdapter);

    }

    @Override
    public void showData(List<VipModuleDataItem> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26248, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list goes to bindData, which passes it only to PatchProxy; the page is drawn again
        // from the presenter's own data.
        List list = (List) data;
        bindData(list);
    }

    protected void bindData(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 26241, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hiding the placeholder shows the list that onViewCreated bound to the presenter's data,
        // and notifyDataSetChanged makes the adapter read it again.
        placeHolderView.hide();
        adapter.notifyDataSetChanged();
        // The user drives both header copies and the choice of privileges, using its VIP and SVIP
        // flags.
        User user = ((IVipHomeContract.IPresenter) mPresenter).getUser();
        headerInfoVH1.bindUser(user, 0);
        headerInfoVH2.bindUser(user, 0);
        privilegeAdapter.setDatas(((IVipHomeContract.IPresenter) mPresenter).getVipPrivileges(user.isVip(), user.isSVip(), 4));
    }

    protected CommonRecyclerAdapter createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26247, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // Subclasses can override this to supply another module adapter; onViewCreated uses
        // whatever is returned.
        return new VipHomeFragment$6(this);
    }

    @Override
    public void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26243, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the error text is set; any change to the placeholder's display state is left to
        // setErrorText.
        placeHolderView.setErrorText(error);
    }

}
