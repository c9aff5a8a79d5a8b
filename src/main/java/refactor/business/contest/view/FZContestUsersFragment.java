/*
 * Lists contest users as FZContestUsersVH rows on the generic FZListDataContract presenter and
 * view, letting FZListDateFragment handle the list; tapping a row opens FZPersonHomeActivity for
 * that user.
 */
package refactor.business.contest.view;

import android.view.View;

import refactor.business.contest.model.bean.FZContestUser;
import refactor.business.contest.view.viewHolder.FZContestUsersVH;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.common.base.FZListDataContract;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZContestUsersFragment extends FZListDateFragment<FZListDataContract.Presenter<FZContestUser>, FZContestUser> implements FZListDataContract.FZListDataView<FZListDataContract.Presenter<FZContestUser>> {
    @Override
    protected void onItemClick2(View view, int position) {
        FZContestUser contestUser = adapter.getItem(position);
        if (contestUser != null) {
            // The numeric uid becomes a string by concatenation with "", e.g. uid 1024 gives
            // "1024"; null items from getItem are ignored.
            startActivity(FZPersonHomeActivity.createIntent(context, contestUser.getUid() + ""));
        }
    }

    @Override
    protected BaseViewHolder<FZContestUser> createViewHolderFactory() {
        return new FZContestUsersVH();
    }
}
