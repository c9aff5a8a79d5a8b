/*
 * Hosts an FZTaskFragment and attaches an FZTaskPresenter to it in detail mode, for the task id in
 * the "taskId" extra. Every call to finish posts an FZEventTaskFinish on the default EventBus
 * before closing, so subscribers learn that the screen is going away.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventTaskFinish;
import refactor.business.school.contract.FZTaskContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZTaskPresenter;
import refactor.business.school.view.FZTaskFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTaskActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    protected FZTaskFragment newFragment() {
        return new FZTaskFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only when a fragment exists; a missing "taskId" extra passes
        // null to setTaskId.
        if (mFragment != null) {
            String taskId = getIntent().getStringExtra("taskId");
            FZTaskPresenter SchoolFZTaskPresenter = new FZTaskPresenter(((FZTaskContract.TaskView) mFragment), new SchoolModel(), true);
            SchoolFZTaskPresenter.setToDetail(true);
            SchoolFZTaskPresenter.setTaskId(taskId);
        }
    }

    @Override
    public void finish() {
        EventBus.getDefault().post(new FZEventTaskFinish());
        super.finish();
    }
}
