package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;


import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.data.javabean.FZContestShow;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZMatchShowListContract;
import com.fz.childmodule.match.ui.presenter.FZMatchShowListPresenter;
import com.fz.childmodule.match.vh.FZMatchPersonShowVH;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 我的作品: the user's shows in one contest group, with their ranking numbers; a show opens its
 * page and the reward opens the certificate.
 */
public class FZMatchShowListActivity extends FZBaseFragmentActivity<FZMatchShowListActivity.ShowListFragment> {
    public static final String KEY_MATCH_ID = "KEY_MATCH_ID";
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_MATCH_TYPE = "KEY_MATCH_TYPE";

    public String matchId;
    public String groupId;
    public int matchType;

    public static OriginJump createJump(Context context, String matchId, String groupId, int matchType) {
        return new OriginJump(context, FZMatchShowListActivity.class)
                .putExtra(KEY_MATCH_ID, matchId)
                .putExtra(KEY_GROUP_ID, groupId)
                .putExtra(KEY_MATCH_TYPE, matchType);
    }

    @Override
    protected void initData() {
        matchId = getIntent().getStringExtra(KEY_MATCH_ID);
        groupId = getIntent().getStringExtra(KEY_GROUP_ID);
        matchType = getIntent().getIntExtra(KEY_MATCH_TYPE, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("我的作品");
        mFragment.matchId = matchId;
        // The group id picks the shows; no group name is sent.
        new FZMatchShowListPresenter(mFragment, new MatchNetApi(), groupId, null, matchType);
    }

    @Override
    public ShowListFragment createFragment() {
        return new ShowListFragment();
    }

    /**
     * The list of shows.
     */
    public static class ShowListFragment extends FZListDataFragment<FZMatchShowListContract.Presenter, FZContestShow>
            implements FZMatchShowListContract.View {
        public String matchId;

        @Override
        protected BaseViewHolder<FZContestShow> createItemViewHolder() {
            String uid = String.valueOf(MatchProviderManager.getInstance().getUser().uid);
            return new FZMatchPersonShowVH(matchId, uid);
        }

        @Override
        protected void onItemClick(View view, int position) {
            // The cover and the reward inside the row open the show and the certificate.
        }
    }
}
