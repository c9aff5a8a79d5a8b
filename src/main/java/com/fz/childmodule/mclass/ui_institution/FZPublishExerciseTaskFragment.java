/*
 * Screen for publishing an exercise task to selected classes. newInstance puts the institution and
 * material ids into the arguments and passes the fragment and all task details to a new presenter;
 * onCreateView reads the ids back, builds the views and seeds the first task row. Each row holds a
 * start and end time in milliseconds, and `taskItems` mirrors the rows in `multiTaskLayout`. On
 * the publish tap, the rows become a bracketed array of second timestamps and titles, which goes
 * to the presenter with the description. On success the fragment broadcasts a change, may open the
 * success screen, and finishes.
 */
package com.fz.childmodule.mclass.ui_institution;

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
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishExerciseTaskContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZPublishExerciseTaskPresenter;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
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

public class FZPublishExerciseTaskFragment extends FZBaseFragment<FZPublishExerciseTaskContract.Presenter> implements FZPublishExerciseTaskContract.View, View.OnClickListener{
    public String insId;
    public String materialId;
    public ViewGroup publishLayout;
    public LinearLayout multiTaskLayout;
    public ViewGroup addTaskLayout;
    public TextView sentenceText;          // 已选择【】题
    public TextView descNumText;
    public FZNoScrollListView classListView;
    public EditText descEdit;

    public CommonAdapter adapter;

    /**
     * Kept in the same order as the child views of `multiTaskLayout`, so a list index equals the
     * row's view position; row deletion removes the item from both.
     */
    public List<FZMultiTaskItemVH> taskItems = new ArrayList<>();

    /**
     * True only when both ids are non-empty; it is forwarded to the presenter on publish rather
     * than blocking publishing here.
     */
    public boolean canPublish = false;

    public static FZPublishExerciseTaskFragment newInstance(String taskTitle, String taskContent, String taskType, String taskDeadline,
                                                            String exerciseInfos, int taskCount, String insId, String materialId, String dateStart,
                                                            String dateEnd, String repeatRule, String teacherNote, String aiGourpId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INS_ID", insId);
        bundle.putString("KEY_MATERIALID", materialId);
        FZPublishExerciseTaskFragment fragment = new FZPublishExerciseTaskFragment();
        fragment.setArguments(bundle);

        // The presenter instance is not kept in a local variable; it receives the fragment and
        // every task detail, while the fragment itself reads only the two ids.
        new FZPublishExerciseTaskPresenter(fragment, taskTitle, taskContent,
                taskType, taskDeadline, exerciseInfos, taskCount,
                insId, materialId, dateStart, dateEnd,
                repeatRule, teacherNote, aiGourpId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_publish_exercise_task, container, false);

        if (getArguments() != null){
            insId = getArguments().getString("KEY_INS_ID");
            materialId = getArguments().getString("KEY_MATERIALID");
        }

        canPublish = !FZUtils.isEmptyString(insId) && !FZUtils.isEmptyString(materialId);

        // initView must run before initData, because addTaskItem and the count text use views that
        // initView looks up.
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initData() {
        addTaskItem();
        sentenceText.setText(new StringBuilder("已选择 ").append(mPresenter.getSelectedCount()).append("题").toString());
    }

    public final void addTaskItem() {
        // Caps the task at 10 rows; the eleventh tap only shows a toast.
        if (multiTaskLayout.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }

        // On delete, the item leaves `taskItems` and its view leaves the layout at `at`, then
        // every row is renumbered; any exception during this is caught and ignored.
        FZMultiTaskItemVH multiTaskItemVH = new FZMultiTaskItemVH(multiTaskLayout, new FZMultiTaskItemVH.Callback() {
            @Override
            public void onItemDelete(FZMultiTaskItemVH itemVH, int at) {
                try {
                    taskItems.remove(itemVH);
                    multiTaskLayout.removeViewAt(at);
                    updateAllItems();
                }catch (Exception e){

                }
            }
        });
        multiTaskItemVH.bindView(mActivity);
        if (multiTaskLayout.getChildCount() == 0){
            // first item: no start time, ends at 23:59:59 two days from now
            multiTaskItemVH.startTime = -1;
            multiTaskItemVH.endTime = System.currentTimeMillis() + 86400000L * 2;

            // Moves the end to 23:59:59 on the same calendar day; the month from getMonth is
            // reduced by 1 to fit Calendar's zero-based months. MILLISECOND is not cleared, so up
            // to 999 extra ms can remain until getTaskTimes divides by 1000.
            int year = FZUtils.getYear(multiTaskItemVH.endTime);
            int month = FZUtils.getMonth(multiTaskItemVH.endTime) - 1;
            Date date = new Date(multiTaskItemVH.endTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(year, month, day, 23, 59, 59);
            multiTaskItemVH.endTime = calendar1.getTime().getTime();
        }else {
            // following items: one day after the previous item
            multiTaskItemVH.startTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag() + 86400000L;
            multiTaskItemVH.endTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag() + 86400000L;
        }
        // The index passed is the child count before attaching, which is the position the new row
        // is about to take.
        multiTaskItemVH.updateView(null, multiTaskLayout.getChildCount());
        multiTaskItemVH.attachTo(multiTaskLayout);
        taskItems.add(multiTaskItemVH);

        // A new row copies the previous row's custom title and shows its custom edit area and tip
        // to match that row's edit-area visibility.
        if (taskItems.size() >= 2){
            FZMultiTaskItemVH vh = taskItems.get(taskItems.size() - 2);
            if (vh.customTitleEdit.getText() != null){
                multiTaskItemVH.customTitleEdit.setText(vh.customTitleEdit.getText());
            }
            multiTaskItemVH.customEditArea.setVisibility(vh.customEditArea.getVisibility());
            multiTaskItemVH.tipText.setVisibility(vh.customEditArea.getVisibility());
        }
    }

    /**
     * After a deletion, renumbers the rows so each row's displayed index matches its new position.
     */
    private void updateAllItems() {
        for (int i = 0; i < taskItems.size(); i++) {
            FZMultiTaskItemVH itemVH = taskItems.get(i);
            itemVH.updateView(null, i);
        }
    }

    /**
     * Converts each row to seconds. A start of -1 becomes 0 under Java's truncating division (-1 /
     * 1000 = 0), so it is replaced with the current time. An empty title is sent as a single
     * space.
     */
    public final List<MultiTaskTime> getTaskTimes() {
        List<MultiTaskTime> taskTimes = new ArrayList<>();
        for (int i = 0; i < taskItems.size(); i++) {
            FZMultiTaskItemVH itemVH = taskItems.get(i);
            MultiTaskTime taskTime = new MultiTaskTime();
            taskTime.mStartTime = itemVH.startTime / 1000L;
            if (taskTime.mStartTime == 0){
                taskTime.mStartTime = System.currentTimeMillis() / 1000L;
            }
            taskTime.mEndTime = itemVH.endTime / 1000L;
            if (TextUtils.isEmpty(itemVH.customTitleEdit.getText())){
                taskTime.title = " ";
            }else {
                taskTime.title =  itemVH.customTitleEdit.getText().toString();
            }
            taskTimes.add(taskTime);
        }
        return taskTimes;
    }

    // Builds [[start,end ,"title"],...] from the task items
    private String getTaskTimesJson() {
        List<MultiTaskTime> taskTimes = getTaskTimes();
        StringBuffer buffer = new StringBuffer("[");
        for (int i = 0; i < taskTimes.size(); i++) {
            MultiTaskTime taskTime = taskTimes.get(i);
            // Backslashes are doubled before quotes are escaped; in the reverse order, the
            // backslash added for a quote would be doubled again. For example, a"b becomes a\"b.
            String title = taskTime.title.replace("\\", "\\\\").replace("\"", "\\\"");
            // Produces entries such as [1700,1800 ,"t"], with a space before the comma ahead of
            // the title. Entries are separated by commas with none after the last, and no rows
            // yields [].
            buffer.append(new StringBuilder("[").append(taskTime.mStartTime).append(",").append(taskTime.mEndTime).append(" ,\"")
                    .append(title).append("\"]").toString());
            if (i != taskTimes.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.append("]").toString();
    }

    private void initListener() {
        addTaskLayout.setOnClickListener(this);
    }

    private void initView(View view) {
        publishLayout = (ViewGroup)view.findViewById(R.id.mLayoutPublish);
        multiTaskLayout = (LinearLayout) view.findViewById(R.id.layoutMultiTask);
        addTaskLayout = (ViewGroup) view.findViewById(R.id.layoutAddTask);
        sentenceText = (TextView) view.findViewById(R.id.tv_sentence);
        descNumText = (TextView) view.findViewById(R.id.textDescNum);
        classListView = (FZNoScrollListView)view.findViewById(R.id.listViewClazz);
        descEdit = (EditText)view.findViewById(R.id.editDesc);

        descNumText.setText("0/100");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + (86400000L * 3));
        publishLayout.setOnClickListener(this);

        // Lists the presenter's selected classes; toggling a row reports its position to the
        // presenter.
        adapter = new CommonAdapter<FZClassBean>(mPresenter.getSelectedClasses()) {

            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH.OnSelectedChangedListener() {
                    @Override
                    public void onSelectedChanged(int position, boolean selected) {
                        mPresenter.setClassChecked(position, selected);
                    }
                });
            }
        };
        classListView.setAdapter(adapter);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 100 characters is cut to the first 100, which fires this watcher again
                // with exactly 100. The counter shows the characters remaining, so 30 typed gives
                // "70/100".
                int length = s != null ? s.toString().length() : 0;
                if (length > 100) {
                    length = 100;
                    descEdit.setText(s.toString().substring(0, 100));
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                }
                descNumText.setText(String.valueOf((100 - length) + "/100"));
            }
        });
    }

    @Override
    public void showError(String message) {
        FZToast.showShortToast(mActivity, message);
    }

    @Override
    public void finishPage() {
        // Only refreshes the class list; it does not close the page.
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A fast second tap is dropped, but every exit path still reports the click to the
        // analytics helper.
        if (FZUtils.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == publishLayout){
            // Publishing requires at least one class in the presenter's class list.
            if (mPresenter.getClassList().size() <= 0){
                FZToast.showShortToast(mActivity, "您还没有选择班级！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mPresenter.publish(getTaskTimesJson(), descEdit.getText().toString().trim(), canPublish);
        }else if (v == addTaskLayout){
            addTaskItem();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPublishSuccess(FZReleaseTaskSucBean bean, String ids) {
        // The broadcast is sent whether or not a result bean came back; the success screen opens
        // only when one did.
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));

        if (bean != null) {
            List<MultiTaskTime> taskTimes = getTaskTimes();
            // Uses the last row's end time, converted from seconds back to milliseconds.
            long endTs = taskTimes.get(taskTimes.size() - 1).mEndTime * 1000;
            Intent intent = FZReleaseSuccessActivity.createIntent(mActivity, bean, ids, endTs);
            startActivity(intent);
        }

        finish();
    }
}
