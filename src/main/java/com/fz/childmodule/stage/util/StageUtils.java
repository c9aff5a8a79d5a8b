package com.fz.childmodule.stage.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Helpers of the stage module.
 */
public class StageUtils {

    /**
     * Counts down from {@code seconds} to 0, one value a second (the first at once), on the main
     * thread, then completes.
     */
    public static Observable<Long> timerCountDown(final int seconds) {
        int count = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long tick) {
                        return count - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
