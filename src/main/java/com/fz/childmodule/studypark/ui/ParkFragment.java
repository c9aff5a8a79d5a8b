package com.fz.childmodule.studypark.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.ui.contracter.ParkContracter;
import com.fz.childmodule.studypark.ui.persenter.ParkPresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.IndexADVH;
import com.fz.childmodule.studypark.vh.IndexAnimation;
import com.fz.childmodule.studypark.vh.IndexMagicThree;
import com.fz.childmodule.studypark.vh.IndexMagicVH;
import com.fz.childmodule.studypark.vh.IndexMaterialVH;
import com.fz.childmodule.studypark.vh.IndexPictureVH;
import com.fz.childmodule.studypark.vh.IndexReportVH;
import com.fz.childmodule.studypark.vh.IndexSchemeVH;
import com.fz.childmodule.studypark.vh.IndexTestVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.lib.childbase.utils.FZLandUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.SimpleToolbar;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParkFragment extends FZBaseFragment<ParkContracter.IPersenter> implements ParkContracter.IView, HideEvaluationDialog.HideEvaluationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleToolbar toolbar;
    public SwipeRefreshRecyclerView recyclerView;
    public ChildPlaceHolderView placeHolderView;
    public CommonRecyclerAdapter adapter;
    public BroadcastReceiver receiver;
    public boolean firstVisit = true;
    public static ParkFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 25028, new Class[0], ParkFragment.class);
        if (result.isSupported) {
            return (ParkFragment) result.result;
        }
        return new ParkFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container,
            savedInstanceState}, this, changeQuickRedirect, false, 25029, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_studypark_fragment_park, container, false);
        setPresenter(new ParkPresenter(mActivity, this));
        initView(view);
        EventBus.getDefault().register(this);

        // 刷新广播
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context,
                    intent}, this, changeQuickRedirect, false, 25044, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if ("ACTION_REFRESH_PARK_FRAGMENT".equals(action) || "MagicServiceConstantsACTION.TRANS.COMPLETED".equals(action) || "MagicServiceConstants.ACTION.EXAM.COMPLETED".equals(action) || "com.fz.childmodule.stage.service.action.evaluation.success".equals(
                    action)) {
                    CommonHelper.logInfoConcat("", action, TAG);
                    mPresenter.loadData();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_PARK_FRAGMENT");
        filter.addAction("MagicServiceConstantsACTION.TRANS.COMPLETED");
        filter.addAction("MagicServiceConstants.ACTION.EXAM.COMPLETED");
        filter.addAction("com.fz.childmodule.stage.service.action.evaluation.success");
        getHoldingActivity().registerReceiver(receiver, filter);
        return view;
    }

    @Override public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getHoldingActivity().unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 25041, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        toolbar = rootView.findViewById(R.id.mSimpleToolbar);
        toolbar.setTitleText("");
        toolbar.setUnReadMailCount(0);
        toolbar.tvTitle.setTextColor(getResources().getColor(R.color.lib_childbase_c3));
        if (FZLandUtils.isTablet(mActivity)) {
            toolbar.imageLeft.setVisibility(View.VISIBLE);
            toolbar.imageLeft.setImageResource(R.drawable.nav_icon_back_black);
            toolbar.imageLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25045, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mActivity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            toolbar.imageLeft.setVisibility(View.GONE);
        }

        toolbar.imageMail.setImageResource(R.drawable.module_studypark_nav_icon_msg_black);
        toolbar.imageMail.clearColorFilter();
        toolbar.adjustStatusBarHeight(mActivity);
        toolbar.statsBar.setBackgroundColor(Color.WHITE);
        toolbar.setDividerVisibile(false);

        toolbar.mailLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25046, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    Map<String, Object> taMap = new HashMap<>();
                    taMap.put("click_location", "");
                    TrackDotUtils.track(taMap, "study_fairyland_click");
                } catch (Exception e) {
                }
                Intent jumpIntent = StudyProviderManager.getInstance().mModuleMineProvider.getMessageIntent(mActivity);
                new OriginJump(mActivity, jumpIntent).jump();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView = rootView.findViewById(R.id.mSwipeView);
        recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25047, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadData();
            }

            @Override public void onLoadMore() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25048, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        recyclerView.setPlaceHolderView(placeHolderView);

        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.lib_childbase_c1));
        DividerDecoration mDecor = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), LinearLayout.VERTICAL);
        mDecor.drawFirstDivider = true;
        recyclerView.getRecyclerView().addItemDecoration(mDecor);

        adapter = new CommonRecyclerAdapter<StudyIndexWrapper>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 25049, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                StudyIndexWrapper wrapper = (StudyIndexWrapper) getItem(position);
                if (wrapper == null) {
                    return -1;
                }
                if ("rateLevel".equals(wrapper.module)) {
                    return 1;
                }
                if ("studyReport".equals(wrapper.module)) {
                    return 2;
                }
                if (StudyIndexWrapper.MODULE_MAGIC_SCHOOL.equals(wrapper.module)) {
                    return 3;
                }
                if (StudyIndexWrapper.MODULE_AD.equals(wrapper.module)) {
                    return 4;
                }
                if ("selectedHandouts".equals(wrapper.module)) {
                    return 5;
                }
                if ("mainCourse".equals(wrapper.module)) { // 主线课程
                    return 6;
                }
                if ("cartoon".equals(wrapper.module)) { // 动画版
                    return 7;
                }
                if ("illustration".equals(wrapper.module)) { // 插图版
                    return 9;
                }
                if (StudyIndexWrapper.MODULE_SCHEME.equals(wrapper.module)) {
                    return 8;
                }

                if (StudyIndexWrapper.MODULE_MAGICGAMMA.equals(wrapper.module)) {
                    return 10;
                }
                return -1;
            }

            @Override public BaseViewHolder createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 25050, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                if (type == 1) { // 分级测试
                    return new IndexTestVH(ParkFragment.this);
                }
                if (type == 2) { // 学习报告
                    return new IndexReportVH();
                }
                if (type == 3) { // 魔法校园
                    return new IndexMagicVH();
                }
                if (type == 4) { // 广告
                    return new IndexADVH();
                }
                if (type == 5) {
                    return new IndexMaterialVH();
                }
                if (type == 6) { // 主线课程
                    return new IndexMaterialVH();
                }
                if (type == 7) { // 动画版
                    return new IndexAnimation();
                }

                if (type == 9) { // 插图版
                    return new IndexPictureVH();
                }

                if (type == 8) { // 方案
                    return new IndexSchemeVH();
                }
                if (type == 10) { // 魔伽
                    return new IndexMagicThree();
                }
                return new UnKnowVH();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public final void updateMessageBadge() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (toolbar != null) {
            int msgCount = StudyProviderManager.getInstance().mModuleMineProvider.getUnreadMessageCount();
            if (msgCount > 0) {
                toolbar.imageMailPoint.setVisibility(View.VISIBLE);
            } else {
                toolbar.imageMailPoint.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventBus(FZEventUpdateMsgCount updateMsgCount) {
        if (PatchProxy.proxy(new Object[]{updateMsgCount}, this, changeQuickRedirect, false, 25039, new Class[]{FZEventUpdateMsgCount.class}, Void.TYPE).isSupported) {
            return;
        }
        updateMessageBadge();
    }

    @Override public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        mPresenter.loadData();
        FZLogger.debug(TAG, "onLogOutSuccess");
    }

    @Override public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        mPresenter.loadData();
        FZLogger.debug(TAG, "onLoginSuccess");
    }

    @Override public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.loadData();
        updateMessageBadge();
    }

    @Override public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.loadData();

    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25031, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            updateMessageBadge();
        }
        if (firstVisit) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25040, new Class[0], Void.TYPE).isSupported) {
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("page_source", "学习乐园TAB点击");
                    TrackDotUtils.track(map, "study_fairyland_browse");
                } catch (Exception e) {
                }
            }
            firstVisit = false;
        }
    }

    @Override public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (Utils.isListEmpty(mPresenter.getDataList())) {
            placeHolderView.showLoading();
        } else {
            recyclerView.setRefreshing(true);
        }
    }

    @Override public void showError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25035, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setRefreshing(false);
        placeHolderView.setErrorText("");
    }

    @Override public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setRefreshing(false);
        placeHolderView.hide();
        adapter.notifyDataSetChanged();
    }

}
