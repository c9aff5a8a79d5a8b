/*
 * Preference key names for this module, each a fixed string.
 */
package com.fz.childmodule.picbook.data.cons;

/**
 * function：本模块prefer常量
 */

public interface IPreferConstants {
    /**
     * This is the only key whose string differs from its constant name, so search for the
     * lowercase text as well.
     */
    String KEY_DAY_FREE_DUB_COUNT = "day_free_dub_count";
    String KEY_ANALYSIS_FREE = "KEY_ANALYSIS_FREE";
    String KEY_LAST_DIFFICULTY = "KEY_LAST_DIFFICULTY";

    String KEY_PICBOOK_ID = "KEY_PICBOOK_ID";
    String KEY_DUB_FREE_MAX = "KEY_DUB_FREE_MAX";
    String KEY_ANALYSIS_FREE_MAX = "KEY_ANALYSIS_FREE_MAX";

}
