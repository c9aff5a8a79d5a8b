/*
 * Draws one contest the user has joined: cover, title and a status line from
 * FZContestMyJoined.timeString. Tapping the cover opens the contest's html_url in a web view.
 * Tapping the art label opens the show list screen for the contest's match_id, group_id and
 * match_type. Both click paths read the item that bindData stored in joinedContest, so they depend
 * on a bind having happened first.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.ui.FZMatchShowListActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZMatchSelfMyJoinedVH extends FZBaseViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView artView;
    public TextView statusView;
    public ImageView coverImage;
    /**
     * Set by bindData and read by onClick, so clicks always act on the item bound most recently.
     */
    public FZContestMyJoined joinedContest;

    @Override
    public void findView(View view) {
        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);
        artView = view.findViewById(R.id.contest_art);
        artView.setOnClickListener(this);
        titleView = view.findViewById(R.id.contest_title);
        statusView = view.findViewById(R.id.tv_status);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_contest_my_joined;
    }

    @Override
    public void updateView(Object item, int position) {
        FZContestMyJoined fzContestJoinedIn = (FZContestMyJoined) item;
        bindData(fzContestJoinedIn, position);
    }

    private void bindData(FZContestMyJoined joined, int position) {
        joinedContest = joined;
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, joined.pic_url);
        titleView.setText(joined.title);
        // The status text is built by the item itself from mContext, so this holder does no time
        // formatting.
        statusView.setText(joined.timeString(mContext));
    }

    @Override
    public void onClick(View v) {
        if (v == coverImage) {
            // Opens the contest's web page rather than a native screen.
            GlobalRouter.getInstance().startWebViewActivity(joinedContest.html_url);
        } else if (v == artView) {
            //跳转作品页
            FZMatchShowListActivity.createJump(mContext, joinedContest.match_id, joinedContest.group_id,
                    joinedContest.match_type).jump();
        }
    }

}
