/*
 * Row view holder for a visitor list. findView binds the widgets of module_mine_item_visitor, then
 * updateView fills them from an FZVisitor at a given adapter position and picks the follow
 * button's style. Each bind attaches new click handlers to the follow button and the avatar that
 * capture this bind's visitor, so a recycled row never reports a visitor it showed earlier. Both
 * handlers call the FollowListener given at construction, and the hideFollow flag is rechecked on
 * every bind.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.FZHeadIconHelper;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.fans.FZFollowView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZVisitorVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_head)
    public ImageView mImgHead;
    @BindView(R2.id.tv_name)
    public TextView mTvName;
    @BindView(R2.id.img_icon)
    public ImageView mImgIcon;
    @BindView(R2.id.tv_time)
    public TextView mTvTime;
    @BindView(R2.id.follow_view)
    public FZFollowView mBtnFollow;
    @BindView(R2.id.view_line)
    public View mViewLine;

    /**
     * Can be null; both click handlers check it before calling.
     */
    public FollowListener followListener;
    /**
     * Read only inside updateView, so changing it affects rows bound afterwards, not rows already
     * on screen.
     */
    public boolean hideFollow;

    public FZVisitorVH(FollowListener followListener) {
        this.followListener = followListener;
    }

    @Override
    public void findView(View view) {
        // If a Robust patch handles the call, ButterKnife.bind is skipped and the @BindView fields
        // stay as they were.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20547, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields from the inflated row; updateView relies on them being set.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_visitor;
    }

    @Override
    public void updateView(Object data, int position) {
        // Two patch checks run in turn: this one for the Object signature, the next for the
        // FZVisitor-typed one; either can end the bind early.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 20549, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than an
        // FZVisitor.
        final FZVisitor visitor = (FZVisitor) data;
        if (PatchProxy.proxy(new Object[]{visitor, new Integer(position)}, this, changeQuickRedirect, false, 20548, new Class[]{FZVisitor.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The separator is hidden only for position 0, so the first row has no line above it.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.getInstance().loadImage(mContext, mImgHead, visitor.avatar);
        mTvName.setText(visitor.nickname);
        mTvTime.setText(visitor.update_time);
        // Example: is_following 1 and is_follow 1 gives style 3, is_following 1 and is_follow 0
        // gives style 2, and is_following of any other value gives style 1 whatever is_follow
        // holds.
        if (visitor.is_following == 1) {
            if (visitor.is_follow == 1) {
                mBtnFollow.setFollowStyle(3);
            } else {
                mBtnFollow.setFollowStyle(2);
            }
        } else {
            mBtnFollow.setFollowStyle(1);
        }
        // New listener objects are made on each bind so they hold this bind's visitor rather than
        // one from an earlier bind of the same holder.
        mBtnFollow.setOnClickListener(new FZVisitorVH$1(this, visitor));

        mImgHead.setOnClickListener(new FZVisitorVH$2(this, visitor));

        // Both branches set visibility because holders are reused; setting only one would leave a
        // recycled row in the state of its previous bind.
        if (hideFollow) {
            mBtnFollow.setVisibility(View.GONE);
        } else {
            mBtnFollow.setVisibility(View.VISIBLE);
        }
        FZVipViewUtils.getInstance().applyVipTextStyle(mContext, mTvName, visitor.isVip(), visitor.isSVip());
        FZHeadIconHelper.setHeadIconV2(mImgIcon, visitor);
    }

    /**
     * Callbacks fired by the row's click handlers: onFollow from the follow button, onVisitorPage
     * from the avatar.
     */
    public interface FollowListener {
        void onFollow(FZVisitor visitor);

        void onVisitorPage(FZVisitor visitor);
    }
}
