/*
 * Shows one friend module as a horizontal strip of friends. Each updateView builds a new
 * CommonAdapter over the module's list, with FZFriendBookItemVH for each entry, and sets it on the
 * bound horizontal list. Tapping an entry passes that friend to the listener's onFriendClick.
 * Tapping anywhere else on the item view passes the whole module to onModuleClick. findView has to
 * run before updateView, because ButterKnife fills mHorListView there.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZFriendBookVH extends BaseViewHolder {
    @BindView(R2.id.horizontial_lv)
    public HorizontalListViewNew mHorListView;

    public FZFriendModuleVH.FZFriendModuleListener listener;

    public FZFriendBookVH(FZFriendModuleVH.FZFriendModuleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_find_friend_book;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, final int position) {
        // The item must be an FZFriendModuleInfo; a null item fails with a NullPointerException
        // when bindFriendInfo reads info.list.
        final FZFriendModuleInfo info = (FZFriendModuleInfo) o;
        bindFriendInfo(info, position);
    }

    /**
     * 绑定用户信息
     */
    private void bindFriendInfo(final FZFriendModuleInfo info, int position) {
        // A new adapter is made on every bind, so a recycled holder always shows the module it was
        // last bound to.
        CommonAdapter<FZFriendInfo> adapter = new CommonAdapter<FZFriendInfo>(info.list) {
            @Override
            public BaseViewHolder<FZFriendInfo> createViewHolder(int viewType) {
                return new FZFriendBookItemVH();
            }
        };
        mHorListView.setAdapter(adapter);
        mHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The click position indexes info.list directly, which relies on the adapter
                    // showing the list in its own order.
                    listener.onFriendClick(info.list.get(position));
                }
            }
        });
        // The whole item view acts as a module tap, so the listener gets the module rather than a
        // single friend.
        FZUtils.setOnClickListenerSafe(getItemView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModuleClick(info);
                }
            }
        });
    }
}
