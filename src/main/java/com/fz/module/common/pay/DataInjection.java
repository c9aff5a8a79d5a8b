package com.fz.module.common.pay;

import com.fz.module.common.pay.common.schedulers.BaseSchedulerProvider;
import com.fz.module.common.pay.common.schedulers.SchedulerProvider;

/**
 * Use this class to provide instances for use by the app.
 */
public class DataInjection {

    /**
     * Returns the shared singleton, so every caller gets the same scheduler instance.
     */
    public static BaseSchedulerProvider getSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }

    /** Same as getSchedulerProvider. */
    public static BaseSchedulerProvider provideSchedulerProvider() {
        return getSchedulerProvider();
    }
}
