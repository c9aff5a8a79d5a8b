/*
 * Hosts the task-management screen. It reads the task id and course list from the launching intent
 * and wires a presenter to the fragment that the base class created. It also listens for a
 * broadcast that reports added courses. On back, edits made through the presenter go to the caller
 * as an activity result. The presenter must exist before back is pressed or a broadcast arrives,
 * because both paths call it without a null check.
 */
package refactor.business.school.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

import router.core.IntentRouter;
import com.welvonor.publicutils.BroadcastUtils;
import refactor.business.school.contract.FZTaskManagerContract;
import refactor.business.school.model.bean.FZTask;
import refactor.business.school.presenter.FZTaskManagerPresenter;
import refactor.business.school.view.FZTaskManagerFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.ToastUtil;

public class FZTaskManagerActivity extends FZBaseFragmentActivity implements BroadcastUtils.BroadcastListener {

    /**
     * Filled by IntentRouter.bind from the launching intent; stays null when the extra is absent.
     */
    String taskId;
    ArrayList<FZTask.TaskCourse> courses;
    FZTaskManagerContract.IPresenter presenter;
    BroadcastReceiver receiver;

    @Override
    protected Fragment createFragment() {
        return createTaskManagerFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentRouter.bind(this);
        receiver = BroadcastUtils.register(this, new String[]{}, this);
        prepareContent();
        // The presenter is built before the empty-list check, so it still exists if finish() runs
        // below.
        presenter = new FZTaskManagerPresenter((FZTaskManagerContract.TaskManagerView) fragment, taskId, courses);

        // A null or empty course list shows a toast and closes the screen, since there is nothing
        // to manage.
        if (courses == null || courses.size() <= 0) {
            ToastUtil.show(this, "没有作业信息!");
            finish();
        }
    }

    protected FZTaskManagerFragment createTaskManagerFragment() {
        return new FZTaskManagerFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            BroadcastUtils.unregister(this, receiver);
        } catch (Exception e) {
        }
    }


    @Override
    public void onBackPressed() {
        if (presenter.isEdited()) {
            // A result is set only when the presenter reports edits; otherwise no result is set
            // here.
            setResult(1070758, new Intent().putExtra("taskCourse", presenter.getTaskCourses()));
        }
        super.onBackPressed();

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "add_course_success")) {
            presenter.addedCourses();
        }
    }
}
