/*
 * Renders the VIP header for the current user and opens the VIP center from its button. updateView
 * hands the bound User to bindUser. bindUser first resets the avatar background and texts to
 * non-member defaults, then picks a guest, SVIP, general VIP or non-member look. SVIP is tested
 * before general VIP, so a user holding both shows as SVIP. The user is kept in a field because
 * onClick reads it to choose the VIP center entry. findView must run first, since it caches the
 * views and wires the open button to this listener.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.ui.VipCenterActivity;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

public class HomeVipHeaderInfoVH extends FZBaseViewHolder<User> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView mTvTips;
    public ImageView mImgFrame;
    public ImageView mImgAvatar;
    public TextView mTvUserName;
    public GifImageView mImgVipIcon;
    public TextView mTvOpen;
    public View mDivider;

    /**
     * This field is set only by bindUser, and onClick dereferences it, so a click must not arrive
     * before the first bind.
     */
    public User user;

    public void bindUser(User user, int position) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 26904, new Class[]{User.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        this.user = user;
        // Defaults are applied before branching so a recycled holder drops the previous user's
        // background and texts. The branches below then override only what they need.
        mImgAvatar.setBackgroundResource(R.drawable.module_viparea_ic_vip_img_head);
        mTvTips.setText(R.string.module_viparea_expand_signed_vip);
        mTvOpen.setText(R.string.module_viparea_open_vip);

        // Guests get a placeholder name and avatar and no VIP badge, and the open button keeps the
        // open-VIP label.
        if (user.isGuider()) {
            mTvUserName.setText(R.string.module_viparea_guest_user);
            mImgAvatar.setImageResource(R.drawable.module_viparea_ic_default_avatar);

            mImgVipIcon.setVisibility(View.GONE);
            mImgVipIcon.setVisibility(View.GONE);

            mTvOpen.setText(R.string.module_viparea_open_vip);
        } else {
            // Every logged-in user gets the open button made visible, whatever their VIP state.
            mTvOpen.setVisibility(View.VISIBLE);
            mTvUserName.setText(user.nickname);
            MyImageLoader.getInstance().loadAvatar(mContext, mImgAvatar, user.avatar);

            // The avatar frame is loaded from user.avatar_frame for every logged-in user,
            // regardless of VIP state.
            ChildImageLoader.getInstance().loadImage(mContext, mImgFrame, user.avatar_frame);

            // SVIP takes priority over general VIP: the background, badge, renewal label and
            // expiry date all follow getSVipEndTime.
            if (user.isSVip()) {
                mImgAvatar.setBackgroundResource(R.drawable.module_viparea_ic_svip_img_head);
                mImgVipIcon.setVisibility(View.VISIBLE);
                mImgVipIcon.setImageResource(R.drawable.module_viparea_ic_svip_logo);
                mTvOpen.setText("续费SVIP");
                // The end time is formatted as yyyy/MM/dd and substituted into the due-to string
                // resource.
                mTvTips.setText(mContext.getResources().getString(R.string.module_viparea_due_to_x,
                        FZUtils.formatDateWithPattern(user.getSVipEndTime(), "yyyy/MM/dd")));
            } else if (user.isGeneralVip()) {
                mImgVipIcon.setVisibility(View.VISIBLE);
                mImgVipIcon.setImageResource(R.drawable.module_viparea_ic_vip_logo);
                mTvOpen.setText("续费VIP");
                mTvTips.setText(mContext.getResources().getString(R.string.module_viparea_due_to_x,
                        FZUtils.formatDateWithPattern(user.getGeneralVipEndTime(), "yyyy/MM/dd")));
            } else {
                // Logged-in non-members lose the badge and get the same texts as the defaults set
                // above.
                mImgVipIcon.setVisibility(View.GONE);
                mTvOpen.setText(R.string.module_viparea_open_vip);
                mTvTips.setText(R.string.module_viparea_expand_signed_vip);
            }

        }
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 26903, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        mImgFrame = itemView.findViewById(R.id.mImgFrame);
        mImgAvatar = itemView.findViewById(R.id.mImageAvatar);
        mTvUserName = itemView.findViewById(R.id.mTvUserName);
        mImgVipIcon = itemView.findViewById(R.id.mImageVipIcon);
        mTvTips = itemView.findViewById(R.id.mTvTips);
        mTvOpen = itemView.findViewById(R.id.mTvOpen);
        // Only the open button is wired to onClick, and the divider is always hidden in this
        // header.
        mTvOpen.setOnClickListener(this);
        mDivider = itemView.findViewById(R.id.mDivider);
        mDivider.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_home_vipheaderinfo;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every exit from onClick reports the click to Sensors analytics, including when a Robust
        // patch handles the call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26905, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == mTvOpen) {
            // Tracking failures are swallowed so that an exception from the track provider cannot
            // block the navigation below.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", "开通会员");
                VipProviderManager.getInstance().mTrackProvider.track("square_member_click", map);
            } catch (Exception ignore) {
            }

            // When the login provider reports a guest, the click is tracked and no page is opened.
            if (VipProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Entry 0 is used only for a general VIP without SVIP; SVIP holders and non-members
            // get 1. For example, a user with both flags set gets 1.
            VipCenterActivity.createJump(mContext, (user.isGeneralVip() && !user.isSVip()) ? 0 : 1, "会员主页").start();
        }
        // Clicks on any view other than the open button are only tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(User user, int position) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(position)}, this, changeQuickRedirect, false, 26906, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // bindUser stores the user and runs its own patch check, so the binding logic is also
        // reachable through bindUser itself.
        bindUser(user, position);
    }
}
