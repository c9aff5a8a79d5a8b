/*
 * Shows the user's collected dubbing courses as a refreshable list driven by a presenter, with a
 * search bar above it, an empty-state holder and a delete bar in the list container. Each refresh
 * goes through showList, which creates the search bar on first use, switches the empty state from
 * the presenter's data list, and shows or hides the delete bar from the presenter's edit mode.
 * Checkbox changes and the confirm dialog pass selection and deletion to the presenter, and the
 * delete bar's count is read back from the presenter after each change. The event bus
 * subscription, registered in onCreate and dropped in onDestroy, lets folder edit events load
 * another page or close the activity.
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
import com.fz.childmodule.mine.collection.activity.FZMySingleActivity;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.contract.FZMySingleContract;
import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.childmodule.mine.collection.model.bean.FZTaskChooseDubbing;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionDelVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZDubbingDetailVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchEmptyVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.eventbus.FZDubFolderEditEvent;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZMySingleFragment extends FZListDataFragment<FZMySingleContract.IPrepsenter, FZDubbingCourseBean>
        implements FZMySingleContract.IView, FZSearchVH.SearchListener, FZCollectionCheckListener, FZCollectionDelVH.CollectionDelListener {

    /**
     * Host for the base list views, the empty-state holder and the delete bar.
     */
    public ViewGroup listContainer;
    public ViewGroup searchContainer;
    /**
     * These three holders stay null until first needed, then are created once, attached and
     * reused.
     */
    public FZSearchVH searchViewHolder;
    public FZCollectionDelVH collectionDelViewHolder;
    public FZSearchEmptyVH searchEmptyViewHolder;

    /**
     * Built on the first showCancelDialog call and reused for later ones.
     */
    public SimpleAlertDialog deleteDialog;
    /**
     * Last flag passed to setEditMode; while true, item taps are ignored.
     */
    public boolean isEmpty;

    @Override
    public BaseViewHolder<FZDubbingCourseBean> createViewHolder() {
        return new FZDubbingDetailVH(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // second onCreate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_fragment_collection_video, container, false);
        searchContainer = rootView.findViewById(R.id.mLayoutSearch);
        listContainer = rootView.findViewById(R.id.mLayoutList);
        // Only the list container is handed to the base class, so the search bar area stays
        // outside the base list layout.
        initViews(listContainer);
        setupList();
        // Empty-placeholder text, set after the base views exist.
        placeHolderView.emptyText = "碰到喜欢的视频要及时收藏哦~";
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch the presenter and finish the activity; type 2
     * loads the next page, type 1 closes the host, any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceivered(FZDubFolderEditEvent editEvent) {
        if (editEvent.editType == 2) {
            mPresenter.loadNextPage();
        } else if (editEvent.editType == 1) {
            mActivity.finish();
        }
    }

    @Override
    public void showEmptyView() {
        // Here the empty case only redraws the adapter and refreshes the delete count if the
        // delete bar already exists.
        adapter.notifyDataSetChanged();
        if (collectionDelViewHolder != null) {
            collectionDelViewHolder.updateDeleteCount(mPresenter.getCheckedCount());
        }
    }

    @Override
    public void hideEmptyHolder() {
        searchEmptyViewHolder.hide();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (isEmpty) {
            return;
        }
        // A tracking failure is swallowed so the course still opens.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("elements_type", "视频");
            params.put("elements_content", adapter.getItem(position).title);
            params.put("page", "我的配音单");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", params);
        } catch (Exception e) {}
        // Opens the course page for the tapped item's course_id.
        startActivity(MineProviderManager.getInstance().mDubProvider.openCourse(mActivity,
                adapter.getItem(position).course_id));
    }

    @Override
    public void showList(boolean clearAll) {
        super.showList(clearAll);
        // Pull-to-refresh is turned off while the presenter is in edit mode.
        refreshView.setRefreshEnable(!mPresenter.isEditMode());
        // Must run before setEditMode below, because the empty branch there calls showCancel on
        // this holder.
        if (searchViewHolder == null) {
            searchViewHolder = new FZSearchVH(null, this);
            searchViewHolder.attachTo(searchContainer);
            searchViewHolder.updateView(null, 0);
        }
        // For example, after every item is deleted the list is empty, so the empty holder and the
        // search cancel button appear.
        if (Utils.isEmpty(mPresenter.getDataList())) {
            setEditMode(true);
        } else {
            setEditMode(false);
        }

        // The delete bar follows the presenter's edit mode, not whether the list is empty.
        if (mPresenter.isEditMode()) {
            if (collectionDelViewHolder == null) {
                collectionDelViewHolder = new FZCollectionDelVH(this);
                collectionDelViewHolder.attachTo(listContainer);
                // 调整List布局
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
                // A 50dp bottom margin keeps the last rows clear of the delete bar; it is set
                // once, when the bar is created, and assumes the refresh view sits in a
                // RelativeLayout.
                params.bottomMargin = FZUtils.dpToPx(mActivity, 50);
                refreshView.setLayoutParams(params);
            }
            collectionDelViewHolder.show();
        } else {
            if (collectionDelViewHolder != null) {
                collectionDelViewHolder.hide();
            }
        }
    }

    public void refreshList() {
        // Only clears the presenter's selection; reloading is left to the presenter.
        mPresenter.clearSelection();
    }

    @Override
    public void search(String searchKey) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("elements_type", "搜索");
            params.put("elements_content", searchKey);
            params.put("page", "我的配音单");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", params);
        } catch (Exception e) {}
        // After tracking, the search key is passed to the presenter's cancelCollect.
        mPresenter.cancelCollect(searchKey);
    }

    @Override
    public void showCancelDialog() {
        if (deleteDialog == null) {
            // Confirm hands deletion of the checked items to the presenter; cancel just closes.
            deleteDialog = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
                @Override
                public void onConfirm() {
                    mPresenter.deleteSelected();
                }

                @Override
                public void onCancel() {

                }
            }, "确定删除？");
        }
        deleteDialog.show();
        // The delete click is tracked each time the dialog is shown.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("elements_type", "按钮");
            params.put("elements_content", "删除");
            params.put("page", "我的配音单");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click", params);
        } catch (Exception e) {}
    }

    // isEmpty is true when there is no data to show
    @Override
    public void setEditMode(boolean isEmpty) {
        this.isEmpty = isEmpty;
        if (isEmpty) {
            if (searchEmptyViewHolder == null) {
                searchEmptyViewHolder = new FZSearchEmptyVH();
                searchEmptyViewHolder.attachTo(listContainer);
            }
            searchEmptyViewHolder.show();
            // Relies on showList having created the search bar before this branch runs.
            searchViewHolder.showCancel();
        } else {
            if (searchEmptyViewHolder != null) {
                searchEmptyViewHolder.hide();
            }
            if (searchViewHolder != null) {
                searchViewHolder.hideCancel();
            }
        }
    }

    @Override
    public void onDubbingSelected(FZTaskChooseDubbing dubbing) {
        ((FZMySingleActivity) mActivity).mTvTitle.setText(dubbing.name);
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int courseId) {
        // The presenter records the change first, so the count read next already includes it.
        mPresenter.onCheckedChanged(isChecked, courseId);
        if (collectionDelViewHolder != null) {
            collectionDelViewHolder.updateDeleteCount(mPresenter.getCheckedCount());
        }
    }

}
