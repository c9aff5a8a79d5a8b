/*
 * Hands out one MMKVPreferProcess per module name and caches it in a static map, after
 * initializing MMKV with the FileFactory directory for "txt".
 */
package com.fz.lib.childbase.utils.prefer;

import com.fz.lib.childbase.fileprovider.FileFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class PreferProcessFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a module name to its process; only getProcess fills it, so repeated calls share one
     * instance per name.
     */
    public static Map<String, IPreferProcess> processCache = new HashMap<>();

    public static IPreferProcess getProcess(@PreferModule String module) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, null, changeQuickRedirect, true, 28438, new Class[]{String.class}, IPreferProcess.class);
        if (result.isSupported) {
            return (IPreferProcess) result.result;
        }
        // Runs on every call, before the cache lookup, so MMKV is set up before any store is
        // opened.
        MMKV.initialize(FileFactory.instance.getDirPath("txt"));
        if (processCache.containsKey(module)) {
            return processCache.get(module);
        }
        IPreferProcess iPreferProcess = new MMKVPreferProcess(module);
        processCache.put(module, iPreferProcess);
        return iPreferProcess;
    }
}
