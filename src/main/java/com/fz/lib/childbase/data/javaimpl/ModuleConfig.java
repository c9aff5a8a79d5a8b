package com.fz.lib.childbase.data.javaimpl;

/**
 * Settings a module may hand over with {@link IModuleInit#getModuleConfig()}; the modules of this
 * app need none.
 */
public class ModuleConfig {
}
