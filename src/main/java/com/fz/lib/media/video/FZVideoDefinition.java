/*
 * Three definition levels a FZVideoData can carry; STANDARD is its default.
 */
package com.fz.lib.media.video;

import com.meituan.robust.ChangeQuickRedirect;

public enum FZVideoDefinition {
    STANDARD, HEIGHT, SUPER;

    public static ChangeQuickRedirect changeQuickRedirect;
}
