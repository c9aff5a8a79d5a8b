/*
 * Answers links whose scheme is "kiddubbing" and host is "picture_book_explain", which getScheme
 * and getHost supply for matching. handleAction takes one of three routes: it stops when
 * isGeusterUser(true) holds, schedules a VIP prompt for a non-VIP user, or starts
 * PicBookWeexEntryActivity with type 4 and the "id" parameter. The prompt goes through
 * showOpenVipDialog, which needs the application's current activity to host its dialog.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.view.View;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.web.imp.INativeIntercept;
import com.prilavex.child.peiyin.DubbingApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 绘本讲解页
 */
public class PictureBookExplainIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book_explain";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // When isGeusterUser(true) is true, the link is consumed and nothing opens; every path in
        // this method returns true.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return true;
        }
        // Unlike the listen and read intercepts, this check ignores "is_vip_book", so any non-VIP
        // user gets the prompt.
        if (!ProviderManager.getInstance().getUser().isVip()) {
            // The single item is emitted 300 ms later and observed on the main thread, so
            // handleAction has already returned true before the dialog appears.
            Observable.just(1)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            showOpenVipDialog("开通VIP会员即可享受免费讲解。");
                        }
                    });
            return true;
        }
        // Only VIP users reach this line; a missing "id" key passes null through.
        PicBookWeexEntryActivity.createJumpByType(context, 4, params.get("id"), "scheme", false).start();
        return true;
    }

    private void showOpenVipDialog(String message) {
        Context context = DubbingApplication.getApplication().mCurActivity;
        // mCurActivity is read when the delayed callback runs, not when the link arrived; if none
        // is recorded, a toast on the application context replaces the dialog.
        if (context == null) {
            FZToast.showShortToast(DubbingApplication.getApplication(), "听/读VIP绘本，请购买VIP会员");
            return;
        }
        MagicSimpleDialog exitDialog = new MagicSimpleDialog(context).setMessageText(message);
        // Confirm opens the VIP center on the same activity that hosts the dialog; cancel adds no
        // action of its own.
        exitDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick(View v) {
                PicBookSDK.getInstance().startVipCenterActivity(context, 1, "绘本主页");
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        exitDialog.closeButton.setVisibility(View.GONE);
        exitDialog.show();
    }
}
