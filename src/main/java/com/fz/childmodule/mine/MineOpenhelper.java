/*
 * Opens the module's greenDAO database through DaoMaster.OpenHelper, given a context and a
 * database name. On a schema upgrade it passes the old and new versions to the base helper, unless
 * PatchProxy reports the call as supported.
 */
package com.fz.childmodule.mine;

import android.content.Context;

import com.fz.childmodule.mine.service.DaoMaster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.database.Database;

/**
 * Description：服务层升级
 */

public class MineOpenhelper extends DaoMaster.OpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MineOpenhelper(Context context, String name) {
        super(context, name);
    }

    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Object[] args = {db, new Integer(oldVersion), new Integer(newVersion)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] parameterTypes = {Database.class, Integer.TYPE, Integer.TYPE};
        Class returnType = Void.TYPE;
        if (PatchProxy.proxy(args, this, redirect, false, 16472, parameterTypes, returnType).isSupported) {
            return;
        }
        // All upgrade handling is left to the base helper.
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
