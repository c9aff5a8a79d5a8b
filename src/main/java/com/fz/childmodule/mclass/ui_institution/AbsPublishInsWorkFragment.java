/*
 * Builds a publish-work screen with a header from the subclass, a class list whose selections go
 * to the presenter, an optional tightness bar, a stack of repeated task time slots and a
 * description of up to 100 characters. Each slot exists both as a child view of multiTaskLayout
 * and as an FZMultiTaskItemVH in multiTaskItems, kept in the same order. Adding a slot copies
 * timing and title from the last slot, and deleting one renumbers the rest. Pressing release turns
 * the slots into a bracketed array of second-based times and titles and passes it, with the
 * trimmed description, to the presenter. The presenter's success callback broadcasts a change,
 * opens the success screen and finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
import com.fz.childmodule.mclass.widget.TouchProgressView;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply getHeaderView and shouldShowTightness, and initView calls each of them once.
 */
public abstract class AbsPublishInsWorkFragment<T extends FZPublishWorkContract.Presenter> extends
                                                                                      FZBaseFragment<FZPublishWorkContract.Presenter>
        implements View.OnClickListener, FZPublishWorkContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup layoutContainer;
    /**
     * Holds one holder per child of multiTaskLayout, in the same order; addTaskItem and the delete
     * callback change both together.
     */
    public List<FZMultiTaskItemVH> multiTaskItems = new ArrayList();
    public FZNoScrollListView classListView;
    public LinearLayout multiTaskLayout;
    public LinearLayout addTaskLayout;
    public LinearLayout tightnessLayout;
    public TouchProgressView touchProgress;
    public View tightnessDivider;
    public EditText descEditText;
    public TextView descCountText;
    public TextView releaseText;
    /**
     * Class-list adapter over mPresenter.getClasses(); showEmptyView refreshes it.
     */
    public CommonAdapter adapter;
    /**
     * Both pub item lists are created fresh in onCreateView before initView runs.
     */
    public ArrayList<OpenTaskPubItem> pubItems;
    public ArrayList<OpenTaskPubItem> pubItemsCopy;

    @Override public void showEmptyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refreshes the class list so it matches whatever the presenter's list now holds,
        // including an empty list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Called once from initView; a non-null view is inserted at the top of layoutContainer, and
     * null adds nothing.
     */
    public abstract View getHeaderView(ViewGroup layoutContainer);

    @Override
    public void showTip(String message) {
        showShortToast(message);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override public void showShortToast(String msg) {
        if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14009, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(mActivity, msg);
    }

    public final void addTaskItem() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Caps slots at 10, counted from the child views rather than from multiTaskItems.
        if (multiTaskLayout.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");
            return;
        }
        FZMultiTaskItemVH itemVH = new FZMultiTaskItemVH(multiTaskLayout, new FZMultiTaskItemVH.Callback() {
            @Override public void onItemDelete(FZMultiTaskItemVH delVh, int index) {
                if(PatchProxy.proxy(new Object[]{delVh, new Integer(index)}, this, changeQuickRedirect, false, 14021, new Class[]{FZMultiTaskItemVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Removes the holder by identity and its view by the callback's index; any
                    // exception is caught and ignored, so a failed removal shows no message.
                    multiTaskItems.remove(delVh);
                    multiTaskLayout.removeViewAt(index);
                    // Renumbers the remaining slots so their displayed positions close the gap.
                    updateTaskViews(AbsPublishInsWorkFragment.this);
                } catch (Exception e) {

                }

            }
        });
        itemVH.bindView(mActivity);

        // For the first slot, startTime is set to -1, which getTaskTimes turns into the publish
        // moment; the end is 23:59:59 of the day two days ahead, so a call on day D gives D+2 at
        // 23:59:59.
        if (multiTaskLayout.getChildCount() == 0) {
            itemVH.startTime = -1;
            long millis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2);
            int year = FZUtils.getYear(millis);
            // Subtracts one because Calendar.set takes a zero-based month.
            int month = FZUtils.getMonth(millis) - 1;
            Date openDate = new Date(millis);
            Calendar instance = Calendar.getInstance();
            instance.setTime(openDate);
            int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
            Calendar calendar = Calendar.getInstance();
            // Calendar.set keeps the millisecond field from the current time, so the end falls
            // within the last second of that day.
            calendar.set(year, month, dayOfMonth, 23, 59, 59);
            itemVH.endTime = calendar.getTime().getTime();
        } else {
            // Later slots follow the last child: its start and end are read as Long tags from
            // mTvStartTime and mTvEndTime, so those views must carry their times as tags. Each
            // value is moved one day later, e.g. a previous end of E ms gives E + 86,400,000.
            Long prePickOpenTime = (Long)multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1)
                    .findViewById(R.id.mTvStartTime).getTag();
            itemVH.startTime = prePickOpenTime + TimeUnit.DAYS.toMillis(1);
            Long prePickStopTime = (Long) multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1)
                    .findViewById(R.id.mTvEndTime).getTag();
            itemVH.endTime = prePickStopTime + TimeUnit.DAYS.toMillis(1);
        }
        // Numbered with the current child count, which before attaching is the new slot's index.
        itemVH.updateView(null, multiTaskLayout.getChildCount());
        itemVH.attachTo(multiTaskLayout);
        multiTaskItems.add(itemVH);
        // From the second slot on, the custom title is copied from the previous slot, and both the
        // edit area and the tip take the previous slot's edit-area visibility.
        if (multiTaskItems.size() >= 2) {
            FZMultiTaskItemVH preItem = multiTaskItems.get(multiTaskItems.size() - 2);
            if (preItem.customTitleEdit.getText() != null) {
                itemVH.customTitleEdit.setText(preItem.customTitleEdit.getText());
            }
            itemVH.customEditArea.setVisibility(preItem.customEditArea.getVisibility());
            itemVH.tipText.setVisibility(preItem.customEditArea.getVisibility());
        }
    }

    public abstract boolean shouldShowTightness();

    /**
     * Static entry point that lets the delete callback reach the private instance method.
     */
    public static void updateTaskViews(final AbsPublishInsWorkFragment fragment) {
        if(PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 14017, new Class[]{AbsPublishInsWorkFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.updateTaskViews();
    }

    private void updateTaskViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Gives each slot its list index again, so after deleting slot 1 of 3 the old slot 2 shows
        // as index 1.
        for (int i = 0 ; i < multiTaskItems.size();i++) {
            multiTaskItems.get(i).updateView(null,i);
        }
    }

    public final List<MultiTaskTime> getTaskTimes() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14015, new Class[0], List.class);
        if(proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<MultiTaskTime> result = new ArrayList<>();
        for (int i = 0;i<multiTaskItems.size();i++) {
            FZMultiTaskItemVH vh = multiTaskItems.get(i);
            MultiTaskTime time = new MultiTaskTime();
            // Milliseconds become whole seconds by integer division, which truncates toward zero.
            // The first slot's -1 therefore becomes 0 and is replaced by the current time in
            // seconds.
            time.mStartTime = (vh.startTime/1000);
            if (time.mStartTime == 0){
                time.mStartTime = System.currentTimeMillis()/1000;
            }
            time.mEndTime = vh.endTime/1000;
            // An empty title is sent as a single space rather than an empty string.
            if (TextUtils.isEmpty(vh.customTitleEdit.getText())) {
                time.title = " ";
            } else {
                time.title = vh.customTitleEdit.getText().toString();
            }
            result.add(time);
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, analytics tracking still runs before returning.
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14008, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == addTaskLayout) {
            addTaskItem();
        } else if (v == releaseText) {
            // The presenter receives the serialized slots and the description with surrounding
            // whitespace removed.
            mPresenter.updateWork(getTaskTimesString(), descEditText.getText().toString().trim());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String getTaskTimesString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14016, new Class[0], String.class);
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        List<MultiTaskTime> taskTimes = getTaskTimes();
        // Output is a bracketed list of [start,end ,"title"] entries, e.g. two slots give
        // [[100,200 ,"a"],[300,400 ,"b"]]; with no slots it is [].
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < taskTimes.size(); i++) {
            MultiTaskTime cur = taskTimes.get(i);
            // the title is user text inside a JSON string, so quotes and backslashes are escaped
            StringBuilder builder = new StringBuilder("[")
                                                .append(cur.mStartTime)
                                                .append(",")
                                                .append(cur.mEndTime)
                                                .append(" ,\"")
                                                .append(cur.title.replace("\\", "\\\\").replace("\"", "\\\""))
                                                .append( "\"]");
            sb.append(builder.toString());
            // Adds a comma only between entries, never after the last one.
            if (i != taskTimes.size() -1){
                sb.append(",");
            }

        }
        sb.append("]");
        return sb.toString();

    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14007, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_publish_work, container, false);
        pubItems = new ArrayList<>();
        pubItemsCopy = new ArrayList<>();
        initView(view);
        return view;
    }

    public void initView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14012, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout rootLayout = view.findViewById(R.id.layoutRoot);
        layoutContainer = view.findViewById(R.id.mLayoutContainer);
        classListView = view.findViewById(R.id.listViewClazz);
        multiTaskLayout = view.findViewById(R.id.layoutMultiTask);
        addTaskLayout = view.findViewById(R.id.layoutAddTask);
        tightnessLayout = view.findViewById(R.id.mLayoutTightness);
        touchProgress = view.findViewById(R.id.touchProgress);
        tightnessDivider = view.findViewById(R.id.mDividerTightness);
        descEditText = view.findViewById(R.id.editDesc);
        descCountText = view.findViewById(R.id.textDescNum);
        releaseText = view.findViewById(R.id.textRelease);

        View headerView = getHeaderView(layoutContainer);
        if (headerView != null) {
            // Index 0 puts the header above the container's existing children.
            layoutContainer.addView(headerView, 0);
        }

        // The tightness row, its progress bar and its divider are shown or hidden together.
        boolean showTightness = shouldShowTightness();
        if (showTightness){
            tightnessLayout.setVisibility(View.VISIBLE);
            touchProgress.setVisibility(View.VISIBLE);
            tightnessDivider.setVisibility(View.VISIBLE);
        }else {
            tightnessLayout.setVisibility(View.GONE);
            touchProgress.setVisibility(View.GONE);
            tightnessDivider.setVisibility(View.GONE);
        }

        addTaskLayout.setOnClickListener(this);
        descCountText.setText(String.valueOf("0/100"));

        Calendar deadline = Calendar.getInstance();
        deadline.setTimeInMillis(deadline.getTimeInMillis() + 1000 * 60 * 60 * 24 * 3);
        releaseText.setOnClickListener(this);

        // Each row's selection toggle is forwarded to the presenter's setSelected with the row
        // position.
        adapter = new CommonAdapter<FZClassBean>(mPresenter
                .getClasses()) {
            @Override public BaseViewHolder<FZClassBean> createViewHolder(final int index) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 14018, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if(result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH
                        .OnSelectedChangedListener() {
                    @Override public void onSelectedChanged(int position,
                                                            boolean isSelected) {
                        if(PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14019, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        mPresenter.setSelected(position,isSelected);
                    }
                });
            }
        };
        classListView.setAdapter(adapter);


        descEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                if(PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 14020, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Text longer than 100 characters is cut to the first 100 and a toast is shown;
                // setText fires this watcher again with 100 characters, which then passes the
                // check. The counter shows what is left, e.g. 30 characters give 70/100.
                int num = s == null ? 0 : s.toString().length();
                if(num > 100) {
                    descEditText.setText(s.toString().substring(0, 100));
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                    num = 100;
                }
                descCountText.setText(String.valueOf((100 - num) + "/100"));
            }
        });

        // The screen opens with one slot already added, using the first-slot defaults.
        addTaskItem();

    }

    @Override public void onPublishSuccess(FZReleaseTaskSucBean data, String desc) {
        if(PatchProxy.proxy(new Object[]{data, desc}, this, changeQuickRedirect, false, 14011, new Class[]{FZReleaseTaskSucBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The broadcast is sent even when data is null, so listeners refresh either way.
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        if (data != null) {
            // Reads the last slot, so at least one slot must exist; its end seconds are multiplied
            // back to milliseconds for the success screen.
            long stopTime = getTaskTimes().get(getTaskTimes().size() - 1).mEndTime * 1000;

            startActivity(FZReleaseSuccessActivity.createIntent(mActivity, data, desc, stopTime
            ));
        }

        // Finishes after publishing whether or not the success screen was opened.
        finish();
    }
}
