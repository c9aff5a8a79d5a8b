/*
 * Shows one friend row: avatar, nickname styled by the VIP flags, dub and fan counts, follow
 * button style, and a divider that is hidden on the last row. FZFriendModuleVH's adapter creates
 * it with the module's friend list and the shared listener. The list is used only to spot the last
 * row. The follow button reports to onFriendFollowClick, and the rest of the row reports to
 * onFriendClick. Both listeners are set again on every bind, so a recycled row always reports the
 * friend it currently shows.
 */
package com.fz.childmodule.mine.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.fans.FZFollowView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

public class FZFriendVH extends BaseViewHolder{

    @BindView(R2.id.iv_head)
    public ImageView mIvHead;

    @BindView(R2.id.tv_name)
    public TextView mTvName;

    @BindView(R2.id.view_fz_follow)
    public FZFollowView mFollowView;

    @BindView(R2.id.tv_works)
    public TextView mTvWorks;

    @BindView(R2.id.tv_fans)
    public TextView mTvFans;

    @BindView(R2.id.line)
    public View mLine;

    public List<FZFriendInfo> friends;
    public FZFriendModuleVH.FZFriendModuleListener listener;

    public FZFriendVH(List<FZFriendInfo> friends, FZFriendModuleVH.FZFriendModuleListener listener) {
        this.friends = friends;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_friend;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, final int position) {
        // A null item is not handled; it throws when is_following is read.
        final FZFriendInfo info = (FZFriendInfo) o;

        // For example, with 5 friends, position 4 hides mLine and positions 0 to 3 show it.
        if(position == friends.size() - 1){
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        // Reads the raw flag, so only a value of 1 picks style 2; 0 or any other value picks style
        // 1.
        if(info.is_following == 1) {
            mFollowView.setFollowStyle(2);
        } else {
            mFollowView.setFollowStyle(1);
        }

        ChildImageLoader.getInstance().loadAvatar(mContext, mIvHead, info.avatar);
        mTvName.setText(info.nickname);
        // The counts go into string resources as format arguments, so the resource text sets how
        // they are worded.
        mTvWorks.setText(mContext.getString(R.string.module_mine_dub_count, info.shows));
        mTvFans.setText(mContext.getString(R.string.module_mine_fans_count, info.fans));

        // A follow tap only notifies the listener; the button style changes only when the row is
        // bound again with updated data.
        FZUtils.setOnClickListenerSafe(mFollowView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onFriendFollowClick(info);
                }
            }
        });

        FZUtils.setOnClickListenerSafe(getItemView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onFriendClick(info);
                }
            }
        });
        
        // Called after the nickname is set, passing the normal and super VIP flags separately, so
        // the style is applied to the current text.
        FZVipViewUtils.getInstance().applyVipTextStyle(mContext, mTvName, info.isGeneralVip(), info.isSVip());
    }
}
