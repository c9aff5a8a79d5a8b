/*
 * Shows a list of dubbing courses for an institution with a bottom task bar and, in edit mode, a
 * bottom delete button, both added to the list's parent layout. Tapping a row either opens a
 * course preview or, while a hosting FZFunCourseWrapperListActivity has editMode on, selects the
 * row through the presenter. Checkbox taps update both the presenter and the app-wide
 * ModuleClassGlobalData selection, whose size gates the task bar's jump to publishing. The host
 * switches the bottom views with hideTaskView/showDeleteButton and showTaskView/hideDeleteButton,
 * and showEmptyView refreshes the delete button's count label.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.fz.childmodule.mclass.vh.FunDubListItemVH;
import com.fz.childmodule.mclass.widget.FZGroupTaskNextView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZFunDubListFragment extends FZListDataFragment<FZFunDubListContract.Presenter, FZDubbingCourseBean> implements FZFunDubListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parent of the list, kept from initViews; showDeleteButton later adds its button here, so
     * initViews must run first.
     */
    public ViewGroup listContainer;
    /**
     * Created in initViews; the null checks in hideTaskView and showTaskView cover calls made
     * before that.
     */
    public FZGroupTaskNextView taskView;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Built on the first showDeleteButton call and reused afterwards; null until then.
     */
    public TextView deleteButton;

    /**
     * All three static accessors return the same mPresenter; the delete click handler uses the
     * count and delete ones to reach it.
     */
    public static IBasePresenter getListPresenter(FZFunDubListFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getCountPresenter(FZFunDubListFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getDeletePresenter(FZFunDubListFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Plain construction; no arguments are set on the fragment.
     */
    public static FZFunDubListFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14210, new Class[0], FZFunDubListFragment.class);
        if (result.isSupported) {
            return (FZFunDubListFragment) result.result;
        }
        return new FZFunDubListFragment();
    }

    @Override
    public void initViews(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 14211, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(container);
        //保存列表的父布局，底部的任务栏和删除按钮都添加到其中
        listContainer = container;
        container.setBackgroundColor(Color.WHITE);
        placeHolderView = new ChildPlaceHolderView(requireContext());
        placeHolderView.emptyImage = R.drawable.child_class_ic_empty_style1;
        placeHolderView.emptyText = "暂无数据";
        // The placeholder, with its image and 暂无数据 text, is attached to refreshView.
        refreshView.setPlaceHolderView(placeHolderView);

        taskView = new FZGroupTaskNextView(requireContext());
        taskView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14221, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //有选中的视频时跳转到FZPublishInsWorkActivity
                if (ModuleClassGlobalData.getInstance().selectedVideos.size() > 0) {
                    // The institute id comes from getInstituteId, which is empty unless the host
                    // is an FZFunAlbumListActivity; the string argument is passed as given.
                    FZPublishInsWorkActivity.createJump(requireContext(), getInstituteId(FZFunDubListFragment.this), "FZFunDubListActivity").jump();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        listContainer.addView(taskView);
        // The bar text is set right after it is attached, and again on every checkbox change and
        // each showTaskView.
        taskView.refreshText();
        taskView.hideTip();
        ViewGroup.LayoutParams layoutParams = taskView.getLayoutParams();
        // Bottom alignment and the list margin apply only when the container is a RelativeLayout;
        // then the list is lifted by the bar's 45 dp height so the bar does not cover the last
        // rows.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            int height = FZUtils.dpToPx(requireContext(), 45);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
            lp.height = height;
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            RelativeLayout.LayoutParams listLP = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
            listLP.setMargins(0, 0, 0, height);
        }
    }


    @Override
    public BaseViewHolder<FZDubbingCourseBean> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14214, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each row holder reports checkbox taps through this callback with the row position and
        // new state.
        return new FunDubListItemVH(new FunDubListItemVH.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckClick(int position, boolean selected) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte((byte) (selected ? 1 : 0))}, this, changeQuickRedirect, false, 14222, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZFunDubListContract.Presenter) mPresenter).setChecked(position, selected);
                // The bean is read back from the adapter at the position, so it reflects what the
                // presenter just updated.
                FZDubbingCourseBean courseBean = adapter.getItem(position);
                // Selecting adds the bean to the shared ModuleClassGlobalData selection and
                // unselecting removes it, keeping that selection in step with the presenter before
                // the task bar text is refreshed.
                if (selected) {
                    ModuleClassGlobalData.getInstance().add(courseBean);
                } else {
                    ModuleClassGlobalData.getInstance().remove(courseBean);
                }
                taskView.refreshText();
            }
        });
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14215, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only updates the delete button label with the presenter's selected count, for example 3
        // selected gives 删除(3); before the button exists it does nothing.
        if (deleteButton != null) {
            deleteButton.setText(String.format("删除(%s)", (((FZFunDubListContract.Presenter) mPresenter).getSelectedCount())));
        }
    }


    @Override public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14213, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item at the position ends the click with nothing done.
        FZDubbingCourseBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Edit mode is read only from a FZFunCourseWrapperListActivity host; under any other host
        // a tap always opens the preview.
        boolean isEditMode = false;
        if (mActivity instanceof FZFunCourseWrapperListActivity) {
            FZFunCourseWrapperListActivity wrapper = (FZFunCourseWrapperListActivity) mActivity;
            isEditMode = wrapper.editMode;
        }
        if (isEditMode) {
            ((FZFunDubListContract.Presenter) mPresenter).selectCourse(position);
            // Refreshes the delete button's count after the presenter changes the selection.
            showEmptyView();
        } else {  //专辑和配音单都调srt播放界面
            // The preview is opened with the course id and null for the remaining two arguments.
            Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, item.getId(), null, null);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void showList(boolean isEnablePull) {
        // Only forwards to the base class after the patch check.
        if (PatchProxy.proxy(new Object[]{new Byte(isEnablePull ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14212, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(isEnablePull);
    }

    public static String getInstituteId(FZFunDubListFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 14220, new Class[]{FZFunDubListFragment.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The id is taken only from an FZFunAlbumListActivity host; any other host gets this
        // initial empty value back.
        String instituteId = "";
        if (fragment.mActivity instanceof FZFunAlbumListActivity) {
            FZFunAlbumListActivity mActivity = (FZFunAlbumListActivity) fragment.mActivity;
            instituteId = mActivity.instituteId;
        }
        return instituteId;
    }

    public void hideTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check lets the host call this before initViews has built the bar.
        if (taskView != null) {
            taskView.setVisibility(View.GONE);
        }
    }

    public void showTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (taskView != null) {
            taskView.setVisibility(View.VISIBLE);
            // The text is read again whenever the bar comes back into view.
            taskView.refreshText();
        }
    }

    public void showDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh stays off while editing; hideDeleteButton turns it back on.
        refreshView.setRefreshEnable(false);
        // The button is built and added to listContainer only once, so repeated edit toggles never
        // stack buttons.
        if (deleteButton == null) {
            deleteButton = new TextView(requireContext());
            deleteButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.c10));
            deleteButton.setTextColor(Color.WHITE);
            deleteButton.setGravity(Gravity.CENTER);
            deleteButton.setOnClickListener(new FZFunDubListFragment$3(this));
            listContainer.addView(deleteButton);
            ViewGroup.LayoutParams layoutParams = deleteButton.getLayoutParams();
            // Full width, 45 dp tall and pinned to the bottom, the same slot as the task bar,
            // which the host hides just before calling this.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                int height = FZUtils.dpToPx(requireContext(), 45);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                deleteButton.setLayoutParams(lp);
            }
        }
        deleteButton.setVisibility(View.VISIBLE);
        // Sets the label to the current count at once, for example 删除(0) when nothing is selected
        // yet.
        showEmptyView();
    }

    public void hideDeleteButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshView.setRefreshEnable(true);
        // The button is only hidden, not removed, so the next showDeleteButton reuses it; its
        // label is not reset here.
        if (deleteButton != null) {
            deleteButton.setVisibility(View.GONE);
        }
    }

}
