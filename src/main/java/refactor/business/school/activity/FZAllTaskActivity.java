/*
 * Hosts FZTaskFragment under the all-tasks title and wires it to an FZTaskPresenter backed by a
 * new SchoolModel. The group id comes from the launch intent and is passed to the presenter.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.school.contract.FZTaskContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZTaskPresenter;
import refactor.business.school.view.FZTaskFragment;
import refactor.common.base.FZBaseFragmentActivity;
import router.core.IntentRouter;

public class FZAllTaskActivity extends FZBaseFragmentActivity {
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built. It fills groupId from the "group_id" extra, and
        // groupId stays null without it.
        IntentRouter.bind(this);
        titleView.setText(R.string.all_task);

        // Casts the hosted fragment to the task view contract. This relies on onCreateFragment
        // returning an FZTaskFragment.
        new FZTaskPresenter((FZTaskContract.TaskView) fragment, new SchoolModel()).setGroupId(groupId);
    }

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    protected FZTaskFragment createFragment() {
        return new FZTaskFragment();
    }
}
