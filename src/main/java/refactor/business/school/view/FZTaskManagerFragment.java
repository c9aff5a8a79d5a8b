/*
 * Shows a task's courses in a two-column grid fed by the presenter, with a toolbar for going back,
 * adding courses through the shared CourseSelector, and switching into edit mode. In edit mode a
 * bottom bar appears, each item view holder reports its selection through setItemSelected, and the
 * presenter keeps one selected position. Tapping the bar opens a confirmation dialog that calls
 * presenter.updateTask. The toolbar is added in onCreateView and the bottom bar in onViewCreated,
 * so bottomView is null until that second step; when the presenter's course list is empty the
 * fragment presses back.
 */
package refactor.business.school.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.Navigator;

import refactor.CourseSelector;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.school.contract.FZTaskManagerContract;
import refactor.common.base.FZBaseGridFragment;

public class FZTaskManagerFragment extends FZBaseGridFragment<FZTaskManagerContract.IPresenter> implements View.OnClickListener, FZCourseVideoVH.OnSelectChangeListener, FZTaskManagerContract.TaskManagerView {

    private View bottomView;
    private ImageView addButton;
    private ImageView editButton;
    private Button cancelButton;
    /**
     * Filled from presenter.getCourses() in onCreateView; each cell is an FZCourseVideoVH that
     * reports selection changes back to this fragment.
     */
    BaseListAdapter2<FZICourseVideo> adapter;

    private AlertDialog deleteDialog;
    /**
     * Kept so onViewCreated can inflate the bottom bar with the same inflater.
     */
    LayoutInflater inflater;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        View content = super.onCreateView(inflater, container, savedInstanceState);
        // Inserts the toolbar at index 0 of the container, above the fragment's content, so
        // container must not be null here.
        initToolbar(inflater, container);
        initDeleteDialog();
        adapter = new BaseListAdapter2<FZICourseVideo>() {
            @Override
            public AdapterViewHolder<FZICourseVideo> createViewHolder(int itemType) {
                return new FZCourseVideoVH(FZTaskManagerFragment.this);
            }
        };
        // Pull-to-refresh and load-more are off; the grid is filled only from the presenter's
        // list.
        refreshView.setLoadMoreEnable(false);
        refreshView.setRefreshEnable(false);
        GridView gridView = refreshView.getGridView();
        gridView.setBackgroundResource(R.color.c8);
        gridView.setNumColumns(2);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FZICourseVideo data = adapter.getItem(position);
                if (data != null)
                    Navigator.getInstance().openCourse(activity, data.getId(), data.getTitle(), data.getCover());
            }
        });
        // notifyDataChanged may already press back here if the presenter has no courses, before
        // this view is returned.
        adapter.setData(presenter.getCourses());
        notifyDataChanged();
        refreshView.showList(false);
        return content;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the bottom bar is attached next to the fragment's view, in its parent
        initBottomView(inflater, (ViewGroup) view.getParent());
    }

    private void initToolbar(LayoutInflater inflater, ViewGroup container) {
        View toolbarContent = inflater.inflate(R.layout.fz_toolbar_book_manage, container, false);
        container.addView(toolbarContent, 0);
        toolbarContent.findViewById(R.id.img_back).setOnClickListener(this);
        TextView titleTV = (TextView) toolbarContent.findViewById(R.id.tv_title);
        titleTV.setText(getResources().getString(R.string.taskTitle));
        addButton = (ImageView) toolbarContent.findViewById(R.id.img_add);
        addButton.setOnClickListener(this);
        editButton = (ImageView) toolbarContent.findViewById(R.id.img_edit);
        editButton.setOnClickListener(this);
        cancelButton = (Button) toolbarContent.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    private void initBottomView(LayoutInflater inflater, ViewGroup container) {
        bottomView = inflater.inflate(R.layout.fz_view_task_manager_bottom, container, false);
        bottomView.setOnClickListener(this);
        container.addView(bottomView);
        // The bar starts hidden and is shown only in edit mode.
        setBottomVisible(false);
    }

    private void setBottomVisible(boolean isVisible) {
        if (isVisible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public void cancelEdit() {
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        // -1 means nothing is selected; onClick treats any negative position as no selection.
        presenter.setSeletedPosition(-1);
        setBottomVisible(false);
        presenter.setEdit(false);
    }

    private void initDeleteDialog() {
        deleteDialog = new AlertDialog.Builder(activity)
                .setMessage("确定要删除选中的课程吗?")
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming only hands off to presenter.updateTask; the dialog changes
                        // nothing itself, and cancelling just dismisses it.
                        presenter.updateTask();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }


    @Override
    public void onClick(View v) {
        // The bottom bar is matched by reference before the id switch, because it is not one of
        // the ids handled below.
        if (v == bottomView) {
            if (presenter.getSeletedPosition() < 0) {
                showToast("还没有选择课程!");
            } else {
                deleteDialog.show();
            }
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                activity.finish();
                break;
            case R.id.img_add:
                // The shared selector is cleared and then given this task's current courses, so
                // the selector screen starts from them and not from an earlier screen's leftovers.
                CourseSelector.getInstance().clear();
                CourseSelector.getInstance().setCourses(presenter.getCourses());
                Navigator.getInstance().openCourseSelector(activity);
                break;
            case R.id.img_edit:
                // Entering edit mode mirrors cancelEdit, but the stored selection is not reset
                // here.
                editButton.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                presenter.setEdit(true);
                break;
            case R.id.btn_cancel:
                cancelEdit();
                break;
        }
    }

    @Override
    public void setPresenter(FZTaskManagerContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setItemSelected(int position, boolean selected) {
        // A single selection is kept and the last selected position wins; unselecting the stored
        // position clears it.
        if (selected) {
            // Example: selecting 3 and then 5 stores 5; unselecting 3 afterwards leaves 5, while
            // unselecting 5 stores -1.
            presenter.setSeletedPosition(position);
        } else if (presenter.getSeletedPosition() == position) {
            presenter.setSeletedPosition(-1);
        }
    }

    @Override
    public void notifyDataChanged() {
        // leave the screen once no course is left
        if (presenter.getCourses() != null && presenter.getCourses().size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared selector is a singleton, so its course list is cleared here to keep it from
        // outliving this screen.
        CourseSelector.getInstance().clear();
    }
}
