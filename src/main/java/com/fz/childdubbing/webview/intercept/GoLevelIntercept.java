package com.fz.childdubbing.webview.intercept;

import android.Manifest;
import android.content.Context;

import com.fz.childdubbing.weex.magicSchoolUI.WeexMagicListActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.ArrayList;
import java.util.Map;

/**
 * 进入魔法学院某个关卡
 */
public class GoLevelIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "go_level";
    }

    @Override
    public boolean handleAction(final Context context, String fullUrl, final Map<String, String> params) {
        ArrayList<FZPermissionItem> permissions = new ArrayList<>();
        permissions.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", "开启手机存储权限,才能正常使用魔法学院模块哦~", "您未打开\"少儿趣配音\"访问您的手机存储的权限，请在手机的设置中进行开启", GoLevelIntercept.class.getSimpleName()));
        FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            @Override
            public void onPermissionFinish() {
                try{
                    // levelId is read only when the callback runs and is passed as-is, which is
                    // null if the link has none. Any exception from building the Intent or jumping
                    // is caught here, and the user gets no message.
                    String levelId = params.get("levelId");
                    new OriginJump(context,WeexMagicListActivity.createIntent(context,levelId)).jump();
                }catch (Exception e){

                }
            }

            @Override
            public void onPermissionCancle() {

            }
        });
        return true;
    }
}
