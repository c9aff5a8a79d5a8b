package com.fz.lib.childbase.weex;

import android.content.Context;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds an optional analyzer whose lifecycle callbacks are invoked by reflection.
 */
public final class WXAnalyzerDelegate {
  /**
   * A Robust patch hook. While it is null, every guarded call falls through to the normal body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The analyzer is never assigned in this class, so it stays null unless it is set from outside.
   */
  public Object analyzer;

  public WXAnalyzerDelegate(@Nullable Context context) {

  }

}
