/*
 * Carries the generic type List<FZInstituteInfo> for Gson as a TypeToken subclass; the helper
 * argument is unused.
 */
package com.fz.childmodule.mclass.util;

import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ModulePreferenceHelper$2 extends TypeToken<List<FZInstituteInfo>> {
    public ModulePreferenceHelper$2(ModulePreferenceHelper helper) {
    }
}
