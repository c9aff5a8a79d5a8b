/*
 * Fills a detail card from one FZContestShow: cover image, rank, hot score, shares, show score,
 * supports and an optional reward title. Tapping the cover opens the show's show_url in a web
 * view. Tapping the reward title opens the certificate screen for the matchId and personId given
 * to the constructor. bindData stores the bound item in show, and the cover click reads it from
 * there, so clicks only work after a bind.
 */
package com.fz.childmodule.match.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.childmodule.match.ui.FZContestCertificateActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

public class FZMatchPersonShowVH extends FZBaseViewHolder implements View.OnClickListener {
    public TextView rankingView;
    public TextView hotView;
    public TextView supportView;
    public TextView shareView;
    public TextView scoreView;
    public TextView rewardView;
    public ImageView coverImage;
    public String matchId;
    public String personId;
    /**
     * Set by bindData and read by onClick to get the URL to open.
     */
    public FZContestShow show;

    public FZMatchPersonShowVH(String matchId, String personId) {
        this.matchId = matchId;
        this.personId = personId;
    }

    @Override
    public void findView(View view) {
        rankingView = view.findViewById(R.id.tvranking);
        hotView = view.findViewById(R.id.tv_hot);
        supportView = view.findViewById(R.id.tv_support);
        shareView = view.findViewById(R.id.tv_share);
        scoreView = view.findViewById(R.id.tv_score);
        rewardView = view.findViewById(R.id.tv_reward);
        rewardView.setOnClickListener(this);
        coverImage = view.findViewById(R.id.img_cover);
        coverImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_match_person_detail;
    }

    @Override
    public void updateView(Object item, int position) {
        FZContestShow fzContestJoinedIn = (FZContestShow) item;
        bindData(fzContestJoinedIn, position);
    }

    private void bindData(FZContestShow contestShow, int position) {
        show = contestShow;
        ChildImageLoader.getInstance().loadImage(mContext, coverImage, contestShow.pic);
        // Concatenating with "" produces a String, so setText takes the text overload and never
        // reads the number as a string resource id; the same holds for the counts below.
        rankingView.setText("" + contestShow.match_rank_num);
        hotView.setText(contestShow.match_score);
        shareView.setText(contestShow.shares + "");
        scoreView.setText(contestShow.show_score + "");
        supportView.setText(contestShow.supports + "");
        // The reward row is shown only when a rank title exists. It is hidden otherwise, so a
        // reused holder never keeps an older title.
        if (!TextUtils.isEmpty(contestShow.match_rank_title)) {
            rewardView.setText(contestShow.match_rank_title);
            rewardView.setVisibility(View.VISIBLE);
        } else rewardView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == coverImage) {
            //作品跳转
            GlobalRouter.getInstance().startWebViewActivity(show.show_url);
        } else if (v == rewardView) {
            // Uses the ids from the constructor rather than fields of the bound show.
            FZContestCertificateActivity.
                    createJump(mContext, matchId, personId).jump();
        }
    }
}
