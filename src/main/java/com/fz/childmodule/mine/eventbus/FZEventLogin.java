/*
 * Event object carrying one public boolean login flag, set by its constructor.
 */
package com.fz.childmodule.mine.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class FZEventLogin implements IKeep {
    public boolean isLogin;

    public FZEventLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
