/*
 * Video control listener that holds the fragment, a DubWholeSrtVH reference and a selectedIndex.
 * The index starts at -1, a value no list position can have.
 */
package com.fz.childmodule.dubbing.ui;

import com.fz.childmodule.dubbing.ui.vh.DubWholeSrtVH;
import com.fz.childmodule.dubbing.ui.vh.DubWholeVideoVHControl;
import com.meituan.robust.ChangeQuickRedirect;

public
class DubWholeFragment$9 implements DubWholeVideoVHControl.DubbingVideoVHListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubWholeSrtVH srtVH;
    public int selectedIndex;
    public final DubWholeFragment fragment;

    public DubWholeFragment$9(DubWholeFragment fragment) {
        this.fragment = fragment;
        this.selectedIndex = -1;
    }
}
