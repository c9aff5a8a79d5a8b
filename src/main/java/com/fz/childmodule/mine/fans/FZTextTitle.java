/*
 * Holds the header text that FZTitleFansVH puts in its title.
 */
package com.fz.childmodule.mine.fans;

import androidx.annotation.Keep;

@Keep
public class FZTextTitle {
    public String title;

    public FZTextTitle(String title) {
        this.title = title;
    }
}
