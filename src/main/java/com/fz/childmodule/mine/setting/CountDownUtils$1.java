/*
 * Worker-thread body of a countdown. Each pass posts a callback to the given Handler that reports
 * the shared remainingSeconds to the listener, sleeps one second, then decrements the counter. The
 * loop reads stopped and remainingSeconds from the owning CountDownUtils on every pass, so that
 * object holds both the count and the way to end the run.
 */
package com.fz.childmodule.mine.setting;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountDownUtils$1 implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final CountDownUtils utils;
  public final Handler handler;
  public final CountDownUtils.ICountDownListener listener;

  public CountDownUtils$1(CountDownUtils utils, Handler handler, CountDownUtils.ICountDownListener listener) {
    this.utils = utils;
    this.handler = handler;
    this.listener = listener;
  }

  public void run() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19987, new Class[0],
        Void.TYPE).isSupported) {
      // Starting from 3, callbacks are posted while the counter is 3, 2, 1 and 0, four in all; the
      // loop exits at -1, or once stopped is set, which is noticed only at the next pass.
      while (!this.utils.stopped && this.utils.remainingSeconds >= 0) {
        this.handler.post(new Runnable() {
          public static ChangeQuickRedirect changeQuickRedirect;

          public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19988, new Class[0],
                Void.TYPE).isSupported) {
              // The value is read when the main thread runs this callback, not when it was posted.
              listener.onCountDown(utils.remainingSeconds);
            }

          }
        });

        try {
          Thread.sleep(1000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        --this.utils.remainingSeconds;
      }
    }

  }
}
