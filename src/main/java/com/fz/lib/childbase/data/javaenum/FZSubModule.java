package com.fz.lib.childbase.data.javaenum;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Feature modules that keep preferences of their own.
 */
@StringDef({FZSubModule.PIC_BOOK, FZSubModule.MODULE_LOGIN})
@Retention(RetentionPolicy.SOURCE)
public @interface FZSubModule {
    String PIC_BOOK = "PIC_BOOK";
    String MODULE_LOGIN = "MODULE_LOGIN";
}
