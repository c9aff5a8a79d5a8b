/*
 * Screen for publishing a click-read task. newInstance stores a copy flag and a difficulty key
 * that onCreate reads back. onCreateView then binds the views, counts the selected sentences, sets
 * default presenter times, attaches the class adapter and the description watcher, adds the first
 * repeat row and presets the difficulty slider. Repeat rows live both in taskItems and as children
 * of multiTaskLayout. The next button checks classes and times, then hands a difficulty level, the
 * serialised rows and the trimmed description to the presenter's publishTask, which answers
 * through the show methods.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPublishTaskContract;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.widget.TouchProgressView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Function: 点读发布任务主界面
 */
public class FZPublishTaskFragment extends FZBaseFragment<FZPublishTaskContract.Presenter> implements FZPublishTaskContract.View, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearLayout nextLayout;
    public LinearLayout multiTaskLayout;
    public ViewGroup addTaskLayout;
    public TextView sentenceView;
    public TextView descNumView;
    public FZNoScrollListView classListView;
    public CommonAdapter adapter;
    public EditText descEdit;
    public TouchProgressView progressView;
    /**
     * Set from the KEY_COPY argument; when true no sentences are counted and the sentence summary
     * is hidden.
     */
    public boolean isCopy;
    public int selectedCount = 0;
    /**
     * Raw KEY_DIF argument; when not empty it must parse as an integer, and it presets the slider
     * in onCreateView.
     */
    public String diffKey;
    public int difficulty;

    public List<String> titleList = new ArrayList<>();
    /**
     * One holder per repeat row, in the same order as multiTaskLayout's children; getTaskTimes and
     * refreshItemViews walk it by index.
     */
    public List<FZMultiTaskItemVH> taskItems = new ArrayList<>();

    /**
     * Static accessor that lets the class-list adapter reach this fragment's presenter.
     */
    public static IBasePresenter getPresenter(FZPublishTaskFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Renumbers the rows after a delete by passing each row its current index to updateView; the
     * inner proxy call lets a patch replace the loop itself.
     */
    public static void refreshItemViews(FZPublishTaskFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13631,
                new Class[]{FZPublishTaskFragment.class}, void.class).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 13627, new Class[0],
                void.class).isSupported) {
            for (int i = 0; i < fragment.taskItems.size(); i++) {
                fragment.taskItems.get(i).updateView(null, i);
            }
        }
    }

    /**
     * Most methods first offer the call to the Robust PatchProxy and return the patch's result
     * when it is supported. Here the two values are stored under the keys that onCreate reads.
     */
    public static FZPublishTaskFragment newInstance(boolean isCopy, String difficultyLevel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isCopy ? (byte) 1 : (byte) 0), difficultyLevel},
                null, changeQuickRedirect, true, 13617, new Class[]{boolean.class, String.class},
                FZPublishTaskFragment.class);
        if (result.isSupported) {
            return (FZPublishTaskFragment) result.result;
        }
        Bundle bundle = new Bundle();
        FZPublishTaskFragment fragment = new FZPublishTaskFragment();
        bundle.putBoolean("KEY_COPY", isCopy);
        bundle.putString("KEY_DIF", difficultyLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13618,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments isCopy stays false and diffKey stays null, so no difficulty is preset.
        if (getArguments() != null) {
            isCopy = getArguments().getBoolean("KEY_COPY");
            diffKey = getArguments().getString("KEY_DIF");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 13619,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_publish_task_fragment, container, false);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13620, new Class[]{View.class},
                void.class).isSupported) {
            // Must come first, because every later step uses the view fields it assigns.
            bindView(view);

            selectedCount = 0;
            if (!isCopy) {
                // Counts the tracks marked isSelect across all selected pages; pages with 3 and 2
                // marked tracks give 5.
                for (int i = 0; i < mPresenter.getSelectedPages().size(); i++) {
                    for (int i1 = 0; i1 < ((FZMaterialJsonData.BookBean.PageBean) mPresenter.getSelectedPages().get(i)).track.size(); i1++) {
                        if (((FZMaterialJsonData.BookBean.PageBean) mPresenter.getSelectedPages().get(i)).track.get(i1).isSelect) {
                            selectedCount++;
                        }
                    }
                }
            }

            if (!isCopy) {
                // With at most one class the text states a fixed 1 minute; otherwise the minute
                // figure is the class count itself, so 3 classes give 3 minutes.
                if (mPresenter.getClassCount() <= 1) {
                    CommonHelper.setTextBuilderInt(CommonHelper.newBuilderOf("已选择 ")
                            , selectedCount, "句，预计 1 分钟完成", sentenceView);
                } else {
                    sentenceView.setText(CommonHelper.newBuilderOf("已选择 ")
                            .append(selectedCount)
                            .append("句，预计 ")
                            .append(mPresenter.getClassCount())
                            .append(" 分钟完成")
                            .toString());
                }

            } else {
                sentenceView.setVisibility(View.GONE);
            }
            descNumView.setText("0/100");
            Calendar begin = Calendar.getInstance();
            // The presenter takes seconds. The start time is set to now and the end time to
            // 259200000 ms (3 days) later.
            mPresenter.setStartTime(begin.getTimeInMillis() / 1000);

            begin.setTimeInMillis(begin.getTimeInMillis() + 259200000);
            mPresenter.setEndTime(begin.getTimeInMillis() / 1000);
            nextLayout.setOnClickListener(this);

            // showClassList ignores data while adapter is null, so class data only appears once
            // this has run.
            adapter = new FZPublishTaskFragment$1(this);
            classListView.setAdapter(adapter);

            descEdit.addTextChangedListener(new FZPublishTaskFragment$2(this));

            // Adds the first repeat row, which gets the default end time.
            addTaskItem();
            if (!FZUtils.isEmptyString(diffKey)) {
                int progress = progressView.getFixProgress();
                // parseInt throws NumberFormatException for a non-numeric key. Levels 1, 2, 4 and
                // 5 map to positions 0, 25, 75 and 100, and any other level maps to 50. The second
                // argument is the key minus one, so "4" gives progress 75 and index 3.
                difficulty = Integer.parseInt(diffKey);
                switch (difficulty) {
                    case 1:
                        progress = 0;
                        break;
                    case 2:
                        progress = 25;
                        break;
                    case 4:
                        progress = 75;
                        break;
                    case 5:
                        progress = 100;
                        break;
                    default:
                        progress = 50;
                        break;
                }
                progressView.setInitialProgress(progress, Integer.parseInt(diffKey) - 1);
            }
        }
        return view;
    }

    //绑定控件和点击事件
    private void bindView(View root) {
        // Only the add-row button gets its click listener here; the next button is wired in
        // onCreateView.
        nextLayout = root.findViewById(R.id.ll_next);
        multiTaskLayout = root.findViewById(R.id.layoutMultiTask);
        addTaskLayout = root.findViewById(R.id.layoutAddTask);
        sentenceView = root.findViewById(R.id.tv_sentence);
        descNumView = root.findViewById(R.id.textDescNum);
        classListView = root.findViewById(R.id.listViewClazz);
        descEdit = root.findViewById(R.id.editDesc);
        progressView = root.findViewById(R.id.touchProgress);
        addTaskLayout.setOnClickListener(this);
    }

    @Override
    public void showClassList(List<FZClassBean> classBeans) {
        if (PatchProxy.proxy(new Object[]{classBeans}, this, changeQuickRedirect, false, 13623,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.setDatas(classBeans);
        }
    }

    /**
     * Appends one repeat row, refusing once the layout holds 10 children. The first row ends on
     * the day after tomorrow, and each later row spans the previous row's times shifted by one
     * day. A later row also inherits the previous row's title and edit-area visibility.
     */
    public final void addTaskItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13626, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (multiTaskLayout.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }

        FZMultiTaskItemVH taskVH = new FZMultiTaskItemVH(multiTaskLayout, new FZMultiTaskItemVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemDelete(FZMultiTaskItemVH itemVH, int position) {
                if (PatchProxy.proxy(new Object[]{itemVH, new Integer(position)}, this, changeQuickRedirect, false,
                        13636, new Class[]{FZMultiTaskItemVH.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Drops the row from both the list and the layout at the given position, then
                // renumbers the remaining rows; any exception here is swallowed.
                try {
                    taskItems.remove(itemVH);
                    multiTaskLayout.removeViewAt(position);
                    refreshItemViews(FZPublishTaskFragment.this);
                } catch (Exception e) {
                }
            }
        });
        taskVH.bindView(mActivity);

        // 第一个时间范围: 结束时间默认后天 23:59:59
        if (multiTaskLayout.getChildCount() == 0) {
            // A start of -1 becomes 0 seconds in getTaskTimes, because -1 / 1000 truncates to 0,
            // and that 0 is then replaced by the current second.
            taskVH.startTime = -1;
            // Two days in milliseconds (172,800,000) fit in an int, so the product does not
            // overflow before it is added to the long.
            taskVH.endTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 2;
            int year = FZUtils.getYear(taskVH.endTime);
            // Calendar.set takes a zero-based month, hence the minus one. The day comes from a
            // Calendar set to the same instant, and set leaves the milliseconds field at the
            // current instant's value.
            int month = FZUtils.getMonth(taskVH.endTime) - 1;
            Date date = new Date(taskVH.endTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar = Calendar.getInstance();
            calendar.set(year, month, day, 23, 59, 59);
            taskVH.endTime = calendar.getTime().getTime();
        } else { // 之后的时间范围: 相对于上一规则天数加一
            // Reads the previous row's times from the tags on its start and end views; the
            // unboxing cast needs each tag to be a Long.
            taskVH.startTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1)
                    .findViewById(R.id.mTvStartTime).getTag() + 24 * 60 * 60 * 1000;
            taskVH.endTime = (long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1)
                    .findViewById(R.id.mTvEndTime).getTag() + 24 * 60 * 60 * 1000;
        }
        // The index equals the child count before attach, which is this row's position.
        taskVH.updateView(null, multiTaskLayout.getChildCount());
        taskVH.attachTo(multiTaskLayout);
        taskItems.add(taskVH);
        //沿用上一个任务的标题和显示状态
        if (taskItems.size() >= 2) {
            FZMultiTaskItemVH itemVH = (FZMultiTaskItemVH) CommonHelper.fromEndList(taskItems, 2);
            if (itemVH.customTitleEdit.getText() != null) {
                taskVH.customTitleEdit.setText(itemVH.customTitleEdit.getText());
            }

            // tipText takes its visibility from the previous row's edit area, not from that row's
            // tip text.
            taskVH.customEditArea.setVisibility(itemVH.customEditArea.getVisibility());
            taskVH.tipText.setVisibility(itemVH.customEditArea.getVisibility());
        }

    }

    /**
     * Builds one MultiTaskTime per row, in row order, with times in seconds. Millisecond values
     * are divided by 1000, and a start that comes out as 0 (the first row's -1) is replaced by the
     * current second.
     */
    public final List<MultiTaskTime> getTaskTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13628,
                new Class[0], List.class);
        if (result.isSupported) {
            return (List<MultiTaskTime>) result.result;
        }
        List<MultiTaskTime> list = new ArrayList<>();
        for (int i = 0; i < taskItems.size(); i++) {
            FZMultiTaskItemVH itemVH = taskItems.get(i);
            MultiTaskTime multiTaskTime = new MultiTaskTime();
            multiTaskTime.mStartTime = itemVH.startTime / 1000;
            if (multiTaskTime.mStartTime == 0) {
                multiTaskTime.mStartTime = System.currentTimeMillis() / 1000;
            }
            multiTaskTime.mEndTime = itemVH.endTime / 1000;
            //标题为空时赋值为空格
            if (TextUtils.isEmpty(itemVH.customTitleEdit.getText())) {
                multiTaskTime.title = " ";
            } else {
                multiTaskTime.title = itemVH.customTitleEdit.getText().toString();
            }
            list.add(multiTaskTime);
        }

        return list;
    }

    /**
     * Returns the deadline in milliseconds from the first row's end. The seconds conversion in
     * getTaskTimes drops the sub-second part, and taskItems must not be empty.
     */
    @Override
    public long getTaskDeadline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13630,
                new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // 转换成毫秒
        return getTaskTimes().get(0).mEndTime * 1000;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int level = 1;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13625, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Rapid repeat clicks are ignored; every exit path still reports the click to SensorsData.
        if (FZUtils.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.ll_next) {
            descEdit.getText().toString().trim().length();
            // The checks run in order: at least one selected class, then a presenter end after its
            // start, then an end after the current second. They use the presenter times set in
            // onCreateView, not the row times.
            if (mPresenter.getSelectedClasses().size() <= 0) {
                FZToast.showShortToast(mActivity, "您还没有选择班级！");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mPresenter.getEndTime() <= mPresenter.getStartTime()) {
                FZToast.showShortToast(mActivity, "活动发布时间必须早于截止时间哦~");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mPresenter.getEndTime() <= System.currentTimeMillis() / 1000) {
                FZToast.showShortToast(mActivity, "活动截止时间必须晚于当前时间哦~");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Inverse of the preset in onCreateView: slider positions 0, 25, 75 and 100 map to
            // levels 1, 2, 4 and 5, and any other position maps to 3.
            switch (progressView.getFixProgress()) {
                case 0:
                    level = 1;
                    break;
                case 25:
                    level = 2;
                    break;
                case 75:
                    level = 4;
                    break;
                case 100:
                    level = 5;
                    break;
                default:
                    level = 3;
                    break;
            }
            mPresenter.publishTask(level, getPublishNMultis(), descEdit.getText().toString().trim());
        } else if (view == addTaskLayout) {
            addTaskItem();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Serialises the rows in seconds as a bracketed list of [start,end ,"title"] entries. Rows
     * (100,200,"A") and (300,400," ") give [[100,200 ,"A"],[300,400 ," "]].
     */
    private String getPublishNMultis() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13629,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<MultiTaskTime> taskTimes = getTaskTimes();
        StringBuffer stringBuffer = new StringBuffer("[");
        for (int i = 0; i < taskTimes.size(); i++) {
            MultiTaskTime multiTaskTime = taskTimes.get(i);
            stringBuffer.append(CommonHelper.newBuilderOf(("["))
                    .append(multiTaskTime.mStartTime).append(",")
                    .append(multiTaskTime.mEndTime).append(" ,\"")
                    .append(multiTaskTime.title).append("\"]").toString());
            // Commas go only between entries, never after the last one.
            if (i != taskTimes.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.append("]").toString();
    }

    @Override
    public void showPublishSuccess(FZReleaseTaskSucBean sucBean, String taskName, long taskDeadline) {
        if (PatchProxy.proxy(new Object[]{sucBean, taskName, new Long(taskDeadline)}, this, changeQuickRedirect,
                false, 13624, new Class[]{FZReleaseTaskSucBean.class, String.class, long.class},
                void.class).isSupported) {
            return;
        }
        // The change broadcast goes out first. The success screen opens only when sucBean is
        // non-null, and the fragment finishes in both cases.
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (sucBean != null) {
            startActivity(FZReleaseSuccessActivity.createIntent(mActivity, sucBean, taskName, taskDeadline));
        }

        finish();
    }

    @Override
    public void showPublishError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13622,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, message);
    }
}
