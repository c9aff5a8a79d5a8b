/*
 * Row view holder for follow messages. findView binds the widgets of module_mine_msg_item_follow,
 * and updateView fills avatar, name and content from a MessageV2, then sets the follow button's
 * style, visibility and loading state. Each bind attaches a new click handler to the follow button
 * holding this message and position, and every handler the holder creates shares the
 * FZFollowListener given at construction. Loading started by a click is cleared on the holder's
 * next bind.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.fans.FZFollowListener;
import com.fz.childmodule.mine.fans.FZFollowView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import pl.droidsonroids.gif.GifTextView;

public class MsgListItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.tv_name)
    public GifTextView mTvName;
    @BindView(R2.id.content)
    public TextView content;


    @BindView(R2.id.view_follow)
    public FZFollowView mViewFollow;
    @BindView(R2.id.view_line)
    public View mViewLine;

    public FZFollowListener followListener;


    public MsgListItemVH(FZFollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void findView(View view) {
        // If a Robust patch handles the call, ButterKnife.bind is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20553, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_msg_item_follow;
    }

    @Override
    public void updateView(Object data, final int position) {
        // Two patch checks run in turn, for the Object and the MessageV2 signatures; either can
        // end the bind early.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 20555, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than a
        // MessageV2.
        final MessageV2 message = (MessageV2) data;
        if (PatchProxy.proxy(new Object[]{message, new Integer(position)}, this, changeQuickRedirect, false, 20554, new Class[]{MessageV2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The separator is hidden only for position 0, so the first row has no line above it.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadImage(mContext, mImgHead, message.avatar);
        mTvName.setText(message.nickname);
        content.setText(message.content);

        // Example: following a sender who is also a fan gives style 3, following only gives style
        // 2, and not following gives style 1 whether or not they are a fan.
        if (message.isFollowing()) {
            if (message.isMyFans()) {
                mViewFollow.setFollowStyle(3);
            } else {
                mViewFollow.setFollowStyle(2);
            }
        } else {
            mViewFollow.setFollowStyle(1);
        }

        // no follow button on the user's own messages
        if (message.from_uid == CommonHelper.currentMineUser().uid) {
            // INVISIBLE rather than GONE keeps the button's space in the row's layout.
            mViewFollow.setVisibility(View.INVISIBLE);
        } else {
            mViewFollow.setVisibility(View.VISIBLE);
        }

        // Reset on every bind so a recycled holder, or a row rebound after a follow or unfollow,
        // does not keep the loading state set by an earlier click.
        mViewFollow.setLoading(false);

        // A new handler per bind keeps the message and position current for this row.
        mViewFollow.setOnClickListener(new MsgListItemVH$1(this, message, position));
    }
}
