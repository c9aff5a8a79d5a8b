package com.fz.childmodule.mine.setting;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 倒计时工具类
 */
public class CountDownUtils {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Read by the worker thread; once set true, the loop exits before the next tick.
   */
  public boolean stopped = false;
  public int remainingSeconds;

  /**
   * Counts down from seconds to 0 on a worker thread, telling the listener on the main thread
   * once a second.
   */
  public void start(int seconds, ICountDownListener listener) {
    stopped = false;
    remainingSeconds = seconds;
    new Thread(new CountDownUtils$1(this, new Handler(Looper.getMainLooper()), listener)).start();
  }

  public interface ICountDownListener {
    void onCountDown(int remainingSeconds);
  }
}
