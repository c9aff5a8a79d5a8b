/*
 * Handles the save action: it trims the entered nickname, checks its length, and then either shows
 * a hint toast or asks the activity to send the change to the server.
 */
package com.fz.childmodule.mclass.ui.editnickname;

import com.fz.childmodule.mclass.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditClassNicknameActivity$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditClassNicknameActivity activity;

    public EditClassNicknameActivity$3(EditClassNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11051, new Class[]{View.class}, Void.TYPE).isSupported) {
            //修改昵称
            String nickname = this.activity.editName.getText().toString().trim();
            // Blank or whitespace-only input returns silently, with no toast and no request.
            if (!TextUtils.isEmpty(nickname)) {
                // Both length bounds are inclusive and apply to the trimmed text: "  ab  " trims
                // to length 2 and is sent, "a" has length 1 and shows the hint, and a 21-character
                // name also shows it.
                if (nickname.length() < 2 || nickname.length() > 20) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.child_class_hint_edit_member_name), Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.changeGroupNickname(this.activity.groupId, nickname);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
