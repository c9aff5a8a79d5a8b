/*
 * Shows a list of MessageV2 rows and passes row events to the presenter. createAdapter builds the
 * adapter over the presenter's data list, so whatever the presenter puts there appears once
 * notifyAdapterChanged redraws the list. Tapping a row opens that visitor's home page and sets the
 * item's status to 1. A long press stores the row's id and opens the host activity's delete
 * dialog. Follow and unfollow callbacks from each row go to the presenter.
 */
package com.fz.childmodule.mine.visitor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.fans.FZFollowListener;
import com.fz.childmodule.mine.msg_center.message.comment.CommenListItemVH;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class VisitorListFragment extends FZListDataFragment<VisitorListContract.Presenter, MessageV2> implements VisitorListContract.View {
    /**
     * Id of the most recently long-pressed row, stored just before the delete dialog opens. It
     * holds 0 until the first long press.
     */
    public int selectedId;
    @Override
    public void showToast(String string) {
        FZToast.showShortToast(mActivity, string);
    }

    /**
     * Assigned in createAdapter. notifyAdapterChanged and onItemClick both dereference it, so
     * neither may run before createAdapter.
     */
    public CommonRecyclerAdapter<MessageV2> adapter;

    @Override
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public CommonRecyclerAdapter<MessageV2> createAdapter() {
        // The adapter is built over the list returned by mPresenter.getDataList(), which the
        // presenter fills from loadData.
        adapter = new CommonRecyclerAdapter<MessageV2>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<MessageV2> createViewHolder(int viewType) {
                // Each row gets a follow listener. A follow passes the row position on as
                // followUser's second argument, and an unfollow asks the presenter to delete that
                // visitor by id.
                return new MsgListItemVH(new FZFollowListener() {
                    @Override
                    public void onFollow(String targer_id, int position) {
                        mPresenter.followUser(targer_id,position);
                    }

                    @Override
                    public void onUnfollow(String target_id, int position) {
                        mPresenter.deleteVisitor(target_id);

                    }
                });
            }
        };
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                MessageV2 item = adapter.getItem(position);
                // The host must be a VisitorListActivity, because the next line casts mActivity to
                // it to reach deleteDialog. The id is stored before the dialog is shown, so it is
                // already set when the dialog appears.
                selectedId = item.id;
                ((VisitorListActivity)mActivity).deleteDialog.show();
                // Returning true consumes the long press.
                return true;
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MessageV2 item = adapter.getItem(position);
                // Opens the home page of the clicked row's visitor, as onItemClick below does.
                startActivity(FZPersonHomeActivity.createIntent(mActivity,""+item.tyid));
                // Only the in-memory item changes and the list is not redrawn here, so the new
                // status shows only when the row is next bound.
                item.status = 1;
            }
        });

        return adapter;
    }

    @Override
    public BaseViewHolder<MessageV2> createViewHolder() {
        return new CommenListItemVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Returns early when the fragment is detached or has no activity, because building the
        // intent needs mActivity.
        if (!isAdded() || mActivity == null) return;
        MessageV2 bean = adapter.getItem(position);
        // The tyid becomes a string by concatenation with an empty string; for example, tyid 42
        // becomes "42".
        startActivity(FZPersonHomeActivity.createIntent(mActivity,""+bean.tyid));
        bean.status = 1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // text shown while the list is empty
        placeHolderView.emptyText = "发作品才会有小伙伴关注你哦~";
    }
}
