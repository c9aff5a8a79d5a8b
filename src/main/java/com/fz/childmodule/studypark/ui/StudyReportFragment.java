/*
 * Shows a study report as a list of mixed rows and drives its toolbar and sharing. The presenter
 * calls showReport with the report and its rows. The fragment keeps the report for sharing, feeds
 * the rows to an adapter that picks a view holder by each row's class, and switches to the list
 * state with a transparent toolbar. Scrolling past the first row, or 100dp into it, turns the
 * toolbar white. Errors show a placeholder whose retry calls the presenter's subscribe again.
 * onCreateView must run before any show method, because they use the views, placeholder and
 * adapter it creates.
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
import com.fz.childmodule.studypark.data.javabean.MasterInfo;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.childmodule.studypark.data.javabean.StudyReport;
import com.fz.childmodule.studypark.ui.contracter.StudyReportContract;
import com.fz.childmodule.studypark.vh.MasterInfoVH;
import com.fz.childmodule.studypark.vh.MasterListVH;
import com.fz.childmodule.studypark.vh.StudyReportTop;
import com.fz.childmodule.studypark.vh.StudyReportTopVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Serves as the contract view for the presenter and as the single click listener for both the back
 * and share buttons.
 */
public class StudyReportFragment extends FZBaseFragment<StudyReportContract.Presenter> implements StudyReportContract.View, View.OnClickListener {
    /**
     * Static redirect handle read by PatchProxy.proxy in every guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshRecyclerView reportList;
    public TextView shareButton;
    public ImageView backButton;
    public RelativeLayout toolbarLayout;
    public View dividerLine;
    public TextView titleView;
    /**
     * Null until showReport runs; the share click checks it and its share_info before opening the
     * dialog.
     */
    @Nullable
    public StudyReport studyReport;
    /**
     * Created in onCreateView; holds the mixed row list whose item classes decide the view type.
     */
    public CommonRecyclerAdapter<Object> adapter;
    /**
     * Created per inflated view and attached to its root; showError shows it and showList hides
     * it.
     */
    public ChildPlaceHolderView placeHolderView;

    // Accessors for the share listener, which lives outside this class.
    public static IBasePresenter presenterOf(StudyReportFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity activityOf(StudyReportFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Returns the same field as activityOf, read at call time.
     */
    public static Activity toastActivityOf(StudyReportFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Routes back and share taps; every exit path calls trackViewOnClick once, so the tap is
     * recorded whether or not anything else happens.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A supported redirect replaces all of the click handling.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25112, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            finish();
        } else if (v == shareButton) {
            // The share branch has its own redirect guard, which stops before the null checks when
            // supported.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25118, new Class[0], Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // No dialog opens without a report, its share info and a non-empty share URL; for
            // example, a tap before showReport finds studyReport null and only records the tap.
            if (studyReport == null || studyReport.getShare_info() == null || TextUtils.isEmpty(studyReport.getShare_info().getShare_url())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            final StudyReport.ShareInfo shareInfo = studyReport.getShare_info();
            // The listener captures this shareInfo, so the dialog shares the report that is
            // current at tap time.
            new FZShareDialog(mActivity, new StudyReportFragment$4(this, shareInfo)).show();
        }
        // Reached after back, after a shown dialog, or when the view is neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the screen in order: views, toolbar offset, scroll listener, placeholder, adapter,
     * then layout manager and adapter on the list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25111, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(R.layout.module_studypark_fz_fragment_main_course_report, container, false);
        // Must run first: every later step reads the view fields it fills.
        initView(view);
        titleView.setText("学情报告");
        // Pushes the toolbar down by the status bar height; the cast throws unless the toolbar's
        // parent gives RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarLayout.getLayoutParams();
        layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
        toolbarLayout.setLayoutParams(layoutParams);
        // Recomputes the toolbar style on every scroll event from the first visible row.
        reportList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 25121, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on the LinearLayoutManager set at the end of onCreateView.
                LinearLayoutManager layoutManager = (LinearLayoutManager) reportList.getRecyclerView().getLayoutManager();
                if (layoutManager != null) {
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(firstPos);
                    // Example: first visible position 2 gives the white toolbar; at position 0 the
                    // header's top decides, so if 100dp is 300px, a top of -120 keeps the
                    // transparent style and -350 switches to white.
                    if (firstPos != 0) {
                        setToolbarStyle(false);
                    } else if (view != null) {
                        if (Math.abs(view.getTop()) >= FZUtils.dpToPx(mActivity, 100)) {
                            setToolbarStyle(false);
                        } else {
                            setToolbarStyle(true);
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is off, so reloading happens only through the placeholder retry.
        reportList.setRefreshEnable(false);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        // Retry reruns the presenter's subscribe, which is the only reload path here.
        placeHolderView.retryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25122, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((StudyReportContract.Presenter) presenterOf(StudyReportFragment.this)).subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // Row type comes from the item's class: StudyReportTop gives 1, MasterInfo 2 and
        // MasterList 3; anything else takes the base adapter's type.
        adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 25123, new Class[]{int.class}, Integer.TYPE);
                if (patchProxyResult.isSupported) {
                    return (Integer) patchProxyResult.result;
                }
                Object item = getItem(position);
                if (item instanceof MasterInfo) {
                    return 2;
                }
                if (item instanceof MasterList) {
                    return 3;
                }
                if (item instanceof StudyReportTop) {
                    return 1;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25124, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                // These cases must match the numbers in getItemViewType; any type other than 1, 2
                // or 3 gets UnKnowVH.
                switch (viewType) {
                    case 2:
                        return new MasterInfoVH();
                    case 3:
                        return new MasterListVH();
                    case 1:
                        return new StudyReportTopVH<>();
                    default:
                        return new UnKnowVH();
                }
            }
        };
        // The layout manager is set before the adapter, and the scroll listener's cast depends on
        // it being a LinearLayoutManager.
        reportList.setLayoutManager(new LinearLayoutManager(mActivity));
        reportList.setAdapter(adapter);
        return view;
    }

    /**
     * Looks up views by id and registers this fragment as click listener for share and back; the
     * layout must contain every id, or later calls hit null.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25120, new Class[]{View.class}, Void.TYPE).isSupported) return;
        reportList = view.findViewById(R.id.srv_report);
        titleView = view.findViewById(R.id.tv_report_title);
        dividerLine = view.findViewById(R.id.view_line);
        toolbarLayout = view.findViewById(R.id.layout_toolbar);
        shareButton = view.findViewById(R.id.tv_share);
        shareButton.setOnClickListener(this);
        backButton = view.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
    }

    /**
     * true gives a transparent toolbar with white back icon, title and share text, plus a
     * transparent status bar with light font. false gives a white toolbar with divider,
     * colour-resource text, and a white status bar with dark font. Scrolling calls it on each
     * event, so it reapplies even when nothing changed.
     */
    public void setToolbarStyle(boolean isMain) {
        if (PatchProxy.proxy(new Object[]{isMain ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25119, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        if (isMain) {
            dividerLine.setVisibility(View.GONE);
            toolbarLayout.setBackgroundColor(0);
            backButton.setImageResource(R.drawable.module_studypark_ic_back_white);
            titleView.setTextColor(Color.WHITE);
            shareButton.setTextColor(Color.WHITE);
            FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0.0F);
            FZSystemBarUtils.setStatusBarLightFont(mActivity);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            toolbarLayout.setBackgroundColor(Color.WHITE);
            backButton.setImageResource(R.drawable.ic_back_grey);
            titleView.setTextColor(ContextCompat.getColor(mActivity,R.color.c3));
            shareButton.setTextColor(ContextCompat.getColor(mActivity,R.color.c5));
            FZSystemBarUtils.setStatusBarColor(mActivity, Color.WHITE, 0.0F);
            FZSystemBarUtils.setStatusBarDarkFont(mActivity);
        }
    }

    /**
     * Uses the list's own empty state and leaves the toolbar style unchanged.
     */
    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25115, new Class[0], Void.TYPE).isSupported) return;
        reportList.showEmpty();
    }

    /**
     * The error goes to the placeholder rather than the list, and the white toolbar style is
     * forced.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25116, new Class[0], Void.TYPE).isSupported)
            return;
        placeHolderView.showError();
        setToolbarStyle(false);
    }

    /**
     * Hiding the placeholder first lets a successful retry clear an earlier error; the toolbar is
     * then reset to the transparent style.
     */
    @Override
    public void showList(boolean ended) {
        if (PatchProxy.proxy(new Object[]{ended ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 25114, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        FZLogger.debug(TAG, "showList ..");
        placeHolderView.hide();
        reportList.showList(ended);
        setToolbarStyle(true);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25117, new Class[0], Void.TYPE).isSupported) return;
        reportList.showLoading();
    }

    /**
     * Stores the report before filling the adapter, so sharing works once rows appear; it always
     * calls showList with ended set to false.
     */
    @Override
    public void showReport(StudyReport studyReport, List<Object> list) {
        if (PatchProxy.proxy(new Object[]{studyReport, list}, this, changeQuickRedirect, false, 25113, new Class[]{StudyReport.class, List.class}, Void.TYPE).isSupported)
            return;
        this.studyReport = studyReport;
        adapter.setDatas(list);
        showList(false);
    }

    /**
     * Fixed label text returned through the contract view.
     */
    @Override
    public String getMasteredWords() {
        return "已掌握的单词";
    }

    @Override
    public String getMasteredSentences() {
        return "已掌握的句子";
    }

}
