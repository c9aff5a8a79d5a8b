/*
 * View holder for one membership card page showing the user's avatar, name and VIP state. cardType
 * 0 draws the VIP card with an upgrade button. Any other value draws the SVIP card, which can show
 * a monthly auto-renewal button built from the monthly module. bindData sets card styling and
 * button visibility first, then updateVipState rewrites the name badge, due date and hint text
 * from the user's status. Taps on both buttons go to the callback with the bound position.
 */
package com.fz.childmodule.vip.vh;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.FZVIPMouthModule;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.fz.lib.utils.FZUtils;

public class VipCardItemVH extends MyBaseViewHolder<User> {
    /**
     * Selects the card style, but only 0 and 1 get any texts in updateVipState.
     */
    public int cardType;
    public User user;
    public ImageView avatarView;
    public TextView nameView;
    public TextView dueTimeView;
    public TextView expandView;
    public TextView upgradeView;
    public Callback callback;
    private TextView monthPackageView;
    /**
     * May be null, in which case the renewal button stays hidden.
     */
    private FZVIPMouthModule mouthModule;

    public VipCardItemVH(int cardType, FZVIPMouthModule mouthModule, Callback callback) {
        this.cardType = cardType;
        this.callback = callback;
        this.mouthModule = mouthModule;
    }

    @Override
    public void findView(View view) {
        avatarView = view.findViewById(R.id.mImageAvatar);
        nameView = view.findViewById(R.id.mTvName);
        dueTimeView = view.findViewById(R.id.mTvDueTime);
        expandView = view.findViewById(R.id.mTvExpand);
        upgradeView = view.findViewById(R.id.mTvUpSVip);
        monthPackageView = view.findViewById(R.id.tv_mouth_package);
        upgradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onUpgradeClick(view, position);
                }
            }
        });
        monthPackageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onPackageClick(view, position);
                }
            }
        });
    }

    /**
     * Set in bindData and passed to the callback by both button listeners.
     */
    int position;

    @Override
    public void bindData(User user, int position) {
        this.position = position;
        this.user = user;
        nameView.setText(this.user.nickname);
        MyImageLoader.getInstance().loadAvatar(mContext, avatarView, this.user.avatar);

        if (cardType == 0) {
            avatarView.setBackgroundResource(R.drawable.module_viparea_ic_vip_img_head);
            mItemView.setBackgroundResource(R.drawable.module_viparea_vip_img_cardtag);
            // For a VIP, updateVipState decides this visibility again from VIP and SVIP status, so
            // this result stands only for a non-VIP user.
            if (this.user.isGeneralVip()) {
                upgradeView.setVisibility(View.VISIBLE);
            } else {
                upgradeView.setVisibility(View.GONE);
            }
            monthPackageView.setVisibility(View.GONE);
        } else {
            avatarView.setBackgroundResource(R.drawable.module_viparea_ic_svip_img_head);
            mItemView.setBackgroundResource(R.drawable.module_viparea_svip_img_cardtag);
            upgradeView.setVisibility(View.GONE);
            // The renewal button appears only when the contract id is non-empty, is_monthly is "1"
            // and status is not "2". Status "3" labels it as a failed auto-renewal, and any other
            // status labels it as managing auto-renewal.
            if (mouthModule != null && !TextUtils.isEmpty(mouthModule.contract_id)&&"1".equals(mouthModule.is_monthly)&&!"2".equals(mouthModule.status)) {
                monthPackageView.setVisibility(View.VISIBLE);
                if ("3".equals(mouthModule.status)) {
                    monthPackageView.setText("自动续费失败");
                } else {
                    monthPackageView.setText("管理自动续费");
                }

            } else {
                monthPackageView.setVisibility(View.GONE);
            }



        }
        // Runs last so its texts and visibility override the defaults set above.
        updateVipState();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipcenter_userinfo_item;
    }


    /**
     * Needs bindData to have set user and findView to have found the views. Reads only user and
     * cardType.
     */
    public void updateVipState() {
        if (cardType == 0) {
            if (user.isVip()) {
                // The upgrade button shows for a VIP who is not an SVIP.
                if (user.isVip() && !user.isSVip()) {
                    upgradeView.setVisibility(View.VISIBLE);
                } else {
                    upgradeView.setVisibility(View.GONE);
                }

                Drawable drawable = mContext.getResources().getDrawable(R.drawable.module_viparea_ic_vip_logo_short);
                // setCompoundDrawables uses the drawable's bounds as they are, so without these
                // bounds the badge would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                nameView.setCompoundDrawables(null, null, drawable, null);
                // On the VIP card an SVIP user sees the VIP end date in the hint line and no
                // due-date line. A plain VIP sees the date in its own line and an upgrade hint.
                if (user.isSVip()) {
                    dueTimeView.setVisibility(View.GONE);
                    expandView.setText(mContext.getString(R.string.module_viparea_due_to_x, FZUtils.formatDateWithPattern(user.getVipEndTime(), "yyyy/MM/dd")));
                } else {
                    dueTimeView.setVisibility(View.VISIBLE);
                    dueTimeView.setText(mContext.getString(R.string.module_viparea_due_to_x, FZUtils.formatDateWithPattern(user.getVipEndTime(), "yyyy/MM/dd")));
                    expandView.setText(R.string.module_viparea_expand_update_svip);
                }
            } else {
                // A non-VIP gets no badge, no due date and a prompt to upgrade to SVIP for more
                // privileges.
                nameView.setCompoundDrawables(null, null, null, null);
                dueTimeView.setVisibility(View.GONE);
                expandView.setText("升级SVIP会员，享受更多尊贵特权");
            }
        } else if (cardType == 1) {
            // The SVIP card shows the SVIP end date, not the VIP one, in the hint line with its
            // own text color.
            if (user.isSVip()) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.module_viparea_ic_svip_logo_short);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
                nameView.setCompoundDrawables(null, null, drawable, null);
                dueTimeView.setVisibility(View.GONE);
                nameView.setTextColor(mContext.getResources().getColor(R.color.module_viparea_c24));
                expandView.setText(mContext.getString(R.string.module_viparea_due_to_x, FZUtils.formatDateWithPattern(user.getSVipEndTime(), "yyyy/MM/dd")));
                expandView.setTextColor(mContext.getResources().getColor(R.color.module_viparea_viphome_svip_text));
            } else if (user.isVip()) {
                // A VIP without SVIP sees the upgrade-to-SVIP hint on this card.
                dueTimeView.setVisibility(View.GONE);
                expandView.setText(R.string.module_viparea_expand_update_svip);
                nameView.setTextColor(mContext.getResources().getColor(R.color.module_viparea_c24));
            } else {
                nameView.setCompoundDrawables(null, null, null, null);
                nameView.setTextColor(mContext.getResources().getColor(R.color.module_viparea_c24));
                dueTimeView.setVisibility(View.GONE);
                expandView.setText(R.string.module_viparea_expand_signed_svip);
            }
        }

    }

    /**
     * Implemented by the pager's adapter, which receives the card position with each button tap.
     */
    public interface Callback {
        void onUpgradeClick(View view, int position);
        void onPackageClick(View view, int position);
    }
}
