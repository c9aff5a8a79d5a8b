/*
 * Shows an image dialog that matches the teacher certification state given by source. Sources 0
 * and 3 show the certification image, and a click on it opens FZTeacherAuthActivity and closes the
 * dialog. Sources 1 and 2 show the verify and pass images with no click action, and any other
 * value shows nothing.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.teacher_auth.FZTeacherAuthActivity;
import com.fz.childmodule.mclass.ui.teacher_auth.dialog.FZImageDialog;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTeacherAuthDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showAuthDialog(Activity activity, int source) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(source)}, null, changeQuickRedirect, true, 16399, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZImageDialog dialog = new FZImageDialog(activity);
        // Cleared only by the default case; for example, source 5 leaves show false and the dialog
        // is never displayed.
        boolean show = true;
        switch (source) {
            case 0:
            case 3:
                dialog.imageResource = R.drawable.child_class_pop_img_certification;
                dialog.clickListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16400, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        // The activity is cast to AppCompatActivity only when the image is
                        // clicked, so a plain Activity fails at that point; the result request
                        // code is 100.
                        FZTeacherAuthActivity.createJump(activity, "新申请").startForResult((AppCompatActivity) activity, 100, new ActivityOnResult.Callback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.milo.rxactivitylib.ActivityOnResult.Callback
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16401, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // The ACTION_INS_ADD_SUCCESS broadcast goes out through the
                                // activity passed to showAuthDialog.
                                activity.sendBroadcast(new Intent(IBroadCastConstants.ACTION_INS_ADD_SUCCESS));
                            }
                        });
                        // The dialog closes right after the activity is launched, without waiting
                        // for its result.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                };
                break;
            case 1:
                // No click listener is set for sources 1 and 2, so tapping these images does
                // nothing here.
                dialog.imageResource = R.drawable.child_class_pop_img_verify;
                break;
            case 2:
                dialog.imageResource = R.drawable.child_class_pop_img_pass;
                break;
            default:
                show = false;
                break;
        }
        if (show) {
            dialog.show();
        }
    }
}
