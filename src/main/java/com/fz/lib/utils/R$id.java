/*
 * Integer view identifiers for the status bar and translucent views.
 */
package com.fz.lib.utils;

public final class R$id {
	public static final int statusbar_view = 2131299337;
	public static final int translucent_view = 2131299605;
}
