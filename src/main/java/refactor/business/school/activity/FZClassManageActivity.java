/*
 * Offers two class-management actions, setting a manager and assigning members. It relays a
 * successful outcome back to its caller as a distinct result code. The class and member list come
 * from intent extras and are forwarded to whichever screen the user opens.
 */
package refactor.business.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.clazz.ClazzMemberListActivity;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZClassMemberBean;
import refactor.common.base.FZBaseActivity;
import router.core.IntentRouter;

public class FZClassManageActivity extends FZBaseActivity {

    FZClassBean classDetail;
    List<FZClassMemberBean> memberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_class_manage);
        // Views are bound first, then the intent extras, so classDetail and memberList are ready
        // before any click can read them.
        ButterKnife.bind(this);
        IntentRouter.bind(this);
        titleView.setText(R.string.class_manage);
    }

    @OnClick({R.id.tv_set_manager, R.id.tv_assignment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_set_manager:
                // Request code 1 opens manager setup, passing the class id as a string.
                startActivityForResult(IntentRouter.create(FZIntentCreator.class).setManagerActivity(activity, "" + classDetail.id), 1);
                break;
            case R.id.tv_assignment:
                // Request code 2 opens the member list with both the class and its members.
                startActivityForResult(ClazzMemberListActivity.a(this, classDetail, memberList), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return closes this screen. Request 2 maps to result 51 and request 1 to
        // result 50. An OK result for any other code still finishes, with no result set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                setResult(51);
            } else if (requestCode == 1) {
                setResult(50);
            }
            finish();
        }
    }
}
