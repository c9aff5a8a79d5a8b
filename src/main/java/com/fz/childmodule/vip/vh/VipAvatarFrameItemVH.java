/*
 * Binds one avatar frame entry: the frame drawn over the logged-in user's avatar, its title, a
 * price or "free for members" line, and an action button. updateView gets the button label from
 * getButtonString, which also writes the button's action into state as a side effect. It then
 * installs a fresh click listener that reads that state when tapped and forwards purchase and
 * backpack requests to the Callback given by the list owner. Each method first lets a Robust patch
 * replace it.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipAvatarFrameEntity;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VipAvatarFrameItemVH extends MyBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AvatarView avatarView;
    public TextView nameText;
    public TextView descriptionText;
    public TextView buttonText;
    public ImageView topVip;
    /**
     * Written only by getButtonString during binding and read by the click listener, which ignores
     * taps while it is state_default.
     */
    public String state = "state_default"; //state_open = 开通会员/开通svip state_cash = 兑换 state_add_package = 加入背包 state_default = 不可点击
    public Callback callback;

    public VipAvatarFrameItemVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 26946,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // Precondition: the list item must be a VipAvatarFrameEntity, or the cast throws.
        VipAvatarFrameEntity entity = (VipAvatarFrameEntity) data;
        updateView(entity, position);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26943, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        avatarView = view.findViewById(R.id.avatar_frame_image);
        nameText = view.findViewById(R.id.name_text);
        descriptionText = view.findViewById(R.id.description_text);
        buttonText = view.findViewById(R.id.button_text);
        topVip = view.findViewById(R.id.top_vip);
        ConstraintLayout layout = view.findViewById(R.id.root_layout);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_avatar_frame_item;
    }

    private void updateView(VipAvatarFrameEntity frameEntity, int position) {
        if (PatchProxy.proxy(new Object[]{frameEntity, new Integer(position)}, this, changeQuickRedirect, false, 26944,
                new Class[]{VipAvatarFrameEntity.class, int.class}, void.class).isSupported) {
            return;
        }
        User user = VipProviderManager.getInstance().mLoginProvider.getUser();
        // Overlays this frame's picture on the current user's own avatar, so every row previews
        // the frame on the same face.
        avatarView.setAvatarUrls(user.avatar, frameEntity.getPic());
        nameText.setText(frameEntity.getTitle());
        // Must run before the listener is set below, because getButtonString updates state and the
        // listener reads it.
        buttonText.setText(getButtonString(user, frameEntity));

        // For a free frame, tag "1" gets the VIP badge and tag "2" the SVIP badge; any other tag
        // leaves the description and badge as the previous bind set them.
        if (frameEntity.getVipPrice() == 0) {
            if ("1".equals(frameEntity.getTag())) {
                descriptionText.setText("会员免费");
                topVip.setImageResource(R.drawable.module_viparea_avatar_frame_vip);
            } else if ("2".equals(frameEntity.getTag())) {
                descriptionText.setText("svip免费");
                topVip.setImageResource(R.drawable.module_viparea_avatar_frame_svip);
            }

        } else {
            // A price of 300 shows "积分:300"; the badge image is not changed on this path.
            descriptionText.setText(new StringBuilder("积分:").append(frameEntity.getVipPrice()).toString());
        }
        // A new listener per bind keeps the captured frame in step with the row's current data.
        buttonText.setOnClickListener(new VipAvatarFrameItemVH$1(this, frameEntity));
    }

    /**
     * Decides the button label and sets state as it goes: guides and non-VIP users are always
     * asked to open membership; for VIPs, showStatus 1 means the frame can be acquired, while 2, 3
     * and 4 are non-clickable states.
     */
    private String getButtonString(User user, VipAvatarFrameEntity frameEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{user, frameEntity}, this, changeQuickRedirect, false,
                26945, new Class[]{User.class, VipAvatarFrameEntity.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: a non-VIP user sees "开通会员" with state_open regardless of the frame's status or
        // price.
        if (user.isGuider() || !user.isVip()) {
            state = "state_open";
            return "开通会员";
        } else {
            if (frameEntity.getShowStatus() == 1) {
                if (user.isSVip()) {
                    if (frameEntity.getVipPrice() != 0) {
                        state = "state_cash";
                        return "兑换";
                    } else {
                        state = "state_add_package";
                        return "加入背包";
                    }
                } else if (user.isVip()) {
                    // Example: a plain VIP viewing an SVIP-only frame (tag "2") gets state_open;
                    // with tag "1" and price 100 they get state_cash, and with price 0
                    // state_add_package.
                    if ("2".equals(frameEntity.getTag())) {
                        state = "state_open";
                        return "开通svip";
                    } else if (frameEntity.getVipPrice() != 0) {
                        state = "state_cash";
                        return "兑换";
                    } else {
                        state = "state_add_package";
                        return "加入背包";
                    }
                } else {
                    state = "state_open";
                    if ("2".equals(frameEntity.getTag())) {
                        return "开通svip";
                    } else {
                        return "开通会员";
                    }
                }
            } else if (frameEntity.getShowStatus() == 2) {
                // Owned frame: the button is restyled and made inert through state_default.
                state = "state_default";
                buttonText.setBackgroundResource(R.drawable.module_viparea_bg_fff0fff0_radius_100dp);
                buttonText.setTextColor(0xff2bc329);
                return "已拥有";
            } else if (frameEntity.getShowStatus() == 3) {
                state = "state_default";
                // Not enough points: a grey style, also inert.
                buttonText.setBackgroundResource(R.drawable.module_viparea_bg_d8d8d8_radius_100dp);
                buttonText.setTextColor(0xff949494);
                return "积分不足";
            } else if (frameEntity.getShowStatus() == 4) {
                // Exchange limit reached: the label changes but the button style is not touched
                // here.
                state = "state_default";
                return "兑换达到上限";
            }
        }
        // Any other status gives an empty label and leaves state at its previous value.
        return "";
    }

    /**
     * What the item's button asks of the list: the frame to buy with the cash dialog, or the frame
     * to exchange in the state (state_add_package puts a free frame in the backpack).
     */
    public interface Callback {
        void onClick(VipAvatarFrameEntity entity);

        void onExchange(VipAvatarFrameEntity entity, String state);
    }

}
