/*
 * Base screen for one kind of collected item: it extends the paged list fragment and hangs extra
 * view holders (search bar, empty-state edit view, recommendations, delete bar) on the root view,
 * each built on first need and then reused. The presenter drives it through setHasMoreData,
 * setEmptyVisible, showRecommends and setEditMode. The view holders call back through
 * onItemChecked, onDelete, onSearch and onClear, which pass the work on to the presenter.
 * Subclasses supply the collection type, the row view holder and the row click.
 */
package refactor.business.collection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;

import java.util.List;

import refactor.business.collection.activity.FZCollectionActivity;
import refactor.business.collection.contract.CollectionCheckListener;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.view.viewHolder.FZCollectionDelVH;
import refactor.business.collection.view.viewHolder.FZCollectionEditVH;
import refactor.business.collection.view.viewHolder.FZSearchVH;
import refactor.business.learn.view.viewholder.FZRecommendVH;
import refactor.common.utils.DensityUtil;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * 收藏基类
 *
 */

public abstract class FZCollectionFragment<RE,D>
        extends FZListDateFragment<FZCollectionContract.IPrepsenter<D>,D>
        implements FZCollectionContract.CollectionView<RE,D>
            ,CollectionCheckListener, FZCollectionDelVH.DeleteListener, FZSearchVH.SearchListener {

    /**
     * Passed to the recommendation view holder; the TV subclass returns 0 and the course subclass
     * returns 3.
     */
    public abstract int getCollectionType();

    /**
     * Parent for every view holder below; kept from onCreateView, whose cast needs the super view
     * to be a ViewGroup.
     */
    ViewGroup rootView;
    /**
     * Each holder stays null until its first use and is then reused, so later calls only show or
     * hide it.
     */
    FZCollectionEditVH editVH;
    FZSearchVH searchVH;
    FZRecommendVH<RE> recommendVH;
    FZCollectionDelVH delVH;
    ConfirmDialog deleteDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void setupItemClickListener() {
        super.setupItemClickListener();
        //修改refreshView位置
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ((FZSwipeRefreshRecyclerView)refreshView).getLayoutParams();
        // Moves the list 45dp down inside its RelativeLayout parent; both casts fail with
        // ClassCastException if refreshView or its layout params are of another type.
        params1.topMargin = DensityUtil.dp2px(activity, 45);
        ((FZSwipeRefreshRecyclerView)refreshView).setLayoutParams(params1);
    }

    @Override
    public void setEmptyVisible(boolean show) {
        if (show){
            // The edit view is attached once, on the first empty state; searchVH is created in
            // setHasMoreData, which must run before an empty state is shown.
            if (editVH==null){
                editVH = new FZCollectionEditVH();
                editVH.attachTo(rootView);
            }
            editVH.showContent();
            searchVH.onEmptyShown();
        }else {
            if (editVH!=null){
                editVH.hideContent();
            }
            if (searchVH!=null){
                searchVH.onEmptyHidden();
            }
        }
    }

    @Override
    public void setHasMoreData(boolean hasMore) {
        super.setHasMoreData(hasMore);
        // The search bar is created only on the first page result and bound with no data at
        // position 0.
        if (searchVH==null){
            searchVH = new FZSearchVH(null,this);
            searchVH.attachTo(rootView);
            searchVH.bindData(null,0);
        }
    }

    @Override
    public void showRecommends(List<RE> datas) {
        if (recommendVH==null){
            // Created with the subclass's collection type; each later call rebinds the new list
            // and shows it again.
            recommendVH = new FZRecommendVH<>(getCollectionType());
            recommendVH.attachTo(rootView);
        }
        recommendVH.bindData(datas,0);
        recommendVH.showContent();
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // Leaving edit mode hides the delete bar and sets the list's bottom margin back to 0.
        if (!isEdit && delVH!=null){
            delVH.hideContent();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FZSwipeRefreshRecyclerView) refreshView).getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(activity, 0);
            ((FZSwipeRefreshRecyclerView) refreshView).setLayoutParams(params);
            adapter.notifyDataSetChanged();
        }else {
            // Entering edit mode attaches the delete bar once and reserves 45dp at the bottom of
            // the list for it.
            if (delVH==null){
                delVH = new FZCollectionDelVH(this);
                delVH.attachTo(rootView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FZSwipeRefreshRecyclerView) refreshView).getLayoutParams();
                params.bottomMargin = DensityUtil.dp2px(activity, 45);
                ((FZSwipeRefreshRecyclerView) refreshView).setLayoutParams(params);
            }
            delVH.showContent();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleted() {
        // After a delete the list is redrawn and the host activity toggles edit mode; the cast
        // requires the host to be an FZCollectionActivity.
        adapter.notifyDataSetChanged();
        ((FZCollectionActivity)activity).toggleEdit();
    }

    @Override
    public void onItemChecked(boolean checked, int position) {
        // The presenter records the check first, so the count read back for the delete bar already
        // includes it.
        presenter.onCheckClick(checked,position);
        if (delVH!=null)
            delVH.updateCheckedNum(presenter.getCheckedNum());
    }

    @Override
    public void onDelete() {
        // The confirm dialog is built once and reused; confirming asks the presenter to delete,
        // and cancelling does nothing.
        if (deleteDialog==null){
            deleteDialog = new ConfirmDialog(getActivity(), new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    presenter.delCollection();
                }

                @Override
                public void onCancel() {

                }
            }, getResources().getString(R.string.text_dlg_sure_delete));
        }
        deleteDialog.showDialog();
    }

    @Override
    public void onSearch(String text) {
        presenter.search(text);
    }

    @Override
    public void onClear() {
        // Clearing the search hides the edit view. editVH exists only once the empty state has
        // been shown.
        if (editVH!=null){
            editVH.hideContent();
        }
    }

    // false: the back press was handled here
    public boolean handleBackPressed() {
        // While the edit view is showing, a back press hides the search bar and the edit view
        // instead of leaving the screen.
        if (editVH!=null && editVH.isShowing()){
            searchVH.hideContent();
            editVH.hideContent();
            return false;
        }else
            return true;
    }

}
