package com.fz.lib.childbase.data.javaimpl;

import android.app.Application;

/**
 * Start-up hooks of a feature module, called by the application.
 */
public interface IModuleInit {
    void init(Application application);

    void init(Application application, ModuleConfig moduleConfig);

    ModuleConfig getModuleConfig();

    void onTerminate();
}
