/*
 * Opens the module's greenDAO database through the DaoMaster.OpenHelper it extends, and overrides
 * onUpgrade only to put a Robust patch check in front of the inherited upgrade.
 */
package com.fz.module.main.base;

import android.content.Context;

import com.fz.module.main.greendao.DaoMaster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.database.Database;

public class MainOpenHelper extends DaoMaster.OpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MainOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // If an installed patch handles the call, isSupported is true and the inherited upgrade is
        // skipped; otherwise the parent runs with the same versions.
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, 32081, new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
