/*
 * Shows one person's task detail titled with their nickname. It binds uid, taskId and nickname
 * from the intent, then connects FZTaskDetailFragment to an FZTaskDetailPresenter that receives
 * the task id and the user id.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.school.contract.FZTaskDetailContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZTaskDetailPresenter;
import refactor.business.school.view.FZTaskDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;
import router.core.IntentRouter;

public class FZPersonTaskDetailActivity extends FZBaseFragmentActivity {

    String uid;
    String taskId;
    String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because the title and the presenter both read fields that this call
        // fills.
        IntentRouter.bind(this);
        titleView.setText(nickname);
        // Casts the hosted fragment to the detail view contract. This relies on createFragment
        // returning an FZTaskDetailFragment.
        new FZTaskDetailPresenter((FZTaskDetailContract.TaskDetailView) fragment, new SchoolModel(), taskId).setUid(uid);
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    protected FZTaskDetailFragment createFragment() {
        return new FZTaskDetailFragment();
    }

}
