/*
 * Renders one MessageV2 row with avatar, content, nickname, relative time, an unread dot and VIP
 * styling on the nickname, and makes the avatar open the sender's home page. findView binds the
 * annotated fields once per holder through ButterKnife, and updateView refills them for every
 * position the holder is reused for. Any view state that updateView does not set on every path
 * keeps its value from the row previously shown in that holder.
 */
package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.msg_center.message.comment.CircleImageViewWithBorder;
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

public class GoodMessageListItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ButterKnife annotations use R2 ids because those constants are final in library modules,
     * where R ids are not.
     */
    @BindView(R2.id.tvNickName)
    public TextView tvNickName;
    @BindView(R2.id.from)
    public TextView from;
    @BindView(R2.id.tvContent)
    public EmojiTextView tvContent;
    @BindView(R2.id.tvTime)
    public TextView tvTime;
    @BindView(R2.id.unreadTv)
    public View unreadTv;
    @BindView(R2.id.avatar)
    public CircleImageViewWithBorder avatar;


    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_message_list_item;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18629, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(final Object o, int position) {
        // The first guard covers the Object overload; after the cast, a second guard keyed to the
        // MessageV2 signature can take over the typed body.
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 18631, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final MessageV2 message = (MessageV2) o;
        if (PatchProxy.proxy(new Object[]{message, new Integer(position)}, this, changeQuickRedirect, false, 18630, new Class[]{MessageV2.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        ChildImageLoader.getInstance().loadAvatar(mContext, avatar, message.avatar);
        tvContent.setText(message.content);
        tvNickName.setText(message.nickname);

        // setup time
        try {
            // Any exception while formatting create_time leaves the time text empty instead of
            // breaking the row.
            String timeStr = Utils.formatSmartTime(mContext, message.create_time);
            tvTime.setText(timeStr);

        } catch (Exception e) {
            tvTime.setText("");
        }
        RelativeLayout.LayoutParams tvNickNameLayoutParams = (RelativeLayout.LayoutParams) tvNickName.getLayoutParams();
        int selfSpace = FZUtils.dpToPx(mContext, 32);
        // The right margin reserves the time text's width, measured at size 12, plus 32dp, so a
        // long nickname stops before the time. For example, with a 60px time and 32dp at density 2
        // (64px), the margin is 124px.
        tvNickNameLayoutParams.rightMargin = Utils.measureTextWidth(12, tvTime.getText().toString(), mContext) + selfSpace;
        tvNickName.setLayoutParams(tvNickNameLayoutParams);

        // show unreadTv dot view
        if (message.status == 1) {
            unreadTv.setVisibility(View.INVISIBLE);
        } else if (message.status == 0) {
            unreadTv.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind and captures this row's message, so a recycled
        // holder always opens the current sender; from_uid of 0 or less only records the click.
        avatar.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18632, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    if (message.from_uid <= 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mContext.startActivity(FZPersonHomeActivity.createIntent(mContext, message.from_uid + ""));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        // The VIP style is applied last, after the nickname text and margin are set.
        FZVipViewUtils.getInstance().setVipTextStyle(mContext, tvNickName, message.isVip());
    }


}
