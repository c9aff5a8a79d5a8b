/*
 * Screen for managing one class. It reads the class and its member list from the intent,
 * prefetches the teacher auth status, and wires two switches and two clicks. The switches send
 * allow and group-status changes through ClassModel. The clicks go through loadAuthStatus, which
 * reuses teacherAuthStatus or fetches it, and openAfterAuth opens the set-manager or member list
 * screen only when that status is 2. Every request is added to disposables, which onDestroy
 * disposes. A RESULT_OK from either child screen sets result 50 or 51 and closes this screen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.class_memberList.ClazzMemberListActivity;
import com.fz.childmodule.mclass.ui.classsetting.bean.FZClassMemberBean;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.ui.view.SlipButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 班级管理界面
 */
public class FZClassManageActivity extends FZBaseActivity {

    /**
     * Replaced in readIntent by the "class_detail" extra whenever an intent is present.
     */
    public FZClassBean classBean = new FZClassBean();
    public List<FZClassMemberBean> memberList = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public SlipButton allowButton;
    public SlipButton disableButton;

    /**
     * Null until a fetch answers with response status 1; loadAuthStatus treats null as unknown and
     * fetches again.
     */
    public FZTeacherAuthStatus teacherAuthStatus;

    /**
     * The extra keys must match the ones readIntent reads back.
     */
    public static Intent createIntent(Context context, FZClassBean classBean, ArrayList<FZClassMemberBean> memberList) {
        Intent intent = new Intent(context, FZClassManageActivity.class);
        intent.putExtra("class_detail", classBean);
        intent.putExtra("member", memberList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_class_manage);
        mTvTitle.setText(R.string.child_class_class_manage);

        // readIntent must run before initUI, because initUI reads classBean.is_allow and
        // classBean.status to set the switches.
        readIntent();
        initUI();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            classBean = (FZClassBean) intent.getSerializableExtra("class_detail");
            //noinspection unchecked
            memberList = (ArrayList<FZClassMemberBean>) intent.getSerializableExtra("member");
        }
        // Starting the fetch at creation often lets a later click skip its own request.
        fetchAuthStatus();
    }

    private void fetchAuthStatus() {
        ClassModel model = new ClassModel();
        disposables.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                new FZClassManageActivity$7(this)));
    }

    private void initUI() {
        findViewById(R.id.tv_set_manager).setOnClickListener(new FZClassManageActivity$1(this));
        findViewById(R.id.tv_assignment).setOnClickListener(new FZClassManageActivity$2(this));

        allowButton = findViewById(R.id.slipBtnAllow);
        disableButton = findViewById(R.id.slipClassDisalbe);
        // Example: is_allow 0 shows the switch selected and is_allow 1 shows it unselected, the
        // same mapping $3 sends back.
        allowButton.setSelectState(classBean.is_allow != 1);
        allowButton.setChangeListener(new FZClassManageActivity$3(this));
        // Example: status 1 shows the switch unselected and status 2 shows it selected.
        disableButton.setSelectState(classBean.status != 1);
        disableButton.setChangeListener(new FZClassManageActivity$4(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request added above, including any still in flight.
        disposables.dispose();
    }

    // Progress dialog helpers used by the listener classes
    public static void showProgress(FZClassManageActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    public static void hideProgress(FZClassManageActivity activity) {
        activity.dimissProgressDialog();
    }

    /**
     * Opens the requested screen, fetching the teacher auth status first if it is not known yet.
     */
    public static void loadAuthStatus(FZClassManageActivity activity, boolean isSetManager) {
        // When the status is unknown, $6 fetches it and then calls navigateAfterAuth on both
        // success and failure.
        if (activity.teacherAuthStatus == null) {
            ClassModel model = new ClassModel();
            activity.disposables.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                    new FZClassManageActivity$6(activity, isSetManager)));

        } else {
            activity.openAfterAuth(isSetManager);
        }
    }

    public static void navigateAfterAuth(FZClassManageActivity activity, boolean isSetManager) {
        activity.openAfterAuth(isSetManager);
    }

    public final void openAfterAuth(boolean isSetManager) {
        // Posted to the UI thread so the activity start and the toast run there, whatever thread
        // the subscriber callback used.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only auth status 2 opens a screen; a null status or any other value shows the
                // toast.
                if (teacherAuthStatus != null && teacherAuthStatus.status == 2) {
                    if (isSetManager) {
                        // Request code 1 maps to result 50 in onActivityResult.
                        FZClassManageActivity.this.startActivityForResult(
                                FZSetManagerActivity.createIntent(mActivity, classBean.id + ""),
                                1);
                    } else {
                        // Request code 2 maps to result 51; the member list gets the current class
                        // bean and member list.
                        FZClassManageActivity.this.startActivityForResult(
                                ClazzMemberListActivity.createIntent(FZClassManageActivity.this,
                                        classBean, memberList, true),
                                2);
                    }
                } else {
                    FZToast.showShortToast(FZClassManageActivity.this.getApplicationContext(),
                            "请先认证老师权限");
                }
            }
        });
    }

    public static void showProgressMessage(FZClassManageActivity activity, String message) {
        activity.showProgressDialog(message);
    }

    public static void hideProgressOnSuccess(FZClassManageActivity activity) {
        activity.dimissProgressDialog();
    }

    public static void hideProgressOnFail(FZClassManageActivity activity) {
        activity.dimissProgressDialog();
    }

    public static void hideProgressAfterSave(FZClassManageActivity activity) {
        activity.dimissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: the member list returns RESULT_OK for request 2, so this screen sets result 51
        // and finishes. Any other result code leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                setResult(51);
            } else if (requestCode == 1) {
                setResult(50);
            }
            finish();
        }
    }
}
