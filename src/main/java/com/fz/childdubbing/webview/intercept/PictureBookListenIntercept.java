/*
 * Answers links with scheme "kiddubbing" and host "picture_book_listen" by starting picture-book
 * listening through the provider's mPicBookProvider. handleAction stops when isGeusterUser(true)
 * holds. It shows a delayed VIP prompt only when the book is flagged VIP and the user is not VIP,
 * and otherwise passes the "id" parameter on. showOpenVipDialog draws on the application's current
 * activity, falling back to a toast when there is none.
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
 * 听绘本
 */
public class PictureBookListenIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "picture_book_listen";
    }

    @Override
    public boolean handleAction(Context context, String scheme, Map<String, String> params) {
        // A true result ends handling with no screen opened; like the other branches, it still
        // returns true.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
            return true;
        }
        // Only an "is_vip_book" value that parses to 1 marks the book as VIP; an absent key counts
        // as a free book.
        boolean isVipBook = params.containsKey("is_vip_book") ? Integer.parseInt(params.get("is_vip_book")) == 1 : false;
        // Both conditions must hold: a free book, or a VIP user on a VIP book, skips the prompt
        // and goes straight to listening.
        if (isVipBook && !ProviderManager.getInstance().getUser().isVip()) {
            // The prompt is scheduled 300 ms ahead and delivered on the main thread, so this
            // method returns before the dialog is built.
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
        // A missing "id" yields null, which is passed to startPicBookListen unchanged.
        String bookId = params.get("id");
        ProviderManager.getInstance().mPicBookProvider.startPicBookListen(context, bookId, "scheme");
        return true;
    }

    private void showOpenVipDialog(String message){
        // The activity is looked up when the delayed callback fires; if it is null, a toast with a
        // fixed message on the application context stands in for the dialog.
        Context context = DubbingApplication.getApplication().mCurActivity;
        if (context == null) {
            FZToast.showShortToast(DubbingApplication.getApplication(), "听/读VIP绘本，请购买VIP会员");
            return;
        }
        MagicSimpleDialog exitDialog = new MagicSimpleDialog(context).setMessageText(message);
        // The confirm handler captures the same activity and opens the VIP center from it; the
        // cancel handler is empty.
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
