/*
 * Lists contests through the shared FZListDateFragment machinery and renders each row with
 * FZContestVH. The presenter's type decides the behaviour. Type 1 items open as web pages and keep
 * the default empty view. Other types open the detail screen and get an empty message with an
 * action button. That button opens the contest home when the presenter reports it was started from
 * an activity, and otherwise asks the presenter to start creating a contest.
 */
package refactor.business.contest.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;

import refactor.business.contest.activity.FZContestDetailActivity;
import refactor.business.contest.activity.FZContestHomeActivity;
import refactor.business.contest.contract.FZContestListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.view.viewHolder.FZContestVH;
import refactor.common.Analytics;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestListFragment extends FZListDateFragment<FZContestListContract.IPresenter, FZContest> implements FZContestListContract.ContestListView {
    /**
     * Chooses which analytics event an item click records; it defaults to false, which records the
     * me-competition event.
     */
    private boolean fromHome;

    @Override
    protected BaseViewHolder createViewHolderFactory() {
        return new FZContestVH();
    }

    @Override
    protected void onItemClick2(View contentView, int position) {
        // getItem can return null, and then the click is ignored.
        FZContest contest = adapter.getItem(position);
        if (contest != null) {
            // type 1 contests are web pages
            if (mPresenter.getType() == 1) {
                startActivity(WebViewActivity.createIntent(mActivity, contest.url, contest.title, null));
            } else {
                // Other types open the detail screen for a result with request code 100; the id is
                // passed as a string.
                startActivityForResult(FZContestDetailActivity.createIntent(mActivity, contest.id + ""), 100);
            }
            if(fromHome){
                Analytics.track("home_activities_my_competition_click");
            }else{
                Analytics.track("me_competition_click_details");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super builds refreshView, so the empty view can only be configured after this call.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter.getType() != 1) {
            refreshView.getEmptyView().setEmptyText("你还没有创建和参加大赛");
            if (mPresenter.isFromActivity()) {
                refreshView.getEmptyView().setActionButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mActivity, FZContestHomeActivity.class));
                    }
                }, "去看看");
            } else {
                refreshView.getEmptyView().setActionButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.toCreate();
                    }
                }, "去创建");
            }
        }
        return root;
    }
}
