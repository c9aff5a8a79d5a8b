/*
 * Holds no state; both constructors do nothing, and the Context argument is ignored.
 */
package com.fz.lib.imageloader;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class With {
    public static ChangeQuickRedirect changeQuickRedirect;

    public With() {

    }

    public With(Context context) {

    }

}
