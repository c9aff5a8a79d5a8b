/*
 * Shows the user's collected picture books in a refreshable list, with a search bar above it and,
 * in edit mode, a delete bar and a search-empty overlay. The presenter holds the edit mode and the
 * checked items, and the view methods here redraw from that state. showList builds the search bar
 * on its first call and the delete bar on its first call in edit mode. setEditMode shows or hides
 * the overlay and the search bar's cancel button. Item taps open the book's detail page, and taps,
 * searches and the cancel-collection dialog each send a tracking event.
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
import com.fz.childmodule.mine.collection.contract.FZCollectionPicBookContract;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionDelVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZCollectionPicBookItemVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchEmptyVH;
import com.fz.childmodule.mine.collection.view.viewHolder.FZSearchVH;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

/**
 * Function: 绘本收藏
 */
public class FZCollectionPicBookFragment extends FZListDataFragment<FZCollectionPicBookContract.IPrepsenter, FZCollectionPicBook> implements
        FZCollectionPicBookContract.IView, FZCollectionCheckListener, FZSearchVH.SearchListener, FZCollectionDelVH.CollectionDelListener{
    /**
     * Each holder is created lazily and then kept attached for reuse: searchHolder on the first
     * showList, searchEmptyHolder on the first setEditMode(true), and delHolder on the first
     * showList in edit mode.
     */
    public FZSearchVH searchHolder;
    public FZSearchEmptyVH searchEmptyHolder;
    public FZCollectionDelVH delHolder;
    /**
     * Both containers are set in onCreateView and are the parents the holders attach to, so
     * onCreateView must run before showList or setEditMode.
     */
    public ViewGroup searchContainer;
    public ViewGroup listContainer;
    /**
     * Built on the first showCancelDialog and reused after that.
     */
    public SimpleAlertDialog deleteDialog;

    @Override
    public void showEmptyView() {
        // Redraws the rows from the adapter's current data, then asks the presenter to
        // clearSelection.
        adapter.notifyDataSetChanged();
        mPresenter.clearSelection();
    }

    @Override
    public void hideEmptyHolder() {
        searchEmptyHolder.hide();
    }

    @Override
    public BaseViewHolder<FZCollectionPicBook> createViewHolder() {
        // Every row gets this fragment as its FZCollectionCheckListener, so its checkbox changes
        // arrive in onCheckedChanged.
        return new FZCollectionPicBookItemVH(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflates the same layout resource as the video collection fragment; attachToRoot is
            // false, so the container is only used for layout params.
            View layout = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_fragment_collection_video, container, false);
            searchContainer = (ViewGroup) layout.findViewById(R.id.mLayoutSearch);
            listContainer = (ViewGroup) layout.findViewById(R.id.mLayoutList);
            // The list is built inside listContainer rather than the root, so the search bar in
            // searchContainer sits outside the scrolling list.
            initViews(listContainer);
            setupList();
            placeHolderView.emptyText = "碰到喜欢的绘本要及时收藏哦~";
        return layout;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while the search-empty overlay is showing, that is, after
        // setEditMode(true) and before setEditMode(false) or hideEmptyHolder.
        if (searchEmptyHolder != null && searchEmptyHolder.isShowing()) return;
        FZCollectionPicBook item = adapter.getItem(position);
        // Opens the book's detail page with its id and VIP flag; the remaining string arguments
        // label where the visit came from.
        MineProviderManager.getInstance().mPicBookProvider.startPicBookDetail(mActivity,item.getId(),item.isVip(),"收藏","绘本","");
        // Any exception while building or sending the tracking event is swallowed, so it never
        // leaves the click handler; navigation has already started by this point.
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("elements_type","绘本");
            properties.put("elements_content",item.title);
            properties.put("page","我的收藏");
            properties.put("page_tab","绘本");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click",properties);
        }catch (Exception e){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showList(boolean refresh) {
        super.showList(refresh);
        // Pull-to-refresh is off while the presenter reports edit mode and is turned back on by
        // the next showList outside it.
        refreshView.setRefreshEnable(!mPresenter.isEditMode());
        boolean inEditMode = mPresenter.isEditMode();
        // The search bar is created here, not in onCreateView, so setEditMode(true) relies on
        // showList having run at least once before it calls searchHolder.showCancel.
        if (searchHolder == null) {
            searchHolder = new FZSearchVH(null, this);
            searchHolder.attachTo(searchContainer);
            searchHolder.updateView(null, 0);
        }

        if (inEditMode) {
            if (delHolder == null) {
                delHolder = new FZCollectionDelVH(this);
                delHolder.attachTo(listContainer);
                // The cast needs refreshView to sit in a RelativeLayout; the 50dp bottom margin is
                // set once, when the delete bar is first added, and leaves room for that bar.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshView.getLayoutParams();
                lp.bottomMargin = FZUtils.dpToPx(mActivity, 50);
                refreshView.setLayoutParams(lp);
            }
            delHolder.show();
            // The delete count is refreshed on every showList in edit mode, so a reload shows the
            // presenter's current count.
            delHolder.updateDeleteCount(mPresenter.getCheckedCount());
        } else if (delHolder != null) {
            delHolder.hide();
        }
    }

    @Override
    public void search(String string) {
        // The search event records the typed text as its content, before the text is passed on to
        // the presenter.
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("elements_type","搜索");
            properties.put("elements_content",string);
            properties.put("page","我的收藏");
            properties.put("page_tab","绘本");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click",properties);
        }catch (Exception e){
        }
        // The presenter's cancelCollect reloads the collection for the search text.
        mPresenter.cancelCollect(string);
    }

    @Override
    public void showCancelDialog() {
        if (deleteDialog == null) {
            deleteDialog = new SimpleAlertDialog(getActivity(), new SimpleAlertDialog.onButtonClick() {
                @Override
                public void onConfirm() {
                    // Confirming asks the presenter to delete every selected item; cancelling does
                    // nothing further.
                    mPresenter.deleteSelected();
                }

                @Override
                public void onCancel() {
                }
            }, "确定取消收藏？");
        }
        deleteDialog.show();
        // The event is sent when the dialog opens, whatever answer the user gives.
        try {
            HashMap<String,Object> properties = new HashMap<>();
            properties.put("elements_type","按钮");
            properties.put("elements_content","取消收藏");
            properties.put("page","我的收藏");
            properties.put("page_tab","绘本");
            MineProviderManager.getInstance().mTrackProvider.track("app_page_click",properties);
        }catch (Exception e){
        }
    }

    @Override
    public void onCheckedChanged(boolean checked, int position) {
        // The presenter is updated first, so the count read next already includes this change;
        // delHolder is still null until showList has run in edit mode.
        mPresenter.onCheckedChanged(checked, position);
        if (delHolder != null) {
            delHolder.updateDeleteCount(mPresenter.getCheckedCount());
        }
    }


    @Override
    public void setEditMode(boolean editMode) {
        if (editMode) {
            if (searchEmptyHolder == null) {
                searchEmptyHolder = new FZSearchEmptyVH();
                searchEmptyHolder.attachTo(listContainer);
            }
            searchEmptyHolder.show();
            // The true branch calls searchHolder without a null check, while the false branch
            // checks both holders for null first.
            searchHolder.showCancel();
        } else {
            if (searchEmptyHolder != null) {
                searchEmptyHolder.hide();
            }
            if (searchHolder != null) {
                searchHolder.hideCancel();
            }
        }
    }
}
