package com.fz.childdubbing.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.utils.UpdateUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.web.imp.IDegradeService;
import com.prilavex.child.peiyin.DubbingApplication;

public class FZDegradeService implements IDegradeService {
    /**
     * Holds the last dialog shown, so that a second error closes the earlier dialog before opening
     * a new one.
     */
    public SimpleDialog mSimpleDialog;

    @Override
    public void onSchemeError(String url, Exception e) {
        // With a null exception the text ends right after "错误："; otherwise the exception message
        // is appended.
        StringBuilder sb = new StringBuilder("scheme" + url + "错误：");
        if (e != null) {
            sb.append(e.getMessage());
        }
        handlerError(url, "scheme执行错误啦，升级到我们最新版到APP试下吧？", sb.toString());
    }

    @Override
    public void onSchemeLost(String url) {
        String tip = String.format("找不到scheme-%s，升级到我们最新版到APP试下吧？", url);
        handlerError(url, tip, "找不到scheme：" + url);
    }

    private void handlerError(String url, String tip, String toast) {
        Activity curActivity = ProviderManager.getInstance().mIPlatformProvider.getCurActivity();
        //升级scheme-kiddubbing 提示
        if (null != curActivity && !curActivity.isDestroyed() && !TextUtils.isEmpty(url) && url.startsWith("kiddubbing")) {
            if (mSimpleDialog != null && mSimpleDialog.isShowing()) {
                mSimpleDialog.dismiss();
            }
            mSimpleDialog = new SimpleDialog(curActivity)
                    .setMessage(tip);
            mSimpleDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // Looks up the activity again when the button is clicked, through
                    // FZProviderManager, rather than reusing curActivity from when the dialog was
                    // built.
                    Activity activity = FZProviderManager.getInstance().getCurActivity();
                    UpdateUtils.getInstance().doUpdate(activity, false, true);
                }

                @Override
                public void onCancelClick(View view) {

                }
            };
            mSimpleDialog.show();
        } else {
            FZToast.showShortToast(DubbingApplication.getApplication(), toast);
        }
    }
}
