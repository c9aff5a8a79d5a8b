/*
 * Shows one titled friend module inside a vertical list of modules. It sets the title, fills the
 * inner ListView with FZFriendVH rows through a new CommonAdapter, and toggles the see-more link
 * and the bottom divider. infoList is the whole module list and is used to spot the last module.
 * The same listener is passed to every row holder. currentInfo keeps the module bound most
 * recently, and the see-more click, wired by FZFriendModuleVH_ViewBinding, reports that module.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.List;

public class FZFriendModuleVH extends BaseViewHolder {

    @BindView(R2.id.tv_see_more)
    public TextView mTvSeeMore;

    @BindView(R2.id.tv_title)
    public TextView mTvTitle;

    @BindView(R2.id.friend_list)
    public ListView mListView;


    @BindView(R2.id.line2)
    public View mLine2;


    /**
     * Only its size is read, to find the last position, so it must be the same list the outer
     * adapter shows.
     */
    public List<FZFriendModuleInfo> infoList;
    public FZFriendModuleListener listener;
    public boolean showSeeMore;
    /**
     * Stays null until the first updateView, so a see-more tap before that would pass null to the
     * listener.
     */
    public FZFriendModuleInfo currentInfo;

    public FZFriendModuleVH(List<FZFriendModuleInfo> infoList, boolean showSeeMore, FZFriendModuleListener listener) {
        this.infoList = infoList;
        this.showSeeMore = showSeeMore;
        this.listener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_friend_module;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, final int position) {
        final FZFriendModuleInfo info = (FZFriendModuleInfo) o;
        if (info == null) {
            return;
        }
        currentInfo = info;
        // For example, with showSeeMore true, 4 friends hides the link and 5 shows it; a null
        // info.list throws here.
        if (showSeeMore && info.list.size() >= 5) {
            mTvSeeMore.setVisibility(View.VISIBLE);
        } else {
            mTvSeeMore.setVisibility(View.GONE);
        }


        // Runs after the size check, so TYPE_BOOK shows the link even when showSeeMore is false or
        // there are fewer than five friends.
        if (info.type == FZFriendModuleInfo.TYPE_BOOK) {
            mTvSeeMore.setVisibility(View.VISIBLE);
        }

        // For example, with three modules, position 2 hides mLine2 and positions 0 and 1 show it.
        if (position == infoList.size() - 1) {
            mLine2.setVisibility(View.GONE);
        } else {
            mLine2.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(info.name);
        // Each row holder gets the module's full list, which it uses only for its own last-row
        // divider check.
        CommonAdapter<FZFriendInfo> adapter = new CommonAdapter<FZFriendInfo>(info.list) {
            @Override
            public BaseViewHolder<FZFriendInfo> createViewHolder(int viewType) {
                return new FZFriendVH(info.list, listener);
            }
        };
        mListView.setAdapter(adapter);
    }

    @OnClick(R2.id.tv_see_more)
    public void onClick() {
        if (listener != null) {
            listener.onModuleClick(currentInfo);
        }
    }

    public interface FZFriendModuleListener {
        void onModuleClick(FZFriendModuleInfo info);

        void onFriendClick(FZFriendInfo info);

        void onFriendFollowClick(FZFriendInfo info);
    }
}
