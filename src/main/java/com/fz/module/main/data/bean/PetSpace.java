/*
 * Declares only the static patch hook field and holds no data of its own.
 */
package com.fz.module.main.data.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class PetSpace {
    public static ChangeQuickRedirect changeQuickRedirect;
}
