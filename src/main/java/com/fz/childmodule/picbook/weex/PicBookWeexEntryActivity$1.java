/*
 * Handles the reply to the score-card lookup started by checkMarkCard. If the user already holds
 * the grading privilege, a static flag in FZWeexPictureBookModule is switched on. Otherwise, when
 * at least one unused card exists, a dialog offers to use it, and confirming calls back into the
 * activity to spend a card.
 */
package com.fz.childmodule.picbook.weex;

import android.view.Gravity;
import android.view.View;

import com.fz.childmodule.picbook.data.bean.MarCardInfo;
import com.fz.childmodule.picbook.weex.module.FZWeexPictureBookModule;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PicBookWeexEntryActivity$1 extends FZNetBaseSubscriber<FZResponse<MarCardInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PicBookWeexEntryActivity activity;

    public PicBookWeexEntryActivity$1(PicBookWeexEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<MarCardInfo> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21116, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // The privilege arrives as the string "1", so it is compared as text; this branch wins
        // even when cards are also available.
        if ("1".equals(response.data.has_mark_privilege)) {
            FZWeexPictureBookModule.mIsPrivilegFreeGrade = true;
        } else if (response.data.mark_card_num > 0) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(activity.mActivity)
                    .setTitleText("温馨提示")
                    .setMessageText("您有未使用的口语评分卡，是否使用？")
                    .setConfirmText("使用");
            // Confirm goes through the activity's static useMarkCard bridge because the instance
            // method is private; cancel does nothing here.
            dialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onConfirmClick(View btn) {
                    if (PatchProxy.proxy(new Object[]{btn}, this, changeQuickRedirect, false, 21118, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    PicBookWeexEntryActivity.useMarkCard(activity);
                }

                @Override
                public void onCancelClick(View btn) {

                }
            };
            // Left-aligns the message text before the dialog is shown.
            dialog.messageView.setGravity(Gravity.LEFT);
            dialog.show();
        }
    }

    @Override
    public void onFail(String message) {
        // A failed lookup gets only the base subscriber's handling, so no dialog and no flag
        // change follow.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 21117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(message);
    }
}
