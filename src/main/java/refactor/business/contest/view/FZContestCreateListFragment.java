/*
 * Lists the contests made by the user with a list base class and FZContestCreateVH rows. Tapping a
 * row opens that contest's detail screen, passing its id as a string.
 */
package refactor.business.contest.view;

import android.view.View;

import refactor.business.contest.activity.FZContestDetailActivity;
import refactor.business.contest.contract.FZContestCreateListContract;
import refactor.business.contest.model.bean.FZContest;
import refactor.business.contest.view.viewHolder.FZContestCreateVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestCreateListFragment extends FZListDateFragment<FZContestCreateListContract.IPresenter, FZContest> implements FZContestCreateListContract.ICreateListView {

    @Override
    protected void onItemClick2(View view, int i) {
        // An exception from the item lookup or from starting the activity is caught, so a bad tap
        // does nothing.
        try {
            FZContest contest = adapter.getItemAt(i);
            startActivity(FZContestDetailActivity.createIntent(activity, "" + contest.id));
        } catch (Exception e) {
            // a failed click is ignored
        }
    }

    @Override
    protected BaseViewHolder<FZContest> createViewHolderFactory() {
        // A fresh holder is returned on every call.
        return new FZContestCreateVH();
    }
}
