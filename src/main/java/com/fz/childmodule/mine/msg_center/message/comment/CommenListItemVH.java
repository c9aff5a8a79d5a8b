/*
 * Draws one comment-message row: the avatar, the nickname with VIP styling, the emoji-capable
 * content, the formatted time and an unread marker. Tapping the avatar opens the sender's home
 * page. updateView sizes the nickname's right margin from the time text, so the time is set before
 * the margin is computed. findView must already have bound the views.
 */
package com.fz.childmodule.mine.msg_center.message.comment;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CommenListItemVH extends BaseViewHolder<MessageV2> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.from)
    public TextView from;
    @BindView(R2.id.name)
    public TextView tvNickName;
    @BindView(R2.id.content)
    public EmojiTextView tvContent;
    @BindView(R2.id.time)
    public TextView tvTime;
    @BindView(R2.id.unread_tv)
    public View unreadTv;
    @BindView(R2.id.avatar)
    public CircleImageViewWithBorder avatar;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_message_list_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18705, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(final MessageV2 commentMessage, int position) {
        // Two patch checks, first on the Object signature and then on the typed one, and either
        // can skip the body.
        if (PatchProxy.proxy(new Object[]{commentMessage, new Integer(position)}, this, changeQuickRedirect, false, 18707, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{commentMessage, new Integer(position)}, this, changeQuickRedirect, false, 18706, new Class[]{MessageV2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ChildImageLoader.getInstance().loadAvatar(mContext, avatar, commentMessage.avatar);
            tvContent.setText(commentMessage.content);
            tvNickName.setText(commentMessage.nickname);
            // Any exception from formatting leaves the time empty instead of breaking the row.
            try {
                tvTime.setText(Utils.formatTime(mContext, commentMessage.create_time));
            } catch (Exception e) {
                tvTime.setText("");
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNickName.getLayoutParams();
            // Margin = 32dp in pixels + the width of the time text measured at size 12. At density
            // 2 with a time text 80px wide, that is 64 + 80 = 144px.
            layoutParams.rightMargin = FZUtils.dpToPx(mContext, 32) + Utils.getTextWidth(12, this.tvTime.getText().toString(), mContext);
            tvNickName.setLayoutParams(layoutParams);
            // A status other than 0 or 1 leaves the marker as it was, which on a recycled row
            // comes from the previous item.
            if (commentMessage.status == 1) {
                unreadTv.setVisibility(View.INVISIBLE);
            } else if (commentMessage.status == 0) {
                unreadTv.setVisibility(View.VISIBLE);
            }
            // Each bind installs a new listener that captures this item, so a tap always refers to
            // the message bound last.
            avatar.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18708, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // A from_uid of 0 or below opens nothing.
                        if (commentMessage.from_uid > 0) {
                            mContext.startActivity(FZPersonHomeActivity.createIntent(mContext, "" + commentMessage.from_uid));
                        }
                    }
                    // Tracking runs whether or not the click navigated.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Called for VIP and non-VIP items alike, with isVip() true only when is_vip is 1.
            FZVipViewUtils.getInstance().setVipTextStyle(mContext, tvNickName, commentMessage.isVip());
        }
    }
}
