/*
 * Gives the module one shared MineModel. getInstance creates the NetManager lazily on the first
 * call, and its model field builds the MineModel, with its ARouter injection and API creation,
 * just once.
 */
package com.fz.childmodule.mine.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NetManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static NetManager instance;
    public MineModel model = new MineModel();

    public static NetManager getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19115, new Class[0], NetManager.class);
        if (proxyResult.isSupported) {
            return (NetManager) proxyResult.result;
        }
        // Checked again under the lock so that racing callers create only one instance.
        if (instance == null) {
            synchronized (NetManager.class) {
                if (instance == null) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }
}
