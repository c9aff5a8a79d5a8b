/*
 * Static entry points that check runtime permissions, throttle repeated requests and send the user
 * either to a permission screen or to the system or vendor settings page. Every path reads the
 * static config, which must hold a context before any call. requestPermissions filters out granted
 * items, fills the first missing item's texts and checks FZPermissionPrefreHelper's stored request
 * times against config.deniedRequestInterval; if no item was asked too recently, it hands the
 * missing items and both listeners to FZPermissionActivity. Each method first asks PatchProxy
 * whether a hot patch replaces it and, if so, returns the patched result unchanged.
 */
package com.fz.lib.permission;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fz.lib.ui.widget.SimpleDialog;
import com.prilavex.child.peiyin.DubbingApplication;
import com.prilavex.child.peiyin.sdkinit.SDKInit$1;
import com.prilavex.child.peiyin.sdkinit.SDKInit$1$1;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FZPermissionSDK {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned, with a non-null context, before any method here runs; the fields read are
     * context, appName, deniedRequestInterval in seconds and deniedRequestListener.
     */
    public static FZPermissionConfig config;

    public static void openPermissionSettings() {
        // When this patch check is supported, a patch has handled the call and nothing below runs.
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30457, new Class[0], Void.TYPE).isSupported) {
            // Opens the vendor's own permission manager where one is known, else the app's system settings page
            if (!PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30462, new Class[0], Void.TYPE).isSupported) {
                // Build.MANUFACTURER is matched exactly and case-sensitively, so a value spelled
                // differently from the listed cases, or any unlisted maker, goes to the default
                // app-detail page.
                switch (Build.MANUFACTURER) {
                    case "HUAWEI":
                        FZPermissionSet.openAppDetailSettings();
                        break;
                    case "vivo":
                        // In each manufacturer branch, a supported patch check means the patch has
                        // done that branch's work, so the branch stops without opening anything.
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30473, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        FZPermissionSet.openAppDetailSettings();
                        break;
                    case "OPPO":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30471, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        // Any failure to start the vendor screen, such as the component not being
                        // installed, is caught and falls back to the app-detail settings page; the
                        // later branches that launch a vendor activity follow the same pattern.
                        try {
                            Intent intent = new Intent(config.context.getPackageName());
                            // FLAG_ACTIVITY_NEW_TASK is needed because config.context may not be an
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
                            config.context.startActivity(intent);
                        } catch (Exception e) {
                            FZPermissionSet.openAppDetailSettings();
                        }
                        break;
                    case "Coolpad":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30472, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        FZPermissionSet.openAppDetailSettings();
                        break;
                    case "Meizu":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30468, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        try {
                            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.putExtra("packageName", config.context.getPackageName());
                            config.context.startActivity(intent);
                        } catch (Exception e) {
                            FZPermissionSet.openAppDetailSettings();
                        }
                        break;
                    case "Xiaomi":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30467, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        try {
                            // The editor is chosen by the returned version string: "V6" or "V7"
                            // open AppPermissionsEditorActivity, "V8" or "V9" open
                            // PermissionsEditorActivity, and anything else, e.g. "V10" or null,
                            // opens app-detail settings instead.
                            String miuiVersion = FZPermissionSet.getMiuiVersion();
                            Intent intent = new Intent();
                            if (!"V6".equals(miuiVersion) && !"V7".equals(miuiVersion)) {
                                if (!"V8".equals(miuiVersion) && !"V9".equals(miuiVersion)) {
                                    FZPermissionSet.openAppDetailSettings();
                                    // This break sits inside the try, so it leaves the switch
                                    // right after the fallback page opens and skips the
                                    // startActivity below.
                                    break;
                                } else {
                                    intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                                    intent.putExtra("extra_pkgname", config.context.getPackageName());
                                }
                            } else {
                                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                intent.putExtra("extra_pkgname", config.context.getPackageName());
                            }
                            config.context.startActivity(intent);
                        } catch (Exception e) {
                            FZPermissionSet.openAppDetailSettings();
                        }
                        break;
                    case "samsung":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30469, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        FZPermissionSet.openAppDetailSettings();
                        break;
                    case "Sony":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30464, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        try {
                            Intent intent = new Intent(config.context.getPackageName());
                            intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
                            config.context.startActivity(intent);
                        } catch (Exception e) {
                            FZPermissionSet.openAppDetailSettings();
                        }
                        break;
                    case "LG":
                        if (PatchProxy.proxy(new Object[0], null, FZPermissionSet.changeQuickRedirect, true, 30463, new Class[0], Void.TYPE).isSupported) {
                            break;
                        }
                        try {
                            Intent intent = new Intent(config.context.getPackageName());
                            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
                            config.context.startActivity(intent);
                        } catch (Exception e) {
                            FZPermissionSet.openAppDetailSettings();
                        }
                        break;
                    // Unlisted manufacturers use the standard app-detail settings page, as do the
                    // listed branches that only call it.
                    default:
                        FZPermissionSet.openAppDetailSettings();
                        break;
                }
            }
        }
    }

    /**
     * Returns true when at least one item was missing, whether the request then went ahead or was
     * cancelled by throttling. It returns false after calling callback.onPermissionFinish
     * synchronously when the list is null or empty, the device is below API 23, or every item is
     * already granted. callback must be non-null, since both finish paths call it without a check.
     */
    public static boolean requestPermissions(ArrayList<FZPermissionItem> permissionNames, @NonNull FZSimplePermissionListener callback) {
        boolean requested = false;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionNames, callback}, null, changeQuickRedirect, true, 30460, new Class[]{ArrayList.class, FZSimplePermissionListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        FZPermissionUtils utils = FZPermissionUtils.getInstance();
        PatchProxyResult utilsResult = PatchProxy.proxy(new Object[]{permissionNames, callback}, utils, FZPermissionUtils.changeQuickRedirect, false, 30478, new Class[]{List.class, FZSimplePermissionListener.class}, Boolean.TYPE);
        // When the FZPermissionUtils patch check is supported, its answer is returned, and no
        // callback is invoked here on that path.
        if (utilsResult.isSupported) {
            requested = ((Boolean) utilsResult.result).booleanValue();
        } else if (permissionNames != null && permissionNames.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<FZPermissionItem> deniedItems = new ArrayList<>();
            // Since 0 is PERMISSION_GRANTED, any other result marks the item as missing; the order
            // of permissionNames is kept.
            for (FZPermissionItem item : permissionNames) {
                if (config.context.checkSelfPermission(item.getPermissionValue()) != 0) {
                    deniedItems.add(item);
                }
            }
            if (deniedItems.size() <= 0) {
                callback.onPermissionFinish();
            } else {
                // Only the first missing item gets its texts refreshed. Its name and request tip
                // are always replaced by FZPermissionConstant lookups, so a request tip passed to
                // the item's constructor does not survive here. A setting tip is rebuilt only when
                // isNeedSettting is true.
                FZPermissionItem first = deniedItems.get(0);
                first.setPermissionName(FZPermissionConstant.getPermissionLabel(first.getPermissionValue()));
                first.setPermissionRequestTip(FZPermissionConstant.getPermissionDescription(first.getPermissionValue()));
                if (first.isNeedSettting()) {
                    String permissionValue = first.getPermissionValue();
                    PatchProxyResult tipResult = PatchProxy.proxy(new Object[]{permissionValue}, null, FZPermissionConstant.changeQuickRedirect, true, 30448, new Class[]{String.class}, String.class);
                    String settingTip;
                    if (tipResult.isSupported) {
                        settingTip = (String) tipResult.result;
                    } else {
                        // The settings tip joins a fixed prefix, a feature list chosen by
                        // permission value, this shared middle part holding config.appName, and a
                        // permission-type suffix. Only the two storage permissions, RECORD_AUDIO
                        // and CAMERA have texts; any other value, or an empty one, yields an empty
                        // tip.
                        String usageHint = "功能的正常使用,请在设置-应用-" + config.appName + "-权限中打开";
                        if (!TextUtils.isEmpty(permissionValue)) {
                            if (permissionValue.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                settingTip = "为保障" + "作品下载,视频/图片缓存,草稿箱" + usageHint + "存储权限";
                            } else if (permissionValue.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                                settingTip = "为保障" + "头像设置,聊天互动发送图片消息" + usageHint + "存储权限";
                            } else if (permissionValue.equals("android.permission.RECORD_AUDIO")) {
                                settingTip = "为保障" + "作品配音,口语能力测评,配音作业,语音跟读" + usageHint + "麦克风权限";
                            } else if (permissionValue.equals("android.permission.CAMERA")) {
                                settingTip = "为保障" + "头像设置,聊天互动拍照发送,问题反馈拍照发送" + usageHint + "相机权限";
                            } else {
                                settingTip = "";
                            }
                        } else {
                            settingTip = "";
                        }
                    }
                    first.setPermissionSettingTip(settingTip);
                }

                // A permission denied within the configured interval is not asked for again
                boolean recentlyDenied;
                PatchProxyResult deniedResult = PatchProxy.proxy(new Object[]{deniedItems}, utils, FZPermissionUtils.changeQuickRedirect, false, 30482, new Class[]{ArrayList.class}, Boolean.TYPE);
                if (deniedResult.isSupported) {
                    recentlyDenied = ((Boolean) deniedResult.result).booleanValue();
                } else {
                    recentlyDenied = false;
                    // A zero or negative interval turns the throttle off, so every missing item is
                    // asked for.
                    if (config.deniedRequestInterval > 0) {
                        for (FZPermissionItem deniedItem : deniedItems) {
                            long lastRequestTime = FZPermissionPrefreHelper.instance.getLastRequestTime(deniedItem);
                            // Elapsed milliseconds are cut to whole seconds before the comparison,
                            // e.g. interval 3600 and a request stored 90,000 ms ago give 90 <
                            // 3600, so the item counts as recently asked; a stored time of 0 means
                            // never asked and is skipped.
                            if (lastRequestTime != 0L && (System.currentTimeMillis() - lastRequestTime) / 1000L < config.deniedRequestInterval) {
                                FZPermissionConfig.DeniedRequestListener deniedListener = config.deniedRequestListener;
                                if (deniedListener != null) {
                                    // The configured listener is cast to SDKInit$1 and its patch
                                    // check is consulted. Unless it is patched, a dialog showing
                                    // the item's settings tip opens on the activity held in
                                    // DubbingApplication.getApplication().mCurActivity, and only
                                    // for an item with isNeedSettting set.
                                    SDKInit$1 sdkListener = (SDKInit$1) deniedListener;
                                    if (!PatchProxy.proxy(new Object[]{deniedItem}, sdkListener, SDKInit$1.changeQuickRedirect, false, 34732, new Class[]{FZPermissionItem.class}, Void.TYPE).isSupported
                                            && deniedItem.isNeedSettting()) {
                                        SimpleDialog dialog = new SimpleDialog(DubbingApplication.getApplication().mCurActivity)
                                                .setMessage(deniedItem.getPermissionSettingTip())
                                                .setTitle("权限申请").setConfirmText("立即设置")
                                                .setCancelText("下次再说");
                                        dialog.listener = new SDKInit$1$1(sdkListener);
                                        dialog.show();
                                    }
                                }
                                // The scan stops at the first recently asked item, so at most one
                                // dialog appears and the whole request is cancelled even if other
                                // items were never asked.
                                recentlyDenied = true;
                                break;
                            }
                        }
                    }
                }
                if (recentlyDenied) {
                    // A throttled request ends with onPermissionCancle and no permission screen;
                    // requestPermissions still returns true.
                    callback.onPermissionCancle();
                } else {
                    FZPermissionRequest.Builder builder = new FZPermissionRequest.Builder(config.context);
                    builder.tipMsg = "";
                    PatchProxyResult itemsResult = PatchProxy.proxy(new Object[]{deniedItems}, builder, FZPermissionRequest.Builder.changeQuickRedirect, false, 30454, new Class[]{List.class}, FZPermissionRequest.Builder.class);
                    if (itemsResult.isSupported) {
                        builder = (FZPermissionRequest.Builder) itemsResult.result;
                    } else if (deniedItems.size() > 0) {
                        builder.permissionItems.addAll(deniedItems);
                    }
                    PatchProxyResult listenerResult = PatchProxy.proxy(new Object[0], utils, FZPermissionUtils.changeQuickRedirect, false, 30483, new Class[0], FZPermissionListener.class);
                    // builder.listener comes from the FZPermissionUtils instance, either a patched
                    // value or its listener field, and may be null; callback is the caller's.
                    builder.listener = listenerResult.isSupported ? (FZPermissionListener) listenerResult.result : utils.listener;
                    builder.callback = callback;
                    PatchProxyResult buildResult = PatchProxy.proxy(new Object[0], builder, FZPermissionRequest.Builder.changeQuickRedirect, false, 30456, new Class[0], FZPermissionRequest.class);
                    FZPermissionRequest request;
                    if (buildResult.isSupported) {
                        request = (FZPermissionRequest) buildResult.result;
                    } else {
                        request = new FZPermissionRequest(builder);
                    }
                    // Unless patched, this block starts the request: it drops items granted since
                    // the scan above, then either opens FZPermissionActivity or reports finish to
                    // both listeners.
                    if (!PatchProxy.proxy(new Object[0], request, FZPermissionRequest.changeQuickRedirect, false, 30452, new Class[0], Void.TYPE).isSupported) {
                        try {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                if (request.builder.listener != null) {
                                    request.builder.listener.onPermissionFinish();
                                }
                                if (request.builder.callback != null) {
                                    request.builder.callback.onPermissionFinish();
                                }
                            } else {
                                Iterator<FZPermissionItem> iterator = request.builder.permissionItems.listIterator();
                                while (iterator.hasNext()) {
                                    // Each item is rechecked, and granted ones are removed through
                                    // the iterator, which avoids a ConcurrentModificationException
                                    // from removing inside a for-each loop.
                                    if (FZPermissionRequest.hasPermission(request.builder.context, iterator.next().getPermissionValue())) {
                                        iterator.remove();
                                    }
                                }
                                if (request.builder.permissionItems.size() > 0) {
                                    // Listeners cannot travel in an Intent, so they are handed
                                    // over through static fields of FZPermissionActivity; they are
                                    // set before startActivity, and a later request overwrites
                                    // them.
                                    FZPermissionActivity.permissionListener = request.builder.listener;
                                    FZPermissionActivity.simplePermissionListener = request.builder.callback;
                                    Intent intent = new Intent(request.builder.context, FZPermissionActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The ArrayList of FZPermissionItem goes in as a Serializable
                                    // extra, which is why the item class implements Serializable.
                                    intent.putExtra("permission_names", request.builder.permissionItems);
                                    intent.putExtra("tip_msg", request.builder.tipMsg);
                                    request.builder.context.startActivity(intent);
                                } else {
                                    // With no items left there is nothing to ask, so each non-null
                                    // listener gets onPermissionFinish.
                                    if (request.builder.listener != null) {
                                        request.builder.listener.onPermissionFinish();
                                    }
                                    if (request.builder.callback != null) {
                                        request.builder.callback.onPermissionFinish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while starting the request is only logged; neither
                            // listener is told, and requestPermissions still returns true.
                            Log.e(FZPermissionRequest.class.getSimpleName(), "error: " + e.getMessage());
                        }
                    }
                }
                // Reached on both the throttled and the launched path.
                requested = true;
            }
        } else {
            // Covers a null or empty list and devices below API 23, where runtime permissions do
            // not apply; callback hears onPermissionFinish at once and false is returned.
            callback.onPermissionFinish();
        }
        return requested;
    }

    /**
     * Returns false only when the item is non-null, the device is API 23 or higher, the permission
     * is missing and it was last requested less than config.deniedRequestInterval seconds ago.
     * Every other case returns true, including a granted permission or one never requested.
     */
    public static boolean shouldRequestPermission(FZPermissionItem permissionName) {
        boolean shouldRequest = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionName}, null, changeQuickRedirect, true, 30458, new Class[]{FZPermissionItem.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        FZPermissionUtils utils = FZPermissionUtils.getInstance();
        PatchProxyResult utilsResult = PatchProxy.proxy(new Object[]{permissionName}, utils, FZPermissionUtils.changeQuickRedirect, false, 30475, new Class[]{FZPermissionItem.class}, Boolean.TYPE);
        if (utilsResult.isSupported) {
            shouldRequest = ((Boolean) utilsResult.result).booleanValue();
        } else if (permissionName != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && config.context.checkSelfPermission(permissionName.getPermissionValue()) != 0) {
            long lastRequestTime = FZPermissionPrefreHelper.instance.getLastRequestTime(permissionName);
            // The comparison is in milliseconds: interval 60 gives 60,000 ms, so a request stored
            // 30,000 ms ago returns false and one stored 61,000 ms ago returns true; a stored time
            // of 0 never blocks.
            if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime < config.deniedRequestInterval * 1000) {
                shouldRequest = false;
            }
        }
        return shouldRequest;
    }

    /**
     * Wraps one RECORD_AUDIO item built with the five-argument constructor, so its non-empty
     * settings tip sets isNeedSettting. If the permission is missing, requestPermissions then
     * replaces its name, request tip (requestDescription included) and settings tip from its own
     * lookups. requestTag becomes the item's tag and so part of the key getLastRequestTime reads.
     * The listener ignores both outcomes, so the caller learns only requestPermissions' return
     * value.
     */
    public static boolean requestAudioPermission(String requestDescription, String requestTag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestDescription, requestTag}, null, changeQuickRedirect, true, 30461, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ArrayList<FZPermissionItem> permissions = new ArrayList<>();
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", requestDescription, "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", requestTag));
        return requestPermissions(permissions, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
            }

            @Override
            public void onPermissionCancle() {
            }
        });
    }
}
