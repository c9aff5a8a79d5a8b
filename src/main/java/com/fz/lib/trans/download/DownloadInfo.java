/*
 * Pairs a download's name with the path where the file is saved. It can build that path from a
 * directory plus a file name derived from name, and compareTo only tells whether two infos match.
 */
package com.fz.lib.trans.download;

import com.fz.lib.trans.utils.FZTransUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DownloadInfo implements Comparable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String filePath;
    public String name;

    /**
     * With appendFilename set, filePath is treated as a directory: a slash is added if missing,
     * then a file name taken from name is appended.
     */
    public DownloadInfo(String name, String filePath, boolean appendFilename) {
        this.name = name;
        if (appendFilename) {
            // For a filePath of "/sdcard/dl" the slash makes "/sdcard/dl/", and then the file name
            // derived from name is appended. A null filePath throws here.
            if (!filePath.endsWith("/")) {
                filePath = filePath + "/";
            }
            filePath = new StringBuilder(filePath).append(FZTransUtils.getFilenameFromUrl(name)).toString();
        }
        this.filePath = filePath;
    }


    /**
     * @param object 比较的对象
     * @return 相等返回0，否则返回1
     */
    @Override
    public int compareTo(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 30596, new Class[]{Object.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The cast throws ClassCastException for any object that is not a DownloadInfo.
        return compareTo((DownloadInfo) object);
    }

    public int compareTo(DownloadInfo downloadInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 30595, new Class[]{DownloadInfo.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (name.equals(downloadInfo.name) && filePath.equals(downloadInfo.filePath)) {
            return 0;
        } else {
            return 1;
        }
    }

}
