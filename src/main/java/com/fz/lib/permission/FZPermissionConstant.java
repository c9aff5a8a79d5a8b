/*
 * Maps Android permission strings to the Chinese texts shown to the user when asking for them.
 * getPermissionLabel puts the configured app name in quotes at the front, while
 * getPermissionDescription returns fixed sentences. Both return an empty string for a null, empty
 * or unlisted permission.
 */
package com.fz.lib.permission;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class  FZPermissionConstant {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取权限的提示标题
     *
     * @param permissionGroup 权限
     * @return 权限提示语句
     */
    public static String getPermissionLabel(String permissionGroup) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{permissionGroup}, null, changeQuickRedirect, true, 30446, new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // This is built from FZPermissionSDK.config before the empty check, so config must already
        // be set even for empty input. For appName Demo and CAMERA the result is Demo in quotes
        // followed by 想访问您的相机权限.
        String name = "\"" + FZPermissionSDK.config.appName + "\"想访问您的";
        if (TextUtils.isEmpty(permissionGroup)) {
            return "";
        }
        // Read and write storage share one label, and fine and coarse location share another.
        if (permissionGroup.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return name + "存储权限";
        }
        if (permissionGroup.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            return name + "存储权限";
        }
        if (permissionGroup.equals("android.permission.READ_CONTACTS")) {
            return name + "读取通讯录";
        }
        if (permissionGroup.equals("android.permission.READ_PHONE_STATE")) {
            return name + "获取手机号码、IMEI、IMSI";
        }
        if (permissionGroup.equals("android.permission.RECORD_AUDIO")) {
            return name + "麦克风权限";
        }
        if (permissionGroup.equals("android.permission.ACCESS_FINE_LOCATION")) {
            return name + "定位权限";
        }
        if (permissionGroup.equals("android.permission.ACCESS_COARSE_LOCATION")) {
            return name + "定位权限";
        }
        if(permissionGroup.equals("android.permission.CAMERA")) {
            return name + "相机权限";
        }
        return "";
    }

    /**
     * 获取权限的描述
     *
     * @param permission 权限
     * @return 权限描述语句
     */
    public static String getPermissionDescription(String permission) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{permission}, null, changeQuickRedirect, true, 30447, new Class[]{String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        // Unlike the labels, read and write storage get different descriptions, and the app name
        // is not used.
        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return "App需要获取您的文件存储权限,用于作品下载功能,视频/图片缓存功能,草稿箱功能";
        }
        if (permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            return "App需要获取您的文件访问权限,用于头像设置选择图片功能,聊天互动发送图片功能,问题反馈发送图片功能";
        }

        if (permission.equals("android.permission.READ_CONTACTS")) {
            return "读取通讯录，为您找出通讯录中的乐听好友";
        }
        if (permission.equals("android.permission.READ_PHONE_STATE")) {
            return "获取手机号码、IMEI、IMSI";
        }
        if (permission.equals("android.permission.RECORD_AUDIO")) {
            return "App需要获取您的麦克风权限,用于作品配音功能,口语能力测评功能,配音作业功能,语音跟读功能";
        }
        // Fine and coarse location share one description.
        if (permission.equals("android.permission.ACCESS_FINE_LOCATION")
                || permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
            return "定位权限，允许后用于群组推荐、区域排名";
        }
        if(permission.equals("android.permission.CAMERA")) {
            return "App需要获取您的相机权限,用于头像设置选择图片功能,聊天互动发送图片功能,问题反馈发送图片功能";
        }
        // Unlisted permissions, such as android.permission.SEND_SMS, fall through to an empty
        // string.
        return "";
    }
}
