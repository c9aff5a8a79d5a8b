/*
 * Helpers that report the MIUI version name and open this app's settings screen. The version comes
 * from running a `getprop` shell command, and `getMiuiVersion` only forwards to it.
 * `openAppSettings` tries three things in turn: the app details screen, then the app management
 * list, then a long toast. The settings methods read `FZPermissionSDK.config.context`, so that
 * config must be set before they are called.
 */
package com.fz.lib.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.meituan.robust.ChangeQuickRedirect;

public class FZPermissionSet {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first line the command prints. Returns null if the command can't start, if
     * reading throws, or if there is no output, because `readLine` gives null at end of stream.
     */
    public static  String getMiuiVersionName() {
        BufferedReader reader = null;
        String miui = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            miui = reader.readLine();
            reader.close();
            return miui;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void openAppSettings() {
        //开启设置页
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The `package:` URI made from the context's own package name tells the details screen
        // which app to show.
        Uri uri = Uri.fromParts("package", FZPermissionSDK.config.context.getPackageName(), null);
        intent.setData(uri);
        try {
            FZPermissionSDK.config.context.startActivity(intent);
        } catch (Exception e) {
            //开启应用详情失败，改为打开应用管理列表
            try {
                // This is a second attempt, made only when the details screen couldn't be started;
                // it opens the general list of apps instead.
                Intent settings = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                FZPermissionSDK.config.context.startActivity(settings);
            } catch (Exception ex) {
                // This is the last resort when neither settings screen can be started: a text hint
                // shown for the long toast duration.
                Toast.makeText(FZPermissionSDK.config.context,
                        "请前往手机设置>>应用设置>>示例应用>>权限管理>>打开对应的权限哦~",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Opens this app's page in the system settings, where permissions can be turned on. */
    public static void openAppDetailSettings() {
        openAppSettings();
    }

    /** The MIUI version name ("V12" and so on), null when not MIUI or not readable. */
    public static String getMiuiVersion() {
        return getMiuiVersionName();
    }
}
