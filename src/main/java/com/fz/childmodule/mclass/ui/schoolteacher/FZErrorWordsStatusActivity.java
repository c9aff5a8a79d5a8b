/*
 * Shows how the students of one task did on a single error word: a circular bar with the
 * percentage, and a three-column grid of students under two tabs, not mastered and mastered. start
 * packs the word, task id and percent into Intent extras. onCreate binds the views, then initData
 * reads the extras, builds the grid and selects tab 0, and initListener wires the tab clicks. Each
 * onResume calls loadData, whose success path calls showStatus to refill both student lists. The
 * tab listeners then swap the adapter between those two shared lists. Pending requests live in
 * disposables until onDestroy.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZErrorWordStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.schoolteacher.vh.FZErrorWordsStatusAdapter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * 功  能: 错词情况
 */
public class FZErrorWordsStatusActivity extends FZBaseActivity {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when it reports a call as
     * supported, that method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.layout_unmastered)
    public LinearLayout mLayoutUnMastered;
    @BindView(R2.id.tv_unmastered)
    public TextView mTvUnmastered;
    @BindView(R2.id.line_unmastered)
    public View mLineUnmastered;
    @BindView(R2.id.layout_mastered)
    public LinearLayout mLayoutMastered;
    @BindView(R2.id.tv_mastered)
    public TextView mTvMastered;
    @BindView(R2.id.line_mastered)
    public View mLineMastered;
    @BindView(R2.id.progress)
    public CircularSeekBar mProgress;
    @BindView(R2.id.tv_percent)
    public TextView mTvPercent;
    @BindView(R2.id.student_recycler)
    public RecyclerView mRecyclerView;

    /**
     * These three values come from the Intent extras in initData; percent stays a string because
     * it may arrive with a trailing '%'.
     */
    public String errorWordText;
    public String taskId;
    public String percent;

    /**
     * Collects the subscription made by each loadData call, so onDestroy can dispose all of them
     * at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public FZErrorWordsStatusAdapter adapter;
    public GridLayoutManager layoutManager;
    public ClassModel classModel;
    /**
     * Both lists are cleared and refilled in place by showStatus, so the tab listeners keep
     * passing the same list objects to the adapter.
     */
    public List<FZErrorWordStatus.StudentBean> notMasteredList = new ArrayList<>();
    public List<FZErrorWordStatus.StudentBean> masteredList = new ArrayList<>();

    /**
     * The three extra keys written here must match the keys read back in initData.
     */
    public static void start(Context context, String errorWordText, String taskId, String percent) {
        if (PatchProxy.proxy(new Object[]{context, errorWordText, taskId, percent}, null, changeQuickRedirect, true, 12286, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = CommonHelper.createExtraIntent(context, FZErrorWordsStatusActivity.class, "error_word_text", errorWordText);
        intent.putExtra("error_word_task_id", taskId);
        intent.putExtra("error_word_percent", percent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12287, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_error_words_status);
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // inflated layout, and initData already uses mRecyclerView.
        ButterKnife.bind(this);
        mTvTitle.setText("掌握情况");

        // initData creates the adapter that the click listeners from initListener later feed.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing here stops a response that arrives after destruction from reaching showStatus.
        disposables.dispose();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without an Intent the three fields stay null; loadData then sends task id -1.
        if (getIntent() != null) {
            errorWordText = getIntent().getStringExtra("error_word_text");
            taskId = getIntent().getStringExtra("error_word_task_id");
            percent = getIntent().getStringExtra("error_word_percent");
        }
        classModel = new ClassModel();
        adapter = new FZErrorWordsStatusAdapter(this);
        // Three students per row, with vertical scrolling turned off for this grid.
        layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // This only highlights the not-mastered tab; the adapter gets students later, from
        // showStatus.
        switchTab(0);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mLayoutUnMastered.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12297, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // When a patch handles the click, it is still reported to the tracking helper
                    // before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Before the first response arrives, notMasteredList is still empty, so the grid
                // shows no students.
                switchTab(0);
                adapter.setStudents(notMasteredList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLayoutMastered.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12298, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switchTab(1);
                adapter.setStudents(masteredList);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The data is fetched on every resume, not only the first, so returning to this screen
        // reloads the status.
        loadData();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // -1 is sent when the extra is null or empty; for example "42" becomes 42.
        int taskId = -1;
        if (!TextUtils.isEmpty(this.taskId)) {
            taskId = Integer.parseInt(this.taskId);
        }
        disposables.add(FZNetBaseSubscription.subscribe(classModel.getErrorWordStatus(errorWordText, taskId), new FZNetBaseSubscriber<FZResponse<FZErrorWordStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12300, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failed request is left to the base subscriber's handling, and the screen keeps
                // whatever it showed before.
                super.onFail(msg);
            }

            @Override
            public void onSuccess(FZResponse<FZErrorWordStatus> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12299, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Only status 1 with a non-null body updates the screen; any other response leaves
                // it unchanged.
                if (response.status == 1 && response.data != null) {
                    showStatus(response.data);
                }
            }
        }));
    }

    private void showStatus(FZErrorWordStatus data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 12294, new Class[]{FZErrorWordStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        //设置进度
        String p = "";
        // Accepts "85%" and turns it into "85". A plain integer is used as it is. For example,
        // "50" sets p to "50".
        if (percent.contains("%")) {
            p = percent.replace("%", "");
        } else {
            // Integer text without a '%', for example "07", parses to 7, so p becomes "7".
            try {
                int intPercent = Integer.parseInt(percent);
                if (intPercent == 0) {
                    p = "0";
                } else if (intPercent == 100) {
                    p = "100";
                } else {
                    p = String.valueOf(intPercent);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // With a maximum of 100, p maps straight onto the arc; "85" fills 85 of 100.
        mProgress.setMax(100);
        mProgress.setProgress(Float.parseFloat(p));
        // Disabled and not clickable, so the bar is a read-only display that the user cannot drag.
        mProgress.setEnabled(false);
        mProgress.setClickable(false);
        // The label shows p followed by a '%' sign, for example "85" and "%".
        CommonHelper.setTextTwoStrings(p, "%", mTvPercent);
        //显示学生列表
        notMasteredList.clear();
        // Clearing first means a repeated load on resume replaces the previous students instead of
        // appending to them.
        notMasteredList.addAll(data.not_mastered_list);
        masteredList.clear();
        masteredList.addAll(data.mastered_list);
        // After every load the grid shows the not-mastered students.
        adapter.setStudents(notMasteredList);
    }

    /**
     * Only restyles the two tabs: the active tab gets green text and a visible underline, the
     * other gets grey text and a hidden line. 0 selects not mastered and 1 selects mastered; any
     * other index changes nothing.
     */
    public final void switchTab(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 12292, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (index == 0) {
            mTvUnmastered.setTextColor(Color.parseColor("#3FD47B"));
            mLineUnmastered.setVisibility(View.VISIBLE);
            mTvMastered.setTextColor(Color.parseColor("#828282"));
            mLineMastered.setVisibility(View.GONE);
        } else if (index == 1) {
            mTvUnmastered.setTextColor(Color.parseColor("#828282"));
            mLineUnmastered.setVisibility(View.GONE);
            mTvMastered.setTextColor(Color.parseColor("#3FD47B"));
            mLineMastered.setVisibility(View.VISIBLE);
        }
    }
}
