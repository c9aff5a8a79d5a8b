package com.fz.lib.childbase.utils.prefer;

/**
 * Module names passed by PreferProcessFactory.getProcess as the crypt key of the default MMKV
 * store; changing a value changes that key.
 */
public @interface PreferModule {
    String MODULE_LOGIN = "module_login";
    String MODULE_MATCH = "module_match";
    String TEMP = "temp";
    String COMMON = "common";
    String MODULE_DUB = "module_dub";

    String MODULE_STAGE = "module_stage";

    String MODULE_MAIN = "module_main";

    String MODULE_CLASS = "module_class";

    String MODULE_MINE = "module_mine";

    String MODULE_MAGIC = "module_magic";
}
