/*
 * Integer identifiers of string resources for the library's app name and its hour, minute, just
 * and yesterday time texts.
 */
package com.fz.lib.utils;

public final class R$string {
	public static final int fz_lib_utils_app_name = 2131820941;
	public static final int fz_lib_utils_text_hour_before = 2131820942;
	public static final int fz_lib_utils_text_just_time = 2131820943;
	public static final int fz_lib_utils_text_minute_before = 2131820944;
	public static final int fz_lib_utils_text_time_yesterday = 2131820945;
}
