/*
 * Builds the screen for assigning a text-reading task. It shows the sentence count of the chosen
 * pages, a class list, a description box capped at 100 characters, and up to ten task rows, each
 * with start and end times. The page list, study time, selected-class map and start/end seconds
 * all live in the presenter, which this fragment reads and sets. Class rows write their selection
 * into the presenter's map. Tapping next validates the selection and times, then hands a JSON
 * array of row times and the trimmed description to publishTask. The presenter answers through
 * showReleaseSuccess, which broadcasts a change, opens the success screen and closes this one.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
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
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 作业布置  课文阅读 Fragment
 */

public class FZPublishTaskFragment extends FZBaseFragment<FZPublishTaskContract.Presenter> implements View.OnClickListener, FZPublishTaskContract.View {

    private TextView textDescNum;
    private LinearLayout ll_next;
    private TextView tv_sentence;
    private EditText editDesc;
    private FZNoScrollListView listViewClazz;
    CommonAdapter classAdapter;
    /**
     * Total number of track entries across all chosen pages, computed in initViews.
     */
    private int sentenceCount = 0;

    /**
     * Mirrors the selected class ids as strings, kept in step by the row callbacks. Validation in
     * onClick uses the presenter's map instead.
     */
    private List<String> selectedClassIds = new ArrayList<>();
    /**
     * Holds one child view per task row. Child order is row order, and each child's time views
     * carry their times as Long tags in milliseconds.
     */
    private LinearLayout layoutMultiTask;
    private ViewGroup layoutAddTask;

    public static FZPublishTaskFragment newInstance() {

        Bundle args = new Bundle();

        FZPublishTaskFragment fragment = new FZPublishTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.child_class_publish_task_fragment, container, false);
        initViews(inflate);
        return inflate;
    }

    /**
     * mPresenter must already be set here, because this method reads the page list and study time
     * and writes the start and end times.
     */
    private void initViews(View view) {
        ll_next = (LinearLayout) view.findViewById(R.id.ll_next);
        layoutMultiTask = view.findViewById(R.id.layoutMultiTask);
        layoutAddTask = view.findViewById(R.id.layoutAddTask);
        tv_sentence = (TextView) view.findViewById(R.id.tv_sentence);
        textDescNum = (TextView) view.findViewById(R.id.textDescNum);
        listViewClazz = (FZNoScrollListView) view.findViewById(R.id.listViewClazz);
        editDesc = (EditText) view.findViewById(R.id.editDesc);

        layoutAddTask.setOnClickListener(this);

        sentenceCount = 0;
        // Adds up the track entries of every page. For example, pages with 3 and 5 tracks give 8.
        for (int i = 0; i < mPresenter.getPageBeans().size(); i++) {
            sentenceCount += mPresenter.getPageBeans().get(i).track.size();
        }
        // A study time of 0 or 1 shows the fixed 1-minute text.
        if (mPresenter.getStudyTime() <= 1) {
            tv_sentence.setText("" + sentenceCount + "句，预计 1 分钟完成");
        } else {
            tv_sentence.setText("" + sentenceCount + "" + mPresenter.getStudyTime() + "");
        }

        textDescNum.setText("0/100");    //刚创建的时候是空的

        Calendar calendar = Calendar.getInstance();
        // The presenter holds seconds, so the millisecond clock is divided by 1000. onClick
        // compares these values with System.currentTimeMillis()/1000.
        mPresenter.setStartTime(calendar.getTimeInMillis() / 1000);//13位转10位
        // 3 days is 259,200,000 ms, which still fits in an int before being added to the long.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 3 * 24 * 60 * 60 * 1000);//3天后
        mPresenter.setEndTime(calendar.getTimeInMillis() / 1000);//13位转10位

        ll_next.setOnClickListener(this);

        // Each row shares the presenter, so all rows read and write the same selected-class map.
        // The callbacks keep selectedClassIds in step with it.
        classAdapter = new CommonAdapter<FZClassBean>() {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                return new FZReadReleaseTaskClazzVH(mPresenter, new FZReadReleaseTaskClazzVH.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(FZClassBean classBean) {
                        // The contains check keeps an id only once, even if the selected callback
                        // fires again.
                        if (!selectedClassIds.contains(String.valueOf(classBean.id))) {
                            selectedClassIds.add(String.valueOf(classBean.id));
                            FZLogger.debug(TAG, "选中  onItemSelected, classBean.id == " + classBean.id);
                        }
                    }

                    @Override
                    public void onItemUnselected(FZClassBean classBean) {
                        if (selectedClassIds.contains(String.valueOf(classBean.id))) {
                            selectedClassIds.remove(String.valueOf(classBean.id));
                            FZLogger.debug(TAG, "移除  onItemUnSelected, classBean.id == " + classBean.id);
                        }
                    }
                });
            }
        };

        listViewClazz.setAdapter(classAdapter);

        //监控详情字数
        editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s != null ? s.toString().length() : 0;
                // Text longer than 100 characters is cut to its first 100. setText runs this
                // watcher again, but the length is then 100, so nothing is cut a second time. The
                // counter shows what is left, for example 30 typed characters give "70/100".
                if (length > 100) {
                    editDesc.setText(s.toString().substring(0, 100));
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                    length = 100;
                }
                textDescNum.setText("" + (100 - length) + "/100");
            }
        });

        // Starts the screen with one task row.
        addTaskItem();
    }

    @Override
    public void showMessage(String msg) {
        FZToast.showShortToast(mActivity, msg);
    }

    /**
     * 显示班级列表
     *
     * @param classes
     */
    @Override
    public void showClasses(List<FZClassBean> classes) {
        if (classAdapter != null) {
            classAdapter.setData(classes);
        }
    }

    @Override
    public void showReleaseSuccess(final FZReleaseTaskSucBean bean, String classNames, long finishTime) {
        // The broadcast goes out even when bean is null, so listeners refresh in either case. The
        // success screen opens only with a bean, and this screen finishes in both cases.
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (bean != null) {
            startActivity(FZReleaseSuccessActivity.createIntent(mActivity, bean, classNames, finishTime));
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ignores taps that come too quickly after the previous one.
        if (FZUtils.isFastDoubleClick()) return;
        if (v.getId() == R.id.ll_next) {  //下一步
            editDesc.getText().toString().trim().length();

            // This check matters beyond the message: buildClassIds drops the last separator and
            // needs at least one selected class.
            if (mPresenter.getSelectedClasses().size() <= 0) {
                FZToast.showShortToast(mActivity, "您还没有选择班级！");
                return;
            }

            // These two checks use the presenter's start and end seconds set in initViews, not the
            // times of the task rows.
            if (mPresenter.getEndTime() <= mPresenter.getStartTime()) {
                FZToast.showShortToast(mActivity, "作业发布时间必须早于截止时间哦~");
                return;
            }

            if (mPresenter.getEndTime() <= System.currentTimeMillis() / 1000) {
                FZToast.showShortToast(mActivity, "作业截止时间必须晚于当前时间哦~");
                return;
            }

            mPresenter.publishTask(buildTimesJson(), editDesc.getText().toString().trim());
        } else if (v == layoutAddTask) {
            addTaskItem();
        }
    }

    private void addTaskItem() {
        // Caps the rows at ten; at that count a further tap only shows the toast.
        if (layoutMultiTask.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }
        // The delete callback removes the row at the given position, then relabels the rest. Any
        // exception during removal or relabelling is caught and dropped.
        FZMultiTaskItemVH mTaskItemVH = new FZMultiTaskItemVH(layoutMultiTask, new FZMultiTaskItemVH.Callback() {
            @Override
            public void onItemDelete(FZMultiTaskItemVH itemVH, int position) {
                try {
                    layoutMultiTask.removeViewAt(position);
                    refreshTaskNames();
                } catch (Exception ignored) {
                }
            }
        });
        mTaskItemVH.bindView(mActivity);
        // The first row starts at -1 and ends two days from now (172,800,000 ms). Each later row
        // copies the previous row's tags and adds one day (86,400,000 ms). Those tags must hold
        // Long values, or the cast fails.
        if (layoutMultiTask.getChildCount() == 0) {
            mTaskItemVH.startTime = -1L;
            mTaskItemVH.endTime = System.currentTimeMillis() + 2 * 60 * 60 * 24 * 1000;
        } else {
            mTaskItemVH.startTime = (long) layoutMultiTask.getChildAt(layoutMultiTask.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag() + 60 * 60 * 24 * 1000;
            mTaskItemVH.endTime = (long) layoutMultiTask.getChildAt(layoutMultiTask.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag() + 60 * 60 * 24 * 1000;
        }
        // The position passed is the child count before attaching, which is the new row's
        // zero-based index.
        mTaskItemVH.updateView(null, layoutMultiTask.getChildCount());
        mTaskItemVH.attachTo(layoutMultiTask);
    }

    /**
     * Rewrites every remaining row's name label, passing its 1-based position, so the labels
     * follow the order left after a delete.
     */
    private void refreshTaskNames() {
        for (int i = 0; i < layoutMultiTask.getChildCount(); i++) {
            ((TextView) layoutMultiTask.getChildAt(i).findViewById(R.id.mTvTaskName)).setText(String.format("", i + 1));
        }
    }

    /**
     * Reads each row's start and end tags, which are in milliseconds, and turns them into seconds
     * by integer division.
     */
    private List<MultiTaskTime> collectTimes() {
        List<MultiTaskTime> timeList = new ArrayList<>();
        for (int i = 0; i < layoutMultiTask.getChildCount(); i++) {
            View childAt = layoutMultiTask.getChildAt(i);
            MultiTaskTime multiTaskTime = new MultiTaskTime();
            multiTaskTime.mStartTime = (long) childAt.findViewById(R.id.mTvStartTime).getTag() / 1000;
            multiTaskTime.mEndTime = (long) childAt.findViewById(R.id.mTvEndTime).getTag() / 1000;
            timeList.add(multiTaskTime);
        }

        return timeList;
    }

    /**
     * Two rows give "[[s1,e1],[s2,e2]]" with the values in seconds. With no rows left, the result
     * is "[]".
     */
    private String buildTimesJson() {
        List<MultiTaskTime> times = collectTimes();
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < times.size(); i++) {
            MultiTaskTime multiTaskTime = times.get(i);
            sb.append("[" + multiTaskTime.mStartTime + "," + multiTaskTime.mEndTime + "]");
            if (i != times.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("]");

        return sb.toString();
    }
}
