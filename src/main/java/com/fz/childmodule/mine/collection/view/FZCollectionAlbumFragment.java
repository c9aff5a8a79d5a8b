/*
 * Shows the user's collected albums, with a search bar above the list, an empty-search overlay,
 * and an edit mode for deleting several albums at once. onCreateView inflates the layout, builds
 * the base list inside listContainer and calls setupList. After that, the presenter drives the
 * screen through showList, showEmptyState and onCollectionChanged. Every helper view (search bar,
 * delete bar, empty overlay, dialog) is created on first need, kept in a field and reused later.
 * In edit mode, row checkboxes report to onCheckedChanged, which updates the presenter's
 * selection. The delete bar then opens a confirm dialog whose confirm button calls
 * mPresenter.deleteSelected.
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
import com.fz.childmodule.mine.collection.contract.FZCollectionAlbumContract;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.model.bean.FZCourseAlbum;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionAlbumItemVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionDelVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchEmptyVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class FZCollectionAlbumFragment extends FZListDataFragment<FZCollectionAlbumContract.IPrepsenter, FZCourseAlbum>
implements FZCollectionAlbumContract.IView, FZCollectionCheckListener, FZSearchVH.SearchListener, FZCollectionDelVH.CollectionDelListener {

    /**
     * searchContainer holds the search bar; listContainer holds the list and is also where the
     * delete bar and empty-search overlay are attached.
     */
    public ViewGroup searchContainer, listContainer;
    public FZSearchVH searchView;
    public FZSearchEmptyVH searchEmptyView;
    public FZCollectionDelVH deleteBar;
    public SimpleAlertDialog cancelDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base list views are created inside listContainer, so the overlays attached to that
        // same container later sit over the list.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_fragment_collection_video, container, false);

        searchContainer = view.findViewById(R.id.mLayoutSearch);
        listContainer = view.findViewById(R.id.mLayoutList);
        initViews(listContainer);
        setupList();

        // placeHolderView is used here, after initViews and setupList have run; it sets the empty
        // text shown when no album is collected.
        placeHolderView.emptyText = "碰到喜欢的专辑要及时收藏哦~";
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public BaseViewHolder<FZCourseAlbum> createViewHolder() {
        return new FZCollectionAlbumItemVH(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while the empty-search overlay is showing, so a row lying beneath it
        // cannot be opened.
        if (searchEmptyView != null && searchEmptyView.isShowing()) {
            return;
        }
        FZCourseAlbum data = adapter.getItem(position);
        // The album intent comes from the dub provider and carries origin extras ("收藏" and "专辑",
        // with an empty module field) before the jump.
        new OriginJump(mActivity, MineProviderManager.getInstance().mDubProvider.openAlbum(mActivity, data.id)
				.putExtra("key_jump_from", "收藏")
				.putExtra("key_tab_from", "专辑")
				.putExtra("key_tab_module_from", "")
		).jump();
        // Tracking runs after the jump and swallows every failure, so it cannot undo or block
        // opening the album.
        try {
            HashMap<String, Object> data0 = new HashMap<>();
            data0.put("elements_type", "专辑");
            data0.put("elements_content", data.album_title);
            data0.put("page", "我的收藏");
            data0.put("page_tab", "专辑");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", data0);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int position) {
        // Selection state is kept in the presenter, so the delete bar's count is read back from
        // it. deleteBar is still null before edit mode is first entered.
        mPresenter.setItemSelected(isChecked, position);
        if (deleteBar != null) {
            deleteBar.updateDeleteCount(mPresenter.getSelectedCount());
        }
    }

    @Override
    public void setupList() {
        super.setupList();
    }

    @Override
    public void showList(boolean visible) {
        super.showList(visible);

        // Pull-to-refresh is turned off while in edit mode, so the list cannot reload while albums
        // are being selected.
        refreshView.setRefreshEnable(!mPresenter.isEditMode());
        // The search bar is built only on the first showList call and reused afterwards.
        if (searchView == null) {
            searchView = new FZSearchVH(null, this);
            searchView.attachTo(searchContainer);
            searchView.updateView(null, 0);
        }

        if (mPresenter.isEditMode()) {
            if (deleteBar == null) {
                deleteBar = new FZCollectionDelVH(this);
                deleteBar.attachTo(listContainer);
                // The 50dp bottom margin keeps the last rows visible above the delete bar; it is
                // applied once, when the bar is first created.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
                layoutParams.bottomMargin = FZUtils.dpToPx(mActivity, 50);
                refreshView.setLayoutParams(layoutParams);
            }
            deleteBar.show();
        } else {
            // Leaving edit mode only hides the bar, so it can be shown again without being
            // rebuilt.
            if (deleteBar != null) {
                deleteBar.hide();
            }
        }
    }

    @Override
    public void onCollectionChanged() {
        // Redraws every row, for example so checkbox states follow the presenter's selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState(boolean isEmpty) {
        if (isEmpty) {
            if (searchEmptyView == null) {
                searchEmptyView = new FZSearchEmptyVH();
                searchEmptyView.attachTo(listContainer);
            }

            searchEmptyView.show();
            // This assumes showList has already run, because searchView is only created there.
            this.searchView.showCancel();
        } else {
            if (searchEmptyView != null) {
                searchEmptyView.hide();
            }
            if (searchView != null) {
                searchView.hideCancel();
            }
        }
    }

    @Override
    public void search(String text) {
        try {
            HashMap<String, Object> data0 = new HashMap<>();
            data0.put("elements_type", "搜索");
            data0.put("elements_content", text);
            data0.put("page", "我的收藏");
            data0.put("page_tab", "专辑");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", data0);
        } catch (Exception ignore) {
        }
        // The search is logged first and then handed to the presenter, which reports its result
        // back through showEmptyState.
        mPresenter.search(text);
    }

    @Override
    public void showCancelDialog() {
        // The dialog is built once. Cancel does nothing in this code, and confirm deletes whatever
        // the presenter has selected.
        if (cancelDialog == null) {
            cancelDialog = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    mPresenter.deleteSelected();
                }
            }, "确定取消收藏？");
        }
        cancelDialog.show();

        // The click is logged every time the dialog is shown, whether or not the deletion is later
        // confirmed.
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("elements_type", "按钮");
            data.put("elements_content", "取消收藏");
            data.put("page", "我的收藏");
            data.put("page_tab", "专辑");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", data);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void hideEmptyHolder() {
        // searchEmptyView must already exist, meaning showEmptyState(true) must have run earlier,
        // before this method is called.
        searchEmptyView.hide();
    }
}
