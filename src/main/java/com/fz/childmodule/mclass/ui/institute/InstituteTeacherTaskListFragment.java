/*
 * Shows a teacher's activity tasks as a one-column list of catalogues. Tapping a catalogue
 * previews its pages, edit mode lets the teacher select catalogues and delete them, and the add
 * branch opens the unit editor. The view reads everything from the presenter (catalogue list,
 * click-read info, material data, selected count, task id) and sends taps, selection toggles and
 * confirmations back to it. The presenter replies through refreshList, onDeleteSuccess and
 * showAddSuccess. A toolbar is inserted in onCreateView and a delete bar is appended in
 * onViewCreated, so the presenter must be set before the view is created.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.data.bean.FZTeacherTaskDetail;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.childmodule.mclass.ui_clickread.FZUnitListActivity;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseGridFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;
import com.fz.lib.ui.widget.SimpleDialog;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;

/**
 * 任务列表
 */

public class InstituteTeacherTaskListFragment extends FZBaseGridFragment<InstituteTeacherTaskListContract.IPresenter> implements InstituteTeacherTaskListContract.IView, View.OnClickListener, InstituteTeacherTaskCourseVideoVH.OnSelectListener {

    public static InstituteTeacherTaskListFragment newInstance() {
        return new InstituteTeacherTaskListFragment();
    }
    /**
     * Toolbar views bound in initToolBar; addIcon is set to GONE there and again on entering and
     * leaving edit mode.
     */
    public ImageView backIcon;
    public ImageView addIcon;
    public ImageView editIcon;
    public Button cancelButton;
    public View bottomBar;
    /**
     * Built once per view creation; confirming it asks the presenter to save the edit, which
     * removes the selected catalogues.
     */
    public SimpleDialog deleteDialog;
    public CommonAdapter<FZTeacherTaskDetail.CatalogueInfos> taskAdapter;

    public LayoutInflater layoutInflater;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //因为bottomBar延迟加载，需要inflate，需要保存起来
        layoutInflater = inflater;
        // The base class builds refreshGridView, so the grid setup below must come after this
        // call.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        initToolBar(inflater, container);
        initDeleteDialog();

        taskAdapter = new CommonAdapter<FZTeacherTaskDetail.CatalogueInfos>() {
            @Override
            public BaseViewHolder<FZTeacherTaskDetail.CatalogueInfos> createViewHolder(int viewType) {
                // Each holder gets the catalogue count as it stands when that holder is created,
                // with this fragment as its selection listener, so the presenter must already hold
                // a list here.
                return new InstituteTeacherTaskCourseVideoVH(InstituteTeacherTaskListFragment.this, ((InstituteTeacherTaskListContract.IPresenter) mPresenter).getCatalogueInfos().size(), false);
            }
        };

        // Pull-to-refresh is off; the list only changes when the presenter calls refreshList.
        refreshGridView.setRefreshEnable(false);
        GridViewWithHeadFoot gridView = refreshGridView.getGridView();
        gridView.setBackgroundResource(R.color.c8);
        gridView.setNumColumns(1);
        gridView.setAdapter(taskAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FZTeacherTaskDetail.CatalogueInfos catalogueInfos = taskAdapter.getItem(position);
                if (catalogueInfos == null) {
                    return;
                }
                // A catalogue whose isCanSelect flag is set opens no preview, so the tap does
                // nothing here.
                if (catalogueInfos.isCanSelect) {
                    return;
                }

                FZTeacherTaskDetail.FZClickReadInfo clickReadInfo = ((InstituteTeacherTaskListContract.IPresenter) mPresenter).getClickReadInfo();
                // The preview needs the material book, the click-read book info, the tapped
                // catalogue id and that catalogue's page ids; the last argument is passed as an
                // empty string.
                Intent intent = ClickReadWorkPreviewActivity.createIntent(
                        mActivity,
                        ((InstituteTeacherTaskListContract.IPresenter) mPresenter).getMaterialData().book,
                        clickReadInfo.book_info,
                        catalogueInfos.catalogue_id,
                        catalogueInfos.getPageIds(),
                        "");
                mActivity.startActivity(intent);
            }
        });

        // If the presenter's list is null or empty, refreshOrFinish presses back at once and the
        // screen closes during creation.
        taskAdapter.setDatas(((InstituteTeacherTaskListContract.IPresenter) mPresenter).getCatalogueInfos());
        refreshOrFinish();
        refreshGridView.showList(false);

        return contentView;
    }

    private void initToolBar(LayoutInflater inflater, ViewGroup container) {
        View toolBar = inflater.inflate(R.layout.child_class_toolbar_book_manage, container, false);
        // Index 0 puts the toolbar before the fragment's content; a null container makes this
        // addView throw a NullPointerException.
        container.addView(toolBar, 0);
        backIcon = toolBar.findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);

        ((TextView) toolBar.findViewById(R.id.tv_title)).setText("活动信息");
        addIcon = toolBar.findViewById(R.id.img_add);
        addIcon.setVisibility(View.GONE);
        editIcon = toolBar.findViewById(R.id.img_edit);
        editIcon.setOnClickListener(this);

        cancelButton = toolBar.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    private void initDeleteDialog() {
        deleteDialog = new SimpleDialog(mActivity).setMessage("确定要删除选中的课程吗?");
        // Cancel has an empty body, so the selection and edit mode stay as they were.
        deleteDialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                ((InstituteTeacherTaskListContract.IPresenter) mPresenter).saveEdit();
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar is added to the parent of the fragment's view, using the inflater saved
        // in onCreateView, so it comes after the list in that container.
        initBottomBar(layoutInflater, (ViewGroup) view.getParent());
    }

    private void initBottomBar(LayoutInflater inflater, ViewGroup container) {
        bottomBar = inflater.inflate(R.layout.child_class_view_task_manager_bottom, container, false);
        bottomBar.setOnClickListener(this);
        container.addView(bottomBar);
        // The bar stays hidden until the edit icon switches on edit mode.
        setBottomBarVisible(false);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public final void setBottomBarVisible(boolean isVisible) {
        if (isVisible) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The whole bottom bar acts as the delete button; the dialog is reached only when at least
        // one catalogue is selected.
        if (v == bottomBar) {
            // A selected count of zero means nothing is chosen; cancelSelectMode clears the
            // selection.
            if (((InstituteTeacherTaskListContract.IPresenter) mPresenter).getSelectedCount() <= 0) {
                showToast("还没有选择课程!");
                return;
            }
            deleteDialog.show();
        } else if (v == backIcon) {
            mActivity.onBackPressed();
        } else if (v == addIcon) {
            // Rebuilds the current book contents as a BookBean so the unit editor opens with the
            // task's catalogues and pages already chosen.
            FZTeacherTaskDetail.FZClickReadInfo clickReadInfo = ((InstituteTeacherTaskListContract.IPresenter) mPresenter).getClickReadInfo();
            FZMaterialJsonData.BookBean bookBean = new FZMaterialJsonData.BookBean();
            bookBean.book_id = clickReadInfo.book_info.id;
            bookBean.catalogue = new ArrayList<>();
            bookBean.page = new ArrayList<>();
            // One CatalogueBean per task and one PageBean per page, each tagged with its catalogue
            // id; tasks with 3 and 2 pages give 2 catalogue entries and 5 page entries.
            for (FZTeacherTaskDetail.CatalogueInfos catalogueInfo : clickReadInfo.task_lists) {
                FZMaterialJsonData.BookBean.CatalogueBean catalogue = new FZMaterialJsonData.BookBean.CatalogueBean();
                catalogue.catalogue_id = catalogueInfo.catalogue_id;
                bookBean.catalogue.add(catalogue);

                for (FZTeacherTaskDetail.PageInfo pageInfo : catalogueInfo.page_id) {
                    FZMaterialJsonData.BookBean.PageBean page = new FZMaterialJsonData.BookBean.PageBean();
                    page.page_id = pageInfo.page_id;
                    page.catalogue_id = catalogueInfo.catalogue_id;
                    bookBean.page.add(page);
                }
            }
            // Started for a result with request code 0 from the holding activity; the callback
            // runs when the editor returns.
            FZUnitListActivity.buildEditBookJump(mActivity,
                    clickReadInfo.book_info.id,
                    clickReadInfo.book_info.book_type,
                    ((InstituteTeacherTaskListContract.IPresenter) this.mPresenter).getTaskId(),
                    bookBean)
                    .startForResult(getHoldingActivity(), 0, new ActivityOnResult.Callback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            CommonHelper.logInfoInt("onActivityResult, resultCode == ", resultCode, TAG);
                            // Only RESULT_OK is passed on to the holding activity before this
                            // screen closes; any other code leaves it open.
                            if (resultCode == Activity.RESULT_OK) {
                                getHoldingActivity().setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
        } else if (v == editIcon) {
            //编辑模式
            editIcon.setVisibility(View.GONE);
            addIcon.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            // Entering edit mode swaps the edit icon for the cancel button and shows the delete
            // bar before the presenter is told to allow editing.
            setBottomBarVisible(true);
            ((InstituteTeacherTaskListContract.IPresenter) mPresenter).setEditable(true);
        } else if (v == cancelButton) {
            cancelSelectMode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the module-wide shared data when this fragment is destroyed, so the next screen
        // does not start from stale state.
        ModuleClassGlobalData.getInstance().reset();
    }

    /**
     * 取消
     */
    private void cancelSelectMode() {
        editIcon.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        ((InstituteTeacherTaskListContract.IPresenter) mPresenter).setSelectable(false);
        setBottomBarVisible(false);
        ((InstituteTeacherTaskListContract.IPresenter) mPresenter).setEditable(false);
    }

    /**
     * 删除成功
     */
    @Override
    public void onDeleteSuccess() {
        FZToast.showShortToast(mActivity, "活动删除成功");
        // The broadcast tells other screens that courses were cleared, then this screen closes.
        mActivity.sendBroadcast(new Intent(IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS));
        finish();
    }

    /**
     * 添加成功
     */
    @Override
    public void showAddSuccess() {
        FZToast.showShortToast(mActivity, "添加成功");
    }

    @Override
    public void refreshOrFinish() {
        // With three catalogues left the adapter is refreshed; after a deletion leaves zero, or if
        // the list is null, the screen goes back instead.
        if (((InstituteTeacherTaskListContract.IPresenter) mPresenter).getCatalogueInfos() != null && ((InstituteTeacherTaskListContract.IPresenter) mPresenter).getCatalogueInfos().size() > 0) {
            taskAdapter.notifyDataSetChanged();
            return;
        }
        mActivity.onBackPressed();
    }

    @Override
    public void refreshList() {
        refreshOrFinish();
    }

    /**
     * The isSelect flag is ignored; the presenter toggles the item at this position whatever its
     * current state.
     */
    @Override
    public void onSelect(int position, boolean isSelect) {
        ((InstituteTeacherTaskListContract.IPresenter) mPresenter).toggleSelection(position);
    }

    @Override
    public void setPresenter(InstituteTeacherTaskListContract.IPresenter presenter) {
        // The presenter is stored in the base-class field that every call in this fragment casts
        // back to the contract type.
        mPresenter = (InstituteTeacherTaskListContract.IPresenter) presenter;
    }
}
