package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

import org.json.JSONObject;

/**
 * 对话框规则
 */
public class OnceCommonDialogIntercept implements INativeIntercept {

    /**
     * Builds the per-dialog preference key, so the id changeUserTxtDialog gives
     * ONCECOMMONDIALOGINTERCEPT_changeUserTxtDialog.
     */
    private String getPreferKey(String id) {
        return String.format("ONCECOMMONDIALOGINTERCEPT_%s", id);
    }

    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // Errors from a missing or invalid json parameter or a null user are caught below and
        // dropped, and the method returns true either way.
        try {
            //{"id":"changeUserTxtDialog","title":"提交失败","desc":"修改用户名称失败,请重试！","button":"知道了"}
            User user = ProviderManager.getInstance().getUser();
            JSONObject jsonObject = new JSONObject(param.get("json"));
            String id = jsonObject.optString("id");
            // A stored 1 means this user has already seen the dialog with this id, so the method
            // returns before showing anything.
            if (1 == PreferenceHelper.getInstance(context).getInt(user.uid, getPreferKey(id), 0)) {
                return true;
            }
            // The flag is written before the dialog is built, so a failure while building or
            // showing it still counts as shown.
            PreferenceHelper.getInstance(context).putWithUid(user.uid, getPreferKey(id), 1);
            String title = jsonObject.optString("title");
            String desc = jsonObject.optString("desc");
            String button = jsonObject.optString("button");
            SimpleDialog simpleDialog = new SimpleDialog(context);
            // Cancel and its divider are hidden, leaving only the confirm button labelled with the
            // button text.
            simpleDialog.setTitle(title)
                    .setMessage(desc)
                    .hideCancelAndDivider()
                    .setConfirmText(button)
                    .show();
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public String getHost() {
        return "once_common_dialog";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
