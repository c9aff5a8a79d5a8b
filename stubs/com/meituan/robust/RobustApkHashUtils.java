/*
 * Stand-in for Meituan Robust (hot-patch SDK, not served): the build plugin writes the apk's hash
 * into the assets as "robust.apkhash"; with no such asset the hash is empty, and the app then
 * asks for no patch.
 */
package com.meituan.robust;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public class RobustApkHashUtils {
    public static String readRobustApkHash(Context context) {
        try (InputStream in = context.getAssets().open("robust.apkhash"); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next().trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
