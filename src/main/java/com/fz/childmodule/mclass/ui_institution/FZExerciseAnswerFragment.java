/*
 * Shows one exercise group in the class module and lets the user start or resume answering it.
 * newInstance attaches an FZExerciseAnswerPresenter, and onCreateView binds the views and asks the
 * presenter to load. The presenter then calls back through showGroupDetail, showMessage and
 * setLoading. The start button checks the presenter's answer list and current record, then opens
 * WeexExerciseActivity through startExercise. It asks first if some questions are already done.
 * Every method first gives PatchProxy a chance to run patched code, and skips its own body when
 * the patch reports support.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ExerciseGroupDetail;
import com.fz.childmodule.mclass.ui_institution.contract.FZExerciseAnswerContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZExerciseAnswerPresenter;
import com.fz.childmodule.mclass.ui_weex.WeexExerciseActivity;
import com.fz.childmodule.mclass.vh.ExercisePreviewVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Description：练习答题界面
 */
public class FZExerciseAnswerFragment extends FZBaseFragment<FZExerciseAnswerContract.Presenter>
        implements View.OnClickListener, FZExerciseAnswerContract.View {

    /**
     * Patch hook handed to each PatchProxy.proxy call in this class and in the anonymous classes
     * that do not declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * title
     */
    public TextView className;
    public TextView startTime;
    public TextView endTime;
    public TextView type;
    public TextView sum;
    public TextView unit;
    /**
     * body
     */
    public TextView hasComplete;
    public TextView completeCase;
    public RecyclerView recyclerView;
    /**
     * Recreated on every showGroupDetail call that has completed users; it stays null when none
     * have completed.
     */
    public CommonRecyclerAdapter adapter;
    public LinearLayout noBodyLayout;

    /**
     * foot
     */
    public Button startButton;

    /**
     * Created in bindViews, not inflated from the layout; it covers the content with loading or
     * error states until showGroupDetail hides it.
     */
    public ChildPlaceHolderView placeHolderView;

    @Override
    public void showGroupDetail(ExerciseGroupDetail data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14106, new Class[]{ExerciseGroupDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hiding the placeholder first reveals the bound views that the following lines fill.
        placeHolderView.hide();
        unit.setText("" + data.unit_name);
        className.setText(data.group_name);
        startTime.setText(data.getStartTime());
        endTime.setText(data.getEndTime());
        type.setText("");
        // Concatenating with an empty string turns the number into text, because
        // TextView.setText(int) would treat it as a string resource id; for example, 5 exercises
        // becomes "5".
        sum.setText("" + data.exercise_num + "");

        // When the list is null or empty, the "nobody did it" layout replaces both the completion
        // caption and the list.
        if (Utils.isListEmpty(data.complete_users)) {
            noBodyLayout.setVisibility(View.VISIBLE);
            completeCase.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noBodyLayout.setVisibility(View.GONE);
            completeCase.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Shows the number of completed users as text; three users give "3".
            hasComplete.setText("" + data.complete_users.size() + "");
            // The adapter wraps the group's complete_users list directly and gives every row an
            // ExercisePreviewVH.
            adapter = new CommonRecyclerAdapter(data.complete_users) {
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14113, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new ExercisePreviewVH();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.addItemDecoration(new DividerDecoration(1, 1));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14108, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Errors go to the placeholder rather than a toast, so its retry listener can reload from
        // the same screen.
        placeHolderView.setErrorText(msg);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14107, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The button swaps between two oval backgrounds depending on whether loading is under way.
        startButton.setBackgroundResource(isLoading ? R.drawable.child_class_btn_c11_oval : R.drawable.child_class_btn_c1_oval);
        startButton.setText(isLoading ? "" : "");
    }

    /**
     * 从指定序号的题目开始答题
     *
     * @param index 起始题目序号
     */
    public final void startExercise(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 14110, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All launch data except the start index comes from the presenter, so its answer list and
        // current record must already be loaded; onClick checks both before calling this.
        WeexExerciseActivity.createJump(mActivity, mPresenter.getGroupName(), mPresenter.getTaskId(), index, mPresenter.getAnswerList(), mPresenter.getCurrentRecord(), null).start();
    }

    public static FZExerciseAnswerFragment newInstance(String classId, String task_id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId, task_id}, null, changeQuickRedirect, true, 14104, new Class[]{String.class, String.class}, FZExerciseAnswerFragment.class);
        if (result.isSupported) {
            return (FZExerciseAnswerFragment) result.result;
        }
        // Build the fragment through this factory. The presenter is created with the fragment and
        // both ids, and onCreateView relies on mPresenter when it calls loadData.
        FZExerciseAnswerFragment fragment = new FZExerciseAnswerFragment();
        new FZExerciseAnswerPresenter(fragment, classId, task_id);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14105, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_exercise_answer, container, false);
        // Views and the placeholder must be bound before loadData, because the presenter's
        // callbacks write straight into these fields.
        bindViews(view);
        mPresenter.loadData();
        return view;
    }

    private void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14111, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        className = view.findViewById(R.id.mTvClassName);
        startTime = view.findViewById(R.id.mStartTime);
        endTime = view.findViewById(R.id.mTvEndTime);
        type = view.findViewById(R.id.mTvType);
        sum = view.findViewById(R.id.mTvSum);
        unit = view.findViewById(R.id.mTvUnit);
        hasComplete = view.findViewById(R.id.mTvHasComplete);
        // The divider is looked up but not kept.
        view.findViewById(R.id.mDividerExercise);
        completeCase = view.findViewById(R.id.mTvCompleteCase);
        recyclerView = view.findViewById(R.id.mRV);
        noBodyLayout = view.findViewById(R.id.mLayoutNoBodyDo);
        startButton = view.findViewById(R.id.mBtnStart);

        startButton.setOnClickListener(this);

        // The placeholder adds itself to the inflated view and starts in the loading state, which
        // stays until showGroupDetail hides it.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        placeHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14118, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Retry runs the same load as the first one in onCreateView.
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path calls trackViewOnClick before returning, so every click is reported once
        // whichever branch ends it.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14109, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == startButton) {
            // When Utils.isTimeWithin(1000L) returns true, the click is dropped without starting
            // anything.
            if (Utils.isTimeWithin(1000L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // No answers loaded means nothing to start, so the user gets a toast and the screen
            // stays.
            if (Utils.isListEmpty(mPresenter.getAnswerList())) {
                FZToast.showShortToast(mActivity, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Without a current record there is no progress to resume or reset, so the click stops
            // here.
            if (mPresenter.getCurrentRecord() == null) {
                FZToast.showShortToast(mActivity, "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Progress exists only when getDoneCount() is above zero; the dialog then lets the
            // user choose between resuming and starting over, and otherwise answering starts at
            // question 0.
            if (mPresenter.getCurrentRecord() != null && mPresenter.getCurrentRecord().getDoneCount() > 0) {
                MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity)
                        .setMessageText("")
                        .setCancelText("")
                        .setConfirmText("");
                dialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14114, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Cancel first sends the presenter's request. The restart happens only
                        // after it succeeds, with submitAnswer called before startExercise(0). On
                        // failure a toast is shown and nothing starts.
                        mPresenter.request(new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void onFail(String errMsg) {
                                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 14117, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                FZToast.showShortToast(mActivity, "");
                            }

                            @Override
                            public void onSuccess(FZResponse data) {
                                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14116, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mPresenter.submitAnswer();
                                startExercise(0);
                            }
                        });
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14115, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Confirm passes the current record's getCostTime() value to startExercise
                        // as the starting index.
                        startExercise(mPresenter.getCurrentRecord().getCostTime());
                    }
                };
                dialog.show();
            } else {
                startExercise(0);
            }
        }
        // Reached after every start-button branch that does not return early, and also for clicks
        // on any other view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
