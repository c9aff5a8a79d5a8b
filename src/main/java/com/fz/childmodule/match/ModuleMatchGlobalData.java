/*
 * Holds one process-wide match key that is read and written through the shared instance; matchKey
 * stays null until a caller sets it.
 */
package com.fz.childmodule.match;

/**
 * @FileName: com.fz.childmodule.match.ModuleMatchGlobalData.java
 */

public class ModuleMatchGlobalData {
    public static ModuleMatchGlobalData instance;
    public String matchKey;

    public ModuleMatchGlobalData() {
    }

    public static ModuleMatchGlobalData getInstance() {
        if (instance == null) {
            synchronized (ModuleMatchGlobalData.class) {
                instance = new ModuleMatchGlobalData();
            }
        }
        return instance;
    }
}
