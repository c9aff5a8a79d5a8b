/*
 * Shows the teacher authentication screen and connects its fragment to a presenter backed by a new
 * SchoolModel. A login check runs before any setup, and a second check guards leaving the screen.
 */
package refactor.business.school.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;

import refactor.business.school.contract.FZTeacherAuthContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.presenter.FZTeacherAuthPresenter;
import refactor.business.school.view.FZTeacherAuthFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTeacherAuthActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createAuthFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check returns true, the activity finishes and returns early, so the title and
        // presenter are never set up.
        if (LoginChecker.check(true)) {
            finish();
            return;
        }
        titleView.setText(R.string.teacher_auth);
        new FZTeacherAuthPresenter((FZTeacherAuthContract.TeacherAuthView) fragment, new SchoolModel());
    }

    protected FZTeacherAuthFragment createAuthFragment() {
        return new FZTeacherAuthFragment();
    }

    @Override
    protected void handleExit() {
        // Exit falls through to the default handling only when LoginChecker.check(false) returns
        // false.
        if (!LoginChecker.check(false)) {
            super.handleExit();
        }
    }
}
