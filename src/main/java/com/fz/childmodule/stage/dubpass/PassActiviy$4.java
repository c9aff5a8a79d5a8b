/*
 * Handles the pass-result upload that PassActiviy.doUploadResult sends with the count of correct
 * answers, and chooses how the stage ends. When the response's magic_stone is 1, it hands off to
 * the piece-reward request. Otherwise it opens the shared pass screen with a trophy level taken
 * from correctCount and finishes the activity once that screen returns. Each method does its work
 * only when the PatchProxy check reports isSupported as false.
 */
package com.fz.childmodule.stage.dubpass;

import android.content.Intent;

import com.fz.childmodule.stage.dubpass.bean.PassResultUpload;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.anima.PropWrap;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

public class PassActiviy$4 extends FZNetBaseSubscriber<FZResponse<PassResultUpload>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassActiviy activity;

    public PassActiviy$4(PassActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<PassResultUpload> passUpload) {
        if (!PatchProxy.proxy(new Object[]{passUpload}, this, changeQuickRedirect, false, 22116, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            if (passUpload.data.magic_stone == 1) {
                PassActiviy.showPieceRewards(this.activity);
            } else {
                PropWrap.Builder builder = new PropWrap.Builder();
                builder.setShowStar(false);
                // Example: 3 correct gives trophy type 1 and 2 correct gives type 2; 0, 1 or any
                // other count gives type 3.
                if (this.activity.correctCount == 3) {
                    builder.setTrophyType(1);
                } else if (this.activity.correctCount == 2) {
                    builder.setTrophyType(2);
                } else {
                    builder.setTrophyType(3);
                }
                // The pass screen is opened with request code 100, and whatever result comes back,
                // the callback only finishes this activity.
                new OriginJump(this.activity, CommonPassActivity.createLaunchIntentWithFlags(this.activity, builder.build(), false, false)).startForResult(this.activity, 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 22118, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            PassActiviy$4.this.activity.finish();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // A failed upload shows the server message as a short toast and leaves the activity open.
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22117, new Class[]{String.class}, Void.TYPE).isSupported) {
            PassActiviy.showToast(this.activity, msg);
        }
    }
}
