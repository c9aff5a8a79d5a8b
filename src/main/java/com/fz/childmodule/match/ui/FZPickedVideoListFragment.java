/*
 * Shows the presenter's videos in a two-column grid with refreshing turned off, and opens the dub
 * provider's course preview for a tapped item's id. Presenter type 1 adds a toolbar, a bottom
 * remove bar and an edit mode. The edit button, the item selection callback, the remove dialog and
 * resetSelection all change the same editMode and selectedCount state, which the presenter mirrors
 * through setEditMode. Type 2 shows the list as soon as the view is created. The helper listener
 * classes reach the base class's presenter and activity through the two static accessors.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZPickedVideoContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.childmodule.match.vh.FZCourseVideoVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseGridFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

/**
 * @desc 选择已挑选的视频列表
 */
public class FZPickedVideoListFragment extends FZBaseGridFragment<FZPickedVideoContract.IPresenter> implements FZPickedVideoContract.IView, FZBaseCourseVideoVH.OnSelectListener {

    public TextView titleView;
    public TextView removeView;
    public TextView setLearningView;
    public View dividerView;
    public View bottomView;

    /**
     * Lets onResume skip the presenter reload on the first resume when nothing has been picked
     * yet. It is cleared after the first onResume.
     */
    public boolean firstLoad = true;

    /**
     * Backed by the list from mPresenter.getVideos() at creation. The fragment calls
     * notifyDataSetChanged after each presenter change so the grid redraws.
     */
    public CommonAdapter<FZICourseVideo> adapter;

    // 导航栏按钮
    public ImageView addImage;
    /**
     * The toolbar views are set only when the presenter type is 1; otherwise they stay null.
     */
    public ImageView editImage;
    public Button cancelButton;

    public SimpleDialog removeDialog;

    /**
     * True from a tap on edit until resetSelection. While it is true, onResume does not reload.
     */
    public boolean editMode;
    /**
     * Counts selections reported through onItemSelected. It drives the remove bar's label and
     * enabled state, and resetSelection sets it back to zero.
     */
    public int selectedCount;

    /**
     * Kept from onCreateView because onViewCreated needs an inflater to add the bottom bar.
     */
    public LayoutInflater layoutInflater;

    // 供监听器类访问
    public static IBasePresenter getPresenter(FZPickedVideoListFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getFragmentActivity(FZPickedVideoListFragment fragment) {
        return fragment.mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // Without a presenter, the base view is returned as is and the adapter, dialog and toolbar
        // stay unset.
        if (mPresenter == null) {
            return parentView;
        }
        initToolbar(inflater, container);

        removeDialog = new SimpleDialog(mActivity).setMessage(getString(R.string.module_match_sure_remove_course));
        // Confirming removes the selected videos, then resets the selection.
        removeDialog.dialogClickListener = new FZPickedVideoListFragment$3(this);

        adapter = new CommonAdapter<FZICourseVideo>(mPresenter.getVideos()) {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZCourseVideoVH(FZPickedVideoListFragment.this);
            }
        };
        refreshGridView.setRefreshEnable(false);
        GridViewWithHeadFoot gridView = refreshGridView.getGridView();
        // Two columns with zero spacing; dpToPx of 0 gives 0 pixels.
        gridView.setNumColumns(2);
        gridView.setVerticalSpacing(FZUtils.dpToPx(mActivity, 0));
        gridView.setHorizontalSpacing(FZUtils.dpToPx(mActivity, 0));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FZICourseVideo video = adapter.getItem(position);
                MatchProviderManager
                        .getInstance()
                        .mDubProvider
                        .startCourseSrtPreviewActivity(video.getId(), null);
            }
        });
        // Type 2 shows the current list right away, with hasMore false.
        if (mPresenter.getType() == 2) {
            showList(false);
        }

        return parentView;
    }

    private void initToolbar(LayoutInflater inflater, ViewGroup container) {
        // Only type 1 gets a toolbar, and it is inserted at index 0 so it comes first in the
        // container.
        if (mPresenter.getType() == 1) {
            View toolbar = inflater.inflate(R.layout.module_match_toolbar_book_manage, container, false);
            container.addView(toolbar, 0);

            ImageView backButton = toolbar.findViewById(R.id.img_back);
            titleView = toolbar.findViewById(R.id.tv_title);
            titleView.setText("设置比赛视频");
            addImage = toolbar.findViewById(R.id.img_add);
            editImage = toolbar.findViewById(R.id.img_edit);
            cancelButton = toolbar.findViewById(R.id.btn_cancel);

            if (mPresenter.getType() == 2) {
                addImage.setVisibility(View.GONE);
                editImage.setVisibility(View.GONE);
            }

            // One listener instance serves all four buttons and tells them apart by view identity.
            View.OnClickListener clickListener = new FZPickedVideoListFragment$4(this, backButton);
            backButton.setOnClickListener(clickListener);
            addImage.setOnClickListener(clickListener);
            editImage.setOnClickListener(clickListener);
            cancelButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次进入且没有已挑选的视频时, 或处于编辑模式时, 列表不刷新
        if ((!firstLoad || FZPickVideoHelper.getInstance().videos.size() > 0) && !editMode) {
            mPresenter.onResume();
        }
        firstLoad = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter.getType() == 1) {
            // The bottom bar is added to the parent of the fragment's view, outside the grid. It
            // relies on the layoutInflater saved in onCreateView.
            inflateBottom(layoutInflater, (ViewGroup) view.getParent());
        }
    }

    /**
     * 初始化选中数据底部操作view
     */
    private void inflateBottom(LayoutInflater inflater, ViewGroup parent) {
        bottomView = inflater.inflate(R.layout.module_match_view_book_bottom, parent, false);
        dividerView = inflater.inflate(R.layout.module_match_view_line_grey_vertical, parent, false);
        parent.addView(dividerView);
        parent.addView(bottomView);
        removeView = bottomView.findViewById(R.id.tv_remove);
        removeView.setText(R.string.module_match_contest_remove);
        setLearningView = bottomView.findViewById(R.id.tv_set_learning);
        setLearningView.setVisibility(View.GONE);
        removeView.setOnClickListener(new FZPickedVideoListFragment$5(this));
        // The bar starts hidden and appears only when edit mode begins.
        setBottomVisible(false);
    }

    /**
     * The divider and the bar always change together. This needs inflateBottom to have run, which
     * happens only for type 1.
     */
    public final void setBottomVisible(boolean b) {
        if (b) {
            dividerView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // An empty list finishes the screen once the base class has shown its empty state.
        super.showEmpty();
        finish();
    }

    @Override
    public void showList(boolean hasMore) {
        super.showList(hasMore);
        // Redraws after the base class updates its state, so the presenter's current videos
        // appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public IPlaceHolderView createPlaceHolderView() {
        PlaceHolderView placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "您还没有添加视频";
        placeHolderView.emptyIcon = R.drawable.module_match_home_img_textbook_bg;
        return placeHolderView;
    }

    @Override
    public void onItemSelected(int position, boolean selected) {
        // Example: selecting two items and then deselecting one leaves selectedCount at 1, so the
        // remove label shows 1 and stays enabled. At 0 the plain label returns and the bar is
        // disabled.
        if (selected) {
            selectedCount += 1;
        } else {
            selectedCount -= 1;
        }

        if (selectedCount > 0) {
            removeView.setEnabled(true);
            removeView.setText(getString(R.string.module_match_contest_remove_count, selectedCount));
        } else {
            removeView.setEnabled(false);
            removeView.setText(R.string.module_match_contest_remove);
        }
    }

    /**
     * 重置选择状态
     */
    public void resetSelection() {
        // Called from cancel and after a confirmed removal. It undoes everything the edit button
        // set (toolbar, bottom bar, counter and presenter mode) and then redraws.
        selectedCount = 0;
        editMode = false;
        removeView.setEnabled(false);
        removeView.setText(R.string.module_match_contest_remove);
        editImage.setVisibility(View.VISIBLE);
        addImage.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomVisible(false);
        mPresenter.setEditMode(false);
        adapter.notifyDataSetChanged();
    }
}
