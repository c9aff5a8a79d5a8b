/*
 * Empty marker type stored in BaseDelegate and cast by BaseActivity.
 */
package com.fz.lib.base.activity;

public interface BaseActivityDelegate {
}
