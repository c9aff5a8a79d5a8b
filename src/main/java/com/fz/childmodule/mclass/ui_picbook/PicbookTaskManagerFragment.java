/*
 * Shows the presenter's picbook items in a three-column grid under a toolbar with back, add, edit
 * and cancel buttons, a hidden select-all bar and a bottom delete bar. Tapping a cell opens that
 * book's detail page. The edit button switches to edit mode through setAllChecked(true), and
 * cancel switches back. The add button opens CheckPicbookListActivity with the current items and
 * replaces the presenter's items with the returned list. The presenter calls back refreshList and
 * showDeleteOrAddResult, and both read the presenter's all-checked flag to tell edit mode from
 * normal mode.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshTaskDetail;
import com.fz.childmodule.mclass.ui_picbook.contract.PicbookTaskManagerContract;
import com.fz.childmodule.mclass.vh.CheckPicbookWorkItemVH;
import com.fz.lib.childbase.FZBaseGridFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PicbookTaskManagerFragment extends FZBaseGridFragment<PicbookTaskManagerContract.Presenter> implements PicbookTaskManagerContract.View, View.OnClickListener {
    public static PicbookTaskManagerFragment newInstance() {
        return new PicbookTaskManagerFragment();
    }

    public CommonAdapter<PicBookHomeItem> adapter;
    public View deleteBar;
    public ImageView editButton;
    public Button cancelButton;
    public ImageView backButton;
    public ImageView addButton;
    public TextView allSelectText;
    public TextView deleteButton;
    public RelativeLayout allSelectLayout;
    public LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is kept because onViewCreated gets none but needs one to build the bottom
        // bar.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initToolbar(inflater, container);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBottomBar(inflater, (ViewGroup) view.getParent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared module-wide class data when this screen is destroyed.
        ModuleClassGlobalData.getInstance().reset();
    }

    private void initToolbar(LayoutInflater inflater, ViewGroup container) {
        View toolbar = inflater.inflate(R.layout.child_class_toolbar_book_manage, container, false);
        // Index 0 puts the toolbar before the container's other children, while the select-all bar
        // below is appended at the end.
        container.addView(toolbar, 0);

        //全选栏
        View allSelectView = inflater.inflate(R.layout.child_class_all_select, container, false);
        container.addView(allSelectView);
        allSelectText = allSelectView.findViewById(R.id.mAllSelect);
        allSelectLayout = allSelectView.findViewById(R.id.mRlAll);
        // The select-all bar stays hidden until edit mode is entered.
        allSelectLayout.setVisibility(View.GONE);
        allSelectText.setOnClickListener(this);

        //退出按钮
        backButton = toolbar.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        //标题
        TextView titleTextView = toolbar.findViewById(R.id.tv_title);
        titleTextView.setText("活动信息");

        //新增按钮
        addButton = toolbar.findViewById(R.id.img_add);
        addButton.setOnClickListener(this);

        //编辑按钮
        editButton = toolbar.findViewById(R.id.img_edit);
        editButton.setOnClickListener(this);

        //取消按钮
        cancelButton = toolbar.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    private void initView() {
        // Each cell is a third of the screen width, and the picture is 1.2924528 times as tall: a
        // 1080 px screen gives width 360 and picHeight (int)465.28 = 465.
        final int width = FZUtils.getScreenWidth(mActivity) / 3;
        final int picHeight = (int) (width * 1.2924528F);
        // The adapter is built from the presenter's getItems() list, and checkbox taps pass the
        // cell position back to the presenter.
        adapter = new CommonAdapter<PicBookHomeItem>(mPresenter.getItems()) {
            @Override
            public BaseViewHolder<PicBookHomeItem> createViewHolder(int viewType) {
                return new CheckPicbookWorkItemVH(width, picHeight, new CheckPicbookWorkItemVH.Callback() {
                    @Override
                    public void onItemChecked(int position) {
                        mPresenter.toggleItem(position);
                    }
                });
            }
        };
        // Pull-to-refresh is off, so the grid changes only through presenter callbacks.
        refreshGridView.setRefreshEnable(false);
        final GridViewWithHeadFoot gridView = refreshGridView.getGridView();
        gridView.setBackgroundResource(R.color.c8);
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                final PicBookHomeItem picBookHomeItem = adapter.getItem(position);
                // A null item (no data at that position) is ignored.
                if (picBookHomeItem == null) return;
                // Opens the book detail by the item's id, with a fixed source label.
                ClassProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity, picBookHomeItem.id, "老师编辑活动");
            }
        });
    }


    private void initBottomBar(LayoutInflater inflater, ViewGroup root) {
        // The bar is added to the parent of the fragment's root view, so it is a sibling of the
        // grid rather than part of it.
        deleteBar = inflater.inflate(R.layout.child_class_view_task_manager_bottom, root, false);
        deleteBar.setOnClickListener(this);
        deleteButton = deleteBar.findViewById(R.id.btnDel);
        root.addView(deleteBar);
        setBottomBarVisible(false);
    }

    /**
     * deleteBar must already exist, so this works only after initBottomBar has run from
     * onViewCreated.
     */
    public final void setBottomBarVisible(boolean visible) {
        if (visible) deleteBar.setVisibility(View.VISIBLE);
        else deleteBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshList() {
        refreshGridView.showList(false);
        adapter.notifyDataSetChanged();
        // The delete label is updated only while the all-checked flag is set, and edit mode is the
        // state that sets it.
        if (mPresenter.isAllChecked()) {
            setDeleteCount("删除(" + mPresenter.getCheckedCount() + ")");
        }
    }


    private void setDeleteCount(String count) {
        deleteButton.setText(count);
        // The label is drawn in c7 when nothing is checked and in c10 otherwise, so "删除(0)"
        // appears in c7.
        deleteButton.setTextColor(mActivity.getResources().getColor(mPresenter.getCheckedCount() == 0 ? R.color.c7 : R.color.c10));
    }


    @Override
    public void showDeleteOrAddResult() {
        // Subscribers to FZEventRefreshTaskDetail reload the task detail after the change.
        EventBus.getDefault().post(new FZEventRefreshTaskDetail());
        // The all-checked flag is still set in edit mode, where deletions happen, so the message
        // reports a delete; otherwise it reports an add.
        if (mPresenter.isAllChecked()) {
            FZToast.showShortToast(mActivity, "删除成功");
        } else {
            FZToast.showShortToast(mActivity, "添加成功");
        }

    }

    @Override
    public void onClick(View v) {
        if (v == deleteBar) {
            // With nothing checked, a toast is shown and no confirmation dialog opens.
            if (mPresenter.getCheckedCount() <= 0) {
                showToast("没有可以删除的绘本");
                return;
            }

            SimpleDialog dialog = new SimpleDialog(mActivity).setMessage("确定要删除选中的绘本吗?");
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // Only confirming submits the change; cancelling just closes the dialog.
                    mPresenter.submit();
                }

                @Override
                public void onCancelClick(View view) {
                }
            };
            dialog.show();
        } else if (v == backButton) {
            finish();
        } else if (v == addButton) {
            Intent intent = CheckPicbookListActivity.buildIntent(mActivity,null,mPresenter.getItems());
            OriginJump jump = new OriginJump(mActivity, intent);
            // Request code 100; the result comes back through the callback rather than through
            // onActivityResult.
            jump.startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Any result other than RESULT_OK, such as backing out, leaves the items
                    // unchanged.
                    if (resultCode != Activity.RESULT_OK) return;
                    ArrayList<PicBookHomeItem> selectItems = (ArrayList<PicBookHomeItem>) data.getSerializableExtra("key_list_1");
                    for (PicBookHomeItem item : selectItems) {
                        // Each returned item's isChecked is cleared to null before it is handed to
                        // the presenter.
                        item.isChecked = null;
                    }
                    mPresenter.setItems(selectItems);
                }
            });
        } else if (v == editButton) {
            editButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            allSelectLayout.setVisibility(View.VISIBLE);
            setBottomBarVisible(true);
            // Setting the flag to true puts the presenter into the edit state that refreshList and
            // showDeleteOrAddResult test.
            mPresenter.setAllChecked(true);
        } else if (v == cancelButton) {
            reset();
        } else if (v == allSelectText) {
            mPresenter.toggleAll();
        }
    }

    /**
     * Restores the toolbar, hides the select-all and delete bars, and clears the presenter's
     * all-checked flag, leaving edit mode.
     */
    private void reset() {
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        allSelectLayout.setVisibility(View.GONE);
        mPresenter.setAllChecked(false);
        setBottomBarVisible(false);
        mPresenter.setAllChecked(false);
    }
}
