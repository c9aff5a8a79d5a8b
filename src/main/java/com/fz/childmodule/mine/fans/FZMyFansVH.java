/*
 * Binds one fan entry, a FZBaseUser, into a list row: avatar, avatar frame, nickname styled by VIP
 * level, show and fan counts, a divider and a follow button. The adapter calls findView once to
 * attach the bound views through ButterKnife, then calls updateView for each position the holder
 * is reused for. Each method first asks PatchProxy whether a patch takes over the call and returns
 * early if so. A click on the follow button switches it to loading and hands the user's uid and
 * the row position to the FZFollowListener given at construction; the row leaves loading only on
 * its next updateView.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import app.util.CommonHelper;
import pl.droidsonroids.gif.GifTextView;

public class FZMyFansVH extends BaseViewHolder<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.imgFrame)
    public ImageView mImgFrame;
    @BindView(R2.id.tv_name)
    public GifTextView mTvName;
    @BindView(R2.id.tv_dub_count)
    public TextView mTvDubCount;
    @BindView(R2.id.tv_fans_count)
    public TextView mTvFansCount;
    @BindView(R2.id.view_follow)
    public FZFollowView mViewFollow;
    @BindView(R2.id.view_line)
    public View mViewLine;

    /**
     * May be null, in which case follow clicks change nothing and are only tracked.
     */
    public FZFollowListener followListener;

    public FZMyFansVH(FZFollowListener listener) {
        followListener = listener;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17917, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_my_fans;
    }

    @Override
    public void updateView(Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17918, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data must be a FZBaseUser; any other item type fails here with a ClassCastException.
        final FZBaseUser user = (FZBaseUser) data;
        // The first row draws no divider line; every later row shows one.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadAvatar(mContext, mImgHead, user.avatar);
        ChildImageLoader.getInstance().loadImage(mContext, mImgFrame, user.avatar_frame);
        FZVipViewUtils.getInstance().applyVipTextStyleWithColor(mContext, mTvName, user.isGeneralVip(), user.isSVip(), R.color.c2);
        mTvName.setText(user.nickname);
        mTvDubCount.setText(mContext.getString(R.string.module_mine_dub_count, user.shows));
        mTvFansCount.setText(mContext.getString(R.string.module_mine_fans_count, user.fans));
        // Style is chosen from two flags: not following gives 1, following gives 2, and following
        // a user who is also one of my fans gives 3.
        if (user.isFollowing()) {
            if (user.isMyFans()) {
                mViewFollow.setFollowStyle(3);
            } else {
                mViewFollow.setFollowStyle(2);
            }
        } else {
            mViewFollow.setFollowStyle(1);
        }
        // The current user can appear in the list; INVISIBLE hides the button on that row but
        // keeps its space, so the row layout stays the same.
        if (user.uid == CommonHelper.currentMineUser().uid) {//自己
            mViewFollow.setVisibility(View.INVISIBLE);
        } else {
            mViewFollow.setVisibility(View.VISIBLE);
        }
        // Holders are reused, so a row that was left loading after an earlier click is reset here
        // on every bind.
        mViewFollow.setLoading(false);
        // A new listener is set on each bind so it captures this bind's user and position, not
        // those of the row the holder showed before.
        mViewFollow.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A patched click is still reported to analytics before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17919, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (followListener != null) {
                    // Follow or unfollow is chosen from isFollowing at click time, and the uid is
                    // sent as a decimal string, so uid 1024 becomes "1024".
                    if (!user.isFollowing()) {
                        mViewFollow.setLoading(true);
                        followListener.onFollow(user.uid + "", position);
                    } else {
                        mViewFollow.setLoading(true);
                        followListener.onUnfollow(user.uid + "", position);
                    }
                }
                // Reached on the unpatched path whether or not a listener exists, so every click
                // is tracked once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
