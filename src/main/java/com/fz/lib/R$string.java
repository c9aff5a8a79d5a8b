/*
 * Holds the generated integer resource id for the app name string.
 */
package com.fz.lib;

public final class R$string {
  public static final int app_name=0x7f110043;
}
