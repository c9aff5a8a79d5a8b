/*
 * Shows a contest's course videos in a two-column grid whose adapter wraps the presenter's own
 * list, so each change is shown by calling notifyDataSetChanged. The presenter's type picks the
 * mode. Type 1 gets a toolbar with back, add, edit and cancel buttons, plus a bottom bar with a
 * remove button. Type 2 is a read-only list with no more pages. In edit mode the view holders
 * report each selection to onSelectChanged, which keeps selectedCount and the remove label in
 * step. Confirming the remove dialog asks the presenter to remove the items, then leaves edit
 * mode.
 */
package refactor.business.contest.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.clazz.teacher.addwork.WorkChooseVideoActivity;
import com.pelbelor.commonadapter.BaseListAdapter2;

import refactor.CourseSelector;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZBaseGridFragment;
import refactor.common.utils.ViewUtils;

public class FZContestCoursesFragment extends FZBaseGridFragment<FZContestCoursesContract.IPresenter> implements FZContestCoursesContract.ICoursesView, FZCourseVideoVH.OnSelectChangeListener {
    private TextView setLearningView;
    private TextView removeView;
    private View bottomView;
    private View dividerView;
    private AlertDialog removeDialog;
    private TextView titleView;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;

    private LayoutInflater layoutInflater;
    BaseListAdapter2<FZICourseVideo> adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without a presenter no adapter or toolbar is built, and the base view is returned
        // unchanged.
        if (presenter != null) {
            if (presenter.getType() == 1) {
                // The toolbar is inserted at index 0 of the container, so it sits above the grid.
                addToolbar(inflater, container);
            }
            // The dialog is built once here, so the remove button only has to show it.
            createRemoveDialog();

            // The adapter holds the presenter's list itself, not a copy made here.
            adapter = new FZContestCoursesFragment$1(this, ((FZContestCoursesContract.IPresenter) presenter).getCourseVideos());
            // Pull-to-refresh is off and the load-more text is blank, so only the list and the
            // empty view show.
            refreshView.setRefreshEnable(false);
            refreshView.getLoadMoreView().setText("");
            refreshView.getEmptyView().setEmptyImage(R.drawable.home_img_textbook_bg);
            refreshView.getEmptyView().setEmptyText(getString(R.string.contest_course_empty));
            GridView gridView = refreshView.getGridView();
            gridView.setNumColumns(2);
            gridView.setVerticalSpacing(0);
            gridView.setHorizontalSpacing(0);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new FZContestCoursesFragment$2(this));
            // The adapter must exist before this call, because the overridden setHasMoreData
            // refreshes it.
            if (presenter.getType() == 2) {
                setHasMoreData(false);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter.getType() == 1) {
            // The bottom bar is appended to the parent of the root view, using the inflater saved
            // in onCreateView, and only in type 1.
            addBottomBar(layoutInflater, (ViewGroup) view.getParent());
        }
    }

    private void createRemoveDialog() {
        removeDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.sure_remove_course)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter removes first, then the grid is redrawn, then exitEditMode
                        // resets the count and hides the bar.
                        presenter.remove();
                        adapter.notifyDataSetChanged();
                        exitEditMode();
                    }
                })
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .create();
    }

    private void addToolbar(LayoutInflater inflater, ViewGroup container) {
        View toolbarView = inflater.inflate(R.layout.fz_toolbar_book_manage, container, false);
        container.addView(toolbarView, 0);
        ImageView backView = (ImageView) toolbarView.findViewById(R.id.img_back);
        titleView = (TextView) toolbarView.findViewById(R.id.tv_title);
        titleView.setText("设置比赛视频");
        addButton = (ImageView) toolbarView.findViewById(R.id.img_add);
        editButton = (ImageView) toolbarView.findViewById(R.id.img_edit);
        cancelButton = (Button) toolbarView.findViewById(com.sobot.chat.R.id.btn_cancel);
        if (presenter.getType() == 2) {
            addButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }
        // One listener serves all four toolbar buttons and tells them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_back:
                        activity.finish();
                        break;
                    case com.sobot.chat.R.id.btn_cancel:
                        exitEditMode();
                        break;
                    case R.id.img_edit:
                        // Setting editing to true stops onResume from calling presenter.onResume
                        // while items are being chosen.
                        editing = true;
                        editButton.setVisibility(View.GONE);
                        addButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        setBottomBarVisible(true);
                        // The presenter turns on selection before the redraw, so every cell is
                        // rebound in the selectable state.
                        presenter.setSelectAble(true);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.img_add:
                        startActivity(WorkChooseVideoActivity.createIntent(activity));
                        break;
                    default:
                        break;
                }
            }
        };
        ViewUtils.setOnClickListener(backView, clickListener);
        ViewUtils.setOnClickListener(addButton, clickListener);
        ViewUtils.setOnClickListener(editButton, clickListener);
        ViewUtils.setOnClickListener(cancelButton, clickListener);
    }

    private void addBottomBar(LayoutInflater inflater, ViewGroup container) {
        // The divider and bar are added after the existing children, so they appear below the
        // grid.
        bottomView = inflater.inflate(R.layout.fz_view_book_bottom, container, false);
        dividerView = inflater.inflate(R.layout.view_line_grey_vertical, container, false);
        container.addView(dividerView);
        container.addView(bottomView);
        removeView = (TextView) bottomView.findViewById(R.id.tv_remove);
        removeView.setText(R.string.contest_remove);
        setLearningView = (TextView) bottomView.findViewById(R.id.tv_set_learning);
        // Only the remove action is offered, so the set-learning button is hidden.
        setLearningView.setVisibility(View.GONE);
        ViewUtils.setOnClickListener(removeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDialog.show();
            }
        });
        // The bar starts hidden and appears only when the edit button is tapped.
        setBottomBarVisible(false);
    }

    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            dividerView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * The count is cleared along with the selection state, so the remove button must be disabled
     * and relabelled to match. This uses the toolbar and bottom-bar views, which exist only in
     * type 1.
     */
    public void exitEditMode() {
        selectedCount = 0;
        editing = false;
        removeView.setEnabled(false);
        removeView.setText(R.string.contest_remove);
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomBarVisible(false);
        presenter.setSelectAble(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasMoreData(boolean hasAdd) {
        super.setHasMoreData(hasAdd);
        adapter.notifyDataSetChanged();
    }

    /**
     * The number of cells selected now, changed one step per toggle and reset to 0 by
     * exitEditMode.
     */
    private int selectedCount;

    @Override
    public void onSelectChanged(int position, boolean selected) {
        if (selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (selectedCount > 0) {
            removeView.setEnabled(true);
            removeView.setText(getString(R.string.contest_remove_count, selectedCount));
        } else {
            removeView.setEnabled(false);
            removeView.setText(R.string.contest_remove);
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // Once the empty state is shown, finish() is called.
        finish();
    }

    private boolean firstResume = true;
    private boolean editing;

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the presenter is refreshed only if CourseSelector already holds a
        // selection. Later resumes always refresh it, and no resume does while editing.
        // firstResume is cleared either way.
        if ((!firstResume || CourseSelector.getInstance().getSelected().size() > 0) && !editing) {
            presenter.onResume();
        }
        firstResume = false;
    }
}
