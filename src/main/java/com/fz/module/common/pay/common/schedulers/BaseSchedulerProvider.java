/*
 * Abstracts the RxJava schedulers used for main-thread delivery and background IO work.
 */
package com.fz.module.common.pay.common.schedulers;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;

public interface BaseSchedulerProvider {

    @NonNull
    Scheduler getMainScheduler();

    @NonNull
    Scheduler getIoScheduler();
}
