/*
 * Shows the user's collected video courses in a refreshable list, with a search bar above it and a
 * delete bar in edit mode. The layout and holder handling follow the picture-book collection
 * fragment. Searches go straight to the presenter's search, and tapping a row opens the course
 * through OriginJump without sending a tracking event. This list has no search-empty overlay; the
 * presenter reports an empty result through showEmptyState, which toggles the search bar's cancel
 * button, and it calls onCollectionChanged after deletions.
 */
package com.fz.childmodule.mine.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.contract.FZCollectionContract;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseCourse;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionCourseItemVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionDelVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Function: 视频收藏
 */
public class FZCollectionVideoFragment extends FZListDataFragment<FZCollectionContract.IPrepsenter, FZTaskChooseCourse> implements
        FZCollectionContract.IView, FZCollectionCheckListener, FZSearchVH.SearchListener, FZCollectionDelVH.CollectionDelListener {
    /**
     * The holders are created lazily in showList: searchHolder on its first call and delHolder on
     * its first call in edit mode.
     */
    public FZSearchVH searchHolder;
    public FZCollectionDelVH delHolder;
    public ViewGroup searchContainer;
    public ViewGroup listContainer;
    public SimpleAlertDialog deleteDialog;

    @Override
    public void hideEmptyHolder() {
        // this list has no search-empty view to hide
    }

    @Override
    public BaseViewHolder<FZTaskChooseCourse> createViewHolder() {
        // Every row gets this fragment as its FZCollectionCheckListener, so checkbox changes
        // arrive in onCheckedChanged.
        return new FZCollectionCourseItemVH(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout resource as the picture-book fragment, so the same view ids exist
        // here.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_fragment_collection_video, container, false);
        searchContainer = (ViewGroup) layout.findViewById(R.id.mLayoutSearch);
        listContainer = (ViewGroup) layout.findViewById(R.id.mLayoutList);
        initViews(listContainer);
        setupList();
        placeHolderView.emptyText = "碰到喜欢的视频要及时收藏哦~";
        return layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        FZTaskChooseCourse item = adapter.getItem(position);
        // The object returned by openCourse gets a key_jump_from extra, is wrapped in OriginJump,
        // and jump() starts the course screen; this runs without checking any overlay first.
        new OriginJump(mActivity, MineProviderManager.getInstance().mDubProvider.openCourse(mActivity,item.getId()).putExtra("key_jump_from","收藏")).jump();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showList(boolean refresh) {
        super.showList(refresh);
        // Pull-to-refresh stays off while the presenter reports edit mode.
        refreshView.setRefreshEnable(!mPresenter.isEditMode());

        boolean inEditMode = mPresenter.isEditMode();
        // The search bar is built once, on the first showList; showEmptyState skips its work until
        // then.
        if (searchHolder == null) {
            searchHolder = new FZSearchVH(null, this);
            searchHolder.attachTo(searchContainer);
            searchHolder.updateView(null, 0);
        }

        if (inEditMode) {
            if (delHolder == null) {
                delHolder = new FZCollectionDelVH(this);
                delHolder.attachTo(listContainer);
                // Needs refreshView's parent to be a RelativeLayout; the 50dp margin keeps the
                // list clear of the delete bar.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
                lp.bottomMargin = FZUtils.dpToPx(mActivity, 50);
                refreshView.setLayoutParams(lp);
            }
            // Unlike the picture-book list, showList does not refresh the delete count; only
            // onCheckedChanged updates it.
            delHolder.show();
        } else if (delHolder != null) {
            delHolder.hide();
        }
    }

    @Override
    public void search(String string) {
        // The search text is passed on unchanged, with no tracking event.
        mPresenter.search(string);
    }

    @Override
    public void showCancelDialog() {
        if (deleteDialog == null) {
            deleteDialog = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
                @Override
                public void onConfirm() {
                    // Confirming asks the presenter to delete the selected items; the presenter
                    // then calls onCollectionChanged.
                    mPresenter.deleteSelected();
                }

                @Override
                public void onCancel() {
                }
            }, "确定取消收藏？");
        }
        // The dialog is built once and shown again on later calls, with no tracking event.
        deleteDialog.show();
    }

    @Override
    public void onCheckedChanged(boolean checked, int position) {
        // The selection is updated before the count is read, so the bar shows the count including
        // this tap.
        mPresenter.setItemSelected(checked, position);
        if (delHolder != null) {
            delHolder.updateDeleteCount(mPresenter.getSelectedCount());
        }
    }

    @Override
    public void onCollectionChanged() {
        // The presenter has already removed the deleted rows from the list the adapter wraps.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        // With no search-empty view here, an empty search leaves the old rows and offers the
        // search bar's cancel button to go back.
        if (searchHolder != null) {
            if (isEmpty) {
                searchHolder.showCancel();
            } else {
                searchHolder.hideCancel();
            }
        }
    }
}
