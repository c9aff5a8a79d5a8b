/*
 * Shows a teacher the students of one task, with a bottom bar holding an urge action and a check
 * action. onCreateView adds the bar under the list and builds a confirmation dialog; check runs
 * the presenter's checkTask only after confirmation, while urge calls the presenter at once. The
 * presenter drives the bar through showUrgeButton, showCheckButton and showProgress, and adds the
 * task header through showTaskDetail, which does so once. Tapping a student with a uid opens that
 * student's detail for the presenter's current task.
 */
package refactor.business.school.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

import refactor.business.FZIntentCreator;
import refactor.business.school.contract.FZTaskDetailListContract;
import refactor.business.school.model.bean.FZTeacherTaskDetail;
import refactor.business.school.view.viewholder.FZTaskDetailListHeaderVH;
import refactor.business.school.view.viewholder.FZTaskDetailListVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.welvonor.publicutils.b.DisplayUtils;
import router.core.IntentRouter;

public class FZTaskDetailListFragment extends FZListDateFragment<FZTaskDetailListContract.Presenter,
        FZTeacherTaskDetail.FZStudentInfo> implements View.OnClickListener, FZTaskDetailListContract.TaskDetailListView {

    private FZTaskDetailListHeaderVH headerVH;
    private View urgeLayout;
    private View checkLayout;
    private TextView urgeText;
    private TextView checkText;
    private AlertDialog checkDialog;
    private View functionLine;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be a ViewGroup to take the bar, and because the bar and the list use
        // RelativeLayout params, a root of another layout type makes the casts below throw.
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        addBottomBar(rootView);
        // The dialog is built once per view creation and reused on every tap of the check layout.
        // The negative button has no listener, so it only closes the dialog.
        checkDialog = new AlertDialog.Builder(mContext)
                .setMessage(R.string.sure_cancel_check_task)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.checkTask();
                    }
                })
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .create();
        return rootView;
    }

    private void addBottomBar(ViewGroup root) {
        // With a null parent the bar's own root layout params are dropped; the params given to
        // addView make it full width, as tall as its content, and pinned to the bottom of the
        // root.
        View bottomBar = LayoutInflater.from(mContext).inflate(R.layout.fz_view_task_detail_list_bottom, null);
        urgeLayout = bottomBar.findViewById(R.id.layout_urge_student);
        checkLayout = bottomBar.findViewById(R.id.layout_check_work);
        urgeText = (TextView) bottomBar.findViewById(R.id.tv_urge_task);
        checkText = (TextView) bottomBar.findViewById(R.id.tv_check_task);
        functionLine = bottomBar.findViewById(R.id.function_line);

        urgeLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(bottomBar, bottomLayoutParams);

        // leave room for the bottom bar below the list
        RelativeLayout.LayoutParams refreshLayoutParams = (RelativeLayout.LayoutParams) ((View) refreshView).getLayoutParams();
        // The bottom margin is a fixed 45dp converted to pixels, not measured from the inflated
        // bar; the other three margins keep their values.
        refreshLayoutParams.setMargins(refreshLayoutParams.leftMargin, refreshLayoutParams.topMargin,
                refreshLayoutParams.rightMargin, DisplayUtils.dip2px(mContext, 45));
        ((View) refreshView).setLayoutParams(refreshLayoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZTeacherTaskDetail.FZStudentInfo info = adapter.getItem(position);
                if (info != null) {
                    // A student without a uid cannot be opened. The task id is read from the
                    // presenter's current task detail at tap time.
                    if (info != null && !TextUtils.isEmpty(info.uid)) {
                        startActivity(IntentRouter.create(FZIntentCreator.class).personTaskDetailActivity(mContext,
                                info.uid, mPresenter.getTaskDetail().task_id, info.nickname));
                    }
                }
            }
        });
    }

    @Override
    protected BaseViewHolder<FZTeacherTaskDetail.FZStudentInfo> createViewHolderFactory() {
        return new FZTaskDetailListVH();
    }

    @Override
    protected void onLayoutReady() {
        // Turning off load-more leaves pull-to-refresh as the only way to reload the list.
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.c9));
        refreshView.setLoadMoreEnable(false);
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        super.setHasMoreData(hasMoreData);
        // After the base class records the flag, every row is rebound, headers included.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the two bar layouts registered in addBottomBar send clicks here; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.layout_urge_student:
                mPresenter.urgeWork();
                break;
            case R.id.layout_check_work:
                // Check goes through the confirmation dialog, while urge above runs with no
                // prompt.
                checkDialog.show();
                break;
        }
    }

    @Override
    public void showCheckButton(boolean enable) {
        // Both the label and its container change, so the disabled look shows on the text and the
        // disabled container stops taking clicks.
        checkText.setEnabled(enable);
        checkLayout.setEnabled(enable);
    }

    @Override
    public void showUrgeButton(boolean enable) {
        urgeText.setEnabled(enable);
        urgeLayout.setEnabled(enable);
    }

    @Override
    public void showProgress(boolean showUrge) {
        // The divider hides and shows with the urge layout; the check layout stays visible in both
        // cases.
        urgeLayout.setVisibility(showUrge ? View.VISIBLE : View.GONE);
        functionLine.setVisibility(showUrge ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTaskDetail(FZTeacherTaskDetail taskDetail) {
        // Only the first task detail builds the header; later calls leave it as it is.
        if (headerVH == null) {
            headerVH = new FZTaskDetailListHeaderVH(taskDetail);
            adapter.addHeader(headerVH);
        }
    }
}
