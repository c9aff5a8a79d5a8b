/*
 * Binds one chat package in the user's statistics. The top section and its "more" link appear only
 * when the item flags them. A tap on the top section logs a tracking event and opens the full
 * package list. The remaining-minutes block gives way to an expired label, with a grey title, once
 * the package reports itself expired.
 */
package com.fz.childmodule.justalk.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.ui.ChatUserPackageListActivity;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ChatStatisticsPackageVH extends BaseViewHolder<UserChatPackage> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_vh_chat_statistics_package;
    }

    public ViewGroup topLayout;

    public TextView titleText;

    public TextView moreText;

    public TextView durationText;

    public TextView dueTimeText;

    public TextView leftTimeText;

    public ViewGroup leftLayout;

    public TextView expireText;

    @Override
    public void findView(View itemView) {
        topLayout = itemView.findViewById(R.id.mLayoutTop);
        moreText = itemView.findViewById(R.id.mTvMore);
        titleText = itemView.findViewById(R.id.mTvTitle);
        durationText = itemView.findViewById(R.id.mTvDuration);
        dueTimeText = itemView.findViewById(R.id.mTvDueTime);
        leftTimeText = itemView.findViewById(R.id.mTvLeftTime);
        expireText = itemView.findViewById(R.id.mTvExpire);
        leftLayout = itemView.findViewById(R.id.mLayoutLeft);
    }

    @Override
    public void updateView(final UserChatPackage item, int position) {
        topLayout.setVisibility(item.showTop ? View.VISIBLE : View.GONE);

        moreText.setVisibility(item.showMore ? View.VISIBLE : View.GONE);
        // The click listener is attached only when showMore is true. In that case the whole top
        // section acts as the link, not just the "more" text.
        if (item.showMore) {
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // track
                    Map<String, Object> track = new HashMap<>();
                    track.put("click_location", "更多");
                    JustalkProviderManager.getInstance().getTrackProvider().track("my_teacher_click", track);

                    // Opens the package list screen, passing the title text it should show.
                    ChatUserPackageListActivity.createJump(mContext, "我的外教学习分钟数").start();
                }
            });
        }

        titleText.setText(item.title);
        durationText.setText("总时长：" + item.total_minutes + "分钟");
        dueTimeText.setText("有效期至" + item.getDueTime());
        // The remaining minutes are clamped at zero. For example, total 60 and used 75 show 0
        // instead of -15. The empty-string prefix turns the int into text.
        leftTimeText.setText("" + Math.max(0, item.total_minutes - item.used_minutes));

        // Expiry comes from the item's own isExpired. This holder only switches which block is
        // visible and which title color is used.
        if (item.isExpired()) {
            leftLayout.setVisibility(View.GONE);
            expireText.setVisibility(View.VISIBLE);
            titleText.setTextColor(mContext.getResources().getColor(R.color.module_justalk_c5));
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            expireText.setVisibility(View.GONE);
            titleText.setTextColor(mContext.getResources().getColor(R.color.module_justalk_c4));
        }
    }
}
