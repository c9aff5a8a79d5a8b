/*
 * Answers links with scheme "kiddubbing" and host "picture_book_read" by starting picture-book
 * reading through mPicBookProvider. Handling ends early when isGeusterUser(true) holds. For a book
 * flagged VIP and a non-VIP user, it instead schedules showOpenVipDialog on the main thread, which
 * hosts a dialog on the application's current activity or shows a toast when none is recorded.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.view.View;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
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
 * 读绘本
 */
public class PictureBookReadIntercept implements INativeIntercept{
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book_read";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // When this holds, the link counts as handled and nothing is opened.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return true;
        }
        // The value must be present and equal to 1 after parsing, so "1" marks a VIP book while
        // "0" or no key leaves it free.
        boolean isVipBook = params.containsKey("is_vip_book") ? Integer.parseInt(params.get("is_vip_book")) == 1 : false;
        // The prompt appears only for a VIP book read by a user whose isVip() is false; every
        // other combination starts reading.
        if (isVipBook && !ProviderManager.getInstance().getUser().isVip()) {
            // The emission waits 300 ms and is observed on the main thread, so the dialog is
            // created after handleAction has returned true.
            Observable.just(1)
                    .delay(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            showOpenVipDialog("听/读VIP绘本，请购买VIP会员");
                        }
                    });
            return true;
        }
        // An absent "id" gives null, which reaches startPicBookRead as is.
        String bookId = params.get("id");
        ProviderManager.getInstance().mPicBookProvider.startPicBookRead(context, bookId, "scheme");
        return true;
    }

    private void showOpenVipDialog(String message){
        // This is evaluated inside the delayed callback; with a null activity, the fixed-text
        // toast is shown and no dialog is built.
        Context context = DubbingApplication.getApplication().mCurActivity;
        if (context == null) {
            FZToast.showShortToast(DubbingApplication.getApplication(), "听/读VIP绘本，请购买VIP会员");
            return;
        }
        MagicSimpleDialog exitDialog = new MagicSimpleDialog(context).setMessageText(message);
        // Confirming opens the VIP center from the captured activity; cancelling adds no action
        // here.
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
