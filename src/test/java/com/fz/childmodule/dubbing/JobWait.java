package com.fz.childmodule.dubbing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for a condition that the app's network answers bring about. Answers arrive on RxJava io threads and
 * are posted to the main looper. A view bound after the activity's first layout pass (a RecyclerView
 * header, list rows) appears only at the next frame, which the paused looper runs when its clock reaches
 * it: idle() alone never moves the clock, so the wait moves it along with real time. The first request in a
 * cold JVM loads the network stack and can take seconds: the deadline is wide, the wait ends on the condition.
 */
public final class JobWait {
    private JobWait() {
    }

    public static boolean until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
