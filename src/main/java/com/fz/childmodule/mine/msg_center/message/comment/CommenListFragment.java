/*
 * Lists comment messages through the base list fragment, with rows built by CommenListItemVH over
 * the presenter's getDataList. createAdapter adds a long-press handler that records the item's id
 * in selectedId and opens the host activity's delete dialog. It also adds a click handler that
 * opens the item's show through the dub provider, keyed by tyid, and sets the item's status to 1
 * in memory. selectedId is state shared with CommenListActivity, whose delete dialog reads it, and
 * the handlers assume the host is that activity.
 */
package com.fz.childmodule.mine.msg_center.message.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

// android.view.View is written out in full here because CommenListContract.View shadows it inside this class
public class CommenListFragment extends FZListDataFragment<CommenListContract.Presenter, MessageV2> implements CommenListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the last long-pressed message, 0 until the first long-press, read when the delete
     * dialog is confirmed.
     */
    public int selectedId;

    @Override
    public void showToast(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18701, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(mActivity, msg);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 18695, new Class[]{android.view.View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, bundle);
            // Set only after super.onViewCreated has run. It is the text the placeholder shows
            // when the list has no messages.
            this.placeHolderView.emptyText = "发作品才会有小伙伴评论你哦~";
        }
    }

    @Override
    public BaseViewHolder<MessageV2> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18698, new Class[0], BaseViewHolder.class);
        // Returns a fresh CommenListItemVH for every call.
        return result.isSupported ? (BaseViewHolder) result.result : new CommenListItemVH();
    }

    @Override
    public CommonRecyclerAdapter<MessageV2> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18697, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // getDataList is called on mPresenter right here, so the presenter must already be set
        // when createAdapter runs.
        CommonRecyclerAdapter<MessageV2> recyclerAdapter = new CommonRecyclerAdapter<MessageV2>(((CommenListContract.Presenter) this.mPresenter).getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<MessageV2> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18702, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // viewType is ignored, and every row uses the same holder class.
                return result.isSupported ? (BaseViewHolder) result.result : new CommenListItemVH();
            }
        };
        recyclerAdapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(android.view.View view, int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18703, new Class[]{android.view.View.class, Integer.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                MessageV2 item = (MessageV2) CommenListFragment.this.adapter.getItem(position);
                CommenListFragment fragment = CommenListFragment.this;
                fragment.selectedId = item.id;
                // The cast assumes the fragment sits in CommenListActivity. Any other host would
                // throw a ClassCastException here.
                CommenListActivity activity = (CommenListActivity) fragment.mActivity;
                // Shows the delete dialog only when the activity's patch slot does not take over.
                if (!PatchProxy.proxy(new Object[0], activity, CommenListActivity.changeQuickRedirect, false, 18690, new Class[0], Void.TYPE).isSupported) {
                    activity.deleteDialog.show();
                }
                // Returning true consumes the event, so no other handler, for example a
                // normal click, runs after the dialog opens.
                return true;
            }
        });
        recyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(android.view.View view, int position) {
                if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18704, new Class[]{android.view.View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    MessageV2 item = (MessageV2) CommenListFragment.this.adapter.getItem(position);
                    CommenListFragment fragment = CommenListFragment.this;
                    // tyid becomes a String through concatenation with "", so 42 is passed as
                    // "42".
                    fragment.startActivity(MineProviderManager.getInstance().mDubProvider.openShow(fragment.mActivity, "" + item.tyid));
                    // Only the in-memory item changes and no adapter notify follows, so the unread
                    // marker updates the next time this row is bound.
                    item.status = 1;
                }
            }
        });
        return recyclerAdapter;
    }

    /**
     * Applies the same navigation and read marking as the adapter's click listener, for clicks
     * delivered through the fragment's own onItemClick.
     */
    @Override
    public void onItemClick(android.view.View view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18696, new Class[]{android.view.View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            MessageV2 item = this.adapter.getItem(position);
            startActivity(MineProviderManager.getInstance().mDubProvider.openShow(this.mActivity, "" + item.tyid));
            item.status = 1;
        }
    }
}
