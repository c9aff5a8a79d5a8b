/*
 * Binds one row of the call history. The row has an optional top section and month label, both
 * driven by the item. It also shows the teacher's avatar and nickname, the minutes studied, and
 * the call time formatted as month-day hour:minute.
 */
package com.fz.childmodule.justalk.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.CallHistoryItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ChatStatisticsHistoryVH extends BaseViewHolder<CallHistoryItem> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_vh_chat_statistics_history;
    }

    public ViewGroup topLayout;

    public TextView monthText;

    public ImageView avatarImage;

    public TextView tagText;

    public TextView detailTimeText;

    public TextView studyTimeText;

    @Override
    public void updateView(CallHistoryItem item, int position) {
        // The row only reads showTop and monthString. Which rows carry the top section and month
        // label is decided by whoever builds the list items.
        topLayout.setVisibility(item.showTop ? View.VISIBLE : View.GONE);

        // A null or empty monthString hides the label entirely instead of leaving an empty line.
        if (!TextUtils.isEmpty(item.monthString)) {
            monthText.setVisibility(View.VISIBLE);
            monthText.setText(item.monthString);
        } else {
            monthText.setVisibility(View.GONE);
        }

        ChildImageLoader.getInstance().loadImage(mContext, avatarImage, item.tch_avatar);
        tagText.setText("与外教老师" + item.tch_nickname);
        // The study time is shown in minutes, matching the label.
        studyTimeText.setText("学习" + item.minutes + "分钟");
        // create_time is multiplied by 1000L, so it is read as seconds and converted to the
        // milliseconds the formatter takes. The long literal keeps the product from overflowing
        // int, so 1700000000 becomes 1700000000000.
        detailTimeText.setText(FZUtils.formatDateWithPattern(item.create_time * 1000L, "MM-dd  HH:mm"));
    }

    @Override
    public void findView(View itemView) {
        topLayout = itemView.findViewById(R.id.mLayoutTop);
        monthText = itemView.findViewById(R.id.mTvMonthTime);
        avatarImage = itemView.findViewById(R.id.mImageAvatar);
        tagText = itemView.findViewById(R.id.mTvTag);
        detailTimeText = itemView.findViewById(R.id.mTvDetailTime);
        studyTimeText = itemView.findViewById(R.id.mTvStudyTime);
    }
}
