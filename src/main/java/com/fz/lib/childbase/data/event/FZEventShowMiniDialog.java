/*
 * Event holding one MiniData, stored by the constructor as given.
 */
package com.fz.lib.childbase.data.event;

import com.fz.lib.net.bean.MiniData;

public class FZEventShowMiniDialog {
    public MiniData miniData;

    public FZEventShowMiniDialog(MiniData miniData) {
        this.miniData = miniData;
    }
}
