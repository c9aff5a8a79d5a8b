/*
 * A greenDAO open helper for a named database. Its upgrade hook first lets a Robust hot-fix patch
 * take over, and otherwise defers to the upgrade of DaoMaster.OpenHelper.
 */
package com.fz.childmodule.dubbing.newFm.model;

import android.content.Context;

import com.fz.childmodule.dubbing.data.greendao.DaoMaster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.database.Database;

public class FZAudioHistoryOpenhelper extends DaoMaster.OpenHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZAudioHistoryOpenhelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // If an installed Robust patch claims this call, the inherited upgrade is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{db, oldVersion, newVersion}, this, changeQuickRedirect, false, 4508, new Class[]{Database.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
