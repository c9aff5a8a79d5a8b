package com.fz.childmodule.mine.setting;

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

  public interface ICountDownListener {
    void onCountDown(int remainingSeconds);
  }
}
