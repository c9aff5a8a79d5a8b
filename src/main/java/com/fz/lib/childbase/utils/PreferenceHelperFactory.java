/*
 * Builds a new PreferenceHelper, not the singleton, backed by a private preferences file named by
 * the submodule string.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;

import com.fz.lib.childbase.data.javaenum.FZSubModule;

public class PreferenceHelperFactory {
    public static PreferenceHelper createForSubModule(Context context, @FZSubModule String fzSubModule){
        return new PreferenceHelper(context,fzSubModule);
    }

}
