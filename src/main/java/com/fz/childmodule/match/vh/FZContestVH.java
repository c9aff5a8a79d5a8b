/*
 * Binds one FZContest to a card with a background image, title, time line, item count and status
 * label. findView sizes the image once, when the views are looked up. updateView then fills every
 * field on each bind. The time colour and count visibility follow contest.status. The label
 * depends first on the creator uid compared with the current user's uid, and then on is_join. A
 * null contest leaves the reused views as they were.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class FZContestVH extends FZBaseViewHolder<FZContest> {
    public ImageView imageBg;
    public TextView statusText;
    public TextView titleText;
    public TextView timeText;
    public TextView countText;

    @Override
    public void findView(View view) {
        imageBg = view.findViewById(R.id.imgBg);
        statusText = view.findViewById(R.id.textStatus);
        titleText = view.findViewById(R.id.textTitle);
        timeText = view.findViewById(R.id.textTime);
        countText = view.findViewById(R.id.textCount);
        // Banner height follows the screen width minus 30dp padding, at a fixed aspect ratio
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageBg.getLayoutParams();
        // For example, a 1080px wide screen with 30dp at 90px gives (1080 - 90) / 1.8852459 ≈
        // 525.1, which the cast cuts down to 525px.
        layoutParams.height = (int) ((FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30)) / 1.8852459f);
        imageBg.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_contest;
    }

    @Override
    public void updateView(FZContest data, int position) {
        FZContest contest = data;
        if (contest != null) {
            ChildImageLoader.getInstance().loadImage(mContext, imageBg, contest.pic);
            titleText.setText(contest.title);
            countText.setText(String.format(mContext.getString(R.string.module_match_contest_course_count), contest.show_nums));
            // The count is made visible on every bind, so a holder hidden earlier by a status 0
            // contest shows it again.
            countText.setVisibility(View.VISIBLE);
            String timeString = contest.timeString(mContext);
            timeText.setText(timeString);
            // Status values other than 0, 1 and 2 keep the time colour from the previous bind.
            switch (contest.status) {
                case 0: {
                    timeText.setTextColor(mContext.getResources().getColor(R.color.c12));
                    countText.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    timeText.setTextColor(mContext.getResources().getColor(R.color.module_match_c10));
                    break;
                }
                case 2: {
                    timeText.setTextColor(mContext.getResources().getColor(R.color.module_match_c5));
                    break;
                }
            }
            // A positive uid is checked before is_join, so a contest with a uid never shows the
            // official join label; every branch sets the label's visibility because holders are
            // reused.
            if (contest.uid > 0) {
                // A contest created by the current user gets the c1 background; one created by
                // another user gets c12.
                if (contest.uid == MatchProviderManager.getInstance().getUser().uid) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setBackgroundColor(mContext.getResources().getColor(R.color.module_match_c1));
                    statusText.setText(mContext.getString(R.string.module_match_contest_self_create));
                } else {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setBackgroundColor(mContext.getResources().getColor(R.color.c12));
                    statusText.setText(mContext.getString(R.string.module_match_contest_self_join));
                }
            } else if (contest.is_join >= 1) {
                statusText.setVisibility(View.VISIBLE);
                statusText.setBackgroundColor(mContext.getResources().getColor(R.color.c12));
                statusText.setText(mContext.getString(R.string.module_match_contest_official_join));
            } else {
                statusText.setVisibility(View.GONE);
            }
        }
    }
}
