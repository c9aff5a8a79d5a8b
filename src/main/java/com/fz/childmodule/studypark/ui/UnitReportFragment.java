/*
 * Shows a unit report as a scrolling list, with the toolbar changing style as the list scrolls,
 * and lets the user share the report. onCreateView binds the views, offsets the toolbar below the
 * status bar, and sets up a retry placeholder, a scroll listener and an adapter that picks a view
 * holder by item class. The presenter then drives the screen through showLoading, showEmpty,
 * showError and showReport. showReport keeps the report, which the share button later reads to
 * build the share dialog. Most methods first ask Robust's PatchProxy whether a patch is installed,
 * and if one is, it runs instead of the body.
 */
package com.fz.childmodule.studypark.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.childmodule.studypark.data.javabean.UnitReport;
import com.fz.childmodule.studypark.data.javabean.UnitReportTop;
import com.fz.childmodule.studypark.ui.contracter.UnitReportContract;
import com.fz.childmodule.studypark.vh.MasterListVH;
import com.fz.childmodule.studypark.vh.UnitReportTopVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class UnitReportFragment extends FZBaseFragment<UnitReportContract.Presenter> implements UnitReportContract.View, View.OnClickListener {
    /**
     * Read by every PatchProxy.isSupport call in this class; while it is null no patch applies and
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Stays null until showReport runs, and share() does nothing while it is null.
     */
    @Nullable
    public UnitReport report;
    public TextView titleView;
    public View lineView;
    public RelativeLayout toolbar;
    public ImageView backButton;
    public TextView shareButton;
    /**
     * Holds mixed item objects, and each row's layout is chosen from the item's class.
     */
    public CommonRecyclerAdapter<Object> adapter;
    public ChildPlaceHolderView placeHolderView;

    /**
     * Exposes the protected presenter through a static call, so it can be reached from outside the
     * class.
     */
    public static IBasePresenter presenterOf(UnitReportFragment fragment) {
        return fragment.mPresenter;
    }

    // Accessors for the host activity, used by the share listener
    public static Activity activityOf(UnitReportFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the same mActivity as activityOf; the share listener uses this one for its success
     * toast.
     */
    public static Activity hostActivity(UnitReportFragment fragment) {
        return fragment.mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a Robust patch covers this method, the patched view is returned and none of the
        // setup below runs.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25133, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25133, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.module_studypark_fz_fragment_main_course_report, container, false);
        // Must run before updateToolbarMargin and the recycler setup, because the toolbar and
        // recyclerView fields are assigned only there.
        initView(view);
        updateToolbarMargin();
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 25143, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 25143, new Class[]{View.class}, Void.TYPE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Retry asks the presenter to subscribe again, and that is the only reload path
                // because pull-to-refresh is turned off below.
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        recyclerView.setPlaceHolderView(placeHolderView);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.isSupport(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 25144, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 25144, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds only because a LinearLayoutManager is installed further down; any
                // other manager type would throw here.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) UnitReportFragment.this.recyclerView.getRecyclerView().getLayoutManager();
                if (linearLayoutManager != null) {
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstView = linearLayoutManager.findViewByPosition(firstPosition);
                    // Once any row past the header is first on screen, the header has scrolled
                    // away, so the toolbar switches to its solid style.
                    if (firstPosition != 0) {
                        updateToolbarStyle(false);
                    } else if (firstView != null) {
                        // The header row's offset is compared with 100 dp converted to pixels. A
                        // top of -60 dp keeps the transparent style, while -120 dp switches to the
                        // solid one. If the first view is null, the style stays as it is.
                        if (Math.abs(firstView.getTop()) >= FZUtils.dpToPx(mActivity, 100)) {
                            updateToolbarStyle(false);
                        } else {
                            updateToolbarStyle(true);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is off, so data comes only from the presenter's subscribe, either at
        // start or through the placeholder's retry.
        recyclerView.setRefreshEnable(false);
        adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 25146, new Class[]{int.class}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 25146, new Class[]{int.class}, BaseViewHolder.class);
                }
                // Type 1 is the report header, type 2 is a master-list row, and any other type
                // gets UnKnowVH.
                switch (viewType) {
                    case 1:
                        return new UnitReportTopVH();
                    case 2:
                        return new MasterListVH();
                    default:
                        return new UnKnowVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 25145, new Class[]{int.class}, Integer.TYPE)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 25145, new Class[]{int.class}, Integer.TYPE);
                }
                Object item = getItem(position);
                // These codes must match the cases in createViewHolder. Any item that is neither
                // MasterList nor UnitReportTop takes the base adapter's type.
                return item instanceof MasterList ? 2 : item instanceof UnitReportTop ? 1 : super.getItemViewType(position);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        return view;
    }

    private void updateToolbarMargin() {
        // The cast requires the toolbar's parent to be a RelativeLayout. The top margin keeps the
        // toolbar below the status bar, which is made transparent while the list is at the top.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        lp.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
        toolbar.setLayoutParams(lp);
    }

    private void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 25142, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 25142, new Class[]{View.class}, Void.TYPE);
            return;
        }
        recyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.srv_report);
        titleView = (TextView) view.findViewById(R.id.tv_report_title);
        lineView = view.findViewById(R.id.view_line);
        toolbar = (RelativeLayout) view.findViewById(R.id.layout_toolbar);
        backButton = (ImageView) view.findViewById(R.id.img_back);
        // The fragment is the click listener for both buttons, and onClick tells them apart by
        // reference.
        backButton.setOnClickListener(this);
        shareButton = (TextView) view.findViewById(R.id.tv_share);
        shareButton.setOnClickListener(this);
    }

    /**
     * With isTop true, the toolbar turns transparent, its icons and text turn white, and the
     * status bar gets a light font over the header. With isTop false, the toolbar turns white, the
     * divider shows, and the back icon, text and status bar font turn dark.
     */
    public void updateToolbarStyle(boolean isTop) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25141, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isTop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25141, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (isTop) {
            lineView.setVisibility(View.GONE);
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            backButton.setImageResource(R.drawable.lib_childbase_ic_back_white);
            titleView.setTextColor(Color.WHITE);
            shareButton.setTextColor(Color.WHITE);
            FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0.0F);
            FZSystemBarUtils.setStatusBarLightFont(mActivity);
        } else {
            lineView.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(Color.WHITE);
            backButton.setImageResource(R.drawable.ic_back_grey);
            titleView.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
            shareButton.setTextColor(ContextCompat.getColor(mActivity, R.color.c5));
            FZSystemBarUtils.setStatusBarColor(mActivity, Color.WHITE, 0.0F);
            FZSystemBarUtils.setStatusBarDarkFont(mActivity);
        }
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25137, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25137, new Class[0], Void.TYPE);
            return;
        }
        // The four state methods below only forward to the SwipeRefreshRecyclerView, which
        // switches between its placeholder and the list.
        recyclerView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25138, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25138, new Class[0], Void.TYPE);
            return;
        }
        recyclerView.showError();
    }

    @Override
    public void showList(boolean isFirst) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25136, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25136, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        recyclerView.showList(isFirst);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25139, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25139, new Class[0], Void.TYPE);
            return;
        }
        recyclerView.showLoading();
    }

    @Override
    public void showReport(UnitReport report, List<Object> list) {
        if (PatchProxy.isSupport(new Object[]{report, list}, this, changeQuickRedirect, false, 25134, new Class[]{UnitReport.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{report, list}, this, changeQuickRedirect, false, 25134, new Class[]{UnitReport.class, List.class}, Void.TYPE);
            return;
        }
        // The report is stored before the list is shown, so the share button can work as soon as
        // the content appears.
        this.report = report;
        adapter.setDatas(list);
        // This goes through the class's own showList, so a patch on that method also applies here.
        showList(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 25135, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 25135, new Class[]{View.class}, Void.TYPE);
            // Click tracking is still reported when a patch handles the click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            // Back closes the whole host activity rather than only removing this fragment.
            mActivity.finish();
        } else if (v == shareButton) {
            share();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 25140, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 25140, new Class[0], Void.TYPE);
            return;
        }
        // No dialog opens unless there is a report, it has share info, and that info carries a
        // non-empty URL.
        if (report == null || report.getShare_info() == null || TextUtils.isEmpty(report.getShare_info().getShare_url())) {
            return;
        }
        UnitReport.ShareInfo shareInfo = report.getShare_info();
        // The listener keeps the share info taken at this moment, so a later showReport does not
        // change a dialog that is already open.
        new FZShareDialog(mActivity, new UnitReportShareListener(this, shareInfo)).show();
    }
}
