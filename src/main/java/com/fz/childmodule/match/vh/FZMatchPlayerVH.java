/*
 * Draws one participant row in a contest player list: a rank taken from the list position, the
 * avatar, the nickname, the user number and a VIP badge. Nickname colour and badge image both
 * follow the row user's VIP level. Tapping the badge opens a VIP page chosen from the logged-in
 * user's own level, not from the row's user. It does this through MatchProviderManager's login and
 * VIP providers, and only when isGeusterUser(true) returns false.
 */
package com.fz.childmodule.match.vh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

import pl.droidsonroids.gif.GifImageView;

public class FZMatchPlayerVH extends FZBaseViewHolder implements View.OnClickListener {
    public ImageView avatarView;
    public TextView rankingView;
    public TextView nicknameView;
    public TextView userNumberView;
    public GifImageView vipIcon;
    public View topLine;

    @Override
    public void findView(View view) {
        rankingView = view.findViewById(R.id.tv_ranking);
        avatarView = view.findViewById(R.id.img_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        userNumberView = view.findViewById(R.id.tv_user_number);
        ImageView toDetailView = view.findViewById(R.id.tv_to_detail);
        topLine = view.findViewById(R.id.view_line_top);
        RelativeLayout to_detailView = view.findViewById(R.id.layout_user);
        vipIcon = view.findViewById(R.id.img_vip);
        vipIcon.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_player_item;
    }

    @Override
    public void updateView(Object item, int position) {
        FZContestJoinedUsers fzContestJoinedIn = (FZContestJoinedUsers) item;
        bindData(fzContestJoinedIn, position);
    }

    private void bindData(FZContestJoinedUsers contestJoinedIn, int position) {
        // position + 1 is added as integers before the string concatenation, so a zero-based
        // position of 2 shows "3".
        rankingView.setText(position + 1 + "");
        ChildImageLoader.getInstance().loadAvatar(mContext, avatarView, contestJoinedIn.avatar);
        nicknameView.setText(contestJoinedIn.nickname);
        userNumberView.setText("" + contestJoinedIn.user_number);
        // The divider above the row is shown only for the first item, so a reused holder has to
        // hide it again for every other position.
        if (position == 0) {
            topLine.setVisibility(View.VISIBLE);
        } else {
            topLine.setVisibility(View.GONE);
        }
        // VIP users get colour c10 and everyone else c3; both branches set a colour, so a reused
        // holder never keeps the old one.
        if (contestJoinedIn.isVip()) {
            nicknameView.setTextColor(ContextCompat.getColor(mContext, R.color.c10));
        } else {
            nicknameView.setTextColor(ContextCompat.getColor(mContext, R.color.c3));
        }

        // The SVIP check comes first, so a user who passes both checks gets the SVIP badge.
        if (contestJoinedIn.isSVip()) {
            vipIcon.setImageResource(R.drawable.lib_childbase_svip_gif);
        } else if (contestJoinedIn.isVip()) {
            vipIcon.setImageResource(R.drawable.lib_childbase_vip_gif);
        } else {
            vipIcon.setImageResource(R.drawable.lib_childbase_vip_disable);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == vipIcon) {
            // The VIP page is never opened when isGeusterUser(true) returns true.
            if (!MatchProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                User user = MatchProviderManager.getInstance().mILoginProvider.getUser();
                Intent intent;
                // An SVIP user gets mode 1. Other users get 0 if isGeneralVip and 1 otherwise, so
                // only general VIPs get 0.
                if (user.isSVip()) {
                    intent = MatchProviderManager.getInstance().mIVipProvider
                            .createVipIntentWithMode(mContext, "", 1);
                    new OriginJump(mContext, intent).jump();
                } else {
                    intent = MatchProviderManager.getInstance().mIVipProvider
                            .createVipIntentWithMode(mContext, "", user.isGeneralVip() ? 0 : 1);
                    new OriginJump(mContext, intent).jump();
                }
            }
        }
    }
}
