package com.fz.childmodule.mine.im.common;

import com.fz.childmodule.mine.im.data.javaimpl.InterfaceIm;
import com.fz.childmodule.mine.im.data.javaimpl.InterfaceImLocal;
import com.fz.childmodule.mine.im.rongyun.RongIm;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Global IM access; both fields are separate RongIm instances, one for the remote interface and
 * one for the local one.
 */
public class ImManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static InterfaceIm im = new RongIm();
    public static InterfaceImLocal localIm = new RongIm();

    /** The IM client that connects with the user's token and sends messages. */
    public static RongIm getImInstance() {
        return (RongIm) im;
    }
}
