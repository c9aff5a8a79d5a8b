/*
 * Supplies the Android main-thread scheduler and RxJava's IO scheduler through a lazily created
 * shared instance.
 */
package com.fz.module.common.pay.common.schedulers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider implements BaseSchedulerProvider {

    @Nullable
    public static SchedulerProvider instance;

    /**
     * Synchronized so concurrent first calls create only one instance. Because instance is public,
     * a value assigned to it directly is returned instead.
     */
    public synchronized static SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }


    @Override
    @NonNull
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    @NonNull
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
