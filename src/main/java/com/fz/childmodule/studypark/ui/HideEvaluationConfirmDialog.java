package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.view.View;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.utils.ParkPreferenceHelper;
import com.fz.lib.ui.widget.SimpleDialog;

/**
 * Asks whether the level-test card of the study park home is to be hidden; on confirm it is
 * hidden for the current user and the listener reloads the home.
 */
public class HideEvaluationConfirmDialog extends SimpleDialog {

    public HideEvaluationConfirmDialog(final Context context, final HideEvaluationDialog.HideEvaluationListener hideListener) {
        super(context);
        setMessage("隐藏后可在能力测试中重新进入，确定隐藏吗？");
        setCancelText("取消");
        setConfirmText("确定");
        listener = new OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                String uid = StudyProviderManager.getInstance().mILoginProvider.getUser().getStringUid();
                ParkPreferenceHelper.getInstance(context).setHideEvaluation(uid, true);
                if (hideListener != null) {
                    hideListener.refreshData();
                }
            }
        };
    }
}
