/*
 * Posted by ParentLockVH after the unlock bar is filled; when run, it asks the holder's listener,
 * if one is set, to show the exit dialog.
 */
package com.fz.lib.childbase.parentLock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExitDialogTask implements Runnable {

    public final ParentLockVH holder;

    public ExitDialogTask(ParentLockVH holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27638,new Class[0],void.class).isSupported) {
            return;
        }
        // The listener is read when the task runs, about 100 ms after posting, not when it is
        // created.
        if(holder.listener!=null){
            holder.listener.showExitDialog();
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
