/*
 * Sets up and publishes a repeated exercise task: the user adds up to 10 timed task entries, each
 * with an optional custom title, picks classes, writes a description of at most 100 characters,
 * and then publishes. newInstance packs two arguments and builds the presenter; onCreateView reads
 * those arguments, and initViews wires the views and adds the first task entry. The add button
 * appends entries whose times are one day after the last entry, with taskItems kept in the same
 * order as the child views of taskContainer. Publishing turns the entries into a JSON-like string
 * for the presenter's releaseTask, and onReleaseSuccess broadcasts the change, opens the success
 * screen and closes this one. Every method first offers the call to PatchProxy.proxy and returns
 * early, with its result when there is one, if isSupported is true.
 */
package com.fz.childmodule.mclass.newClass.pages.teachingMaterial;

import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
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

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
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
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FZPublishExerciseTaskFragment extends FZBaseFragment<FZPublishExerciseTaskContract.Presenter> implements FZPublishExerciseTaskContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True only when both the ins id and the material id arguments are non-empty; passed unchanged
     * to releaseTask on publish.
     */
    public boolean hasValidArgs;
    public LinearLayout taskContainer;
    public TextView sentenceText;
    public TextView descNumText;
    public FZNoScrollListView classListView;
    public EditText descEdit;
    public CommonAdapter adapter;
    public ViewGroup publishLayout;
    public ViewGroup addTaskLayout;

    /**
     * One holder per task entry, in the same order as the child views of taskContainer; deletion
     * and renumbering depend on the two staying aligned.
     */
    public List<FZMultiTaskItemVH> taskItems = new ArrayList<>();
    public String insId;
    public String materialId;

    /**
     * Only insType and sentenceType go into the arguments bundle, stored under the ins id and
     * material id keys; every other parameter reaches the fragment only through the presenter.
     */
    public static FZPublishExerciseTaskFragment newInstance(String beforeWork, String afterWork, String beforeOriginal, String afterOriginal,
                                                            String unitName, int order, String insType, String sentenceType, String sentenceGroup,
                                                            String showTypes, String beforeWorkUrl, String title, String sentenceJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{beforeWork, afterWork, beforeOriginal, afterOriginal, unitName, new Integer(order), insType, sentenceType, sentenceGroup, showTypes, beforeWorkUrl, title, sentenceJson}, null, changeQuickRedirect, true, 10256, new Class[]{String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, FZPublishExerciseTaskFragment.class);
        if (result.isSupported) {
            return (FZPublishExerciseTaskFragment) result.result;
        }

        Bundle bundle = CommonHelper.bundleOfPair(
                "KEY_INS_ID", insType,
                "KEY_MATERIALID", sentenceType);

        FZPublishExerciseTaskFragment fragment = new FZPublishExerciseTaskFragment();
        fragment.setArguments(bundle);

        // The presenter is not stored here but is handed the fragment; later reads of mPresenter
        // in initViews and onClick depend on it being linked that way before the view is created.
        new FZPublishExerciseTaskPresenter(fragment, beforeWork, afterWork, beforeOriginal, afterOriginal, unitName, order,
                insType, sentenceType, sentenceGroup, showTypes, beforeWorkUrl, title, sentenceJson);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10257, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        final View view = inflater.inflate(R.layout.child_class_fragment_publish_exercise_task, container, false);
        if (getArguments() != null) {
            this.insId = getArguments().getString("KEY_INS_ID");
            this.materialId = getArguments().getString("KEY_MATERIALID");
        }
        // A null or empty value for either id sets the flag to false; the view is still built
        // either way.
        if (!FZUtils.isEmptyString(this.insId) && !FZUtils.isEmptyString(this.materialId)) {
            hasValidArgs = true;
        } else {
            hasValidArgs = false;
        }
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10266, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        this.publishLayout = (ViewGroup) view.findViewById(R.id.mLayoutPublish);
        this.taskContainer = (LinearLayout) view.findViewById(R.id.layoutMultiTask);
        this.addTaskLayout = (ViewGroup) view.findViewById(R.id.layoutAddTask);
        this.sentenceText = (TextView) view.findViewById(R.id.tv_sentence);
        this.descNumText = (TextView) view.findViewById(R.id.textDescNum);
        this.classListView = (FZNoScrollListView) view.findViewById(R.id.listViewClazz);
        this.descEdit = (EditText) view.findViewById(R.id.editDesc);

        this.addTaskLayout.setOnClickListener(this);

        // The counter shows characters left rather than characters typed, so an empty description
        // starts at the full 100.
        descNumText.setText("0/100");

        Calendar notifyCalendar = Calendar.getInstance();
        notifyCalendar.setTimeInMillis(notifyCalendar.getTimeInMillis() + 3 * 24 * 3600 * 1000L);

        publishLayout.setOnClickListener(this);

        // The adapter is built on the presenter's selected-class list; a tick change on a row is
        // passed back to the presenter as selectClass(pos, selected) rather than being handled
        // here.
        adapter = new CommonAdapter<FZClassBean>(mPresenter.getSelectedClasses()) {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10269, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }

                return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH.OnSelectedChangedListener() {
                    @Override
                    public void onSelectedChanged(int pos, boolean selected) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(pos), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10270, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                            ((FZPublishExerciseTaskContract.Presenter) presenterOf(FZPublishExerciseTaskFragment.this)).selectClass(pos, selected);
                        }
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
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10271, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Overlong text is cut to its first 100 characters. setText fires this watcher
                // again, and that second pass sees exactly 100 characters and shows 0/100. For
                // example, 30 characters typed shows 70/100.
                int length = s != null ? s.toString().length() : 0;
                if (length > 100) {
                    descEdit.setText(s.toString().substring(0, 100));
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                    length = 100;
                }
                descNumText.setText(100 - length + "/100");
            }
        });

        // The screen always opens with one task entry, created by the first-entry branch of
        // addTaskItem.
        addTaskItem();
        sentenceText.setText(new StringBuilder()
                .append("已选择 ")
                .append(mPresenter.getSelectedIndex())
                .append("题")
                .toString());
    }

    /**
     * Appends one task entry, refusing a new one once 10 entries exist. The first entry has no
     * start time and ends at 23:59:59 two days ahead; each later entry takes the last entry's
     * times shifted one day and copies the previous entry's custom title and edit-area visibility.
     */
    public final void addTaskItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10262, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (taskContainer.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }

        ViewGroup parent = taskContainer;
        final FZMultiTaskItemVH minorVH = new FZMultiTaskItemVH(parent, new FZMultiTaskItemVH.Callback() {
            @Override
            public void onItemDelete(FZMultiTaskItemVH vh, int position) {
                if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 10268, new Class[]{FZMultiTaskItemVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // The holder is removed from the list and its view from the container, and then
                // every remaining entry is renumbered; any exception thrown during removal is
                // swallowed, leaving both as far as they got.
                try {
                    taskItems.remove(vh);
                    taskContainer.removeViewAt(position);
                    refreshItems(FZPublishExerciseTaskFragment.this);
                } catch (Exception e) {
                    //ignore
                }
            }
        });
        minorVH.bindView(mActivity);

        if (taskContainer.getChildCount() == 0) {
            // first task: no start time, ends at 23:59:59 two days from now
            minorVH.startTime = -1L;
            // Example: with now at 10:15 on day D, the end time becomes day D+2 at 10:15 and is
            // then moved to 23:59:59 on day D+2.
            minorVH.endTime = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L;

            int year = FZUtils.getYear(minorVH.endTime);
            // Calendar.set takes a zero-based month, so the month value is reduced by one before
            // it is used below.
            int month = FZUtils.getMonth(minorVH.endTime) - 1;

            Date currDate = new Date(minorVH.endTime);
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.setTime(currDate);
            int day = tempCalendar.get(Calendar.DAY_OF_MONTH);

            Calendar calendar = Calendar.getInstance();
            // Only the fields set here are replaced; the date comes from the end time computed
            // above, while the clock is forced to the last second of that day.
            calendar.set(year, month, day, 23, 59, 59);
            minorVH.endTime = calendar.getTime().getTime();
        } else {
            //如果不是第一个生成任务,默认从最后一个元素开始
            long startTime = (long) taskContainer.getChildAt(taskContainer.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag();
            minorVH.startTime = startTime + 24 * 3600 * 1000L;

            long endTime = (long) taskContainer.getChildAt(taskContainer.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag();
            minorVH.endTime = endTime + 24 * 3600 * 1000L;
        }

        // The new entry is numbered with the current child count, which is its index once it is
        // attached.
        minorVH.updateView(null, taskContainer.getChildCount());
        minorVH.attachTo(taskContainer);

        this.taskItems.add(minorVH);

        // The new holder is appended before this lookup, so at least two entries exist whenever a
        // previous one can be copied.
        if (taskItems.size() >= 2) {
            //复制上一个元素的话题
            FZMultiTaskItemVH item = (FZMultiTaskItemVH) CommonHelper.fromEndList(taskItems, 2);
            if (item.customTitleEdit.getText() != null) {
                minorVH.customTitleEdit.setText(item.customTitleEdit.getText());
            }
            minorVH.customEditArea.setVisibility(item.customEditArea.getVisibility());
            // The tip text copies the previous entry's edit-area visibility, not its own tip
            // visibility, so it stays in step with the copied edit area.
            minorVH.tipText.setVisibility(item.customEditArea.getVisibility());
        }
    }

    /**
     * Renumbers every entry by its position in taskItems, so labels stay consecutive after a
     * deletion; a null fragment is rejected with an exception.
     */
    public static void refreshItems(FZPublishExerciseTaskFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 10267, new Class[]{FZPublishExerciseTaskFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        if (fragment == null) {
            throw null;
        }

        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 10263, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < fragment.taskItems.size(); i++) {
                fragment.taskItems.get(i).updateView(null, i);
            }
        }
    }

    public static IBasePresenter presenterOf(FZPublishExerciseTaskFragment fragment) {
        return fragment.mPresenter;
    }


    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10259, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // This loading callback only redraws the class list from the adapter's current data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10258, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        FZToast.showShortToast(mActivity, message);
    }

    /**
     * Converts each entry's millisecond times to whole seconds. The first entry's start of -1
     * divides to 0 in integer division and is then replaced by the current time in seconds. An
     * empty custom title becomes a single space.
     */
    public final List<MultiTaskTime> getTaskTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10264, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List<MultiTaskTime> timeList = new ArrayList<>();
        for (int i = 0; i < taskItems.size(); i++) {
            FZMultiTaskItemVH minorVH = taskItems.get(i);
            MultiTaskTime taskTime = new MultiTaskTime();
            taskTime.mStartTime = minorVH.startTime / 1000L;

            if (taskTime.mStartTime == 0) {
                taskTime.mStartTime = System.currentTimeMillis() / 1000L;
            }

            taskTime.mEndTime = minorVH.endTime / 1000L;
            if (TextUtils.isEmpty(minorVH.customTitleEdit.getText())) {
                taskTime.title = " ";
            } else {
                //自定义标题
                taskTime.title = minorVH.customTitleEdit.getText().toString();
            }

            timeList.add(taskTime);
        }

        return timeList;
    }

    // builds [[start,end ,"title"],...] from the task items
    private String getTaskTimesJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10265, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        List<MultiTaskTime> timeList = getTaskTimes();
        StringBuffer buffer = new StringBuffer("[");
        for (int i = 0; i < timeList.size(); i++) {
            MultiTaskTime taskTime = timeList.get(i);
            buffer.append(new StringBuilder("[").append(taskTime.mStartTime).append(",").append(taskTime.mEndTime).append(" ,")
                    .append(JSONObject.quote(taskTime.title)).append("]").toString());
            // A comma goes between entries only, so there is none after the last entry; with no
            // entries the result is [].
            if (i != timeList.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.append("]").toString();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path, including the early ones, reports the click through trackViewOnClick
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10261, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Clicks that come too fast after the previous one are dropped, so one tap cannot publish
        // twice or add two entries.
        if (FZUtils.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == publishLayout) {
            // Publishing is blocked only when the presenter's full class list is empty; the
            // selected classes are not checked here.
            if (mPresenter.getAllClasses().size() <= 0) {
                FZToast.showShortToast(mActivity, "您还没有选择班级！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            String taskTimeJson = getTaskTimesJson();
            // The description is trimmed before sending, so a description of only spaces arrives
            // as an empty string.
            mPresenter.releaseTask(taskTimeJson, descEdit.getText().toString()
                    .trim(), hasValidArgs);
        } else if (v == addTaskLayout) {
            addTaskItem();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onReleaseSuccess(FZReleaseTaskSucBean sucResponse, String labelName) {
        if (PatchProxy.proxy(new Object[]{sucResponse, labelName}, this, changeQuickRedirect, false, 10260, new Class[]{FZReleaseTaskSucBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The change broadcast is sent whether or not a response came back, and the screen closes
        // in both cases.
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (sucResponse != null) {
            // The success screen gets the last entry's end time; getTaskTimes gives seconds, so it
            // is multiplied back to milliseconds. Example: 1700100000 becomes 1700100000000.
            MultiTaskTime picked = getTaskTimes().get(getTaskTimes().size() - 1);
            startActivity(FZReleaseSuccessActivity.createIntent(mActivity, sucResponse, labelName, picked.mEndTime * 1000L));
        }
        finish();
    }
}
