/*
 * Builds the shared screen for publishing homework to classes: a class list whose check changes go
 * to the presenter, a stack of up to ten repeated task rows with start and end times and optional
 * titles, an optional tightness slider, and a description box capped at 100 characters. Subclasses
 * supply the header view and decide whether the tightness controls show. On release, getTaskTimes
 * turns the rows into MultiTaskTime values, which are serialized as a nested array string and
 * passed with the trimmed description to the presenter's submitTask. On success it broadcasts a
 * change, opens the success screen with the last row's deadline, and finishes. multiTaskItems and
 * the children of multiTaskLayout are added and removed together, so their order and size must
 * stay in step.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
import com.fz.childmodule.mclass.widget.TouchProgressView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description：发布作业
 */
public abstract class AbsPublishInsWorkFragment<T extends FZPublishWorkContract.Presenter> extends FZBaseFragment<FZPublishWorkContract.Presenter>
        implements FZPublishWorkContract.View, View.OnClickListener {
    public ViewGroup layoutContainer;
    public FZNoScrollListView listView;
    // 多次任务信息
    public LinearLayout multiTaskLayout;//多次任务layout
    /**
     * Holders in the same order as the rows in multiTaskLayout; getTaskTimes and refreshTaskViews
     * read only this list, so every row added or removed in the layout must be added or removed
     * here too.
     */
    public List<FZMultiTaskItemVH> multiTaskItems = new ArrayList<>();
    public LinearLayout addTaskLayout;//添加任务
    public LinearLayout tightnessLayout;//松紧度layout
    public TouchProgressView touchProgress;//松紧度
    public View dividerView;//进度条下面的线
    public EditText descEditText;
    public TextView descNumText;
    public TextView releaseText;

    public CommonAdapter<FZClassBean> classAdapter;
    public ArrayList<OpenTaskPubItem> pubItems;
    public ArrayList<OpenTaskPubItem> savedPubItems;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_publish_work, container, false);
        pubItems = new ArrayList<>();
        savedPubItems = new ArrayList<>();
        // initViews ends with addTaskItem, so the screen always opens with one task row already in
        // place.
        initViews(view);
        return view;
    }

    @Override
    public void showEmptyView(String msg) {
        FZToast.showShortToast(mActivity, msg);
    }

    @Override
    public void refreshList() {
        classAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReleaseSuccess(FZReleaseTaskSucBean taskSucBean, String type) {
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (taskSucBean != null) {
            // getTaskTimes stores times in seconds, so the last row's end is multiplied by 1000 to
            // give milliseconds for the deadline.
            long deadline = getTaskTimes().get(getTaskTimes().size() - 1).mEndTime * 1000L;
            startActivity(FZReleaseSuccessActivity.createIntent(mActivity, taskSucBean, type, deadline));
        }
        finish();
    }

    public void initViews(View itemView) {
        RelativeLayout mLayoutRoot = itemView.findViewById(R.id.layoutRoot);
        layoutContainer = itemView.findViewById(R.id.mLayoutContainer);
        listView = itemView.findViewById(R.id.listViewClazz);
        multiTaskLayout = itemView.findViewById(R.id.layoutMultiTask);
        addTaskLayout = itemView.findViewById(R.id.layoutAddTask);
        tightnessLayout = itemView.findViewById(R.id.mLayoutTightness);
        touchProgress = itemView.findViewById(R.id.touchProgress);
        dividerView = itemView.findViewById(R.id.mDividerTightness);
        descEditText = itemView.findViewById(R.id.editDesc);
        descNumText = itemView.findViewById(R.id.textDescNum);
        releaseText = itemView.findViewById(R.id.textRelease);
        // The header is inserted at index 0 so it sits above the layout's own children; a null
        // header simply adds nothing.
        View view = getHeaderView(layoutContainer);
        if (view != null) {
            layoutContainer.addView(view, 0);
        }
        if (isTightnessVisible()) {
            tightnessLayout.setVisibility(View.VISIBLE);
            touchProgress.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            tightnessLayout.setVisibility(View.GONE);
            touchProgress.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        addTaskLayout.setOnClickListener(this);
        // The counter shows the characters still left, not the characters used; afterTextChanged
        // keeps it as 100 minus the length.
        descNumText.setText("0/100");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(3));
        releaseText.setOnClickListener(this);
        // The adapter is backed by the presenter's class list, so refreshList only needs to notify
        // it after the presenter changes that list; each row's check change is sent back through
        // setItemSelected with the row position.
        classAdapter = new CommonAdapter<FZClassBean>(((FZPublishWorkContract.Presenter) mPresenter).getClasses()) {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH.OnSelectedChangedListener() {
                    @Override
                    public void onSelectedChanged(int position, boolean selected) {
                        mPresenter.setItemSelected(position, selected);
                    }
                });
            }
        };
        listView.setAdapter(classAdapter);
        descEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = (s != null ? s.toString().length() : 0);
                // Text over 100 characters is cut to its first 100; setText fires this watcher
                // again with length 100, which passes. For example, pasting 120 characters leaves
                // 100 and the counter reads 0/100.
                if (length > 100) {
                    descEditText.setText(s.toString().substring(0, 100));
                    length = 100;
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                }
                // The subtraction is done before the concatenation, so a length of 30 gives the
                // text 70/100.
                descNumText.setText(String.valueOf(100 - length + "/100"));
            }
        });
        addTaskItem();
    }

    public abstract boolean isTightnessVisible();

    public abstract View getHeaderView(ViewGroup container);

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == addTaskLayout) {
            addTaskItem();
        } else if (v == releaseText) {
            // 拼成 [[开始时间,结束时间 ,"标题"],...] 格式
            List<MultiTaskTime> taskTimes = getTaskTimes();
            // Example: one row with start 100, end 200 and title a"b becomes [[100,200 ,"a\"b"]].
            // Backslashes are escaped before quotes, so the backslashes added for the quotes are
            // not doubled.
            StringBuffer buffer = new StringBuffer("[");
            for (int i = 0; i < taskTimes.size(); i++) {
                MultiTaskTime taskTime = taskTimes.get(i);
                String title = taskTime.title.replace("\\", "\\\\").replace("\"", "\\\"");
                buffer.append("[" + taskTime.mStartTime + "," + taskTime.mEndTime + " ,\"" + title + "\"]");
                if (i != taskTimes.size() - 1) {
                    buffer.append(",");
                }
            }
            String mult = buffer.append("]").toString();
            mPresenter.submitTask(mult, descEditText.getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void addTaskItem() {
        // The cap is counted from the layout's children, which match multiTaskItems one for one.
        if (multiTaskLayout.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }
        FZMultiTaskItemVH taskItemVH = new FZMultiTaskItemVH(multiTaskLayout, new FZMultiTaskItemVH.Callback() {
            @Override
            public void onItemDelete(FZMultiTaskItemVH vh, int pos) {
                try {
                    // The holder is removed from the list and its view from the layout at pos.
                    // refreshTaskViews then renumbers the rows that remain, so their shown indexes
                    // run from 0 again.
                    multiTaskItems.remove(vh);
                    multiTaskLayout.removeViewAt(pos);
                    refreshTaskViews();
                } catch (Exception e) {
                }
            }
        });
        taskItemVH.bindView(mActivity);
        // The first row has no start (-1) and ends on the day two days from now. The date is
        // rebuilt at 23:59:59 that day. The month from FZUtils is lowered by one because Calendar
        // counts months from 0.
        if (multiTaskLayout.getChildCount() == 0) {
            taskItemVH.startTime = -1;
            taskItemVH.endTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2);
            int year = FZUtils.getYear(taskItemVH.endTime);
            int month = FZUtils.getMonth(taskItemVH.endTime) - 1;// 月份从0开始
            Date date = new Date(taskItemVH.endTime);
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTime(date);
            int day = tempCalendar.get(Calendar.DAY_OF_MONTH);
            Calendar temp = Calendar.getInstance();
            temp.set(year, month, day, 23, 59, 59);
            taskItemVH.endTime = temp.getTime().getTime();
        } else {
            // Each later row copies the previous row's start and end, which are stored as Long
            // tags on its time views, and moves both one day later.
            taskItemVH.startTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag() + TimeUnit.DAYS.toMillis(1);
            taskItemVH.endTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag() + TimeUnit.DAYS.toMillis(1);
        }
        // The child count is read before the row is attached, so it equals the new row's index.
        taskItemVH.updateView(null, multiTaskLayout.getChildCount());
        taskItemVH.attachTo(multiTaskLayout);
        multiTaskItems.add(taskItemVH);
        // A new row takes the previous row's title text and the visibility of its custom title
        // area. The tip text also follows that area's visibility.
        if (multiTaskItems.size() >= 2) {
            FZMultiTaskItemVH lastButOne = multiTaskItems.get(multiTaskItems.size() - 2);
            if (lastButOne.customTitleEdit.getText() != null) {
                taskItemVH.customTitleEdit.setText(lastButOne.customTitleEdit.getText());
            }
            taskItemVH.customEditArea.setVisibility(lastButOne.customEditArea.getVisibility());
            taskItemVH.tipText.setVisibility(lastButOne.customEditArea.getVisibility());
        }
    }

    /**
     * 刷新多次任务项
     */
    private void refreshTaskViews() {
        for (int index = 0; index < multiTaskItems.size(); index++) {
            multiTaskItems.get(index).updateView(null, index);
        }
    }

    /**
     * Times are converted from milliseconds to seconds. A start that becomes 0 is replaced by the
     * current time; the first row's -1 ms becomes 0 through integer division. An empty title is
     * sent as a single space.
     */
    public final List<MultiTaskTime> getTaskTimes() {
        ArrayList<MultiTaskTime> taskTimes = new ArrayList<>();
        for (int i = 0; i < multiTaskItems.size(); i++) {
            FZMultiTaskItemVH item = multiTaskItems.get(i);
            MultiTaskTime taskTime = new MultiTaskTime();
            taskTime.mStartTime = item.startTime / 1000;
            if (taskTime.mStartTime == 0L) {
                taskTime.mStartTime = System.currentTimeMillis() / 1000;
            }
            taskTime.mEndTime = item.endTime / 1000;

            if (TextUtils.isEmpty(item.customTitleEdit.getText())) {
                taskTime.title = " ";
            } else {
                taskTime.title = item.customTitleEdit.getText().toString();
            }
            taskTimes.add(taskTime);
        }
        return taskTimes;
    }

}
