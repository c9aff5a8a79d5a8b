/*
 * Shows MessageV2 items in a list fragment whose data comes from the presenter, and turns taps,
 * long presses and dialog confirmations into navigation or presenter calls. A tap opens the item's
 * target screen according to fromtype and marks the item read locally. A long press stores the
 * item's id in selectedId and asks the host GoodMessageListActivity to show the delete dialog. The
 * confirmations come back as clearMessages or deleteSelectedMessage, and both call the presenter's
 * submitSupport with different arguments. The long press casts mActivity, so this fragment must be
 * hosted by GoodMessageListActivity.
 */
package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import android.os.Bundle;
import android.view.View;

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

public class GoodMessageListFragment extends FZListDataFragment<GoodMessageListContract.Presenter, MessageV2> implements GoodMessageListContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the last long-pressed item, read by deleteSelectedMessage; it stays 0 until the first
     * long press.
     */
    public int selectedId;
    /**
     * Assigned in createAdapter and used by the click handlers to look items up by position.
     */
    public CommonRecyclerAdapter<MessageV2> adapter;

    public GoodMessageListFragment() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18620, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The empty hint replaces the placeholder text shown when the list has no items.
        super.onViewCreated(view, savedInstanceState);
        // setup placeHolder
        placeHolderView.emptyHint = "发作品才会有小伙伴赞你哦~";
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18621, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item means there is nothing at that position, so the tap is ignored.
        MessageV2 messageV2 = adapter.getItem(position);
        if (messageV2 == null) {
            return;
        }

        // Items with a from_uid of 0 or less are ignored entirely; for example, from_uid 0 opens
        // nothing and leaves status unchanged.
        if (messageV2.from_uid <= 0) {
            return;
        }

        // fromtype picks the target: "illustration_shows" opens an mPicBookProvider entry and
        // "shows" opens mDubProvider's show. Both are keyed by tyid as a string, and any other
        // value shows a toast.
        if (messageV2.fromtype.equals("illustration_shows")) {
            MineProviderManager.getInstance().mPicBookProvider.startWeexEntry(mActivity,messageV2.tyid+"","点赞消息");
        } else if (messageV2.fromtype.equals("shows")) {
            startActivity(MineProviderManager.getInstance().mDubProvider.openShow(mActivity, messageV2.tyid + ""));
        } else {
            FZToast.showShortToast(mActivity, "未知类型消息");
        }
        // Every item that reaches this point is set to status 1, including ones with an unknown
        // type, and the full redraw lets the row holder hide its unread dot.
        messageV2.status = 1;
        adapter.notifyDataSetChanged();
    }

    @Override
    public CommonRecyclerAdapter<MessageV2> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18622, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter<MessageV2>) result.result;
        }
        // The adapter is built on the presenter's getDataList result and kept in the field so the
        // click handlers can reach items by position.
        adapter = new CommonRecyclerAdapter<MessageV2>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18627, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new GoodMessageListItemVH();
            }
        };
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onItemLongClick(View view, int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18628, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                MessageV2 messageV2 = adapter.getItem(position);
                // Remembers which item the delete dialog acts on. Returning true consumes the
                // event, so the normal click does not also open the work behind the dialog.
                selectedId = messageV2.id;
                ((GoodMessageListActivity) mActivity).showDeleteDialog();
                return true;
            }
        });
        return adapter;
    }


    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18623, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new GoodMessageListItemVH();
    }

    public void clearMessages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For a clear, submitSupport gets 1 with id 0; deleteSelectedMessage passes 0 with
        // selectedId instead.
        mPresenter.submitSupport("supports", 1, 0);
    }

    public void deleteSelectedMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.submitSupport("supports", 0, selectedId);
    }

    @Override
    public void showError(String err) {
        if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 18626, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Presenter errors are shown as a short toast; the list itself is not changed here.
        FZToast.showShortToast(mActivity, err);
    }


}
