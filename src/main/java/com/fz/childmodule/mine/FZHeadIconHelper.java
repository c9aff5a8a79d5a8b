package com.fz.childmodule.mine;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the icon-type contract; there is no helper logic in it.
 */
public class FZHeadIconHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface IGetType {
        int getIconType();
    }
}
