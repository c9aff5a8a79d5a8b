package com.fz.childmodule.match.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.fz.childmodule.match.data.javabean.FZContestGroup;
import com.fz.childmodule.match.data.javabean.FZContestJoinedUsers;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchJoinedPlayerContract;
import com.fz.childmodule.match.ui.presenter.FZMatchJoinedPersonPresenter;
import com.fz.childmodule.match.vh.FZMatchPlayerVH;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * 已参加成员: the players who joined a contest. A grouped contest lists one group at a time; the
 * title bar's right button picks the group.
 */
public class FZJoinedPlayerListActivity extends FZBaseFragmentActivity<FZJoinedPlayerListActivity.PlayerListFragment> {
    public static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    public static final String KEY_GROUPS = "KEY_GROUPS";

    public String matchId;
    public ArrayList<FZContestGroup> groups;
    public FZMatchJoinedPersonPresenter presenter;

    public static Intent createIntent(Context context, String matchId) {
        return new Intent(context, FZJoinedPlayerListActivity.class).putExtra(KEY_MATCH_ID, matchId);
    }

    public static Intent createGroupIntent(Context context, ArrayList<FZContestGroup> groups, String matchId) {
        return createIntent(context, matchId).putExtra(KEY_GROUPS, groups);
    }

    @Override
    protected void initData() {
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        groups = (ArrayList<FZContestGroup>) getIntent().getSerializableExtra(KEY_GROUPS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = null;
        if (groups != null && !groups.isEmpty()) {
            groupId = groups.get(0).id;
            mTvTitleRight.setText(groups.get(0).title);
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickGroup();
                }
            });
        }
        mTvTitle.setText("已参加成员");
        presenter = new FZMatchJoinedPersonPresenter(mFragment, new MatchNetApi(), groupId, matchId);
    }

    @Override
    public PlayerListFragment createFragment() {
        return new PlayerListFragment();
    }

    /**
     * Lists the players of another group.
     */
    public void pickGroup() {
        String[] titles = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            titles[i] = groups.get(i).title;
        }
        new AlertDialog.Builder(this)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FZContestGroup group = groups.get(which);
                        mTvTitleRight.setText(group.title);
                        presenter.groupId = group.id;
                        mFragment.setGroupId(group.id);
                        presenter.refresh();
                    }
                })
                .show();
    }

    /**
     * The player list itself.
     */
    public static class PlayerListFragment extends FZListDataFragment<FZMatchJoinedPlayerContract.Presenter, FZContestJoinedUsers>
            implements FZMatchJoinedPlayerContract.View {
        public String groupId;
        public String matchId;

        @Override
        protected BaseViewHolder<FZContestJoinedUsers> createItemViewHolder() {
            return new FZMatchPlayerVH();
        }

        @Override
        protected void onItemClick(View view, int position) {
            // A row shows the player; its VIP badge is the only thing that opens a screen.
        }

        @Override
        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }
}
