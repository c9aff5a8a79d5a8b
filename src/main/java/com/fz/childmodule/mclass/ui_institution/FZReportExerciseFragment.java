/*
 * Shows a finished task's exercise report: the right rate, time spent, class, start and end times,
 * count, unit and two grids of items, one over the presenter's exercise list and one over its
 * answer list. A presenter built in create() attaches itself as mPresenter; onCreateView then
 * inflates the layout, binds the views and adapters, shows a loading placeholder and asks the
 * presenter to load via finishExercise(). The contract's View methods then reveal each grid only
 * when its list has items and fill the header from a FZStudentTaskDetail. Both grids use 8
 * columns, where ShrinkBean rows fill a whole row.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZReportExerciseContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZReportExercisePresenter;
import com.fz.childmodule.mclass.vh.ExerciseStuItemVH;
import com.fz.childmodule.mclass.vh.FZInstituteShrinkVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZReportExerciseFragment extends FZBaseFragment<FZReportExerciseContract.Presenter> implements FZReportExerciseContract.View, View.OnClickListener {
    /**
     * Static redirect slot read by every PatchProxy.proxy call in this class; the anonymous
     * classes each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View references bound once in initView and written by showTaskDetail and the two visibility
     * callbacks.
     */
    public TextView minutesText, secondsText, rightRateText, wordRightText, senRightText, classNameText,
            startTimeText, endTimeText, typeText, sumText, unitText, reDoText, minutesSuffixText, secondsSuffixText;
    public LinearLayout wordLayout, senLayout;
    public RecyclerView taskRecycler, senRecycler;
    /**
     * Both adapters are built over the presenter's lists, so they are refreshed with
     * notifyDataSetChanged rather than given new data.
     */
    public CommonRecyclerAdapter wordAdapter, senAdapter;
    public ChildPlaceHolderView placeHolderView;

    /**
     * Factory the fragment must be obtained through, since initView and the callbacks dereference
     * mPresenter.
     */
    public static FZReportExerciseFragment create(String taskId, String source, int type) {
        // When a Robust patch is loaded for this method, PatchProxy reports isSupported and its
        // result replaces the body; every method here opens with this check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, source, new Integer(type)}, null, changeQuickRedirect, true, 14512, new Class[]{String.class, String.class, Integer.TYPE}, FZReportExerciseFragment.class);
        if (result.isSupported) {
            return (FZReportExerciseFragment) result.result;
        }
        FZReportExerciseFragment fragment = new FZReportExerciseFragment();
        // The presenter attaches itself to the fragment
        new FZReportExercisePresenter(fragment, taskId, source, type);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, FZReportExerciseFragment.this, changeQuickRedirect, false, 14513, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching (false), since the fragment host adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.child_class_fragment_report_exercise, container, false);
        initView(view);
        // The placeholder is added over the inflated view and starts in loading state;
        // showTaskDetail hides it once the report arrives.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        // Retry asks the presenter to load again and puts the placeholder back to loading until
        // the next result.
        placeHolderView.onRetryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Even when a patch takes over, the click is still reported to the SensorsData
                // tracker before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14522, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.finishExercise();
                placeHolderView.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Starts the first load; the view is returned right away while the placeholder shows
        // loading.
        mPresenter.finishExercise();
        return view;
    }

    /**
     * Binds every view and builds both grids; it reads mPresenter's lists, so the presenter has to
     * be attached already, as create() arranges.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14518, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        unitText = view.findViewById(R.id.mTvUnit);
        view.findViewById(R.id.mDividerExercise);
        reDoText = view.findViewById(R.id.mTvReDo);
        minutesText = view.findViewById(R.id.mTvMinutes);
        secondsText = view.findViewById(R.id.mTvSeconds);
        rightRateText = view.findViewById(R.id.mTvPrecent);
        // Looked up into a local only; it is not kept in a field.
        TextView studentTaskText = view.findViewById(R.id.mTvStudentTask);

        wordLayout = view.findViewById(R.id.mLayoutWord);
        wordRightText = view.findViewById(R.id.mTvWordRight);
        taskRecycler = view.findViewById(R.id.mTaskRecycler);
        view.findViewById(R.id.mDividerSen);
        senLayout = view.findViewById(R.id.mLayoutSen);
        senRightText = view.findViewById(R.id.mTvSenRight);
        senRecycler = view.findViewById(R.id.mRVSen);
        minutesSuffixText = view.findViewById(R.id.mTvMinutesSuffix);
        secondsSuffixText = view.findViewById(R.id.mTvSenondsSuffix);

        classNameText = view.findViewById(R.id.mTvClassName);
        startTimeText = view.findViewById(R.id.mStartTime);
        endTimeText = view.findViewById(R.id.mTvEndTime);
        typeText = view.findViewById(R.id.mTvType);
        sumText = view.findViewById(R.id.mTvSum);

        // Word grid adapter: ShrinkBean entries get view type 1 and a collapsible header holder,
        // anything else an item holder.
        wordAdapter = new CommonRecyclerAdapter(mPresenter.getExerciseList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(final int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14524, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // A null entry is not a ShrinkBean, so it falls through to the adapter's default
                // type.
                if (mPresenter.getExerciseList().get(position) instanceof ShrinkBean) {
                    return 1;
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14523, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Type 1 maps back to ShrinkBean entries; the header's collapse toggle calls
                // submitAnswers on the presenter.
                if (viewType == 1) {
                    return new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShrinkChanged(boolean open) {
                            if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14525, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.submitAnswers();
                        }
                    }, false);
                }
                // Item holders get the task title, task id and the current user's uid as a string;
                // word items get no click callback, unlike the sentence grid.
                return new ExerciseStuItemVH(mPresenter.getTaskTitle(), mPresenter.getTaskId(), ClassProviderManager.getInstance().getUser().getStringUid());
            }
        };

        // Eight columns per row; getSpanSize decides how many of them each entry fills.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 8);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14526, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Shrink headers take the whole row, other items one of the 8 columns
                if (mPresenter.getExerciseList().get(position) != null &&
                        mPresenter.getExerciseList().get(position) instanceof ShrinkBean) {
                    return 8;
                } else {
                    return 1;
                }
            }
        });
        taskRecycler.setLayoutManager(mLayoutManager);
        taskRecycler.setAdapter(wordAdapter);
        // Sentence grid adapter, built like the word grid but over the answer list.
        senAdapter = new CommonRecyclerAdapter(mPresenter.getAnswerList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(final int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14528, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                if (mPresenter.getAnswerList().get(position) instanceof ShrinkBean) {
                    return 1;
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14527, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                if (viewType == 1) {
                    // Here the header's collapse toggle calls nextExercise on the presenter.
                    return new FZInstituteShrinkVH(new FZInstituteShrinkVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onShrinkChanged(boolean open) {
                            if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14529, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            mPresenter.nextExercise();
                        }
                    }, false);
                }
                // Sentence item holders also get a callback that records an analytics click when
                // an item is tapped.
                return new ExerciseStuItemVH(mPresenter.getTaskTitle(), mPresenter.getTaskId(), ClassProviderManager.getInstance().getUser().getStringUid(), new ExerciseStuItemVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClicked() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14530, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        trackClick("");
                    }
                });
            }
        };

        // Same eight-column rule as the word grid, applied to the answer list.
        GridLayoutManager senLayoutManager = new GridLayoutManager(mActivity, 8);
        senLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getSpanSize(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14531, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Shrink headers take the whole row, other items one of the 8 columns
                if (mPresenter.getAnswerList().get(position) != null &&
                        mPresenter.getAnswerList().get(position) instanceof ShrinkBean) {
                    return 8;
                } else {
                    return 1;
                }
            }
        });
        senRecycler.setLayoutManager(senLayoutManager);
        senRecycler.setAdapter(senAdapter);
    }

    /**
     * Only reports the tap to the SensorsData tracker; no other action is taken.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Decides the word section from the exercise list alone: empty hides both its layout and its
     * grid.
     */
    @Override
    public void setSubmitEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, FZReportExerciseFragment.this, changeQuickRedirect, false, 14516, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Utils.isListEmpty is used for the check, so the presenter's list drives visibility each
        // time this is called.
        if (Utils.isListEmpty(mPresenter.getExerciseList())) {
            wordLayout.setVisibility(View.GONE);
            taskRecycler.setVisibility(View.GONE);
        } else {
            wordLayout.setVisibility(View.VISIBLE);
            // Padding of 18dp at the sides and 12dp top and bottom, converted to pixels for the
            // current screen density.
            taskRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12),
                    FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12));
            // Refreshes the grid after the presenter has filled its exercise list.
            wordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides the sentence section from the answer list: empty hides only senLayout.
     */
    @Override
    public void setNextEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, FZReportExerciseFragment.this, changeQuickRedirect, false, 14517, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (Utils.isListEmpty(mPresenter.getAnswerList())) {
            senLayout.setVisibility(View.GONE);
        } else {
            // With sentences present, the word grid is given a white background.
            taskRecycler.setBackgroundColor(Color.WHITE);
            // Top padding is 0 when the word grid is also shown, so the sentence grid sits
            // straight below it; with no words it gets the full 12dp top.
            if (!Utils.isListEmpty(mPresenter.getExerciseList())) {
                senRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), 0,
                        FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12));
            } else {
                senRecycler.setPadding(FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12),
                        FZUtils.dpToPx(mActivity, 18), FZUtils.dpToPx(mActivity, 12));
            }
            senLayout.setVisibility(View.VISIBLE);
            senRecycler.setVisibility(View.VISIBLE);
            // Shows the section and refreshes the sentence grid from the answer list.
            senAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the report header once the presenter has the detail; it also ends the loading state.
     */
    @Override
    public void showTaskDetail(FZStudentTaskDetail studentTaskDetail) {
        if (PatchProxy.proxy(new Object[]{studentTaskDetail}, FZReportExerciseFragment.this, changeQuickRedirect, false, 14515, new Class[]{FZStudentTaskDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
        // The rate is shown with a percent sign, so a rate of 80 reads "80%".
        rightRateText.setText(studentTaskDetail.getRightRate() + "%");
        // Total time is in seconds and split with integer math: 125 seconds shows 2 in the minutes
        // field and 5 in the seconds field.
        minutesText.setText(studentTaskDetail.getTotalTime() / 60 + "");
        secondsText.setText(studentTaskDetail.getTotalTime() % 60 + "");
        // The unit suffixes are made visible only here, once real numbers are shown.
        minutesSuffixText.setVisibility(View.VISIBLE);
        secondsSuffixText.setVisibility(View.VISIBLE);
        // The redo label is only ever made visible here, when the presenter reports every item
        // answered; it is never hidden again.
        if (mPresenter.isAllAnswered()) {
            reDoText.setVisibility(View.VISIBLE);
        }

        wordRightText.setText(studentTaskDetail.getWordRightText());
        senRightText.setText(studentTaskDetail.getSenRightText());
        classNameText.setText(studentTaskDetail.group_name);
        startTimeText.setText(studentTaskDetail.getStartTime());
        endTimeText.setText(studentTaskDetail.getEndTime());
        typeText.setText("");
        // Appending to a builder turns the exercise count into text for setText.
        sumText.setText(new StringBuilder().append(studentTaskDetail.exercise_num).append("").toString());
        // If unit_name is null, StringBuilder writes the word null into the text.
        unitText.setText(new StringBuilder().append("").append(studentTaskDetail.unit_name).toString());

    }

    /**
     * Sends the org_class_homework_analyse_click event with the click location and, for task types
     * 2, 3 and 4, a homework_type entry.
     */
    private void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 14520, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Task types other than 2, 3 and 4 leave homework_type out of the map.
            switch (mPresenter.getTaskType()) {
                case 2:
                    map.put("homework_type", "");
                    break;
                case 3:
                    map.put("homework_type", "");
                    break;
                case 4:
                    map.put("homework_type", "");
                    break;
            }
            map.put("click_location", clickLocation);
            // Any exception while building the map or tracking is caught, so analytics never
            // interrupts the tap that triggered it.
            ClassProviderManager.getInstance().mTrackProvider.track("org_class_homework_analyse_click", map);
        } catch (Exception ex) {
            // Tracking failures are ignored
        }
    }
}
