/*
 * Contract for list items that report and accept whether top and bottom separator lines show.
 */
package com.fz.childmodule.dubbing.newFm.model;

import com.fz.lib.childbase.data.IKeep;

public interface FZISeparate extends IKeep {
    /*是否显示底部分割线*/
    boolean isShowBottomLine();

    boolean isShowTopLine();

    void setShowBottomLine(boolean showBottomLine);

    void setShowTopLine(boolean showTopLine);

}
